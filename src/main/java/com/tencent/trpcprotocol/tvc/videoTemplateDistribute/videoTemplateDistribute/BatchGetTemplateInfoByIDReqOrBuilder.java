/*
 * Exposes a batch template lookup for reading: a repeated material id list, int audit and filter
 * values, and a map from string to string of extra info.
 */
package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by BatchGetTemplateInfoByIDReq and its builder.
 */
public interface BatchGetTemplateInfoByIDReqOrBuilder extends com.google.protobuf.MessageOrBuilder {

    com.google.protobuf.ProtocolStringList getMaterialIDListList();

    int getMaterialIDListCount();

    String getMaterialIDList(int index);

    com.google.protobuf.ByteString getMaterialIDListBytes(int index);

    int getIsAudit();

    int getExtraInfoCount();

    /**
     * False for any key not in the extra-info map.
     */
    boolean containsExtraInfo(String key);

    java.util.Map<String, String> getExtraInfo();

    java.util.Map<String, String> getExtraInfoMap();

    /**
     * Returns defaultValue for a missing key. The value type is String, so passing "" or null as
     * the default is up to the caller.
     */
    String getExtraInfoOrDefault(String key, String defaultValue);

    String getExtraInfoOrThrow(String key);

    int getTemplateFilter();
}
