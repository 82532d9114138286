/*
 * Callback for received bytes and socket connect and disconnect events.
 */
package com.fenletia.app.android.network;

/**
 * Socket回调接口
 */


public interface SocketCallback {
	void receive(byte[] bytes);
	void disconnect();
	void connected();
}
