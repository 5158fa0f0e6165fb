/*
 * Grid adapter for the word assessment. Each cell shows a card's name and a small icon: once the
 * card's flag is true, the icon is the card's own picture and the text is green; otherwise the
 * icon is an empty picture. Icon size is chosen once from the screen-size class. A reused cell's
 * old bitmap is detached and recycled before a new one is decoded.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AssessmentWordCardAdapter extends ArrayAdapter {
	private int imageWidth;
	private int imageHeight;
	
	public AssessmentWordCardAdapter(Context context, ArrayList cards) {
	    super(context, R.layout.assessment_word_gridview_cell_layout, cards);
		// Large and extra-large screens decode icons within 80x60; every other size class uses
		// 48x36.
		switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
	        imageWidth = 80;
	        imageHeight = 60;
	        break;		
		default:
			imageWidth = 48;
			imageHeight = 36;
			break;	
    }
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
	        LayoutInflater inflater = LayoutInflater.from(getContext());
	        view = inflater.inflate(R.layout.assessment_word_gridview_cell_layout, parent, false);
		}//if
		
		ImageView iconView = (ImageView) view.findViewById(R.id.iconImageView);
		if (convertView != null) {
			BitmapDrawable bmd = (BitmapDrawable)iconView.getDrawable();
			// A reused cell may have no drawable; the cast passes null through, and this check
			// skips the recycle.
			if (bmd != null) {
				Bitmap b = bmd.getBitmap();
				iconView.setImageBitmap(null);
				if (b != null) b.recycle();
			}
		}
		
		Card item  = (Card) getItem(position);
		TextView cardNameView = (TextView)view.findViewById(R.id.cardNameTextView);
		//has flag?
		Object flag = item.getFlag();
		// A missing flag counts as off; a flag that is not a Boolean would throw
		// ClassCastException here.
		boolean isOn = flag != null && (Boolean) flag;
		if (isOn) {
	    	int id = item.getImageResId();
	    	Bitmap bmp = AppUtils.decodeSampledBitmap(getContext().getResources(), id, imageWidth, imageHeight);
	    	iconView.setImageBitmap(bmp);
	    	cardNameView.setTextColor(Color.GREEN);
		}//isOn
		else {
	    	iconView.setImageBitmap(AppUtils.decodeSampledBitmap(getContext().getResources(), R.drawable.empty, 
	    			imageWidth, imageHeight));
	    	// A reused cell may still be green; opaque black, as the layout sets it, marks the rest.
	    	cardNameView.setTextColor(Color.BLACK);
		}//else
		
		//text
		cardNameView.setText(item.getName());
    	
    	return view;
	}//view
}//class
