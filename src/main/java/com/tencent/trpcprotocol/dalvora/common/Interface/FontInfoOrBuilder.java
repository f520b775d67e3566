/*
 * Read-only view shared by FontInfo and its Builder, exposing family and style as String or UTF-8
 * bytes.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface FontInfoOrBuilder extends MessageOrBuilder {
    String getFontFamily();

    ByteString getFontFamilyBytes();

    String getFontStyle();

    ByteString getFontStyleBytes();
}
