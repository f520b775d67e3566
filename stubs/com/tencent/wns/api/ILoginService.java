// Stand-in for the WNS SDK's login service interface (com.tencent.wns.api): gives the token of a transfer and hears auth failures.
package com.tencent.wns.api;

import com.tencent.wns.api.data.TokenArgs;

public interface ILoginService {
    TokenArgs getLoginToken(int retryCount);

    boolean onTransferAuthFail(int bizCode, int retryCount);
}
