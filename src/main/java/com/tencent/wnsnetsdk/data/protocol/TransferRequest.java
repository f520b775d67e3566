/*
 * Wraps already-encoded business data as a request under any command, carrying its own timeout,
 * retry info, compression choice and crypt type; getBusiData hands the bytes back untouched. Each
 * completion handler builds a Bundle with the server IP, access cost and run mode and passes it to
 * the callback. The failure path also remaps one error code, removes the sequence number from
 * TimeRecorder, and files a statistic when none has been reported yet.
 */
package com.tencent.wnsnetsdk.data.protocol;

import android.os.Bundle;
import android.os.SystemClock;

import com.tencent.wnsnetsdk.data.WnsCmdMap;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.RetryInfo;

import app.log.LogUtil2;
import net.rennerex.ReportManager;
import app.timing.TimeRecorder;

public class TransferRequest extends Request {
    /**
     * Stored as an int, but getCryptType returns it as a byte, so only its low eight bits are
     * used.
     */
    public int cryptType = 0;
    public byte[] transferData = null;

    public TransferRequest(long uin, byte[] data, String command, boolean withFlags, boolean needCompress, int cryptType, int timeOut, RetryInfo retryInfo, OnDataSendListener onDataSendListener) {
        super(uin);
        setNeedCompress(needCompress);
        setCommand(command);
        setCallback(onDataSendListener);
        this.timeOut = timeOut;
        this.cryptType = cryptType;
        this.transferData = data;
        this.retryinfo = retryInfo;
        // withFlags ORs bits 16 and 0x80000 into flag; without it, flag keeps the value the base
        // constructor left.
        if (withFlags) {
            this.flag |= 16;
            this.flag |= 0x80000;
        }
    }

    @Override // com.tencent.wnsnetsdk.data.protocol.Request
    public byte[] getBusiData() {
        return this.transferData;
    }

    @Override // com.tencent.wnsnetsdk.data.protocol.Request
    public byte getCryptType() {
        return (byte) this.cryptType;
    }

    @Override // com.tencent.wnsnetsdk.data.protocol.Request
    public void requestFailedWithBizCode(int errCode, int bizCode, String errMsg) {
        LogUtil2.error(TransferRequest.class.getSimpleName(), String.format("[S:%d] ", Integer.valueOf(getSeqNo())) + String.format("[C:%s] ", getCommand()) + "requestFailed errCode = " + errCode + com.tencent.wnsnetsdk.data.Error.getErrorMessage(errCode));
        if (this.mCallback != null) {
            // A 2103 failure on a short command (one starting with "$") while short commands are
            // disabled is reported as 563. This remap happens only when a callback is set.
            if (errCode == 2103 && getCommand().startsWith("$") && !WnsCmdMap.instance().enableShortCommand()) {
                errCode = 563;
                LogUtil2.error(TransferRequest.class.getSimpleName(), "The server not support short command, pls uses long command!");
            }
            Bundle bundle = new Bundle();
            String serverIP = getServerIP();
            // The bundle always carries svrIp, using an empty string when no server IP is known.
            if (serverIP == null) {
                serverIP = "";
            }
            bundle.putString("svrIp", serverIP);
            bundle.putInt("accCost", (int) this.accTime);
            int runMode = ReportManager.getInstance().getRunMode();
            // Run mode gets 10 added when the request hit the background, so run mode 1 is
            // reported as 11.
            if (this.hitBackground) {
                runMode += 10;
            }
            bundle.putInt("runMode", runMode);
            this.mCallbackTime = SystemClock.elapsedRealtime();
            TimeRecorder.getInstance().removeSeqNo(getSeqNo());
            this.mCallback.onDataSendFailedWithBizCode(getResponseUin(), errCode, bizCode, errMsg, bundle);
        }
        // When the 2103 remap applied, the statistic records 563.
        if (!this.mHasReport) {
            statistic(getCommand(), errCode, "protocol = " + getProtocol());
        }
    }

    @Override // com.tencent.wnsnetsdk.data.protocol.Request
    public void requestSuccess(QmfDownstream qmfDownstream) {
        // Exceptions from building the bundle or from the listener are logged and swallowed, so
        // they never leave requestSuccess.
        try {
            if (this.mCallback != null) {
                Bundle bundle = new Bundle();
                String serverIP = getServerIP();
                if (serverIP == null) {
                    serverIP = "";
                }
                bundle.putString("svrIp", serverIP);
                bundle.putInt("accCost", (int) this.accTime);
                int runMode = ReportManager.getInstance().getRunMode();
                if (this.hitBackground) {
                    runMode += 10;
                }
                bundle.putInt("runMode", runMode);
                this.mCallbackTime = SystemClock.elapsedRealtime();
                this.mCallback.onDataSendSuccess(getResponseUin(), 0, qmfDownstream, this.mHasTlv, bundle);
            }
        } catch (Exception e) {
            LogUtil2.error(TransferRequest.class.getSimpleName(), "Transfer request exception", e);
        }
    }
}
