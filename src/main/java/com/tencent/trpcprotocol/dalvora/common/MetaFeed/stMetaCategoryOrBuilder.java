/*
 * Declares the read side of a category message that nests further stMetaCategory entries, so
 * categories form a tree walked through getSubCategory and its list forms. Each node also holds
 * repeated materials and music entries, several optional nested messages, repeated string lists, a
 * string-to-int map and many int scalars. The message and its builder both implement it.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;
import java.util.List;
import java.util.Map;

/**
 * Read-only view shared by stMetaCategory and its builder.
 */
public interface stMetaCategoryOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getId();

    ByteString getIdBytes();

    String getName();

    ByteString getNameBytes();

    /**
     * Sub-categories are full stMetaCategory messages, so recursing through this list visits the
     * whole tree. An empty list marks a leaf.
     */
    List<stMetaCategory> getSubCategoryList();

    List<? extends stMetaCategoryOrBuilder> getSubCategoryOrBuilderList();

    int getSubCategoryCount();

    /**
     * Valid indexes run from 0 to getSubCategoryCount() minus 1. With 3 children, index 3 is out
     * of range.
     */
    stMetaCategory getSubCategory(int index);

    stMetaCategoryOrBuilder getSubCategoryOrBuilder(int index);

    List<stMetaMaterial> getMaterialsList();

    List<? extends stMetaMaterialOrBuilder> getMaterialsOrBuilderList();

    int getMaterialsCount();

    stMetaMaterial getMaterials(int index);

    stMetaMaterialOrBuilder getMaterialsOrBuilder(int index);

    int getMask();

    int getRichFlag();

    int getVersion();

    int getTimestamp();

    int getRgbColor();

    String getThumbUrlAnd();

    ByteString getThumbUrlAndBytes();

    String getThumbUrlIos();

    ByteString getThumbUrlIosBytes();

    List<stMusicFullInfo> getMusicInfosList();

    List<? extends stMusicFullInfoOrBuilder> getMusicInfosOrBuilderList();

    int getMusicInfosCount();

    stMusicFullInfo getMusicInfos(int index);

    stMusicFullInfoOrBuilder getMusicInfosOrBuilder(int index);

    int getBigicon();

    /**
     * Tells whether the optional recommended material was set. getRecommendMaterial returns a
     * default instance when it was not, so test this first to tell the two cases apart.
     */
    boolean hasRecommendMaterial();

    stMetaMaterial getRecommendMaterial();

    stMetaMaterialOrBuilder getRecommendMaterialOrBuilder();

    String getRecommendSubCategoryId();

    ByteString getRecommendSubCategoryIdBytes();

    boolean hasRcmdMaterialInfo();

    stRcmdMaterialInfo getRcmdMaterialInfo();

    stRcmdMaterialInfoOrBuilder getRcmdMaterialInfoOrBuilder();

    int getHasBgm();

    boolean hasVipMaterialConf();

    stVipMaterialConf getVipMaterialConf();

    stVipMaterialConfOrBuilder getVipMaterialConfOrBuilder();

    String getVideoStoryType();

    ByteString getVideoStoryTypeBytes();

    ProtocolStringList getBgmListList();

    int getBgmListCount();

    String getBgmList(int index);

    ByteString getBgmListBytes(int index);

    /**
     * This scalar is stored separately from the repeated materials. Nothing here derives it from
     * getMaterialsCount, so the two values can differ.
     */
    int getMaterialCount();

    int getHideType();

    /**
     * Exposes the ids as a protobuf string list. Each entry also has a byte form through
     * getMaterialIdsBytes.
     */
    ProtocolStringList getMaterialIdsList();

    int getMaterialIdsCount();

    String getMaterialIds(int index);

    ByteString getMaterialIdsBytes(int index);

    String getHash();

    ByteString getHashBytes();

    int getShowTag();

    int getRandomStart();

    int getRecommendable();

    int getMaterialRecommendPositionCount();

    boolean containsMaterialRecommendPosition(String key);

    Map<String, Integer> getMaterialRecommendPosition();

    Map<String, Integer> getMaterialRecommendPositionMap();

    /**
     * Map values are boxed Integer in the map views but come back unboxed here. For a key that is
     * not present, the given defaultValue is returned, for example 0 or -1.
     */
    int getMaterialRecommendPositionOrDefault(String key, int defaultValue);

    /**
     * Under protobuf map conventions this throws IllegalArgumentException when the key is missing,
     * where the OrDefault form would return the default.
     */
    int getMaterialRecommendPositionOrThrow(String key);

    ProtocolStringList getCardIDsList();

    int getCardIDsCount();

    String getCardIDs(int index);

    ByteString getCardIDsBytes(int index);

    String getExtraThumbURL();

    ByteString getExtraThumbURLBytes();
}
