/*
 * Receives push broadcasts and posts each Intent to the handler from ThreadManager, where
 * PushUtil.handleIntent processes it later with this receiver as the PushClient, so onReceive
 * returns before the work runs.
 */
package com.tencent.weldaria.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;

import wns.infra.sdk.common.thread.ThreadManager;
import app.push2.PushClient;
import app.push2.PushUtil;

/**
 * @Description 推送的接收器,继承这个类,收到的Intent会转到工作线程中处理
 */
public abstract class PushReceiver extends BroadcastReceiver implements PushClient {

	/**
	 * Final, so subclasses cannot skip the hand-off to the worker handler.
	 */
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		ThreadManager.getHandler().post(new Runnable() {
			@Override
			public void run() {
				PushUtil.handleIntent(PushReceiver.this, intent);
			}
		});
	}

	@Override
	public void release() {
		
	}

	@Override
	public HandlerThread getHandlerThread() {
		return null;
	}
}
