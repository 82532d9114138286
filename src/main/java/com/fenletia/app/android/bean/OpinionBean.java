/*
 * Plain holder pairing a text string with a boolean user flag, both set and read through
 * accessors.
 */
package com.fenletia.app.android.bean;

public class OpinionBean {

	private String contentStr;

	private boolean isUser;

	public String getContentStr() {
		return contentStr;
	}

	public void setContentStr(String contentStr) {
		this.contentStr = contentStr;
	}

	public boolean isUser() {
		return isUser;
	}

	public void setUser(boolean isUser) {
		this.isUser = isUser;
	}

}
