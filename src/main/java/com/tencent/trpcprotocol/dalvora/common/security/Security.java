/*
 * Declares two protobuf enums, HitBehavior and eBeatType, and builds the single file descriptor
 * that both read for reflection. Each enum turns numbers into constants through its forNumber
 * switch, which its deprecated valueOf(int) and internal value map reuse. It turns value
 * descriptors into constants by indexing VALUES by position. HitBehavior looks up enum type 0 of
 * the file and eBeatType looks up type 1, so those indexes depend on the order of declarations
 * inside the descriptor data. Any reflective call on either enum first triggers the outer class's
 * static block, because that block builds the descriptor.
 */
package com.tencent.trpcprotocol.dalvora.common.security;

public final class Security {

  /**
   * Wire numbers run from 0 to 6 and then jump to 8, so a constant's position and its number
   * differ for the last real constant.
   */
  public enum HitBehavior
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>HitBehavior_UnUseDef = 0;</code>
     */
    HitBehavior_UnUseDef(0),
    /**
     * <code>Comment = 1;</code>
     */
    Comment(1),
    /**
     * <code>Barrage = 2;</code>
     */
    Barrage(2),
    /**
     * <code>DirectMessagePush = 3;</code>
     */
    DirectMessagePush(3),
    /**
     * <code>FriendFeedPush = 4;</code>
     */
    FriendFeedPush(4),
    /**
     * <code>PublishBubble = 5;</code>
     */
    PublishBubble(5),
    /**
     * <code>ViewBubble = 6;</code>
     */
    ViewBubble(6),
    /**
     * <code>MangekyoComment = 8;</code>
     */
    MangekyoComment(8),
    /**
     * Placeholder for any number the switch below does not list; getNumber throws for it rather
     * than returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>HitBehavior_UnUseDef = 0;</code>
     */
    public static final int HitBehavior_UnUseDef_VALUE = 0;
    /**
     * <code>Comment = 1;</code>
     */
    public static final int Comment_VALUE = 1;
    /**
     * <code>Barrage = 2;</code>
     */
    public static final int Barrage_VALUE = 2;
    /**
     * <code>DirectMessagePush = 3;</code>
     */
    public static final int DirectMessagePush_VALUE = 3;
    /**
     * <code>FriendFeedPush = 4;</code>
     */
    public static final int FriendFeedPush_VALUE = 4;
    /**
     * <code>PublishBubble = 5;</code>
     */
    public static final int PublishBubble_VALUE = 5;
    /**
     * <code>ViewBubble = 6;</code>
     */
    public static final int ViewBubble_VALUE = 6;
    /**
     * <code>MangekyoComment = 8;</code>
     */
    public static final int MangekyoComment_VALUE = 8;


    @java.lang.Override
    public final int getNumber() {
      // Throwing here keeps the placeholder's -1 from being written out as if it were a real
      // behavior number.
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
    public static HitBehavior valueOf(int value) {
      return forNumber(value);
    }

    /**
     * There is no case 7, so forNumber(7) returns null, just as forNumber(9) or forNumber(-1) do,
     * while forNumber(8) returns MangekyoComment. An unknown number is signalled by null, not by
     * UNRECOGNIZED.
     */
    public static HitBehavior forNumber(int value) {
      switch (value) {
        case 0: return HitBehavior_UnUseDef;
        case 1: return Comment;
        case 2: return Barrage;
        case 3: return DirectMessagePush;
        case 4: return FriendFeedPush;
        case 5: return PublishBubble;
        case 6: return ViewBubble;
        case 8: return MangekyoComment;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<HitBehavior>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Adapter that lets protobuf's runtime look up HitBehavior numbers through forNumber, so both
     * paths treat the gap at 7 the same way.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        HitBehavior> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<HitBehavior>() {
            @java.lang.Override
            public HitBehavior findValueByNumber(int number) {
              return HitBehavior.forNumber(number);
            }
          };

    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // The index is positional, not the wire number: MangekyoComment has ordinal 7 but number 8,
      // so this works only while the declaration order matches the descriptor's value order.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Position 0 among the file's enum types; eBeatType uses position 1.
      return getFileDescriptor().getEnumTypes().get(0);
    }

    public static final HitBehavior[] VALUES = values();

    public static HitBehavior valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Rejects a value descriptor that belongs to another enum, whose index would otherwise
      // select an unrelated constant.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Positional lookup that mirrors getValueDescriptor's use of ordinal(), so a round trip
      // returns the same constant.
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private HitBehavior(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   *拦截结果
   * </pre>
   *
   * Protobuf enum {@code trpc.dalvora.common.eBeatType}
   */
  public enum eBeatType
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>eBeatType_Pass = 0;</code>
     */
    eBeatType_Pass(0),
    /**
     * <code>eBeatType_Delete = 1;</code>
     */
    eBeatType_Delete(1),
    /**
     * <pre>
     *仅自己可见
     * </pre>
     *
     * <code>eBeatType_SelfCanSee = 2;</code>
     */
    eBeatType_SelfCanSee(2),
    /**
     * <pre>
     *设置默认值
     * </pre>
     *
     * <code>eBeatType_SetDefault = 3;</code>
     */
    eBeatType_SetDefault(3),
    /**
     * <pre>
     *删除评论
     * </pre>
     *
     * <code>eBeatType_CommentDelete = 100;</code>
     */
    eBeatType_CommentDelete(100),
    /**
     * Placeholder for numbers that no case covers, such as 4 through 99.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>eBeatType_Pass = 0;</code>
     */
    public static final int eBeatType_Pass_VALUE = 0;
    /**
     * <code>eBeatType_Delete = 1;</code>
     */
    public static final int eBeatType_Delete_VALUE = 1;
    /**
     * <pre>
     *仅自己可见
     * </pre>
     *
     * <code>eBeatType_SelfCanSee = 2;</code>
     */
    public static final int eBeatType_SelfCanSee_VALUE = 2;
    /**
     * <pre>
     *设置默认值
     * </pre>
     *
     * <code>eBeatType_SetDefault = 3;</code>
     */
    public static final int eBeatType_SetDefault_VALUE = 3;
    /**
     * <pre>
     *删除评论
     * </pre>
     *
     * <code>eBeatType_CommentDelete = 100;</code>
     */
    public static final int eBeatType_CommentDelete_VALUE = 100;


    @java.lang.Override
    public final int getNumber() {
      // Same guard as in HitBehavior: the placeholder has no number to return.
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
    public static eBeatType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers jump from 3 to 100, so forNumber(100) returns eBeatType_CommentDelete while
     * forNumber(4) or forNumber(99) return null. Ordinals stay contiguous from 0 to 4.
     */
    public static eBeatType forNumber(int value) {
      switch (value) {
        case 0: return eBeatType_Pass;
        case 1: return eBeatType_Delete;
        case 2: return eBeatType_SelfCanSee;
        case 3: return eBeatType_SetDefault;
        case 100: return eBeatType_CommentDelete;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<eBeatType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Runtime lookup map backed by forNumber, so it gives the same null result for unused numbers
     * such as 50.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        eBeatType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<eBeatType>() {
            @java.lang.Override
            public eBeatType findValueByNumber(int number) {
              return eBeatType.forNumber(number);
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
      // Index 1 selects the second enum type in the file, after HitBehavior at index 0. Reordering
      // the descriptor's enum declarations would swap what each enum gets.
      return getFileDescriptor().getEnumTypes().get(1);
    }

    public static final eBeatType[] VALUES = values();

    public static eBeatType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // -1 marks a descriptor for a value the enum does not know, so it maps to the placeholder
      // instead of being used to index VALUES.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // eBeatType_CommentDelete is found here at index 4, not 100, because this lookup goes by
      // position.
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private eBeatType(int value) {
      this.value = value;
    }
  }


  public static com.google.protobuf.Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // Serialized descriptor pieces holding both enums' definitions, parsed once when the outer
    // class initializes.
    java.lang.String[] descriptorData = {
        "\012\034weishi/common/security.proto\022\022trpc.weishi.comm" +
        "on*\244\001\012\013HitBehavior\022\030\012\024HitBehavior_Un" +
        "UseDef\020\000\022\013\012\007Comment\020\001\022\013\012\007" +
        "Barrage\020\002\022\025\012\021DirectMessagePush\020\003\022" +
        "\022\012\016FriendFeedPush\020\004\022\021\012\015PublishBub" +
        "ble\020\005\022\016\012\012ViewBubble\020\006\022\023\012\017" +
        "MangekyoComment\020\010*\206\001\012\011eBeatType\022\022\012" +
        "\016eBeatType_Pass\020\000\022\024\012\020eBeatType_Delete\020" +
        "\001\022\030\012\024eBeatType_SelfCanSee\020\002\022\030\012" +
        "\024eBeatType_SetDefault\020\003\022\033\012\027eBeatType_Co" +
        "mmentDelete\020dBh\0120com.tencent.trpcprotocol.dalvora.comm" +
        "on.securityZ4vcs.hub.example/trpcprotocol/dalvora/common_sec" +
        "urityb\006proto3"
    };
    // Built with an empty dependency array, so this descriptor resolves on its own. Both enums'
    // getDescriptor methods read the result through getFileDescriptor.
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
  }
}
