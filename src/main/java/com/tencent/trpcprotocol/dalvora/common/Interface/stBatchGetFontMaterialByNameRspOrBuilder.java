/*
 * Reads the response's repeated FontMaterialInfo entries in the same shape as the request's
 * FontInfo list; index lookups hold only from 0 up to getFontMaterialsCount() minus one.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import java.util.List;

/**
 * Read-only view shared by stBatchGetFontMaterialByNameRsp and its builder.
 */
public interface stBatchGetFontMaterialByNameRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    int getFontMaterialsCount();

    FontMaterialInfo getFontMaterials(int index);

    FontMaterialInfoOrBuilder getFontMaterialsOrBuilder(int index);

    List<FontMaterialInfo> getFontMaterialsList();

    List<? extends FontMaterialInfoOrBuilder> getFontMaterialsOrBuilderList();
}
