/*
 * Declares the read-only view shared by a music protobuf message and its builder. It groups nested
 * song, singer, album, lyric, configuration, unplayable and recommendation messages with a
 * repeated label list and several int fields. Each nested field pairs a has check with a message
 * getter and a builder-compatible view.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface stMusicFullInfoOrBuilder extends MessageOrBuilder {
   boolean hasSongInfo();

   stSongInfo getSongInfo();

   stSongInfoOrBuilder getSongInfoOrBuilder();

   boolean hasSingerInfo();

   stSingerInfo getSingerInfo();

   stSingerInfoOrBuilder getSingerInfoOrBuilder();

   boolean hasAlbumInfo();

   stAlbumInfo getAlbumInfo();

   stAlbumInfoOrBuilder getAlbumInfoOrBuilder();

   boolean hasLyricInfo();

   stLyricInfo getLyricInfo();

   stLyricInfoOrBuilder getLyricInfoOrBuilder();

   /**
    * Indexed label accessors accept 0 up to getLabelInfoCount() minus 1.
    */
   List<stLabelInfo> getLabelInfoList();

   stLabelInfo getLabelInfo(int index);

   int getLabelInfoCount();

   List<? extends stLabelInfoOrBuilder> getLabelInfoOrBuilderList();

   stLabelInfoOrBuilder getLabelInfoOrBuilder(int index);

   boolean hasConfInfo();

   stConfInfo getConfInfo();

   stConfInfoOrBuilder getConfInfoOrBuilder();

   int getMusicSrcType();

   boolean hasSubtitleInfo();

   /**
    * Subtitle and foreign lyric reuse the stLyricInfo type, so the same lyric-reading code handles
    * all three fields.
    */
   stLyricInfo getSubtitleInfo();

   stLyricInfoOrBuilder getSubtitleInfoOrBuilder();

   boolean hasForeignlyric();

   stLyricInfo getForeignlyric();

   stLyricInfoOrBuilder getForeignlyricOrBuilder();

   boolean hasUnplayableInfo();

   stUnplayableInfo getUnplayableInfo();

   stUnplayableInfoOrBuilder getUnplayableInfoOrBuilder();

   int getState();

   int getMusicType();

   int getCacheUpdateTime();

   boolean hasRecommendInfo();

   stMusicRecommendInfo getRecommendInfo();

   stMusicRecommendInfoOrBuilder getRecommendInfoOrBuilder();
}
