/*
 * Acknowledges a log-upload push with a wns.logupload message that expects no response. The body
 * encodes a time in seconds and the stored status, and both result hooks do nothing.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.jce.QMF_LOG.WnsCmdLogUploadRsp;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;

import app.wns.packet.WupTool;

/** LogUploadPushAck */
public class LogUploadPushAck extends Request {

  public int time = 0;

  public int status = 0;

  public LogUploadPushAck(long uin, int time, int status) {
    super(uin);
    this.setNeedResponse(false);
    setCommand("wns.logupload");
    this.time = time;
    this.status = status;
  }

  @Override
  public byte[] getBusiData() {
    // Seconds since the epoch, computed when the body is encoded; the local variable hides the
    // time field.
    int time = (int) (System.currentTimeMillis() / 1000);
    WnsCmdLogUploadRsp rsp = new WnsCmdLogUploadRsp(time, status);
    return WupTool.encode(rsp);
  }

  @Override
  public void requestSuccess(QmfDownstream stream) {}

  @Override
  public void requestFailedWithBizCode(int wnsCode, int code, String transparentMsg) {}
}
