/*
 * Text attachment with type -2 holding one content string; the parser has no case for -2, so
 * incoming envelopes of that type become DefaultCustomAttachment.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class TextAttachment extends CustomAttachment {
	
	private String content;
	
	private static final String CONTENT_KEY = "content";


	public TextAttachment() {
		super(-2);
	}
	
	public String getContent() {
		return content;
	}

	@Override
	protected JSONObject packData() {
		JSONObject object = new JSONObject();
		object.put(CONTENT_KEY, content);
		return object;
	}

	@Override
	protected void parseData(JSONObject data) {
		// A missing content key leaves content null.
		content = data.getString(CONTENT_KEY);
	}

	public void setContent(String content) {
		this.content = content;
	}
}
