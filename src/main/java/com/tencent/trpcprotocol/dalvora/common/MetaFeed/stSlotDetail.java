/*
 * Holds one slot record as a protobuf message with six UTF-8 string fields and four int32 fields,
 * numbered 1 to 10, and converts it to and from the protobuf wire format. Bytes enter through the
 * static parseFrom methods, which go through PARSER into the private stream constructor; that
 * constructor fills the fields and keeps unrecognised tags as unknown fields. Callers change
 * values on the nested Builder, which copies them into a fresh instance in buildPartial. writeTo
 * and getSerializedSize emit only non-default fields in field-number order, and equals and
 * hashCode cover the same ten fields plus the unknown fields.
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
import com.google.protobuf.UnknownFieldSet;

import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances get their field values either from the stream constructor or from
 * Builder.buildPartial; the message has no setters of its own, so changing a value means going
 * through toBuilder or newBuilder and building a new instance.
 */
public final class stSlotDetail extends
        GeneratedMessageV3 implements
        stSlotDetailOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use stSlotDetail.newBuilder() to construct.
    private stSlotDetail(GeneratedMessageV3.Builder<?> builder) {
        // Called only from Builder.buildPartial, which assigns every field right after this
        // returns; the superclass constructor takes the builder's unknown fields, so those travel
        // into the new message without being copied here.
        super(builder);
    }
    public stSlotDetail() {
        // Each string field starts as the empty string, the proto3 default, so the getters never
        // see null; the int fields rely on Java's default of 0, which is also their proto3
        // default.
        slotID_ = "";
        vedioID_ = "";
        resourceURL_ = "";
        desc_ = "";
        videoID_ = "";
        materialID_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Library hook for creating an empty instance reflectively; it yields the same all-default
        // state as the public no-arg constructor.
        return new stSlotDetail();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Returns the tags the stream constructor could not match, or those the builder carried
        // over, so they can be written back out unchanged.
        return this.unknownFields;
    }
    private stSlotDetail(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Running the no-arg constructor first gives every field its default, so a field that
        // never appears in the input stays empty or zero after parsing.
        this();
        // The registry is rejected here, before any bytes are read, even though only unknown-field
        // handling passes it on.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input. Every other tag is the field number
                // shifted left three bits plus the wire type: 10 = (1 << 3) | 2 is the
                // length-delimited slotID, 16 = (2 << 3) | 0 is the varint slotType.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // If a field occurs more than once in the input, the later value
                        // overwrites the earlier one. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on bytes that are not valid UTF-8 rather
                        // than storing a damaged string.
                        slotID_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 16: {
                        // int32 values arrive as varints; a negative value occupies ten bytes on
                        // the wire but reads back as the same negative int.
                        slotType_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        isReplace_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        duration_ = input.readInt32();
                        break;
                    }
                    case 42: {
                        // Tag 42 = (5 << 3) | 2 feeds vedioID_, while tag 66 = (8 << 3) | 2 feeds
                        // videoID_; the two are separate fields, and reading one leaves the other
                        // untouched.
                        vedioID_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 50: {
                        resourceURL_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 58: {
                        desc_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 66: {
                        videoID_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 74: {
                        materialID_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 80: {
                        // 80 = (10 << 3) | 0, the varint tag for field 10, the highest field
                        // number this switch knows.
                        from_ = input.readInt32();
                        break;
                    }
                    default: {
                        // Any other tag, including a known field number arriving with a different
                        // wire type, lands in unknownFields so writeTo can reproduce it;
                        // parseUnknownField returns false on an end-group tag, which ends the
                        // loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled instance lets Builder.mergeFrom(CodedInputStream)
            // recover every field decoded before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Stream-level failures are wrapped so callers of PARSER see a single exception type,
            // again with the partial message attached.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the unfinished message handed out with
            // an exception carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The same descriptor object is returned by Builder.getDescriptor and
        // Builder.getDescriptorForType, so message and builder always describe one schema.
        return MetaFeedProto.slotDetailDescriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessor table to this class and its Builder; the binding is set up
        // lazily on the first call and reused afterwards, and reflection-based calls such as
        // setField depend on it.
        return MetaFeedProto.slotDetailAccessorTable
                .ensureFieldAccessorsInitialized(
                        stSlotDetail.class, Builder.class);
    }

    /**
     * These field-number constants match the wire tags in the stream constructor and are also
     * mixed into hashCode.
     */
    public static final int SLOTID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString with the same UTF-8 content; whichever getter ran last
     * leaves its form cached here, and volatile makes that swap visible to other threads reading
     * the same message.
     */
    public volatile Object slotID_;
    /**
     * <code>string slotID = 1;</code>
     * @return The slotID.
     */
    @Override
    public String getSlotID() {
        // Fast path: after parsing or after a String setter the field already holds a String, so
        // no decoding is needed.
        Object ref = slotID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Bytes reaching this field from parsing or from setSlotIDBytes were checked as UTF-8
            // on the way in; the decoded String replaces the ByteString so the next call takes the
            // fast path.
            String s = bs.toStringUtf8();
            slotID_ = s;
            return s;
        }
    }
    /**
     * <code>string slotID = 1;</code>
     * @return The bytes for slotID.
     */
    @Override
    public ByteString
    getSlotIDBytes() {
        Object ref = slotID_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes, so writeTo and getSerializedSize, which both call
            // this, do not re-encode the same string on every pass.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            slotID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SLOTTYPE_FIELD_NUMBER = 2;
    /**
     * Zero is both the default and a legal value, so an explicit 0 and an absent field look the
     * same to every reader of this message.
     */
    public int slotType_;
    /**
     * <code>int32 slotType = 2;</code>
     * @return The slotType.
     */
    @Override
    public int getSlotType() {
        return slotType_;
    }

    public static final int ISREPLACE_FIELD_NUMBER = 3;
    public int isReplace_;
    /**
     * <code>int32 isReplace = 3;</code>
     * @return The isReplace.
     */
    @Override
    public int getIsReplace() {
        return isReplace_;
    }

    public static final int DURATION_FIELD_NUMBER = 4;
    public int duration_;
    /**
     * <code>int32 duration = 4;</code>
     * @return The duration.
     */
    @Override
    public int getDuration() {
        return duration_;
    }

    public static final int VEDIOID_FIELD_NUMBER = 5;
    /**
     * Field 5, independent of videoID_ at field 8; it uses the same String/ByteString caching as
     * slotID_.
     */
    public volatile Object vedioID_;
    /**
     * <code>string vedioID = 5;</code>
     * @return The vedioID.
     */
    @Override
    public String getVedioID() {
        Object ref = vedioID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Same caching as getSlotID: the String replaces the ByteString so later calls skip
            // decoding.
            vedioID_ = s;
            return s;
        }
    }
    /**
     * <code>string vedioID = 5;</code>
     * @return The bytes for vedioID.
     */
    @Override
    public ByteString
    getVedioIDBytes() {
        Object ref = vedioID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Caching the ByteString here is what lets writeTo pass vedioID_ straight to
            // writeString as bytes.
            vedioID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RESOURCEURL_FIELD_NUMBER = 6;
    /**
     * Field 6, stored and cached in the same two forms as the other string fields.
     */
    public volatile Object resourceURL_;
    /**
     * <code>string resourceURL = 6;</code>
     * @return The resourceURL.
     */
    @Override
    public String getResourceURL() {
        Object ref = resourceURL_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            resourceURL_ = s;
            return s;
        }
    }
    /**
     * <code>string resourceURL = 6;</code>
     * @return The bytes for resourceURL.
     */
    @Override
    public ByteString
    getResourceURLBytes() {
        Object ref = resourceURL_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            resourceURL_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DESC_FIELD_NUMBER = 7;
    /**
     * Field 7; an empty description is omitted from the wire, exactly like the other string
     * fields.
     */
    public volatile Object desc_;
    /**
     * <code>string desc = 7;</code>
     * @return The desc.
     */
    @Override
    public String getDesc() {
        Object ref = desc_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            desc_ = s;
            return s;
        }
    }
    /**
     * <code>string desc = 7;</code>
     * @return The bytes for desc.
     */
    @Override
    public ByteString
    getDescBytes() {
        Object ref = desc_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            desc_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int VIDEOID_FIELD_NUMBER = 8;
    /**
     * Field 8, kept separate from vedioID_ at field 5; each has its own tag, getters and builder
     * setters.
     */
    public volatile Object videoID_;
    /**
     * <code>string videoID = 8;</code>
     * @return The videoID.
     */
    @Override
    public String getVideoID() {
        Object ref = videoID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            videoID_ = s;
            return s;
        }
    }
    /**
     * <code>string videoID = 8;</code>
     * @return The bytes for videoID.
     */
    @Override
    public ByteString
    getVideoIDBytes() {
        Object ref = videoID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            videoID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MATERIALID_FIELD_NUMBER = 9;
    /**
     * Field 9, stored and cached like slotID_.
     */
    public volatile Object materialID_;
    /**
     * <code>string materialID = 9;</code>
     * @return The materialID.
     */
    @Override
    public String getMaterialID() {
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
     * <code>string materialID = 9;</code>
     * @return The bytes for materialID.
     */
    @Override
    public ByteString
    getMaterialIDBytes() {
        Object ref = materialID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            materialID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int FROM_FIELD_NUMBER = 10;
    /**
     * Field 10, the last field number; like the other ints, 0 is omitted from the wire.
     */
    public int from_;
    /**
     * <code>int32 from = 10;</code>
     * @return The from.
     */
    @Override
    public int getFrom() {
        return from_;
    }

    /**
     * -1 means not yet checked, 1 means initialized, 0 means not initialized; isInitialized below
     * stores 1 on its first call.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field of this message can leave it uninitialized, so the first check records success
        // directly and later calls return from the cached value.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order. A string is written only when its UTF-8
        // form is non-empty, and the check also caches the ByteString, so writeString writes those
        // bytes without encoding again.
        if (!getSlotIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, slotID_);
        }
        // Zero is the proto3 default and is omitted; a reader then falls back to 0, so the value
        // round-trips even though nothing was sent.
        if (slotType_ != 0) {
            output.writeInt32(2, slotType_);
        }
        if (isReplace_ != 0) {
            output.writeInt32(3, isReplace_);
        }
        if (duration_ != 0) {
            output.writeInt32(4, duration_);
        }
        if (!getVedioIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, vedioID_);
        }
        if (!getResourceURLBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, resourceURL_);
        }
        if (!getDescBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, desc_);
        }
        if (!getVideoIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, videoID_);
        }
        if (!getMaterialIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, materialID_);
        }
        if (from_ != 0) {
            output.writeInt32(10, from_);
        }
        // Unknown fields go out after the known ones, so re-serializing a parsed message keeps
        // tags this class does not recognise.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; the total is cached and returned directly
        // afterwards.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getSlotIDBytes().isEmpty()) {
            // computeStringSize counts the tag byte, the length varint and the bytes themselves: a
            // slotID of "abc" adds 1 + 1 + 3 = 5.
            size += GeneratedMessageV3.computeStringSize(1, slotID_);
        }
        if (slotType_ != 0) {
            // Counts the tag plus the varint: slotType 150 encodes as two bytes, giving 1 + 2 = 3,
            // while slotType -1 takes 1 + 10 = 11 because negative int32 values are sign-extended
            // to ten bytes.
            size += CodedOutputStream
                    .computeInt32Size(2, slotType_);
        }
        if (isReplace_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, isReplace_);
        }
        if (duration_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, duration_);
        }
        if (!getVedioIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, vedioID_);
        }
        if (!getResourceURLBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, resourceURL_);
        }
        if (!getDescBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, desc_);
        }
        if (!getVideoIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, videoID_);
        }
        if (!getMaterialIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, materialID_);
        }
        if (from_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(10, from_);
        }
        // Unknown fields add exactly the bytes writeTo emits for them, keeping the size in step
        // with the output.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut; it also covers comparing the default instance with itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stSlotDetail)) {
            // Another message type is handed to the superclass comparison, which works by
            // descriptor and field values.
            return super.equals(obj);
        }
        stSlotDetail other = (stSlotDetail) obj;

        // Strings are compared by content through the getters, so one side holding a ByteString
        // and the other a String still match; the getters may convert and cache the field on both
        // objects while doing so.
        if (!getSlotID()
                .equals(other.getSlotID())) return false;
        if (getSlotType()
                != other.getSlotType()) return false;
        if (getIsReplace()
                != other.getIsReplace()) return false;
        if (getDuration()
                != other.getDuration()) return false;
        if (!getVedioID()
                .equals(other.getVedioID())) return false;
        if (!getResourceURL()
                .equals(other.getResourceURL())) return false;
        if (!getDesc()
                .equals(other.getDesc())) return false;
        if (!getVideoID()
                .equals(other.getVideoID())) return false;
        if (!getMaterialID()
                .equals(other.getMaterialID())) return false;
        if (getFrom()
                != other.getFrom()) return false;
        // Unknown fields must match as well, so two messages with equal known fields but different
        // unrecognised tags are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed; a hash that happens to come out as 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41, folds in the descriptor hash times 19, then for each field in number order
        // its field number times 37 and its value times 53; for a default instance every string
        // hash and int is 0, so only the field numbers, descriptor and unknown fields shape the
        // result.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SLOTID_FIELD_NUMBER;
        hash = (53 * hash) + getSlotID().hashCode();
        hash = (37 * hash) + SLOTTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getSlotType();
        hash = (37 * hash) + ISREPLACE_FIELD_NUMBER;
        hash = (53 * hash) + getIsReplace();
        hash = (37 * hash) + DURATION_FIELD_NUMBER;
        hash = (53 * hash) + getDuration();
        hash = (37 * hash) + VEDIOID_FIELD_NUMBER;
        hash = (53 * hash) + getVedioID().hashCode();
        hash = (37 * hash) + RESOURCEURL_FIELD_NUMBER;
        hash = (53 * hash) + getResourceURL().hashCode();
        hash = (37 * hash) + DESC_FIELD_NUMBER;
        hash = (53 * hash) + getDesc().hashCode();
        hash = (37 * hash) + VIDEOID_FIELD_NUMBER;
        hash = (53 * hash) + getVideoID().hashCode();
        hash = (37 * hash) + MATERIALID_FIELD_NUMBER;
        hash = (53 * hash) + getMaterialID().hashCode();
        hash = (37 * hash) + FROM_FIELD_NUMBER;
        hash = (53 * hash) + getFrom();
        // Unknown fields are folded in last with their own multiplier, keeping hashCode consistent
        // with equals, which also compares them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static stSlotDetail parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The ByteBuffer, ByteString and byte-array overloads all parse through PARSER and throw
        // InvalidProtocolBufferException on malformed or truncated input.
        return PARSER.parseFrom(data);
    }
    public static stSlotDetail parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static stSlotDetail parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static stSlotDetail parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static stSlotDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static stSlotDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static stSlotDetail parseFrom(InputStream input)
            throws IOException {
        // InputStream variants go through parseWithIOException, which unwraps a stream IOException
        // so callers see the original error rather than a protobuf wrapper.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static stSlotDetail parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static stSlotDetail parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // share one stream; returns null when the stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static stSlotDetail parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static stSlotDetail parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from the stream's current position; the same PARSER and unknown-field handling
        // apply as for the other overloads.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static stSlotDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder turns into a plain empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(stSlotDetail prototype) {
        // Copies only the non-default values of prototype, so empty strings and zeros there leave
        // the new builder's defaults as they are.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a bare Builder is returned; any other
        // instance is merged field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Mutable counterpart holding the same ten fields; setters record each change with onChanged
     * and return this for chaining, and build or buildPartial copies the current values into a new
     * message.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            stSlotDetailOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class, so reflection sees one schema for both.
            return MetaFeedProto.slotDetailDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MetaFeedProto.slotDetailAccessorTable
                    .ensureFieldAccessorsInitialized(
                            stSlotDetail.class, Builder.class);
        }

        // Construct using com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.newBuilder()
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
            // super.clear drops the unknown fields; each field then returns to its proto3 default,
            // matching a fresh newBuilder.
            super.clear();
            slotID_ = "";

            slotType_ = 0;

            isReplace_ = 0;

            duration_ = 0;

            vedioID_ = "";

            resourceURL_ = "";

            desc_ = "";

            videoID_ = "";

            materialID_ = "";

            from_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MetaFeedProto.slotDetailDescriptor;
        }

        @Override
        public stSlotDetail getDefaultInstanceForType() {
            // The shared empty message; clear methods for string fields read their default value
            // from it.
            return stSlotDetail.getDefaultInstance();
        }

        @Override
        public stSlotDetail build() {
            // A freshly built message reports initialized on its first check, so for this type
            // build never throws and behaves like buildPartial.
            stSlotDetail result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public stSlotDetail buildPartial() {
            // Field references are copied, not contents: a string field hands over its current
            // String or ByteString form as is, and later builder edits replace the builder's
            // reference without touching result.
            stSlotDetail result = new stSlotDetail(this);
            result.slotID_ = slotID_;
            result.slotType_ = slotType_;
            result.isReplace_ = isReplace_;
            result.duration_ = duration_;
            result.vedioID_ = vedioID_;
            result.resourceURL_ = resourceURL_;
            result.desc_ = desc_;
            result.videoID_ = videoID_;
            result.materialID_ = materialID_;
            result.from_ = from_;
            // Marks the builder clean so the next change notifies the parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Delegates to the superclass copy; the result is narrowed to Builder for chaining.
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // This and the following reflection overrides only narrow the return type to Builder;
            // their behaviour is the superclass's.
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
            // Same-type messages take the field-by-field path below; any other Message goes
            // through the reflective superclass merge, which works by descriptor.
            if (other instanceof stSlotDetail) {
                return mergeFrom((stSlotDetail)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(stSlotDetail other) {
            // Merging the shared default instance changes nothing, so it returns early without
            // calling onChanged.
            if (other == stSlotDetail.getDefaultInstance()) return this;
            // Proto3 merge rules: only non-empty strings and non-zero ints overwrite. With builder
            // slotType 5 and other.slotType 0, slotType stays 5, so a merge can never reset a
            // field to its default.
            if (!other.getSlotID().isEmpty()) {
                // other's raw field is copied; the getSlotID call above has already cached it as a
                // String, so this builder receives that String.
                slotID_ = other.slotID_;
                onChanged();
            }
            // Going through the setter calls onChanged as well, just as the string branches call
            // it by hand.
            if (other.getSlotType() != 0) {
                setSlotType(other.getSlotType());
            }
            if (other.getIsReplace() != 0) {
                setIsReplace(other.getIsReplace());
            }
            if (other.getDuration() != 0) {
                setDuration(other.getDuration());
            }
            if (!other.getVedioID().isEmpty()) {
                vedioID_ = other.vedioID_;
                onChanged();
            }
            if (!other.getResourceURL().isEmpty()) {
                resourceURL_ = other.resourceURL_;
                onChanged();
            }
            if (!other.getDesc().isEmpty()) {
                desc_ = other.desc_;
                onChanged();
            }
            if (!other.getVideoID().isEmpty()) {
                videoID_ = other.videoID_;
                onChanged();
            }
            if (!other.getMaterialID().isEmpty()) {
                materialID_ = other.materialID_;
                onChanged();
            }
            if (other.getFrom() != 0) {
                setFrom(other.getFrom());
            }
            // Unknown fields are merged into the builder's set rather than replacing it.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // This builder has nothing that can be missing, so it always reports initialized.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // On a parse error the partly read message is still merged in the finally block before
            // the error is rethrown, so the builder keeps every field decoded up to the failure.
            stSlotDetail parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (stSlotDetail) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream itself rather than from the encoding.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts as the empty string and, like the message field, holds either a String or a
         * ByteString depending on which setter or getter ran last.
         */
        public Object slotID_ = "";
        /**
         * <code>string slotID = 1;</code>
         * @return The slotID.
         */
        public String getSlotID() {
            Object ref = slotID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                // Decodes once and keeps the String, so repeated getSlotID calls on the builder do
                // not decode again.
                String s = bs.toStringUtf8();
                slotID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string slotID = 1;</code>
         * @return The bytes for slotID.
         */
        public ByteString
        getSlotIDBytes() {
            Object ref = slotID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                // Caching the ByteString here means a following buildPartial hands the message the
                // encoded form directly.
                slotID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string slotID = 1;</code>
         * @param value The slotID to set.
         * @return This builder for chaining.
         */
        public Builder setSlotID(
                String value) {
            // Null is rejected because the getters expect a String or a ByteString and would fail
            // later on null.
            if (value == null) {
                throw new NullPointerException();
            }

            slotID_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string slotID = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearSlotID() {

            // Resets to the default instance's value, the empty string, which writeTo then omits.
            slotID_ = getDefaultInstance().getSlotID();
            onChanged();
            return this;
        }
        /**
         * <code>string slotID = 1;</code>
         * @param value The bytes for slotID to set.
         * @return This builder for chaining.
         */
        public Builder setSlotIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Raw bytes are stored unconverted and written out as they are, so they are checked as
            // UTF-8 first; invalid input throws before the field changes.
            checkByteStringIsUtf8(value);

            slotID_ = value;
            onChanged();
            return this;
        }

        public int slotType_ ;
        /**
         * <code>int32 slotType = 2;</code>
         * @return The slotType.
         */
        @Override
        public int getSlotType() {
            return slotType_;
        }
        /**
         * <code>int32 slotType = 2;</code>
         * @param value The slotType to set.
         * @return This builder for chaining.
         */
        public Builder setSlotType(int value) {

            // Any int is accepted, but 0 equals the default and is dropped on serialization.
            slotType_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 slotType = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearSlotType() {

            slotType_ = 0;
            onChanged();
            return this;
        }

        public int isReplace_ ;
        /**
         * <code>int32 isReplace = 3;</code>
         * @return The isReplace.
         */
        @Override
        public int getIsReplace() {
            return isReplace_;
        }
        /**
         * <code>int32 isReplace = 3;</code>
         * @param value The isReplace to set.
         * @return This builder for chaining.
         */
        public Builder setIsReplace(int value) {

            // Same rule as setSlotType: any value is stored, and 0 is indistinguishable from unset
            // once serialized.
            isReplace_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 isReplace = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsReplace() {

            isReplace_ = 0;
            onChanged();
            return this;
        }

        public int duration_ ;
        /**
         * <code>int32 duration = 4;</code>
         * @return The duration.
         */
        @Override
        public int getDuration() {
            return duration_;
        }
        /**
         * <code>int32 duration = 4;</code>
         * @param value The duration to set.
         * @return This builder for chaining.
         */
        public Builder setDuration(int value) {

            // Negative values are stored as given and cost ten bytes each on the wire.
            duration_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 duration = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearDuration() {

            duration_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 5; separate from videoID_ at field 8.
         */
        public Object vedioID_ = "";
        /**
         * <code>string vedioID = 5;</code>
         * @return The vedioID.
         */
        public String getVedioID() {
            Object ref = vedioID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                vedioID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string vedioID = 5;</code>
         * @return The bytes for vedioID.
         */
        public ByteString
        getVedioIDBytes() {
            Object ref = vedioID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                vedioID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string vedioID = 5;</code>
         * @param value The vedioID to set.
         * @return This builder for chaining.
         */
        public Builder setVedioID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            vedioID_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string vedioID = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearVedioID() {

            // Restores the empty-string default taken from the default instance.
            vedioID_ = getDefaultInstance().getVedioID();
            onChanged();
            return this;
        }
        /**
         * <code>string vedioID = 5;</code>
         * @param value The bytes for vedioID to set.
         * @return This builder for chaining.
         */
        public Builder setVedioIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters; on failure the builder keeps its
            // previous value.
            checkByteStringIsUtf8(value);

            vedioID_ = value;
            onChanged();
            return this;
        }

        public Object resourceURL_ = "";
        /**
         * <code>string resourceURL = 6;</code>
         * @return The resourceURL.
         */
        public String getResourceURL() {
            Object ref = resourceURL_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                resourceURL_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string resourceURL = 6;</code>
         * @return The bytes for resourceURL.
         */
        public ByteString
        getResourceURLBytes() {
            Object ref = resourceURL_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                resourceURL_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string resourceURL = 6;</code>
         * @param value The resourceURL to set.
         * @return This builder for chaining.
         */
        public Builder setResourceURL(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            resourceURL_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string resourceURL = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearResourceURL() {

            // Restores the empty-string default, so writeTo omits field 6 afterwards.
            resourceURL_ = getDefaultInstance().getResourceURL();
            onChanged();
            return this;
        }
        /**
         * <code>string resourceURL = 6;</code>
         * @param value The bytes for resourceURL to set.
         * @return This builder for chaining.
         */
        public Builder setResourceURLBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            resourceURL_ = value;
            onChanged();
            return this;
        }

        public Object desc_ = "";
        /**
         * <code>string desc = 7;</code>
         * @return The desc.
         */
        public String getDesc() {
            Object ref = desc_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                desc_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string desc = 7;</code>
         * @return The bytes for desc.
         */
        public ByteString
        getDescBytes() {
            Object ref = desc_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                desc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string desc = 7;</code>
         * @param value The desc to set.
         * @return This builder for chaining.
         */
        public Builder setDesc(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as a String; getDescBytes encodes it later only when bytes are asked for.
            desc_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string desc = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearDesc() {

            desc_ = getDefaultInstance().getDesc();
            onChanged();
            return this;
        }
        /**
         * <code>string desc = 7;</code>
         * @param value The bytes for desc to set.
         * @return This builder for chaining.
         */
        public Builder setDescBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            desc_ = value;
            onChanged();
            return this;
        }

        public Object videoID_ = "";
        /**
         * <code>string videoID = 8;</code>
         * @return The videoID.
         */
        public String getVideoID() {
            Object ref = videoID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                videoID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string videoID = 8;</code>
         * @return The bytes for videoID.
         */
        public ByteString
        getVideoIDBytes() {
            Object ref = videoID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                videoID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string videoID = 8;</code>
         * @param value The videoID to set.
         * @return This builder for chaining.
         */
        public Builder setVideoID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            videoID_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string videoID = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearVideoID() {

            // Restores the empty-string default taken from the default instance.
            videoID_ = getDefaultInstance().getVideoID();
            onChanged();
            return this;
        }
        /**
         * <code>string videoID = 8;</code>
         * @param value The bytes for videoID to set.
         * @return This builder for chaining.
         */
        public Builder setVideoIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            videoID_ = value;
            onChanged();
            return this;
        }

        public Object materialID_ = "";
        /**
         * <code>string materialID = 9;</code>
         * @return The materialID.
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
         * <code>string materialID = 9;</code>
         * @return The bytes for materialID.
         */
        public ByteString
        getMaterialIDBytes() {
            Object ref = materialID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                materialID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string materialID = 9;</code>
         * @param value The materialID to set.
         * @return This builder for chaining.
         */
        public Builder setMaterialID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as a String; the encoded form is produced lazily by getMaterialIDBytes.
            materialID_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string materialID = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaterialID() {

            materialID_ = getDefaultInstance().getMaterialID();
            onChanged();
            return this;
        }
        /**
         * <code>string materialID = 9;</code>
         * @param value The bytes for materialID to set.
         * @return This builder for chaining.
         */
        public Builder setMaterialIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            materialID_ = value;
            onChanged();
            return this;
        }

        public int from_ ;
        /**
         * <code>int32 from = 10;</code>
         * @return The from.
         */
        @Override
        public int getFrom() {
            return from_;
        }
        /**
         * <code>int32 from = 10;</code>
         * @param value The from to set.
         * @return This builder for chaining.
         */
        public Builder setFrom(int value) {

            // Any int is accepted; 0 is omitted on serialization like the other int fields.
            from_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 from = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearFrom() {

            from_ = 0;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces rather than merges the unknown fields; overridden only to return Builder.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds to the existing unknown fields instead of replacing them;
            // mergeFrom(stSlotDetail) relies on this.
            return super.mergeUnknownFields(unknownFields);
        }

    }

    public static final stSlotDetail DEFAULT_INSTANCE;
    static {
        // Built once at class load with every field at its default; newBuilder, toBuilder,
        // mergeFrom and the clear methods use it as the reference empty message.
        DEFAULT_INSTANCE = new stSlotDetail();
    }

    public static stSlotDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<stSlotDetail>
            PARSER = new AbstractParser<stSlotDetail>() {
        @Override
        public stSlotDetail parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call runs the stream constructor on a new instance, so PARSER keeps no
            // per-parse state and one instance can be shared.
            return new stSlotDetail(input, extensionRegistry);
        }
    };

    public static Parser<stSlotDetail> parser() {
        // Returns the same shared PARSER that every static parseFrom overload uses.
        return PARSER;
    }

    @Override
    public Parser<stSlotDetail> getParserForType() {
        // Instance-level access to the shared PARSER, for code that holds a message rather than
        // the class.
        return PARSER;
    }

    @Override
    public stSlotDetail getDefaultInstanceForType() {
        // Every instance reports the single shared default, the same object getDefaultInstance
        // returns.
        return DEFAULT_INSTANCE;
    }

}
