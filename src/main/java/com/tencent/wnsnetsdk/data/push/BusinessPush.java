/*
 * Decodes a downstream push packet into its message list and routes each message by tag: messages
 * whose tag has a registered handler go to that handler, and all others pass through duplicate
 * filtering. Filtering compares each message's add-time with a stored per-user push time held in
 * PushFilter, and background tasks record seen add-times there. Surviving messages go to the
 * registered listener in one batch. When the listener accepts them, or none needed it, the stored
 * push time is advanced and an ack is sent. Each early failure is reported with a numeric reason
 * code, and handlePush runs one packet at a time on the shared instance.
 */
package com.tencent.wnsnetsdk.data.push;

import android.text.TextUtils;

import com.tencent.wnsnetsdk.data.protocol.PushResponseAck;
import com.tencent.wnsnetsdk.jce.PUSHAPI.Push;
import com.tencent.wnsnetsdk.jce.PUSHAPI.STMsg;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;

import net.rennerex.ReportManager;
import net.rennerex.StatisticRecord;
import wns.core.executor.TaskExecutor;
import app.log.LogUtil2;
import app.net.message.SessionManager;
import app.wns.packet.WupTool;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class BusinessPush implements IPush {
	public static String WNS_SHARE = "WnsShare";
	public static BusinessPush sInstance = new BusinessPush();
	public BusinessPushListener mListener = null;
	/**
	 * Maps a message's MsgTag to the handler that consumes it; such messages never reach the
	 * listener or the duplicate filter.
	 */
	public ConcurrentHashMap<String, IPushSTMsg> tagHandlers;


	public static BusinessPush Instance() {
		return sInstance;
	}

	public BusinessPush() {
		tagHandlers = new ConcurrentHashMap<String, IPushSTMsg>();
		tagHandlers.put("wns.logupload", LogUploadPush.Instance());
	}

	public final void reportFail(long uin, int reason) {
		ReportManager.getInstance().report("wns.push.fail", uin, reason, 0);
	}

	public BusinessPushListener getListener() {
		return mListener;
	}

	@Override
	public boolean handlePush(QmfDownstream stream) {
		// Serializes whole packets, so reading oldPushTime and later storing push.ptime cannot
		// interleave with another packet.
		synchronized (this) {
			try {

				if (stream == null) {

					LogUtil2.info("BusinessPush", "Push's content is null");
					reportFail(0, 607);
					return false;
				}
				if (stream.BusiBuff == null) {
					reportFail(stream.Uin, 608);
					return false;
				}
				Push push = WupTool.decode(Push.class, stream.BusiBuff);
				if (push == null) {
					reportFail(stream.Uin, 609);
					LogUtil2.error("BusinessPush", "Push null");
					return false;
				}
				final long uin = stream.Uin;
				// The key is the uin followed by WNS_SHARE, e.g. uin 123 gives "123WnsShare",
				// which PushFilter stores as "push_time_123WnsShare".
				long oldPushTime = PushFilter.getInstance().getPushTime(stream.Uin + WNS_SHARE);
				LogUtil2.info("BusinessPush", "oldPushTime=" + oldPushTime);
				if (mListener != null) {
					ArrayList<STMsg> list = new ArrayList<STMsg>();
					int dupCount = 0;
					int realCount = 0;
					// Overwritten for every message that is not tag-handled, so after the loop it
					// holds the flag of the last such message, and that alone decides whether push
					// time is stored after the ack.
					boolean ignoreDeduplication = false;
					boolean onlyInternalPush = true;
					for (final STMsg msg : push.vecMsg) {
						if (!TextUtils.isEmpty(msg.MsgTag)) {
							LogUtil2.info("BusinessPush", "recv push with tag " + msg.MsgTag);
							IPushSTMsg handler = tagHandlers.get(msg.MsgTag);
							if (handler != null) {
								handler.handleSTMsg(msg, stream.Uin);
								continue;
							}
						}
						// bit 0 of the flag: skip deduplication for this message
						if ((msg.getFlag() & 1) != 0) {
							ignoreDeduplication = true;
						} else {
							ignoreDeduplication = false;
						}
						LogUtil2.info("BusinessPush", "push AddTime = " + msg.AddTime + ", ignoreDeduplication = " + ignoreDeduplication);

						final long addtime = msg.AddTime;
						// Strictly newer messages pass: with oldPushTime 1000, AddTime 1000 counts
						// as duplicate and AddTime 1001 is delivered, while flagged messages are
						// delivered regardless.
						if (ignoreDeduplication || oldPushTime < msg.AddTime) {
							realCount++;
							list.add(msg);
							if (!ignoreDeduplication) {
								// Recorded on a background task so the per-user add-time list
								// grows without blocking this synchronized section.
								TaskExecutor.getInstance().execute(new Runnable() {
									@Override
									public void run() {
										PushFilter.getInstance().addPush(uin, addtime);
									}
								});
							}
							onlyInternalPush = false;
						} else {
							dupCount++;
							// Even dropped messages have their add-time recorded (once, checked by
							// pushExist) so the per-user list also covers them, with a separate
							// report when that happens.
							TaskExecutor.getInstance().execute(new Runnable() {
								@Override
								public void run() {
									if (!PushFilter.getInstance().pushExist(uin, addtime)) {
										LogUtil2.info("BusinessPush", "new filter hit,addtime=" + addtime);
										PushFilter.getInstance().addPush(uin, addtime);
										ReportManager.getInstance().report("wns.push.newfilter", uin, 0, 0);
									}
								}
							});
						}
					}
					LogUtil2.info("BusinessPush", "duplicate push count = " + dupCount + ", real push count=" + realCount);
					reportPushCount(dupCount, realCount, stream.Uin);

					// Starts true so a packet whose messages were all tag-handled, or which held
					// none, is still acked without calling the listener.
					boolean flag = true;
					if (!onlyInternalPush) {
						flag = mListener.notifyListener(stream.Uin, list, (byte) 0);
					}
					if (flag) {
						if (!ignoreDeduplication) {
							LogUtil2.info("BusinessPush", "update pushTime " + push.ptime + ", and acking svr");
							PushFilter.getInstance().setPushTime(stream.Uin + WNS_SHARE, push.ptime);
						}
						// The ack echoes the packet's ptime and Mark back through the session
						// layer.
						SessionManager.getInstance().sendPushAck(stream.Uin, new PushResponseAck.PushRspData(push.ptime, push.Mark));
					} else {
						LogUtil2.info("BusinessPush", "did not send ack,onlyInternalPush=" + onlyInternalPush);
						return false;
					}
				} else {
					LogUtil2.info("BusinessPush", "no push listener!");
					reportFail(stream.Uin, 610);
					return false;
				}
			} catch (Exception e) {
				LogUtil2.debug("BusinessPush", "handlePush fail", e);
			}
			// Also reached after a successful ack or a caught exception, so the method returns
			// false on every path.
			return false;
		}
	}

	/**
	 * Emits one record per message, with field 11 set to 1 for duplicates and 0 for delivered
	 * ones: 2 duplicates and 3 real messages give 5 committed records, then one flush.
	 */
	public final void reportPushCount(int duplicate, int real, long uin) {
		{
			for (int i = 0; i < duplicate; i++) {
				StatisticRecord sr = ReportManager.getInstance().newRecord();
				sr.setValue(9, Long.valueOf(uin));
				sr.setValue(10, "wns.push.count");
				sr.setValue(12, Integer.valueOf(0));
				sr.setValue(11, Integer.valueOf(1));
				ReportManager.getInstance().collect(sr);
				ReportManager.getInstance().commit();
			}
		}
		{
			for (int i = 0; i < real; i++) {
				StatisticRecord sr = ReportManager.getInstance().newRecord();
				sr.setValue(9, Long.valueOf(uin));
				sr.setValue(10, "wns.push.count");
				sr.setValue(12, Integer.valueOf(0));
				sr.setValue(11, Integer.valueOf(0));
				ReportManager.getInstance().collect(sr);
				ReportManager.getInstance().commit();
			}
		}
		ReportManager.getInstance().flush();
	}

	public void setListener(BusinessPushListener listener) {
		this.mListener = listener;
	}

	@Override
	public void handlePushAsync(QmfDownstream stream, HandlePushCallback callback) {
	}
}
