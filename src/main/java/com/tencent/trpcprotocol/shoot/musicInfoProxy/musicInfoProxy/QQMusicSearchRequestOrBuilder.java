/*
 * Gives read access to three search-key strings, each also available as UTF-8 bytes.
 */
package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by QQMusicSearchRequest and its builder.
 */
public interface QQMusicSearchRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getRequestSource();

    ByteString getRequestSourceBytes();

    String getSingerKey();

    ByteString getSingerKeyBytes();

    String getSongKey();

    ByteString getSongKeyBytes();
}
