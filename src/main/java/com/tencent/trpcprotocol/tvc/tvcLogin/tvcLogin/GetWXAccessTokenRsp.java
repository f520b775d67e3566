/*
 * Holds a protobuf message with three fields: a Ticket sub-message as field 1, and two int64
 * values, accessTokenExpireTime as field 2 and refreshTokenExpireTime as field 3. It converts the
 * message to and from the wire format. Bytes come in through the static parseFrom overloads, which
 * all go through PARSER to the private stream constructor; bytes go out through writeTo.
 * getSerializedSize and hashCode cache their results in the base class's memo fields. The nested
 * Builder collects field values, and its buildPartial copies them into a new message; field
 * metadata comes from the descriptor and accessor table kept in TvcLoginProto.
 */
package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.tencent.trpcprotocol.dalvora.common.appHeader.Ticket;
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketOrBuilder;

import app.tvc.tvclogin.TvcLoginProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetWXAccessTokenRsp extends GeneratedMessageV3 implements GetWXAccessTokenRspOrBuilder {
    public static final int ACCESSTOKENEXPIRETIME_FIELD_NUMBER = 2;
    /**
     * Shared empty message with every field unset. toBuilder checks for it to return a bare
     * Builder without merging, and Builder.mergeFrom returns at once when handed it.
     */
    public static final GetWXAccessTokenRsp DEFAULT_INSTANCE = new GetWXAccessTokenRsp();
    /**
     * Every static parseFrom overload ends up here. parsePartialFrom builds the message straight
     * from the stream through the private constructor and applies no initialization check of its
     * own.
     */
    public static final Parser<GetWXAccessTokenRsp> PARSER = new AbstractParser<GetWXAccessTokenRsp>() {
        @Override
        public GetWXAccessTokenRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new GetWXAccessTokenRsp(input, extensionRegistry);
        }
    };
    public static final int REFRESHTOKENEXPIRETIME_FIELD_NUMBER = 3;
    public static final long serialVersionUID = 0;
    public static final int TICKET_FIELD_NUMBER = 1;
    /**
     * A value of 0 means unset: writeTo and getSerializedSize skip the field, and
     * Builder.mergeFrom does not copy it.
     */
    public long accessTokenExpireTime_;
    /**
     * Memo for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    public long refreshTokenExpireTime_;
    /**
     * A null value means the ticket is absent. hasTicket reports this, while getTicket returns the
     * Ticket default instance in its place.
     */
    public Ticket ticket_;

    private GetWXAccessTokenRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public GetWXAccessTokenRsp() {
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new GetWXAccessTokenRsp();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input, filling the fields as they arrive. Any field that never
     * appears keeps its Java default: null for ticket_ and 0 for the longs.
     */
    private GetWXAccessTokenRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // With a null registry the else path runs `throw null`, which raises a
        // NullPointerException before any byte is read.
        if (extensionRegistry != null) {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left by 3, OR'd with the wire type. 10
                        // is 1<<3|2, the length-delimited Ticket; 16 is 2<<3|0 and 24 is 3<<3|0,
                        // both varints. readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            Ticket.Builder subBuilder = null;
                            // If field 1 appears more than once, the earlier Ticket goes into a
                            // builder and the new one is merged on top. Fields set in the later
                            // copy win, and the rest of the earlier copy is kept.
                            if (this.ticket_ != null) {
                                subBuilder = this.ticket_.toBuilder();
                            }
                            this.ticket_ = input.readMessage(Ticket.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.ticket_);
                                this.ticket_ = subBuilder.buildPartial();
                            }
                        } else if (tag == 16) {
                            this.accessTokenExpireTime_ = input.readInt64();
                        } else if (tag == 24) {
                            this.refreshTokenExpireTime_ = input.readInt64();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this half-read message lets Builder.mergeFrom recover the
                        // fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
            return;
        }
        throw null;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return TvcLoginProto.getWXAccessTokenRspDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return TvcLoginProto.getWXAccessTokenRspAccessorTable.ensureFieldAccessorsInitialized(GetWXAccessTokenRsp.class, Builder.class);
    }

    @Override
    public boolean hasTicket() {
        return this.ticket_ != null;
    }

    @Override
    public Ticket getTicket() {
        Ticket ticket = this.ticket_;
        // Never returns null, so callers must use hasTicket to tell an absent ticket from an empty
        // one.
        return ticket == null ? Ticket.getDefaultInstance() : ticket;
    }

    @Override
    public TicketOrBuilder getTicketOrBuilder() {
        return getTicket();
    }

    @Override
    public long getAccessTokenExpireTime() {
        return this.accessTokenExpireTime_;
    }

    @Override
    public long getRefreshTokenExpireTime() {
        return this.refreshTokenExpireTime_;
    }

    @Override
    public final boolean isInitialized() {
        // No field of this message is checked for initialization. The first call finds -1, stores
        // 1 and returns true; later calls return the memo.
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
        // Follows proto3 default rules: the ticket is written only when non-null and each long
        // only when non-zero. A message with both times at 0 and no ticket writes only its unknown
        // fields, possibly nothing.
        if (this.ticket_ != null) {
            output.writeMessage(1, getTicket());
        }
        long accessTokenExpireTime = this.accessTokenExpireTime_;
        if (accessTokenExpireTime != 0) {
            output.writeInt64(2, accessTokenExpireTime);
        }
        long refreshTokenExpireTime = this.refreshTokenExpireTime_;
        if (refreshTokenExpireTime != 0) {
            output.writeInt64(3, refreshTokenExpireTime);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize of -1 means not yet computed. After the first call the size is cached,
        // which relies on the message not changing afterwards.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.ticket_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getTicket());
        }
        long accessTokenExpireTime = this.accessTokenExpireTime_;
        // Example: an accessTokenExpireTime of 3600 costs 1 byte for tag 16 plus 2 varint bytes,
        // since 3600 needs 12 bits and a varint byte carries 7, giving 3 bytes.
        if (accessTokenExpireTime != 0) {
            size2 += CodedOutputStream.computeInt64Size(2, accessTokenExpireTime);
        }
        long refreshTokenExpireTime = this.refreshTokenExpireTime_;
        if (refreshTokenExpireTime != 0) {
            size2 += CodedOutputStream.computeInt64Size(3, refreshTokenExpireTime);
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetWXAccessTokenRsp)) {
            return super.equals(obj);
        }
        GetWXAccessTokenRsp other = (GetWXAccessTokenRsp) obj;
        // Presence is compared before content, so a message with no ticket and one holding an
        // empty Ticket are unequal, even though getTicket returns equal values for both.
        if (hasTicket() != other.hasTicket()) {
            return false;
        }
        if (hasTicket() && !getTicket().equals(other.getTicket())) {
            return false;
        }
        if (getAccessTokenExpireTime() != other.getAccessTokenExpireTime()) {
            return false;
        }
        if (getRefreshTokenExpireTime() != other.getRefreshTokenExpireTime()) {
            return false;
        }
        if (this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A memo of 0 means not cached, so a hash that happens to come out as 0 is recomputed on
        // every call.
        int cached = this.memoizedHashCode;
        if (cached != 0) {
            return cached;
        }
        // The seed mixes in the descriptor's hash, so messages of different types with the same
        // field values tend to hash differently.
        int hash = 779 + getDescriptor().hashCode();
        if (hasTicket()) {
            hash = (((hash * 37) + 1) * 53) + getTicket().hashCode();
        }
        // Each field's number and value are mixed with multipliers 37 and 53. Both longs are
        // always mixed in, even when 0, while the ticket is mixed in only when present, matching
        // equals.
        int hash2 = (((((((((hash * 37) + 2) * 53) + Internal.hashLong(getAccessTokenExpireTime())) * 37) + 3) * 53) + Internal.hashLong(getRefreshTokenExpireTime())) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    public static GetWXAccessTokenRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetWXAccessTokenRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetWXAccessTokenRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetWXAccessTokenRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetWXAccessTokenRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetWXAccessTokenRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetWXAccessTokenRsp parseFrom(InputStream input) throws IOException {
        // Goes through parseWithIOException so that I/O failures reach the caller as plain
        // IOException rather than wrapped in InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GetWXAccessTokenRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetWXAccessTokenRsp parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then only that many bytes, so several messages written
        // one after another can be read back in turn from one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static GetWXAccessTokenRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetWXAccessTokenRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GetWXAccessTokenRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetWXAccessTokenRsp prototype) {
        // Starts from a fresh empty Builder and merges prototype into it, so zero-valued longs in
        // prototype leave the builder's defaults in place.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets an empty Builder directly. Any
        // other message is merged field by field into a new one.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mutable counterpart of the message. Setters return this for chaining, and onChanged notifies
     * a parent builder when this one is nested.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GetWXAccessTokenRspOrBuilder {
        public long accessTokenExpireTime_;
        public long refreshTokenExpireTime_;
        /**
         * The ticket lives in one of two places: the plain ticket_ reference, or this field
         * builder once getTicketFieldBuilder has created it. Creating the builder nulls ticket_,
         * so at most one of the two holds the value.
         */
        public SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> ticketBuilder_;
        public Ticket ticket_;

        public static final Descriptors.Descriptor getDescriptor() {
            return TvcLoginProto.getWXAccessTokenRspDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TvcLoginProto.getWXAccessTokenRspAccessorTable.ensureFieldAccessorsInitialized(GetWXAccessTokenRsp.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean forceFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            super.clear();
            // Both branches null ticket_. In builder mode the field builder is also dropped, so a
            // Ticket.Builder handed out earlier no longer affects this builder.
            if (this.ticketBuilder_ == null) {
                this.ticket_ = null;
            } else {
                this.ticket_ = null;
                this.ticketBuilder_ = null;
            }
            this.accessTokenExpireTime_ = 0;
            this.refreshTokenExpireTime_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return TvcLoginProto.getWXAccessTokenRspDescriptor;
        }

        @Override
        public GetWXAccessTokenRsp getDefaultInstanceForType() {
            return GetWXAccessTokenRsp.getDefaultInstance();
        }

        @Override
        public GetWXAccessTokenRsp build() {
            // A freshly built result has memoizedIsInitialized of -1, so the check stores 1 and
            // passes. newUninitializedMessageException is reached only if that memo were 0.
            GetWXAccessTokenRsp result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public GetWXAccessTokenRsp buildPartial() {
            GetWXAccessTokenRsp result = new GetWXAccessTokenRsp(this);
            // In builder mode the ticket is taken from the field builder's build(); otherwise the
            // plain reference is shared with the result as is.
            if (this.ticketBuilder_ == null) {
                result.ticket_ = this.ticket_;
            } else {
                result.ticket_ = this.ticketBuilder_.build();
            }
            result.accessTokenExpireTime_ = this.accessTokenExpireTime_;
            result.refreshTokenExpireTime_ = this.refreshTokenExpireTime_;
            // onBuilt lets the base class treat the builder as unchanged since this build.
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
            // A message of this same type takes the typed field-by-field merge; any other Message
            // falls back to the base class's reflective merge.
            if (other instanceof GetWXAccessTokenRsp) {
                return mergeFrom((GetWXAccessTokenRsp) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(GetWXAccessTokenRsp other) {
            // Comparison is by identity, so only the shared default instance is skipped. An equal
            // but separate empty message still runs the merge and calls onChanged.
            if (other == GetWXAccessTokenRsp.getDefaultInstance()) {
                return this;
            }
            if (other.hasTicket()) {
                mergeTicket(other.getTicket());
            }
            // Zero is indistinguishable from unset for these longs, so merging in a message whose
            // time is 0 cannot reset a non-zero value already held here.
            if (other.getAccessTokenExpireTime() != 0) {
                setAccessTokenExpireTime(other.getAccessTokenExpireTime());
            }
            if (other.getRefreshTokenExpireTime() != 0) {
                setRefreshTokenExpireTime(other.getRefreshTokenExpireTime());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // On a parse error the partial message attached to the exception is merged first and
            // the error is then rethrown, so the builder keeps whatever fields were read before
            // the failure.
            GetWXAccessTokenRsp parsedMessage = null;
            GetWXAccessTokenRsp parsedMessage2;
            try {
                try {
                    parsedMessage2 = GetWXAccessTokenRsp.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetWXAccessTokenRsp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw e;
            }
            if (parsedMessage2 != null) {
                mergeFrom(parsedMessage2);
            }
            return this;
        }

        @Override
        public boolean hasTicket() {
            // True when either storage slot is in use. Once the field builder exists this stays
            // true even if its Ticket is empty, until clearTicket drops it.
            return (this.ticketBuilder_ == null && this.ticket_ == null) ? false : true;
        }

        @Override
        public Ticket getTicket() {
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> ticketBuilder = this.ticketBuilder_;
            if (ticketBuilder == null) {
                Ticket ticket = this.ticket_;
                return ticket == null ? Ticket.getDefaultInstance() : ticket;
            }
            return ticketBuilder.getMessage();
        }

        /**
         * A null value with no field builder reaches `throw null` and fails with a
         * NullPointerException before any state changes. In builder mode the value goes to
         * setMessage instead.
         */
        public Builder setTicket(Ticket value) {
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> ticketBuilder = this.ticketBuilder_;
            if (ticketBuilder == null) {
                if (value != null) {
                    this.ticket_ = value;
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                ticketBuilder.setMessage(value);
            }
            return this;
        }

        public Builder setTicket(Ticket.Builder builderForValue) {
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> ticketBuilder = this.ticketBuilder_;
            if (ticketBuilder == null) {
                // Builds the given Ticket.Builder right away, so later changes to that builder are
                // not seen here.
                this.ticket_ = builderForValue.build();
                onChanged();
            } else {
                ticketBuilder.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * With an existing ticket the two are merged field by field. For example, if the old
         * ticket sets only one field and value sets another, the result keeps both. With no
         * existing ticket, value is adopted as is.
         */
        public Builder mergeTicket(Ticket value) {
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> ticketBuilder = this.ticketBuilder_;
            if (ticketBuilder == null) {
                Ticket ticket = this.ticket_;
                if (ticket != null) {
                    this.ticket_ = Ticket.newBuilder(ticket).mergeFrom(value).buildPartial();
                } else {
                    this.ticket_ = value;
                }
                onChanged();
            } else {
                ticketBuilder.mergeFrom(value);
            }
            return this;
        }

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
         * Switches the ticket to builder mode and returns a live Ticket.Builder. Edits through it
         * show up in later getTicket and buildPartial calls.
         */
        public Ticket.Builder getTicketBuilder() {
            onChanged();
            return getTicketFieldBuilder().getBuilder();
        }

        @Override
        public TicketOrBuilder getTicketOrBuilder() {
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> ticketBuilder = this.ticketBuilder_;
            if (ticketBuilder != null) {
                return ticketBuilder.getMessageOrBuilder();
            }
            Ticket ticket = this.ticket_;
            return ticket == null ? Ticket.getDefaultInstance() : ticket;
        }

        /**
         * Created lazily from the current ticket, or from the Ticket default if none is set. It is
         * parented to this builder so edits can reach it through onChanged.
         */
        private SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> getTicketFieldBuilder() {
            if (this.ticketBuilder_ == null) {
                this.ticketBuilder_ = new SingleFieldBuilderV3<>(getTicket(), getParentForChildren(), isClean());
                this.ticket_ = null;
            }
            return this.ticketBuilder_;
        }

        @Override
        public long getAccessTokenExpireTime() {
            return this.accessTokenExpireTime_;
        }

        /**
         * Setting 0 has the same wire effect as clearAccessTokenExpireTime, since a zero value is
         * never serialized.
         */
        public Builder setAccessTokenExpireTime(long value) {
            this.accessTokenExpireTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearAccessTokenExpireTime() {
            this.accessTokenExpireTime_ = 0;
            onChanged();
            return this;
        }

        @Override
        public long getRefreshTokenExpireTime() {
            return this.refreshTokenExpireTime_;
        }

        /**
         * As with the access time, 0 here means unset and is left out of the output.
         */
        public Builder setRefreshTokenExpireTime(long value) {
            this.refreshTokenExpireTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearRefreshTokenExpireTime() {
            this.refreshTokenExpireTime_ = 0;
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

        /**
         * No required fields are checked, so a builder always reports itself initialized, matching
         * the message's own result.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }

    /**
     * Returns the shared empty instance; it is also what Builder.getDefaultInstanceForType
     * returns.
     */
    public static GetWXAccessTokenRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetWXAccessTokenRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<GetWXAccessTokenRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public GetWXAccessTokenRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
