// Stand-in for the WNS SDK's transfer callback (com.tencent.wns.api): hears how one transfer ended.
package com.tencent.wns.api;

import com.tencent.wns.api.data.TransferArgs;
import com.tencent.wns.api.data.TransferResult;

public interface ITransferCallback {
    void onTransferFinished(TransferArgs args, TransferResult result);
}
