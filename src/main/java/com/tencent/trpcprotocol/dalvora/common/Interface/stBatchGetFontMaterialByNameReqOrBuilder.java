/*
 * Exposes the request's repeated FontInfo entries five ways: as a list, as a list of OrBuilder
 * views, as a count, and by zero-based index in either form.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import java.util.List;

/**
 * Read-only view shared by stBatchGetFontMaterialByNameReq and its builder.
 */
public interface stBatchGetFontMaterialByNameReqOrBuilder extends com.google.protobuf.MessageOrBuilder {

    List<FontInfo> getFontInfosList();

    List<? extends FontInfoOrBuilder> getFontInfosOrBuilderList();

    int getFontInfosCount();

    FontInfo getFontInfos(int index);

    FontInfoOrBuilder getFontInfosOrBuilder(int index);
}
