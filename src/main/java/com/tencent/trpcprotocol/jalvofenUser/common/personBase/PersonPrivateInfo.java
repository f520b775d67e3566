/*
 * Holds one protocol-buffer record of three UTF-8 string fields (phoneNum, name, idNum) and two
 * 64-bit integer fields (phoneRegisttime, idNumRegisttime), and converts it to and from the wire
 * format. Bytes come in through PARSER, which runs the stream constructor to fill the fields and
 * keep any unrecognised tags as unknown fields. writeTo and getSerializedSize turn the same fields
 * back into bytes, leaving out empty strings and zero numbers. The nested Builder is the mutable
 * form: setters and mergeFrom change it, and buildPartial copies its fields into a new message.
 * Each string field holds either a String or a ByteString and is switched to whichever form was
 * last asked for.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import proto.generated.user.common.person.base.PersonBaseProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PersonPrivateInfo extends GeneratedMessageV3 implements PersonPrivateInfoOrBuilder {
    /**
     * Shared message with every field at its default: empty strings and zero longs. toBuilder
     * checks identity against it to skip an unneeded merge, and Builder.mergeFrom returns early
     * when handed it.
     */
    public static final PersonPrivateInfo DEFAULT_INSTANCE = new PersonPrivateInfo();
    /**
     * Parser that every parseFrom overload and Builder.mergeFrom go through; it just runs the
     * stream constructor, so a parse failure comes out of that constructor.
     */
    public static final Parser<PersonPrivateInfo> PARSER = new AbstractParser<PersonPrivateInfo>() {
        @Override
        public PersonPrivateInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new PersonPrivateInfo(input, extensionRegistry);
        }
    };
    /**
     * Field numbers from the schema; each wire tag is (number << 3) | wire type, so field 5 as a
     * varint gives tag 40, as tested in the parsing constructor.
     */
    public static final int IDNUMREGISTTIME_FIELD_NUMBER = 5;
    public static final int IDNUM_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int PHONENUM_FIELD_NUMBER = 1;
    public static final int PHONEREGISTTIME_FIELD_NUMBER = 4;
    public static final long serialVersionUID = 0;
    /**
     * Holds either a String or a ByteString; the getters swap the stored form on demand, and
     * volatile makes a swap done in one thread visible to readers in another.
     */
    public volatile Object idNum_;
    public long idNumRegisttime_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false.
     */
    public byte memoizedIsInitialized;
    public volatile Object name_;
    public volatile Object phoneNum_;
    public long phoneRegisttime_;

    /**
     * Starts all string fields as empty String objects so the getters never see null; used for
     * DEFAULT_INSTANCE, newInstance and as the first step of parsing.
     */
    public PersonPrivateInfo() {
        this.memoizedIsInitialized = (byte) -1;
        this.phoneNum_ = "";
        this.name_ = "";
        this.idNum_ = "";
    }

    /**
     * Leaves the field values to buildPartial, which assigns them right after this constructor
     * returns.
     */
    private PersonPrivateInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Reads tags until the input ends or an end-group tag is met, storing the last value seen for
     * each known field, so a repeated tag overwrites the earlier value.
     */
    private PersonPrivateInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            if (extensionRegistry == null) {
                // A null registry ends the parse with a NullPointerException before any input is
                // read.
                throw null;
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of the input, which is the normal exit from
                        // the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                            // InvalidProtocolBufferException, so a stored string is always
                            // decodable.
                            this.phoneNum_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.idNum_ = input.readStringRequireUtf8();
                        } else if (tag == 32) {
                            // Tag 32 is field 4 with wire type 0 (varint): (4 << 3) | 0 = 32; tag
                            // 40 is field 5 in the same way.
                            this.phoneRegisttime_ = input.readInt64();
                        } else if (tag == 40) {
                            this.idNumRegisttime_ = input.readInt64();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this half-filled message to the exception so callers such as
                        // Builder.mergeFrom can keep the fields read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // Unknown fields are installed even on failure, so the unfinished message
                    // carries what was read so far.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        } catch (Throwable undeclared) {
            // sneakyThrow lets the checked InvalidProtocolBufferException leave a constructor that
            // declares no exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PersonBaseProto.descriptor;
    }

    public static PersonPrivateInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection table used by the generic GeneratedMessageV3 code (for example setField and
        // text formatting) to reach the fields; it is set up on first use.
        return PersonBaseProto.fieldAccessorTable.ensureFieldAccessorsInitialized(PersonPrivateInfo.class, Builder.class);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public String getPhoneNum() {
        // On the first call after parsing, the field holds the raw ByteString; it is decoded once
        // and replaced by the String, so later calls return it directly.
        Object ref = this.phoneNum_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.phoneNum_ = s;
        return s;
    }

    @Override
    public ByteString getPhoneNumBytes() {
        Object ref = this.phoneNum_;
        // Inverse of getPhoneNum: a stored String is encoded once and replaced by its ByteString,
        // which writeTo and getSerializedSize then reuse.
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.phoneNum_ = b;
        return b;
    }

    @Override
    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.name_ = s;
        return s;
    }

    @Override
    public ByteString getNameBytes() {
        Object ref = this.name_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name_ = b;
        return b;
    }

    @Override
    public String getIdNum() {
        Object ref = this.idNum_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.idNum_ = s;
        return s;
    }

    @Override
    public ByteString getIdNumBytes() {
        Object ref = this.idNum_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.idNum_ = b;
        return b;
    }

    @Override
    public long getPhoneRegisttime() {
        return this.phoneRegisttime_;
    }

    @Override
    public long getIdNumRegisttime() {
        return this.idNumRegisttime_;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the check can never fail: the first call sets the cache to 1
        // and every call returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields equal to their defaults are not written: an empty string or a zero long produces
        // no bytes. Calling the Bytes getter first leaves the field as a ByteString, so
        // writeString writes it without encoding it again.
        if (!getPhoneNumBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.phoneNum_);
        }
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.name_);
        }
        if (!getIdNumBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.idNum_);
        }
        long phoneRegisttime = this.phoneRegisttime_;
        if (phoneRegisttime != 0) {
            output.writeInt64(4, phoneRegisttime);
        }
        long idNumRegisttime = this.idNumRegisttime_;
        if (idNumRegisttime != 0) {
            output.writeInt64(5, idNumRegisttime);
        }
        // Unknown fields kept from parsing are written last, after all known fields.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The message cannot change after it is built, so the size is worked out once and cached;
        // -1 marks it as not yet computed.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (!getPhoneNumBytes().isEmpty()) {
            // Assignment rather than += only because this is the first term; it gives the same
            // total.
            total = 0 + GeneratedMessageV3.computeStringSize(1, this.phoneNum_);
        }
        if (!getNameBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(2, this.name_);
        }
        if (!getIdNumBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(3, this.idNum_);
        }
        long phoneRegisttime = this.phoneRegisttime_;
        if (phoneRegisttime != 0) {
            total += CodedOutputStream.computeInt64Size(4, phoneRegisttime);
        }
        long idNumRegisttime = this.idNumRegisttime_;
        if (idNumRegisttime != 0) {
            total += CodedOutputStream.computeInt64Size(5, idNumRegisttime);
        }
        // Unknown fields add their own encoded length, so a parsed message reports the same size
        // it was read from.
        int result = total + this.unknownFields.getSerializedSize();
        this.memoizedSize = result;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are handed to the generic reflective comparison in the
        // superclass.
        if (!(obj instanceof PersonPrivateInfo)) {
            return super.equals(obj);
        }
        PersonPrivateInfo other = (PersonPrivateInfo) obj;
        // Strings are compared after decoding, so two messages are equal whichever form (String or
        // ByteString) each one currently holds.
        if (getPhoneNum().equals(other.getPhoneNum()) && getName().equals(other.getName()) && getIdNum().equals(other.getIdNum()) && getPhoneRegisttime() == other.getPhoneRegisttime() && getIdNumRegisttime() == other.getIdNumRegisttime() && this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached 0 counts as not computed, so in the rare case where the hash really is 0 it is
        // computed again on each call.
        int cached = this.memoizedHashCode;
        if (cached != 0) {
            return cached;
        }
        int hash = 779 + getDescriptor().hashCode();
        // Each field adds (hash * 37 + fieldNumber) * 53 + valueHash in field order 1 to 5, so the
        // same value under a different field number changes the result.
        int fieldsHash = (((((((((hash * 37 + 1) * 53 + getPhoneNum().hashCode()) * 37 + 2) * 53 + getName().hashCode()) * 37 + 3) * 53 + getIdNum().hashCode()) * 37 + 4) * 53 + Internal.hashLong(getPhoneRegisttime())) * 37 + 5) * 53;
        int hashLong = Internal.hashLong(getIdNumRegisttime());
        // Unknown fields are mixed in last, in keeping with equals, which also compares them.
        int result = ((fieldsHash + hashLong) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads report bad input as
     * InvalidProtocolBufferException; the stream overloads below throw IOException instead.
     */
    public static PersonPrivateInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonPrivateInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonPrivateInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonPrivateInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonPrivateInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonPrivateInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonPrivateInfo parseFrom(InputStream input) throws IOException {
        // parseWithIOException unwraps an I/O failure wrapped in InvalidProtocolBufferException
        // and rethrows it as a plain IOException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PersonPrivateInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PersonPrivateInfo parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes, so several
        // messages can be read one after another from one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PersonPrivateInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PersonPrivateInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PersonPrivateInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Every new builder starts from the default instance, so all fields begin empty or zero.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PersonPrivateInfo prototype) {
        // Copies the given message's non-default fields and its unknown fields into a fresh
        // builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // For the default instance a new Builder already holds the same values, so the merge is
        // skipped.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Builder tied to a parent builder, used when this message is edited as a nested field of
        // another message.
        return new Builder(parent);
    }

    /** Rethrows any throwable without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable counterpart of the message with the same five fields; changes go through the setters
     * or the mergeFrom methods, and each change calls onChanged so a parent builder, if any, hears
     * about it.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PersonPrivateInfoOrBuilder {
        public Object idNum_;
        public long idNumRegisttime_;
        public Object name_;
        public Object phoneNum_;
        public long phoneRegisttime_;

        public static final Descriptors.Descriptor getDescriptor() {
            return PersonBaseProto.descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PersonBaseProto.fieldAccessorTable.ensureFieldAccessorsInitialized(PersonPrivateInfo.class, Builder.class);
        }

        private Builder() {
            this.phoneNum_ = "";
            this.name_ = "";
            this.idNum_ = "";
            // The check inside has an empty body, so this call changes no state.
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.phoneNum_ = "";
            this.name_ = "";
            this.idNum_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields; the lines after it put each field back to its
            // default.
            super.clear();
            this.phoneNum_ = "";
            this.name_ = "";
            this.idNum_ = "";
            this.phoneRegisttime_ = 0;
            this.idNumRegisttime_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return PersonBaseProto.descriptor;
        }

        @Override
        public PersonPrivateInfo getDefaultInstanceForType() {
            return PersonPrivateInfo.getDefaultInstance();
        }

        @Override
        public PersonPrivateInfo build() {
            PersonPrivateInfo result = buildPartial();
            // isInitialized is always true for this type, so build returns the result and the
            // exception branch is not reached.
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public PersonPrivateInfo buildPartial() {
            PersonPrivateInfo result = new PersonPrivateInfo(this);
            // String and ByteString are both immutable, so the message can share the builder's
            // field values instead of copying them; later setter calls replace the builder's
            // reference and do not touch the built message.
            result.phoneNum_ = this.phoneNum_;
            result.name_ = this.name_;
            result.idNum_ = this.idNum_;
            result.phoneRegisttime_ = this.phoneRegisttime_;
            result.idNumRegisttime_ = this.idNumRegisttime_;
            // onBuilt is called once the result is complete and before it is returned.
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
            // A PersonPrivateInfo takes the typed merge below; any other Message type is merged
            // field by field through reflection in the superclass.
            if (other instanceof PersonPrivateInfo) {
                return mergeFrom((PersonPrivateInfo) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(PersonPrivateInfo other) {
            // Merging the default instance would change nothing, so it returns at once, skipping
            // even onChanged.
            if (other == PersonPrivateInfo.getDefaultInstance()) {
                return this;
            }
            // Only non-empty strings overwrite: merging a message whose name is "" keeps this
            // builder's current name, so a merge can never clear a field back to empty.
            if (!other.getPhoneNum().isEmpty()) {
                // The raw field is copied, not the decoded String, so a ByteString is carried over
                // without decoding it.
                this.phoneNum_ = other.phoneNum_;
                onChanged();
            }
            if (!other.getName().isEmpty()) {
                this.name_ = other.name_;
                onChanged();
            }
            if (!other.getIdNum().isEmpty()) {
                this.idNum_ = other.idNum_;
                onChanged();
            }
            // Zero longs are skipped too; a message with phoneRegisttime 0 leaves this builder's
            // value as it was.
            if (other.getPhoneRegisttime() != 0) {
                setPhoneRegisttime(other.getPhoneRegisttime());
            }
            if (other.getIdNumRegisttime() != 0) {
                setIdNumRegisttime(other.getIdNumRegisttime());
            }
            // Unknown fields from both sides are combined rather than replaced.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                PersonPrivateInfo parsedMessage = null;
                PersonPrivateInfo parsed;
                try {
                    try {
                        // Parses into a separate message first; its fields are merged into this
                        // builder only if the whole parse succeeds.
                        parsed = (PersonPrivateInfo) PersonPrivateInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // On a parse error, the fields read before the failure are saved so they
                        // can still be merged before the exception goes on.
                        parsedMessage = (PersonPrivateInfo) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (parsedMessage != null) {
                        // This builder keeps what was read before the error, so a failed merge can
                        // leave it partly updated.
                        mergeFrom(parsedMessage);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            } catch (Throwable undeclared) {
                // Lets checked exceptions leave an override whose signature declares none.
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public String getPhoneNum() {
            // Same lazy swap as in the message: a ByteString is decoded once and replaced by the
            // String.
            Object ref = this.phoneNum_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                this.phoneNum_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getPhoneNumBytes() {
            Object ref = this.phoneNum_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.phoneNum_ = b;
            return b;
        }

        public Builder setPhoneNum(String value) {
            // A null value raises NullPointerException and leaves the field unchanged.
            if (value != null) {
                this.phoneNum_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearPhoneNum() {
            // Restores the default value, the empty string.
            this.phoneNum_ = PersonPrivateInfo.getDefaultInstance().getPhoneNum();
            onChanged();
            return this;
        }

        public Builder setPhoneNumBytes(ByteString value) {
            if (value != null) {
                // Invalid UTF-8 is rejected here with IllegalArgumentException, so the builder
                // never stores a string field that cannot be decoded.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.phoneNum_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override
        public String getName() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                this.name_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }

        public Builder setName(String value) {
            // Null is refused with NullPointerException, like setPhoneNum.
            if (value != null) {
                this.name_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearName() {
            // Restores the default value, the empty string.
            this.name_ = PersonPrivateInfo.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            if (value != null) {
                // Same UTF-8 check as setPhoneNumBytes, done before the value is stored.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.name_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override
        public String getIdNum() {
            Object ref = this.idNum_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                this.idNum_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getIdNumBytes() {
            Object ref = this.idNum_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.idNum_ = b;
            return b;
        }

        public Builder setIdNum(String value) {
            // Null is refused with NullPointerException, like the other string setters.
            if (value != null) {
                this.idNum_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearIdNum() {
            // Restores the default value, the empty string.
            this.idNum_ = PersonPrivateInfo.getDefaultInstance().getIdNum();
            onChanged();
            return this;
        }

        public Builder setIdNumBytes(ByteString value) {
            if (value != null) {
                // Same UTF-8 check as the other Bytes setters.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.idNum_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override
        public long getPhoneRegisttime() {
            return this.phoneRegisttime_;
        }

        /**
         * Any long is accepted, including 0, but 0 is the default and so is not written on the
         * wire by writeTo.
         */
        public Builder setPhoneRegisttime(long value) {
            this.phoneRegisttime_ = value;
            onChanged();
            return this;
        }

        public Builder clearPhoneRegisttime() {
            // 0 is the default, so after clearing the field writeTo leaves it out.
            this.phoneRegisttime_ = 0;
            onChanged();
            return this;
        }

        @Override
        public long getIdNumRegisttime() {
            return this.idNumRegisttime_;
        }

        /**
         * Any long is accepted; as with phoneRegisttime, 0 is left out when the message is
         * written.
         */
        public Builder setIdNumRegisttime(long value) {
            this.idNumRegisttime_ = value;
            onChanged();
            return this;
        }

        public Builder clearIdNumRegisttime() {
            // Restores the default 0, which writeTo leaves out.
            this.idNumRegisttime_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Replaces, rather than merges, the unknown fields that buildPartial will pass to the
            // message through super(builder).
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * The same shared parser that every parseFrom overload uses.
     */
    public static Parser<PersonPrivateInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<PersonPrivateInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public PersonPrivateInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Returns a fresh message with empty strings and zero longs, the same state
        // DEFAULT_INSTANCE is built in.
        return new PersonPrivateInfo();
    }
}
