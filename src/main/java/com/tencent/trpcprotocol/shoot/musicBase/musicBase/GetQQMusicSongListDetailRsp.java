/*
 * Holds an immutable protobuf message with three fields: a repeated list of stMusicFullInfo
 * entries (field 1), a UTF-8 string attach_info (field 2) and an int32 is_finished (field 3),
 * together with the mutable Builder that makes it. Parsing runs from PARSER into the private
 * stream constructor, which reads tag after tag and then freezes the list and the unknown fields.
 * Serialization goes through writeTo and getSerializedSize, which apply the same rules to skip
 * default values. The Builder keeps the list either as a plain list or, once a nested builder is
 * asked for, inside a RepeatedFieldBuilderV3, and buildPartial copies its state into a new
 * message. The string field is stored as either a String or a ByteString and is converted on
 * demand, and the converted form is cached.
 */
package com.tencent.trpcprotocol.shoot.musicBase.musicBase;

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
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfoOrBuilder;

import g.j.x.a.b.a.MusicBaseProto;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GetQQMusicSongListDetailRsp extends GeneratedMessageV3 implements GetQQMusicSongListDetailRspOrBuilder {
  public static final long serialVersionUID = 0L;
  private GetQQMusicSongListDetailRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets the defaults: the shared empty list and an empty string, while isFinished_ keeps its
   * implicit 0. DEFAULT_INSTANCE, newInstance and the start of the stream constructor all rely on
   * this.
   */
  public GetQQMusicSongListDetailRsp() {
    musicInfo_ = Collections.emptyList();
    attachInfo_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(UnusedPrivateParameter unused) {
    return new GetQQMusicSongListDetailRsp();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Called only through PARSER. It loops until it reads tag 0 or until parseUnknownField asks it
   * to stop, so the fields may arrive in any order on the wire.
   */
  private GetQQMusicSongListDetailRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records whether musicInfo_ has been replaced by a private ArrayList. Until that
    // happens it still points at the shared empty list set by this().
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // Wire tags: 10 = musicInfo, 18 = attach_info, 24 = is_finished
      while (!done) {
        // A tag packs the field number and the wire type as (number << 3) | type. For example,
        // field 1 with length-delimited type 2 gives 8 + 2 = 10, and field 3 with varint type 0
        // gives 24.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the message normally.
          case 0:
            done = true;
            break;
          case 10: {
            // The first tag-10 record swaps the immutable empty list for a mutable ArrayList.
            // Later records append to it, so entries keep their wire order and duplicates are
            // kept.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              musicInfo_ = new ArrayList<com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo>();
              mutable_bitField0_ |= 0x00000001;
            }
            musicInfo_.add(
                input.readMessage(com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo.parser(), extensionRegistry));
            break;
          }
          case 18: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8. If
            // the field appears twice, the last value wins.
            String s = input.readStringRequireUtf8();

            attachInfo_ = s;
            break;
          }
          case 24: {

            // A repeated is_finished record overwrites the earlier one, so the last value wins.
            isFinished_ = input.readInt32();
            break;
          }
          default: {
            // Unrecognized tags are kept in unknownFields, so writeTo emits them again. A false
            // return stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly built message is attached to the exception so that Builder.mergeFrom can still
      // merge what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on both success and failure, so even a partial message holds an unmodifiable
      // list and a built unknown-field set.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        musicInfo_ = Collections.unmodifiableList(musicInfo_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return MusicBaseProto.descriptor;
  }

  @Override
  public FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflection accessors to this class and its Builder on first use. The generic
    // setField and getField paths depend on this.
    return MusicBaseProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GetQQMusicSongListDetailRsp.class, GetQQMusicSongListDetailRsp.Builder.class);
  }

  public static final int MUSICINFO_FIELD_NUMBER = 1;
  /**
   * This is either the shared empty list or an unmodifiable list. Getters hand it out directly
   * without copying.
   */
  public List<com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo> musicInfo_;

  @Override
  public List<stMusicFullInfo> getMusicInfoList() {
    return musicInfo_;
  }

  @Override
  public List<? extends stMusicFullInfoOrBuilder>
      getMusicInfoOrBuilderList() {
    // Each element is a message, and a message is its own OrBuilder, so the same list serves both
    // getters.
    return musicInfo_;
  }

  @Override
  public int getMusicInfoCount() {
    return musicInfo_.size();
  }

  @Override
  public stMusicFullInfo getMusicInfo(int index) {
    // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
    return musicInfo_.get(index);
  }

  @Override
  public stMusicFullInfoOrBuilder getMusicInfoOrBuilder(
      int index) {
    return musicInfo_.get(index);
  }

  public static final int ATTACH_INFO_FIELD_NUMBER = 2;
  /**
   * Holds a String or a ByteString. The field is volatile so that a form cached by one thread is
   * seen whole by other threads.
   */
  public volatile Object attachInfo_;

  @Override
  public String getAttachInfo() {
    // A ByteString left by parsing or by a Builder is decoded once as UTF-8, and the String
    // replaces it so later calls skip the decoding.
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
  public ByteString getAttachInfoBytes() {
    // This is the reverse conversion: the String is encoded to UTF-8 bytes and cached. Calls that
    // alternate between the two getters switch the cached form back and forth.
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

  public static final int IS_FINISHED_FIELD_NUMBER = 3;
  public int isFinished_;

  @Override
  public int getIsFinished() {
    return isFinished_;
  }

  /**
   * The value is -1 until first computed, then 1 for true or 0 for false. No branch here ever
   * stores 0, so the check always settles on true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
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

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order. Each list entry becomes its own field-1 record,
    // and an empty list writes nothing.
    for (int i = 0; i < musicInfo_.size(); i++) {
      output.writeMessage(1, musicInfo_.get(i));
    }
    // Default values are skipped: an empty attach_info and an is_finished of 0 are not written, so
    // the default instance writes only its unknown fields. Calling getAttachInfoBytes here may
    // switch the cached form to bytes.
    if (!getAttachInfoBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, attachInfo_);
    }
    if (isFinished_ != 0) {
      output.writeInt32(3, isFinished_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. Caching it is correct because the
    // fields of a built message do not change.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    // Each condition matches writeTo, so the size reported equals the number of bytes written.
    size = 0;
    for (int i = 0; i < musicInfo_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(1, musicInfo_.get(i));
    }
    if (!getAttachInfoBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, attachInfo_);
    }
    if (isFinished_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, isFinished_);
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
    // Objects of any other type are handed to the superclass comparison.
    if (!(obj instanceof GetQQMusicSongListDetailRsp)) {
      return super.equals(obj);
    }
    GetQQMusicSongListDetailRsp other = (GetQQMusicSongListDetailRsp) obj;

    // The comparison goes through getAttachInfo, so a message caching a String and one caching a
    // ByteString with the same text still compare equal.
    if (!getMusicInfoList()
        .equals(other.getMusicInfoList())) {
      return false;
    }
    if (!getAttachInfo()
        .equals(other.getAttachInfo())) {
      return false;
    }
    if (getIsFinished()
        != other.getIsFinished()) {
      return false;
    }
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 means not yet computed. A hash that really works out to 0 is therefore
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The list is added to the hash only when it is not empty, while the string and the int are
    // always added. Mixing in each field number keeps equal values in different fields from
    // hashing alike.
    if (getMusicInfoCount() > 0) {
      hash = (37 * hash) + MUSICINFO_FIELD_NUMBER;
      hash = (53 * hash) + getMusicInfoList().hashCode();
    }
    hash = (37 * hash) + ATTACH_INFO_FIELD_NUMBER;
    hash = (53 * hash) + getAttachInfo().hashCode();
    hash = (37 * hash) + IS_FINISHED_FIELD_NUMBER;
    hash = (53 * hash) + getIsFinished();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static GetQQMusicSongListDetailRsp parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every byte-based overload delegates to PARSER, and so to the stream constructor. Malformed
    // input throws InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static GetQQMusicSongListDetailRsp parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetQQMusicSongListDetailRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetQQMusicSongListDetailRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetQQMusicSongListDetailRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetQQMusicSongListDetailRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetQQMusicSongListDetailRsp parseFrom(InputStream input)
      throws IOException {
    // The stream overloads go through parseWithIOException, so read errors from the stream reach
    // the caller as IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GetQQMusicSongListDetailRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix followed by exactly that many message bytes, so several
   * messages can share one stream.
   */
  public static GetQQMusicSongListDetailRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static GetQQMusicSongListDetailRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static GetQQMusicSongListDetailRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GetQQMusicSongListDetailRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, so every field begins at its default.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetQQMusicSongListDetailRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is passed on so that edits made in this builder are reported to the enclosing
    // builder.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Keeps the list in one of two modes. In list mode the values sit in musicInfo_, and bit 0x1
   * marks that this builder owns the list and may change it. Once getMusicInfoFieldBuilder has
   * run, musicInfoBuilder_ holds the entries and musicInfo_ is null. Every list method checks the
   * mode first.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
     
      GetQQMusicSongListDetailRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return MusicBaseProto.descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MusicBaseProto.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GetQQMusicSongListDetailRsp.class, GetQQMusicSongListDetailRsp.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When alwaysUseFieldBuilders is set, the builder starts in field-builder mode straight away.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getMusicInfoFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // In list mode this goes back to the shared empty list and clears the ownership bit. In
      // builder mode it empties the field builder, which stays in place.
      if (musicInfoBuilder_ == null) {
        musicInfo_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        musicInfoBuilder_.clear();
      }
      attachInfo_ = "";

      isFinished_ = 0;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return MusicBaseProto.descriptor;
    }

    @Override
    public GetQQMusicSongListDetailRsp getDefaultInstanceForType() {
      return GetQQMusicSongListDetailRsp.getDefaultInstance();
    }

    @Override
    public GetQQMusicSongListDetailRsp build() {
      GetQQMusicSongListDetailRsp result = buildPartial();
      // isInitialized always returns true here, so this check never throws.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GetQQMusicSongListDetailRsp buildPartial() {
      GetQQMusicSongListDetailRsp result = new GetQQMusicSongListDetailRsp(this);
      int from_bitField0_ = bitField0_;
      // In list mode the list is wrapped as unmodifiable and handed to the result, and the
      // ownership bit is cleared. The next edit then copies the list through
      // ensureMusicInfoIsMutable instead of changing the result's list.
      if (musicInfoBuilder_ == null) {
        if (((from_bitField0_ & 0x00000001) != 0)) {
          musicInfo_ = Collections.unmodifiableList(musicInfo_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.musicInfo_ = musicInfo_;
      } else {
        result.musicInfo_ = musicInfoBuilder_.build();
      }
      // The string is copied in whatever form is cached, String or ByteString, and the result
      // converts it later if needed.
      result.attachInfo_ = attachInfo_;
      result.isFinished_ = isFinished_;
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
      // Messages of other types go through the reflection-based merge in the superclass.
      if (other instanceof GetQQMusicSongListDetailRsp) {
        return mergeFrom((GetQQMusicSongListDetailRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(GetQQMusicSongListDetailRsp other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == GetQQMusicSongListDetailRsp.getDefaultInstance()) return this;
      if (musicInfoBuilder_ == null) {
        // If this list is empty, the other message's immutable list is shared without copying, and
        // the bit is cleared so a later edit copies it first. Otherwise the entries are appended.
        // For example, 2 entries here merged with 3 from the other message give 5, with this
        // builder's entries first.
        if (!other.musicInfo_.isEmpty()) {
          if (musicInfo_.isEmpty()) {
            musicInfo_ = other.musicInfo_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureMusicInfoIsMutable();
            musicInfo_.addAll(other.musicInfo_);
          }
          onChanged();
        }
      } else {
        if (!other.musicInfo_.isEmpty()) {
          // An empty field builder is thrown away and the other message's list is used directly.
          // The field builder is recreated only when alwaysUseFieldBuilders is set.
          if (musicInfoBuilder_.isEmpty()) {
            musicInfoBuilder_.dispose();
            musicInfoBuilder_ = null;
            musicInfo_ = other.musicInfo_;
            bitField0_ = (bitField0_ & ~0x00000001);
            musicInfoBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getMusicInfoFieldBuilder() : null;
          } else {
            musicInfoBuilder_.addAllMessages(other.musicInfo_);
          }
        }
      }
      // Only a non-empty string or a non-zero int overwrites a value, so a merge can never reset a
      // field to its default. For example, isFinished 5 merged with 0 stays 5.
      if (!other.getAttachInfo().isEmpty()) {
        attachInfo_ = other.attachInfo_;
        onChanged();
      }
      if (other.getIsFinished() != 0) {
        setIsFinished(other.getIsFinished());
      }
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
      GetQQMusicSongListDetailRsp parsedMessage = null;
      try {
        // If parsing fails, the finally block still merges whatever was read before the error, and
        // then the IOException is rethrown. The builder can therefore be left partly updated.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (GetQQMusicSongListDetailRsp) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 is set while musicInfo_ is a private ArrayList that this builder may change. It is
     * cleared whenever the list is shared or frozen.
     */
    public int bitField0_;

    public List<com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo> musicInfo_ =
      Collections.emptyList();
    private void ensureMusicInfoIsMutable() {
      // Copies on write: a shared or immutable list is copied into a new ArrayList once, before
      // the first change, and later changes use that copy.
      if (!((bitField0_ & 0x00000001) != 0)) {
        musicInfo_ = new ArrayList<stMusicFullInfo>(musicInfo_);
        bitField0_ |= 0x00000001;
       }
    }

    public RepeatedFieldBuilderV3<
        com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder> musicInfoBuilder_;

    @Override
    public List<stMusicFullInfo> getMusicInfoList() {
      if (musicInfoBuilder_ == null) {
        // Returns a read-only view, so the list can only be changed through the builder methods.
        return Collections.unmodifiableList(musicInfo_);
      } else {
        return musicInfoBuilder_.getMessageList();
      }
    }

    @Override
    public int getMusicInfoCount() {
      if (musicInfoBuilder_ == null) {
        return musicInfo_.size();
      } else {
        return musicInfoBuilder_.getCount();
      }
    }

    @Override
    public stMusicFullInfo getMusicInfo(int index) {
      if (musicInfoBuilder_ == null) {
        return musicInfo_.get(index);
      } else {
        return musicInfoBuilder_.getMessage(index);
      }
    }

    public Builder setMusicInfo(
        int index, stMusicFullInfo value) {
      if (musicInfoBuilder_ == null) {
        // A null value is rejected before the list is copied or changed.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMusicInfoIsMutable();
        musicInfo_.set(index, value);
        onChanged();
      } else {
        musicInfoBuilder_.setMessage(index, value);
      }
      return this;
    }

    public Builder setMusicInfo(
        int index, stMusicFullInfo.Builder builderForValue) {
      if (musicInfoBuilder_ == null) {
        ensureMusicInfoIsMutable();
        // build() takes a snapshot of builderForValue, so later changes to that builder are not
        // seen in this list.
        musicInfo_.set(index, builderForValue.build());
        onChanged();
      } else {
        musicInfoBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addMusicInfo(stMusicFullInfo value) {
      if (musicInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMusicInfoIsMutable();
        musicInfo_.add(value);
        onChanged();
      } else {
        musicInfoBuilder_.addMessage(value);
      }
      return this;
    }

    public Builder addMusicInfo(
        int index, stMusicFullInfo value) {
      if (musicInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMusicInfoIsMutable();
        musicInfo_.add(index, value);
        onChanged();
      } else {
        musicInfoBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addMusicInfo(
        stMusicFullInfo.Builder builderForValue) {
      if (musicInfoBuilder_ == null) {
        ensureMusicInfoIsMutable();
        musicInfo_.add(builderForValue.build());
        onChanged();
      } else {
        musicInfoBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addMusicInfo(
        int index, stMusicFullInfo.Builder builderForValue) {
      if (musicInfoBuilder_ == null) {
        ensureMusicInfoIsMutable();
        musicInfo_.add(index, builderForValue.build());
        onChanged();
      } else {
        musicInfoBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addAllMusicInfo(
        Iterable<? extends stMusicFullInfo> values) {
      if (musicInfoBuilder_ == null) {
        ensureMusicInfoIsMutable();
        // The values are copied into this builder's own list, so later changes to the passed
        // Iterable do not reach it.
        AbstractMessageLite.Builder.addAll(
            values, musicInfo_);
        onChanged();
      } else {
        musicInfoBuilder_.addAllMessages(values);
      }
      return this;
    }

    public Builder clearMusicInfo() {
      if (musicInfoBuilder_ == null) {
        // Goes back to the shared empty list rather than emptying the current one, because that
        // list may be shared with a built message.
        musicInfo_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        musicInfoBuilder_.clear();
      }
      return this;
    }

    public Builder removeMusicInfo(int index) {
      if (musicInfoBuilder_ == null) {
        ensureMusicInfoIsMutable();
        musicInfo_.remove(index);
        onChanged();
      } else {
        musicInfoBuilder_.remove(index);
      }
      return this;
    }

    public stMusicFullInfo.Builder getMusicInfoBuilder(
        int index) {
      // Switches this Builder to field-builder mode for good. The returned nested builder stays
      // connected, so changes made through it appear in the next build.
      return getMusicInfoFieldBuilder().getBuilder(index);
    }

    @Override
    public stMusicFullInfoOrBuilder getMusicInfoOrBuilder(
        int index) {
      if (musicInfoBuilder_ == null) {
        return musicInfo_.get(index);  } else {
        return musicInfoBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public List<? extends stMusicFullInfoOrBuilder>
         getMusicInfoOrBuilderList() {
      if (musicInfoBuilder_ != null) {
        return musicInfoBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(musicInfo_);
      }
    }

    public stMusicFullInfo.Builder addMusicInfoBuilder() {
      return getMusicInfoFieldBuilder().addBuilder(
          stMusicFullInfo.getDefaultInstance());
    }

    public stMusicFullInfo.Builder addMusicInfoBuilder(
        int index) {
      return getMusicInfoFieldBuilder().addBuilder(
          index, stMusicFullInfo.getDefaultInstance());
    }

    public List<stMusicFullInfo.Builder>
         getMusicInfoBuilderList() {
      return getMusicInfoFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder>
        getMusicInfoFieldBuilder() {
      if (musicInfoBuilder_ == null) {
        // The field builder takes over the current list, along with the ownership flag that says
        // whether it may change that list in place. musicInfo_ is then set to null, so every
        // method must use the builder path after this.
        musicInfoBuilder_ = new RepeatedFieldBuilderV3<
            com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder>(
                musicInfo_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        musicInfo_ = null;
      }
      return musicInfoBuilder_;
    }

    /**
     * Follows the same String or ByteString caching scheme as the message field, starting from an
     * empty string.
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

    public Builder setAttachInfo(
        String value) {
      // Null is rejected. An empty string is allowed and means the default, so it is not
      // serialized.
      if (value == null) {
    throw new NullPointerException();
  }

      attachInfo_ = value;
      onChanged();
      return this;
    }

    @Override
    public ByteString getAttachInfoBytes() {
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

    public Builder setAttachInfoBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before they are stored, so getAttachInfo can
  // always decode them.
  checkByteStringIsUtf8(value);

      attachInfo_ = value;
      onChanged();
      return this;
    }

    public Builder clearAttachInfo() {

      // Resets the field to the default instance's value, which is the empty string.
      attachInfo_ = getDefaultInstance().getAttachInfo();
      onChanged();
      return this;
    }

    public int isFinished_ ;

    @Override
    public int getIsFinished() {
      return isFinished_;
    }

    public Builder setIsFinished(int value) {

      // Any int is accepted, including negative values. Setting 0 is the same as clearing the
      // field, because 0 is never serialized.
      isFinished_ = value;
      onChanged();
      return this;
    }

    public Builder clearIsFinished() {

      isFinished_ = 0;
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

  public static final GetQQMusicSongListDetailRsp DEFAULT_INSTANCE;
  static {
    // Built once when the class loads, using the no-argument constructor's defaults. toBuilder and
    // mergeFrom compare against it by identity.
    DEFAULT_INSTANCE = new GetQQMusicSongListDetailRsp();
  }

  public static GetQQMusicSongListDetailRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom only runs the stream constructor. The parseFrom methods from AbstractParser
   * also check isInitialized, which always passes here.
   */
  public static final Parser<GetQQMusicSongListDetailRsp>
      PARSER = new AbstractParser<GetQQMusicSongListDetailRsp>() {
    @Override
    public GetQQMusicSongListDetailRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new GetQQMusicSongListDetailRsp(input, extensionRegistry);
    }
  };

  public static Parser<GetQQMusicSongListDetailRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<GetQQMusicSongListDetailRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public GetQQMusicSongListDetailRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
