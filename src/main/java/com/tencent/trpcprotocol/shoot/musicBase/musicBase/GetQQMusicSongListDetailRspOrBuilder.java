/*
 * Declares the read side of a song-list detail response: a repeated list of stMusicFullInfo, an
 * attach-info string and an int finished flag.
 */
package com.tencent.trpcprotocol.shoot.musicBase.musicBase;

import com.google.protobuf.ByteString;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfoOrBuilder;
import java.util.List;

/**
 * Read-only view shared by GetQQMusicSongListDetailRsp and its builder.
 */
public interface GetQQMusicSongListDetailRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    List<stMusicFullInfo> getMusicInfoList();

    List<? extends stMusicFullInfoOrBuilder> getMusicInfoOrBuilderList();

    int getMusicInfoCount();

    stMusicFullInfo getMusicInfo(int index);

    stMusicFullInfoOrBuilder getMusicInfoOrBuilder(int index);

    /**
     * This string comes back alongside each page of results. No use of it is shown here.
     */
    String getAttachInfo();

    ByteString getAttachInfoBytes();

    /**
     * A proto3 int, so unset reads as 0, the same as an explicit 0.
     */
    int getIsFinished();
}
