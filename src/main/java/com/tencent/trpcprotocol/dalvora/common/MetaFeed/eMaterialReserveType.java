/*
 * Maps the integer numbers of a MetaFeedProto enum to Java constants and back. The numbers run 0
 * through 36, and UNRECOGNIZED, which has no number of its own, covers anything else. forNumber is
 * the one number-to-constant lookup: the deprecated valueOf(int) and the protobuf runtime's
 * internalValueMap both delegate to it, so all three return null for numbers outside 0..36. The
 * descriptor methods reach the reflective description through MetaFeedProto by list position, and
 * valueOf(EnumValueDescriptor) turns a descriptor back into a constant through the cached VALUES
 * array. Declaration order matters here, because ordinal() and the descriptor index are both used
 * as positions into those same lists.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import app.metafeed.proto.MetaFeedProto;

/**
 * Implementing ProtocolMessageEnum lets the protobuf runtime read each constant's number and its
 * reflective descriptor. The int passed to each constant's constructor is its wire number, while
 * its declaration position is what the descriptor lookups use.
 */
public enum eMaterialReserveType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>eMaterialReserveType_UnUseDef = 0;</code>
   */
  eMaterialReserveType_UnUseDef(0),
  /**
   * <code>eMaterialReserveType_eMaterialReserveShowPlace = 1;</code>
   */
  eMaterialReserveType_eMaterialReserveShowPlace(1),
  /**
   * <code>eMaterialReserveType_eMaterialReservevideoPreview = 2;</code>
   */
  eMaterialReserveType_eMaterialReservevideoPreview(2),
  /**
   * <code>eMaterialReserveType_eMaterialReservevPersonListType = 3;</code>
   */
  eMaterialReserveType_eMaterialReservevPersonListType(3),
  /**
   * <code>eMaterialReserveType_eMaterilalReserveGenpaiTips = 4;</code>
   */
  eMaterialReserveType_eMaterilalReserveGenpaiTips(4),
  /**
   * <code>eMaterialReserveType_eMaterilalReserveGenpaiMask = 5;</code>
   */
  eMaterialReserveType_eMaterilalReserveGenpaiMask(5),
  /**
   * <code>eMaterialReserveType_eMaterialReserveGenpaiStartTime = 6;</code>
   */
  eMaterialReserveType_eMaterialReserveGenpaiStartTime(6),
  /**
   * <code>eMaterialReserveType_eMaterialReserveGenpaiEndTime = 7;</code>
   */
  eMaterialReserveType_eMaterialReserveGenpaiEndTime(7),
  /**
   * <code>eMaterialReserveType_eMaterialReserveAppleReviewShield = 8;</code>
   */
  eMaterialReserveType_eMaterialReserveAppleReviewShield(8),
  /**
   * <code>eMaterialReserveType_eMaterialReserveAclGroupList = 9;</code>
   */
  eMaterialReserveType_eMaterialReserveAclGroupList(9),
  /**
   * <code>eMaterialReserveType_eMaterialReserveIsVip = 10;</code>
   */
  eMaterialReserveType_eMaterialReserveIsVip(10),
  /**
   * <code>eMaterialReserveType_eMaterialReserveHasEnding = 11;</code>
   */
  eMaterialReserveType_eMaterialReserveHasEnding(11),
  /**
   * <code>eMaterialReserveType_eMaterialReserveHasWaterMark = 12;</code>
   */
  eMaterialReserveType_eMaterialReserveHasWaterMark(12),
  /**
   * <code>eMaterialReserveType_eMaterialReserveWangzheBgm = 13;</code>
   */
  eMaterialReserveType_eMaterialReserveWangzheBgm(13),
  /**
   * <code>eMaterialReserveType_eMaterialReserveJumpPoly = 14;</code>
   */
  eMaterialReserveType_eMaterialReserveJumpPoly(14),
  /**
   * <code>eMaterialReserveType_eMaterialReserveH5ActTitle = 15;</code>
   */
  eMaterialReserveType_eMaterialReserveH5ActTitle(15),
  /**
   * <code>eMaterialReserveType_eMaterialReserveH5Actschema = 16;</code>
   */
  eMaterialReserveType_eMaterialReserveH5Actschema(16),
  /**
   * <code>eMaterialReserveType_eMaterialOperationCornerMarker = 17;</code>
   */
  eMaterialReserveType_eMaterialOperationCornerMarker(17),
  /**
   * <code>eMaterialReserveType_eMaterialMakeType = 18;</code>
   */
  eMaterialReserveType_eMaterialMakeType(18),
  /**
   * <code>eMaterialReserveType_eMaterialReserveOperationStartTime = 19;</code>
   */
  eMaterialReserveType_eMaterialReserveOperationStartTime(19),
  /**
   * <code>eMaterialReserveType_eMaterialReserveOperationEndTime = 20;</code>
   */
  eMaterialReserveType_eMaterialReserveOperationEndTime(20),
  /**
   * <code>eMaterialReserveType_eMaterialReserveExtra = 21;</code>
   */
  eMaterialReserveType_eMaterialReserveExtra(21),
  /**
   * <code>eMaterialReserveType_eMaterialReserveAndroidRule = 22;</code>
   */
  eMaterialReserveType_eMaterialReserveAndroidRule(22),
  /**
   * <code>eMaterialReserveType_eMaterialReserveIOSRule = 23;</code>
   */
  eMaterialReserveType_eMaterialReserveIOSRule(23),
  /**
   * <code>eMaterialReserveType_eMaterialReservePublishVersion = 24;</code>
   */
  eMaterialReserveType_eMaterialReservePublishVersion(24),
  /**
   * <code>eMaterialReserveType_eMaterialReserveSource = 25;</code>
   */
  eMaterialReserveType_eMaterialReserveSource(25),
  /**
   * <code>eMaterialReserveType_eMaterialReserveFromShanMeng = 26;</code>
   */
  eMaterialReserveType_eMaterialReserveFromShanMeng(26),
  /**
   * <code>eMaterialReserveType_eMaterialReserveRedPacketSkinId = 27;</code>
   */
  eMaterialReserveType_eMaterialReserveRedPacketSkinId(27),
  /**
   * <code>eMaterialReserveType_eMaterialReserveRedPacketGreetings = 28;</code>
   */
  eMaterialReserveType_eMaterialReserveRedPacketGreetings(28),
  /**
   * <pre>
   *音乐贴纸
   * </pre>
   *
   * <code>eMaterialReserveType_eMaterialReserveMusicSticker = 29;</code>
   */
  eMaterialReserveType_eMaterialReserveMusicSticker(29),
  /**
   * <pre>
   *片尾帧
   * </pre>
   *
   * <code>eMaterialReserveType_eMaterialReserveTailFrame = 30;</code>
   */
  eMaterialReserveType_eMaterialReserveTailFrame(30),
  /**
   * <pre>
   *素材本体名称
   * </pre>
   *
   * <code>eMaterialReserveType_eMaterialReserveMaterialName = 31;</code>
   */
  eMaterialReserveType_eMaterialReserveMaterialName(31),
  /**
   * <code>eMaterialReserveType_eMaterialReservevideoPreviewVid = 32;</code>
   */
  eMaterialReserveType_eMaterialReservevideoPreviewVid(32),
  /**
   * <code>eMaterialReserveType_eMaterialReserveMaterialSDKInfo = 33;</code>
   */
  eMaterialReserveType_eMaterialReserveMaterialSDKInfo(33),
  /**
   * <pre>
   *是否引导
   * </pre>
   *
   * <code>eMaterialReserveType_eMaterialReserveGuideType = 34;</code>
   */
  eMaterialReserveType_eMaterialReserveGuideType(34),
  /**
   * <code>eMaterialReserveType_eMaterialReserveTemplateUserType = 35;</code>
   */
  eMaterialReserveType_eMaterialReserveTemplateUserType(35),
  /**
   * <code>eMaterialReserveType_eMaterialReserveSmallThumbURL = 36;</code>
   */
  eMaterialReserveType_eMaterialReserveSmallThumbURL(36),
  /**
   * UNRECOGNIZED holds -1 only as a marker. getNumber refuses to return it, forNumber never maps
   * any number to it, and only valueOf(EnumValueDescriptor) returns it, for a descriptor whose
   * index is -1. It is declared last so that the ordinals of the 37 numbered constants, 0 through
   * 36, equal their numbers.
   */
  UNRECOGNIZED(-1),
  /**
   * The semicolon ends the constant list. The int _VALUE fields that follow repeat each number as
   * a compile-time constant, so the numbers can serve as switch case labels on raw ints without
   * going through forNumber.
   */
  ;

  /**
   * <code>eMaterialReserveType_UnUseDef = 0;</code>
   */
  public static final int eMaterialReserveType_UnUseDef_VALUE = 0;
  /**
   * <code>eMaterialReserveType_eMaterialReserveShowPlace = 1;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveShowPlace_VALUE = 1;
  /**
   * <code>eMaterialReserveType_eMaterialReservevideoPreview = 2;</code>
   */
  public static final int eMaterialReserveType_eMaterialReservevideoPreview_VALUE = 2;
  /**
   * <code>eMaterialReserveType_eMaterialReservevPersonListType = 3;</code>
   */
  public static final int eMaterialReserveType_eMaterialReservevPersonListType_VALUE = 3;
  /**
   * <code>eMaterialReserveType_eMaterilalReserveGenpaiTips = 4;</code>
   */
  public static final int eMaterialReserveType_eMaterilalReserveGenpaiTips_VALUE = 4;
  /**
   * <code>eMaterialReserveType_eMaterilalReserveGenpaiMask = 5;</code>
   */
  public static final int eMaterialReserveType_eMaterilalReserveGenpaiMask_VALUE = 5;
  /**
   * <code>eMaterialReserveType_eMaterialReserveGenpaiStartTime = 6;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveGenpaiStartTime_VALUE = 6;
  /**
   * <code>eMaterialReserveType_eMaterialReserveGenpaiEndTime = 7;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveGenpaiEndTime_VALUE = 7;
  /**
   * <code>eMaterialReserveType_eMaterialReserveAppleReviewShield = 8;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveAppleReviewShield_VALUE = 8;
  /**
   * <code>eMaterialReserveType_eMaterialReserveAclGroupList = 9;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveAclGroupList_VALUE = 9;
  /**
   * <code>eMaterialReserveType_eMaterialReserveIsVip = 10;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveIsVip_VALUE = 10;
  /**
   * <code>eMaterialReserveType_eMaterialReserveHasEnding = 11;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveHasEnding_VALUE = 11;
  /**
   * <code>eMaterialReserveType_eMaterialReserveHasWaterMark = 12;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveHasWaterMark_VALUE = 12;
  /**
   * <code>eMaterialReserveType_eMaterialReserveWangzheBgm = 13;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveWangzheBgm_VALUE = 13;
  /**
   * <code>eMaterialReserveType_eMaterialReserveJumpPoly = 14;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveJumpPoly_VALUE = 14;
  /**
   * <code>eMaterialReserveType_eMaterialReserveH5ActTitle = 15;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveH5ActTitle_VALUE = 15;
  /**
   * <code>eMaterialReserveType_eMaterialReserveH5Actschema = 16;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveH5Actschema_VALUE = 16;
  /**
   * <code>eMaterialReserveType_eMaterialOperationCornerMarker = 17;</code>
   */
  public static final int eMaterialReserveType_eMaterialOperationCornerMarker_VALUE = 17;
  /**
   * <code>eMaterialReserveType_eMaterialMakeType = 18;</code>
   */
  public static final int eMaterialReserveType_eMaterialMakeType_VALUE = 18;
  /**
   * <code>eMaterialReserveType_eMaterialReserveOperationStartTime = 19;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveOperationStartTime_VALUE = 19;
  /**
   * <code>eMaterialReserveType_eMaterialReserveOperationEndTime = 20;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveOperationEndTime_VALUE = 20;
  /**
   * <code>eMaterialReserveType_eMaterialReserveExtra = 21;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveExtra_VALUE = 21;
  /**
   * <code>eMaterialReserveType_eMaterialReserveAndroidRule = 22;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveAndroidRule_VALUE = 22;
  /**
   * <code>eMaterialReserveType_eMaterialReserveIOSRule = 23;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveIOSRule_VALUE = 23;
  /**
   * <code>eMaterialReserveType_eMaterialReservePublishVersion = 24;</code>
   */
  public static final int eMaterialReserveType_eMaterialReservePublishVersion_VALUE = 24;
  /**
   * <code>eMaterialReserveType_eMaterialReserveSource = 25;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveSource_VALUE = 25;
  /**
   * <code>eMaterialReserveType_eMaterialReserveFromShanMeng = 26;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveFromShanMeng_VALUE = 26;
  /**
   * <code>eMaterialReserveType_eMaterialReserveRedPacketSkinId = 27;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveRedPacketSkinId_VALUE = 27;
  /**
   * <code>eMaterialReserveType_eMaterialReserveRedPacketGreetings = 28;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveRedPacketGreetings_VALUE = 28;
  /**
   * <pre>
   *音乐贴纸
   * </pre>
   *
   * <code>eMaterialReserveType_eMaterialReserveMusicSticker = 29;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveMusicSticker_VALUE = 29;
  /**
   * <pre>
   *片尾帧
   * </pre>
   *
   * <code>eMaterialReserveType_eMaterialReserveTailFrame = 30;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveTailFrame_VALUE = 30;
  /**
   * <pre>
   *素材本体名称
   * </pre>
   *
   * <code>eMaterialReserveType_eMaterialReserveMaterialName = 31;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveMaterialName_VALUE = 31;
  /**
   * <code>eMaterialReserveType_eMaterialReservevideoPreviewVid = 32;</code>
   */
  public static final int eMaterialReserveType_eMaterialReservevideoPreviewVid_VALUE = 32;
  /**
   * <code>eMaterialReserveType_eMaterialReserveMaterialSDKInfo = 33;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveMaterialSDKInfo_VALUE = 33;
  /**
   * <pre>
   *是否引导
   * </pre>
   *
   * <code>eMaterialReserveType_eMaterialReserveGuideType = 34;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveGuideType_VALUE = 34;
  /**
   * <code>eMaterialReserveType_eMaterialReserveTemplateUserType = 35;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveTemplateUserType_VALUE = 35;
  /**
   * <code>eMaterialReserveType_eMaterialReserveSmallThumbURL = 36;</code>
   */
  public static final int eMaterialReserveType_eMaterialReserveSmallThumbURL_VALUE = 36;


  /**
   * Returns the wire number given to the constant's constructor, for example 36 for
   * eMaterialReserveType_eMaterialReserveSmallThumbURL.
   */
  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED is rejected instead of returning its stored -1, so -1 is never reported as a
    // valid number of this enum. Code holding a value that may be UNRECOGNIZED has to test for it
    // before calling.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static eMaterialReserveType valueOf(int value) {
    // Kept only as an alias: it yields exactly what forNumber yields, null for unknown numbers
    // included.
    return forNumber(value);
  }

  /**
   * Turns a wire number into its constant with a switch over the 37 known numbers; no number ever
   * maps to UNRECOGNIZED.
   */
  public static eMaterialReserveType forNumber(int value) {
    switch (value) {
      // Number 0 is the value a proto3 enum field has when it is not set, so an absent field reads
      // back as eMaterialReserveType_UnUseDef rather than as null.
      case 0: return eMaterialReserveType_UnUseDef;
      case 1: return eMaterialReserveType_eMaterialReserveShowPlace;
      case 2: return eMaterialReserveType_eMaterialReservevideoPreview;
      case 3: return eMaterialReserveType_eMaterialReservevPersonListType;
      case 4: return eMaterialReserveType_eMaterilalReserveGenpaiTips;
      case 5: return eMaterialReserveType_eMaterilalReserveGenpaiMask;
      case 6: return eMaterialReserveType_eMaterialReserveGenpaiStartTime;
      case 7: return eMaterialReserveType_eMaterialReserveGenpaiEndTime;
      case 8: return eMaterialReserveType_eMaterialReserveAppleReviewShield;
      case 9: return eMaterialReserveType_eMaterialReserveAclGroupList;
      case 10: return eMaterialReserveType_eMaterialReserveIsVip;
      case 11: return eMaterialReserveType_eMaterialReserveHasEnding;
      case 12: return eMaterialReserveType_eMaterialReserveHasWaterMark;
      case 13: return eMaterialReserveType_eMaterialReserveWangzheBgm;
      case 14: return eMaterialReserveType_eMaterialReserveJumpPoly;
      case 15: return eMaterialReserveType_eMaterialReserveH5ActTitle;
      case 16: return eMaterialReserveType_eMaterialReserveH5Actschema;
      case 17: return eMaterialReserveType_eMaterialOperationCornerMarker;
      case 18: return eMaterialReserveType_eMaterialMakeType;
      case 19: return eMaterialReserveType_eMaterialReserveOperationStartTime;
      case 20: return eMaterialReserveType_eMaterialReserveOperationEndTime;
      case 21: return eMaterialReserveType_eMaterialReserveExtra;
      case 22: return eMaterialReserveType_eMaterialReserveAndroidRule;
      case 23: return eMaterialReserveType_eMaterialReserveIOSRule;
      case 24: return eMaterialReserveType_eMaterialReservePublishVersion;
      case 25: return eMaterialReserveType_eMaterialReserveSource;
      case 26: return eMaterialReserveType_eMaterialReserveFromShanMeng;
      case 27: return eMaterialReserveType_eMaterialReserveRedPacketSkinId;
      case 28: return eMaterialReserveType_eMaterialReserveRedPacketGreetings;
      case 29: return eMaterialReserveType_eMaterialReserveMusicSticker;
      case 30: return eMaterialReserveType_eMaterialReserveTailFrame;
      case 31: return eMaterialReserveType_eMaterialReserveMaterialName;
      case 32: return eMaterialReserveType_eMaterialReservevideoPreviewVid;
      case 33: return eMaterialReserveType_eMaterialReserveMaterialSDKInfo;
      case 34: return eMaterialReserveType_eMaterialReserveGuideType;
      case 35: return eMaterialReserveType_eMaterialReserveTemplateUserType;
      case 36: return eMaterialReserveType_eMaterialReserveSmallThumbURL;
      // Any other int, for example 37 or -1, yields null, so every caller must check the result
      // for null before using it.
      default: return null;
    }
  }

  /**
   * Hands the protobuf runtime the shared lookup object it uses to turn a number into a constant
   * of this type.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<eMaterialReserveType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * A single stateless instance. findValueByNumber adds no logic of its own, so its answers, nulls
   * included, are exactly those of forNumber.
   */
  public static final com.google.protobuf.Internal.EnumLiteMap<
      eMaterialReserveType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<eMaterialReserveType>() {
          @java.lang.Override
          public eMaterialReserveType findValueByNumber(int number) {
            return eMaterialReserveType.forNumber(number);
          }
        };

  /**
   * Finds this constant's reflective descriptor by ordinal. This relies on the numbered constants
   * being declared in the same order as the values in the schema's descriptor, so reordering the
   * constants here would make each one report another value's descriptor.
   */
  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return getDescriptor().getValues().get(ordinal());
  }
  /**
   * Instance form of getDescriptor: every constant returns the same enum descriptor, not a
   * per-value one.
   */
  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Position 65 in the top-level enum list of the MetaFeedProto file descriptor selects this
    // enum. Adding or reordering top-level enums ahead of it in that schema changes which type
    // this resolves to unless the index moves with it.
    return MetaFeedProto.getDescriptor().getEnumTypes().get(65);
  }

  /**
   * Cached once at class initialization because values() builds a new array on every call;
   * valueOf(EnumValueDescriptor) indexes into it by descriptor position.
   */
  public static final eMaterialReserveType[] VALUES = values();

  public static eMaterialReserveType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Identity comparison: a value descriptor from any other enum type is rejected, even when its
    // index would fit inside VALUES.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // A descriptor index of -1 is answered with UNRECOGNIZED instead of being used as an array
    // index.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // Here the index and the number coincide because the numbers run 0 through 36 without gaps.
    // For example, a descriptor at index 9 yields
    // eMaterialReserveType_eMaterialReserveAclGroupList, whose number is also 9.
    return VALUES[desc.getIndex()];
  }

  /**
   * Wire number fixed per constant by the constructor. Reading it directly skips getNumber's check
   * and gives -1 for UNRECOGNIZED.
   */
  public final int value;

  /**
   * Enum constructors are implicitly private; this one only stores the number each constant
   * declares.
   */
  private eMaterialReserveType(int value) {
    this.value = value;
  }
}
