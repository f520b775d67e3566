/*
 * Defines a protobuf message with seven fields, together with its mutable Builder: an stAuth
 * submessage (authInfo), the strings qua, fileName, netType and netCarrier, a VideoUploadInfo
 * submessage (videoParam) and the int32 iChid. Bytes come in through PARSER, whose
 * parsePartialFrom runs the private tag-reading constructor. Values set in code go through Builder
 * setters and then buildPartial into a fresh instance. Serialization goes the other way through
 * writeTo and getSerializedSize, which emit only non-default fields, in field-number order. The
 * schema descriptor and reflective accessor table come from UploadMetaProto. DEFAULT_INSTANCE is
 * the shared empty message that newBuilder starts from and that the clear and merge methods read
 * from or compare against.
 */
package com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars;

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
import com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic;

import app.dalvora.uploadmeta.UploadMetaProto;

/**
 * <p>
 * 申请上传meta
 * </p>
 */
public final class ApplyUploadMeta extends com.google.protobuf.GeneratedMessageV3 implements
    ApplyUploadMetaOrBuilder {

    /**
     * Fixed at zero so the Java serialization version check does not depend on a hash computed
     * from the class shape.
     */
    public static final long serialVersionUID = 0L;

    // Use ApplyUploadMeta.newBuilder() to construct.
    private ApplyUploadMeta(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the builder's unknown fields; buildPartial then copies each
        // declared field onto the new instance after this constructor returns.
        super(builder);
    }

    /**
     * Used by DEFAULT_INSTANCE, newInstance and, through this(), the parsing constructor. Strings
     * start as "" so the string getters never meet null, while both message fields stay null
     * (unset) and iChid stays 0.
     */
    public ApplyUploadMeta() {
        qua_ = "";
        fileName_ = "";
        netType_ = "";
        netCarrier_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
        // The protobuf runtime calls this hook when it needs a fresh empty instance; the parameter
        // only marks the hook's signature and is ignored.
        return new ApplyUploadMeta();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Holds fields the parser did not recognize, so that they survive being written out again.
        return this.unknownFields;
    }

    private ApplyUploadMeta(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // Running the no-arg constructor first means any field missing from the input keeps its
        // default value ("" for strings, 0 for iChid, null for the submessages).
        this();
        // A null registry is rejected before any byte is read, so no partial state is built.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Unrecognized field numbers are collected here rather than dropped; the finally block
        // attaches them to this message.
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left by three, ORed with the wire type;
                // readTag returns 0 when the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means end of input. It ends the loop normally, leaving any fields not
                    // seen at their defaults.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited), that is authInfo. If
                    // authInfo already appeared earlier in the same input, the new occurrence is
                    // merged onto the earlier one through a builder instead of replacing it, as
                    // protobuf requires for repeated occurrences of a singular message field.
                    case 10: {
                        KingPublic.stAuth.Builder subBuilder = null;
                        if (authInfo_ != null) {
                            subBuilder = authInfo_.toBuilder();
                        }
                        authInfo_ = input.readMessage(KingPublic.stAuth.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(authInfo_);
                            authInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // readStringRequireUtf8 fails the parse on bytes that are not valid UTF-8.
                        // If qua appears twice, the last occurrence wins.
                        String s = input.readStringRequireUtf8();

                        qua_ = s;
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2: videoParam, merged across repeated
                    // occurrences in the same way as authInfo.
                    case 26: {
                        VideoUploadInfo.Builder subBuilder = null;
                        if (videoParam_ != null) {
                            subBuilder = videoParam_.toBuilder();
                        }
                        videoParam_ = input.readMessage(VideoUploadInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(videoParam_);
                            videoParam_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 32 is field 4 with wire type 0 (varint): iChid. A later occurrence
                    // overwrites an earlier one.
                    case 32: {
                        iChid_ = input.readInt32();
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2: fileName, stored already decoded as a
                    // String.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        fileName_ = s;
                        break;
                    }
                    // Tag 50 is field 6 with wire type 2: netType.
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        netType_ = s;
                        break;
                    }
                    // Tag 58 is field 7 with wire type 2: netCarrier.
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        netCarrier_ = s;
                        break;
                    }
                    default: {
                        // parseUnknownField stores the field in unknownFields and returns false
                        // only for an end-group tag, which ends this message's loop.
                        if (!parseUnknownField(
                            input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so a caller such as
            // Builder.mergeFrom can still recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped into the protobuf exception type and carries the
            // same unfinished message.
            throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message carries the
            // unknown fields gathered so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The schema lives in UploadMetaProto; reflection-based APIs such as getField go through
        // this descriptor.
        return UploadMetaProto.applyUploadMetaDescriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds reflective access to this class and Builder the
        // first time it is needed; later calls reuse the same table.
        return UploadMetaProto.applyUploadMetaAccessorTable
                .ensureFieldAccessorsInitialized(
                        ApplyUploadMeta.class, Builder.class);
    }

    /**
     * The field-number constants match the wire tags read above and are also mixed into hashCode.
     * A null authInfo_ means the field is unset.
     */
    public static final int AUTHINFO_FIELD_NUMBER = 1;
    public KingPublic.stAuth authInfo_;

    /**
     * <pre>
     * 鉴权信息
     * </pre>
     *
     * @return Whether the authInfo field is set.
     */
    public boolean hasAuthInfo() {
        // Presence is tracked only for the two message fields; the scalar and string fields have
        // no has-method, and a default value there counts as absent.
        return authInfo_ != null;
    }

    /**
     * <pre>
     * 鉴权信息
     * </pre>
     *
     * @return The authInfo.
     */
    public KingPublic.stAuth getAuthInfo() {
        // When unset it returns the shared empty stAuth instead of null, so getter chains never
        // throw; use hasAuthInfo to tell "unset" from "set but empty".
        return authInfo_ == null ? KingPublic.stAuth.getDefaultInstance() : authInfo_;
    }

    /**
     * <pre>
     * 鉴权信息
     * </pre>
     */
    public KingPublic.stAuthOrBuilder getAuthInfoOrBuilder() {
        return getAuthInfo();
    }

    public static final int QUA_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. It is volatile so that a representation swap made by
     * one thread publishes the new reference to other threads.
     */
    public volatile Object qua_;

    /**
     * <code>string qua = 2;</code>
     * @return The qua.
     */
    public String getQua() {
        // Decodes lazily. Parsing stores a String here, but a builder given setQuaBytes passes a
        // ByteString through buildPartial; the first getQua decodes it once and caches the String
        // in place.
        Object ref = qua_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            qua_ = s;
            return s;
        }
    }

    /**
     * <code>string qua = 2;</code>
     * @return The bytes for qua.
     */
    public ByteString
    getQuaBytes() {
        // The reverse of getQua: it encodes the String once and caches the ByteString. Calls that
        // alternate between getQua and getQuaBytes therefore swap the stored representation back
        // and forth, with no change in value.
        Object ref = qua_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            qua_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int VIDEOPARAM_FIELD_NUMBER = 3;
    /**
     * A null videoParam_ means unset; hasVideoParam and the serializer both test for null.
     */
    public VideoUploadInfo videoParam_;

    /**
     * <pre>
     * 视频参数
     * </pre>
     *
     * @return Whether the videoParam field is set.
     */
    public boolean hasVideoParam() {
        return videoParam_ != null;
    }

    /**
     * <pre>
     * 视频参数
     * </pre>
     *
     * @return The videoParam.
     */
    public VideoUploadInfo getVideoParam() {
        // Falls back to the shared empty VideoUploadInfo when unset, so callers never receive
        // null.
        return videoParam_ == null ? VideoUploadInfo.getDefaultInstance() : videoParam_;
    }

    /**
     * <pre>
     * 视频参数
     * </pre>
     */
    public VideoUploadInfoOrBuilder getVideoParamOrBuilder() {
        return getVideoParam();
    }

    public static final int ICHID_FIELD_NUMBER = 4;
    /**
     * Zero is both the default and "unset": writeTo skips it and Builder.mergeFrom never copies
     * it.
     */
    public int iChid_;

    /**
     * <pre>
     * 渠道id
     * </pre>
     *
     * <code>int32 iChid = 4;</code>
     * @return The iChid.
     */
    public int getIChid() {
        return iChid_;
    }

    public static final int FILENAME_FIELD_NUMBER = 5;
    /**
     * Uses the same String/ByteString caching scheme as qua_.
     */
    public volatile Object fileName_;

    /**
     * <pre>
     * 视频文件名
     * </pre>
     *
     * <code>string fileName = 5;</code>
     * @return The fileName.
     */
    public String getFileName() {
        // Decodes and caches in the same way as getQua; the value seen by callers never changes,
        // only its stored form.
        Object ref = fileName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            fileName_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 视频文件名
     * </pre>
     *
     * <code>string fileName = 5;</code>
     * @return The bytes for fileName.
     */
    public ByteString
    getFileNameBytes() {
        Object ref = fileName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            fileName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int NETTYPE_FIELD_NUMBER = 6;
    /**
     * Uses the same String/ByteString caching scheme as qua_.
     */
    public volatile Object netType_;

    /**
     * <pre>
     * 网络类型
     * </pre>
     *
     * <code>string netType = 6;</code>
     * @return The netType.
     */
    public String getNetType() {
        Object ref = netType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            netType_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 网络类型
     * </pre>
     *
     * <code>string netType = 6;</code>
     * @return The bytes for netType.
     */
    public ByteString
    getNetTypeBytes() {
        Object ref = netType_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            netType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int NETCARRIER_FIELD_NUMBER = 7;
    /**
     * Uses the same String/ByteString caching scheme as qua_.
     */
    public volatile Object netCarrier_;

    /**
     * <pre>
     * 网络运营商
     * </pre>
     *
     * <code>string netCarrier = 7;</code>
     * @return The netCarrier.
     */
    public String getNetCarrier() {
        Object ref = netCarrier_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            netCarrier_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 网络运营商
     * </pre>
     *
     * <code>string netCarrier = 7;</code>
     * @return The bytes for netCarrier.
     */
    public ByteString
    getNetCarrierBytes() {
        Object ref = netCarrier_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            netCarrier_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized. This message
     * checks no required fields, so the first call stores 1.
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
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
        // Fields are written in ascending field-number order, each only when it differs from its
        // default, and unknown fields are appended last. For example, a message whose only set
        // field is iChid = 5 writes the two bytes 0x20 0x05.
        if (authInfo_ != null) {
            output.writeMessage(1, getAuthInfo());
        }
        // The emptiness test goes through getQuaBytes, which also leaves qua_ cached as a
        // ByteString, so writeString can copy bytes without encoding again.
        if (!getQuaBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, qua_);
        }
        if (videoParam_ != null) {
            output.writeMessage(3, getVideoParam());
        }
        if (iChid_ != 0) {
            output.writeInt32(4, iChid_);
        }
        if (!getFileNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, fileName_);
        }
        if (!getNetTypeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, netType_);
        }
        if (!getNetCarrierBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, netCarrier_);
        }
        // Unknown fields are written after the known ones, so fields this class does not recognize
        // survive a parse-and-write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. Caching is valid because a built message is not
        // changed after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // The size conditions must mirror writeTo exactly, or any length prefix written for this
        // message would disagree with the bytes that follow. For iChid = 5 alone,
        // computeInt32Size(4, 5) gives 1 tag byte plus 1 value byte = 2.
        if (authInfo_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getAuthInfo());
        }
        if (!getQuaBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, qua_);
        }
        if (videoParam_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getVideoParam());
        }
        if (iChid_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, iChid_);
        }
        if (!getFileNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, fileName_);
        }
        if (!getNetTypeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, netType_);
        }
        if (!getNetCarrierBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, netCarrier_);
        }
        // Unknown fields count toward the size, matching their being written at the end of
        // writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other types are handed to the superclass's comparison instead of returning
        // false straight away.
        if (!(obj instanceof ApplyUploadMeta)) {
            return super.equals(obj);
        }
        ApplyUploadMeta other = (ApplyUploadMeta) obj;

        // Presence is compared before content, so an unset authInfo is never equal to an
        // explicitly set empty stAuth, even though both getters return equal values.
        if (hasAuthInfo() != other.hasAuthInfo()) {
            return false;
        }
        if (hasAuthInfo()) {
            if (!getAuthInfo().equals(other.getAuthInfo())) {
                return false;
            }
        }
        // String fields are compared by their decoded values, so one side holding a ByteString and
        // the other a String still compare equal.
        if (!getQua()
                .equals(other.getQua())) {
            return false;
        }
        if (hasVideoParam() != other.hasVideoParam()) {
            return false;
        }
        if (hasVideoParam()) {
            if (!getVideoParam()
                    .equals(other.getVideoParam())) {
                return false;
            }
        }
        if (getIChid()
                != other.getIChid()) {
            return false;
        }
        if (!getFileName()
                .equals(other.getFileName())) {
            return false;
        }
        if (!getNetType()
                .equals(other.getNetType())) {
            return false;
        }
        if (!getNetCarrier()
                .equals(other.getNetCarrier())) {
            return false;
        }
        // Unknown fields take part in equality, so two messages that differ only in unrecognized
        // data are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means "not yet computed", so a hash that really works out to 0 is
        // computed again on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash starts at 41 and mixes in the descriptor hash times 19. Each field then adds
        // its field number times 37 and its value times 53, and unknown fields are mixed in last
        // with 29.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Message fields are hashed only when present, which keeps hashCode consistent with the
        // presence check in equals.
        if (hasAuthInfo()) {
            hash = (37 * hash) + AUTHINFO_FIELD_NUMBER;
            hash = (53 * hash) + getAuthInfo().hashCode();
        }
        hash = (37 * hash) + QUA_FIELD_NUMBER;
        hash = (53 * hash) + getQua().hashCode();
        if (hasVideoParam()) {
            hash = (37 * hash) + VIDEOPARAM_FIELD_NUMBER;
            hash = (53 * hash) + getVideoParam().hashCode();
        }
        hash = (37 * hash) + ICHID_FIELD_NUMBER;
        hash = (53 * hash) + getIChid();
        hash = (37 * hash) + FILENAME_FIELD_NUMBER;
        hash = (53 * hash) + getFileName().hashCode();
        hash = (37 * hash) + NETTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getNetType().hashCode();
        hash = (37 * hash) + NETCARRIER_FIELD_NUMBER;
        hash = (53 * hash) + getNetCarrier().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ApplyUploadMeta parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
        // Every parseFrom and parseDelimitedFrom overload routes through PARSER. The in-memory
        // sources throw InvalidProtocolBufferException on bad input.
        return PARSER.parseFrom(data);
    }
    public static ApplyUploadMeta parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ApplyUploadMeta parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ApplyUploadMeta parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ApplyUploadMeta parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ApplyUploadMeta parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ApplyUploadMeta parseFrom(java.io.InputStream input)
        throws java.io.IOException {
        // Stream sources go through parseWithIOException, so read failures reach the caller as
        // IOException rather than being wrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ApplyUploadMeta parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ApplyUploadMeta parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can be stored one after another on one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ApplyUploadMeta parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ApplyUploadMeta parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ApplyUploadMeta parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns an empty builder, the same as the static newBuilder.
        return newBuilder();
    }
    public static Builder newBuilder() {
        // Starting from DEFAULT_INSTANCE gives a builder with every field at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ApplyUploadMeta prototype) {
        // Copies only the prototype's non-default fields, following the rules of
        // Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge and returns a bare
        // Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
        // A builder with a parent reports its changes to that parent, which is how this message is
        // edited while nested inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * 申请上传meta
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ApplyUploadMetaOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Returns the same UploadMetaProto descriptor as the message class, so message and
            // builder reflect over one schema.
            return UploadMetaProto.applyUploadMetaDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return UploadMetaProto.applyUploadMetaAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ApplyUploadMeta.class, Builder.class);
        }

        // Construct using ApplyUploadMeta.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets every field to its default and drops any nested field builder, so later reads
            // fall back to the plain null fields.
            super.clear();
            if (authInfoBuilder_ == null) {
                authInfo_ = null;
            } else {
                authInfo_ = null;
                authInfoBuilder_ = null;
            }
            qua_ = "";

            if (videoParamBuilder_ == null) {
                videoParam_ = null;
            } else {
                videoParam_ = null;
                videoParamBuilder_ = null;
            }
            iChid_ = 0;

            fileName_ = "";

            netType_ = "";

            netCarrier_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return UploadMetaProto.applyUploadMetaDescriptor;
        }

        @Override
        public ApplyUploadMeta getDefaultInstanceForType() {
            return ApplyUploadMeta.getDefaultInstance();
        }

        @Override
        public ApplyUploadMeta build() {
            // The message's isInitialized returns true for this type, so build does not throw here
            // and returns the same result as buildPartial.
            ApplyUploadMeta result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ApplyUploadMeta buildPartial() {
            // Copies the builder's current references into a fresh message, building any nested
            // field builders. The builder stays usable, and strings are copied in whichever form
            // (String or ByteString) they currently hold.
            ApplyUploadMeta result = new ApplyUploadMeta(this);
            if (authInfoBuilder_ == null) {
                result.authInfo_ = authInfo_;
            } else {
                result.authInfo_ = authInfoBuilder_.build();
            }
            result.qua_ = qua_;
            if (videoParamBuilder_ == null) {
                result.videoParam_ = videoParam_;
            } else {
                result.videoParam_ = videoParamBuilder_.build();
            }
            result.iChid_ = iChid_;
            result.fileName_ = fileName_;
            result.netType_ = netType_;
            result.netCarrier_ = netCarrier_;
            // onBuilt lets a parent builder, if there is one, record that this builder's state has
            // now been built.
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
            // A message of the same type takes the typed field-by-field merge below; any other
            // Message goes through the superclass's reflective merge.
            if (other instanceof ApplyUploadMeta) {
                return mergeFrom((ApplyUploadMeta)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ApplyUploadMeta other) {
            // The identity check with the default instance skips the work, because that instance
            // carries only defaults and would change nothing.
            if (other == ApplyUploadMeta.getDefaultInstance()) {
                return this;
            }
            // Message fields are merged recursively. Scalars and strings overwrite only when the
            // incoming value is non-default: with this qua "a" and other's qua "", qua stays "a",
            // while other's qua "b" replaces it.
            if (other.hasAuthInfo()) {
                mergeAuthInfo(other.getAuthInfo());
            }
            if (!other.getQua().isEmpty()) {
                qua_ = other.qua_;
                onChanged();
            }
            if (other.hasVideoParam()) {
                mergeVideoParam(other.getVideoParam());
            }
            if (other.getIChid() != 0) {
                setIChid(other.getIChid());
            }
            if (!other.getFileName().isEmpty()) {
                fileName_ = other.fileName_;
                onChanged();
            }
            if (!other.getNetType().isEmpty()) {
                netType_ = other.netType_;
                onChanged();
            }
            if (!other.getNetCarrier().isEmpty()) {
                netCarrier_ = other.netCarrier_;
                onChanged();
            }
            // Unknown fields from the other message are added to this builder's own, and onChanged
            // runs even when no declared field changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder in any state is complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            ApplyUploadMeta parsedMessage = null;
            try {
                // parsePartialFrom runs the parsing constructor and does not check initialization.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the fields read before the failure, then rethrows the underlying
                // IOException when there is one.
                parsedMessage = (ApplyUploadMeta) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so the builder gains every field read before the error
                // while the exception still reaches the caller.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }


        /**
         * Each message field lives in exactly one of two places. authInfo_ holds a plain value
         * until getAuthInfoFieldBuilder creates authInfoBuilder_; from then on the field builder
         * owns the value and authInfo_ stays null, so every accessor checks the builder first.
         */
        public KingPublic.stAuth authInfo_;
        public SingleFieldBuilderV3<
            KingPublic.stAuth, KingPublic.stAuth.Builder, KingPublic.stAuthOrBuilder> authInfoBuilder_;
        /**
         * <pre>
         * 鉴权信息
         * </pre>
         *
         * @return Whether the authInfo field is set.
         */
        public boolean hasAuthInfo() {
            // True if either holder is non-null. Calling getAuthInfoBuilder therefore makes the
            // field present even if nothing is set on the returned builder.
            return authInfoBuilder_ != null || authInfo_ != null;
        }
        /**
         * <pre>
         * 鉴权信息
         * </pre>
         *
         * @return The authInfo.
         */
        public KingPublic.stAuth getAuthInfo() {
            if (authInfoBuilder_ == null) {
                return authInfo_ == null ? KingPublic.stAuth.getDefaultInstance() : authInfo_;
            } else {
                return authInfoBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 鉴权信息
         * </pre>
         */
        public Builder setAuthInfo(KingPublic.stAuth value) {
            if (authInfoBuilder_ == null) {
                // In plain mode a null value is rejected before anything is stored, which keeps
                // null meaning "unset".
                if (value == null) {
                    throw new NullPointerException();
                }
                authInfo_ = value;
                onChanged();
            } else {
                authInfoBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 鉴权信息
         * </pre>
         */
        public Builder setAuthInfo(
            KingPublic.stAuth.Builder builderForValue) {
            if (authInfoBuilder_ == null) {
                // The given builder is built right away, so changes made to builderForValue
                // afterwards do not reach this field.
                authInfo_ = builderForValue.build();
                onChanged();
            } else {
                authInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 鉴权信息
         * </pre>
         */
        public Builder mergeAuthInfo(KingPublic.stAuth value) {
            if (authInfoBuilder_ == null) {
                // With an existing value, the two are merged field by field through a fresh stAuth
                // builder; with none, the incoming value is stored as is.
                if (authInfo_ != null) {
                    authInfo_ =
                            KingPublic.stAuth.newBuilder(authInfo_).mergeFrom(value).buildPartial();
                } else {
                    authInfo_ = value;
                }
                onChanged();
            } else {
                authInfoBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 鉴权信息
         * </pre>
         */
        public Builder clearAuthInfo() {
            // In builder mode the nested field builder is dropped, so a builder obtained earlier
            // from getAuthInfoBuilder is no longer linked to this field.
            if (authInfoBuilder_ == null) {
                authInfo_ = null;
                onChanged();
            } else {
                authInfo_ = null;
                authInfoBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 鉴权信息
         * </pre>
         */
        public KingPublic.stAuth.Builder getAuthInfoBuilder() {

            // Switches the field into builder mode. onChanged runs first, since the caller is
            // expected to edit the returned builder.
            onChanged();
            return getAuthInfoFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 鉴权信息
         * </pre>
         */
        public KingPublic.stAuthOrBuilder getAuthInfoOrBuilder() {
            // In builder mode this returns the live nested view without building it; otherwise it
            // returns the stored value or the empty default.
            if (authInfoBuilder_ != null) {
                return authInfoBuilder_.getMessageOrBuilder();
            } else {
                return authInfo_ == null ?
                        KingPublic.stAuth.getDefaultInstance() : authInfo_;
            }
        }
        /**
         * <pre>
         * 鉴权信息
         * </pre>
         */
        private SingleFieldBuilderV3<
            KingPublic.stAuth, KingPublic.stAuth.Builder, KingPublic.stAuthOrBuilder>
        getAuthInfoFieldBuilder() {
            if (authInfoBuilder_ == null) {
                // Created once, seeded with the current value (the empty default when unset), this
                // builder's parent and its clean state.
                authInfoBuilder_ = new SingleFieldBuilderV3<
                    KingPublic.stAuth, KingPublic.stAuth.Builder, KingPublic.stAuthOrBuilder>(
                        getAuthInfo(),
                        getParentForChildren(),
                        isClean());
                // Clearing the plain field leaves the new field builder as the single owner of the
                // value.
                authInfo_ = null;
            }
            return authInfoBuilder_;
        }

        /**
         * Starts empty. Like the message's field, it holds either a String or a ByteString.
         */
        public Object qua_ = "";
        /**
         * <code>string qua = 2;</code>
         * @return The qua.
         */
        public String getQua() {
            Object ref = qua_;
            // Decodes a ByteString stored by setQuaBytes once and caches the String in place.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                qua_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string qua = 2;</code>
         * @return The bytes for qua.
         */
        public ByteString
        getQuaBytes() {
            Object ref = qua_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                qua_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string qua = 2;</code>
         * @param value The qua to set.
         * @return This builder for chaining.
         */
        public Builder setQua(
                String value) {
            if (value == null) {
                // Null is rejected. An empty string is accepted but counts as unset: writeTo skips
                // it and mergeFrom does not copy it.
                throw new NullPointerException();
            }

            qua_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string qua = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearQua() {

            // Reads the default from the default instance, which is "".
            qua_ = getDefaultInstance().getQua();
            onChanged();
            return this;
        }
        /**
         * <code>string qua = 2;</code>
         * @param value The bytes for qua to set.
         * @return This builder for chaining.
         */
        public Builder setQuaBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before they are stored, which is the
            // same rule the parser enforces on input.
            checkByteStringIsUtf8(value);

            qua_ = value;
            onChanged();
            return this;
        }

        /**
         * Holds the value in plain mode; videoParamBuilder_ takes over once
         * getVideoParamFieldBuilder runs, as with authInfo.
         */
        public VideoUploadInfo videoParam_;
        public SingleFieldBuilderV3<
            VideoUploadInfo, VideoUploadInfo.Builder, VideoUploadInfoOrBuilder> videoParamBuilder_;
        /**
         * <pre>
         * 视频参数
         * </pre>
         *
         * @return Whether the videoParam field is set.
         */
        public boolean hasVideoParam() {
            // Also true once a nested builder exists, even if it holds only defaults.
            return videoParamBuilder_ != null || videoParam_ != null;
        }
        /**
         * <pre>
         * 视频参数
         * </pre>
         *
         * @return The videoParam.
         */
        public VideoUploadInfo getVideoParam() {
            if (videoParamBuilder_ == null) {
                return videoParam_ == null ? VideoUploadInfo.getDefaultInstance() : videoParam_;
            } else {
                return videoParamBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 视频参数
         * </pre>
         */
        public Builder setVideoParam(VideoUploadInfo value) {
            if (videoParamBuilder_ == null) {
                // In plain mode null is rejected, so null keeps meaning "unset".
                if (value == null) {
                    throw new NullPointerException();
                }
                videoParam_ = value;
                onChanged();
            } else {
                videoParamBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 视频参数
         * </pre>
         */
        public Builder setVideoParam(
            VideoUploadInfo.Builder builderForValue) {
            if (videoParamBuilder_ == null) {
                // Builds builderForValue right away; later edits to it are not seen here.
                videoParam_ = builderForValue.build();
                onChanged();
            } else {
                videoParamBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 视频参数
         * </pre>
         */
        public Builder mergeVideoParam(VideoUploadInfo value) {
            if (videoParamBuilder_ == null) {
                // Merges field by field onto an existing value, or stores the incoming value when
                // the field is unset.
                if (videoParam_ != null) {
                    videoParam_ =
                            VideoUploadInfo.newBuilder(videoParam_).mergeFrom(value).buildPartial();
                } else {
                    videoParam_ = value;
                }
                onChanged();
            } else {
                videoParamBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 视频参数
         * </pre>
         */
        public Builder clearVideoParam() {
            if (videoParamBuilder_ == null) {
                videoParam_ = null;
                onChanged();
            } else {
                // In builder mode the nested builder is discarded, so references to it stop
                // affecting this field.
                videoParam_ = null;
                videoParamBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 视频参数
         * </pre>
         */
        public VideoUploadInfo.Builder getVideoParamBuilder() {

            // Switches to builder mode and marks the builder changed before the caller edits the
            // nested builder.
            onChanged();
            return getVideoParamFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 视频参数
         * </pre>
         */
        public VideoUploadInfoOrBuilder getVideoParamOrBuilder() {
            if (videoParamBuilder_ != null) {
                return videoParamBuilder_.getMessageOrBuilder();
            } else {
                return videoParam_ == null ?
                        VideoUploadInfo.getDefaultInstance() : videoParam_;
            }
        }
        /**
         * <pre>
         * 视频参数
         * </pre>
         */
        private SingleFieldBuilderV3<
            VideoUploadInfo, VideoUploadInfo.Builder, VideoUploadInfoOrBuilder>
        getVideoParamFieldBuilder() {
            if (videoParamBuilder_ == null) {
                // Created once, seeded with the current or default VideoUploadInfo; videoParam_ is
                // nulled afterwards so the value has a single owner.
                videoParamBuilder_ = new SingleFieldBuilderV3<
                    VideoUploadInfo, VideoUploadInfo.Builder, VideoUploadInfoOrBuilder>(
                        getVideoParam(),
                        getParentForChildren(),
                        isClean());
                videoParam_ = null;
            }
            return videoParamBuilder_;
        }

        /**
         * Defaults to 0, which also means "not sent".
         */
        public int iChid_ ;
        /**
         * <pre>
         * 渠道id
         * </pre>
         *
         * <code>int32 iChid = 4;</code>
         * @return The iChid.
         */
        public int getIChid() {
            return iChid_;
        }
        /**
         * <pre>
         * 渠道id
         * </pre>
         *
         * <code>int32 iChid = 4;</code>
         * @param value The iChid to set.
         * @return This builder for chaining.
         */
        public Builder setIChid(int value) {

            // Any int is accepted. Setting 0 is the same as clearing for serialization, and
            // mergeFrom never copies a 0.
            iChid_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 渠道id
         * </pre>
         *
         * <code>int32 iChid = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearIChid() {

            iChid_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts empty and uses the same String/ByteString scheme as qua_.
         */
        public Object fileName_ = "";
        /**
         * <pre>
         * 视频文件名
         * </pre>
         *
         * <code>string fileName = 5;</code>
         * @return The fileName.
         */
        public String getFileName() {
            Object ref = fileName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                fileName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 视频文件名
         * </pre>
         *
         * <code>string fileName = 5;</code>
         * @return The bytes for fileName.
         */
        public ByteString
        getFileNameBytes() {
            Object ref = fileName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                fileName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 视频文件名
         * </pre>
         *
         * <code>string fileName = 5;</code>
         * @param value The fileName to set.
         * @return This builder for chaining.
         */
        public Builder setFileName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Null is rejected; an empty name is stored but is not serialized.
            fileName_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 视频文件名
         * </pre>
         *
         * <code>string fileName = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearFileName() {

            // Resets to the default instance's value, which is "".
            fileName_ = getDefaultInstance().getFileName();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 视频文件名
         * </pre>
         *
         * <code>string fileName = 5;</code>
         * @param value The bytes for fileName to set.
         * @return This builder for chaining.
         */
        public Builder setFileNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here, so the stored bytes can always be decoded by
            // getFileName.
            checkByteStringIsUtf8(value);

            fileName_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts empty and uses the same String/ByteString scheme as qua_.
         */
        public Object netType_ = "";
        /**
         * <pre>
         * 网络类型
         * </pre>
         *
         * <code>string netType = 6;</code>
         * @return The netType.
         */
        public String getNetType() {
            Object ref = netType_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                netType_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 网络类型
         * </pre>
         *
         * <code>string netType = 6;</code>
         * @return The bytes for netType.
         */
        public ByteString
        getNetTypeBytes() {
            Object ref = netType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                netType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 网络类型
         * </pre>
         *
         * <code>string netType = 6;</code>
         * @param value The netType to set.
         * @return This builder for chaining.
         */
        public Builder setNetType(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // An empty value is stored but, as with the other strings, is skipped by writeTo and
            // by mergeFrom.
            netType_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 网络类型
         * </pre>
         *
         * <code>string netType = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearNetType() {

            netType_ = getDefaultInstance().getNetType();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 网络类型
         * </pre>
         *
         * <code>string netType = 6;</code>
         * @param value The bytes for netType to set.
         * @return This builder for chaining.
         */
        public Builder setNetTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes are checked for valid UTF-8 before they replace the current value.
            checkByteStringIsUtf8(value);

            netType_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts empty and uses the same String/ByteString scheme as qua_.
         */
        public Object netCarrier_ = "";
        /**
         * <pre>
         * 网络运营商
         * </pre>
         *
         * <code>string netCarrier = 7;</code>
         * @return The netCarrier.
         */
        public String getNetCarrier() {
            Object ref = netCarrier_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                netCarrier_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 网络运营商
         * </pre>
         *
         * <code>string netCarrier = 7;</code>
         * @return The bytes for netCarrier.
         */
        public ByteString
        getNetCarrierBytes() {
            Object ref = netCarrier_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                netCarrier_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 网络运营商
         * </pre>
         *
         * <code>string netCarrier = 7;</code>
         * @param value The netCarrier to set.
         * @return This builder for chaining.
         */
        public Builder setNetCarrier(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Null is rejected; an empty value counts as unset when serialized or merged.
            netCarrier_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 网络运营商
         * </pre>
         *
         * <code>string netCarrier = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearNetCarrier() {

            netCarrier_ = getDefaultInstance().getNetCarrier();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 网络运营商
         * </pre>
         *
         * <code>string netCarrier = 7;</code>
         * @param value The bytes for netCarrier to set.
         * @return This builder for chaining.
         */
        public Builder setNetCarrierBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes are checked for valid UTF-8 before they are stored.
            checkByteStringIsUtf8(value);

            netCarrier_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            // Replaces all unknown fields at once, whereas mergeUnknownFields below adds to the
            // existing set.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    public static final ApplyUploadMeta DEFAULT_INSTANCE;
    static {
        // Built with the no-arg constructor, so it holds only defaults. It is created in the
        // static initializer, ahead of PARSER, and is shared and never modified.
        DEFAULT_INSTANCE = new ApplyUploadMeta();
    }

    public static ApplyUploadMeta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<ApplyUploadMeta>
            PARSER = new AbstractParser<ApplyUploadMeta>() {
        @Override
        public ApplyUploadMeta parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return new ApplyUploadMeta(input, extensionRegistry);
        }
    };

    public static Parser<ApplyUploadMeta> parser() {
        // Used wherever this type is read as a nested field, just as the parsing constructor uses
        // VideoUploadInfo.parser() and stAuth.parser().
        return PARSER;
    }

    @Override
    public Parser<ApplyUploadMeta> getParserForType() {
        // Returns the same PARSER instance as the static parser(), so generic code parses exactly
        // as the static methods do.
        return PARSER;
    }

    @Override
    public ApplyUploadMeta getDefaultInstanceForType() {
        // Returns the shared empty instance, the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
