/*
 * Exposes banner settings for reading: id, name, schema and thumbnail strings with byte forms,
 * plus an int show position.
 */
package com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by BannerConfig and its builder.
 */
public interface BannerConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getBannerID();

    ByteString getBannerIDBytes();

    String getBannerName();

    ByteString getBannerNameBytes();

    int getShowPosition();

    String getSchema();

    ByteString getSchemaBytes();

    String getThumbUrl();

    ByteString getThumbUrlBytes();
}
