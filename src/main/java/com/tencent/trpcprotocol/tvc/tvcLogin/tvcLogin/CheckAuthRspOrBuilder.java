/*
 * Gives read access to an auth-check reply: an AuthStatus enum in raw and typed forms, and person
 * and open-id strings.
 */
package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by CheckAuthRsp and its builder.
 */
public interface CheckAuthRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * The raw number is kept even when AuthStatus has no constant for it.
     */
    int getAuthStatusValue();

    AuthStatus getAuthStatus();

    String getPersonID();

    ByteString getPersonIDBytes();

    String getOpenID();

    ByteString getOpenIDBytes();

    String getFormalOpenID();

    ByteString getFormalOpenIDBytes();
}
