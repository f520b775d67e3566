/*
 * Forwards push payloads over IPC to a separate Android service found by intent action. A
 * connection is bound lazily by init, which waits on this object's monitor until
 * onServiceConnected notifies it or 20 seconds pass. handlePush holds the same monitor, and wait
 * releases it so the connection callback can get in. Each payload is packed into a Message with
 * BusiBuff, uid and ServiceCmd and sent through the service's Messenger. A failed send unbinds, so
 * the next push binds again.
 */
package com.tencent.wnsnetsdk.data.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.util.List;

import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;

import wns.core.WnsGlobal2;
import wns.core.executor.TaskExecutor;
import app.log.LogUtil2;

public class GroupPushHandler implements IPush {

	public final ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			LogUtil2.debug("GroupPushHandler", "onServiceConnected");
			mServiceMessenger = new Messenger(service);
			mBound = true;
			// Wakes the thread blocked in init's wait; the lock is free then because wait releases
			// it.
			synchronized (GroupPushHandler.this) {
				GroupPushHandler.this.notifyAll();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			LogUtil2.debug("GroupPushHandler", "onServiceDisconnected");
			mBound = false;
			mServiceMessenger = null;
		}
	};

	/**
	 * Written from the connection callbacks and read from pushing threads, hence volatile.
	 */
	public volatile boolean mBound;
	public Context mContext;
	public Messenger mServiceMessenger = null; // Service端信使

	public static GroupPushHandler getInstance() {
		return Container.instance;
	}

	/**
	 * The instance is built on the first getInstance call, which requires a context to be
	 * available by then.
	 */
	public static final class Container {
		public static final GroupPushHandler instance = new GroupPushHandler();
	}

	private GroupPushHandler() {
		mContext = WnsGlobal2.requireContext();
	}

	@Override
	public synchronized boolean handlePush(QmfDownstream stream) {
		if (stream == null) {
			LogUtil2.info("GroupPushHandler", "stream == null");
			return false;
		}
		if (stream.BusiBuff == null) {
			LogUtil2.info("GroupPushHandler", "stream.BusiBuff == null");
			return false;
		}
		if (!init()) {
			LogUtil2.error("GroupPushHandler", "!init()");
			return false;
		}

		Message message = Message.obtain();
		// These three bundle keys are what the receiving service reads.
		message.getData().putByteArray("data", stream.BusiBuff);
		message.getData().putString("uid", stream.uid);
		message.getData().putString("cmd", stream.ServiceCmd);
		try {
			mServiceMessenger.send(message);
			return true;
		} catch (Exception e) {
			LogUtil2.error("GroupPushHandler", "handlePush() send error. " + e.getMessage());
			// Unbinding clears mBound, so the next handlePush calls init and rebinds instead of
			// reusing the failed Messenger.
			release();
			LogUtil2.info("GroupPushHandler", "handlePush() ipc cmd=" + stream.ServiceCmd);
			return false;
		}
	}

	@Override
	public void handlePushAsync(final QmfDownstream stream, final HandlePushCallback callback) {
		// Runs on the shared executor; the callback fires only when the send succeeded, and
		// nothing is signalled on failure.
		TaskExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				if (handlePush(stream)) {
					if (callback != null) {
						callback.handledSucc();
					}
				}
			}
		});
	}

	public synchronized boolean init() {
		if (mBound) {
			return true;
		}
		LogUtil2.debug("GroupPushHandler", "start bindService");
		Intent intent = toExplicitIntent(new Intent("com.tencent.group.service.GroupPushService"));
		if (intent == null) {
			LogUtil2.error("GroupPushHandler", "group push service not found");
			return false;
		}
		mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
		try {
			// Returns on notify or after 20 seconds; the result is whatever mBound holds then, so
			// a timeout yields false though bindService was already called.
			wait(20000);
		} catch (InterruptedException e) {
			LogUtil2.debug("GroupPushHandler", "group handler bind failed", e);
		}
		LogUtil2.debug("GroupPushHandler", "end bindService mBound = " + mBound);
		return mBound;
	}

	private Intent toExplicitIntent(Intent intent) {
		List<ResolveInfo> list = mContext.getPackageManager().queryIntentServices(intent, 0);
		if (list == null || list.isEmpty()) {
			return null;
		}
		// When several services answer the action, the first one returned is used.
		ResolveInfo info = list.get(0);
		intent.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
		return intent;
	}

	public void release() {
		// Does nothing when not bound; mServiceMessenger is left as is and only
		// onServiceDisconnected clears it.
		if (!mBound)
			return;

		mContext.unbindService(mConnection);
		mBound = false;
	}

}
