/*
 * Exposes a batch reply as a map from string key to BatchGetUserResult.
 */
package com.tencent.trpcprotocol.tvc.userBase.userBase;

/**
 * Read-only view shared by BatchGetUserRsp and its builder.
 */
public interface BatchGetUserRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    boolean containsResults(String key);

    java.util.Map<String, BatchGetUserResult> getResults();

    int getResultsCount();

    java.util.Map<String, BatchGetUserResult> getResultsMap();

    /**
     * Returns defaultValue for a key not in the map. getResultsOrThrow raises
     * IllegalArgumentException instead.
     */
    BatchGetUserResult getResultsOrDefault(String key, BatchGetUserResult defaultValue);

    BatchGetUserResult getResultsOrThrow(String key);
}
