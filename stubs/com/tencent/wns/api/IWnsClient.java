// Stand-in for the WNS SDK's client interface (com.tencent.wns.api): the calls that the app makes on a WNS client.
package com.tencent.wns.api;

import com.tencent.wns.api.data.TransferArgs;

public interface IWnsClient {
    boolean registerService(String name, Object object);

    void setDebugIp(String ip);

    void transfer(TransferArgs args, ITransferCallback callback);

    void setBackgroundMode(boolean isSwitchBackground);
}
