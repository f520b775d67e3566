/*
 * Typed views over an Android Bundle used to pass requests and results between processes. Each
 * nested subclass reads and writes its own fixed string keys in the shared bundle field, and
 * getBundle hands that bundle to whatever sends it. A receiving side rebuilds a view by passing
 * the received Bundle to a Bundle constructor, which copies every entry in. Getters never fail on
 * missing keys; they return the Bundle defaults of false, 0 or null. String maps travel as two
 * parallel string lists.
 */
package com.tencent.weldaria.ipc;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.weldaria.data.TokenInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description ipc通信的数据类，数据保存在Bundle中
 */
public abstract class RemoteData {

	/**
	 * Kept only on this object; nothing here copies data, tag or code into bundle, so getBundle
	 * does not carry them.
	 */
	public Object data;
	public Object tag;
	public int code;
	
	/**
	 * Created with the runtime subclass's class loader so Parcelable values such as TokenInfo can
	 * be resolved when the bundle is read.
	 */
	public Bundle bundle = new Bundle(getClass().getClassLoader());
	
	public Object getData() {
		return data;
	}
	
	public Object getTag() {
		return tag;
	}
	
	public int getCode() {
		return code;
	}
	
	public RemoteData(){}
	
	public Bundle getBundle() {
		return bundle;
	}

	public void setData(Object data) {
		this.data = data;
	}
	
	public void setTag(Object tag) {
		this.tag = tag;
	}
	
	/**
	 * The argument must be non-null; its entries are copied into this object's own bundle, so
	 * later puts here leave the caller's bundle unchanged.
	 */
	public RemoteData(Bundle bundle) {
		this();
		// Set before merging so custom Parcelables in the source can be unmarshalled with a loader
		// that sees this module's classes; this also changes the loader on the caller's bundle.
		bundle.setClassLoader(getClass().getClassLoader());
		mergeBundle(bundle);
	}
	
	public void setCode(int code) {
		this.code = code;
	}
	
	/**
	 * Keys already present are overwritten by the incoming values; keys the incoming bundle lacks
	 * are kept.
	 */
	public void mergeBundle(Bundle bundle) {
		this.bundle.putAll(bundle);
	}
	
	/**
	 * Every subclass writes into the same bundle, so this def.value entry sits beside the
	 * subclass's own keys.
	 */
	public void putDefValue(Serializable def) {
		bundle.putSerializable("def.value", def);
	}
	
	/**
	 * Request arguments for a command transfer: uid, command, payload bytes, timeout, retry
	 * values, flags, token and times, each stored under the key named in its accessor.
	 */
	public final static class TransferArgs2 extends RemoteData{
		
		public boolean isEnableStartServiceCmd() {
			return bundle.getBoolean("enableStartServiceCmd");
		}

		public boolean isMonitor() {
			return bundle.getBoolean("isMonitor");
		}

		/**
		 * Returns 0 when no priority was set.
		 */
		public byte getPriority() {
			return bundle.getByte("priority");
		}

		public boolean isTlvFlag() {
			return bundle.getBoolean("tlvFlag");
		}

		public boolean isNeedCompress() {
			return bundle.getBoolean("needCompress");
		}

		public long getServiceHostId() {
			return bundle.getLong("serviceHostId");
		}

		public String getUid() {
			return bundle.getString("uid");
		}

		public String getCommand() {
			return bundle.getString("command");
		}

		public int getTimeout() {
			return bundle.getInt("timeout");
		}

		public byte[] getBusiData() {
			return bundle.getByteArray("busiData");
		}
	
		/**
		 * Rebuilds the map from the parallel lists written by setExternMap; if either list is
		 * missing or their lengths differ, an empty map is returned, never null. Example: keys [a,
		 * b] with values [1, 2] give {a=1, b=2}; a repeated key keeps its later value.
		 */
		public HashMap<String, String> getExternMap() {
			HashMap<String, String>  externMap = new HashMap<String, String>();
			ArrayList<String>keyList = bundle.getStringArrayList("externMapKey");
			ArrayList<String>valueList = bundle.getStringArrayList("externMapValue");
			if(keyList!=null&&valueList!=null&&keyList.size() == valueList.size()){
				for(int i = 0; i < keyList.size(); i++){
					externMap.put(keyList.get(i), valueList.get(i));
				}
			}
			return externMap;
		}

		public TokenInfo getTokenInfo() {
			// Relies on the class loader set on the bundle to unmarshal TokenInfo; returns null
			// when absent.
			return bundle.getParcelable("tokeninfo");
		}

		/**
		 * 初始化时间
		 */
		public long getInitTime() {
			return bundle.getLong("initTime");
		}

		/**
		 * 请求ipc时间
		 */
		public long getIpcTime() {
			return bundle.getLong("ipcTime");
		}

		/**
		 * retry次数
		 */
		public int getRetryCount() {
			return bundle.getInt("retryCount");
		}

		/**
		 * retry标记
		 */
		public int getRetryFlag() {
			return bundle.getInt("retryFlag");
		}

		/**
		 * retryId
		 */
		public long getRetryPkgId() {
			return bundle.getLong("retryPkgId");
		}

		public int getStartServiceTransferCode() {
			return bundle.getInt("startServiceTransferCode");
		}

		public long getStartServiceCmdSeq() {
			return bundle.getLong("startServiceCmdSeq");
		}

		public String getAnonymousId() {
			return bundle.getString("anonymousId");
		}

		@Override
		public String toString() {
			// Prints only whether busiData is non-null, never its bytes; the token info is printed
			// through its own toString.
			return "TransferArgs [uid=" + getUid() + ", command="
					+ getCommand() + ", needCompress=" + isNeedCompress() + ", timeout="
					+ getTimeout() + ", retryFlag=" + getRetryFlag()
					+ ", retryCount=" + getRetryCount() + ", retryPkgId="
					+ getRetryPkgId() + ", isTlv=" + isTlvFlag()+",priority="+getPriority()+",anonymousId="+getAnonymousId()+", bizData="+(getBusiData()!=null)+
					" ,tokeninfo="+(getTokenInfo()!=null?getTokenInfo().toString():"null")
					+ "], initTime="+getInitTime()+",isMonitor:"+isMonitor();
		}

		public TransferArgs2(Bundle bundle) {
			super(bundle);
		}

		public TransferArgs2() {
		}

		public void setCommand(String command) {
			bundle.putString("command", command);
		}

		public void setPriority(byte priority) {
			bundle.putByte("priority", priority);
		}

		public void setIpcTime(long ipcTime) {
			bundle.putLong("ipcTime", ipcTime);
		}

		public void setTimeout(int timeout) {
			bundle.putInt("timeout", timeout);
		}

		public void setAnonymousId(String anonymousId) {
			bundle.putString("anonymousId", anonymousId);
		}

		public void setMonitor(boolean isMonitor) {
			bundle.putBoolean("isMonitor", isMonitor);
		}

		public void setUid(String uid) {
			bundle.putString("uid", uid);
		}

		/**
		 * A null argument stores a null entry, which getBusiData then returns.
		 */
		public void setBusiData(byte[] busiData) {
			bundle.putByteArray("busiData", busiData);
		}
		
	    public void setTokenInfo(TokenInfo tokeninfo){
	    	// The key is all lowercase tokeninfo; keys are case-sensitive, so PushReqArgs, which
	    	// reads tokenInfo, does not see this entry.
	    	bundle.putParcelable("tokeninfo", tokeninfo);    	
	    }
	    
	    public void setStartServiceTransferCode(int startServiceTransferCode) {
			bundle.putInt("startServiceTransferCode", startServiceTransferCode);
		}
	    
	    public void setStartServiceCmdSeq(long startServiceCmdSeq) {
	    	bundle.putLong("startServiceCmdSeq", startServiceCmdSeq);
	    }
	    
	    public void setServiceHostId(long serviceHostId) {
			bundle.putLong("serviceHostId", serviceHostId);
		}
	    
	    public void setInitTime(long initTime) {
	    	bundle.putLong("initTime", initTime);
	    }
	    
	    public void setEnableStartServiceCmd(boolean enableStartServiceCmd) {
			bundle.putBoolean("enableStartServiceCmd", enableStartServiceCmd);
		}
	    
	    public void setNeedCompress(boolean needCompress) {
			bundle.putBoolean("needCompress", needCompress);
		}
	    
	    /**
	     * Keeps only entries whose key and value are both non-null and non-empty, adding them
	     * pairwise so positions in the two lists stay aligned. Example: {a=1, b=""} stores keys
	     * [a] and values [1]. List order follows the HashMap's iteration order.
	     */
	    public void setExternMap(HashMap<String,String>extern){
	    	if(extern != null && !extern.isEmpty()){
	    		ArrayList<String>keyList = new ArrayList<String>();
	    		ArrayList<String>valueList = new ArrayList<String>();
	    		for(Map.Entry<String, String> entry : extern.entrySet()){
	    			final String sKey = entry.getKey();
	    			final String sValue = entry.getValue();
	    			if(!TextUtils.isEmpty(sKey) && !TextUtils.isEmpty(sValue)){
	    				keyList.add(sKey);
	    				valueList.add(sValue);
	    			}
	    		}
	    		
	    		// When extern is null or empty, or nothing survives filtering, the bundle is left
	    		// as it was, so lists from an earlier call remain.
	    		if(!keyList.isEmpty() && keyList.size() == valueList.size()){
	    			bundle.putStringArrayList("externMapKey", keyList);
	    			bundle.putStringArrayList("externMapValue", valueList);
	    		}
	    		
	    		
	    	}
	    	
	    }
	}
	
	/**
	 * Result of a transfer: wns and business codes, the response buffer with its TLV and hasNext
	 * flags, server address, cost, run mode and a set of timestamps under snake_case keys.
	 */
	public final static class TransferResult2 extends RemoteData{
		
		public boolean hasNext() {
			return bundle.getBoolean("hasNext");
		}

		public boolean isTlv() {
			return bundle.getBoolean("tlv");
		}

		public int getBizCode() {
			return bundle.getInt("bizCode");
		}

		public int getRunMode() {
			return bundle.getInt("runMode");
		}
		
		public int getWnsCode() {
			return bundle.getInt("wnsCode");
		}

		public byte[] getBizBuffer() {
			return bundle.getByteArray("bizBuffer");
		}

		public String getBizMsg() {
			return bundle.getString("bizMsg");
		}

		public int getAccCost() {
			return bundle.getInt("accCost");
		}

		public String getSvrIp() {
			return bundle.getString("svrIp");
		}
		
		/**
		 * Each timestamp getter returns 0 when its matching setter was never called.
		 */
		public long getEnterSendThread() {
			return bundle.getLong("enter_send_thread");
		}
		
		public long getCallTransferIpcServer() {
			return bundle.getLong("call_transfer_ipc_server");
		}
		
		public long getCallTransferIpcClient() {
			return bundle.getLong("call_transfer_ipc_client");
		}
		
		public long getReqSendEnd() {
			return bundle.getLong("req_send_end");
		}
		
		public long getReqSendStart() {
			return bundle.getLong("req_send_start");
		}
		
		public long getRespHandleEnd() {
			return bundle.getLong("resp_handle_end");
		}
		
		public long getRespFromNativeStart() {
			return bundle.getLong("resp_from_native_start");
		}
		
		public long getReqCallNativeApi() {
			return bundle.getLong("req_call_native_api");
		}
		
		public long getTransferOkCallbackStart() {
			// This key literal must match the one in setTransferOkCallbackStart exactly; change
			// both together.
			return bundle.getLong("transer_ok_callback_start");
		}
	
		public long getStartServiceCmdSeq() {
			// Defaults to -1 rather than 0, so an unset sequence can be told apart from a sequence
			// of 0.
			return bundle.getLong("startServiceCmdSeq", -1L);
		}
		
		@Override
		public String toString() {
			// Logs the buffer's presence and length, with 0 for a null buffer, but not its
			// contents.
			byte[] bizBuf = getBizBuffer();
			long bufLen = (bizBuf!=null?bizBuf.length:0);
			return "TransferResult [wnsCode="+getWnsCode()+", bizCode=" + getBizCode() + ", bizMsg="
					+ getBizMsg() + ", bizBuffer="
					+ (bizBuf != null) + ", isTlv=" + isTlv() + ", hasNext="
					+ hasNext()+", bizBufferLen="+bufLen+", svrIp:"+getSvrIp()+", accCost:"+getAccCost()+
					", runMode:"+getRunMode()+",startServiceCmdSeq:"+getStartServiceCmdSeq()+ "]";
		}

		public TransferResult2() {
		}

		public TransferResult2(Bundle bundle) {
			super(bundle);
		}
		
		public void setWnsCode(int code) {
			bundle.putInt("wnsCode", code);
		}

		public void setBizCode(int bizCode) {
			bundle.putInt("bizCode", bizCode);
		}
		
		public void setRunMode(int runMode) {
			bundle.putInt("runMode", runMode);
		}

		public void setBizMsg(String bizMsg) {
			bundle.putString("bizMsg", bizMsg);
		}

		public void setBizBuffer(byte[] bizBuffer) {
			bundle.putByteArray("bizBuffer", bizBuffer);
		}

		public void setTlv(boolean isTlv) {
			bundle.putBoolean("tlv", isTlv);
		}

		public void setHasNext(boolean hasNext) {
			bundle.putBoolean("hasNext", hasNext);				
		}

		public void setAccCost(int accCost) {
			bundle.putInt("accCost", accCost);
		}

		public void setSvrIp(String svrip) {
			bundle.putString("svrIp", svrip);
		}
		
		public void setEnterSendThread(long enterSendThreadTime) {
			bundle.putLong("enter_send_thread", enterSendThreadTime);
		}
		
		public void setCallTransferIpcServer(long transferIpcServerTime) {
			bundle.putLong("call_transfer_ipc_server", transferIpcServerTime);
		}
		
		public void setCallTransferIpcClient(long transferIpcClientTime) {
			bundle.putLong("call_transfer_ipc_client", transferIpcClientTime);
		}
		
		public void setReqSendEnd(long reqSendEnd) {
			bundle.putLong("req_send_end", reqSendEnd);
		}
		
		public void setReqSendStart(long reqSendStart) {
			bundle.putLong("req_send_start", reqSendStart);
		}
		
		public void setRespHandleEnd(long respHandleEnd) {
			bundle.putLong("resp_handle_end", respHandleEnd);
		}
		
		public void setRespFromNativeStart(long start) {
			bundle.putLong("resp_from_native_start", start);
		}
		
		public void setReqCallNativeApi(long callNative) {
			bundle.putLong("req_call_native_api", callNative);
		}
		
		public void setTransferOkCallbackStart(long start) {
			bundle.putLong("transer_ok_callback_start", start);
		}
		
		/**
		 * No getter in this class reads this key; fetch it from getBundle directly.
		 */
		public void setEnterRequestQueueNative(long timestamp) {
			bundle.putLong("enter_request_queue_native", timestamp);
		}
	}
	
	/**
	 * Push registration request that offers only the Bundle constructor and no setters, so every
	 * value comes from the bundle it is built from.
	 */
	public final static class PushReqArgs extends RemoteData{
		
		public PushReqArgs(Bundle bundle) {
			super(bundle);
		}

		public boolean isPushEnable() {
			return bundle.getBoolean("pushEnable");
		}
		
		public boolean isAnony() {
			return bundle.getBoolean("isAnony");
		}
		
		public TokenInfo getTokenInfo(){
			// Reads tokenInfo with a capital I, a different entry from the tokeninfo key used by
			// TransferArgs2.
			return (TokenInfo) bundle.getParcelable("tokenInfo");
		}
		
		public String getXiaomiId(){
			return bundle.getString("xiaomiId");
		}
		
		public String getOppoId(){
			return bundle.getString("oppoId");
		}
		
		public String getHuaweiId(){
			return bundle.getString("huaweiId");
		}
		
		public String getVivoId(){
			return bundle.getString("vivoId");
		}
		
		public String getDeviceId(){
			return bundle.getString("deviceId");
		}
		

		public int getPushFlag() {
			return bundle.getInt("pushFlag");
		}
		public int getScene() {
			return bundle.getInt("scene");
		}
		
		public String getUid(){
			return bundle.getString("uid");
		}
		@Override
		public String toString() {
			// Prints uid, anonymity, scene, flags and deviceId; the token and the per-vendor ids
			// are left out.
			return "PushReqArgs [uid="+getUid()+" ,isAnony="+isAnony() + " ,scene="+getScene()+" pushEnable:"+isPushEnable()+
					" pushFlag:"+getPushFlag()+" deviceId:"+getDeviceId()+"]";
		}
	}
	
	public static final class PushRegResult extends RemoteData{

		/**
		 * The value is stored as an int and widened to long here, so it always stays within int
		 * range; 0 when unset.
		 */
		public long getResultCode() {
			return bundle.getInt("resultCode");
		}

		public long getBizCode() {
			return bundle.getInt("bizCode");
		}
		public String getDeviceId() {
			return bundle.getString("deviceId");
		}
		
		/**
		 * No setter in this class writes resultMsg, so it is null unless a constructor-supplied or
		 * merged bundle carries it.
		 */
		public String getResultMsg() {
			return bundle.getString("resultMsg");
		}
		
		public void setResultCode(int code) {
			bundle.putInt("resultCode", code);
		}
		
		public void setDeviceId(String deviceId) {
			bundle.putString("deviceId", deviceId);
		}
		
		public void setBizCode(int bizCode) {
			bundle.putInt("bizCode", bizCode);
		}
		
		@Override
		public String toString() {
			return "PushRegResult [wnsCode="+getResultCode()+" bizCode="+getBizCode()+" ,deviceId:"+getDeviceId()+" ,resultMsg="+getResultMsg()+"]";
		}
		
	}
	
	/**
	 * Reset request; isAnony and isResetAll have no setters here, so they are true only when a
	 * bundle passed to the constructor or to mergeBundle carries them.
	 */
	public final static class ResetArgs extends RemoteData{
		
	    public boolean isAnony() {
            return bundle.getBoolean("isAnony");
        }
	    
	    public void setUid(String uid){
	    	bundle.putString("uid", uid);
	    }
	    
	    public String getUid(){
	    	return bundle.getString("uid");
	    }
	    
	    public boolean isResetAll() {
			return bundle.getBoolean("isResetAll");
		}
		
	    public void setTellServer(boolean tellServer){
			bundle.putBoolean("tellServer", tellServer);
		}
		
		public boolean isTellServer() {
			return bundle.getBoolean("tellServer");
		}
		
		public ResetArgs() {
		}

		@Override
		public String toString() {
			return "ResetArgs [uid="+getUid()+",isAnony:"+isAnony()+" ,tellServer:"+isTellServer()+"]";
		}

		public ResetArgs(Bundle bundle) {
			super(bundle);
		}
	}
	
	/**
	 * Arguments for a log report: title, content, info, category, a start and end time, uid and an
	 * optional string map.
	 */
	public final static class ReportLogArgs extends RemoteData{
		
		public void setTitle(String title){
			bundle.putString("title", title);
		}
		
		public void setContent(String content){
			bundle.putString("content", content);
		}
		
		public void setInfo(String info){
			bundle.putString("info", info);
		}
		
		public void setStarttime(long starttime){
			bundle.putLong("starttime", starttime);
		}
		
		public void setEndtime(long endtime){
			bundle.putLong("endtime", endtime);
		}
		
		public void setCategory(String category){
			bundle.putString("category", category);
		}
		
		/**
		 * Same filtering as TransferArgs2.setExternMap: entries with an empty key or value are
		 * dropped, and an empty result leaves earlier lists in place.
		 */
		public void setExternMap(HashMap<String,String>extern){
	    	if(extern != null && !extern.isEmpty()){
	    		ArrayList<String>keyList = new ArrayList<String>();
	    		ArrayList<String>valueList = new ArrayList<String>();
	    		for(Map.Entry<String, String> entry : extern.entrySet()){
	    			final String sKey = entry.getKey();
	    			final String sValue = entry.getValue();
	    			if(!TextUtils.isEmpty(sKey) && !TextUtils.isEmpty(sValue)){
	    				keyList.add(sKey);
	    				valueList.add(sValue);
	    			}
	    		}
	    		
	    		if(!keyList.isEmpty() && keyList.size() == valueList.size()){
	    			bundle.putStringArrayList("externMapKey", keyList);
	    			bundle.putStringArrayList("externMapValue", valueList);
	    		}
	    	}
	    }
		
		public void setUid(String uid){
	    	bundle.putString("uid", uid);
	    }
		
		public String getUid(){
	    	return bundle.getString("uid");
	    }
		
		public String getTitle(){
			return bundle.getString("title");
		}
		
		public String getContent(){
			return bundle.getString("content");
		}
		
		public String getInfo(){
			return bundle.getString("info");
		}
		
		public long getStarttime(){
			return bundle.getLong("starttime");
		}
		
		public long getEndtime(){
			return bundle.getLong("endtime");
		}
		
		public String getCategory(){
			return bundle.getString("category");
		}
		
		/**
		 * Returns an empty map when either list is missing or the lengths differ; a repeated key
		 * keeps its later value.
		 */
		public HashMap<String, String> getExternMap() {
			HashMap<String, String>  externMap = new HashMap<String, String>();
			ArrayList<String>keyList = bundle.getStringArrayList("externMapKey");
			ArrayList<String>valueList = bundle.getStringArrayList("externMapValue");
			if(keyList != null && valueList != null && keyList.size() == valueList.size()){
				for(int i = 0; i < keyList.size(); i++){
					externMap.put(keyList.get(i), valueList.get(i));
				}
			}
			return externMap;
		}

		@Override
		public String toString() {
			// info, category and the extern map are left out of this string.
			return "ReportLogArgs [uid="+getUid()+", title="+getTitle()+
					", content="+getContent()+
					", starttime="+getStarttime()+
					", endtime="+getEndtime()+"]";
		}

		public ReportLogArgs(Bundle bundle) {
			super(bundle);
		}

		public ReportLogArgs() {
		}
		
	}
	
	/**
	 * Serializable holder for a map from integer keys to byte arrays; writing it succeeds only if
	 * the assigned map implementation is itself serializable, and a null map is written as null.
	 */
	public static class SerializableMap implements Serializable {
        public Map<Integer, byte[]> map;
 
        public Map<Integer, byte[]> getMap() {
            return map;
        }

        public void setMap(Map<Integer, byte[]> map) {
            this.map = map;
        }  
    }
}
