/*
 * Reads album data: a long UiId and three strings, StrMid, StrName and StrPic, each also available
 * as a ByteString.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by stAlbumInfo and its builder.
 */
public interface stAlbumInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

    long getUiId();

    String getStrMid();

    ByteString getStrMidBytes();

    String getStrName();

    ByteString getStrNameBytes();

    String getStrPic();

    ByteString getStrPicBytes();
}
