/*
 * Holds a request message made of a repeated list of material ID strings, three int32 fields (env,
 * material type and source) and a string-to-string map, and converts it to and from the protobuf
 * wire format. Bytes enter through the static parseFrom methods, which hand off to PARSER, whose
 * parsePartialFrom runs the private stream constructor that reads tags and fills the fields. New
 * values are assembled in the nested Builder, whose buildPartial passes its fields to a new
 * message and freezes the list and the map. writeTo and getSerializedSize skip the same
 * zero-valued fields, so the cached size matches the bytes written. DEFAULT_INSTANCE is the shared
 * empty message that new builders start from.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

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

import dalvora.common.api.InterfaceProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Message value read through getters; to get a changed copy, go through toBuilder or newBuilder
 * and the Builder setters.
 */
public final class stBatchGetMaterialInfoByIdReq extends
    GeneratedMessageV3 implements
    stBatchGetMaterialInfoByIdReqOrBuilder {
public static final long serialVersionUID = 0L;
  // Use stBatchGetMaterialInfoByIdReq.newBuilder() to construct.
  private stBatchGetMaterialInfoByIdReq(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Leaves every int at 0 and points materialIds_ at the shared empty LazyStringArrayList, so an
   * unparsed message reads as empty rather than null; extraInfo_ stays null and is reached only
   * through internalGetExtraInfo.
   */
  public stBatchGetMaterialInfoByIdReq() {
    materialIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
  }

  /**
   * Returns a fresh empty message on each call, not the shared DEFAULT_INSTANCE.
   */
  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new stBatchGetMaterialInfoByIdReq();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads one message until tag 0 (end of input) or a tag that parseUnknownField refuses. A
   * protobuf tag is the field number times 8 plus the wire type, so 10 is field 1
   * length-delimited, 16, 24 and 32 are fields 2, 3 and 4 as varints, and 42 is field 5
   * length-delimited. A repeated int field keeps its last value, while list and map entries
   * accumulate.
   */
  private stBatchGetMaterialInfoByIdReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is refused up front because it is passed on to map-entry and unknown-field
    // parsing.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records that materialIds_ now holds a list of its own, and bit 0x2 records that
    // extraInfo_ has been created; both start clear, so the first entry of each field allocates.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readStringRequireUtf8 refuses invalid UTF-8 with InvalidProtocolBufferException,
            // which the catch below ties to the partly filled message.
            String s = input.readStringRequireUtf8();
            // The shared empty list left by this() must not receive entries, so the first string
            // swaps in a new list of its own.
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              materialIds_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            materialIds_.add(s);
            break;
          }
          case 16: {

            // A later tag 16 overwrites an earlier one, so the last env on the wire wins; the same
            // holds for tags 24 and 32.
            env_ = input.readInt32();
            break;
          }
          case 24: {

            materialType_ = input.readInt32();
            break;
          }
          case 32: {

            source_ = input.readInt32();
            break;
          }
          // Each map entry arrives as a nested key/value message; a repeated key replaces the
          // earlier value through put, so the last one wins.
          case 42: {
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              extraInfo_ = MapField.newMapField(
                  DefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000002;
            }
            // defaultEntry supplies the entry parser, with empty strings as the values for an
            // entry that omits its key or its value.
            MapEntry<String, String>
            extraInfo__ = input.readMessage(
                DefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            extraInfo_.getMutableMap().put(
                extraInfo__.getKey(), extraInfo__.getValue());
            break;
          }
          // Unrecognised tags are kept in unknownFields so writeTo can send them on;
          // parseUnknownField returns false on an end-group tag, which ends this message.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // setUnfinishedMessage attaches the half-filled message, so Builder.mergeFrom can still
      // merge whatever was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped the same way, so callers of the parser see one exception
      // type carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Only a list this constructor allocated is wrapped; the shared empty list is left as it is.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        materialIds_ = materialIds_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Schema descriptor from InterfaceProto, used by reflection and mixed into hashCode.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return InterfaceProto.batchGetMaterialInfoByIdReqDescriptor;
  }

  /**
   * Lets reflection reach the map by field number; 5 is the only map field, so any other number
   * throws.
   */
  @SuppressWarnings({"rawtypes"})
  @Override
  public MapField internalGetMapField(
      int number) {
    switch (number) {
      case 5:
        return internalGetExtraInfo();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  /**
   * Returns the shared reflective accessor table from InterfaceProto, initialised for this class
   * and its Builder.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return InterfaceProto.batchGetMaterialInfoByIdReqFieldTable
        .ensureFieldAccessorsInitialized(
            stBatchGetMaterialInfoByIdReq.class, Builder.class);
  }

  public static final int MATERIAL_IDS_FIELD_NUMBER = 1;
  /**
   * Entries may be held as String or ByteString; getRaw hands either form to the writer and to the
   * size computation without converting it.
   */
  public com.google.protobuf.LazyStringList materialIds_;
  /**
   * <code>repeated string material_ids = 1;</code>
   * @return A list containing the materialIds.
   */
  public com.google.protobuf.ProtocolStringList
      getMaterialIdsList() {
    // Returns the field itself, which is either the shared empty list or the read-only view set at
    // parse or build time.
    return materialIds_;
  }
  /**
   * <code>repeated string material_ids = 1;</code>
   * @return The count of materialIds.
   */
  public int getMaterialIdsCount() {
    return materialIds_.size();
  }
  /**
   * <code>repeated string material_ids = 1;</code>
   * @param index The index of the element to return.
   * @return The materialIds at the given index.
   */
  public String getMaterialIds(int index) {
    return materialIds_.get(index);
  }
  /**
   * <code>repeated string material_ids = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the materialIds at the given index.
   */
  public com.google.protobuf.ByteString
      getMaterialIdsBytes(int index) {
    // Returns the entry as UTF-8 bytes rather than as a String.
    return materialIds_.getByteString(index);
  }

  public static final int ENV_FIELD_NUMBER = 2;
  /**
   * 0 is the default and is never written by writeTo, so a reader cannot tell an unset env from an
   * env of 0; materialType_ and source_ behave the same way.
   */
  public int env_;
  /**
   * <code>int32 env = 2;</code>
   * @return The env.
   */
  public int getEnv() {
    return env_;
  }

  public static final int MATERIAL_TYPE_FIELD_NUMBER = 3;
  public int materialType_;
  /**
   * <code>int32 material_type = 3;</code>
   * @return The materialType.
   */
  public int getMaterialType() {
    return materialType_;
  }

  public static final int SOURCE_FIELD_NUMBER = 4;
  public int source_;
  /**
   * <code>int32 source = 4;</code>
   * @return The source.
   */
  public int getSource() {
    return source_;
  }

  public static final int EXTRAINFO_FIELD_NUMBER = 5;
  /**
   * Prototype map entry for extraInfo, with STRING key and value types and empty-string defaults;
   * the parser, the size loop and serializeStringMapTo all build entries from it, and Java creates
   * it on the holder's first use.
   */
  public static final class DefaultEntryHolder {
    public static final MapEntry<
        String, String> defaultEntry =
            MapEntry.<String, String>newDefaultInstance(
                InterfaceProto.extraInfoEntryDescriptor, 
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  /**
   * Stays null until a map entry is parsed or a Builder supplies one; readers go through
   * internalGetExtraInfo, so null reads as an empty map.
   */
  public MapField<
      String, String> extraInfo_;
  private MapField<String, String>
  internalGetExtraInfo() {
    // Returns a fresh empty MapField instead of storing one, so a message without map entries
    // keeps extraInfo_ null.
    if (extraInfo_ == null) {
      return MapField.emptyMapField(
          DefaultEntryHolder.defaultEntry);
    }
    return extraInfo_;
  }

  public int getExtraInfoCount() {
    return internalGetExtraInfo().getMap().size();
  }
  /**
   * <code>map&lt;string, string&gt; extraInfo = 5;</code>
   */

  @Override
  public boolean containsExtraInfo(
      String key) {
    // Null keys are refused before the lookup, as in the other keyed accessors.
    if (key == null) { throw new NullPointerException(); }
    return internalGetExtraInfo().getMap().containsKey(key);
  }
  /**
   * Use {@link #getExtraInfoMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, String> getExtraInfo() {
    return getExtraInfoMap();
  }
  /**
   * <code>map&lt;string, string&gt; extraInfo = 5;</code>
   */
  @Override

  public Map<String, String> getExtraInfoMap() {
    // Returns the MapField's map view; edits go through the Builder's put and remove methods.
    return internalGetExtraInfo().getMap();
  }
  /**
   * <code>map&lt;string, string&gt; extraInfo = 5;</code>
   */
  @Override

  public String getExtraInfoOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map = internalGetExtraInfo().getMap();
    // containsKey is checked first, so a present key returns its stored value and defaultValue,
    // which may be null, is returned only for an absent key.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; extraInfo = 5;</code>
   */
  @Override

  public String getExtraInfoOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map = internalGetExtraInfo().getMap();
    // An absent key throws IllegalArgumentException instead of returning null.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is checked, so the first call caches 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes every list string under field 1, then env, material type and source only when they are
   * nonzero, then the map entries under field 5, then any unknown fields kept from parsing.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    for (int i = 0; i < materialIds_.size(); i++) {
      GeneratedMessageV3.writeString(output, 1, materialIds_.getRaw(i));
    }
    if (env_ != 0) {
      output.writeInt32(2, env_);
    }
    if (materialType_ != 0) {
      output.writeInt32(3, materialType_);
    }
    if (source_ != 0) {
      output.writeInt32(4, source_);
    }
    // Writes each map entry as a nested key/value message under field 5, using defaultEntry as the
    // template.
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetExtraInfo(),
        DefaultEntryHolder.defaultEntry,
        5);
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The size is cached in memoizedSize after the first call, with -1 meaning not yet computed,
    // so later calls return the stored value without walking the fields again.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      // dataSize counts each string's length prefix and bytes; one tag byte per element is added
      // next, because tag 10 fits in one byte. Example: ids "ab" and "xyz" give (1+2)+(1+3)=7 data
      // bytes plus 2 tag bytes, 9 in all.
      int dataSize = 0;
      for (int i = 0; i < materialIds_.size(); i++) {
        dataSize += computeStringSizeNoTag(materialIds_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getMaterialIdsList().size();
    }
    // The same zero checks as writeTo, so omitted fields add nothing to the size.
    if (env_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, env_);
    }
    if (materialType_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, materialType_);
    }
    if (source_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, source_);
    }
    // Each map entry is built as a real MapEntry only to measure it, so the size covers its tag,
    // its length prefix and its key and value fields.
    for (Map.Entry<String, String> entry
         : internalGetExtraInfo().getMap().entrySet()) {
      MapEntry<String, String>
      extraInfo__ = DefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, extraInfo__);
    }
    // Unknown fields kept from parsing are counted too, since writeTo emits them.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field, including unknown fields; an object of another type falls back to the
   * superclass comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof stBatchGetMaterialInfoByIdReq)) {
      return super.equals(obj);
    }
    stBatchGetMaterialInfoByIdReq other = (stBatchGetMaterialInfoByIdReq) obj;

    if (!getMaterialIdsList()
        .equals(other.getMaterialIdsList())) return false;
    if (getEnv()
        != other.getEnv()) return false;
    if (getMaterialType()
        != other.getMaterialType()) return false;
    if (getSource()
        != other.getSource()) return false;
    // Compares the two maps by content, with a null extraInfo_ read as empty on either side.
    if (!internalGetExtraInfo().equals(
        other.internalGetExtraInfo())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * Cached in memoizedHashCode, where 0 means not computed, so a hash that happens to be 0 is
   * recomputed on each call. The descriptor is mixed in first, then each field number with its
   * value; the list and the map count only when non-empty, while the three ints are always mixed
   * in, so equal messages hash equally.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (getMaterialIdsCount() > 0) {
      hash = (37 * hash) + MATERIAL_IDS_FIELD_NUMBER;
      hash = (53 * hash) + getMaterialIdsList().hashCode();
    }
    hash = (37 * hash) + ENV_FIELD_NUMBER;
    hash = (53 * hash) + getEnv();
    hash = (37 * hash) + MATERIAL_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getMaterialType();
    hash = (37 * hash) + SOURCE_FIELD_NUMBER;
    hash = (53 * hash) + getSource();
    if (!internalGetExtraInfo().getMap().isEmpty()) {
      hash = (37 * hash) + EXTRAINFO_FIELD_NUMBER;
      hash = (53 * hash) + internalGetExtraInfo().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parse entry point hands off to PARSER; the InputStream and CodedInputStream forms go
   * through parseWithIOException, so I/O failures surface as IOException.
   */
  public static stBatchGetMaterialInfoByIdReq parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stBatchGetMaterialInfoByIdReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stBatchGetMaterialInfoByIdReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stBatchGetMaterialInfoByIdReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stBatchGetMaterialInfoByIdReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stBatchGetMaterialInfoByIdReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stBatchGetMaterialInfoByIdReq parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stBatchGetMaterialInfoByIdReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * The delimited forms first read a varint length prefix and then parse exactly that many bytes,
   * so several messages can follow one another in one stream.
   */
  public static stBatchGetMaterialInfoByIdReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static stBatchGetMaterialInfoByIdReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static stBatchGetMaterialInfoByIdReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stBatchGetMaterialInfoByIdReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder yields an empty Builder, so each call gets a fresh one.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and merges the prototype's fields, with the zero-skipping rules of mergeFrom.
   */
  public static Builder newBuilder(stBatchGetMaterialInfoByIdReq prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a plain Builder is returned; any other message
    // is merged into the new Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Builder tied to a parent builder, which onChanged calls from this builder notify.
   */
  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of the message. buildPartial passes the list and map to the new message
   * read-only, and the builder copies them before its next edit, using bitField0_ bit 0x1 for the
   * list and isMutable for the map.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      stBatchGetMaterialInfoByIdReqOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InterfaceProto.batchGetMaterialInfoByIdReqDescriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
        int number) {
      switch (number) {
        case 5:
          return internalGetExtraInfo();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    /**
     * Reflective writes to map field 5 go through the copying path, so a map shared with a built
     * message is never edited in place.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMutableMapField(
        int number) {
      switch (number) {
        case 5:
          return internalGetMutableExtraInfo();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return InterfaceProto.batchGetMaterialInfoByIdReqFieldTable
          .ensureFieldAccessorsInitialized(
              stBatchGetMaterialInfoByIdReq.class, Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetMaterialInfoByIdReq.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to its default. The list goes back to the shared empty one with its
     * ownership bit cleared, so the next add copies it; the map is emptied through
     * internalGetMutableExtraInfo, which first copies a map still shared with a built message.
     */
    @Override
    public Builder clear() {
      super.clear();
      materialIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      env_ = 0;

      materialType_ = 0;

      source_ = 0;

      internalGetMutableExtraInfo().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return InterfaceProto.batchGetMaterialInfoByIdReqDescriptor;
    }

    @Override
    public stBatchGetMaterialInfoByIdReq getDefaultInstanceForType() {
      return stBatchGetMaterialInfoByIdReq.getDefaultInstance();
    }

    /**
     * isInitialized is always true for this message, so build never throws here and returns the
     * same result as buildPartial.
     */
    @Override
    public stBatchGetMaterialInfoByIdReq build() {
      stBatchGetMaterialInfoByIdReq result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public stBatchGetMaterialInfoByIdReq buildPartial() {
      stBatchGetMaterialInfoByIdReq result = new stBatchGetMaterialInfoByIdReq(this);
      // A list this builder owns is wrapped read-only and the bit cleared; message and builder
      // then share that view, and ensureMaterialIdsIsMutable copies it before the builder's next
      // edit, so the built message never sees later changes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        materialIds_ = materialIds_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.materialIds_ = materialIds_;
      result.env_ = env_;
      result.materialType_ = materialType_;
      result.source_ = source_;
      // The map is shared as well; makeImmutable freezes it, and internalGetMutableExtraInfo
      // copies a frozen map before the builder changes it.
      result.extraInfo_ = internalGetExtraInfo();
      result.extraInfo_.makeImmutable();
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
    /**
     * A message of this type uses the field-by-field merge below; any other message goes through
     * the reflective merge of the superclass.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof stBatchGetMaterialInfoByIdReq) {
        return mergeFrom((stBatchGetMaterialInfoByIdReq)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merging the default instance changes nothing. Lists are joined, map entries from other
     * replace equal keys, and ints are copied only when nonzero, so a zero in other never clears a
     * value set here. Example: env 3 here and 0 in other stays 3; env 5 in other makes it 5.
     */
    public Builder mergeFrom(stBatchGetMaterialInfoByIdReq other) {
      if (other == stBatchGetMaterialInfoByIdReq.getDefaultInstance()) return this;
      if (!other.materialIds_.isEmpty()) {
        // An empty list here simply takes other's read-only list with the ownership bit cleared,
        // so a later add copies it instead of writing into other's list.
        if (materialIds_.isEmpty()) {
          materialIds_ = other.materialIds_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureMaterialIdsIsMutable();
          materialIds_.addAll(other.materialIds_);
        }
        onChanged();
      }
      if (other.getEnv() != 0) {
        setEnv(other.getEnv());
      }
      if (other.getMaterialType() != 0) {
        setMaterialType(other.getMaterialType());
      }
      if (other.getSource() != 0) {
        setSource(other.getSource());
      }
      // Entries from other are added to the map here, replacing values for keys that are already
      // present.
      internalGetMutableExtraInfo().mergeFrom(
          other.internalGetExtraInfo());
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message and then merges it. On a parse error the partly read message is still
     * merged in the finally block before the error is rethrown, so fields read before the failure
     * stay in this builder.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      stBatchGetMaterialInfoByIdReq parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (stBatchGetMaterialInfoByIdReq) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the failure came from I/O
        // rather than from bad data.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 set means materialIds_ is a list this builder may change in place; clear means it
     * may be shared (the empty list, a built message's list or one taken in mergeFrom) and must be
     * copied first.
     */
    public int bitField0_;

    public com.google.protobuf.LazyStringList materialIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    /**
     * Copies the current entries into a new list only when the ownership bit is clear, so repeated
     * edits copy at most once between builds.
     */
    private void ensureMaterialIdsIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        materialIds_ = new com.google.protobuf.LazyStringArrayList(materialIds_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <code>repeated string material_ids = 1;</code>
     * @return A list containing the materialIds.
     */
    public com.google.protobuf.ProtocolStringList
        getMaterialIdsList() {
      // Hands out a read-only view, so callers cannot change the list without going through the
      // setters and onChanged.
      return materialIds_.getUnmodifiableView();
    }
    /**
     * <code>repeated string material_ids = 1;</code>
     * @return The count of materialIds.
     */
    public int getMaterialIdsCount() {
      return materialIds_.size();
    }
    /**
     * <code>repeated string material_ids = 1;</code>
     * @param index The index of the element to return.
     * @return The materialIds at the given index.
     */
    public String getMaterialIds(int index) {
      return materialIds_.get(index);
    }
    /**
     * <code>repeated string material_ids = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the materialIds at the given index.
     */
    public com.google.protobuf.ByteString
        getMaterialIdsBytes(int index) {
      return materialIds_.getByteString(index);
    }
    /**
     * <code>repeated string material_ids = 1;</code>
     * @param index The index to set the value at.
     * @param value The materialIds to set.
     * @return This builder for chaining.
     */
    public Builder setMaterialIds(
        int index, String value) {
      // Null is refused; an index outside 0 to count-1 fails inside the list's set.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMaterialIdsIsMutable();
      materialIds_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string material_ids = 1;</code>
     * @param value The materialIds to add.
     * @return This builder for chaining.
     */
    public Builder addMaterialIds(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMaterialIdsIsMutable();
      materialIds_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string material_ids = 1;</code>
     * @param values The materialIds to add.
     * @return This builder for chaining.
     */
    public Builder addAllMaterialIds(
        Iterable<String> values) {
      // The list is made mutable before addAll copies the values into it.
      ensureMaterialIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, materialIds_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string material_ids = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaterialIds() {
      // Points back at the shared empty list and clears the ownership bit, so the next add
      // allocates a fresh list.
      materialIds_ =com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string material_ids = 1;</code>
     * @param value The bytes of the materialIds to add.
     * @return This builder for chaining.
     */
    public Builder addMaterialIdsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are refused before they enter the list, the same rule the
  // parser applies with readStringRequireUtf8.
  checkByteStringIsUtf8(value);
      ensureMaterialIdsIsMutable();
      materialIds_.add(value);
      onChanged();
      return this;
    }

    public int env_ ;
    /**
     * <code>int32 env = 2;</code>
     * @return The env.
     */
    public int getEnv() {
      return env_;
    }
    /**
     * <code>int32 env = 2;</code>
     * @param value The env to set.
     * @return This builder for chaining.
     */
    public Builder setEnv(int value) {

      // Any int is accepted; setting 0 has the same effect on the wire as clearEnv, since writeTo
      // skips zero values.
      env_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 env = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearEnv() {

      env_ = 0;
      onChanged();
      return this;
    }

    public int materialType_ ;
    /**
     * <code>int32 material_type = 3;</code>
     * @return The materialType.
     */
    public int getMaterialType() {
      return materialType_;
    }
    /**
     * <code>int32 material_type = 3;</code>
     * @param value The materialType to set.
     * @return This builder for chaining.
     */
    public Builder setMaterialType(int value) {

      // Any int is accepted; 0 is skipped by writeTo just like the cleared value.
      materialType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 material_type = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaterialType() {

      materialType_ = 0;
      onChanged();
      return this;
    }

    public int source_ ;
    /**
     * <code>int32 source = 4;</code>
     * @return The source.
     */
    public int getSource() {
      return source_;
    }
    /**
     * <code>int32 source = 4;</code>
     * @param value The source to set.
     * @return This builder for chaining.
     */
    public Builder setSource(int value) {

      // Any int is accepted; 0 is skipped by writeTo just like the cleared value.
      source_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 source = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSource() {

      source_ = 0;
      onChanged();
      return this;
    }

    /**
     * Null until the first edit or merge; after buildPartial it may point at a frozen map shared
     * with the built message.
     */
    public MapField<
        String, String> extraInfo_;
    private MapField<String, String>
        internalGetExtraInfo() {
      if (extraInfo_ == null) {
        return MapField.emptyMapField(
            DefaultEntryHolder.defaultEntry);
      }
      return extraInfo_;
    }
    /**
     * Calls onChanged, creates the map on first use and copies it when buildPartial has frozen it,
     * so a built message keeps its own entries; every map mutator in this builder goes through
     * here.
     */
    private MapField<String, String>
        internalGetMutableExtraInfo() {
      onChanged();;
      if (extraInfo_ == null) {
        extraInfo_ = MapField.newMapField(
            DefaultEntryHolder.defaultEntry);
      }
      if (!extraInfo_.isMutable()) {
        extraInfo_ = extraInfo_.copy();
      }
      return extraInfo_;
    }

    public int getExtraInfoCount() {
      return internalGetExtraInfo().getMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */

    @Override
    public boolean containsExtraInfo(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtraInfo().getMap().containsKey(key);
    }
    /**
     * Use {@link #getExtraInfoMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtraInfo() {
      return getExtraInfoMap();
    }
    /**
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */
    @Override

    public Map<String, String> getExtraInfoMap() {
      return internalGetExtraInfo().getMap();
    }
    /**
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */
    @Override

    public String getExtraInfoOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map = internalGetExtraInfo().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */
    @Override

    public String getExtraInfoOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map = internalGetExtraInfo().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    /**
     * Empties the map after internalGetMutableExtraInfo has made it this builder's own, so a built
     * message sharing the old map keeps its entries.
     */
    public Builder clearExtraInfo() {
      internalGetMutableExtraInfo().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */

    public Builder removeExtraInfo(
        String key) {
      // Null keys are refused; removing a key that is absent leaves the map unchanged.
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableExtraInfo().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
    getMutableExtraInfo() {
      // Returns the live map, so onChanged runs once, at this call, and not again for each later
      // write to it.
      return internalGetMutableExtraInfo().getMutableMap();
    }
    /**
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */
    public Builder putExtraInfo(
        String key,
        String value) {
      // Null keys and values are both refused; an existing key has its value replaced.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableExtraInfo().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */

    public Builder putAllExtraInfo(
        Map<String, String> values) {
      // Adds every entry of values, replacing the values of keys already present.
      internalGetMutableExtraInfo().getMutableMap()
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

  /**
   * Shared empty message, created once when the class loads; getDefaultInstance returns it, and
   * toBuilder and mergeFrom compare against it by identity.
   */
  public static final stBatchGetMaterialInfoByIdReq DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new stBatchGetMaterialInfoByIdReq();
  }

  public static stBatchGetMaterialInfoByIdReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parse runs the private stream constructor; parsePartialFrom skips the initialization
   * check, which this message passes in every case anyway.
   */
  public static final Parser<stBatchGetMaterialInfoByIdReq>
      PARSER = new com.google.protobuf.AbstractParser<stBatchGetMaterialInfoByIdReq>() {
    @Override
    public stBatchGetMaterialInfoByIdReq parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new stBatchGetMaterialInfoByIdReq(input, extensionRegistry);
    }
  };

  public static Parser<stBatchGetMaterialInfoByIdReq> parser() {
    return PARSER;
  }

  @Override
  public Parser<stBatchGetMaterialInfoByIdReq> getParserForType() {
    return PARSER;
  }

  @Override
  public stBatchGetMaterialInfoByIdReq getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
