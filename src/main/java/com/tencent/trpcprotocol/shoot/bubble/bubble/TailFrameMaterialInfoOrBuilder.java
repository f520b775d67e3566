/*
 * Exposes tail-frame material data for reading: three optional MaterialURL messages, each with a
 * presence check, and id, content and icon strings.
 */
package com.tencent.trpcprotocol.shoot.bubble.bubble;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by TailFrameMaterialInfo and its builder.
 */
public interface TailFrameMaterialInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * All three MaterialURL fields have presence. When this is false, getVerticalUrl returns a
     * default MaterialURL rather than null.
     */
    boolean hasVerticalUrl();

    MaterialURL getVerticalUrl();

    MaterialURLOrBuilder getVerticalUrlOrBuilder();

    boolean hasHorizontalUrl();

    MaterialURL getHorizontalUrl();

    MaterialURLOrBuilder getHorizontalUrlOrBuilder();

    boolean hasMateurl();

    MaterialURL getMateurl();

    MaterialURLOrBuilder getMateurlOrBuilder();

    String getMaterialId();

    ByteString getMaterialIdBytes();

    String getContent();

    ByteString getContentBytes();

    String getIcon();

    ByteString getIconBytes();
}
