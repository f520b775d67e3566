/*
 * Acknowledges a push with GroupService.PushAck, expecting no response and with compression off.
 * The JCE body is encoded once in the constructor from the app name, push type, timestamp, package
 * name and app state, and getBusiData returns that same array. Results are only logged.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.jce.PUSHAPI.PushAckReq;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;

import app.log.LogUtil2;
import app.wns.packet.WupTool;

/** PushAck */
public class PushAck extends Request {
  private static final String TAG = "PushAck";

  /**
   * Fixed at construction; getBusiData hands out this array without re-encoding.
   */
  public byte[] busiData;

  public PushAck(long uin, String appName, int pushType, long timestamp, String packageName, byte appState) {
    super(uin);
    this.setNeedResponse(false);
    this.setNeedCompress(false);
    setCommand("GroupService.PushAck");
    PushAckReq pushAckReq = new PushAckReq(appName, pushType, timestamp, packageName, appState);
    busiData = WupTool.encode(pushAckReq);
  }

  @Override
  public byte[] getBusiData() {
    return busiData;
  }

  @Override
  public void requestSuccess(QmfDownstream stream) {
    LogUtil2.info(TAG, String.format("[S:%d] ", this.getSeqNo()) + "requestSuccess");
  }

  @Override
  public void requestFailedWithBizCode(int wnsCode, int code, String transparentMsg) {
    LogUtil2.error(TAG, String.format("[S:%d] ", this.getSeqNo())
        + "requestFailed wnsCode = " + wnsCode + " bizCode = " + code);
  }
}
