/*
 * Builds the heartbeat, using the anonymous command when uin is 999. The body holds the cached
 * device id as UID, the last share-push time and connection-manager info. The packet extras hold a
 * config request whose cookies depend on configType and the scene flag. A response may carry push
 * data, which goes to BusinessPush, and extras with a config response (possibly zip-compressed)
 * and a reconnect flag that triggers SessionManager.handleReconnect. Each non-null success records
 * a statistic and ends with a null-payload success callback.
 */
package com.tencent.wnsnetsdk.data.protocol;

import QMF_PROTOCAL.mobile_get_config_req;
import QMF_PROTOCAL.mobile_get_config_rsp;

import com.tencent.wnsnetsdk.config.ConfigManager;
import com.tencent.wnsnetsdk.config.Operator;
import com.tencent.wnsnetsdk.data.CacheDataManager;
import com.tencent.wnsnetsdk.data.push.BusinessPush;
import com.tencent.wnsnetsdk.data.push.PushFilter;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.jce.LANRITIX.SdkConnMgrInfo;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsCmdHeartBeat;
import com.tencent.wnsnetsdk.util.compress.CompressionFactory;

import app.wup.data.packet.UniPacket;
import net.rennerex.ReportManager;
import wns.util.ByteUtils;
import app.util2.BitUtils;
import app.net.message.SessionManager;
import app.log.LogUtil2;
import app.wns.packet.WupTool;
import app.wns.net.codec.compress.Compressor;

/** HeartBeatRequest */
public class HeartBeatRequest extends Request {

  private static final String TAG = "HeartBeatRequest";

  /**
   * Bytes of the cached device-id string for this uin, set once in the constructor. The body
   * carries it both raw and as its full string form.
   */
  public byte[] UID = null;
  public byte ipPrinciple = 4;
  public byte apnType = Operator.Unknown.operatorCode();
  public byte isBackground = 0;
  /**
   * Encoded in the body as 1 or 0.
   */
  public boolean isShamHeartBeat = false;
  /**
   * Selects the config request type and also which scene-flag bit suppresses cookies.
   */
  public byte configType;

  public HeartBeatRequest(
      long uin, byte ipPrinciple, byte apnType, byte isBackground, boolean isSham, byte conf) {
    super(uin);
    this.setCommand(uin == 999 ? "wns.anony.heartbeat" : "wns.heartbeat");
    UID = CacheDataManager.getCacheData(uin, CacheDataManager.DEVICE_ID).getBytes();
    this.ipPrinciple = ipPrinciple;
    this.apnType = apnType;
    this.isBackground = isBackground;
    this.isShamHeartBeat = isSham;
    this.configType = conf;
  }

  @Override
  public void buildExtraData(UniPacket uniPacket) {
    // configType 1 to 5 checks bit 1, 2, 4, 8 or 16 in turn, and if that bit is set, cookies stay
    // null. For example, configType 3 with flag 0b0100 sends no cookies, while flag 0b0011 sends
    // them. Any other configType always sends cookies.
    int flag = ConfigManager.getInstance().getSceneFlag();
    String cookies = null;
    switch (configType) {
      case 1:
        if (!BitUtils.hasFlags(flag, 1)) {
          cookies = ConfigManager.getInstance().getCookies();
        }
        break;
      case 2:
        if (!BitUtils.hasFlags(flag, 2)) {
          cookies = ConfigManager.getInstance().getCookies();
        }
        break;
      case 3:
        if (!BitUtils.hasFlags(flag, 4)) {
          cookies = ConfigManager.getInstance().getCookies();
        }
        break;
      case 4:
        if (!BitUtils.hasFlags(flag, 8)) {
          cookies = ConfigManager.getInstance().getCookies();
        }
        break;
      case 5:
        if (!BitUtils.hasFlags(flag, 16)) {
          cookies = ConfigManager.getInstance().getCookies();
        }
        break;
      default:
        cookies = ConfigManager.getInstance().getCookies();
        break;
    }
    // appid comes from getAppID, and cookies may be null.
    mobile_get_config_req req =
        new mobile_get_config_req(getAppID() /* appid : required */, configType, cookies);
    uniPacket.put("conf_info_req", req);
  }

  @Override
  public byte[] getBusiData() {
    LogUtil2.info(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "getBusiData UID = " + ByteUtils.bytesToStringFull(UID));
    // The key is the uin plus the WNS_SHARE constant. The long time is cast to int, so a value
    // beyond int range is truncated.
    long lastTime = PushFilter.getInstance().getPushTime(getUIN() + BusinessPush.WNS_SHARE);
    WnsCmdHeartBeat heartbeat =
        new WnsCmdHeartBeat(
            UID,
            (int) lastTime,
            new SdkConnMgrInfo(ipPrinciple, apnType, isBackground),
            ByteUtils.bytesToStringFull(UID),
            (byte) (isShamHeartBeat ? 1 : 0),
            configType);
    return WupTool.encode(heartbeat);
  }

  @Override
  public void requestFailedWithBizCode(int wnsCode, int bizCode, String message) {
    LogUtil2.error(TAG, String.format("[Session No:%d] ", mSessionNO)
        + String.format("[S:%d] ", this.getSeqNo())
        + "HeartBeatRequest Failed wnsCode = " + wnsCode + " bizCode = " + bizCode);
    // 526 adds the pending WupTool log text to the statistic and clears and resets ReportManager.
    // Here this happens before the callback, unlike the handshake.
    if (wnsCode == 526) {
      String errMessage = WupTool.takePendingLog();
      statistic("wns.heartbeat", wnsCode, errMessage);
      ReportManager.getInstance().clearCache();
      ReportManager.getInstance().reset();
    } else {
      statistic("wns.heartbeat", wnsCode, "protocol = " + getProtocol());
    }
    if (mCallback != null) {
      mCallback.onDataSendFailedWithBizCode(getResponseUin(), wnsCode, bizCode, message, null);
    }
  }

  @Override
  public void requestSuccess(QmfDownstream stream) {
    if (stream == null) return;

    byte[] jceBuffer = stream.BusiBuff;
    // Push handling needs both a non-empty body and a non-null callback; without a callback, a
    // push in the body is not handled.
    if (jceBuffer != null && jceBuffer.length > 0 && mCallback != null) {
      LogUtil2.info(TAG, "heartbeat rsp has push");
      BusinessPush.Instance().handlePush(stream);
    }
    byte[] extra = stream.Extra;
    if (extra != null && extra.length > 0) {

      UniPacket uniPacket = new UniPacket();
      uniPacket.decode(stream.Extra);
      mobile_get_config_rsp cfRsp = null;
      // When conf_info_rsp_len is present, the response is raw bytes: a nonzero length means it is
      // zip-compressed and must be decompressed first, while zero means plain JCE. When that key
      // is absent, the packet holds the decoded object directly.
      if (uniPacket.containsKey("conf_info_rsp_len")) {
        int rspLen = (Integer) uniPacket.get("conf_info_rsp_len");
        byte[] data = (byte[]) uniPacket.get("conf_info_rsp");
        if (rspLen != 0) {
          Compressor compressor = CompressionFactory.getCompressor(CompressionFactory.METHOD.ZIP);
          // With no zip compressor available, cfRsp stays null and no config callback fires.
          if (compressor != null) {
            byte[] rspData = compressor.decompress(data);
            cfRsp = WupTool.decode(mobile_get_config_rsp.class, rspData);
          }
        } else {
          cfRsp = WupTool.decode(mobile_get_config_rsp.class, data);
        }
      } else {
        cfRsp = (mobile_get_config_rsp) uniPacket.get("conf_info_rsp");
      }
      if (cfRsp != null && mCallback != null) {
        // The config response is delivered with the stream's BizCode. A second success with a null
        // payload follows at the end, so a listener can see two successes for one heartbeat.
        mCallback.onDataSendSuccess(getResponseUin(), stream.BizCode, cfRsp, false, null);
      }
      int reconnect_flag = 0;
      if (uniPacket.containsKey("reconnect")) {
        reconnect_flag = (Integer) uniPacket.get("reconnect");
      }
      LogUtil2.warn(TAG, "get extra reconnect_flag = " + reconnect_flag);
      // Only the value 1 triggers a reconnect, and a missing key defaults to 0.
      if (1 == reconnect_flag) {
        SessionManager.getInstance().handleReconnect(getUIN());
      }
    }
    statistic("wns.heartbeat", stream, "protocol = " + getProtocol());
    if (mCallback != null) {
      mCallback.onDataSendSuccess(getResponseUin(), stream.BizCode, null, false, null);
    }
  }

  @Override
  public String toString() {
    // Log form with seq, command, sham flag and anonymous id; the UID is left out.
    return " seqNO = "
        + getSeqNo()
        + " command = "
        + getCommand()
        + " isShamHeartBeat = "
        + isShamHeartBeat
        + " anonyId="
        + getAnonymousId();
  }
}
