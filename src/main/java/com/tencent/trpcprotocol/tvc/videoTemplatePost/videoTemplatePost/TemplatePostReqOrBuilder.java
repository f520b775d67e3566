/*
 * Read-only accessors shared by the template post request message and its builder, so callers can
 * read the request without caring whether it can still change. The request holds video metadata, a
 * string-to-string extra-info map, a post type, three string lists and a list of slot details.
 * Each string field comes in two forms: a String getter, and a ByteString getter that returns its
 * UTF-8 bytes. Each repeated field has a list getter, a count and indexed access.
 */
package com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetailOrBuilder;

import java.util.List;
import java.util.Map;

public interface TemplatePostReqOrBuilder extends
        MessageOrBuilder {

    String getVideoID();

    ByteString getVideoIDBytes();

    String getTitle();

    ByteString getTitleBytes();

    String getDesc();

    ByteString getDescBytes();

    String getThumbURL();

    ByteString getThumbURLBytes();

    String getThumbResolution();

    ByteString getThumbResolutionBytes();

    int getDuration();

    int getExtraInfoCount();

    /**
     * Tests whether the key is present in the extra-info map; a key mapped to an empty string
     * still counts as present.
     */
    boolean containsExtraInfo(
            String key);

    /**
     * Use {@link #getExtraInfoMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtraInfo();

    Map<String, String>
    getExtraInfoMap();

    /**
     * Returns defaultValue only when the key is absent.
     */
    String getExtraInfoOrDefault(
            String key,
            String defaultValue);

    /**
     * Under the protobuf contract this throws IllegalArgumentException when the key is absent.
     */
    String getExtraInfoOrThrow(
            String key);

    /**
     * Raw wire number of the post type, kept as read even when no TemplatePostType constant has
     * that number.
     */
    int getPostTypeValue();

    TemplatePostType getPostType();

    List<String>
    getNeedAbilitiesList();

    int getNeedAbilitiesCount();

    /**
     * Index must be in the range 0 to getNeedAbilitiesCount() minus one.
     */
    String getNeedAbilities(int index);

    ByteString
    getNeedAbilitiesBytes(int index);

    String getPackageURL();

    ByteString
    getPackageURLBytes();

    List<String>
    getIncludeMIDsList();

    int getIncludeMIDsCount();

    String getIncludeMIDs(int index);

    ByteString
    getIncludeMIDsBytes(int index);

    List<String>
    getIncludeMusicIDsList();

    int getIncludeMusicIDsCount();

    String getIncludeMusicIDs(int index);

    ByteString
    getIncludeMusicIDsBytes(int index);

    List<stSlotDetail>
    getSlotInfoList();

    stSlotDetail getSlotInfo(int index);

    int getSlotInfoCount();

    List<? extends stSlotDetailOrBuilder>
    getSlotInfoOrBuilderList();

    stSlotDetailOrBuilder getSlotInfoOrBuilder(
            int index);
}
