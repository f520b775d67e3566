/*
 * Holds nine string fields, numbered 1 to 9, as a protobuf message. A mutable Builder assembles
 * it, and a static PARSER decodes it from the wire format. Decoding runs through PARSER into the
 * private stream constructor, which reads tags until end of input and keeps unrecognized fields in
 * unknownFields so they are written back out on encoding. Each string field is an Object holding
 * either a String or its UTF-8 ByteString, converted lazily to the other form on demand and cached
 * in place. Serialization writes only non-empty fields in field-number order, followed by unknown
 * fields, and both the size and the hash code are memoized.
 */
package com.tencent.trpcprotocol.dalvora.common.appHeader;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import dalvora.common.appheader.AppHeader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Both this class and its Builder implement TerminalOrBuilder, so code typed against that
 * interface can read fields from either a built message or a builder still being filled.
 */
public final class Terminal extends
        GeneratedMessageV3 implements
        TerminalOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use Terminal.newBuilder() to construct.
    private Terminal(GeneratedMessageV3.Builder<?> builder) {
        // The builder base supplies the unknown fields here; the nine field values are assigned
        // afterwards by Builder.buildPartial.
        super(builder);
    }

    /**
     * Sets every field to the empty string, the proto3 default. DEFAULT_INSTANCE is made this way,
     * and the stream constructor starts from it through this(), so fields absent from the input
     * read as "".
     */
    public Terminal() {
        imei_ = "";
        androidID_ = "";
        idfa_ = "";
        idfv_ = "";
        imsi_ = "";
        imsi2_ = "";
        imei2_ = "";
        qqGuid_ = "";
        mac_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds fields the stream constructor did not recognize, or those carried over from the
        // builder.
        return this.unknownFields;
    }

    /**
     * Decodes one message from input. Each tag is (field number << 3) | 2, the length-delimited
     * wire type, so field 1 arrives as tag 10 and field 9 as tag 74. When a field number repeats
     * in the input, its case overwrites the field, so the last occurrence wins.
     */
    private Terminal(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before anything is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every field whose tag matches no case below, so it can be re-emitted by
        // writeTo.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Stores the unrecognized field into unknownFields. parseUnknownField
                        // returns false on an end-group tag, which also ends this message.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    // Tag 10 is field 1 (1 << 3 | 2). readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on malformed UTF-8, so every stored String is
                    // valid text.
                    case 10: {
                        String s = input.readStringRequireUtf8();
                        imei_ = s;
                        break;
                    }
                    // Tag 18 is field 2 (2 << 3 | 2).
                    case 18: {
                        String s = input.readStringRequireUtf8();
                        androidID_ = s;
                        break;
                    }
                    // Tag 26 is field 3.
                    case 26: {
                        String s = input.readStringRequireUtf8();
                        idfa_ = s;
                        break;
                    }
                    // Tag 34 is field 4.
                    case 34: {
                        String s = input.readStringRequireUtf8();
                        idfv_ = s;
                        break;
                    }
                    // Tag 42 is field 5.
                    case 42: {
                        String s = input.readStringRequireUtf8();
                        imsi_ = s;
                        break;
                    }
                    // Tag 50 is field 6.
                    case 50: {
                        String s = input.readStringRequireUtf8();
                        imsi2_ = s;
                        break;
                    }
                    // Tag 58 is field 7.
                    case 58: {
                        String s = input.readStringRequireUtf8();
                        imei2_ = s;
                        break;
                    }
                    // Tag 66 is field 8.
                    case 66: {
                        String s = input.readStringRequireUtf8();
                        qqGuid_ = s;
                        break;
                    }
                    // Tag 74 is field 9 (9 << 3 | 2).
                    case 74: {
                        String s = input.readStringRequireUtf8();
                        mac_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so Builder.mergeFrom can keep
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped in InvalidProtocolBufferException, so callers
            // handle a single exception type.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message carries the
            // unknown fields collected so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in AppHeader. Reflection-based access and hashCode both depend on
        // it.
        return AppHeader.terminalDescriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is initialized on first use for both Terminal and Builder, and backs
        // descriptor-based get and set.
        return AppHeader.terminalFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Terminal.class, Builder.class);
    }

    public static final int IMEI_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. It is volatile so a reference swapped by a
     * getter on one thread is seen whole by others.
     */
    public volatile Object imei_;

    /**
     * <code>string imei = 1;</code>
     */
    @Override
    public String getImei() {
        // Returns the cached String when present. Otherwise it decodes the ByteString once and
        // stores the String back, so later calls skip decoding. Two threads racing here each store
        // an equal String.
        Object ref = imei_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            this.imei_ = s;
            return s;
        }
    }

    /**
     * <code>string imei = 1;</code>
     */
    @Override
    public ByteString
    getImeiBytes() {
        // Does the reverse of getImei. writeTo and getSerializedSize call this, which leaves imei_
        // holding a ByteString ready for writing.
        Object ref = imei_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.imei_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ANDROIDID_FIELD_NUMBER = 2;
    /**
     * Field 2, tag 18. Holds a String or a ByteString in the same way as imei_.
     */
    public volatile Object androidID_;

    /**
     * <code>string androidID = 2;</code>
     */
    @Override
    public String getAndroidID() {
        // Uses the same decode-and-cache steps as getImei.
        Object ref = androidID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.androidID_ = s;
            return s;
        }
    }

    /**
     * <code>string androidID = 2;</code>
     */
    @Override
    public ByteString getAndroidIDBytes() {
        // Uses the same encode-and-cache steps as getImeiBytes.
        Object ref = androidID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.androidID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int IDFA_FIELD_NUMBER = 3;
    /**
     * Field 3, tag 26. Holds a String or a ByteString in the same way as imei_.
     */
    public volatile Object idfa_;

    /**
     * <code>string idfa = 3;</code>
     */
    @Override
    public String getIdfa() {
        Object ref = idfa_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.idfa_ = s;
            return s;
        }
    }

    /**
     * <code>string idfa = 3;</code>
     */
    @Override
    public ByteString getIdfaBytes() {
        Object ref = idfa_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.idfa_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int IDFV_FIELD_NUMBER = 4;
    /**
     * Field 4, tag 34. Holds a String or a ByteString in the same way as imei_.
     */
    public volatile Object idfv_;

    /**
     * <code>string idfv = 4;</code>
     */
    @Override
    public String getIdfv() {
        Object ref = idfv_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.idfv_ = s;
            return s;
        }
    }

    /**
     * <code>string idfv = 4;</code>
     */
    @Override
    public ByteString getIdfvBytes() {
        Object ref = idfv_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.idfv_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int IMSI_FIELD_NUMBER = 5;
    /**
     * Field 5, tag 42. Holds a String or a ByteString in the same way as imei_.
     */
    public volatile Object imsi_;

    /**
     * <code>string imsi = 5;</code>
     */
    @Override
    public String getImsi() {
        Object ref = imsi_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.imsi_ = s;
            return s;
        }
    }

    /**
     * <code>string imsi = 5;</code>
     */
    @Override
    public ByteString getImsiBytes() {
        Object ref = imsi_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.imsi_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int IMSI2_FIELD_NUMBER = 6;
    /**
     * Field 6, tag 50. Holds a String or a ByteString in the same way as imei_.
     */
    public volatile Object imsi2_;

    /**
     * <code>string imsi2 = 6;</code>
     */
    @Override
    public String getImsi2() {
        Object ref = imsi2_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.imsi2_ = s;
            return s;
        }
    }

    /**
     * <code>string imsi2 = 6;</code>
     */
    @Override
    public ByteString getImsi2Bytes() {
        Object ref = imsi2_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.imsi2_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int IMEI2_FIELD_NUMBER = 7;
    /**
     * Field 7, tag 58. Holds a String or a ByteString in the same way as imei_.
     */
    public volatile Object imei2_;

    /**
     * <code>string imei2 = 7;</code>
     */
    @Override
    public String getImei2() {
        Object ref = imei2_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.imei2_ = s;
            return s;
        }
    }

    /**
     * <code>string imei2 = 7;</code>
     */
    @Override
    public ByteString getImei2Bytes() {
        Object ref = imei2_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.imei2_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int QQGUID_FIELD_NUMBER = 8;
    /**
     * Field 8, tag 66. Holds a String or a ByteString in the same way as imei_.
     */
    public volatile Object qqGuid_;

    /**
     * <code>string qqGuid = 8;</code>
     */
    @Override
    public String getQqGuid() {
        Object ref = qqGuid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.qqGuid_ = s;
            return s;
        }
    }

    /**
     * <code>string qqGuid = 8;</code>
     */
    @Override
    public ByteString getQqGuidBytes() {
        Object ref = qqGuid_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.qqGuid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MAC_FIELD_NUMBER = 9;
    /**
     * Field 9, tag 74. Holds a String or a ByteString in the same way as imei_.
     */
    public volatile Object mac_;

    /**
     * <code>string mac = 9;</code>
     */
    @Override
    public String getMac() {
        Object ref = mac_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.mac_ = s;
            return s;
        }
    }

    /**
     * <code>string mac = 9;</code>
     */
    @Override
    public ByteString getMacBytes() {
        Object ref = mac_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.mac_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Values are -1 for not yet checked, 1 for initialized and 0 for not initialized. No code
     * shown ever stores 0.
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

        // No field of this message is required, so the check passes without inspecting any field
        // and the result is cached as 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty string is skipped, so a default-valued field adds no bytes. Calling
        // getImeiBytes first caches the ByteString in imei_, so writeString writes those bytes
        // without encoding the String again.
        if (!getImeiBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, imei_);
        }
        if (!getAndroidIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, androidID_);
        }
        if (!getIdfaBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, idfa_);
        }
        if (!getIdfvBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, idfv_);
        }
        if (!getImsiBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, imsi_);
        }
        if (!getImsi2Bytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, imsi2_);
        }
        if (!getImei2Bytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, imei2_);
        }
        if (!getQqGuidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, qqGuid_);
        }
        if (!getMacBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, mac_);
        }
        // Unknown fields follow the known ones, so fields this schema does not define survive a
        // decode and re-encode.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getImeiBytes().isEmpty()) {
            // For example, an imei of "abc" adds 5 bytes: 1 tag byte (10), 1 length byte (3) and 3
            // bytes of data. Empty fields add nothing, matching writeTo.
            size += GeneratedMessageV3.computeStringSize(1, imei_);
        }
        if (!getAndroidIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, androidID_);
        }
        if (!getIdfaBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, idfa_);
        }
        if (!getIdfvBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, idfv_);
        }
        if (!getImsiBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, imsi_);
        }
        if (!getImsi2Bytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, imsi2_);
        }
        if (!getImei2Bytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, imei2_);
        }
        if (!getQqGuidBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, qqGuid_);
        }
        if (!getMacBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, mac_);
        }
        size += unknownFields.getSerializedSize();
        // Stored so repeated calls skip the recount.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Terminal)) {
            // Objects that are not a Terminal are compared through the base class's
            // descriptor-based equality.
            return super.equals(obj);
        }
        Terminal other = (Terminal) obj;

        // Comparison goes through the String getters, so a field held as a ByteString equals the
        // same text held as a String.
        if (!getImei()
                .equals(other.getImei())) {
            return false;
        }
        if (!getAndroidID()
                .equals(other.getAndroidID())) {
            return false;
        }
        if (!getIdfa()
                .equals(other.getIdfa())) {
            return false;
        }
        if (!getIdfv()
                .equals(other.getIdfv())) {
            return false;
        }
        if (!getImsi()
                .equals(other.getImsi())) {
            return false;
        }
        if (!getImsi2()
                .equals(other.getImsi2())) {
            return false;
        }
        if (!getImei2()
                .equals(other.getImei2())) {
            return false;
        }
        if (!getQqGuid()
                .equals(other.getQqGuid())) {
            return false;
        }
        if (!getMac()
                .equals(other.getMac())) {
            return false;
        }
        // Unknown fields must also match, which is why two messages with the same nine values can
        // still differ.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 means not computed yet. A hash that itself comes out as 0 is therefore
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Starts from the descriptor, then mixes each field number and value with different
        // multipliers, so the same text in two different fields changes the hash differently.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + IMEI_FIELD_NUMBER;
        hash = (53 * hash) + getImei().hashCode();
        hash = (37 * hash) + ANDROIDID_FIELD_NUMBER;
        hash = (53 * hash) + getAndroidID().hashCode();
        hash = (37 * hash) + IDFA_FIELD_NUMBER;
        hash = (53 * hash) + getIdfa().hashCode();
        hash = (37 * hash) + IDFV_FIELD_NUMBER;
        hash = (53 * hash) + getIdfv().hashCode();
        hash = (37 * hash) + IMSI_FIELD_NUMBER;
        hash = (53 * hash) + getImsi().hashCode();
        hash = (37 * hash) + IMSI2_FIELD_NUMBER;
        hash = (53 * hash) + getImsi2().hashCode();
        hash = (37 * hash) + IMEI2_FIELD_NUMBER;
        hash = (53 * hash) + getImei2().hashCode();
        hash = (37 * hash) + QQGUID_FIELD_NUMBER;
        hash = (53 * hash) + getQqGuid().hashCode();
        hash = (37 * hash) + MAC_FIELD_NUMBER;
        hash = (53 * hash) + getMac().hashCode();
        // Unknown fields are included, consistent with equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Terminal parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each byte-based parseFrom goes through PARSER, which calls the stream constructor and
        // throws InvalidProtocolBufferException on malformed input.
        return PARSER.parseFrom(data);
    }

    public static Terminal parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Terminal parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Terminal parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Terminal parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Terminal parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Terminal parseFrom(InputStream input)
            throws IOException {
        // Stream variants use parseWithIOException, so an IOException from the stream itself
        // reaches the caller as an IOException rather than a protocol error.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Terminal parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Terminal parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first, then exactly that many bytes. This lets several
        // messages share one stream, and it returns null when the stream ends before a prefix.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Terminal parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Terminal parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Terminal parseFrom(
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
        // DEFAULT_INSTANCE.toBuilder() takes the plain new Builder() branch, so the result starts
        // with every field empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Terminal prototype) {
        // Only the prototype's non-empty fields and its unknown fields are copied, following
        // mergeFrom(Terminal).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would copy nothing, so that case skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged, which
        // matters when this message is edited inside an enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Keeps the same nine fields as mutable Object references. Setters and merges return this so
     * calls can chain, and build or buildPartial turns the current state into a Terminal.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            TerminalOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return AppHeader.terminalDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AppHeader.terminalFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Terminal.class, Builder.class);
        }

        // Construct using Terminal.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields. Each field is then set back to "", the same
            // state as a fresh builder.
            super.clear();
            imei_ = "";

            androidID_ = "";

            idfa_ = "";

            idfv_ = "";

            imsi_ = "";

            imsi2_ = "";

            imei2_ = "";

            qqGuid_ = "";

            mac_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AppHeader.terminalDescriptor;
        }

        @Override
        public Terminal getDefaultInstanceForType() {
            return Terminal.getDefaultInstance();
        }

        @Override
        public Terminal build() {
            Terminal result = buildPartial();
            // isInitialized always returns true for this message, so this exception is not reached
            // with the shown fields.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Terminal buildPartial() {
            // Copies the field references, String or ByteString, into the new message. Both types
            // are immutable, and setters replace references rather than altering them, so later
            // builder changes leave the built message untouched.
            Terminal result = new Terminal(this);
            result.imei_ = imei_;
            result.androidID_ = androidID_;
            result.idfa_ = idfa_;
            result.idfv_ = idfv_;
            result.imsi_ = imsi_;
            result.imsi2_ = imsi2_;
            result.imei2_ = imei2_;
            result.qqGuid_ = qqGuid_;
            result.mac_ = mac_;
            // Tells the builder base that a message was built, which marks the builder clean for
            // its parent, if any.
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
            // A Terminal takes the field-by-field path below. Any other Message is merged through
            // descriptors by the base class.
            if (other instanceof Terminal) {
                return mergeFrom((Terminal) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Terminal other) {
            // Merging the shared empty instance would change nothing, so it returns at once.
            if (other == Terminal.getDefaultInstance()) {
                return this;
            }
            // Only non-empty values overwrite, so a merge can never clear a field. If this builder
            // holds imei "a", merging imei "" keeps "a", while merging "b" gives "b". The raw
            // Object is copied, so no string conversion takes place.
            if (!other.getImei().isEmpty()) {
                imei_ = other.imei_;
                onChanged();
            }
            if (!other.getAndroidID().isEmpty()) {
                androidID_ = other.androidID_;
                onChanged();
            }
            if (!other.getIdfa().isEmpty()) {
                idfa_ = other.idfa_;
                onChanged();
            }
            if (!other.getIdfv().isEmpty()) {
                idfv_ = other.idfv_;
                onChanged();
            }
            if (!other.getImsi().isEmpty()) {
                imsi_ = other.imsi_;
                onChanged();
            }
            if (!other.getImsi2().isEmpty()) {
                imsi2_ = other.imsi2_;
                onChanged();
            }
            if (!other.getImei2().isEmpty()) {
                imei2_ = other.imei2_;
                onChanged();
            }
            if (!other.getQqGuid().isEmpty()) {
                qqGuid_ = other.qqGuid_;
                onChanged();
            }
            if (!other.getMac().isEmpty()) {
                mac_ = other.mac_;
                onChanged();
            }
            // Unknown fields are merged, and onChanged runs even when every known field was empty.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Terminal parsedMessage = null;
            try {
                // Parses a whole message from input before merging, so its fields combine with
                // this builder's existing ones by the non-empty rule of mergeFrom(Terminal).
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the fields read before the error. unwrapIOException rethrows the
                // underlying IOException when one caused the failure.
                parsedMessage = (Terminal) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs even when an exception is propagating, so a partial parse is still merged
                // into this builder before the caller sees the error.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder copy of field 1, starting as "". It holds a String or a ByteString like
         * Terminal.imei_, but is not volatile.
         */
        public Object imei_ = "";

        /**
         * <code>string imei = 1;</code>
         */
        public String getImei() {
            // Decodes a ByteString set through setImeiBytes or copied by a merge, then caches the
            // String.
            Object ref = imei_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                imei_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string imei = 1;</code>
         */
        public ByteString
        getImeiBytes() {
            // Encodes the String once and caches the ByteString for later calls.
            Object ref = imei_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                imei_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string imei = 1;</code>
         */
        public Builder setImei(
                String value) {
            // Null is refused. An empty string is accepted and makes the field count as unset for
            // writeTo and mergeFrom.
            if (value == null) {
                throw new NullPointerException();
            }

            imei_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string imei = 1;</code>
         */
        public Builder clearImei() {
            // Resets to the default instance's value, which is "".
            imei_ = getDefaultInstance().getImei();
            onChanged();
            return this;
        }

        /**
         * <code>string imei = 1;</code>
         */
        public Builder setImeiBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, so getImei can always decode what is stored.
            checkByteStringIsUtf8(value);

            imei_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 2, handled the same way as the builder's imei_.
         */
        public Object androidID_ = "";

        /**
         * <code>string androidID = 2;</code>
         */
        public String getAndroidID() {
            Object ref = androidID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                androidID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string androidID = 2;</code>
         */
        public ByteString
        getAndroidIDBytes() {
            Object ref = androidID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                androidID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string androidID = 2;</code>
         */
        public Builder setAndroidID(
                String value) {
            // Null is refused. An empty string behaves as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            androidID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string androidID = 2;</code>
         */
        public Builder clearAndroidID() {
            androidID_ = getDefaultInstance().getAndroidID();
            onChanged();
            return this;
        }

        /**
         * <code>string androidID = 2;</code>
         */
        public Builder setAndroidIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, as setImeiBytes does.
            checkByteStringIsUtf8(value);

            androidID_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 3, handled the same way as the builder's imei_.
         */
        public Object idfa_ = "";

        /**
         * <code>string idfa = 3;</code>
         */
        public String getIdfa() {
            Object ref = idfa_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                idfa_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string idfa = 3;</code>
         */
        public ByteString
        getIdfaBytes() {
            Object ref = idfa_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                idfa_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string idfa = 3;</code>
         */
        public Builder setIdfa(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            idfa_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string idfa = 3;</code>
         */
        public Builder clearIdfa() {
            idfa_ = getDefaultInstance().getIdfa();
            onChanged();
            return this;
        }

        /**
         * <code>string idfa = 3;</code>
         */
        public Builder setIdfaBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, as setImeiBytes does.
            checkByteStringIsUtf8(value);

            idfa_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 4, handled the same way as the builder's imei_.
         */
        public Object idfv_ = "";

        /**
         * <code>string idfv = 4;</code>
         */
        public String getIdfv() {
            Object ref = idfv_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                idfv_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string idfv = 4;</code>
         */
        public ByteString
        getIdfvBytes() {
            Object ref = idfv_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                idfv_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string idfv = 4;</code>
         */
        public Builder setIdfv(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            idfv_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string idfv = 4;</code>
         */
        public Builder clearIdfv() {
            idfv_ = getDefaultInstance().getIdfv();
            onChanged();
            return this;
        }

        /**
         * <code>string idfv = 4;</code>
         */
        public Builder setIdfvBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, as setImeiBytes does.
            checkByteStringIsUtf8(value);

            idfv_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 5, handled the same way as the builder's imei_.
         */
        public Object imsi_ = "";

        /**
         * <code>string imsi = 5;</code>
         */
        public String getImsi() {
            Object ref = imsi_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                imsi_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string imsi = 5;</code>
         */
        public ByteString
        getImsiBytes() {
            Object ref = imsi_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                imsi_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string imsi = 5;</code>
         */
        public Builder setImsi(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            imsi_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string imsi = 5;</code>
         */
        public Builder clearImsi() {
            imsi_ = getDefaultInstance().getImsi();
            onChanged();
            return this;
        }

        /**
         * <code>string imsi = 5;</code>
         */
        public Builder setImsiBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, as setImeiBytes does.
            checkByteStringIsUtf8(value);

            imsi_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 6, handled the same way as the builder's imei_.
         */
        public Object imsi2_ = "";

        /**
         * <code>string imsi2 = 6;</code>
         */
        public String getImsi2() {
            Object ref = imsi2_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                imsi2_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string imsi2 = 6;</code>
         */
        public ByteString
        getImsi2Bytes() {
            Object ref = imsi2_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                imsi2_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string imsi2 = 6;</code>
         */
        public Builder setImsi2(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            imsi2_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string imsi2 = 6;</code>
         */
        public Builder clearImsi2() {
            imsi2_ = getDefaultInstance().getImsi2();
            onChanged();
            return this;
        }

        /**
         * <code>string imsi2 = 6;</code>
         */
        public Builder setImsi2Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, as setImeiBytes does.
            checkByteStringIsUtf8(value);

            imsi2_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 7, handled the same way as the builder's imei_.
         */
        public Object imei2_ = "";

        /**
         * <code>string imei2 = 7;</code>
         */
        public String getImei2() {
            Object ref = imei2_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                imei2_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string imei2 = 7;</code>
         */
        public ByteString
        getImei2Bytes() {
            Object ref = imei2_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                imei2_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string imei2 = 7;</code>
         */
        public Builder setImei2(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            imei2_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string imei2 = 7;</code>
         */
        public Builder clearImei2() {
            imei2_ = getDefaultInstance().getImei2();
            onChanged();
            return this;
        }

        /**
         * <code>string imei2 = 7;</code>
         */
        public Builder setImei2Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, as setImeiBytes does.
            checkByteStringIsUtf8(value);

            imei2_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 8, handled the same way as the builder's imei_.
         */
        public Object qqGuid_ = "";

        /**
         * <code>string qqGuid = 8;</code>
         */
        public String getQqGuid() {
            Object ref = qqGuid_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                qqGuid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string qqGuid = 8;</code>
         */
        public ByteString
        getQqGuidBytes() {
            Object ref = qqGuid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                qqGuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string qqGuid = 8;</code>
         */
        public Builder setQqGuid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            qqGuid_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string qqGuid = 8;</code>
         */
        public Builder clearQqGuid() {
            qqGuid_ = getDefaultInstance().getQqGuid();
            onChanged();
            return this;
        }

        /**
         * <code>string qqGuid = 8;</code>
         */
        public Builder setQqGuidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, as setImeiBytes does.
            checkByteStringIsUtf8(value);

            qqGuid_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 9, handled the same way as the builder's imei_.
         */
        public Object mac_ = "";

        /**
         * <code>string mac = 9;</code>
         */
        public String getMac() {
            Object ref = mac_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                mac_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string mac = 9;</code>
         */
        public ByteString
        getMacBytes() {
            Object ref = mac_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mac_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string mac = 9;</code>
         */
        public Builder setMac(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            mac_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string mac = 9;</code>
         */
        public Builder clearMac() {
            mac_ = getDefaultInstance().getMac();
            onChanged();
            return this;
        }

        /**
         * <code>string mac = 9;</code>
         */
        public Builder setMacBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, as setImeiBytes does.
            checkByteStringIsUtf8(value);

            mac_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields outright, while mergeUnknownFields below adds
            // to them.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * A single shared instance with every field empty. newBuilder, toBuilder and mergeFrom
     * recognize it by identity to skip needless work.
     */
    public static final Terminal DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Terminal();
    }

    public static Terminal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<Terminal>
            PARSER = new AbstractParser<Terminal>() {
        @Override
        public Terminal parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Terminal(input, extensionRegistry);
        }
    };

    /**
     * Exposes the same PARSER that every static parseFrom uses, for code that takes a Parser
     * argument.
     */
    public static Parser<Terminal> parser() {
        return PARSER;
    }

    @Override
    public Parser<Terminal> getParserForType() {
        return PARSER;
    }

    @Override
    public Terminal getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
