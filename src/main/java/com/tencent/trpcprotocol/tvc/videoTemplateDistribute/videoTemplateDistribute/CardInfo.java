/*
 * CardInfo holds one card record as a protobuf message: three nested messages (author, material,
 * share info), three int32 fields and one UTF-8 string. It converts that record to and from the
 * protobuf wire format. Every static parseFrom overload, and the Builder's stream mergeFrom, goes
 * through PARSER into the private stream constructor, which decodes tags one at a time. A CardInfo
 * offers only getters. Changes go through the nested Builder, whose buildPartial copies its state
 * into a new CardInfo. Serialization writes only fields that differ from their defaults, and the
 * serialized size and hash code are cached after the first computation.
 */
package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterialOrBuilder;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stShareInfo;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stShareInfoOrBuilder;

import descriptor.VideoTemplateDistributeProto;

public final class CardInfo extends com.google.protobuf.GeneratedMessageV3 implements CardInfoOrBuilder {

    /**
     * Field numbers match the ones passed to the write and size calls, and hashCode mixes them in.
     * On the wire a field's tag is its number shifted left by three, ORed with the wire type.
     * Number 3 is not used by any field here.
     */
    public static final int AUDITREASON_FIELD_NUMBER = 7;
    public static final int AUDITSTATE_FIELD_NUMBER = 4;
    public static final int AUTHORINFO_FIELD_NUMBER = 1;
    public static final int ISCOLLECTED_FIELD_NUMBER = 5;
    public static final int MATERIALINFO_FIELD_NUMBER = 2;
    public static final int POSTTIMESTAMP_FIELD_NUMBER = 8;
    public static final int SHAREINFO_FIELD_NUMBER = 6;
    public static final long serialVersionUID = 0L;
    /**
     * Every field here is at its default: null nested messages, zero ints and an empty reason.
     * getDefaultInstance, newBuilder and toBuilder share this one object, and Builder.mergeFrom
     * returns early when handed it, checked by identity.
     */
    public static final CardInfo DEFAULT_INSTANCE = new CardInfo();

    /**
     * Every parseFrom overload delegates here. parsePartialFrom just runs the stream constructor
     * and does not call isInitialized on the result.
     */
    public static final com.google.protobuf.Parser<CardInfo>
        PARSER = new com.google.protobuf.AbstractParser<CardInfo>() {
            @Override
            public CardInfo parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new CardInfo(input, extensionRegistry);
            }
        };
    public int auditState_;
    /**
     * Holds either a String or a ByteString. getAuditReason and getAuditReasonBytes convert lazily
     * and store the converted form back. The field is volatile so that the swapped reference is
     * seen by other threads reading the same message.
     */
    public volatile Object auditReason_;
    /**
     * Null means unset. The getters substitute the type's default instance instead, so
     * hasAuthorInfo, hasMaterialInfo and hasShareInfo are the only way to tell unset from an empty
     * nested message.
     */
    public UserInfo authorInfo_;
    public int isCollected_;
    public stMetaMaterial materialInfo_;
    public stShareInfo shareInfo_;
    public int postTimestamp_;
    /**
     * Caches the isInitialized answer: -1 not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;

    // Use CardInfo.newBuilder() to construct.
    private CardInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Only auditReason_ needs an explicit start value, so its getters never meet null; the other
     * fields take Java's defaults of 0 and null.
     */
    public CardInfo() {
        auditReason_ = "";
    }

    private CardInfo(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        // Runs the no-arg constructor first so auditReason_ is "" before any tag is read; a stream
        // without tag 58 leaves it empty.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Tags this switch does not recognise are kept here, so writeTo can emit them again
        // unchanged.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop. Otherwise the tag is
                // the field number times eight plus the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 is field 1 with wire type 2 (length-delimited), the author message. If
                    // the field appears twice, the earlier value is turned into a builder and the
                    // new one merged into it, so the second occurrence combines with the first
                    // rather than replacing it.
                    case 10: {
                        UserInfo.Builder subBuilder = null;
                        if (authorInfo_ != null) {
                            subBuilder = authorInfo_.toBuilder();
                        }
                        authorInfo_ = input.readMessage(UserInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(authorInfo_);
                            authorInfo_ = subBuilder.buildPartial();
                        }
                        break;
                    }
                    // 18 is field 2 with wire type 2, the material message, with the same
                    // merge-on-repeat handling as field 1.
                    case 18: {
                        stMetaMaterial.Builder subBuilder = null;
                        if (materialInfo_ != null) {
                            subBuilder = materialInfo_.toBuilder();
                        }
                        materialInfo_ = input.readMessage(stMetaMaterial.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(materialInfo_);
                            materialInfo_ = subBuilder.buildPartial();
                        }
                        break;
                    }
                    // 32 is field 4 with wire type 0 (varint). A repeated scalar tag simply
                    // overwrites, so the last value in the stream wins.
                    case 32: {
                        auditState_ = input.readInt32();
                        break;
                    }
                    // 40 is field 5 with wire type 0.
                    case 40: {
                        isCollected_ = input.readInt32();
                        break;
                    }
                    // 50 is field 6 with wire type 2, the share info message, merged on repeat
                    // like the other nested fields.
                    case 50: {
                        stShareInfo.Builder subBuilder = null;
                        if (shareInfo_ != null) {
                            subBuilder = shareInfo_.toBuilder();
                        }
                        shareInfo_ = input.readMessage(stShareInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(shareInfo_);
                            shareInfo_ = subBuilder.buildPartial();
                        }
                        break;
                    }
                    // 58 is field 7 with wire type 2. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on malformed UTF-8 and returns a String, so
                    // after parsing auditReason_ is already in String form.
                    case 58: {
                        auditReason_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 64 is field 8 with wire type 0.
                    case 64: {
                        postTimestamp_ = input.readInt32();
                        break;
                    }
                    // Any other tag lands here, including a known number with an unexpected wire
                    // type. For example, field 4 sent length-delimited arrives as tag 34 and is
                    // stored as unknown rather than in auditState_. parseUnknownField returns
                    // false for an end-group tag, which also stops the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches this partly filled object to the exception, so a caller such as
            // Builder.mergeFrom can recover the fields decoded before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped so this constructor only ever throws
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message handed out through
            // the exception has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * <pre>
     * 审核不通过原因
     * </pre>
     *
     * <code>string auditReason = 7;</code>
     * @return The bytes for auditReason.
     */
    public com.google.protobuf.ByteString
        getAuditReasonBytes() {
        // Encodes the String to UTF-8 once and keeps the ByteString in its place. writeTo and
        // getSerializedSize call this to test for emptiness, so the encoding is done at most once
        // per stored String.
        Object ref = auditReason_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                    (String) ref);
            auditReason_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
        return VideoTemplateDistributeProto.cardInfoDescriptor;
    }

    /**
     * The byte array, ByteString and ByteBuffer overloads throw only
     * InvalidProtocolBufferException. The stream overloads below go through parseWithIOException
     * and declare a plain IOException instead.
     */
    public static CardInfo parseFrom(java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CardInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CardInfo parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CardInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CardInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CardInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CardInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static CardInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited parsing first reads a varint length prefix, then decodes exactly that many bytes,
     * so several messages can be read one after another from one stream.
     */
    public static CardInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }

    public static CardInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CardInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static CardInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CardInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<CardInfo> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<CardInfo> getParserForType() {
        return PARSER;
    }

    /**
     * Gives the protobuf runtime a fresh empty message when it needs a new instance of this type.
     */
    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
        return new CardInfo();
    }

    /**
     * <pre>
     * 审核不通过原因
     * </pre>
     * @return The auditReason.
     */
    public String getAuditReason() {
        // The mirror of getAuditReasonBytes: a ByteString is decoded once and the String kept.
        // This path is reached when the value came from Builder.setAuditReasonBytes, since parsing
        // already stores a String.
        Object ref = auditReason_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            auditReason_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 审核等级
     * </pre>
     *
     * <code>int32 auditState = 4;</code>
     * @return The auditState.
     */
    public int getAuditState() {
        return auditState_;
    }

    /**
     * <pre>
     * 作者信息
     * </pre>
     * @return Whether the authorInfo field is set.
     */
    public boolean hasAuthorInfo() {
        // A set but empty author message still counts as present here, and it is written to the
        // wire as a zero-length nested message.
        return authorInfo_ != null;
    }

    /**
     * <pre>
     *素材信息
     * </pre>
     * @return Whether the materialInfo field is set.
     */
    public boolean hasMaterialInfo() {
        return materialInfo_ != null;
    }

    /**
     * <pre>
     * 作者信息
     * </pre>
     * @return The authorInfo.
     */
    public UserInfo getAuthorInfo() {
        // Never returns null. An unset field yields the shared default instance, which equals an
        // explicitly set empty message except for hasAuthorInfo.
        return authorInfo_ == null ? UserInfo.getDefaultInstance() : authorInfo_;
    }

    /**
     * <pre>
     * 作者信息
     * </pre>
     */
    public UserInfoOrBuilder getAuthorInfoOrBuilder() {
        return getAuthorInfo();
    }

    /**
     * <pre>
     *素材信息
     * </pre>
     * @return The materialInfo.
     */
    public stMetaMaterial getMaterialInfo() {
        return materialInfo_ == null ? stMetaMaterial.getDefaultInstance() : materialInfo_;
    }

    /**
     * <pre>
     *素材信息
     * </pre>
     */
    public stMetaMaterialOrBuilder getMaterialInfoOrBuilder() {
        return getMaterialInfo();
    }

    /**
     * <pre>
     * 是否被收藏
     * </pre>
     *
     * <code>int32 isCollected = 5;</code>
     * @return The isCollected.
     */
    public int getIsCollected() {
        return isCollected_;
    }

    /**
     * <pre>
     * 分享信息
     * </pre>
     * @return Whether the shareInfo field is set.
     */
    public boolean hasShareInfo() {
        return shareInfo_ != null;
    }

    /**
     * <pre>
     * 分享信息
     * </pre>
     * @return The shareInfo.
     */
    public stShareInfo getShareInfo() {
        return shareInfo_ == null ? stShareInfo.getDefaultInstance() : shareInfo_;
    }

    /**
     * <pre>
     * 分享信息
     * </pre>
     */
    public stShareInfoOrBuilder getShareInfoOrBuilder() {
        return getShareInfo();
    }

    /**
     * <pre>
     * 创建时间
     * </pre>
     *
     * <code>int32 postTimestamp = 8;</code>
     * @return The postTimestamp.
     */
    public int getPostTimestamp() {
        return postTimestamp_;
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
        return VideoTemplateDistributeProto.cardInfoFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CardInfo.class,
                Builder.class);
    }

    /**
     * The message declares no checks that can fail, so the first call stores 1 and every later
     * call returns true from the cache.
     */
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

    /**
     * Fields go out in ascending field number, with unknown fields last. Zero ints, empty strings
     * and null messages are skipped. For example, auditState_ 0 writes nothing, and a reader still
     * gets 0 back because that is the default.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
        if (authorInfo_ != null) {
            output.writeMessage(1, getAuthorInfo());
        }
        if (materialInfo_ != null) {
            output.writeMessage(2, getMaterialInfo());
        }
        if (auditState_ != 0) {
            output.writeInt32(4, auditState_);
        }
        if (isCollected_ != 0) {
            output.writeInt32(5, isCollected_);
        }
        if (shareInfo_ != null) {
            output.writeMessage(6, getShareInfo());
        }
        // Tests emptiness on the byte form. writeString accepts either the String or the
        // ByteString currently held in auditReason_.
        if (!getAuditReasonBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 7, auditReason_);
        }
        if (postTimestamp_ != 0) {
            output.writeInt32(8, postTimestamp_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo, or the declared size will not match the
     * bytes written. For example, auditState_ 5 costs two bytes (tag 32 plus varint 5), while a
     * negative int32 is sign-extended to a ten-byte varint, making computeInt32Size(4, -1) equal
     * 11.
     */
    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed. Any other value is returned directly, which
        // holds because a CardInfo has no setters.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (authorInfo_ != null) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(1, getAuthorInfo());
        }
        if (materialInfo_ != null) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(2, getMaterialInfo());
        }
        if (auditState_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(4, auditState_);
        }
        if (isCollected_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(5, isCollected_);
        }
        if (shareInfo_ != null) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(6, getShareInfo());
        }
        if (!getAuditReasonBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, auditReason_);
        }
        if (postTimestamp_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(8, postTimestamp_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Any object that is not a CardInfo goes to the superclass comparison. Nested fields must
     * agree on presence before contents are compared, so an unset author and an empty set author
     * make two messages unequal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CardInfo)) {
            return super.equals(obj);
        }
        CardInfo other = (CardInfo) obj;

        if (hasAuthorInfo() != other.hasAuthorInfo()) {
            return false;
        }
        if (hasAuthorInfo()) {
            if (!getAuthorInfo()
                .equals(other.getAuthorInfo())) {
                return false;
            }
        }
        if (hasMaterialInfo() != other.hasMaterialInfo()) {
            return false;
        }
        if (hasMaterialInfo()) {
            if (!getMaterialInfo()
                .equals(other.getMaterialInfo())) {
                return false;
            }
        }
        if (getAuditState()
            != other.getAuditState()) {
            return false;
        }
        if (getIsCollected()
            != other.getIsCollected()) {
            return false;
        }
        if (hasShareInfo() != other.hasShareInfo()) {
            return false;
        }
        if (hasShareInfo()) {
            if (!getShareInfo()
                .equals(other.getShareInfo())) {
                return false;
            }
        }
        // Compared through the String form, so a message holding the reason as a ByteString equals
        // one holding the same text as a String.
        if (!getAuditReason()
            .equals(other.getAuditReason())) {
            return false;
        }
        if (getPostTimestamp()
            != other.getPostTimestamp()) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is cached in memoizedHashCode, and 0 marks "not computed", so a hash that works out
     * to 0 is recomputed on every call. Nested fields are mixed in only when present, matching
     * equals.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash starts at 41 and first becomes 19 * 41 = 779 plus the descriptor's hash. Each
        // field then adds 37 times the running hash plus its number, then 53 times that plus its
        // value's hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAuthorInfo()) {
            hash = (37 * hash) + AUTHORINFO_FIELD_NUMBER;
            hash = (53 * hash) + getAuthorInfo().hashCode();
        }
        if (hasMaterialInfo()) {
            hash = (37 * hash) + MATERIALINFO_FIELD_NUMBER;
            hash = (53 * hash) + getMaterialInfo().hashCode();
        }
        hash = (37 * hash) + AUDITSTATE_FIELD_NUMBER;
        hash = (53 * hash) + getAuditState();
        hash = (37 * hash) + ISCOLLECTED_FIELD_NUMBER;
        hash = (53 * hash) + getIsCollected();
        if (hasShareInfo()) {
            hash = (37 * hash) + SHAREINFO_FIELD_NUMBER;
            hash = (53 * hash) + getShareInfo().hashCode();
        }
        hash = (37 * hash) + AUDITREASON_FIELD_NUMBER;
        hash = (53 * hash) + getAuditReason().hashCode();
        hash = (37 * hash) + POSTTIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + getPostTimestamp();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The builder starts empty, since toBuilder on the default instance skips merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CardInfo prototype) {
        // Starts empty and merges the prototype, so nested messages are copied field by field and
        // zero scalars stay zero.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default-instance shortcut avoids a pointless merge. Any other message is copied into
        // the new builder through mergeFrom(CardInfo).
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
        // Ties the new builder to a parent builder, so edits here are reported upward through
        // onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public CardInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Builder is the mutable counterpart of CardInfo. Each nested field is held either in its
     * plain field or, once a nested builder has been requested, in its SingleFieldBuilderV3, never
     * both at once. Every mutator calls onChanged and returns this for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        CardInfoOrBuilder {

        /**
         * Like the message field, it holds either a String or a ByteString and is converted lazily
         * by the getters.
         */
        public Object auditReason_ = "";
        public int auditState_;
        public UserInfo authorInfo_;
        /**
         * Stays null until getAuthorInfoBuilder or getAuthorInfoOrBuilder needs it. Once created
         * it owns the value, and authorInfo_ is set to null.
         */
        public com.google.protobuf.SingleFieldBuilderV3<
            UserInfo, UserInfo.Builder, UserInfoOrBuilder> authorInfoBuilder_;
        public stMetaMaterial materialInfo_;
        public com.google.protobuf.SingleFieldBuilderV3<
            stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> materialInfoBuilder_;
        public int isCollected_;
        public stShareInfo shareInfo_;
        public com.google.protobuf.SingleFieldBuilderV3<
            stShareInfo, stShareInfo.Builder, stShareInfoOrBuilder> shareInfoBuilder_;
        public int postTimestamp_;

        // Construct using com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo.newBuilder()
        private Builder() {
            // maybeForceBuilderInitialization has an empty body, so nested field builders are only
            // created on demand.
            maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
            return VideoTemplateDistributeProto.cardInfoDescriptor;
        }

        @Override
        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
            return VideoTemplateDistributeProto.cardInfoFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    CardInfo.class,
                    Builder.class);
        }

        /**
         * <pre>
         * 作者信息
         * </pre>
         * @return Whether the authorInfo field is set.
         */
        public boolean hasAuthorInfo() {
            // A field builder counts as set even when untouched. Calling getAuthorInfoBuilder and
            // changing nothing makes this true, and buildPartial then produces a non-null
            // authorInfo_ that is written as an empty nested message.
            return authorInfoBuilder_ != null || authorInfo_ != null;
        }

        /**
         * <pre>
         * 作者信息
         * </pre>
         * @return The authorInfo.
         */
        public UserInfo getAuthorInfo() {
            if (authorInfoBuilder_ == null) {
                return authorInfo_ == null ? UserInfo.getDefaultInstance() : authorInfo_;
            } else {
                // Returns the field builder's current message, reflecting any edits made through
                // the builder from getAuthorInfoBuilder.
                return authorInfoBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 作者信息
         * </pre>
         * @param value The authorInfo to set.
         * @return This builder for chaining.
         */
        public Builder setAuthorInfo(UserInfo value) {
            // In the plain path, null is rejected here with NullPointerException. When a field
            // builder exists, the value is handed to its setMessage instead of being stored in
            // authorInfo_.
            if (authorInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                authorInfo_ = value;
                // onChanged lets a parent builder that owns this one learn that its child was
                // modified.
                onChanged();
            } else {
                authorInfoBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         *素材信息
         * </pre>
         * @return Whether the materialInfo field is set.
         */
        public boolean hasMaterialInfo() {
            return materialInfoBuilder_ != null || materialInfo_ != null;
        }

        /**
         * <pre>
         *素材信息
         * </pre>
         * @return The materialInfo.
         */
        public stMetaMaterial getMaterialInfo() {
            if (materialInfoBuilder_ == null) {
                return materialInfo_ == null ? stMetaMaterial.getDefaultInstance() : materialInfo_;
            } else {
                return materialInfoBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         *素材信息
         * </pre>
         * @return This builder for chaining.
         */
        public Builder setMaterialInfo(stMetaMaterial value) {
            if (materialInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                materialInfo_ = value;
                onChanged();
            } else {
                materialInfoBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         *素材信息
         * </pre>
         */
        public Builder setMaterialInfo(
            stMetaMaterial.Builder builderForValue) {
            // builderForValue is built at call time, so later edits to that builder are not seen
            // by this one.
            if (materialInfoBuilder_ == null) {
                materialInfo_ = builderForValue.build();
                onChanged();
            } else {
                materialInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * The superclass call clears state outside these fields, such as unknown fields. Dropping
         * the field builders means nested builders handed out earlier no longer affect this
         * builder.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (authorInfoBuilder_ == null) {
                authorInfo_ = null;
            } else {
                authorInfo_ = null;
                authorInfoBuilder_ = null;
            }
            if (materialInfoBuilder_ == null) {
                materialInfo_ = null;
            } else {
                materialInfo_ = null;
                materialInfoBuilder_ = null;
            }
            auditState_ = 0;

            isCollected_ = 0;

            if (shareInfoBuilder_ == null) {
                shareInfo_ = null;
            } else {
                shareInfo_ = null;
                shareInfoBuilder_ = null;
            }
            auditReason_ = "";

            postTimestamp_ = 0;

            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
            return VideoTemplateDistributeProto.cardInfoDescriptor;
        }

        @Override
        public CardInfo getDefaultInstanceForType() {
            return CardInfo.getDefaultInstance();
        }

        @Override
        public CardInfo build() {
            // buildPartial does the copying. Since CardInfo.isInitialized always returns true, the
            // exception branch is never taken for this type.
            CardInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CardInfo buildPartial() {
            // The constructor that takes a builder takes its unknown fields from it. Each field is
            // then copied; nested builders are built into messages, and the auditReason_ reference
            // is shared as is.
            CardInfo result = new CardInfo(this);
            if (authorInfoBuilder_ == null) {
                result.authorInfo_ = authorInfo_;
            } else {
                result.authorInfo_ = authorInfoBuilder_.build();
            }
            if (materialInfoBuilder_ == null) {
                result.materialInfo_ = materialInfo_;
            } else {
                result.materialInfo_ = materialInfoBuilder_.build();
            }
            result.auditState_ = auditState_;
            result.isCollected_ = isCollected_;
            if (shareInfoBuilder_ == null) {
                result.shareInfo_ = shareInfo_;
            } else {
                result.shareInfo_ = shareInfoBuilder_.build();
            }
            result.auditReason_ = auditReason_;
            result.postTimestamp_ = postTimestamp_;
            // The builder stays usable after building; later edits do not alter the returned
            // message.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
            com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
            com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            int index,
            Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A CardInfo takes the typed, field-by-field merge. Any other Message goes through the
            // reflective merge in the superclass.
            if (other instanceof CardInfo) {
                return mergeFrom((CardInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(CardInfo other) {
            // Merging the shared default instance would change nothing, so the identity check
            // skips the work.
            if (other == CardInfo.getDefaultInstance()) {
                return this;
            }
            // Nested messages are merged recursively. Scalars are copied only when nonzero and the
            // reason only when non-empty, so merging can never reset a field. For example, with
            // auditState 3 here, merging 0 leaves 3, while merging 7 gives 7.
            if (other.hasAuthorInfo()) {
                mergeAuthorInfo(other.getAuthorInfo());
            }
            if (other.hasMaterialInfo()) {
                mergeMaterialInfo(other.getMaterialInfo());
            }
            if (other.getAuditState() != 0) {
                setAuditState(other.getAuditState());
            }
            if (other.getIsCollected() != 0) {
                setIsCollected(other.getIsCollected());
            }
            if (other.hasShareInfo()) {
                mergeShareInfo(other.getShareInfo());
            }
            if (!other.getAuditReason().isEmpty()) {
                // Copies the raw String or ByteString reference, skipping any conversion.
                auditReason_ = other.auditReason_;
                onChanged();
            }
            if (other.getPostTimestamp() != 0) {
                setPostTimestamp(other.getPostTimestamp());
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
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            CardInfo parsedMessage = null;
            try {
                // On a decode failure the exception carries the partial message. The finally block
                // merges it before the exception leaves, so the builder may hold some fields from
                // a failed parse. unwrapIOException rethrows the underlying IOException when there
                // is one.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (CardInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder setUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * <pre>
         * 作者信息
         * </pre>
         */
        public Builder setAuthorInfo(
            UserInfo.Builder builderForValue) {
            if (authorInfoBuilder_ == null) {
                authorInfo_ = builderForValue.build();
                onChanged();
            } else {
                authorInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 作者信息
         * </pre>
         */
        public Builder mergeAuthorInfo(UserInfo value) {
            // With nothing set yet, value is taken as is. Otherwise a temporary builder merges
            // value over the current message field by field, and buildPartial stores the result.
            // With a field builder present, the merge is delegated to it.
            if (authorInfoBuilder_ == null) {
                if (authorInfo_ != null) {
                    authorInfo_ =
                        UserInfo.newBuilder(authorInfo_).mergeFrom(value).buildPartial();
                } else {
                    authorInfo_ = value;
                }
                onChanged();
            } else {
                authorInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 作者信息
         * </pre>
         */
        public Builder clearAuthorInfo() {
            // Returns the field to unset. Any nested builder handed out before is dropped and no
            // longer linked to this builder.
            if (authorInfoBuilder_ == null) {
                authorInfo_ = null;
                onChanged();
            } else {
                authorInfo_ = null;
                authorInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 作者信息
         * </pre>
         */
        public UserInfo.Builder getAuthorInfoBuilder() {

            // Creates the field builder if needed, seeded with the current value. From then on
            // hasAuthorInfo reports true and buildPartial builds from it.
            onChanged();
            return getAuthorInfoFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 作者信息
         * </pre>
         */
        public UserInfoOrBuilder getAuthorInfoOrBuilder() {
            // Returns a live view when a field builder exists, so callers can read without forcing
            // one to be created.
            if (authorInfoBuilder_ != null) {
                return authorInfoBuilder_.getMessageOrBuilder();
            } else {
                return authorInfo_ == null ?
                    UserInfo.getDefaultInstance() : authorInfo_;
            }
        }

        /**
         * <pre>
         * 作者信息
         * </pre>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            UserInfo, UserInfo.Builder, UserInfoOrBuilder>
            getAuthorInfoFieldBuilder() {
            // The field builder is seeded with getAuthorInfo(), the default instance when unset,
            // and is given this builder as parent together with its isClean state. Nulling
            // authorInfo_ afterwards keeps the field builder as the single holder of the value.
            if (authorInfoBuilder_ == null) {
                authorInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                    UserInfo, UserInfo.Builder, UserInfoOrBuilder>(
                    getAuthorInfo(),
                    getParentForChildren(),
                    isClean());
                authorInfo_ = null;
            }
            return authorInfoBuilder_;
        }

        /**
         * <pre>
         *素材信息
         * </pre>
         */
        public Builder mergeMaterialInfo(stMetaMaterial value) {
            // Same merge rules as mergeAuthorInfo, applied to the material message.
            if (materialInfoBuilder_ == null) {
                if (materialInfo_ != null) {
                    materialInfo_ =
                        stMetaMaterial.newBuilder(materialInfo_).mergeFrom(value)
                            .buildPartial();
                } else {
                    materialInfo_ = value;
                }
                onChanged();
            } else {
                materialInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         *素材信息
         * </pre>
         */
        public Builder clearMaterialInfo() {
            // Same clearing rules as clearAuthorInfo: the field returns to unset and any material
            // builder handed out earlier is detached.
            if (materialInfoBuilder_ == null) {
                materialInfo_ = null;
                onChanged();
            } else {
                materialInfo_ = null;
                materialInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         *素材信息
         * </pre>
         */
        public stMetaMaterial.Builder
            getMaterialInfoBuilder() {

            // After this call hasMaterialInfo is true even if the returned builder is never
            // edited.
            onChanged();
            return getMaterialInfoFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         *素材信息
         * </pre>
         */
        public stMetaMaterialOrBuilder
            getMaterialInfoOrBuilder() {
            if (materialInfoBuilder_ != null) {
                return materialInfoBuilder_.getMessageOrBuilder();
            } else {
                return materialInfo_ == null ?
                    stMetaMaterial.getDefaultInstance() : materialInfo_;
            }
        }

        /**
         * <pre>
         *素材信息
         * </pre>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>
            getMaterialInfoFieldBuilder() {
            // Seeded with getMaterialInfo() and the parent link; materialInfo_ is then nulled so
            // only the field builder holds the value.
            if (materialInfoBuilder_ == null) {
                materialInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                    stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>(
                    getMaterialInfo(),
                    getParentForChildren(),
                    isClean());
                materialInfo_ = null;
            }
            return materialInfoBuilder_;
        }

        /**
         * <pre>
         * 审核等级
         * </pre>
         *
         * <code>int32 auditState = 4;</code>
         * @return The auditState.
         */
        public int getAuditState() {
            return auditState_;
        }

        /**
         * <pre>
         * 审核等级
         * </pre>
         *
         * <code>int32 auditState = 4;</code>
         * @return This builder for chaining.
         */
        public Builder setAuditState(int value) {

            // Any int is accepted without a range check. Zero cannot be told apart from unset once
            // serialized.
            auditState_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 审核等级
         * </pre>
         *
         * <code>int32 auditState = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearAuditState() {

            auditState_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否被收藏
         * </pre>
         *
         * <code>int32 isCollected = 5;</code>
         * @return The isCollected.
         */
        public int getIsCollected() {
            return isCollected_;
        }

        /**
         * <pre>
         * 是否被收藏
         * </pre>
         *
         * <code>int32 isCollected = 5;</code>
         * @return This builder for chaining.
         */
        public Builder setIsCollected(int value) {

            // No range check is made here either, and 0 is not written by writeTo.
            isCollected_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否被收藏
         * </pre>
         *
         * <code>int32 isCollected = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsCollected() {

            isCollected_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 分享信息
         * </pre>
         * @return Whether the shareInfo field is set.
         */
        public boolean hasShareInfo() {
            return shareInfoBuilder_ != null || shareInfo_ != null;
        }

        /**
         * <pre>
         * 分享信息
         * </pre>
         * @return The shareInfo.
         */
        public stShareInfo getShareInfo() {
            if (shareInfoBuilder_ == null) {
                return shareInfo_ == null ? stShareInfo.getDefaultInstance() : shareInfo_;
            } else {
                return shareInfoBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 分享信息
         * </pre>
         * @param value The shareInfo to set.
         * @return This builder for chaining.
         */
        public Builder setShareInfo(stShareInfo value) {
            // Follows the same null rule as setAuthorInfo: rejected directly in the plain path,
            // passed to setMessage when a field builder exists.
            if (shareInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                shareInfo_ = value;
                onChanged();
            } else {
                shareInfoBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 审核不通过原因
         * </pre>
         *
         * <code>string auditReason = 7;</code>
         * @param value The bytes for auditReason to set.
         * @return This builder for chaining.
         */
        public Builder setAuditReasonBytes(
            com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws if the bytes are not valid UTF-8, keeping the field decodable by
            // getAuditReason.
            checkByteStringIsUtf8(value);

            auditReason_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 分享信息
         * </pre>
         */
        public Builder setShareInfo(
            stShareInfo.Builder builderForValue) {
            if (shareInfoBuilder_ == null) {
                // The share info builder is built at call time, so later edits to it are not
                // picked up.
                shareInfo_ = builderForValue.build();
                onChanged();
            } else {
                shareInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 分享信息
         * </pre>
         */
        public Builder mergeShareInfo(stShareInfo value) {
            // Same merge rules as mergeAuthorInfo, applied to the share info message.
            if (shareInfoBuilder_ == null) {
                if (shareInfo_ != null) {
                    shareInfo_ =
                        stShareInfo.newBuilder(shareInfo_).mergeFrom(value).buildPartial();
                } else {
                    shareInfo_ = value;
                }
                onChanged();
            } else {
                shareInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 分享信息
         * </pre>
         */
        public Builder clearShareInfo() {
            // The field returns to unset, and any share info builder handed out earlier stops
            // affecting this builder.
            if (shareInfoBuilder_ == null) {
                shareInfo_ = null;
                onChanged();
            } else {
                shareInfo_ = null;
                shareInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 分享信息
         * </pre>
         */
        public stShareInfo.Builder getShareInfoBuilder() {

            // After this call hasShareInfo is true even if the returned builder is never edited.
            onChanged();
            return getShareInfoFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 分享信息
         * </pre>
         */
        public stShareInfoOrBuilder getShareInfoOrBuilder() {
            if (shareInfoBuilder_ != null) {
                return shareInfoBuilder_.getMessageOrBuilder();
            } else {
                return shareInfo_ == null ?
                    stShareInfo.getDefaultInstance() : shareInfo_;
            }
        }

        /**
         * <pre>
         * 分享信息
         * </pre>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            stShareInfo, stShareInfo.Builder, stShareInfoOrBuilder>
            getShareInfoFieldBuilder() {
            // Seeded with getShareInfo() and the parent link; shareInfo_ is then nulled so only
            // the field builder holds the value.
            if (shareInfoBuilder_ == null) {
                shareInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                    stShareInfo, stShareInfo.Builder, stShareInfoOrBuilder>(
                    getShareInfo(),
                    getParentForChildren(),
                    isClean());
                shareInfo_ = null;
            }
            return shareInfoBuilder_;
        }

        /**
         * <pre>
         * 审核不通过原因
         * </pre>
         *
         * <code>string auditReason = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearAuditReason() {

            // The default instance's reason is "", set by the public constructor, so this empties
            // the field, and writeTo then skips it.
            auditReason_ = getDefaultInstance().getAuditReason();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 审核不通过原因
         * </pre>
         *
         * <code>string auditReason = 7;</code>
         * @return The auditReason.
         */
        public String getAuditReason() {
            // A ByteString is decoded once and replaced by the String. A later setAuditReasonBytes
            // stores bytes again, and the next call decodes them afresh.
            Object ref = auditReason_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                auditReason_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 审核不通过原因
         * </pre>
         *
         * <code>string auditReason = 7;</code>
         * @return The bytes for auditReason.
         */
        public com.google.protobuf.ByteString
            getAuditReasonBytes() {
            // The reverse conversion: the String is encoded once and the ByteString kept until the
            // next String is set.
            Object ref = auditReason_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                auditReason_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <pre>
         * 审核不通过原因
         * </pre>
         *
         * <code>string auditReason = 7;</code>
         * @param value The auditReason to set.
         * @return This builder for chaining.
         */
        public Builder setAuditReason(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // An empty String is accepted, and it behaves exactly like an unset reason on the
            // wire.
            auditReason_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>int32 postTimestamp = 8;</code>
         * @return The postTimestamp.
         */
        public int getPostTimestamp() {
            return postTimestamp_;
        }

        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>int32 postTimestamp = 8;</code>
         * @param value The postTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setPostTimestamp(int value) {

            // Stored as a signed 32-bit value. A negative value is still written, as a ten-byte
            // varint, while 0 is skipped.
            postTimestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>int32 postTimestamp = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearPostTimestamp() {

            postTimestamp_ = 0;
            onChanged();
            return this;
        }
    }
}
