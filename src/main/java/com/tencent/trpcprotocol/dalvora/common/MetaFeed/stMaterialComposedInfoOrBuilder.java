/*
 * Declares the read side of a composed-material protobuf message, which both the built message and
 * its builder implement so callers can read either one. Data comes as two repeated string lists, a
 * repeated stSlotDetail list, a map from string to stBriefMetaMaterial, and plain string and int
 * scalars.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;
import java.util.List;
import java.util.Map;

/**
 * Read-only view shared by stMaterialComposedInfo and its builder.
 */
public interface stMaterialComposedInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

    boolean containsIncludeMaterialInfo(String key);

    String getAbilityList(int index);

    ByteString getAbilityListBytes(int index);

    int getAbilityListCount();

    ProtocolStringList getAbilityListList();

    String getIncludeMIDList(int index);

    ByteString getIncludeMIDListBytes(int index);

    int getIncludeMIDListCount();

    ProtocolStringList getIncludeMIDListList();

    Map<String, stBriefMetaMaterial> getIncludeMaterialInfo();

    int getIncludeMaterialInfoCount();

    Map<String, stBriefMetaMaterial> getIncludeMaterialInfoMap();

    stBriefMetaMaterial getIncludeMaterialInfoOrDefault(String key, stBriefMetaMaterial defaultValue);

    /**
     * Under protobuf map conventions this throws IllegalArgumentException for an absent key, while
     * getIncludeMaterialInfoOrDefault returns the supplied default instead, so check
     * containsIncludeMaterialInfo first if absence is expected.
     */
    stBriefMetaMaterial getIncludeMaterialInfoOrThrow(String key);

    String getSlotInfo();

    ByteString getSlotInfoBytes();

    stSlotDetail getSlotInfoList(int index);

    int getSlotInfoListCount();

    List<stSlotDetail> getSlotInfoListList();

    stSlotDetailOrBuilder getSlotInfoListOrBuilder(int index);

    List<? extends stSlotDetailOrBuilder> getSlotInfoListOrBuilderList();

    String getThumbResolution();

    ByteString getThumbResolutionBytes();

    /**
     * A proto3 scalar has no presence bit, so an unset duration and an explicit 0 both read back
     * as 0.
     */
    int getVideoDuration();
}
