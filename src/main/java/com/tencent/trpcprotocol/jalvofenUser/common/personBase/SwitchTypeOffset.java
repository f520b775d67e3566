/*
 * Maps each switch offset name to a bit position from 0 to 23 and back, and ties each constant to
 * its descriptor value in PersonBaseProto. The positions are not contiguous: 6, 8, 10 and 12 are
 * two apart, matching the entries with value 3 in SwitchTypeMask, so 7, 9, 11 and 13 have no
 * constant. forNumber is the one number-to-constant table, used by the deprecated valueOf(int) and
 * by internalValueMap. Descriptor lookups go by declaration position instead, through the ordinal
 * and VALUES.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.user.personbase.PersonBaseProto;

/**
 * 开关位偏移
 */
public enum SwitchTypeOffset
    implements ProtocolMessageEnum {
  /**
   * <code>WaterMarkOffset = 0;</code>
   */
  WaterMarkOffset(0),
  /**
   * <code>OpenDingFeedListOffset = 1;</code>
   */
  OpenDingFeedListOffset(1),
  /**
   * <code>OpenRichDingFeedListOffset = 2;</code>
   */
  OpenRichDingFeedListOffset(2),
  /**
   * <code>OpenRecommMeToFriendsOffset = 3;</code>
   */
  OpenRecommMeToFriendsOffset(3),
  /**
   * <code>OpenRecommFriendsToMeOffset = 4;</code>
   */
  OpenRecommFriendsToMeOffset(4),
  /**
   * <code>OpenRcvPushStrangerSixinOffset = 5;</code>
   */
  OpenRcvPushStrangerSixinOffset(5),
  /**
   * <code>OpenRcvPushDingFeedOffset = 6;</code>
   */
  OpenRcvPushDingFeedOffset(6),
  /**
   * <code>OpenRcvPushDingCommentOffset = 8;</code>
   */
  OpenRcvPushDingCommentOffset(8),
  /**
   * <code>OpenRcvPushCommentOffset = 10;</code>
   */
  OpenRcvPushCommentOffset(10),
  /**
   * <code>OpenRcvPushAiteOffset = 12;</code>
   */
  OpenRcvPushAiteOffset(12),
  /**
   * <code>OpenRcvPushFansSixinOffset = 14;</code>
   */
  OpenRcvPushFansSixinOffset(14),
  /**
   * <code>OpenRcvPushFollowMeOffset = 15;</code>
   */
  OpenRcvPushFollowMeOffset(15),
  /**
   * <code>OpenRcvPushMyInterestNewFeedOffset = 16;</code>
   */
  OpenRcvPushMyInterestNewFeedOffset(16),
  /**
   * <code>OpenRcvPushFriendsJoinOffset = 17;</code>
   */
  OpenRcvPushFriendsJoinOffset(17),
  /**
   * <code>OpenRcvPushRecommFeedsOffset = 18;</code>
   */
  OpenRcvPushRecommFeedsOffset(18),
  /**
   * <code>OpenShowMyPraisedInfoOffset = 19;</code>
   */
  OpenShowMyPraisedInfoOffset(19),
  /**
   * <code>OpenPersonalRecommendOffset = 20;</code>
   */
  OpenPersonalRecommendOffset(20),
  /**
   * <code>CloseCanBindTxVideoUIDOffset = 21;</code>
   */
  CloseCanBindTxVideoUIDOffset(21),
  /**
   * <code>CloseShowContactOffset = 22;</code>
   */
  CloseShowContactOffset(22),
  /**
   * <code>CloseShowGroupJoinedOffset = 23;</code>
   */
  CloseShowGroupJoinedOffset(23),
  /**
   * Placeholder for an unknown number, with no case in forNumber; getNumber throws rather than
   * returning its -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>WaterMarkOffset = 0;</code>
   */
  public static final int WaterMarkOffset_VALUE = 0;
  /**
   * <code>OpenDingFeedListOffset = 1;</code>
   */
  public static final int OpenDingFeedListOffset_VALUE = 1;
  /**
   * <code>OpenRichDingFeedListOffset = 2;</code>
   */
  public static final int OpenRichDingFeedListOffset_VALUE = 2;
  /**
   * <code>OpenRecommMeToFriendsOffset = 3;</code>
   */
  public static final int OpenRecommMeToFriendsOffset_VALUE = 3;
  /**
   * <code>OpenRecommFriendsToMeOffset = 4;</code>
   */
  public static final int OpenRecommFriendsToMeOffset_VALUE = 4;
  /**
   * <code>OpenRcvPushStrangerSixinOffset = 5;</code>
   */
  public static final int OpenRcvPushStrangerSixinOffset_VALUE = 5;
  /**
   * <code>OpenRcvPushDingFeedOffset = 6;</code>
   */
  public static final int OpenRcvPushDingFeedOffset_VALUE = 6;
  /**
   * <code>OpenRcvPushDingCommentOffset = 8;</code>
   */
  public static final int OpenRcvPushDingCommentOffset_VALUE = 8;
  /**
   * <code>OpenRcvPushCommentOffset = 10;</code>
   */
  public static final int OpenRcvPushCommentOffset_VALUE = 10;
  /**
   * <code>OpenRcvPushAiteOffset = 12;</code>
   */
  public static final int OpenRcvPushAiteOffset_VALUE = 12;
  /**
   * <code>OpenRcvPushFansSixinOffset = 14;</code>
   */
  public static final int OpenRcvPushFansSixinOffset_VALUE = 14;
  /**
   * <code>OpenRcvPushFollowMeOffset = 15;</code>
   */
  public static final int OpenRcvPushFollowMeOffset_VALUE = 15;
  /**
   * <code>OpenRcvPushMyInterestNewFeedOffset = 16;</code>
   */
  public static final int OpenRcvPushMyInterestNewFeedOffset_VALUE = 16;
  /**
   * <code>OpenRcvPushFriendsJoinOffset = 17;</code>
   */
  public static final int OpenRcvPushFriendsJoinOffset_VALUE = 17;
  /**
   * <code>OpenRcvPushRecommFeedsOffset = 18;</code>
   */
  public static final int OpenRcvPushRecommFeedsOffset_VALUE = 18;
  /**
   * <code>OpenShowMyPraisedInfoOffset = 19;</code>
   */
  public static final int OpenShowMyPraisedInfoOffset_VALUE = 19;
  /**
   * <code>OpenPersonalRecommendOffset = 20;</code>
   */
  public static final int OpenPersonalRecommendOffset_VALUE = 20;
  /**
   * <code>CloseCanBindTxVideoUIDOffset = 21;</code>
   */
  public static final int CloseCanBindTxVideoUIDOffset_VALUE = 21;
  /**
   * <code>CloseShowContactOffset = 22;</code>
   */
  public static final int CloseShowContactOffset_VALUE = 22;
  /**
   * <code>CloseShowGroupJoinedOffset = 23;</code>
   */
  public static final int CloseShowGroupJoinedOffset_VALUE = 23;


  public final int getNumber() {
    // Keeps -1 from leaking out as a real offset. Other constants return their stored offset, e.g.
    // OpenRcvPushCommentOffset gives 10.
    if (this == UNRECOGNIZED) {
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
  public static SwitchTypeOffset valueOf(int value) {
    // Passes the value to forNumber and returns its result, including null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SwitchTypeOffset forNumber(int value) {
    // Offsets and SwitchType numbers agree only up to 6 and differ after that. For example,
    // OpenRcvPushAite is number 9 in SwitchType but its offset here is 12, so one cannot stand in
    // for the other.
    switch (value) {
      case 0: return WaterMarkOffset;
      case 1: return OpenDingFeedListOffset;
      case 2: return OpenRichDingFeedListOffset;
      case 3: return OpenRecommMeToFriendsOffset;
      case 4: return OpenRecommFriendsToMeOffset;
      case 5: return OpenRcvPushStrangerSixinOffset;
      case 6: return OpenRcvPushDingFeedOffset;
      // There is no case for 7, because offset 6 is followed by 8. The same holds for 9, 11 and
      // 13, which fall through to null.
      case 8: return OpenRcvPushDingCommentOffset;
      case 10: return OpenRcvPushCommentOffset;
      case 12: return OpenRcvPushAiteOffset;
      case 14: return OpenRcvPushFansSixinOffset;
      case 15: return OpenRcvPushFollowMeOffset;
      case 16: return OpenRcvPushMyInterestNewFeedOffset;
      case 17: return OpenRcvPushFriendsJoinOffset;
      case 18: return OpenRcvPushRecommFeedsOffset;
      case 19: return OpenShowMyPraisedInfoOffset;
      case 20: return OpenPersonalRecommendOffset;
      case 21: return CloseCanBindTxVideoUIDOffset;
      case 22: return CloseShowContactOffset;
      case 23: return CloseShowGroupJoinedOffset;
      // Gaps inside the range, and numbers above 23 or below 0, all return null rather than
      // UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SwitchTypeOffset>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      SwitchTypeOffset> internalValueMap =
        new Internal.EnumLiteMap<SwitchTypeOffset>() {
          public SwitchTypeOffset findValueByNumber(int number) {
            // Routes EnumLiteMap lookups through forNumber, so they share its gaps and null
            // results.
            return SwitchTypeOffset.forNumber(number);
          }
        };

  public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Uses the ordinal, which is the declaration position, not the offset.
    // OpenRcvPushDingCommentOffset is ordinal 7 but offset 8, so declaration order must match the
    // descriptor's value order.
    return getDescriptor().getValues().get(ordinal());
  }
  public final Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final Descriptors.EnumDescriptor
      getDescriptor() {
    // This enum is the eighth enum type (index 7) in PersonBaseProto's file descriptor.
    return PersonBaseProto.getDescriptor().getEnumTypes().get(7);
  }

  /**
   * Holds values() in declaration order with UNRECOGNIZED last. Positions are descriptor indexes,
   * not offsets, so VALUES[8] is OpenRcvPushCommentOffset.
   */
  public static final SwitchTypeOffset[] VALUES = values();

  public static SwitchTypeOffset valueOf(
      Descriptors.EnumValueDescriptor desc) {
    // Rejects descriptors of other enum types, whose indexes would pick unrelated constants.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // Looks up by descriptor position, so position 10 gives OpenRcvPushFansSixinOffset, whose
    // offset is 14.
    return VALUES[desc.getIndex()];
  }

  /**
   * Bit position, set once by the constructor and returned by getNumber for every constant except
   * UNRECOGNIZED.
   */
  public final int value;

  private SwitchTypeOffset(int value) {
    this.value = value;
  }
}
