/*
 * Image attachment with type -1 holding one URL under imageUrl; the parser has no case for -1, so
 * incoming envelopes of that type become DefaultCustomAttachment.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class PicAttachment extends CustomAttachment {
	
	private String imageUrl;
	
	private static final String IMAGE_URL_KEY = "imageUrl";


	public PicAttachment() {
		super(-1);
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	protected JSONObject packData() {
		JSONObject object = new JSONObject();
		object.put(IMAGE_URL_KEY, imageUrl);
		return object;
	}

	@Override
	protected void parseData(JSONObject data) {
		// A missing key leaves imageUrl null.
		imageUrl = data.getString(IMAGE_URL_KEY);
	}

}
