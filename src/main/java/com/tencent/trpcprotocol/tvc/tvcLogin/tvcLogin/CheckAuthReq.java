/*
 * Defines an immutable protocol-buffer message with three UTF-8 string fields (appID, token,
 * openID) and one enum field (authType), plus its mutable Builder. Bytes come in through PARSER,
 * whose private stream constructor reads tagged fields one at a time and keeps any it does not
 * recognise. Bytes go out through writeTo, which skips fields left empty or at the default enum
 * number; getSerializedSize computes the same length using the same tests. Each string field holds
 * either a String or a ByteString, and the getters convert lazily and cache the other form on
 * first use. Builders come from newBuilder or toBuilder, are changed with set, clear and mergeFrom
 * calls, and produce a message through build.
 */
package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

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

import app.core.login.proto.tvc.descriptors.TvcLoginProtoHolder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Once built, the methods here only overwrite a field to swap between the String and ByteString
 * forms of the same text, or to memoize the size, the hash and the initialization flag.
 */
public final class CheckAuthReq extends GeneratedMessageV3 implements CheckAuthReqOrBuilder {
    /**
     * These are wire field numbers and are not in declaration order: token is 3 and openID is 4.
     * Each must match the tag values tested in the parsing constructor.
     */
    public static final int APPID_FIELD_NUMBER = 1;
    public static final int AUTHTYPE_FIELD_NUMBER = 2;
    public static final int OPENID_FIELD_NUMBER = 4;
    public static final int TOKEN_FIELD_NUMBER = 3;
    /**
     * Shared empty message, with every string empty and authType 0 as the no-argument constructor
     * sets them. toBuilder and Builder.mergeFrom compare against it by identity to skip work.
     */
    public static final CheckAuthReq DEFAULT_INSTANCE = new CheckAuthReq();
    /**
     * Every static parseFrom overload ends up here, either directly or through the
     * GeneratedMessageV3 helpers. Each parse builds a fresh message through the private stream
     * constructor.
     */
    public static final Parser<CheckAuthReq> PARSER = new AbstractParser<CheckAuthReq>() {
        @Override
        public CheckAuthReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new CheckAuthReq(input, extensionRegistry);
        }
    };
    public static final long serialVersionUID = 0;
    /**
     * Holds either a String or a ByteString carrying the same UTF-8 text. It is volatile so that a
     * form cached by one thread becomes visible to others; openID_ and token_ work the same way.
     */
    public volatile Object appID_;
    /**
     * Raw enum number as read from the wire, kept even when DalvoraAuthType has no constant for
     * it.
     */
    public int authType_;
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized fills it in on the first
     * call.
     */
    public byte memoizedIsInitialized;
    public volatile Object openID_;
    public volatile Object token_;

    public CheckAuthReq() {
        this.memoizedIsInitialized = -1;
        this.appID_ = "";
        this.authType_ = 0;
        this.token_ = "";
        this.openID_ = "";
    }

    /**
     * Reads fields until readTag returns 0 at end of input, or until parseUnknownField reports a
     * tag that ends the message. A tag is field number times 8 plus wire type: 10 is field 1
     * length-delimited, 16 is field 2 varint, and 26 and 34 are fields 3 and 4 length-delimited.
     * When a field appears twice, the last value read wins.
     */
    private CheckAuthReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        this();
        try {
            // A null registry raises NullPointerException before any byte is read.
            if (extensionRegistryLite == null) {
                throw null;
            }
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            // readStringRequireUtf8 fails the parse on invalid UTF-8 rather than
                            // storing replacement characters; the same applies to token and
                            // openID.
                            this.appID_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 16) {
                            // readEnum returns the raw number, so an out-of-range value is stored
                            // as-is and later shows up as UNRECOGNIZED from getAuthType.
                            this.authType_ = codedInputStream.readEnum();
                        } else if (readTag == 26) {
                            this.token_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 34) {
                            this.openID_ = codedInputStream.readStringRequireUtf8();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled message lets Builder.mergeFrom keep the
                        // fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // Unknown fields are attached even on failure, so the unfinished message
                    // carries them as well.
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        } catch (Throwable undeclared) {
            // Lets the InvalidProtocolBufferException reach callers even though this constructor
            // declares no checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Used by buildPartial, which copies the builder's field values in after this runs; the
     * unknown fields come from the builder through the superclass.
     */
    private CheckAuthReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    public static CheckAuthReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return TvcLoginProtoHolder.checkAuthReqDescriptor;
    }

    /**
     * Starts from an empty builder, because toBuilder on DEFAULT_INSTANCE skips merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the given message's non-empty fields and its unknown fields into a fresh builder.
     */
    public static Builder newBuilder(CheckAuthReq checkAuthReq) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(checkAuthReq);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static CheckAuthReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (CheckAuthReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static CheckAuthReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CheckAuthReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static CheckAuthReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static CheckAuthReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static CheckAuthReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (CheckAuthReq) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static CheckAuthReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CheckAuthReq) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static CheckAuthReq parseFrom(InputStream inputStream) throws IOException {
        return (CheckAuthReq) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static CheckAuthReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CheckAuthReq) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static CheckAuthReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static CheckAuthReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static CheckAuthReq parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static CheckAuthReq parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static Parser<CheckAuthReq> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type falls back to the superclass comparison.
        if (!(obj instanceof CheckAuthReq)) {
            return super.equals(obj);
        }
        CheckAuthReq checkAuthReq = (CheckAuthReq) obj;
        // Strings are compared in decoded form, so a field stored as a String equals one stored as
        // a ByteString with the same UTF-8 bytes. authType is compared as a raw number, so two
        // different unrecognised numbers are unequal.
        return getAppID().equals(checkAuthReq.getAppID()) && this.authType_ == checkAuthReq.authType_ && getToken().equals(checkAuthReq.getToken()) && getOpenID().equals(checkAuthReq.getOpenID()) && this.unknownFields.equals(checkAuthReq.unknownFields);
    }

    @Override
    public String getAppID() {
        // After parsing, the slot holds a ByteString. The first call decodes it and caches the
        // String, so later calls return that same object without decoding again.
        Object obj = this.appID_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.appID_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getAppIDBytes() {
        // The reverse of getAppID: it encodes once and caches the bytes. writeTo and
        // getSerializedSize call it to test for emptiness.
        Object obj = this.appID_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.appID_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public DalvoraAuthType getAuthType() {
        // Numbers with no constant give UNRECOGNIZED instead of null, while getAuthTypeValue still
        // returns the raw number.
        DalvoraAuthType valueOf = DalvoraAuthType.valueOf(this.authType_);
        return valueOf == null ? DalvoraAuthType.UNRECOGNIZED : valueOf;
    }

    @Override
    public int getAuthTypeValue() {
        return this.authType_;
    }

    @Override
    public CheckAuthReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getOpenID() {
        // Same lazy decode-and-cache as getAppID.
        Object obj = this.openID_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.openID_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getOpenIDBytes() {
        // Same encode-and-cache as getAppIDBytes.
        Object obj = this.openID_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.openID_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public Parser<CheckAuthReq> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call computes it. For example, a message with only
        // appID "ab" adds 1 tag byte, 1 length byte and 2 data bytes, giving 4 plus the size of
        // the unknown fields.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int computeStringSize = !getAppIDBytes().isEmpty() ? GeneratedMessageV3.computeStringSize(1, this.appID_) + 0 : 0;
        // Uses the same test as writeTo, so the computed size matches the bytes actually written.
        if (this.authType_ != DalvoraAuthType.NillValue.getNumber()) {
            computeStringSize += CodedOutputStream.computeEnumSize(2, this.authType_);
        }
        if (!getTokenBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(3, this.token_);
        }
        if (!getOpenIDBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(4, this.openID_);
        }
        int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public String getToken() {
        // Same lazy decode-and-cache as getAppID.
        Object obj = this.token_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.token_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getTokenBytes() {
        // Same encode-and-cache as getAppIDBytes.
        Object obj = this.token_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.token_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until computed, so a hash that really comes out as 0 is simply
        // recomputed on each call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Each field mixes in 37 times its field number and then 53 times its value, and the
        // unknown fields are added last with 29. It uses the same values equals compares, so equal
        // messages hash equally.
        int hashCode = ((((((((((((((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + getAppID().hashCode()) * 37) + 2) * 53) + this.authType_) * 37) + 3) * 53) + getToken().hashCode()) * 37) + 4) * 53) + getOpenID().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return TvcLoginProtoHolder.checkAuthReqFieldAccessorTable.ensureFieldAccessorsInitialized(CheckAuthReq.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so the first call stores 1 and every call returns true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new CheckAuthReq();
    }

    @Override
    public Builder toBuilder() {
        // The default instance needs no merge because all its fields are already empty.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!getAppIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.appID_);
        }
        if (this.authType_ != DalvoraAuthType.NillValue.getNumber()) {
            codedOutputStream.writeEnum(2, this.authType_);
        }
        if (!getTokenBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.token_);
        }
        if (!getOpenIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.openID_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable counterpart with the same four field slots. Each setter, clear and merge calls
     * onChanged so a parent builder, if any, is notified, and buildPartial copies the slots into a
     * new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CheckAuthReqOrBuilder {
        /**
         * As in the message, each string slot holds either a String or a ByteString.
         */
        public Object appID_ = "";
        public int authType_ = 0;
        public Object token_ = "";
        public Object openID_ = "";

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TvcLoginProtoHolder.checkAuthReqDescriptor;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor descriptor, Object value) {
            return super.addRepeatedField(descriptor, value);
        }

        @Override
        public CheckAuthReq build() {
            // Because isInitialized on the message always returns true, this never throws and
            // gives the same result as buildPartial.
            CheckAuthReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CheckAuthReq buildPartial() {
            // Field objects are shared rather than copied. String and ByteString are both
            // immutable, so later setter calls on this builder do not affect the result.
            CheckAuthReq result = new CheckAuthReq(this);
            result.appID_ = this.appID_;
            result.authType_ = this.authType_;
            result.token_ = this.token_;
            result.openID_ = this.openID_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields; the slots are then set to the same empty
            // values the message constructor uses.
            super.clear();
            this.appID_ = "";
            this.authType_ = 0;
            this.token_ = "";
            this.openID_ = "";
            return this;
        }

        public Builder clearAppID() {
            // Restores the empty string held by the default instance.
            this.appID_ = CheckAuthReq.getDefaultInstance().getAppID();
            onChanged();
            return this;
        }

        public Builder clearAuthType() {
            // Zero matches the value the message constructors start with.
            this.authType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor descriptor) {
            return super.clearField(descriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
            return super.clearOneof(descriptor);
        }

        public Builder clearOpenID() {
            this.openID_ = CheckAuthReq.getDefaultInstance().getOpenID();
            onChanged();
            return this;
        }

        public Builder clearToken() {
            this.token_ = CheckAuthReq.getDefaultInstance().getToken();
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public String getAppID() {
            // Same lazy conversion as the message getter, so a ByteString stored through
            // setAppIDBytes is decoded once and cached here.
            Object obj = this.appID_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.appID_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        @Override
        public ByteString getAppIDBytes() {
            Object obj = this.appID_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.appID_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public DalvoraAuthType getAuthType() {
            DalvoraAuthType valueOf = DalvoraAuthType.valueOf(this.authType_);
            return valueOf == null ? DalvoraAuthType.UNRECOGNIZED : valueOf;
        }

        @Override
        public int getAuthTypeValue() {
            return this.authType_;
        }

        @Override
        public CheckAuthReq getDefaultInstanceForType() {
            return CheckAuthReq.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return TvcLoginProtoHolder.checkAuthReqDescriptor;
        }

        @Override
        public String getOpenID() {
            Object obj = this.openID_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.openID_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        @Override
        public ByteString getOpenIDBytes() {
            Object obj = this.openID_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.openID_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public String getToken() {
            Object obj = this.token_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.token_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        @Override
        public ByteString getTokenBytes() {
            Object obj = this.token_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.token_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TvcLoginProtoHolder.checkAuthReqFieldAccessorTable.ensureFieldAccessorsInitialized(CheckAuthReq.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
            try {
                CheckAuthReq unfinished = null;
                CheckAuthReq parsed;
                try {
                    try {
                        parsed = CheckAuthReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (CheckAuthReq) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Keep whatever was read before the failure.
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw e;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            } catch (Throwable undeclared) {
                // Passes the checked exception on even though this override declares none.
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof CheckAuthReq) {
                return mergeFrom((CheckAuthReq) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Copies only fields that hold a non-empty or nonzero value, so merging can set a field
         * but never clear it. For example, a builder with appID "x" merged with a message whose
         * appID is "" keeps "x". Unknown fields are merged in, not replaced.
         */
        public Builder mergeFrom(CheckAuthReq other) {
            if (other == CheckAuthReq.getDefaultInstance()) {
                return this;
            }
            if (!other.getAppID().isEmpty()) {
                // getAppID has just cached the decoded String in the other message, so the slot
                // copied here holds that String.
                this.appID_ = other.appID_;
                onChanged();
            }
            if (other.authType_ != 0) {
                setAuthTypeValue(other.getAuthTypeValue());
            }
            if (!other.getToken().isEmpty()) {
                this.token_ = other.token_;
                onChanged();
            }
            if (!other.getOpenID().isEmpty()) {
                this.openID_ = other.openID_;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * A null value throws NullPointerException; the string is not checked in any other way.
         */
        public Builder setAppID(String value) {
            if (value == null) {
                throw null;
            }
            this.appID_ = value;
            onChanged();
            return this;
        }

        /**
         * Rejects bytes that are not valid UTF-8 before storing them, so getAppID can decode them
         * later.
         */
        public Builder setAppIDBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            checkByteStringIsUtf8(value);
            this.appID_ = value;
            onChanged();
            return this;
        }

        /**
         * Stores the constant's number; a null constant throws NullPointerException.
         */
        public Builder setAuthType(DalvoraAuthType value) {
            if (value == null) {
                throw null;
            }
            this.authType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Accepts any int, including numbers with no DalvoraAuthType constant. getAuthType then
         * reports UNRECOGNIZED while the raw number is kept.
         */
        public Builder setAuthTypeValue(int value) {
            this.authType_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor descriptor, Object value) {
            return super.setField(descriptor, value);
        }

        /**
         * Same null rule as setAppID.
         */
        public Builder setOpenID(String value) {
            if (value == null) {
                throw null;
            }
            this.openID_ = value;
            onChanged();
            return this;
        }

        /**
         * Same null and UTF-8 rules as setAppIDBytes.
         */
        public Builder setOpenIDBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            checkByteStringIsUtf8(value);
            this.openID_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor descriptor, int index, Object value) {
            return super.setRepeatedField(descriptor, index, value);
        }

        /**
         * Same null rule as setAppID.
         */
        public Builder setToken(String value) {
            if (value == null) {
                throw null;
            }
            this.token_ = value;
            onChanged();
            return this;
        }

        /**
         * Same null and UTF-8 rules as setAppIDBytes.
         */
        public Builder setTokenBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            checkByteStringIsUtf8(value);
            this.token_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
    }
}
