/*
 * Sends a batch of tested IP records to the server under the "wns.speed4test" command. The
 * constructor copies the caller's non-null records into ipList, and getBusiData wraps that list in
 * a WnsCmdSpeed4TestReq and encodes it. Both completion handlers empty and null the list before
 * notifying any callback. Because completion drops the list, the body has to be encoded before the
 * request finishes.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsCmdSpeed4TestReq;
import com.tencent.wnsnetsdk.jce.LANRITIX.WnsReportTestIpInfo;

import app.log.LogUtil2;
import app.wns.packet.WupTool;

import java.util.ArrayList;
import java.util.Iterator;

public class SpeedTestReportRequest extends Request {
    /**
     * Holds only non-null entries and becomes null once the request succeeds or fails.
     */
    public ArrayList<WnsReportTestIpInfo> ipList = new ArrayList<>();

    /**
     * ipInfoList itself must not be null, but its null elements are skipped, so passing [a, null,
     * b] leaves ipList as [a, b].
     */
    public SpeedTestReportRequest(long uin, ArrayList<WnsReportTestIpInfo> ipInfoList) {
        super(uin);
        setCommand("wns.speed4test");
        Iterator<WnsReportTestIpInfo> it = ipInfoList.iterator();
        while (it.hasNext()) {
            WnsReportTestIpInfo info = it.next();
            if (info != null) {
                this.ipList.add(info);
            }
        }
    }

    @Override // com.tencent.wnsnetsdk.data.protocol.Request
    public byte[] getBusiData() {
        WnsCmdSpeed4TestReq wnsCmdSpeed4TestReq = new WnsCmdSpeed4TestReq();
        // The list is assigned by reference, so anything added to ipList before this call is
        // encoded.
        wnsCmdSpeed4TestReq.test_ip_info = this.ipList;
        return WupTool.encode(wnsCmdSpeed4TestReq);
    }

    @Override // com.tencent.wnsnetsdk.data.protocol.Request
    public void requestFailedWithBizCode(int wnsCode, int bizCode, String errMsg) {
        LogUtil2.info(SpeedTestReportRequest.class.getSimpleName(), String.format("[Session No:%d] ", Integer.valueOf(this.mSessionNO)) + String.format("[S:%d] ", Integer.valueOf(getSeqNo())) + "Speed Test Report Failed wnsCode = " + wnsCode + " ,bizCode = " + bizCode);
        ArrayList<WnsReportTestIpInfo> arrayList = this.ipList;
        if (arrayList != null) {
            arrayList.clear();
            this.ipList = null;
        }
        // Failure reaches the listener with no extra Bundle, unlike TransferRequest.
        OnDataSendListener onDataSendListener = this.mCallback;
        if (onDataSendListener != null) {
            onDataSendListener.onDataSendFailedWithBizCode(getResponseUin(), wnsCode, bizCode, errMsg, null);
        }
    }

    @Override // com.tencent.wnsnetsdk.data.protocol.Request
    public void requestSuccess(QmfDownstream qmfDownstream) {
        ArrayList<WnsReportTestIpInfo> arrayList = this.ipList;
        if (arrayList != null) {
            arrayList.clear();
            this.ipList = null;
        }
        OnDataSendListener onDataSendListener = this.mCallback;
        if (onDataSendListener != null) {
            // No response payload reaches the listener: the code argument is 0 and the downstream
            // is passed as null.
            onDataSendListener.onDataSendSuccess(getResponseUin(), 0, null, false, null);
        }
    }

    public boolean requestSessionIdSupported() {
        return false;
    }
}
