/*
 * Holds a protobuf message with an optional DownstreamHead in field 1 and a repeated list of
 * Response messages in field 2, plus any unknown fields kept from the wire. Bytes enter through
 * the static parseFrom overloads, which hand off to PARSER and then to the private stream
 * constructor that decodes tags one by one. Messages are assembled in the nested Builder, whose
 * buildPartial passes its field values to the private builder constructor. A built message and its
 * builder may end up holding the same response list, so the builder tracks with bitField0_ whether
 * it owns a private mutable copy. Descriptor and reflection tables are taken from AppHeader.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import dalvora.common.appheader.AppHeader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message class whose state is fixed by the parser or by Builder.buildPartial; a null head_ means
 * the head field is absent, not that it holds a default value.
 */
public final class Downstream extends GeneratedMessageV3 implements DownstreamOrBuilder {
   public static final long serialVersionUID = 0L;
   public static final int HEAD_FIELD_NUMBER = 1;
   /**
    * Null when field 1 is absent; getHead substitutes the default instance, while hasHead and
    * writeTo test this reference directly.
    */
   public DownstreamHead head_;
   public static final int RESPONSE_FIELD_NUMBER = 2;
   /**
    * Starts as the shared empty list and, after parsing or building, is an unmodifiable list, so
    * callers of getResponseList cannot add to it.
    */
   public List<Response> response_;
   /**
    * Cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not
    * initialized.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Empty instance shared by getDefaultInstance and newBuilder; toBuilder compares against it by
    * reference to skip a needless merge.
    */
   public static final Downstream DEFAULT_INSTANCE;
   public static final Parser<Downstream> PARSER;

   /**
    * Used only by Builder.buildPartial, which fills head_ and response_ right after this call.
    */
   private Downstream(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Starting point for both the default instance and the parser, with no head and an empty
    * response list.
    */
   public Downstream() {
      this.response_ = Collections.emptyList();
   }

   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Downstream();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads the wire format until end of input or an end-group tag, keeping the fields it
    * recognizes and storing the rest in the unknown-field set.
    */
   private Downstream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry raises NullPointerException here, before any byte of input is read.
      if (extensionRegistry == null) {
         throw null;
      } else {
         // Bit 1 set means response_ has been replaced by a fresh ArrayList that this constructor
         // may add to.
         int mutable_bitField0_ = 0;
         com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // A tag is the field number shifted left by three, combined with the wire type;
               // wire type 2 marks a length-delimited value.
               int tag = input.readTag();
               switch(tag) {
               // Tag 0 means the input has no more bytes, which ends the loop normally.
               case 0:
                  done = true;
                  break;
               // Tag 10 is field 1 with wire type 2, since 1 << 3 | 2 = 10.
               case 10:
                  DownstreamHead.Builder subBuilder = null;
                  // When field 1 occurs more than once, the later value is merged into the earlier
                  // one instead of replacing it, so set subfields from both occurrences survive.
                  if (this.head_ != null) {
                     subBuilder = this.head_.toBuilder();
                  }

                  this.head_ = (DownstreamHead)input.readMessage(DownstreamHead.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.head_);
                     this.head_ = subBuilder.buildPartial();
                  }
                  break;
               // Tag 18 is field 2 with wire type 2, since 2 << 3 | 2 = 18; each occurrence
               // appends one Response in wire order.
               case 18:
                  // The emptyList set by the constructor cannot be added to, so it is swapped for
                  // an ArrayList on the first response only.
                  if ((mutable_bitField0_ & 1) == 0) {
                     this.response_ = new ArrayList();
                     mutable_bitField0_ |= 1;
                  }

                  this.response_.add((Response)input.readMessage(Response.parser(), extensionRegistry));
                  break;
               // Any other tag is kept as an unknown field; parseUnknownField returns false on an
               // end-group tag, which also stops the loop.
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            if ((mutable_bitField0_ & 1) != 0) {
               this.response_ = Collections.unmodifiableList(this.response_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AppHeader.downstreamDescriptor;
   }

   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AppHeader.downstreamFieldAccessorTable.ensureFieldAccessorsInitialized(Downstream.class, Downstream.Builder.class);
   }

   /**
    * Presence rests on the reference only; a head set to an empty DownstreamHead still counts as
    * present.
    */
   public boolean hasHead() {
      return this.head_ != null;
   }

   /**
    * Never returns null: an absent head yields DownstreamHead's default instance.
    */
   public DownstreamHead getHead() {
      return this.head_ == null ? DownstreamHead.getDefaultInstance() : this.head_;
   }

   public DownstreamHeadOrBuilder getHeadOrBuilder() {
      return this.getHead();
   }

   /**
    * Returns the stored list itself, which the parser and buildPartial leave unmodifiable.
    */
   public List<Response> getResponseList() {
      return this.response_;
   }

   public List<? extends ResponseOrBuilder> getResponseOrBuilderList() {
      return this.response_;
   }

   public int getResponseCount() {
      return this.response_.size();
   }

   public Response getResponse(int index) {
      return (Response)this.response_.get(index);
   }

   public ResponseOrBuilder getResponseOrBuilder(int index) {
      return (ResponseOrBuilder)this.response_.get(index);
   }

   /**
    * The message has no required fields, so the first call stores 1 and every later call returns
    * true from the cache.
    */
   public final boolean isInitialized() {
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

   /**
    * Writes the head first, then each response in list order under field number 2, then the
    * unknown fields, so a message that is written and reparsed keeps its response order.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.head_ != null) {
         output.writeMessage(1, this.getHead());
      }

      for(int i = 0; i < this.response_.size(); ++i) {
         output.writeMessage(2, this.response_.get(i));
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * The size is cached in memoizedSize, where -1 means not yet computed, and the sum mirrors
    * writeTo field by field.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.head_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getHead());
         }

         for(int i = 0; i < this.response_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(2, this.response_.get(i));
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages are equal when head presence matches, present heads are equal, the response
    * lists are equal element by element in order, and the unknown fields match.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Downstream)) {
         // Objects of other types fall back to the comparison in GeneratedMessageV3.
         return super.equals(obj);
      } else {
         Downstream other = (Downstream)obj;
         if (this.hasHead() != other.hasHead()) {
            return false;
         } else if (this.hasHead() && !this.getHead().equals(other.getHead())) {
            return false;
         } else if (!this.getResponseList().equals(other.getResponseList())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * The result is cached in memoizedHashCode, with 0 meaning not yet computed, so a message whose
    * hash comes out as 0 is recomputed on each call.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Each present field adds its number and then its value: with a head, hash becomes 37 *
         // hash + 1 and then 53 * hash + head hash; an empty response list adds nothing.
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         if (this.hasHead()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getHead().hashCode();
         }

         if (this.getResponseCount() > 0) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getResponseList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static Downstream parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Downstream)PARSER.parseFrom(data);
   }

   public static Downstream parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Downstream)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Downstream parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Downstream)PARSER.parseFrom(data);
   }

   public static Downstream parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Downstream)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Downstream parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Downstream)PARSER.parseFrom(data);
   }

   public static Downstream parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Downstream)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream variants go through parseWithIOException so read errors reach the caller as
    * IOException rather than wrapped in InvalidProtocolBufferException.
    */
   public static Downstream parseFrom(InputStream input) throws IOException {
      return (Downstream)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static Downstream parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Downstream)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a length prefix first and then exactly that many bytes, so several messages can follow
    * one another on one stream.
    */
   public static Downstream parseDelimitedFrom(InputStream input) throws IOException {
      return (Downstream)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static Downstream parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Downstream)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static Downstream parseFrom(CodedInputStream input) throws IOException {
      return (Downstream)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static Downstream parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Downstream)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, which toBuilder turns into an empty Builder.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(Downstream prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance has nothing to copy, so it gets a fresh builder; any other message is
    * merged into a new one field by field.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * The parent is told of changes made through this builder, as used when it is nested inside
    * another builder.
    */
   public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public Downstream getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public static Downstream getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<Downstream> parser() {
      return PARSER;
   }

   public Parser<Downstream> getParserForType() {
      return PARSER;
   }

   static {
      // The default instance must exist before PARSER and the builders are used, since newBuilder
      // and mergeFrom compare against it.
      DEFAULT_INSTANCE = new Downstream();
      // Each parse builds a new message through the private stream constructor; the AbstractParser
      // base supplies the byte-array, buffer and stream entry points.
      PARSER = new AbstractParser<Downstream>() {
         public Downstream parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Downstream(input, extensionRegistry);
         }
      };
   }

   /**
    * Mutable counterpart of Downstream; each field lives either in a plain value or in a field
    * builder, and once a field builder is created it takes over and the plain value is set to
    * null.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DownstreamOrBuilder {
      /**
       * Bit 1 means response_ is a private ArrayList this builder may change; when clear, the list
       * may be shared with a built message or another message and must be copied before any edit.
       */
      public int bitField0_;
      public DownstreamHead head_;
      /**
       * Null until getHeadFieldBuilder is called; afterwards it holds the head and head_ stays
       * null.
       */
      public SingleFieldBuilderV3<DownstreamHead, DownstreamHead.Builder, DownstreamHeadOrBuilder> headBuilder_;
      public List<Response> response_;
      /**
       * Null until getResponseFieldBuilder is called; afterwards it holds the responses and
       * response_ is null.
       */
      public RepeatedFieldBuilderV3<Response, Response.Builder, ResponseOrBuilder> responseBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AppHeader.downstreamDescriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return AppHeader.downstreamFieldAccessorTable.ensureFieldAccessorsInitialized(Downstream.class, Downstream.Builder.class);
      }

      private Builder() {
         this.response_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.response_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      /**
       * When GeneratedMessageV3.alwaysUseFieldBuilders is set, the response field builder is
       * created at once instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            this.getResponseFieldBuilder();
         }

      }

      /**
       * Resets both fields to absent or empty; an active head builder is dropped, while an active
       * response builder is emptied and kept.
       */
      public Builder clear() {
         super.clear();
         if (this.headBuilder_ == null) {
            this.head_ = null;
         } else {
            this.head_ = null;
            this.headBuilder_ = null;
         }

         if (this.responseBuilder_ == null) {
            this.response_ = Collections.emptyList();
            this.bitField0_ &= -2;
         } else {
            this.responseBuilder_.clear();
         }

         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AppHeader.downstreamDescriptor;
      }

      public Downstream getDefaultInstanceForType() {
         return Downstream.getDefaultInstance();
      }

      /**
       * The message has no required fields, so build never throws here and returns the same result
       * as buildPartial.
       */
      public Downstream build() {
         Downstream result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Hands the current field values to a new message; a head builder is built, and a plain
       * response list is frozen and shared with the result.
       */
      public Downstream buildPartial() {
         Downstream result = new Downstream(this);
         if (this.headBuilder_ == null) {
            result.head_ = this.head_;
         } else {
            result.head_ = (DownstreamHead)this.headBuilder_.build();
         }

         // After freezing, bit 1 is cleared so the next edit on this builder copies the list
         // instead of changing the one the result now holds.
         if (this.responseBuilder_ == null) {
            if ((this.bitField0_ & 1) != 0) {
               this.response_ = Collections.unmodifiableList(this.response_);
               this.bitField0_ &= -2;
            }

            result.response_ = this.response_;
         } else {
            result.response_ = this.responseBuilder_.build();
         }

         this.onBuilt();
         return result;
      }

      public Builder clone() {
         return (Builder)super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (Builder)super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return (Builder)super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (Builder)super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (Builder)super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (Builder)super.addRepeatedField(field, value);
      }

      /**
       * Messages of other types go through the reflection-based merge in the base class.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof Downstream) {
            return this.mergeFrom((Downstream)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Merges head into head, appends the other message's responses after this builder's, and
       * merges unknown fields; merging the default instance changes nothing.
       */
      public Builder mergeFrom(Downstream other) {
         if (other == Downstream.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasHead()) {
               this.mergeHead(other.getHead());
            }

            // An empty list here simply adopts the other list, with bit 1 cleared so it is copied
            // before being changed; otherwise it is copied and appended to.
            if (this.responseBuilder_ == null) {
               if (!other.response_.isEmpty()) {
                  if (this.response_.isEmpty()) {
                     this.response_ = other.response_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureResponseIsMutable();
                     this.response_.addAll(other.response_);
                  }

                  this.onChanged();
               }
            } else if (!other.response_.isEmpty()) {
               if (this.responseBuilder_.isEmpty()) {
                  this.responseBuilder_.dispose();
                  this.responseBuilder_ = null;
                  this.response_ = other.response_;
                  this.bitField0_ &= -2;
                  this.responseBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getResponseFieldBuilder() : null;
               } else {
                  this.responseBuilder_.addAllMessages(other.response_);
               }
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a whole message and merges it; if parsing fails, the part read before the error is
       * still merged in the finally block before the exception propagates.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         Downstream parsedMessage = null;

         try {
            parsedMessage = (Downstream)Downstream.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // unwrapIOException rethrows a wrapped read error as its original IOException,
            // otherwise the parse exception itself.
            parsedMessage = (Downstream)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Counts as present once a head builder exists, even if nothing was set in it.
       */
      public boolean hasHead() {
         return this.headBuilder_ != null || this.head_ != null;
      }

      public DownstreamHead getHead() {
         if (this.headBuilder_ == null) {
            return this.head_ == null ? DownstreamHead.getDefaultInstance() : this.head_;
         } else {
            return (DownstreamHead)this.headBuilder_.getMessage();
         }
      }

      public Builder setHead(DownstreamHead value) {
         if (this.headBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.head_ = value;
            this.onChanged();
         } else {
            this.headBuilder_.setMessage(value);
         }

         return this;
      }

      public Builder setHead(DownstreamHead.Builder builderForValue) {
         if (this.headBuilder_ == null) {
            this.head_ = builderForValue.build();
            this.onChanged();
         } else {
            this.headBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * Merges field by field when a head is already present; with none, the value becomes the
       * head unchanged.
       */
      public Builder mergeHead(DownstreamHead value) {
         if (this.headBuilder_ == null) {
            if (this.head_ != null) {
               this.head_ = DownstreamHead.newBuilder(this.head_).mergeFrom(value).buildPartial();
            } else {
               this.head_ = value;
            }

            this.onChanged();
         } else {
            this.headBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * With an active head builder, both references are dropped, so a later getHeadBuilder starts
       * from the default head.
       */
      public Builder clearHead() {
         if (this.headBuilder_ == null) {
            this.head_ = null;
            this.onChanged();
         } else {
            this.head_ = null;
            this.headBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches the head to builder mode; edits through the returned builder show up in this
       * builder's head.
       */
      public DownstreamHead.Builder getHeadBuilder() {
         this.onChanged();
         return (DownstreamHead.Builder)this.getHeadFieldBuilder().getBuilder();
      }

      public DownstreamHeadOrBuilder getHeadOrBuilder() {
         if (this.headBuilder_ != null) {
            return (DownstreamHeadOrBuilder)this.headBuilder_.getMessageOrBuilder();
         } else {
            return this.head_ == null ? DownstreamHead.getDefaultInstance() : this.head_;
         }
      }

      /**
       * Seeds the field builder with the current head, or the default one when absent, then clears
       * head_ so there is one holder of the value.
       */
      private SingleFieldBuilderV3<DownstreamHead, DownstreamHead.Builder, DownstreamHeadOrBuilder> getHeadFieldBuilder() {
         if (this.headBuilder_ == null) {
            this.headBuilder_ = new SingleFieldBuilderV3(this.getHead(), this.getParentForChildren(), this.isClean());
            this.head_ = null;
         }

         return this.headBuilder_;
      }

      /**
       * Copies the list on first edit, whether it is the initial emptyList or a list shared with a
       * message, so the shared original stays untouched.
       */
      private void ensureResponseIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            this.response_ = new ArrayList(this.response_);
            this.bitField0_ |= 1;
         }

      }

      /**
       * Without a field builder, callers get a read-only view of the builder's own list, which
       * still shows later edits.
       */
      public List<Response> getResponseList() {
         return this.responseBuilder_ == null ? Collections.unmodifiableList(this.response_) : this.responseBuilder_.getMessageList();
      }

      public int getResponseCount() {
         return this.responseBuilder_ == null ? this.response_.size() : this.responseBuilder_.getCount();
      }

      public Response getResponse(int index) {
         return this.responseBuilder_ == null ? (Response)this.response_.get(index) : (Response)this.responseBuilder_.getMessage(index);
      }

      /**
       * Like the other index-based edits, an index outside the list range fails in the list or
       * field builder.
       */
      public Builder setResponse(int index, Response value) {
         if (this.responseBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureResponseIsMutable();
            this.response_.set(index, value);
            this.onChanged();
         } else {
            this.responseBuilder_.setMessage(index, value);
         }

         return this;
      }

      public Builder setResponse(int index, Response.Builder builderForValue) {
         if (this.responseBuilder_ == null) {
            this.ensureResponseIsMutable();
            this.response_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.responseBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addResponse(Response value) {
         if (this.responseBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureResponseIsMutable();
            this.response_.add(value);
            this.onChanged();
         } else {
            this.responseBuilder_.addMessage(value);
         }

         return this;
      }

      public Builder addResponse(int index, Response value) {
         if (this.responseBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureResponseIsMutable();
            this.response_.add(index, value);
            this.onChanged();
         } else {
            this.responseBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addResponse(Response.Builder builderForValue) {
         if (this.responseBuilder_ == null) {
            this.ensureResponseIsMutable();
            this.response_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.responseBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public Builder addResponse(int index, Response.Builder builderForValue) {
         if (this.responseBuilder_ == null) {
            this.ensureResponseIsMutable();
            this.response_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.responseBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Without a field builder, values are appended to the private copy through
       * AbstractMessageLite.Builder.addAll.
       */
      public Builder addAllResponse(Iterable<? extends Response> values) {
         if (this.responseBuilder_ == null) {
            this.ensureResponseIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.response_);
            this.onChanged();
         } else {
            this.responseBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Replaces the list with emptyList and clears bit 1 so the next add makes a new ArrayList.
       */
      public Builder clearResponse() {
         if (this.responseBuilder_ == null) {
            this.response_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.responseBuilder_.clear();
         }

         return this;
      }

      public Builder removeResponse(int index) {
         if (this.responseBuilder_ == null) {
            this.ensureResponseIsMutable();
            this.response_.remove(index);
            this.onChanged();
         } else {
            this.responseBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Forces the responses into builder mode; from then on response_ is null and every list
       * operation goes through responseBuilder_.
       */
      public Response.Builder getResponseBuilder(int index) {
         return (Response.Builder)this.getResponseFieldBuilder().getBuilder(index);
      }

      public ResponseOrBuilder getResponseOrBuilder(int index) {
         return this.responseBuilder_ == null ? (ResponseOrBuilder)this.response_.get(index) : (ResponseOrBuilder)this.responseBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends ResponseOrBuilder> getResponseOrBuilderList() {
         return this.responseBuilder_ != null ? this.responseBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.response_);
      }

      public Response.Builder addResponseBuilder() {
         return (Response.Builder)this.getResponseFieldBuilder().addBuilder(Response.getDefaultInstance());
      }

      public Response.Builder addResponseBuilder(int index) {
         return (Response.Builder)this.getResponseFieldBuilder().addBuilder(index, Response.getDefaultInstance());
      }

      public List<Response.Builder> getResponseBuilderList() {
         return this.getResponseFieldBuilder().getBuilderList();
      }

      /**
       * The bit 1 flag tells the field builder whether it may change response_ in place or must
       * copy it first; response_ is then set to null.
       */
      private RepeatedFieldBuilderV3<Response, Response.Builder, ResponseOrBuilder> getResponseFieldBuilder() {
         if (this.responseBuilder_ == null) {
            this.responseBuilder_ = new RepeatedFieldBuilderV3(this.response_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
            this.response_ = null;
         }

         return this.responseBuilder_;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (Builder)super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}
