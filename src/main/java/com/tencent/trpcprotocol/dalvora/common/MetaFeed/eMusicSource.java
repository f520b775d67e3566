/*
 * Maps the numbers 0 through 5 of a MetaFeedProto enum to Java constants and back, with
 * UNRECOGNIZED at -1 returned only for a descriptor whose index is -1. forNumber is the single
 * number lookup: the deprecated valueOf(int) and the runtime's internalValueMap share it, and it
 * returns null outside 0..5. The descriptor lookups go through MetaFeedProto by list position, so
 * both the order of constants here and the position of this enum in the schema must stay as those
 * lookups assume.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import app.metafeed.proto.MetaFeedProto;

public enum eMusicSource
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>eMusicSource_UnUseDef = 0;</code>
   */
  eMusicSource_UnUseDef(0),
  /**
   * <code>eMusicSource_eOldWsMusic = 1;</code>
   */
  eMusicSource_eOldWsMusic(1),
  /**
   * <code>eMusicSource_eNewWsMusic = 2;</code>
   */
  eMusicSource_eNewWsMusic(2),
  /**
   * <code>eMusicSource_eFromQQMusic = 3;</code>
   */
  eMusicSource_eFromQQMusic(3),
  /**
   * <code>eMusicSource_eBGMMusic = 4;</code>
   */
  eMusicSource_eBGMMusic(4),
  /**
   * <code>eMusicSource_eFromKGMusic = 5;</code>
   */
  eMusicSource_eFromKGMusic(5),
  /**
   * Declared after the six numbered constants so that their ordinals, 0 to 5, stay equal to both
   * their numbers and their descriptor indexes.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>eMusicSource_UnUseDef = 0;</code>
   */
  public static final int eMusicSource_UnUseDef_VALUE = 0;
  /**
   * <code>eMusicSource_eOldWsMusic = 1;</code>
   */
  public static final int eMusicSource_eOldWsMusic_VALUE = 1;
  /**
   * <code>eMusicSource_eNewWsMusic = 2;</code>
   */
  public static final int eMusicSource_eNewWsMusic_VALUE = 2;
  /**
   * <code>eMusicSource_eFromQQMusic = 3;</code>
   */
  public static final int eMusicSource_eFromQQMusic_VALUE = 3;
  /**
   * <code>eMusicSource_eBGMMusic = 4;</code>
   */
  public static final int eMusicSource_eBGMMusic_VALUE = 4;
  /**
   * <code>eMusicSource_eFromKGMusic = 5;</code>
   */
  public static final int eMusicSource_eFromKGMusic_VALUE = 5;


  @java.lang.Override
  public final int getNumber() {
    // Throws for UNRECOGNIZED so that -1 is never reported as a number of this enum.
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
  public static eMusicSource valueOf(int value) {
    return forNumber(value);
  }

  public static eMusicSource forNumber(int value) {
    switch (value) {
      // 0 is the proto3 default, so an unset field reads back as eMusicSource_UnUseDef rather than
      // as null.
      case 0: return eMusicSource_UnUseDef;
      case 1: return eMusicSource_eOldWsMusic;
      case 2: return eMusicSource_eNewWsMusic;
      case 3: return eMusicSource_eFromQQMusic;
      case 4: return eMusicSource_eBGMMusic;
      case 5: return eMusicSource_eFromKGMusic;
      // Numbers such as 6 or -1 give null, not UNRECOGNIZED, so callers must check the result.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<eMusicSource>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final com.google.protobuf.Internal.EnumLiteMap<
      eMusicSource> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<eMusicSource>() {
          @java.lang.Override
          public eMusicSource findValueByNumber(int number) {
            return eMusicSource.forNumber(number);
          }
        };

  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Uses the ordinal as the index into the descriptor's values, which works only while
    // declaration order matches the schema's value order.
    return getDescriptor().getValues().get(ordinal());
  }
  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Position 66 among MetaFeedProto's top-level enums selects this type.
    return MetaFeedProto.getDescriptor().getEnumTypes().get(66);
  }

  public static final eMusicSource[] VALUES = values();

  public static eMusicSource valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // A descriptor at index 2 yields eMusicSource_eNewWsMusic, whose number is also 2, because the
    // numbers have no gaps.
    return VALUES[desc.getIndex()];
  }

  public final int value;

  private eMusicSource(int value) {
    this.value = value;
  }
}
