/*
 * Declares the read side of a batch template reply that holds two separate maps from string to
 * CardInfo, with each key looked up in its own map.
 */
package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

import java.util.Map;

/**
 * Read-only view shared by BatchGetTemplateInfoByIDRsp and its builder.
 */
public interface BatchGetTemplateInfoByIDRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * Counts entries only in the first map. Entries in the unuseable map are counted by
     * getUnuseableTemplateInfosCount.
     */
    int getTemplateInfosCount();

    boolean containsTemplateInfos(java.lang.String key);

    java.util.Map<java.lang.String, CardInfo> getTemplateInfos();

    java.util.Map<java.lang.String, CardInfo> getTemplateInfosMap();

    CardInfo getTemplateInfosOrDefault(java.lang.String key, CardInfo defaultValue);

    /**
     * Throws IllegalArgumentException for a key missing from this map, even if that key is present
     * in the unuseable map.
     */
    CardInfo getTemplateInfosOrThrow(java.lang.String key);

    int getUnuseableTemplateInfosCount();

    boolean containsUnuseableTemplateInfos(java.lang.String key);

    java.util.Map<java.lang.String, CardInfo> getUnuseableTemplateInfos();

    java.util.Map<java.lang.String, CardInfo> getUnuseableTemplateInfosMap();

    CardInfo getUnuseableTemplateInfosOrDefault(java.lang.String key, CardInfo defaultValue);

    CardInfo getUnuseableTemplateInfosOrThrow(java.lang.String key);
}
