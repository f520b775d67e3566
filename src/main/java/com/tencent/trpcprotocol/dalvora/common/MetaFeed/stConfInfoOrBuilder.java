/*
 * Reads a configuration record of mostly int and long scalars, several strings with ByteString
 * forms, a boolean IsStuckPoint beside the StuckPointJsonUrl string, and two maps from int keys to
 * strings, SongLabels and SongLabelCategory. The two maps share one access pattern: count,
 * contains, map view, lookup with default and throwing lookup.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;
import java.util.Map;

/**
 * Read-only view shared by stConfInfo and its builder.
 */
public interface stConfInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

    int getIType();

    long getIStartPos();

    String getStrLabel();

    ByteString getStrLabelBytes();

    int getIsCollected();

    long getCollectTime();

    int getExclusive();

    String getFollowFeed();

    ByteString getFollowFeedBytes();

    int getUseCount();

    String getTogetherFeed();

    ByteString getTogetherFeedBytes();

    int getTogetherType();

    int getFeedUseType();

    int getDefaultFeedPosition();

    int getDefaultTogetherFeed();

    int getBubbleStartTime();

    int getBubbleEndTime();

    int getSongLabelsCount();

    boolean containsSongLabels(int key);

    java.util.Map<Integer, String> getSongLabels();

    /**
     * Both label maps take int keys; a key not present makes getSongLabelsOrDefault return the
     * caller's defaultValue, so test containsSongLabels before using getSongLabelsOrThrow.
     */
    java.util.Map<Integer, String> getSongLabelsMap();

    String getSongLabelsOrDefault(int key, String defaultValue);

    String getSongLabelsOrThrow(int key);

    int getSongLabelCategoryCount();

    boolean containsSongLabelCategory(int key);

    java.util.Map<Integer, String> getSongLabelCategory();

    java.util.Map<Integer, String> getSongLabelCategoryMap();

    String getSongLabelCategoryOrDefault(int key, String defaultValue);

    String getSongLabelCategoryOrThrow(int key);

    boolean getIsStuckPoint();

    String getStuckPointJsonUrl();

    ByteString getStuckPointJsonUrlBytes();
}
