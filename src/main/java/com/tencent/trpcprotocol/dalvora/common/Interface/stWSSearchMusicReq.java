/*
 * Holds one search request as a protobuf message with three text fields and three 32-bit integer
 * fields, and converts it to and from the protobuf wire format. Bytes come in through PARSER,
 * whose parsePartialFrom runs the private stream constructor; that constructor reads tags until
 * the input ends. Messages go out through writeTo, whose length getSerializedSize works out ahead
 * of time. Each text field stores either a String or a ByteString, and each getter swaps in
 * whichever form was asked for, so the stored form changes over time. The nested Builder keeps its
 * own copies of the six fields and buildPartial copies them into a new message, while
 * DEFAULT_INSTANCE, with every field empty or zero, is where newBuilder starts and what mergeFrom
 * checks against.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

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

import dalvora.common.api.InterfaceProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Within this file, message fields are set only by the constructors and by Builder.buildPartial.
 * Reading them through the getters can still switch a text field between its String and ByteString
 * forms.
 */
public final class stWSSearchMusicReq extends
        GeneratedMessageV3 implements
        stWSSearchMusicReqOrBuilder {

    public static final long serialVersionUID = 0L;

    // Use stWSSearchMusicReq.newBuilder() to construct.
    private stWSSearchMusicReq(GeneratedMessageV3.Builder<?> builder) {
        // Leaves every field at its Java default, null for text and 0 for numbers.
        // Builder.buildPartial fills all six fields straight after this call, so the message must
        // not be read before that. Unknown fields come from the builder through the base
        // constructor.
        super(builder);
    }

    /**
     * Sets each text field to an empty string so the getters never meet null, while the numbers
     * stay 0. DEFAULT_INSTANCE and the parsing constructor both rely on these starting values.
     */
    public stWSSearchMusicReq() {
        attachInfo_ = "";
        strSearch_ = "";
        businessID_ = "";
    }

    /**
     * A GeneratedMessageV3 hook that returns a fresh empty message with the same defaults as the
     * public constructor.
     */
    @Override
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new stWSSearchMusicReq();
    }

    /**
     * Holds tags the parser did not recognise, so they are kept through a parse and written back
     * out by writeTo.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    private stWSSearchMusicReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the public constructor first, so a text field that is missing from the input keeps
        // its empty default instead of null.
        this();
        // A null registry is refused here, before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects fields whose tags this message does not know, so a later writeTo can emit them
        // again.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop. Any other value
                // packs the field number and wire type as number*8+type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (1*8+2), a length-prefixed string.
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
                    // are not valid UTF-8. If the field appears twice, the later value overwrites
                    // the earlier one.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        attachInfo_ = s;
                        break;
                    }
                    // Tag 18 is field 2, also length-prefixed (2*8+2).
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        strSearch_ = s;
                        break;
                    }
                    // Tag 24 is field 3 as a varint (3*8+0). A negative value arrives as a
                    // ten-byte varint and readInt32 keeps its low 32 bits.
                    case 24: {

                        iPage_ = input.readInt32();
                        break;
                    }
                    // Tags 32 and 40 are fields 4 and 5, both varints read the same way as field
                    // 3.
                    case 32: {

                        iNum_ = input.readInt32();
                        break;
                    }
                    case 40: {

                        iType_ = input.readInt32();
                        break;
                    }
                    // Tag 50 is field 6 (6*8+2), a length-prefixed string.
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        businessID_ = s;
                        break;
                    }
                    // Every other tag goes to the unknown set. This includes a known field number
                    // sent with another wire type, such as tag 26 for field 3, because the switch
                    // matches whole tags. parseUnknownField returns false on an end-group tag,
                    // which also stops the loop.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers such as Builder.mergeFrom can recover
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain read errors are wrapped so that only InvalidProtocolBufferException leaves
            // this constructor, still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a partial message handed out with an
            // exception also has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Returns the schema from InterfaceProto. Reflection, the accessor table and hashCode all use
     * it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return InterfaceProto.stWSSearchMusicReqDescriptor;
    }

    /**
     * Binds the descriptor's fields to this class and its Builder for reflective get and set.
     * ensureFieldAccessorsInitialized does this binding on the first call and returns the same
     * table afterwards.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return InterfaceProto.stWSSearchMusicReqFieldTable.ensureFieldAccessorsInitialized(
                        stWSSearchMusicReq.class,
                        stWSSearchMusicReq.Builder.class);
    }

    public static final int ATTACH_INFO_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes. Because the field is volatile, a form
     * swapped in by one getter is seen as a whole reference by other threads.
     */
    public volatile Object attachInfo_;

    /**
     * Returns the cached String if one is stored. Otherwise it decodes the bytes once and stores
     * the String, so later calls skip decoding.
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
     * Works the other way round from getAttachInfo: it encodes a String to UTF-8 once and stores
     * the ByteString. writeTo and getSerializedSize then reuse those bytes.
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

    public static final int STRSEARCH_FIELD_NUMBER = 2;
    /**
     * Stored in the same String-or-ByteString way as attachInfo_, with the same caching getters
     * below.
     */
    public volatile Object strSearch_;

    @Override
    public String getStrSearch() {
        Object ref = strSearch_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            strSearch_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getStrSearchBytes() {
        Object ref = strSearch_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            strSearch_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int IPAGE_FIELD_NUMBER = 3;
    /**
     * Numeric fields are plain ints with no caching. A value of 0 counts as unset, so it is never
     * written and never merged.
     */
    public int iPage_;

    @Override
    public int getIPage() {
        return iPage_;
    }

    public static final int INUM_FIELD_NUMBER = 4;
    public int iNum_;

    @Override
    public int getINum() {
        return iNum_;
    }

    public static final int ITYPE_FIELD_NUMBER = 5;
    public int iType_;

    @Override
    public int getIType() {
        return iType_;
    }

    public static final int BUSINESSID_FIELD_NUMBER = 6;
    /**
     * Stored in the same String-or-ByteString way as attachInfo_.
     */
    public volatile Object businessID_;

    @Override
    public String getBusinessID() {
        Object ref = businessID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            businessID_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getBusinessIDBytes() {
        Object ref = businessID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            businessID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Caches the result of isInitialized: -1 means not yet checked, 1 means true and 0 means
     * false.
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

        // No field is required, so the first check stores 1 and every later call returns true from
        // the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the fields in field-number order and skips any field still at its default, an empty
     * string or 0. A default message therefore writes only its unknown fields. For example,
     * strSearch "ab" writes tag byte 18, length 2 and then the two bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Calling the Bytes getter both tests for emptiness and leaves attachInfo_ as a
        // ByteString, so writeString copies bytes without encoding them again.
        if (!getAttachInfoBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, attachInfo_);
        }
        if (!getStrSearchBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, strSearch_);
        }
        if (iPage_ != 0) {
            output.writeInt32(3, iPage_);
        }
        if (iNum_ != 0) {
            output.writeInt32(4, iNum_);
        }
        if (iType_ != 0) {
            output.writeInt32(5, iType_);
        }
        if (!getBusinessIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, businessID_);
        }
        // Unknown fields go last, after all known ones.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed. Once computed, the size is cached and later calls
        // return it without looking at the fields again.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each present string costs one tag byte, a varint length and its UTF-8 bytes, so
        // attachInfo "abc" adds 1+1+3=5.
        if (!getAttachInfoBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, attachInfo_);
        }
        if (!getStrSearchBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, strSearch_);
        }
        // An int costs one tag byte plus its varint. iPage 2 adds 2 bytes, iPage 300 adds 3, and
        // any negative value adds 11 because it is sign-extended to ten bytes.
        if (iPage_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, iPage_);
        }
        if (iNum_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, iNum_);
        }
        if (iType_ != 0) {
            size += CodedOutputStream.computeInt32Size(5, iType_);
        }
        if (!getBusinessIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, businessID_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares the decoded String values, so a field held as a String on one side and as a
        // ByteString on the other still matches. Unknown fields count too: two messages that
        // differ only in an unrecognised tag are not equal.
        if (obj == this) {
            return true;
        }
        // Any other object falls back to the base comparison, which works through descriptors.
        if (!(obj instanceof stWSSearchMusicReq)) {
            return super.equals(obj);
        }
        stWSSearchMusicReq other = (stWSSearchMusicReq) obj;

        if (!getAttachInfo()
                .equals(other.getAttachInfo())) {
            return false;
        }
        if (!getStrSearch()
                .equals(other.getStrSearch())) {
            return false;
        }
        if (getIPage()
                != other.getIPage()) {
            return false;
        }
        if (getINum()
                != other.getINum()) {
            return false;
        }
        if (getIType()
                != other.getIType()) {
            return false;
        }
        if (!getBusinessID()
                .equals(other.getBusinessID())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Cached in memoizedHashCode, where 0 stands for not yet computed. The hash folds in the
        // descriptor, then each field number and its value, then the unknown fields. These are the
        // same parts equals compares, so equal messages get equal hashes.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ATTACH_INFO_FIELD_NUMBER;
        hash = (53 * hash) + getAttachInfo().hashCode();
        hash = (37 * hash) + STRSEARCH_FIELD_NUMBER;
        hash = (53 * hash) + getStrSearch().hashCode();
        hash = (37 * hash) + IPAGE_FIELD_NUMBER;
        hash = (53 * hash) + getIPage();
        hash = (37 * hash) + INUM_FIELD_NUMBER;
        hash = (53 * hash) + getINum();
        hash = (37 * hash) + ITYPE_FIELD_NUMBER;
        hash = (53 * hash) + getIType();
        hash = (37 * hash) + BUSINESSID_FIELD_NUMBER;
        hash = (53 * hash) + getBusinessID().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static stWSSearchMusicReq parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom goes through PARSER and throws InvalidProtocolBufferException on
        // malformed input. The overloads differ only in the input type and in whether an extension
        // registry is passed.
        return PARSER.parseFrom(data);
    }

    public static stWSSearchMusicReq parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stWSSearchMusicReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stWSSearchMusicReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stWSSearchMusicReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stWSSearchMusicReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stWSSearchMusicReq parseFrom(InputStream input)
            throws IOException {
        // Stream variants use parseWithIOException, so an error from the underlying stream
        // surfaces as a plain IOException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static stWSSearchMusicReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static stWSSearchMusicReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another on one stream. It returns null if the stream is already at its end
        // before the prefix.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static stWSSearchMusicReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static stWSSearchMusicReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static stWSSearchMusicReq parseFrom(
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
        // Starts from the empty default, so a new builder holds empty strings and zeros.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(stWSSearchMusicReq prototype) {
        // Copies only the prototype's non-default fields and its unknown fields into a fresh
        // builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a bare Builder without a mergeFrom
        // pass.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder made with a parent calls back to that parent from onChanged, for use when this
        // message sits inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * The mutable form of the message, holding its own copies of the six fields. Setters return
     * this so that calls can be chained. build and buildPartial copy the values into a new message
     * and leave the builder usable afterwards.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            stWSSearchMusicReqOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
            return InterfaceProto.stWSSearchMusicReqDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return InterfaceProto.stWSSearchMusicReqFieldTable.ensureFieldAccessorsInitialized(
                            stWSSearchMusicReq.class,
                            Builder.class);
        }

        // Construct using com.tencent.trpcprotocol.dalvora.common.Interface.stWSSearchMusicReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // Has nothing to set up even when alwaysUseFieldBuilders is on, since no field is
            // itself a message.
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear also drops the unknown fields. The lines below then reset each field to
            // the same value the default instance holds.
            super.clear();
            attachInfo_ = "";

            strSearch_ = "";

            iPage_ = 0;

            iNum_ = 0;

            iType_ = 0;

            businessID_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return InterfaceProto.stWSSearchMusicReqDescriptor;
        }

        @Override
        public stWSSearchMusicReq
        getDefaultInstanceForType() {
            return stWSSearchMusicReq.getDefaultInstance();
        }

        @Override
        public stWSSearchMusicReq build() {
            // isInitialized is always true for this type, so build never throws and returns the
            // same result as buildPartial.
            stWSSearchMusicReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public stWSSearchMusicReq buildPartial() {
            // Text fields are copied as the stored object, String or ByteString, without
            // conversion. onBuilt marks the builder clean, so its next change notifies any parent
            // again.
            stWSSearchMusicReq result = new stWSSearchMusicReq(this);
            result.attachInfo_ = attachInfo_;
            result.strSearch_ = strSearch_;
            result.iPage_ = iPage_;
            result.iNum_ = iNum_;
            result.iType_ = iType_;
            result.businessID_ = businessID_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // This override and the ones below only narrow the return type to Builder so chained
            // calls keep the concrete type. The work is done in the base class.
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
            // Uses the typed merge when other is this type. Anything else goes to the base
            // reflective merge, which only accepts messages of the same descriptor.
            if (other instanceof stWSSearchMusicReq) {
                return mergeFrom((stWSSearchMusicReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(stWSSearchMusicReq other) {
            // Merging the default instance changes nothing, so it returns at once, before
            // onChanged runs.
            if (other == stWSSearchMusicReq.getDefaultInstance()) {
                return this;
            }
            // Only non-default fields are copied, so a merge can never clear a field. For example,
            // a builder at iPage 5 keeps 5 after merging a message whose iPage is 0, while iPage 7
            // would replace it. Text fields take the other side's stored object directly, with no
            // decode or encode.
            if (!other.getAttachInfo().isEmpty()) {
                attachInfo_ = other.attachInfo_;
                onChanged();
            }
            if (!other.getStrSearch().isEmpty()) {
                strSearch_ = other.strSearch_;
                onChanged();
            }
            if (other.getIPage() != 0) {
                setIPage(other.getIPage());
            }
            if (other.getINum() != 0) {
                setINum(other.getINum());
            }
            if (other.getIType() != 0) {
                setIType(other.getIType());
            }
            if (!other.getBusinessID().isEmpty()) {
                businessID_ = other.businessID_;
                onChanged();
            }
            // Unknown fields are merged rather than replaced, so the unrecognised tags from both
            // sides are kept.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            stWSSearchMusicReq parsedMessage = null;
            try {
                // If parsing fails, the finally block still merges the partial message into this
                // builder before the error propagates. The builder therefore keeps every field
                // read up to the failure.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was parsed before the failure
                parsedMessage = (stWSSearchMusicReq) e.getUnfinishedMessage();
                // unwrapIOException gives back the underlying IOException when the failure came
                // from the stream, and otherwise the exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts empty and holds a String or a ByteString, with the same caching getters as the
         * message.
         */
        public Object attachInfo_ = "";

        @Override
        public String getAttachInfo() {
            Object ref = attachInfo_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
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
                ByteString b = ByteString.copyFromUtf8((String) ref);
                attachInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is refused because the getters and writeTo expect a non-null value. The empty
         * string is how a field is left unset.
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

        public Builder clearAttachInfo() {

            // Resets the field to the default instance's value, which is the empty string.
            attachInfo_ = getDefaultInstance().getAttachInfo();
            onChanged();
            return this;
        }

        public Builder setAttachInfoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, so the getters can always decode what is stored.
            checkByteStringIsUtf8(value);

            attachInfo_ = value;
            onChanged();
            return this;
        }

        public Object strSearch_ = "";

        @Override
        public String getStrSearch() {
            Object ref = strSearch_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                strSearch_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getStrSearchBytes() {
            Object ref = strSearch_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                strSearch_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setStrSearch(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            strSearch_ = value;
            onChanged();
            return this;
        }

        public Builder clearStrSearch() {

            strSearch_ = getDefaultInstance().getStrSearch();
            onChanged();
            return this;
        }

        public Builder setStrSearchBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            strSearch_ = value;
            onChanged();
            return this;
        }

        /**
         * Any int is accepted, negatives included. Setting 0 makes the field count as absent for
         * writeTo, getSerializedSize and mergeFrom.
         */
        public int iPage_;

        @Override
        public int getIPage() {
            return iPage_;
        }

        public Builder setIPage(int value) {

            iPage_ = value;
            onChanged();
            return this;
        }

        public Builder clearIPage() {

            // Clearing writes 0, the same default that clear() and the default instance use.
            iPage_ = 0;
            onChanged();
            return this;
        }

        public int iNum_;

        @Override
        public int getINum() {
            return iNum_;
        }

        public Builder setINum(int value) {

            iNum_ = value;
            onChanged();
            return this;
        }

        public Builder clearINum() {

            iNum_ = 0;
            onChanged();
            return this;
        }

        public int iType_;

        @Override
        public int getIType() {
            return iType_;
        }

        public Builder setIType(int value) {

            iType_ = value;
            onChanged();
            return this;
        }

        public Builder clearIType() {

            iType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Holds a String or a ByteString, the same as the other text fields of the builder.
         */
        public Object businessID_ = "";

        @Override
        public String getBusinessID() {
            Object ref = businessID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                businessID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getBusinessIDBytes() {
            Object ref = businessID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                businessID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setBusinessID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            businessID_ = value;
            onChanged();
            return this;
        }

        public Builder clearBusinessID() {

            businessID_ = getDefaultInstance().getBusinessID();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes only after the UTF-8 check, with no conversion, so a later
         * getBusinessID decodes them once and caches the String.
         */
        public Builder setBusinessIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            businessID_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Narrows the return type only. Replacing the unknown set drops whatever was there
            // before, unlike mergeUnknownFields below.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Built once in the static block, with empty strings and zeros. newBuilder, toBuilder and the
     * early exit in mergeFrom all start from or compare against this single object.
     */
    public static final stWSSearchMusicReq DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new stWSSearchMusicReq();
    }

    public static stWSSearchMusicReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<stWSSearchMusicReq>
            PARSER = new AbstractParser<stWSSearchMusicReq>() {
        // Builds the message through the stream constructor without checking isInitialized. The
        // parseFrom methods inherited from AbstractParser add that check on top.
        @Override
        public stWSSearchMusicReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new stWSSearchMusicReq(input, extensionRegistry);
        }
    };

    /**
     * Returns the same PARSER object that the static parseFrom methods use.
     */
    public static Parser<stWSSearchMusicReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<stWSSearchMusicReq> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared DEFAULT_INSTANCE, the same object as getDefaultInstance.
     */
    @Override
    public stWSSearchMusicReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
