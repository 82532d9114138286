/*
 * Sends the app's requests over HttpURLConnection and returns response bodies as raw bytes.
 * httpGet appends a query string to a fixed base path. The two httpPost variants post a body to a
 * path ending in the message id, and uploadFile streams a local file to a fixed upload path. The
 * connection opened by httpGet or httpPost is kept in a field so disconnect() can close it later,
 * and each call replaces it. Non-OK responses come back as null or, for posts, as ReqOperations
 * marker strings.
 */
package com.fenletia.app.android.network;

import com.fenletia.app.android.MiaomiaoApplication;
import com.fenletia.app.android.utils.IOStreamUtil;
import com.fenletia.app.android.utils.LogPrinter;
import com.fenletia.app.bean.util.AppStatusP.AppHttpStatus;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CustomerHttpClient {
	/**
	 * Replaced by every httpGet and httpPost call and used by disconnect(); uploadFile opens its
	 * own local connection, so disconnect() never reaches an upload.
	 */
	private HttpURLConnection conn;
	private InputStream inputStream;
	/**
	 * Both are in milliseconds, so each is 40 seconds; uploadFile sets its own timeouts instead.
	 */
	public static final int CONNECT_TIMEOUT = 40000;
	public static final int REQUEST_TIMEOUT = 40000;

	/**
	 * Acts on whichever connection httpGet or httpPost opened most recently; conn is null until
	 * one of them has run.
	 */
	public void disconnect() {
		conn.disconnect();
	}

	/**
	 * Returns the body only for an OK status; any other status gives null, and connection failures
	 * propagate as IOException.
	 */
	public byte[] httpGet(final String params) throws IOException {
		byte[] responseByte = null;
		// params is appended as given, with no encoding, so params "a=1" yields the base path
		// followed by "?a=1".
		StringBuffer sb=new StringBuffer("http://app.example:6767/a/");
		sb.append("?");
		sb.append(params);
		URL urlPath = new URL(sb.toString());
		LogPrinter.d("RequestUrl=" + urlPath.toString());

		conn = (HttpURLConnection) urlPath.openConnection();
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(CONNECT_TIMEOUT);
		conn.setReadTimeout(REQUEST_TIMEOUT);
		conn.connect();

		int responseCode = conn.getResponseCode();
		LogPrinter.d("ResponseCode=" + responseCode);

		if (responseCode == AppHttpStatus.OK_VALUE) {
			inputStream = conn.getInputStream();
			responseByte = IOStreamUtil.readInputStream(inputStream);
		}
		inputStream = null;
		conn.disconnect();
		return responseByte;
	}

	/**
	 * Posts requestData to the base path plus message_id, so id 5 gives a path ending in /5.
	 * requestData must be non-null because its length fills the Content-Length header.
	 */
	public byte[] httpPost(byte[] requestData, int message_id)
			throws IOException {
		byte[] responseByte = null;
		URL urlPath = new URL("http://app.example:6767/a/" + message_id);
		LogPrinter.d("RequestUrl=" + urlPath.toString());

		conn = (HttpURLConnection) urlPath.openConnection();
		conn.setRequestMethod("POST");
		conn.setConnectTimeout(CONNECT_TIMEOUT);
		conn.setReadTimeout(REQUEST_TIMEOUT);
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
		conn.setRequestProperty("Content-Length",
				String.valueOf(requestData.length));
		// Both values are read from the application singleton on every call, so a token changed
		// there applies to the next post.
		conn.setRequestProperty("token", MiaomiaoApplication.getInstance().token);
		conn.setRequestProperty("uid", MiaomiaoApplication.getInstance().userId);
		OutputStream outStream = conn.getOutputStream();
		outStream.write(requestData);
		outStream.flush();
		outStream.close();
		conn.connect();

		int responseCode = conn.getResponseCode();
		LogPrinter.d("ResponseCode=" + responseCode);

		// Each handled error status becomes a ReqOperations marker string that
		// DataRequestTask.checkBean recognises. For example, the token-expired status returns the
		// bytes of "tokenExpired". Any other non-OK status returns null.
		if (responseCode == AppHttpStatus.OK_VALUE) {
			inputStream = conn.getInputStream();
			responseByte = IOStreamUtil.readInputStream(inputStream);
		} else if (responseCode == AppHttpStatus.ResolveError_VALUE) {
			LogPrinter.e("格式错误");
			responseByte = ReqOperations.RESOLVE_ERROR.getBytes();

		} else if (responseCode == AppHttpStatus.TokenExpired_VALUE) {
			LogPrinter.e("token过期");
			responseByte = ReqOperations.TOKEN_EXPIRED.getBytes();

		} else if (responseCode == AppHttpStatus.ServerBusy_VALUE) {
			responseByte = ReqOperations.SEVER_BUSY.getBytes();
		}
		inputStream = null;
		conn.disconnect();
		return responseByte;
	}

	/**
	 * Behaves like the two-argument post, except that only the uid header is sent and no token
	 * header.
	 */
	public byte[] httpPost(byte[] requestData, int message_id, boolean isService)
			throws IOException {
		byte[] responseByte = null;
		URL urlPath = new URL("http://app.example:6767/a/" + message_id);
		LogPrinter.d("RequestUrl=" + urlPath.toString());

		conn = (HttpURLConnection) urlPath.openConnection();
		conn.setRequestMethod("POST");
		conn.setConnectTimeout(CONNECT_TIMEOUT);
		conn.setReadTimeout(REQUEST_TIMEOUT);
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
		conn.setRequestProperty("Content-Length",
				String.valueOf(requestData.length));
		conn.setRequestProperty("uid", MiaomiaoApplication.getInstance().userId);
		OutputStream outStream = conn.getOutputStream();
		outStream.write(requestData);
		outStream.flush();
		outStream.close();
		conn.connect();

		int responseCode = conn.getResponseCode();
		LogPrinter.d("ResponseCode=" + responseCode);

		if (responseCode == AppHttpStatus.OK_VALUE) {
			inputStream = conn.getInputStream();
			responseByte = IOStreamUtil.readInputStream(inputStream);
		} else if (responseCode == AppHttpStatus.ResolveError_VALUE) {
			LogPrinter.e("格式错误");
			responseByte = ReqOperations.RESOLVE_ERROR.getBytes();
		} else if (responseCode == AppHttpStatus.TokenExpired_VALUE) {
			LogPrinter.e("token过期");
			responseByte = ReqOperations.TOKEN_EXPIRED.getBytes();
		} else if (responseCode == AppHttpStatus.ServerBusy_VALUE) {
			responseByte = ReqOperations.SEVER_BUSY.getBytes();
		}
		inputStream = null;
		conn.disconnect();
		return responseByte;
	}

	/**
	 * Sends the file's raw bytes as the request body, with a 30 s connect timeout and a 300 s read
	 * timeout. Any exception, including a missing file, is caught and printed, and null is
	 * returned. Null is also returned for a non-OK status.
	 */
	public byte[] uploadFile(String picPath) {

		byte[] responseByte = null;
		LogPrinter.i("picPath=" + picPath);
		// 创建链接
		try {
			URL url = new URL("http://app.example:6767/a/200");
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			
			con.setDoInput(true); 
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setConnectTimeout(30000);
			con.setReadTimeout(300000);
			DataOutputStream ds = new DataOutputStream(con.getOutputStream());// 字节流
			File file = new File(picPath);
			
			
			long readTotalLength = 0;	
			FileInputStream fStream = new FileInputStream(file);
			BufferedInputStream bStream = new BufferedInputStream(fStream);
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			int length = -1;
			// Copies in 1024-byte chunks, so a 2500-byte file is written as 1024, 1024 and 452
			// bytes. readTotalLength only feeds the log line below.
			while ((length = bStream.read(buffer)) != -1) {
				ds.write(buffer, 0, length);
				readTotalLength += length;
			}
			fStream.close();
			bStream.close();
			ds.flush();
			ds.close();
			int code = con.getResponseCode();
			LogPrinter.i("上传图片 dataLength=" + readTotalLength + " responseCode=" + code);
			if (con.getResponseCode() == AppHttpStatus.OK_VALUE) {
				inputStream = con.getInputStream();
				responseByte = IOStreamUtil.readInputStream(inputStream);
			}
			inputStream = null;
			con.disconnect();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseByte;
	}
}
