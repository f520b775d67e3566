/*
 * Holds a protobuf message with two UTF-8 string fields, arkData (1) and coverProto (3), and one
 * nested stShareBody message (2), and converts it to and from the wire format. Bytes come in
 * through PARSER, which runs the stream constructor to read tags until the input ends. Output
 * leaves through getSerializedSize and writeTo, which skip empty strings and an unset shareBody.
 * The nested Builder collects values, and buildPartial copies them into a new instance. Both
 * classes keep each string as either a String or a ByteString and cache the other form when it is
 * first asked for.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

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

import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code stSqArk}
 */
public final class stSqArk extends
        GeneratedMessageV3 implements
        stSqArkOrBuilder {

    /**
     * Field numbers, which hashCode mixes in. On the wire each is combined with wire type 2 to
     * form the tags the stream constructor matches: 1<<3|2 = 10, 2<<3|2 = 18 and 3<<3|2 = 26.
     */
    public static final int ARKDATA_FIELD_NUMBER = 1;
    public static final int COVERPROTO_FIELD_NUMBER = 3;
    public static final int SHAREBODY_FIELD_NUMBER = 2;
    public static final long serialVersionUID = 0L;
    /**
     * Shared empty instance, assigned in the static block. newBuilder, toBuilder and
     * Builder.mergeFrom compare against it by identity to skip copying.
     */
    public static final stSqArk DEFAULT_INSTANCE;
    /**
     * Every static parseFrom and parseDelimitedFrom overload goes through this parser.
     * parsePartialFrom builds the result with the stream constructor and does not check
     * isInitialized.
     */
    public static final Parser<stSqArk> PARSER =
            new AbstractParser<stSqArk>() {
                @Override
                public stSqArk parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new stSqArk(input, extensionRegistry);
                }
            };

    static {
        DEFAULT_INSTANCE = new stSqArk();
    }

    /**
     * Cached isInitialized result: -1 means not yet computed, 1 means true and 0 means false. This
     * class only ever stores 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a ByteString. The getters swap in the other form after converting,
     * and volatile makes the swapped reference visible to other threads.
     */
    public volatile Object arkData_;
    public volatile Object coverProto_;
    /**
     * Null means shareBody is unset. hasShareBody, getSerializedSize and writeTo test this null,
     * and getShareBody then returns stShareBody's default instance instead.
     */
    public stShareBody shareBody_;

    /**
     * Protobuf type {@code stSqArk}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            stSqArkOrBuilder {
        /**
         * Starts as the empty string, the same default as the message, so a fresh builder builds
         * an instance equal to the default.
         */
        public Object arkData_ = "";
        public stShareBody shareBody_;
        /**
         * Only one of shareBody_ and this field builder is in use at a time. Once
         * getShareBodyFieldBuilder creates the builder it nulls shareBody_, and from then on every
         * read and write goes through shareBodyBuilder_.
         */
        public SingleFieldBuilderV3<
                stShareBody, stShareBody.Builder, stShareBodyOrBuilder> shareBodyBuilder_;
        public Object coverProto_ = "";

        // Construct using com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSqArk.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor that the message class returns, taken from MetaFeedProto.
            return MetaFeedProto.sqArkDescriptor;
        }

        private void maybeForceBuilderInitialization() {
            // The branch body is empty, so the nested field builder is only ever created lazily,
            // through getShareBodyFieldBuilder.
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public stSqArk build() {
            // build adds an isInitialized check on top of buildPartial. The message's
            // isInitialized always returns true, so this throw is not reached for stSqArk.
            stSqArk result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public stSqArk buildPartial() {
            // The builder constructor passes the builder to the GeneratedMessageV3 constructor,
            // which takes over the builder's unknown fields. The declared fields are then copied
            // one by one.
            stSqArk result =
                    new stSqArk(this);
            result.arkData_ = arkData_;
            // When a nested field builder exists, its build() snapshot is stored. Otherwise the
            // plain reference is stored, and it may be null, meaning unset.
            if (shareBodyBuilder_ == null) {
                result.shareBody_ = shareBody_;
            } else {
                result.shareBody_ = shareBodyBuilder_.build();
            }
            result.coverProto_ = coverProto_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            super.clear();
            arkData_ = "";
            // Both branches null shareBody_. The second branch also drops the nested builder, so
            // the next access starts again from an unset field.
            if (shareBodyBuilder_ == null) {
                shareBody_ = null;
            } else {
                shareBody_ = null;
                shareBodyBuilder_ = null;
            }
            coverProto_ = "";
            return this;
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        /**
         * <pre>
         * ark
         * </pre>
         *
         * <code>string arkData = 1;</code>
         */
        public Builder clearArkData() {
            // Resets to the default instance's value, which is the empty string set in the
            // no-argument constructor.
            arkData_ = getDefaultInstance().getArkData();
            onChanged();
            return this;
        }

        /**
         * <code>.stShareBody shareBody = 2;</code>
         */
        public Builder clearShareBody() {
            // In either branch both holders end up null, so hasShareBody returns false afterwards.
            if (shareBodyBuilder_ == null) {
                shareBody_ = null;
                onChanged();
            } else {
                shareBody_ = null;
                shareBodyBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>string coverProto = 3;</code>
         */
        public Builder clearCoverProto() {
            // Resets to the empty string held by the default instance.
            coverProto_ = getDefaultInstance().getCoverProto();
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * <pre>
         * ark
         * </pre>
         *
         * <code>string arkData = 1;</code>
         */
        public String getArkData() {
            // Decodes a ByteString as UTF-8 on first use and caches the String, so later calls
            // skip decoding. For example, after mergeFrom copies a ByteString form from another
            // message, the first call here decodes it once.
            Object ref = arkData_;
            if (!(ref instanceof String)) {
                String s =
                        ((ByteString) ref).toStringUtf8();
                arkData_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * ark
         * </pre>
         *
         * <code>string arkData = 1;</code>
         */
        public ByteString
        getArkDataBytes() {
            // Reverse of getArkData: encodes the String as UTF-8 and caches the ByteString, so
            // repeated byte access does not re-encode.
            Object ref = arkData_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                arkData_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public stSqArk getDefaultInstanceForType() {
            // Same shared instance that stSqArk.getDefaultInstance returns.
            return stSqArk.getDefaultInstance();
        }

        /**
         * <code>string coverProto = 3;</code>
         */
        public String getCoverProto() {
            // Same lazy String caching as getArkData, applied to coverProto_.
            Object ref = coverProto_;
            if (!(ref instanceof String)) {
                String s =
                        ((ByteString) ref).toStringUtf8();
                coverProto_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string coverProto = 3;</code>
         */
        public ByteString
        getCoverProtoBytes() {
            // Same lazy ByteString caching as getArkDataBytes, applied to coverProto_.
            Object ref = coverProto_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                coverProto_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return MetaFeedProto.sqArkDescriptor;
        }

        /**
         * <code>.stShareBody shareBody = 2;</code>
         */
        public stShareBody getShareBody() {
            // Never returns null. In plain mode an unset field yields stShareBody's default
            // instance, and in nested-builder mode the field builder supplies the current message.
            if (shareBodyBuilder_ == null) {
                return shareBody_ == null ? stShareBody.getDefaultInstance() : shareBody_;
            } else {
                return shareBodyBuilder_.getMessage();
            }
        }

        /**
         * <code>.stShareBody shareBody = 2;</code>
         */
        public stShareBody.Builder getShareBodyBuilder() {

            // Switching to the field builder moves the current value, or the default instance when
            // unset, into a SingleFieldBuilderV3. hasShareBody is true from then on, even if
            // nothing is written to the returned builder.
            onChanged();
            return getShareBodyFieldBuilder().getBuilder();
        }

        /**
         * <code>.stShareBody shareBody = 2;</code>
         */
        public stShareBodyOrBuilder getShareBodyOrBuilder() {
            // Returns the live builder view when one exists. Otherwise it falls back to the stored
            // message or the default instance, the same as getShareBody.
            if (shareBodyBuilder_ != null) {
                return shareBodyBuilder_.getMessageOrBuilder();
            } else {
                return shareBody_ == null ?
                        stShareBody.getDefaultInstance() : shareBody_;
            }
        }

        /**
         * <code>.stShareBody shareBody = 2;</code>
         */
        public boolean hasShareBody() {
            // Presence counts either holder, so calling getShareBodyBuilder alone makes the field
            // count as set.
            return shareBodyBuilder_ != null || shareBody_ != null;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MetaFeedProto.sqArkAccessorTable
                    .ensureFieldAccessorsInitialized(
                            stSqArk.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so a builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // An stSqArk takes the typed path below. Any other Message is merged by the
            // superclass, which works field by field through the descriptors.
            if (other instanceof stSqArk) {
                return mergeFrom((stSqArk) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(stSqArk other) {
            // Identity check against the shared empty instance; merging it would change nothing.
            if (other == stSqArk.getDefaultInstance()) {
                return this;
            }
            // Only non-empty strings overwrite. For example, if the builder holds "a" and other
            // has "", the builder keeps "a"; if other has "b", the builder now holds "b". The raw
            // field is copied, so the String or ByteString form carries over unchanged.
            if (!other.getArkData().isEmpty()) {
                arkData_ = other.arkData_;
                onChanged();
            }
            // A set nested message is merged into the current one rather than replacing it.
            if (other.hasShareBody()) {
                mergeShareBody(other.getShareBody());
            }
            if (!other.getCoverProto().isEmpty()) {
                coverProto_ = other.coverProto_;
                onChanged();
            }
            // Unknown fields from other are added to the builder's own unknown fields.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The parsed message is merged in finally, so even when parsing fails, the partial
            // message carried by the exception has its fields merged before the IOException is
            // rethrown.
            stSqArk parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (stSqArk) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * <code>.stShareBody shareBody = 2;</code>
         */
        public Builder mergeShareBody(stShareBody value) {
            // In plain mode an existing value is combined through a temporary stShareBody builder,
            // and an unset field simply takes value. In nested-builder mode the field builder does
            // the merge.
            if (shareBodyBuilder_ == null) {
                if (shareBody_ != null) {
                    shareBody_ =
                            stShareBody.newBuilder(shareBody_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    shareBody_ = value;
                }
                onChanged();
            } else {
                shareBodyBuilder_.mergeFrom(value);
            }

            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * <pre>
         * ark
         * </pre>
         *
         * <code>string arkData = 1;</code>
         */
        public Builder setArkData(
                String value) {
            // Null is rejected with NullPointerException. The empty string acts as the unset
            // value, since writeTo skips it.
            if (value == null) {
                throw new NullPointerException();
            }

            arkData_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * ark
         * </pre>
         *
         * <code>string arkData = 1;</code>
         */
        public Builder setArkDataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them, so a later getArkData
            // decode matches the bytes that were set.
            checkByteStringIsUtf8(value);

            arkData_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.stShareBody shareBody = 2;</code>
         */
        public Builder setShareBody(stShareBody value) {
            // The explicit null check applies in plain mode. In nested-builder mode the value is
            // handed to the field builder's setMessage.
            if (shareBodyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                shareBody_ = value;
                onChanged();
            } else {
                shareBodyBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.stShareBody shareBody = 2;</code>
         */
        public Builder setShareBody(
                stShareBody.Builder builderForValue) {
            if (shareBodyBuilder_ == null) {
                // The passed builder is built at once, so later changes to builderForValue do not
                // reach this field.
                shareBody_ = builderForValue.build();
                onChanged();
            } else {
                shareBodyBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>string coverProto = 3;</code>
         */
        public Builder setCoverProto(
                String value) {
            // Same null rule as setArkData; use the empty string or clearCoverProto for an unset
            // value.
            if (value == null) {
                throw new NullPointerException();
            }

            coverProto_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string coverProto = 3;</code>
         */
        public Builder setCoverProtoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 validation as setArkDataBytes, applied to coverProto.
            checkByteStringIsUtf8(value);

            coverProto_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        private SingleFieldBuilderV3<
                stShareBody, stShareBody.Builder, stShareBodyOrBuilder>
        getShareBodyFieldBuilder() {
            if (shareBodyBuilder_ == null) {
                // The field builder starts from the current value (the default instance when
                // unset), reports changes to this builder's parent, and is told whether this
                // builder is clean. shareBody_ is then nulled so the field builder becomes the
                // only holder.
                shareBodyBuilder_ = new SingleFieldBuilderV3<>(
                        getShareBody(), getParentForChildren(), isClean());
                shareBody_ = null;
            }
            return shareBodyBuilder_;
        }
    }

    // Use stSqArk.newBuilder() to construct.
    private stSqArk(
            GeneratedMessageV3.Builder<?> builder) {
        // Used by buildPartial. The declared fields are left at their Java defaults here and
        // filled in by the caller.
        super(builder);
    }

    /**
     * Sets both strings to the empty string and leaves shareBody_ null. Used for DEFAULT_INSTANCE,
     * by newInstance, and as the first step of the stream constructor.
     */
    public stSqArk() {
        arkData_ = "";
        coverProto_ = "";
    }

    public static stSqArk getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return MetaFeedProto.sqArkDescriptor;
    }

    public static Builder newBuilder() {
        // Calling toBuilder on the default instance always returns a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(stSqArk prototype) {
        // Starts empty and merges prototype, so only its non-empty strings and a set shareBody are
        // copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static stSqArk parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes as one
        // message.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static stSqArk parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static stSqArk parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Parses the whole input as one message through PARSER.
        return PARSER.parseFrom(data);
    }

    public static stSqArk parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stSqArk parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stSqArk parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stSqArk parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static stSqArk parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static stSqArk parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static stSqArk parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<stSqArk> parser() {
        return PARSER;
    }

    public static stSqArk parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Same as the other parseFrom overloads, reading from a ByteBuffer.
        return PARSER.parseFrom(data);
    }

    public static stSqArk parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public boolean equals(Object obj) {
        // A reference-equal object short-circuits. An object that is not an stSqArk is compared by
        // the superclass's descriptor-based equality.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stSqArk)) {
            return super.equals(obj);
        }
        stSqArk other = (stSqArk) obj;

        // Strings are compared through the getters, so a String form and a ByteString form holding
        // the same text compare equal.
        if (!getArkData()
                .equals(other.getArkData())) {
            return false;
        }
        // Presence is compared before content, so an unset shareBody does not equal one set to the
        // default instance.
        if (hasShareBody() != other.hasShareBody()) {
            return false;
        }
        if (hasShareBody()) {
            if (!getShareBody()
                    .equals(other.getShareBody())) {
                return false;
            }
        }
        if (!getCoverProto()
                .equals(other.getCoverProto())) {
            return false;
        }
        // Unknown fields count too, so two messages with the same declared fields but different
        // unknown data are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * <pre>
     * ark
     * </pre>
     *
     * <code>string arkData = 1;</code>
     */
    public String getArkData() {
        // Decodes and caches on first use, as in the builder. Strings read by the stream
        // constructor are already String, so the ByteString branch runs only when the field holds
        // bytes.
        Object ref = arkData_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            arkData_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * ark
     * </pre>
     *
     * <code>string arkData = 1;</code>
     */
    public ByteString
    getArkDataBytes() {
        // getSerializedSize and writeTo call this, so after the first serialization the field
        // holds its ByteString form.
        Object ref = arkData_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            arkData_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string coverProto = 3;</code>
     */
    public String getCoverProto() {
        Object ref = coverProto_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            coverProto_ = s;
            return s;
        }
    }

    /**
     * <code>string coverProto = 3;</code>
     */
    public ByteString
    getCoverProtoBytes() {
        Object ref = coverProto_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            coverProto_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public stSqArk getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<stSqArk> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet. A built message is not changed through its public API, so the
        // cached size stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Empty strings add no bytes. For example, arkData "ab" adds 1 tag byte, 1 length byte and
        // 2 data bytes, 4 bytes in total.
        if (!getArkDataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, arkData_);
        }
        if (shareBody_ != null) {
            // Adds the tag, the length prefix and the nested message's own serialized size.
            size += CodedOutputStream
                    .computeMessageSize(2, getShareBody());
        }
        if (!getCoverProtoBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, coverProto_);
        }
        // Unknown fields are kept and re-emitted, so they count toward the size.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * <code>.stShareBody shareBody = 2;</code>
     */
    public stShareBody getShareBody() {
        // Never returns null; an unset field reads as stShareBody's default instance.
        return shareBody_ == null ? stShareBody.getDefaultInstance() : shareBody_;
    }

    /**
     * <code>.stShareBody shareBody = 2;</code>
     */
    public stShareBodyOrBuilder getShareBodyOrBuilder() {
        // A built message has no live builder, so the message itself serves as the read view.
        return getShareBody();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return unknownFields;
    }

    /**
     * <code>.stShareBody shareBody = 2;</code>
     */
    public boolean hasShareBody() {
        return shareBody_ != null;
    }

    @Override
    public int hashCode() {
        // 0 means not computed. If the computed hash is itself 0, it is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number followed by its value, then the unknown
        // fields. shareBody is included only when set, matching equals; both strings are always
        // included, even when empty.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ARKDATA_FIELD_NUMBER;
        hash = (53 * hash) + getArkData().hashCode();
        if (hasShareBody()) {
            hash = (37 * hash) + SHAREBODY_FIELD_NUMBER;
            hash = (53 * hash) + getShareBody().hashCode();
        }
        hash = (37 * hash) + COVERPROTO_FIELD_NUMBER;
        hash = (53 * hash) + getCoverProto().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MetaFeedProto.sqArkAccessorTable
                .ensureFieldAccessorsInitialized(
                        stSqArk.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Only the first call runs past these checks. It stores 1, because no field of this
        // message can make it incomplete.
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
    public Builder newBuilderForType(
            BuilderParent parent) {
        // Creates a builder that reports its changes to the given parent, used when this message
        // is nested inside another builder.
        return new Builder(parent);
    }

    @Override
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Called by the protobuf runtime to get a fresh empty instance.
        return new stSqArk();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance gets a plain empty Builder. Any other instance is copied with
        // mergeFrom; fields it skips are already the default in this message, so the builder
        // reproduces it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in number order 1, 2, 3, then the unknown fields. Each condition matches
        // getSerializedSize, so the bytes written equal the computed size.
        if (!getArkDataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, arkData_);
        }
        if (shareBody_ != null) {
            output.writeMessage(2, getShareBody());
        }
        if (!getCoverProtoBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, coverProto_);
        }
        unknownFields.writeTo(output);
    }

    private stSqArk(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so fields absent from the input read as the empty string or
        // unset.
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Tag 10 is field 1, length-delimited. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on bytes that are not valid UTF-8.
                        arkData_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 18: {
                        stShareBody.Builder subBuilder = null;
                        // If field 2 appears more than once, each later occurrence is merged on
                        // top of the earlier one instead of replacing it.
                        if (shareBody_ != null) {
                            subBuilder = shareBody_.toBuilder();
                        }
                        shareBody_ = input.readMessage(
                                stShareBody.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(shareBody_);
                            shareBody_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3. A repeated occurrence overwrites the earlier value,
                        // which is the rule for scalar fields.
                        coverProto_ = input.readStringRequireUtf8();
                        break;
                    }
                    default: {
                        // Unrecognized tags are stored in unknownFields. parseUnknownField returns
                        // false on an end-group tag, which stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly read message is attached to the exception, so Builder.mergeFrom can still
            // merge the fields read so far.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped in an InvalidProtocolBufferException, again carrying
            // the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so collected unknown fields are always attached to
            // the instance.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
}
