/*
 * Serializable flash card holding a display name, a drawable resource id and an optional flag
 * object. The assessment code marks a matched card by replacing its image id or by setting the
 * flag to Boolean true.
 */
package com.garnebex.rightbrainflashcardsvol3;

import java.io.Serializable;

public class Card implements Serializable {
	private String name;
	private int imageResId;
	@SuppressWarnings("unused")
	private int priority = 100;
	private Object flag = null;
	
	public int getImageResId() {
		return imageResId;
	}
	public void setImageResId(int imageResId) {
		this.imageResId = imageResId;
	}
	public void setFlag(Object flag_) {
		flag = flag_;
	}
	public void setName(String name_) {
		name = name_;
	}
	public String getName() { return name; }
	public Object getFlag() { return flag; }
}//class Card
