/*
 * Defines a protobuf message that carries a repeated list of UTF-8 user ID strings as field 1,
 * with parsing, serialization, equality, hashing and a Builder. Parsing runs through PARSER into
 * the private stream constructor, which collects each field-1 string, keeps any other fields as
 * unknown fields and then freezes the list. The Builder collects IDs in a list it copies before
 * its first write, and buildPartial hands that list, frozen, to a new message. Serialized size and
 * hash code are computed once per message and cached in inherited memo fields, so a message must
 * not change after it is built or parsed.
 */
package com.tencent.trpcprotocol.tvc.userBase.userBase;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import app.proto.trpc.tvc.userbase.schema.UserBaseProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BatchGetUserReq extends GeneratedMessageV3 implements BatchGetUserReqOrBuilder {
    /**
     * Shared empty message whose list is the shared LazyStringArrayList.EMPTY; newBuilder starts
     * from it, and toBuilder turns it into a blank Builder without merging.
     */
    public static final BatchGetUserReq DEFAULT_INSTANCE = new BatchGetUserReq();

    /**
     * Parser used by every static parseFrom and parseDelimitedFrom overload and by
     * Builder.mergeFrom; each parse creates a new message through the stream constructor.
     */
    public static final Parser<BatchGetUserReq> PARSER =
            new AbstractParser<BatchGetUserReq>() {
                @Override
                public BatchGetUserReq parsePartialFrom(
                        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new BatchGetUserReq(input, extensionRegistry);
                }
            };

    public static final long serialVersionUID = 0L;
    public static final int USERIDS_FIELD_NUMBER = 1;

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds the user IDs; it stays the shared EMPTY list until a string is parsed or a Builder
     * supplies its list, and it is only replaced, never written through, once the message exists.
     */
    public LazyStringList userIDs_;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BatchGetUserReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static BatchGetUserReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static BatchGetUserReq parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BatchGetUserReq parseFrom(ByteBuffer buffer) {
        return PARSER.parseFrom(buffer);
    }

    public static BatchGetUserReq parseFrom(
            ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) {
        return PARSER.parseFrom(buffer, extensionRegistry);
    }

    public static BatchGetUserReq parseFrom(ByteString data) {
        return PARSER.parseFrom(data);
    }

    public static BatchGetUserReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchGetUserReq parseFrom(byte[] data) {
        return PARSER.parseFrom(data);
    }

    public static BatchGetUserReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchGetUserReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BatchGetUserReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BatchGetUserReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BatchGetUserReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        return UserBaseProto.internalBatchGetUserReqDescriptor;
    }

    public static Parser<BatchGetUserReq> parser() {
        return PARSER;
    }

    public static BatchGetUserReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Used by Builder.buildPartial, which sets userIDs_ on the result right after this call.
     */
    private BatchGetUserReq(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public BatchGetUserReq() {
        this.userIDs_ = LazyStringArrayList.EMPTY;
    }

    /**
     * Reads tags until end of input. The null registry check runs before any read, so a null
     * registry throws NullPointerException without consuming input.
     */
    private BatchGetUserReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        // Bit 0 records that userIDs_ has been replaced by a fresh list owned by this message, so
        // the shared EMPTY list is never added to.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input has no more bytes, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10; the string is
                    // read with a UTF-8 check, so invalid bytes raise
                    // InvalidProtocolBufferException.
                    case 10: {
                        String s = input.readStringRequireUtf8();
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            userIDs_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        userIDs_.add(s);
                        break;
                    }
                    // Any other field is kept as an unknown field so it can be written back out;
                    // parseUnknownField returns false on an end-group tag, which also stops the
                    // loop.
                    default: {
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message rides on the exception so Builder.mergeFrom can still
            // merge what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message attached to an
            // exception has a read-only list and built unknown fields.
            if ((mutable_bitField0_ & 0x00000001) != 0) {
                userIDs_ = userIDs_.getUnmodifiableView();
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
        return true;
        }
        // Other Message types are compared by the superclass rather than simply returning false.
        if (!(obj instanceof BatchGetUserReq)) {
        return super.equals(obj);
        }
        BatchGetUserReq other = (BatchGetUserReq) obj;
        // The order of IDs matters, since list equality compares entries position by position.
        if (!getUserIDsList().equals(other.getUserIDsList())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public BatchGetUserReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<BatchGetUserReq> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1, so the size is computed once and then reused.
        int size = memoizedSize;
        if (size != -1) {
        return size;
        }

        size = 0;
        {
            int dataSize = 0;
            // getRaw avoids converting stored bytes to String; each entry costs a length varint
            // plus its UTF-8 bytes, so "ab" adds 1 + 2 = 3.
            for (int i = 0; i < userIDs_.size(); i++) {
                dataSize += computeStringSizeNoTag(userIDs_.getRaw(i));
            }
            size += dataSize;
            // Adds one tag byte per entry, because tag 10 fits in one byte; for ["ab", "c"] the
            // total is 3 + 2 + 2 = 7 before unknown fields.
            size += 1 * getUserIDsList().size();
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public String getUserIDs(int index) {
        return userIDs_.get(index);
    }

    @Override
    public ByteString getUserIDsBytes(int index) {
        return userIDs_.getByteString(index);
    }

    @Override
    public int getUserIDsCount() {
        return userIDs_.size();
    }

    @Override
    public ProtocolStringList getUserIDsList() {
        // Returns the message's own list, which is the unmodifiable view or the shared EMPTY list
        // after parsing or building.
        return userIDs_;
    }

    @Override
    public int hashCode() {
        int memoized_hashCode = this.memoizedHashCode;
        // Zero marks "not yet computed", so a hash that happens to be zero is recomputed on each
        // call.
        if (memoized_hashCode != 0) {
            return memoized_hashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // An empty list adds nothing to the hash, which keeps it in step with equals, where an
        // empty list matches only another empty list.
        if (getUserIDsCount() > 0) {
            hash = (37 * hash) + USERIDS_FIELD_NUMBER;
            hash = (53 * hash) + getUserIDsList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return UserBaseProto.internalBatchGetUserReqFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BatchGetUserReq.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and every call returns
        // true.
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
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public Object newInstance(
        UnusedPrivateParameter unused) {
        return new BatchGetUserReq();
    }

    @Override
    public Builder toBuilder() {
        // The default instance gets a fresh Builder instead of merging its empty contents.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
        // Writes one length-delimited field-1 record per ID in list order, then the unknown
        // fields, matching the size from getSerializedSize.
        for (int i = 0; i < userIDs_.size(); i++) {
            GeneratedMessageV3.writeString(output, 1, userIDs_.getRaw(i));
        }
        unknownFields.writeTo(output);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            BatchGetUserReqOrBuilder {
        /**
         * Bit 0 set means userIDs_ is a private LazyStringArrayList this Builder may change; clear
         * means the list may be shared with EMPTY or with a message and must be copied before any
         * write.
         */
        public int bitField0_;

        public LazyStringList userIDs_ = LazyStringArrayList.EMPTY;

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return UserBaseProto.internalBatchGetUserReqDescriptor;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return UserBaseProto.internalBatchGetUserReqFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    BatchGetUserReq.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // Going back to the shared empty list also clears bit 0, so the next add makes a fresh
            // copy.
            userIDs_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return UserBaseProto.internalBatchGetUserReqDescriptor;
        }

        @Override
        public BatchGetUserReq getDefaultInstanceForType() {
            return BatchGetUserReq.getDefaultInstance();
        }

        @Override
        public BatchGetUserReq build() {
            // Because isInitialized is always true here, build never throws the
            // uninitialized-message exception.
            BatchGetUserReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
        }
        return result;
        }

        @Override
        public BatchGetUserReq buildPartial() {
            BatchGetUserReq result = new BatchGetUserReq(this);
            // Freezing the list and clearing bit 0 hands it to the result; a later add on this
            // Builder then copies the list instead of changing the built message.
            if (((bitField0_ & 0x00000001) != 0)) {
                userIDs_ = userIDs_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.userIDs_ = userIDs_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
            com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
            com.google.protobuf.Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
             return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A BatchGetUserReq uses the typed merge below; any other Message falls back to the
            // superclass merge.
            if (other instanceof BatchGetUserReq) {
                return mergeFrom((BatchGetUserReq)other);
            } else {
                super.mergeFrom(other);
            return this;
            }
        }

        public Builder mergeFrom(BatchGetUserReq other) {
            // Merging the default instance changes nothing, so it returns early.
            if (other == BatchGetUserReq.getDefaultInstance()) {
                return this;
            }
            if (!other.userIDs_.isEmpty()) {
                // An empty Builder list adopts the other message's list without copying and clears
                // bit 0, so the shared list is copied before any later write; otherwise the other
                // IDs are appended after the existing ones.
                if (userIDs_.isEmpty()) {
                    userIDs_ = other.userIDs_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureUserIDsIsMutable();
                    userIDs_.addAll(other.userIDs_);
                }
                onChanged();
            }
            // Unknown fields are merged even when the other list is empty.
            this.mergeUnknownFields(other.unknownFields);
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

        /**
         * Copy-on-write step: copies the current list into a new LazyStringArrayList the first
         * time a write is needed after clear, merge or build, then sets bit 0 so later writes go
         * straight to the copy.
         */
        private void ensureUserIDsIsMutable() {
            if ((bitField0_ & 0x00000001) == 0) {
                userIDs_ = new LazyStringArrayList(userIDs_);
                bitField0_ |= 0x00000001;
            }
        }

        @Override
        public String getUserIDs(int index) {
            return userIDs_.get(index);
        }

        @Override
        public ByteString getUserIDsBytes(int index) {
            return userIDs_.getByteString(index);
        }

        @Override
        public int getUserIDsCount() {
            return userIDs_.size();
        }

        @Override
        public ProtocolStringList getUserIDsList() {
            // Hands out a read-only view so callers cannot change the list without going through
            // the methods that keep bit 0 correct.
            return userIDs_.getUnmodifiableView();
        }

        /**
         * Throws NullPointerException on a null value; an index outside the current list is
         * rejected by the list's set.
         */
        public Builder setUserIDs(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUserIDsIsMutable();
            userIDs_.set(index, value);
            onChanged();
            return this;
        }

        public Builder addUserIDs(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUserIDsIsMutable();
            userIDs_.add(value);
            onChanged();
            return this;
        }

        public Builder addAllUserIDs(
                Iterable<String> values) {
            ensureUserIDsIsMutable();
            // The library helper appends each value to userIDs_ in iteration order.
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, userIDs_);
            onChanged();
            return this;
        }

        public Builder clearUserIDs() {
            userIDs_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        public Builder addUserIDsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // A ByteString that is not valid UTF-8 is rejected before the list is touched,
            // matching the UTF-8 check used when parsing.
            checkByteStringIsUtf8(value);
            ensureUserIDsIsMutable();
            userIDs_.add(value);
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
            try {
                BatchGetUserReq parsedMessage = null;
                try {
                    // Parses a whole message first and then merges it, so on success this
                    // Builder's existing IDs stay in front of the parsed ones.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is still merged in the finally
                    // block, and the underlying IOException is thrown if one caused the error.
                    parsedMessage = (BatchGetUserReq) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable t) { throw rethrow(t); }
        }
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown from a method that does not
     * declare it; callers write throw rethrow(t) only to satisfy the compiler, since this method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
