/*
 * Reports a trace ID with SDK and access timings to the server under the "wns.linktrack" command.
 * The body is encoded fresh from the stored fields on each getBusiData call. Both completion
 * handlers only log and never call a callback.
 */
package com.tencent.wnsnetsdk.data.protocol;

import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfLinkTrackSdk;

import app.log.LogUtil2;
import app.wns.packet.WupTool;

public class WNSLinkTrackRequest extends Request {
    public int accCost;
    public int sdkCost;
    public long traceId;

    public WNSLinkTrackRequest(long uin, long traceId, int sdkCost, int accCost) {
        super(uin);
        setCommand("wns.linktrack");
        this.traceId = traceId;
        this.sdkCost = sdkCost;
        this.accCost = accCost;
    }

    @Override // com.tencent.wnsnetsdk.data.protocol.Request
    public byte[] getBusiData() {
        // The fields are passed to QmfLinkTrackSdk in the order traceId, accCost, sdkCost.
        return WupTool.encode(new QmfLinkTrackSdk(this.traceId, this.accCost, this.sdkCost));
    }

    @Override // com.tencent.wnsnetsdk.data.protocol.Request
    public void requestFailedWithBizCode(int errCode, int bizCode, String errMsg) {
        // Failures are only logged at warn level; bizCode is not used.
        LogUtil2.warn(WNSLinkTrackRequest.class.getSimpleName(), "requestFailed when err:" + errCode + " as:" + errMsg);
    }

    @Override // com.tencent.wnsnetsdk.data.protocol.Request
    public void requestSuccess(QmfDownstream qmfDownstream) {
        LogUtil2.debug(WNSLinkTrackRequest.class.getSimpleName(), "requestSuccess for wnsLinkTrackRequest when traceId:" + this.traceId + " sdkCost:" + this.sdkCost + " accCost:" + this.accCost);
    }
}
