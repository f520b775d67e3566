/*
 * Gives read access to a material package: two URL strings plus an optional nested
 * stMetaMaterialSdkInfo, shared by the message and its builder.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by stMaterialPackage and its builder.
 */
public interface stMaterialPackageOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getPackageUrl();

    ByteString getPackageUrlBytes();

    /**
     * Only message fields carry presence. When this is false, getSdkInfo returns the default
     * instance rather than null.
     */
    boolean hasSdkInfo();

    stMetaMaterialSdkInfo getSdkInfo();

    stMetaMaterialSdkInfoOrBuilder getSdkInfoOrBuilder();

    String getCompressedPackageUrl();

    ByteString getCompressedPackageUrlBytes();
}
