/*
 * Maps the integer wire numbers of six protocol buffer enums (feedback actions, feed types,
 * platforms, feedback types, feedback subtypes and feedback jumps) to Java constants, and ties
 * each enum to a runtime descriptor. FeedFeedback's static block builds one shared file descriptor
 * from serialized data, with MetaFeedProto's descriptor as its dependency. Each enum's
 * getDescriptor reads that shared descriptor and picks its own entry by a fixed position from 0 to
 * 5. Numbers come in through forNumber, which yields null for numbers it does not list. Descriptor
 * values come in through valueOf(EnumValueDescriptor), which yields UNRECOGNIZED when the index is
 * -1.
 */
package com.tencent.trpcprotocol.dalvora.common.FeedFeedback;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.metafeed.proto.MetaFeedProto;

/**
 * Outer holder with no instance members of its own, used only through the nested enums and the
 * static descriptor accessor.
 */
public final class FeedFeedback {
  /**
   * Two numbered values, 0 and 1, plus UNRECOGNIZED. The order of the Java constants must match
   * the order of values in the descriptor, because both valueOf(EnumValueDescriptor) and
   * getValueDescriptor turn positions into constants and back.
   */
  public enum eFeedBackAction
      implements ProtocolMessageEnum {
    /**
     * <code>eFeedBackAction_eFeedBackActionNull = 0;</code>
     */
    eFeedBackAction_eFeedBackActionNull(0),
    /**
     * <code>eFeedBackAction_eFeedBackActionDel = 1;</code>
     */
    eFeedBackAction_eFeedBackActionDel(1),
    /**
     * UNRECOGNIZED carries -1. valueOf(EnumValueDescriptor) returns it when the descriptor index
     * is -1, while forNumber(-1) returns null instead.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>eFeedBackAction_eFeedBackActionNull = 0;</code>
     */
    public static final int eFeedBackAction_eFeedBackActionNull_VALUE = 0;
    /**
     * <code>eFeedBackAction_eFeedBackActionDel = 1;</code>
     */
    public static final int eFeedBackAction_eFeedBackActionDel_VALUE = 1;


    @java.lang.Override
    public final int getNumber() {
      // Rejects UNRECOGNIZED because -1 is not a listed wire number. Returning it would hand out a
      // value that forNumber cannot map back, since forNumber(-1) is null.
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
    public static eFeedBackAction valueOf(int value) {
      // Behaves exactly like forNumber: valueOf(1) gives eFeedBackAction_eFeedBackActionDel and
      // valueOf(5) gives null.
      return forNumber(value);
    }

    /**
     * Switches on the raw number, so the cases here, the VALUE constants above and the constructor
     * arguments must all agree for round trips through getNumber to hold.
     */
    public static eFeedBackAction forNumber(int value) {
      switch (value) {
        case 0: return eFeedBackAction_eFeedBackActionNull;
        case 1: return eFeedBackAction_eFeedBackActionDel;
        // Unknown numbers give null, not UNRECOGNIZED, so callers must check for null. For
        // example, forNumber(2) on this two-value enum returns null.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<eFeedBackAction>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup object handed to the protobuf runtime. It only delegates to forNumber, so it follows
     * the same null-for-unknown rule.
     */
    public static final Internal.EnumLiteMap<
        eFeedBackAction> internalValueMap =
          new Internal.EnumLiteMap<eFeedBackAction>() {
            @java.lang.Override
            public eFeedBackAction findValueByNumber(int number) {
              return eFeedBackAction.forNumber(number);
            }
          };

    @java.lang.Override
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Uses ordinal() as the index into the descriptor's value list.
      // eFeedBackAction_eFeedBackActionDel has ordinal 1, so it maps to entry 1 of the list.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 0 in the file's list of enum types. The six getDescriptor methods use positions 0
      // to 5, which must follow the order the enums appear in the descriptor data.
      return FeedFeedback.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached result of values(), so valueOf(EnumValueDescriptor) does not build a new array on
     * each call. UNRECOGNIZED is its last element.
     */
    public static final eFeedBackAction[] VALUES = values();

    public static eFeedBackAction valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Compares descriptors by identity. A value descriptor from any other enum is rejected with
      // IllegalArgumentException, even if its index would fit VALUES.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // The descriptor index doubles as the array position. Index 1 returns VALUES[1], which is
      // eFeedBackAction_eFeedBackActionDel.
      return VALUES[desc.getIndex()];
    }

    /**
     * Wire number fixed at construction. Read directly, it gives -1 for UNRECOGNIZED, in the case
     * where getNumber would throw.
     */
    public final int value;

    private eFeedBackAction(int value) {
      this.value = value;
    }
  }

  /**
   * Feed 类型枚举
   */
  public enum eFeedType
      implements ProtocolMessageEnum {
    /**
     * <code>eFeedType_eFeedTypeNull = 0;</code>
     */
    eFeedType_eFeedTypeNull(0),
    /**
     * <pre>
     * 1 通用
     * </pre>
     *
     * <code>eFeedType_eFeedTypeUniversal = 1;</code>
     */
    eFeedType_eFeedTypeUniversal(1),
    /**
     * <pre>
     * 2：业务
     * </pre>
     *
     * <code>eFeedType_eFeedTypeBusi = 2;</code>
     */
    eFeedType_eFeedTypeBusi(2),
    /**
     * <pre>
     * 3：直播
     * </pre>
     *
     * <code>eFeedType_eFeedTypeLive = 3;</code>
     */
    eFeedType_eFeedTypeLive(3),
    /**
     * <code>eFeedType_eFeedTypeWZUnpublish = 4;</code>
     */
    eFeedType_eFeedTypeWZUnpublish(4),
    /**
     * Sentinel placed after the five numbered feed types, so its ordinal is 5 while its number is
     * -1. Ordinal and number must not be mixed up for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>eFeedType_eFeedTypeNull = 0;</code>
     */
    public static final int eFeedType_eFeedTypeNull_VALUE = 0;
    /**
     * <pre>
     * 1 通用
     * </pre>
     *
     * <code>eFeedType_eFeedTypeUniversal = 1;</code>
     */
    public static final int eFeedType_eFeedTypeUniversal_VALUE = 1;
    /**
     * <pre>
     * 2：业务
     * </pre>
     *
     * <code>eFeedType_eFeedTypeBusi = 2;</code>
     */
    public static final int eFeedType_eFeedTypeBusi_VALUE = 2;
    /**
     * <pre>
     * 3：直播
     * </pre>
     *
     * <code>eFeedType_eFeedTypeLive = 3;</code>
     */
    public static final int eFeedType_eFeedTypeLive_VALUE = 3;
    /**
     * <code>eFeedType_eFeedTypeWZUnpublish = 4;</code>
     */
    public static final int eFeedType_eFeedTypeWZUnpublish_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
      // Same guard as in the other enums: numbered constants return 0 to 4, and only the sentinel
      // throws.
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
    public static eFeedType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to 4 onto the feed type constants. For example, 3 gives eFeedType_eFeedTypeLive.
     */
    public static eFeedType forNumber(int value) {
      switch (value) {
        case 0: return eFeedType_eFeedTypeNull;
        case 1: return eFeedType_eFeedTypeUniversal;
        case 2: return eFeedType_eFeedTypeBusi;
        case 3: return eFeedType_eFeedTypeLive;
        case 4: return eFeedType_eFeedTypeWZUnpublish;
        // Any number outside 0 to 4 falls through to null. For example, forNumber(5) and
        // forNumber(-1) both return null.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<eFeedType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Runtime-facing lookup for eFeedType. It calls forNumber, so unknown numbers reach the
     * runtime as null.
     */
    public static final Internal.EnumLiteMap<
        eFeedType> internalValueMap =
          new Internal.EnumLiteMap<eFeedType>() {
            @java.lang.Override
            public eFeedType findValueByNumber(int number) {
              return eFeedType.forNumber(number);
            }
          };

    @java.lang.Override
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Relies on the five declared feed types matching descriptor values 0 to 4 in order.
      // eFeedType_eFeedTypeWZUnpublish has ordinal 4 and reads entry 4.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Second enum type in the file descriptor, at position 1. It goes through
      // FeedFeedback.getDescriptor, so the first call runs FeedFeedback's static block if it has
      // not run yet.
      return FeedFeedback.getDescriptor().getEnumTypes().get(1);
    }

    public static final eFeedType[] VALUES = values();

    public static eFeedType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Identity check against this enum's own descriptor. A descriptor value taken from
      // ePlatform, for example, throws here.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Index 4 returns VALUES[4], which is eFeedType_eFeedTypeWZUnpublish. Index -1 never gets
      // this far because of the check just above.
      return VALUES[desc.getIndex()];
    }

    /**
     * Holds 0 to 4 for the listed feed types and -1 for UNRECOGNIZED.
     */
    public final int value;

    private eFeedType(int value) {
      this.value = value;
    }
  }

  /**
   * 平台枚举
   */
  public enum ePlatform
      implements ProtocolMessageEnum {
    /**
     * <code>ePlatform_ePlatformNull = 0;</code>
     */
    ePlatform_ePlatformNull(0),
    /**
     * <code>ePlatform_ePlatformAndroid = 1;</code>
     */
    ePlatform_ePlatformAndroid(1),
    /**
     * <code>ePlatform_ePlatformIOS = 2;</code>
     */
    ePlatform_ePlatformIOS(2),
    /**
     * Sentinel after the three platform values, so its ordinal is 3 and its number is -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ePlatform_ePlatformNull = 0;</code>
     */
    public static final int ePlatform_ePlatformNull_VALUE = 0;
    /**
     * <code>ePlatform_ePlatformAndroid = 1;</code>
     */
    public static final int ePlatform_ePlatformAndroid_VALUE = 1;
    /**
     * <code>ePlatform_ePlatformIOS = 2;</code>
     */
    public static final int ePlatform_ePlatformIOS_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      // Throws only for the sentinel. ePlatform_ePlatformIOS, for example, returns 2.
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
    public static ePlatform valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Three listed numbers, 0 to 2. forNumber(1) gives ePlatform_ePlatformAndroid.
     */
    public static ePlatform forNumber(int value) {
      switch (value) {
        case 0: return ePlatform_ePlatformNull;
        case 1: return ePlatform_ePlatformAndroid;
        case 2: return ePlatform_ePlatformIOS;
        // Numbers such as 3 are not listed and give null, so a newer platform number read from
        // elsewhere shows up here as null.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ePlatform>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        ePlatform> internalValueMap =
          new Internal.EnumLiteMap<ePlatform>() {
            @java.lang.Override
            public ePlatform findValueByNumber(int number) {
              return ePlatform.forNumber(number);
            }
          };

    @java.lang.Override
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Indexes the descriptor's value list by ordinal. ePlatform_ePlatformIOS has ordinal 2 and
      // reads entry 2.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Third enum type in the file descriptor, at position 2.
      return FeedFeedback.getDescriptor().getEnumTypes().get(2);
    }

    public static final ePlatform[] VALUES = values();

    public static ePlatform valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Accepts only value descriptors whose type is this enum's descriptor, and throws
      // IllegalArgumentException for any other.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Index 2 returns VALUES[2], which is ePlatform_ePlatformIOS.
      return VALUES[desc.getIndex()];
    }

    public final int value;

    /**
     * Enum constructors run once per constant during class loading, storing the number used by
     * getNumber.
     */
    private ePlatform(int value) {
      this.value = value;
    }
  }

  /**
   * 反馈类型枚举
   */
  public enum eFeedBackType
      implements ProtocolMessageEnum {
    /**
     * <code>eFeedBackType_eFeedBackTypeNull = 0;</code>
     */
    eFeedBackType_eFeedBackTypeNull(0),
    /**
     * <code>eFeedBackType_eFeedBackTypeUniversial = 1;</code>
     */
    eFeedBackType_eFeedBackTypeUniversial(1),
    /**
     * <code>eFeedBackType_eFeedBackTypeNegtive = 2;</code>
     */
    eFeedBackType_eFeedBackTypeNegtive(2),
    /**
     * <code>eFeedBackType_eFeedBackTypePositive = 3;</code>
     */
    eFeedBackType_eFeedBackTypePositive(3),
    /**
     * Sentinel following four feedback types, with ordinal 4 and number -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>eFeedBackType_eFeedBackTypeNull = 0;</code>
     */
    public static final int eFeedBackType_eFeedBackTypeNull_VALUE = 0;
    /**
     * <code>eFeedBackType_eFeedBackTypeUniversial = 1;</code>
     */
    public static final int eFeedBackType_eFeedBackTypeUniversial_VALUE = 1;
    /**
     * <code>eFeedBackType_eFeedBackTypeNegtive = 2;</code>
     */
    public static final int eFeedBackType_eFeedBackTypeNegtive_VALUE = 2;
    /**
     * <code>eFeedBackType_eFeedBackTypePositive = 3;</code>
     */
    public static final int eFeedBackType_eFeedBackTypePositive_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      // Same UNRECOGNIZED guard as in the other enums. Numbered constants return 0 to 3.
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
    public static eFeedBackType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to 3. forNumber(2) gives eFeedBackType_eFeedBackTypeNegtive and forNumber(3) gives
     * eFeedBackType_eFeedBackTypePositive.
     */
    public static eFeedBackType forNumber(int value) {
      switch (value) {
        case 0: return eFeedBackType_eFeedBackTypeNull;
        case 1: return eFeedBackType_eFeedBackTypeUniversial;
        case 2: return eFeedBackType_eFeedBackTypeNegtive;
        case 3: return eFeedBackType_eFeedBackTypePositive;
        // A number of 4 or more, or any negative number, returns null.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<eFeedBackType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        eFeedBackType> internalValueMap =
          new Internal.EnumLiteMap<eFeedBackType>() {
            @java.lang.Override
            public eFeedBackType findValueByNumber(int number) {
              return eFeedBackType.forNumber(number);
            }
          };

    @java.lang.Override
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Ordinal lookup into the descriptor values. eFeedBackType_eFeedBackTypePositive has ordinal
      // 3 and reads entry 3.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Fourth enum type in the file descriptor, at position 3.
      return FeedFeedback.getDescriptor().getEnumTypes().get(3);
    }

    public static final eFeedBackType[] VALUES = values();

    public static eFeedBackType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 stands for a value the descriptor does not know, so it is returned as the
      // sentinel rather than used as an array index.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    public final int value;

    /**
     * Stores the number passed in each constant declaration above.
     */
    private eFeedBackType(int value) {
      this.value = value;
    }
  }

  /**
   * 反馈子类型枚举
   */
  public enum eFeedBackSubType
      implements ProtocolMessageEnum {
    /**
     * <code>eFeedBackSubType_eFeedBackSubTypeNull = 0;</code>
     */
    eFeedBackSubType_eFeedBackSubTypeNull(0),
    /**
     * <code>eFeedBackSubType_eFeedBackSubTypeWz = 1;</code>
     */
    eFeedBackSubType_eFeedBackSubTypeWz(1),
    /**
     * <code>eFeedBackSubType_eFeedBackSubTypeSave = 2;</code>
     */
    eFeedBackSubType_eFeedBackSubTypeSave(2),
    /**
     * <code>eFeedBackSubType_eFeedBackSubTypeDisLike = 3;</code>
     */
    eFeedBackSubType_eFeedBackSubTypeDisLike(3),
    /**
     * Sentinel after four feedback subtypes, with ordinal 4 and number -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>eFeedBackSubType_eFeedBackSubTypeNull = 0;</code>
     */
    public static final int eFeedBackSubType_eFeedBackSubTypeNull_VALUE = 0;
    /**
     * <code>eFeedBackSubType_eFeedBackSubTypeWz = 1;</code>
     */
    public static final int eFeedBackSubType_eFeedBackSubTypeWz_VALUE = 1;
    /**
     * <code>eFeedBackSubType_eFeedBackSubTypeSave = 2;</code>
     */
    public static final int eFeedBackSubType_eFeedBackSubTypeSave_VALUE = 2;
    /**
     * <code>eFeedBackSubType_eFeedBackSubTypeDisLike = 3;</code>
     */
    public static final int eFeedBackSubType_eFeedBackSubTypeDisLike_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      // Only UNRECOGNIZED throws. eFeedBackSubType_eFeedBackSubTypeSave, for example, returns 2.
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
    public static eFeedBackSubType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to 3 onto the subtypes. forNumber(3) gives eFeedBackSubType_eFeedBackSubTypeDisLike.
     */
    public static eFeedBackSubType forNumber(int value) {
      switch (value) {
        case 0: return eFeedBackSubType_eFeedBackSubTypeNull;
        case 1: return eFeedBackSubType_eFeedBackSubTypeWz;
        case 2: return eFeedBackSubType_eFeedBackSubTypeSave;
        case 3: return eFeedBackSubType_eFeedBackSubTypeDisLike;
        // Unlisted numbers return null, so forNumber(4) is null.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<eFeedBackSubType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        eFeedBackSubType> internalValueMap =
          new Internal.EnumLiteMap<eFeedBackSubType>() {
            @java.lang.Override
            public eFeedBackSubType findValueByNumber(int number) {
              return eFeedBackSubType.forNumber(number);
            }
          };

    @java.lang.Override
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Ordinal lookup. eFeedBackSubType_eFeedBackSubTypeWz has ordinal 1 and reads descriptor
      // value 1.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Fifth enum type in the file descriptor, at position 4.
      return FeedFeedback.getDescriptor().getEnumTypes().get(4);
    }

    public static final eFeedBackSubType[] VALUES = values();

    public static eFeedBackSubType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Index 3 returns VALUES[3], which is eFeedBackSubType_eFeedBackSubTypeDisLike.
      return VALUES[desc.getIndex()];
    }

    /**
     * Holds 0 to 3 for the listed subtypes and -1 for the sentinel.
     */
    public final int value;

    private eFeedBackSubType(int value) {
      this.value = value;
    }
  }

  /**
   * 反馈后续的事情枚举
   */
  public enum eFeedBackJump
      implements ProtocolMessageEnum {
    /**
     * <code>eFeedBackJump_eFeedBackJumpNull = 0;</code>
     */
    eFeedBackJump_eFeedBackJumpNull(0),
    /**
     * <pre>
     * 无事发生
     * </pre>
     *
     * <code>eFeedBackJump_eFeedBackJumpNothing = 1;</code>
     */
    eFeedBackJump_eFeedBackJumpNothing(1),
    /**
     * <pre>
     * toast提示
     * </pre>
     *
     * <code>eFeedBackJump_eFeedBackJumpToast = 2;</code>
     */
    eFeedBackJump_eFeedBackJumpToast(2),
    /**
     * <pre>
     * 外链跳转
     * </pre>
     *
     * <code>eFeedBackJump_eFeedBackJumpUrl = 3;</code>
     */
    eFeedBackJump_eFeedBackJumpUrl(3),
    /**
     * <pre>
     * 自定义scheme跳转
     * </pre>
     *
     * <code>eFeedBackJump_eFeedBackJumpSchema = 4;</code>
     */
    eFeedBackJump_eFeedBackJumpSchema(4),
    /**
     * Sentinel after five jump kinds, with ordinal 5 and number -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>eFeedBackJump_eFeedBackJumpNull = 0;</code>
     */
    public static final int eFeedBackJump_eFeedBackJumpNull_VALUE = 0;
    /**
     * <pre>
     * 无事发生
     * </pre>
     *
     * <code>eFeedBackJump_eFeedBackJumpNothing = 1;</code>
     */
    public static final int eFeedBackJump_eFeedBackJumpNothing_VALUE = 1;
    /**
     * <pre>
     * toast提示
     * </pre>
     *
     * <code>eFeedBackJump_eFeedBackJumpToast = 2;</code>
     */
    public static final int eFeedBackJump_eFeedBackJumpToast_VALUE = 2;
    /**
     * <pre>
     * 外链跳转
     * </pre>
     *
     * <code>eFeedBackJump_eFeedBackJumpUrl = 3;</code>
     */
    public static final int eFeedBackJump_eFeedBackJumpUrl_VALUE = 3;
    /**
     * <pre>
     * 自定义scheme跳转
     * </pre>
     *
     * <code>eFeedBackJump_eFeedBackJumpSchema = 4;</code>
     */
    public static final int eFeedBackJump_eFeedBackJumpSchema_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
      // Only the sentinel throws. eFeedBackJump_eFeedBackJumpUrl, for example, returns 3.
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
    public static eFeedBackJump valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to 4 onto the jump kinds. forNumber(2) gives eFeedBackJump_eFeedBackJumpToast and
     * forNumber(4) gives eFeedBackJump_eFeedBackJumpSchema.
     */
    public static eFeedBackJump forNumber(int value) {
      switch (value) {
        case 0: return eFeedBackJump_eFeedBackJumpNull;
        case 1: return eFeedBackJump_eFeedBackJumpNothing;
        case 2: return eFeedBackJump_eFeedBackJumpToast;
        case 3: return eFeedBackJump_eFeedBackJumpUrl;
        case 4: return eFeedBackJump_eFeedBackJumpSchema;
        // Numbers 5 and above, or negative numbers, return null.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<eFeedBackJump>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        eFeedBackJump> internalValueMap =
          new Internal.EnumLiteMap<eFeedBackJump>() {
            @java.lang.Override
            public eFeedBackJump findValueByNumber(int number) {
              return eFeedBackJump.forNumber(number);
            }
          };

    @java.lang.Override
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Ordinal lookup. eFeedBackJump_eFeedBackJumpSchema has ordinal 4 and reads descriptor value
      // 4.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Sixth and last enum type in the file descriptor, at position 5.
      return FeedFeedback.getDescriptor().getEnumTypes().get(5);
    }

    public static final eFeedBackJump[] VALUES = values();

    public static eFeedBackJump valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Index 4 returns VALUES[4], which is eFeedBackJump_eFeedBackJumpSchema.
      return VALUES[desc.getIndex()];
    }

    public final int value;

    /**
     * Stores the number passed in each jump declaration.
     */
    private eFeedBackJump(int value) {
      this.value = value;
    }
  }


  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the descriptor built in the static block below. Every enum's getDescriptor goes
    // through here, so calling any of them first triggers FeedFeedback's initialization.
    return descriptor;
  }
  /**
   * Assigned once, in the static block. All six enum descriptor lookups read from it.
   */
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split across concatenated string literals. The runtime parses
    // these exact characters, so editing them by hand changes what the descriptor contains.
    String[] descriptorData = {
        "\012\"dalvora/common/feed_feedback.proto\022\023trpc.dalvora" +
        ".common\032\035weishi/common/meta_feed.proto*b\012\017eFeedB" +
        "ackAction\022'\012#eFeedBackAction_eFeedBackActionNull\020\000" +
        "\022&\012\"eFeedBackAction_eFeedBackActionDel\020\001*\250\001" +
        "\012\011eFeedType\022\033\012\027eFeedType_eFeedTypeNull\020" +
        "\000\022 \012\034eFeedType_eFeedTypeUniversal\020\001\022\033" +
        "\012\027eFeedType_eFeedTypeBusi\020\002\022\033\012\027eFeed" +
        "Type_eFeedTypeLive\020\003\022\"\012\036eFeedType_eFeedTypeW" +
        "ZUnpublish\020\004*d\012\011ePlatform\022\033\012\027ePlatfo" +
        "rm_ePlatformNull\020\000\022\036\012\032ePlatform_ePlatformA" +
        "ndroid\020\001\022\032\012\026ePlatform_ePlatformIOS\020\002" +
        "*\260\001\012\015eFeedBackType\022#\012\037eFeedBackType_eFe" +
        "edBackTypeNull\020\000\022)\012%eFeedBackType_eFeedBackTypeU" +
        "niversial\020\001\022&\012\"eFeedBackType_eFeedBackTypeNegti" +
        "ve\020\002\022'\012#eFeedBackType_eFeedBackTypePositive\020\003" +
        "*\277\001\012\020eFeedBackSubType\022)\012%eFeedBackSubType_" +
        "eFeedBackSubTypeNull\020\000\022'\012#eFeedBackSubType_eFeed" +
        "BackSubTypeWz\020\001\022)\012%eFeedBackSubType_eFeedBackSub" +
        "TypeSave\020\002\022,\012(eFeedBackSubType_eFeedBackSubTypeD" +
        "isLike\020\003*\315\001\012\015eFeedBackJump\022#\012\037eFe" +
        "edBackJump_eFeedBackJumpNull\020\000\022&\012\"eFeedBackJump" +
        "_eFeedBackJumpNothing\020\001\022$\012 eFeedBackJump_eFeedBa" +
        "ckJumpToast\020\002\022\"\012\036eFeedBackJump_eFeedBackJump" +
        "Url\020\003\022%\012!eFeedBackJump_eFeedBackJumpSchema\020\004" +
        "Bq\0124com.tencent.trpcprotocol.dalvora.common.FeedFeedbackZ" +
        "9vcs.hub.example/trpcprotocol/dalvora/common_feed_feedbackb\006" +
        "proto3"
    };
    // Builds the file descriptor with MetaFeedProto's descriptor as its single dependency. Any
    // exception thrown here escapes the static block as ExceptionInInitializerError, and later
    // uses of FeedFeedback then fail.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          MetaFeedProto.getDescriptor(),
        });
    // Calls the dependency's descriptor accessor once more after the build and discards the
    // result.
    MetaFeedProto.getDescriptor();
  }
}
