/*
 * Logs off a uin with wns.logoff, or wns.anony.logoff when uin is 999, sending the cached device
 * id both as raw bytes and as its full string form. Success and failure each notify the callback,
 * with business code 0 on success, and then record a statistic under the command name.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.data.CacheDataManager;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsCmdLoginOff;

import wns.util.ByteUtils;
import app.log.LogUtil2;
import app.wns.packet.WupTool;

/** LogoffRequest */
public class LogoffRequest extends Request {

  private static final String TAG = "LogoffRequest";

  /**
   * Read from the device-id cache in the constructor; setLogoffUid can replace it before
   * getBusiData encodes it.
   */
  public byte[] logoffUid = null;

  public LogoffRequest(long uin) {
    super(uin);
    logoffUid = CacheDataManager.getCacheData(uin, CacheDataManager.DEVICE_ID).getBytes();
    setCommand(uin == 999 ? "wns.anony.logoff" : "wns.logoff");
  }

  @Override
  public byte[] getBusiData() {
    WnsCmdLoginOff loginOff = new WnsCmdLoginOff(logoffUid, ByteUtils.bytesToStringFull(logoffUid));
    return WupTool.encode(loginOff);
  }

  @Override
  public void requestSuccess(QmfDownstream stream) {
    if (mCallback != null) {
      // The listener is notified before the statistic is recorded.
      mCallback.onDataSendSuccess(getResponseUin(), 0, null, false, null);
    }
    statistic(getCommand(), stream, "");
  }

  @Override
  public void requestFailedWithBizCode(int wnsCode, int code, String transparentMsg) {
    LogUtil2.error(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "LogoffRequest Failed wnsCode = " + wnsCode + " bizCode = " + code);
    if (mCallback != null) {
      mCallback.onDataSendFailedWithBizCode(getResponseUin(), wnsCode, code, transparentMsg, null);
    }
    statistic(getCommand(), stream, "");
  }

  public byte[] getLogoffUid() {
    return logoffUid;
  }

  public void setLogoffUid(byte[] uid) {
    logoffUid = uid;
  }
}
