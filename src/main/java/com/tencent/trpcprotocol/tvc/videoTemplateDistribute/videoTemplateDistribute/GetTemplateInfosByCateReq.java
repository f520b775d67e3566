/*
 * Holds a category lookup request as a protobuf message with two UTF-8 string fields (cateID,
 * attachInfo) and two int32 fields (pageSize, isNew). Bytes are decoded by the private stream
 * constructor, reached through PARSER and the static parseFrom methods. The nested Builder
 * collects values, and buildPartial copies them into a new message. Each string field holds either
 * a String or a ByteString, and the getters convert it lazily and cache the converted form.
 * writeTo and getSerializedSize skip fields left at their default, an empty string or zero. Size
 * and hash are memoized in inherited fields, so both rely on the fields not changing after
 * construction.
 */
package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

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
import com.google.protobuf.UnknownFieldSet;

import descriptor.VideoTemplateDistributeProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetTemplateInfosByCateReq extends GeneratedMessageV3 implements GetTemplateInfosByCateReqOrBuilder {

    public static final long serialVersionUID = 0L;

    /**
     * Holds a String or a ByteString, whichever form was last asked for. It is field 1, read under
     * wire tag 10 = (1 << 3) | 2, the length-delimited type.
     */
    public volatile Object cateID_;

    public static final int CATEID_FIELD_NUMBER = 1;

    /**
     * Holds a String or a ByteString like cateID_. It is field 2, read under wire tag 18 = (2 <<
     * 3) | 2.
     */
    public volatile Object attachInfo_;

    public static final int ATTACHINFO_FIELD_NUMBER = 2;

    /**
     * Field 3, a varint read under wire tag 24 = (3 << 3) | 0.
     */
    public int pageSize_;

    public static final int PAGESIZE_FIELD_NUMBER = 3;

    /**
     * Field 4, a varint read under wire tag 32 = (4 << 3) | 0.
     */
    public int isNew_;

    public static final int ISNEW_FIELD_NUMBER = 4;

    /**
     * Caches the isInitialized result: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Leaves the fields at their Java defaults; buildPartial assigns all four right after this
     * call.
     */
    private GetTemplateInfosByCateReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets both strings to "" because that is the proto3 default, and the ints default to 0. The
     * static DEFAULT_INSTANCE and the stream constructor both start from this state.
     */
    public GetTemplateInfosByCateReq() {
        cateID_ = "";
        attachInfo_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new GetTemplateInfosByCateReq();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. If a field
     * number appears twice, the later value overwrites the earlier one. Tags that match no field
     * are kept in unknownFields, so writeTo emits them again.
     */
    private GetTemplateInfosByCateReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Rejects a null registry before any bytes are consumed.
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
                    case 10: {
                        // Throws InvalidProtocolBufferException on malformed UTF-8, so a string
                        // field never holds invalid text.
                        String s = input.readStringRequireUtf8();

                        cateID_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        attachInfo_ = s;
                        break;
                    }
                    case 24: {

                        // Negative numbers arrive as 10-byte varints and are cut to 32 bits here.
                        pageSize_ = input.readInt32();
                        break;
                    }
                    case 32: {

                        isNew_ = input.readInt32();
                        break;
                    }
                    default: {
                        // parseUnknownField returns false for an end-group tag, which ends this
                        // message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so Builder.mergeFrom can still merge whatever
            // fields were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps other I/O errors so callers see one exception type that also carries the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message has its unknown
            // fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return VideoTemplateDistributeProto.getTemplateInfosByCateReqDescriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return VideoTemplateDistributeProto.getTemplateInfosByCateReqFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GetTemplateInfosByCateReq.class, com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq.Builder.class);
    }

    @Override
    public String getCateID() {
        // Decodes a ByteString once and stores the String back into the field, so later calls skip
        // decoding. There is no lock: the field is volatile, and threads that race here compute
        // equal strings.
        Object ref = cateID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            cateID_ = s;
            return s;
        }
    }
    @Override
    public ByteString
    getCateIDBytes() {
        // Works the other way round from getCateID, encoding a String to UTF-8 once and caching
        // the ByteString for writeTo and getSerializedSize.
        Object ref = cateID_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            cateID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getAttachInfo() {
        // Uses the same lazy String-to-ByteString caching as getCateID, for field 2.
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
        Object ref = attachInfo_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            attachInfo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getPageSize() {
        return pageSize_;
    }

    @Override
    public int getIsNew() {
        return isNew_;
    }

    /**
     * No field is required, so the first call stores 1 and later calls return the cached answer.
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Follows proto3 rules, so empty strings and zero ints are left out. A message with every
        // field at its default writes only its unknown fields, which may be zero bytes. Calling
        // getCateIDBytes here also caches the ByteString that writeString then reuses.
        if (!getCateIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, cateID_);
        }
        if (!getAttachInfoBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, attachInfo_);
        }
        // For example, pageSize 20 is written as tag byte 24 followed by varint byte 20, two bytes
        // in all.
        if (pageSize_ != 0) {
            output.writeInt32(3, pageSize_);
        }
        if (isNew_ != 0) {
            output.writeInt32(4, isNew_);
        }
        // Unknown fields go last, after the known fields, in the order they were kept.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each condition mirrors writeTo exactly; if they differ, length prefixes written from
        // this size would not match the bytes written. For example, cateID "ab" costs 1 tag byte +
        // 1 length byte + 2 data bytes = 4.
        if (!getCateIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, cateID_);
        }
        if (!getAttachInfoBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, attachInfo_);
        }
        if (pageSize_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, pageSize_);
        }
        // A negative int32 takes the full 10-byte varint, so isNew -1 costs 1 + 10 = 11 bytes.
        if (isNew_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, isNew_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares strings by their decoded value, so a field held as String equals the same text held
     * as ByteString. Objects of other types go to super.equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq)) {
            return super.equals(obj);
        }
        com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq other = (com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq) obj;

        if (!getCateID()
                .equals(other.getCateID())) {
            return false;
        }
        if (!getAttachInfo()
                .equals(other.getAttachInfo())) {
            return false;
        }
        if (getPageSize()
                != other.getPageSize()) {
            return false;
        }
        if (getIsNew()
                != other.getIsNew()) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 means not yet computed; a hash that really is 0 is simply recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor and each field number and value with fixed primes. It uses the same
        // fields as equals, so equal messages get equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CATEID_FIELD_NUMBER;
        hash = (53 * hash) + getCateID().hashCode();
        hash = (37 * hash) + ATTACHINFO_FIELD_NUMBER;
        hash = (53 * hash) + getAttachInfo().hashCode();
        hash = (37 * hash) + PAGESIZE_FIELD_NUMBER;
        hash = (53 * hash) + getPageSize();
        hash = (37 * hash) + ISNEW_FIELD_NUMBER;
        hash = (53 * hash) + getIsNew();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands the work to PARSER. The byte-based forms throw
     * InvalidProtocolBufferException, while the stream forms go through parseWithIOException and
     * can throw plain IOException.
     */
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parseFrom(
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
        // The default instance's toBuilder returns a fresh Builder, so this gives a Builder with
        // every field at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq prototype) {
        // Only the prototype's non-default fields are copied, following the merge rules below.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since it would copy nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // Passes the parent in so that onChanged calls reach the enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message, keeping the same String or ByteString duality for its
     * strings. Each setter calls onChanged so that a parent builder learns about the edit.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return VideoTemplateDistributeProto.getTemplateInfosByCateReqDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VideoTemplateDistributeProto.getTemplateInfosByCateReqFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetTemplateInfosByCateReq.class, com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq.Builder.class);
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
         * The body is empty because there are no nested message fields that would need field
         * builders.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        /**
         * super.clear also drops unknown fields, so the Builder ends up equal to a new one.
         */
        @Override
        public Builder clear() {
            super.clear();
            cateID_ = "";

            attachInfo_ = "";

            pageSize_ = 0;

            isNew_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return VideoTemplateDistributeProto.getTemplateInfosByCateReqDescriptor;
        }

        @Override
        public com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq getDefaultInstanceForType() {
            return com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq.getDefaultInstance();
        }

        /**
         * With no required fields the check passes, and the result matches buildPartial.
         */
        @Override
        public com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq build() {
            com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq buildPartial() {
            // Shares the String or ByteString objects, which are immutable. Later setters on this
            // Builder replace references rather than change them, so a built message is unaffected
            // by further edits.
            com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq result = new com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq(this);
            result.cateID_ = cateID_;
            result.attachInfo_ = attachInfo_;
            result.pageSize_ = pageSize_;
            result.isNew_ = isNew_;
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
            // A message of this same type takes the typed merge below; any other Message is merged
            // field by field through descriptors in the superclass.
            if (other instanceof com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq) {
                return mergeFrom((com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq.getDefaultInstance()) return this;
            // Uses proto3 merge rules: a non-empty string or a non-zero int in other overwrites
            // this Builder's value, and an empty or zero value leaves it alone. For example, with
            // pageSize 10 here, other's 0 keeps 10 and other's 5 gives 5. A merge therefore cannot
            // reset a field to its default.
            if (!other.getCateID().isEmpty()) {
                // Copies the raw field, which the getCateID call just above has cached as a
                // String.
                cateID_ = other.cateID_;

                onChanged();
            }
            if (!other.getAttachInfo().isEmpty()) {
                attachInfo_ = other.attachInfo_;

                onChanged();
            }
            if (other.getPageSize() != 0) {
                setPageSize(other.getPageSize());
            }
            if (other.getIsNew() != 0) {
                setIsNew(other.getIsNew());
            }
            // Adds other's unknown fields to the ones already held.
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
            com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq parsedMessage = null;
            try {
                // Fields parsed before an error are still merged in the finally block, then the
                // error is rethrown. The Builder keeps what was read up to that point.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq) e.getUnfinishedMessage();
                // Returns the underlying IOException if the parse error wrapped one, and otherwise
                // the error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Holds a String or a ByteString, converted lazily in both directions by the two getters
         * below.
         */
        public Object cateID_ = "";
        @Override
        public String getCateID() {
            Object ref = cateID_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                cateID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        @Override
        public ByteString
        getCateIDBytes() {
            Object ref = cateID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                cateID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * Rejects null, while "" is accepted and has the same effect as clearCateID.
         */
        public Builder setCateID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            cateID_ = value;
            onChanged();
            return this;
        }
        public Builder clearCateID() {

            // Takes the value from the default instance, which is "".
            cateID_ = getDefaultInstance().getCateID();
            onChanged();
            return this;
        }
        public Builder setCateIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8. Parsing enforces
            // the same rule, so the field stays valid text either way.
            checkByteStringIsUtf8(value);

            cateID_ = value;
            onChanged();
            return this;
        }

        /**
         * Holds a String or a ByteString, handled the same way as cateID_.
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
        @Override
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
         * Rejects null, while "" has the same effect as clearAttachInfo.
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
        public Builder clearAttachInfo() {

            attachInfo_ = getDefaultInstance().getAttachInfo();
            onChanged();
            return this;
        }
        /**
         * Checks UTF-8 validity like setCateIDBytes before storing the bytes.
         */
        public Builder setAttachInfoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            attachInfo_ = value;
            onChanged();
            return this;
        }

        public int pageSize_ ;
        @Override
        public int getPageSize() {
            return pageSize_;
        }
        /**
         * Accepts any int, including negatives; 0 is the same as clearing, since zero is never
         * written.
         */
        public Builder setPageSize(int value) {

            pageSize_ = value;
            onChanged();
            return this;
        }
        public Builder clearPageSize() {

            pageSize_ = 0;
            onChanged();
            return this;
        }

        public int isNew_ ;
        @Override
        public int getIsNew() {
            return isNew_;
        }
        /**
         * Accepts any int; 0 is the same as clearing, since zero is never written.
         */
        public Builder setIsNew(int value) {

            isNew_ = value;
            onChanged();
            return this;
        }
        public Builder clearIsNew() {

            isNew_ = 0;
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
     * One shared empty message, used by getDefaultInstance, newBuilder, toBuilder and clearCateID
     * or clearAttachInfo.
     */
    public static final com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq();
    }

    public static com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse creates a new message through the stream constructor. parsePartialFrom does not
     * check isInitialized itself.
     */
    public static final Parser<GetTemplateInfosByCateReq>
            PARSER = new AbstractParser<GetTemplateInfosByCateReq>() {
        @Override
        public GetTemplateInfosByCateReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GetTemplateInfosByCateReq(input, extensionRegistry);
        }
    };

    public static Parser<GetTemplateInfosByCateReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<GetTemplateInfosByCateReq> getParserForType() {
        return PARSER;
    }

    @Override
    public com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
