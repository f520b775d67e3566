/*
 * Maps the numbers 0 through 4 of a MetaFeedProto enum to five Java constants and back, plus
 * UNRECOGNIZED at -1 for a descriptor with index -1. The numbers do not follow the letter order of
 * the names: ePersonalC is 0, and S, A, B and D take 1 to 4. Code that sorts or compares by number
 * or ordinal therefore gets C, S, A, B, D. forNumber serves both the deprecated valueOf(int) and
 * the runtime's internalValueMap, returning null outside 0..4, and the descriptor lookups go
 * through MetaFeedProto by position.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import app.metafeed.proto.MetaFeedProto;

public enum ePersonalGrade
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>ePersonalGrade_ePersonalC = 0;</code>
   */
  ePersonalGrade_ePersonalC(0),
  /**
   * <code>ePersonalGrade_ePersonalS = 1;</code>
   */
  ePersonalGrade_ePersonalS(1),
  /**
   * <code>ePersonalGrade_ePersonalA = 2;</code>
   */
  ePersonalGrade_ePersonalA(2),
  /**
   * <code>ePersonalGrade_ePersonalB = 3;</code>
   */
  ePersonalGrade_ePersonalB(3),
  /**
   * <code>ePersonalGrade_ePersonalD = 4;</code>
   */
  ePersonalGrade_ePersonalD(4),
  /**
   * Kept last so the five numbered constants keep ordinals 0 to 4, matching their numbers and
   * descriptor indexes.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ePersonalGrade_ePersonalC = 0;</code>
   */
  public static final int ePersonalGrade_ePersonalC_VALUE = 0;
  /**
   * <code>ePersonalGrade_ePersonalS = 1;</code>
   */
  public static final int ePersonalGrade_ePersonalS_VALUE = 1;
  /**
   * <code>ePersonalGrade_ePersonalA = 2;</code>
   */
  public static final int ePersonalGrade_ePersonalA_VALUE = 2;
  /**
   * <code>ePersonalGrade_ePersonalB = 3;</code>
   */
  public static final int ePersonalGrade_ePersonalB_VALUE = 3;
  /**
   * <code>ePersonalGrade_ePersonalD = 4;</code>
   */
  public static final int ePersonalGrade_ePersonalD_VALUE = 4;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no real number, so asking for one throws instead of returning -1.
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
  public static ePersonalGrade valueOf(int value) {
    return forNumber(value);
  }

  public static ePersonalGrade forNumber(int value) {
    switch (value) {
      // Because ePersonalGrade_ePersonalC holds number 0, the proto3 default, an unset grade field
      // reads back as that grade rather than as a separate unset value.
      case 0: return ePersonalGrade_ePersonalC;
      case 1: return ePersonalGrade_ePersonalS;
      case 2: return ePersonalGrade_ePersonalA;
      case 3: return ePersonalGrade_ePersonalB;
      case 4: return ePersonalGrade_ePersonalD;
      // Any other int, such as 5 or -1, returns null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ePersonalGrade>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final com.google.protobuf.Internal.EnumLiteMap<
      ePersonalGrade> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ePersonalGrade>() {
          @java.lang.Override
          public ePersonalGrade findValueByNumber(int number) {
            return ePersonalGrade.forNumber(number);
          }
        };

  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return getDescriptor().getValues().get(ordinal());
  }
  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Position 60 among MetaFeedProto's top-level enums selects this type.
    return MetaFeedProto.getDescriptor().getEnumTypes().get(60);
  }

  public static final ePersonalGrade[] VALUES = values();

  public static ePersonalGrade valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // A descriptor at index 1 yields ePersonalGrade_ePersonalS, whose number is 1.
    return VALUES[desc.getIndex()];
  }

  public final int value;

  private ePersonalGrade(int value) {
    this.value = value;
  }
}
