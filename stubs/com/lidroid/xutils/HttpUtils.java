// Stand-in for xUtils' HttpUtils (com.lidroid.xutils): downloads a file over HttpURLConnection.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class HttpUtils {

	public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
		return HttpHandler.download(url, target, callBack);
	}
}
