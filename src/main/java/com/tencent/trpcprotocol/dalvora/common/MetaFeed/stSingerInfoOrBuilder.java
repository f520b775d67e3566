/*
 * Exposes the fields of a singer record for reading: a long id, several strings with UTF-8 byte
 * forms, and a repeated list of other singer names.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;

/**
 * Read-only view shared by stSingerInfo and its builder.
 */
public interface stSingerInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * A proto3 long scalar, so 0 stands for both unset and zero.
     */
    long getUiId();

    String getStrMid();

    ByteString getStrMidBytes();

    String getStrName();

    ByteString getStrNameBytes();

    String getStrPic();

    ByteString getStrPicBytes();

    String getStrSchema();

    ByteString getStrSchemaBytes();

    /**
     * This list is empty, never null, when nothing was added. Index 0 through
     * getOtherSingersCount() minus 1 is valid.
     */
    ProtocolStringList getOtherSingersList();

    int getOtherSingersCount();

    String getOtherSingers(int index);

    ByteString getOtherSingersBytes(int index);
}
