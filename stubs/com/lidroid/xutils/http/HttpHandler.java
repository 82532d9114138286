// Stand-in for xUtils' HttpHandler (com.lidroid.xutils): a running request that can be cancelled.
// A download runs on its own thread and hands its callbacks to the main looper; once cancelled,
// it stops and no callback follows.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		cancelled = true;
	}

	private void post(Runnable callback) {
		mainHandler.post(() -> {
			if (!cancelled) {
				callback.run();
			}
		});
	}

	/** Downloads url into target on a new thread. */
	public static HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
		HttpHandler<File> handler = new HttpHandler<>();
		new Thread(() -> {
			File file = new File(target);
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				int code = conn.getResponseCode();
				if (code >= 300) {
					String msg = "HTTP " + code + " " + conn.getResponseMessage();
					conn.disconnect();
					handler.post(() -> callBack.onFailure(new HttpException(msg), msg));
					return;
				}
				long total = conn.getContentLengthLong();
				long current = 0;
				file.getParentFile().mkdirs();
				try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buf = new byte[8192];
					int n;
					while (!handler.cancelled && (n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						current += n;
						if (total > 0) {
							long done = current;
							handler.post(() -> callBack.onLoading(total, done, false));
						}
					}
				}
				handler.post(() -> callBack.onSuccess(new ResponseInfo<>(file)));
			} catch (IOException e) {
				handler.post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
			}
		}).start();
		return handler;
	}
}
