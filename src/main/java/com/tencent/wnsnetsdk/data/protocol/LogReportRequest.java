/*
 * Sends caller-supplied log bytes unchanged as the wns.reportlog body, unencrypted, with
 * compression chosen by the caller. The outcome is only logged, and no callback is notified.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;

import app.log.LogUtil2;

/** LogReportRequest */
public class LogReportRequest extends Request {

  public static final String TAG = "LogReportRequest";

  /**
   * getBusiData returns this array as it is, including when it is null.
   */
  public byte[] data = null;

  public LogReportRequest(long uin, byte[] data, boolean needCompress, boolean mask) {
    super(uin);
    setNeedCompress(needCompress);
    setCommand("wns.reportlog");
    this.data = data;
  }

  @Override
  public byte getCryptType() {
    return 0;
  }

  @Override
  public byte[] getBusiData() {
    // No copy is made, so changes the caller makes to the array before encoding are sent.
    return data;
  }

  @Override
  public void requestSuccess(QmfDownstream stream) {
    LogUtil2.info(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "LogReportRequest success");
  }

  @Override
  public void requestFailedWithBizCode(int wnsCode, int code, String transparentMsg) {
    LogUtil2.error(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "LogReportRequest Failed wnsCode = " + wnsCode + " ,bizCode = " + code);
  }
}
