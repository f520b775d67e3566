/*
 * Holds a repeated list of VideoTab messages as a protobuf message, with parsing, serialization,
 * equality and a Builder. Bytes enter through PARSER, which runs the private stream constructor:
 * it loops over tags, collects each field-1 entry into a list and freezes that list when done.
 * writeTo and getSerializedSize walk the same list, emitting each tab as field 1 and then any
 * unknown fields. The Builder keeps the tabs either in a plain list or, once a nested builder is
 * requested, in a RepeatedFieldBuilderV3, and every accessor branches on which one is active.
 * buildPartial hands that storage to a new message, and newBuilder and toBuilder start from
 * DEFAULT_INSTANCE.
 */
package com.tencent.trpcprotocol.tvc.tvcConfig.tvcConfig;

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

import g.j.x.c.b.a.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VideoTabRsp extends GeneratedMessageV3 implements VideoTabRspOrBuilder {
  public static final long serialVersionUID = 0L;

  public static final int TABS_FIELD_NUMBER = 1;
  /**
   * After construction this is either the shared empty list or an unmodifiable list, so the
   * read-only getters below return it directly without copying.
   */
  public List<VideoTab> tabs_;

  // Use VideoTabRsp.newBuilder() to construct.
  private VideoTabRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  public VideoTabRsp() {
    // Starting from the shared empty list makes an absent field read as zero tabs without
    // allocating; parsing replaces it only when a tab arrives.
    tabs_ = Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new VideoTabRsp();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private VideoTabRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A registry is required here; passing null fails before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records that tabs_ has been swapped for a private ArrayList: the first tab allocates
    // it, later tabs append to it, and the finally block wraps it read-only.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which is what ends the loop in the normal case.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Unrecognized tags are stored in unknownFields so they are written back out on
          // re-serialization; a false return from parseUnknownField also stops parsing this
          // message.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field number 1 with the length-delimited wire type, since (1 << 3) | 2 = 10.
          // Each occurrence appends one VideoTab in the order it was read.
          case 10: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              tabs_ = new ArrayList<VideoTab>();
              mutable_bitField0_ |= 0x00000001;
            }
            tabs_.add(
                input.readMessage(VideoTab.parser(), extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception so callers such as
      // Builder.mergeFrom can still merge what was read; plain IOExceptions are wrapped so only
      // InvalidProtocolBufferException escapes.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so even an unfinished message ends with a
      // read-only tab list and built unknown fields.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        tabs_ = Collections.unmodifiableList(tabs_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static Builder newBuilder(VideoTabRsp prototype) {
    // Copies the prototype's tabs and unknown fields into a fresh builder through
    // Builder.mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return a.g;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return a.h
        .ensureFieldAccessorsInitialized(
            VideoTabRsp.class, Builder.class);
  }

  /**
   * @return The tabs.
   */
  public List<VideoTab> getTabsList() {
    // Returns the internal list itself, which is read-only; getTabsOrBuilderList hands out the
    // same list typed as the read-only view.
    return tabs_;
  }

  public List<? extends VideoTabOrBuilder>
      getTabsOrBuilderList() {
    return tabs_;
  }

  /**
   * @return The count of tabs.
   */
  public int getTabsCount() {
    return tabs_.size();
  }

  /**
   * @param i The index of the tabs to get.
   * @return The tabs.
   */
  public VideoTab getTabs(int i) {
    // An index outside 0 to getTabsCount() - 1 throws IndexOutOfBoundsException from the list.
    return tabs_.get(i);
  }

  /**
   * @param i The index of the tabs to get.
   * @return The tabs.
   */
  public VideoTabOrBuilder getTabsOrBuilder(
      int i) {
    return tabs_.get(i);
  }

  /**
   * Caches the isInitialized answer, with -1 meaning not yet computed; since no check follows, the
   * first call stores 1 and every call returns true.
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
      throws java.io.IOException {
    // Each tab is written as its own field-1 entry in list order, followed by the unknown fields
    // kept from parsing; an empty list writes only the unknown fields.
    for (int i = 0; i < tabs_.size(); i++) {
      output.writeMessage(1, tabs_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. For example, two tabs that each encode to 5 bytes
    // cost 1 tag byte, 1 length byte and 5 payload bytes, giving 7 each and 14 in total before
    // unknown fields are added.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < tabs_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, tabs_.get(i));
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
    // Any other type falls back to the superclass comparison; two VideoTabRsp values are equal
    // only with the same tabs in the same order and the same unknown fields.
    if (!(obj instanceof VideoTabRsp)) {
      return super.equals(obj);
    }
    VideoTabRsp other = (VideoTabRsp) obj;

    if (!getTabsList()
        .equals(other.getTabsList())) {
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
    // The tab term is mixed in only when tabs exist, so an empty message's hash depends on the
    // descriptor and unknown fields alone.
    if (getTabsCount() > 0) {
      hash = (37 * hash) + TABS_FIELD_NUMBER;
      hash = (53 * hash) + getTabsList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static VideoTabRsp parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The ByteBuffer, ByteString and byte-array overloads report bad input as
    // InvalidProtocolBufferException, while the stream overloads below go through
    // parseWithIOException and can surface a plain IOException.
    return PARSER.parseFrom(data);
  }
  public static VideoTabRsp parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static VideoTabRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VideoTabRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static VideoTabRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VideoTabRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static VideoTabRsp parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static VideoTabRsp parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)

      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static VideoTabRsp parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read one after another from one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static VideoTabRsp parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static VideoTabRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static VideoTabRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a blank builder; any other message is
    // merged into a new one.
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
   * Tabs live in exactly one place: in tabs_ while tabsBuilder_ is null, otherwise inside
   * tabsBuilder_, because getTabsFieldBuilder sets tabs_ to null when it switches. Each accessor
   * checks tabsBuilder_ first.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      VideoTabRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return a.g;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return a.h
          .ensureFieldAccessorsInitialized(
              VideoTabRsp.class, Builder.class);
    }

    // Construct using VideoTabRsp.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the library-wide alwaysUseFieldBuilders flag is set, the builder starts in
      // nested-builder mode at once instead of on the first call that asks for a tab builder.
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getTabsFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      if (tabsBuilder_ == null) {
        tabs_ = Collections.emptyList();
        // Clearing the ownership bit along with the list means the next edit copies rather than
        // changing the shared empty list.
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        tabsBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return a.g;
    }
    @Override
    public VideoTabRsp getDefaultInstanceForType() {
      return VideoTabRsp.getDefaultInstance();
    }
    @Override
    public VideoTabRsp build() {
      VideoTabRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    @Override
    public VideoTabRsp buildPartial() {
      VideoTabRsp result = new VideoTabRsp(this);
      // In list mode the list is frozen and the ownership bit cleared, so the built message and
      // this builder share one unmodifiable list; the builder's next edit copies it through
      // ensureTabsIsMutable and leaves the built message untouched.
      int from_bitField0_ = bitField0_;
      if (tabsBuilder_ == null) {
        if (((from_bitField0_ & 0x00000001) != 0)) {
          tabs_ = Collections.unmodifiableList(tabs_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.tabs_ = tabs_;
      } else {
        result.tabs_ = tabsBuilder_.build();
      }
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public Builder
        setField(Descriptors.FieldDescriptor field,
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
      if (other instanceof VideoTabRsp) {
        return mergeFrom((VideoTabRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(VideoTabRsp other) {
      // Merging the default instance changes nothing. Otherwise, if this builder has no tabs it
      // adopts the other list as is and clears the ownership bit, deferring any copy to the next
      // edit. If it has tabs, it copies and then appends: [A] merged with [B, C] gives [A, B, C].
      if (other == VideoTabRsp.getDefaultInstance()) return this;
      if (tabsBuilder_ == null) {
        if (!other.tabs_.isEmpty()) {
          if (tabs_.isEmpty()) {
            tabs_ = other.tabs_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureTabsIsMutable();
            tabs_.addAll(other.tabs_);
          }
          onChanged();
        }
      } else {
        if (!other.tabs_.isEmpty()) {
          // An empty field builder is discarded in favour of the other message's list, and it is
          // recreated only when alwaysUseFieldBuilders is set.
          if (tabsBuilder_.isEmpty()) {
            tabsBuilder_.dispose();
            tabsBuilder_ = null;
            tabs_ = other.tabs_;
            bitField0_ = (bitField0_ & ~0x00000001);
            tabsBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getTabsFieldBuilder() : null;
          } else {
            tabsBuilder_.addAllMessages(other.tabs_);
          }
        }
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
      // If parsing fails, the unfinished message from the exception is still merged in the finally
      // block before the exception propagates, so fields read before the error stay in this
      // builder.
      VideoTabRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (VideoTabRsp) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 set means tabs_ is a private ArrayList this builder may change; bit clear means the
     * list may be shared, either the empty singleton or another message's list.
     */
    public int bitField0_;

    public List<VideoTab> tabs_ =
      Collections.emptyList();
    /**
     * Copy-on-write: the current list is copied once into a new ArrayList before the first change,
     * and later edits skip the copy while the bit stays set.
     */
    private void ensureTabsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        tabs_ = new ArrayList<VideoTab>(tabs_);
        bitField0_ |= 0x00000001;
       }
    }

    public RepeatedFieldBuilderV3<
        VideoTab, VideoTab.Builder, VideoTabOrBuilder> tabsBuilder_;

    /**
     * @return The tabs.
     */
    public List<VideoTab> getTabsList() {
      if (tabsBuilder_ == null) {
        return Collections.unmodifiableList(tabs_);
      } else {
        return tabsBuilder_.getMessageList();
      }
    }

    /**
     * @return The count of tabs.
     */
    public int getTabsCount() {
      if (tabsBuilder_ == null) {
        return tabs_.size();
      } else {
        return tabsBuilder_.getCount();
      }
    }

    /**
     * @param i The index of the tabs to get.
     * @return The tabs.
     */
    public VideoTab getTabs(int i) {
      if (tabsBuilder_ == null) {
        return tabs_.get(i);
      } else {
        return tabsBuilder_.getMessage(i);
      }
    }

    public Builder setTabs(
        int index, VideoTab value) {
      if (tabsBuilder_ == null) {
        // The explicit null check covers list mode only; in nested-builder mode the value goes
        // straight to tabsBuilder_.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTabsIsMutable();
        tabs_.set(index, value);
        onChanged();
      } else {
        tabsBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setTabs(
        int index, VideoTab.Builder builderForValue) {
      if (tabsBuilder_ == null) {
        ensureTabsIsMutable();
        // The builder is built at this point, so later changes to builderForValue do not reach the
        // stored tab.
        tabs_.set(index, builderForValue.build());
        onChanged();
      } else {
        tabsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addTabs(VideoTab value) {
      if (tabsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTabsIsMutable();
        tabs_.add(value);
        onChanged();
      } else {
        tabsBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addTabs(
        int index, VideoTab value) {
      if (tabsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTabsIsMutable();
        tabs_.add(index, value);
        onChanged();
      } else {
        tabsBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addTabs(
        VideoTab.Builder builderForValue) {
      if (tabsBuilder_ == null) {
        ensureTabsIsMutable();
        tabs_.add(builderForValue.build());
        onChanged();
      } else {
        tabsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addTabs(
        int index, VideoTab.Builder builderForValue) {
      if (tabsBuilder_ == null) {
        ensureTabsIsMutable();
        tabs_.add(index, builderForValue.build());
        onChanged();
      } else {
        tabsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllTabs(
        Iterable<? extends VideoTab> values) {
      if (tabsBuilder_ == null) {
        ensureTabsIsMutable();
        // The list is made private first, and then each element of values is appended in iteration
        // order.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, tabs_);
        onChanged();
      } else {
        tabsBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearTabs() {
      if (tabsBuilder_ == null) {
        // Instead of emptying the list in place, this drops back to the shared empty list, because
        // the current list may also belong to a message built earlier.
        tabs_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        tabsBuilder_.clear();
      }
      return this;
    }
    public Builder removeTabs(int index) {
      if (tabsBuilder_ == null) {
        ensureTabsIsMutable();
        tabs_.remove(index);
        onChanged();
      } else {
        tabsBuilder_.remove(index);
      }
      return this;
    }
    public VideoTab.Builder getTabsBuilder(
        int index) {
      // This call and addTabsBuilder and getTabsBuilderList all switch the builder into
      // nested-builder mode through getTabsFieldBuilder; only mergeFrom with an empty field
      // builder switches it back.
      return getTabsFieldBuilder().getBuilder(index);
    }
    public VideoTabOrBuilder getTabsOrBuilder(
        int index) {
      if (tabsBuilder_ == null) {
        return tabs_.get(index);  } else {
        return tabsBuilder_.getMessageOrBuilder(index);
      }
    }
    public List<? extends VideoTabOrBuilder>
         getTabsOrBuilderList() {
      if (tabsBuilder_ != null) {
        return tabsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(tabs_);
      }
    }
    public VideoTab.Builder addTabsBuilder() {
      return getTabsFieldBuilder().addBuilder(
          VideoTab.getDefaultInstance());
    }
    public VideoTab.Builder addTabsBuilder(
        int index) {
      return getTabsFieldBuilder().addBuilder(
          index, VideoTab.getDefaultInstance());
    }
    public List<VideoTab.Builder>
         getTabsBuilderList() {
      return getTabsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        VideoTab, VideoTab.Builder, VideoTabOrBuilder>
        getTabsFieldBuilder() {
      if (tabsBuilder_ == null) {
        // Hands over the current list together with whether this builder owns it, so the field
        // builder knows it must copy a shared list before changing it; tabs_ is then set to null
        // so list-mode code paths cannot reach stale data.
        tabsBuilder_ = new RepeatedFieldBuilderV3<
            VideoTab, VideoTab.Builder, VideoTabOrBuilder>(
                tabs_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        tabs_ = null;
      }
      return tabsBuilder_;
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
   * The empty message shared by everyone; toBuilder and Builder.mergeFrom compare against it by
   * identity to skip copying.
   */
  public static final VideoTabRsp DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VideoTabRsp();
  }

  public static VideoTabRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<VideoTabRsp>
      PARSER = new AbstractParser<VideoTabRsp>() {
    @Override
    public VideoTabRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new VideoTabRsp(input, extensionRegistry);
    }
  };

  public static Parser<VideoTabRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<VideoTabRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public VideoTabRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
