/*
 * Holds a login token, its type and an open id; WNSSDKHelper reads these through the getters to
 * build a TokenInfo, whether they come from a request or from the login service.
 */
package com.tencent.wns.api.data;

public class TokenArgs {
    public int tokenType = 0;
    public byte[] token = null;
    public byte[] openId = null;

    public TokenArgs() {}

    /**
     * The arrays are stored as given, so later changes to them show through.
     */
    public TokenArgs(int tokenType, byte[] token, byte[] openId) {
        this.tokenType = tokenType;
        this.token = token;
        this.openId = openId;
    }

    public byte[] getOpenId() {
        return openId;
    }
    
    public byte[] getToken() {
        return token;
    }
    
    public int getTokenType() {
        return tokenType;
    }
    
    public void setOpenId(byte[] openId) {
        this.openId = openId;
    }
    
    public void setToken(byte[] token) {
        this.token = token;
    }
    
    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }
}
