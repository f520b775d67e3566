/*
 * Reads a font entry as a family string, a style string and an optional stMetaMaterial, with
 * hasMaterial telling whether a material is set; each string also comes as a ByteString.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial;

/**
 * Read-only view shared by the message and its builder.
 */
public interface FontMaterialInfoOrBuilder extends MessageOrBuilder {
    String getFontFamily();

    ByteString getFontFamilyBytes();

    String getFontStyle();

    ByteString getFontStyleBytes();

    boolean hasMaterial();

    stMetaMaterial getMaterial();
}
