/*
 * Holds a protobuf message with five fields: a request id, a zigzag-encoded return code, a client
 * IP string, a server timestamp and a nested Ticket message. It is paired with a mutable Builder.
 * Data enters either through the private stream constructor, which PARSER and every static
 * parseFrom overload reach, or through Builder setters followed by build or buildPartial, which
 * copy the builder's fields into a new instance. Output goes through getSerializedSize and
 * writeTo, which both skip any scalar equal to its default and an absent Ticket, so default values
 * never reach the wire. The client IP is kept as either a String or a UTF-8 ByteString and
 * converted lazily, caching whichever form was last asked for, while the serialized size and the
 * hash are memoized after their first computation.
 */
package com.tencent.trpcprotocol.dalvora.common.appHeader;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import dalvora.common.appheader.AppHeader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DownstreamHead extends GeneratedMessageV3 implements DownstreamHeadOrBuilder {
   /**
    * Shared empty message: toBuilder returns a fresh Builder for it without merging, and
    * Builder.mergeFrom returns at once when handed it.
    */
   public static final DownstreamHead DEFAULT_INSTANCE = new DownstreamHead();
   /**
    * Field numbers must agree with the tags matched in the parsing switch and with the numbers
    * passed in getSerializedSize and writeTo.
    */
   public static final int CLIENTIP_FIELD_NUMBER = 3;
   /**
    * Every static parseFrom overload funnels into this parser, which just runs the stream
    * constructor below.
    */
   public static final Parser<DownstreamHead> PARSER = new AbstractParser<DownstreamHead>() {
      @Override
      public DownstreamHead parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new DownstreamHead(input, extensionRegistry);
      }
   };
   public static final int REQUESTID_FIELD_NUMBER = 1;
   public static final int RET_FIELD_NUMBER = 2;
   public static final int SERVERTIMESTAMP_FIELD_NUMBER = 4;
   public static final int TICKET_FIELD_NUMBER = 5;
   public static final long serialVersionUID = 0L;
   /**
    * Holds either a String or a ByteString of the same text; the getters swap the stored form on
    * demand, and volatile makes a swapped reference visible to other threads.
    */
   public volatile Object clientIP_;
   /**
    * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false; both constructors start
    * it at -1.
    */
   public byte memoizedIsInitialized;
   public int requestID_;
   public int ret_;
   public long serverTimestamp_;
   /**
    * Null means the field is absent; hasTicket tests this, and getTicket substitutes the default
    * Ticket instead of returning null.
    */
   public Ticket ticket_;

   private DownstreamHead(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   public DownstreamHead() {
      this.memoizedIsInitialized = -1;
      this.clientIP_ = "";
   }

   /**
    * Reads tags until tag 0 (end of input) or until parseUnknownField returns false, filling
    * fields as they appear; a later occurrence of a scalar field overwrites an earlier one. A null
    * registry fails with NullPointerException before any byte is read.
    */
   private DownstreamHead(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               // Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint, 16
               // field 2, 26 field 3 length-delimited, 32 field 4 and 42 field 5 length-delimited.
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.requestID_ = input.readUInt32();
                  break;
               case 16:
                  // Zigzag decoding maps 1 back to -1 and 2 to 1, so small negative return codes
                  // take one byte instead of ten.
                  this.ret_ = input.readSInt32();
                  break;
               case 26:
                  // Invalid UTF-8 here raises InvalidProtocolBufferException instead of storing
                  // unreadable text.
                  this.clientIP_ = input.readStringRequireUtf8();
                  break;
               case 32:
                  this.serverTimestamp_ = input.readUInt64();
                  break;
               case 42:
                  // When field 5 appears more than once, the new occurrence is merged into the one
                  // already read instead of replacing it. For example, if the first copy sets one
                  // Ticket field and the second sets another, both survive.
                  Ticket.Builder subBuilder = null;
                  if (this.ticket_ != null) {
                     subBuilder = this.ticket_.toBuilder();
                  }

                  this.ticket_ = input.readMessage(Ticket.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.ticket_);
                     this.ticket_ = subBuilder.buildPartial();
                  }
                  break;
               default:
                  // Unrecognized tags are kept in unknownFields, so writeTo emits them again and a
                  // round trip loses nothing.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller such as Builder.mergeFrom can keep
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on failure too, so even an unfinished message carries its unknown fields and is
            // left immutable.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AppHeader.downstreamHeadDescriptor;
   }

   public static DownstreamHead getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      // For the shared default, toBuilder skips merging and returns an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(DownstreamHead prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public static DownstreamHead parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static DownstreamHead parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static DownstreamHead parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static DownstreamHead parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static DownstreamHead parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static DownstreamHead parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static DownstreamHead parseFrom(InputStream input) throws IOException {
      // Stream variants use parseWithIOException so that a read failure from the underlying stream
      // surfaces as a plain IOException.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static DownstreamHead parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static DownstreamHead parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix and then exactly that many bytes, which lets several messages
      // sit back to back in one stream.
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static DownstreamHead parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static DownstreamHead parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static DownstreamHead parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static Parser<DownstreamHead> parser() {
      return PARSER;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof DownstreamHead)) {
         return super.equals(obj);
      } else {
         DownstreamHead other = (DownstreamHead)obj;
         if (this.getRequestID() != other.getRequestID()) {
            return false;
         } else if (this.getRet() != other.getRet()) {
            return false;
         } else if (!this.getClientIP().equals(other.getClientIP())) {
            return false;
         } else if (this.getServerTimestamp() != other.getServerTimestamp()) {
            return false;
         } else if (this.hasTicket() != other.hasTicket()) {
            return false;
         } else if (this.hasTicket() && !this.getTicket().equals(other.getTicket())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   @Override
   public String getClientIP() {
      // A ByteString left by parsing is decoded once here and the String replaces it, so later
      // calls skip the decoding.
      Object ref = this.clientIP_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.clientIP_ = s;
         return s;
      }
   }

   @Override
   public ByteString getClientIPBytes() {
      // The reverse of getClientIP: encodes the String once and caches the bytes for size
      // computation and writing.
      Object ref = this.clientIP_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.clientIP_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public DownstreamHead getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public Parser<DownstreamHead> getParserForType() {
      return PARSER;
   }

   @Override
   public int getRequestID() {
      return this.requestID_;
   }

   @Override
   public int getRet() {
      return this.ret_;
   }

   @Override
   public int getSerializedSize() {
      // memoizedSize is -1 until the first computation; because the message does not change after
      // construction, the cached value stays valid. For example, requestID_ 5 alone gives 2 bytes:
      // one for the tag and one for the varint.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.requestID_ != 0) {
            size += CodedOutputStream.computeUInt32Size(1, this.requestID_);
         }

         if (this.ret_ != 0) {
            size += CodedOutputStream.computeSInt32Size(2, this.ret_);
         }

         // Calling getClientIPBytes also leaves clientIP_ in ByteString form, so the size
         // computation on the next line works on the bytes it just made.
         if (!this.getClientIPBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.clientIP_);
         }

         if (this.serverTimestamp_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(4, this.serverTimestamp_);
         }

         // A present but empty Ticket still counts: the tag and a zero length add 2 bytes.
         if (this.ticket_ != null) {
            size += CodedOutputStream.computeMessageSize(5, this.getTicket());
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public long getServerTimestamp() {
      return this.serverTimestamp_;
   }

   @Override
   public Ticket getTicket() {
      return this.ticket_ == null ? Ticket.getDefaultInstance() : this.ticket_;
   }

   @Override
   public TicketOrBuilder getTicketOrBuilder() {
      return this.getTicket();
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public boolean hasTicket() {
      return this.ticket_ != null;
   }

   @Override
   public int hashCode() {
      // Zero means not yet computed, so a hash that really comes out as 0 is recomputed on each
      // call.
      int memoizedHashCode = this.memoizedHashCode;
      if (memoizedHashCode != 0) {
         return memoizedHashCode;
      } else {
         // Each field mixes in its number and then its value; the Ticket is mixed in only when
         // present, in step with equals.
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getRequestID();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.getRet();
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getClientIP().hashCode();
         hash = 37 * hash + 4;
         hash = 53 * hash + Internal.hashLong(this.getServerTimestamp());
         if (this.hasTicket()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getTicket().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AppHeader.downstreamHeadFieldAccessorTable.ensureFieldAccessorsInitialized(DownstreamHead.class, Builder.class);
   }

   @Override
   public final boolean isInitialized() {
      // No field is required, so the first call stores 1 and every call returns true.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new DownstreamHead();
   }

   @Override
   public Builder newBuilderForType() {
      return newBuilder();
   }

   @Override
   public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
   }

   @Override
   public Builder toBuilder() {
      // Copying the default instance would add nothing, so a fresh Builder is returned directly.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.requestID_ != 0) {
         output.writeUInt32(1, this.requestID_);
      }

      if (this.ret_ != 0) {
         output.writeSInt32(2, this.ret_);
      }

      if (!this.getClientIPBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.clientIP_);
      }

      if (this.serverTimestamp_ != 0L) {
         output.writeUInt64(4, this.serverTimestamp_);
      }

      if (this.ticket_ != null) {
         output.writeMessage(5, this.getTicket());
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * The Ticket lives either in ticket_ or inside ticketBuilder_, never both: creating the nested
    * builder nulls ticket_, and each clear path resets both.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DownstreamHeadOrBuilder {
      public Object clientIP_;
      public int requestID_;
      public int ret_;
      public long serverTimestamp_;
      public SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> ticketBuilder_;
      public Ticket ticket_;

      private Builder() {
         this.clientIP_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.clientIP_ = "";
         this.maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return AppHeader.downstreamHeadDescriptor;
      }

      private SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> getTicketFieldBuilder() {
         if (this.ticketBuilder_ == null) {
            // Seeds the nested builder with the current Ticket, or the default Ticket, then drops
            // ticket_ so that all later reads and writes go through ticketBuilder_.
            this.ticketBuilder_ = new SingleFieldBuilderV3<>(this.getTicket(), this.getParentForChildren(), this.isClean());
            this.ticket_ = null;
         }

         return this.ticketBuilder_;
      }

      private void maybeForceBuilderInitialization() {
         // the flag is only read; no nested builder is created eagerly
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
         }
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      @Override
      public DownstreamHead build() {
         DownstreamHead result = this.buildPartial();
         // isInitialized on a fresh message always returns true here, so this check never throws.
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public DownstreamHead buildPartial() {
         // clientIP_ is handed over as is, in whichever String or ByteString form it holds; both
         // are immutable, so sharing it is fine.
         DownstreamHead result = new DownstreamHead(this);
         result.requestID_ = this.requestID_;
         result.ret_ = this.ret_;
         result.clientIP_ = this.clientIP_;
         result.serverTimestamp_ = this.serverTimestamp_;
         if (this.ticketBuilder_ == null) {
            result.ticket_ = this.ticket_;
         } else {
            // In nested-builder mode the Ticket is built now, so later edits through
            // getTicketBuilder do not alter this result.
            result.ticket_ = this.ticketBuilder_.build();
         }

         this.onBuilt();
         return result;
      }

      @Override
      public Builder clear() {
         super.clear();
         this.requestID_ = 0;
         this.ret_ = 0;
         this.clientIP_ = "";
         this.serverTimestamp_ = 0L;
         // Dropping ticketBuilder_ as well means the next getTicketBuilder starts again from the
         // default Ticket.
         if (this.ticketBuilder_ == null) {
            this.ticket_ = null;
         } else {
            this.ticket_ = null;
            this.ticketBuilder_ = null;
         }

         return this;
      }

      public Builder clearClientIP() {
         // Resets to the default instance's client IP value.
         this.clientIP_ = DownstreamHead.getDefaultInstance().getClientIP();
         this.onChanged();
         return this;
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public Builder clearRequestID() {
         this.requestID_ = 0;
         this.onChanged();
         return this;
      }

      public Builder clearRet() {
         this.ret_ = 0;
         this.onChanged();
         return this;
      }

      public Builder clearServerTimestamp() {
         this.serverTimestamp_ = 0L;
         this.onChanged();
         return this;
      }

      public Builder clearTicket() {
         // Both Ticket forms are nulled, so hasTicket turns false after either branch.
         if (this.ticketBuilder_ == null) {
            this.ticket_ = null;
            this.onChanged();
         } else {
            this.ticket_ = null;
            this.ticketBuilder_ = null;
         }

         return this;
      }

      @Override
      public Builder clone() {
         return super.clone();
      }

      @Override
      public String getClientIP() {
         Object ref = this.clientIP_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.clientIP_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getClientIPBytes() {
         Object ref = this.clientIP_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.clientIP_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      @Override
      public DownstreamHead getDefaultInstanceForType() {
         return DownstreamHead.getDefaultInstance();
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return AppHeader.downstreamHeadDescriptor;
      }

      @Override
      public int getRequestID() {
         return this.requestID_;
      }

      @Override
      public int getRet() {
         return this.ret_;
      }

      @Override
      public long getServerTimestamp() {
         return this.serverTimestamp_;
      }

      @Override
      public Ticket getTicket() {
         if (this.ticketBuilder_ == null) {
            return this.ticket_ == null ? Ticket.getDefaultInstance() : this.ticket_;
         } else {
            return this.ticketBuilder_.getMessage();
         }
      }

      public Ticket.Builder getTicketBuilder() {
         // Entering nested-builder mode makes hasTicket true even if the caller never edits the
         // returned builder, so an empty Ticket will then be written.
         this.onChanged();
         return this.getTicketFieldBuilder().getBuilder();
      }

      @Override
      public TicketOrBuilder getTicketOrBuilder() {
         if (this.ticketBuilder_ != null) {
            return this.ticketBuilder_.getMessageOrBuilder();
         } else {
            return this.ticket_ == null ? Ticket.getDefaultInstance() : this.ticket_;
         }
      }

      @Override
      public boolean hasTicket() {
         // Also true when only the nested builder exists, because its contents count as a set
         // Ticket.
         return this.ticketBuilder_ != null || this.ticket_ != null;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return AppHeader.downstreamHeadFieldAccessorTable.ensureFieldAccessorsInitialized(DownstreamHead.class, Builder.class);
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public Builder mergeFrom(Message other) {
         if (other instanceof DownstreamHead) {
            return this.mergeFrom((DownstreamHead)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public Builder mergeFrom(DownstreamHead other) {
         // Only non-default values overwrite. If the builder holds ret 7 and other holds ret 0,
         // ret stays 7, so merging can never clear a field back to its default.
         if (other == DownstreamHead.getDefaultInstance()) {
            return this;
         } else {
            if (other.getRequestID() != 0) {
               this.setRequestID(other.getRequestID());
            }

            if (other.getRet() != 0) {
               this.setRet(other.getRet());
            }

            if (!other.getClientIP().isEmpty()) {
               // Copies the raw stored object without converting it, whether it is a String or a
               // ByteString.
               this.clientIP_ = other.clientIP_;
               this.onChanged();
            }

            if (other.getServerTimestamp() != 0L) {
               this.setServerTimestamp(other.getServerTimestamp());
            }

            // The Ticket is merged field by field into any existing one rather than replacing it.
            if (other.hasTicket()) {
               this.mergeTicket(other.getTicket());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         DownstreamHead parsedMessage = null;

         try {
            // If parsing fails partway, the finally block still merges the fields read so far, and
            // then the unwrapped exception propagates.
            parsedMessage = DownstreamHead.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (DownstreamHead)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }
         }

         return this;
      }

      public Builder mergeTicket(Ticket value) {
         // With an existing Ticket, builds a merged copy so the old immutable value is left
         // untouched; without one, the given value is taken directly.
         if (this.ticketBuilder_ == null) {
            if (this.ticket_ != null) {
               this.ticket_ = Ticket.newBuilder(this.ticket_).mergeFrom(value).buildPartial();
            } else {
               this.ticket_ = value;
            }

            this.onChanged();
         } else {
            this.ticketBuilder_.mergeFrom(value);
         }

         return this;
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }

      public Builder setClientIP(String value) {
         // Null is rejected here so clientIP_ is never null and the getters' casts hold.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.clientIP_ = value;
            this.onChanged();
            return this;
         }
      }

      public Builder setClientIPBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // Bytes that are not valid UTF-8 are rejected, so getClientIP can always decode what
            // is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.clientIP_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public Builder setRequestID(int value) {
         this.requestID_ = value;
         this.onChanged();
         return this;
      }

      public Builder setRet(int value) {
         this.ret_ = value;
         this.onChanged();
         return this;
      }

      public Builder setServerTimestamp(long value) {
         this.serverTimestamp_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public Builder setTicket(Ticket value) {
         // Without a nested builder, a null Ticket is refused with NullPointerException; otherwise
         // the value goes straight into the nested builder.
         if (this.ticketBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ticket_ = value;
            this.onChanged();
         } else {
            this.ticketBuilder_.setMessage(value);
         }

         return this;
      }

      public Builder setTicket(Ticket.Builder builderForValue) {
         if (this.ticketBuilder_ == null) {
            // Takes a snapshot with build, so later changes to builderForValue do not reach this
            // message.
            this.ticket_ = builderForValue.build();
            this.onChanged();
         } else {
            this.ticketBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }
   }
}
