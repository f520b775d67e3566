/*
 * Exposes a batch request made of one repeated list of user id strings.
 */
package com.tencent.trpcprotocol.tvc.userBase.userBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;

/**
 * Read-only view shared by BatchGetUserReq and its builder.
 */
public interface BatchGetUserReqOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * Index must lie in 0 to getUserIDsCount() minus 1.
     */
    String getUserIDs(int index);

    ByteString getUserIDsBytes(int index);

    int getUserIDsCount();

    ProtocolStringList getUserIDsList();
}
