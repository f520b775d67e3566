/*
 * Holds a protobuf file descriptor and four enums (eRetCode, EIdType, FinishStatus, CacheName)
 * whose lookups and reflection data are tied to it. The descriptor is built once, at class
 * initialization, from an embedded serialized descriptor and the descriptors of three imported
 * files. Each enum finds its own descriptor by position in that file descriptor's enum list. The
 * position is 0 to 3 in declaration order, so the order here must match the serialized data.
 * forNumber maps wire numbers to constants and returns null for numbers it does not list. The
 * extra UNRECOGNIZED constant (-1) is produced only by valueOf(EnumValueDescriptor) when the
 * descriptor index is -1.
 */
package com.tencent.trpcprotocol.jalvofenUser.userBaseR.userBaseR;

public final class UserBaseR {
  /**
   * Parsed from the serialized text together with the three dependency descriptors, which let the
   * type references inside it resolve. The field is public and not final, so reassigning it would
   * change what every getDescriptor in this class returns.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
  fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(new java.lang.String[] {
          "\012+jalvofen_user/user_base_r/user_base_r.proto\022\036trpc" +
          ".jalvofen_user.user_base_r\032\035weishi/common/meta_feed.pr" +
          "oto\032\035weishi/common/user_base.proto\032&jalvofen_user/c" +
          "ommon/person_base.proto*[\012\010eRetCode\022\013\012\007INV" +
          "ALID\020\000\022\010\012\004SUCC\020\001\022\021\012\015FAIL" +
          "_NONEUSER\020\002\022\022\012\016FAIL_NONEFIELD\020\003\022\021" +
          "\012\015FAIL_REDISERR\020\004*;\012\007EIdType\022\014\012\010" +
          "TYPE_UIN\020\000\022\017\012\013TYPE_OPENID\020\001\022\021\012" +
          "\015TYPE_PERSONID\020\002*/\012\014FinishStatus\022\017\012\013" +
          "NotFinished\020\000\022\016\012\012IsFinished\020\001*G\012\011" +
          "CacheName\022\020\012\014UnknownCache\020\000\022\023\012\017" +
          "MetaPersonCache\020\001\022\023\012\017AuthRecordCache\020\002" +
          "Bs\0129com.tencent.trpcprotocol.jalvofenUser.userBaseR.userB" +
          "aseRZ6src.vcs.example/trpcprotocol/jalvofen_user/user_base_r" +
          "b\006proto3"
      }, new com.google.protobuf.Descriptors.FileDescriptor[] {
        app.metafeed.proto.MetaFeedProto.getDescriptor(),
        com.tencent.trpcprotocol.dalvora.common.UserBase.UserBase.getDescriptor(),
        app.user.personbase.PersonBaseProto.getDescriptor(),
      });
  /**
   * Returns the same shared instance as getFileDescriptor below; both are just accessors for the
   * field above.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  public static com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }
  static {
    // Static initializers run in text order, so the field above has already called these three
    // methods; these calls only make sure the dependency classes are initialized.
    app.metafeed.proto.MetaFeedProto.getDescriptor();
    com.tencent.trpcprotocol.dalvora.common.UserBase.UserBase.getDescriptor();
    app.user.personbase.PersonBaseProto.getDescriptor();
  }

  /**
   * Protobuf enum {@code trpc.jalvofen_user.user_base_r.eRetCode}
   */
  public enum eRetCode
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>INVALID = 0;</code>
     */
    INVALID(0),
    /**
     * <code>SUCC = 1;</code>
     */
    SUCC(1),
    /**
     * <code>FAIL_NONEUSER = 2;</code>
     */
    FAIL_NONEUSER(2),
    /**
     * <code>FAIL_NONEFIELD = 3;</code>
     */
    FAIL_NONEFIELD(3),
    /**
     * <code>FAIL_REDISERR = 4;</code>
     */
    FAIL_REDISERR(4),
    /**
     * Has no listed number; getNumber throws for it, and forNumber never returns it, so only
     * descriptor-based lookup yields it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>INVALID = 0;</code>
     */
    public static final int INVALID_VALUE = 0;
    /**
     * <code>SUCC = 1;</code>
     */
    public static final int SUCC_VALUE = 1;
    /**
     * <code>FAIL_NONEUSER = 2;</code>
     */
    public static final int FAIL_NONEUSER_VALUE = 2;
    /**
     * <code>FAIL_NONEFIELD = 3;</code>
     */
    public static final int FAIL_NONEFIELD_VALUE = 3;
    /**
     * <code>FAIL_REDISERR = 4;</code>
     */
    public static final int FAIL_REDISERR_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
      // Guards against exposing -1 as a real wire number; callers holding UNRECOGNIZED must handle
      // the exception or test for it first.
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
    public static eRetCode valueOf(int value) {
      // Kept only as a deprecated alias; it returns exactly what forNumber returns, including null
      // for unlisted numbers.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static eRetCode forNumber(int value) {
      // Maps each listed number to its constant; for example 3 gives FAIL_NONEFIELD, while 5 or -1
      // give null, so callers must check for null rather than expect UNRECOGNIZED.
      switch (value) {
        case 0: return INVALID;
        case 1: return SUCC;
        case 2: return FAIL_NONEUSER;
        case 3: return FAIL_NONEFIELD;
        case 4: return FAIL_REDISERR;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<eRetCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Shared lookup object through which protobuf runtime code converts numbers to constants; it
     * delegates to forNumber, so it also yields null for unlisted numbers.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        eRetCode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<eRetCode>() {
            @java.lang.Override
            public eRetCode findValueByNumber(int number) {
              return eRetCode.forNumber(number);
            }
          };

    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Uses the constant's ordinal as the index into the descriptor's value list; this holds for
      // the five listed constants because they are declared in the same order as the descriptor
      // values 0 to 4.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Index 0 because eRetCode is the first enum in the file descriptor; moving enums in the
      // serialized data would return the wrong type here.
      return UserBaseR.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once because values() returns a fresh array on every call; valueOf below indexes into
     * it.
     */
    public static final eRetCode[] VALUES = values();

    public static eRetCode valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Compares descriptor identity, not names, so a value descriptor from any other enum is
      // rejected with IllegalArgumentException.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 marks a value the descriptor could not match to a listed entry, which is
      // reported as UNRECOGNIZED.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Relies on the descriptor index equalling the ordinal, for example index 2 gives
      // FAIL_NONEUSER.
      return VALUES[desc.getIndex()];
    }

    /**
     * The wire number passed to the constructor; for UNRECOGNIZED it is -1, which getNumber
     * refuses to return.
     */
    public final int value;

    private eRetCode(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:trpc.jalvofen_user.user_base_r.eRetCode)
  }

  /**
   * Protobuf enum {@code trpc.jalvofen_user.user_base_r.EIdType}
   */
  public enum EIdType
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>TYPE_UIN = 0;</code>
     */
    TYPE_UIN(0),
    /**
     * <code>TYPE_OPENID = 1;</code>
     */
    TYPE_OPENID(1),
    /**
     * <code>TYPE_PERSONID = 2;</code>
     */
    TYPE_PERSONID(2),
    /**
     * Like the other enums' UNRECOGNIZED, it is -1, reachable only through valueOf with a
     * descriptor index of -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>TYPE_UIN = 0;</code>
     */
    public static final int TYPE_UIN_VALUE = 0;
    /**
     * <code>TYPE_OPENID = 1;</code>
     */
    public static final int TYPE_OPENID_VALUE = 1;
    /**
     * <code>TYPE_PERSONID = 2;</code>
     */
    public static final int TYPE_PERSONID_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      // Throws instead of returning -1, so the number is always one of 0, 1 or 2 when this
      // returns.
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
    public static EIdType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static EIdType forNumber(int value) {
      // For example 2 gives TYPE_PERSONID; any other number outside 0 to 2 gives null.
      switch (value) {
        case 0: return TYPE_UIN;
        case 1: return TYPE_OPENID;
        case 2: return TYPE_PERSONID;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EIdType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        EIdType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EIdType>() {
            @java.lang.Override
            public EIdType findValueByNumber(int number) {
              // Delegates to forNumber, so unlisted numbers give null here too.
              return EIdType.forNumber(number);
            }
          };

    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Ordinal and descriptor position match for TYPE_UIN, TYPE_OPENID and TYPE_PERSONID, which
      // are declared in value order.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Index 1 selects the second enum of the file descriptor.
      return UserBaseR.getDescriptor().getEnumTypes().get(1);
    }

    public static final EIdType[] VALUES = values();

    public static EIdType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Rejects value descriptors belonging to any other enum type.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Descriptor index used as ordinal, so index 1 gives TYPE_OPENID.
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private EIdType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:trpc.jalvofen_user.user_base_r.EIdType)
  }

  /**
   * Protobuf enum {@code trpc.jalvofen_user.user_base_r.FinishStatus}
   */
  public enum FinishStatus
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>NotFinished = 0;</code>
     */
    NotFinished(0),
    /**
     * <code>IsFinished = 1;</code>
     */
    IsFinished(1),
    /**
     * Number -1 is not a listed value; getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NotFinished = 0;</code>
     */
    public static final int NotFinished_VALUE = 0;
    /**
     * <code>IsFinished = 1;</code>
     */
    public static final int IsFinished_VALUE = 1;


    @java.lang.Override
    public final int getNumber() {
      // Prevents -1 from being used as a real status number.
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
    public static FinishStatus valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static FinishStatus forNumber(int value) {
      // Only 0 and 1 are listed; for example 1 gives IsFinished and 2 gives null.
      switch (value) {
        case 0: return NotFinished;
        case 1: return IsFinished;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<FinishStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        FinishStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FinishStatus>() {
            @java.lang.Override
            public FinishStatus findValueByNumber(int number) {
              // Uses forNumber, returning null for numbers other than 0 and 1.
              return FinishStatus.forNumber(number);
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
      // Index 2 selects the third enum of the file descriptor.
      return UserBaseR.getDescriptor().getEnumTypes().get(2);
    }

    public static final FinishStatus[] VALUES = values();

    public static FinishStatus valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Only value descriptors of FinishStatus itself are accepted.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Descriptor index 0 gives NotFinished and 1 gives IsFinished, matching declaration order.
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private FinishStatus(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:trpc.jalvofen_user.user_base_r.FinishStatus)
  }

  /**
   * Protobuf enum {@code trpc.jalvofen_user.user_base_r.CacheName}
   */
  public enum CacheName
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>UnknownCache = 0;</code>
     */
    UnknownCache(0),
    /**
     * <code>MetaPersonCache = 1;</code>
     */
    MetaPersonCache(1),
    /**
     * <code>AuthRecordCache = 2;</code>
     */
    AuthRecordCache(2),
    /**
     * Number -1 with no listed entry; getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UnknownCache = 0;</code>
     */
    public static final int UnknownCache_VALUE = 0;
    /**
     * <code>MetaPersonCache = 1;</code>
     */
    public static final int MetaPersonCache_VALUE = 1;
    /**
     * <code>AuthRecordCache = 2;</code>
     */
    public static final int AuthRecordCache_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      // Throws so that -1 is never returned as a cache number.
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
    public static CacheName valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CacheName forNumber(int value) {
      // For example 1 gives MetaPersonCache, and numbers outside 0 to 2 give null.
      switch (value) {
        case 0: return UnknownCache;
        case 1: return MetaPersonCache;
        case 2: return AuthRecordCache;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CacheName>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        CacheName> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CacheName>() {
            @java.lang.Override
            public CacheName findValueByNumber(int number) {
              // Delegates to forNumber, so unlisted numbers map to null.
              return CacheName.forNumber(number);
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
      // Index 3 selects the fourth and last enum of the file descriptor.
      return UserBaseR.getDescriptor().getEnumTypes().get(3);
    }

    public static final CacheName[] VALUES = values();

    public static CacheName valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Value descriptors from other enum types are rejected here.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Index 2 gives AuthRecordCache, since constants follow descriptor order.
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private CacheName(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:trpc.jalvofen_user.user_base_r.CacheName)
  }

}
