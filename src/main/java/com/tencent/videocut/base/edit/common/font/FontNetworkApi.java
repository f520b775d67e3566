/*
 * Declares a network call that batch-fetches font materials by name, sending a
 * stBatchGetFontMaterialByNameReq and delivering the result through the TransferCallback instead
 * of a return value.
 */
package com.tencent.videocut.base.edit.common.font;

import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetFontMaterialByNameReq;
import com.tencent.videocut.base.network.interfaces.TransferApi;

import app.network.callback2.TransferCallback;
import app.network.callback.param.CallbackParam;
import app.network.callback.param.RequestParam;

public interface FontNetworkApi extends TransferApi {
    public abstract void getFontMaterialByName(@RequestParam stBatchGetFontMaterialByNameReq request, @CallbackParam TransferCallback callback);
}
