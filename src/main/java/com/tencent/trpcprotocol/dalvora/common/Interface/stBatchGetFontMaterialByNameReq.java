/*
 * Defines a protocol buffer message with one repeated field, number 1, of FontInfo messages, along
 * with its Builder and a static PARSER. Incoming bytes go through PARSER into the private stream
 * constructor. That constructor loops over wire tags, collects each tag-10 entry into a list and
 * makes the list read-only when parsing ends. writeTo and getSerializedSize walk that same list to
 * encode it. The Builder keeps entries either in its own plain list or, once nested builders are
 * requested, in a RepeatedFieldBuilderV3, and most of its list methods first check which store is
 * active.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import dalvora.common.api.InterfaceProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances come from the Builder, from PARSER, or from the no-argument constructor, which also
 * backs DEFAULT_INSTANCE.
 */
public  final class stBatchGetFontMaterialByNameReq extends
    GeneratedMessageV3 implements
    stBatchGetFontMaterialByNameReqOrBuilder {
public static final long serialVersionUID = 0L;
  // Use stBatchGetFontMaterialByNameReq.newBuilder() to construct.
  private stBatchGetFontMaterialByNameReq(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Starts with the shared empty list, and the parsing constructor runs this first, so fontInfos_
   * is never null on a message.
   */
  public stBatchGetFontMaterialByNameReq() {
    fontInfos_ = Collections.emptyList();
  }

  /**
   * Returns a fresh empty message; the parameter is ignored.
   */
  @java.lang.Override
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new stBatchGetFontMaterialByNameReq();
  }

  @java.lang.Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads fields until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
   * Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
   */
  private stBatchGetFontMaterialByNameReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected here, before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0 records whether fontInfos_ has already been replaced by a writable ArrayList during
    // this parse.
    int mutable_bitField0_ = 0;
     com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the stream, and case 0 turns that into loop exit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Any field other than 1 goes here and is kept in unknownFields, so it round-trips
            // through writeTo. Field 1 sent with a different wire type also lands here because its
            // tag is not 10. A false return means an end-group tag was read.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // The first entry swaps the shared empty list for a new ArrayList and later entries
            // append to it, so three tag-10 records give a list of three in wire order.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              fontInfos_ = new ArrayList<FontInfo>();
              mutable_bitField0_ |= 0x00000001;
            }
            fontInfos_.add(
                input.readMessage(FontInfo.parser(), extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // On a malformed stream the partly filled message is attached to the exception, so
      // Builder.mergeFrom can still merge what was read.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped the same way, so callers of the parser see a single
      // exception type that carries the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike. The list is wrapped read-only only if it was allocated
      // here, because the shared empty list needs no wrapping; unknown fields are then frozen.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        fontInfos_ = Collections.unmodifiableList(fontInfos_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Descriptor held by InterfaceProto, used for reflection-based access and as the seed in
   * hashCode.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return InterfaceProto.batchGetFontMaterialByNameReqDescriptor;
  }

  /**
   * Maps field descriptors to this class's and Builder's accessors; the table is initialized on
   * first use.
   */
  @java.lang.Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return InterfaceProto.batchGetFontMaterialByNameReqFieldTable
        .ensureFieldAccessorsInitialized(
            stBatchGetFontMaterialByNameReq.class, Builder.class);
  }

  /**
   * Wire field number of font_infos; hashCode mixes it in as well.
   */
  public static final int FONT_INFOS_FIELD_NUMBER = 1;
  public List<FontInfo> fontInfos_;
  /**
   * <code>repeated FontInfo font_infos = 1;</code>
   */
  @java.lang.Override
  public List<FontInfo> getFontInfosList() {
    // Returns the stored list itself, with no copy.
    return fontInfos_;
  }
  /**
   * <code>repeated FontInfo font_infos = 1;</code>
   */
  @java.lang.Override
  public List<? extends FontInfoOrBuilder>
      getFontInfosOrBuilderList() {
    return fontInfos_;
  }
  /**
   * <code>repeated FontInfo font_infos = 1;</code>
   */
  @java.lang.Override
  public int getFontInfosCount() {
    // An empty message gives 0 here.
    return fontInfos_.size();
  }
  /**
   * <code>repeated FontInfo font_infos = 1;</code>
   */
  @java.lang.Override
  public FontInfo getFontInfos(int index) {
    // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
    return fontInfos_.get(index);
  }
  /**
   * <code>repeated FontInfo font_infos = 1;</code>
   */
  @java.lang.Override
  public FontInfoOrBuilder getFontInfosOrBuilder(
      int index) {
    return fontInfos_.get(index);
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 0 means false, 1 means true.
   */
  public byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields, so the first call stores 1 and every later call returns true
    // from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes each entry as field 1 in list order, then the preserved unknown fields. An empty list
   * writes nothing for field 1.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    for (int i = 0; i < fontInfos_.size(); i++) {
      output.writeMessage(1, fontInfos_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet; once computed it is reused.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < fontInfos_.size(); i++) {
      // Each entry costs its tag, its length varint and its own bytes. For example, an entry whose
      // encoding is 5 bytes adds 1 + 1 + 5 = 7.
      size += CodedOutputStream
        .computeMessageSize(1, fontInfos_.get(i));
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
    if (!(obj instanceof stBatchGetFontMaterialByNameReq)) {
      return super.equals(obj);
    }
    stBatchGetFontMaterialByNameReq other = (stBatchGetFontMaterialByNameReq) obj;

    if (!getFontInfosList()
        .equals(other.getFontInfosList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 means no hash has been cached yet.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Seeding with the descriptor makes messages of different types with equal contents tend to
    // hash apart.
    hash = (19 * hash) + getDescriptor().hashCode();
    // Field 1 adds to the hash only when it has entries, so an empty list changes nothing beyond
    // the seed.
    if (getFontInfosCount() > 0) {
      hash = (37 * hash) + FONT_INFOS_FIELD_NUMBER;
      hash = (53 * hash) + getFontInfosList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER. The in-memory overloads report malformed data as
   * InvalidProtocolBufferException.
   */
  public static stBatchGetFontMaterialByNameReq parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stBatchGetFontMaterialByNameReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stBatchGetFontMaterialByNameReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stBatchGetFontMaterialByNameReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stBatchGetFontMaterialByNameReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stBatchGetFontMaterialByNameReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream-based overloads also pass on the underlying IOException from reading.
   */
  public static stBatchGetFontMaterialByNameReq parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stBatchGetFontMaterialByNameReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then that many bytes, so several messages can be read
   * from one stream; returns null if the stream is already at its end.
   */
  public static stBatchGetFontMaterialByNameReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static stBatchGetFontMaterialByNameReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static stBatchGetFontMaterialByNameReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stBatchGetFontMaterialByNameReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the short branch and returns a bare Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(stBatchGetFontMaterialByNameReq prototype) {
    // Copies the prototype's entries into the new Builder through the typed mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so mergeFrom is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is passed on so that changes made here can be reported to it.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Keeps entries in one of two stores: fontInfos_ while fontInfosBuilder_ is null, otherwise
   * inside fontInfosBuilder_ with fontInfos_ set to null. Bit 0 of bitField0_ tells whether
   * fontInfos_ is a private writable copy.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      stBatchGetFontMaterialByNameReqOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InterfaceProto.batchGetFontMaterialByNameReqDescriptor;
    }

    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return InterfaceProto.batchGetFontMaterialByNameReqFieldTable
          .ensureFieldAccessorsInitialized(
              stBatchGetFontMaterialByNameReq.class, Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetFontMaterialByNameReq.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When this runtime flag is set, the nested-builder store is created at once rather than on
      // first need.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getFontInfosFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      // Resets whichever store is active. An existing field builder is kept and only emptied.
      if (fontInfosBuilder_ == null) {
        fontInfos_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        fontInfosBuilder_.clear();
      }
      return this;
    }

    @java.lang.Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return InterfaceProto.batchGetFontMaterialByNameReqDescriptor;
    }

    @java.lang.Override
    public stBatchGetFontMaterialByNameReq getDefaultInstanceForType() {
      return stBatchGetFontMaterialByNameReq.getDefaultInstance();
    }

    @java.lang.Override
    public stBatchGetFontMaterialByNameReq build() {
      stBatchGetFontMaterialByNameReq result = buildPartial();
      // isInitialized always returns true for this type, so build never throws here and gives the
      // same result as buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public stBatchGetFontMaterialByNameReq buildPartial() {
      stBatchGetFontMaterialByNameReq result = new stBatchGetFontMaterialByNameReq(this);
      int from_bitField0_ = bitField0_;
      if (fontInfosBuilder_ == null) {
        // If the plain list was a private writable copy, it is wrapped read-only and bit 0 is
        // cleared. The next edit on this Builder then copies it again rather than changing the
        // list now held by result.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          fontInfos_ = Collections.unmodifiableList(fontInfos_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.fontInfos_ = fontInfos_;
      } else {
        // In field-builder mode the list comes from RepeatedFieldBuilderV3.build.
        result.fontInfos_ = fontInfosBuilder_.build();
      }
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
      // A message of this type takes the typed path below; any other message goes through the
      // superclass's descriptor-based merge.
      if (other instanceof stBatchGetFontMaterialByNameReq) {
        return mergeFrom((stBatchGetFontMaterialByNameReq)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(stBatchGetFontMaterialByNameReq other) {
      // Merging appends the other message's entries after this builder's. Merging the default
      // instance changes nothing.
      if (other == stBatchGetFontMaterialByNameReq.getDefaultInstance()) return this;
      if (fontInfosBuilder_ == null) {
        if (!other.fontInfos_.isEmpty()) {
          // When this list is empty, the other message's list is shared rather than copied, and
          // bit 0 is cleared so that a later edit copies it before writing.
          if (fontInfos_.isEmpty()) {
            fontInfos_ = other.fontInfos_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise this list is made writable and then extended. For example, 1 existing
            // entry plus 2 merged entries gives 3.
            ensureFontInfosIsMutable();
            fontInfos_.addAll(other.fontInfos_);
          }
          onChanged();
        }
      } else {
        if (!other.fontInfos_.isEmpty()) {
          // An empty field builder is dropped, and the other message's list is taken over as plain
          // storage. The field builder is recreated at once only when alwaysUseFieldBuilders is
          // set.
          if (fontInfosBuilder_.isEmpty()) {
            fontInfosBuilder_.dispose();
            fontInfosBuilder_ = null;
            fontInfos_ = other.fontInfos_;
            bitField0_ = (bitField0_ & ~0x00000001);
            fontInfosBuilder_ =
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getFontInfosFieldBuilder() : null;
          } else {
            fontInfosBuilder_.addAllMessages(other.fontInfos_);
          }
        }
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // No field is required, so a Builder is always ready to build.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      stBatchGetFontMaterialByNameReq parsedMessage = null;
      try {
        // The whole message is parsed first and then merged as one unit.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // If parsing fails, the entries read before the error are still merged by the finally
        // block, and then the exception is rethrown.
        parsedMessage = (stBatchGetFontMaterialByNameReq) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0 set means fontInfos_ is an ArrayList owned by this Builder and can be edited in place.
     */
    public int bitField0_;

    /**
     * Starts as the shared empty list and becomes null once fontInfosBuilder_ takes over.
     */
    public List<FontInfo> fontInfos_ =
      Collections.emptyList();
    /**
     * Copy-on-write: replaces a shared or read-only list with a private ArrayList copy once, then
     * sets bit 0 so that later calls do nothing.
     */
    private void ensureFontInfosIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        fontInfos_ = new ArrayList<FontInfo>(fontInfos_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until getFontInfosFieldBuilder creates it, which happens on nested-builder access or
     * when alwaysUseFieldBuilders is set.
     */
    public RepeatedFieldBuilderV3<
        FontInfo, FontInfo.Builder, FontInfoOrBuilder> fontInfosBuilder_;

    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public List<FontInfo> getFontInfosList() {
      if (fontInfosBuilder_ == null) {
        // The plain list is wrapped so that callers cannot edit the Builder's store through the
        // returned list.
        return Collections.unmodifiableList(fontInfos_);
      } else {
        return fontInfosBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public int getFontInfosCount() {
      if (fontInfosBuilder_ == null) {
        return fontInfos_.size();
      } else {
        return fontInfosBuilder_.getCount();
      }
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public FontInfo getFontInfos(int index) {
      if (fontInfosBuilder_ == null) {
        return fontInfos_.get(index);
      } else {
        return fontInfosBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public Builder setFontInfos(
        int index, FontInfo value) {
      if (fontInfosBuilder_ == null) {
        // Null is rejected before the list is copied or changed. The index must be within
        // 0..count-1.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFontInfosIsMutable();
        fontInfos_.set(index, value);
        onChanged();
      } else {
        fontInfosBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public Builder setFontInfos(
        int index, FontInfo.Builder builderForValue) {
      if (fontInfosBuilder_ == null) {
        ensureFontInfosIsMutable();
        // builderForValue is built at call time, so later edits to that builder do not reach this
        // list.
        fontInfos_.set(index, builderForValue.build());
        onChanged();
      } else {
        fontInfosBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public Builder addFontInfos(FontInfo value) {
      if (fontInfosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFontInfosIsMutable();
        fontInfos_.add(value);
        onChanged();
      } else {
        fontInfosBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public Builder addFontInfos(
        int index, FontInfo value) {
      // An index equal to the count appends; a larger index throws from the list.
      if (fontInfosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFontInfosIsMutable();
        fontInfos_.add(index, value);
        onChanged();
      } else {
        fontInfosBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public Builder addFontInfos(
        FontInfo.Builder builderForValue) {
      if (fontInfosBuilder_ == null) {
        ensureFontInfosIsMutable();
        fontInfos_.add(builderForValue.build());
        onChanged();
      } else {
        fontInfosBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public Builder addFontInfos(
        int index, FontInfo.Builder builderForValue) {
      if (fontInfosBuilder_ == null) {
        ensureFontInfosIsMutable();
        fontInfos_.add(index, builderForValue.build());
        onChanged();
      } else {
        fontInfosBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public Builder addAllFontInfos(
        Iterable<? extends FontInfo> values) {
      // Makes the list writable first, then appends the values in their iteration order.
      if (fontInfosBuilder_ == null) {
        ensureFontInfosIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, fontInfos_);
        onChanged();
      } else {
        fontInfosBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public Builder clearFontInfos() {
      if (fontInfosBuilder_ == null) {
        // Goes back to the shared empty list and clears bit 0, so the next add allocates a fresh
        // list.
        fontInfos_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        fontInfosBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public Builder removeFontInfos(int index) {
      if (fontInfosBuilder_ == null) {
        // Copies first if the list is shared, so removing an entry never changes a list held by an
        // already built message.
        ensureFontInfosIsMutable();
        fontInfos_.remove(index);
        onChanged();
      } else {
        fontInfosBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public FontInfo.Builder getFontInfosBuilder(
        int index) {
      // Switches this Builder to field-builder storage even for a read. That mode holds until a
      // merge into an empty field builder resets it.
      return getFontInfosFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public FontInfoOrBuilder getFontInfosOrBuilder(
        int index) {
      if (fontInfosBuilder_ == null) {
        return fontInfos_.get(index);  } else {
        return fontInfosBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public List<? extends FontInfoOrBuilder>
         getFontInfosOrBuilderList() {
      if (fontInfosBuilder_ != null) {
        return fontInfosBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(fontInfos_);
      }
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public FontInfo.Builder addFontInfosBuilder() {
      // Appends a default FontInfo and returns its builder, so edits to that builder appear in
      // this list when it is built.
      return getFontInfosFieldBuilder().addBuilder(
          FontInfo.getDefaultInstance());
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public FontInfo.Builder addFontInfosBuilder(
        int index) {
      return getFontInfosFieldBuilder().addBuilder(
          index, FontInfo.getDefaultInstance());
    }
    /**
     * <code>repeated FontInfo font_infos = 1;</code>
     */
    public List<FontInfo.Builder>
         getFontInfosBuilderList() {
      return getFontInfosFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        FontInfo, FontInfo.Builder, FontInfoOrBuilder>
        getFontInfosFieldBuilder() {
      // Hands the current list and its ownership bit to RepeatedFieldBuilderV3, then nulls
      // fontInfos_ so that only one store holds entries.
      if (fontInfosBuilder_ == null) {
        fontInfosBuilder_ = new RepeatedFieldBuilderV3<
            FontInfo, FontInfo.Builder, FontInfoOrBuilder>(
                fontInfos_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        fontInfos_ = null;
      }
      return fontInfosBuilder_;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared empty message. newBuilder, toBuilder and the typed mergeFrom compare against it by
   * identity.
   */
  public static final stBatchGetFontMaterialByNameReq DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new stBatchGetFontMaterialByNameReq();
  }

  public static stBatchGetFontMaterialByNameReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parseFrom overload and Builder.mergeFrom end up here. parsePartialFrom runs the parsing
   * constructor, which checks no required fields.
   */
  public static final Parser<stBatchGetFontMaterialByNameReq>
      PARSER = new AbstractParser<stBatchGetFontMaterialByNameReq>() {
    @java.lang.Override
    public stBatchGetFontMaterialByNameReq parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new stBatchGetFontMaterialByNameReq(input, extensionRegistry);
    }
  };

  /**
   * Returns the same PARSER that getParserForType gives.
   */
  public static Parser<stBatchGetFontMaterialByNameReq> parser() {
    return PARSER;
  }

  @java.lang.Override
  public Parser<stBatchGetFontMaterialByNameReq> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public stBatchGetFontMaterialByNameReq getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
