/*
 * Gives read access to two string fields and an optional nested stShareBody, shared by the message
 * and its builder.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by stSqArk and its builder.
 */
public interface stSqArkOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getArkData();

    ByteString getArkDataBytes();

    String getCoverProto();

    ByteString getCoverProtoBytes();

    /**
     * Returns the default stShareBody when hasShareBody is false.
     */
    stShareBody getShareBody();

    stShareBodyOrBuilder getShareBodyOrBuilder();

    boolean hasShareBody();
}
