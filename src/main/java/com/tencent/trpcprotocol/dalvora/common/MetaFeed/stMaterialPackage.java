/*
 * Holds a message with two text fields at field numbers 1 and 3 and an optional nested
 * stMetaMaterialSdkInfo at field number 2, and converts it to and from the protobuf wire format.
 * Bytes come in through PARSER, whose private stream constructor reads tags until the input ends
 * and keeps unrecognized ones in unknownFields; every static parse overload routes to PARSER. New
 * instances are assembled in the nested Builder, which holds the same three values and copies them
 * across in buildPartial. Both classes store each text field as either a String or a ByteString
 * and swap it for the other form on first request, caching the result. Serialized size and hash
 * code are also cached on the message after their first computation.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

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

import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Read side of the message: values come out through getters, while writeTo and getSerializedSize
 * leave out empty strings and an absent nested message.
 */
public final class stMaterialPackage extends GeneratedMessageV3 implements stMaterialPackageOrBuilder {
    /**
     * These numbers match the literal field numbers used in writeTo and getSerializedSize and the
     * tags tested in the parse loop.
     */
    public static final int COMPRESSEDPACKAGEURL_FIELD_NUMBER = 3;
    /**
     * Shared empty message with both strings empty and sdkInfo_ null; toBuilder and
     * Builder.mergeFrom compare against it by identity to skip work.
     */
    public static final stMaterialPackage DEFAULT_INSTANCE = new stMaterialPackage();
    /**
     * Each parse overload below ends in this parsePartialFrom and so in the private stream
     * constructor.
     */
    public static final Parser<stMaterialPackage> PARSER = new AbstractParser<stMaterialPackage>() {
        @Override
        public stMaterialPackage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new stMaterialPackage(input, extensionRegistry);
        }
    };
    public static final int PACKAGEURL_FIELD_NUMBER = 1;
    public static final int SDKINFO_FIELD_NUMBER = 2;
    public static final long serialVersionUID = 0;
    /**
     * Holds a String or a ByteString; the getters replace one form with the other on demand, and
     * volatile makes a swapped value visible to other threads.
     */
    public volatile Object compressedPackageUrl_;
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized;
    public volatile Object packageUrl_;
    /**
     * null means the field is absent; getSdkInfo then returns the default instance and hasSdkInfo
     * reports false.
     */
    public stMetaMaterialSdkInfo sdkInfo_;

    /**
     * Used by Builder.buildPartial, which assigns every field right after this returns; until then
     * the strings are null rather than empty.
     */
    private stMaterialPackage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Starts both strings as empty so the getters never meet null; DEFAULT_INSTANCE and the parse
     * constructor begin from this state.
     */
    public stMaterialPackage() {
        this.memoizedIsInitialized = (byte) -1;
        this.packageUrl_ = "";
        this.compressedPackageUrl_ = "";
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new stMaterialPackage();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private stMaterialPackage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Running the no-arg constructor first means any tag missing from the input leaves its
        // field at the empty default.
        this();
        if (extensionRegistry == null) {
            // A null registry throws NullPointerException before any byte is read.
            throw null;
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Reads fields until tag 0 or an unknown field that cannot be kept
        while (!done) {
            try {
                try {
                    // readTag returns 0 at the end of the input or at the current length limit,
                    // which ends the loop below.
                    int tag = input.readTag();
                    if (tag != 0) {
                        // A tag is the field number shifted left by 3 plus wire type 2 for
                        // length-delimited data: 1<<3|2 = 10, 2<<3|2 = 18, 3<<3|2 = 26. A repeated
                        // string tag simply replaces the earlier value.
                        if (tag == 10) {
                            // Invalid UTF-8 throws InvalidProtocolBufferException, which the catch
                            // below tags with this partly filled message.
                            this.packageUrl_ = input.readStringRequireUtf8();
                            continue;
                        }
                        if (tag == 18) {
                            // When tag 18 occurs twice, the second nested message is merged into
                            // the first through its builder instead of replacing it, so if the
                            // first copy set one sub-field and the second another, both are kept.
                            stMetaMaterialSdkInfo.Builder subBuilder = this.sdkInfo_ != null ? this.sdkInfo_.toBuilder() : null;
                            this.sdkInfo_ = (stMetaMaterialSdkInfo) input.readMessage(stMetaMaterialSdkInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((stMetaMaterialSdkInfo) this.sdkInfo_);
                                this.sdkInfo_ = (stMetaMaterialSdkInfo) subBuilder.buildPartial();
                            }
                            continue;
                        }
                        if (tag == 26) {
                            this.compressedPackageUrl_ = input.readStringRequireUtf8();
                            continue;
                        }
                        // parseUnknownField stores the unrecognized field in unknownFields and
                        // returns false on an end-group tag, which then stops the loop as tag 0
                        // does.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this object lets Builder.mergeFrom recover the fields read before
                    // the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other I/O errors are wrapped so callers see one exception type that still
                    // carries the partial message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                // unknownFields must be filled even on failure, because the unfinished message
                // attached above is this same object.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw e;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MetaFeedProto.materialPackageDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection table used by the superclass for field access by descriptor;
        // ensureFieldAccessorsInitialized binds it to this class and Builder.
        return MetaFeedProto.materialPackageAccessorTable.ensureFieldAccessorsInitialized(stMaterialPackage.class, Builder.class);
    }

    @Override
    public String getPackageUrl() {
        // After parsing the field holds a ByteString; it is decoded once here and the String is
        // cached so later calls skip decoding.
        Object ref = this.packageUrl_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.packageUrl_ = s;
        return s;
    }

    @Override
    public ByteString getPackageUrlBytes() {
        // Opposite of getPackageUrl: a String is encoded to UTF-8 once and the ByteString cached;
        // writeTo and getSerializedSize call this to test for emptiness.
        Object ref = this.packageUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.packageUrl_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasSdkInfo() {
        return this.sdkInfo_ != null;
    }

    @Override
    public stMetaMaterialSdkInfo getSdkInfo() {
        // Absent nested message reads as the default instance, never null.
        stMetaMaterialSdkInfo stmetamaterialsdkinfo = this.sdkInfo_;
        return stmetamaterialsdkinfo == null ? stMetaMaterialSdkInfo.getDefaultInstance() : stmetamaterialsdkinfo;
    }

    @Override
    public stMetaMaterialSdkInfoOrBuilder getSdkInfoOrBuilder() {
        return getSdkInfo();
    }

    @Override
    public String getCompressedPackageUrl() {
        Object ref = this.compressedPackageUrl_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.compressedPackageUrl_ = s;
        return s;
    }

    @Override
    public ByteString getCompressedPackageUrlBytes() {
        Object ref = this.compressedPackageUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.compressedPackageUrl_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public final boolean isInitialized() {
        // Returns the cached answer once it has been computed.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // No field has a requirement to check, so the first call records 1 and returns true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Empty strings are not written, so after a round trip a field set to "" cannot be told
        // from one never set; both read back as "".
        if (!getPackageUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.packageUrl_);
        }
        // Written whenever present, even when the nested message is itself empty, so hasSdkInfo
        // survives a round trip.
        if (this.sdkInfo_ != null) {
            output.writeMessage(2, getSdkInfo());
        }
        if (!getCompressedPackageUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.compressedPackageUrl_);
        }
        // Unknown fields read during parsing are written back after the known ones.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the first call; from then on the stored total is returned
        // unchanged.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!getPackageUrlBytes().isEmpty()) {
            // computeStringSize counts tag, length prefix and bytes; a 20-byte URL at field 1
            // costs 1 + 1 + 20 = 22 bytes.
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.packageUrl_);
        }
        if (this.sdkInfo_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getSdkInfo());
        }
        if (!getCompressedPackageUrlBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(3, this.compressedPackageUrl_);
        }
        // Unknown fields add their own encoded size to the total before it is cached.
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stMaterialPackage)) {
            // Objects of another type are left to the superclass comparison.
            return super.equals(obj);
        }
        stMaterialPackage other = (stMaterialPackage) obj;
        // Presence of sdkInfo must match before values are compared, so an absent nested message
        // is unequal to a present empty one.
        if (getPackageUrl().equals(other.getPackageUrl()) && hasSdkInfo() == other.hasSdkInfo()) {
            if ((!hasSdkInfo() || getSdkInfo().equals(other.getSdkInfo())) && getCompressedPackageUrl().equals(other.getCompressedPackageUrl()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed; a real hash of 0 would be recomputed on each call.
        int h = this.memoizedHashCode;
        if (h != 0) {
            return h;
        }
        // For each field the running value h becomes (h*37 + field number)*53 plus the value's
        // hash; sdkInfo joins only when present, matching equals, and unknown fields are mixed in
        // last with factor 29.
        int h2 = 779 + getDescriptor().hashCode();
        int h3 = ((h2 * 37) + 1) * 53;
        int h4 = (h3 + getPackageUrl().hashCode()) * 37;
        if (hasSdkInfo()) {
            h4 = (((h4 + 2) * 53) + getSdkInfo().hashCode()) * 37;
        }
        int h5 = ((h4 + 3) * 53) + getCompressedPackageUrl().hashCode();
        int h6 = (h5 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = h6;
        return h6;
    }

    /**
     * The ByteBuffer, ByteString and byte array overloads call PARSER directly and throw
     * InvalidProtocolBufferException on bad input.
     */
    public static stMaterialPackage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static stMaterialPackage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static stMaterialPackage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static stMaterialPackage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static stMaterialPackage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static stMaterialPackage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    /**
     * Stream overloads go through parseWithIOException, which lets the underlying IOException
     * reach the caller instead of a wrapped one.
     */
    public static stMaterialPackage parseFrom(InputStream inputStream) throws IOException {
        return (stMaterialPackage) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static stMaterialPackage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (stMaterialPackage) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can sit
     * one after another in a stream; returns null if the stream is already at its end.
     */
    public static stMaterialPackage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (stMaterialPackage) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static stMaterialPackage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (stMaterialPackage) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static stMaterialPackage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (stMaterialPackage) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static stMaterialPackage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (stMaterialPackage) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from DEFAULT_INSTANCE, whose toBuilder gives a fresh Builder with empty strings
        // and no sdkInfo.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(stMaterialPackage prototype) {
        // Copies only the prototype's non-empty strings, its sdkInfo if present, and its unknown
        // fields onto the fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new Builder; any other
        // message has its set fields merged in.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // A builder with a parent reports its changes upward through onChanged, as used when this
        // message is edited inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static stMaterialPackage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<stMaterialPackage> parser() {
        return PARSER;
    }

    @Override
    public Parser<stMaterialPackage> getParserForType() {
        return PARSER;
    }

    @Override
    public stMaterialPackage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message; each setter returns this so calls can be chained, and
     * build or buildPartial produces the message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements stMaterialPackageOrBuilder {
        public Object compressedPackageUrl_;
        public Object packageUrl_;
        /**
         * null until getSdkInfoFieldBuilder runs; after that it owns the nested value and sdkInfo_
         * stays null.
         */
        public SingleFieldBuilderV3<stMetaMaterialSdkInfo, stMetaMaterialSdkInfo.Builder, stMetaMaterialSdkInfoOrBuilder> sdkInfoBuilder_;
        public stMetaMaterialSdkInfo sdkInfo_;

        public static final Descriptors.Descriptor getDescriptor() {
            return MetaFeedProto.materialPackageDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MetaFeedProto.materialPackageAccessorTable.ensureFieldAccessorsInitialized(stMaterialPackage.class, Builder.class);
        }

        private Builder() {
            this.packageUrl_ = "";
            this.compressedPackageUrl_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.packageUrl_ = "";
            this.compressedPackageUrl_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Creates nothing here, so sdkInfoBuilder_ is only ever made by getSdkInfoFieldBuilder.
         */
        private void maybeForceBuilderInitialization() {
            boolean unused = stMaterialPackage.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            // The superclass clear resets unknown fields; the field builder is dropped too, so a
            // later getSdkInfoBuilder starts from the default nested message.
            super.clear();
            this.packageUrl_ = "";
            if (this.sdkInfoBuilder_ == null) {
                this.sdkInfo_ = null;
            } else {
                this.sdkInfo_ = null;
                this.sdkInfoBuilder_ = null;
            }
            this.compressedPackageUrl_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MetaFeedProto.materialPackageDescriptor;
        }

        @Override
        public stMaterialPackage getDefaultInstanceForType() {
            return stMaterialPackage.getDefaultInstance();
        }

        @Override
        public stMaterialPackage build() {
            // A freshly built message has no requirement to check, so build returns the same
            // object buildPartial would.
            stMaterialPackage result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
        }

        @Override
        public stMaterialPackage buildPartial() {
            // Copies references, not contents: each string moves over in whichever form it holds,
            // and the builder keeps its own values for further edits.
            stMaterialPackage result = new stMaterialPackage(this);
            result.packageUrl_ = this.packageUrl_;
            SingleFieldBuilderV3<stMetaMaterialSdkInfo, stMetaMaterialSdkInfo.Builder, stMetaMaterialSdkInfoOrBuilder> singleFieldBuilderV3 = this.sdkInfoBuilder_;
            if (singleFieldBuilderV3 == null) {
                result.sdkInfo_ = this.sdkInfo_;
            } else {
                // With a field builder in use, the nested message is built from it so edits made
                // through getSdkInfoBuilder are included.
                result.sdkInfo_ = singleFieldBuilderV3.build();
            }
            result.compressedPackageUrl_ = this.compressedPackageUrl_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof stMaterialPackage) {
                return mergeFrom((stMaterialPackage) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(stMaterialPackage other) {
            // The default instance has nothing set, so merging it returns at once.
            if (other == stMaterialPackage.getDefaultInstance()) {
                return this;
            }
            // Only non-empty strings overwrite, so a merge can never reset a value to ""; merging
            // a message whose packageUrl is "" leaves this builder's packageUrl unchanged.
            if (!other.getPackageUrl().isEmpty()) {
                this.packageUrl_ = other.packageUrl_;
                onChanged();
            }
            // The nested message is merged field by field through mergeSdkInfo rather than
            // replaced.
            if (other.hasSdkInfo()) {
                mergeSdkInfo(other.getSdkInfo());
            }
            if (!other.getCompressedPackageUrl().isEmpty()) {
                this.compressedPackageUrl_ = other.compressedPackageUrl_;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            stMaterialPackage parsedMessage = null;
            try {
                try {
                    // The parser first builds a whole message from the stream, then its set fields
                    // are merged into this builder.
                    stMaterialPackage parsedMessage2 = (stMaterialPackage) stMaterialPackage.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // Takes the partial message before rethrowing; unwrapIOException gives back
                    // the original IOException when one was wrapped.
                    parsedMessage = (stMaterialPackage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure
                if (parsedMessage != null) {
                    // Fields read before the failure are kept in this builder even though the
                    // exception still propagates.
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
        }

        @Override
        public String getPackageUrl() {
            Object ref = this.packageUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.packageUrl_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getPackageUrlBytes() {
            Object ref = this.packageUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.packageUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * A null value throws NullPointerException; the String is stored as is and encoded only
         * when bytes are requested.
         */
        public Builder setPackageUrl(String value) {
            if (value == null) {
                throw null;
            }
            this.packageUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearPackageUrl() {
            // Resets to the default instance's value, which is the empty string from the no-arg
            // constructor.
            this.packageUrl_ = stMaterialPackage.getDefaultInstance().getPackageUrl();
            onChanged();
            return this;
        }

        public Builder setPackageUrlBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            // Rejects bytes that are not valid UTF-8, so the stored bytes decode cleanly in
            // getPackageUrl.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.packageUrl_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasSdkInfo() {
            // Present if either store holds it; once a field builder exists this stays true until
            // clearSdkInfo, even when nothing was set through it.
            return (this.sdkInfoBuilder_ == null && this.sdkInfo_ == null) ? false : true;
        }

        @Override
        public stMetaMaterialSdkInfo getSdkInfo() {
            SingleFieldBuilderV3<stMetaMaterialSdkInfo, stMetaMaterialSdkInfo.Builder, stMetaMaterialSdkInfoOrBuilder> singleFieldBuilderV3 = this.sdkInfoBuilder_;
            if (singleFieldBuilderV3 == null) {
                stMetaMaterialSdkInfo stmetamaterialsdkinfo = this.sdkInfo_;
                return stmetamaterialsdkinfo == null ? stMetaMaterialSdkInfo.getDefaultInstance() : stmetamaterialsdkinfo;
            }
            // With a field builder in use, the current nested message comes from it, including
            // edits made through getSdkInfoBuilder.
            return singleFieldBuilderV3.getMessage();
        }

        public Builder setSdkInfo(stMetaMaterialSdkInfo value) {
            SingleFieldBuilderV3<stMetaMaterialSdkInfo, stMetaMaterialSdkInfo.Builder, stMetaMaterialSdkInfoOrBuilder> singleFieldBuilderV3 = this.sdkInfoBuilder_;
            // Without a field builder, null throws NullPointerException here; with one, the value
            // is passed to setMessage.
            if (singleFieldBuilderV3 == null) {
                if (value == null) {
                    throw null;
                }
                this.sdkInfo_ = value;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            return this;
        }

        public Builder setSdkInfo(stMetaMaterialSdkInfo.Builder builderForValue) {
            SingleFieldBuilderV3<stMetaMaterialSdkInfo, stMetaMaterialSdkInfo.Builder, stMetaMaterialSdkInfoOrBuilder> singleFieldBuilderV3 = this.sdkInfoBuilder_;
            if (singleFieldBuilderV3 == null) {
                // builderForValue is built right away, so later edits to it do not reach this
                // builder; a null builderForValue throws NullPointerException on the build call.
                this.sdkInfo_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            return this;
        }

        public Builder mergeSdkInfo(stMetaMaterialSdkInfo value) {
            SingleFieldBuilderV3<stMetaMaterialSdkInfo, stMetaMaterialSdkInfo.Builder, stMetaMaterialSdkInfoOrBuilder> singleFieldBuilderV3 = this.sdkInfoBuilder_;
            if (singleFieldBuilderV3 == null) {
                // An existing value is combined with the new one through stMetaMaterialSdkInfo's
                // own builder; with no existing value the new one is stored as is.
                stMetaMaterialSdkInfo stmetamaterialsdkinfo = this.sdkInfo_;
                if (stmetamaterialsdkinfo != null) {
                    this.sdkInfo_ = stMetaMaterialSdkInfo.newBuilder(stmetamaterialsdkinfo).mergeFrom(value).buildPartial();
                } else {
                    this.sdkInfo_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            return this;
        }

        public Builder clearSdkInfo() {
            // Drops the field builder as well, so a nested builder obtained earlier from
            // getSdkInfoBuilder no longer affects this builder.
            if (this.sdkInfoBuilder_ == null) {
                this.sdkInfo_ = null;
                onChanged();
            } else {
                this.sdkInfo_ = null;
                this.sdkInfoBuilder_ = null;
            }
            return this;
        }

        public stMetaMaterialSdkInfo.Builder getSdkInfoBuilder() {
            // Marks this builder changed before handing out the nested builder, because edits
            // through it change this message.
            onChanged();
            return getSdkInfoFieldBuilder().getBuilder();
        }

        @Override
        public stMetaMaterialSdkInfoOrBuilder getSdkInfoOrBuilder() {
            SingleFieldBuilderV3<stMetaMaterialSdkInfo, stMetaMaterialSdkInfo.Builder, stMetaMaterialSdkInfoOrBuilder> singleFieldBuilderV3 = this.sdkInfoBuilder_;
            if (singleFieldBuilderV3 != null) {
                // Returns the live nested builder or its message, so a caller sees edits in
                // progress without forcing a build.
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            stMetaMaterialSdkInfo stmetamaterialsdkinfo = this.sdkInfo_;
            return stmetamaterialsdkinfo == null ? stMetaMaterialSdkInfo.getDefaultInstance() : stmetamaterialsdkinfo;
        }

        /**
         * Moves the current sdkInfo, or the default instance when absent, into a new
         * SingleFieldBuilderV3 and nulls sdkInfo_, leaving the field builder as the only store for
         * this field.
         */
        private SingleFieldBuilderV3<stMetaMaterialSdkInfo, stMetaMaterialSdkInfo.Builder, stMetaMaterialSdkInfoOrBuilder> getSdkInfoFieldBuilder() {
            if (this.sdkInfoBuilder_ == null) {
                this.sdkInfoBuilder_ = new SingleFieldBuilderV3<>(getSdkInfo(), getParentForChildren(), isClean());
                this.sdkInfo_ = null;
            }
            return this.sdkInfoBuilder_;
        }

        @Override
        public String getCompressedPackageUrl() {
            Object ref = this.compressedPackageUrl_;
            // Same String or ByteString caching as getPackageUrl, applied to field 3.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.compressedPackageUrl_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getCompressedPackageUrlBytes() {
            Object ref = this.compressedPackageUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.compressedPackageUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * A null value throws NullPointerException; otherwise the String is stored unencoded until
         * bytes are requested.
         */
        public Builder setCompressedPackageUrl(String value) {
            if (value == null) {
                throw null;
            }
            this.compressedPackageUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearCompressedPackageUrl() {
            // Resets to the empty string held by the default instance.
            this.compressedPackageUrl_ = stMaterialPackage.getDefaultInstance().getCompressedPackageUrl();
            onChanged();
            return this;
        }

        public Builder setCompressedPackageUrlBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            // Bytes that are not valid UTF-8 are rejected before they are stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.compressedPackageUrl_ = value;
            onChanged();
            return this;
        }
    }
}
