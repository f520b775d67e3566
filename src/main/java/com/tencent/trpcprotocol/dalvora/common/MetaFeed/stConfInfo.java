/*
 * Holds one configuration record as a protocol buffer message of nineteen fields, two of them
 * int32-to-string maps, and converts it to and from the binary wire format. Decoding goes through
 * PARSER, which calls the private stream constructor to fill fields tag by tag and to keep
 * unrecognized tags in unknownFields. writeTo and getSerializedSize walk the same fields in number
 * order and skip any field that holds its default. The nested Builder keeps its own copy of every
 * field, and buildPartial hands its map objects to the new message and freezes them, so the
 * builder copies a map before its next change. DEFAULT_INSTANCE is the empty message that
 * newBuilder starts from and that mergeFrom checks for by reference.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

/**
 * Instances come from the Builder, from PARSER or from DEFAULT_INSTANCE. Each string field holds
 * either a String or a ByteString, and its getters convert between the two on demand and store the
 * converted form back.
 */
public final class stConfInfo extends
    GeneratedMessageV3 implements
    stConfInfoOrBuilder {
public static final long serialVersionUID = 0L;
  // Use stConfInfo.newBuilder() to construct.
  private stConfInfo(GeneratedMessageV3.Builder<?> builder) {
    // Reached from Builder.buildPartial, which then copies each field into the new instance. The
    // superclass constructor takes over the builder's unknown fields.
    super(builder);
  }
  /**
   * Sets the four string fields to empty. Numeric and boolean fields keep Java's zero defaults,
   * and both map fields stay null, which internalGetSongLabels and internalGetSongLabelCategory
   * read as an empty map.
   */
  public stConfInfo() {
    strLabel_ = "";
    followFeed_ = "";
    togetherFeed_ = "";
    stuckPointJsonUrl_ = "";
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // Used by the runtime's reflection support to obtain a fresh empty message of this type.
    return new stConfInfo();
  }

  @java.lang.Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Decodes one message from input until the stream reports no more tags or an unknown-field parse
   * signals the end. Only PARSER.parsePartialFrom calls it. A null extension registry is rejected
   * before any byte is read.
   */
  private stConfInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records that songLabels_ was created during this parse, and bit 0x2 records the same
    // for songLabelCategory_. Each map is therefore allocated once, however many entries arrive.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left three bits, ORed with the wire type. So 8 is
        // field 1 as a varint, 26 is field 3 as length-delimited (3*8+2), and 130 is field 16 as
        // length-delimited (16*8+2). A zero tag means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {

            // When a scalar field appears more than once in the input, each read overwrites the
            // previous one, so the last occurrence wins.
            iType_ = input.readInt32();
            break;
          }
          case 16: {

            iStartPos_ = input.readInt64();
            break;
          }
          case 26: {
            // Bytes that are not valid UTF-8 make readStringRequireUtf8 throw
            // InvalidProtocolBufferException. The catch below then attaches the partly filled
            // message.
            String s = input.readStringRequireUtf8();

            strLabel_ = s;
            break;
          }
          case 32: {

            isCollected_ = input.readInt32();
            break;
          }
          case 40: {

            collectTime_ = input.readInt64();
            break;
          }
          case 48: {

            exclusive_ = input.readInt32();
            break;
          }
          case 58: {
            String s = input.readStringRequireUtf8();

            followFeed_ = s;
            break;
          }
          case 64: {

            useCount_ = input.readInt32();
            break;
          }
          case 74: {
            String s = input.readStringRequireUtf8();

            togetherFeed_ = s;
            break;
          }
          case 80: {

            togetherType_ = input.readInt32();
            break;
          }
          case 88: {

            feedUseType_ = input.readInt32();
            break;
          }
          case 96: {

            defaultFeedPosition_ = input.readInt32();
            break;
          }
          case 104: {

            defaultTogetherFeed_ = input.readInt32();
            break;
          }
          case 112: {

            // bubbleStartTime is unsigned 32-bit on the wire but kept in a Java int. A wire value
            // of 3000000000 therefore reads back as -1294967296; the bits are identical.
            bubbleStartTime_ = input.readUInt32();
            break;
          }
          case 120: {

            bubbleEndTime_ = input.readUInt32();
            break;
          }
          case 130: {
            // The map is created on the first entry of this field only. Later entries reuse it
            // because the bit is now set.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              songLabels_ = MapField.newMapField(
                  SongLabelsDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000001;
            }
            // Each map entry arrives as its own embedded message carrying a key and a value.
            // Because of put, a key seen twice keeps the later value: entries (5,"x") then (5,"y")
            // leave 5 mapped to "y".
            MapEntry<Integer, String>
            songLabels__ = input.readMessage(
                SongLabelsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            songLabels_.getMutableMap().put(
                songLabels__.getKey(), songLabels__.getValue());
            break;
          }
          case 138: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              songLabelCategory_ = MapField.newMapField(
                  SongLabelCategoryDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000002;
            }
            MapEntry<Integer, String>
            songLabelCategory__ = input.readMessage(
                SongLabelCategoryDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            songLabelCategory_.getMutableMap().put(
                songLabelCategory__.getKey(), songLabelCategory__.getValue());
            break;
          }
          case 144: {

            // readBool treats any nonzero varint as true.
            isStuckPoint_ = input.readBool();
            break;
          }
          case 154: {
            String s = input.readStringRequireUtf8();

            stuckPointJsonUrl_ = s;
            break;
          }
          default: {
            // Tags with field numbers this class does not handle are stored in unknownFields, so
            // they survive a later writeTo. A false return ends the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so Builder.mergeFrom can still
      // merge the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped, so the only checked exception the constructor throws stays
      // InvalidProtocolBufferException, again carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even a partial message has its unknown fields
      // set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // Returns the descriptor that the MetaFeedProto holder keeps for this message type.
    // Reflection, the accessor table and hashCode all rely on it.
    return app.metafeed.proto.MetaFeedProto.confInfoDescriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @java.lang.Override
  public MapField internalGetMapField(
      int number) {
    // Reflective access looks map fields up by number. Only 16 and 17 are maps here, and any other
    // number throws RuntimeException.
    switch (number) {
      case 16:
        return internalGetSongLabels();
      case 17:
        return internalGetSongLabelCategory();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @java.lang.Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the shared accessor table to this class and its Builder the first time it is asked
    // for; later calls return the already-initialized table.
    return app.metafeed.proto.MetaFeedProto.confInfoAccessorTable
        .ensureFieldAccessorsInitialized(
            stConfInfo.class, stConfInfo.Builder.class);
  }

  /**
   * The field-number constants are mixed into hashCode below and must agree with the tags used in
   * the parse constructor and writeTo. For example, field 1 as a varint is tag 8.
   */
  public static final int ITYPE_FIELD_NUMBER = 1;
  public int iType_;
  /**
   * <code>int32 iType = 1;</code>
   * @return The iType.
   */
  @java.lang.Override
  public int getIType() {
    return iType_;
  }

  public static final int ISTARTPOS_FIELD_NUMBER = 2;
  public long iStartPos_;
  /**
   * <code>int64 iStartPos = 2;</code>
   * @return The iStartPos.
   */
  @java.lang.Override
  public long getIStartPos() {
    return iStartPos_;
  }

  public static final int STRLABEL_FIELD_NUMBER = 3;
  /**
   * Holds either a String or a ByteString. The field is volatile, so a converted value that one
   * thread caches is visible to other threads.
   */
  public volatile Object strLabel_;
  /**
   * <code>string strLabel = 3;</code>
   * @return The strLabel.
   */
  @java.lang.Override
  public String getStrLabel() {
    // A ByteString left here by parsing is decoded once, and the resulting String is stored back,
    // so later calls return it without decoding.
    Object ref = strLabel_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strLabel_ = s;
      return s;
    }
  }
  /**
   * <code>string strLabel = 3;</code>
   * @return The bytes for strLabel.
   */
  @java.lang.Override
  public ByteString
      getStrLabelBytes() {
    // Does the reverse conversion and caches the UTF-8 bytes. writeTo and getSerializedSize call
    // this, so serializing leaves the field holding a ByteString until getStrLabel turns it back.
    Object ref = strLabel_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      strLabel_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ISCOLLECTED_FIELD_NUMBER = 4;
  public int isCollected_;
  /**
   * <code>int32 isCollected = 4;</code>
   * @return The isCollected.
   */
  @java.lang.Override
  public int getIsCollected() {
    return isCollected_;
  }

  public static final int COLLECTTIME_FIELD_NUMBER = 5;
  public long collectTime_;
  /**
   * <code>int64 collectTime = 5;</code>
   * @return The collectTime.
   */
  @java.lang.Override
  public long getCollectTime() {
    return collectTime_;
  }

  public static final int EXCLUSIVE_FIELD_NUMBER = 6;
  public int exclusive_;
  /**
   * <code>int32 exclusive = 6;</code>
   * @return The exclusive.
   */
  @java.lang.Override
  public int getExclusive() {
    return exclusive_;
  }

  public static final int FOLLOWFEED_FIELD_NUMBER = 7;
  /**
   * Uses the same String-or-ByteString scheme as strLabel_, with the same lazy conversion in both
   * directions.
   */
  public volatile Object followFeed_;
  /**
   * <code>string followFeed = 7;</code>
   * @return The followFeed.
   */
  @java.lang.Override
  public String getFollowFeed() {
    // Decodes and caches on the first call after parsing; every later call takes the String
    // branch.
    Object ref = followFeed_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      followFeed_ = s;
      return s;
    }
  }
  /**
   * <code>string followFeed = 7;</code>
   * @return The bytes for followFeed.
   */
  @java.lang.Override
  public ByteString
      getFollowFeedBytes() {
    // Encodes and caches the bytes; the emptiness checks in writeTo and getSerializedSize depend
    // on this getter.
    Object ref = followFeed_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      followFeed_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int USECOUNT_FIELD_NUMBER = 8;
  public int useCount_;
  /**
   * <code>int32 useCount = 8;</code>
   * @return The useCount.
   */
  @java.lang.Override
  public int getUseCount() {
    return useCount_;
  }

  public static final int TOGETHERFEED_FIELD_NUMBER = 9;
  /**
   * Also holds a String or a ByteString and switches form depending on which getter ran last.
   */
  public volatile Object togetherFeed_;
  /**
   * <code>string togetherFeed = 9;</code>
   * @return The togetherFeed.
   */
  @java.lang.Override
  public String getTogetherFeed() {
    Object ref = togetherFeed_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      togetherFeed_ = s;
      return s;
    }
  }
  /**
   * <code>string togetherFeed = 9;</code>
   * @return The bytes for togetherFeed.
   */
  @java.lang.Override
  public ByteString
      getTogetherFeedBytes() {
    // An empty String encodes to an empty ByteString, which is how writeTo decides to skip this
    // field.
    Object ref = togetherFeed_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      togetherFeed_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TOGETHERTYPE_FIELD_NUMBER = 10;
  public int togetherType_;
  /**
   * <code>int32 togetherType = 10;</code>
   * @return The togetherType.
   */
  @java.lang.Override
  public int getTogetherType() {
    return togetherType_;
  }

  public static final int FEEDUSETYPE_FIELD_NUMBER = 11;
  public int feedUseType_;
  /**
   * <code>int32 feedUseType = 11;</code>
   * @return The feedUseType.
   */
  @java.lang.Override
  public int getFeedUseType() {
    return feedUseType_;
  }

  public static final int DEFAULTFEEDPOSITION_FIELD_NUMBER = 12;
  public int defaultFeedPosition_;
  /**
   * <code>int32 defaultFeedPosition = 12;</code>
   * @return The defaultFeedPosition.
   */
  @java.lang.Override
  public int getDefaultFeedPosition() {
    return defaultFeedPosition_;
  }

  public static final int DEFAULTTOGETHERFEED_FIELD_NUMBER = 13;
  public int defaultTogetherFeed_;
  /**
   * <code>int32 defaultTogetherFeed = 13;</code>
   * @return The defaultTogetherFeed.
   */
  @java.lang.Override
  public int getDefaultTogetherFeed() {
    return defaultTogetherFeed_;
  }

  public static final int BUBBLESTARTTIME_FIELD_NUMBER = 14;
  public int bubbleStartTime_;
  /**
   * <code>uint32 bubbleStartTime = 14;</code>
   * @return The bubbleStartTime.
   */
  @java.lang.Override
  public int getBubbleStartTime() {
    return bubbleStartTime_;
  }

  public static final int BUBBLEENDTIME_FIELD_NUMBER = 15;
  /**
   * Same unsigned-in-signed storage as bubbleStartTime_: a getter result below zero means a wire
   * value above 2147483647.
   */
  public int bubbleEndTime_;
  /**
   * <code>uint32 bubbleEndTime = 15;</code>
   * @return The bubbleEndTime.
   */
  @java.lang.Override
  public int getBubbleEndTime() {
    return bubbleEndTime_;
  }

  public static final int SONGLABELS_FIELD_NUMBER = 16;
  /**
   * Prototype entry for songLabels, with an int32 key defaulting to 0 and a string value
   * defaulting to empty. The parse constructor, writeTo and getSerializedSize all use it to read
   * or build each entry.
   */
  public static final class SongLabelsDefaultEntryHolder {
    public static final MapEntry<
        Integer, String> defaultEntry =
            MapEntry
            .<Integer, String>newDefaultInstance(
                app.metafeed.proto.MetaFeedProto.confInfoSongLabelsEntryDescriptor, 
                WireFormat.FieldType.INT32,
                0,
                WireFormat.FieldType.STRING,
                "");
  }
  /**
   * Null until the first entry is parsed or assigned. Readers go through internalGetSongLabels,
   * which covers the null case.
   */
  public MapField<
      Integer, String> songLabels_;
  private MapField<Integer, String>
  internalGetSongLabels() {
    // Returns a shared empty map field when nothing was set, so the count, lookup, equals and
    // hashCode paths need no null checks.
    if (songLabels_ == null) {
      return MapField.emptyMapField(
          SongLabelsDefaultEntryHolder.defaultEntry);
    }
    return songLabels_;
  }

  public int getSongLabelsCount() {
    // Counts entries in the map view; a message without this field yields 0.
    return internalGetSongLabels().getMap().size();
  }
  /**
   * <code>map&lt;int32, string&gt; songLabels = 16;</code>
   */

  @java.lang.Override
  public boolean containsSongLabels(
      int key) {
    

    return internalGetSongLabels().getMap().containsKey(key);
  }
  /**
   * Use {@link #getSongLabelsMap()} instead.
   */
  @java.lang.Override
  @Deprecated
  public java.util.Map<Integer, String> getSongLabels() {
    return getSongLabelsMap();
  }
  /**
   * <code>map&lt;int32, string&gt; songLabels = 16;</code>
   */
  @java.lang.Override

  public java.util.Map<Integer, String> getSongLabelsMap() {
    // When the field is null this is the empty map from emptyMapField, so the result is never
    // null.
    return internalGetSongLabels().getMap();
  }
  /**
   * <code>map&lt;int32, string&gt; songLabels = 16;</code>
   */
  @java.lang.Override

  public String getSongLabelsOrDefault(
      int key,
      String defaultValue) {
    

    // Tests containsKey instead of checking get for null. With key 7 absent and default "n", the
    // result is "n".
    Map<Integer, String> map =
        internalGetSongLabels().getMap();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;int32, string&gt; songLabels = 16;</code>
   */
  @java.lang.Override

  public String getSongLabelsOrThrow(
      int key) {
    

    Map<Integer, String> map =
        internalGetSongLabels().getMap();
    // An absent key throws IllegalArgumentException with no message. Callers that cannot guarantee
    // the key should use getSongLabelsOrDefault.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int SONGLABELCATEGORY_FIELD_NUMBER = 17;
  /**
   * Prototype entry for songLabelCategory, with the same int32 key and string value defaults as
   * the songLabels holder but its own entry descriptor.
   */
  public static final class SongLabelCategoryDefaultEntryHolder {
    public static final MapEntry<
        Integer, String> defaultEntry =
            MapEntry
            .<Integer, String>newDefaultInstance(
                app.metafeed.proto.MetaFeedProto.confInfoSongLabelCategoryEntryDescriptor, 
                WireFormat.FieldType.INT32,
                0,
                WireFormat.FieldType.STRING,
                "");
  }
  public MapField<
      Integer, String> songLabelCategory_;
  private MapField<Integer, String>
  internalGetSongLabelCategory() {
    // Same null-as-empty handling as internalGetSongLabels, applied to the category map.
    if (songLabelCategory_ == null) {
      return MapField.emptyMapField(
          SongLabelCategoryDefaultEntryHolder.defaultEntry);
    }
    return songLabelCategory_;
  }

  public int getSongLabelCategoryCount() {
    return internalGetSongLabelCategory().getMap().size();
  }
  /**
   * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
   */

  @java.lang.Override
  public boolean containsSongLabelCategory(
      int key) {
    

    return internalGetSongLabelCategory().getMap().containsKey(key);
  }
  /**
   * Use {@link #getSongLabelCategoryMap()} instead.
   */
  @java.lang.Override
  @Deprecated
  public java.util.Map<Integer, String> getSongLabelCategory() {
    return getSongLabelCategoryMap();
  }
  /**
   * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
   */
  @java.lang.Override

  public java.util.Map<Integer, String> getSongLabelCategoryMap() {
    return internalGetSongLabelCategory().getMap();
  }
  /**
   * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
   */
  @java.lang.Override

  public String getSongLabelCategoryOrDefault(
      int key,
      String defaultValue) {
    

    Map<Integer, String> map =
        internalGetSongLabelCategory().getMap();
    // Falls back to defaultValue only when the key is missing; a key mapped to an empty string
    // returns that empty string.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
   */
  @java.lang.Override

  public String getSongLabelCategoryOrThrow(
      int key) {
    

    Map<Integer, String> map =
        internalGetSongLabelCategory().getMap();
    // A missing key throws IllegalArgumentException, the same as getSongLabelsOrThrow.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int ISSTUCKPOINT_FIELD_NUMBER = 18;
  public boolean isStuckPoint_;
  /**
   * <code>bool isStuckPoint = 18;</code>
   * @return The isStuckPoint.
   */
  @java.lang.Override
  public boolean getIsStuckPoint() {
    return isStuckPoint_;
  }

  public static final int STUCKPOINTJSONURL_FIELD_NUMBER = 19;
  /**
   * Another String-or-ByteString field, written under tag 154 (19*8+2), which needs two varint
   * bytes.
   */
  public volatile Object stuckPointJsonUrl_;
  /**
   * <code>string stuckPointJsonUrl = 19;</code>
   * @return The stuckPointJsonUrl.
   */
  @java.lang.Override
  public String getStuckPointJsonUrl() {
    Object ref = stuckPointJsonUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      stuckPointJsonUrl_ = s;
      return s;
    }
  }
  /**
   * <code>string stuckPointJsonUrl = 19;</code>
   * @return The bytes for stuckPointJsonUrl.
   */
  @java.lang.Override
  public ByteString
      getStuckPointJsonUrlBytes() {
    Object ref = stuckPointJsonUrl_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      stuckPointJsonUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Caches the initialization check: -1 means not yet computed, 1 means true, 0 means false.
   */
  public byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Nothing is checked before this point, so the result is always true and is cached as 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Zero-valued scalars are not written, and a reader sees them as defaults. With iType_ 300 the
    // field takes 3 bytes: tag 8, then varint 0xAC 0x02. With iType_ 0 it takes none.
    if (iType_ != 0) {
      output.writeInt32(1, iType_);
    }
    if (iStartPos_ != 0L) {
      output.writeInt64(2, iStartPos_);
    }
    // getStrLabelBytes both tests for emptiness and caches the ByteString, which writeString then
    // writes directly.
    if (!getStrLabelBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, strLabel_);
    }
    if (isCollected_ != 0) {
      // int32 values are written as sign-extended varints, so a negative isCollected_ such as -1
      // costs a 1-byte tag plus 10 value bytes.
      output.writeInt32(4, isCollected_);
    }
    if (collectTime_ != 0L) {
      output.writeInt64(5, collectTime_);
    }
    if (exclusive_ != 0) {
      output.writeInt32(6, exclusive_);
    }
    if (!getFollowFeedBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, followFeed_);
    }
    if (useCount_ != 0) {
      output.writeInt32(8, useCount_);
    }
    if (!getTogetherFeedBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 9, togetherFeed_);
    }
    if (togetherType_ != 0) {
      output.writeInt32(10, togetherType_);
    }
    if (feedUseType_ != 0) {
      output.writeInt32(11, feedUseType_);
    }
    if (defaultFeedPosition_ != 0) {
      output.writeInt32(12, defaultFeedPosition_);
    }
    if (defaultTogetherFeed_ != 0) {
      output.writeInt32(13, defaultTogetherFeed_);
    }
    if (bubbleStartTime_ != 0) {
      // writeUInt32 encodes the int's bit pattern as unsigned. A negative Java value therefore
      // costs 5 value bytes instead of the 10 a negative int32 would take.
      output.writeUInt32(14, bubbleStartTime_);
    }
    if (bubbleEndTime_ != 0) {
      output.writeUInt32(15, bubbleEndTime_);
    }
    // Each map entry is written as its own field-16 embedded message. An empty or null map writes
    // nothing.
    GeneratedMessageV3
      .serializeIntegerMapTo(
        output,
        internalGetSongLabels(),
        SongLabelsDefaultEntryHolder.defaultEntry,
        16);
    // The category map goes out the same way under field 17, after songLabels and before
    // isStuckPoint.
    GeneratedMessageV3
      .serializeIntegerMapTo(
        output,
        internalGetSongLabelCategory(),
        SongLabelCategoryDefaultEntryHolder.defaultEntry,
        17);
    // true costs 3 bytes: a 2-byte tag (144 exceeds 127) and one value byte. false is omitted.
    if (isStuckPoint_ != false) {
      output.writeBool(18, isStuckPoint_);
    }
    if (!getStuckPointJsonUrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 19, stuckPointJsonUrl_);
    }
    // Unknown fields go last, after all known fields in number order.
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize caches the result, with -1 meaning not yet computed. Each condition below must
    // match writeTo exactly, because callers use this size to write length prefixes before the
    // bytes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (iType_ != 0) {
      // computeInt32Size counts the tag plus the varint, for example 3 bytes for field 1 holding
      // 300.
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, iType_);
    }
    if (iStartPos_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, iStartPos_);
    }
    if (!getStrLabelBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, strLabel_);
    }
    if (isCollected_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, isCollected_);
    }
    if (collectTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(5, collectTime_);
    }
    if (exclusive_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(6, exclusive_);
    }
    if (!getFollowFeedBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, followFeed_);
    }
    if (useCount_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(8, useCount_);
    }
    if (!getTogetherFeedBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(9, togetherFeed_);
    }
    if (togetherType_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(10, togetherType_);
    }
    if (feedUseType_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(11, feedUseType_);
    }
    if (defaultFeedPosition_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(12, defaultFeedPosition_);
    }
    if (defaultTogetherFeed_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(13, defaultTogetherFeed_);
    }
    if (bubbleStartTime_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(14, bubbleStartTime_);
    }
    if (bubbleEndTime_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(15, bubbleEndTime_);
    }
    // Each entry is rebuilt as a MapEntry only to measure it. Key 1 with value "ab" is a 6-byte
    // entry (2 bytes for the key, 4 for the value), plus a 2-byte tag and a 1-byte length, giving
    // 9 bytes.
    for (Map.Entry<Integer, String> entry
         : internalGetSongLabels().getMap().entrySet()) {
      com.google.protobuf.MapEntry<Integer, String>
      songLabels__ = SongLabelsDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(16, songLabels__);
    }
    for (Map.Entry<Integer, String> entry
         : internalGetSongLabelCategory().getMap().entrySet()) {
      com.google.protobuf.MapEntry<Integer, String>
      songLabelCategory__ = SongLabelCategoryDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(17, songLabelCategory__);
    }
    if (isStuckPoint_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(18, isStuckPoint_);
    }
    if (!getStuckPointJsonUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(19, stuckPointJsonUrl_);
    }
    // Adds the unknown fields' size, since writeTo emits them too.
    size += unknownFields.getSerializedSize();
    // Once cached, later calls return this value without recomputing.
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object that is not a stConfInfo is handed to the superclass comparison instead of being
    // rejected outright here.
    if (!(obj instanceof stConfInfo)) {
      return super.equals(obj);
    }
    stConfInfo other = (stConfInfo) obj;

    if (getIType()
        != other.getIType()) return false;
    if (getIStartPos()
        != other.getIStartPos()) return false;
    // Strings are compared through their getters, which decode any cached ByteString first. A
    // parsed message and a built message with the same text therefore compare equal.
    if (!getStrLabel()
        .equals(other.getStrLabel())) return false;
    if (getIsCollected()
        != other.getIsCollected()) return false;
    if (getCollectTime()
        != other.getCollectTime()) return false;
    if (getExclusive()
        != other.getExclusive()) return false;
    if (!getFollowFeed()
        .equals(other.getFollowFeed())) return false;
    if (getUseCount()
        != other.getUseCount()) return false;
    if (!getTogetherFeed()
        .equals(other.getTogetherFeed())) return false;
    if (getTogetherType()
        != other.getTogetherType()) return false;
    if (getFeedUseType()
        != other.getFeedUseType()) return false;
    if (getDefaultFeedPosition()
        != other.getDefaultFeedPosition()) return false;
    if (getDefaultTogetherFeed()
        != other.getDefaultTogetherFeed()) return false;
    if (getBubbleStartTime()
        != other.getBubbleStartTime()) return false;
    if (getBubbleEndTime()
        != other.getBubbleEndTime()) return false;
    // Maps are compared through the internalGet accessors, so a null map field equals an empty
    // one.
    if (!internalGetSongLabels().equals(
        other.internalGetSongLabels())) return false;
    if (!internalGetSongLabelCategory().equals(
        other.internalGetSongLabelCategory())) return false;
    if (getIsStuckPoint()
        != other.getIsStuckPoint()) return false;
    if (!getStuckPointJsonUrl()
        .equals(other.getStuckPointJsonUrl())) return false;
    // Unknown fields count as well: two messages that differ only in an unrecognized tag are not
    // equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 stands for not yet computed. A real hash of 0 would simply be recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from 41 and the descriptor's hash, then each field adds 37 times the running hash
    // plus its number, followed by 53 times that plus its value. With running hash h and iType 2,
    // the first step gives 53*(37*h+1)+2.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ITYPE_FIELD_NUMBER;
    hash = (53 * hash) + getIType();
    hash = (37 * hash) + ISTARTPOS_FIELD_NUMBER;
    // hashLong folds the 64-bit value into an int.
    hash = (53 * hash) + Internal.hashLong(
        getIStartPos());
    hash = (37 * hash) + STRLABEL_FIELD_NUMBER;
    hash = (53 * hash) + getStrLabel().hashCode();
    hash = (37 * hash) + ISCOLLECTED_FIELD_NUMBER;
    hash = (53 * hash) + getIsCollected();
    hash = (37 * hash) + COLLECTTIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getCollectTime());
    hash = (37 * hash) + EXCLUSIVE_FIELD_NUMBER;
    hash = (53 * hash) + getExclusive();
    hash = (37 * hash) + FOLLOWFEED_FIELD_NUMBER;
    hash = (53 * hash) + getFollowFeed().hashCode();
    hash = (37 * hash) + USECOUNT_FIELD_NUMBER;
    hash = (53 * hash) + getUseCount();
    hash = (37 * hash) + TOGETHERFEED_FIELD_NUMBER;
    hash = (53 * hash) + getTogetherFeed().hashCode();
    hash = (37 * hash) + TOGETHERTYPE_FIELD_NUMBER;
    hash = (53 * hash) + getTogetherType();
    hash = (37 * hash) + FEEDUSETYPE_FIELD_NUMBER;
    hash = (53 * hash) + getFeedUseType();
    hash = (37 * hash) + DEFAULTFEEDPOSITION_FIELD_NUMBER;
    hash = (53 * hash) + getDefaultFeedPosition();
    hash = (37 * hash) + DEFAULTTOGETHERFEED_FIELD_NUMBER;
    hash = (53 * hash) + getDefaultTogetherFeed();
    hash = (37 * hash) + BUBBLESTARTTIME_FIELD_NUMBER;
    hash = (53 * hash) + getBubbleStartTime();
    hash = (37 * hash) + BUBBLEENDTIME_FIELD_NUMBER;
    hash = (53 * hash) + getBubbleEndTime();
    // Maps are mixed in only when non-empty, which keeps a null map and an empty one at the same
    // hash, as equals requires.
    if (!internalGetSongLabels().getMap().isEmpty()) {
      hash = (37 * hash) + SONGLABELS_FIELD_NUMBER;
      hash = (53 * hash) + internalGetSongLabels().hashCode();
    }
    if (!internalGetSongLabelCategory().getMap().isEmpty()) {
      hash = (37 * hash) + SONGLABELCATEGORY_FIELD_NUMBER;
      hash = (53 * hash) + internalGetSongLabelCategory().hashCode();
    }
    hash = (37 * hash) + ISSTUCKPOINT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsStuckPoint());
    hash = (37 * hash) + STUCKPOINTJSONURL_FIELD_NUMBER;
    hash = (53 * hash) + getStuckPointJsonUrl().hashCode();
    // Unknown fields enter last, with factor 29, so messages that equals separates by unknown
    // fields usually hash differently too.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The byte-based overloads delegate straight to PARSER and report malformed input as
   * InvalidProtocolBufferException.
   */
  public static stConfInfo parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stConfInfo parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stConfInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stConfInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stConfInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stConfInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stConfInfo parseFrom(java.io.InputStream input)
      throws IOException {
    // parseWithIOException unwraps an IOException that PARSER wrapped, so stream failures reach
    // the caller as their original type.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stConfInfo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static stConfInfo parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length first and then exactly that many bytes, so several messages can follow
    // one another on a single stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static stConfInfo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static stConfInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    // Reads directly from an existing CodedInputStream, which lets the caller control limits and
    // reuse the stream.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stConfInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder skips merging for the default instance, so this returns a fresh
    // empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(stConfInfo prototype) {
    // Merging into an empty builder copies every non-default field of prototype, together with its
    // unknown fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // For any other instance, a new Builder is filled by mergeFrom. Default-valued fields need no
    // copying because the new builder already holds those defaults.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message is nested in another builder. The parent is told through onChanged
    // when this builder changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart that accumulates field values and produces messages through build or
   * buildPartial. Its map fields are shared with each built message and copied on the next edit.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      stConfInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return app.metafeed.proto.MetaFeedProto.confInfoDescriptor;
    }

    @SuppressWarnings({"rawtypes"})
    public MapField internalGetMapField(
        int number) {
      // Read-only map lookup for reflection, mirroring the message's version for numbers 16 and
      // 17.
      switch (number) {
        case 16:
          return internalGetSongLabels();
        case 17:
          return internalGetSongLabelCategory();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    public MapField internalGetMutableMapField(
        int number) {
      // Returns the mutable map for reflection, going through the copy-on-write accessors, so a
      // map shared with a built message is copied first.
      switch (number) {
        case 16:
          return internalGetMutableSongLabels();
        case 17:
          return internalGetMutableSongLabelCategory();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return app.metafeed.proto.MetaFeedProto.confInfoAccessorTable
          .ensureFieldAccessorsInitialized(
              stConfInfo.class, stConfInfo.Builder.class);
    }

    // Construct using stConfInfo.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }
    @java.lang.Override
    public Builder clear() {
      // super.clear resets unknown fields. The maps are cleared through the mutable accessors,
      // which copy first when a built message still shares them.
      super.clear();
      iType_ = 0;

      iStartPos_ = 0L;

      // Reset to a String, dropping any cached ByteString.
      strLabel_ = "";

      isCollected_ = 0;

      collectTime_ = 0L;

      exclusive_ = 0;

      followFeed_ = "";

      useCount_ = 0;

      togetherFeed_ = "";

      togetherType_ = 0;

      feedUseType_ = 0;

      defaultFeedPosition_ = 0;

      defaultTogetherFeed_ = 0;

      bubbleStartTime_ = 0;

      bubbleEndTime_ = 0;

      internalGetMutableSongLabels().clear();
      internalGetMutableSongLabelCategory().clear();
      isStuckPoint_ = false;

      stuckPointJsonUrl_ = "";

      return this;
    }

    @java.lang.Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return app.metafeed.proto.MetaFeedProto.confInfoDescriptor;
    }

    @java.lang.Override
    public stConfInfo getDefaultInstanceForType() {
      return stConfInfo.getDefaultInstance();
    }

    @java.lang.Override
    public stConfInfo build() {
      // buildPartial plus an initialization check. The check cannot fail, because isInitialized
      // always returns true.
      stConfInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public stConfInfo buildPartial() {
      // Copies each scalar field, and each string field's String or ByteString reference, into a
      // new message.
      stConfInfo result = new stConfInfo(this);
      result.iType_ = iType_;
      result.iStartPos_ = iStartPos_;
      result.strLabel_ = strLabel_;
      result.isCollected_ = isCollected_;
      result.collectTime_ = collectTime_;
      result.exclusive_ = exclusive_;
      result.followFeed_ = followFeed_;
      result.useCount_ = useCount_;
      result.togetherFeed_ = togetherFeed_;
      result.togetherType_ = togetherType_;
      result.feedUseType_ = feedUseType_;
      result.defaultFeedPosition_ = defaultFeedPosition_;
      result.defaultTogetherFeed_ = defaultTogetherFeed_;
      result.bubbleStartTime_ = bubbleStartTime_;
      result.bubbleEndTime_ = bubbleEndTime_;
      // The built message shares the builder's MapField objects, and makeImmutable freezes them.
      // The builder's internalGetMutable accessors copy before the next change, so later edits
      // never reach the built message. For example, after build, putSongLabels(1, "a") lands on a
      // copy.
      result.songLabels_ = internalGetSongLabels();
      result.songLabels_.makeImmutable();
      result.songLabelCategory_ = internalGetSongLabelCategory();
      result.songLabelCategory_.makeImmutable();
      result.isStuckPoint_ = isStuckPoint_;
      result.stuckPointJsonUrl_ = stuckPointJsonUrl_;
      // Marks the builder as clean again, so the next edit notifies the parent again.
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(Message other) {
      // Another stConfInfo takes the typed path. Any other message type goes through the
      // superclass's reflective field-by-field merge.
      if (other instanceof stConfInfo) {
        return mergeFrom((stConfInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(stConfInfo other) {
      // Merging the default instance changes nothing, and the check is by reference only.
      if (other == stConfInfo.getDefaultInstance()) return this;
      // Only non-default values are copied, so a merge never resets a field to zero, empty or
      // false. If this builder's iType is 5, merging a message with iType 0 leaves 5, and merging
      // one with iType 7 gives 7.
      if (other.getIType() != 0) {
        setIType(other.getIType());
      }
      if (other.getIStartPos() != 0L) {
        setIStartPos(other.getIStartPos());
      }
      if (!other.getStrLabel().isEmpty()) {
        // Copies the raw reference, String or ByteString, without converting it.
        strLabel_ = other.strLabel_;
        onChanged();
      }
      if (other.getIsCollected() != 0) {
        setIsCollected(other.getIsCollected());
      }
      if (other.getCollectTime() != 0L) {
        setCollectTime(other.getCollectTime());
      }
      if (other.getExclusive() != 0) {
        setExclusive(other.getExclusive());
      }
      if (!other.getFollowFeed().isEmpty()) {
        followFeed_ = other.followFeed_;
        onChanged();
      }
      if (other.getUseCount() != 0) {
        setUseCount(other.getUseCount());
      }
      if (!other.getTogetherFeed().isEmpty()) {
        togetherFeed_ = other.togetherFeed_;
        onChanged();
      }
      if (other.getTogetherType() != 0) {
        setTogetherType(other.getTogetherType());
      }
      if (other.getFeedUseType() != 0) {
        setFeedUseType(other.getFeedUseType());
      }
      if (other.getDefaultFeedPosition() != 0) {
        setDefaultFeedPosition(other.getDefaultFeedPosition());
      }
      if (other.getDefaultTogetherFeed() != 0) {
        setDefaultTogetherFeed(other.getDefaultTogetherFeed());
      }
      if (other.getBubbleStartTime() != 0) {
        setBubbleStartTime(other.getBubbleStartTime());
      }
      if (other.getBubbleEndTime() != 0) {
        setBubbleEndTime(other.getBubbleEndTime());
      }
      // The map merge keeps this builder's keys and overwrites shared ones: {1:"a",2:"b"} merged
      // with {2:"c"} gives {1:"a",2:"c"}.
      internalGetMutableSongLabels().mergeFrom(
          other.internalGetSongLabels());
      internalGetMutableSongLabelCategory().mergeFrom(
          other.internalGetSongLabelCategory());
      if (other.getIsStuckPoint() != false) {
        setIsStuckPoint(other.getIsStuckPoint());
      }
      if (!other.getStuckPointJsonUrl().isEmpty()) {
        stuckPointJsonUrl_ = other.stuckPointJsonUrl_;
        onChanged();
      }
      // Unknown fields from other are added to this builder's own, not substituted for them.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // On a parse error, the unfinished message is still merged in the finally block before the
      // exception propagates. The builder thus keeps every field read before the failure.
      stConfInfo parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (stConfInfo) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the failure came from the
        // stream rather than from malformed data.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    public int bitField0_;

    public int iType_ ;
    /**
     * <code>int32 iType = 1;</code>
     * @return The iType.
     */
    @java.lang.Override
    public int getIType() {
      return iType_;
    }
    /**
     * <code>int32 iType = 1;</code>
     * @param value The iType to set.
     * @return This builder for chaining.
     */
    public Builder setIType(int value) {
      
      // onChanged lets a parent builder, if there is one, learn that this builder changed.
      iType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iType = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearIType() {
      
      iType_ = 0;
      onChanged();
      return this;
    }

    public long iStartPos_ ;
    /**
     * <code>int64 iStartPos = 2;</code>
     * @return The iStartPos.
     */
    @java.lang.Override
    public long getIStartPos() {
      return iStartPos_;
    }
    /**
     * <code>int64 iStartPos = 2;</code>
     * @param value The iStartPos to set.
     * @return This builder for chaining.
     */
    public Builder setIStartPos(long value) {
      
      iStartPos_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 iStartPos = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearIStartPos() {
      
      iStartPos_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Starts as an empty String and may later hold a ByteString set through setStrLabelBytes or
     * merged from a parsed message.
     */
    public Object strLabel_ = "";
    /**
     * <code>string strLabel = 3;</code>
     * @return The strLabel.
     */
    public String getStrLabel() {
      // Decodes a ByteString once and stores the String back for later calls.
      Object ref = strLabel_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        strLabel_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string strLabel = 3;</code>
     * @return The bytes for strLabel.
     */
    public ByteString
        getStrLabelBytes() {
      Object ref = strLabel_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strLabel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string strLabel = 3;</code>
     * @param value The strLabel to set.
     * @return This builder for chaining.
     */
    public Builder setStrLabel(
        String value) {
      // null is refused with NullPointerException; clearStrLabel is the way to reset to empty.
      if (value == null) {
    throw new NullPointerException();
  }
  
      strLabel_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string strLabel = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearStrLabel() {
      
      // Takes the default instance's value, which is the empty string set by the no-arg
      // constructor.
      strLabel_ = getDefaultInstance().getStrLabel();
      onChanged();
      return this;
    }
    /**
     * <code>string strLabel = 3;</code>
     * @param value The bytes for strLabel to set.
     * @return This builder for chaining.
     */
    public Builder setStrLabelBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException for malformed UTF-8, so this setter
  // fails on bytes that getStrLabel could not decode.
  checkByteStringIsUtf8(value);
      
      strLabel_ = value;
      onChanged();
      return this;
    }

    public int isCollected_ ;
    /**
     * <code>int32 isCollected = 4;</code>
     * @return The isCollected.
     */
    @java.lang.Override
    public int getIsCollected() {
      return isCollected_;
    }
    /**
     * <code>int32 isCollected = 4;</code>
     * @param value The isCollected to set.
     * @return This builder for chaining.
     */
    public Builder setIsCollected(int value) {
      
      isCollected_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 isCollected = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsCollected() {
      
      isCollected_ = 0;
      onChanged();
      return this;
    }

    public long collectTime_ ;
    /**
     * <code>int64 collectTime = 5;</code>
     * @return The collectTime.
     */
    @java.lang.Override
    public long getCollectTime() {
      return collectTime_;
    }
    /**
     * <code>int64 collectTime = 5;</code>
     * @param value The collectTime to set.
     * @return This builder for chaining.
     */
    public Builder setCollectTime(long value) {
      
      collectTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 collectTime = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearCollectTime() {
      
      collectTime_ = 0L;
      onChanged();
      return this;
    }

    public int exclusive_ ;
    /**
     * <code>int32 exclusive = 6;</code>
     * @return The exclusive.
     */
    @java.lang.Override
    public int getExclusive() {
      return exclusive_;
    }
    /**
     * <code>int32 exclusive = 6;</code>
     * @param value The exclusive to set.
     * @return This builder for chaining.
     */
    public Builder setExclusive(int value) {
      
      exclusive_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 exclusive = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearExclusive() {
      
      exclusive_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of followFeed, starting empty and converted lazily like strLabel_.
     */
    public Object followFeed_ = "";
    /**
     * <code>string followFeed = 7;</code>
     * @return The followFeed.
     */
    public String getFollowFeed() {
      Object ref = followFeed_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        followFeed_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string followFeed = 7;</code>
     * @return The bytes for followFeed.
     */
    public ByteString
        getFollowFeedBytes() {
      Object ref = followFeed_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        followFeed_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string followFeed = 7;</code>
     * @param value The followFeed to set.
     * @return This builder for chaining.
     */
    public Builder setFollowFeed(
        String value) {
      // Rejects null in the same way as setStrLabel.
      if (value == null) {
    throw new NullPointerException();
  }
  
      followFeed_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string followFeed = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearFollowFeed() {
      
      followFeed_ = getDefaultInstance().getFollowFeed();
      onChanged();
      return this;
    }
    /**
     * <code>string followFeed = 7;</code>
     * @param value The bytes for followFeed to set.
     * @return This builder for chaining.
     */
    public Builder setFollowFeedBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Malformed UTF-8 is rejected before the bytes are stored.
  checkByteStringIsUtf8(value);
      
      followFeed_ = value;
      onChanged();
      return this;
    }

    public int useCount_ ;
    /**
     * <code>int32 useCount = 8;</code>
     * @return The useCount.
     */
    @java.lang.Override
    public int getUseCount() {
      return useCount_;
    }
    /**
     * <code>int32 useCount = 8;</code>
     * @param value The useCount to set.
     * @return This builder for chaining.
     */
    public Builder setUseCount(int value) {
      
      useCount_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 useCount = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearUseCount() {
      
      useCount_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of togetherFeed, starting empty.
     */
    public Object togetherFeed_ = "";
    /**
     * <code>string togetherFeed = 9;</code>
     * @return The togetherFeed.
     */
    public String getTogetherFeed() {
      Object ref = togetherFeed_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        togetherFeed_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string togetherFeed = 9;</code>
     * @return The bytes for togetherFeed.
     */
    public ByteString
        getTogetherFeedBytes() {
      Object ref = togetherFeed_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        togetherFeed_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string togetherFeed = 9;</code>
     * @param value The togetherFeed to set.
     * @return This builder for chaining.
     */
    public Builder setTogetherFeed(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      togetherFeed_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string togetherFeed = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearTogetherFeed() {
      
      // Resets to the empty string held by the default instance.
      togetherFeed_ = getDefaultInstance().getTogetherFeed();
      onChanged();
      return this;
    }
    /**
     * <code>string togetherFeed = 9;</code>
     * @param value The bytes for togetherFeed to set.
     * @return This builder for chaining.
     */
    public Builder setTogetherFeedBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Only valid UTF-8 bytes get past this check.
  checkByteStringIsUtf8(value);
      
      togetherFeed_ = value;
      onChanged();
      return this;
    }

    public int togetherType_ ;
    /**
     * <code>int32 togetherType = 10;</code>
     * @return The togetherType.
     */
    @java.lang.Override
    public int getTogetherType() {
      return togetherType_;
    }
    /**
     * <code>int32 togetherType = 10;</code>
     * @param value The togetherType to set.
     * @return This builder for chaining.
     */
    public Builder setTogetherType(int value) {
      
      togetherType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 togetherType = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearTogetherType() {
      
      togetherType_ = 0;
      onChanged();
      return this;
    }

    public int feedUseType_ ;
    /**
     * <code>int32 feedUseType = 11;</code>
     * @return The feedUseType.
     */
    @java.lang.Override
    public int getFeedUseType() {
      return feedUseType_;
    }
    /**
     * <code>int32 feedUseType = 11;</code>
     * @param value The feedUseType to set.
     * @return This builder for chaining.
     */
    public Builder setFeedUseType(int value) {
      
      feedUseType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 feedUseType = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearFeedUseType() {
      
      feedUseType_ = 0;
      onChanged();
      return this;
    }

    public int defaultFeedPosition_ ;
    /**
     * <code>int32 defaultFeedPosition = 12;</code>
     * @return The defaultFeedPosition.
     */
    @java.lang.Override
    public int getDefaultFeedPosition() {
      return defaultFeedPosition_;
    }
    /**
     * <code>int32 defaultFeedPosition = 12;</code>
     * @param value The defaultFeedPosition to set.
     * @return This builder for chaining.
     */
    public Builder setDefaultFeedPosition(int value) {
      
      defaultFeedPosition_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 defaultFeedPosition = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearDefaultFeedPosition() {
      
      defaultFeedPosition_ = 0;
      onChanged();
      return this;
    }

    public int defaultTogetherFeed_ ;
    /**
     * <code>int32 defaultTogetherFeed = 13;</code>
     * @return The defaultTogetherFeed.
     */
    @java.lang.Override
    public int getDefaultTogetherFeed() {
      return defaultTogetherFeed_;
    }
    /**
     * <code>int32 defaultTogetherFeed = 13;</code>
     * @param value The defaultTogetherFeed to set.
     * @return This builder for chaining.
     */
    public Builder setDefaultTogetherFeed(int value) {
      
      defaultTogetherFeed_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 defaultTogetherFeed = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearDefaultTogetherFeed() {
      
      defaultTogetherFeed_ = 0;
      onChanged();
      return this;
    }

    public int bubbleStartTime_ ;
    /**
     * <code>uint32 bubbleStartTime = 14;</code>
     * @return The bubbleStartTime.
     */
    @java.lang.Override
    public int getBubbleStartTime() {
      return bubbleStartTime_;
    }
    /**
     * <code>uint32 bubbleStartTime = 14;</code>
     * @param value The bubbleStartTime to set.
     * @return This builder for chaining.
     */
    public Builder setBubbleStartTime(int value) {
      
      // Takes a signed int, so an unsigned value is passed as its bit pattern: (int) 3000000000L
      // is stored as -1294967296 and written back as 3000000000.
      bubbleStartTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 bubbleStartTime = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearBubbleStartTime() {
      
      bubbleStartTime_ = 0;
      onChanged();
      return this;
    }

    public int bubbleEndTime_ ;
    /**
     * <code>uint32 bubbleEndTime = 15;</code>
     * @return The bubbleEndTime.
     */
    @java.lang.Override
    public int getBubbleEndTime() {
      return bubbleEndTime_;
    }
    /**
     * <code>uint32 bubbleEndTime = 15;</code>
     * @param value The bubbleEndTime to set.
     * @return This builder for chaining.
     */
    public Builder setBubbleEndTime(int value) {
      
      // Same bit-pattern convention as setBubbleStartTime.
      bubbleEndTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 bubbleEndTime = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearBubbleEndTime() {
      
      bubbleEndTime_ = 0;
      onChanged();
      return this;
    }

    /**
     * Null until first modified. After buildPartial it may refer to a frozen MapField that is
     * shared with a built message.
     */
    public MapField<
        Integer, String> songLabels_;
    private MapField<Integer, String>
        internalGetSongLabels() {
      if (songLabels_ == null) {
        return MapField.emptyMapField(
            SongLabelsDefaultEntryHolder.defaultEntry);
      }
      return songLabels_;
    }
    private MapField<Integer, String>
        internalGetMutableSongLabels() {
      // Marks the builder changed before any edit, creates the map on first use, and copies it
      // when buildPartial has frozen the current one.
      onChanged();;
      if (songLabels_ == null) {
        songLabels_ = MapField.newMapField(
            SongLabelsDefaultEntryHolder.defaultEntry);
      }
      if (!songLabels_.isMutable()) {
        songLabels_ = songLabels_.copy();
      }
      return songLabels_;
    }

    public int getSongLabelsCount() {
      return internalGetSongLabels().getMap().size();
    }
    /**
     * <code>map&lt;int32, string&gt; songLabels = 16;</code>
     */
    @java.lang.Override

    public boolean containsSongLabels(
        int key) {
      

      return internalGetSongLabels().getMap().containsKey(key);
    }
    /**
     * Use {@link #getSongLabelsMap()} instead.
     */
    @java.lang.Override
    @Deprecated
    public java.util.Map<Integer, String> getSongLabels() {
      return getSongLabelsMap();
    }
    /**
     * <code>map&lt;int32, string&gt; songLabels = 16;</code>
     */
    @java.lang.Override

    public java.util.Map<Integer, String> getSongLabelsMap() {
      return internalGetSongLabels().getMap();
    }
    /**
     * <code>map&lt;int32, string&gt; songLabels = 16;</code>
     */
    @java.lang.Override

    public String getSongLabelsOrDefault(
        int key,
        String defaultValue) {
      

      Map<Integer, String> map =
          internalGetSongLabels().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;int32, string&gt; songLabels = 16;</code>
     */
    @java.lang.Override

    public String getSongLabelsOrThrow(
        int key) {
      

      Map<Integer, String> map =
          internalGetSongLabels().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearSongLabels() {
      // Goes through the mutable accessor, so a map shared with a built message is copied and then
      // emptied, and that message keeps its entries.
      internalGetMutableSongLabels().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <code>map&lt;int32, string&gt; songLabels = 16;</code>
     */

    public Builder removeSongLabels(
        int key) {
      

      // Removing a key that is not present leaves the map unchanged, though the builder is still
      // marked changed.
      internalGetMutableSongLabels().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<Integer, String>
    getMutableSongLabels() {
      // Returns the live mutable map, so edits through it change this builder directly.
      return internalGetMutableSongLabels().getMutableMap();
    }
    /**
     * <code>map&lt;int32, string&gt; songLabels = 16;</code>
     */
    public Builder putSongLabels(
        int key,
        String value) {
      

      // Null values are refused, and an existing key has its value replaced.
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableSongLabels().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <code>map&lt;int32, string&gt; songLabels = 16;</code>
     */

    public Builder putAllSongLabels(
        Map<Integer, String> values) {
      // Copies every entry of values, replacing the values of keys already present.
      internalGetMutableSongLabels().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Builder copy of the category map, handled with the same null-then-create and copy-on-write
     * scheme as songLabels_.
     */
    public MapField<
        Integer, String> songLabelCategory_;
    private MapField<Integer, String>
        internalGetSongLabelCategory() {
      if (songLabelCategory_ == null) {
        return MapField.emptyMapField(
            SongLabelCategoryDefaultEntryHolder.defaultEntry);
      }
      return songLabelCategory_;
    }
    private MapField<Integer, String>
        internalGetMutableSongLabelCategory() {
      // Same sequence as internalGetMutableSongLabels: mark changed, create if null, copy if
      // frozen.
      onChanged();;
      if (songLabelCategory_ == null) {
        songLabelCategory_ = MapField.newMapField(
            SongLabelCategoryDefaultEntryHolder.defaultEntry);
      }
      if (!songLabelCategory_.isMutable()) {
        songLabelCategory_ = songLabelCategory_.copy();
      }
      return songLabelCategory_;
    }

    public int getSongLabelCategoryCount() {
      return internalGetSongLabelCategory().getMap().size();
    }
    /**
     * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
     */
    @java.lang.Override

    public boolean containsSongLabelCategory(
        int key) {
      

      return internalGetSongLabelCategory().getMap().containsKey(key);
    }
    /**
     * Use {@link #getSongLabelCategoryMap()} instead.
     */
    @java.lang.Override
    @Deprecated
    public java.util.Map<Integer, String> getSongLabelCategory() {
      return getSongLabelCategoryMap();
    }
    /**
     * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
     */
    @java.lang.Override

    public java.util.Map<Integer, String> getSongLabelCategoryMap() {
      return internalGetSongLabelCategory().getMap();
    }
    /**
     * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
     */
    @java.lang.Override

    public String getSongLabelCategoryOrDefault(
        int key,
        String defaultValue) {
      

      Map<Integer, String> map =
          internalGetSongLabelCategory().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
     */
    @java.lang.Override

    public String getSongLabelCategoryOrThrow(
        int key) {
      

      Map<Integer, String> map =
          internalGetSongLabelCategory().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearSongLabelCategory() {
      // Empties a private copy when the current map is frozen, leaving any built message
      // untouched.
      internalGetMutableSongLabelCategory().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
     */

    public Builder removeSongLabelCategory(
        int key) {
      

      // An absent key is a no-op on the map itself.
      internalGetMutableSongLabelCategory().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<Integer, String>
    getMutableSongLabelCategory() {
      return internalGetMutableSongLabelCategory().getMutableMap();
    }
    /**
     * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
     */
    public Builder putSongLabelCategory(
        int key,
        String value) {
      

      // The null check comes before any copy or mutation, so a rejected put leaves the map as it
      // was.
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableSongLabelCategory().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <code>map&lt;int32, string&gt; songLabelCategory = 17;</code>
     */

    public Builder putAllSongLabelCategory(
        Map<Integer, String> values) {
      // Entries from values overwrite existing keys, as putSongLabelCategory does one at a time.
      internalGetMutableSongLabelCategory().getMutableMap()
          .putAll(values);
      return this;
    }

    public boolean isStuckPoint_ ;
    /**
     * <code>bool isStuckPoint = 18;</code>
     * @return The isStuckPoint.
     */
    @java.lang.Override
    public boolean getIsStuckPoint() {
      return isStuckPoint_;
    }
    /**
     * <code>bool isStuckPoint = 18;</code>
     * @param value The isStuckPoint to set.
     * @return This builder for chaining.
     */
    public Builder setIsStuckPoint(boolean value) {
      
      // Setting false makes writeTo omit the field, the same as clearIsStuckPoint.
      isStuckPoint_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool isStuckPoint = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsStuckPoint() {
      
      isStuckPoint_ = false;
      onChanged();
      return this;
    }

    /**
     * Builder copy of stuckPointJsonUrl, starting empty.
     */
    public Object stuckPointJsonUrl_ = "";
    /**
     * <code>string stuckPointJsonUrl = 19;</code>
     * @return The stuckPointJsonUrl.
     */
    public String getStuckPointJsonUrl() {
      Object ref = stuckPointJsonUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        stuckPointJsonUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string stuckPointJsonUrl = 19;</code>
     * @return The bytes for stuckPointJsonUrl.
     */
    public ByteString
        getStuckPointJsonUrlBytes() {
      Object ref = stuckPointJsonUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        stuckPointJsonUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string stuckPointJsonUrl = 19;</code>
     * @param value The stuckPointJsonUrl to set.
     * @return This builder for chaining.
     */
    public Builder setStuckPointJsonUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Stores the String as is; conversion to bytes waits until getStuckPointJsonUrlBytes or
      // serialization asks for it.
      stuckPointJsonUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string stuckPointJsonUrl = 19;</code>
     * @return This builder for chaining.
     */
    public Builder clearStuckPointJsonUrl() {
      
      stuckPointJsonUrl_ = getDefaultInstance().getStuckPointJsonUrl();
      onChanged();
      return this;
    }
    /**
     * <code>string stuckPointJsonUrl = 19;</code>
     * @param value The bytes for stuckPointJsonUrl to set.
     * @return This builder for chaining.
     */
    public Builder setStuckPointJsonUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Malformed UTF-8 is rejected here, just as the parse constructor rejects it on input.
  checkByteStringIsUtf8(value);
      
      stuckPointJsonUrl_ = value;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces all unknown fields at once, whereas mergeUnknownFields adds to them.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Created once, when the class loads. getDefaultInstance, newBuilder, toBuilder and mergeFrom
   * all start from or compare against this one object.
   */
  public static final stConfInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new stConfInfo();
  }

  public static stConfInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<stConfInfo>
      PARSER = new com.google.protobuf.AbstractParser<stConfInfo>() {
    @java.lang.Override
    public stConfInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new stConfInfo(input, extensionRegistry);
    }
  };

  public static Parser<stConfInfo> parser() {
    // Returns the same shared parser that getParserForType returns.
    return PARSER;
  }

  @java.lang.Override
  public Parser<stConfInfo> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public stConfInfo getDefaultInstanceForType() {
    // Returns the shared empty message that getDefaultInstance also returns.
    return DEFAULT_INSTANCE;
  }

}
