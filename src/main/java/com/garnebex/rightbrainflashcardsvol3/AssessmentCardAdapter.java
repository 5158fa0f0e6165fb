/*
 * Grid adapter for the picture assessment. Each cell shows one card's image, decoded at a size
 * chosen once from the screen-size class. When a cell view is reused, its old bitmap is detached
 * and recycled before the new one is decoded, so each cell holds one decoded bitmap at a time.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class AssessmentCardAdapter extends ArrayAdapter {
	private int imageWidth;
	private int imageHeight;
	
	public AssessmentCardAdapter(Context context, ArrayList cards) {
	    super(context, R.layout.assessment_gridview_cell_layout, cards);
		// Large and extra-large screens get 320x240 decode bounds; small, normal and undefined
		// sizes fall to 160x120.
		switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
	        imageWidth = 320;
	        imageHeight = 240;
	        break;		
		default:
			imageWidth = 160;
			imageHeight = 120;
			break;	
    }
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
	        LayoutInflater inflater = LayoutInflater.from(getContext());
	        view = inflater.inflate(R.layout.assessment_gridview_cell_layout, parent, false);
		}//if
		
		ImageView iconView = (ImageView) view.findViewById(R.id.iconImageView);
		// Only a reused view carries an earlier bitmap, and the view is cleared before the recycle
		// so it never draws a recycled bitmap.
		if (convertView != null) {
			BitmapDrawable bmd = (BitmapDrawable)iconView.getDrawable();
			Bitmap b = bmd.getBitmap();
			iconView.setImageBitmap(null);
			if (b != null) b.recycle();
		}
		
		Card item  = (Card) getItem(position);
    	int id = item.getImageResId();
    	Bitmap bmp = AppUtils.decodeSampledBitmap(getContext().getResources(), id, imageWidth, imageHeight);
    	iconView.setImageBitmap(bmp);
    	
    	return view;
	}//view
}//class
