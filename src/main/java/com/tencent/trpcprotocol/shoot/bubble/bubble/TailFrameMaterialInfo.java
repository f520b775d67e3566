/*
 * Holds one protobuf message with three optional nested MaterialURL sub-messages (fields 1–3) and
 * three string fields (4–6), plus any unknown fields met while parsing. Bytes enter through the
 * static parseFrom overloads, which all go to PARSER; PARSER runs the private stream constructor's
 * tag loop. writeTo and getSerializedSize emit fields in field-number order, skipping null
 * sub-messages and empty strings. New values are assembled in the nested Builder, whose
 * buildPartial copies its state into a fresh instance. String fields hold either a String or a
 * ByteString, converted on demand and cached, while serialized size and hash code are memoized
 * after the first computation.
 */
package com.tencent.trpcprotocol.shoot.bubble.bubble;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import h.i.a0.a.a.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class TailFrameMaterialInfo extends
    GeneratedMessageV3 implements
    TailFrameMaterialInfoOrBuilder {
public static final long serialVersionUID = 0L;
  // Use TailFrameMaterialInfo.newBuilder() to construct.
  private TailFrameMaterialInfo(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Strings start as "" so unset string fields read as empty rather than null, while the three
   * sub-message fields stay null, which is how absence is recorded. The stream constructor calls
   * this first, so parsing starts from this state.
   */
  public TailFrameMaterialInfo() {
    materialId_ = "";
    content_ = "";
    icon_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new TailFrameMaterialInfo();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until readTag returns 0 (end of input) or parseUnknownField returns false for a tag
   * it rejects. A tag is (field number << 3) | wire type, so 10 is field 1 with wire type 2
   * (length-delimited) and 50 is field 6. A repeated sub-message field is merged into the earlier
   * value, while a repeated string field simply replaces it.
   */
  private TailFrameMaterialInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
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
          // 10 = 1 << 3 | 2. If field 1 was already read, the new occurrence is merged into a
          // builder of the old one, so two occurrences that set different MaterialURL fields end
          // up with both set.
          case 10: {
            MaterialURL.Builder subBuilder = null;
            if (verticalUrl_ != null) {
              subBuilder = verticalUrl_.toBuilder();
            }
            verticalUrl_ = input.readMessage(MaterialURL.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(verticalUrl_);
              verticalUrl_ = subBuilder.buildPartial();
            }

            break;
          }
          // 18 = 2 << 3 | 2; same merge-on-repeat handling as field 1.
          case 18: {
            MaterialURL.Builder subBuilder = null;
            if (horizontalUrl_ != null) {
              subBuilder = horizontalUrl_.toBuilder();
            }
            horizontalUrl_ = input.readMessage(MaterialURL.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(horizontalUrl_);
              horizontalUrl_ = subBuilder.buildPartial();
            }

            break;
          }
          // 26 = 3 << 3 | 2; same merge-on-repeat handling as field 1.
          case 26: {
            MaterialURL.Builder subBuilder = null;
            if (mateurl_ != null) {
              subBuilder = mateurl_.toBuilder();
            }
            mateurl_ = input.readMessage(MaterialURL.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(mateurl_);
              mateurl_ = subBuilder.buildPartial();
            }

            break;
          }
          // 34 = 4 << 3 | 2. readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
          // that are not valid UTF-8, so a stored string is always decodable.
          case 34: {
            String s = input.readStringRequireUtf8();

            materialId_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            content_ = s;
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();

            icon_ = s;
            break;
          }
          // Any other tag is kept in unknownFields so writeTo can emit it again. parseUnknownField
          // returns false for a tag that ends the current group, which stops the loop.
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
      // The partly filled message rides on the exception, which lets
      // Builder.mergeFrom(CodedInputStream, ...) merge whatever was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped the same way so callers only catch one exception type with
      // a partial message attached.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even an unfinished message carries a built
      // unknown-field set rather than a null.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return a.c;
  }

  /**
   * ensureFieldAccessorsInitialized binds reflective field access to this class and its Builder;
   * it runs on every call but sets the accessors up only once.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return a.d
        .ensureFieldAccessorsInitialized(
            TailFrameMaterialInfo.class, Builder.class);
  }

  public static final int VERTICAL_URL_FIELD_NUMBER = 1;
  /**
   * Null means field 1 is absent. The getters below substitute MaterialURL's default instance, so
   * callers never receive null.
   */
  public MaterialURL verticalUrl_;
  /**
   * <pre>
   *垂直的尾帧URL
   * </pre>
   */
  @Override
  public boolean hasVerticalUrl() {
    // Presence is tracked by null alone, so a field set to an all-default MaterialURL still counts
    // as present and is written by writeTo as an empty nested message.
    return verticalUrl_ != null;
  }
  /**
   * <pre>
   *垂直的尾帧URL
   * </pre>
   */
  @Override
  public MaterialURL getVerticalUrl() {
    return verticalUrl_ == null ? MaterialURL.getDefaultInstance() : verticalUrl_;
  }
  /**
   * <pre>
   *垂直的尾帧URL
   * </pre>
   */
  @Override
  public MaterialURLOrBuilder getVerticalUrlOrBuilder() {
    return getVerticalUrl();
  }

  public static final int HORIZONTAL_URL_FIELD_NUMBER = 2;
  public MaterialURL horizontalUrl_;
  /**
   * <pre>
   *水平的底帧URL
   * </pre>
   */
  @Override
  public boolean hasHorizontalUrl() {
    return horizontalUrl_ != null;
  }
  /**
   * <pre>
   *水平的底帧URL
   * </pre>
   */
  @Override
  public MaterialURL getHorizontalUrl() {
    return horizontalUrl_ == null ? MaterialURL.getDefaultInstance() : horizontalUrl_;
  }
  /**
   * <pre>
   *水平的底帧URL
   * </pre>
   */
  @Override
  public MaterialURLOrBuilder getHorizontalUrlOrBuilder() {
    return getHorizontalUrl();
  }

  public static final int MATEURL_FIELD_NUMBER = 3;
  public MaterialURL mateurl_;
  /**
   * <pre>
   *私有物料URL
   * </pre>
   */
  @Override
  public boolean hasMateurl() {
    return mateurl_ != null;
  }
  /**
   * <pre>
   *私有物料URL
   * </pre>
   */
  @Override
  public MaterialURL getMateurl() {
    return mateurl_ == null ? MaterialURL.getDefaultInstance() : mateurl_;
  }
  /**
   * <pre>
   *私有物料URL
   * </pre>
   */
  @Override
  public MaterialURLOrBuilder getMateurlOrBuilder() {
    return getMateurl();
  }

  public static final int MATERIAL_ID_FIELD_NUMBER = 4;
  /**
   * Holds either a String or a ByteString; volatile so a conversion cached by one thread is seen
   * whole by others. Both conversions yield equal content, so two threads racing to convert leave
   * an equivalent value.
   */
  public volatile Object materialId_;
  /**
   * <pre>
   *material
   * </pre>
   *
   * <code>string material_id = 4;</code>
   */
  @Override
  public String getMaterialId() {
    // Decodes a cached ByteString as UTF-8 once and stores the String back, so later calls return
    // without decoding.
    Object ref = materialId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      materialId_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *material
   * </pre>
   *
   * <code>string material_id = 4;</code>
   */
  @Override
  public ByteString
      getMaterialIdBytes() {
    // The reverse of getMaterialId: encodes and caches the bytes. writeTo and getSerializedSize
    // call this to test emptiness, so after serializing, the field holds a ByteString.
    Object ref = materialId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      materialId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CONTENT_FIELD_NUMBER = 5;
  public volatile Object content_;
  /**
   * <pre>
   *文字内容
   * </pre>
   *
   * <code>string content = 5;</code>
   */
  @Override
  public String getContent() {
    // Same on-demand String/ByteString caching as getMaterialId, applied to content_.
    Object ref = content_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      content_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *文字内容
   * </pre>
   *
   * <code>string content = 5;</code>
   */
  @Override
  public ByteString
      getContentBytes() {
    // Caches the encoded form used by writeTo's emptiness test for field 5.
    Object ref = content_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      content_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ICON_FIELD_NUMBER = 6;
  public volatile Object icon_;
  /**
   * <pre>
   *图标
   * </pre>
   *
   * <code>string icon = 6;</code>
   */
  @Override
  public String getIcon() {
    // Same on-demand caching as getMaterialId, applied to icon_.
    Object ref = icon_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      icon_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *图标
   * </pre>
   *
   * <code>string icon = 6;</code>
   */
  @Override
  public ByteString
      getIconBytes() {
    // Caches the encoded form used by writeTo's emptiness test for field 6.
    Object ref = icon_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      icon_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field here is required, so the first check always records 1 and every later call returns
    // true.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Fields go out in ascending field-number order, and this method must skip exactly the fields
   * getSerializedSize skips, or the size counted ahead of a nested or delimited message would not
   * match the bytes written.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (verticalUrl_ != null) {
      output.writeMessage(1, getVerticalUrl());
    }
    if (horizontalUrl_ != null) {
      output.writeMessage(2, getHorizontalUrl());
    }
    if (mateurl_ != null) {
      output.writeMessage(3, getMateurl());
    }
    // An empty string is the default and is omitted, so an explicit "" and a never-set string
    // produce the same bytes.
    if (!getMaterialIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, materialId_);
    }
    if (!getContentBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, content_);
    }
    if (!getIconBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, icon_);
    }
    // Unknown fields kept from parsing are appended after all known fields.
    unknownFields.writeTo(output);
  }

  /**
   * memoizedSize is -1 until first computed. For a message holding only content "hi": tag 42 fits
   * in 1 byte, the length 2 takes 1 byte and the text 2 bytes, giving 4.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (verticalUrl_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getVerticalUrl());
    }
    if (horizontalUrl_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getHorizontalUrl());
    }
    if (mateurl_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getMateurl());
    }
    if (!getMaterialIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, materialId_);
    }
    if (!getContentBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, content_);
    }
    if (!getIconBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, icon_);
    }
    size += unknownFields.getSerializedSize();
    // Later calls return this cached number without looking at the fields again.
    memoizedSize = size;
    return size;
  }

  /**
   * An object of another type falls through to super.equals. For the three sub-messages presence
   * is compared first, so an absent field and a present all-default one are unequal; strings are
   * compared through their getters, so String and ByteString storage compare by content.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof TailFrameMaterialInfo)) {
      return super.equals(obj);
    }
    TailFrameMaterialInfo other = (TailFrameMaterialInfo) obj;

    if (hasVerticalUrl() != other.hasVerticalUrl()) return false;
    if (hasVerticalUrl()) {
      if (!getVerticalUrl()
          .equals(other.getVerticalUrl())) return false;
    }
    if (hasHorizontalUrl() != other.hasHorizontalUrl()) return false;
    if (hasHorizontalUrl()) {
      if (!getHorizontalUrl()
          .equals(other.getHorizontalUrl())) return false;
    }
    if (hasMateurl() != other.hasMateurl()) return false;
    if (hasMateurl()) {
      if (!getMateurl()
          .equals(other.getMateurl())) return false;
    }
    if (!getMaterialId()
        .equals(other.getMaterialId())) return false;
    if (!getContent()
        .equals(other.getContent())) return false;
    if (!getIcon()
        .equals(other.getIcon())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * memoizedHashCode of 0 means not yet computed. Sub-messages contribute only when present and
   * strings always, which keeps equal messages (as defined by equals) at equal hashes.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor's hash separates this type from other message types with identical
    // field values.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasVerticalUrl()) {
      hash = (37 * hash) + VERTICAL_URL_FIELD_NUMBER;
      hash = (53 * hash) + getVerticalUrl().hashCode();
    }
    if (hasHorizontalUrl()) {
      hash = (37 * hash) + HORIZONTAL_URL_FIELD_NUMBER;
      hash = (53 * hash) + getHorizontalUrl().hashCode();
    }
    if (hasMateurl()) {
      hash = (37 * hash) + MATEURL_FIELD_NUMBER;
      hash = (53 * hash) + getMateurl().hashCode();
    }
    hash = (37 * hash) + MATERIAL_ID_FIELD_NUMBER;
    hash = (53 * hash) + getMaterialId().hashCode();
    hash = (37 * hash) + CONTENT_FIELD_NUMBER;
    hash = (53 * hash) + getContent().hashCode();
    hash = (37 * hash) + ICON_FIELD_NUMBER;
    hash = (53 * hash) + getIcon().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All byte-array, ByteString and ByteBuffer overloads delegate to PARSER and report malformed
   * data as InvalidProtocolBufferException.
   */
  public static TailFrameMaterialInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TailFrameMaterialInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TailFrameMaterialInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TailFrameMaterialInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TailFrameMaterialInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TailFrameMaterialInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads use parseWithIOException, which lets a real read failure surface as
   * IOException instead of a wrapped protocol error.
   */
  public static TailFrameMaterialInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static TailFrameMaterialInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * each other in one stream; at a clean end of stream it returns null.
   */
  public static TailFrameMaterialInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static TailFrameMaterialInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TailFrameMaterialInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static TailFrameMaterialInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, so toBuilder takes its shortcut and returns an empty
   * Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Set fields of the prototype are copied in through the typed mergeFrom; its empty strings and
   * absent sub-messages leave the builder at defaults.
   */
  public static Builder newBuilder(TailFrameMaterialInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The identity check skips a pointless merge when starting from the default instance.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * The parent passed here is notified when this nested builder changes.
   */
  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable side of the message. Each sub-message is held either in its plain field or, once a
   * nested builder is requested, in its SingleFieldBuilderV3, and the getXFieldBuilder methods
   * null the plain field when switching, so only one of the pair holds the value. Setters call
   * onChanged so a parent builder learns of edits.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      TailFrameMaterialInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return a.c;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return a.d
          .ensureFieldAccessorsInitialized(
              TailFrameMaterialInfo.class, Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.shoot.bubble.bubble.TailFrameMaterialInfo.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * The if body is empty, so field builders are only ever created on demand by the
     * getXFieldBuilder methods.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Both representations of each sub-message are dropped so the has methods report false, and
     * the strings go back to "".
     */
    @Override
    public Builder clear() {
      super.clear();
      if (verticalUrlBuilder_ == null) {
        verticalUrl_ = null;
      } else {
        verticalUrl_ = null;
        verticalUrlBuilder_ = null;
      }
      if (horizontalUrlBuilder_ == null) {
        horizontalUrl_ = null;
      } else {
        horizontalUrl_ = null;
        horizontalUrlBuilder_ = null;
      }
      if (mateurlBuilder_ == null) {
        mateurl_ = null;
      } else {
        mateurl_ = null;
        mateurlBuilder_ = null;
      }
      materialId_ = "";

      content_ = "";

      icon_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return a.c;
    }

    @Override
    public TailFrameMaterialInfo getDefaultInstanceForType() {
      return TailFrameMaterialInfo.getDefaultInstance();
    }

    /**
     * The message's isInitialized always ends up true, so this never throws and behaves like
     * buildPartial.
     */
    @Override
    public TailFrameMaterialInfo build() {
      TailFrameMaterialInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Each sub-message comes from whichever representation is active, and strings are passed on in
     * their current String or ByteString form. The builder stays usable afterwards.
     */
    @Override
    public TailFrameMaterialInfo buildPartial() {
      TailFrameMaterialInfo result = new TailFrameMaterialInfo(this);
      if (verticalUrlBuilder_ == null) {
        result.verticalUrl_ = verticalUrl_;
      } else {
        result.verticalUrl_ = verticalUrlBuilder_.build();
      }
      if (horizontalUrlBuilder_ == null) {
        result.horizontalUrl_ = horizontalUrl_;
      } else {
        result.horizontalUrl_ = horizontalUrlBuilder_.build();
      }
      if (mateurlBuilder_ == null) {
        result.mateurl_ = mateurl_;
      } else {
        result.mateurl_ = mateurlBuilder_.build();
      }
      result.materialId_ = materialId_;
      result.content_ = content_;
      result.icon_ = icon_;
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
     * A TailFrameMaterialInfo takes the typed field-by-field path below; other Message types fall
     * back to the reflective merge in the superclass.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof TailFrameMaterialInfo) {
        return mergeFrom((TailFrameMaterialInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Sub-messages present in other are merged into existing ones recursively, and strings
     * overwrite only when other's is non-empty. So merging cannot clear a string: with content "a"
     * here and "" in other, content stays "a".
     */
    public Builder mergeFrom(TailFrameMaterialInfo other) {
      if (other == TailFrameMaterialInfo.getDefaultInstance()) return this;
      if (other.hasVerticalUrl()) {
        mergeVerticalUrl(other.getVerticalUrl());
      }
      if (other.hasHorizontalUrl()) {
        mergeHorizontalUrl(other.getHorizontalUrl());
      }
      if (other.hasMateurl()) {
        mergeMateurl(other.getMateurl());
      }
      if (!other.getMaterialId().isEmpty()) {
        materialId_ = other.materialId_;
        onChanged();
      }
      if (!other.getContent().isEmpty()) {
        content_ = other.content_;
        onChanged();
      }
      if (!other.getIcon().isEmpty()) {
        icon_ = other.icon_;
        onChanged();
      }
      // Unknown fields are combined with this builder's rather than replacing them.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * On a parse error the finally block still merges the partial message before the exception
     * leaves, so the builder keeps every field read before the bad byte. unwrapIOException
     * rethrows an underlying IOException when one caused the failure.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      TailFrameMaterialInfo parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (TailFrameMaterialInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * verticalUrl_ is used until getVerticalUrlFieldBuilder creates verticalUrlBuilder_, after
     * which verticalUrl_ stays null and the field builder owns the value.
     */
    public MaterialURL verticalUrl_;
    public SingleFieldBuilderV3<
        MaterialURL, MaterialURL.Builder, MaterialURLOrBuilder> verticalUrlBuilder_;
    /**
     * <pre>
     *垂直的尾帧URL
     * </pre>
     */
    public boolean hasVerticalUrl() {
      // True in builder mode even if nothing was set through the nested builder, because handing
      // one out counts as presence.
      return verticalUrlBuilder_ != null || verticalUrl_ != null;
    }
    /**
     * <pre>
     *垂直的尾帧URL
     * </pre>
     */
    public MaterialURL getVerticalUrl() {
      // In builder mode getMessage returns a message reflecting the nested builder's current
      // edits.
      if (verticalUrlBuilder_ == null) {
        return verticalUrl_ == null ? MaterialURL.getDefaultInstance() : verticalUrl_;
      } else {
        return verticalUrlBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     *垂直的尾帧URL
     * </pre>
     */
    public Builder setVerticalUrl(MaterialURL value) {
      // In plain mode a null value is rejected here before anything is stored.
      if (verticalUrlBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        verticalUrl_ = value;
        onChanged();
      } else {
        verticalUrlBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     *垂直的尾帧URL
     * </pre>
     */
    public Builder setVerticalUrl(
        MaterialURL.Builder builderForValue) {
      // The given builder is built immediately, so later edits to builderForValue do not reach
      // this field.
      if (verticalUrlBuilder_ == null) {
        verticalUrl_ = builderForValue.build();
        onChanged();
      } else {
        verticalUrlBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     *垂直的尾帧URL
     * </pre>
     */
    public Builder mergeVerticalUrl(MaterialURL value) {
      // With an existing value, fields from value are merged into a copy of it; with none, value
      // is adopted as it is.
      if (verticalUrlBuilder_ == null) {
        if (verticalUrl_ != null) {
          verticalUrl_ =
            MaterialURL.newBuilder(verticalUrl_).mergeFrom(value).buildPartial();
        } else {
          verticalUrl_ = value;
        }
        onChanged();
      } else {
        verticalUrlBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     *垂直的尾帧URL
     * </pre>
     */
    public Builder clearVerticalUrl() {
      // Dropping verticalUrlBuilder_ also detaches any MaterialURL.Builder handed out earlier, so
      // edits made through it afterwards no longer reach this builder.
      if (verticalUrlBuilder_ == null) {
        verticalUrl_ = null;
        onChanged();
      } else {
        verticalUrl_ = null;
        verticalUrlBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     *垂直的尾帧URL
     * </pre>
     */
    public MaterialURL.Builder getVerticalUrlBuilder() {

      // Switches field 1 to builder mode and marks it present; edits through the returned builder
      // show up in this builder's next build.
      onChanged();
      return getVerticalUrlFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *垂直的尾帧URL
     * </pre>
     */
    public MaterialURLOrBuilder getVerticalUrlOrBuilder() {
      if (verticalUrlBuilder_ != null) {
        return verticalUrlBuilder_.getMessageOrBuilder();
      } else {
        return verticalUrl_ == null ?
            MaterialURL.getDefaultInstance() : verticalUrl_;
      }
    }
    /**
     * <pre>
     *垂直的尾帧URL
     * </pre>
     */
    private SingleFieldBuilderV3<
        MaterialURL, MaterialURL.Builder, MaterialURLOrBuilder>
        getVerticalUrlFieldBuilder() {
      // The field builder is seeded with the current value, or the default instance when absent,
      // and the plain field is then nulled so the field builder becomes the single owner.
      if (verticalUrlBuilder_ == null) {
        verticalUrlBuilder_ = new SingleFieldBuilderV3<
            MaterialURL, MaterialURL.Builder, MaterialURLOrBuilder>(
            getVerticalUrl(),
            getParentForChildren(),
            isClean());
        verticalUrl_ = null;
      }
      return verticalUrlBuilder_;
    }

    /**
     * horizontalUrl_ and horizontalUrlBuilder_ follow the same two-representation rule as
     * verticalUrl_: at most one of them is non-null.
     */
    public MaterialURL horizontalUrl_;
    public SingleFieldBuilderV3<
        MaterialURL, MaterialURL.Builder, MaterialURLOrBuilder> horizontalUrlBuilder_;
    /**
     * <pre>
     *水平的底帧URL
     * </pre>
     */
    public boolean hasHorizontalUrl() {
      return horizontalUrlBuilder_ != null || horizontalUrl_ != null;
    }
    /**
     * <pre>
     *水平的底帧URL
     * </pre>
     */
    public MaterialURL getHorizontalUrl() {
      if (horizontalUrlBuilder_ == null) {
        return horizontalUrl_ == null ? MaterialURL.getDefaultInstance() : horizontalUrl_;
      } else {
        return horizontalUrlBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     *水平的底帧URL
     * </pre>
     */
    public Builder setHorizontalUrl(MaterialURL value) {
      if (horizontalUrlBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        horizontalUrl_ = value;
        onChanged();
      } else {
        horizontalUrlBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     *水平的底帧URL
     * </pre>
     */
    public Builder setHorizontalUrl(
        MaterialURL.Builder builderForValue) {
      if (horizontalUrlBuilder_ == null) {
        horizontalUrl_ = builderForValue.build();
        onChanged();
      } else {
        horizontalUrlBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     *水平的底帧URL
     * </pre>
     */
    public Builder mergeHorizontalUrl(MaterialURL value) {
      // Merges into a copy of an existing value, or adopts value when none was set.
      if (horizontalUrlBuilder_ == null) {
        if (horizontalUrl_ != null) {
          horizontalUrl_ =
            MaterialURL.newBuilder(horizontalUrl_).mergeFrom(value).buildPartial();
        } else {
          horizontalUrl_ = value;
        }
        onChanged();
      } else {
        horizontalUrlBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     *水平的底帧URL
     * </pre>
     */
    public Builder clearHorizontalUrl() {
      // Clears both representations, so hasHorizontalUrl becomes false.
      if (horizontalUrlBuilder_ == null) {
        horizontalUrl_ = null;
        onChanged();
      } else {
        horizontalUrl_ = null;
        horizontalUrlBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     *水平的底帧URL
     * </pre>
     */
    public MaterialURL.Builder getHorizontalUrlBuilder() {

      onChanged();
      return getHorizontalUrlFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *水平的底帧URL
     * </pre>
     */
    public MaterialURLOrBuilder getHorizontalUrlOrBuilder() {
      if (horizontalUrlBuilder_ != null) {
        return horizontalUrlBuilder_.getMessageOrBuilder();
      } else {
        return horizontalUrl_ == null ?
            MaterialURL.getDefaultInstance() : horizontalUrl_;
      }
    }
    /**
     * <pre>
     *水平的底帧URL
     * </pre>
     */
    private SingleFieldBuilderV3<
        MaterialURL, MaterialURL.Builder, MaterialURLOrBuilder>
        getHorizontalUrlFieldBuilder() {
      // Seeds the field builder from the current value and then nulls horizontalUrl_.
      if (horizontalUrlBuilder_ == null) {
        horizontalUrlBuilder_ = new SingleFieldBuilderV3<
            MaterialURL, MaterialURL.Builder, MaterialURLOrBuilder>(
            getHorizontalUrl(),
            getParentForChildren(),
            isClean());
        horizontalUrl_ = null;
      }
      return horizontalUrlBuilder_;
    }

    /**
     * mateurl_ and mateurlBuilder_ follow the same two-representation rule as verticalUrl_.
     */
    public MaterialURL mateurl_;
    public SingleFieldBuilderV3<
        MaterialURL, MaterialURL.Builder, MaterialURLOrBuilder> mateurlBuilder_;
    /**
     * <pre>
     *私有物料URL
     * </pre>
     */
    public boolean hasMateurl() {
      return mateurlBuilder_ != null || mateurl_ != null;
    }
    /**
     * <pre>
     *私有物料URL
     * </pre>
     */
    public MaterialURL getMateurl() {
      if (mateurlBuilder_ == null) {
        return mateurl_ == null ? MaterialURL.getDefaultInstance() : mateurl_;
      } else {
        return mateurlBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     *私有物料URL
     * </pre>
     */
    public Builder setMateurl(MaterialURL value) {
      if (mateurlBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        mateurl_ = value;
        onChanged();
      } else {
        mateurlBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     *私有物料URL
     * </pre>
     */
    public Builder setMateurl(
        MaterialURL.Builder builderForValue) {
      if (mateurlBuilder_ == null) {
        mateurl_ = builderForValue.build();
        onChanged();
      } else {
        mateurlBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     *私有物料URL
     * </pre>
     */
    public Builder mergeMateurl(MaterialURL value) {
      // Merges into a copy of an existing value, or adopts value when none was set.
      if (mateurlBuilder_ == null) {
        if (mateurl_ != null) {
          mateurl_ =
            MaterialURL.newBuilder(mateurl_).mergeFrom(value).buildPartial();
        } else {
          mateurl_ = value;
        }
        onChanged();
      } else {
        mateurlBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     *私有物料URL
     * </pre>
     */
    public Builder clearMateurl() {
      // Clears both representations, so hasMateurl becomes false.
      if (mateurlBuilder_ == null) {
        mateurl_ = null;
        onChanged();
      } else {
        mateurl_ = null;
        mateurlBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     *私有物料URL
     * </pre>
     */
    public MaterialURL.Builder getMateurlBuilder() {

      onChanged();
      return getMateurlFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *私有物料URL
     * </pre>
     */
    public MaterialURLOrBuilder getMateurlOrBuilder() {
      if (mateurlBuilder_ != null) {
        return mateurlBuilder_.getMessageOrBuilder();
      } else {
        return mateurl_ == null ?
            MaterialURL.getDefaultInstance() : mateurl_;
      }
    }
    /**
     * <pre>
     *私有物料URL
     * </pre>
     */
    private SingleFieldBuilderV3<
        MaterialURL, MaterialURL.Builder, MaterialURLOrBuilder>
        getMateurlFieldBuilder() {
      // Seeds the field builder from the current value and then nulls mateurl_.
      if (mateurlBuilder_ == null) {
        mateurlBuilder_ = new SingleFieldBuilderV3<
            MaterialURL, MaterialURL.Builder, MaterialURLOrBuilder>(
            getMateurl(),
            getParentForChildren(),
            isClean());
        mateurl_ = null;
      }
      return mateurlBuilder_;
    }

    /**
     * Like the message's field it holds a String or a ByteString and switches form depending on
     * which getter ran last.
     */
    public Object materialId_ = "";
    /**
     * <pre>
     *material
     * </pre>
     *
     * <code>string material_id = 4;</code>
     */
    public String getMaterialId() {
      Object ref = materialId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        materialId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *material
     * </pre>
     *
     * <code>string material_id = 4;</code>
     */
    public ByteString
        getMaterialIdBytes() {
      Object ref = materialId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        materialId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *material
     * </pre>
     *
     * <code>string material_id = 4;</code>
     */
    public Builder setMaterialId(
        String value) {
      // Null is rejected; "" is accepted and serializes the same as a cleared field.
      if (value == null) {
    throw new NullPointerException();
  }

      materialId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *material
     * </pre>
     *
     * <code>string material_id = 4;</code>
     */
    public Builder clearMaterialId() {

      // The default instance's value is "", so this is equivalent to setting the empty string.
      materialId_ = getDefaultInstance().getMaterialId();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *material
     * </pre>
     *
     * <code>string material_id = 4;</code>
     */
    public Builder setMaterialIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
      // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8,
      // so getMaterialId's later decode never meets invalid input.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      materialId_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String/ByteString storage and accessor pattern as materialId_.
     */
    public Object content_ = "";
    /**
     * <pre>
     *文字内容
     * </pre>
     *
     * <code>string content = 5;</code>
     */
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
    /**
     * <pre>
     *文字内容
     * </pre>
     *
     * <code>string content = 5;</code>
     */
    public ByteString
        getContentBytes() {
      Object ref = content_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        content_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *文字内容
     * </pre>
     *
     * <code>string content = 5;</code>
     */
    public Builder setContent(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Null is rejected; "" serializes the same as a cleared field.
      content_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *文字内容
     * </pre>
     *
     * <code>string content = 5;</code>
     */
    public Builder clearContent() {

      content_ = getDefaultInstance().getContent();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *文字内容
     * </pre>
     *
     * <code>string content = 5;</code>
     */
    public Builder setContentBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
      // Invalid UTF-8 is rejected before the bytes are stored.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      content_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String/ByteString storage and accessor pattern as materialId_.
     */
    public Object icon_ = "";
    /**
     * <pre>
     *图标
     * </pre>
     *
     * <code>string icon = 6;</code>
     */
    public String getIcon() {
      Object ref = icon_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        icon_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *图标
     * </pre>
     *
     * <code>string icon = 6;</code>
     */
    public ByteString
        getIconBytes() {
      Object ref = icon_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        icon_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *图标
     * </pre>
     *
     * <code>string icon = 6;</code>
     */
    public Builder setIcon(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Null is rejected above; "" serializes the same as a cleared field.
      icon_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *图标
     * </pre>
     *
     * <code>string icon = 6;</code>
     */
    public Builder clearIcon() {

      icon_ = getDefaultInstance().getIcon();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *图标
     * </pre>
     *
     * <code>string icon = 6;</code>
     */
    public Builder setIconBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
      // Invalid UTF-8 is rejected before the bytes are stored.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      icon_ = value;
      onChanged();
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
   * All fields unset; getters hand it out for absent values, and toBuilder and the typed mergeFrom
   * compare against it by identity to skip work.
   */
  public static final TailFrameMaterialInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TailFrameMaterialInfo();
  }

  public static TailFrameMaterialInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parseFrom overload ends here. parsePartialFrom returns the message without an
   * isInitialized check; AbstractParser's parseFrom adds that check, which always passes for this
   * type.
   */
  public static final Parser<TailFrameMaterialInfo>
      PARSER = new AbstractParser<TailFrameMaterialInfo>() {
    @Override
    public TailFrameMaterialInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new TailFrameMaterialInfo(input, extensionRegistry);
    }
  };

  public static Parser<TailFrameMaterialInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<TailFrameMaterialInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public TailFrameMaterialInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
