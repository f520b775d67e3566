/*
 * Builds one protobuf file descriptor from an embedded serialized form and defines seven enums
 * that implement ProtocolMessageEnum against it. Each enum turns a number into a constant with a
 * switch in forNumber and offers the same lookup through internalValueMap. Each enum finds its
 * reflection descriptor by its position in the file descriptor's enum list, using indexes 0 to 6.
 * The descriptor is state they all share: every enum's getDescriptor goes through
 * userBase.getFileDescriptor, so the static initializer must have run first, and Java class
 * initialization makes sure of that on first access. forNumber returns null for an unknown number,
 * while UNRECOGNIZED (-1) is reached only through descriptor lookups and getNumber rejects it.
 */
package com.tencent.trpcprotocol.dalvora.common.user_base;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Has only static members; the nested enums keep no copy of the descriptor and fetch it through
 * getFileDescriptor each time their own getDescriptor runs.
 */
public final class userBase {
  /**
   * Returns the same object as getDescriptor, since both read the static field below, so either
   * accessor can be used.
   */
  public static Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
  /**
   * Set once, by the static initializer. Code that reads this field directly, without an accessor,
   * still sees it built, because any access to a static member of userBase runs that initializer
   * first.
   */
  public static Descriptors.FileDescriptor fileDescriptor;
  static {
    // Holds the descriptor in serialized protobuf form as one string literal split across lines.
    // The escapes stand for raw bytes of that encoding, so it cannot be edited like ordinary text.
    String[] descriptorData = {
        "\012*dalvora/common/user_center/user_base.proto\022\023trpc." +
        "dalvora.common*\223\002\012\012BasicField\022\015\012\011bas" +
        "icHold\020\000\022\006\012\002id\020\001\022\010\012\004nick" +
        "\020\002\022\010\012\004desc\020\003\022\012\012\006avatar\020" +
        "\004\022\011\012\005bizID\020\005\022\007\012\003sex\020\006" +
        "\022\007\012\003age\020\007\022\015\012\011birthYear\020\010" +
        "\022\016\012\012formatAddr\020\011\022\021\012\015authorizeT" +
        "ime\020\012\022\023\012\017latestloginTime\020\013\022\016\012" +
        "\012createtime\020\014\022\016\012\012updatetime\020\015\022" +
        "\012\012\006status\020\016\022\014\012\010security\020\017\022" +
        "\020\012\014visibleLevel\020\020\022\015\012\011blockTime\020" +
        "\021\022\017\012\013blockReason\020\022*p\012\014PrivateFiel" +
        "d\022\017\012\013privateHold\020\000\022\014\012\010phoneNum" +
        "\020\001\022\014\012\010identity\020\002\022\011\012\005idNu" +
        "m\020\003\022\023\012\017phoneRegisttime\020\004\022\023\012" +
        "\017idNumRegisttime\020\005*9\012\006Status\022\012\012\006n" +
        "ormal\020\000\022\020\012\014unregistered\020\001\022\021\012" +
        "\015unregistering\020\002*E\012\010Platform\022\011\012\005O" +
        "ldQQ\020\000\022\011\012\005OldWX\020\001\022\006\012\002QQ\020" +
        "\002\022\006\012\002WX\020\003\022\023\012\017UnknownPlatfor" +
        "m\020c*[\012\014AccountField\022\017\012\013accountHold\020\000" +
        "\022\014\012\010platform\020\001\022\012\012\006openID\020\002" +
        "\022\006\012\002qq\020\003\022\012\012\006wechat\020\004\022" +
        "\014\012\010thrAppID\020\005*0\012\005AppID\022\016\012\012u" +
        "nknownApp\020\000\022\012\012\005Wesee\020\351\007\022\013\012" +
        "\006CutApp\020\352\007*(\012\003Sex\022\013\012\007unknown\020" +
        "\000\022\012\012\006female\020\001\022\010\012\004male\020\002" +
        "B\207\001\0120com.tencent.trpcprotocol.weishi.common.user_ba" +
        "seB\010userBaseZAvcs.srv.example/trpcprotocol/dalvora/common" +
        "_user_center_user_base\242\002\005WSUSRb\006proto3"
    };
    // Parses the serialized data into a FileDescriptor with an empty dependency array, so it is
    // built without reference to any other descriptor. The order of the enum types it yields is
    // what each getEnumTypes().get(n) call below depends on.
    fileDescriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
  }
  /**
   * Protobuf enum {@code trpc.dalvora.common.BasicField}
   */
  public enum BasicField
      implements ProtocolMessageEnum {
    /**
     * <code>basicHold = 0;</code>
     */
    basicHold(0),
    /**
     * <code>id = 1;</code>
     */
    id(1),
    /**
     * <code>nick = 2;</code>
     */
    nick(2),
    /**
     * <code>desc = 3;</code>
     */
    desc(3),
    /**
     * <code>avatar = 4;</code>
     */
    avatar(4),
    /**
     * <code>bizID = 5;</code>
     */
    bizID(5),
    /**
     * <code>sex = 6;</code>
     */
    sex(6),
    /**
     * <code>age = 7;</code>
     */
    age(7),
    /**
     * <code>birthYear = 8;</code>
     */
    birthYear(8),
    /**
     * <code>formatAddr = 9;</code>
     */
    formatAddr(9),
    /**
     * <code>authorizeTime = 10;</code>
     */
    authorizeTime(10),
    /**
     * <code>latestloginTime = 11;</code>
     */
    latestloginTime(11),
    /**
     * <code>createtime = 12;</code>
     */
    createtime(12),
    /**
     * <code>updatetime = 13;</code>
     */
    updatetime(13),
    /**
     * <code>status = 14;</code>
     */
    status(14),
    /**
     * <code>security = 15;</code>
     */
    security(15),
    /**
     * <code>visibleLevel = 16;</code>
     */
    visibleLevel(16),
    /**
     * <code>blockTime = 17;</code>
     */
    blockTime(17),
    /**
     * <code>blockReason = 18;</code>
     */
    blockReason(18),
    /**
     * Carries -1 and has no case in forNumber, so it is reached only through
     * valueOf(EnumValueDescriptor) when the descriptor index is -1; getNumber refuses it.
     */
    UNRECOGNIZED(-1),
    /**
     * The lone semicolon ends the constant list so the fields and methods that follow can sit in
     * the enum body.
     */
    ;

    /**
     * <code>basicHold = 0;</code>
     */
    public static final int basicHold_VALUE = 0;
    /**
     * <code>id = 1;</code>
     */
    public static final int id_VALUE = 1;
    /**
     * <code>nick = 2;</code>
     */
    public static final int nick_VALUE = 2;
    /**
     * <code>desc = 3;</code>
     */
    public static final int desc_VALUE = 3;
    /**
     * <code>avatar = 4;</code>
     */
    public static final int avatar_VALUE = 4;
    /**
     * <code>bizID = 5;</code>
     */
    public static final int bizID_VALUE = 5;
    /**
     * <code>sex = 6;</code>
     */
    public static final int sex_VALUE = 6;
    /**
     * <code>age = 7;</code>
     */
    public static final int age_VALUE = 7;
    /**
     * <code>birthYear = 8;</code>
     */
    public static final int birthYear_VALUE = 8;
    /**
     * <code>formatAddr = 9;</code>
     */
    public static final int formatAddr_VALUE = 9;
    /**
     * <code>authorizeTime = 10;</code>
     */
    public static final int authorizeTime_VALUE = 10;
    /**
     * <code>latestloginTime = 11;</code>
     */
    public static final int latestloginTime_VALUE = 11;
    /**
     * <code>createtime = 12;</code>
     */
    public static final int createtime_VALUE = 12;
    /**
     * <code>updatetime = 13;</code>
     */
    public static final int updatetime_VALUE = 13;
    /**
     * <code>status = 14;</code>
     */
    public static final int status_VALUE = 14;
    /**
     * <code>security = 15;</code>
     */
    public static final int security_VALUE = 15;
    /**
     * <code>visibleLevel = 16;</code>
     */
    public static final int visibleLevel_VALUE = 16;
    /**
     * <code>blockTime = 17;</code>
     */
    public static final int blockTime_VALUE = 17;
    /**
     * <code>blockReason = 18;</code>
     */
    public static final int blockReason_VALUE = 18;


    /**
     * Returns the number stored by the constructor; for example birthYear gives 8. The guard makes
     * the stored -1 of UNRECOGNIZED unreachable here and throws IllegalArgumentException instead.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Deprecated alias that only calls forNumber, so it returns null for the same numbers.
     */
    @java.lang.Deprecated
    public static BasicField valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a number to its constant through the switch. For example, 14 gives status, while 19 or
     * -1 give null rather than UNRECOGNIZED, so callers must check for null.
     */
    public static BasicField forNumber(int value) {
      switch (value) {
        case 0: return basicHold;
        case 1: return id;
        case 2: return nick;
        case 3: return desc;
        case 4: return avatar;
        case 5: return bizID;
        case 6: return sex;
        case 7: return age;
        case 8: return birthYear;
        case 9: return formatAddr;
        case 10: return authorizeTime;
        case 11: return latestloginTime;
        case 12: return createtime;
        case 13: return updatetime;
        case 14: return status;
        case 15: return security;
        case 16: return visibleLevel;
        case 17: return blockTime;
        case 18: return blockReason;
        default: return null;
      }
    }

    /**
     * Hands the protobuf runtime the shared lookup object below instead of building a new one on
     * each call.
     */
    public static Internal.EnumLiteMap<BasicField>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Anonymous EnumLiteMap that forwards to forNumber, so a map lookup and a direct call always
     * agree, including the null result for numbers with no constant.
     */
    public static final Internal.EnumLiteMap<
        BasicField> internalValueMap =
          new Internal.EnumLiteMap<BasicField>() {
            public BasicField findValueByNumber(int number) {
              return BasicField.forNumber(number);
            }
          };

    /**
     * Picks the value descriptor by Java ordinal, not by number. The constants must therefore keep
     * the same order as the values inside the descriptor, or each constant would be paired with a
     * neighbour's descriptor.
     */
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    /**
     * Index 0 is this enum's position among the file descriptor's enum types. The other enums here
     * use 1 through 6, so adding or reordering enum types in the descriptor means changing these
     * indexes.
     */
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return userBase.getFileDescriptor().getEnumTypes().get(0);
    }

    /**
     * Copy of values() taken once, so valueOf(EnumValueDescriptor) can index by position without
     * allocating a new array, which values() does on each call.
     */
    public static final BasicField[] VALUES = values();

    public static BasicField valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Compares descriptor objects with !=, so a value descriptor from any other enum type fails
      // here, even one with the same names and numbers.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Maps index -1 to UNRECOGNIZED. Any other index is used directly as a position in VALUES,
      // which again relies on declaration order matching descriptor order.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * The number given in the constant's parentheses. Reading it directly, unlike calling
     * getNumber, also works on UNRECOGNIZED and yields -1.
     */
    public final int value;

    /**
     * Runs once per constant when the enum class initializes; it only records the number.
     */
    private BasicField(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   *隐私
   * </pre>
   *
   * Protobuf enum {@code trpc.dalvora.common.PrivateField}
   */
  public enum PrivateField
      implements ProtocolMessageEnum {
    /**
     * <code>privateHold = 0;</code>
     */
    privateHold(0),
    /**
     * <pre>
     *手机号
     * </pre>
     *
     * <code>phoneNum = 1;</code>
     */
    phoneNum(1),
    /**
     * <code>identity = 2;</code>
     */
    identity(2),
    /**
     * <pre>
     *身份证号
     * </pre>
     *
     * <code>idNum = 3;</code>
     */
    idNum(3),
    /**
     * <pre>
     * 手机注册时间
     * </pre>
     *
     * <code>phoneRegisttime = 4;</code>
     */
    phoneRegisttime(4),
    /**
     * <pre>
     * 身份注册时间
     * </pre>
     *
     * <code>idNumRegisttime = 5;</code>
     */
    idNumRegisttime(5),
    /**
     * Same sentinel role as in BasicField: -1, never returned by forNumber, and rejected by
     * getNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>privateHold = 0;</code>
     */
    public static final int privateHold_VALUE = 0;
    /**
     * <pre>
     *手机号
     * </pre>
     *
     * <code>phoneNum = 1;</code>
     */
    public static final int phoneNum_VALUE = 1;
    /**
     * <code>identity = 2;</code>
     */
    public static final int identity_VALUE = 2;
    /**
     * <pre>
     *身份证号
     * </pre>
     *
     * <code>idNum = 3;</code>
     */
    public static final int idNum_VALUE = 3;
    /**
     * <pre>
     * 手机注册时间
     * </pre>
     *
     * <code>phoneRegisttime = 4;</code>
     */
    public static final int phoneRegisttime_VALUE = 4;
    /**
     * <pre>
     * 身份注册时间
     * </pre>
     *
     * <code>idNumRegisttime = 5;</code>
     */
    public static final int idNumRegisttime_VALUE = 5;


    /**
     * Returns the stored number; for example phoneRegisttime gives 4, and UNRECOGNIZED throws
     * instead of giving -1.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static PrivateField valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Covers only 0 to 5; for example forNumber(3) returns idNum, and forNumber(6) or any negative
     * number returns null.
     */
    public static PrivateField forNumber(int value) {
      switch (value) {
        case 0: return privateHold;
        case 1: return phoneNum;
        case 2: return identity;
        case 3: return idNum;
        case 4: return phoneRegisttime;
        case 5: return idNumRegisttime;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<PrivateField>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup object used by the protobuf runtime; it delegates to forNumber, so unknown numbers
     * come back as null here as well.
     */
    public static final Internal.EnumLiteMap<
        PrivateField> internalValueMap =
          new Internal.EnumLiteMap<PrivateField>() {
            public PrivateField findValueByNumber(int number) {
              return PrivateField.forNumber(number);
            }
          };

    /**
     * Uses ordinal() as the position in the descriptor's value list; privateHold is at 0 and
     * idNumRegisttime at 5, matching their numbers only because this enum's numbers happen to be
     * contiguous from 0.
     */
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 1 in the file descriptor's enum types; the lookup fails if the descriptor's enum
      // order changes.
      return userBase.getFileDescriptor().getEnumTypes().get(1);
    }

    public static final PrivateField[] VALUES = values();

    public static PrivateField valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Identity check against this enum's own descriptor; a value descriptor taken from
      // BasicField, for example, throws even if its index is valid here.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Sentinel index -1 gives UNRECOGNIZED; otherwise the index selects from the cached VALUES
      // array.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private PrivateField(int value) {
      this.value = value;
    }

  }

  /**
   * Protobuf enum {@code trpc.dalvora.common.Status}
   */
  public enum Status
      implements ProtocolMessageEnum {
    /**
     * <pre>
     *正常
     * </pre>
     *
     * <code>normal = 0;</code>
     */
    normal(0),
    /**
     * <pre>
     *取消注册
     * </pre>
     *
     * <code>unregistered = 1;</code>
     */
    unregistered(1),
    /**
     * <pre>
     *正在取消注册
     * </pre>
     *
     * <code>unregistering = 2;</code>
     */
    unregistering(2),
    /**
     * Sentinel with -1, reached only through valueOf(EnumValueDescriptor) and rejected by
     * getNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *正常
     * </pre>
     *
     * <code>normal = 0;</code>
     */
    public static final int normal_VALUE = 0;
    /**
     * <pre>
     *取消注册
     * </pre>
     *
     * <code>unregistered = 1;</code>
     */
    public static final int unregistered_VALUE = 1;
    /**
     * <pre>
     *正在取消注册
     * </pre>
     *
     * <code>unregistering = 2;</code>
     */
    public static final int unregistering_VALUE = 2;


    /**
     * Returns the stored number; unregistering gives 2, and the sentinel throws.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static Status valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only three numbers map to constants: forNumber(2) gives unregistering, while forNumber(3)
     * gives null, not UNRECOGNIZED.
     */
    public static Status forNumber(int value) {
      switch (value) {
        case 0: return normal;
        case 1: return unregistered;
        case 2: return unregistering;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Status>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber, so this map and the switch cannot disagree.
     */
    public static final Internal.EnumLiteMap<
        Status> internalValueMap =
          new Internal.EnumLiteMap<Status>() {
            public Status findValueByNumber(int number) {
              return Status.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Ordinal-based lookup; normal, unregistered and unregistering sit at ordinals 0, 1 and 2
      // and must stay in that order relative to the descriptor.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 2 among the file descriptor's enum types.
      return userBase.getFileDescriptor().getEnumTypes().get(2);
    }

    public static final Status[] VALUES = values();

    public static Status valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // A descriptor from another enum type is rejected by identity before any index is used.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // -1 maps to UNRECOGNIZED; otherwise the index selects from VALUES.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private Status(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   *渠道
   * </pre>
   *
   * Protobuf enum {@code trpc.dalvora.common.Platform}
   */
  public enum Platform
      implements ProtocolMessageEnum {
    /**
     * <pre>
     *老用户qq平台
     * </pre>
     *
     * <code>OldQQ = 0;</code>
     */
    OldQQ(0),
    /**
     * <pre>
     *老用户wx平台
     * </pre>
     *
     * <code>OldWX = 1;</code>
     */
    OldWX(1),
    /**
     * <pre>
     *qq平台
     * </pre>
     *
     * <code>QQ = 2;</code>
     */
    QQ(2),
    /**
     * <pre>
     *wx平台
     * </pre>
     *
     * <code>WX = 3;</code>
     */
    WX(3),
    /**
     * <pre>
     *未知平台
     * </pre>
     *
     * <code>UnknownPlatform = 99;</code>
     */
    UnknownPlatform(99),
    /**
     * Sentinel -1; it is not the same as UnknownPlatform, which is an ordinary constant with
     * number 99 that forNumber does return.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *老用户qq平台
     * </pre>
     *
     * <code>OldQQ = 0;</code>
     */
    public static final int OldQQ_VALUE = 0;
    /**
     * <pre>
     *老用户wx平台
     * </pre>
     *
     * <code>OldWX = 1;</code>
     */
    public static final int OldWX_VALUE = 1;
    /**
     * <pre>
     *qq平台
     * </pre>
     *
     * <code>QQ = 2;</code>
     */
    public static final int QQ_VALUE = 2;
    /**
     * <pre>
     *wx平台
     * </pre>
     *
     * <code>WX = 3;</code>
     */
    public static final int WX_VALUE = 3;
    /**
     * <pre>
     *未知平台
     * </pre>
     *
     * <code>UnknownPlatform = 99;</code>
     */
    public static final int UnknownPlatform_VALUE = 99;


    /**
     * Returns the stored number; UnknownPlatform gives 99, while UNRECOGNIZED throws.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static Platform valueOf(int value) {
      return forNumber(value);
    }

    /**
     * The numbers are not contiguous: 0 through 3, then 99. So forNumber(4) through forNumber(98)
     * all return null, forNumber(99) returns UnknownPlatform, and -1 also falls to null.
     */
    public static Platform forNumber(int value) {
      switch (value) {
        case 0: return OldQQ;
        case 1: return OldWX;
        case 2: return QQ;
        case 3: return WX;
        case 99: return UnknownPlatform;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Platform>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Forwards to forNumber, so a runtime lookup of 50 yields null just as a direct call does.
     */
    public static final Internal.EnumLiteMap<
        Platform> internalValueMap =
          new Internal.EnumLiteMap<Platform>() {
            public Platform findValueByNumber(int number) {
              return Platform.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Works by position, not number: UnknownPlatform has ordinal 4 but number 99, so the
      // descriptor's fifth value is the one it must match.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 3 among the file descriptor's enum types.
      return userBase.getFileDescriptor().getEnumTypes().get(3);
    }

    public static final Platform[] VALUES = values();

    public static Platform valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Only value descriptors belonging to this exact enum descriptor pass; any other throws
      // IllegalArgumentException.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // -1 selects UNRECOGNIZED; otherwise the index is a position in VALUES, so index 4 gives
      // UnknownPlatform, not a constant numbered 4.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private Platform(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   *账号字段
   * </pre>
   *
   * Protobuf enum {@code trpc.dalvora.common.AccountField}
   */
  public enum AccountField
      implements ProtocolMessageEnum {
    /**
     * <code>accountHold = 0;</code>
     */
    accountHold(0),
    /**
     * <pre>
     *platform
     * </pre>
     *
     * <code>platform = 1;</code>
     */
    platform(1),
    /**
     * <pre>
     *在平台卡定义唯一id
     * </pre>
     *
     * <code>openID = 2;</code>
     */
    openID(2),
    /**
     * <code>qq = 3;</code>
     */
    qq(3),
    /**
     * <code>wechat = 4;</code>
     */
    wechat(4),
    /**
     * <pre>
     *第三方appid
     * </pre>
     *
     * <code>thrAppID = 5;</code>
     */
    thrAppID(5),
    /**
     * Sentinel -1, outside every case of forNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>accountHold = 0;</code>
     */
    public static final int accountHold_VALUE = 0;
    /**
     * <pre>
     *platform
     * </pre>
     *
     * <code>platform = 1;</code>
     */
    public static final int platform_VALUE = 1;
    /**
     * <pre>
     *在平台卡定义唯一id
     * </pre>
     *
     * <code>openID = 2;</code>
     */
    public static final int openID_VALUE = 2;
    /**
     * <code>qq = 3;</code>
     */
    public static final int qq_VALUE = 3;
    /**
     * <code>wechat = 4;</code>
     */
    public static final int wechat_VALUE = 4;
    /**
     * <pre>
     *第三方appid
     * </pre>
     *
     * <code>thrAppID = 5;</code>
     */
    public static final int thrAppID_VALUE = 5;


    /**
     * Returns the stored number; thrAppID gives 5, and the sentinel throws.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static AccountField valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Covers 0 to 5; forNumber(1) gives platform, and forNumber(6) gives null.
     */
    public static AccountField forNumber(int value) {
      switch (value) {
        case 0: return accountHold;
        case 1: return platform;
        case 2: return openID;
        case 3: return qq;
        case 4: return wechat;
        case 5: return thrAppID;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<AccountField>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup object for the protobuf runtime, delegating to forNumber.
     */
    public static final Internal.EnumLiteMap<
        AccountField> internalValueMap =
          new Internal.EnumLiteMap<AccountField>() {
            public AccountField findValueByNumber(int number) {
              return AccountField.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Ordinal-based; the six named constants occupy ordinals 0 to 5 in declaration order.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 4 among the file descriptor's enum types.
      return userBase.getFileDescriptor().getEnumTypes().get(4);
    }

    public static final AccountField[] VALUES = values();

    public static AccountField valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Identity check that ties the descriptor to this enum type before indexing.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // -1 gives UNRECOGNIZED; other indexes read VALUES by position.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private AccountField(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   *系统AppID号
   * </pre>
   *
   * Protobuf enum {@code trpc.dalvora.common.AppID}
   */
  public enum AppID
      implements ProtocolMessageEnum {
    /**
     * <pre>
     *未知app
     * </pre>
     *
     * <code>unknownApp = 0;</code>
     */
    unknownApp(0),
    /**
     * <code>Jalvofen = 1001;</code>
     */
    Jalvofen(1001),
    /**
     * <code>CutApp = 1002;</code>
     */
    CutApp(1002),
    /**
     * Sentinel -1, distinct from unknownApp, which is a real constant numbered 0.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *未知app
     * </pre>
     *
     * <code>unknownApp = 0;</code>
     */
    public static final int unknownApp_VALUE = 0;
    /**
     * <code>Jalvofen = 1001;</code>
     */
    public static final int Jalvofen_VALUE = 1001;
    /**
     * <code>CutApp = 1002;</code>
     */
    public static final int CutApp_VALUE = 1002;


    /**
     * Returns the stored number; CutApp gives 1002, and the sentinel throws.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static AppID valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Sparse numbers 0, 1001 and 1002. forNumber(1) returns null even though Jalvofen is the
     * second constant, because the lookup goes by number, not position; forNumber(1001) returns
     * Jalvofen.
     */
    public static AppID forNumber(int value) {
      switch (value) {
        case 0: return unknownApp;
        case 1001: return Jalvofen;
        case 1002: return CutApp;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<AppID>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber, so 1003 or any other unlisted number yields null here too.
     */
    public static final Internal.EnumLiteMap<
        AppID> internalValueMap =
          new Internal.EnumLiteMap<AppID>() {
            public AppID findValueByNumber(int number) {
              return AppID.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Jalvofen has ordinal 1 but number 1001, so this lookup depends only on declaration
      // position matching the descriptor's value order.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 5 among the file descriptor's enum types.
      return userBase.getFileDescriptor().getEnumTypes().get(5);
    }

    public static final AppID[] VALUES = values();

    public static AppID valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Rejects value descriptors of any other enum type by identity.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // -1 gives UNRECOGNIZED; otherwise index 2, for example, selects CutApp from VALUES.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private AppID(int value) {
      this.value = value;
    }

  }

  /**
   * Protobuf enum {@code trpc.dalvora.common.Sex}
   */
  public enum Sex
      implements ProtocolMessageEnum {
    /**
     * <code>unknown = 0;</code>
     */
    unknown(0),
    /**
     * <code>female = 1;</code>
     */
    female(1),
    /**
     * <code>male = 2;</code>
     */
    male(2),
    /**
     * Sentinel -1, not the same as unknown, which is a constant numbered 0 that forNumber does
     * return.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>unknown = 0;</code>
     */
    public static final int unknown_VALUE = 0;
    /**
     * <code>female = 1;</code>
     */
    public static final int female_VALUE = 1;
    /**
     * <code>male = 2;</code>
     */
    public static final int male_VALUE = 2;


    /**
     * Returns the stored number; male gives 2, and the sentinel throws.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    public static Sex valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to unknown, 1 to female and 2 to male; any other number, for example 3, returns null.
     */
    public static Sex forNumber(int value) {
      switch (value) {
        case 0: return unknown;
        case 1: return female;
        case 2: return male;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Sex>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Runtime lookup object that forwards to forNumber with the same null result for unlisted
     * numbers.
     */
    public static final Internal.EnumLiteMap<
        Sex> internalValueMap =
          new Internal.EnumLiteMap<Sex>() {
            public Sex findValueByNumber(int number) {
              return Sex.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Ordinal-based; unknown, female and male must keep ordinals 0, 1 and 2 relative to the
      // descriptor.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 6, the last of the seven enum types this file's enums look up.
      return userBase.getFileDescriptor().getEnumTypes().get(6);
    }

    /**
     * Cached once so descriptor-index lookups do not allocate a new array each time.
     */
    public static final Sex[] VALUES = values();

    public static Sex valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Identity check against Sex's own descriptor before the index is trusted.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Reached only after the type check and the -1 case, so the index selects a named constant
      // by position.
      return VALUES[desc.getIndex()];
    }

    /**
     * Public final number; reading it on UNRECOGNIZED gives -1 without the exception that
     * getNumber throws.
     */
    public final int value;

    private Sex(int value) {
      this.value = value;
    }

  }


}
