/*
 * Defines an immutable protobuf message with three fields (a repeated list of CardInfo messages, a
 * UTF-8 string attachInfo_ and an int32 isFinish_) and its mutable Builder. Data enters either
 * through PARSER, which runs the stream constructor tag by tag, or through the Builder, whose
 * buildPartial copies its fields into a new message; toBuilder and newBuilder(prototype) go the
 * other way by merging a message into a fresh Builder. The string field is held as either a String
 * or a ByteString and converted on demand, with the converted form cached back into the same
 * field. Serialized size and hash code are memoized in inherited fields on first use, and the
 * descriptor and accessor table come from UserPageProto. Inside the Builder the card list lives
 * either in a plain list guarded by bit 0 of bitField0_ or, after any nested-builder accessor is
 * called, in a RepeatedFieldBuilderV3, and every list method branches on which store is active.
 */
package com.tencent.trpcprotocol.tvc.userPage.userPage;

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
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo;
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfoOrBuilder;

import user.page.UserPageProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GetTemplateCollectionRsp extends
  GeneratedMessageV3 implements
  GetTemplateCollectionRspOrBuilder {
  public static final long serialVersionUID = 0L;

  /**
   * Used by Builder.buildPartial; this constructor sets none of the three fields itself, so
   * cardList_ and attachInfo_ stay null until buildPartial assigns them.
   */
  private GetTemplateCollectionRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets the proto3 defaults of an empty read-only list and an empty string; isFinish_ keeps
   * Java's int default of 0. Both DEFAULT_INSTANCE and the parsing constructor start from this
   * state.
   */
  public GetTemplateCollectionRsp() {
    cardList_ = Collections.emptyList();
    attachInfo_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
    UnusedPrivateParameter unused) {
    // Gives the runtime a fresh default-valued instance; the parameter carries no data.
    return new GetTemplateCollectionRsp();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  // Reads fields from the wire until the end tag or an unparseable unknown field.
  private GetTemplateCollectionRsp(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    // Calling this() first means any field absent from the stream keeps its default; a null
    // registry is rejected before any byte is read.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0 records whether cardList_ has already been replaced by a private ArrayList, so only
    // the first card allocates and later cards append to it.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
      UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input; each tag is (field number << 3) | wire type, so 10 is
        // field 1 length-delimited, 18 is field 2 length-delimited and 24 is field 3 varint.
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          case 10: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              cardList_ = new ArrayList<CardInfo>();
              mutable_bitField0_ |= 0x00000001;
            }
            // Every occurrence of field 1 appends one CardInfo in wire order; for example three
            // tag-10 records yield a list of three cards.
            cardList_.add(
              input.readMessage(CardInfo.parser(), extensionRegistry));
            break;
          }
          case 18: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so
            // this path stores an already decoded String.
            String s = input.readStringRequireUtf8();

            attachInfo_ = s;
            break;
          }
          case 24: {

            // If field 3 appears more than once, each read overwrites the last, so the final value
            // on the wire wins; field 2 behaves the same way.
            isFinish_ = input.readInt32();
            break;
          }
          default: {
            // Unrecognized tags are kept in unknownFields so they are written back out by writeTo;
            // parseUnknownField returns false on an end-group tag, which stops the loop.
            if (!parseUnknownField(
              input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message rides on the exception so a caller such as Builder.mergeFrom can
      // still merge whatever was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped the same way, so callers see a single exception type
      // carrying the unfinished message.
      throw new InvalidProtocolBufferException(e)
        .setUnfinishedMessage(this);
    } finally {
      // The finally block runs on both success and failure, so even an unfinished message ends up
      // with a read-only list and built unknown fields.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        cardList_ = Collections.unmodifiableList(cardList_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
  getDescriptor() {
    return UserPageProto.getTemplateCollectionRspDescriptor;
  }

  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
    return UserPageProto.getTemplateCollectionRspFieldAccessorTable
      .ensureFieldAccessorsInitialized(
        GetTemplateCollectionRsp.class,
        Builder.class);
  }

  /**
   * The field-number constants are mixed into hashCode and match the numbers encoded in the wire
   * tags.
   */
  public static final int CARDLIST_FIELD_NUMBER = 1;
  /**
   * Every construction path shown leaves a read-only list here; the getters below hand it out
   * directly without copying.
   */
  public List<CardInfo> cardList_;

  @Override
  public List<CardInfo> getCardListList() {
    return cardList_;
  }

  @Override
  public List<? extends CardInfoOrBuilder>
  getCardListOrBuilderList() {
    return cardList_;
  }

  @Override
  public int getCardListCount() {
    return cardList_.size();
  }

  @Override
  public CardInfo getCardList(int index) {
    return cardList_.get(index);
  }

  @Override
  public CardInfoOrBuilder getCardListOrBuilder(
    int index) {
    return cardList_.get(index);
  }

  public static final int ATTACHINFO_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a UTF-8 ByteString; volatile so a representation swapped in by one
   * reader is seen whole by other threads.
   */
  public volatile Object attachInfo_;

  @Override
  public String getAttachInfo() {
    // Decodes at most once: after a ByteString is read, the decoded String replaces it, so the
    // next call takes the cheap instanceof branch.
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
    // The reverse conversion, cached the same way, so writeTo and getSerializedSize, which both
    // call this, encode the string only once between them.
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

  public static final int ISFINISH_FIELD_NUMBER = 3;
  /**
   * The int32 value of field 3; 0 is its default and is neither written nor merged.
   */
  public int isFinish_;

  @Override
  public int getIsFinish() {
    return isFinish_;
  }

  /**
   * A value of -1 means not yet checked and 1 means initialized; the message has no required
   * fields, so the first call simply stores 1.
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
    // Fields are written in field-number order, and defaults (empty string, 0) are skipped, so a
    // default instance writes only its unknown fields.
    for (int i = 0; i < cardList_.size(); i++) {
      output.writeMessage(1, cardList_.get(i));
    }
    if (!getAttachInfoBytes().isEmpty()) {
      // writeString accepts the stored Object, whether it currently holds a String or a
      // ByteString.
      GeneratedMessageV3.writeString(output, 2, attachInfo_);
    }
    if (isFinish_ != 0) {
      output.writeInt32(3, isFinish_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 in the parent class; the cached value stays valid as long as the
    // fields are not changed.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    // Must skip exactly the same defaults as writeTo, or a length prefix computed by an enclosing
    // message would not match the bytes actually written.
    size = 0;
    for (int i = 0; i < cardList_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, cardList_.get(i));
    }
    if (!getAttachInfoBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, attachInfo_);
    }
    if (isFinish_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(3, isFinish_);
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
    // Objects of other classes go to the inherited descriptor-based comparison.
    if (!(obj instanceof GetTemplateCollectionRsp)) {
      return super.equals(obj);
    }
    GetTemplateCollectionRsp other = (GetTemplateCollectionRsp) obj;

    if (!getCardListList()
      .equals(other.getCardListList())) {
      return false;
    }
    // The strings are compared by decoded value, so a String and a ByteString holding the same
    // text compare equal.
    if (!getAttachInfo()
      .equals(other.getAttachInfo())) {
      return false;
    }
    if (getIsFinish()
      != other.getIsFinish()) {
      return false;
    }
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 means not yet computed; a hash that happens to work out to 0 is therefore
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The list contributes only when non-empty while the scalars always contribute; equal messages
    // take the same branches, so this stays consistent with equals.
    if (getCardListCount() > 0) {
      hash = (37 * hash) + CARDLIST_FIELD_NUMBER;
      hash = (53 * hash) + getCardListList().hashCode();
    }
    hash = (37 * hash) + ATTACHINFO_FIELD_NUMBER;
    hash = (53 * hash) + getAttachInfo().hashCode();
    hash = (37 * hash) + ISFINISH_FIELD_NUMBER;
    hash = (53 * hash) + getIsFinish();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static GetTemplateCollectionRsp parseFrom(
    ByteBuffer data)
    throws InvalidProtocolBufferException {
    // Each byte-based overload delegates to PARSER and throws InvalidProtocolBufferException; the
    // stream-based ones below may also surface IOException.
    return PARSER.parseFrom(data);
  }

  public static GetTemplateCollectionRsp parseFrom(
    ByteBuffer data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static GetTemplateCollectionRsp parseFrom(
    ByteString data)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GetTemplateCollectionRsp parseFrom(
    ByteString data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static GetTemplateCollectionRsp parseFrom(
    byte[] data)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GetTemplateCollectionRsp parseFrom(
    byte[] data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static GetTemplateCollectionRsp parseFrom(InputStream input)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
  }

  public static GetTemplateCollectionRsp parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static GetTemplateCollectionRsp parseDelimitedFrom(InputStream input)
    throws IOException {
    // Reads a varint length prefix first, so several messages can be read one after another from
    // the same stream.
    return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input);
  }

  public static GetTemplateCollectionRsp parseDelimitedFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static GetTemplateCollectionRsp parseFrom(
    CodedInputStream input)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
  }

  public static GetTemplateCollectionRsp parseFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes the shortcut below and returns an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(GetTemplateCollectionRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
      ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
    BuilderParent parent) {
    // The parent receives change notices from this builder when it is nested inside another
    // builder.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Mutable counterpart of the message; every setter returns this so calls can be chained.
   */
  public static final class Builder extends
    GeneratedMessageV3.Builder<Builder> implements
    GetTemplateCollectionRspOrBuilder {
    public static final Descriptors.Descriptor
    getDescriptor() {
      return UserPageProto.getTemplateCollectionRspDescriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return UserPageProto.getTemplateCollectionRspFieldAccessorTable
        .ensureFieldAccessorsInitialized(
          GetTemplateCollectionRsp.class,
          Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
      BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      // When the runtime flag alwaysUseFieldBuilders is set, the list moves into a field builder
      // up front instead of on first nested-builder access.
      if (GeneratedMessageV3
        .alwaysUseFieldBuilders) {
        getCardListFieldBuilder();
      }
    }

    @Override
    public Builder clear() {
      super.clear();
      // Resets whichever list store is active; in the plain-list case clearing bit 0 marks the
      // shared empty list as not owned.
      if (cardListBuilder_ == null) {
        cardList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        cardListBuilder_.clear();
      }
      attachInfo_ = "";

      isFinish_ = 0;

      return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
      return UserPageProto.getTemplateCollectionRspDescriptor;
    }

    @Override
    public GetTemplateCollectionRsp getDefaultInstanceForType() {
      return GetTemplateCollectionRsp.getDefaultInstance();
    }

    @Override
    public GetTemplateCollectionRsp build() {
      GetTemplateCollectionRsp result = buildPartial();
      // Cannot throw here, since isInitialized on the message always returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GetTemplateCollectionRsp buildPartial() {
      GetTemplateCollectionRsp result = new GetTemplateCollectionRsp(this);
      int from_bitField0_ = bitField0_;
      if (cardListBuilder_ == null) {
        // A private mutable list is frozen and handed to the message, and bit 0 is cleared, so a
        // later edit in this builder copies the list through ensureCardListIsMutable instead of
        // changing the built message.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          cardList_ = Collections.unmodifiableList(cardList_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.cardList_ = cardList_;
      } else {
        result.cardList_ = cardListBuilder_.build();
      }
      // The string is passed over in whichever form it currently holds; no conversion happens
      // here.
      result.attachInfo_ = attachInfo_;
      result.isFinish_ = isFinish_;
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
      // Messages of other types go through the parent's reflective field-by-field merge.
      if (other instanceof GetTemplateCollectionRsp) {
        return mergeFrom((GetTemplateCollectionRsp) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(GetTemplateCollectionRsp other) {
      // Identity check only: the default instance has nothing to merge.
      if (other == GetTemplateCollectionRsp.getDefaultInstance()) {
        return this;
      }
      if (cardListBuilder_ == null) {
        // Repeated fields concatenate, this builder's cards first and then the other message's.
        if (!other.cardList_.isEmpty()) {
          if (cardList_.isEmpty()) {
            // When this list is empty, the other message's read-only list is shared instead of
            // copied; the cleared bit makes the next edit copy it first.
            cardList_ = other.cardList_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureCardListIsMutable();
            cardList_.addAll(other.cardList_);
          }
          onChanged();
        }
      } else {
        if (!other.cardList_.isEmpty()) {
          // An empty field builder is discarded in favour of the shared list in the same way, and
          // recreated only when alwaysUseFieldBuilders is set.
          if (cardListBuilder_.isEmpty()) {
            cardListBuilder_.dispose();
            cardListBuilder_ = null;
            cardList_ = other.cardList_;
            bitField0_ = (bitField0_ & ~0x00000001);
            cardListBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders
                ? getCardListFieldBuilder() : null;
          } else {
            cardListBuilder_.addAllMessages(other.cardList_);
          }
        }
      }
      // Scalars follow the proto3 merge rule that only non-default values overwrite: with this
      // isFinish 5, another message's 0 leaves 5 while its 7 gives 7.
      if (!other.getAttachInfo().isEmpty()) {
        attachInfo_ = other.attachInfo_;
        onChanged();
      }
      if (other.getIsFinish() != 0) {
        setIsFinish(other.getIsFinish());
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
      GetTemplateCollectionRsp parsedMessage = null;
      try {
        // Whether parsing succeeds or fails, the finally block merges whatever was parsed, so the
        // builder keeps the fields read before an error.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (GetTemplateCollectionRsp) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when an I/O failure caused the
        // parse error.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Bit 0 set means cardList_ is a private ArrayList this builder may change; clear means the
     * list is shared or read-only and must be copied before any edit.
     */
    public int bitField0_;

    public List<CardInfo> cardList_ =
      Collections.emptyList();

    private void ensureCardListIsMutable() {
      // Copy-on-write: after buildPartial or a shared merge, the first edit copies the current
      // list once and later edits reuse the copy.
      if (!((bitField0_ & 0x00000001) != 0)) {
        cardList_ = new ArrayList<CardInfo>(cardList_);
        bitField0_ |= 0x00000001;
      }
    }

    /**
     * Null until getCardListFieldBuilder runs; from then on cardList_ is null and every list
     * method goes through this builder.
     */
    public RepeatedFieldBuilderV3<
      CardInfo, CardInfo.Builder, CardInfoOrBuilder> cardListBuilder_;

    @Override
    public List<CardInfo> getCardListList() {
      if (cardListBuilder_ == null) {
        // Wrapped so callers cannot change the list behind the bookkeeping in bitField0_.
        return Collections.unmodifiableList(cardList_);
      } else {
        return cardListBuilder_.getMessageList();
      }
    }

    @Override
    public int getCardListCount() {
      if (cardListBuilder_ == null) {
        return cardList_.size();
      } else {
        return cardListBuilder_.getCount();
      }
    }

    @Override
    public CardInfo getCardList(int index) {
      if (cardListBuilder_ == null) {
        return cardList_.get(index);
      } else {
        return cardListBuilder_.getMessage(index);
      }
    }

    public Builder setCardList(
      int index, CardInfo value) {
      if (cardListBuilder_ == null) {
        // Nulls are rejected before the list is copied or touched.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCardListIsMutable();
        cardList_.set(index, value);
        onChanged();
      } else {
        cardListBuilder_.setMessage(index, value);
      }
      return this;
    }

    public Builder setCardList(
      int index, CardInfo.Builder builderForValue) {
      if (cardListBuilder_ == null) {
        ensureCardListIsMutable();
        // builderForValue is built immediately, so later changes to that builder do not reach this
        // list.
        cardList_.set(index, builderForValue.build());
        onChanged();
      } else {
        cardListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addCardList(CardInfo value) {
      if (cardListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCardListIsMutable();
        cardList_.add(value);
        onChanged();
      } else {
        cardListBuilder_.addMessage(value);
      }
      return this;
    }

    public Builder addCardList(
      int index, CardInfo value) {
      if (cardListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCardListIsMutable();
        cardList_.add(index, value);
        onChanged();
      } else {
        cardListBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addCardList(
      CardInfo.Builder builderForValue) {
      if (cardListBuilder_ == null) {
        ensureCardListIsMutable();
        cardList_.add(builderForValue.build());
        onChanged();
      } else {
        cardListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addCardList(
      int index, CardInfo.Builder builderForValue) {
      if (cardListBuilder_ == null) {
        ensureCardListIsMutable();
        cardList_.add(index, builderForValue.build());
        onChanged();
      } else {
        cardListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addAllCardList(
      Iterable<? extends CardInfo> values) {
      if (cardListBuilder_ == null) {
        ensureCardListIsMutable();
        // Appends each element of values in iteration order after making the list private.
        AbstractMessageLite.Builder.addAll(
          values, cardList_);
        onChanged();
      } else {
        cardListBuilder_.addAllMessages(values);
      }
      return this;
    }

    public Builder clearCardList() {
      if (cardListBuilder_ == null) {
        // Restores the shared empty list rather than clearing a copy, so no allocation happens
        // until the next add.
        cardList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        cardListBuilder_.clear();
      }
      return this;
    }

    public Builder removeCardList(int index) {
      if (cardListBuilder_ == null) {
        ensureCardListIsMutable();
        cardList_.remove(index);
        onChanged();
      } else {
        cardListBuilder_.remove(index);
      }
      return this;
    }

    public CardInfo.Builder getCardListBuilder(
      int index) {
      // Forces the switch to a field builder; edits made through the returned builder flow back
      // into this list.
      return getCardListFieldBuilder().getBuilder(index);
    }

    @Override
    public CardInfoOrBuilder getCardListOrBuilder(
      int index) {
      if (cardListBuilder_ == null) {
        return cardList_.get(index);
      } else {
        return cardListBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public List<? extends CardInfoOrBuilder>
    getCardListOrBuilderList() {
      if (cardListBuilder_ != null) {
        return cardListBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(cardList_);
      }
    }

    public CardInfo.Builder addCardListBuilder() {
      // Appends a default CardInfo and returns its builder so the new entry can be filled in
      // place.
      return getCardListFieldBuilder().addBuilder(
        CardInfo.getDefaultInstance());
    }

    public CardInfo.Builder addCardListBuilder(
      int index) {
      return getCardListFieldBuilder().addBuilder(
        index, CardInfo.getDefaultInstance());
    }

    public List<CardInfo.Builder>
    getCardListBuilderList() {
      return getCardListFieldBuilder().getBuilderList();
    }

    // Switches the list over to a field builder on first use.
    private RepeatedFieldBuilderV3<
      CardInfo, CardInfo.Builder, CardInfoOrBuilder>
    getCardListFieldBuilder() {
      if (cardListBuilder_ == null) {
        // The field builder takes over the current list together with whether it is privately
        // owned, the parent for change notices and the current clean state.
        cardListBuilder_ = new RepeatedFieldBuilderV3<
          CardInfo, CardInfo.Builder, CardInfoOrBuilder>(
          cardList_,
          ((bitField0_ & 0x00000001) != 0),
          getParentForChildren(),
          isClean());
        // Nulling the plain list ensures no code path reads a stale copy once the field builder
        // owns the data.
        cardList_ = null;
      }
      return cardListBuilder_;
    }

    /**
     * Same String-or-ByteString scheme as the message's field, cached on conversion in the same
     * way.
     */
    public Object attachInfo_ = "";

    public String getAttachInfo() {
      Object ref = attachInfo_;
      if (!(ref instanceof String)) {
        ByteString bs =
          (ByteString) ref;
        String s = bs.toStringUtf8();
        attachInfo_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString
    getAttachInfoBytes() {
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

    public Builder setAttachInfo(
      String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      attachInfo_ = value;
      onChanged();
      return this;
    }

    public Builder clearAttachInfo() {

      // Resets to the default instance's value, which is the empty string set in the no-arg
      // constructor.
      attachInfo_ = getDefaultInstance().getAttachInfo();
      onChanged();
      return this;
    }

    public Builder setAttachInfoBytes(
      ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so getAttachInfo
      // can later decode the stored bytes.
      checkByteStringIsUtf8(value);

      attachInfo_ = value;
      onChanged();
      return this;
    }

    public int isFinish_;

    @Override
    public int getIsFinish() {
      return isFinish_;
    }

    public Builder setIsFinish(int value) {

      // Any int is accepted; 0 makes the field default, so it is skipped on write and on merge.
      isFinish_ = value;
      onChanged();
      return this;
    }

    public Builder clearIsFinish() {

      isFinish_ = 0;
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
   * Created once in the static initializer; getDefaultInstance, newBuilder and the identity check
   * in mergeFrom all use this same object.
   */
  public static final GetTemplateCollectionRsp DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new GetTemplateCollectionRsp();
  }

  public static GetTemplateCollectionRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<GetTemplateCollectionRsp>
    PARSER = new AbstractParser<GetTemplateCollectionRsp>() {
    @Override
    public GetTemplateCollectionRsp parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return new GetTemplateCollectionRsp(input, extensionRegistry);
    }
  };

  /**
   * The same PARSER object is returned here and by getParserForType.
   */
  public static Parser<GetTemplateCollectionRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<GetTemplateCollectionRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public GetTemplateCollectionRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
