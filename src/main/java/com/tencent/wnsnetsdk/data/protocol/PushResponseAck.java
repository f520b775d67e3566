/*
 * Sends an acknowledgement for a received push under the command wns.pushrsp. The constructor
 * marks the request as needing no response and takes its UID from the device id cached for the
 * uin. getBusiData encodes a PushRsp from that UID, the push time and mark, and the power-saving
 * flag. Success and failure are only logged.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.data.CacheDataManager;
import com.tencent.wnsnetsdk.jce.PUSHAPI.PushRsp;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;

import wns.util.ByteUtils;
import app.log.LogUtil2;
import app.wns.packet.WupTool;

public class PushResponseAck extends Request
{
    public byte[] UID = null;
    
    public boolean isInPowerSavingMode = false;
    
    public PushRspData pushRspData = null;
    
    /**
     * Holds the push time and mark that are echoed back in the acknowledgement.
     */
    public static class PushRspData
    {
    	public long 	pushTime = 0L;
    	public String 	mark = "";
    	
    	public PushRspData(long pushTime, String mark) {
    		this.setPushTime(pushTime);
    		this.setMark(mark);
    	}


		public String getMark() {
			return mark;
		}

		public long getPushTime() {
			return pushTime;
		}

		public void setMark(final String mark) {
			this.mark = mark;
		}

		public void setPushTime(long pushTime) {
			this.pushTime = pushTime;
		}
    }

	public PushResponseAck(long uin, final PushRspData pushRspData, final byte[] extendData, final boolean isInPowerSavingMode)
	{
		super(uin);

        setNeedResponse(false);
        
		setCommand("wns.pushrsp");

        // The device id comes only from the cache, the same entry that a successful push
        // registration updates.
        String deviceId = CacheDataManager.getCacheData(uin, CacheDataManager.DEVICE_ID);
		UID = deviceId.getBytes();
		
		this.pushRspData = pushRspData; 
		
		this.isInPowerSavingMode = isInPowerSavingMode;
	}

    /**
     * pushRspData must be non-null by now, since its time and mark are read directly. The
     * power-saving flag is sent as the byte 1 when true and 0 otherwise.
     */
    @Override
    public byte[] getBusiData()
    {
        PushRsp pushParams = new PushRsp(UID, 
        		pushRspData.pushTime, 
        		pushRspData.mark, 
        		(isInPowerSavingMode ? (byte)1 : (byte)0),
        		ByteUtils.bytesToStringFull(UID));
        byte[] encData = WupTool.encode(pushParams);
        return encData;
    }

    /**
     * Unlike push registration, a failed acknowledgement notifies no callback.
     */
    @Override
    public void requestFailedWithBizCode(int nReason, int nBizCode, String bizReserve)
    {
        LogUtil2.error("PushResponseAck", String.format("[Session No:%d] ", this.mSessionNO)+String.format("[S:%d] ", getSeqNo()) + "requestFailed wnsCode = " + nReason + " ,bizCode = " + nBizCode);
    }

    @Override
	public void requestSuccess(QmfDownstream busiRspData) {
        LogUtil2.info("PushResponseAck", String.format("[Session No:%d] ", this.mSessionNO)+String.format("[S:%d] ", getSeqNo()) + "requestSuccess");
	}
}
