/*
 * Turns a log-upload request into a listener call, decoding it either from a whole downstream
 * packet or from one tagged STMsg that BusinessPush routed here. Only the packet path also tells
 * SessionManager about the request.
 */
package com.tencent.wnsnetsdk.data.push;

import com.tencent.wnsnetsdk.jce.PUSHAPI.STMsg;
import com.tencent.wnsnetsdk.jce.QMF_LOG.WnsCmdLogUploadReq;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;

import app.log.LogUtil2;
import app.net.message.SessionManager;
import app.wns.packet.WupTool;

public class LogUploadPush implements IPush,IPushSTMsg {

	public static final String TAG = LogUploadPush.class.getName();
	public static LogUploadPush instance = new LogUploadPush();
	public LogUploadPushListener mListener = null;

	public static LogUploadPush Instance() {
		return instance;
	}

	public LogUploadPushListener getListener() {
		return mListener;
	}

	@Override
	public boolean handlePush(QmfDownstream stream) {  
		if (stream == null) {
			return false;
		}
		WnsCmdLogUploadReq logUploadReq = WupTool.decode(WnsCmdLogUploadReq.class,stream.BusiBuff);
		if (logUploadReq == null) {
			LogUtil2.error(TAG, "WnsCmdLogUploadReq == null");
			return false;
		}
		SessionManager.getInstance().handleLogUploadPush(stream.Uin);
		// Copied to a local so the null check and the call see the same listener even if
		// setListener runs meanwhile.
		LogUploadPushListener listener = mListener;
		if (listener != null) {
			listener.notifyListener(stream.Uin, logUploadReq);
		}
		// Returns false even after handling, unlike handleSTMsg.
		return false;
	}

	public void setListener(LogUploadPushListener listener) {
		this.mListener = listener;
	}

	@Override
	public void handlePushAsync(QmfDownstream stream, HandlePushCallback callback) {
		
	}

	@Override
	public boolean handleSTMsg(STMsg msg, Long uin) {
		LogUtil2.debug(TAG,"handleSTMsg upload log.");
		if (msg == null) {
			return false;
		}
		WnsCmdLogUploadReq logUploadReq = WupTool.decode(WnsCmdLogUploadReq.class,msg.Data);
		if (logUploadReq == null) {
			LogUtil2.error(TAG, "WnsCmdLogUploadReq == null");
			return false;
		}
		LogUploadPushListener listener = mListener;
		if (listener != null) {
			listener.notifyListener(uin, logUploadReq);
		}
		// BusinessPush skips the message whatever this returns, so true or false only matters to
		// other callers.
		return true;
	}

	@Override
	public void handleSTMsgAsync(STMsg msg, Long uin, HandlePushSTMsgCallback callback) {
		
	}

}
