/*
 * Exposes an auth-check request for reading: app id, open id and token strings, plus a
 * DalvoraAuthType enum in raw and typed forms.
 */
package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by CheckAuthReq and its builder.
 */
public interface CheckAuthReqOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getAppID();

    ByteString getAppIDBytes();

    /**
     * Unknown raw numbers map to UNRECOGNIZED here. getAuthTypeValue keeps the exact number.
     */
    DalvoraAuthType getAuthType();

    int getAuthTypeValue();

    String getOpenID();

    ByteString getOpenIDBytes();

    String getToken();

    ByteString getTokenBytes();
}
