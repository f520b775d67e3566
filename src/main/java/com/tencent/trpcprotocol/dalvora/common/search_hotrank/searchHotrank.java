/*
 * Declares a protobuf enum of hot-rank kinds numbered 0 to 2, and builds the file descriptor that
 * the enum's reflection methods read. Number lookups all go through forNumber, which both the
 * value map and the deprecated valueOf(int) reuse. Descriptor lookups index into the enum types of
 * the descriptor built in the static block, so any reflective call first triggers that block.
 */
package com.tencent.trpcprotocol.dalvora.common.search_hotrank;

public final class searchHotrank {

  public enum eHotRankType
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>eHotRankType_eHotRankUnknown = 0;</code>
     */
    eHotRankType_eHotRankUnknown(0),
    /**
     * <code>eHotRankType_eHotRankALL = 1;</code>
     */
    eHotRankType_eHotRankALL(1),
    /**
     * <code>eHotRankType_eHotRankEnt = 2;</code>
     */
    eHotRankType_eHotRankEnt(2),
    /**
     * Stands for a wire number that none of the listed cases covers; getNumber never returns its
     * -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>eHotRankType_eHotRankUnknown = 0;</code>
     */
    public static final int eHotRankType_eHotRankUnknown_VALUE = 0;
    /**
     * <code>eHotRankType_eHotRankALL = 1;</code>
     */
    public static final int eHotRankType_eHotRankALL_VALUE = 1;
    /**
     * <code>eHotRankType_eHotRankEnt = 2;</code>
     */
    public static final int eHotRankType_eHotRankEnt_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      // The placeholder has no real wire number, so asking for one throws instead of passing back
      // -1.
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
    public static eHotRankType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a wire number back to a constant: 2 gives eHotRankType_eHotRankEnt, while 3 or -1 give
     * null rather than UNRECOGNIZED, so callers must check for null.
     */
    public static eHotRankType forNumber(int value) {
      switch (value) {
        case 0: return eHotRankType_eHotRankUnknown;
        case 1: return eHotRankType_eHotRankALL;
        case 2: return eHotRankType_eHotRankEnt;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<eHotRankType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lets protobuf's runtime resolve numbers through the same switch as forNumber, so both paths
     * agree on which numbers are known.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        eHotRankType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<eHotRankType>() {
            @java.lang.Override
            public eHotRankType findValueByNumber(int number) {
              return eHotRankType.forNumber(number);
            }
          };

    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Uses ordinal() as the index, so it depends on the constants being declared in the same
      // order as the descriptor's values.
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Index 0 selects the first enum type declared in this file's descriptor.
      return getFileDescriptor().getEnumTypes().get(0);
    }

    public static final eHotRankType[] VALUES = values();

    public static eHotRankType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 marks a value the descriptor does not know, so it maps to the placeholder
      // rather than being used to index VALUES.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    public final int value;

    private eHotRankType(int value) {
      this.value = value;
    }
  }


  public static com.google.protobuf.Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // Serialized descriptor pieces that the build call below parses once, when the class
    // initializes.
    java.lang.String[] descriptorData = {
        "\012#dalvora/common/search_hotrank.proto\022\023trpc.dalvora" +
        ".common*l\012\014eHotRankType\022 \012\034eHotRankType_eHotR" +
        "ankUnknown\020\000\022\034\012\030eHotRankType_eHotRankALL\020" +
        "\001\022\034\012\030eHotRankType_eHotRankEnt\020\002B\202\001" +
        "\0125com.tencent.trpcprotocol.weishi.common.search_hotrankB\015" +
        "searchHotrankZ:vcs.hub.example/trpcprotocol/dalvora/common_s" +
        "earch_hotrankb\006proto3"
    };
    // The empty array means this descriptor is built without reference to any other file
    // descriptor.
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
  }
}
