/*
 * Holds a protobuf message with four int32 fields, one repeated string field and two string
 * fields, and converts it to and from the protobuf wire format. Bytes reach an object through
 * PARSER, whose parsePartialFrom calls the private stream constructor that reads tag by tag; every
 * static parseFrom overload and the Builder's stream merge route through it. Building goes the
 * other way: a Builder gathers values, and buildPartial copies them into a new message, handing
 * the repeated list over as a read-only view. Message and Builder both keep each string as either
 * a String or a UTF-8 ByteString and cache whichever form was last asked for. Serialized size and
 * hash code are memoized after the first call.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances come from the parsing constructor, the no-arg constructor or Builder.buildPartial;
 * equals and hashCode cover every field plus the unknown fields.
 */
public final class stMetaMaterialSdkInfo extends
        GeneratedMessageV3 implements
        stMetaMaterialSdkInfoOrBuilder {
public static final long serialVersionUID = 0L;
  // Use stMetaMaterialSdkInfo.newBuilder() to construct.
  private stMetaMaterialSdkInfo(GeneratedMessageV3.Builder<?> builder) {
    // The base constructor takes the builder's unknown fields; buildPartial then copies each
    // declared field across by hand.
    super(builder);
  }
  /**
   * Sets every field to its proto3 default: the ints stay 0 from Java, the list is the shared
   * empty list and the strings are empty. DEFAULT_INSTANCE and the parsing constructor both start
   * from this state.
   */
  public stMetaMaterialSdkInfo() {
    // The shared EMPTY list must never be written to; each path that adds strings first swaps in a
    // new LazyStringArrayList.
    sdkAndroidGrays_ = LazyStringArrayList.EMPTY;
    sdkMinVersionStr_ = "";
    sdkMaxVersionStr_ = "";
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a fresh blank instance rather than DEFAULT_INSTANCE.
    return new stMetaMaterialSdkInfo();
  }

  @java.lang.Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads fields until tag 0 or an end-group tag, leaving defaults for any field that never
   * appears. A scalar or string field seen twice keeps its last value; field 5 instead accumulates
   * its strings in wire order.
   */
  private stMetaMaterialSdkInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is refused before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records that this parse has allocated its own list for field 5.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs field number and wire type as (number << 3) | type, so 8, 16, 24 and 32 are
        // fields 1 to 4 as varints, and 42, 50 and 58 are fields 5, 6 and 7 as length-delimited
        // values (5 * 8 + 2 = 42).
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            done = true;
            break;
          case 8: {

            isSdk_ = input.readInt32();
            break;
          }
          case 16: {

            sdkMinVersion_ = input.readInt32();
            break;
          }
          case 24: {

            sdkMaxVersion_ = input.readInt32();
            break;
          }
          case 32: {

            sdkMinSptVersion_ = input.readInt32();
            break;
          }
          case 42: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8
            // instead of substituting characters.
            String s = input.readStringRequireUtf8();
            // Only the first string replaces the shared empty list; later strings append to that
            // same new list.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              sdkAndroidGrays_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            sdkAndroidGrays_.add(s);
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();

            sdkMinVersionStr_ = s;
            break;
          }
          case 58: {
            String s = input.readStringRequireUtf8();

            sdkMaxVersionStr_ = s;
            break;
          }
          default: {
            // Unrecognized tags, including a known field number arriving with a different wire
            // type, are kept in unknownFields so they are written back out by writeTo.
            // parseUnknownField returns false on an end-group tag, which ends the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message rides on the exception so callers can recover what was read
      // before the error; the finally block below runs before the exception leaves this
      // constructor.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped so this constructor only throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so an unfinished message ends in the same shape as a
      // finished one: a read-only list and built unknown fields.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        sdkAndroidGrays_ = sdkAndroidGrays_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Returns the descriptor held by MetaFeedProto; hashCode mixes its hash into every message hash.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return MetaFeedProto.internal_static_dalvora_common_MetaFeed_stMetaMaterialSdkInfo_descriptor;
  }

  @java.lang.Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is bound to this class and its Builder on first use; the Builder's method
    // of the same name returns the same table.
    return MetaFeedProto.internal_static_dalvora_common_MetaFeed_stMetaMaterialSdkInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            stMetaMaterialSdkInfo.class, Builder.class);
  }

  public static final int ISSDK_FIELD_NUMBER = 1;
  /**
   * Zero is the default and is never written to the wire, so a sender that set 0 and one that set
   * nothing parse to the same value; the same holds for the other three int fields.
   */
  public int isSdk_;
  /**
   * <code>int32 isSdk = 1;</code>
   */
  public int getIsSdk() {
    return isSdk_;
  }

  public static final int SDKMINVERSION_FIELD_NUMBER = 2;
  public int sdkMinVersion_;
  /**
   * <code>int32 sdkMinVersion = 2;</code>
   */
  public int getSdkMinVersion() {
    return sdkMinVersion_;
  }

  public static final int SDKMAXVERSION_FIELD_NUMBER = 3;
  public int sdkMaxVersion_;
  /**
   * <code>int32 sdkMaxVersion = 3;</code>
   */
  public int getSdkMaxVersion() {
    return sdkMaxVersion_;
  }

  public static final int SDKMINSPTVERSION_FIELD_NUMBER = 4;
  public int sdkMinSptVersion_;
  /**
   * <code>int32 sdkMinSptVersion = 4;</code>
   */
  public int getSdkMinSptVersion() {
    return sdkMinSptVersion_;
  }

  public static final int SDKANDROIDGRAYS_FIELD_NUMBER = 5;
  /**
   * After parsing, this is either the shared EMPTY list or a read-only view; the getter below
   * returns it directly without copying.
   */
  public LazyStringList sdkAndroidGrays_;
  /**
   * <code>repeated string sdkAndroidGrays = 5;</code>
   */
  public ProtocolStringList
      getSdkAndroidGraysList() {
    return sdkAndroidGrays_;
  }
  /**
   * <code>repeated string sdkAndroidGrays = 5;</code>
   */
  public int getSdkAndroidGraysCount() {
    return sdkAndroidGrays_.size();
  }
  /**
   * <code>repeated string sdkAndroidGrays = 5;</code>
   */
  public String getSdkAndroidGrays(int index) {
    // Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
    return sdkAndroidGrays_.get(index);
  }
  /**
   * <code>repeated string sdkAndroidGrays = 5;</code>
   */
  public ByteString
      getSdkAndroidGraysBytes(int index) {
    return sdkAndroidGrays_.getByteString(index);
  }

  public static final int SDKMINVERSIONSTR_FIELD_NUMBER = 6;
  /**
   * Holds either a String or a ByteString; volatile because the getters below overwrite it with
   * the converted form on first use.
   */
  public volatile Object sdkMinVersionStr_;
  /**
   * <code>string sdkMinVersionStr = 6;</code>
   */
  public String getSdkMinVersionStr() {
    // If the bytes form is held, it is decoded once and the String replaces it, so later calls
    // return without decoding; strings read by the parser are already stored as String.
    Object ref = sdkMinVersionStr_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      sdkMinVersionStr_ = s;
      return s;
    }
  }
  /**
   * <code>string sdkMinVersionStr = 6;</code>
   */
  public ByteString
      getSdkMinVersionStrBytes() {
    // The reverse conversion; writeTo and getSerializedSize call it, so serializing leaves the
    // ByteString form cached here until getSdkMinVersionStr swaps it back.
    Object ref = sdkMinVersionStr_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      sdkMinVersionStr_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SDKMAXVERSIONSTR_FIELD_NUMBER = 7;
  public volatile Object sdkMaxVersionStr_;
  /**
   * <code>string sdkMaxVersionStr = 7;</code>
   */
  public String getSdkMaxVersionStr() {
    // Same lazy decode-and-cache as getSdkMinVersionStr, for field 7.
    Object ref = sdkMaxVersionStr_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      sdkMaxVersionStr_ = s;
      return s;
    }
  }
  /**
   * <code>string sdkMaxVersionStr = 7;</code>
   */
  public ByteString
      getSdkMaxVersionStrBytes() {
    // Same encode-and-cache as getSdkMinVersionStrBytes, and likewise triggered by serialization.
    Object ref = sdkMaxVersionStr_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      sdkMaxVersionStr_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 initialized, 0 not; the code in this class stores only 1, since no
   * field is required.
   */
  public byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (isSdk_ != 0) {
      output.writeInt32(1, isSdk_);
    }
    if (sdkMinVersion_ != 0) {
      output.writeInt32(2, sdkMinVersion_);
    }
    if (sdkMaxVersion_ != 0) {
      output.writeInt32(3, sdkMaxVersion_);
    }
    if (sdkMinSptVersion_ != 0) {
      output.writeInt32(4, sdkMinSptVersion_);
    }
    for (int i = 0; i < sdkAndroidGrays_.size(); i++) {
      // getRaw hands over the stored String or ByteString without converting it, and writeString
      // accepts either form.
      GeneratedMessageV3.writeString(output, 5, sdkAndroidGrays_.getRaw(i));
    }
    // Emptiness is tested on the bytes form, which may replace the stored String with a ByteString
    // as a side effect.
    if (!getSdkMinVersionStrBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, sdkMinVersionStr_);
    }
    if (!getSdkMaxVersionStrBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, sdkMaxVersionStr_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (isSdk_ != 0) {
      // Each int costs one tag byte plus its varint: isSdk_ = 1 adds 2 bytes and 300 adds 3, while
      // a negative value is sign-extended to a 10-byte varint, so -1 adds 11.
      size += CodedOutputStream
        .computeInt32Size(1, isSdk_);
    }
    if (sdkMinVersion_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(2, sdkMinVersion_);
    }
    if (sdkMaxVersion_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(3, sdkMaxVersion_);
    }
    if (sdkMinSptVersion_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(4, sdkMinSptVersion_);
    }
    {
      // Field 5 adds each element's length prefix and bytes, plus one tag byte per element because
      // tag 42 fits in a single byte; for example "a" and "bc" give (1 + 1) + (1 + 2) = 5 data
      // bytes plus 2 tag bytes, 7 in total.
      int dataSize = 0;
      for (int i = 0; i < sdkAndroidGrays_.size(); i++) {
        dataSize += computeStringSizeNoTag(sdkAndroidGrays_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getSdkAndroidGraysList().size();
    }
    if (!getSdkMinVersionStrBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, sdkMinVersionStr_);
    }
    if (!getSdkMaxVersionStrBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, sdkMaxVersionStr_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof stMetaMaterialSdkInfo)) {
      return super.equals(obj);
    }
    stMetaMaterialSdkInfo other = (stMetaMaterialSdkInfo) obj;

    if (getIsSdk()
        != other.getIsSdk()) return false;
    if (getSdkMinVersion()
        != other.getSdkMinVersion()) return false;
    if (getSdkMaxVersion()
        != other.getSdkMaxVersion()) return false;
    if (getSdkMinSptVersion()
        != other.getSdkMinSptVersion()) return false;
    if (!getSdkAndroidGraysList()
        .equals(other.getSdkAndroidGraysList())) return false;
    if (!getSdkMinVersionStr()
        .equals(other.getSdkMinVersionStr())) return false;
    if (!getSdkMaxVersionStr()
        .equals(other.getSdkMaxVersionStr())) return false;
    // Unknown fields count too, so two messages that differ only in unrecognized data are not
    // equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor's hash ties the result to this message type, not just to the field
    // values.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ISSDK_FIELD_NUMBER;
    hash = (53 * hash) + getIsSdk();
    hash = (37 * hash) + SDKMINVERSION_FIELD_NUMBER;
    hash = (53 * hash) + getSdkMinVersion();
    hash = (37 * hash) + SDKMAXVERSION_FIELD_NUMBER;
    hash = (53 * hash) + getSdkMaxVersion();
    hash = (37 * hash) + SDKMINSPTVERSION_FIELD_NUMBER;
    hash = (53 * hash) + getSdkMinSptVersion();
    if (getSdkAndroidGraysCount() > 0) {
      hash = (37 * hash) + SDKANDROIDGRAYS_FIELD_NUMBER;
      hash = (53 * hash) + getSdkAndroidGraysList().hashCode();
    }
    hash = (37 * hash) + SDKMINVERSIONSTR_FIELD_NUMBER;
    hash = (53 * hash) + getSdkMinVersionStr().hashCode();
    hash = (37 * hash) + SDKMAXVERSIONSTR_FIELD_NUMBER;
    hash = (53 * hash) + getSdkMaxVersionStr().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static stMetaMaterialSdkInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The ByteBuffer, ByteString and byte array forms go straight to PARSER and throw
    // InvalidProtocolBufferException on malformed input.
    return PARSER.parseFrom(data);
  }
  public static stMetaMaterialSdkInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stMetaMaterialSdkInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stMetaMaterialSdkInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stMetaMaterialSdkInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stMetaMaterialSdkInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stMetaMaterialSdkInfo parseFrom(InputStream input)
      throws IOException {
    // The stream forms go through parseWithIOException, which unwraps a wrapped I/O failure so it
    // surfaces as IOException rather than InvalidProtocolBufferException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stMetaMaterialSdkInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static stMetaMaterialSdkInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then only that many bytes, so several messages can follow
    // one another on one stream; returns null if the stream is already at its end.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static stMetaMaterialSdkInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static stMetaMaterialSdkInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stMetaMaterialSdkInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder yields a plain new Builder, so this starts with every field
    // at its default.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(stMetaMaterialSdkInfo prototype) {
    // Merging uses proto3 rules, so zero and empty fields of the prototype leave the builder's
    // defaults in place, which gives the same values as a field-by-field copy.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart that holds its own copy of every field; strings and list elements use the
   * same String or ByteString storage as the message, and bit 0x1 of bitField0_ records whether
   * the list belongs to this builder alone.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      stMetaMaterialSdkInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return MetaFeedProto.internal_static_dalvora_common_MetaFeed_stMetaMaterialSdkInfo_descriptor;
    }

    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MetaFeedProto.internal_static_dalvora_common_MetaFeed_stMetaMaterialSdkInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              stMetaMaterialSdkInfo.class, Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterialSdkInfo.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // The message has no nested message fields, so there are no field builders to create and the
      // branch body is empty.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      isSdk_ = 0;

      sdkMinVersion_ = 0;

      sdkMaxVersion_ = 0;

      sdkMinSptVersion_ = 0;

      sdkAndroidGrays_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      sdkMinVersionStr_ = "";

      sdkMaxVersionStr_ = "";

      return this;
    }

    @java.lang.Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return MetaFeedProto.internal_static_dalvora_common_MetaFeed_stMetaMaterialSdkInfo_descriptor;
    }

    @java.lang.Override
    public stMetaMaterialSdkInfo getDefaultInstanceForType() {
      return stMetaMaterialSdkInfo.getDefaultInstance();
    }

    @java.lang.Override
    public stMetaMaterialSdkInfo build() {
      // With no required fields the initialization check passes, so build returns the same result
      // as buildPartial.
      stMetaMaterialSdkInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public stMetaMaterialSdkInfo buildPartial() {
      // Copies each value into a new message; the builder stays usable afterward.
      stMetaMaterialSdkInfo result = new stMetaMaterialSdkInfo(this);
      result.isSdk_ = isSdk_;
      result.sdkMinVersion_ = sdkMinVersion_;
      result.sdkMaxVersion_ = sdkMaxVersion_;
      result.sdkMinSptVersion_ = sdkMinSptVersion_;
      // Freezes the owned list and gives up ownership, so message and builder now share one
      // read-only list; the builder's next edit copies it through ensureSdkAndroidGraysIsMutable
      // and leaves the built message unchanged.
      if (((bitField0_ & 0x00000001) != 0)) {
        sdkAndroidGrays_ = sdkAndroidGrays_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.sdkAndroidGrays_ = sdkAndroidGrays_;
      // Strings are handed over as stored, String or ByteString, both of which are immutable.
      result.sdkMinVersionStr_ = sdkMinVersionStr_;
      result.sdkMaxVersionStr_ = sdkMaxVersionStr_;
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
      // Input of this same type takes the field-by-field path below; any other message goes
      // through the base class's descriptor-driven merge.
      if (other instanceof stMetaMaterialSdkInfo) {
        return mergeFrom((stMetaMaterialSdkInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * A scalar is copied only when the source value is non-zero and a string only when non-empty,
     * so merging can never reset a field to its default; list elements are appended after the
     * builder's own.
     */
    public Builder mergeFrom(stMetaMaterialSdkInfo other) {
      // The default instance carries nothing, so this returns before even calling onChanged.
      if (other == stMetaMaterialSdkInfo.getDefaultInstance()) return this;
      if (other.getIsSdk() != 0) {
        setIsSdk(other.getIsSdk());
      }
      if (other.getSdkMinVersion() != 0) {
        setSdkMinVersion(other.getSdkMinVersion());
      }
      if (other.getSdkMaxVersion() != 0) {
        setSdkMaxVersion(other.getSdkMaxVersion());
      }
      if (other.getSdkMinSptVersion() != 0) {
        setSdkMinSptVersion(other.getSdkMinSptVersion());
      }
      if (!other.sdkAndroidGrays_.isEmpty()) {
        // An empty local list is replaced by the source's list itself with ownership cleared, so
        // no copy is made until this builder next adds to or sets an element.
        if (sdkAndroidGrays_.isEmpty()) {
          sdkAndroidGrays_ = other.sdkAndroidGrays_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureSdkAndroidGraysIsMutable();
          sdkAndroidGrays_.addAll(other.sdkAndroidGrays_);
        }
        onChanged();
      }
      if (!other.getSdkMinVersionStr().isEmpty()) {
        // Copies the stored form directly, String or ByteString, with no conversion.
        sdkMinVersionStr_ = other.sdkMinVersionStr_;
        onChanged();
      }
      if (!other.getSdkMaxVersionStr().isEmpty()) {
        sdkMaxVersionStr_ = other.sdkMaxVersionStr_;
        onChanged();
      }
      // Unknown fields of both sides are combined rather than replaced.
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
      // Parses a whole message and merges it in. If parsing fails, the partial message from the
      // exception is still merged in the finally block before the error is rethrown, so fields
      // read before the failure stay in this builder.
      stMetaMaterialSdkInfo parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (stMetaMaterialSdkInfo) e.getUnfinishedMessage();
        // unwrapIOException rethrows the original IOException when the failure came from the
        // stream itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Only bit 0x1 is used: it is set while sdkAndroidGrays_ is a list this builder created and
     * may change in place.
     */
    public int bitField0_;

    public int isSdk_ ;
    /**
     * <code>int32 isSdk = 1;</code>
     */
    public int getIsSdk() {
      return isSdk_;
    }
    /**
     * <code>int32 isSdk = 1;</code>
     */
    public Builder setIsSdk(int value) {
      
      // Any int is accepted, 0 included; a stored 0 is treated as unset when serialized or merged
      // into another builder.
      isSdk_ = value;
      // onChanged reports the change to a parent builder, if there is one; every setter and clear
      // method here calls it.
      onChanged();
      return this;
    }
    /**
     * <code>int32 isSdk = 1;</code>
     */
    public Builder clearIsSdk() {
      
      // Has the same effect as setIsSdk(0).
      isSdk_ = 0;
      onChanged();
      return this;
    }

    public int sdkMinVersion_ ;
    /**
     * <code>int32 sdkMinVersion = 2;</code>
     */
    public int getSdkMinVersion() {
      return sdkMinVersion_;
    }
    /**
     * <code>int32 sdkMinVersion = 2;</code>
     */
    public Builder setSdkMinVersion(int value) {
      
      sdkMinVersion_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 sdkMinVersion = 2;</code>
     */
    public Builder clearSdkMinVersion() {
      
      sdkMinVersion_ = 0;
      onChanged();
      return this;
    }

    public int sdkMaxVersion_ ;
    /**
     * <code>int32 sdkMaxVersion = 3;</code>
     */
    public int getSdkMaxVersion() {
      return sdkMaxVersion_;
    }
    /**
     * <code>int32 sdkMaxVersion = 3;</code>
     */
    public Builder setSdkMaxVersion(int value) {
      
      sdkMaxVersion_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 sdkMaxVersion = 3;</code>
     */
    public Builder clearSdkMaxVersion() {
      
      sdkMaxVersion_ = 0;
      onChanged();
      return this;
    }

    public int sdkMinSptVersion_ ;
    /**
     * <code>int32 sdkMinSptVersion = 4;</code>
     */
    public int getSdkMinSptVersion() {
      return sdkMinSptVersion_;
    }
    /**
     * <code>int32 sdkMinSptVersion = 4;</code>
     */
    public Builder setSdkMinSptVersion(int value) {
      
      sdkMinSptVersion_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 sdkMinSptVersion = 4;</code>
     */
    public Builder clearSdkMinSptVersion() {
      
      sdkMinSptVersion_ = 0;
      onChanged();
      return this;
    }

    public LazyStringList sdkAndroidGrays_ = LazyStringArrayList.EMPTY;
    /**
     * Copy-on-write: when the builder does not own the list, which happens with the shared EMPTY
     * list, a list taken over in mergeFrom or one frozen by buildPartial, it copies it into a new
     * LazyStringArrayList and claims ownership. Each method that changes the list calls this
     * first.
     */
    private void ensureSdkAndroidGraysIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        sdkAndroidGrays_ = new LazyStringArrayList(sdkAndroidGrays_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <code>repeated string sdkAndroidGrays = 5;</code>
     */
    public ProtocolStringList
        getSdkAndroidGraysList() {
      // A read-only view, so callers cannot change the list without passing through the ownership
      // check.
      return sdkAndroidGrays_.getUnmodifiableView();
    }
    /**
     * <code>repeated string sdkAndroidGrays = 5;</code>
     */
    public int getSdkAndroidGraysCount() {
      return sdkAndroidGrays_.size();
    }
    /**
     * <code>repeated string sdkAndroidGrays = 5;</code>
     */
    public String getSdkAndroidGrays(int index) {
      return sdkAndroidGrays_.get(index);
    }
    /**
     * <code>repeated string sdkAndroidGrays = 5;</code>
     */
    public ByteString
        getSdkAndroidGraysBytes(int index) {
      return sdkAndroidGrays_.getByteString(index);
    }
    /**
     * <code>repeated string sdkAndroidGrays = 5;</code>
     */
    public Builder setSdkAndroidGrays(
        int index, String value) {
      // Null is refused; an index outside the list makes set throw IndexOutOfBoundsException after
      // the copy has been made.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSdkAndroidGraysIsMutable();
      sdkAndroidGrays_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sdkAndroidGrays = 5;</code>
     */
    public Builder addSdkAndroidGrays(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSdkAndroidGraysIsMutable();
      sdkAndroidGrays_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sdkAndroidGrays = 5;</code>
     */
    public Builder addAllSdkAndroidGrays(
        Iterable<String> values) {
      // Ownership is taken before adding, even when values turns out to be empty.
      ensureSdkAndroidGraysIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, sdkAndroidGrays_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sdkAndroidGrays = 5;</code>
     */
    public Builder clearSdkAndroidGrays() {
      // Falls back to the shared EMPTY list instead of clearing in place, because the current list
      // may be shared with a built message or another builder's source.
      sdkAndroidGrays_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sdkAndroidGrays = 5;</code>
     */
    public Builder addSdkAndroidGraysBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8,
  // before anything is stored.
  checkByteStringIsUtf8(value);
      ensureSdkAndroidGraysIsMutable();
      sdkAndroidGrays_.add(value);
      onChanged();
      return this;
    }

    /**
     * Starts as the empty string and holds either a String or a UTF-8 ByteString, swapped lazily
     * by the two getters below.
     */
    public Object sdkMinVersionStr_ = "";
    /**
     * <code>string sdkMinVersionStr = 6;</code>
     */
    public String getSdkMinVersionStr() {
      Object ref = sdkMinVersionStr_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sdkMinVersionStr_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string sdkMinVersionStr = 6;</code>
     */
    public ByteString
        getSdkMinVersionStrBytes() {
      Object ref = sdkMinVersionStr_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sdkMinVersionStr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string sdkMinVersionStr = 6;</code>
     */
    public Builder setSdkMinVersionStr(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      sdkMinVersionStr_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string sdkMinVersionStr = 6;</code>
     */
    public Builder clearSdkMinVersionStr() {
      
      // Resets to the default instance's value, which is the empty string set by its constructor.
      sdkMinVersionStr_ = getDefaultInstance().getSdkMinVersionStr();
      onChanged();
      return this;
    }
    /**
     * <code>string sdkMinVersionStr = 6;</code>
     */
    public Builder setSdkMinVersionStrBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The checked bytes are stored as a ByteString until getSdkMinVersionStr decodes and caches
  // them.
  checkByteStringIsUtf8(value);
      
      sdkMinVersionStr_ = value;
      onChanged();
      return this;
    }

    public Object sdkMaxVersionStr_ = "";
    /**
     * <code>string sdkMaxVersionStr = 7;</code>
     */
    public String getSdkMaxVersionStr() {
      Object ref = sdkMaxVersionStr_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sdkMaxVersionStr_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string sdkMaxVersionStr = 7;</code>
     */
    public ByteString
        getSdkMaxVersionStrBytes() {
      Object ref = sdkMaxVersionStr_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sdkMaxVersionStr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string sdkMaxVersionStr = 7;</code>
     */
    public Builder setSdkMaxVersionStr(
        String value) {
      // Null is refused; the empty string is accepted and is treated as unset when serialized or
      // merged.
      if (value == null) {
    throw new NullPointerException();
  }
  
      sdkMaxVersionStr_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string sdkMaxVersionStr = 7;</code>
     */
    public Builder clearSdkMaxVersionStr() {
      
      // Resets to the default instance's value, the empty string.
      sdkMaxVersionStr_ = getDefaultInstance().getSdkMaxVersionStr();
      onChanged();
      return this;
    }
    /**
     * <code>string sdkMaxVersionStr = 7;</code>
     */
    public Builder setSdkMaxVersionStrBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // As with field 6, invalid UTF-8 is rejected before the bytes are stored.
  checkByteStringIsUtf8(value);
      
      sdkMaxVersionStr_ = value;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces all unknown fields; mergeUnknownFields below combines them with those already
      // held.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared all-default message; newBuilder, the early exit in mergeFrom and the two string clear
   * methods all read from it.
   */
  public static final stMetaMaterialSdkInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new stMetaMaterialSdkInfo();
  }

  public static stMetaMaterialSdkInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parse path ends here; parsePartialFrom builds through the stream constructor without the
   * initialization check that AbstractParser's parseFrom applies afterward.
   */
  public static final Parser<stMetaMaterialSdkInfo>
      PARSER = new AbstractParser<stMetaMaterialSdkInfo>() {
    @java.lang.Override
    public stMetaMaterialSdkInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new stMetaMaterialSdkInfo(input, extensionRegistry);
    }
  };

  public static Parser<stMetaMaterialSdkInfo> parser() {
    return PARSER;
  }

  @java.lang.Override
  public Parser<stMetaMaterialSdkInfo> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public stMetaMaterialSdkInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
