/*
 * Builds a push-registration request and handles its reply. The constructor chooses the command
 * from the uin, fixes the device id, copies the push settings and translates the caller's scene
 * code. getBusiData packs those fields into a WnsCmdPushRegisterReq. On success, any UID the
 * server returns is stored as the cached device id for the responding uin and passed to the
 * callback. Failures are logged and forwarded to the callback.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.data.CacheDataManager;
import com.tencent.wnsnetsdk.ipc.RemoteData;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsCmdPushRegisterReq;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsCmdPushRegisterRsp;

import wns.util.ByteUtils;
import app.log.LogUtil2;
import app.wns.packet.WupTool;

import java.util.Arrays;

public class PushRegisterRequest extends Request
{

	public PushRegisterRequest(long lUIN, RemoteData.PushReqArgs pushReqArgs)
	{
		super(lUIN);

		// Uin 999 is the only value that selects the anonymous command; every other uin registers
		// normally.
		if (lUIN == 999L)
		{
			//匿名注册
			setCommand("wns.anony.register");
		}
		else
		{
			//普通注册
			setCommand("wns.push.register");
		}


		// The caller's device id takes precedence; only when it is null is the cached DEVICE_ID
		// for this uin used. The resulting string's bytes become UID, which is sent both raw and
		// as a string.
		String deviceId = pushReqArgs.getDeviceId() == null ? CacheDataManager.getCacheData(
				lUIN, CacheDataManager.DEVICE_ID) : pushReqArgs.getDeviceId();
        UID = deviceId.getBytes();

        onoff = pushReqArgs.isPushEnable();
        pushFlag = pushReqArgs.getPushFlag();
        // Each of the four extra ids is copied only when non-null, so a null leaves the field's
        // default empty string in place.
        if (pushReqArgs.getXiaomiId() != null) { xiaomiId = pushReqArgs.getXiaomiId(); };
        if (pushReqArgs.getHuaweiId() != null) { huaweiId = pushReqArgs.getHuaweiId(); };
        if (pushReqArgs.getOppoId() != null) { oppoId = pushReqArgs.getOppoId(); };
        if (pushReqArgs.getVivoId() != null) { vivoId = pushReqArgs.getVivoId(); };
        
        // map the requested scene onto the value sent to the server
        switch (pushReqArgs.getScene()) {
   	 	// The mapping reverses the caller's numbering: 1 or 2 sends 3, 3 sends 2, 4 sends 1, and
   	 	// any other value, including 0, sends 0.
   	 	case 1:
   	 	case 2:
			 this.scene = 3;
			 break;
   	 	case 3:
			 this.scene = 2;
			 break;
   	 	case 4:
			 this.scene = 1;
			 break;
   	 	default:
			 this.scene = 0;
			 break;
        }
	}

    @Override
    public byte[] getBusiData()
    {
        LogUtil2.info("PushRegisterRequest", String.format("[Session No:%d] ", this.mSessionNO)+String.format("[S:%d] ", getSeqNo()) + "PUSH-REGISTER buildBusiData,anonyId=" + this.getAnonymousId() + ",xiaomiId=" + xiaomiId + ",huaweiId=" + huaweiId + ",vivoId=" + vivoId + " ,oppoId,=" + oppoId);

        WnsCmdPushRegisterReq wnsCmdPushRegisterReq = new WnsCmdPushRegisterReq(
        		UID, 
        		null, 
        		this.onoff,
                false,
                (short) 0,
        		(short) 0,
                ByteUtils.bytesToStringFull(UID),
                pushFlag, //消息推送方式 
                "",
                scene,
                "",
                xiaomiId,
                huaweiId,
                oppoId,
                vivoId);

        byte[] encData = WupTool.encode(wnsCmdPushRegisterReq);
        // An empty encoding is replaced by the single byte 0x20, so this method never returns an
        // empty array.
        if (encData.length == 0) {
            encData = new byte[]{0x20};
        }

        return encData;
    }

    @Override
    public void requestSuccess(QmfDownstream busiRspData)
    {
		// A null response returns without calling the callback.
		if (busiRspData == null)
		{
            return;
		}

		byte[] recvBuffer = busiRspData.BusiBuff;

		// A missing or empty body skips decoding, and the callback still reports success with a
		// null UID.
		if (recvBuffer != null && recvBuffer.length > 0){
            WnsCmdPushRegisterRsp rsp = WupTool.decode(WnsCmdPushRegisterRsp.class, recvBuffer);

            // If decoding fails, only an error is logged and the callback is not told.
            if (rsp == null)
            {
            	LogUtil2.error("PushRegisterRequest", "WnsCmdPushRegisterRsp null");
            	return;
            }

            // The returned UID replaces the cached DEVICE_ID of the responding uin.
            // PushResponseAck reads that cache entry for its own UID.
            if (rsp.UID != null)
            {
                LogUtil2.info("PushRegisterRequest", "Succ UID of " + getResponseUin() + " Update & Saved => " +
                              Arrays.toString(rsp.UID));
                CacheDataManager.setCacheData(getResponseUin(),
                                              new String(rsp.UID),
                                              CacheDataManager.DEVICE_ID);
            }

            if (mCallback != null) mCallback.onDataSendSuccess(getResponseUin(), busiRspData.BizCode, rsp.UID, false, null);
        } else {
            if (mCallback != null) mCallback.onDataSendSuccess(getResponseUin(), busiRspData.BizCode, null, false, null);
        }
	}

    @Override
    public void requestFailedWithBizCode(int nReason, int nBizCode, String bizReserve)
    {
        LogUtil2.error("PushRegisterRequest", String.format("[Session No:%d] ", this.mSessionNO)+String.format("[S:%d] ", getSeqNo()) + "PUSH-REGISTER Request Failed wnsCode = " + nReason + " bizCode = " + nBizCode);

        if (mCallback != null) mCallback.onDataSendFailedWithBizCode(getResponseUin(), nReason, nBizCode, bizReserve, null);
	}

    /**
     * This overrides the constructor's mapped value; the value given here is stored and sent
     * unchanged.
     */
    public void setScene(short scene) {
        this.scene = scene;
    }

    public short getScene() {
        return scene;
    }

    //是否开启推送
    public boolean onoff = true;

    //消息推送方式
    public int pushFlag = 1;

    public byte[ ] UID = null;

  	public short scene = 0;

  	public String xiaomiId="";

  	public String huaweiId="";
  	
  	public String oppoId="";
  	
  	public String vivoId="";

}
