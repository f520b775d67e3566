/*
 * Maps each user switch to a fixed wire number from 0 to 19 and back, and links each constant to
 * its entry in the enum descriptor held by PersonBaseProto. forNumber is the single
 * number-to-constant table, and the deprecated valueOf(int) and internalValueMap both go through
 * it. getNumber reads the number back from the value field. Descriptor lookups go by position
 * instead: getValueDescriptor uses the ordinal, and valueOf(EnumValueDescriptor) indexes VALUES,
 * so the declaration order here must match the descriptor's value order. UNRECOGNIZED stands for
 * numbers outside the table and has no usable number of its own.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.user.personbase.PersonBaseProto;

/**
 * 用户开关
 */
public enum SwitchType
    implements ProtocolMessageEnum {
  /**
   * <code>WaterMark = 0;</code>
   */
  WaterMark(0),
  /**
   * <code>OpenDingFeedList = 1;</code>
   */
  OpenDingFeedList(1),
  /**
   * <code>OpenRichDingFeedList = 2;</code>
   */
  OpenRichDingFeedList(2),
  /**
   * <code>OpenRecommMeToFriends = 3;</code>
   */
  OpenRecommMeToFriends(3),
  /**
   * <code>OpenRecommFriendsToMe = 4;</code>
   */
  OpenRecommFriendsToMe(4),
  /**
   * <code>OpenRcvPushStrangerSixin = 5;</code>
   */
  OpenRcvPushStrangerSixin(5),
  /**
   * <code>OpenRcvPushDingFeed = 6;</code>
   */
  OpenRcvPushDingFeed(6),
  /**
   * <code>OpenRcvPushDingComment = 7;</code>
   */
  OpenRcvPushDingComment(7),
  /**
   * <code>OpenRcvPushComment = 8;</code>
   */
  OpenRcvPushComment(8),
  /**
   * <code>OpenRcvPushAite = 9;</code>
   */
  OpenRcvPushAite(9),
  /**
   * <code>OpenRcvPushFansSixin = 10;</code>
   */
  OpenRcvPushFansSixin(10),
  /**
   * <code>OpenRcvPushFollowMe = 11;</code>
   */
  OpenRcvPushFollowMe(11),
  /**
   * <code>OpenRcvPushMyInterestNewFeed = 12;</code>
   */
  OpenRcvPushMyInterestNewFeed(12),
  /**
   * <code>OpenRcvPushFriendsJoin = 13;</code>
   */
  OpenRcvPushFriendsJoin(13),
  /**
   * <code>OpenRcvPushRecommFeeds = 14;</code>
   */
  OpenRcvPushRecommFeeds(14),
  /**
   * <code>OpenShowMyPraisedInfo = 15;</code>
   */
  OpenShowMyPraisedInfo(15),
  /**
   * <code>OpenPersonalRecommend = 16;</code>
   */
  OpenPersonalRecommend(16),
  /**
   * <code>CloseCanBindTxVideoUID = 17;</code>
   */
  CloseCanBindTxVideoUID(17),
  /**
   * <code>CloseShowContact = 18;</code>
   */
  CloseShowContact(18),
  /**
   * <code>CloseShowGroupJoined = 19;</code>
   */
  CloseShowGroupJoined(19),
  /**
   * Placeholder for a number that forNumber does not know. It has no case in forNumber, and
   * getNumber throws for it rather than returning its -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>WaterMark = 0;</code>
   */
  public static final int WaterMark_VALUE = 0;
  /**
   * <code>OpenDingFeedList = 1;</code>
   */
  public static final int OpenDingFeedList_VALUE = 1;
  /**
   * <code>OpenRichDingFeedList = 2;</code>
   */
  public static final int OpenRichDingFeedList_VALUE = 2;
  /**
   * <code>OpenRecommMeToFriends = 3;</code>
   */
  public static final int OpenRecommMeToFriends_VALUE = 3;
  /**
   * <code>OpenRecommFriendsToMe = 4;</code>
   */
  public static final int OpenRecommFriendsToMe_VALUE = 4;
  /**
   * <code>OpenRcvPushStrangerSixin = 5;</code>
   */
  public static final int OpenRcvPushStrangerSixin_VALUE = 5;
  /**
   * <code>OpenRcvPushDingFeed = 6;</code>
   */
  public static final int OpenRcvPushDingFeed_VALUE = 6;
  /**
   * <code>OpenRcvPushDingComment = 7;</code>
   */
  public static final int OpenRcvPushDingComment_VALUE = 7;
  /**
   * <code>OpenRcvPushComment = 8;</code>
   */
  public static final int OpenRcvPushComment_VALUE = 8;
  /**
   * <code>OpenRcvPushAite = 9;</code>
   */
  public static final int OpenRcvPushAite_VALUE = 9;
  /**
   * <code>OpenRcvPushFansSixin = 10;</code>
   */
  public static final int OpenRcvPushFansSixin_VALUE = 10;
  /**
   * <code>OpenRcvPushFollowMe = 11;</code>
   */
  public static final int OpenRcvPushFollowMe_VALUE = 11;
  /**
   * <code>OpenRcvPushMyInterestNewFeed = 12;</code>
   */
  public static final int OpenRcvPushMyInterestNewFeed_VALUE = 12;
  /**
   * <code>OpenRcvPushFriendsJoin = 13;</code>
   */
  public static final int OpenRcvPushFriendsJoin_VALUE = 13;
  /**
   * <code>OpenRcvPushRecommFeeds = 14;</code>
   */
  public static final int OpenRcvPushRecommFeeds_VALUE = 14;
  /**
   * <code>OpenShowMyPraisedInfo = 15;</code>
   */
  public static final int OpenShowMyPraisedInfo_VALUE = 15;
  /**
   * <code>OpenPersonalRecommend = 16;</code>
   */
  public static final int OpenPersonalRecommend_VALUE = 16;
  /**
   * <code>CloseCanBindTxVideoUID = 17;</code>
   */
  public static final int CloseCanBindTxVideoUID_VALUE = 17;
  /**
   * <code>CloseShowContact = 18;</code>
   */
  public static final int CloseShowContact_VALUE = 18;
  /**
   * <code>CloseShowGroupJoined = 19;</code>
   */
  public static final int CloseShowGroupJoined_VALUE = 19;


  public final int getNumber() {
    // Keeps the -1 of UNRECOGNIZED from reaching a caller as if it were a real wire number. Every
    // other constant returns the number it was built with, e.g. OpenRcvPushAite gives 9.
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
  public static SwitchType valueOf(int value) {
    // Only passes the value through, so it returns exactly what forNumber returns, including null
    // for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SwitchType forNumber(int value) {
    // Each case returns the constant declared with the same number, so forNumber(getNumber())
    // gives back the same constant for all but UNRECOGNIZED; for example, 17 gives
    // CloseCanBindTxVideoUID.
    switch (value) {
      case 0: return WaterMark;
      case 1: return OpenDingFeedList;
      case 2: return OpenRichDingFeedList;
      case 3: return OpenRecommMeToFriends;
      case 4: return OpenRecommFriendsToMe;
      case 5: return OpenRcvPushStrangerSixin;
      case 6: return OpenRcvPushDingFeed;
      case 7: return OpenRcvPushDingComment;
      case 8: return OpenRcvPushComment;
      case 9: return OpenRcvPushAite;
      case 10: return OpenRcvPushFansSixin;
      case 11: return OpenRcvPushFollowMe;
      case 12: return OpenRcvPushMyInterestNewFeed;
      case 13: return OpenRcvPushFriendsJoin;
      case 14: return OpenRcvPushRecommFeeds;
      case 15: return OpenShowMyPraisedInfo;
      case 16: return OpenPersonalRecommend;
      case 17: return CloseCanBindTxVideoUID;
      case 18: return CloseShowContact;
      case 19: return CloseShowGroupJoined;
      // Numbers outside 0 to 19, such as 20 or -1, return null rather than UNRECOGNIZED, so
      // callers must check for null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SwitchType>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      SwitchType> internalValueMap =
        new Internal.EnumLiteMap<SwitchType>() {
          // Lets protobuf code that only knows the EnumLiteMap interface resolve numbers through
          // the same forNumber table, with the same null for unknown numbers.
          public SwitchType findValueByNumber(int number) {
            return SwitchType.forNumber(number);
          }
        };

  public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Takes the descriptor value at the constant's ordinal, so the declaration order here must
    // match the order of values in the descriptor. Reordering the constants would pair them with
    // the wrong descriptor values.
    return getDescriptor().getValues().get(ordinal());
  }
  public final Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final Descriptors.EnumDescriptor
      getDescriptor() {
    // This enum is the first enum type (index 0) in PersonBaseProto's file descriptor, so the
    // index must follow that file's enum order.
    return PersonBaseProto.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * Holds values() in declaration order with UNRECOGNIZED last, and turns a descriptor index back
   * into a constant.
   */
  public static final SwitchType[] VALUES = values();

  public static SwitchType valueOf(
      Descriptors.EnumValueDescriptor desc) {
    // Rejects descriptors from any other enum type, because their indexes would point at unrelated
    // constants here.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 maps to UNRECOGNIZED. Any other index picks the constant at that position,
    // e.g. index 5 gives OpenRcvPushStrangerSixin.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  /**
   * Wire number, set once by the constructor. getNumber exposes it for every constant except
   * UNRECOGNIZED.
   */
  public final int value;

  private SwitchType(int value) {
    this.value = value;
  }
}
