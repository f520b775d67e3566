/*
 * Asks the server, through wns.gettestip, for a list of IPs to speed-test for one operator code.
 * The operator byte is JCE-encoded as the business body, the packet extras get speedtest_ignore
 * set to 1, and session-id support is reported as off. On success the decoded response's test IP
 * info goes to the callback. On failure the WNS and business codes go to it.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.config.Operator;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsCmdGetTestSpeedIpListReq;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsCmdGetTestSpeedIpListRsp;

import app.wup.data.packet.UniPacket;
import app.log.LogUtil2;
import app.wns.packet.WupTool;

/** GetTestSpeedIpListRequest */
public class GetTestSpeedIpListRequest extends Request {
  private static final String TAG = "GetTestSpeedIpListRequest";

  /**
   * Starts as the unknown operator code and is replaced by the constructor argument.
   */
  public byte mOperator = Operator.Unknown.operatorCode();

  public GetTestSpeedIpListRequest(long uin, byte operator) {
    super(uin);
    mOperator = operator;
    setCommand("wns.gettestip");
  }

  public boolean requestSessionIdSupported() {
    return false;
  }

  @Override
  public void buildExtraData(UniPacket uniPacket) {
    uniPacket.put("speedtest_ignore", 1);  /* 是否测速 */
  }

  @Override
  public byte[] getBusiData() {
    return WupTool.encode(new WnsCmdGetTestSpeedIpListReq(mOperator));
  }

  @Override
  public void requestSuccess(QmfDownstream stream) {
    // A null stream, an empty BusiBuff or a body that fails to decode all end without a callback,
    // so the caller hears nothing in those cases.
    if (stream == null) return;
    byte[] jceBuffer = stream.BusiBuff;
    if (jceBuffer != null && jceBuffer.length > 0) {
      WnsCmdGetTestSpeedIpListRsp rsp =
          WupTool.decode(WnsCmdGetTestSpeedIpListRsp.class, jceBuffer);

      if (rsp == null) {
        LogUtil2.error(TAG, String.format("[Session No:%d] ", mSessionNO)
            + String.format("[S:%d] ", this.getSeqNo())
            + "WnsCmdGetTestSpeedIpListRsp is null");
        return;
      }

      if (mCallback != null) {
        // The business code is passed as 0, and the payload is the test IP info taken from the
        // decoded response rather than the raw stream.
        mCallback.onDataSendSuccess(getResponseUin(), 0, rsp.getTest_ip_info(), false, null);
      }
    }
  }

  @Override
  public void requestFailedWithBizCode(int wnsCode, int code, String transparentMsg) {
    LogUtil2.error(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "GetTestSpeedIpListRequest Failed wnsCode= " + wnsCode + " bizCode=" + code);
    if (mCallback != null) {
      mCallback.onDataSendFailedWithBizCode(getResponseUin(), wnsCode, code, transparentMsg, null);
    }
  }
}
