/*
 * Exposes a music-info request for reading: a repeated list of song id strings, int type and
 * flags, and person, IP and user-name strings.
 */
package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;

/**
 * Read-only view shared by GetMusicInfoRequest and its builder.
 */
public interface GetMusicInfoRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * Entries keep their order. getSongIDListBytes(i) gives the UTF-8 form of entry i.
     */
    ProtocolStringList getSongIDListList();

    int getSongIDListCount();

    String getSongIDList(int index);

    ByteString getSongIDListBytes(int index);

    int getType();

    int getIsForeign();

    String getPersonID();

    ByteString getPersonIDBytes();

    String getUserIP();

    ByteString getUserIPBytes();

    String getUserName();

    ByteString getUserNameBytes();

    int getWithoutCollectData();
}
