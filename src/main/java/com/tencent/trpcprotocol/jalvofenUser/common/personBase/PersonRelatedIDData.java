/*
 * Holds one protobuf message with seven UTF-8 string fields (numbers 1 to 7) and four int32 fields
 * (numbers 8 to 11), plus any unknown fields, and converts it to and from the wire format. Bytes
 * come in through PARSER, whose parsePartialFrom runs the stream constructor. The static parseFrom
 * overloads and Builder.mergeFrom(CodedInputStream) all reach that path. The nested Builder
 * collects values through setters and merges, and buildPartial copies them into a new message;
 * toBuilder and newBuilder go the other way by merging a message into a fresh builder. Each string
 * field holds either a String or a ByteString, and its getters convert it lazily and cache the
 * converted form. getSerializedSize and writeTo skip fields left at empty or zero, and the size
 * and hash are memoized on the message.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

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

import generated.protocol.user.common.person.base.PersonBaseProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Both this class and Builder implement the same OrBuilder read interface, so code that only reads
 * fields can accept either a built message or a builder still being filled.
 */
public final class PersonRelatedIDData extends GeneratedMessageV3 implements PersonRelatedIDDataOrBuilder {
    /**
     * Shared empty message whose strings are all empty and ints all zero. toBuilder and
     * Builder.mergeFrom compare against it by identity to skip work, and the clear methods read
     * their reset values from it.
     */
    public static final PersonRelatedIDData DEFAULT_INSTANCE = new PersonRelatedIDData();
    /**
     * Field numbers used on the wire. A tag is the number shifted left three bits plus the wire
     * type, so CHATLISTID (6, length-delimited type 2) appears as tag 50 and FOLLOWSTATUS (10,
     * varint type 0) appears as tag 80 in the parsing loop.
     */
    public static final int CHATLISTID_FIELD_NUMBER = 6;
    public static final int FEEDLISTHOTID_FIELD_NUMBER = 2;
    public static final int FEEDLISTPRAISEID_FIELD_NUMBER = 7;
    public static final int FEEDLISTTIMEID_FIELD_NUMBER = 1;
    public static final int FOLLOWERLISTID_FIELD_NUMBER = 4;
    public static final int FOLLOWSTATUS_FIELD_NUMBER = 10;
    public static final int INTERESTERLISTID_FIELD_NUMBER = 5;
    public static final int ISSHOWGENDER_FIELD_NUMBER = 9;
    public static final int ISSHOWPOI_FIELD_NUMBER = 8;
    public static final int RELATEDFEEDLISTID_FIELD_NUMBER = 3;
    public static final int RELATIONTYPE_FIELD_NUMBER = 11;
    /**
     * Stateless parser shared by every parse entry point. Each call builds a new message through
     * the stream constructor, which throws with the partly filled message attached when the input
     * is malformed.
     */
    public static final Parser<PersonRelatedIDData> PARSER = new AbstractParser<PersonRelatedIDData>() {
        @Override
        public PersonRelatedIDData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PersonRelatedIDData(input, extensionRegistry);
        }
    };
    public static final long serialVersionUID = 0;
    /**
     * Each string field holds a String or a ByteString. The getters convert between the two and
     * write the result back; volatile makes that cached write visible to other threads reading the
     * same message.
     */
    public volatile Object chatlistID_;
    public volatile Object feedlistHotID_;
    public volatile Object feedlistPraiseID_;
    public volatile Object feedlistTimeID_;
    public int followStatus_;
    public volatile Object followerlistID_;
    public volatile Object interesterlistID_;
    public int isShowGender_;
    public int isShowPOI_;
    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means checked and true. Both
     * constructors start it at -1.
     */
    public byte memoizedIsInitialized;
    public volatile Object relatedFeedlistID_;
    public int relationType_;

    /**
     * Used by Builder.buildPartial. The base constructor takes over the builder's unknown fields,
     * and buildPartial then copies the declared fields itself.
     */
    private PersonRelatedIDData(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Starts every string field as the empty string and leaves the ints at zero. DEFAULT_INSTANCE
     * and every freshly parsed message begin from this state.
     */
    public PersonRelatedIDData() {
        this.memoizedIsInitialized = (byte) -1;
        this.feedlistTimeID_ = "";
        this.feedlistHotID_ = "";
        this.relatedFeedlistID_ = "";
        this.followerlistID_ = "";
        this.interesterlistID_ = "";
        this.chatlistID_ = "";
        this.feedlistPraiseID_ = "";
    }

    /**
     * Lets the protobuf runtime create an empty instance without going through the parser or a
     * builder.
     */
    @Override // com.google.protobuf.GeneratedMessageV3
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new PersonRelatedIDData();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input (tag 0) and stores each known field. When a tag repeats,
     * the later value overwrites the earlier one. Example: the bytes 0x50 0x03 give tag 80, which
     * is field 10 as a varint, so followStatus_ becomes 3.
     */
    private PersonRelatedIDData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first, so fields absent from the input keep their empty
        // or zero defaults.
        this();
        // A null registry skips the loop and reaches throw null at the end, which raises a
        // NullPointerException instead of parsing.
        if (extensionRegistry != null) {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // String fields use readStringRequireUtf8, so invalid UTF-8 fails the
                        // whole parse with InvalidProtocolBufferException rather than storing
                        // damaged text. The value is stored as a String, so getters need no later
                        // decoding.
                        this.feedlistTimeID_ = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        this.feedlistHotID_ = input.readStringRequireUtf8();
                    } else if (tag == 26) {
                        this.relatedFeedlistID_ = input.readStringRequireUtf8();
                    } else if (tag == 34) {
                        this.followerlistID_ = input.readStringRequireUtf8();
                    } else if (tag == 42) {
                        this.interesterlistID_ = input.readStringRequireUtf8();
                    } else if (tag == 50) {
                        this.chatlistID_ = input.readStringRequireUtf8();
                    } else if (tag == 58) {
                        this.feedlistPraiseID_ = input.readStringRequireUtf8();
                    } else if (tag == 64) {
                        // int32 values are read as varints. A negative value takes ten bytes on
                        // the wire but reads back as the same int.
                        this.isShowPOI_ = input.readInt32();
                    } else if (tag == 72) {
                        this.isShowGender_ = input.readInt32();
                    } else if (tag == 80) {
                        this.followStatus_ = input.readInt32();
                    } else if (tag == 88) {
                        this.relationType_ = input.readInt32();
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message so callers such as Builder.mergeFrom can
                // recover the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped, so every failure leaves this constructor as an
                // InvalidProtocolBufferException that carries the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message carries the unknown
                // fields collected so far.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
            return;
        }
        throw null;
    }

    /**
     * Returns the descriptor held by PersonBaseProto. Reflection uses it to identify this message
     * type, and hashCode mixes its hash into every message hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return PersonBaseProto.descriptor;
    }

    @Override // com.google.protobuf.GeneratedMessageV3
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessor table to this class and Builder on first use; later calls
        // get the table already bound.
        return PersonBaseProto.fieldAccessorTable.ensureFieldAccessorsInitialized(PersonRelatedIDData.class, Builder.class);
    }

    /**
     * Returns the field as a String. If the field holds a ByteString, as after
     * Builder.setFeedlistTimeIDBytes and build, it decodes the bytes as UTF-8 once and caches the
     * String. Example: a field holding the bytes of "ab" returns "ab" and afterwards holds that
     * String.
     */
    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public String getFeedlistTimeID() {
        Object ref = this.feedlistTimeID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.feedlistTimeID_ = s;
        return s;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public ByteString getFeedlistTimeIDBytes() {
        Object ref = this.feedlistTimeID_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.feedlistTimeID_ = b;
        return b;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public String getFeedlistHotID() {
        Object ref = this.feedlistHotID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.feedlistHotID_ = s;
        return s;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public ByteString getFeedlistHotIDBytes() {
        Object ref = this.feedlistHotID_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.feedlistHotID_ = b;
        return b;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public String getRelatedFeedlistID() {
        Object ref = this.relatedFeedlistID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.relatedFeedlistID_ = s;
        return s;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public ByteString getRelatedFeedlistIDBytes() {
        Object ref = this.relatedFeedlistID_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.relatedFeedlistID_ = b;
        return b;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public String getFollowerlistID() {
        Object ref = this.followerlistID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.followerlistID_ = s;
        return s;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public ByteString getFollowerlistIDBytes() {
        Object ref = this.followerlistID_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.followerlistID_ = b;
        return b;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public String getInteresterlistID() {
        Object ref = this.interesterlistID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.interesterlistID_ = s;
        return s;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public ByteString getInteresterlistIDBytes() {
        Object ref = this.interesterlistID_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.interesterlistID_ = b;
        return b;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public String getChatlistID() {
        Object ref = this.chatlistID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.chatlistID_ = s;
        return s;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public ByteString getChatlistIDBytes() {
        Object ref = this.chatlistID_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.chatlistID_ = b;
        return b;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public String getFeedlistPraiseID() {
        Object ref = this.feedlistPraiseID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.feedlistPraiseID_ = s;
        return s;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public ByteString getFeedlistPraiseIDBytes() {
        Object ref = this.feedlistPraiseID_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.feedlistPraiseID_ = b;
        return b;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public int getIsShowPOI() {
        return this.isShowPOI_;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public int getIsShowGender() {
        return this.isShowGender_;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public int getFollowStatus() {
        return this.followStatus_;
    }

    @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
    public int getRelationType() {
        return this.relationType_;
    }

    /**
     * Each parseFrom overload hands the input to PARSER, which also checks isInitialized. That
     * check passes for this message, so failures come from the bytes themselves.
     */
    public static PersonRelatedIDData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonRelatedIDData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonRelatedIDData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonRelatedIDData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonRelatedIDData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonRelatedIDData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, which rethrows an underlying IOException
     * as itself rather than wrapped in InvalidProtocolBufferException.
     */
    public static PersonRelatedIDData parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PersonRelatedIDData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes as one message, so several messages
     * can share a stream. It returns null when the stream is already at its end.
     */
    public static PersonRelatedIDData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PersonRelatedIDData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PersonRelatedIDData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PersonRelatedIDData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder returns an empty Builder without merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PersonRelatedIDData prototype) {
        // Copies the prototype's non-default fields and unknown fields into a new builder. Empty
        // strings and zero ints in the prototype are skipped by mergeFrom, and they already match
        // the empty builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check against DEFAULT_INSTANCE avoids a merge that would copy nothing.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override // com.google.protobuf.GeneratedMessageV3
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Creates a builder tied to a parent builder, which onChanged notifies when this builder
        // is edited.
        return new Builder(parent);
    }

    /**
     * Mutable counterpart of the message: setters and merges change its fields, and build or
     * buildPartial snapshot them into a new PersonRelatedIDData. Its string fields use the same
     * String-or-ByteString caching as the message but are not volatile.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PersonRelatedIDDataOrBuilder {
        public Object chatlistID_;
        public Object feedlistHotID_;
        public Object feedlistPraiseID_;
        public Object feedlistTimeID_;
        public int followStatus_;
        public Object followerlistID_;
        public Object interesterlistID_;
        public int isShowGender_;
        public int isShowPOI_;
        public Object relatedFeedlistID_;
        public int relationType_;

        public static final Descriptors.Descriptor getDescriptor() {
            return PersonBaseProto.descriptor;
        }

        @Override // com.google.protobuf.GeneratedMessageV3.Builder
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PersonBaseProto.fieldAccessorTable.ensureFieldAccessorsInitialized(PersonRelatedIDData.class, Builder.class);
        }

        /**
         * Strings start empty to match the message defaults, so an untouched builder builds a
         * message with the same field values as DEFAULT_INSTANCE.
         */
        private Builder() {
            this.feedlistTimeID_ = "";
            this.feedlistHotID_ = "";
            this.relatedFeedlistID_ = "";
            this.followerlistID_ = "";
            this.interesterlistID_ = "";
            this.chatlistID_ = "";
            this.feedlistPraiseID_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Same defaults as the no-argument builder, with a parent set so that onChanged reports
         * edits upward.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.feedlistTimeID_ = "";
            this.feedlistHotID_ = "";
            this.relatedFeedlistID_ = "";
            this.followerlistID_ = "";
            this.interesterlistID_ = "";
            this.chatlistID_ = "";
            this.feedlistPraiseID_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // This message has no nested message fields, so the flag is only read.
            boolean forceBuilders = PersonRelatedIDData.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.feedlistTimeID_ = "";
            this.feedlistHotID_ = "";
            this.relatedFeedlistID_ = "";
            this.followerlistID_ = "";
            this.interesterlistID_ = "";
            this.chatlistID_ = "";
            this.feedlistPraiseID_ = "";
            this.isShowPOI_ = 0;
            this.isShowGender_ = 0;
            this.followStatus_ = 0;
            this.relationType_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return PersonBaseProto.descriptor;
        }

        @Override
        public PersonRelatedIDData getDefaultInstanceForType() {
            return PersonRelatedIDData.getDefaultInstance();
        }

        @Override
        public PersonRelatedIDData build() {
            PersonRelatedIDData result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
        }

        @Override
        public PersonRelatedIDData buildPartial() {
            PersonRelatedIDData result = new PersonRelatedIDData(this);
            result.feedlistTimeID_ = this.feedlistTimeID_;
            result.feedlistHotID_ = this.feedlistHotID_;
            result.relatedFeedlistID_ = this.relatedFeedlistID_;
            result.followerlistID_ = this.followerlistID_;
            result.interesterlistID_ = this.interesterlistID_;
            result.chatlistID_ = this.chatlistID_;
            result.feedlistPraiseID_ = this.feedlistPraiseID_;
            result.isShowPOI_ = this.isShowPOI_;
            result.isShowGender_ = this.isShowGender_;
            result.followStatus_ = this.followStatus_;
            result.relationType_ = this.relationType_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof PersonRelatedIDData) {
                return mergeFrom((PersonRelatedIDData) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Copies only fields that are non-empty or non-zero in other, so a merge can set values
         * but never reset one to its default. Example: a builder with followStatus 3 merged with
         * other followStatus 0 keeps 3; with other followStatus 5 it becomes 5. Unknown fields are
         * merged last.
         */
        public Builder mergeFrom(PersonRelatedIDData other) {
            // Merging the shared empty instance changes nothing, so the method returns before any
            // onChanged call.
            if (other == PersonRelatedIDData.getDefaultInstance()) {
                return this;
            }
            if (!other.getFeedlistTimeID().isEmpty()) {
                // Copies other's raw field object without converting it. The isEmpty test above
                // has already cached it as a String in other.
                this.feedlistTimeID_ = other.feedlistTimeID_;
                onChanged();
            }
            if (!other.getFeedlistHotID().isEmpty()) {
                this.feedlistHotID_ = other.feedlistHotID_;
                onChanged();
            }
            if (!other.getRelatedFeedlistID().isEmpty()) {
                this.relatedFeedlistID_ = other.relatedFeedlistID_;
                onChanged();
            }
            if (!other.getFollowerlistID().isEmpty()) {
                this.followerlistID_ = other.followerlistID_;
                onChanged();
            }
            if (!other.getInteresterlistID().isEmpty()) {
                this.interesterlistID_ = other.interesterlistID_;
                onChanged();
            }
            if (!other.getChatlistID().isEmpty()) {
                this.chatlistID_ = other.chatlistID_;
                onChanged();
            }
            if (!other.getFeedlistPraiseID().isEmpty()) {
                this.feedlistPraiseID_ = other.feedlistPraiseID_;
                onChanged();
            }
            if (other.getIsShowPOI() != 0) {
                // Goes through the setter, which also calls onChanged, unlike the direct string
                // assignments above that call it themselves.
                setIsShowPOI(other.getIsShowPOI());
            }
            if (other.getIsShowGender() != 0) {
                setIsShowGender(other.getIsShowGender());
            }
            if (other.getFollowStatus() != 0) {
                setFollowStatus(other.getFollowStatus());
            }
            if (other.getRelationType() != 0) {
                setRelationType(other.getRelationType());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PersonRelatedIDData parsedMessage = null;
            try {
                parsedMessage = (PersonRelatedIDData) PersonRelatedIDData.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (PersonRelatedIDData) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the parse failure
                // wrapped one. The finally block still merges the partial message before the
                // exception leaves.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public String getFeedlistTimeID() {
            Object ref = this.feedlistTimeID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.feedlistTimeID_ = s;
            return s;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public ByteString getFeedlistTimeIDBytes() {
            Object ref = this.feedlistTimeID_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.feedlistTimeID_ = b;
            return b;
        }

        public Builder setFeedlistTimeID(String value) {
            // A null value reaches throw null, which raises a NullPointerException and leaves the
            // field as it was. A non-null String is stored as given and encoded only when bytes
            // are needed.
            if (value != null) {
                this.feedlistTimeID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearFeedlistTimeID() {
            // Resets to the default instance's value, the empty string, so the field is omitted
            // again on write.
            this.feedlistTimeID_ = PersonRelatedIDData.getDefaultInstance().getFeedlistTimeID();
            onChanged();
            return this;
        }

        public Builder setFeedlistTimeIDBytes(ByteString value) {
            if (value != null) {
                // Rejects bytes that are not valid UTF-8 before storing them, which matches the
                // check the parser makes with readStringRequireUtf8.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.feedlistTimeID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public String getFeedlistHotID() {
            Object ref = this.feedlistHotID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.feedlistHotID_ = s;
            return s;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public ByteString getFeedlistHotIDBytes() {
            Object ref = this.feedlistHotID_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.feedlistHotID_ = b;
            return b;
        }

        public Builder setFeedlistHotID(String value) {
            // Same null rule as setFeedlistTimeID; an empty string is accepted and behaves like a
            // clear on write.
            if (value != null) {
                this.feedlistHotID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearFeedlistHotID() {
            this.feedlistHotID_ = PersonRelatedIDData.getDefaultInstance().getFeedlistHotID();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check before storing bytes as setFeedlistTimeIDBytes.
         */
        public Builder setFeedlistHotIDBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.feedlistHotID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public String getRelatedFeedlistID() {
            Object ref = this.relatedFeedlistID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.relatedFeedlistID_ = s;
            return s;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public ByteString getRelatedFeedlistIDBytes() {
            Object ref = this.relatedFeedlistID_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.relatedFeedlistID_ = b;
            return b;
        }

        public Builder setRelatedFeedlistID(String value) {
            // Same null rule as setFeedlistTimeID.
            if (value != null) {
                this.relatedFeedlistID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearRelatedFeedlistID() {
            this.relatedFeedlistID_ = PersonRelatedIDData.getDefaultInstance().getRelatedFeedlistID();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check before storing bytes as setFeedlistTimeIDBytes.
         */
        public Builder setRelatedFeedlistIDBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.relatedFeedlistID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public String getFollowerlistID() {
            Object ref = this.followerlistID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.followerlistID_ = s;
            return s;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public ByteString getFollowerlistIDBytes() {
            Object ref = this.followerlistID_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.followerlistID_ = b;
            return b;
        }

        /**
         * Same null rule as setFeedlistTimeID.
         */
        public Builder setFollowerlistID(String value) {
            if (value != null) {
                this.followerlistID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearFollowerlistID() {
            this.followerlistID_ = PersonRelatedIDData.getDefaultInstance().getFollowerlistID();
            onChanged();
            return this;
        }

        public Builder setFollowerlistIDBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.followerlistID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public String getInteresterlistID() {
            Object ref = this.interesterlistID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.interesterlistID_ = s;
            return s;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public ByteString getInteresterlistIDBytes() {
            Object ref = this.interesterlistID_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.interesterlistID_ = b;
            return b;
        }

        /**
         * Same null rule as setFeedlistTimeID.
         */
        public Builder setInteresterlistID(String value) {
            if (value != null) {
                this.interesterlistID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearInteresterlistID() {
            this.interesterlistID_ = PersonRelatedIDData.getDefaultInstance().getInteresterlistID();
            onChanged();
            return this;
        }

        public Builder setInteresterlistIDBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.interesterlistID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public String getChatlistID() {
            Object ref = this.chatlistID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.chatlistID_ = s;
            return s;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public ByteString getChatlistIDBytes() {
            Object ref = this.chatlistID_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.chatlistID_ = b;
            return b;
        }

        public Builder setChatlistID(String value) {
            // Same null rule as setFeedlistTimeID.
            if (value != null) {
                this.chatlistID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearChatlistID() {
            this.chatlistID_ = PersonRelatedIDData.getDefaultInstance().getChatlistID();
            onChanged();
            return this;
        }

        public Builder setChatlistIDBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.chatlistID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public String getFeedlistPraiseID() {
            Object ref = this.feedlistPraiseID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.feedlistPraiseID_ = s;
            return s;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public ByteString getFeedlistPraiseIDBytes() {
            Object ref = this.feedlistPraiseID_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.feedlistPraiseID_ = b;
            return b;
        }

        public Builder setFeedlistPraiseID(String value) {
            // Same null rule as setFeedlistTimeID.
            if (value != null) {
                this.feedlistPraiseID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearFeedlistPraiseID() {
            this.feedlistPraiseID_ = PersonRelatedIDData.getDefaultInstance().getFeedlistPraiseID();
            onChanged();
            return this;
        }

        public Builder setFeedlistPraiseIDBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.feedlistPraiseID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public int getIsShowPOI() {
            return this.isShowPOI_;
        }

        /**
         * Any int is accepted. Setting 0 has the same effect as clearing, since zero is skipped on
         * write and by mergeFrom.
         */
        public Builder setIsShowPOI(int value) {
            this.isShowPOI_ = value;
            onChanged();
            return this;
        }

        public Builder clearIsShowPOI() {
            this.isShowPOI_ = 0;
            onChanged();
            return this;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public int getIsShowGender() {
            return this.isShowGender_;
        }

        public Builder setIsShowGender(int value) {
            this.isShowGender_ = value;
            onChanged();
            return this;
        }

        public Builder clearIsShowGender() {
            this.isShowGender_ = 0;
            onChanged();
            return this;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public int getFollowStatus() {
            return this.followStatus_;
        }

        /**
         * Any int is accepted, including negatives, which serialize as ten-byte varints.
         */
        public Builder setFollowStatus(int value) {
            this.followStatus_ = value;
            onChanged();
            return this;
        }

        public Builder clearFollowStatus() {
            this.followStatus_ = 0;
            onChanged();
            return this;
        }

        @Override // com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonRelatedIDDataOrBuilder
        public int getRelationType() {
            return this.relationType_;
        }

        public Builder setRelationType(int value) {
            // Any int is accepted. A value of 0 is not written, so a reader sees it as absent.
            this.relationType_ = value;
            onChanged();
            return this;
        }

        public Builder clearRelationType() {
            this.relationType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    public static PersonRelatedIDData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PersonRelatedIDData> parser() {
        // Same PARSER instance as the static field, exposed for code that expects a parser
        // accessor.
        return PARSER;
    }

    @Override
    public Parser<PersonRelatedIDData> getParserForType() {
        return PARSER;
    }

    @Override
    public PersonRelatedIDData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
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
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        // Calling the Bytes getter tests emptiness on the encoded form and caches the ByteString
        // that computeStringSize then receives.
        if (!getFeedlistTimeIDBytes().isEmpty()) {
            total = 0 + GeneratedMessageV3.computeStringSize(1, this.feedlistTimeID_);
        }
        if (!getFeedlistHotIDBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(2, this.feedlistHotID_);
        }
        if (!getRelatedFeedlistIDBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(3, this.relatedFeedlistID_);
        }
        if (!getFollowerlistIDBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(4, this.followerlistID_);
        }
        if (!getInteresterlistIDBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(5, this.interesterlistID_);
        }
        if (!getChatlistIDBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(6, this.chatlistID_);
        }
        if (!getFeedlistPraiseIDBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(7, this.feedlistPraiseID_);
        }
        int isShowPOI = this.isShowPOI_;
        if (isShowPOI != 0) {
            // computeInt32Size counts the tag plus the varint. A negative value costs ten bytes
            // for the varint because it is sign-extended to 64 bits.
            total += CodedOutputStream.computeInt32Size(8, isShowPOI);
        }
        int isShowGender = this.isShowGender_;
        if (isShowGender != 0) {
            total += CodedOutputStream.computeInt32Size(9, isShowGender);
        }
        int followStatus = this.followStatus_;
        if (followStatus != 0) {
            total += CodedOutputStream.computeInt32Size(10, followStatus);
        }
        int relationType = this.relationType_;
        if (relationType != 0) {
            total += CodedOutputStream.computeInt32Size(11, relationType);
        }
        // Unknown fields are included so that the size matches what writeTo emits.
        int result = total + this.unknownFields.getSerializedSize();
        this.memoizedSize = result;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersonRelatedIDData)) {
            return super.equals(obj);
        }
        PersonRelatedIDData other = (PersonRelatedIDData) obj;
        if (getFeedlistTimeID().equals(other.getFeedlistTimeID()) && getFeedlistHotID().equals(other.getFeedlistHotID()) && getRelatedFeedlistID().equals(other.getRelatedFeedlistID()) && getFollowerlistID().equals(other.getFollowerlistID()) && getInteresterlistID().equals(other.getInteresterlistID()) && getChatlistID().equals(other.getChatlistID()) && getFeedlistPraiseID().equals(other.getFeedlistPraiseID()) && getIsShowPOI() == other.getIsShowPOI() && getIsShowGender() == other.getIsShowGender() && getFollowStatus() == other.getFollowStatus() && getRelationType() == other.getRelationType() && this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Memoized in memoizedHashCode with 0 meaning not computed, so a hash that comes out as 0
        // is recomputed on each call.
        int cached = this.memoizedHashCode;
        if (cached != 0) {
            return cached;
        }
        // Starts from 779 plus the descriptor's hash. For each field it multiplies by 37, adds the
        // field number, multiplies by 53 and adds the value's hash, with ints adding their value
        // directly. A final multiply by 29 folds in the unknown fields. It reads the same getters
        // as equals, so equal messages get equal hashes.
        int hash = ((((((((((((((((((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getFeedlistTimeID().hashCode()) * 37) + 2) * 53) + getFeedlistHotID().hashCode()) * 37) + 3) * 53) + getRelatedFeedlistID().hashCode()) * 37) + 4) * 53) + getFollowerlistID().hashCode()) * 37) + 5) * 53) + getInteresterlistID().hashCode()) * 37) + 6) * 53) + getChatlistID().hashCode()) * 37) + 7) * 53) + getFeedlistPraiseID().hashCode()) * 37) + 8) * 53) + getIsShowPOI()) * 37) + 9) * 53) + getIsShowGender()) * 37) + 10) * 53) + getFollowStatus()) * 37) + 11) * 53) + getRelationType()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending field number, skipping empty strings and zero ints, with the
        // same tests getSerializedSize uses, so the bytes written match the size it reports.
        if (!getFeedlistTimeIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.feedlistTimeID_);
        }
        if (!getFeedlistHotIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.feedlistHotID_);
        }
        if (!getRelatedFeedlistIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.relatedFeedlistID_);
        }
        if (!getFollowerlistIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.followerlistID_);
        }
        if (!getInteresterlistIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.interesterlistID_);
        }
        if (!getChatlistIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.chatlistID_);
        }
        if (!getFeedlistPraiseIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.feedlistPraiseID_);
        }
        int isShowPOI = this.isShowPOI_;
        if (isShowPOI != 0) {
            output.writeInt32(8, isShowPOI);
        }
        int isShowGender = this.isShowGender_;
        if (isShowGender != 0) {
            output.writeInt32(9, isShowGender);
        }
        int followStatus = this.followStatus_;
        if (followStatus != 0) {
            output.writeInt32(10, followStatus);
        }
        int relationType = this.relationType_;
        if (relationType != 0) {
            output.writeInt32(11, relationType);
        }
        // Unknown fields go last, after field 11.
        this.unknownFields.writeTo(output);
    }
}
