/*
 * Sends wns.ping as a fixed 32-byte packet. executeRequest ignores the uin, the client flag and
 * the crypto processor and returns the same literal bytes on each call, and getBusiData returns
 * null. Success does nothing. Failure logs the error message for the WNS code and tells the
 * callback.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;

import app.log.LogUtil2;
import net.obdavel.security.cert.SecurityDataProcessor;

/** PingRequest */
public class PingRequest extends Request {
  private static final String TAG = "PingRequest";

  public PingRequest(long uin) {
    super(uin);
    setCommand("wns.ping");
  }

  @Override
  public byte[] executeRequest(long uin, boolean isClient, SecurityDataProcessor cryptoProcessor) {
    // 以 "wns" 开头的固定 ping 包
    return new byte[] {
      0x77, 0x6e, 0x73, 0, 0, 0, 0, 32, 2, 0, 0, 0, 1, 0, 0, 1, 0, 2,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
  }

  @Override
  public void requestFailedWithBizCode(int wnsCode, int code, String transparentMsg) {
    LogUtil2.error(TAG, String.format("[S:%d] ", this.getSeqNo())
        + String.format("[C:%s] ", this.getCommand())
        + "requestFailed wnsCode = " + wnsCode
        + com.tencent.wnsnetsdk.data.Error.getErrorMessage(wnsCode));
    if (mCallback != null) {
      mCallback.onDataSendFailedWithBizCode(getResponseUin(), wnsCode, code, transparentMsg, null);
    }
  }

  @Override
  public void requestSuccess(QmfDownstream stream) {

  }

  @Override
  public byte[] getBusiData() {
    return null;
  }
}
