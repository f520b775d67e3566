/*
 * Declares the read side of a share-info message: many string fields with UTF-8 byte forms, int
 * scalars, two optional nested messages, and two maps keyed by int whose values are stShareBody.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;
import java.util.Map;

/**
 * Read-only view shared by stShareInfo and its builder.
 */
public interface stShareInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * The map keys are int, so lookups use primitive keys, and a key absent from the map is
     * reported here as false.
     */
    boolean containsBodyMap(int key);

    boolean containsHaibaoBodyMap(int key);

    int getActivityType();

    String getBackgroundTitleColor();

    ByteString getBackgroundTitleColorBytes();

    String getBackgroundUrl();

    ByteString getBackgroundUrlBytes();

    Map<Integer, stShareBody> getBodyMap();

    int getBodyMapCount();

    Map<Integer, stShareBody> getBodyMapMap();

    /**
     * Returns defaultValue when the int key is absent. getBodyMapOrThrow throws
     * IllegalArgumentException in that case instead.
     */
    stShareBody getBodyMapOrDefault(int key, stShareBody defaultValue);

    stShareBody getBodyMapOrThrow(int key);

    String getFeedCoverUpdtime();

    ByteString getFeedCoverUpdtimeBytes();

    Map<Integer, stShareBody> getHaibaoBodyMap();

    int getHaibaoBodyMapCount();

    Map<Integer, stShareBody> getHaibaoBodyMapMap();

    /**
     * Behaves like the body-map lookup, but reads the second, separate int-keyed map.
     */
    stShareBody getHaibaoBodyMapOrDefault(int key, stShareBody defaultValue);

    stShareBody getHaibaoBodyMapOrThrow(int key);

    String getHaibaoDesc();

    ByteString getHaibaoDescBytes();

    String getHaibaoJumpUrl();

    ByteString getHaibaoJumpUrlBytes();

    String getJumpUrl();

    ByteString getJumpUrlBytes();

    String getShareIconTitle();

    ByteString getShareIconTitleBytes();

    String getShareIconUrl();

    ByteString getShareIconUrlBytes();

    int getShareNum();

    /**
     * When hasSqArkInfo is false, the default stSqArk instance comes back, not null.
     */
    stSqArk getSqArkInfo();

    stSqArkOrBuilder getSqArkInfoOrBuilder();

    stWxMiniProg getWxMiniProgram();

    stWxMiniProgOrBuilder getWxMiniProgramOrBuilder();

    boolean hasSqArkInfo();

    boolean hasWxMiniProgram();
}
