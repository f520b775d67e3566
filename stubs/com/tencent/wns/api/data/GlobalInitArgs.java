// Stand-in for the WNS SDK's global init arguments (com.tencent.wns.api.data): the access domain.
package com.tencent.wns.api.data;

public class GlobalInitArgs {
    public String wnsAccDomain;

    public GlobalInitArgs(String wnsAccDomain) {
        this.wnsAccDomain = wnsAccDomain;
    }
}
