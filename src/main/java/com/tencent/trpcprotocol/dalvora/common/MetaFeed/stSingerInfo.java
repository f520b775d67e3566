/*
 * Holds one immutable Protocol Buffers message with an int64 uiId (field 1), four UTF-8 string
 * fields strMid, strName, strPic and strSchema (fields 2 to 5) and a repeated string otherSingers
 * (field 6), and moves it to and from the wire format. Bytes come in through PARSER, whose private
 * constructor reads tags until the input ends and keeps any field it does not know in
 * unknownFields. writeTo and getSerializedSize walk the same fields in field-number order, skip
 * zero and empty values and must stay in step. The nested Builder gathers values and only copies
 * the shared list before its first change; buildPartial hands the frozen list to the new message.
 * The descriptor and the reflection accessor table come from MetaFeedProto.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances are not changed after construction, apart from caching: string fields flip between
 * String and ByteString form, and the size and hash are memoized.
 */
public final class stSingerInfo extends GeneratedMessageV3 implements stSingerInfoOrBuilder {
    /**
     * Every field is at its default here: zero, empty strings and the shared empty list. toBuilder
     * and Builder.mergeFrom compare against this object by identity to skip work.
     */
    public static final stSingerInfo DEFAULT_INSTANCE = new stSingerInfo();
    /**
     * Each constant is the field number the parser matches. A wire tag is number * 8 + wire type,
     * so field 6, which is length-delimited (type 2), arrives as tag 50.
     */
    public static final int OTHERSINGERS_FIELD_NUMBER = 6;
    public static final int STRMID_FIELD_NUMBER = 2;
    public static final int STRNAME_FIELD_NUMBER = 3;
    public static final int STRPIC_FIELD_NUMBER = 4;
    public static final int STRSCHEMA_FIELD_NUMBER = 5;
    public static final int UIID_FIELD_NUMBER = 1;
    public static final long serialVersionUID = 0;
    /**
     * parsePartialFrom builds the message through the private parsing constructor. The parseFrom
     * helpers on AbstractParser also check isInitialized, which is always true for this message.
     */
    public static final Parser<stSingerInfo> PARSER = new AbstractParser<stSingerInfo>() {
        @Override
        public stSingerInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new stSingerInfo(input, extensionRegistry);
        }
    };
    /**
     * Each of the four string fields holds either a String or a ByteString. The getters below swap
     * in whichever form was asked for; volatile makes the swapped reference visible to other
     * threads.
     */
    public volatile Object strMid_;
    public volatile Object strName_;
    public volatile Object strPic_;
    public volatile Object strSchema_;
    /**
     * Either the shared empty list or an unmodifiable view set by the parser or by
     * Builder.buildPartial, so callers of getOtherSingersList cannot change it.
     */
    public LazyStringList otherSingers_;
    /**
     * -1 means not yet computed and 1 means initialized; it is set on the first isInitialized
     * call.
     */
    public byte memoizedIsInitialized;
    /**
     * Zero is the default; writeTo and getSerializedSize leave the field out when it is zero.
     */
    public long uiId_;

    /**
     * Leaves the fields at Java defaults; Builder.buildPartial fills every one of them right after
     * this call.
     */
    private stSingerInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the proto defaults. The parsing constructor calls this first so that fields absent from
     * the input keep these values.
     */
    public stSingerInfo() {
        this.memoizedIsInitialized = -1;
        this.strMid_ = "";
        this.strName_ = "";
        this.strPic_ = "";
        this.strSchema_ = "";
        this.otherSingers_ = LazyStringArrayList.EMPTY;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until tag 0 or an end-group tag. A field that repeats takes its last value,
     * except otherSingers, which gathers every occurrence in order.
     */
    private stSingerInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Rejects a null registry up front, before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 1 records that otherSingers_ now refers to a fresh list of this message's own, so
        // the shared empty list is never added to and the finally block knows to freeze it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the input, which ends the loop normally.
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    // Tag 8 is field 1 with varint wire type (1 * 8 + 0).
                    this.uiId_ = input.readInt64();
                } else if (tag == 18) {
                    // Tags 18, 26, 34 and 42 are fields 2 to 5 with wire type 2.
                    // readStringRequireUtf8 throws InvalidProtocolBufferException when the bytes
                    // are not valid UTF-8.
                    this.strMid_ = input.readStringRequireUtf8();
                } else if (tag == 26) {
                    this.strName_ = input.readStringRequireUtf8();
                } else if (tag == 34) {
                    this.strPic_ = input.readStringRequireUtf8();
                } else if (tag == 42) {
                    this.strSchema_ = input.readStringRequireUtf8();
                } else if (tag == 50) {
                    // Tag 50 is one element of field 6. The first occurrence swaps the shared
                    // empty list for a new one; later ones append to it.
                    String s = input.readStringRequireUtf8();
                    if ((mutable_bitField0_ & 1) == 0) {
                        this.otherSingers_ = new LazyStringArrayList();
                        mutable_bitField0_ |= 1;
                    }
                    this.otherSingers_.add(s);
                } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e2) {
            // Attaches the partly read message, so Builder.mergeFrom can still keep the fields
            // read before the failure.
            throw e2.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so that callers see a single exception type
            // carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the partial message attached to an
            // exception has a frozen list and its unknown fields in place.
            if ((mutable_bitField0_ & 1) != 0) {
                this.otherSingers_ = this.otherSingers_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MetaFeedProto.singerInfoDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MetaFeedProto.singerInfoAccessorTable.ensureFieldAccessorsInitialized(stSingerInfo.class, Builder.class);
    }

    @Override
    public long getUiId() {
        return this.uiId_;
    }

    @Override
    public String getStrMid() {
        // Parsed values are already Strings. A ByteString set through the builder is decoded once
        // and the String cached, so later calls skip the decoding.
        Object ref = this.strMid_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.strMid_ = s;
        return s;
    }

    @Override
    public ByteString getStrMidBytes() {
        // The reverse of getStrMid: encodes the String as UTF-8 once and caches the ByteString,
        // which writeTo and getSerializedSize then reuse.
        Object ref = this.strMid_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.strMid_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getStrName() {
        Object ref = this.strName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.strName_ = s;
        return s;
    }

    @Override
    public ByteString getStrNameBytes() {
        Object ref = this.strName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.strName_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getStrPic() {
        Object ref = this.strPic_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.strPic_ = s;
        return s;
    }

    @Override
    public ByteString getStrPicBytes() {
        Object ref = this.strPic_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.strPic_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getStrSchema() {
        Object ref = this.strSchema_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.strSchema_ = s;
        return s;
    }

    @Override
    public ByteString getStrSchemaBytes() {
        Object ref = this.strSchema_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.strSchema_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public ProtocolStringList getOtherSingersList() {
        // Returned as is, with no copy; the list is unmodifiable or empty, so callers cannot
        // change the message through it.
        return this.otherSingers_;
    }

    @Override
    public int getOtherSingersCount() {
        // Count of entries in field 6; zero when the field was never set.
        return this.otherSingers_.size();
    }

    @Override
    public String getOtherSingers(int index) {
        return this.otherSingers_.get(index);
    }

    @Override
    public ByteString getOtherSingersBytes(int index) {
        // Gives the UTF-8 bytes of one entry; an index outside 0..count-1 throws
        // IndexOutOfBoundsException.
        return this.otherSingers_.getByteString(index);
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the check always passes; the byte only records that it
        // ran.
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
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, and any at its default (zero or empty) is left out
        // entirely. For example uiId 0 with strMid "x" writes only tag 18, length 1 and the byte
        // for "x".
        long j = this.uiId_;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        // Calling the Bytes getter also caches the UTF-8 form, so writeString need not encode the
        // string a second time.
        if (!getStrMidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.strMid_);
        }
        if (!getStrNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.strName_);
        }
        if (!getStrPicBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.strPic_);
        }
        if (!getStrSchemaBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.strSchema_);
        }
        // Every entry is written, empty ones included, each with its own tag 50; getRaw passes
        // whichever form is stored.
        for (int i = 0; i < this.otherSingers_.size(); i++) {
            GeneratedMessageV3.writeString(output, 6, this.otherSingers_.getRaw(i));
        }
        // Unknown fields kept from parsing are appended after the known ones.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The size is cached because the message does not change once
        // it is built.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        long j = this.uiId_;
        if (j != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, j);
        }
        if (!getStrMidBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.strMid_);
        }
        if (!getStrNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.strName_);
        }
        if (!getStrPicBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.strPic_);
        }
        if (!getStrSchemaBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.strSchema_);
        }
        // Field 6 sums length-prefix plus content for each entry, then adds one tag byte per
        // entry, since tag 50 fits in one byte. Entries "a" and "bc" give 2 + 3 = 5 data bytes
        // plus 2 tag bytes, so 7.
        int dataSize = 0;
        for (int i2 = 0; i2 < this.otherSingers_.size(); i2++) {
            dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.otherSingers_.getRaw(i2));
        }
        int size2 = size + dataSize + (getOtherSingersList().size() * 1) + this.unknownFields.getSerializedSize();
        this.memoizedSize = size2;
        return size2;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares by value, not by identity, across all six fields and the unknown fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stSingerInfo)) {
            // Objects of other types go to the superclass comparison.
            return super.equals(obj);
        }
        stSingerInfo other = (stSingerInfo) obj;
        // Strings are compared through the String getters, so one side holding a ByteString and
        // the other a String still match when the text is the same.
        if (getUiId() != other.getUiId() || !getStrMid().equals(other.getStrMid()) || !getStrName().equals(other.getStrName()) || !getStrPic().equals(other.getStrPic()) || !getStrSchema().equals(other.getStrSchema()) || !getOtherSingersList().equals(other.getOtherSingersList()) || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that works out to exactly 0 is computed again on
        // every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes in the descriptor, then for each field its number and its value; the five scalar
        // fields are always included, whatever their values.
        int hashCode = 779 + getDescriptor().hashCode();
        int hashCode2 = (((((((((((((hashCode * 37) + 1) * 53) + Internal.hashLong(getUiId())) * 37) + 2) * 53) + getStrMid().hashCode()) * 37) + 3) * 53) + getStrName().hashCode()) * 37) + 4;
        int hashCode3 = (((((hashCode2 * 53) + getStrPic().hashCode()) * 37) + 5) * 53) + getStrSchema().hashCode();
        // Field 6 only counts when it has entries, so an empty list changes nothing in the hash.
        if (getOtherSingersCount() > 0) {
            hashCode3 = (((hashCode3 * 37) + 6) * 53) + getOtherSingersList().hashCode();
        }
        // Unknown fields count too, matching equals, so equal messages always give equal hashes.
        int hashCode4 = (hashCode3 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode4;
        return hashCode4;
    }

    /**
     * Each parseFrom overload parses one whole message from its source and throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static stSingerInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stSingerInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stSingerInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stSingerInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stSingerInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stSingerInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads let a plain IOException from the stream reach the caller instead of a
     * wrapped one.
     */
    public static stSingerInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stSingerInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static stSingerInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static stSingerInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static stSingerInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stSingerInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(stSingerInfo prototype) {
        // Starts empty and merges the prototype, so only its non-default values are copied in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent is told through onChanged when this builder is modified, which lets it
        // invalidate its cached state.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Each setter calls onChanged, and string setters reject
     * null with NullPointerException.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements stSingerInfoOrBuilder {
        /**
         * Bit 1 means otherSingers_ is a private, changeable list owned by this builder; when
         * clear, the list may be shared and must be copied before any write.
         */
        public int bitField0_;
        public Object strMid_ = "";
        public Object strName_ = "";
        public Object strPic_ = "";
        public Object strSchema_ = "";
        /**
         * Starts as the shared empty list and is only replaced by a private copy on the first
         * write.
         */
        public LazyStringList otherSingers_ = LazyStringArrayList.EMPTY;
        public long uiId_;

        public static final Descriptors.Descriptor getDescriptor() {
            return MetaFeedProto.singerInfoDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MetaFeedProto.singerInfoAccessorTable.ensureFieldAccessorsInitialized(stSingerInfo.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = stSingerInfo.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            // Restores every field to its default and releases any private list, so the next write
            // starts a new copy.
            super.clear();
            this.uiId_ = 0;
            this.strMid_ = "";
            this.strName_ = "";
            this.strPic_ = "";
            this.strSchema_ = "";
            this.otherSingers_ = LazyStringArrayList.EMPTY;
            // -2 has every bit set except the lowest, so this clears only the list-ownership bit.
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MetaFeedProto.singerInfoDescriptor;
        }

        @Override
        public stSingerInfo getDefaultInstanceForType() {
            return stSingerInfo.getDefaultInstance();
        }

        @Override
        public stSingerInfo build() {
            // Same as buildPartial plus the initialization check, which cannot fail here because
            // the message has no required fields.
            stSingerInfo result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException((Message) result);
        }

        @Override
        public stSingerInfo buildPartial() {
            // Copies each scalar and string reference; string fields keep whichever form they
            // hold, String or ByteString.
            stSingerInfo result = new stSingerInfo(this);
            result.uiId_ = this.uiId_;
            result.strMid_ = this.strMid_;
            result.strName_ = this.strName_;
            result.strPic_ = this.strPic_;
            result.strSchema_ = this.strSchema_;
            // Freezes a private list and gives up ownership, so the message and builder share one
            // unmodifiable list; a later write in the builder copies it first and leaves the
            // message unchanged.
            if ((this.bitField0_ & 1) != 0) {
                this.otherSingers_ = this.otherSingers_.getUnmodifiableView();
                this.bitField0_ &= -2;
            }
            result.otherSingers_ = this.otherSingers_;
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
        public Builder mergeFrom(Message other) {
            if (other instanceof stSingerInfo) {
                return mergeFrom((stSingerInfo) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(stSingerInfo other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == stSingerInfo.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite. Merging uiId 0 keeps the builder's current uiId,
            // so this cannot reset a field to zero.
            if (other.getUiId() != 0) {
                setUiId(other.getUiId());
            }
            if (!other.getStrMid().isEmpty()) {
                // Copies the stored reference, String or ByteString, without converting it.
                this.strMid_ = other.strMid_;
                onChanged();
            }
            if (!other.getStrName().isEmpty()) {
                this.strName_ = other.strName_;
                onChanged();
            }
            if (!other.getStrPic().isEmpty()) {
                this.strPic_ = other.strPic_;
                onChanged();
            }
            if (!other.getStrSchema().isEmpty()) {
                this.strSchema_ = other.strSchema_;
                onChanged();
            }
            // Lists are appended, not replaced. An empty builder list takes the other message's
            // frozen list directly and drops ownership, so the next write copies it; otherwise the
            // entries are added after the existing ones.
            if (!other.otherSingers_.isEmpty()) {
                if (this.otherSingers_.isEmpty()) {
                    this.otherSingers_ = other.otherSingers_;
                    this.bitField0_ &= -2;
                } else {
                    ensureOtherSingersIsMutable();
                    this.otherSingers_.addAll(other.otherSingers_);
                }
                onChanged();
            }
            // Unknown fields from the other message are merged into this builder's set.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Parses one message and merges it in; merge rules are the same as for
            // mergeFrom(stSingerInfo).
            stSingerInfo parsedMessage = null;
            try {
                try {
                    stSingerInfo parsedMessage2 = (stSingerInfo) stSingerInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partial message, and unwrapIOException rethrows the underlying
                    // IOException if the parse error was wrapping one.
                    parsedMessage = (stSingerInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // On failure, fields read before the error are still merged, so the builder ends
                // up holding part of the input.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
        }

        @Override
        public final boolean isInitialized() {
            // No required fields, so a builder is always ready to build.
            return true;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public long getUiId() {
            return this.uiId_;
        }

        public Builder setUiId(long value) {
            // Any long is accepted; 0 is left out of the output as the default.
            this.uiId_ = value;
            onChanged();
            return this;
        }

        public Builder clearUiId() {
            this.uiId_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getStrMid() {
            // Same lazy caching as the message getter, here on the builder's own copy of the
            // field.
            Object ref = this.strMid_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.strMid_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getStrMidBytes() {
            Object ref = this.strMid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.strMid_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * null is rejected before the field is touched, so a failed call leaves the old value in
         * place.
         */
        public Builder setStrMid(String value) {
            if (value != null) {
                this.strMid_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearStrMid() {
            // Resets to the default instance's value, so the field is left out on write.
            this.strMid_ = stSingerInfo.getDefaultInstance().getStrMid();
            onChanged();
            return this;
        }

        public Builder setStrMidBytes(ByteString value) {
            if (value != null) {
                // Throws IllegalArgumentException when the bytes are not valid UTF-8, before the
                // field changes.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.strMid_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getStrName() {
            Object ref = this.strName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.strName_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getStrNameBytes() {
            Object ref = this.strName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.strName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Rejects null just as setStrMid does; a failed call leaves the field unchanged.
         */
        public Builder setStrName(String value) {
            if (value != null) {
                this.strName_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearStrName() {
            this.strName_ = stSingerInfo.getDefaultInstance().getStrName();
            onChanged();
            return this;
        }

        public Builder setStrNameBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.strName_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getStrPic() {
            Object ref = this.strPic_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.strPic_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getStrPicBytes() {
            Object ref = this.strPic_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.strPic_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Same null rule; any non-null String is stored as given, without conversion.
         */
        public Builder setStrPic(String value) {
            if (value != null) {
                this.strPic_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearStrPic() {
            this.strPic_ = stSingerInfo.getDefaultInstance().getStrPic();
            onChanged();
            return this;
        }

        public Builder setStrPicBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.strPic_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getStrSchema() {
            Object ref = this.strSchema_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.strSchema_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getStrSchemaBytes() {
            Object ref = this.strSchema_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.strSchema_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Same null rule; the value is stored as a String and encoded only when first needed.
         */
        public Builder setStrSchema(String value) {
            if (value != null) {
                this.strSchema_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearStrSchema() {
            this.strSchema_ = stSingerInfo.getDefaultInstance().getStrSchema();
            onChanged();
            return this;
        }

        public Builder setStrSchemaBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.strSchema_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Copy-on-write guard: copies the current list once and sets the ownership bit, so a list
         * shared with a message or the empty default is never written to.
         */
        private void ensureOtherSingersIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.otherSingers_ = new LazyStringArrayList(this.otherSingers_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public ProtocolStringList getOtherSingersList() {
            // Returns a read-only view, so callers cannot change the builder's list without going
            // through the setters.
            return this.otherSingers_.getUnmodifiableView();
        }

        @Override
        public int getOtherSingersCount() {
            return this.otherSingers_.size();
        }

        @Override
        public String getOtherSingers(int index) {
            return this.otherSingers_.get(index);
        }

        @Override
        public ByteString getOtherSingersBytes(int index) {
            return this.otherSingers_.getByteString(index);
        }

        /**
         * Replaces one entry in place; an index outside 0..count-1 throws
         * IndexOutOfBoundsException after the copy is made.
         */
        public Builder setOtherSingers(int index, String value) {
            if (value != null) {
                ensureOtherSingersIsMutable();
                this.otherSingers_.set(index, value);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder addOtherSingers(String value) {
            if (value != null) {
                ensureOtherSingersIsMutable();
                this.otherSingers_.add(value);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder addAllOtherSingers(Iterable<String> values) {
            ensureOtherSingersIsMutable();
            // Appends every value in iteration order; the copy is made even when values is empty.
            AbstractMessageLite.Builder.addAll(values, this.otherSingers_);
            onChanged();
            return this;
        }

        public Builder clearOtherSingers() {
            // Drops back to the shared empty list instead of clearing it in place, because the
            // current list may be shared with a built message.
            this.otherSingers_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        /**
         * Checks UTF-8 before adding, and stores the ByteString as given.
         */
        public Builder addOtherSingersBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                ensureOtherSingersIsMutable();
                this.otherSingers_.add(value);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new stSingerInfo();
    }

    @Override
    public Parser<stSingerInfo> getParserForType() {
        // The same PARSER as the static field, so instance and static parsing behave alike.
        return PARSER;
    }

    @Override
    public stSingerInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static stSingerInfo getDefaultInstance() {
        // Returns the single shared default object; Builder.mergeFrom compares against it by
        // identity.
        return DEFAULT_INSTANCE;
    }

    public static Parser<stSingerInfo> parser() {
        return PARSER;
    }
}
