/*
 * Declares the read-only view of a material record that both a protobuf message and its builder
 * expose, so callers can read fields without knowing which of the two they hold. Each string field
 * comes paired with a ByteString form. Each map field offers a presence check, a count, a map
 * view, a lookup with a default and a lookup that throws. Repeated fields offer a list, a count
 * and indexed access, and nested messages offer a has check plus message and builder-compatible
 * views.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;
import java.util.Map;

public interface stMetaMaterialOrBuilder extends MessageOrBuilder {
   /**
    * Checks for an int key before calling getMaterialPackageUrlsOrThrow, which fails on an absent
    * key instead of returning a fallback.
    */
   boolean containsMaterialPackageUrls(int key);

   /**
    * Deprecated twin of getMaterialPackageUrlsMap; both expose the same int-keyed map.
    */
   @Deprecated
   Map<Integer, stMaterialPackage> getMaterialPackageUrls();

   int getMaterialPackageUrlsCount();

   Map<Integer, stMaterialPackage> getMaterialPackageUrlsMap();

   /**
    * Returns defaultValue when the key is absent; for example, looking up key 3 in an empty map
    * yields the supplied default.
    */
   stMaterialPackage getMaterialPackageUrlsOrDefault(int key, stMaterialPackage defaultValue);

   /**
    * Under protobuf map rules this throws IllegalArgumentException when the key is missing, so
    * guard it with containsMaterialPackageUrls.
    */
   stMaterialPackage getMaterialPackageUrlsOrThrow(int key);

   /**
    * Values in this map are ints, so getRandomPackageUrlsOrDefault never returns null, and a
    * present entry equal to the default looks the same as a missing one unless this check is used.
    */
   boolean containsRandomPackageUrls(String key);

   String getId();

   String getName();

   /**
    * UTF-8 encoded form of getName, useful when the raw bytes are needed without decoding.
    */
   ByteString getNameBytes();

   @Deprecated
   Map<String, Integer> getRandomPackageUrls();

   int getRandomPackageUrlsCount();

   Map<String, Integer> getRandomPackageUrlsMap();

   int getRandomPackageUrlsOrDefault(String key, int defaultValue);

   int getRandomPackageUrlsOrThrow(String key);

   int getVersion();

   String getThumbUrl();

   ByteString getThumbUrlBytes();

   String getShortName();

   ByteString getShortNameBytes();

   String getType();

   ByteString getTypeBytes();

   long getCollectTime();

   String getDesc();

   ByteString getDescBytes();

   String getAuthorID();

   ByteString getAuthorIDBytes();

   int getIsCollected();

   @Deprecated
   Map<Integer, String> getPackageUrls();

   int getPackageUrlsCount();

   Map<Integer, String> getPackageUrlsMap();

   String getPackageUrlsOrDefault(int key, String defaultValue);

   String getPackageUrlsOrThrow(int key);

   int getMask();

   int getUseCount();

   ByteString getIdBytes();

   int getState();

   int getPriority();

   String getTitle();

   ByteString getTitleBytes();

   String getMoreMaterialLink();

   ByteString getMoreMaterialLinkBytes();

   String getPlatform();

   ByteString getPlatformBytes();

   String getPackageUrl();

   ByteString getPackageUrlBytes();

   String getBigThumbUrl();

   ByteString getBigThumbUrlBytes();

   String getBigRoundThumbUrl();

   ByteString getBigRoundThumbUrlBytes();

   String getRoundThumbUrl();

   ByteString getRoundThumbUrlBytes();

   String getCategory();

   ByteString getCategoryBytes();

   String getCompressedPackageUrl();

   ByteString getCompressedPackageUrlBytes();

   /**
    * Indexed accessors for this repeated field accept 0 up to getVecSubcategoryCount() minus 1.
    */
   List<String> getVecSubcategoryList();

   int getVecSubcategoryCount();

   String getVecSubcategory(int index);

   ByteString getVecSubcategoryBytes(int index);

   String getInspirationButtonText();

   ByteString getInspirationButtonTextBytes();

   String getInspirationButtonSchema();

   ByteString getInspirationButtonSchemaBytes();

   String getPackages();

   ByteString getPackagesBytes();

   int getMiniSptVersion();

   int getHideType();

   int getBubbleStartTime();

   int getBubbleEndTime();

   String getRgbcolor();

   ByteString getRgbcolorBytes();

   List<String> getMusicIDsList();

   int getMusicIDsCount();

   String getMusicIDs(int index);

   ByteString getMusicIDsBytes(int index);

   int getRichFlag();

   String getCardID();

   ByteString getCardIDBytes();

   int getStartTime();

   int getEndTime();

   /**
    * Use this to tell an unset nested message from one set to default values, since
    * getComposedInfo returns a default instance in both cases.
    */
   boolean hasComposedInfo();

   stMaterialComposedInfo getComposedInfo();

   /**
    * Lets a builder hand back its nested builder view without first building the nested message.
    */
   stMaterialComposedInfoOrBuilder getComposedInfoOrBuilder();

   boolean hasSdkInfo();

   stMetaMaterialSdkInfo getSdkInfo();

   stMetaMaterialSdkInfoOrBuilder getSdkInfoOrBuilder();

   List<stMetaDemoVideo> getDemoVideoListList();

   stMetaDemoVideo getDemoVideoList(int index);

   int getDemoVideoListCount();

   /**
    * Elements follow the same order and index range as getDemoVideoListList.
    */
   List<? extends stMetaDemoVideoOrBuilder> getDemoVideoListOrBuilderList();

   stMetaDemoVideoOrBuilder getDemoVideoListOrBuilder(int index);

   int getDeleted();

   String getReserveOrDefault(int key, String defaultValue);

   String getReserveOrThrow(int key);

   String getFeedlistTimeId();

   ByteString getFeedlistTimeIdBytes();

   String getFeedlistHotId();

   ByteString getFeedlistHotIdBytes();

   List<String> getRecommendTemplateTagsList();

   int getRecommendTemplateTagsCount();

   String getRecommendTemplateTags(int index);

   ByteString getRecommendTemplateTagsBytes(int index);

   List<String> getTopicIdsList();

   String getTopicIds(int index);

   ByteString getTopicIdsBytes(int index);

   int getTopicIdsCount();

   String getShootingTips();

   ByteString getShootingTipsBytes();

   boolean containsPackageUrls(int key);

   /**
    * The reserve map is int-keyed with String values and follows the same contains, default and
    * throwing lookup rules as the other maps.
    */
   boolean containsReserve(int key);

   @Deprecated
   Map<Integer, String> getReserve();

   Map<Integer, String> getReserveMap();

   int getReserveCount();

   /**
    * Same presence rule as the other nested messages: check this before treating getFollowInfo's
    * result as real data.
    */
   boolean hasFollowInfo();

   stFollowShotInfo_NS_KING_SOCIALIZE_META getFollowInfo();

   stFollowShotInfo_NS_KING_SOCIALIZE_METAOrBuilder getFollowInfoOrBuilder();

   String getRelationMaterialId();

   ByteString getRelationMaterialIdBytes();

   String getEffectId();

   ByteString getEffectIdBytes();

   String getCarID();

   ByteString getCarIDBytes();
}
