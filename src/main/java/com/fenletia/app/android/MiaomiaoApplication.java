/*
 * Holds login state in public mutable fields that any code can read or change, and exposes the one
 * application object through a static accessor that onCreate sets. The same startup step sets up
 * the shared image loader with an unbounded disk cache in the app's private cache directory, so
 * image displays elsewhere depend on this step running first.
 */
package com.fenletia.app.android;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/*******************************************************************************
 * 功  能：全局Application,保存登录令牌、用户ID等共享数据
 *******************************************************************************/
public class MiaomiaoApplication extends Application {
	/**
	 * Null until the system calls onCreate, so getInstance returns null if it is called before
	 * that.
	 */
	private static MiaomiaoApplication instance;
	//授权令牌
	public String token;
	//用户ID
	public String userId;
	//令牌过期时间(毫秒)
	public long token_time;
	//是否有未读的意见反馈
	public boolean hasUnreadOpinion = false;
	//意见反馈服务是否已启动
	public boolean isRunningService = false;
	//是否已登录
	public boolean isLogin = false;

	public static MiaomiaoApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initImageLoader();
	}

	/**
	 * 初始化网络图片加载,缓存放在应用的缓存目录
	 */
	private void initImageLoader() {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.discCache(new UnlimitedDiscCache(getCacheDir()))
				.build();
		ImageLoader.getInstance().init(config);
	}
}
