/*
 * Defines protobuf message types for a bubble-fetching exchange: a request carrying an int env and
 * a string, a response holding a string-keyed map of Bubble messages, the Bubble message itself
 * with twelve fields, and an enum of eleven numbered location constants. The static initializer
 * builds the file descriptor from the embedded serialized descriptor plus the KingPublic
 * descriptor, then pulls out each message's Descriptor and FieldAccessorTable for reflection. Each
 * message decodes in its stream constructor, memoizes its encoded size and hash, and skips default
 * scalars and empty strings when writing. Builders collect values with copy-on-write lists and
 * maps and hand them, frozen, to the message in buildPartial.
 */
package com.tencent.trpcprotocol.dalvora.common.bubble;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Outer holder for the file-level descriptor and the per-message descriptors and accessor tables;
 * the message classes below reach their metadata only through these static members, so the static
 * block must finish before any message is used.
 */
public final class bubble {
  /**
   * Descriptor of the key/value entry type behind Bubble's reserved map;
   * ReservedDefaultEntryHolder builds its prototype MapEntry from it.
   */
  public static final Descriptors.Descriptor internal_static_trpc_dalvora_common_Bubble_ReservedEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_trpc_dalvora_common_stGetBubblesRsp_BubblesEntry_descriptor;
  public static final Descriptors.Descriptor internal_static_trpc_dalvora_common_stGetBubblesRsp_descriptor;
  /**
   * Maps camel-case field names to reflective accessors for stGetBubblesRsp; it is bound to the
   * concrete message and Builder classes lazily by ensureFieldAccessorsInitialized on first use.
   */
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_dalvora_common_stGetBubblesRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_trpc_dalvora_common_stGetBubblesReq_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_dalvora_common_stGetBubblesReq_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_trpc_dalvora_common_Bubble_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_dalvora_common_Bubble_fieldAccessorTable;
  /**
   * Assigned once in the static block; getDescriptor and eLocationType.getDescriptor read it
   * afterwards.
   */
  public static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized file descriptor split into string pieces joined with +, kept exactly as the
    // protobuf runtime expects to parse it.
    String[] descriptorData = {
        "\012\032weishi/common/bubble.proto\022\022trpc.weishi.common" +
        "\032\037weishi/common/king_public.proto\"\242\001\012\017stG" +
        "etBubblesRsp\022B\012\007bubbles\030\001 \003(\01321.trpc.da" +
        "lvora.common.stGetBubblesRsp.BubblesEntry\032K\012\014Bubble" +
        "sEntry\022\013\012\003key\030\001 \001(\011\022*\012\005valu" +
        "e\030\002 \001(\0132\033.trpc.dalvora.common.Bubble:\0028\001" +
        "\"0\012\017stGetBubblesReq\022\013\012\003env\030\001 \001(\005" +
        "\022\020\012\010reserved\030\002 \001(\011\"\312\002\012\006" +
        "Bubble\022\021\012\011bubble_id\030\001 \001(\011\022\025\012" +
        "\015page_category\030\002 \003(\011\022\025\012\015show_loca" +
        "tion\030\003 \003(\005\022\013\012\003url\030\004 \001(\011\022" +
        "\020\012\010url_type\030\005 \001(\011\022\024\012\014aspect" +
        "_ratio\030\006 \001(\002\022\015\012\005width\030\007 \001(\002" +
        "\022\023\012\013update_time\030\010 \001(\003\022;\012\010re" +
        "served\030\011 \003(\0132).trpc.dalvora.common.Bubble.Reserv" +
        "edEntry\022\023\012\013bubble_type\030\012 \001(\005\022\017" +
        "\012\007content\030\013 \001(\011\022\022\012\012qua_source\030" +
        "\014 \001(\011\032/\012\015ReservedEntry\022\013\012\003key\030" +
        "\001 \001(\011\022\015\012\005value\030\002 \001(\011:\0028\001" +
        "*\273\002\012\015eLocationType\022\034\012\030eLocationType_" +
        "eRedPacket\020\000\022\035\012\031eLocationType_eReTemplate\020" +
        "\001\022\030\012\024eLocationType_eMusic\020\002\022\027\012" +
        "\023eLocationType_eEdit\020\003\022\027\012\023eLocationType" +
        "_eWord\020\004\022\027\012\023eLocationType_eTags\020\005\022" +
        "\031\012\025eLocationType_eFilter\020\006\022\027\012\023eLo" +
        "cationType_eFace\020\007\022\031\012\025eLocationType_eEffec" +
        "t\020\010\022\030\012\024eLocationType_eFrame\020\011\022\037" +
        "\012\033eLocationType_eExportButton\020\012Bl\012.com.tencen" +
        "t.trpcprotocol.dalvora.common.bubbleB\006bubbleZ2repo.ab.exa" +
        "mple/trpcprotocol/dalvora/common_bubbleb\006proto3"
    };
    // Parses the serialized descriptor and resolves cross-file references against the KingPublic
    // file descriptor passed as the dependency array, so that descriptor must be loadable at this
    // point.
    descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{KingPublic.getDescriptor(),});
    // Top-level message index 0; the indices 0, 1 and 2 used in this block must match the order in
    // which the messages appear inside the serialized descriptor, or each class would be bound to
    // another message's descriptor.
    internal_static_trpc_dalvora_common_stGetBubblesRsp_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    // The names are camel-case bases that the runtime turns into accessor method names by
    // reflection, listed in field order; the single entry covers the map field number 1.
    internal_static_trpc_dalvora_common_stGetBubblesRsp_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_dalvora_common_stGetBubblesRsp_descriptor,
            new String[]{"Bubbles",});
    // Map entry types are nested message types of their owning message, and the response's entry
    // type is its first nested type.
    internal_static_trpc_dalvora_common_stGetBubblesRsp_BubblesEntry_descriptor =
        internal_static_trpc_dalvora_common_stGetBubblesRsp_descriptor.getNestedTypes().get(0);
    new GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_dalvora_common_stGetBubblesRsp_BubblesEntry_descriptor,
        new String[]{"Key", "Value",});
    // Top-level message index 1, used by stGetBubblesReq.
    internal_static_trpc_dalvora_common_stGetBubblesReq_descriptor = getDescriptor()
            .getMessageTypes().get(1);
    // Two names, matching field numbers 1 and 2 of the request in that order.
    internal_static_trpc_dalvora_common_stGetBubblesReq_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_dalvora_common_stGetBubblesReq_descriptor,
            new String[]{"Env", "Reserved",});
    // Top-level message index 2, used by Bubble.
    internal_static_trpc_dalvora_common_Bubble_descriptor = getDescriptor()
            .getMessageTypes().get(2);
    // Twelve names in the order of field numbers 1 to 12; renaming an accessor in Bubble without
    // changing this list breaks reflective access to that field.
    internal_static_trpc_dalvora_common_Bubble_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_dalvora_common_Bubble_descriptor, new String[]{"BubbleId",
            "PageCategory", "ShowLocation", "Url", "UrlType", "AspectRatio", "Width", "UpdateTime",
            "Reserved", "BubbleType", "Content", "QuaSource",});
    // Bubble's reserved map entry is the first nested type of Bubble's descriptor.
    internal_static_trpc_dalvora_common_Bubble_ReservedEntry_descriptor =
        internal_static_trpc_dalvora_common_Bubble_descriptor.getNestedTypes().get(0);
    new GeneratedMessageV3.FieldAccessorTable(
        internal_static_trpc_dalvora_common_Bubble_ReservedEntry_descriptor,
        new String[]{"Key", "Value",});
    KingPublic.getDescriptor();
  }

  /**
   * Static lookups the message classes, their Builders and the entry holders call for their
   * descriptors and accessor tables.
   */
  public static Descriptors.Descriptor getStGetBubblesRspDescriptor() {
    return internal_static_trpc_dalvora_common_stGetBubblesRsp_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getStGetBubblesRspFieldAccessorTable() {
    return internal_static_trpc_dalvora_common_stGetBubblesRsp_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getStGetBubblesReqDescriptor() {
    return internal_static_trpc_dalvora_common_stGetBubblesReq_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getStGetBubblesReqFieldAccessorTable() {
    return internal_static_trpc_dalvora_common_stGetBubblesReq_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getStGetBubblesRspBubblesEntryDescriptor() {
    return internal_static_trpc_dalvora_common_stGetBubblesRsp_BubblesEntry_descriptor;
  }

  public static Descriptors.Descriptor getBubbleDescriptor() {
    return internal_static_trpc_dalvora_common_Bubble_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getBubbleFieldAccessorTable() {
    return internal_static_trpc_dalvora_common_Bubble_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getBubbleReservedEntryDescriptor() {
    return internal_static_trpc_dalvora_common_Bubble_ReservedEntry_descriptor;
  }

  /**
   * File descriptor built in the static block; eLocationType reads its enum types from here.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Read-only view shared by stGetBubblesRsp and its Builder, so callers can read a message and a
   * builder in progress through one type.
   */
  public interface stGetBubblesRspOrBuilder extends
      MessageOrBuilder {

    int getBubblesCount();

    boolean containsBubbles(String key);

    /**
     * Deprecated alias that returns the same map as getBubblesMap.
     */
    @Deprecated
    Map<String, Bubble> getBubbles();

    Map<String, Bubble> getBubblesMap();

    /**
     * Returns the Bubble for the key, or defaultValue when the key is absent.
     */
    Bubble getBubblesOrDefault(String key, Bubble defaultValue);

    /**
     * Returns the Bubble for the key and throws IllegalArgumentException when it is absent.
     */
    Bubble getBubblesOrThrow(String key);
  }

  /**
   * Read-only view shared by stGetBubblesReq and its Builder.
   */
  public interface stGetBubblesReqOrBuilder extends
      MessageOrBuilder {

    int getEnv();

    String getReserved();

    /**
     * UTF-8 bytes of the reserved string, for callers that want the encoded form without a String
     * round trip.
     */
    ByteString getReservedBytes();
  }

  /**
   * Read-only view shared by Bubble and its Builder, covering three string fields, two repeated
   * fields, floats, a long, a string map and two more strings.
   */
  public interface BubbleOrBuilder extends
      MessageOrBuilder {

    String getBubbleId();

    ByteString getBubbleIdBytes();

    /**
     * Repeated strings; the list form is read-only on both the message and the Builder.
     */
    List<String> getPageCategoryList();

    int getPageCategoryCount();

    String getPageCategory(int index);

    ByteString getPageCategoryBytes(int index);

    /**
     * Repeated int32 values, encoded packed on write but accepted packed or unpacked on read.
     */
    List<Integer> getShowLocationList();

    int getShowLocationCount();

    int getShowLocation(int index);

    String getUrl();

    ByteString getUrlBytes();

    String getUrlType();

    ByteString getUrlTypeBytes();

    float getAspectRatio();

    float getWidth();

    long getUpdateTime();

    int getReservedCount();

    boolean containsReserved(String key);

    /**
     * Deprecated alias that returns the same map as getReservedMap.
     */
    @Deprecated
    Map<String, String> getReserved();

    Map<String, String> getReservedMap();

    String getReservedOrDefault(String key, String defaultValue);

    String getReservedOrThrow(String key);

    int getBubbleType();

    String getContent();

    ByteString getContentBytes();

    String getQuaSource();

    ByteString getQuaSourceBytes();
  }

  /**
   * Enum mapping wire numbers 0 to 10 onto eleven constants; UNRECOGNIZED with -1 stands for
   * numbers outside that set when a value is resolved through its descriptor.
   */
  public enum eLocationType implements ProtocolMessageEnum {
    eLocationType_eRedPacket(0),
    eLocationType_eReTemplate(1),
    eLocationType_eMusic(2),
    eLocationType_eEdit(3),
    eLocationType_eWord(4),
    eLocationType_eTags(5),
    eLocationType_eFilter(6),
    eLocationType_eFace(7),
    eLocationType_eEffect(8),
    eLocationType_eFrame(9),
    eLocationType_eExportButton(10),
    UNRECOGNIZED(-1);

    /**
     * Plain int copies of each wire number, usable as case labels where an enum constant cannot
     * be.
     */
    public static final int eLocationType_eEdit_VALUE = 3;
    public static final int eLocationType_eEffect_VALUE = 8;
    public static final int eLocationType_eExportButton_VALUE = 10;
    public static final int eLocationType_eFace_VALUE = 7;
    public static final int eLocationType_eFilter_VALUE = 6;
    public static final int eLocationType_eFrame_VALUE = 9;
    public static final int eLocationType_eMusic_VALUE = 2;
    public static final int eLocationType_eReTemplate_VALUE = 1;
    public static final int eLocationType_eRedPacket_VALUE = 0;
    public static final int eLocationType_eTags_VALUE = 5;
    public static final int eLocationType_eWord_VALUE = 4;
    /**
     * Lookup the protobuf runtime uses when decoding this enum; it delegates to forNumber, so
     * unknown numbers come back as null.
     */
    public static final Internal.EnumLiteMap<eLocationType> internalValueMap =
        new Internal.EnumLiteMap<eLocationType>() {
          public eLocationType findValueByNumber(int number) {
            return eLocationType.forNumber(number);
          }
        };
    /**
     * Cached result of values(), indexed by descriptor position in valueOf; caching avoids cloning
     * the array on each call.
     */
    public static final eLocationType[] VALUES = values();
    public final int value;

    private eLocationType(int value) {
      this.value = value;
    }

    /**
     * Resolves a value descriptor to a constant by its position, so the constant declaration order
     * must match the order of values in the descriptor.
     */
    public static eLocationType valueOf(Descriptors.EnumValueDescriptor desc) {
      // Rejects descriptors belonging to any other enum type, since their positions would map onto
      // the wrong constants.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      // A descriptor index of -1 marks a value not known to this enum, which maps to UNRECOGNIZED.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * Deprecated alias for forNumber, with the same null result for unknown numbers.
     */
    @Deprecated
    public static eLocationType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Converts a wire number to its constant; numbers outside 0..10 give null, not UNRECOGNIZED,
     * so forNumber(11) and forNumber(-1) both return null and callers must handle that.
     */
    public static eLocationType forNumber(int value) {
      switch (value) {
        case 0:
          return eLocationType_eRedPacket;
        case 1:
          return eLocationType_eReTemplate;
        case 2:
          return eLocationType_eMusic;
        case 3:
          return eLocationType_eEdit;
        case 4:
          return eLocationType_eWord;
        case 5:
          return eLocationType_eTags;
        case 6:
          return eLocationType_eFilter;
        case 7:
          return eLocationType_eFace;
        case 8:
          return eLocationType_eEffect;
        case 9:
          return eLocationType_eFrame;
        case 10:
          return eLocationType_eExportButton;
        default:
          return null;
      }
    }

    public static Internal.EnumLiteMap<eLocationType> internalGetValueMap() {
      return internalValueMap;
    }

    /**
     * The enum descriptor is the first enum type declared in the file descriptor.
     */
    public static final Descriptors.EnumDescriptor getDescriptor() {
      return bubble.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * UNRECOGNIZED carries -1, which is no real wire value, so asking for its number throws
     * instead of letting -1 be written.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum "
            + "value.");
      }
      return value;
    }

    /**
     * Looks up the value descriptor by ordinal, which ties declaration order to the descriptor's
     * value order.
     */
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
    }
  }

  /**
   * Response message with one map field, number 1, from string keys to Bubble messages; it is
   * immutable once built or parsed.
   */
  public static final class stGetBubblesRsp extends GeneratedMessageV3 implements
      stGetBubblesRspOrBuilder {
    public static final int BUBBLES_FIELD_NUMBER = 1;
    public static final long serialVersionUID = 0L;
    /**
     * Shared empty instance; toBuilder and Builder.mergeFrom compare against it by identity to
     * skip work.
     */
    public static final stGetBubblesRsp DEFAULT_INSTANCE = new stGetBubblesRsp();
    /**
     * Parser that delegates to the stream constructor; parsePartialFrom does not check
     * initialization, the public parseFrom entry points do.
     */
    public static final Parser<stGetBubblesRsp> PARSER =
        new AbstractParser<stGetBubblesRsp>() {
          public stGetBubblesRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite
              extensionRegistry) throws InvalidProtocolBufferException {
            return new stGetBubblesRsp(input, extensionRegistry);
          }
        };
    /**
     * Null until a map entry is parsed or a Builder hands its map over; readers go through
     * internalGetBubbles, which substitutes an empty map.
     */
    public MapField<String, Bubble> bubbles_;
    /**
     * Memo for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;

    public stGetBubblesRsp() {
    }

    public stGetBubblesRsp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Reads tags until end of input, filling the map and collecting unrecognized fields so they
     * survive a later writeTo.
     */
    public stGetBubblesRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // The registry is required even though this message declares no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 records that bubbles_ was created during this parse, so it is created at most
      // once.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop in case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 shifted left by 3 with wire type 2 (length-delimited), since each
            // map entry travels as a nested message.
            case 10: {
              if ((mutable_bitField0_ & 0x00000001) == 0) {
                // The map is created on the first entry, so a response with no entries keeps
                // bubbles_ null.
                bubbles_ = MapField.newMapField(BubblesDefaultEntryHolder.defaultEntry);
                mutable_bitField0_ |= 0x00000001;
              }
              MapEntry<String, Bubble> bubblesEntry = input.readMessage(
                  BubblesDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              // Duplicate keys are resolved by the last entry: two entries with key "a" leave only
              // the second Bubble in the map.
              bubbles_.getMutableMap().put(bubblesEntry.getKey(), bubblesEntry.getValue());
              break;
            }
            default: {
              // Unrecognized tags are copied into unknownFieldsBuilder; a false return, as on an
              // end-group tag, stops the loop.
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so callers can still read what was decoded before the
        // error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so every parse failure surfaces as
        // InvalidProtocolBufferException carrying the partial message.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so the partial message attached to an exception also
        // has its unknown fields set.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static stGetBubblesRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<stGetBubblesRsp> parser() {
      return PARSER;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return bubble.getStGetBubblesRspDescriptor();
    }

    /**
     * Each parseFrom overload delegates to PARSER, which parses and then checks isInitialized;
     * with no required fields that check reports true.
     */
    public static stGetBubblesRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static stGetBubblesRsp parseFrom(ByteBuffer data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stGetBubblesRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static stGetBubblesRsp parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stGetBubblesRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static stGetBubblesRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * InputStream and CodedInputStream overloads go through parseWithIOException, which rethrows
     * the underlying IOException instead of the protobuf wrapper.
     */
    public static stGetBubblesRsp parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stGetBubblesRsp parseFrom(InputStream input, ExtensionRegistryLite
            extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static stGetBubblesRsp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static stGetBubblesRsp parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static stGetBubblesRsp parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stGetBubblesRsp parseFrom(CodedInputStream input, ExtensionRegistryLite
            extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The default instance's toBuilder gives a fresh, empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges the prototype, so the Builder gets its own copy-on-write handle on
     * the prototype's map.
     */
    public static Builder newBuilder(stGetBubblesRsp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public stGetBubblesRsp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The default instance holds nothing to copy, so it skips the merge.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used by the runtime when this message is nested in a parent builder; the parent is notified
     * of changes through onChanged.
     */
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public Parser<stGetBubblesRsp> getParserForType() {
      return PARSER;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Encoded length, cached in memoizedSize (-1 until first computed); safe to cache because the
     * message cannot change after construction.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // Each entry is sized as a temporary MapEntry message under field 1, which counts the tag,
      // the length prefix and the key and value bytes; two entries add two such terms.
      for (Map.Entry<String, Bubble> entry : internalGetBubbles().getMap().entrySet()) {
        size += CodedOutputStream.computeMessageSize(1, BubblesDefaultEntryHolder
            .defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build());
      }
      // Unknown fields kept from parsing are written back, so they count toward the size.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof stGetBubblesRsp)) {
        return super.equals(obj);
      }
      stGetBubblesRsp other = (stGetBubblesRsp) obj;

      if (!internalGetBubbles().equals(
          other.internalGetBubbles())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (!internalGetBubbles().getMap().isEmpty()) {
        hash = (37 * hash) + BUBBLES_FIELD_NUMBER;
        hash = (53 * hash) + internalGetBubbles().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Binds the static accessor table to this class and its Builder on first use and returns it
     * for reflective field access.
     */
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return bubble.internal_static_trpc_dalvora_common_stGetBubblesRsp_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
              stGetBubblesRsp.class, Builder.class);
    }

    /**
     * Called by the runtime to obtain a fresh empty instance.
     */
    public Object newInstance(UnusedPrivateParameter unused) {
      return new stGetBubblesRsp();
    }

    /**
     * Reflective access to map fields by number; only field 1 is a map here, any other number
     * throws.
     */
    public MapField internalGetMapField(int number) {
      switch (number) {
        case 1:
          return internalGetBubbles();
        default:
          throw new RuntimeException("Invalid map field number: " + number);
      }
    }

    /**
     * Returns the memo when set; otherwise records 1, since the message has no required fields to
     * check.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Substitutes a shared empty MapField when bubbles_ is null, so no reader has to test for
     * null.
     */
    private MapField<String, Bubble> internalGetBubbles() {
      if (bubbles_ == null) {
        return MapField.emptyMapField(BubblesDefaultEntryHolder.defaultEntry);
      }
      return bubbles_;
    }

    public int getBubblesCount() {
      return internalGetBubbles().getMap().size();
    }

    /**
     * Null keys are rejected with NullPointerException because protobuf map keys cannot be null.
     */
    public boolean containsBubbles(String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      return internalGetBubbles().getMap().containsKey(key);
    }

    @Deprecated
    public Map<String, Bubble> getBubbles() {
      return getBubblesMap();
    }

    public Map<String, Bubble> getBubblesMap() {
      return internalGetBubbles().getMap();
    }

    public Bubble getBubblesOrDefault(String key, Bubble defaultValue) {
      if (key == null) {
        throw new NullPointerException();
      }
      Map<String, Bubble> map = internalGetBubbles().getMap();
      // containsKey before get distinguishes an absent key from a stored value, so a missing key
      // yields defaultValue.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public Bubble getBubblesOrThrow(String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      Map<String, Bubble> map = internalGetBubbles().getMap();
      // A missing key throws IllegalArgumentException rather than returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    /**
     * Writes each entry as a nested message under tag 10, then the unknown fields, matching the
     * bytes counted in getSerializedSize.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      GeneratedMessageV3
              .serializeStringMapTo(output, internalGetBubbles(), BubblesDefaultEntryHolder
                      .defaultEntry, 1);
      unknownFields.writeTo(output);
    }

    /**
     * Mutable builder for stGetBubblesRsp; its map is copy-on-write after buildPartial, so built
     * messages never change under later edits.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
        stGetBubblesRspOrBuilder {
      public int bitField0_;

      /**
       * Null until the first mutating call; buildPartial shares it with the built message after
       * freezing it.
       */
      public MapField<String, Bubble> bubbles_;

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return bubble.getStGetBubblesRspDescriptor();
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
        return bubble.internal_static_trpc_dalvora_common_stGetBubblesRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                stGetBubblesRsp.class, Builder.class);
      }

      public MapField internalGetMapField(int number) {
        switch (number) {
          case 1:
            return internalGetBubbles();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }

      /**
       * Reflective setters go through this path, which makes the map writable before returning it.
       */
      public MapField internalGetMutableMapField(int number) {
        switch (number) {
          case 1:
            return internalGetMutableBubbles();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }

      /**
       * super.clear resets unknown fields; the map is then emptied through the writable path,
       * copying it first if a built message still shares it.
       */
      public Builder clear() {
        super.clear();
        internalGetMutableBubbles().clear();
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return bubble.getStGetBubblesRspDescriptor();
      }

      public stGetBubblesRsp getDefaultInstanceForType() {
        return stGetBubblesRsp.getDefaultInstance();
      }

      /**
       * buildPartial then isInitialized; with no required fields the exception branch is not
       * reached from this class's own state.
       */
      public stGetBubblesRsp build() {
        stGetBubblesRsp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the builder's MapField to the result and freezes it; the builder keeps the same
       * reference, so its next mutation copies the map and the built message stays unchanged.
       */
      public stGetBubblesRsp buildPartial() {
        stGetBubblesRsp result = new stGetBubblesRsp(this);
        result.bubbles_ = internalGetBubbles();
        result.bubbles_.makeImmutable();
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * A typed fast path for stGetBubblesRsp; any other Message is merged reflectively by the
       * superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof stGetBubblesRsp) {
          return mergeFrom((stGetBubblesRsp) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Adds other's entries, replacing keys present in both: this {a:X} merged with {a:Y, b:Z}
       * gives {a:Y, b:Z}.
       */
      public Builder mergeFrom(stGetBubblesRsp other) {
        // Merging the shared empty instance would change nothing, so it returns early without
        // marking the builder changed.
        if (other == stGetBubblesRsp.getDefaultInstance()) {
          return this;
        }
        internalGetMutableBubbles().mergeFrom(other.internalGetBubbles());
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * The finally block merges whatever was decoded even when parsing fails, and the error is
       * then rethrown, unwrapped to the original IOException when one caused it.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        stGetBubblesRsp parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (stGetBubblesRsp) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Read path that substitutes a shared empty MapField for null, so reads never allocate.
       */
      private MapField<String, Bubble> internalGetBubbles() {
        if (bubbles_ == null) {
          return MapField.emptyMapField(BubblesDefaultEntryHolder.defaultEntry);
        }
        return bubbles_;
      }

      /**
       * onChanged comes first to notify any parent builder; the map is created if missing and
       * copied if buildPartial froze it.
       */
      private MapField<String, Bubble> internalGetMutableBubbles() {
        onChanged();
        if (bubbles_ == null) {
          bubbles_ = MapField.newMapField(BubblesDefaultEntryHolder.defaultEntry);
        }
        if (!bubbles_.isMutable()) {
          bubbles_ = bubbles_.copy();
        }
        return bubbles_;
      }

      public int getBubblesCount() {
        return internalGetBubbles().getMap().size();
      }

      public boolean containsBubbles(String key) {
        if (key == null) {
          throw new NullPointerException();
        }
        return internalGetBubbles().getMap().containsKey(key);
      }

      @Deprecated
      public Map<String, Bubble> getBubbles() {
        return getBubblesMap();
      }

      public Map<String, Bubble> getBubblesMap() {
        return internalGetBubbles().getMap();
      }

      public Bubble getBubblesOrDefault(String key, Bubble defaultValue) {
        if (key == null) {
          throw new NullPointerException();
        }
        Map<String, Bubble> map = internalGetBubbles().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      public Bubble getBubblesOrThrow(String key) {
        if (key == null) {
          throw new NullPointerException();
        }
        Map<String, Bubble> map = internalGetBubbles().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      /**
       * Removes all entries via the writable path, which copies a frozen map first.
       */
      public Builder clearBubbles() {
        internalGetMutableBubbles().getMutableMap().clear();
        return this;
      }

      /**
       * A null key throws; removing an absent key leaves the map as it was.
       */
      public Builder removeBubbles(String key) {
        if (key == null) {
          throw new NullPointerException();
        }
        internalGetMutableBubbles().getMutableMap().remove(key);
        return this;
      }

      /**
       * Deprecated direct access to the writable map; writes through it skip the null checks of
       * putBubbles.
       */
      @Deprecated
      public Map<String, Bubble> getMutableBubbles() {
        return internalGetMutableBubbles().getMutableMap();
      }

      /**
       * Both key and value must be non-null; an existing key has its value replaced.
       */
      public Builder putBubbles(String key, Bubble value) {
        if (key == null) {
          throw new NullPointerException();
        }
        if (value == null) {
          throw new NullPointerException();
        }
        internalGetMutableBubbles().getMutableMap().put(key, value);
        return this;
      }

      /**
       * Copies every entry into the writable map, replacing values for keys already present.
       */
      public Builder putAllBubbles(Map<String, Bubble> values) {
        internalGetMutableBubbles().getMutableMap().putAll(values);
        return this;
      }
    }

    /**
     * Holds the prototype map entry, key "" and the default Bubble as value; parsing, sizing and
     * writing all use it to encode entries, and the nested holder delays its creation until first
     * use.
     */
    public static final class BubblesDefaultEntryHolder {
      public static final MapEntry<String, Bubble> defaultEntry =
          MapEntry.<String, Bubble>newDefaultInstance(bubble.getStGetBubblesRspBubblesEntryDescriptor(),
                  WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Bubble
                          .getDefaultInstance());
    }
  }

  /**
   * Request message with an int32 env at field 1 and a string reserved at field 2.
   */
  public static final class stGetBubblesReq extends GeneratedMessageV3 implements
      stGetBubblesReqOrBuilder {
    public static final int ENV_FIELD_NUMBER = 1;
    public static final int RESERVED_FIELD_NUMBER = 2;
    public static final long serialVersionUID = 0L;
    public static final stGetBubblesReq DEFAULT_INSTANCE = new stGetBubblesReq();
    public static final Parser<stGetBubblesReq> PARSER =
        new AbstractParser<stGetBubblesReq>() {
          public stGetBubblesReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite
              extensionRegistry) throws InvalidProtocolBufferException {
            return new stGetBubblesReq(input, extensionRegistry);
          }
        };
    /**
     * Plain int32 value; 0 is the default and is not written.
     */
    public int env_;
    /**
     * Holds either a String or its UTF-8 ByteString; the getters swap in whichever form they
     * produce, which is why the field is volatile.
     */
    public volatile Object reserved_;
    public byte memoizedIsInitialized = -1;

    /**
     * Default empty string so getters never see null.
     */
    public stGetBubblesReq() {
      reserved_ = "";
    }

    public stGetBubblesReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Reads tags until end of input, setting env and reserved and keeping unrecognized fields for
     * writeTo.
     */
    public stGetBubblesReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0 (varint); a repeated occurrence overwrites the
            // earlier value.
            case 8: {
              env_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2 with wire type 2; readStringRequireUtf8 rejects bytes that are not
            // valid UTF-8.
            case 18: {
              reserved_ = input.readStringRequireUtf8();
              break;
            }
            default: {
              // Unrecognized tags go into the unknown field set; a false return stops parsing.
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Parse errors carry the partial request so callers can inspect it.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so the partial message has its unknown fields.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static stGetBubblesReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<stGetBubblesReq> parser() {
      return PARSER;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return bubble.getStGetBubblesReqDescriptor();
    }

    /**
     * Each parseFrom overload delegates to PARSER, which adds the initialization check after
     * decoding.
     */
    public static stGetBubblesReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static stGetBubblesReq parseFrom(ByteBuffer data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stGetBubblesReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static stGetBubblesReq parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stGetBubblesReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static stGetBubblesReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stGetBubblesReq parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stGetBubblesReq parseFrom(InputStream input, ExtensionRegistryLite
            extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, allowing several requests in one
     * stream.
     */
    public static stGetBubblesReq parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static stGetBubblesReq parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static stGetBubblesReq parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stGetBubblesReq parseFrom(CodedInputStream input, ExtensionRegistryLite
            extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(stGetBubblesReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public stGetBubblesReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The default instance has nothing to merge, so a plain new Builder is returned.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public Parser<stGetBubblesReq> getParserForType() {
      return PARSER;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Cached encoded length; for env 5 and empty reserved it is computeInt32Size(1, 5) = 2 bytes,
     * while env -1 costs 11 bytes because negative int32 values are sign-extended to a 10-byte
     * varint.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (env_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, env_);
      }
      // getReservedBytes converts and caches the UTF-8 bytes, so the emptiness test and the size
      // computation share one encoding.
      if (!getReservedBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, reserved_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof stGetBubblesReq)) {
        return super.equals(obj);
      }
      stGetBubblesReq other = (stGetBubblesReq) obj;

      if (getEnv() != other.getEnv()) {
        return false;
      }
      if (!getReserved()
          .equals(other.getReserved())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ENV_FIELD_NUMBER;
      hash = (53 * hash) + getEnv();
      hash = (37 * hash) + RESERVED_FIELD_NUMBER;
      hash = (53 * hash) + getReserved().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Binds the request's accessor table to this class and Builder on first use.
     */
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return bubble.internal_static_trpc_dalvora_common_stGetBubblesReq_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
              stGetBubblesReq.class, Builder.class);
    }

    public Object newInstance(UnusedPrivateParameter unused) {
      return new stGetBubblesReq();
    }

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public int getEnv() {
      return env_;
    }

    /**
     * Decodes a held ByteString to a String once and stores it, so later calls return the String
     * without decoding again.
     */
    public String getReserved() {
      Object ref = reserved_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        reserved_ = s;
        return s;
      }
    }

    /**
     * The reverse of getReserved: encodes a held String to UTF-8 once and caches the ByteString.
     */
    public ByteString getReservedBytes() {
      Object ref = reserved_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        reserved_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Applies the same default checks as getSerializedSize, so the written bytes match the
     * computed size.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (env_ != 0) {
        output.writeInt32(1, env_);
      }
      if (!getReservedBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, reserved_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Mutable builder for stGetBubblesReq; both fields are immutable values, so buildPartial
     * copies them straight over.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
        stGetBubblesReqOrBuilder {
      public int env_;
      /**
       * Holds a String or ByteString, like the message field.
       */
      public Object reserved_ = "";

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return bubble.getStGetBubblesReqDescriptor();
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
        return bubble.internal_static_trpc_dalvora_common_stGetBubblesReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                stGetBubblesReq.class, Builder.class);
      }

      /**
       * Resets env to 0 and reserved to "" after super.clear resets unknown fields.
       */
      public Builder clear() {
        super.clear();
        env_ = 0;
        reserved_ = "";
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return bubble.getStGetBubblesReqDescriptor();
      }

      public stGetBubblesReq getDefaultInstanceForType() {
        return stGetBubblesReq.getDefaultInstance();
      }

      public stGetBubblesReq build() {
        stGetBubblesReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies env and the reserved reference; sharing it is fine because both String and
       * ByteString are immutable.
       */
      public stGetBubblesReq buildPartial() {
        stGetBubblesReq result = new stGetBubblesReq(this);
        result.env_ = env_;
        result.reserved_ = reserved_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof stGetBubblesReq) {
          return mergeFrom((stGetBubblesReq) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * env is copied only when non-zero and reserved only when non-empty, so defaults in other
       * never overwrite: this env 3 merged with other env 0 keeps 3.
       */
      public Builder mergeFrom(stGetBubblesReq other) {
        // Merging the shared empty instance would change nothing, so it returns at once.
        if (other == stGetBubblesReq.getDefaultInstance()) {
          return this;
        }
        if (other.getEnv() != 0) {
          setEnv(other.getEnv());
        }
        if (!other.getReserved().isEmpty()) {
          // Copies the raw held form, String or ByteString, without converting it.
          reserved_ = other.reserved_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges whatever was decoded even when parsing fails, then rethrows the error.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        stGetBubblesReq parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (stGetBubblesReq) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public int getEnv() {
        return env_;
      }

      public Builder setEnv(int value) {

        env_ = value;
        onChanged();
        return this;
      }

      public Builder clearEnv() {

        env_ = 0;
        onChanged();
        return this;
      }

      /**
       * Decodes a held ByteString once and caches the String, as the message getter does.
       */
      public String getReserved() {
        Object ref = reserved_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          reserved_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * A null value throws; use clearReserved to return to the empty default.
       */
      public Builder setReserved(String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        reserved_ = value;
        onChanged();
        return this;
      }

      public ByteString getReservedBytes() {
        Object ref = reserved_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          reserved_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Checks that the bytes are valid UTF-8, so the builder never holds a value the parser would
       * reject.
       */
      public Builder setReservedBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        reserved_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's value, the empty string.
       */
      public Builder clearReserved() {

        reserved_ = getDefaultInstance().getReserved();
        onChanged();
        return this;
      }
    }
  }

  /**
   * Message with twelve fields: strings at 1, 4, 5, 11 and 12, a repeated string at 2, a packed
   * repeated int32 at 3, floats at 6 and 7, an int64 at 8, a string-to-string map at 9 and an
   * int32 at 10.
   */
  public static final class Bubble extends GeneratedMessageV3 implements
      BubbleOrBuilder {
    public static final int BUBBLE_ID_FIELD_NUMBER = 1;
    public static final int PAGE_CATEGORY_FIELD_NUMBER = 2;
    public static final int SHOW_LOCATION_FIELD_NUMBER = 3;
    public static final int URL_FIELD_NUMBER = 4;
    public static final int URL_TYPE_FIELD_NUMBER = 5;
    public static final int ASPECT_RATIO_FIELD_NUMBER = 6;
    public static final int WIDTH_FIELD_NUMBER = 7;
    public static final int UPDATE_TIME_FIELD_NUMBER = 8;
    public static final int RESERVED_FIELD_NUMBER = 9;
    public static final int BUBBLE_TYPE_FIELD_NUMBER = 10;
    public static final int CONTENT_FIELD_NUMBER = 11;
    public static final int QUA_SOURCE_FIELD_NUMBER = 12;
    public static final long serialVersionUID = 0L;
    /**
     * Shared empty Bubble; also the default value in the response map's prototype entry.
     */
    public static final Bubble DEFAULT_INSTANCE = new Bubble();
    /**
     * Parser that delegates to the stream constructor; public parseFrom entry points add the
     * initialization check.
     */
    public static final Parser<Bubble> PARSER =
        new AbstractParser<Bubble>() {
          public Bubble parsePartialFrom(CodedInputStream input, ExtensionRegistryLite
              extensionRegistry) throws InvalidProtocolBufferException {
            return new Bubble(input, extensionRegistry);
          }
        };
    public int bubbleType_;
    /**
     * String fields typed Object hold either a String or its UTF-8 ByteString, swapped by the
     * getters; they are volatile for that reason.
     */
    public volatile Object content_;
    /**
     * Each element may be stored as a String or a ByteString; getRaw returns whichever is held.
     */
    public LazyStringList pageCategory_;
    /**
     * Shared empty list by default; a new list is created only when a value is parsed or a Builder
     * hands one over.
     */
    public Internal.IntList showLocation_;
    /**
     * Byte length of the packed show_location payload, excluding tag and length prefix; set by
     * getSerializedSize and read by writeTo, -1 until first computed.
     */
    public int showLocationMemoizedSerializedSize = -1;
    public volatile Object url_;
    public volatile Object urlType_;
    public float aspectRatio_;
    public float width_;
    public long updateTime_;
    /**
     * Null until an entry is parsed or a Builder hands over its map; readers use
     * internalGetReserved.
     */
    public MapField<String, String> reserved_;
    public byte memoizedIsInitialized = -1;
    public volatile Object quaSource_;
    public volatile Object bubbleId_;

    /**
     * Shared empty lists and empty strings as defaults, so getters never return null.
     */
    public Bubble() {
      bubbleId_ = "";
      pageCategory_ = LazyStringArrayList.EMPTY;
      showLocation_ = emptyIntList();
      url_ = "";
      urlType_ = "";
      content_ = "";
      quaSource_ = "";
    }

    public Bubble(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Reads tags until end of input; each case handles one field by its tag, and unrecognized tags
     * are kept for writeTo.
     */
    public Bubble(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 marks pageCategory_ created during this parse, 0x2 showLocation_, 0x4 reserved_;
      // each is created on its first element so the shared empty defaults stay in place otherwise.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2; a later occurrence overwrites the id.
            case 10: {
              bubbleId_ = input.readStringRequireUtf8();
              break;
            }
            // Tag 18 is field 2; each occurrence appends one string to the list.
            case 18: {
              String s = input.readStringRequireUtf8();
              if ((mutable_bitField0_ & 0x00000001) == 0) {
                pageCategory_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              pageCategory_.add(s);
              break;
            }
            // Tag 24 is field 3 with wire type 0, the unpacked form with one value per tag.
            case 24: {
              if ((mutable_bitField0_ & 0x00000002) == 0) {
                showLocation_ = newIntList();
                mutable_bitField0_ |= 0x00000002;
              }
              showLocation_.addInt(input.readInt32());
              break;
            }
            // Tag 26 is field 3 with wire type 2; packed and unpacked blocks may be mixed and all
            // values append to the same list in order.
            case 26: {
              // packed encoding of show_location
              int length = input.readRawVarint32();
              // pushLimit stops reads at the end of the block, so the loop below ends exactly
              // there: a length of 3 holding the varints for 1 and 300 yields two values.
              int limit = input.pushLimit(length);
              // An empty packed block leaves the shared empty default in place.
              if ((mutable_bitField0_ & 0x00000002) == 0 && input.getBytesUntilLimit() > 0) {
                showLocation_ = newIntList();
                mutable_bitField0_ |= 0x00000002;
              }
              while (input.getBytesUntilLimit() > 0) {
                showLocation_.addInt(input.readInt32());
              }
              // Restores the outer limit so the fields after the block can be read.
              input.popLimit(limit);
              break;
            }
            case 34: {
              url_ = input.readStringRequireUtf8();
              break;
            }
            case 42: {
              urlType_ = input.readStringRequireUtf8();
              break;
            }
            // Tag 53 is field 6 with wire type 5, a fixed 4-byte little-endian float.
            case 53: {
              aspectRatio_ = input.readFloat();
              break;
            }
            // Tag 61 is field 7, also a fixed 4-byte float.
            case 61: {
              width_ = input.readFloat();
              break;
            }
            // Tag 64 is field 8 with wire type 0, a varint int64.
            case 64: {
              updateTime_ = input.readInt64();
              break;
            }
            // Tag 74 is field 9; each map entry is a nested message, and a duplicate key keeps the
            // later value.
            case 74: {
              if ((mutable_bitField0_ & 0x00000004) == 0) {
                reserved_ = MapField.newMapField(ReservedDefaultEntryHolder.defaultEntry);
                mutable_bitField0_ |= 0x00000004;
              }
              MapEntry<String, String> reservedEntry = input.readMessage(
                  ReservedDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              reserved_.getMutableMap().put(reservedEntry.getKey(), reservedEntry.getValue());
              break;
            }
            // Tag 80 is field 10, a varint int32.
            case 80: {
              bubbleType_ = input.readInt32();
              break;
            }
            // Tag 90 is field 11 and tag 98 below is field 12, both UTF-8 checked strings.
            case 90: {
              content_ = input.readStringRequireUtf8();
              break;
            }
            case 98: {
              quaSource_ = input.readStringRequireUtf8();
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Parse errors carry the partial Bubble so callers can inspect it.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // The finally block freezes the lists created here even when parsing fails, so the partial
        // message attached to an exception holds only read-only lists.
        if ((mutable_bitField0_ & 0x00000001) != 0) {
          pageCategory_ = pageCategory_.getUnmodifiableView();
        }
        if ((mutable_bitField0_ & 0x00000002) != 0) {
          showLocation_.makeImmutable();
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static Bubble getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Bubble> parser() {
      return PARSER;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return bubble.getBubbleDescriptor();
    }

    /**
     * Each parseFrom overload delegates to PARSER, which checks initialization after decoding.
     */
    public static Bubble parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Bubble parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Bubble parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Bubble parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Bubble parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Bubble parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Bubble parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Bubble parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, allowing several Bubbles in one
     * stream.
     */
    public static Bubble parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Bubble parseDelimitedFrom(InputStream input, ExtensionRegistryLite
            extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Bubble parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Bubble parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Bubble prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Bubble getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The default instance has nothing to merge, so a plain new Builder is returned.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public Parser<Bubble> getParserForType() {
      return PARSER;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Cached encoded length; it also stores the packed show_location payload length that writeTo
     * needs, so it must run before writeTo emits that field.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // Each string field is skipped when its UTF-8 form is empty, matching writeTo.
      if (!getBubbleIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, bubbleId_);
      }
      {
        int dataSize = 0;
        // Each element costs its length-prefixed bytes plus one tag byte, because tag 18 fits in
        // one varint byte: ["ab", "c"] gives (1+2)+(1+1) = 5 data bytes plus 2 tag bytes, 7 in
        // all.
        for (int i = 0; i < pageCategory_.size(); i++) {
          dataSize += computeStringSizeNoTag(pageCategory_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getPageCategoryList().size();
      }
      {
        int dataSize = 0;
        // Packed values are summed without tags: [1, 300] gives 1 + 2 = 3 data bytes, then one tag
        // byte and a one-byte length, 5 in all; an empty list adds nothing.
        for (int i = 0; i < showLocation_.size(); i++) {
          dataSize += CodedOutputStream.computeInt32SizeNoTag(showLocation_.getInt(i));
        }
        size += dataSize;
        if (!getShowLocationList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // Stored even when 0, because writeTo reads it whenever the list is non-empty.
        showLocationMemoizedSerializedSize = dataSize;
      }
      if (!getUrlBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, url_);
      }
      if (!getUrlTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, urlType_);
      }
      // A set float costs 5 bytes, one tag byte plus four data bytes; -0.0f compares equal to 0F,
      // so it is skipped like 0.
      if (aspectRatio_ != 0F) {
        size += CodedOutputStream.computeFloatSize(6, aspectRatio_);
      }
      if (width_ != 0F) {
        size += CodedOutputStream.computeFloatSize(7, width_);
      }
      // Varint int64; negative values take the full 10 bytes.
      if (updateTime_ != 0L) {
        size += CodedOutputStream.computeInt64Size(8, updateTime_);
      }
      // Each map entry is sized as a temporary MapEntry message under field 9, tag and length
      // prefix included.
      for (Map.Entry<String, String> entry : internalGetReserved().getMap().entrySet()) {
        size += CodedOutputStream.computeMessageSize(9, ReservedDefaultEntryHolder.defaultEntry
            .newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build());
      }
      if (bubbleType_ != 0) {
        size += CodedOutputStream.computeInt32Size(10, bubbleType_);
      }
      if (!getContentBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(11, content_);
      }
      if (!getQuaSourceBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(12, quaSource_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Decodes a held ByteString once and caches the String; the other string getters below follow
     * the same scheme.
     */
    public String getBubbleId() {
      Object ref = bubbleId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        bubbleId_ = s;
        return s;
      }
    }

    /**
     * Encodes a held String once and caches the ByteString; size and write code use this form for
     * emptiness checks.
     */
    public ByteString getBubbleIdBytes() {
      Object ref = bubbleId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        bubbleId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Returns the held list itself, which after construction is the shared empty list or a
     * read-only view, so callers cannot modify it.
     */
    public ProtocolStringList getPageCategoryList() {
      return pageCategory_;
    }

    public int getPageCategoryCount() {
      return pageCategory_.size();
    }

    public String getPageCategory(int index) {
      return pageCategory_.get(index);
    }

    public ByteString getPageCategoryBytes(int index) {
      return pageCategory_.getByteString(index);
    }

    /**
     * Returns the frozen int list directly; in a message it is never writable.
     */
    public List<Integer> getShowLocationList() {
      return showLocation_;
    }

    public int getShowLocationCount() {
      return showLocation_.size();
    }

    public int getShowLocation(int index) {
      return showLocation_.getInt(index);
    }

    public String getUrl() {
      Object ref = url_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        url_ = s;
        return s;
      }
    }

    public ByteString getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getUrlType() {
      Object ref = urlType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        urlType_ = s;
        return s;
      }
    }

    public ByteString getUrlTypeBytes() {
      Object ref = urlType_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        urlType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public float getAspectRatio() {
      return aspectRatio_;
    }

    public float getWidth() {
      return width_;
    }

    public long getUpdateTime() {
      return updateTime_;
    }

    /**
     * Substitutes a shared empty MapField when reserved_ is null, so readers never test for null.
     */
    private MapField<String, String> internalGetReserved() {
      if (reserved_ == null) {
        return MapField.emptyMapField(ReservedDefaultEntryHolder.defaultEntry);
      }
      return reserved_;
    }

    public int getReservedCount() {
      return internalGetReserved().getMap().size();
    }

    /**
     * Null keys throw NullPointerException, since map keys cannot be null.
     */
    public boolean containsReserved(String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      return internalGetReserved().getMap().containsKey(key);
    }

    @Deprecated
    public Map<String, String> getReserved() {
      return getReservedMap();
    }

    public Map<String, String> getReservedMap() {
      return internalGetReserved().getMap();
    }

    public String getReservedOrDefault(String key, String defaultValue) {
      if (key == null) {
        throw new NullPointerException();
      }
      Map<String, String> map = internalGetReserved().getMap();
      // containsKey first, so an absent key returns defaultValue.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getReservedOrThrow(String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      Map<String, String> map = internalGetReserved().getMap();
      // An absent key throws IllegalArgumentException.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public int getBubbleType() {
      return bubbleType_;
    }

    public String getContent() {
      Object ref = content_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        content_ = s;
        return s;
      }
    }

    public ByteString getContentBytes() {
      Object ref = content_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        content_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getQuaSource() {
      Object ref = quaSource_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        quaSource_ = s;
        return s;
      }
    }

    public ByteString getQuaSourceBytes() {
      Object ref = quaSource_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        quaSource_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Bubble)) {
        return super.equals(obj);
      }
      Bubble other = (Bubble) obj;

      if (!getBubbleId()
          .equals(other.getBubbleId())) {
        return false;
      }
      if (!getPageCategoryList()
          .equals(other.getPageCategoryList())) {
        return false;
      }
      if (!getShowLocationList()
          .equals(other.getShowLocationList())) {
        return false;
      }
      if (!getUrl()
          .equals(other.getUrl())) {
        return false;
      }
      if (!getUrlType()
          .equals(other.getUrlType())) {
        return false;
      }
      // Floats are compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ.
      if (Float.floatToIntBits(getAspectRatio())
              != Float.floatToIntBits(
              other.getAspectRatio())) {
        return false;
      }
      if (Float.floatToIntBits(getWidth())
          != Float.floatToIntBits(
          other.getWidth())) {
        return false;
      }
      if (getUpdateTime()
          != other.getUpdateTime()) {
        return false;
      }
      if (!internalGetReserved()
          .equals(other.internalGetReserved())) {
        return false;
      }
      if (getBubbleType()
          != other.getBubbleType()) {
        return false;
      }
      if (!getContent()
          .equals(other.getContent())) {
        return false;
      }
      if (!getQuaSource()
          .equals(other.getQuaSource())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + BUBBLE_ID_FIELD_NUMBER;
      hash = (53 * hash) + getBubbleId().hashCode();
      if (getPageCategoryCount() > 0) {
        hash = (37 * hash) + PAGE_CATEGORY_FIELD_NUMBER;
        hash = (53 * hash) + getPageCategoryList().hashCode();
      }
      if (getShowLocationCount() > 0) {
        hash = (37 * hash) + SHOW_LOCATION_FIELD_NUMBER;
        hash = (53 * hash) + getShowLocationList().hashCode();
      }
      hash = (37 * hash) + URL_FIELD_NUMBER;
      hash = (53 * hash) + getUrl().hashCode();
      hash = (37 * hash) + URL_TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getUrlType().hashCode();
      hash = (37 * hash) + ASPECT_RATIO_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(getAspectRatio());
      hash = (37 * hash) + WIDTH_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(getWidth());
      hash = (37 * hash) + UPDATE_TIME_FIELD_NUMBER;
      // Internal.hashLong folds the 64-bit value into an int hash.
      hash = (53 * hash) + Internal.hashLong(
              getUpdateTime());
      if (!internalGetReserved().getMap().isEmpty()) {
        hash = (37 * hash) + RESERVED_FIELD_NUMBER;
        hash = (53 * hash) + internalGetReserved().hashCode();
      }
      hash = (37 * hash) + BUBBLE_TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getBubbleType();
      hash = (37 * hash) + CONTENT_FIELD_NUMBER;
      hash = (53 * hash) + getContent().hashCode();
      hash = (37 * hash) + QUA_SOURCE_FIELD_NUMBER;
      hash = (53 * hash) + getQuaSource().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
      return bubble.internal_static_trpc_dalvora_common_Bubble_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
              Bubble.class, Builder.class);
    }

    /**
     * Reflective access to map fields by number; only field 9 is a map in Bubble.
     */
    public MapField internalGetMapField(int number) {
      switch (number) {
        case 9:
          return internalGetReserved();
        default:
          throw new RuntimeException("Invalid map field number: " + number);
      }
    }

    public Object newInstance(UnusedPrivateParameter unused) {
      return new Bubble();
    }

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Writes fields in number order with the same skip rules as getSerializedSize.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      // Called for its side effect: it sets showLocationMemoizedSerializedSize, which the packed
      // length prefix below is written from.
      getSerializedSize();
      if (!getBubbleIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, bubbleId_);
      }
      for (int i = 0; i < pageCategory_.size(); i++) {
        // Each element is written with tag 18 from its raw form, String or ByteString, without
        // converting the stored element.
        GeneratedMessageV3.writeString(output, 2, pageCategory_.getRaw(i));
      }
      if (getShowLocationList().size() > 0) {
        // Writes tag 26 raw, then the payload length, then the values with no per-value tags: [1,
        // 300] becomes 26, 3, 0x01, 0xAC, 0x02.
        output.writeUInt32NoTag(26);
        output.writeUInt32NoTag(showLocationMemoizedSerializedSize);
      }
      for (int i = 0; i < showLocation_.size(); i++) {
        output.writeInt32NoTag(showLocation_.getInt(i));
      }
      if (!getUrlBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, url_);
      }
      if (!getUrlTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, urlType_);
      }
      if (aspectRatio_ != 0F) {
        output.writeFloat(6, aspectRatio_);
      }
      if (width_ != 0F) {
        output.writeFloat(7, width_);
      }
      if (updateTime_ != 0L) {
        output.writeInt64(8, updateTime_);
      }
      // Writes each reserved entry as a nested message under field 9.
      GeneratedMessageV3
              .serializeStringMapTo(output, internalGetReserved(), ReservedDefaultEntryHolder
                      .defaultEntry, 9);
      if (bubbleType_ != 0) {
        output.writeInt32(10, bubbleType_);
      }
      if (!getContentBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 11, content_);
      }
      if (!getQuaSourceBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 12, quaSource_);
      }
      // Unknown fields from parsing come last, preserving them on a round trip.
      unknownFields.writeTo(output);
    }

    /**
     * Mutable builder for Bubble; lists and the map are copy-on-write, so messages built earlier
     * never see later edits.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
        BubbleOrBuilder {
      /**
       * Bit 0x1 means pageCategory_ is a list this builder owns and may modify; bit 0x2 the same
       * for showLocation_.
       */
      public int bitField0_;
      public Object bubbleId_ = "";
      public LazyStringList pageCategory_ = LazyStringArrayList.EMPTY;
      /**
       * Starts as the shared empty list; ensureShowLocationIsMutable copies it before the first
       * write.
       */
      public Internal.IntList showLocation_ = emptyIntList();
      public Object url_ = "";
      public Object urlType_ = "";
      public float aspectRatio_;
      public float width_;
      public long updateTime_;
      /**
       * Null until the first mutation; buildPartial shares it with the message after freezing it.
       */
      public MapField<String, String> reserved_;
      public int bubbleType_;
      public Object content_ = "";
      public Object quaSource_ = "";

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return bubble.getBubbleDescriptor();
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      /**
       * On the first write since the list was last shared, copies it into a new
       * LazyStringArrayList and marks it owned; later writes reuse that copy.
       */
      private void ensurePageCategoryIsMutable() {
        if ((bitField0_ & 0x00000001) == 0) {
          pageCategory_ = new LazyStringArrayList(pageCategory_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Same copy-on-first-write rule for the int list, using mutableCopy.
       */
      private void ensureShowLocationIsMutable() {
        if ((bitField0_ & 0x00000002) == 0) {
          showLocation_ = mutableCopy(showLocation_);
          bitField0_ |= 0x00000002;
        }
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
        return bubble.internal_static_trpc_dalvora_common_Bubble_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                Bubble.class, Builder.class);
      }

      public MapField internalGetMapField(int number) {
        switch (number) {
          case 9:
            return internalGetReserved();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }

      /**
       * Reflective setters for field 9 get the writable map, created or copied as needed.
       */
      public MapField internalGetMutableMapField(int number) {
        switch (number) {
          case 9:
            return internalGetMutableReserved();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }

      /**
       * Resets every field to its default; the ownership bits are cleared so the shared empty
       * lists are copied before any later write.
       */
      public Builder clear() {
        super.clear();
        bubbleId_ = "";

        pageCategory_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        showLocation_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000002);
        url_ = "";

        urlType_ = "";

        aspectRatio_ = 0F;

        width_ = 0F;

        updateTime_ = 0L;

        // Empties the map through the writable path, which copies it first if a built message
        // still shares it.
        internalGetMutableReserved().clear();
        bubbleType_ = 0;

        content_ = "";

        quaSource_ = "";

        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return bubble.getBubbleDescriptor();
      }

      public Bubble getDefaultInstanceForType() {
        return Bubble.getDefaultInstance();
      }

      /**
       * buildPartial then isInitialized; with no required fields the exception branch is not
       * reached from this class's own state.
       */
      public Bubble build() {
        Bubble result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies scalars and string references; owned lists are frozen and their bits cleared, so
       * the message and builder share a read-only list and the builder copies it on its next
       * write.
       */
      public Bubble buildPartial() {
        Bubble result = new Bubble(this);
        result.bubbleId_ = bubbleId_;
        // Example: addPageCategory("x"), build, then addPageCategory("y") leaves the first message
        // with ["x"] while the builder holds ["x", "y"] in a fresh copy.
        if (((bitField0_ & 0x00000001) != 0)) {
          pageCategory_ = pageCategory_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.pageCategory_ = pageCategory_;
        if (((bitField0_ & 0x00000002) != 0)) {
          showLocation_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.showLocation_ = showLocation_;
        result.url_ = url_;
        result.urlType_ = urlType_;
        result.aspectRatio_ = aspectRatio_;
        result.width_ = width_;
        result.updateTime_ = updateTime_;
        // The map is handed over and frozen; internalGetMutableReserved copies it on the builder's
        // next mutation.
        result.reserved_ = internalGetReserved();
        result.reserved_.makeImmutable();
        result.bubbleType_ = bubbleType_;
        result.content_ = content_;
        result.quaSource_ = quaSource_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * A typed fast path for Bubble; any other Message is merged reflectively by the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Bubble) {
          return mergeFrom((Bubble) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars and strings overwrite only when other's value is not the default; repeated fields
       * append; map entries replace same keys.
       */
      public Builder mergeFrom(Bubble other) {
        if (other == Bubble.getDefaultInstance()) {
          return this;
        }
        // Copies the raw held form of the string, avoiding a conversion.
        if (!other.getBubbleId().isEmpty()) {
          bubbleId_ = other.bubbleId_;
          onChanged();
        }
        // An empty builder list adopts other's list without copying and clears the ownership bit,
        // so a later write copies it; otherwise other's elements are appended, e.g. ["a"] merged
        // with ["b", "c"] gives ["a", "b", "c"].
        if (!other.pageCategory_.isEmpty()) {
          if (pageCategory_.isEmpty()) {
            pageCategory_ = other.pageCategory_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensurePageCategoryIsMutable();
            pageCategory_.addAll(other.pageCategory_);
          }
          onChanged();
        }
        // Same adopt-or-append rule for show_location values.
        if (!other.showLocation_.isEmpty()) {
          if (showLocation_.isEmpty()) {
            showLocation_ = other.showLocation_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureShowLocationIsMutable();
            showLocation_.addAll(other.showLocation_);
          }
          onChanged();
        }
        if (!other.getUrl().isEmpty()) {
          url_ = other.url_;
          onChanged();
        }
        if (!other.getUrlType().isEmpty()) {
          urlType_ = other.urlType_;
          onChanged();
        }
        // Goes through the setter so onChanged fires; 0F and -0.0f in other leave this value
        // alone.
        if (other.getAspectRatio() != 0F) {
          setAspectRatio(other.getAspectRatio());
        }
        if (other.getWidth() != 0F) {
          setWidth(other.getWidth());
        }
        if (other.getUpdateTime() != 0L) {
          setUpdateTime(other.getUpdateTime());
        }
        // Adds other's reserved entries, replacing values for keys present in both.
        internalGetMutableReserved().mergeFrom(other.internalGetReserved());
        if (other.getBubbleType() != 0) {
          setBubbleType(other.getBubbleType());
        }
        if (!other.getContent().isEmpty()) {
          content_ = other.content_;
          onChanged();
        }
        if (!other.getQuaSource().isEmpty()) {
          quaSource_ = other.quaSource_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges whatever was decoded even when parsing fails, then rethrows the error.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Bubble parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Bubble) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public String getBubbleId() {
        Object ref = bubbleId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          bubbleId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * A null value throws; use clearBubbleId to return to the empty default.
       */
      public Builder setBubbleId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        bubbleId_ = value;
        onChanged();
        return this;
      }

      public ByteString getBubbleIdBytes() {
        Object ref = bubbleId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          bubbleId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Validates UTF-8 before storing, so the builder never holds bytes the parser would reject;
       * the other *Bytes setters do the same.
       */
      public Builder setBubbleIdBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        bubbleId_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's value, the empty string.
       */
      public Builder clearBubbleId() {

        bubbleId_ = getDefaultInstance().getBubbleId();
        onChanged();
        return this;
      }

      /**
       * Returns a read-only view so callers cannot change the list without going through
       * ensurePageCategoryIsMutable.
       */
      public ProtocolStringList getPageCategoryList() {
        return pageCategory_.getUnmodifiableView();
      }

      public int getPageCategoryCount() {
        return pageCategory_.size();
      }

      public String getPageCategory(int index) {
        return pageCategory_.get(index);
      }

      public ByteString getPageCategoryBytes(int index) {
        return pageCategory_.getByteString(index);
      }

      /**
       * The index must already exist, 0 to count - 1; a null value throws before the list is
       * copied.
       */
      public Builder setPageCategory(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePageCategoryIsMutable();
        pageCategory_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addPageCategory(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePageCategoryIsMutable();
        pageCategory_.add(value);
        onChanged();
        return this;
      }

      /**
       * Copies the list if needed, then appends the values in iteration order.
       */
      public Builder addAllPageCategory(Iterable<String> values) {
        ensurePageCategoryIsMutable();
        AbstractMessageLite.Builder.addAll(values, pageCategory_);

        onChanged();
        return this;
      }

      /**
       * Drops back to the shared empty list rather than clearing the current one, which may be
       * shared with a built message.
       */
      public Builder clearPageCategory() {
        pageCategory_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /**
       * Stores the bytes as one element after the UTF-8 check, without decoding them to a String.
       */
      public Builder addPageCategoryBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        ensurePageCategoryIsMutable();
        pageCategory_.add(value);
        onChanged();
        return this;
      }

      /**
       * An owned list is wrapped read-only; an unowned one is returned as it is, since this
       * builder copies it before any write.
       */
      public List<Integer> getShowLocationList() {
        return ((bitField0_ & 0x00000002) != 0)
                ? Collections.unmodifiableList(showLocation_) : showLocation_;
      }

      public int getShowLocationCount() {
        return showLocation_.size();
      }

      public int getShowLocation(int index) {
        return showLocation_.getInt(index);
      }

      /**
       * The index must already exist; the list is copied first if it is not owned.
       */
      public Builder setShowLocation(int index, int value) {
        ensureShowLocationIsMutable();
        showLocation_.setInt(index, value);
        onChanged();
        return this;
      }

      public Builder addShowLocation(int value) {
        ensureShowLocationIsMutable();
        showLocation_.addInt(value);
        onChanged();
        return this;
      }

      public Builder addAllShowLocation(Iterable<? extends Integer> values) {
        ensureShowLocationIsMutable();
        AbstractMessageLite.Builder.addAll(values, showLocation_);
        onChanged();
        return this;
      }

      /**
       * Drops back to the shared empty list instead of clearing one that may be shared.
       */
      public Builder clearShowLocation() {
        showLocation_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      public String getUrl() {
        Object ref = url_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          url_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setUrl(String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        url_ = value;
        onChanged();
        return this;
      }

      public ByteString getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          url_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setUrlBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        url_ = value;
        onChanged();
        return this;
      }

      public Builder clearUrl() {

        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }

      public String getUrlType() {
        Object ref = urlType_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          urlType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setUrlType(String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        urlType_ = value;
        onChanged();
        return this;
      }

      public ByteString getUrlTypeBytes() {
        Object ref = urlType_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          urlType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setUrlTypeBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        urlType_ = value;
        onChanged();
        return this;
      }

      public Builder clearUrlType() {

        urlType_ = getDefaultInstance().getUrlType();
        onChanged();
        return this;
      }

      public float getAspectRatio() {
        return aspectRatio_;
      }

      /**
       * Any float is stored, NaN included; only 0F and -0.0f are left out of the encoding.
       */
      public Builder setAspectRatio(float value) {

        aspectRatio_ = value;
        onChanged();
        return this;
      }

      public Builder clearAspectRatio() {

        aspectRatio_ = 0F;
        onChanged();
        return this;
      }

      public float getWidth() {
        return width_;
      }

      public Builder setWidth(float value) {

        width_ = value;
        onChanged();
        return this;
      }

      public Builder clearWidth() {

        width_ = 0F;
        onChanged();
        return this;
      }

      public long getUpdateTime() {
        return updateTime_;
      }

      /**
       * Stored as given; 0 is the default and is not written.
       */
      public Builder setUpdateTime(long value) {

        updateTime_ = value;
        onChanged();
        return this;
      }

      public Builder clearUpdateTime() {

        updateTime_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Read path that substitutes a shared empty MapField for null, so reads never allocate.
       */
      private MapField<String, String> internalGetReserved() {
        if (reserved_ == null) {
          return MapField.emptyMapField(ReservedDefaultEntryHolder.defaultEntry);
        }
        return reserved_;
      }

      /**
       * onChanged first notifies any parent builder; the map is created if missing and copied if
       * buildPartial froze it.
       */
      private MapField<String, String> internalGetMutableReserved() {
        onChanged();
        if (reserved_ == null) {
          reserved_ = MapField.newMapField(ReservedDefaultEntryHolder.defaultEntry);
        }
        if (!reserved_.isMutable()) {
          reserved_ = reserved_.copy();
        }
        return reserved_;
      }

      public int getReservedCount() {
        return internalGetReserved().getMap().size();
      }

      public boolean containsReserved(String key) {
        if (key == null) {
          throw new NullPointerException();
        }
        return internalGetReserved().getMap().containsKey(key);
      }

      @Deprecated
      public Map<String, String> getReserved() {
        return getReservedMap();
      }

      public Map<String, String> getReservedMap() {
        return internalGetReserved().getMap();
      }

      public String getReservedOrDefault(String key, String defaultValue) {
        if (key == null) {
          throw new NullPointerException();
        }
        Map<String, String> map = internalGetReserved().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      public String getReservedOrThrow(String key) {
        if (key == null) {
          throw new NullPointerException();
        }
        Map<String, String> map = internalGetReserved().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      /**
       * Removes all entries through the writable path, copying a frozen map first.
       */
      public Builder clearReserved() {
        internalGetMutableReserved().getMutableMap().clear();
        return this;
      }

      /**
       * A null key throws; removing an absent key changes nothing.
       */
      public Builder removeReserved(String key) {
        if (key == null) {
          throw new NullPointerException();
        }
        internalGetMutableReserved().getMutableMap().remove(key);
        return this;
      }

      /**
       * Deprecated direct access to the writable map; writes through it skip the null checks of
       * putReserved.
       */
      @Deprecated
      public Map<String, String> getMutableReserved() {
        return internalGetMutableReserved().getMutableMap();
      }

      /**
       * Both key and value must be non-null; an existing key has its value replaced.
       */
      public Builder putReserved(String key, String value) {
        if (key == null) {
          throw new NullPointerException();
        }
        if (value == null) {
          throw new NullPointerException();
        }
        internalGetMutableReserved().getMutableMap().put(key, value);
        return this;
      }

      /**
       * Copies every entry into the writable map, replacing values for keys already present.
       */
      public Builder putAllReserved(Map<String, String> values) {
        internalGetMutableReserved().getMutableMap().putAll(values);
        return this;
      }

      public int getBubbleType() {
        return bubbleType_;
      }

      /**
       * Stored as given; 0 is the default and is not written.
       */
      public Builder setBubbleType(int value) {

        bubbleType_ = value;
        onChanged();
        return this;
      }

      public Builder clearBubbleType() {

        bubbleType_ = 0;
        onChanged();
        return this;
      }

      public String getContent() {
        Object ref = content_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          content_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setContent(String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        content_ = value;
        onChanged();
        return this;
      }

      public ByteString getContentBytes() {
        Object ref = content_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          content_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setContentBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        content_ = value;
        onChanged();
        return this;
      }

      public Builder clearContent() {

        content_ = getDefaultInstance().getContent();
        onChanged();
        return this;
      }

      public String getQuaSource() {
        Object ref = quaSource_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          quaSource_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setQuaSource(String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        quaSource_ = value;
        onChanged();
        return this;
      }

      public ByteString getQuaSourceBytes() {
        Object ref = quaSource_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          quaSource_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setQuaSourceBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        quaSource_ = value;
        onChanged();
        return this;
      }

      public Builder clearQuaSource() {

        quaSource_ = getDefaultInstance().getQuaSource();
        onChanged();
        return this;
      }
    }

    /**
     * Holds the prototype reserved entry, with key "" and value "" and both typed as strings;
     * parsing, sizing and writing use it to encode entries, and the nested holder delays its
     * creation until first use.
     */
    public static final class ReservedDefaultEntryHolder {
      public static final MapEntry<String, String> defaultEntry =
          MapEntry.<String, String>newDefaultInstance(bubble.getBubbleReservedEntryDescriptor(),
                  WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }
  }
}
