/*
 * Defines an immutable protobuf request message with one string (attachInfo_), a repeated string
 * list (vecSongMid_) and three int32 values (type_, ectypeEnable_, hummingMusicCoverEnable_),
 * together with its mutable Builder. Wire bytes reach the message through PARSER, which runs the
 * private stream constructor to fill fields tag by tag. Messages are also assembled through
 * Builder, whose buildPartial hands its field values to a new instance. writeTo and
 * getSerializedSize emit only non-default scalars, every list entry, and then the retained unknown
 * fields. Each string is held as either a String or a UTF-8 ByteString and is converted lazily,
 * with the converted form cached back into the field.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import dalvora.common.api.InterfaceProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Read-only message; its values come either from the stream constructor or from
 * Builder.buildPartial, and its public getters serve both forms of the string fields.
 */
public final class stWSGetQQMusicInfoReq extends GeneratedMessageV3 implements
        stWSGetQQMusicInfoReqOrBuilder {
    public static final long serialVersionUID = 0L;

    /**
     * Used only by buildPartial, which assigns every field on the result after this constructor
     * returns.
     */
    private stWSGetQQMusicInfoReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the non-numeric defaults: an empty string and the shared empty list. The int fields
     * stay at Java's default 0. DEFAULT_INSTANCE, newInstance and the stream constructor all start
     * here.
     */
    public stWSGetQQMusicInfoReq() {
        attachInfo_ = "";
        vecSongMid_ = LazyStringArrayList.EMPTY;
    }

    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
        return new stWSGetQQMusicInfoReq();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A tag is the
     * field number shifted left by 3 OR the wire type: 10 = 1<<3|2 is length-delimited field 1, 18
     * is field 2, and 24 = 3<<3|0 is varint field 3.
     */
    private stWSGetQQMusicInfoReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is checked up front, so a null one fails before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that vecSongMid_ has been swapped for a fresh list. Until then it points
        // at the shared EMPTY list, which must not be appended to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Invalid UTF-8 throws InvalidProtocolBufferException here. If field 1
                        // appears more than once, the last value wins.
                        String s = input.readStringRequireUtf8();

                        attachInfo_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();
                        // The first entry for field 2 allocates the list, and later entries
                        // append. Wire order and duplicates are kept, so "a","a","b" yields a
                        // three-element list.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            vecSongMid_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        vecSongMid_.add(s);
                        break;
                    }
                    case 24: {

                        // A repeated occurrence of a scalar tag overwrites the earlier value, so
                        // the last one read is kept.
                        type_ = input.readInt32();
                        break;
                    }
                    case 32: {

                        ectypeEnable_ = input.readInt32();
                        break;
                    }
                    case 40: {

                        hummingMusicCoverEnable_ = input.readInt32();
                        break;
                    }
                    // Unrecognised tags are copied into unknownFields so they survive
                    // re-serialization. A false return, as for an end-group tag, stops the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so that Builder.mergeFrom can
            // still merge what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so even a partial message ends with a read-only list and its
            // collected unknown fields.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                vecSongMid_ = vecSongMid_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return InterfaceProto.stWSGetQQMusicInfoReqDescriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return InterfaceProto.stWSGetQQMusicInfoReqFieldTable
                .ensureFieldAccessorsInitialized(
                        stWSGetQQMusicInfoReq.class, Builder.class);
    }

    public static final int ATTACH_INFO_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile, so the form swapped in by one
     * thread's getter is seen by other threads.
     */
    public volatile Object attachInfo_;

    /**
     * On the first call after parsing, the field holds a ByteString, which is decoded and cached
     * as a String. Later calls take the instanceof fast path.
     */
    @Override
    public String getAttachInfo() {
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

    /**
     * The reverse cache of getAttachInfo. writeTo and getSerializedSize call this, so serializing
     * turns a String-held value into its ByteString form.
     */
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

    public static final int VECSONGMID_FIELD_NUMBER = 2;
    /**
     * After construction this is the shared EMPTY list, or a read-only view produced by the stream
     * constructor or by buildPartial.
     */
    public LazyStringList vecSongMid_;

    /**
     * Returns the stored list itself, without wrapping it again.
     */
    @Override
    public ProtocolStringList
    getVecSongMidList() {
        return vecSongMid_;
    }

    @Override
    public int getVecSongMidCount() {
        return vecSongMid_.size();
    }

    @Override
    public String getVecSongMid(int index) {
        return vecSongMid_.get(index);
    }

    @Override
    public ByteString
    getVecSongMidBytes(int index) {
        // Returns the entry in byte form, encoding it from a String if that is how it is stored.
        return vecSongMid_.getByteString(index);
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    public int type_;

    @Override
    public int getType() {
        return type_;
    }

    public static final int ECTYPEENABLE_FIELD_NUMBER = 4;
    public int ectypeEnable_;

    @Override
    public int getEctypeEnable() {
        return ectypeEnable_;
    }

    public static final int HUMMINGMUSICCOVERENABLE_FIELD_NUMBER = 5;
    public int hummingMusicCoverEnable_;

    @Override
    public int getHummingMusicCoverEnable() {
        return hummingMusicCoverEnable_;
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not. The shown code only ever
     * stores 1, because no field is required.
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

    /**
     * Scalars equal to their default ("" or 0) are skipped. Every list entry is written, including
     * empty strings, each under its own field-2 tag. getRaw passes the stored String or ByteString
     * through without converting it.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!getAttachInfoBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, attachInfo_);
        }
        for (int i = 0; i < vecSongMid_.size(); i++) {
            GeneratedMessageV3.writeString(output, 2, vecSongMid_.getRaw(i));
        }
        if (type_ != 0) {
            output.writeInt32(3, type_);
        }
        if (ectypeEnable_ != 0) {
            output.writeInt32(4, ectypeEnable_);
        }
        if (hummingMusicCoverEnable_ != 0) {
            output.writeInt32(5, hummingMusicCoverEnable_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize. This holds because the message's fields do not change
     * after construction.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getAttachInfoBytes().isEmpty()) {
            // Counts the tag, the length prefix and the bytes: "hi" costs 1 + 1 + 2 = 4.
            size += GeneratedMessageV3.computeStringSize(1, attachInfo_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < vecSongMid_.size(); i++) {
                dataSize += computeStringSizeNoTag(vecSongMid_.getRaw(i));
            }
            size += dataSize;
            // Tag 18 fits in one varint byte, so each entry adds exactly one tag byte on top of
            // its length-prefixed data. For ["ab","c"], dataSize is (1+2)+(1+1) = 5, and two tags
            // make 7 in total.
            size += 1 * getVecSongMidList().size();
        }
        if (type_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, type_);
        }
        if (ectypeEnable_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, ectypeEnable_);
        }
        if (hummingMusicCoverEnable_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(5, hummingMusicCoverEnable_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares fields by value. attachInfo is compared through getAttachInfo, so a String-held
     * value equals a ByteString-held value with the same text. Objects of another type fall
     * through to super.equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stWSGetQQMusicInfoReq)) {
            return super.equals(obj);
        }
        stWSGetQQMusicInfoReq other = (stWSGetQQMusicInfoReq) obj;

        if (!getAttachInfo()
                .equals(other.getAttachInfo())) return false;
        if (!getVecSongMidList()
                .equals(other.getVecSongMidList())) return false;
        if (getType()
                != other.getType()) return false;
        if (getEctypeEnable()
                != other.getEctypeEnable()) return false;
        if (getHummingMusicCoverEnable()
                != other.getHummingMusicCoverEnable()) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * The hash is memoized in memoizedHashCode, where 0 means "not computed", so a hash that
     * really is 0 is recomputed on each call. The list contributes only when it is non-empty,
     * while the three ints always contribute, even when they are 0.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ATTACH_INFO_FIELD_NUMBER;
        hash = (53 * hash) + getAttachInfo().hashCode();
        if (getVecSongMidCount() > 0) {
            hash = (37 * hash) + VECSONGMID_FIELD_NUMBER;
            hash = (53 * hash) + getVecSongMidList().hashCode();
        }
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getType();
        hash = (37 * hash) + ECTYPEENABLE_FIELD_NUMBER;
        hash = (53 * hash) + getEctypeEnable();
        hash = (37 * hash) + HUMMINGMUSICCOVERENABLE_FIELD_NUMBER;
        hash = (53 * hash) + getHummingMusicCoverEnable();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER. The in-memory forms throw only
     * InvalidProtocolBufferException, while the stream forms go through parseWithIOException and
     * declare IOException.
     */
    public static stWSGetQQMusicInfoReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static stWSGetQQMusicInfoReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static stWSGetQQMusicInfoReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static stWSGetQQMusicInfoReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static stWSGetQQMusicInfoReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static stWSGetQQMusicInfoReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static stWSGetQQMusicInfoReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static stWSGetQQMusicInfoReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes. This lets several
     * messages be read one after another from the same stream.
     */
    public static stWSGetQQMusicInfoReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static stWSGetQQMusicInfoReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static stWSGetQQMusicInfoReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static stWSGetQQMusicInfoReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() takes the shortcut in toBuilder and returns a fresh, empty
     * Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(stWSGetQQMusicInfoReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance gets a plain new Builder, which skips an empty merge. Any other message
     * is copied in through mergeFrom.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested in a parent builder. The parent is passed up so that
     * onChanged can notify it.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Mutable counterpart of the message. bitField0_ bit 0x1 marks whether vecSongMid_ is a list
     * this builder owns and may mutate in place.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            stWSGetQQMusicInfoReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return InterfaceProto.stWSGetQQMusicInfoReqDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return InterfaceProto.stWSGetQQMusicInfoReqFieldTable
                    .ensureFieldAccessorsInitialized(
                            stWSGetQQMusicInfoReq.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        // No nested message fields, so there are no field builders to create eagerly.
        private void maybeForceBuilderInitialization() {
        }
        /**
         * Resets every field to its default and drops list ownership, so the next add copies the
         * shared EMPTY list instead of writing into it.
         */
        @Override
        public Builder clear() {
            super.clear();
            attachInfo_ = "";

            vecSongMid_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            type_ = 0;

            ectypeEnable_ = 0;

            hummingMusicCoverEnable_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return InterfaceProto.stWSGetQQMusicInfoReqDescriptor;
        }

        @Override
        public stWSGetQQMusicInfoReq getDefaultInstanceForType() {
            return stWSGetQQMusicInfoReq.getDefaultInstance();
        }

        /**
         * The initialization check always passes here, because the message has no required fields.
         */
        @Override
        public stWSGetQQMusicInfoReq build() {
            stWSGetQQMusicInfoReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each field onto a new message. An owned list is frozen into a read-only view and
         * ownership is dropped, so a later builder edit copies the list first and never mutates
         * the list the built message now shares.
         */
        @Override
        public stWSGetQQMusicInfoReq buildPartial() {
            stWSGetQQMusicInfoReq result = new stWSGetQQMusicInfoReq(this);
            result.attachInfo_ = attachInfo_;
            if (((bitField0_ & 0x00000001) != 0)) {
                vecSongMid_ = vecSongMid_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.vecSongMid_ = vecSongMid_;
            result.type_ = type_;
            result.ectypeEnable_ = ectypeEnable_;
            result.hummingMusicCoverEnable_ = hummingMusicCoverEnable_;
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
        /**
         * A message of this same type takes the typed merge below. Any other Message goes through
         * the reflective merge in the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof stWSGetQQMusicInfoReq) {
                return mergeFrom((stWSGetQQMusicInfoReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Non-empty or non-zero values from other overwrite this builder's values, and the list is
         * concatenated. For example, type 5 merged with other's type 0 stays 5, and ["a"] merged
         * with ["b","c"] becomes ["a","b","c"].
         */
        public Builder mergeFrom(stWSGetQQMusicInfoReq other) {
            if (other == stWSGetQQMusicInfoReq.getDefaultInstance()) {
                return this;
            }
            if (!other.getAttachInfo().isEmpty()) {
                attachInfo_ = other.attachInfo_;
                onChanged();
            }
            if (!other.vecSongMid_.isEmpty()) {
                // When this list is empty, other's list is shared without copying and ownership is
                // cleared. A later edit then copies it before mutating.
                if (vecSongMid_.isEmpty()) {
                    vecSongMid_ = other.vecSongMid_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureVecSongMidIsMutable();
                    vecSongMid_.addAll(other.vecSongMid_);
                }
                onChanged();
            }
            if (other.getType() != 0) {
                setType(other.getType());
            }
            if (other.getEctypeEnable() != 0) {
                setEctypeEnable(other.getEctypeEnable());
            }
            if (other.getHummingMusicCoverEnable() != 0) {
                setHummingMusicCoverEnable(other.getHummingMusicCoverEnable());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses the whole input into a temporary message and merges it. On failure, the partial
         * message recovered from the exception is still merged in the finally block before the
         * underlying IOException propagates.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            stWSGetQQMusicInfoReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (stWSGetQQMusicInfoReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 is the only bit used, and it tracks ownership of vecSongMid_.
         */
        public int bitField0_;

        /**
         * Holds a String or a ByteString, like the message field, and is converted lazily by the
         * two getters below.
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
         * Any non-null String is accepted. Conversion to UTF-8 happens later, when the bytes are
         * requested.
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

        /**
         * Restores the default instance's value, which is the empty string set by the no-arg
         * constructor.
         */
        public Builder clearAttachInfo() {

            attachInfo_ = getDefaultInstance().getAttachInfo();
            onChanged();
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected before they are stored, which keeps both
         * getters able to convert the value.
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

        /**
         * Starts as the shared EMPTY list. It is replaced by a private copy before the first
         * in-place change.
         */
        public LazyStringList vecSongMid_ = LazyStringArrayList.EMPTY;

        /**
         * Copy-on-write. The current list, which may be the shared EMPTY, a merged message's list
         * or a frozen view, is copied once into a new LazyStringArrayList. After that, edits go
         * straight to it.
         */
        private void ensureVecSongMidIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                vecSongMid_ = new LazyStringArrayList(vecSongMid_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Returns a read-only view, so callers cannot change the list without going through the
         * setters that call onChanged.
         */
        @Override
        public ProtocolStringList
        getVecSongMidList() {
            return vecSongMid_.getUnmodifiableView();
        }

        @Override
        public int getVecSongMidCount() {
            return vecSongMid_.size();
        }

        @Override
        public String getVecSongMid(int index) {
            return vecSongMid_.get(index);
        }

        @Override
        public ByteString
        getVecSongMidBytes(int index) {
            return vecSongMid_.getByteString(index);
        }

        /**
         * Copies the list first if it is not owned. An index outside 0..count-1 fails in the
         * list's set call.
         */
        public Builder setVecSongMid(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVecSongMidIsMutable();
            vecSongMid_.set(index, value);
            onChanged();
            return this;
        }

        public Builder addVecSongMid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVecSongMidIsMutable();
            vecSongMid_.add(value);
            onChanged();
            return this;
        }

        /**
         * Makes the list mutable first and then appends every element of values in iteration
         * order.
         */
        public Builder addAllVecSongMid(
                Iterable<String> values) {
            ensureVecSongMidIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, vecSongMid_);
            onChanged();
            return this;
        }

        /**
         * Switches back to the shared EMPTY list rather than clearing the current one, since that
         * list may be shared with a built message.
         */
        public Builder clearVecSongMid() {
            vecSongMid_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * The UTF-8 check happens before the list is copied, so rejected bytes leave the list
         * untouched. The entry is stored as bytes and decoded when it is read as a String.
         */
        public Builder addVecSongMidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureVecSongMidIsMutable();
            vecSongMid_.add(value);
            onChanged();
            return this;
        }

        public int type_ ;

        @Override
        public int getType() {
            return type_;
        }

        /**
         * Accepts any int. A value of 0 equals the default, so it is not written by writeTo and is
         * ignored as a source by mergeFrom.
         */
        public Builder setType(int value) {

            type_ = value;
            onChanged();
            return this;
        }

        public Builder clearType() {

            type_ = 0;
            onChanged();
            return this;
        }

        public int ectypeEnable_ ;

        @Override
        public int getEctypeEnable() {
            return ectypeEnable_;
        }

        /**
         * Accepts any int. As with type, 0 is not serialized and does not override during a merge.
         */
        public Builder setEctypeEnable(int value) {

            ectypeEnable_ = value;
            onChanged();
            return this;
        }

        public Builder clearEctypeEnable() {

            ectypeEnable_ = 0;
            onChanged();
            return this;
        }

        public int hummingMusicCoverEnable_ ;

        @Override
        public int getHummingMusicCoverEnable() {
            return hummingMusicCoverEnable_;
        }

        /**
         * Accepts any int. As with the other ints, 0 is not serialized and does not override
         * during a merge.
         */
        public Builder setHummingMusicCoverEnable(int value) {

            hummingMusicCoverEnable_ = value;
            onChanged();
            return this;
        }

        public Builder clearHummingMusicCoverEnable() {

            hummingMusicCoverEnable_ = 0;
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
     * Shared empty message. toBuilder and mergeFrom test for it by reference identity.
     */
    public static final stWSGetQQMusicInfoReq DEFAULT_INSTANCE = new stWSGetQQMusicInfoReq();

    public static stWSGetQQMusicInfoReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom builds a message directly with the stream constructor. The parseFrom
     * variants add an initialization check, which always passes for this message.
     */
    public static final Parser<stWSGetQQMusicInfoReq> PARSER = new AbstractParser<stWSGetQQMusicInfoReq>() {
        @Override
        public stWSGetQQMusicInfoReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new stWSGetQQMusicInfoReq(input, extensionRegistry);
        }
    };

    public static Parser<stWSGetQQMusicInfoReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<stWSGetQQMusicInfoReq> getParserForType() {
        return PARSER;
    }

    @Override
    public stWSGetQQMusicInfoReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
