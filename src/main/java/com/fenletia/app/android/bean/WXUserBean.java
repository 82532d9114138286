/*
 * Keeps one process-wide object holding a success flag and profile fields: sex, nickname, portrait
 * URL, third-party token, id and code. Callers reach it through instance() and fill or read it
 * with setters and getters. Values therefore persist between uses until something overwrites them.
 */
package com.fenletia.app.android.bean;

public class WXUserBean {
	private static WXUserBean wxUserBean = null;
	private WXUserBean(){
		
	}
	/**
	 * Lazily creates the single instance; synchronized so two concurrent first calls cannot create
	 * two objects.
	 */
	public static synchronized WXUserBean instance(){
		if(wxUserBean==null){
			wxUserBean = new WXUserBean();
		}
		return wxUserBean;
	}
	
	/**
	 * Nothing in this class resets it, so it keeps the last value set.
	 */
	private boolean isSuccess;
	
	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	
	
	
	private boolean sex;
	private String nickName;
	private String portraitUrl;
	private String thirdPartyToken;
	private String WXUser_id;
	private String code;
	
	public boolean isSex() {
		return sex;
	}
	public void setSex(boolean sex) {
		this.sex = sex;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getPortraitUrl() {
		return portraitUrl;
	}
	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}
	public String getThirdPartyToken() {
		return thirdPartyToken;
	}
	public void setThirdPartyToken(String thirdPartyToken) {
		this.thirdPartyToken = thirdPartyToken;
	}
	public String getWXUser_id() {
		return WXUser_id;
	}
	public void setWXUser_id(String wXUser_id) {
		WXUser_id = wXUser_id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
	

}
