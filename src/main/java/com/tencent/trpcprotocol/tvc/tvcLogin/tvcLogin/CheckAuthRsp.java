/*
 * Defines an immutable protobuf message that carries an authStatus enum number and three UTF-8
 * string identifiers (personID, openID, formalOpenID), together with its mutable Builder and a
 * shared PARSER. Incoming bytes reach the private stream constructor through the parseFrom
 * overloads and PARSER, which fill the fields tag by tag and keep unrecognized tags in
 * unknownFields. Outgoing messages are put together with the Builder's setters, and buildPartial
 * copies the four field values into a new instance. writeTo and getSerializedSize emit only fields
 * that differ from their defaults. Each string field holds either a String or a ByteString and
 * converts lazily, caching the result. Serialized size, hash code and initialization state are
 * memoized, which relies on the message not changing once built.
 */
package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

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

import protocol.tvc.login.generated.descriptor.holder.TvcLoginProtoHolder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances are handed out only by the Builder, the parser or DEFAULT_INSTANCE, and are treated as
 * read-only after creation because size and hash are cached.
 */
public final class CheckAuthRsp extends
        GeneratedMessageV3 implements
        CheckAuthRspOrBuilder {
    public static final long serialVersionUID = 0L;

    /**
     * Called only from Builder.buildPartial, which copies the four field values itself right after
     * this returns; this constructor does not read fields from the builder.
     */
    private CheckAuthRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Puts every field at its proto3 default: status number 0 and empty strings. Both
     * DEFAULT_INSTANCE and the parsing constructor start from this state, so any field absent from
     * the input keeps these values.
     */
    public CheckAuthRsp() {
        authStatus_ = 0;
        personID_ = "";
        openID_ = "";
        formalOpenID_ = "";
    }

    /**
     * Lets the protobuf runtime create a blank instance reflectively without calling a public
     * constructor by name.
     */
    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
        return new CheckAuthRsp();
    }

    /**
     * Holds tags this message did not recognize while parsing, so re-serializing passes them
     * through unchanged.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    // Reads the fields of a serialized message from the stream.
    private CheckAuthRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first, so fields missing from the stream stay at their
        // defaults instead of null.
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by 3, combined with the wire type;
                // readTag returns 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 8 = 1<<3 | 0, so field 1 as a varint. The raw number is stored even if
                    // AuthStatus has no constant for it. A repeated field 1 simply overwrites, so
                    // the last value wins.
                    case 8: {
                        authStatus_ = input.readEnum();
                        break;
                    }
                    // 18 = 2<<3 | 2, so field 2 length-delimited. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8, so the
                    // stored String is always well formed.
                    case 18: {
                        personID_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 26 = 3<<3 | 2, field 3; 34 below is 4<<3 | 2, field 4.
                    case 26: {
                        openID_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 34: {
                        formalOpenID_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Covers any other field number and any known number arriving with an
                    // unexpected wire type. It stores the data in unknownFields; parseUnknownField
                    // returns false on an end-group tag, which also stops the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so the caller (for example Builder.mergeFrom) can
            // keep whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so every failure leaves this constructor as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the unfinished message attached above still
            // carries the unknown fields collected up to that point.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return TvcLoginProtoHolder.descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is initialized lazily on first reflective use and then shared by the
        // message and its Builder.
        return TvcLoginProtoHolder.fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CheckAuthRsp.class, CheckAuthRsp.Builder.class);
    }

    public static final int AUTHSTATUS_FIELD_NUMBER = 1;
    /**
     * Kept as a plain int rather than an enum constant so that numbers unknown to AuthStatus
     * survive a parse and re-serialize round trip.
     */
    public int authStatus_;

    /**
     * <pre>
     * 鉴权结果
     * </pre>
     *
     * @return The enum numeric value on the wire for authStatus.
     */
    @Override
    public int getAuthStatusValue() {
        return authStatus_;
    }

    /**
     * <pre>
     * 鉴权结果
     * </pre>
     *
     * @return The authStatus.
     */
    @Override
    public AuthStatus getAuthStatus() {
        @SuppressWarnings("deprecation")
        AuthStatus result = AuthStatus.valueOf(authStatus_);
        // valueOf gives null for a number without a constant. For example, a stored 99 with no
        // matching constant yields UNRECOGNIZED here, while getAuthStatusValue still returns 99.
        return result == null ? AuthStatus.UNRECOGNIZED : result;
    }

    public static final int PERSONID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. It is volatile so a conversion cached by one getter
     * call is seen by other threads reading the same message.
     */
    public volatile Object personID_;

    /**
     * <code>string personID = 2;</code>
     *
     * @return The personID.
     */
    @Override
    public String getPersonID() {
        // After parsing the field holds a String; it holds a ByteString when it came from
        // setPersonIDBytes or after getPersonIDBytes has cached the encoded form.
        Object ref = personID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Replaces the ByteString with the decoded String, so later calls take the cheap
            // branch.
            personID_ = s;
            return s;
        }
    }

    /**
     * <code>string personID = 2;</code>
     *
     * @return The bytes for personID.
     */
    @Override
    public ByteString getPersonIDBytes() {
        // Encodes and caches the UTF-8 bytes. writeTo and getSerializedSize call this, so after
        // serialization the field holds a ByteString, and the next getPersonID call decodes it
        // once more.
        Object ref = personID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            personID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int OPENID_FIELD_NUMBER = 3;
    public volatile Object openID_;

    /**
     * <code>string openID = 3;</code>
     *
     * @return The openID.
     */
    @Override
    public String getOpenID() {
        // Uses the same String/ByteString caching as getPersonID.
        Object ref = openID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            openID_ = s;
            return s;
        }
    }

    /**
     * <code>string openID = 3;</code>
     *
     * @return The bytes for openID.
     */
    @Override
    public ByteString getOpenIDBytes() {
        // Uses the same encode-and-cache behaviour as getPersonIDBytes.
        Object ref = openID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            openID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int FORMALOPENID_FIELD_NUMBER = 4;
    public volatile Object formalOpenID_;

    /**
     * <code>string formalOpenID = 4;</code>
     *
     * @return The formalOpenID.
     */
    @Override
    public String getFormalOpenID() {
        // Uses the same String/ByteString caching as getPersonID.
        Object ref = formalOpenID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            formalOpenID_ = s;
            return s;
        }
    }

    /**
     * <code>string formalOpenID = 4;</code>
     *
     * @return The bytes for formalOpenID.
     */
    @Override
    public ByteString getFormalOpenIDBytes() {
        // Uses the same encode-and-cache behaviour as getPersonIDBytes.
        Object ref = formalOpenID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            formalOpenID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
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

        // The message declares no required fields, so nothing is checked and the result is always
        // true once computed.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Proto3 implicit presence: a status equal to StatusUndefined's number is not written, so
        // a parse of the output reads back the constructor default instead.
        if (authStatus_
                != AuthStatus.StatusUndefined.getNumber()) {
            output.writeEnum(1, authStatus_);
        }
        // Emptiness is tested on the bytes form, which also caches the encoding so writeString can
        // write the ByteString without encoding again.
        if (!getPersonIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, personID_);
        }
        if (!getOpenIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, openID_);
        }
        if (!getFormalOpenIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, formalOpenID_);
        }
        // Unknown fields are appended after the known ones, so data this class did not recognize
        // is passed through.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 until the first computation. The conditions below must match
        // writeTo exactly, because length prefixes written by delimited and nested writes use this
        // value.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Example: status 2 and personID "ab", nothing else set. The enum costs 1 tag byte plus 1
        // value byte, which is 2. The string costs 1 tag byte, 1 length byte and 2 data bytes,
        // which is 4. The total is 6.
        size = 0;
        if (authStatus_
                != AuthStatus.StatusUndefined.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, authStatus_);
        }
        if (!getPersonIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, personID_);
        }
        if (!getOpenIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, openID_);
        }
        if (!getFormalOpenIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, formalOpenID_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Any object that is not a CheckAuthRsp is handed to the superclass comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CheckAuthRsp)) {
            return super.equals(obj);
        }
        CheckAuthRsp other = (CheckAuthRsp) obj;

        // Raw numbers are compared, so two different unrecognized status values make the messages
        // unequal even though both read back as UNRECOGNIZED.
        if (authStatus_ != other.authStatus_) {
            return false;
        }
        // Compares decoded Strings, so a message holding a ByteString and one holding the equal
        // String still match.
        if (!getPersonID()
                .equals(other.getPersonID())) {
            return false;
        }
        if (!getOpenID()
                .equals(other.getOpenID())) {
            return false;
        }
        if (!getFormalOpenID()
                .equals(other.getFormalOpenID())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. A hash that really comes out as 0 is simply recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;

        // Folds in the descriptor, then each field number followed by its value, then the unknown
        // fields. It uses the same fields as equals, so equal messages get equal hashes.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + AUTHSTATUS_FIELD_NUMBER;
        hash = (53 * hash) + authStatus_;
        hash = (37 * hash) + PERSONID_FIELD_NUMBER;
        hash = (53 * hash) + getPersonID().hashCode();
        hash = (37 * hash) + OPENID_FIELD_NUMBER;
        hash = (53 * hash) + getOpenID().hashCode();
        hash = (37 * hash) + FORMALOPENID_FIELD_NUMBER;
        hash = (53 * hash) + getFormalOpenID().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every overload delegates to PARSER. The in-memory sources (ByteBuffer, ByteString, byte[])
     * report malformed data as InvalidProtocolBufferException.
     */
    public static CheckAuthRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CheckAuthRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CheckAuthRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CheckAuthRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CheckAuthRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CheckAuthRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream sources go through parseWithIOException, so a read error reaches the caller as its
     * original IOException.
     */
    public static CheckAuthRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static CheckAuthRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static CheckAuthRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static CheckAuthRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CheckAuthRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static CheckAuthRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Equals DEFAULT_INSTANCE.toBuilder(), which returns a fresh, all-default Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CheckAuthRsp prototype) {
        // mergeFrom copies only non-default fields, which is enough here because the starting
        // builder is all-default.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so an empty Builder is returned without
        // running mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged when this builder is modified, for use when the
        // message sits inside an enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     * 检测登录
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            CheckAuthRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return TvcLoginProtoHolder.descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return TvcLoginProtoHolder.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CheckAuthRsp.class, CheckAuthRsp.Builder.class);
        }

        /**
         * Only reachable through newBuilder, toBuilder or newBuilderForType; a new builder starts
         * with every field at its default.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * The message has no message-typed fields, so there are no nested field builders to
         * create.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear drops the builder's unknown fields; the lines after it reset each field
            // to the same defaults the message constructor uses.
            super.clear();
            authStatus_ = 0;

            personID_ = "";

            openID_ = "";

            formalOpenID_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return TvcLoginProtoHolder.descriptor;
        }

        @Override
        public CheckAuthRsp getDefaultInstanceForType() {
            return CheckAuthRsp.getDefaultInstance();
        }

        @Override
        public CheckAuthRsp build() {
            CheckAuthRsp result = buildPartial();
            // isInitialized always returns true here, so build never throws and gives the same
            // result as buildPartial.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CheckAuthRsp buildPartial() {
            // Copies field references (each a String or a ByteString) into a new message, so later
            // setter calls on this builder only replace its own references and do not affect the
            // returned message.
            CheckAuthRsp result = new CheckAuthRsp(this);
            result.authStatus_ = authStatus_;
            result.personID_ = personID_;
            result.openID_ = openID_;
            result.formalOpenID_ = formalOpenID_;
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
                int index,
                Object value) {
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
            // A CheckAuthRsp takes the field-wise merge below; any other Message goes through the
            // superclass's descriptor-based merge.
            if (other instanceof CheckAuthRsp) {
                return mergeFrom((CheckAuthRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(CheckAuthRsp other) {
            // Identity check against the shared default instance, which has nothing to contribute.
            if (other == CheckAuthRsp.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite. Merging therefore cannot reset a field: a builder
            // holding personID "a" merged with a message whose personID is "" keeps "a".
            if (other.authStatus_ != 0) {
                setAuthStatusValue(other.getAuthStatusValue());
            }
            if (!other.getPersonID().isEmpty()) {
                // Copies the raw reference, String or ByteString, so no conversion happens during
                // the merge.
                personID_ = other.personID_;
                onChanged();
            }
            if (!other.getOpenID().isEmpty()) {
                openID_ = other.openID_;
                onChanged();
            }
            if (!other.getFormalOpenID().isEmpty()) {
                formalOpenID_ = other.formalOpenID_;
                onChanged();
            }
            // Unknown fields of both sides are combined rather than replaced.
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
            CheckAuthRsp parsedMessage = null;
            try {
                // parsePartialFrom skips the isInitialized check; build applies that check later
                // if it is called.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsedMessage = (CheckAuthRsp) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the parse error wraps one, otherwise
                // the parse error itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing failed, so fields read before the error are merged into
                // this builder before the exception propagates.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Holds the raw enum number the same way the message does.
         */
        public int authStatus_ = 0;

        /**
         * <pre>
         * 鉴权结果
         * </pre>
         *
         * @return The enum numeric value on the wire for authStatus.
         */
        @Override
        public int getAuthStatusValue() {
            return authStatus_;
        }

        /**
         * <pre>
         * 鉴权结果
         * </pre>
         *
         * @param value The enum numeric value on the wire for authStatus to set.
         * @return This builder for chaining.
         */
        public Builder setAuthStatusValue(int value) {
            // Accepts any int, including numbers with no AuthStatus constant; getAuthStatus then
            // reports UNRECOGNIZED.
            authStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 鉴权结果
         * </pre>
         *
         * @return The authStatus.
         */
        @Override
        public AuthStatus getAuthStatus() {
            @SuppressWarnings("deprecation")
            AuthStatus result = AuthStatus.valueOf(authStatus_);
            return result == null ? AuthStatus.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * 鉴权结果
         * </pre>
         *
         * @param value The authStatus to set.
         * @return This builder for chaining.
         */
        public Builder setAuthStatus(AuthStatus value) {
            // Null is rejected before the field changes, so the builder is left untouched.
            if (value == null) {
                throw new NullPointerException();
            }

            authStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 鉴权结果
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearAuthStatus() {
            // 0 is the same value the constructors and clear use.
            authStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * Holds a String or a ByteString and starts as "", so the getters below never see null.
         */
        public Object personID_ = "";

        /**
         * <code>string personID = 2;</code>
         *
         * @return The personID.
         */
        public String getPersonID() {
            // Same conversion as the message getter, with the test inverted; the decoded String is
            // cached back into the builder.
            Object ref = personID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                personID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string personID = 2;</code>
         *
         * @return The bytes for personID.
         */
        public ByteString getPersonIDBytes() {
            // Encodes and caches the bytes, replacing the String.
            Object ref = personID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                personID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string personID = 2;</code>
         *
         * @param value The personID to set.
         * @return This builder for chaining.
         */
        public Builder setPersonID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Only non-null values reach this line, so the field is never null.
            personID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string personID = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPersonID() {

            // Resets to the default instance's value, the empty string.
            personID_ = getDefaultInstance().getPersonID();
            onChanged();
            return this;
        }

        /**
         * <code>string personID = 2;</code>
         *
         * @param value The bytes for personID to set.
         * @return This builder for chaining.
         */
        public Builder setPersonIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so a later
            // getPersonID always decodes cleanly.
            checkByteStringIsUtf8(value);

            personID_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString representation and default as personID_.
         */
        public Object openID_ = "";

        /**
         * <code>string openID = 3;</code>
         *
         * @return The openID.
         */
        public String getOpenID() {
            // Same decode-and-cache logic as the builder's getPersonID.
            Object ref = openID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                openID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string openID = 3;</code>
         *
         * @return The bytes for openID.
         */
        public ByteString getOpenIDBytes() {
            // Same encode-and-cache logic as the builder's getPersonIDBytes.
            Object ref = openID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                openID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string openID = 3;</code>
         *
         * @param value The openID to set.
         * @return This builder for chaining.
         */
        public Builder setOpenID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            openID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string openID = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOpenID() {

            // Resets to the default instance's value, the empty string.
            openID_ = getDefaultInstance().getOpenID();
            onChanged();
            return this;
        }

        /**
         * <code>string openID = 3;</code>
         *
         * @param value The bytes for openID to set.
         * @return This builder for chaining.
         */
        public Builder setOpenIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 with IllegalArgumentException before storing, as
            // setPersonIDBytes does.
            checkByteStringIsUtf8(value);

            openID_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString representation and default as personID_.
         */
        public Object formalOpenID_ = "";

        /**
         * <code>string formalOpenID = 4;</code>
         *
         * @return The formalOpenID.
         */
        public String getFormalOpenID() {
            // Same decode-and-cache logic as the builder's getPersonID.
            Object ref = formalOpenID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                formalOpenID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string formalOpenID = 4;</code>
         *
         * @return The bytes for formalOpenID.
         */
        public ByteString getFormalOpenIDBytes() {
            // Same encode-and-cache logic as the builder's getPersonIDBytes.
            Object ref = formalOpenID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                formalOpenID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string formalOpenID = 4;</code>
         *
         * @param value The formalOpenID to set.
         * @return This builder for chaining.
         */
        public Builder setFormalOpenID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            formalOpenID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string formalOpenID = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFormalOpenID() {

            // Resets to the default instance's value, the empty string.
            formalOpenID_ = getDefaultInstance().getFormalOpenID();
            onChanged();
            return this;
        }

        /**
         * <code>string formalOpenID = 4;</code>
         *
         * @param value The bytes for formalOpenID to set.
         * @return This builder for chaining.
         */
        public Builder setFormalOpenIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 with IllegalArgumentException before storing, as
            // setPersonIDBytes does.
            checkByteStringIsUtf8(value);

            formalOpenID_ = value;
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
     * A single all-default message shared by newBuilder, toBuilder, getDefaultInstance and the
     * identity check in Builder.mergeFrom.
     */
    public static final CheckAuthRsp DEFAULT_INSTANCE;

    static {
        // Built with the public constructor, so every field holds its default and unknownFields is
        // whatever the superclass starts with.
        DEFAULT_INSTANCE = new CheckAuthRsp();
    }

    public static CheckAuthRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse builds a new message through the streaming constructor. parsePartialFrom does no
     * initialization check; the inherited parseFrom methods add that check, which always passes
     * for this message.
     */
    public static final Parser<CheckAuthRsp>
            PARSER = new AbstractParser<CheckAuthRsp>() {
        @Override
        public CheckAuthRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CheckAuthRsp(input, extensionRegistry);
        }
    };

    /**
     * Returns the same shared PARSER that all parseFrom overloads use.
     */
    public static Parser<CheckAuthRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<CheckAuthRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public CheckAuthRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
