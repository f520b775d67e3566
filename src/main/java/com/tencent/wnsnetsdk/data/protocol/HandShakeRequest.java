/*
 * Sends wns.handshake unencrypted, carrying a redirect flag and connection-manager info: IP
 * principle, APN type and background flag. The constructor may force the redirect flag off from
 * config before getBusiData encodes it. On success the callback first gets the raw stream. The
 * body is then decoded so that statistic records either the first redirect address or that no
 * redirect is needed. On failure the callback is told first, and then a statistic is recorded.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.config.Operator;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.jce.LANRITIX.SdkConnMgrInfo;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsCmdHandShakeReq;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsCmdHandShakeRsp;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsIpInfo;

import app.wup.data.packet.UniPacket;
import net.rennerex.ReportManager;
import net.taltarex.ConfigUtils;
import app.log.LogUtil2;
import app.wns.packet.WupTool;
import wns.util.ByteUtils;

/** HandShakeRequest */
public class HandShakeRequest extends Request {
  private static final String TAG = "HandShakeRequest";

  public boolean needRedirect = false;
  public byte ipPrinciple = 4;
  public byte apnType = Operator.Unknown.operatorCode();
  public byte isBackground = 0;

  public HandShakeRequest(
      long uin,
      boolean needRedirect,
      OnDataSendListener callback,
      byte ipPrinciple,
      byte apnType,
      byte isBack) {
    super(uin);
    setCommand("wns.handshake");
    setCallback(callback);
    this.needRedirect = needRedirect;
    this.ipPrinciple = ipPrinciple;
    this.apnType = apnType;
    this.isBackground = isBack;

    // 配置项为1时不请求重定向
    int ignoreFlag =
        ConfigUtils.getInt(
            "handshake_ignore_redirect",
            0,
            1,
            1);
    if (ignoreFlag == 1) {
      this.needRedirect = false;
    }
  }

  @Override
  public byte getCryptType() {
    return 0;
  }

  @Override
  public void buildExtraData(UniPacket uniPacket) {
    // Always 0, whatever needRedirect holds; the redirect request itself travels in the encoded
    // body.
    uniPacket.put("redirect_ignore", 0);  /* 是否重定向 */
  }

  @Override
  public byte[] getBusiData() {
    LogUtil2.info(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "getBusiData needRedirect = " + needRedirect + ",ipPrinciple = " + ipPrinciple
        + ",apnType =" + apnType + ",isBackground = " + isBackground);
    return WupTool.encode(
        new WnsCmdHandShakeReq(
            needRedirect ? 1 : 0,
            new SdkConnMgrInfo(ipPrinciple, apnType, isBackground)));
  }

  @Override
  public void requestSuccess(QmfDownstream stream) {

    if (stream == null) return;

    if (mCallback != null) {
      // The callback gets the whole stream before the body is decoded, so it is notified even when
      // the body is empty or fails to decode.
      mCallback.onDataSendSuccess(getResponseUin(), 0, stream, false, null);
    }

    byte[] jceBuffer = stream.BusiBuff;
    if (jceBuffer != null && jceBuffer.length > 0) {
      WnsCmdHandShakeRsp rsp = WupTool.decode(WnsCmdHandShakeRsp.class, jceBuffer);

      if (rsp != null && rsp.redirect != null && rsp.redirect.size() > 0) {
        // Only the first redirect entry is logged. Its int ip is turned into bytes and then into
        // dotted form, and its port is cast to int for printing.
        WnsIpInfo ipInfo = rsp.redirect.get(0);
        statistic(
            "wns.handshake",
            stream,
            "need redirect ip = "
                + ByteUtils.bytesToIp(ByteUtils.intToBytes(ipInfo.ip))
                + ",port = "
                + (int) ipInfo.port);
        // Returning here keeps the "no need redirect" statistic from also being recorded.
        return;
      }
    }
    statistic("wns.handshake", stream, "no need redirect");
  }

  @Override
  public void requestFailedWithBizCode(int wnsCode, int bizCode, String message) {
    LogUtil2.error(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "HandShakeRequest Failed wnsCode = " + wnsCode + " bizCode = " + bizCode);
    if (mCallback != null) {
      mCallback.onDataSendFailedWithBizCode(getResponseUin(), wnsCode, bizCode, message, null);
    }
    // For code 526 the pending WupTool log text goes into the statistic message, and
    // ReportManager's cache is cleared and the manager reset. Any other code records a plain
    // statistic.
    if (wnsCode == 526) {
      String errMessage = WupTool.takePendingLog();
      statistic(
          "wns.handshake",
          wnsCode,
          "no need redirect current errMessage = " + errMessage);
      ReportManager.getInstance().clearCache();
      ReportManager.getInstance().reset();
    } else {
      statistic("wns.handshake", wnsCode, "no need redirect");
    }
  }
}
