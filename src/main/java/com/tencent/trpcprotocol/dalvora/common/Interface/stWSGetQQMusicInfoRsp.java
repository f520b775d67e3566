/*
 * Holds one protobuf response message with an attach-info string, two int32 codes, a message
 * string, a map from string keys to stMusicFullInfo and a map from string keys to error text.
 * Bytes enter through PARSER, which runs the stream constructor; that constructor reads tags until
 * the end and fills the fields. The Builder collects values, and buildPartial hands its own map
 * objects to the new message after freezing them. Both string fields hold either a String or a
 * ByteString and convert lazily on access. writeTo and getSerializedSize skip default values and
 * must agree on what they skip.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo;
import dalvora.common.api.InterfaceProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class stWSGetQQMusicInfoRsp extends
        GeneratedMessageV3 implements
        stWSGetQQMusicInfoRspOrBuilder {
public static final long serialVersionUID = 0L;
  // Use stWSGetQQMusicInfoRsp.newBuilder() to construct.
  private stWSGetQQMusicInfoRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets both string fields to "" so their getters never meet null; the ints start at 0 and the
   * maps stay null, and internalGet returns an empty map for a null map.
   */
  public stWSGetQQMusicInfoRsp() {
    attachInfo_ = "";
    strMsg_ = "";
  }

  /**
   * Returns a fresh empty message and ignores its argument.
   */
  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new stWSGetQQMusicInfoRsp();
  }

  /**
   * Holds the fields from parsed input whose numbers were not 1 to 6, so that writeTo can emit
   * them again.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Each tag is (field number << 3) | wire type. For example, 10 = 1<<3|2 is field 1 as
   * length-delimited bytes, 16 = 2<<3|0 is field 2 as a varint, and 42 = 5<<3|2 is one entry of
   * the field-5 map.
   */
  private stWSGetQQMusicInfoRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records that mapSongInfo_ has been created during this parse and bit 0x2 does the
    // same for mapSongErrMsg_, so each map is allocated only on its first entry.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags with unknown numbers are copied into unknownFields; parseUnknownField returns
            // false on an end-group tag, which also stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // Fails with InvalidProtocolBufferException if the bytes are not valid UTF-8; if field
            // 1 repeats, the last value wins.
            String s = input.readStringRequireUtf8();

            attachInfo_ = s;
            break;
          }
          case 16: {

            // Reads a varint; if the tag repeats, the last value overwrites the earlier ones.
            iRet_ = input.readInt32();
            break;
          }
          case 24: {

            iSubRet_ = input.readInt32();
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            strMsg_ = s;
            break;
          }
          case 42: {
            // The map is created lazily on its first entry. Each entry is its own length-delimited
            // message holding a key and a value.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              mapSongInfo_ = MapField.newMapField(
                  MapSongInfoDefault.defaultEntry);
              mutable_bitField0_ |= 0x00000001;
            }
            MapEntry<String, stMusicFullInfo>
            mapSongInfo__ = input.readMessage(
                MapSongInfoDefault.defaultEntry.getParserForType(), extensionRegistry);
            // A key seen twice keeps the value that arrived later, because put overwrites.
            mapSongInfo_.getMutableMap().put(
                mapSongInfo__.getKey(), mapSongInfo__.getValue());
            break;
          }
          case 50: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              mapSongErrMsg_ = MapField.newMapField(
                  MapSongErrMsgDefault.defaultEntry);
              mutable_bitField0_ |= 0x00000002;
            }
            MapEntry<String, String>
            mapSongErrMsg__ = input.readMessage(
                MapSongErrMsgDefault.defaultEntry.getParserForType(), extensionRegistry);
            mapSongErrMsg_.getMutableMap().put(
                mapSongErrMsg__.getKey(), mapSongErrMsg__.getValue());
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the error, so a caller such as Builder.mergeFrom can
      // still merge what was read.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Stream failures that are not protobuf errors are wrapped so that callers see one exception
      // type.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so even a half-parsed message gets its unknown fields.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return InterfaceProto.stWSGetQQMusicInfoRspDescriptor;
  }

  /**
   * Lets reflective access reach the two map fields by number; any number other than 5 or 6
   * throws.
   */
  @SuppressWarnings({"rawtypes"})
  @Override
  public MapField internalGetMapField(
      int number) {
    switch (number) {
      case 5:
        return internalGetMapSongInfo();
      case 6:
        return internalGetMapSongErrMsg();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return InterfaceProto.stWSGetQQMusicInfoRspFieldTable
        .ensureFieldAccessorsInitialized(
            stWSGetQQMusicInfoRsp.class, Builder.class);
  }

  public static final int ATTACH_INFO_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString; volatile so that the cached conversion written by one
   * thread is seen by others.
   */
  public volatile Object attachInfo_;
  @Override
  public String getAttachInfo() {
    // If a ByteString is stored (as after parsing), it is decoded once and the String replaces it,
    // so later calls take the fast path.
    Object ref = attachInfo_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      attachInfo_ = s;
      return s;
    }
  }
  @Override
  public ByteString
      getAttachInfoBytes() {
    // The reverse of getAttachInfo: a stored String is encoded to UTF-8 once and cached as a
    // ByteString, which writeTo then reuses.
    Object ref = attachInfo_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      attachInfo_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int IRET_FIELD_NUMBER = 2;
  /**
   * 0 is the default and is never written to the wire, so a parsed 0 and an absent field look the
   * same.
   */
  public int iRet_;
  @Override
  public int getIRet() {
    return iRet_;
  }

  public static final int ISUBRET_FIELD_NUMBER = 3;
  public int iSubRet_;
  @Override
  public int getISubRet() {
    return iSubRet_;
  }

  public static final int STRMSG_FIELD_NUMBER = 4;
  public volatile Object strMsg_;
  @Override
  public String getStrMsg() {
    // Same lazy ByteString-to-String caching as getAttachInfo, applied to field 4.
    Object ref = strMsg_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strMsg_ = s;
      return s;
    }
  }
  @Override
  public ByteString
      getStrMsgBytes() {
    // Caches the UTF-8 bytes of field 4 for serialization and size computation.
    Object ref = strMsg_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      strMsg_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int MAPSONGINFO_FIELD_NUMBER = 5;
  /**
   * Template entry with key default "" and value default stMusicFullInfo.getDefaultInstance(); it
   * serves as the entry parser, the empty-map prototype and the builder for sizing entries.
   */
  public static final class MapSongInfoDefault {
    public static final MapEntry<String, stMusicFullInfo> defaultEntry =
            MapEntry
                .<String, stMusicFullInfo>newDefaultInstance(
                    InterfaceProto.mapSongInfoEntryDescriptor,
                    WireFormat.FieldType.STRING,
                    "",
                    WireFormat.FieldType.MESSAGE,
                    stMusicFullInfo.getDefaultInstance());
  }
  /**
   * Stays null on a message that received no field-5 entries.
   */
  public MapField<
      String, stMusicFullInfo> mapSongInfo_;
  private MapField<String, stMusicFullInfo>
  internalGetMapSongInfo() {
    // Returns a shared empty map field instead of null, so every reader can call getMap() without
    // a null check.
    if (mapSongInfo_ == null) {
      return MapField.emptyMapField(
          MapSongInfoDefault.defaultEntry);
    }
    return mapSongInfo_;
  }

  @Override
  public int getMapSongInfoCount() {
    return internalGetMapSongInfo().getMap().size();
  }

  @Override
  public boolean containsMapSongInfo(
      String key) {
    // Null keys are rejected rather than reported as absent.
    if (key == null) { throw new NullPointerException(); }
    return internalGetMapSongInfo().getMap().containsKey(key);
  }
  /**
   * Use {@link #getMapSongInfoMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, stMusicFullInfo> getMapSongInfo() {
    return getMapSongInfoMap();
  }
  @Override

  public Map<String, stMusicFullInfo> getMapSongInfoMap() {
    return internalGetMapSongInfo().getMap();
  }
  @Override

  public stMusicFullInfo getMapSongInfoOrDefault(
      String key,
      stMusicFullInfo defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, stMusicFullInfo> map =
        internalGetMapSongInfo().getMap();
    // Checks with containsKey before get, so defaultValue is returned only when the key is
    // missing.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  @Override

  public stMusicFullInfo getMapSongInfoOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, stMusicFullInfo> map =
        internalGetMapSongInfo().getMap();
    // A missing key throws IllegalArgumentException rather than returning null.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int MAPSONGERRMSG_FIELD_NUMBER = 6;
  public static final class MapSongErrMsgDefault {
    /**
     * Template for the field-6 entries: both key and value are strings with default "".
     */
    public static final MapEntry<String, String> defaultEntry =
            MapEntry
                .<String, String>newDefaultInstance(
                    InterfaceProto.mapSongErrMsgEntryDescriptor,
                    WireFormat.FieldType.STRING,
                    "",
                    WireFormat.FieldType.STRING,
                    "");
  }
  public MapField<
      String, String> mapSongErrMsg_;
  private MapField<String, String>
  internalGetMapSongErrMsg() {
    // Null means that no field-6 entries were parsed; readers get an empty map field in its place.
    if (mapSongErrMsg_ == null) {
      return MapField.emptyMapField(
          MapSongErrMsgDefault.defaultEntry);
    }
    return mapSongErrMsg_;
  }

  @Override
  public int getMapSongErrMsgCount() {
    return internalGetMapSongErrMsg().getMap().size();
  }

  @Override
  public boolean containsMapSongErrMsg(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    return internalGetMapSongErrMsg().getMap().containsKey(key);
  }
  /**
   * Use {@link #getMapSongErrMsgMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, String> getMapSongErrMsg() {
    return getMapSongErrMsgMap();
  }
  @Override

  public Map<String, String> getMapSongErrMsgMap() {
    return internalGetMapSongErrMsg().getMap();
  }
  @Override

  public String getMapSongErrMsgOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetMapSongErrMsg().getMap();
    // Returns defaultValue only when the key is absent.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  @Override

  public String getMapSongErrMsgOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetMapSongErrMsg().getMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not; this message has no required
   * fields, so the check settles on 1.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending number order: 1 to 4, then the map entries, then unknown
    // fields. Empty strings and zero ints are skipped.
    if (!getAttachInfoBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, attachInfo_);
    }
    if (iRet_ != 0) {
      output.writeInt32(2, iRet_);
    }
    if (iSubRet_ != 0) {
      output.writeInt32(3, iSubRet_);
    }
    if (!getStrMsgBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, strMsg_);
    }
    // Writes each map pair as its own field-5 entry message, keyed through the default entry
    // template.
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetMapSongInfo(),
        MapSongInfoDefault.defaultEntry,
        5);
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetMapSongErrMsg(),
        MapSongErrMsgDefault.defaultEntry,
        6);
    // Unknown fields from parsing go out last, so they survive a parse-and-write round trip.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet; the first result is stored in memoizedSize and
    // returned from then on.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each skip condition here must match writeTo, or the computed size would disagree with the
    // bytes written.
    if (!getAttachInfoBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, attachInfo_);
    }
    if (iRet_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(2, iRet_);
    }
    if (iSubRet_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(3, iSubRet_);
    }
    if (!getStrMsgBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, strMsg_);
    }
    for (Map.Entry<String, stMusicFullInfo> entry
         : internalGetMapSongInfo().getMap().entrySet()) {
      // Each pair is wrapped in a temporary entry message just to measure its encoded length, tag
      // included.
      MapEntry<String, stMusicFullInfo>
      mapSongInfo__ = MapSongInfoDefault.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream
          .computeMessageSize(5, mapSongInfo__);
    }
    for (Map.Entry<String, String> entry
         : internalGetMapSongErrMsg().getMap().entrySet()) {
      MapEntry<String, String>
      mapSongErrMsg__ = MapSongErrMsgDefault.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream
          .computeMessageSize(6, mapSongErrMsg__);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of another type fall back to the base comparison instead of returning false
    // directly.
    if (!(obj instanceof stWSGetQQMusicInfoRsp)) {
      return super.equals(obj);
    }
    stWSGetQQMusicInfoRsp other = (stWSGetQQMusicInfoRsp) obj;

    // Compares decoded strings, so a String-backed field and a ByteString-backed field with equal
    // content are equal.
    if (!getAttachInfo()
        .equals(other.getAttachInfo())) return false;
    if (getIRet()
        != other.getIRet()) return false;
    if (getISubRet()
        != other.getISubRet()) return false;
    if (!getStrMsg()
        .equals(other.getStrMsg())) return false;
    // The map fields are compared as wholes; an absent map and an empty one both show as empty map
    // fields.
    if (!internalGetMapSongInfo().equals(
        other.internalGetMapSongInfo())) return false;
    if (!internalGetMapSongErrMsg().equals(
        other.internalGetMapSongErrMsg())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; the first computed hash is stored and reused.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Each field number is mixed in before its value, so equal values in different fields still
    // move the hash differently.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ATTACH_INFO_FIELD_NUMBER;
    hash = (53 * hash) + getAttachInfo().hashCode();
    hash = (37 * hash) + IRET_FIELD_NUMBER;
    hash = (53 * hash) + getIRet();
    hash = (37 * hash) + ISUBRET_FIELD_NUMBER;
    hash = (53 * hash) + getISubRet();
    hash = (37 * hash) + STRMSG_FIELD_NUMBER;
    hash = (53 * hash) + getStrMsg().hashCode();
    // A map is mixed in only when it is non-empty, so an empty map and an absent one hash the
    // same, as equals requires.
    if (!internalGetMapSongInfo().getMap().isEmpty()) {
      hash = (37 * hash) + MAPSONGINFO_FIELD_NUMBER;
      hash = (53 * hash) + internalGetMapSongInfo().hashCode();
    }
    if (!internalGetMapSongErrMsg().getMap().isEmpty()) {
      hash = (37 * hash) + MAPSONGERRMSG_FIELD_NUMBER;
      hash = (53 * hash) + internalGetMapSongErrMsg().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteBuffer, ByteString and byte[] overloads go straight to PARSER and throw
   * InvalidProtocolBufferException on bad input.
   */
  public static stWSGetQQMusicInfoRsp parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stWSGetQQMusicInfoRsp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stWSGetQQMusicInfoRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stWSGetQQMusicInfoRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stWSGetQQMusicInfoRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stWSGetQQMusicInfoRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * parseWithIOException unwraps an IOException hidden inside a protobuf error, so stream failures
   * surface as IOException.
   */
  public static stWSGetQQMusicInfoRsp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stWSGetQQMusicInfoRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * follow each other on one stream.
   */
  public static stWSGetQQMusicInfoRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static stWSGetQQMusicInfoRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static stWSGetQQMusicInfoRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stWSGetQQMusicInfoRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on DEFAULT_INSTANCE takes the short path and returns an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(stWSGetQQMusicInfoRsp prototype) {
    // Starts empty and merges the prototype, so only its non-default fields and map entries are
    // copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // A builder from any other instance starts empty and merges this message's non-default fields.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of the message with the same fields; it is filled through set, put and
   * merge calls and turned into a message by build or buildPartial.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      stWSGetQQMusicInfoRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InterfaceProto.stWSGetQQMusicInfoRspDescriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
        int number) {
      switch (number) {
        case 5:
          return internalGetMapSongInfo();
        case 6:
          return internalGetMapSongErrMsg();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    /**
     * Reflective writes to the maps go through the mutable accessors, which create or copy the map
     * first.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMutableMapField(
        int number) {
      switch (number) {
        case 5:
          return internalGetMutableMapSongInfo();
        case 6:
          return internalGetMutableMapSongErrMsg();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return InterfaceProto.stWSGetQQMusicInfoRspFieldTable
          .ensureFieldAccessorsInitialized(
              stWSGetQQMusicInfoRsp.class, Builder.class);
    }

    // Construct using stWSGetQQMusicInfoRsp.newBuilder()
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
    @Override
    public Builder clear() {
      super.clear();
      attachInfo_ = "";

      iRet_ = 0;

      iSubRet_ = 0;

      strMsg_ = "";

      internalGetMutableMapSongInfo().clear();
      internalGetMutableMapSongErrMsg().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return InterfaceProto.stWSGetQQMusicInfoRspDescriptor;
    }

    @Override
    public stWSGetQQMusicInfoRsp getDefaultInstanceForType() {
      return stWSGetQQMusicInfoRsp.getDefaultInstance();
    }

    @Override
    public stWSGetQQMusicInfoRsp build() {
      // Builds first and then checks initialization; the check passes because the message has no
      // required fields.
      stWSGetQQMusicInfoRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public stWSGetQQMusicInfoRsp buildPartial() {
      // Strings are shared as is, since String and ByteString are both immutable.
      stWSGetQQMusicInfoRsp result = new stWSGetQQMusicInfoRsp(this);
      result.attachInfo_ = attachInfo_;
      result.iRet_ = iRet_;
      result.iSubRet_ = iSubRet_;
      result.strMsg_ = strMsg_;
      // The builder's own map field object moves into the message and is frozen; the builder still
      // points to it, so its next map change copies it first and the built message does not
      // change.
      result.mapSongInfo_ = internalGetMapSongInfo();
      result.mapSongInfo_.makeImmutable();
      result.mapSongErrMsg_ = internalGetMapSongErrMsg();
      result.mapSongErrMsg_.makeImmutable();
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the typed merge below; any other message merges field
      // by field through reflection.
      if (other instanceof stWSGetQQMusicInfoRsp) {
        return mergeFrom((stWSGetQQMusicInfoRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(stWSGetQQMusicInfoRsp other) {
      // Merging the default instance changes nothing, so it returns early.
      if (other == stWSGetQQMusicInfoRsp.getDefaultInstance()) return this;
      // Scalar fields overwrite only when the other value is non-default. For example, with iRet 5
      // here, merging iRet 0 keeps 5, while merging 7 gives 7.
      if (!other.getAttachInfo().isEmpty()) {
        attachInfo_ = other.attachInfo_;
        onChanged();
      }
      if (other.getIRet() != 0) {
        setIRet(other.getIRet());
      }
      if (other.getISubRet() != 0) {
        setISubRet(other.getISubRet());
      }
      if (!other.getStrMsg().isEmpty()) {
        strMsg_ = other.strMsg_;
        onChanged();
      }
      // Maps merge key by key; for a key present on both sides, the other message's value replaces
      // this one.
      internalGetMutableMapSongInfo().mergeFrom(
          other.internalGetMapSongInfo());
      internalGetMutableMapSongErrMsg().mergeFrom(
          other.internalGetMapSongErrMsg());
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      stWSGetQQMusicInfoRsp parsedMessage = null;
      try {
        // The whole stream is parsed into a separate message first and then merged in.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure, the part that was parsed is still merged in the finally block before the
        // unwrapped error is rethrown.
        parsedMessage = (stWSGetQQMusicInfoRsp) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    public int bitField0_;

    /**
     * Like the message field, it holds either a String or a ByteString and converts lazily when
     * read.
     */
    public Object attachInfo_ = "";
    @Override
    public String getAttachInfo() {
      Object ref = attachInfo_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        attachInfo_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    @Override
    public ByteString
        getAttachInfoBytes() {
      Object ref = attachInfo_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        attachInfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setAttachInfo(
        String value) {
      // Null is rejected; "" is accepted, but it is not written to the wire because it equals the
      // default.
      if (value == null) {
    throw new NullPointerException();
  }
  
      attachInfo_ = value;
      onChanged();
      return this;
    }
    public Builder clearAttachInfo() {
      
      // Resets to the default instance's value, which is "".
      attachInfo_ = getDefaultInstance().getAttachInfo();
      onChanged();
      return this;
    }
    public Builder setAttachInfoBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here with IllegalArgumentException, so writeTo
  // never emits a bad string.
  checkByteStringIsUtf8(value);
      
      attachInfo_ = value;
      onChanged();
      return this;
    }

    public int iRet_ ;
    @Override
    public int getIRet() {
      return iRet_;
    }
    public Builder setIRet(int value) {
      
      // Any int is accepted; 0 is kept but omitted when serialized.
      iRet_ = value;
      onChanged();
      return this;
    }
    public Builder clearIRet() {
      
      iRet_ = 0;
      onChanged();
      return this;
    }

    public int iSubRet_ ;
    @Override
    public int getISubRet() {
      return iSubRet_;
    }
    public Builder setISubRet(int value) {
      
      // Same as setIRet: 0 is stored but never serialized.
      iSubRet_ = value;
      onChanged();
      return this;
    }
    public Builder clearISubRet() {
      
      iSubRet_ = 0;
      onChanged();
      return this;
    }

    public Object strMsg_ = "";
    @Override
    public String getStrMsg() {
      Object ref = strMsg_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strMsg_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    @Override
    public ByteString
        getStrMsgBytes() {
      Object ref = strMsg_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        strMsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setStrMsg(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Null is rejected; an empty string is kept but not serialized.
      strMsg_ = value;
      onChanged();
      return this;
    }
    public Builder clearStrMsg() {
      
      strMsg_ = getDefaultInstance().getStrMsg();
      onChanged();
      return this;
    }
    public Builder setStrMsgBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Like setAttachInfoBytes, rejects bytes that are not valid UTF-8 before storing them.
  checkByteStringIsUtf8(value);
      
      strMsg_ = value;
      onChanged();
      return this;
    }

    public MapField<
        String, stMusicFullInfo> mapSongInfo_;
    private MapField<String, stMusicFullInfo>
    internalGetMapSongInfo() {
      // Read path: never allocates, and returns the shared empty map field while nothing has been
      // put.
      if (mapSongInfo_ == null) {
        return MapField.emptyMapField(
            MapSongInfoDefault.defaultEntry);
      }
      return mapSongInfo_;
    }
    private MapField<String, stMusicFullInfo>
    internalGetMutableMapSongInfo() {
      // Write path: marks the builder changed, creates the map on first use, and copies it if
      // buildPartial froze it, so built messages keep their contents.
      onChanged();;
      if (mapSongInfo_ == null) {
        mapSongInfo_ = MapField.newMapField(
            MapSongInfoDefault.defaultEntry);
      }
      if (!mapSongInfo_.isMutable()) {
        mapSongInfo_ = mapSongInfo_.copy();
      }
      return mapSongInfo_;
    }

    @Override
    public int getMapSongInfoCount() {
      return internalGetMapSongInfo().getMap().size();
    }

    @Override
    public boolean containsMapSongInfo(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetMapSongInfo().getMap().containsKey(key);
    }
    /**
     * Use {@link #getMapSongInfoMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, stMusicFullInfo> getMapSongInfo() {
      return getMapSongInfoMap();
    }
    @Override

    public Map<String, stMusicFullInfo> getMapSongInfoMap() {
      return internalGetMapSongInfo().getMap();
    }
    @Override

    public stMusicFullInfo getMapSongInfoOrDefault(
        String key,
        stMusicFullInfo defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, stMusicFullInfo> map =
          internalGetMapSongInfo().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override

    public stMusicFullInfo getMapSongInfoOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, stMusicFullInfo> map =
          internalGetMapSongInfo().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearMapSongInfo() {
      // Clears through the mutable accessor, which copies a map frozen by an earlier build before
      // clearing it, so the built message keeps its entries.
      internalGetMutableMapSongInfo().getMutableMap()
          .clear();
      return this;
    }

    public Builder removeMapSongInfo(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableMapSongInfo().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, stMusicFullInfo>
    getMutableMapSongInfo() {
      // Returns the live map; direct edits change the builder without the null checks that
      // putMapSongInfo applies.
      return internalGetMutableMapSongInfo().getMutableMap();
    }
    public Builder putMapSongInfo(
        String key,
        stMusicFullInfo value) {
      // Both key and value must be non-null; an existing key has its value replaced.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableMapSongInfo().getMutableMap()
          .put(key, value);
      return this;
    }

    public Builder putAllMapSongInfo(
        Map<String, stMusicFullInfo> values) {
      // Copies every pair from values into the map; keys already present take the new value.
      internalGetMutableMapSongInfo().getMutableMap()
          .putAll(values);
      return this;
    }

    public MapField<
        String, String> mapSongErrMsg_;
    private MapField<String, String>
    internalGetMapSongErrMsg() {
      if (mapSongErrMsg_ == null) {
        return MapField.emptyMapField(
            MapSongErrMsgDefault.defaultEntry);
      }
      return mapSongErrMsg_;
    }
    private MapField<String, String>
    internalGetMutableMapSongErrMsg() {
      // Same copy-on-write steps as internalGetMutableMapSongInfo, for the field-6 map.
      onChanged();;
      if (mapSongErrMsg_ == null) {
        mapSongErrMsg_ = MapField.newMapField(
            MapSongErrMsgDefault.defaultEntry);
      }
      if (!mapSongErrMsg_.isMutable()) {
        mapSongErrMsg_ = mapSongErrMsg_.copy();
      }
      return mapSongErrMsg_;
    }

    @Override
    public int getMapSongErrMsgCount() {
      return internalGetMapSongErrMsg().getMap().size();
    }

    @Override
    public boolean containsMapSongErrMsg(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetMapSongErrMsg().getMap().containsKey(key);
    }
    /**
     * Use {@link #getMapSongErrMsgMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getMapSongErrMsg() {
      return getMapSongErrMsgMap();
    }
    @Override

    public Map<String, String> getMapSongErrMsgMap() {
      return internalGetMapSongErrMsg().getMap();
    }
    @Override

    public String getMapSongErrMsgOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetMapSongErrMsg().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override

    public String getMapSongErrMsgOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetMapSongErrMsg().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearMapSongErrMsg() {
      // Clearing through the mutable accessor leaves any map already handed to a built message
      // intact.
      internalGetMutableMapSongErrMsg().getMutableMap()
          .clear();
      return this;
    }

    public Builder removeMapSongErrMsg(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableMapSongErrMsg().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
    getMutableMapSongErrMsg() {
      return internalGetMutableMapSongErrMsg().getMutableMap();
    }
    public Builder putMapSongErrMsg(
        String key,
        String value) {
      // Rejects a null key or value; a key that is already present gets the new text.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableMapSongErrMsg().getMutableMap()
          .put(key, value);
      return this;
    }

    public Builder putAllMapSongErrMsg(
        Map<String, String> values) {
      internalGetMutableMapSongErrMsg().getMutableMap()
          .putAll(values);
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  public static final stWSGetQQMusicInfoRsp DEFAULT_INSTANCE;
  static {
    // Created with the public constructor: empty strings, zero ints and null maps, which read as
    // empty.
    DEFAULT_INSTANCE = new stWSGetQQMusicInfoRsp();
  }

  public static stWSGetQQMusicInfoRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<stWSGetQQMusicInfoRsp>
      PARSER = new AbstractParser<stWSGetQQMusicInfoRsp>() {
    @Override
    public stWSGetQQMusicInfoRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse builds a new message through the stream constructor; the parseFrom methods
      // inherited from AbstractParser also run the isInitialized check.
      return new stWSGetQQMusicInfoRsp(input, extensionRegistry);
    }
  };

  public static Parser<stWSGetQQMusicInfoRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<stWSGetQQMusicInfoRsp> getParserForType() {
    // Returns the same shared PARSER that parser() returns.
    return PARSER;
  }

  @Override
  public stWSGetQQMusicInfoRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
