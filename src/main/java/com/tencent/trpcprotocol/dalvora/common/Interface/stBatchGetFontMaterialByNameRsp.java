/*
 * Holds a protobuf message whose only declared field is a repeated list of FontMaterialInfo
 * entries under field number 1, plus any unknown fields seen while parsing. Incoming bytes go
 * through PARSER into the private stream constructor, which fills an ArrayList and then freezes
 * it. Outgoing data goes through writeTo, whose byte count getSerializedSize predicts and caches.
 * The nested Builder keeps entries either in a plain list, copied before its first change, or in a
 * RepeatedFieldBuilderV3 created on demand. buildPartial then hands that storage to a new
 * immutable message.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.UnknownFieldSet;

import dalvora.common.api.InterfaceProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class stBatchGetFontMaterialByNameRsp extends GeneratedMessageV3 implements stBatchGetFontMaterialByNameRspOrBuilder {
   /**
    * Field 1 with the length-delimited wire type appears on the wire as tag 10, because (1 << 3) |
    * 2 = 10; the parsing loop below matches that value.
    */
   public static final int FONT_MATERIALS_FIELD_NUMBER = 1;
   public static final long serialVersionUID = 0L;

   /**
    * The list is never null on a message: the public constructor starts it as an empty list, and
    * parsing or buildPartial only replace it with another list.
    */
   public int getFontMaterialsCount() {
      return this.fontMaterials_.size();
   }

   public static stBatchGetFontMaterialByNameRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public FontMaterialInfo getFontMaterials(int index) {
      return this.fontMaterials_.get(index);
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return InterfaceProto.batchGetFontMaterialByNameRspDescriptor;
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Created in the static block as a message with an empty list. toBuilder and Builder.mergeFrom
    * compare against it by identity to skip work.
    */
   public static final stBatchGetFontMaterialByNameRsp DEFAULT_INSTANCE;
   /**
    * A non-matching type is passed to the superclass comparison. Matching types are equal only
    * when their lists hold equal elements in the same order and their unknown fields are equal.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof stBatchGetFontMaterialByNameRsp)) {
         return super.equals(obj);
      } else {
         stBatchGetFontMaterialByNameRsp other = (stBatchGetFontMaterialByNameRsp)obj;

         if (!this.getFontMaterialsList().equals(other.getFontMaterialsList())) {
            return false;
         } else if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public static final Parser<stBatchGetFontMaterialByNameRsp> PARSER;

   /**
    * memoizedSize holds -1 until the first call computes and caches the total. Each entry adds its
    * tag, its length varint and its own encoded size. For example, two entries of 5 bytes each
    * give (1 + 1 + 5) * 2 = 14, and the unknown fields' size is added on top.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int i = 0; i < this.fontMaterials_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(1, this.fontMaterials_.get(i));
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * A cached value of 0 means not yet computed. The field number and the list are mixed in only
    * when the list is non-empty, so every empty-list message with the same unknown fields gets the
    * same hash.
    */
   public int hashCode() {
      int memoizedHashCode = this.memoizedHashCode;
      if (memoizedHashCode != 0) {
         return memoizedHashCode;
      } else {
         int hash = 41;
         hash = hash * 19 + getDescriptor().hashCode();
         // Skipping an empty list keeps the hash consistent with equals, since two empty lists
         // compare equal.
         if (this.getFontMaterialsCount() > 0) {
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getFontMaterialsList().hashCode();
         }

         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public FontMaterialInfoOrBuilder getFontMaterialsOrBuilder(int index) {
      return this.fontMaterials_.get(index);
   }

   public Parser<stBatchGetFontMaterialByNameRsp> getParserForType() {
      return PARSER;
   }

   public static Parser<stBatchGetFontMaterialByNameRsp> parser() {
      return PARSER;
   }

   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return InterfaceProto.batchGetFontMaterialByNameRspFieldTable.ensureFieldAccessorsInitialized(stBatchGetFontMaterialByNameRsp.class, Builder.class);
   }

   /**
    * No field of this message is required, so every state other than a cached 0 resolves to true,
    * and the result is cached as 1.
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

   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new stBatchGetFontMaterialByNameRsp();
   }

   /**
    * Entries are written in list order, each as its own field-1 record, so parsing the output
    * rebuilds the same order. The bytes written must match what getSerializedSize counts.
    */
   public void writeTo(final CodedOutputStream output) throws IOException {
      for(int i = 0; i < this.fontMaterials_.size(); ++i) {
         output.writeMessage(1, this.fontMaterials_.get(i));
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Starts from an empty builder and merges every entry and unknown field of prototype into it.
    */
   public static Builder newBuilder(final stBatchGetFontMaterialByNameRsp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance holds nothing to merge, so a fresh builder already equals it.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   static {
      // Both values are assigned here once, when the class loads. PARSER builds every parsed
      // message through the private stream constructor.
      DEFAULT_INSTANCE = new stBatchGetFontMaterialByNameRsp();
      PARSER = new AbstractParser<stBatchGetFontMaterialByNameRsp>() {
         public stBatchGetFontMaterialByNameRsp parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new stBatchGetFontMaterialByNameRsp(input, extensionRegistry);
         }
      };
   }

   public stBatchGetFontMaterialByNameRsp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Holds either the shared empty list or an unmodifiable list, once parsing or buildPartial has
    * finished. The getters below return this same list object rather than a copy.
    */
   public List<FontMaterialInfo> fontMaterials_;
   public List<FontMaterialInfo> getFontMaterialsList() {
      return this.fontMaterials_;
   }

   public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
   }

   public List<? extends FontMaterialInfoOrBuilder> getFontMaterialsOrBuilderList() {
      return this.fontMaterials_;
   }

   /**
    * Keeps entries in one of two modes. In list mode fontMaterials_ holds them and
    * fontMaterialsBuilder_ is null. After getFontMaterialsFieldBuilder runs, the
    * RepeatedFieldBuilderV3 owns them and fontMaterials_ is null, which is why every accessor
    * branches on fontMaterialsBuilder_.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements stBatchGetFontMaterialByNameRspOrBuilder {
      /**
       * Starts as the shared immutable empty list. It may also be a list shared with a built or
       * merged message until bit 1 of bitField0_ marks a private copy.
       */
      public List<FontMaterialInfo> fontMaterials_ = Collections.emptyList();

      /**
       * The nested builder is built at call time, so later edits to builderForValue do not reach
       * the stored entry.
       */
      public Builder addFontMaterials(FontMaterialInfo.Builder builderForValue) {
         if (this.fontMaterialsBuilder_ == null) {
            this.ensureFontMaterialsIsMutable();
            this.fontMaterials_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.fontMaterialsBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return InterfaceProto.batchGetFontMaterialByNameRspDescriptor;
      }

      public int getFontMaterialsCount() {
         return this.fontMaterialsBuilder_ == null ? this.fontMaterials_.size() : this.fontMaterialsBuilder_.getCount();
      }

      /**
       * In both modes an index outside 0 to count - 1 throws from the underlying list or field
       * builder.
       */
      public FontMaterialInfo getFontMaterials(int index) {
         if (this.fontMaterialsBuilder_ == null) {
            return this.fontMaterials_.get(index);
         } else {
            return this.fontMaterialsBuilder_.getMessage(index);
         }
      }

      /**
       * The unmodifiable wrapper stops callers from bypassing ensureFontMaterialsIsMutable and
       * changing a list that may be shared.
       */
      public List<FontMaterialInfo> getFontMaterialsList() {
         if (this.fontMaterialsBuilder_ == null) {
            return Collections.unmodifiableList(this.fontMaterials_);
         } else {
            return this.fontMaterialsBuilder_.getMessageList();
         }
      }

      /**
       * Copy-on-write step. The first change copies the current list into a private ArrayList and
       * sets bit 1; later changes reuse that copy. Without it, add or set would hit an immutable
       * list and throw, or would change a list that another message still holds.
       */
      private void ensureFontMaterialsIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            this.fontMaterials_ = new ArrayList(this.fontMaterials_);
            this.bitField0_ |= 1;
         }

      }

      /**
       * Stays null until a method that needs nested builders calls getFontMaterialsFieldBuilder.
       */
      public RepeatedFieldBuilderV3<FontMaterialInfo, FontMaterialInfo.Builder, FontMaterialInfoOrBuilder> fontMaterialsBuilder_;
      public Builder setFontMaterials(int index, FontMaterialInfo.Builder builderForValue) {
         if (this.fontMaterialsBuilder_ == null) {
            this.ensureFontMaterialsIsMutable();
            this.fontMaterials_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.fontMaterialsBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * In list mode a null value is rejected before anything changes. An index above the current
       * size throws from ArrayList.add.
       */
      public Builder addFontMaterials(int index, FontMaterialInfo value) {
         if (this.fontMaterialsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureFontMaterialsIsMutable();
            this.fontMaterials_.add(index, value);
            this.onChanged();
         } else {
            this.fontMaterialsBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addFontMaterials(FontMaterialInfo value) {
         if (this.fontMaterialsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureFontMaterialsIsMutable();
            this.fontMaterials_.add(value);
            this.onChanged();
         } else {
            this.fontMaterialsBuilder_.addMessage(value);
         }

         return this;
      }

      /**
       * In list mode the values are appended after the existing entries once the list has been
       * made private.
       */
      public Builder addAllFontMaterials(Iterable<? extends FontMaterialInfo> values) {
         if (this.fontMaterialsBuilder_ == null) {
            this.ensureFontMaterialsIsMutable();
            addAll(values, this.fontMaterials_);
            this.onChanged();
         } else {
            this.fontMaterialsBuilder_.addAllMessages(values);
         }

         return this;
      }

      public Builder clone() {
         return super.clone();
      }

      public List<FontMaterialInfo.Builder> getFontMaterialsBuilderList() {
         return this.getFontMaterialsFieldBuilder().getBuilderList();
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return InterfaceProto.batchGetFontMaterialByNameRspDescriptor;
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * The result comes from buildPartial with memoizedIsInitialized at -1, and isInitialized
       * then returns true, so this check does not throw for this type.
       */
      public stBatchGetFontMaterialByNameRsp build() {
         stBatchGetFontMaterialByNameRsp result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         }

         return result;
      }

      /**
       * In list mode the list is wrapped as unmodifiable and bit 1 is cleared, so the builder and
       * the new message share one list. Any later builder change copies it first, leaving the
       * built message untouched.
       */
      public stBatchGetFontMaterialByNameRsp buildPartial() {
         stBatchGetFontMaterialByNameRsp result = new stBatchGetFontMaterialByNameRsp(this);
         if (this.fontMaterialsBuilder_ == null) {
            if ((this.bitField0_ & 1) != 0) {
               this.fontMaterials_ = Collections.unmodifiableList(this.fontMaterials_);
               this.bitField0_ &= -2;
            }

            result.fontMaterials_ = this.fontMaterials_;
         } else {
            result.fontMaterials_ = this.fontMaterialsBuilder_.build();
         }

         // Lets the superclass record that this builder's current state has been handed out.
         this.onBuilt();
         return result;
      }

      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public Builder addFontMaterials(int index, FontMaterialInfo.Builder builderForValue) {
         if (this.fontMaterialsBuilder_ == null) {
            this.ensureFontMaterialsIsMutable();
            this.fontMaterials_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.fontMaterialsBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Switches the builder to field-builder mode and inserts a builder for an empty entry at
       * index. The caller edits the returned builder in place.
       */
      public FontMaterialInfo.Builder addFontMaterialsBuilder(int index) {
         return this.getFontMaterialsFieldBuilder().addBuilder(index, FontMaterialInfo.getDefaultInstance());
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public FontMaterialInfo.Builder addFontMaterialsBuilder() {
         return this.getFontMaterialsFieldBuilder().addBuilder(FontMaterialInfo.getDefaultInstance());
      }

      /**
       * Used for a builder nested in a parent builder; changes are reported to that parent through
       * onChanged.
       */
      private Builder(final GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public Builder setFontMaterials(int index, FontMaterialInfo value) {
         if (this.fontMaterialsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureFontMaterialsIsMutable();
            this.fontMaterials_.set(index, value);
            this.onChanged();
         } else {
            this.fontMaterialsBuilder_.setMessage(index, value);
         }

         return this;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return InterfaceProto.batchGetFontMaterialByNameRspFieldTable.ensureFieldAccessorsInitialized(stBatchGetFontMaterialByNameRsp.class, Builder.class);
      }

      /**
       * Dropping the list and clearing bit 1 means the next change makes a fresh private copy
       * instead of writing into a list that a built message may hold.
       */
      public Builder clear() {
         super.clear();
         if (this.fontMaterialsBuilder_ == null) {
            this.fontMaterials_ = Collections.emptyList();
            this.bitField0_ &= -2;
         } else {
            this.fontMaterialsBuilder_.clear();
         }

         return this;
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a full message and then merges it in. If parsing fails, the part read so far is
       * still merged in the finally block before the exception propagates. Entries read before the
       * error therefore stay in this builder.
       */
      public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
         stBatchGetFontMaterialByNameRsp parsedMessage = null;

         try {
            parsedMessage = stBatchGetFontMaterialByNameRsp.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (stBatchGetFontMaterialByNameRsp)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public stBatchGetFontMaterialByNameRsp getDefaultInstanceForType() {
         return stBatchGetFontMaterialByNameRsp.getDefaultInstance();
      }

      /**
       * When the superclass flag alwaysUseFieldBuilders is set, field-builder mode starts at
       * construction instead of on first nested-builder access.
       */
      private void maybeForceBuilderInitialization() {
         if (stBatchGetFontMaterialByNameRsp.alwaysUseFieldBuilders) {
            this.getFontMaterialsFieldBuilder();
         }

      }

      /**
       * Unlike clear, this also calls onChanged, so a parent builder learns of the change.
       */
      public Builder clearFontMaterials() {
         if (this.fontMaterialsBuilder_ == null) {
            this.fontMaterials_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.fontMaterialsBuilder_.clear();
         }

         return this;
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      /**
       * Messages of any other type go through the superclass merge, which works field by field
       * through descriptors.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof stBatchGetFontMaterialByNameRsp) {
            return this.mergeFrom((stBatchGetFontMaterialByNameRsp)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public FontMaterialInfo.Builder getFontMaterialsBuilder(int index) {
         return this.getFontMaterialsFieldBuilder().getBuilder(index);
      }

      /**
       * Passes the current list to the field builder along with whether bit 1 marks it as a
       * private copy, which tells the field builder whether it may change that list in place.
       * Nulling fontMaterials_ afterwards forces every later access through the field builder.
       */
      private RepeatedFieldBuilderV3<FontMaterialInfo, FontMaterialInfo.Builder, FontMaterialInfoOrBuilder> getFontMaterialsFieldBuilder() {
         if (this.fontMaterialsBuilder_ == null) {
            this.fontMaterialsBuilder_ = new RepeatedFieldBuilderV3(this.fontMaterials_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
            this.fontMaterials_ = null;
         }

         return this.fontMaterialsBuilder_;
      }

      public FontMaterialInfoOrBuilder getFontMaterialsOrBuilder(int index) {
         if (this.fontMaterialsBuilder_ == null) {
            return this.fontMaterials_.get(index);
         } else {
            return this.fontMaterialsBuilder_.getMessageOrBuilder(index);
         }
      }

      public List<? extends FontMaterialInfoOrBuilder> getFontMaterialsOrBuilderList() {
         if (this.fontMaterialsBuilder_ != null) {
            return this.fontMaterialsBuilder_.getMessageOrBuilderList();
         } else {
            return Collections.unmodifiableList(this.fontMaterials_);
         }
      }

      /**
       * An index outside 0 to count - 1 throws from the underlying list or field builder.
       */
      public Builder removeFontMaterials(int index) {
         if (this.fontMaterialsBuilder_ == null) {
            this.ensureFontMaterialsIsMutable();
            this.fontMaterials_.remove(index);
            this.onChanged();
         } else {
            this.fontMaterialsBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Appends the other message's entries after the current ones; for example [A] merged with
       * [B, C] gives [A, B, C]. When this side is empty it reuses the other message's list and
       * clears bit 1, so any later change copies it first. An empty field builder is discarded so
       * this builder returns to list mode. A field builder is created again only when
       * alwaysUseFieldBuilders requires it.
       */
      public Builder mergeFrom(final stBatchGetFontMaterialByNameRsp other) {
         if (other == stBatchGetFontMaterialByNameRsp.getDefaultInstance()) {
            return this;
         } else {
            if (this.fontMaterialsBuilder_ == null) {
               if (!other.fontMaterials_.isEmpty()) {
                  if (this.fontMaterials_.isEmpty()) {
                     this.fontMaterials_ = other.fontMaterials_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureFontMaterialsIsMutable();
                     this.fontMaterials_.addAll(other.fontMaterials_);
                  }

                  this.onChanged();
               }
            } else if (!other.fontMaterials_.isEmpty()) {
               if (!this.fontMaterialsBuilder_.isEmpty()) {
                  this.fontMaterialsBuilder_.addAllMessages(other.fontMaterials_);
               } else {
                  this.fontMaterialsBuilder_.dispose();
                  this.fontMaterialsBuilder_ = null;
                  this.fontMaterials_ = other.fontMaterials_;
                  this.bitField0_ &= -2;
                  this.fontMaterialsBuilder_ = stBatchGetFontMaterialByNameRsp.alwaysUseFieldBuilders ? this.getFontMaterialsFieldBuilder() : null;
               }
            }

            // Unknown fields from the other message are merged even when it has no entries.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * Only bit 1 (value 1) is used. It is set while fontMaterials_ is a private ArrayList, and
       * &= -2 clears just that bit.
       */
      public int bitField0_;
   }


   /**
    * The byte-array, ByteString and ByteBuffer overloads report malformed input as
    * InvalidProtocolBufferException. The stream overloads also pass through IOException.
    */
   public static stBatchGetFontMaterialByNameRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static stBatchGetFontMaterialByNameRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static stBatchGetFontMaterialByNameRsp parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static stBatchGetFontMaterialByNameRsp parseFrom(final ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   /**
    * Reads a varint length prefix first and then only that many bytes as the message, so several
    * messages can follow one another on one stream.
    */
   public static stBatchGetFontMaterialByNameRsp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static stBatchGetFontMaterialByNameRsp parseFrom(final CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   /**
    * Reads tags until readTag returns 0 at the end of input, or until parseUnknownField returns
    * false. Tag 10 adds one entry, and any other tag is kept in unknownFields so that writeTo
    * emits it again. A null extension registry is rejected before anything is read.
    */
   private stBatchGetFontMaterialByNameRsp(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // The first field-1 record replaces the shared empty list with a new
                     // ArrayList. The local bit makes sure this happens only once, so later
                     // records append to the same list.
                     if ((mutable_bitField0_ & 1) == 0) {
                        this.fontMaterials_ = new ArrayList();
                        mutable_bitField0_ |= 1;
                     }

                     this.fontMaterials_.add(input.readMessage(FontMaterialInfo.parser(), extensionRegistry));
                     break;
                  default:
                     if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFrom recover the entries read
            // before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs even when parsing fails, so the message attached to the exception also has an
            // unmodifiable list and a built set of unknown fields.
            if ((mutable_bitField0_ & 1) != 0) {
               this.fontMaterials_ = Collections.unmodifiableList(this.fontMaterials_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static stBatchGetFontMaterialByNameRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static stBatchGetFontMaterialByNameRsp parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   /**
    * Only the cache state is set here; Builder.buildPartial assigns the list right after this
    * constructor returns.
    */
   private stBatchGetFontMaterialByNameRsp(final GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   public static stBatchGetFontMaterialByNameRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static stBatchGetFontMaterialByNameRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static stBatchGetFontMaterialByNameRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Starts with the shared empty list, so an unparsed message encodes to nothing except unknown
    * fields.
    */
   public stBatchGetFontMaterialByNameRsp() {
      this.memoizedIsInitialized = -1;
      this.fontMaterials_ = Collections.emptyList();
   }

   public static stBatchGetFontMaterialByNameRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   /**
    * Holds -1 while unknown, 1 once isInitialized has cached true, and 0 for a cached false.
    */
   public byte memoizedIsInitialized;
}
