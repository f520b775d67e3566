/*
 * Defines an immutable protobuf message with three fields: a repeated list of CardInfo messages
 * (field 1), a UTF-8 string attachInfo (field 2) and an int32 isFinish (field 3), plus any unknown
 * fields read from the wire. Bytes enter through the static parseFrom overloads, which go to
 * PARSER, whose parsePartialFrom runs the private stream constructor that reads tags until the
 * input ends. The nested Builder collects values and buildPartial copies its state into a new
 * message. The Builder keeps cards either in a plain list or, once nested card builders are
 * requested, in a RepeatedFieldBuilderV3. writeTo and getSerializedSize emit fields in number
 * order and skip proto3 defaults, and the size and hash are cached in inherited fields.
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
import java.util.List;

public final class GetUserTemplatesRsp extends
        GeneratedMessageV3 implements
        GetUserTemplatesRspOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use GetUserTemplatesRsp.newBuilder() to construct.
    private GetUserTemplatesRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets proto3 defaults: empty card list and empty string, while isFinish_ keeps the Java int
     * default 0. DEFAULT_INSTANCE and the stream constructor's this() both rely on it.
     */
    public GetUserTemplatesRsp() {
        cardList_ = java.util.Collections.emptyList();
        attachInfo_ = "";
    }

    /**
     * Lets the protobuf runtime create a fresh default-valued message reflectively; the parameter
     * is only a marker type.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new GetUserTemplatesRsp();
    }

    /**
     * Returns the set built by the stream constructor or taken from the builder, so unrecognized
     * data survives a parse and re-serialize.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Parses exactly one message from input. A null registry fails with NullPointerException
     * before any byte is read.
     */
    private GetUserTemplatesRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records that cardList_ has been replaced by this instance's own ArrayList; without
        // it the first card would be added to the immutable empty list set by this().
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type: 10 is field 1 as length-delimited, 18
                // is field 2 as length-delimited, 24 is field 3 as varint, and 0 means the input
                // is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // The list is allocated only when the first card arrives, so a message
                        // without cards keeps the shared empty list.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            cardList_ = new java.util.ArrayList<CardInfo>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        cardList_.add(
                                input.readMessage(CardInfo.parser(), extensionRegistry));
                        break;
                    }
                    case 18: {
                        // Fails with InvalidProtocolBufferException on invalid UTF-8, so a parsed
                        // attachInfo_ is a String holding valid text.
                        String s = input.readStringRequireUtf8();

                        // If field 2 appears more than once, the last occurrence wins.
                        attachInfo_ = s;
                        break;
                    }
                    case 24: {

                        // Read as a varint; as with field 2, a later occurrence overwrites an
                        // earlier one.
                        isFinish_ = input.readInt32();
                        break;
                    }
                    default: {
                        // Unrecognized tags are kept in unknownFields so writeTo can emit them
                        // again; a false result, such as for an end-group tag, stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this half-filled instance lets Builder.mergeFrom recover whatever fields
            // were read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so every parse error leaves as
            // InvalidProtocolBufferException carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message exposes a read-only card
            // list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                cardList_ = java.util.Collections.unmodifiableList(cardList_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * The schema descriptor drives reflection and is also mixed into hashCode.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return UserPageProto.getUserTemplatesRspDescriptor;
    }

    /**
     * Binds the reflective accessor table to this class and its Builder on first use.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return UserPageProto.getUserTemplatesRspFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GetUserTemplatesRsp.class, GetUserTemplatesRsp.Builder.class);
    }

    /**
     * Used by hashCode; writeTo, getSerializedSize and the parse switch use the literals 1, 2 and
     * 3, which must stay equal to these constants.
     */
    public static final int CARDLIST_FIELD_NUMBER = 1;
    /**
     * Holds a list that is wrapped read-only or shared read-only when it is filled, so the getters
     * below return it without copying.
     */
    public List<CardInfo> cardList_;
    /**
     * <pre>
     * 卡片列表
     * </pre>
     */
    @Override
    public List<CardInfo> getCardListList() {
        // Returns the stored list itself rather than a copy; the list is already read-only.
        return cardList_;
    }
    /**
     * <pre>
     * 卡片列表
     * </pre>
     */
    @Override
    public List<? extends CardInfoOrBuilder>
    getCardListOrBuilderList() {
        // The same list under a wider element type, which compiles because CardInfo is a
        // CardInfoOrBuilder.
        return cardList_;
    }
    /**
     * <pre>
     * 卡片列表
     * </pre>
     */
    @Override
    public int getCardListCount() {
        return cardList_.size();
    }
    /**
     * <pre>
     * 卡片列表
     * </pre>
     */
    @Override
    public CardInfo getCardList(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCardListCount() - 1.
        return cardList_.get(index);
    }
    /**
     * <pre>
     * 卡片列表
     * </pre>
     */
    @Override
    public CardInfoOrBuilder getCardListOrBuilder(
            int index) {
        return cardList_.get(index);
    }

    public static final int ATTACHINFO_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; each getter swaps in the form it produced so repeated
     * calls don't redo the conversion. For example, after parsing it is a String, the first
     * getAttachInfoBytes call replaces it with the UTF-8 bytes, and a later getAttachInfo decodes
     * and stores the String again.
     */
    public volatile Object attachInfo_;
    /**
     * <pre>
     * 透传字段
     * </pre>
     */
    @Override
    public String getAttachInfo() {
        // Reading the field once into a local keeps the type check and the cast on the same object
        // even if another thread swaps the field in between.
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
    /**
     * <pre>
     * 透传字段
     * </pre>
     */
    @Override
    public ByteString
    getAttachInfoBytes() {
        Object ref = attachInfo_;
        if (ref instanceof String) {

            // Caching the encoded bytes matters because writeTo and getSerializedSize both call
            // getAttachInfoBytes just to test for emptiness.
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
     * Zero is the proto3 default and is not written to the wire.
     */
    public int isFinish_;
    /**
     * <pre>
     * 是否结束
     * </pre>
     */
    @Override
    public int getIsFinish() {
        return isFinish_;
    }

    /**
     * Caches the result: -1 means not yet checked, 1 means initialized, 0 means not. The message
     * has no required fields, so the first call stores 1.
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
        // Each card is written as its own length-delimited field 1 in list order, so order
        // survives a round trip; an empty list writes nothing.
        for (int i = 0; i < cardList_.size(); i++) {
            output.writeMessage(1, cardList_.get(i));
        }
        // Default values are omitted: an empty string and a zero isFinish write no bytes. A
        // message with only isFinish = 1 serializes to two bytes, tag 0x18 then value 0x01.
        if (!getAttachInfoBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, attachInfo_);
        }
        if (isFinish_ != 0) {
            output.writeInt32(3, isFinish_);
        }
        // Unknown fields go last so data from fields this schema lacks is passed through
        // unchanged.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet; the message can't change after construction, so the cached
        // size stays valid. This method must mirror writeTo field by field, or buffers sized from
        // it will be wrong.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < cardList_.size(); i++) {
            // Counts tag, length prefix and body: a card whose body is 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(1, cardList_.get(i));
        }
        if (!getAttachInfoBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, attachInfo_);
        }
        if (isFinish_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, isFinish_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Objects of another type fall back to the inherited comparison instead of returning false
        // at once.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetUserTemplatesRsp)) {
            return super.equals(obj);
        }
        GetUserTemplatesRsp other = (GetUserTemplatesRsp) obj;

        // attachInfo is compared as decoded text, so two messages that cache the same value as
        // String and as ByteString still compare equal.
        if (!getCardListList()
                .equals(other.getCardListList())) {
            return false;
        }
        if (!getAttachInfo()
                .equals(other.getAttachInfo())) {
            return false;
        }
        if (getIsFinish()
                != other.getIsFinish()) {
            return false;
        }
        // Unknown fields take part in equality, so messages with the same known fields but
        // different extra wire data are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a hash that really comes out as 0 is simply recomputed on
        // each call with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // The descriptor hash is mixed in first, then each field's number and value with primes 37
        // and 53. Cards count only when present, while attachInfo and isFinish are mixed in even
        // at their defaults; equal messages feed identical inputs either way.
        hash = (19 * hash) + getDescriptor().hashCode();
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

    /**
     * The in-memory overloads throw InvalidProtocolBufferException. They go through
     * PARSER.parseFrom, which also checks isInitialized, and that check always passes for this
     * type.
     */
    public static GetUserTemplatesRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GetUserTemplatesRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GetUserTemplatesRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GetUserTemplatesRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GetUserTemplatesRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GetUserTemplatesRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads unwrap the parser's exception so an underlying read failure reaches the
     * caller as a plain IOException.
     */
    public static GetUserTemplatesRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static GetUserTemplatesRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can sit
     * back to back on one stream; returns null if the stream ends before the prefix.
     */
    public static GetUserTemplatesRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static GetUserTemplatesRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static GetUserTemplatesRsp parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static GetUserTemplatesRsp parseFrom(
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
    /**
     * Starting from DEFAULT_INSTANCE gives a bare Builder, because toBuilder skips the merge for
     * it.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Fields of prototype that differ from defaults are merged onto an empty builder, following
     * the rules of mergeFrom.
     */
    public static Builder newBuilder(GetUserTemplatesRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * A builder with a parent reports its changes upward through onChanged, which lets it be
     * edited while nested inside an enclosing builder.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Mutable counterpart of the message. Cards stay in cardList_ until a nested card builder is
     * requested; then they move into cardListBuilder_ and cardList_ becomes null. Each card method
     * therefore checks cardListBuilder_ == null to pick the store, and bit 0 of bitField0_ says
     * whether cardList_ is this builder's own ArrayList or a shared read-only list that must be
     * copied before writing.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            GetUserTemplatesRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return UserPageProto.getUserTemplatesRspDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return UserPageProto.getUserTemplatesRspFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetUserTemplatesRsp.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * When the runtime flag alwaysUseFieldBuilders is set, the card list moves into the field
         * builder at construction, so only the field-builder branches run afterwards.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getCardListFieldBuilder();
            }
        }
        /**
         * An existing field builder is cleared in place rather than dropped, since card builders
         * already handed out are tied to it.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (cardListBuilder_ == null) {
                cardList_ = java.util.Collections.emptyList();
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
            return UserPageProto.getUserTemplatesRspDescriptor;
        }

        @Override
        public GetUserTemplatesRsp getDefaultInstanceForType() {
            return GetUserTemplatesRsp.getDefaultInstance();
        }

        /**
         * The message check always passes because there are no required fields, so the exception
         * branch can't be reached.
         */
        @Override
        public GetUserTemplatesRsp build() {
            GetUserTemplatesRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GetUserTemplatesRsp buildPartial() {
            // The plain list is handed to the message without copying. Clearing bit 0 afterwards
            // makes the next edit on this builder copy the list instead of changing the one the
            // message now holds.
            GetUserTemplatesRsp result = new GetUserTemplatesRsp(this);
            int from_bitField0_ = bitField0_;
            if (cardListBuilder_ == null) {
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    cardList_ = java.util.Collections.unmodifiableList(cardList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.cardList_ = cardList_;
            } else {
                // The field builder produces a list of built cards, including edits made through
                // any card builders handed out.
                result.cardList_ = cardListBuilder_.build();
            }
            // attachInfo_ is passed in whichever form, String or ByteString, the builder currently
            // caches.
            result.attachInfo_ = attachInfo_;
            result.isFinish_ = isFinish_;
            // Marks the builder as built, so a later change will notify a parent builder again.
            onBuilt();
            return result;
        }

        /**
         * These overrides only narrow the return type to Builder and delegate all work to the base
         * class.
         */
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
         * A message of this type takes the typed merge below; any other type goes through the
         * reflective merge in the base class.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof GetUserTemplatesRsp) {
                return mergeFrom((GetUserTemplatesRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Cards from other are appended after this builder's cards. attachInfo and isFinish are
         * overwritten only when other's value is not the default. For example, isFinish 2 here
         * with 0 in other stays 2, while 5 in other gives 5. Unknown fields are merged too.
         */
        public Builder mergeFrom(GetUserTemplatesRsp other) {
            // The default instance carries no values, so merging it changes nothing.
            if (other == GetUserTemplatesRsp.getDefaultInstance()) {
                return this;
            }
            if (cardListBuilder_ == null) {
                if (!other.cardList_.isEmpty()) {
                    // With no cards of its own, the builder shares other's read-only list and
                    // clears bit 0, so the list is copied only if it is later edited.
                    if (cardList_.isEmpty()) {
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
                    if (cardListBuilder_.isEmpty()) {
                        // An empty field builder is discarded in favour of sharing other's list;
                        // it is recreated at once only when the runtime flag forces field
                        // builders.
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
            // The other message's cached form is copied as is, so no re-encoding takes place here.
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

        /**
         * Parses into a separate message first and merges it in the finally block. When parsing
         * fails, the fields read before the error are still merged before the IOException
         * propagates, so the builder can be left partly updated.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GetUserTemplatesRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GetUserTemplatesRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Only bit 0 is used: set means cardList_ is a private ArrayList that this builder may
         * change.
         */
        public int bitField0_;

        /**
         * Starts as the shared immutable empty list and becomes null once cards move into
         * cardListBuilder_.
         */
        public List<CardInfo> cardList_ =
                java.util.Collections.emptyList();
        /**
         * Copy-on-write: copies the current cards into a new ArrayList owned by this builder and
         * sets bit 0. Later calls do nothing until buildPartial, clear, clearCardList or a sharing
         * merge clears the bit again.
         */
        private void ensureCardListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                cardList_ = new java.util.ArrayList<CardInfo>(cardList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Stays null until one of the card-builder accessors calls getCardListFieldBuilder.
         */
        public RepeatedFieldBuilderV3<
                CardInfo, CardInfo.Builder, CardInfoOrBuilder> cardListBuilder_;

        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public List<CardInfo> getCardListList() {
            // In plain mode callers get a read-only view, so the cards can only be changed through
            // the builder's methods.
            if (cardListBuilder_ == null) {
                return java.util.Collections.unmodifiableList(cardList_);
            } else {
                return cardListBuilder_.getMessageList();
            }
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public int getCardListCount() {
            if (cardListBuilder_ == null) {
                return cardList_.size();
            } else {
                return cardListBuilder_.getCount();
            }
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public CardInfo getCardList(int index) {
            if (cardListBuilder_ == null) {
                return cardList_.get(index);
            } else {
                return cardListBuilder_.getMessage(index);
            }
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public Builder setCardList(
                int index, CardInfo value) {
            // In plain mode null is rejected here before the list is copied or changed.
            if (cardListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCardListIsMutable();
                // Throws IndexOutOfBoundsException unless 0 <= index < size.
                cardList_.set(index, value);
                onChanged();
            } else {
                cardListBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public Builder setCardList(
                int index, CardInfo.Builder builderForValue) {
            if (cardListBuilder_ == null) {
                ensureCardListIsMutable();
                // build() takes a snapshot, so later edits to builderForValue don't reach the
                // stored card.
                cardList_.set(index, builderForValue.build());
                onChanged();
            } else {
                cardListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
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
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public Builder addCardList(
                int index, CardInfo value) {
            if (cardListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCardListIsMutable();
                // Accepts 0 <= index <= size; an index equal to the size appends.
                cardList_.add(index, value);
                onChanged();
            } else {
                cardListBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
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
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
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
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public Builder addAllCardList(
                Iterable<? extends CardInfo> values) {
            if (cardListBuilder_ == null) {
                ensureCardListIsMutable();
                // The library helper checks each element for null while adding them to the
                // now-private list.
                AbstractMessageLite.Builder.addAll(
                        values, cardList_);
                onChanged();
            } else {
                cardListBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public Builder clearCardList() {
            // Drops back to the shared empty list instead of emptying the current one, which may
            // be held by an already built message.
            if (cardListBuilder_ == null) {
                cardList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                cardListBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public Builder removeCardList(int index) {
            if (cardListBuilder_ == null) {
                ensureCardListIsMutable();
                // Cards after index shift down by one place.
                cardList_.remove(index);
                onChanged();
            } else {
                cardListBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public CardInfo.Builder getCardListBuilder(
                int index) {
            // Switches the builder to field-builder mode for good; edits made through the returned
            // builder appear in the next build.
            return getCardListFieldBuilder().getBuilder(index);
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public CardInfoOrBuilder getCardListOrBuilder(
                int index) {
            // In plain mode the stored card itself is returned; in field-builder mode the current
            // card builder, if one exists, is returned in its place.
            if (cardListBuilder_ == null) {
                return cardList_.get(index);  } else {
                return cardListBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public List<? extends CardInfoOrBuilder>
        getCardListOrBuilderList() {
            if (cardListBuilder_ != null) {
                return cardListBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(cardList_);
            }
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public CardInfo.Builder addCardListBuilder() {
            // Appends a default CardInfo and returns its builder, which also switches to
            // field-builder mode.
            return getCardListFieldBuilder().addBuilder(
                    CardInfo.getDefaultInstance());
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public CardInfo.Builder addCardListBuilder(
                int index) {
            return getCardListFieldBuilder().addBuilder(
                    index, CardInfo.getDefaultInstance());
        }
        /**
         * <pre>
         * 卡片列表
         * </pre>
         */
        public List<CardInfo.Builder>
        getCardListBuilderList() {
            return getCardListFieldBuilder().getBuilderList();
        }
        /**
         * Moves the cards into a RepeatedFieldBuilderV3. Bit 0 tells it whether the list may be
         * changed in place, and isClean() tells it whether changes need to be reported. cardList_
         * is then set to null because every accessor checks cardListBuilder_ first.
         */
        private RepeatedFieldBuilderV3<
                CardInfo, CardInfo.Builder, CardInfoOrBuilder>
        getCardListFieldBuilder() {
            if (cardListBuilder_ == null) {
                cardListBuilder_ = new RepeatedFieldBuilderV3<>(
                        cardList_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                cardList_ = null;
            }
            return cardListBuilder_;
        }

        /**
         * Like the message field, holds either a String or a ByteString, converted lazily by the
         * two getters below.
         */
        public Object attachInfo_ = "";
        /**
         * <pre>
         * 透传字段
         * </pre>
         */
        public String getAttachInfo() {
            Object ref = attachInfo_;
            // The decoded text replaces the bytes so the next call returns it directly.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                attachInfo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 透传字段
         * </pre>
         */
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
        /**
         * <pre>
         * 透传字段
         * </pre>
         */
        public Builder setAttachInfo(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            attachInfo_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 透传字段
         * </pre>
         */
        public Builder clearAttachInfo() {
            // The default instance holds the empty string, so this resets attachInfo to "".
            attachInfo_ = getDefaultInstance().getAttachInfo();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 透传字段
         * </pre>
         */
        public Builder setAttachInfoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 with IllegalArgumentException, so the decode in getAttachInfo
            // always sees valid bytes.
            checkByteStringIsUtf8(value);

            attachInfo_ = value;
            onChanged();
            return this;
        }

        public int isFinish_ ;
        /**
         * <pre>
         * 是否结束
         * </pre>
         */
        public int getIsFinish() {
            return isFinish_;
        }
        /**
         * <pre>
         * 是否结束
         * </pre>
         */
        public Builder setIsFinish(int value) {

            // Any int is accepted; setting 0 has the same effect on the wire as clearIsFinish,
            // since zero is not serialized.
            isFinish_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否结束
         * </pre>
         */
        public Builder clearIsFinish() {

            isFinish_ = 0;
            onChanged();
            return this;
        }

        /**
         * Both overrides only make the inherited methods final and return Builder.
         */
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
     * A shared message with every field at its default; mergeFrom and toBuilder compare against it
     * by identity to skip needless work.
     */
    public static final GetUserTemplatesRsp DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new GetUserTemplatesRsp();
    }

    public static GetUserTemplatesRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stateless, so one instance serves all callers. Each parsePartialFrom builds a new message
     * through the stream constructor, and the parseFrom overloads, Builder.mergeFrom and
     * containing messages all reach this one parser.
     */
    public static final Parser<GetUserTemplatesRsp>
            PARSER = new AbstractParser<GetUserTemplatesRsp>() {
        @Override
        public GetUserTemplatesRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GetUserTemplatesRsp(input, extensionRegistry);
        }
    };

    /**
     * Lets a containing message parse this type when it appears as a nested field.
     */
    public static Parser<GetUserTemplatesRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<GetUserTemplatesRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public GetUserTemplatesRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
