/*
 * A protobuf message for a template post response, with a single string field, materialID (field
 * 1), and a Builder to create it. Every static parseFrom overload hands its input to PARSER, which
 * reads fields in the private stream constructor. writeTo and getSerializedSize encode the message
 * again and leave the field out when it is empty. The message and the Builder each hold the field
 * as either a String or a ByteString and convert it on demand, caching the converted form.
 * Builder.buildPartial hands the builder's value to a new message, and mergeFrom overwrites it
 * only with a non-empty value.
 */
package com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost;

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
import com.google.protobuf.UnknownFieldSet;

import tvc.videotemplatepost.VideoTemplatePostProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TemplatePostRsp extends
        GeneratedMessageV3 implements
        TemplatePostRspOrBuilder {
    public static final long serialVersionUID = 0L;
    public static final int MATERIALID_FIELD_NUMBER = 1;
    /**
     * Shared empty instance whose materialID is ""; getDefaultInstance returns it, and toBuilder
     * and mergeFrom compare against it to skip pointless work.
     */
    public static final TemplatePostRsp DEFAULT_INSTANCE;
    public static final Parser<TemplatePostRsp> PARSER;

    static {
        // DEFAULT_INSTANCE is assigned before PARSER, so the parser never sees a null default
        // instance.
        DEFAULT_INSTANCE = new TemplatePostRsp();
        PARSER = new AbstractParser<TemplatePostRsp>() {
            public TemplatePostRsp parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Parses without checking that required fields are set; that check is trivial here
                // because isInitialized is always true.
                return new TemplatePostRsp(input, extensionRegistry);
            }
        };
    }

    /**
     * <pre>
     * 素材ID
     * </pre>
     *
     * <code>string materialID = 1;</code>
     */
    public volatile Object materialID_;
    /**
     * Caches isInitialized: -1 means not yet computed, 1 means true and 0 means false; this class
     * only ever sets it to 1.
     */
    public byte memoizedIsInitialized = -1;

    // Use TemplatePostRsp.newBuilder() to construct.
    private TemplatePostRsp(GeneratedMessageV3.Builder<?> builder) {
        // Leaves materialID_ unset; Builder.buildPartial fills it in right after this call.
        super(builder);
    }

    public TemplatePostRsp() {
        materialID_ = "";
    }

    @SuppressWarnings({"unused", "hiding"})
    private TemplatePostRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first, so a stream that omits field 1 yields materialID
        // "".
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, and that ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field number 1 shifted left by 3, ORed with wire type 2
                    // (length-delimited): (1 << 3) | 2 = 10.
                    case 10: {
                        // Rejects bytes that are not valid UTF-8 by throwing
                        // InvalidProtocolBufferException.
                        String s = input.readStringRequireUtf8();

                        // If field 1 appears more than once, the last value read wins.
                        materialID_ = s;
                        break;
                    }
                    default: {
                        // Stores tags it does not recognise in unknownFields, so they are written
                        // back out on serialization; a false return means an end-group tag was
                        // read, and parsing stops.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message, so Builder.mergeFrom can still merge the fields
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped, so callers of the parser see only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the unfinished message attached to the exception
            // has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return VideoTemplatePostProto.templatePostRspDescriptor;
    }

    public static TemplatePostRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TemplatePostRsp.Builder newBuilder() {
        // Because toBuilder special-cases DEFAULT_INSTANCE, this returns a fresh empty Builder
        // without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static TemplatePostRsp.Builder newBuilder(TemplatePostRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static TemplatePostRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The parser's parseFrom also checks isInitialized, which always passes for this type.
        return PARSER.parseFrom(data);
    }

    public static TemplatePostRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TemplatePostRsp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TemplatePostRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TemplatePostRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TemplatePostRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TemplatePostRsp parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException rethrows an IOException from the stream as itself instead of
        // wrapping it.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static TemplatePostRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TemplatePostRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first, then parses exactly that many bytes as one message.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TemplatePostRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TemplatePostRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static TemplatePostRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<TemplatePostRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<TemplatePostRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
        // Called by the protobuf runtime when it needs a blank instance of this type.
        return new TemplatePostRsp();
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its Builder the first time they are
        // needed.
        return VideoTemplatePostProto.templatePostRspFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TemplatePostRsp.class, TemplatePostRsp.Builder.class);
    }

    /**
     * <pre>
     * 素材ID
     * </pre>
     *
     * <code>string materialID = 1;</code>
     */
    public String getMaterialID() {
        // If the field holds a ByteString, for example after getMaterialIDBytes was called, it is
        // decoded once and the String replaces it. The field is volatile, so a racing thread sees
        // one form or the other, and both hold equal text.
        Object ref = materialID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            materialID_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 素材ID
     * </pre>
     *
     * <code>string materialID = 1;</code>
     */
    public ByteString
    getMaterialIDBytes() {
        // Encodes the String to UTF-8 once and caches the ByteString, so writeTo and
        // getSerializedSize do not encode it again on each call.
        Object ref = materialID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            materialID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public final boolean isInitialized() {
        // There are no required fields, so the first call records 1 and every later call returns
        // true.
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

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty materialID is not written. For "ab" this writes tag 10, length 2 and the two
        // bytes, 4 bytes in all. writeString accepts either form that materialID_ holds.
        if (!getMaterialIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, materialID_);
        }
        // Unknown fields kept from parsing are written after the known field.
        unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
        // A memoizedSize of -1 means the size has not been computed yet; caching it works because
        // the message does not change after it is built.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Adds one byte for the tag, the varint length and the bytes: 1 + 1 + 2 = 4 for "ab".
        if (!getMaterialIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, materialID_);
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
        // An object of any other type falls through to the base class's reflective comparison.
        if (!(obj instanceof TemplatePostRsp)) {
            return super.equals(obj);
        }
        TemplatePostRsp other = (TemplatePostRsp) obj;

        // Compares decoded strings, so a message holding a String and one holding the same text as
        // a ByteString are equal.
        if (!getMaterialID()
                .equals(other.getMaterialID())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A cached hash of 0 counts as not computed, so a hash that really is 0 is computed again
        // on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, the field number, the value and the unknown fields with different
        // prime multipliers, so that equal messages get equal hashes, as equals requires.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + MATERIALID_FIELD_NUMBER;
        hash = (53 * hash) + getMaterialID().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public TemplatePostRsp.Builder newBuilderForType() {
        return newBuilder();
    }

    public TemplatePostRsp.Builder newBuilderForType(
            BuilderParent parent) {
        // Builds a Builder attached to a parent builder, which the base class notifies when this
        // builder changes.
        return new TemplatePostRsp.Builder(parent);
    }

    public TemplatePostRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public TemplatePostRsp.Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new TemplatePostRsp.Builder() : new TemplatePostRsp.Builder().mergeFrom(this);
    }

    public static final class Builder extends
            GeneratedMessageV3.Builder<TemplatePostRsp.Builder> implements
            TemplatePostRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return VideoTemplatePostProto.templatePostRspDescriptor;
        }

        /**
         * The Builder's own copy of the field, a String or a ByteString, starting out empty.
         */
        public Object materialID_ = "";

        // Construct using com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostRsp.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets the base-class state, then the field, to "".
         */
        public TemplatePostRsp.Builder clear() {
            super.clear();
            materialID_ = "";

            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return VideoTemplatePostProto.templatePostRspDescriptor;
        }

        public TemplatePostRsp getDefaultInstanceForType() {
            return TemplatePostRsp.getDefaultInstance();
        }

        /**
         * Throws only if isInitialized returns false, which never happens for this message.
         */
        public TemplatePostRsp build() {
            TemplatePostRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public TemplatePostRsp buildPartial() {
            // Hands over the current reference; String and ByteString cannot change, so a later
            // setter call on the builder only replaces the builder's reference and leaves the
            // built message as it is.
            TemplatePostRsp result = new TemplatePostRsp(this);
            result.materialID_ = materialID_;
            // Lets the base class track that a message was built, for change notification to a
            // parent builder.
            onBuilt();
            return result;
        }

        public TemplatePostRsp.Builder clone() {
            return (TemplatePostRsp.Builder) super.clone();
        }

        public TemplatePostRsp.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (TemplatePostRsp.Builder) super.setField(field, value);
        }

        public TemplatePostRsp.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (TemplatePostRsp.Builder) super.clearField(field);
        }

        public TemplatePostRsp.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (TemplatePostRsp.Builder) super.clearOneof(oneof);
        }

        public TemplatePostRsp.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return (TemplatePostRsp.Builder) super.setRepeatedField(field, index, value);
        }

        public TemplatePostRsp.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (TemplatePostRsp.Builder) super.addRepeatedField(field, value);
        }

        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VideoTemplatePostProto.templatePostRspFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TemplatePostRsp.class, TemplatePostRsp.Builder.class);
        }

        public TemplatePostRsp.Builder mergeFrom(Message other) {
            // A message of another type goes through the base class's descriptor-based merge.
            if (other instanceof TemplatePostRsp) {
                return mergeFrom((TemplatePostRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public TemplatePostRsp.Builder mergeFrom(TemplatePostRsp other) {
            // Merging the default instance is a no-op.
            if (other == TemplatePostRsp.getDefaultInstance()) {
                return this;
            }
            // An empty string in other counts as unset: if this builder holds "a" and other holds
            // "", the result stays "a".
            if (!other.getMaterialID().isEmpty()) {
                materialID_ = other.materialID_;
                onChanged();
            }
            // Unknown fields from other are added to this builder's own.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public TemplatePostRsp.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            TemplatePostRsp parsedMessage = null;
            try {
                // Parses a whole message, then merges it in the finally block. When parsing fails,
                // the partial message taken from the exception is still merged before the
                // exception is rethrown.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (TemplatePostRsp) e.getUnfinishedMessage();
                // Returns the underlying IOException if the parse error wrapped one, otherwise the
                // parse error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * <pre>
         * 素材ID
         * </pre>
         *
         * <code>string materialID = 1;</code>
         */
        public String getMaterialID() {
            Object ref = materialID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                materialID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 素材ID
         * </pre>
         *
         * <code>string materialID = 1;</code>
         */
        public TemplatePostRsp.Builder setMaterialID(
                String value) {
            // Null is rejected; clearMaterialID is the way to reset the field.
            if (value == null) {
                throw new NullPointerException();
            }

            materialID_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 素材ID
         * </pre>
         *
         * <code>string materialID = 1;</code>
         */
        public ByteString
        getMaterialIDBytes() {
            Object ref = materialID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                materialID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 素材ID
         * </pre>
         *
         * <code>string materialID = 1;</code>
         */
        public TemplatePostRsp.Builder setMaterialIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so a later
            // getMaterialID can always decode the value.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            materialID_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 素材ID
         * </pre>
         *
         * <code>string materialID = 1;</code>
         */
        public TemplatePostRsp.Builder clearMaterialID() {

            // Resets to the default instance's value, "".
            materialID_ = getDefaultInstance().getMaterialID();
            onChanged();
            return this;
        }

        public final TemplatePostRsp.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields; mergeUnknownFields below adds to them
            // instead.
            return super.setUnknownFields(unknownFields);
        }

        public final TemplatePostRsp.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
