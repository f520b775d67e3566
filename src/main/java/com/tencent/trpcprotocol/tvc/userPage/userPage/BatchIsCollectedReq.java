/*
 * Defines an immutable protobuf message that carries a repeated string field number 1 of material
 * IDs and a single string field number 2 holding a person ID, plus a Builder that assembles it.
 * Incoming bytes go through PARSER into the private stream constructor, which reads tags into a
 * fresh instance and then freezes its list. Outgoing data goes through getSerializedSize and
 * writeTo, which must emit the same fields in the same order. The Builder and the messages it
 * builds can share one lazy string list, and bit 1 of bitField0_ records whether the Builder holds
 * its own mutable copy. The person ID is cached as either a String or a ByteString and switched on
 * demand.
 */
package com.tencent.trpcprotocol.tvc.userPage.userPage;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import app.protocol.trpc.tvc.userpage.proto.UserPageOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BatchIsCollectedReq extends GeneratedMessageV3 implements BatchIsCollectedReqOrBuilder {
    public static final int MATERIALIDS_FIELD_NUMBER = 1;
    public static final int PERSONID_FIELD_NUMBER = 2;
    public static final long serialVersionUID = 0;
    /**
     * Memo for isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized;
    /**
     * After construction this is either the shared empty list or an unmodifiable view, so the
     * message never mutates it.
     */
    public LazyStringList materialIDs_;
    /**
     * Holds either a String or a UTF-8 ByteString; the two getters replace one form with the other
     * and cache it, which is why the field is volatile.
     */
    public volatile Object personID_;
    /**
     * Shared empty message with no material IDs and an empty person ID; toBuilder and mergeFrom
     * compare against it by identity to skip work.
     */
    public static final BatchIsCollectedReq DEFAULT_INSTANCE = new BatchIsCollectedReq();
    /**
     * Parser used by every static parseFrom overload; parsePartialFrom delegates to the stream
     * constructor, and the parseFrom paths also check isInitialized, which is always true here.
     */
    public static final Parser<BatchIsCollectedReq> PARSER = new AbstractParser<BatchIsCollectedReq>() {
        @Override
        public BatchIsCollectedReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new BatchIsCollectedReq(input, extensionRegistry);
        }
    };

    /**
     * Used only by Builder.buildPartial, which assigns the field values after this constructor
     * returns.
     */
    private BatchIsCollectedReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    public static BatchIsCollectedReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return UserPageOuterClass.descriptor;
    }

    public static Builder newBuilder() {
        // Goes through toBuilder, which gives the default instance a fresh Builder without merging
        // anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BatchIsCollectedReq batchIsCollectedReq) {
        // Starts from an empty Builder and copies the given message's non-default fields in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(batchIsCollectedReq);
    }

    public static BatchIsCollectedReq parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // sit back to back on one stream.
        return (BatchIsCollectedReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static BatchIsCollectedReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchIsCollectedReq parseFrom(InputStream input) throws IOException {
        return (BatchIsCollectedReq) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Parser<BatchIsCollectedReq> parser() {
        return PARSER;
    }

    public static BatchIsCollectedReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BatchIsCollectedReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BatchIsCollectedReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchIsCollectedReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BatchIsCollectedReq) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BatchIsCollectedReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchIsCollectedReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchIsCollectedReq parseFrom(CodedInputStream input) throws IOException {
        return (BatchIsCollectedReq) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BatchIsCollectedReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BatchIsCollectedReq) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BatchIsCollectedReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchIsCollectedReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads tag/value pairs until tag 0 marks the end of input, keeps unrecognised fields, and
     * leaves the instance consistent even when reading fails.
     */
    private BatchIsCollectedReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Runs the public constructor first so the fields start as the empty list and the empty
        // string before any tag is read.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Bit 1 is set once a private list has been created for field 1, so the shared empty list
        // is never mutated.
        int mutable_bitField0_ = 0;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // Rejects bytes that are not valid UTF-8 by throwing
                    // InvalidProtocolBufferException, so the cached ByteString forms are always
                    // decodable.
                    String materialIDs = input.readStringRequireUtf8();
                    if ((mutable_bitField0_ & 1) == 0) {
                        this.materialIDs_ = new LazyStringArrayList();
                        mutable_bitField0_ |= 1;
                    }
                    this.materialIDs_.add(materialIDs);
                } else if (tag == 18) {
                    this.personID_ = input.readStringRequireUtf8();
                } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can still merge what was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure so even an unfinished message has an unmodifiable
            // list and built unknown fields.
            if ((mutable_bitField0_ & 1) != 0) {
                this.materialIDs_ = this.materialIDs_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BatchIsCollectedReq)) {
            // Objects of another type fall back to the superclass comparison instead of returning
            // false directly.
            return super.equals(obj);
        }
        BatchIsCollectedReq batchIsCollectedReq = (BatchIsCollectedReq) obj;
        // Two messages are equal only if the material ID lists match in order, the person IDs
        // match, and the unknown fields match.
        return getMaterialIDsList().equals(batchIsCollectedReq.getMaterialIDsList()) && getPersonID().equals(batchIsCollectedReq.getPersonID()) && this.unknownFields.equals(batchIsCollectedReq.unknownFields);
    }

    @Override
    public BatchIsCollectedReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getMaterialIDs(int i) {
        return this.materialIDs_.get(i);
    }

    @Override
    public ByteString getMaterialIDsBytes(int i) {
        return this.materialIDs_.getByteString(i);
    }

    @Override
    public int getMaterialIDsCount() {
        return this.materialIDs_.size();
    }

    @Override
    public ProtocolStringList getMaterialIDsList() {
        // Returns the stored list itself, which is already unmodifiable or the shared empty list.
        return this.materialIDs_;
    }

    @Override
    public Parser<BatchIsCollectedReq> getParserForType() {
        return PARSER;
    }

    @Override
    public String getPersonID() {
        Object ref = this.personID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        // Safe to decode without checking because the parser and the Builder setters only admit
        // valid UTF-8; the decoded String replaces the bytes for later calls.
        String s = ((ByteString) ref).toStringUtf8();
        this.personID_ = s;
        return s;
    }

    @Override
    public ByteString getPersonIDBytes() {
        Object ref = this.personID_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes so getSerializedSize and writeTo, which both call
            // this, do not re-encode.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.personID_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public int getSerializedSize() {
        // The memo is -1 until first computed; the message is immutable, so the cached size stays
        // valid.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.materialIDs_.size(); i++) {
            dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.materialIDs_.getRaw(i));
        }
        // Adds one tag byte per element, since tag 10 fits in one byte. Example: IDs "ab" and "c"
        // cost (1+2)+(1+1)=5 data bytes plus 2 tag bytes, 7 in total.
        int size2 = 0 + dataSize + (getMaterialIDsList().size() * 1);
        // An empty person ID is not written at all, matching writeTo; a value "p" adds 1 tag + 1
        // length + 1 data = 3 bytes.
        if (!getPersonIDBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.personID_);
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really comes out as zero is recomputed on
        // every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash = 779 + getDescriptor().hashCode();
        // The material list is mixed in only when non-empty, while the person ID is always mixed
        // in, empty or not.
        if (getMaterialIDsCount() > 0) {
            hash = (((hash * 37) + 1) * 53) + getMaterialIDsList().hashCode();
        }
        int hash2 = (((((hash * 37) + 2) * 53) + getPersonID().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return UserPageOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(BatchIsCollectedReq.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // No field is required, so the check always succeeds and is memoized as 1.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new BatchIsCollectedReq();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance because there is nothing to copy.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.materialIDs_.size(); i++) {
            GeneratedMessageV3.writeString(output, 1, this.materialIDs_.getRaw(i));
        }
        // Skips an empty person ID, so parsing the output yields the same empty default.
        if (!getPersonIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.personID_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Builds an empty message: no material IDs and an empty person ID.
     */
    public BatchIsCollectedReq() {
        this.memoizedIsInitialized = (byte) -1;
        this.materialIDs_ = LazyStringArrayList.EMPTY;
        this.personID_ = "";
    }

    /**
     * Mutable builder that collects material IDs and a person ID and produces immutable messages
     * through build or buildPartial.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BatchIsCollectedReqOrBuilder {
        /**
         * Bit 1 set means materialIDs_ is a private mutable list owned by this Builder; clear
         * means it may be shared with a built message or be the shared empty list.
         */
        public int bitField0_;
        public LazyStringList materialIDs_;
        public Object personID_;

        public static final Descriptors.Descriptor getDescriptor() {
            return UserPageOuterClass.descriptor;
        }

        /**
         * Copy-on-write step: before the first mutation after a build, merge or clear, copy the
         * possibly shared list so earlier messages are not changed.
         */
        private void ensureMaterialIDsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.materialIDs_ = new LazyStringArrayList(this.materialIDs_);
                this.bitField0_ |= 1;
            }
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * Copies all values into the private list using the library's bulk-add helper, then
         * reports the change once.
         */
        public Builder addAllMaterialIDs(Iterable<String> values) {
            ensureMaterialIDsIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.materialIDs_);
            onChanged();
            return this;
        }

        @Override
        public BatchIsCollectedReq build() {
            BatchIsCollectedReq result = buildPartial();
            // Always true here, so build never throws for missing fields and behaves like
            // buildPartial.
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
        }

        /**
         * Null is rejected with NullPointerException before the list is touched.
         */
        public Builder addMaterialIDs(String str) {
            if (str != null) {
                ensureMaterialIDsIsMutable();
                this.materialIDs_.add(str);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder addMaterialIDsBytes(ByteString byteString) {
            if (byteString != null) {
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, keeping the
                // list decodable.
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                ensureMaterialIDsIsMutable();
                this.materialIDs_.add(byteString);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public BatchIsCollectedReq getDefaultInstanceForType() {
            return BatchIsCollectedReq.getDefaultInstance();
        }

        @Override
        public String getMaterialIDs(int i) {
            return this.materialIDs_.get(i);
        }

        @Override
        public ByteString getMaterialIDsBytes(int i) {
            return this.materialIDs_.getByteString(i);
        }

        @Override
        public int getMaterialIDsCount() {
            return this.materialIDs_.size();
        }

        @Override
        public ProtocolStringList getMaterialIDsList() {
            // Returns a read-only view so callers cannot change the Builder's list behind its
            // back.
            return this.materialIDs_.getUnmodifiableView();
        }

        @Override
        public String getPersonID() {
            Object ref = this.personID_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                this.personID_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getPersonIDBytes() {
            Object ref = this.personID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.personID_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return UserPageOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(BatchIsCollectedReq.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            BatchIsCollectedReq parsedMessage = null;
            try {
                parsedMessage = BatchIsCollectedReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is recovered and merged in the finally
                // block before the error is rethrown as an IOException.
                parsedMessage = (BatchIsCollectedReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // merge whatever was read, even a partial message
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private Builder() {
            this.materialIDs_ = LazyStringArrayList.EMPTY;
            this.personID_ = "";
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof BatchIsCollectedReq) {
                return mergeFrom((BatchIsCollectedReq) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder setMaterialIDs(int i, String str) {
            if (str != null) {
                ensureMaterialIDsIsMutable();
                // Replaces the element at index i; an index outside the list is rejected by the
                // list itself.
                this.materialIDs_.set(i, str);
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Any non-null value is accepted, including the empty string, which serializes as absent.
         */
        public Builder setPersonID(String str) {
            if (str != null) {
                this.personID_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setPersonIDBytes(ByteString byteString) {
            if (byteString != null) {
                // Validates UTF-8 up front because getPersonID later decodes these bytes without
                // checking.
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.personID_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return UserPageOuterClass.descriptor;
        }

        /**
         * Builds without an initialization check and hands the current field values to a new
         * message.
         */
        @Override
        public BatchIsCollectedReq buildPartial() {
            BatchIsCollectedReq result = new BatchIsCollectedReq(this);
            int i = this.bitField0_;
            // Freezes the list and clears bit 1, so the message and the Builder share it until the
            // next Builder mutation makes a fresh copy.
            if ((i & 1) != 0) {
                this.materialIDs_ = this.materialIDs_.getUnmodifiableView();
                this.bitField0_ &= -2;
            }
            result.materialIDs_ = this.materialIDs_;
            result.personID_ = this.personID_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return (Builder) super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.materialIDs_ = LazyStringArrayList.EMPTY;
            this.personID_ = "";
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder clear() {
            super.clear();
            this.materialIDs_ = LazyStringArrayList.EMPTY;
            // -2 has every bit set except the lowest, so this clears only the ownership bit for
            // the list.
            this.bitField0_ &= -2;
            this.personID_ = "";
            return this;
        }

        /**
         * Merges with proto3 rules: material IDs are appended and the person ID is replaced only
         * by a non-empty value.
         */
        public Builder mergeFrom(BatchIsCollectedReq batchIsCollectedReq) {
            if (batchIsCollectedReq == BatchIsCollectedReq.getDefaultInstance()) {
                return this;
            }
            if (!batchIsCollectedReq.materialIDs_.isEmpty()) {
                // When this Builder has no IDs it adopts the other message's unmodifiable list by
                // reference and clears bit 1, deferring any copy until a later mutation.
                if (this.materialIDs_.isEmpty()) {
                    this.materialIDs_ = batchIsCollectedReq.materialIDs_;
                    this.bitField0_ &= -2;
                } else {
                    // Otherwise appends to a private copy. Example: ["a"] merged with ["b","c"]
                    // gives ["a","b","c"].
                    ensureMaterialIDsIsMutable();
                    this.materialIDs_.addAll(batchIsCollectedReq.materialIDs_);
                }
                onChanged();
            }
            // An empty person ID in the source never overwrites a value already set here.
            if (!batchIsCollectedReq.getPersonID().isEmpty()) {
                // Copies the raw field, whether String or ByteString, so no UTF-8 conversion
                // happens during the merge.
                this.personID_ = batchIsCollectedReq.personID_;
                onChanged();
            }
            mergeUnknownFields(batchIsCollectedReq.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.setField(fieldDescriptor, obj);
        }

        /**
         * Points back to the shared empty list instead of emptying the current one, which may be
         * shared with a built message.
         */
        public Builder clearMaterialIDs() {
            this.materialIDs_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return (Builder) super.clearOneof(oneofDescriptor);
        }

        public Builder clearPersonID() {
            // Resets to the default instance's person ID, which is the empty string.
            this.personID_ = BatchIsCollectedReq.getDefaultInstance().getPersonID();
            onChanged();
            return this;
        }
    }
}
