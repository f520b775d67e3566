/*
 * Gives read access to a category-tree response that holds an ordered repeated list of
 * MusicMetaCategory.
 */
package com.tencent.trpcprotocol.shoot.musicBase.musicBase;

import java.util.List;

/**
 * Read-only view shared by GetCategoryTreeRsp and its builder.
 */
public interface GetCategoryTreeRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    List<MusicMetaCategory> getCategoriesList();

    List<? extends MusicMetaCategoryOrBuilder> getCategoriesOrBuilderList();

    int getCategoriesCount();

    /**
     * Index must be in 0 to getCategoriesCount() minus 1.
     */
    MusicMetaCategory getCategories(int index);

    MusicMetaCategoryOrBuilder getCategoriesOrBuilder(int index);
}
