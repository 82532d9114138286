// Stand-in for the Weibo SDK's WebpageObject (com.sina.weibo.sdk): a shared web page with its thumbnail.
package com.sina.weibo.sdk.api;

public class WebpageObject {
	public String title;
	public String description;
	public String actionUrl;
	public byte[] thumbData;
}
