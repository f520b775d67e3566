package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import app.metafeed.proto.MetaFeedProto;

/**
 * <pre>
 *分享活动类型
 * </pre>
 */
public enum eShareActivityType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>eShareActivityType_UnUseDef = 0;</code>
   */
  eShareActivityType_UnUseDef(0),
  /**
   * <pre>
   *分红激励
   * </pre>
   *
   * <code>eShareActivityType_eShareActivityDalvoraBonus = 1;</code>
   */
  eShareActivityType_eShareActivityDalvoraBonus(1),
  /**
   * <pre>
   *拼手气红包
   * </pre>
   *
   * <code>eShareActivityType_eInteractC2CBegRedPacket = 2;</code>
   */
  eShareActivityType_eInteractC2CBegRedPacket(2),
  /**
   * <pre>
   *发红包
   * </pre>
   *
   * <code>eShareActivityType_eInteractC2CSendRedPacket = 3;</code>
   */
  eShareActivityType_eInteractC2CSendRedPacket(3),
  /**
   * <pre>
   *裂变红包
   * </pre>
   *
   * <code>eShareActivityType_eInteractB2CFissionRedPacket = 4;</code>
   */
  eShareActivityType_eInteractB2CFissionRedPacket(4),
  /**
   * <pre>
   *普通红包
   * </pre>
   *
   * <code>eShareActivityType_eInteractB2CNormalRedPacket = 5;</code>
   */
  eShareActivityType_eInteractB2CNormalRedPacket(5),
  /**
   * <pre>
   *普通转发
   * </pre>
   *
   * <code>eShareActivityType_eInteractNormal = 6;</code>
   */
  eShareActivityType_eInteractNormal(6),
  /**
   * <pre>
   *ab互动
   * </pre>
   *
   * <code>eShareActivityType_eInteractAB = 7;</code>
   */
  eShareActivityType_eInteractAB(7),
  /**
   * <pre>
   *QA互动
   * </pre>
   *
   * <code>eShareActivityType_eInteractQA = 8;</code>
   */
  eShareActivityType_eInteractQA(8),
  /**
   * <pre>
   *魔法表情
   * </pre>
   *
   * <code>eShareActivityType_eInteractMagic = 9;</code>
   */
  eShareActivityType_eInteractMagic(9),
  /**
   * <pre>
   *充电解锁
   * </pre>
   *
   * <code>eShareActivityType_eInteractUnlock = 10;</code>
   */
  eShareActivityType_eInteractUnlock(10),
  /**
   * <code>eShareActivityType_eInteract202 = 11;</code>
   */
  eShareActivityType_eInteract202(11),
  /**
   * <pre>
   *偷看贴纸
   * </pre>
   *
   * <code>eShareActivityType_eInteractVideoSwitch = 12;</code>
   */
  eShareActivityType_eInteractVideoSwitch(12),
  /**
   * <pre>
   *富文本叮
   * </pre>
   *
   * <code>eShareActivityType_eInteractRichDing = 13;</code>
   */
  eShareActivityType_eInteractRichDing(13),
  /**
   * <pre>
   *关注优惠券
   * </pre>
   *
   * <code>eShareActivityType_eInteractFollowCoupon = 14;</code>
   */
  eShareActivityType_eInteractFollowCoupon(14),
  /**
   * <pre>
   *开通红包优惠券
   * </pre>
   *
   * <code>eShareActivityType_eInteractRedpacketCoupon = 15;</code>
   */
  eShareActivityType_eInteractRedpacketCoupon(15),
  /**
   * <pre>
   *30s特权
   * </pre>
   *
   * <code>eShareActivityType_eInteractReceive30sPrivilege = 16;</code>
   */
  eShareActivityType_eInteractReceive30sPrivilege(16),
  /**
   * This marks numbers beyond 0 to 16 read from the wire. It must stay last so the declared
   * constants keep ordinals equal to their numbers, 0 to 16.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>eShareActivityType_UnUseDef = 0;</code>
   */
  public static final int eShareActivityType_UnUseDef_VALUE = 0;
  /**
   * <pre>
   *分红激励
   * </pre>
   *
   * <code>eShareActivityType_eShareActivityDalvoraBonus = 1;</code>
   */
  public static final int eShareActivityType_eShareActivityDalvoraBonus_VALUE = 1;
  /**
   * <pre>
   *拼手气红包
   * </pre>
   *
   * <code>eShareActivityType_eInteractC2CBegRedPacket = 2;</code>
   */
  public static final int eShareActivityType_eInteractC2CBegRedPacket_VALUE = 2;
  /**
   * <pre>
   *发红包
   * </pre>
   *
   * <code>eShareActivityType_eInteractC2CSendRedPacket = 3;</code>
   */
  public static final int eShareActivityType_eInteractC2CSendRedPacket_VALUE = 3;
  /**
   * <pre>
   *裂变红包
   * </pre>
   *
   * <code>eShareActivityType_eInteractB2CFissionRedPacket = 4;</code>
   */
  public static final int eShareActivityType_eInteractB2CFissionRedPacket_VALUE = 4;
  /**
   * <pre>
   *普通红包
   * </pre>
   *
   * <code>eShareActivityType_eInteractB2CNormalRedPacket = 5;</code>
   */
  public static final int eShareActivityType_eInteractB2CNormalRedPacket_VALUE = 5;
  /**
   * <pre>
   *普通转发
   * </pre>
   *
   * <code>eShareActivityType_eInteractNormal = 6;</code>
   */
  public static final int eShareActivityType_eInteractNormal_VALUE = 6;
  /**
   * <pre>
   *ab互动
   * </pre>
   *
   * <code>eShareActivityType_eInteractAB = 7;</code>
   */
  public static final int eShareActivityType_eInteractAB_VALUE = 7;
  /**
   * <pre>
   *QA互动
   * </pre>
   *
   * <code>eShareActivityType_eInteractQA = 8;</code>
   */
  public static final int eShareActivityType_eInteractQA_VALUE = 8;
  /**
   * <pre>
   *魔法表情
   * </pre>
   *
   * <code>eShareActivityType_eInteractMagic = 9;</code>
   */
  public static final int eShareActivityType_eInteractMagic_VALUE = 9;
  /**
   * <pre>
   *充电解锁
   * </pre>
   *
   * <code>eShareActivityType_eInteractUnlock = 10;</code>
   */
  public static final int eShareActivityType_eInteractUnlock_VALUE = 10;
  /**
   * <code>eShareActivityType_eInteract202 = 11;</code>
   */
  public static final int eShareActivityType_eInteract202_VALUE = 11;
  /**
   * <pre>
   *偷看贴纸
   * </pre>
   *
   * <code>eShareActivityType_eInteractVideoSwitch = 12;</code>
   */
  public static final int eShareActivityType_eInteractVideoSwitch_VALUE = 12;
  /**
   * <pre>
   *富文本叮
   * </pre>
   *
   * <code>eShareActivityType_eInteractRichDing = 13;</code>
   */
  public static final int eShareActivityType_eInteractRichDing_VALUE = 13;
  /**
   * <pre>
   *关注优惠券
   * </pre>
   *
   * <code>eShareActivityType_eInteractFollowCoupon = 14;</code>
   */
  public static final int eShareActivityType_eInteractFollowCoupon_VALUE = 14;
  /**
   * <pre>
   *开通红包优惠券
   * </pre>
   *
   * <code>eShareActivityType_eInteractRedpacketCoupon = 15;</code>
   */
  public static final int eShareActivityType_eInteractRedpacketCoupon_VALUE = 15;
  /**
   * <pre>
   *30s特权
   * </pre>
   *
   * <code>eShareActivityType_eInteractReceive30sPrivilege = 16;</code>
   */
  public static final int eShareActivityType_eInteractReceive30sPrivilege_VALUE = 16;


  @java.lang.Override
  public final int getNumber() {
    // getNumber throws IllegalArgumentException for UNRECOGNIZED. Code that writes or switches on
    // the number must test for it first.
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
  public static eShareActivityType valueOf(int value) {
    // This behaves exactly like forNumber, returning null for unknown numbers.
    return forNumber(value);
  }

  /**
   * This returns null, never UNRECOGNIZED, for unknown numbers. For example, forNumber(11) is
   * eInteract202, while forNumber(17) and forNumber(-1) are null. Zero gives UnUseDef, which is
   * what an unset field reads as.
   */
  public static eShareActivityType forNumber(int value) {
    switch (value) {
      case 0: return eShareActivityType_UnUseDef;
      case 1: return eShareActivityType_eShareActivityDalvoraBonus;
      case 2: return eShareActivityType_eInteractC2CBegRedPacket;
      case 3: return eShareActivityType_eInteractC2CSendRedPacket;
      case 4: return eShareActivityType_eInteractB2CFissionRedPacket;
      case 5: return eShareActivityType_eInteractB2CNormalRedPacket;
      case 6: return eShareActivityType_eInteractNormal;
      case 7: return eShareActivityType_eInteractAB;
      case 8: return eShareActivityType_eInteractQA;
      case 9: return eShareActivityType_eInteractMagic;
      case 10: return eShareActivityType_eInteractUnlock;
      case 11: return eShareActivityType_eInteract202;
      case 12: return eShareActivityType_eInteractVideoSwitch;
      case 13: return eShareActivityType_eInteractRichDing;
      case 14: return eShareActivityType_eInteractFollowCoupon;
      case 15: return eShareActivityType_eInteractRedpacketCoupon;
      case 16: return eShareActivityType_eInteractReceive30sPrivilege;
      default: return null;
    }
  }

  /**
   * This is the runtime's number lookup, with the same null-for-unknown behaviour as forNumber.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<eShareActivityType>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final com.google.protobuf.Internal.EnumLiteMap<
      eShareActivityType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<eShareActivityType>() {
          @java.lang.Override
          public eShareActivityType findValueByNumber(int number) {
            return eShareActivityType.forNumber(number);
          }
        };

  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Descriptor values follow .proto declaration order. Ordinal n maps to value n only while the
    // constants here are declared in that order.
    return getDescriptor().getValues().get(ordinal());
  }
  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // 72 is this enum's position among the top-level enums of MetaFeedProto's file. Inserting or
    // reordering enums ahead of it changes this index.
    return MetaFeedProto.getDescriptor().getEnumTypes().get(72);
  }

  /**
   * This is cached once because values() returns a fresh array on every call.
   */
  public static final eShareActivityType[] VALUES = values();

  public static eShareActivityType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // This is an identity check, so descriptors of other enum types are rejected even when their
    // numbers match.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // -1 is the index of a descriptor for an undeclared number. Without this check, VALUES[-1]
    // would throw ArrayIndexOutOfBoundsException.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // Index equals ordinal here. For example, index 12 gives eInteractVideoSwitch, whose number is
    // also 12.
    return VALUES[desc.getIndex()];
  }

  /**
   * This is the wire number, -1 only for UNRECOGNIZED. Read it through getNumber to get the guard.
   */
  public final int value;

  private eShareActivityType(int value) {
    this.value = value;
  }
}
