package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by stVipMaterialConf and its builder.
 */
public interface stVipMaterialConfOrBuilder extends com.google.protobuf.MessageOrBuilder {

    int getNormalMaterialNum();

    String getVipMaterialLoc();

    ByteString getVipMaterialLocBytes();

    int getVipMaterialNum();
}
