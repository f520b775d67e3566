/*
 * Defines an immutable protobuf message with two fields: a UTF-8 person ID string (field 1) and a
 * nested Ticket message (field 2). A mutable Builder goes with it. Parsing goes through PARSER
 * into the stream constructor, which reads tags one at a time and keeps any fields it does not
 * recognise. Builder.buildPartial copies the builder's fields into a new instance, and toBuilder
 * and mergeFrom copy them back the other way. Both classes keep the person ID as either a String
 * or a ByteString and switch it lazily to whichever form was last requested.
 */
package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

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
import com.tencent.trpcprotocol.dalvora.common.appHeader.Ticket;
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketOrBuilder;

import app.tvc.tvclogin.TvcLoginProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetWXAccessTokenReq extends GeneratedMessageV3 implements GetWXAccessTokenReqOrBuilder {
    public static final long serialVersionUID = 0L;

    public static final int PERSONID_FIELD_NUMBER = 1;
    
    /**
     * Holds either a String or a UTF-8 ByteString; each getter swaps it to the form it returns. It
     * is volatile so a swapped reference written by one thread is seen by others reading the same
     * message.
     */
    public volatile Object personID_;

    public static final int TICKET_FIELD_NUMBER = 2;
    
    /**
     * Null means field 2 is absent; hasTicket tests exactly this, and getTicket returns Ticket's
     * default instance in its place.
     */
    public Ticket ticket_;

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * The loop ends on tag 0, which readTag returns at end of input. A tag packs field number and
     * wire type as (number << 3) | type, so 10 = (1 << 3) | 2 is field 1 and 18 = (2 << 3) | 2 is
     * field 2, both length-delimited.
     */
    private GetWXAccessTokenReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Fields with other numbers are collected here, so re-serializing the message writes them
        // back out unchanged.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Invalid UTF-8 makes this throw InvalidProtocolBufferException; if field
                        // 1 occurs more than once, the last value wins.
                        String s = input.readStringRequireUtf8();

                        this.personID_ = s;
                        break;

                    case 18:
                        // A second occurrence of field 2 is merged into the Ticket already read
                        // rather than replacing it, so fields set only in the earlier copy
                        // survive.
                        Ticket.Builder subBuilder = null;
                        if (this.ticket_ != null) {
                            subBuilder = this.ticket_.toBuilder();
                        }
                        this.ticket_ = (Ticket) input.readMessage(Ticket.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.ticket_);
                            this.ticket_ = subBuilder.buildPartial();
                        }

                        break;

                    default:
                        // A false result, which comes from an end-group tag, ends the loop the
                        // same way tag 0 does.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }

            }


        } catch (InvalidProtocolBufferException e) {
            // The partly filled message rides on the exception, so Builder.mergeFrom can still
            // merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Running this in finally gives the unfinished message a valid unknown-field set even
            // when parsing threw.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }


    private GetWXAccessTokenReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts with an empty person ID and no ticket; DEFAULT_INSTANCE is built this way.
     */
    public GetWXAccessTokenReq() {
        this.personID_ = "";
    }


    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new GetWXAccessTokenReq();
    }


    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return TvcLoginProto.getWXAccessTokenReqDescriptor;
    }


    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on first use and reuses them afterwards.
        return TvcLoginProto.getWXAccessTokenReqAccessorTable.ensureFieldAccessorsInitialized(GetWXAccessTokenReq.class, Builder.class);
    }


    
    /**
     * Decodes a ByteString once and stores the String back. Repeated calls then skip the UTF-8
     * decoding until getPersonIDBytes swaps the field again.
     */
    public String getPersonID() {
        Object ref = this.personID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.personID_ = s;

            return s;
        }
    }


    
    /**
     * Encodes the String once and stores the bytes back. writeTo and getSerializedSize call this,
     * so after serialization the field holds the ByteString form.
     */
    public ByteString getPersonIDBytes() {
        Object ref = this.personID_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.personID_ = b;
            return b;
        }
        return (ByteString) ref;
    }



    
    /**
     * Only the ticket has presence; an empty person ID cannot be told apart from an unset one.
     */
    public boolean hasTicket() {
        return (this.ticket_ != null);
    }


    
    public Ticket getTicket() {
        return (this.ticket_ == null) ? Ticket.getDefaultInstance() : this.ticket_;
    }


    
    public TicketOrBuilder getTicketOrBuilder() {
        return getTicket();
    }

    /**
     * No field carries an initialization rule, so the first call stores 1 and every later call
     * returns true from the cache.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in field-number order, with unknown fields last. An empty person ID is
     * skipped, but a set ticket is written even when it is an empty Ticket.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!getPersonIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.personID_);
        }
        if (this.ticket_ != null) {
            output.writeMessage(2, getTicket());
        }
        this.unknownFields.writeTo(output);
    }


    /**
     * A memoized size of -1 means not yet computed; caching is sound because the message cannot
     * change. Example: person ID "ab" alone gives 1 tag byte + 1 length byte + 2 data bytes = 4.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getPersonIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.personID_);
        }
        if (this.ticket_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getTicket());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }


    /**
     * Objects of other types go to the base class comparison. A ticket that is absent and one set
     * to an empty Ticket are treated as unequal here, because hasTicket differs.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetWXAccessTokenReq)) {
            return super.equals(obj);
        }
        GetWXAccessTokenReq other = (GetWXAccessTokenReq) obj;

        if (!getPersonID().equals(other.getPersonID())) return false;
        if (hasTicket() != other.hasTicket()) return false;
        if (hasTicket() &&
                !getTicket().equals(other.getTicket())) return false;
        if (!this.unknownFields.equals(other.unknownFields)) return false;
        return true;
    }


    /**
     * A hash of 0 counts as not yet computed. Mixing in the descriptor keeps other message types
     * with the same field values from colliding. Each field number is mixed with 37 and each value
     * with 53.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 779;
        hash = 37 * hash + getDescriptor().hashCode();
        hash = 37 * hash + 1;
        hash = 53 * hash + getPersonID().hashCode();
        if (hasTicket()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + getTicket().hashCode();
        }
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }


    /**
     * Every parseFrom overload delegates to PARSER; the byte-array, ByteString and ByteBuffer
     * forms report bad input only as InvalidProtocolBufferException.
     */
    public static GetWXAccessTokenReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GetWXAccessTokenReq) PARSER.parseFrom(data);
    }


    public static GetWXAccessTokenReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GetWXAccessTokenReq) PARSER.parseFrom(data);
    }


    public static GetWXAccessTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GetWXAccessTokenReq) PARSER.parseFrom(data);
    }


    /**
     * parseWithIOException lets a plain IOException from the stream reach the caller instead of
     * arriving wrapped.
     */
    public static GetWXAccessTokenReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }


    public static GetWXAccessTokenReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }


    public static GetWXAccessTokenReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetWXAccessTokenReq) PARSER.parseFrom(data, extensionRegistry);
    }


    public static GetWXAccessTokenReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetWXAccessTokenReq) PARSER.parseFrom(data, extensionRegistry);
    }


    public static GetWXAccessTokenReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetWXAccessTokenReq) PARSER.parseFrom(data, extensionRegistry);
    }


    public static GetWXAccessTokenReq parseFrom(CodedInputStream input) throws IOException {
        return (GetWXAccessTokenReq) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }


    public static GetWXAccessTokenReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetWXAccessTokenReq) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }


    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * sit back to back in one stream.
     */
    public static GetWXAccessTokenReq parseDelimitedFrom(InputStream input) throws IOException {
        return (GetWXAccessTokenReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }


    public static GetWXAccessTokenReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetWXAccessTokenReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }


    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the empty default instance, so the new Builder holds no values.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetWXAccessTokenReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }


    /**
     * The default instance has nothing to copy, so it skips the merge and returns a bare Builder.
     */
    public Builder toBuilder() {
        return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
    }


    /**
     * The parent is notified when this builder changes, which keeps an enclosing message builder's
     * state current.
     */
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }


    /**
     * The ticket lives in exactly one place: in ticket_ until getTicketFieldBuilder creates
     * ticketBuilder_, and only in ticketBuilder_ after that, with ticket_ left null.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GetWXAccessTokenReqOrBuilder {
        /**
         * Uses the same String-or-ByteString dual form as the message's own field.
         */
        public Object personID_ = "";

        public Ticket ticket_;

        public SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> ticketBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return TvcLoginProto.getWXAccessTokenReqDescriptor;
        }


        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TvcLoginProto.getWXAccessTokenReqAccessorTable.ensureFieldAccessorsInitialized(GetWXAccessTokenReq.class, Builder.class);
        }


        private Builder() {
            maybeForceBuilderInitialization();
        }


        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }


        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders);
        }


        /**
         * Both branches clear ticket_, and the field-builder branch also drops ticketBuilder_, so
         * the next ticket access starts over in direct mode.
         */
        public Builder clear() {
            super.clear();
            this.personID_ = "";

            if (this.ticketBuilder_ == null) {
                this.ticket_ = null;
            } else {
                this.ticket_ = null;
                this.ticketBuilder_ = null;
            }
            return this;
        }


        public Descriptors.Descriptor getDescriptorForType() {
            return TvcLoginProto.getWXAccessTokenReqDescriptor;
        }


        public GetWXAccessTokenReq getDefaultInstanceForType() {
            return GetWXAccessTokenReq.getDefaultInstance();
        }


        /**
         * The isInitialized check never fails for this type, so build returns the same result as
         * buildPartial.
         */
        public GetWXAccessTokenReq build() {
            GetWXAccessTokenReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }


        /**
         * The person ID reference is shared as it stands; both forms are immutable. onBuilt marks
         * the builder clean, so the next change reports to the parent again.
         */
        public GetWXAccessTokenReq buildPartial() {
            GetWXAccessTokenReq result = new GetWXAccessTokenReq(this);
            result.personID_ = this.personID_;
            if (this.ticketBuilder_ == null) {
                result.ticket_ = this.ticket_;
            } else {
                result.ticket_ = (Ticket) this.ticketBuilder_.build();
            }
            onBuilt();
            return result;
        }


        public Builder clone() {
            return (Builder) super.clone();
        }


        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }


        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }


        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }


        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }


        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }


        /**
         * A message of this same type takes the typed overload below; any other message is merged
         * field by field through reflection in the base class.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof GetWXAccessTokenReq) {
                return mergeFrom((GetWXAccessTokenReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * A non-empty person ID replaces the current one, and an empty one leaves it as it is. For
         * example, "a" merged with "" stays "a", while "a" merged with "b" becomes "b". A ticket
         * is merged into the existing one, not swapped in.
         */
        public Builder mergeFrom(GetWXAccessTokenReq other) {
            if (other == GetWXAccessTokenReq.getDefaultInstance()) return this;
            if (!other.getPersonID().isEmpty()) {
                this.personID_ = other.personID_;
                onChanged();
            }
            if (other.hasTicket()) {
                mergeTicket(other.getTicket());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails, the fields read before the error are still merged by the finally
         * block, and then the underlying IOException is rethrown.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            GetWXAccessTokenReq parsedMessage = null;
            try {
                parsedMessage = (GetWXAccessTokenReq) GetWXAccessTokenReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GetWXAccessTokenReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }


        
        /**
         * Decodes a ByteString once and caches the String, in the same way as the message's
         * getter.
         */
        public String getPersonID() {
            Object ref = this.personID_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.personID_ = s;
                return s;
            }
            return (String) ref;
        }


        
        public ByteString getPersonIDBytes() {
            Object ref = this.personID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.personID_ = b;
                return b;
            }
            return (ByteString) ref;
        }


        
        /**
         * Null is rejected. A Java String needs no UTF-8 check here because it is encoded when
         * serialized.
         */
        public Builder setPersonID(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.personID_ = value;
            onChanged();
            return this;
        }

        
        public Builder clearPersonID() {
            // The default instance's person ID is the empty string.
            this.personID_ = GetWXAccessTokenReq.getDefaultInstance().getPersonID();
            onChanged();
            return this;
        }

        
        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
         * UTF-8, so the field never holds undecodable data.
         */
        public Builder setPersonIDBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            this.personID_ = value;
            onChanged();
            return this;
        }


        
        /**
         * Either holder counts as present, so calling getTicketBuilder alone makes the ticket
         * present in the built message.
         */
        public boolean hasTicket() {
            return (this.ticketBuilder_ != null || this.ticket_ != null);
        }


        
        public Ticket getTicket() {
            if (this.ticketBuilder_ == null) {
                return (this.ticket_ == null) ? Ticket.getDefaultInstance() : this.ticket_;
            }
            return (Ticket) this.ticketBuilder_.getMessage();
        }


        
        /**
         * In direct mode a null value throws NullPointerException at once; otherwise the value
         * goes to the field builder.
         */
        public Builder setTicket(Ticket value) {
            if (this.ticketBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ticket_ = value;
                onChanged();
            } else {
                this.ticketBuilder_.setMessage(value);
            }

            return this;
        }

        
        /**
         * The given builder is built immediately, so later edits to it do not reach this message.
         */
        public Builder setTicket(Ticket.Builder builderForValue) {
            if (this.ticketBuilder_ == null) {
                this.ticket_ = builderForValue.build();
                onChanged();
            } else {
                this.ticketBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }


        
        /**
         * An existing ticket is copied and merged into a new Ticket; with none set, the value is
         * stored as given. For example, an existing ticket with field x set, merged with a value
         * that sets only y, ends with both x and y set.
         */
        public Builder mergeTicket(Ticket value) {
            if (this.ticketBuilder_ == null) {
                if (this.ticket_ != null) {
                    this.ticket_ = Ticket.newBuilder(this.ticket_).mergeFrom(value).buildPartial();
                } else {
                    this.ticket_ = value;
                }
                onChanged();
            } else {
                this.ticketBuilder_.mergeFrom(value);
            }

            return this;
        }

        
        /**
         * Mirrors clear for this field: the field-builder branch also discards ticketBuilder_.
         */
        public Builder clearTicket() {
            if (this.ticketBuilder_ == null) {
                this.ticket_ = null;
                onChanged();
            } else {
                this.ticket_ = null;
                this.ticketBuilder_ = null;
            }

            return this;
        }


        
        /**
         * onChanged runs up front because the caller may edit the returned builder directly,
         * without passing back through this class.
         */
        public Ticket.Builder getTicketBuilder() {

            onChanged();
            return (Ticket.Builder) getTicketFieldBuilder().getBuilder();
        }


        
        /**
         * In field-builder mode this returns the live view, which may be a builder rather than a
         * built Ticket.
         */
        public TicketOrBuilder getTicketOrBuilder() {
            if (this.ticketBuilder_ != null) {
                return (TicketOrBuilder) this.ticketBuilder_.getMessageOrBuilder();
            }
            return (this.ticket_ == null) ?
                    Ticket.getDefaultInstance() : this.ticket_;
        }


        
        /**
         * Seeds the field builder with the current ticket, or with the default when none is set,
         * and then nulls ticket_ so the value lives in one place only. Passing the parent lets
         * edits to the nested builder mark this builder and its own parents as changed.
         */
        private SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> getTicketFieldBuilder() {
            if (this.ticketBuilder_ == null) {
                this.ticketBuilder_ = new SingleFieldBuilderV3<>(getTicket(),
                        getParentForChildren(),
                        isClean());
                this.ticket_ = null;
            }
            return this.ticketBuilder_;
        }


        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }


        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * A shared empty message; toBuilder and mergeFrom compare against it by identity to skip
     * needless copying.
     */
    public static final GetWXAccessTokenReq DEFAULT_INSTANCE = new GetWXAccessTokenReq();


    public static GetWXAccessTokenReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Parsing delegates to the stream constructor. The parse methods AbstractParser adds on top of
     * parsePartialFrom cover the other input kinds and check initialization, which always passes
     * for this type.
     */
    public static final Parser<GetWXAccessTokenReq> PARSER = (Parser<GetWXAccessTokenReq>) new AbstractParser<GetWXAccessTokenReq>() {
        public GetWXAccessTokenReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new GetWXAccessTokenReq(input, extensionRegistry);
        }
    };


    public static Parser<GetWXAccessTokenReq> parser() {
        return PARSER;
    }


    public Parser<GetWXAccessTokenReq> getParserForType() {
        return PARSER;
    }


    public GetWXAccessTokenReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
