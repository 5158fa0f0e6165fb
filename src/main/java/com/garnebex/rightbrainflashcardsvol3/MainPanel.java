/*
 * Builds every card collection from resources at creation, lists their titles, and on a pick sends
 * the chosen collection to the flashing panel or to one of the two quiz panels, depending on the
 * stored mode. Creation also assigns AppUtils.preferences, which every other panel reads, so this
 * activity must run first. The four buttons share one click handler that picks the screen by view
 * id.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The launcher: lists the card collections and opens the one picked in the mode chosen in the
 * preferences; its buttons open the preferences, how-to-use, purpose and about screens.
 */
public class MainPanel extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * Filled in the order of collection_titles, so a list position is also an index into this
	 * list.
	 */
	ArrayList<CardCollection> cardCollections = new ArrayList<CardCollection>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_panel);
		// Set before any panel reads it.
		AppUtils.preferences = getSharedPreferences("preferences", MODE_PRIVATE);

		// Each collection's card names and pictures stand in two arrays of the same order.
		Resources res = getResources();
		String[] titles = res.getStringArray(R.array.collection_titles);
		TypedArray names = res.obtainTypedArray(R.array.collection_names);
		TypedArray pictures = res.obtainTypedArray(R.array.collection_pictures);
		// The names array decides how many cards a collection has, and each picture is read at the
		// same index as its name.
		for (int i = 0; i < titles.length; i++) {
			String[] cardNames = res.getStringArray(names.getResourceId(i, 0));
			TypedArray cardPictures = res.obtainTypedArray(pictures.getResourceId(i, 0));
			ArrayList<Card> cards = new ArrayList<Card>();
			for (int j = 0; j < cardNames.length; j++) {
				Card card = new Card();
				card.setName(cardNames[j]);
				card.setImageResId(cardPictures.getResourceId(j, 0));
				cards.add(card);
			}//for
			// Each TypedArray is recycled once its ids are read, as the framework requires.
			cardPictures.recycle();
			cardCollections.add(new CardCollection(titles[i], cards, true));
		}//for
		names.recycle();
		pictures.recycle();

		ListView listView = (ListView) findViewById(R.id.collectionListView);
		// The adapter shows the same titles array, so positions in the list match collections one
		// to one.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		listView.setOnItemClickListener(this);

		findViewById(R.id.preferencesButton).setOnClickListener(this);
		findViewById(R.id.howToUseButton).setOnClickListener(this);
		findViewById(R.id.purposeButton).setOnClickListener(this);
		findViewById(R.id.aboutButton).setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Mode 0 flashes the cards, 1 opens the picture quiz and 2 the word quiz.
		int mode = AppUtils.preferences.getInt(AppUtils.KEY_MODE, 0);
		// Any stored mode other than 0 or 1 opens the word quiz.
		Class panel = mode == 0 ? FlashingPanel.class : mode == 1 ? AssessmentPanel.class : AssessmentWordPanel.class;
		Intent intent = new Intent(this, panel);
		// The collection is serialized into the intent under this key, and MainPanelTest reads it
		// back from there.
		intent.putExtra("CardCollectionBase", cardCollections.get(position));
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Any view other than the first three buttons opens AboutPanel, so only the four
		// registered buttons should reach this handler.
		Class panel = id == R.id.preferencesButton ? PreferencePanel.class : id == R.id.howToUseButton ? HowToUsePanel.class
				: id == R.id.purposeButton ? PurposePanel.class : AboutPanel.class;
		startActivity(new Intent(this, panel));
	}
}//class MainPanel
