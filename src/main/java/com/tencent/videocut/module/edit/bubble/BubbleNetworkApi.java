/*
 * Declares the guide bubble request: a stGetBubblesReq is sent and the outcome is observed through
 * the returned LiveData of NetworkResult.
 */
package com.tencent.videocut.module.edit.bubble;

import androidx.lifecycle.LiveData;

import com.tencent.trpcprotocol.dalvora.common.bubble.bubble;
import com.tencent.videocut.base.network.interfaces.TransferApi;

import lib.shared.app.base.network.NetworkResult;
import app.network.callback.param.RequestParam;

public interface BubbleNetworkApi extends TransferApi {
    LiveData<NetworkResult> getWsGuidBubble(@RequestParam bubble.stGetBubblesReq request);
}
