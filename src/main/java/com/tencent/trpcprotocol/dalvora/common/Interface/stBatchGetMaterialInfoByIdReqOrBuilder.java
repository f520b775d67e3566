/*
 * Reads a batch lookup request: a list of material ID strings with count, index and byte forms,
 * the ints Env, MaterialType and Source, and a string-to-string ExtraInfo map.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.ByteString;
import java.util.Map;

/**
 * Read-only view shared by stBatchGetMaterialInfoByIdReq and its builder.
 */
public interface stBatchGetMaterialInfoByIdReqOrBuilder extends com.google.protobuf.MessageOrBuilder {

    com.google.protobuf.ProtocolStringList getMaterialIdsList();

    int getMaterialIdsCount();

    String getMaterialIds(int index);

    com.google.protobuf.ByteString getMaterialIdsBytes(int index);

    int getEnv();

    int getMaterialType();

    int getSource();

    int getExtraInfoCount();

    boolean containsExtraInfo(String key);

    Map<String, String> getExtraInfo();

    Map<String, String> getExtraInfoMap();

    /**
     * getExtraInfoOrDefault returns the caller's fallback for a missing key, while
     * getExtraInfoOrThrow has no fallback, so check containsExtraInfo first when a key may be
     * absent.
     */
    String getExtraInfoOrDefault(String key, String defaultValue);

    String getExtraInfoOrThrow(String key);
}
