/*
 * Reads a QQ music info request: an attach-info string, a repeated VecSongMid string list read by
 * zero-based index with count and byte forms, and the ints Type, EctypeEnable and
 * HummingMusicCoverEnable.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;

/**
 * Read-only view shared by stWSGetQQMusicInfoReq and its builder.
 */
public interface stWSGetQQMusicInfoReqOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getAttachInfo();

    ByteString getAttachInfoBytes();

    ProtocolStringList getVecSongMidList();

    int getVecSongMidCount();

    String getVecSongMid(int index);

    ByteString getVecSongMidBytes(int index);

    int getType();

    int getEctypeEnable();

    int getHummingMusicCoverEnable();
}
