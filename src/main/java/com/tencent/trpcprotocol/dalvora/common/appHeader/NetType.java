/*
 * Maps a protobuf enum of network connection kinds between wire numbers and Java constants, and
 * implements ProtocolMessageEnum. forNumber is the central lookup: valueOf(int) and
 * internalValueMap both forward to it, and it returns null for numbers outside 0 to 13.
 * UNRECOGNIZED holds -1 and has no real number, so getNumber and getValueDescriptor refuse it.
 * Descriptor lookups rely on NetType being the first enum in AppHeader's descriptor, and on
 * constant ordinals matching descriptor value indexes.
 */
package com.tencent.trpcprotocol.dalvora.common.appHeader;

public enum NetType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>NetTypeUnDetect = 0;</code>
   */
  NetTypeUnDetect(0),
  /**
   * <code>NetTypeWIFI = 1;</code>
   */
  NetTypeWIFI(1),
  /**
   * <code>NetTypeCMWAP = 2;</code>
   */
  NetTypeCMWAP(2),
  /**
   * <code>NetTypeCMNET = 3;</code>
   */
  NetTypeCMNET(3),
  /**
   * <code>NetTypeUNIWAP = 4;</code>
   */
  NetTypeUNIWAP(4),
  /**
   * <code>NetTypeUNINET = 5;</code>
   */
  NetTypeUNINET(5),
  /**
   * <code>NetTypeWAP3G = 6;</code>
   */
  NetTypeWAP3G(6),
  /**
   * <code>NetTypeNet3G = 7;</code>
   */
  NetTypeNet3G(7),
  /**
   * <code>NetTypeCTWAP = 8;</code>
   */
  NetTypeCTWAP(8),
  /**
   * <code>NetTypeCTNET = 9;</code>
   */
  NetTypeCTNET(9),
  /**
   * <code>NetTypeLTE = 10;</code>
   */
  NetTypeLTE(10),
  /**
   * <code>NetTypeNoNetWork = 11;</code>
   */
  NetTypeNoNetWork(11),
  /**
   * <code>NetTypeUnkown = 12;</code>
   */
  NetTypeUnkown(12),
  /**
   * <code>NetType5G = 13;</code>
   */
  NetType5G(13),
  /**
   * Declared last, so the fourteen real constants keep ordinals 0 to 13, which getValueDescriptor
   * and valueOf(descriptor) use as descriptor value indexes.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>NetTypeUnDetect = 0;</code>
   */
  public static final int NetTypeUnDetect_VALUE = 0;
  /**
   * <code>NetTypeWIFI = 1;</code>
   */
  public static final int NetTypeWIFI_VALUE = 1;
  /**
   * <code>NetTypeCMWAP = 2;</code>
   */
  public static final int NetTypeCMWAP_VALUE = 2;
  /**
   * <code>NetTypeCMNET = 3;</code>
   */
  public static final int NetTypeCMNET_VALUE = 3;
  /**
   * <code>NetTypeUNIWAP = 4;</code>
   */
  public static final int NetTypeUNIWAP_VALUE = 4;
  /**
   * <code>NetTypeUNINET = 5;</code>
   */
  public static final int NetTypeUNINET_VALUE = 5;
  /**
   * <code>NetTypeWAP3G = 6;</code>
   */
  public static final int NetTypeWAP3G_VALUE = 6;
  /**
   * <code>NetTypeNet3G = 7;</code>
   */
  public static final int NetTypeNet3G_VALUE = 7;
  /**
   * <code>NetTypeCTWAP = 8;</code>
   */
  public static final int NetTypeCTWAP_VALUE = 8;
  /**
   * <code>NetTypeCTNET = 9;</code>
   */
  public static final int NetTypeCTNET_VALUE = 9;
  /**
   * <code>NetTypeLTE = 10;</code>
   */
  public static final int NetTypeLTE_VALUE = 10;
  /**
   * <code>NetTypeNoNetWork = 11;</code>
   */
  public static final int NetTypeNoNetWork_VALUE = 11;
  /**
   * <code>NetTypeUnkown = 12;</code>
   */
  public static final int NetTypeUnkown_VALUE = 12;
  /**
   * <code>NetType5G = 13;</code>
   */
  public static final int NetType5G_VALUE = 13;


  /**
   * UNRECOGNIZED has no number of its own, so it throws rather than returning -1.
   */
  public final int getNumber() {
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
  public static NetType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any undeclared number, such as 14 or -1, falls to default and returns null rather than
   * UNRECOGNIZED, so callers must check for null.
   */
  public static NetType forNumber(int value) {
    switch (value) {
      case 0: return NetTypeUnDetect;
      case 1: return NetTypeWIFI;
      case 2: return NetTypeCMWAP;
      case 3: return NetTypeCMNET;
      case 4: return NetTypeUNIWAP;
      case 5: return NetTypeUNINET;
      case 6: return NetTypeWAP3G;
      case 7: return NetTypeNet3G;
      case 8: return NetTypeCTWAP;
      case 9: return NetTypeCTNET;
      case 10: return NetTypeLTE;
      case 11: return NetTypeNoNetWork;
      case 12: return NetTypeUnkown;
      case 13: return NetType5G;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<NetType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The protobuf runtime uses this map to resolve numbers; it only forwards to forNumber, so a
   * null result means the number is unknown.
   */
  public static final com.google.protobuf.Internal.EnumLiteMap<
      NetType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<NetType>() {
          public NetType findValueByNumber(int number) {
            return NetType.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // Using ordinal() as the descriptor index works only while constants are declared in the same
    // order as the descriptor values; for example, NetTypeLTE has ordinal 10 and index 10.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Index 0 assumes NetType is the first enum type in AppHeader's descriptor; if that order
    // changed, this would return a different enum's descriptor.
    return dalvora.common.appheader.AppHeader.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * Cached once, because values() builds a new array on every call.
   */
  public static final NetType[] VALUES = values();

  public static NetType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Compares by identity, so a descriptor from any other enum type is rejected.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // Index -1 maps to UNRECOGNIZED; any other index selects the constant whose ordinal equals it.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  /**
   * Wire number given to the constructor; it is -1 only for UNRECOGNIZED.
   */
  public final int value;

  private NetType(int value) {
    this.value = value;
  }
}
