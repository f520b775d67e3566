/*
 * Maps each switch mask name to a small mask value and to its position among the descriptor's
 * values in PersonBaseProto. There are only three distinct constants, for the values 0, 1 and 3.
 * Every other name is a static alias that refers to the WaterMarkMask or OpenRcvPushDingFeedMask
 * instance, so an alias is the same object as its target. Because aliases share an instance, each
 * constant carries an explicit index that locates its own descriptor value. VALUES covers all 21
 * descriptor positions, so valueOf(EnumValueDescriptor) maps any of them, alias or not, to the
 * shared instance.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.user.personbase.PersonBaseProto;

/**
 * 开关位掩码
 */
public enum SwitchTypeMask
    implements ProtocolMessageEnum {
  /**
   * <code>InvalidMask = 0;</code>
   */
  InvalidMask(0, 0),
  /**
   * <code>WaterMarkMask = 1;</code>
   */
  WaterMarkMask(1, 1),
  /**
   * <code>OpenRcvPushDingFeedMask = 3;</code>
   */
  OpenRcvPushDingFeedMask(7, 3),
  /**
   * Stands for an unknown number; both its index and its value are -1.
   */
  UNRECOGNIZED(-1, -1),
  ;

  // Aliases: these names share their number with one of the constants above.
  /**
   * <code>OpenDingFeedListMask = 1;</code>
   */
  public static final SwitchTypeMask OpenDingFeedListMask = WaterMarkMask;
  /**
   * <code>OpenRichDingFeedListMask = 1;</code>
   */
  public static final SwitchTypeMask OpenRichDingFeedListMask = OpenDingFeedListMask;
  /**
   * <code>OpenRecommMeToFriendsMask = 1;</code>
   */
  public static final SwitchTypeMask OpenRecommMeToFriendsMask = OpenRichDingFeedListMask;
  /**
   * <code>OpenRecommFriendsToMeMask = 1;</code>
   */
  public static final SwitchTypeMask OpenRecommFriendsToMeMask = OpenRecommMeToFriendsMask;
  /**
   * <code>OpenRcvPushStrangerSixinMask = 1;</code>
   */
  public static final SwitchTypeMask OpenRcvPushStrangerSixinMask = OpenRecommFriendsToMeMask;
  /**
   * <code>OpenRcvPushDingCommentMask = 3;</code>
   */
  public static final SwitchTypeMask OpenRcvPushDingCommentMask = OpenRcvPushDingFeedMask;
  /**
   * <code>OpenRcvPushCommentMask = 3;</code>
   */
  public static final SwitchTypeMask OpenRcvPushCommentMask = OpenRcvPushDingCommentMask;
  /**
   * <code>OpenRcvPushAiteMask = 3;</code>
   */
  public static final SwitchTypeMask OpenRcvPushAiteMask = OpenRcvPushCommentMask;
  /**
   * <code>OpenRcvPushFansSixinMask = 1;</code>
   */
  public static final SwitchTypeMask OpenRcvPushFansSixinMask = OpenRcvPushStrangerSixinMask;
  /**
   * <code>OpenRcvPushFollowMeMask = 1;</code>
   */
  public static final SwitchTypeMask OpenRcvPushFollowMeMask = OpenRcvPushFansSixinMask;
  /**
   * <code>OpenRcvPushMyInterestNewFeedMask = 1;</code>
   */
  public static final SwitchTypeMask OpenRcvPushMyInterestNewFeedMask = OpenRcvPushFollowMeMask;
  /**
   * <code>OpenRcvPushFriendsJoinMask = 1;</code>
   */
  public static final SwitchTypeMask OpenRcvPushFriendsJoinMask = OpenRcvPushMyInterestNewFeedMask;
  /**
   * <code>OpenRcvPushRecommFeedsMask = 1;</code>
   */
  public static final SwitchTypeMask OpenRcvPushRecommFeedsMask = OpenRcvPushFriendsJoinMask;
  /**
   * <code>OpenShowMyPraisedInfoMask = 1;</code>
   */
  public static final SwitchTypeMask OpenShowMyPraisedInfoMask = OpenRcvPushRecommFeedsMask;
  /**
   * <code>OpenPersonalRecommendMask = 1;</code>
   */
  public static final SwitchTypeMask OpenPersonalRecommendMask = OpenShowMyPraisedInfoMask;
  /**
   * <code>CloseCanBindTxVideoUIDMask = 1;</code>
   */
  public static final SwitchTypeMask CloseCanBindTxVideoUIDMask = OpenPersonalRecommendMask;
  /**
   * <code>CloseShowContactMask = 1;</code>
   */
  public static final SwitchTypeMask CloseShowContactMask = CloseCanBindTxVideoUIDMask;
  /**
   * <code>CloseShowGroupJoinedMask = 1;</code>
   */
  public static final SwitchTypeMask CloseShowGroupJoinedMask = CloseShowContactMask;

  /**
   * <code>InvalidMask = 0;</code>
   */
  public static final int InvalidMask_VALUE = 0;
  /**
   * <code>WaterMarkMask = 1;</code>
   */
  public static final int WaterMarkMask_VALUE = 1;
  /**
   * <code>OpenDingFeedListMask = 1;</code>
   */
  public static final int OpenDingFeedListMask_VALUE = 1;
  /**
   * <code>OpenRichDingFeedListMask = 1;</code>
   */
  public static final int OpenRichDingFeedListMask_VALUE = 1;
  /**
   * <code>OpenRecommMeToFriendsMask = 1;</code>
   */
  public static final int OpenRecommMeToFriendsMask_VALUE = 1;
  /**
   * <code>OpenRecommFriendsToMeMask = 1;</code>
   */
  public static final int OpenRecommFriendsToMeMask_VALUE = 1;
  /**
   * <code>OpenRcvPushStrangerSixinMask = 1;</code>
   */
  public static final int OpenRcvPushStrangerSixinMask_VALUE = 1;
  /**
   * <code>OpenRcvPushDingFeedMask = 3;</code>
   */
  public static final int OpenRcvPushDingFeedMask_VALUE = 3;
  /**
   * <code>OpenRcvPushDingCommentMask = 3;</code>
   */
  public static final int OpenRcvPushDingCommentMask_VALUE = 3;
  /**
   * <code>OpenRcvPushCommentMask = 3;</code>
   */
  public static final int OpenRcvPushCommentMask_VALUE = 3;
  /**
   * <code>OpenRcvPushAiteMask = 3;</code>
   */
  public static final int OpenRcvPushAiteMask_VALUE = 3;
  /**
   * <code>OpenRcvPushFansSixinMask = 1;</code>
   */
  public static final int OpenRcvPushFansSixinMask_VALUE = 1;
  /**
   * <code>OpenRcvPushFollowMeMask = 1;</code>
   */
  public static final int OpenRcvPushFollowMeMask_VALUE = 1;
  /**
   * <code>OpenRcvPushMyInterestNewFeedMask = 1;</code>
   */
  public static final int OpenRcvPushMyInterestNewFeedMask_VALUE = 1;
  /**
   * <code>OpenRcvPushFriendsJoinMask = 1;</code>
   */
  public static final int OpenRcvPushFriendsJoinMask_VALUE = 1;
  /**
   * <code>OpenRcvPushRecommFeedsMask = 1;</code>
   */
  public static final int OpenRcvPushRecommFeedsMask_VALUE = 1;
  /**
   * <code>OpenShowMyPraisedInfoMask = 1;</code>
   */
  public static final int OpenShowMyPraisedInfoMask_VALUE = 1;
  /**
   * <code>OpenPersonalRecommendMask = 1;</code>
   */
  public static final int OpenPersonalRecommendMask_VALUE = 1;
  /**
   * <code>CloseCanBindTxVideoUIDMask = 1;</code>
   */
  public static final int CloseCanBindTxVideoUIDMask_VALUE = 1;
  /**
   * <code>CloseShowContactMask = 1;</code>
   */
  public static final int CloseShowContactMask_VALUE = 1;
  /**
   * <code>CloseShowGroupJoinedMask = 1;</code>
   */
  public static final int CloseShowGroupJoinedMask_VALUE = 1;


  public final int getNumber() {
    // Tests the index rather than identity, and only UNRECOGNIZED has index -1. An alias such as
    // OpenRcvPushAiteMask is the OpenRcvPushDingFeedMask instance, so it returns 3.
    if (index == -1) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static SwitchTypeMask valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SwitchTypeMask forNumber(int value) {
    // Only the three distinct numbers have cases, and each alias resolves to its shared instance.
    // For example, forNumber(3) returns the same object that OpenRcvPushAiteMask refers to.
    switch (value) {
      case 0: return InvalidMask;
      // Value 1 is shared by WaterMarkMask and fifteen aliases, so forNumber(1) returns the one
      // instance all of those names refer to.
      case 1: return WaterMarkMask;
      case 3: return OpenRcvPushDingFeedMask;
      // Any other number, such as 2 or -1, returns null, not UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SwitchTypeMask>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      SwitchTypeMask> internalValueMap =
        new Internal.EnumLiteMap<SwitchTypeMask>() {
          public SwitchTypeMask findValueByNumber(int number) {
            // Delegates to forNumber, so EnumLiteMap lookups return the same shared instances and
            // the same null for unknown numbers.
            return SwitchTypeMask.forNumber(number);
          }
        };

  public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Uses the stored index rather than the ordinal, because the descriptor lists each alias as a
    // separate value: OpenRcvPushDingFeedMask has ordinal 2 but sits at descriptor position 7. An
    // alias returns its target's descriptor value, so OpenRcvPushAiteMask yields position 7, not
    // its own position 10.
    return getDescriptor().getValues().get(index);
  }
  public final Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final Descriptors.EnumDescriptor
      getDescriptor() {
    // This enum is the second enum type (index 1) in PersonBaseProto's file descriptor.
    return PersonBaseProto.getDescriptor().getEnumTypes().get(1);
  }

  /**
   * Holds one entry per descriptor value, 21 in all, in descriptor order. Position 0 is
   * InvalidMask, positions 1 to 6 and 11 to 20 resolve to WaterMarkMask, and positions 7 to 10
   * resolve to OpenRcvPushDingFeedMask. The alias fields are declared above this array, so they
   * are already set when it is built; moving it above them would fill it with nulls.
   */
  public static final SwitchTypeMask[] VALUES = {
    InvalidMask, WaterMarkMask, OpenDingFeedListMask, OpenRichDingFeedListMask, OpenRecommMeToFriendsMask, OpenRecommFriendsToMeMask, OpenRcvPushStrangerSixinMask, OpenRcvPushDingFeedMask, OpenRcvPushDingCommentMask, OpenRcvPushCommentMask, OpenRcvPushAiteMask, OpenRcvPushFansSixinMask, OpenRcvPushFollowMeMask, OpenRcvPushMyInterestNewFeedMask, OpenRcvPushFriendsJoinMask, OpenRcvPushRecommFeedsMask, OpenShowMyPraisedInfoMask, OpenPersonalRecommendMask, CloseCanBindTxVideoUIDMask, CloseShowContactMask, CloseShowGroupJoinedMask, 
  };

  public static SwitchTypeMask valueOf(
      Descriptors.EnumValueDescriptor desc) {
    // Rejects descriptors of other enum types, whose indexes would not line up with VALUES.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // The descriptor index selects the shared instance, e.g. position 9 (OpenRcvPushCommentMask)
    // gives OpenRcvPushDingFeedMask.
    return VALUES[desc.getIndex()];
  }

  /**
   * Position of this constant's own descriptor value; it is -1 only for UNRECOGNIZED.
   */
  public final int index;
  /**
   * Mask value returned by getNumber. The four names with value 3 are exactly those whose
   * SwitchTypeOffset offsets are two apart (6, 8, 10, 12), and the names with value 1 sit one
   * apart, so each mask is as wide as its offset gap. For example, 3 shifted left by 6 is 192,
   * which covers bits 6 and 7, and the next offset is 8.
   */
  public final int value;

  private SwitchTypeMask(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
