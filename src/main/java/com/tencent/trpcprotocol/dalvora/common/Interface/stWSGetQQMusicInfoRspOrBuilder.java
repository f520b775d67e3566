/*
 * Reads a QQ music info response: the AttachInfo and StrMsg strings, the ints IRet and ISubRet,
 * and two string-keyed maps, MapSongInfo to stMusicFullInfo and MapSongErrMsg to strings, each
 * with count, contains, default and throwing lookups.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.ByteString;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo;
import java.util.Map;

/**
 * Read-only view shared by stWSGetQQMusicInfoRsp and its builder.
 */
public interface stWSGetQQMusicInfoRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getAttachInfo();

    ByteString getAttachInfoBytes();

    int getIRet();

    int getISubRet();

    String getStrMsg();

    ByteString getStrMsgBytes();

    int getMapSongInfoCount();

    boolean containsMapSongInfo(String key);

    /**
     * Under protobuf's usual map accessors, getMapSongInfo is the older alias of
     * getMapSongInfoMap; prefer the Map form, and call containsMapSongInfo before
     * getMapSongInfoOrThrow when a key may be absent.
     */
    Map<String, stMusicFullInfo> getMapSongInfo();

    Map<String, stMusicFullInfo> getMapSongInfoMap();

    stMusicFullInfo getMapSongInfoOrDefault(String key, stMusicFullInfo defaultValue);

    stMusicFullInfo getMapSongInfoOrThrow(String key);

    int getMapSongErrMsgCount();

    boolean containsMapSongErrMsg(String key);

    Map<String, String> getMapSongErrMsg();

    Map<String, String> getMapSongErrMsgMap();

    String getMapSongErrMsgOrDefault(String key, String defaultValue);

    String getMapSongErrMsgOrThrow(String key);
}
