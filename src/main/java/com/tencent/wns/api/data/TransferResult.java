/*
 * Carries a transfer's outcome back to the caller: the wns and business codes, the business
 * payload and message, whether a start-service command was involved, and a timing map. The TIME_*
 * constants are the keys that WNSSDKHelper.collectTimings fills, mostly with elapsedRealtime
 * stamps, so callers read them from getExtraInfo by these names.
 */
package com.tencent.wns.api.data;

import java.util.HashMap;
import java.util.Map;

public class TransferResult {
    /**
     * Each value must equal the literal used in collectTimings, or lookups by constant return
     * null.
     */
    public static final String TIME_IPC_START = "call_transfer_ipc_client";
    public static final String TIME_IPC_END = "call_transfer_ipc_server";
    public static final String TIME_ENTER_SEND_THREAD = "enter_send_thread";
    public static final String TIME_SEND_TO_NATIVE = "req_call_native_api";
    public static final String TIME_REQUEST_SEND_START = "req_send_start";
    public static final String TIME_REQUEST_SEND_END = "req_send_end";
    public static final String TIME_RESPONSE_RECV_START = "resp_from_native_start";
    public static final String TIME_RESPONSE_RECV_END = "resp_handle_end";
    public static final String TIME_CALLBACK_IPC_START = "transer_ok_callback_start";
    public static final String TIME_CALLBACK_IPC_END = "transer_ok_callback_end";
    public static final String TIME_ACC_COST = "acc_cost";

    public int wnsCode = 0;
    public int bizCode = 0;
    public byte[] bizBuffer = null;
    public String bizMsg;
    public boolean isStartServiceCmd = false;
    /**
     * Starts as an empty map rather than null; setExtraInfo replaces it instead of merging into
     * it.
     */
    public Map<String, Long> extraInfo = new HashMap<String, Long>();

    /**
     * The result bytes go into bizBuffer and extInfo into bizMsg.
     */
    public TransferResult(int wnsCode, int bizCode, byte[] result, String extInfo) {
        this.wnsCode = wnsCode;
        this.bizCode = bizCode;
        this.bizBuffer = result;
        this.bizMsg = extInfo;
    }

    public TransferResult() {

    }

    public int getWnsCode() {
        return wnsCode;
    }

    public void setWnsCode(int wnsCode) {
        this.wnsCode = wnsCode;
    }

    public int getBizCode() {
        return bizCode;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public byte[] getBizBuffer() {
        return bizBuffer;
    }

    public void setBizBuffer(byte[] bizBuffer) {
        this.bizBuffer = bizBuffer;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    /**
     * WNSSDKHelper sets this from whether the start-service sequence differs from -1.
     */
    public void setIsStartServiceCmd(boolean yes) {
        this.isStartServiceCmd = yes;
    }

    public boolean isStartServiceCmd() {
        return isStartServiceCmd;
    }

    public Map<String, Long> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map info) {
        this.extraInfo = info;
    }
}
