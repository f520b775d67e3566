/*
 * A protocol-buffer message with two int32 counts (fields 1 and 2) and one UTF-8 string (field 3),
 * plus a Builder that assembles it. Bytes come in through the static parseFrom overloads, which
 * all go through PARSER and the stream constructor; that constructor reads tags into the fields
 * and keeps unrecognised ones in unknownFields. Output goes through writeTo, and getSerializedSize
 * predicts the same byte count under the same skip-if-default rules. The string field holds either
 * a String or a ByteString, and each getter converts it on demand and caches the converted form.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.AbstractMessage;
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

import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class stVipMaterialConf extends GeneratedMessageV3 implements stVipMaterialConfOrBuilder {

    /**
     * Has every field at zero or empty and is shared by newBuilder, toBuilder and mergeFrom, which
     * compare against it by identity to skip work.
     */
    public static final stVipMaterialConf DEFAULT_INSTANCE = new stVipMaterialConf();
    /**
     * Every parseFrom overload and Builder.mergeFrom(CodedInputStream) end up here, so changes to
     * the tag loop in the stream constructor affect them all.
     */
    public static final Parser<stVipMaterialConf> PARSER = new AbstractParser<stVipMaterialConf>() {
        @Override
        public stVipMaterialConf parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new stVipMaterialConf(input, extensionRegistry);
        }
    };
    public static final int NORMAL_MATERIAL_NUM_FIELD_NUMBER = 2;
    /**
     * The constructor's tags come from these numbers as number * 8 + wire type: field 3 is
     * length-delimited (type 2), giving 3 * 8 + 2 = 26, while fields 1 and 2 are varints (type 0),
     * giving 8 and 16.
     */
    public static final int VIP_MATERIAL_LOC_FIELD_NUMBER = 3;
    public static final int VIP_MATERIAL_NUM_FIELD_NUMBER = 1;
    public static final long serialVersionUID = 0;
    /**
     * A value of -1 means not yet checked and 1 means checked and true; nothing in this class
     * stores 0.
     */
    public byte memoizedIsInitialized;
    public int normalMaterialNum_;
    /**
     * Holds a String or a ByteString; volatile so the form cached by one getter is seen by other
     * threads.
     */
    public volatile Object vipMaterialLoc_;
    public int vipMaterialNum_;

    public stVipMaterialConf() {
        this.memoizedIsInitialized = (byte) -1;
        this.vipMaterialLoc_ = "";
    }

    /**
     * Does not chain to the no-arg constructor, so vipMaterialLoc_ stays null until buildPartial
     * assigns it right after this call.
     */
    private stVipMaterialConf(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    private stVipMaterialConf(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry ends in a NullPointerException from throw null before any byte is read.
        if (extensionRegistry == null) {
            throw null;
        }
        boolean done = false;
        com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            // Read tags until the end of input or an unknown field that cannot be kept.
            while (!done) {
                try {
                    int tag = input.readTag();
                    // readTag returns 0 at the end of input, which is the normal exit from the
                    // loop.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        // If a field appears more than once in the stream, the last value read
                        // wins.
                        this.vipMaterialNum_ = input.readInt32();
                    } else if (tag == 16) {
                        this.normalMaterialNum_ = input.readInt32();
                    } else if (tag == 26) {
                        // Invalid UTF-8 makes readStringRequireUtf8 throw
                        // InvalidProtocolBufferException, which the catch below attaches this
                        // partial message to.
                        this.vipMaterialLoc_ = input.readStringRequireUtf8();
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O failures are wrapped so callers of PARSER only ever see
                    // InvalidProtocolBufferException carrying the partly filled message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs on failure too, so the unfinished message handed out by the catches still has a
            // usable unknownFields set.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MetaFeedProto.vipMaterialConfDescriptor;
    }

    public static stVipMaterialConf parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (stVipMaterialConf) PARSER.parseFrom(data);
    }

    public static stVipMaterialConf parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (stVipMaterialConf) PARSER.parseFrom(data, extensionRegistry);
    }

    public static stVipMaterialConf parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (stVipMaterialConf) PARSER.parseFrom(data);
    }

    public static stVipMaterialConf parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (stVipMaterialConf) PARSER.parseFrom(data, extensionRegistry);
    }

    public static stVipMaterialConf parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (stVipMaterialConf) PARSER.parseFrom(data);
    }

    public static stVipMaterialConf parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (stVipMaterialConf) PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Unlike the byte-based overloads above, the stream overloads go through parseWithIOException,
     * which rethrows the underlying IOException instead of the protobuf wrapper.
     */
    public static stVipMaterialConf parseFrom(InputStream input) throws IOException {
        return (stVipMaterialConf) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stVipMaterialConf parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (stVipMaterialConf) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static stVipMaterialConf parseFrom(CodedInputStream input) throws IOException {
        return (stVipMaterialConf) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stVipMaterialConf parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (stVipMaterialConf) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow each other on one stream.
     */
    public static stVipMaterialConf parseDelimitedFrom(InputStream input) throws IOException {
        return (stVipMaterialConf) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static stVipMaterialConf parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (stVipMaterialConf) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<stVipMaterialConf> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stVipMaterialConf)) {
            // Anything not of this class falls back to the library's descriptor-and-field-map
            // comparison.
            return super.equals(obj);
        }
        stVipMaterialConf other = (stVipMaterialConf) obj;
        if (getVipMaterialNum() != other.getVipMaterialNum()) {
            return false;
        }
        if (getNormalMaterialNum() != other.getNormalMaterialNum()) {
            return false;
        }
        // The comparison uses the String form, so a message holding a ByteString still equals one
        // holding the same text as a String.
        if (getVipMaterialLoc().equals(other.getVipMaterialLoc()) && this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public int getNormalMaterialNum() {
        return this.normalMaterialNum_;
    }

    @Override
    public Parser<stVipMaterialConf> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; after that the stored total is returned without
        // looking at the fields again.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = this.vipMaterialNum_;
        if (i != 0) {
            // Zero is skipped, matching writeTo; for example, 5 costs 1 tag byte plus 1 varint
            // byte = 2, while a negative int32 costs 1 + 10 = 11.
            size2 = 0 + CodedOutputStream.computeInt32Size(1, i);
        }
        int i2 = this.normalMaterialNum_;
        if (i2 != 0) {
            size2 += CodedOutputStream.computeInt32Size(2, i2);
        }
        // The emptiness test goes through getVipMaterialLocBytes, which converts and caches the
        // field as a ByteString as a side effect.
        if (!getVipMaterialLocBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(3, this.vipMaterialLoc_);
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes a ByteString once and stores the resulting String back into the field, so later
     * calls return it directly.
     */
    @Override
    public String getVipMaterialLoc() {
        Object obj = this.vipMaterialLoc_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.vipMaterialLoc_ = s;
        return s;
    }

    /**
     * The reverse of getVipMaterialLoc: encodes a String to UTF-8 once and caches the ByteString
     * for writing and size checks.
     */
    @Override
    public ByteString getVipMaterialLocBytes() {
        Object obj = this.vipMaterialLoc_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.vipMaterialLoc_ = b;
        return b;
    }

    @Override
    public int getVipMaterialNum() {
        return this.vipMaterialNum_;
    }

    @Override
    public int hashCode() {
        // Zero means not computed yet, so a hash that works out to exactly 0 is recomputed on
        // every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Each field adds (hash * 37 + field number) * 53 + its value, starting from 779 plus the
        // descriptor's hash, and unknownFields is folded in last with factor 29.
        int hash = ((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getVipMaterialNum()) * 37) + 2) * 53) + getNormalMaterialNum()) * 37) + 3) * 53) + getVipMaterialLoc().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MetaFeedProto.vipMaterialConfAccessorTable.ensureFieldAccessorsInitialized(stVipMaterialConf.class, Builder.class);
    }

    /**
     * The message has no required fields, so the first call records 1 and returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new stVipMaterialConf();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Used when this message sits inside another builder, so that changes here notify the
        // parent.
        return new Builder(parent);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in number order 1, 2, 3, with zero and empty values left out, so an
        // all-default message writes only its unknown fields.
        int i = this.vipMaterialNum_;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        int i2 = this.normalMaterialNum_;
        if (i2 != 0) {
            output.writeInt32(2, i2);
        }
        if (!getVipMaterialLocBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.vipMaterialLoc_);
        }
        this.unknownFields.writeTo(output);
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder yields a fresh, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(stVipMaterialConf prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so it gets a plain new Builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public stVipMaterialConf getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static stVipMaterialConf getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The mutable counterpart holding the same three fields; each setter calls onChanged so any
     * parent builder is notified.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements stVipMaterialConfOrBuilder {

        public int normalMaterialNum_;
        /**
         * Like the message field, holds a String or a ByteString and is converted lazily by the
         * two getters below.
         */
        public Object vipMaterialLoc_ = "";
        public int vipMaterialNum_;

        public static final Descriptors.Descriptor getDescriptor() {
            return MetaFeedProto.vipMaterialConfDescriptor;
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        public int getNormalMaterialNum() {
            return this.normalMaterialNum_;
        }

        @Override
        public String getVipMaterialLoc() {
            Object obj = this.vipMaterialLoc_;
            if (!(obj instanceof String)) {
                String s = ((ByteString) obj).toStringUtf8();
                this.vipMaterialLoc_ = s;
                return s;
            }
            return (String) obj;
        }

        @Override
        public ByteString getVipMaterialLocBytes() {
            Object obj = this.vipMaterialLoc_;
            if (obj instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) obj);
                this.vipMaterialLoc_ = b;
                return b;
            }
            return (ByteString) obj;
        }

        @Override
        public int getVipMaterialNum() {
            return this.vipMaterialNum_;
        }

        public Builder setVipMaterialNum(int value) {
            this.vipMaterialNum_ = value;
            onChanged();
            return this;
        }

        public Builder setNormalMaterialNum(int value) {
            this.normalMaterialNum_ = value;
            onChanged();
            return this;
        }

        /**
         * A null value throws a NullPointerException and leaves the field unchanged.
         */
        public Builder setVipMaterialLoc(String value) {
            if (value != null) {
                this.vipMaterialLoc_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setVipMaterialLocBytes(ByteString value) {
            if (value != null) {
                // Rejects bytes that are not valid UTF-8 with an exception before storing, so
                // writeTo never emits a malformed string.
                stVipMaterialConf.checkByteStringIsUtf8(value);
                this.vipMaterialLoc_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearNormalMaterialNum() {
            this.normalMaterialNum_ = 0;
            onChanged();
            return this;
        }

        public Builder clearVipMaterialLoc() {
            // Takes the empty string from the default instance, the same value that clear sets.
            this.vipMaterialLoc_ = stVipMaterialConf.getDefaultInstance().getVipMaterialLoc();
            onChanged();
            return this;
        }

        public Builder clearVipMaterialNum() {
            this.vipMaterialNum_ = 0;
            onChanged();
            return this;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public stVipMaterialConf build() {
            stVipMaterialConf result = buildPartial();
            // The message's isInitialized returns true unless memoizedIsInitialized is 0, which
            // this class never stores, so the exception branch is not reached.
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public stVipMaterialConf buildPartial() {
            // The builder constructor carries over unknown fields, and the three declared fields
            // are copied after it.
            stVipMaterialConf result = new stVipMaterialConf(this);
            result.vipMaterialNum_ = this.vipMaterialNum_;
            result.normalMaterialNum_ = this.normalMaterialNum_;
            // Copies the reference, so the message starts with whichever String or ByteString form
            // the builder held.
            result.vipMaterialLoc_ = this.vipMaterialLoc_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields; the three declared fields are reset here.
            super.clear();
            this.vipMaterialNum_ = 0;
            this.normalMaterialNum_ = 0;
            this.vipMaterialLoc_ = "";
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            stVipMaterialConf parsedMessage = null;
            try {
                parsedMessage = (stVipMaterialConf) stVipMaterialConf.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was parsed before the failure.
                parsedMessage = (stVipMaterialConf) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException if the parser had wrapped
                // one, otherwise the protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of another type take the library's reflective, descriptor-based merge path.
            if (other instanceof stVipMaterialConf) {
                return mergeFrom((stVipMaterialConf) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(stVipMaterialConf other) {
            if (other == stVipMaterialConf.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite, so merging a message whose count is 0 cannot
            // reset a builder value of 7 back to 0.
            if (other.getVipMaterialNum() != 0) {
                setVipMaterialNum(other.getVipMaterialNum());
            }
            if (other.getNormalMaterialNum() != 0) {
                setNormalMaterialNum(other.getNormalMaterialNum());
            }
            if (!other.getVipMaterialLoc().isEmpty()) {
                // Copies the raw stored object rather than the getter's String, so no extra UTF-8
                // encoding is done here.
                this.vipMaterialLoc_ = other.vipMaterialLoc_;
                onChanged();
            }
            // Unknown fields are merged, not replaced, so fields from both sides are kept.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * No field is required, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public stVipMaterialConf getDefaultInstanceForType() {
            return stVipMaterialConf.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return stVipMaterialConf.getDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MetaFeedProto.vipMaterialConfAccessorTable.ensureFieldAccessorsInitialized(stVipMaterialConf.class, Builder.class);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
    }

}
