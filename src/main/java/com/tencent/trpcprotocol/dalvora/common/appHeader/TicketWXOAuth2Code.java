/*
 * Holds a protocol buffer message with two string fields, code (field 1) and appID (field 2), and
 * converts it to and from the binary wire format. The stream constructor decodes bytes into an
 * instance, keeping fields it does not recognise. writeTo and getSerializedSize encode it again,
 * skipping empty strings. Instances do not change after construction: a Builder gathers values and
 * buildPartial copies them into a new message. Each string field holds either a String or a UTF-8
 * ByteString, and the getters swap it to whichever form was last asked for.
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
import com.google.protobuf.UnknownFieldSet;

import dalvora.common.appheader.AppHeader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TicketWXOAuth2Code extends GeneratedMessageV3 implements TicketWXOAuth2CodeOrBuilder {
   public static final long serialVersionUID = 0L;
   public static final int CODE_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString with the same text. The getters below replace one form
    * with the other on demand, so the field's type changes over the object's life but its value
    * does not.
    */
   public volatile Object code_;
   public static final int APPID_FIELD_NUMBER = 2;
   public volatile Object appID_;
   /**
    * Cached answer for isInitialized: -1 means not yet computed, 1 means true. Nothing here ever
    * stores 0.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Shared empty message with both fields set to "". toBuilder and Builder.mergeFrom compare
    * against it by identity to skip needless copying.
    */
   public static final TicketWXOAuth2Code DEFAULT_INSTANCE = new TicketWXOAuth2Code();
   /**
    * Decodes through the stream constructor. A failed parse throws with the partly read message
    * attached to the exception.
    */
   public static final Parser<TicketWXOAuth2Code> PARSER = new AbstractParser<TicketWXOAuth2Code>() {
      @Override
      public TicketWXOAuth2Code parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new TicketWXOAuth2Code(input, extensionRegistry);
      }
   };

   /**
    * Used only by Builder.buildPartial, which copies both field values in after this call returns.
    */
   private TicketWXOAuth2Code(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   public TicketWXOAuth2Code() {
      this.code_ = "";
      this.appID_ = "";
   }

   @Override
   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new TicketWXOAuth2Code();
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until input ends or an end-group tag appears. Example: bytes 0A 03 61 62 63 give
    * tag 10, so code becomes "abc" and appID stays "". If a field repeats, the later value
    * overwrites the earlier one. Invalid UTF-8 in either field makes readStringRequireUtf8 throw,
    * which ends the parse.
    */
   private TicketWXOAuth2Code(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // readTag returns 0 once input is exhausted, which is what sets done in case 0.
               int tag = input.readTag();
               // Tag 10 is field 1 (code), tag 18 is field 2 (appID), both length-delimited.
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.code_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.appID_ = input.readStringRequireUtf8();
                  break;
               default:
                  // Unrecognised tags are stored in unknownFields so they can be written out
                  // again. A false result means an end-group tag was reached, which also ends the
                  // loop.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Plain I/O errors are wrapped so every caller sees a single exception type that also
            // carries the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs even when parsing fails, so the unfinished message attached to the exception
            // still has its unknown fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AppHeader.ticketWXOAuth2CodeDescriptor;
   }

   @Override
   public FieldAccessorTable internalGetFieldAccessorTable() {
      return AppHeader.ticketWXOAuth2CodeFieldAccessorTable
         .ensureFieldAccessorsInitialized(TicketWXOAuth2Code.class, TicketWXOAuth2Code.Builder.class);
   }

   /**
    * Values parsed from the wire are already Strings. A ByteString only appears after getCodeBytes
    * or a Builder setCodeBytes. Decoding it once and storing the String saves repeating the UTF-8
    * conversion.
    */
   @Override
   public String getCode() {
      Object ref = this.code_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.code_ = s;
         return s;
      }
   }

   /**
    * Caches the UTF-8 encoding in place of the String, so later calls and serialization reuse the
    * same bytes.
    */
   @Override
   public ByteString getCodeBytes() {
      Object ref = this.code_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.code_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy String caching as getCode, applied to appID_.
    */
   @Override
   public String getAppID() {
      Object ref = this.appID_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.appID_ = s;
         return s;
      }
   }

   /**
    * Same byte caching as getCodeBytes, applied to appID_.
    */
   @Override
   public ByteString getAppIDBytes() {
      Object ref = this.appID_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.appID_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * The message has no required fields, so the first call stores 1 and every call returns true.
    */
   @Override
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
    * Empty strings are the default and are not written. Fields go out in field-number order,
    * followed by any unknown fields kept from parsing. The getCodeBytes and getAppIDBytes checks
    * also leave code_ and appID_ as ByteStrings, so writeString copies bytes without encoding
    * again.
    */
   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getCodeBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 1, this.code_);
      }

      if (!this.getAppIDBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.appID_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * A memoized value of -1 means not yet computed. This is safe to cache because the message
    * cannot change. Example: code "abc" and appID "" take 1 tag byte, 1 length byte and 3 data
    * bytes, which is 5, plus the size of the unknown fields.
    */
   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.getCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.code_);
         }

         if (!this.getAppIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.appID_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares decoded text, so a String and a ByteString holding the same characters are equal.
    * Objects of another type fall through to the generic field-by-field comparison in the
    * superclass.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof TicketWXOAuth2Code)) {
         return super.equals(obj);
      } else {
         TicketWXOAuth2Code other = (TicketWXOAuth2Code)obj;
         if (!this.getCode().equals(other.getCode())) {
            return false;
         } else if (!this.getAppID().equals(other.getAppID())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * A stored 0 means not yet computed, so a hash that really works out to 0 is recalculated on
    * every call. The field numbers 1 and 2 are mixed in before each value, so swapping the two
    * strings changes the hash.
    */
   @Override
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779;
         hash = hash * 37 + getDescriptor().hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + this.getCode().hashCode();
         hash = hash * 37 + 2;
         hash = hash * 53 + this.getAppID().hashCode();
         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * All parseFrom overloads go through PARSER. Each one throws if the input is not a well-formed
    * encoding of this message.
    */
   public static TicketWXOAuth2Code parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (TicketWXOAuth2Code)PARSER.parseFrom(data);
   }

   public static TicketWXOAuth2Code parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TicketWXOAuth2Code)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TicketWXOAuth2Code parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (TicketWXOAuth2Code)PARSER.parseFrom(data);
   }

   public static TicketWXOAuth2Code parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TicketWXOAuth2Code)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TicketWXOAuth2Code parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (TicketWXOAuth2Code)PARSER.parseFrom(data);
   }

   public static TicketWXOAuth2Code parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TicketWXOAuth2Code)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream variants surface underlying I/O failures as IOException rather than as an
    * InvalidProtocolBufferException.
    */
   public static TicketWXOAuth2Code parseFrom(InputStream input) throws IOException {
      return (TicketWXOAuth2Code)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static TicketWXOAuth2Code parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TicketWXOAuth2Code)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, then exactly that many bytes, so several messages can
    * follow each other in one stream.
    */
   public static TicketWXOAuth2Code parseDelimitedFrom(InputStream input) throws IOException {
      return (TicketWXOAuth2Code)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static TicketWXOAuth2Code parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TicketWXOAuth2Code)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static TicketWXOAuth2Code parseFrom(CodedInputStream input) throws IOException {
      return (TicketWXOAuth2Code)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static TicketWXOAuth2Code parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TicketWXOAuth2Code)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public TicketWXOAuth2Code.Builder newBuilderForType() {
      return newBuilder();
   }

   public static TicketWXOAuth2Code.Builder newBuilder() {
      // The default instance has nothing to copy, so this gives a fresh Builder with both fields
      // set to "".
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static TicketWXOAuth2Code.Builder newBuilder(TicketWXOAuth2Code prototype) {
      // Fields that are empty in prototype are not copied. Because the builder starts empty, the
      // result matches prototype either way.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public TicketWXOAuth2Code.Builder toBuilder() {
      // Skips the merge for the shared empty instance, since it would copy nothing.
      return this == DEFAULT_INSTANCE ? new TicketWXOAuth2Code.Builder() : new TicketWXOAuth2Code.Builder().mergeFrom(this);
   }

   @Override
   public TicketWXOAuth2Code.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      TicketWXOAuth2Code.Builder builder = new TicketWXOAuth2Code.Builder(parent);
      return builder;
   }

   public static TicketWXOAuth2Code getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<TicketWXOAuth2Code> parser() {
      return PARSER;
   }

   @Override
   public Parser<TicketWXOAuth2Code> getParserForType() {
      return PARSER;
   }

   @Override
   public TicketWXOAuth2Code getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message. Each field uses the same String-or-ByteString form as the
    * message and the same lazy conversion.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<TicketWXOAuth2Code.Builder> implements TicketWXOAuth2CodeOrBuilder {
      public Object code_;
      public Object appID_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AppHeader.ticketWXOAuth2CodeDescriptor;
      }

      @Override
      public FieldAccessorTable internalGetFieldAccessorTable() {
         return AppHeader.ticketWXOAuth2CodeFieldAccessorTable
            .ensureFieldAccessorsInitialized(TicketWXOAuth2Code.class, TicketWXOAuth2Code.Builder.class);
      }

      private Builder() {
         this.code_ = "";
         this.appID_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.code_ = "";
         this.appID_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
         }
      }

      @Override
      public TicketWXOAuth2Code.Builder clear() {
         super.clear();
         this.code_ = "";
         this.appID_ = "";
         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return AppHeader.ticketWXOAuth2CodeDescriptor;
      }

      @Override
      public TicketWXOAuth2Code getDefaultInstanceForType() {
         return TicketWXOAuth2Code.getDefaultInstance();
      }

      @Override
      public TicketWXOAuth2Code build() {
         TicketWXOAuth2Code result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public TicketWXOAuth2Code buildPartial() {
         // Strings and ByteStrings are immutable, so sharing the references is enough. The builder
         // can still be changed afterward without affecting result.
         TicketWXOAuth2Code result = new TicketWXOAuth2Code(this);
         result.code_ = this.code_;
         result.appID_ = this.appID_;
         this.onBuilt();
         return result;
      }

      @Override
      public TicketWXOAuth2Code.Builder clone() {
         return (TicketWXOAuth2Code.Builder)super.clone();
      }

      @Override
      public TicketWXOAuth2Code.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (TicketWXOAuth2Code.Builder)super.setField(field, value);
      }

      @Override
      public TicketWXOAuth2Code.Builder clearField(Descriptors.FieldDescriptor field) {
         return (TicketWXOAuth2Code.Builder)super.clearField(field);
      }

      @Override
      public TicketWXOAuth2Code.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (TicketWXOAuth2Code.Builder)super.clearOneof(oneof);
      }

      @Override
      public TicketWXOAuth2Code.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (TicketWXOAuth2Code.Builder)super.setRepeatedField(field, index, value);
      }

      @Override
      public TicketWXOAuth2Code.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (TicketWXOAuth2Code.Builder)super.addRepeatedField(field, value);
      }

      @Override
      public TicketWXOAuth2Code.Builder mergeFrom(Message other) {
         if (other instanceof TicketWXOAuth2Code) {
            return this.mergeFrom((TicketWXOAuth2Code)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Only non-empty fields of other overwrite this builder, and unknown fields are combined.
       * Example: builder code "x", other code "" and appID "y" gives code "x" and appID "y". The
       * default instance is caught by identity and changes nothing.
       */
      public TicketWXOAuth2Code.Builder mergeFrom(TicketWXOAuth2Code other) {
         if (other == TicketWXOAuth2Code.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getCode().isEmpty()) {
               this.code_ = other.code_;
               this.onChanged();
            }

            if (!other.getAppID().isEmpty()) {
               this.appID_ = other.appID_;
               this.onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public TicketWXOAuth2Code.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         TicketWXOAuth2Code parsedMessage = null;

         try {
            parsedMessage = (TicketWXOAuth2Code)TicketWXOAuth2Code.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (TicketWXOAuth2Code)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      @Override
      public String getCode() {
         Object ref = this.code_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.code_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getCodeBytes() {
         Object ref = this.code_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.code_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public TicketWXOAuth2Code.Builder setCode(String value) {
         // Null is rejected at once, so the field is never null when it is later serialized.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.code_ = value;
            this.onChanged();
            return this;
         }
      }

      public TicketWXOAuth2Code.Builder clearCode() {
         // Takes the value from the default instance, which is "".
         this.code_ = TicketWXOAuth2Code.getDefaultInstance().getCode();
         this.onChanged();
         return this;
      }

      public TicketWXOAuth2Code.Builder setCodeBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // Throws if the bytes are not valid UTF-8, so only well-formed text is ever stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.code_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public String getAppID() {
         Object ref = this.appID_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.appID_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getAppIDBytes() {
         Object ref = this.appID_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.appID_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public TicketWXOAuth2Code.Builder setAppID(String value) {
         // Null is rejected the same way as in setCode.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.appID_ = value;
            this.onChanged();
            return this;
         }
      }

      public TicketWXOAuth2Code.Builder clearAppID() {
         // Resets appID to the default instance's value, which is "".
         this.appID_ = TicketWXOAuth2Code.getDefaultInstance().getAppID();
         this.onChanged();
         return this;
      }

      public TicketWXOAuth2Code.Builder setAppIDBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // Throws if the bytes are not valid UTF-8, the same check as setCodeBytes.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.appID_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public final TicketWXOAuth2Code.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (TicketWXOAuth2Code.Builder)super.setUnknownFields(unknownFields);
      }

      @Override
      public final TicketWXOAuth2Code.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (TicketWXOAuth2Code.Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}
