/*
 * Runs a background service that polls the server for feedback replies and records them locally.
 * startOpinionService sets the application's isRunningService flag, starts the service and keeps
 * the caller's context in contextService. onCreate builds a worker thread and onStart launches it.
 * The worker waits five seconds, then loops while isContinue holds: it posts a feedback request,
 * and on a real reply it stores the opinion list through SQLUtil and sets hasUnreadOpinion.
 * onDestroy clears both flags and interrupts the worker, so a later startOpinionService can start
 * the service again.
 */
package com.fenletia.app.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.fenletia.app.android.network.CustomerHttpClient;
import com.fenletia.app.android.network.ReqOperations;
import com.fenletia.app.android.utils.LogPrinter;
import com.fenletia.app.android.utils.SQLUtil;
import com.fenletia.app.bean.setting.AppSettingP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.io.IOException;
import java.util.List;

/*******************************************************************************
 * 功  能：服务后台请求保存
 *******************************************************************************/
public class OpinionService extends Service {
	/**
	 * Worker built by initThread in onCreate; onDestroy sets it to null once it has been
	 * interrupted.
	 */
	private Thread thread;

	/**
	 * Loop guard read by the worker thread; only onCreate sets it and only onDestroy clears it.
	 */
	private boolean isContinue = false;

	/**
	 * Context passed to SQLUtil by the worker; it is static because it is assigned in
	 * startOpinionService, outside any service instance.
	 */
	private static Context contextService; 

	@Override
	public IBinder onBind(Intent intent) {
		// The service is started, never bound, so binding yields no interface.
		return null;
	}

	/* (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		// The flag must be true before the thread exists, or the loop would end on its first
		// check.
		isContinue = true;
		initThread();
		super.onCreate();
	}
	
	/* (non-Javadoc)
	 * <p>Description: 启动服务</p>
	 * @param intent
	 * @param startId
	 * @see android.app.Service#onStart(android.content.Intent, int)
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		LogPrinter.i(this.getClass().getSimpleName() + "---onStart---");
		try {
			// A Thread can be started only once; the isAlive check prevents a second start on
			// repeated start commands while it runs, and the catch absorbs the exception start
			// throws otherwise.
			if (!thread.isAlive()) {
				thread.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart(intent, startId);
	}

	/* (non-Javadoc)
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		LogPrinter.i(this.getClass().getSimpleName() + "---onDestroy---");
		// Clearing the flag ends the loop at its next check, and the interrupt wakes it from
		// either sleep. The application flag is cleared so that startOpinionService starts it again.
		isContinue = false;
		MiaomiaoApplication.getInstance().isRunningService = false;
		try {
			if (thread != null && thread.isAlive()) {
				thread.interrupt();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			thread = null;
		}
		super.onDestroy();
	}

	private static final long WAITTIME = 5000; // 启动检测服务(第一次)检测时间
	/**
	 * 1000 * 60 * 2 = 120000 ms, so the server is polled every two minutes after the first 5000 ms
	 * wait.
	 */
	private static final long INTERVAL_TIME = 1000 * 60 * 2; // 启动检测服务时间间隔

	/* (non-Javadoc)
	 * <p>Description: 初始化线程</p>
	 */
	private void initThread() {
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				LogPrinter.i(OpinionService.this.getClass().getSimpleName() + "---into run wait---");
				try {
					Thread.sleep(WAITTIME);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				while (isContinue) {
					LogPrinter.i(OpinionService.this.getClass().getSimpleName() + "---into run while---");
					// 请求意见反馈
					AppSettingP.AppGetFeedBackReq.Builder builder = AppSettingP.AppGetFeedBackReq.newBuilder();
					CustomerHttpClient customerHttpClient = new CustomerHttpClient();
					try {
						// The final true argument is passed to CustomerHttpClient.httpPost along
						// with the AppGetFeedBackReq message id; an empty request is sent.
						byte[] result = customerHttpClient.httpPost(builder.build().toByteArray(), AppMessageId.AppGetFeedBackReqId_VALUE, true);
						if (result != null && result.length !=0) {
							String resultStr = new String(result);
							// The token-expired, parse-error and server-busy markers are skipped,
							// so nothing is stored and the loop polls again after the interval.
							if (ReqOperations.TOKEN_EXPIRED.equals(resultStr)) {
							} else if (ReqOperations.RESOLVE_ERROR.equals(resultStr)) {
							} else if (ReqOperations.SEVER_BUSY.equals(resultStr)) {
							} else {
								// 显示未读标识
								List<String> objectList = AppSettingP.AppGetFeedBackRep.parseFrom(result).getOpinionList();
								// Only a reply that parses as AppGetFeedBackRep reaches this
								// point; a parse failure is an IOException and is printed by the
								// catch below.
								SQLUtil sqlUtil = new SQLUtil(contextService);
								sqlUtil.insert(objectList, true);
								MiaomiaoApplication.getInstance().hasUnreadOpinion = true;
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						// Sleeping outside the request try means a failed request still waits the
						// full interval before the next attempt.
						Thread.sleep(INTERVAL_TIME);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/*******************************************************************************
	 * 功  能：启动服务
	 *******************************************************************************/
	public static void startOpinionService(Context context) {
		LogPrinter.i(OpinionService.class.getSimpleName() + "---startDaemonServices---");
		// The application flag blocks a second startService while one is already running;
		// onDestroy resets it.
		if (!MiaomiaoApplication.getInstance().isRunningService ) {
			MiaomiaoApplication.getInstance().isRunningService = true;
		    Intent intent = new Intent(context,OpinionService.class);
			context.startService(intent);
			// The context is assigned right after startService, and the worker reads it only after
			// its first sleep.
			contextService = context;
		}
	}

   /*******************************************************************************
	 * 功  能：关闭服务
	 *******************************************************************************/
	public static void stopOpinionServices(Context context) {
		LogPrinter.i(OpinionService.class.getSimpleName() + "---stopDaemonServices---");
		try {
			Intent intent = new Intent(context,OpinionService.class);
			// stopService leads to onDestroy, which stops the worker thread.
			context.stopService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
