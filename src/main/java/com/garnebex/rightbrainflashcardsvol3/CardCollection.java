/*
 * Bundles a title, its list of cards and an enabled flag, all set at construction and only read
 * afterwards. MainPanel builds one per collection and sends it to the panel it opens.
 */
package com.garnebex.rightbrainflashcardsvol3;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled collection of cards; Serializable, as it travels in the "CardCollectionBase" extra.
 */
public class CardCollection implements Serializable {
	private String title;
	private ArrayList<Card> items;
	private boolean enabled;

	public CardCollection(String title_, ArrayList<Card> items_, boolean enabled_) {
		title = title_;
		items = items_;
		enabled = enabled_;
	}

	public String getTitle() { return title; }
	public ArrayList<Card> getItems() { return items; }
	public boolean isEnabled() { return enabled; }
}//class CardCollection
