/*
 * Declares the read side of an upload-meta request: an optional KingPublic.stAuth, an optional
 * VideoUploadInfo, an int channel value, and file-name and network strings.
 */
package com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars;

import com.google.protobuf.ByteString;
import com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic;

/**
 * Read-only view shared by ApplyUploadMeta and its builder.
 */
public interface ApplyUploadMetaOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * When this is false, getAuthInfo returns the default stAuth instead of null.
     */
    boolean hasAuthInfo();

    KingPublic.stAuth getAuthInfo();

    KingPublic.stAuthOrBuilder getAuthInfoOrBuilder();

    String getQua();

    ByteString getQuaBytes();

    boolean hasVideoParam();

    VideoUploadInfo getVideoParam();

    VideoUploadInfoOrBuilder getVideoParamOrBuilder();

    /**
     * A proto3 int, so 0 when unset.
     */
    int getIChid();

    String getFileName();

    ByteString getFileNameBytes();

    String getNetType();

    ByteString getNetTypeBytes();

    String getNetCarrier();

    ByteString getNetCarrierBytes();
}
