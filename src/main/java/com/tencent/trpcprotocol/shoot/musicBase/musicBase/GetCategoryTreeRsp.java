/*
 * Holds a response message with a single repeated field, a list of MusicMetaCategory entries under
 * field number 1, and converts it to and from the protocol buffer wire format. Bytes come in
 * through the static parseFrom methods or Builder.mergeFrom, and all of them go through PARSER
 * into the private streaming constructor. Output goes out through writeTo, with getSerializedSize
 * giving its length. A built message does not change afterwards. The nested Builder keeps
 * categories either in a plain list or, once nested builders are asked for, in a
 * RepeatedFieldBuilderV3, and never in both at once. Message and builder take their descriptor and
 * accessor table from the same MusicBaseProto entries.
 */
package com.tencent.trpcprotocol.shoot.musicBase.musicBase;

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
import com.google.protobuf.UnknownFieldSet;

import app.shoot.musicbase.MusicBaseProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances are read-only after construction: categories_ ends up as an unmodifiable list, a
 * shared empty list, or a list produced by the builder. All changes happen by making a Builder,
 * editing it and building a new message.
 */
public final class GetCategoryTreeRsp extends GeneratedMessageV3 implements GetCategoryTreeRspOrBuilder {
   public static final long serialVersionUID = 0L;
   public static final int CATEGORIES_FIELD_NUMBER = 1;
   /**
    * The empty message that getDefaultInstance, newBuilder and the builder's default-instance
    * lookup all return. mergeFrom compares against it by identity only, so an equal empty message
    * that is a different object still goes through the full merge.
    */
   public static final GetCategoryTreeRsp DEFAULT_INSTANCE = new GetCategoryTreeRsp();
   /**
    * Every static parseFrom overload ends up here. parsePartialFrom only forwards to the streaming
    * constructor, so parse errors surface from that constructor.
    */
   public static final Parser<GetCategoryTreeRsp> PARSER = new AbstractParser<GetCategoryTreeRsp>() {
      @Override
      public GetCategoryTreeRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new GetCategoryTreeRsp(input, extensionRegistry);
      }
   };
   /**
    * Holds Collections.emptyList() until the parser or buildPartial replaces it. After parsing it
    * is wrapped as unmodifiable, so callers of getCategoriesList cannot change it.
    */
   public List<MusicMetaCategory> categories_;
   /**
    * Caches isInitialized: -1 means not yet checked, 1 means true and 0 means false.
    */
   public byte memoizedIsInitialized = -1;

   /**
    * Used only by buildPartial, which assigns categories_ right after this call. Until then the
    * field is still null here.
    */
   private GetCategoryTreeRsp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Starts with the shared empty list rather than a new ArrayList, so empty messages allocate
    * nothing for the field.
    */
   public GetCategoryTreeRsp() {
      this.categories_ = Collections.emptyList();
   }

   @Override
   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new GetCategoryTreeRsp();
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until end of input (tag 0) or until parseUnknownField returns false. A null
    * registry is rejected with a NullPointerException before any byte is read.
    */
   private GetCategoryTreeRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Bit 0 records that categories_ has been swapped to a private ArrayList. Without it, the
         // first element would be added to the immutable emptyList and throw.
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // field 1 (categories), length-delimited
               case 10:
                  if ((mutable_bitField0_ & 1) == 0) {
                     this.categories_ = new ArrayList<>();
                     mutable_bitField0_ |= 1;
                  }

                  this.categories_.add(input.readMessage(MusicMetaCategory.parser(), extensionRegistry));
                  break;
               default:
                  // Fields this message does not know are kept in unknownFields so they are
                  // written back unchanged by writeTo.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so Builder.mergeFrom can
            // still merge whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs even on failure, so the unfinished message attached to an exception also has an
            // unmodifiable list and built unknown fields.
            if ((mutable_bitField0_ & 1) != 0) {
               this.categories_ = Collections.unmodifiableList(this.categories_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * The same descriptor is also the seed for hashCode, so messages of different types with equal
    * contents hash differently.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return MusicBaseProto.categoryTreeRspDescriptor;
   }

   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return MusicBaseProto.categoryTreeRspAccessorTable.ensureFieldAccessorsInitialized(GetCategoryTreeRsp.class, GetCategoryTreeRsp.Builder.class);
   }

   @Override
   public List<MusicMetaCategory> getCategoriesList() {
      return this.categories_;
   }

   @Override
   public List<? extends MusicMetaCategoryOrBuilder> getCategoriesOrBuilderList() {
      // Returns the same list as getCategoriesList, since each MusicMetaCategory also serves as
      // its own OrBuilder view.
      return this.categories_;
   }

   @Override
   public int getCategoriesCount() {
      return this.categories_.size();
   }

   @Override
   public MusicMetaCategory getCategories(int index) {
      // An index outside 0 to count minus 1 throws from the list's get, so callers must check
      // getCategoriesCount first.
      return this.categories_.get(index);
   }

   @Override
   public MusicMetaCategoryOrBuilder getCategoriesOrBuilder(int index) {
      return this.categories_.get(index);
   }

   @Override
   public final boolean isInitialized() {
      // Nothing in the code checks any field, so the first call just records 1 and returns true.
      // Later calls read the cache.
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
   public void writeTo(CodedOutputStream output) throws IOException {
      // Each category is written as its own length-prefixed entry under field 1, in list order. An
      // empty list writes nothing for the field, and unknown fields always follow the categories.
      for(int i = 0; i < this.categories_.size(); ++i) {
         output.writeMessage(1, this.categories_.get(i));
      }

      this.unknownFields.writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // A stored size of -1 means not computed yet. Because the message never changes, the first
      // result is reused for every later call.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int i = 0; i < this.categories_.size(); ++i) {
            // Each entry costs one tag byte, the varint length, and the body. For example, a
            // category whose body is 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(1, this.categories_.get(i));
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof GetCategoryTreeRsp)) {
         // For objects that are not this type, the answer comes from the superclass comparison and
         // not from field checks here.
         return super.equals(obj);
      } else {
         GetCategoryTreeRsp other = (GetCategoryTreeRsp)obj;
         if (!this.getCategoriesList().equals(other.getCategoriesList())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   @Override
   public int hashCode() {
      // A hash of 0 is taken to mean not computed. A message whose hash really works out to 0 is
      // recomputed on every call, with the same result.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         // An empty category list adds nothing, so an empty list and a message with no categories
         // hash the same, in line with equals.
         if (this.getCategoriesCount() > 0) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getCategoriesList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static GetCategoryTreeRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static GetCategoryTreeRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static GetCategoryTreeRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static GetCategoryTreeRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static GetCategoryTreeRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static GetCategoryTreeRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream forms go through parseWithIOException, so a plain I/O failure reaches the caller
    * as an IOException rather than only a protocol error.
    */
   public static GetCategoryTreeRsp parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static GetCategoryTreeRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then that many bytes. If the stream is already at end of
    * input, this returns null instead of a message.
    */
   public static GetCategoryTreeRsp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static GetCategoryTreeRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static GetCategoryTreeRsp parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static GetCategoryTreeRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public GetCategoryTreeRsp.Builder newBuilderForType() {
      return newBuilder();
   }

   public static GetCategoryTreeRsp.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static GetCategoryTreeRsp.Builder newBuilder(GetCategoryTreeRsp prototype) {
      // Copies prototype's categories and unknown fields into a fresh builder, so later builder
      // edits never touch prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public GetCategoryTreeRsp.Builder toBuilder() {
      // The empty default instance needs no merge, so it gets a bare builder. Any other message is
      // merged into a new one.
      return this == DEFAULT_INSTANCE ? new GetCategoryTreeRsp.Builder() : (new GetCategoryTreeRsp.Builder()).mergeFrom(this);
   }

   @Override
   public GetCategoryTreeRsp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // The parent is told when this builder changes, so an enclosing builder can mark itself as
      // changed.
      Builder builder = new Builder(parent);
      return builder;
   }

   public static GetCategoryTreeRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<GetCategoryTreeRsp> parser() {
      return PARSER;
   }

   @Override
   public Parser<GetCategoryTreeRsp> getParserForType() {
      return PARSER;
   }

   @Override
   public GetCategoryTreeRsp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public static final class Builder extends GeneratedMessageV3.Builder<GetCategoryTreeRsp.Builder> implements GetCategoryTreeRspOrBuilder {
      /**
       * Bit 0 set means categories_ is an ArrayList owned by this builder and may be changed in
       * place. Clear means it may be shared with a built message or be the empty list, and must be
       * copied before any change.
       */
      public int bitField0_;
      public List<MusicMetaCategory> categories_;
      /**
       * Null until nested builders are asked for. Once it exists, categories_ is null and every
       * accessor and mutator goes through it instead.
       */
      public RepeatedFieldBuilderV3<MusicMetaCategory, MusicMetaCategory.Builder, MusicMetaCategoryOrBuilder> categoriesBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return MusicBaseProto.categoryTreeRspDescriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return MusicBaseProto.categoryTreeRspAccessorTable.ensureFieldAccessorsInitialized(GetCategoryTreeRsp.class, GetCategoryTreeRsp.Builder.class);
      }

      private Builder() {
         this.categories_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.categories_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the static alwaysUseFieldBuilders flag is set, the builder switches to
       * RepeatedFieldBuilderV3 right away instead of when it is first needed.
       */
      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            this.getCategoriesFieldBuilder();
         }

      }

      @Override
      public GetCategoryTreeRsp.Builder clear() {
         // super.clear resets the unknown fields. The categories are reset here along whichever of
         // the two stores is in use.
         super.clear();
         if (this.categoriesBuilder_ == null) {
            this.categories_ = Collections.emptyList();
            // Since -2 in binary is all ones except bit 0, this clears only the "owns a mutable
            // list" bit.
            this.bitField0_ &= -2;
         } else {
            this.categoriesBuilder_.clear();
         }

         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return MusicBaseProto.categoryTreeRspDescriptor;
      }

      @Override
      public GetCategoryTreeRsp getDefaultInstanceForType() {
         return GetCategoryTreeRsp.getDefaultInstance();
      }

      @Override
      public GetCategoryTreeRsp build() {
         GetCategoryTreeRsp result = this.buildPartial();
         // This cannot throw in practice, because the message's isInitialized always ends up
         // returning true.
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public GetCategoryTreeRsp buildPartial() {
         GetCategoryTreeRsp result = new GetCategoryTreeRsp(this);
         int from_bitField0_ = this.bitField0_;
         if (this.categoriesBuilder_ == null) {
            // The list is wrapped and the ownership bit is cleared together. Any later edit on
            // this builder then copies first, instead of changing the list the built message now
            // holds.
            if ((from_bitField0_ & 1) != 0) {
               this.categories_ = Collections.unmodifiableList(this.categories_);
               this.bitField0_ &= -2;
            }

            result.categories_ = this.categories_;
         } else {
            result.categories_ = this.categoriesBuilder_.build();
         }

         // Tells the superclass the builder has been built, which affects how it reports later
         // changes to a parent.
         this.onBuilt();
         return result;
      }

      @Override
      public GetCategoryTreeRsp.Builder clone() {
         return super.clone();
      }

      @Override
      public GetCategoryTreeRsp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public GetCategoryTreeRsp.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
      public GetCategoryTreeRsp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      @Override
      public GetCategoryTreeRsp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      @Override
      public GetCategoryTreeRsp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      @Override
      public GetCategoryTreeRsp.Builder mergeFrom(Message other) {
         if (other instanceof GetCategoryTreeRsp) {
            return this.mergeFrom((GetCategoryTreeRsp)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public GetCategoryTreeRsp.Builder mergeFrom(GetCategoryTreeRsp other) {
         if (other == GetCategoryTreeRsp.getDefaultInstance()) {
            return this;
         } else {
            if (this.categoriesBuilder_ == null) {
               if (!other.categories_.isEmpty()) {
                  // When this builder holds nothing yet, it takes other's immutable list without
                  // copying. It clears bit 0 so the next edit copies it first.
                  if (this.categories_.isEmpty()) {
                     this.categories_ = other.categories_;
                     this.bitField0_ &= -2;
                  } else {
                     // Otherwise other's categories are appended after the existing ones. For
                     // example, a builder with [a] merged with [b, c] ends with [a, b, c].
                     this.ensureCategoriesIsMutable();
                     this.categories_.addAll(other.categories_);
                  }

                  this.onChanged();
               }
            } else if (!other.categories_.isEmpty()) {
               // An empty field builder is thrown away so other's list can be shared without
               // copying. It is recreated only when the static flag forces field builders.
               if (this.categoriesBuilder_.isEmpty()) {
                  this.categoriesBuilder_.dispose();
                  this.categoriesBuilder_ = null;
                  this.categories_ = other.categories_;
                  this.bitField0_ &= -2;
                  this.categoriesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getCategoriesFieldBuilder() : null;
               } else {
                  this.categoriesBuilder_.addAllMessages(other.categories_);
               }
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
      public GetCategoryTreeRsp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GetCategoryTreeRsp parsedMessage = null;

         try {
            // If parsing fails, the finally block still merges the partial message into this
            // builder before the unwrapped exception is rethrown.
            parsedMessage = GetCategoryTreeRsp.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (GetCategoryTreeRsp)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      private void ensureCategoriesIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            // Copy-on-write step: the shared or unmodifiable list is copied into a new ArrayList
            // once, and bit 0 marks that the copy is now owned.
            this.categories_ = new ArrayList<>(this.categories_);
            this.bitField0_ |= 1;
         }

      }

      @Override
      public List<MusicMetaCategory> getCategoriesList() {
         // The plain list is wrapped before it is returned, so callers cannot get around
         // ensureCategoriesIsMutable and change a list shared with a built message.
         return this.categoriesBuilder_ == null ? Collections.unmodifiableList(this.categories_) : this.categoriesBuilder_.getMessageList();
      }

      @Override
      public int getCategoriesCount() {
         return this.categoriesBuilder_ == null ? this.categories_.size() : this.categoriesBuilder_.getCount();
      }

      @Override
      public MusicMetaCategory getCategories(int index) {
         return this.categoriesBuilder_ == null ? this.categories_.get(index) : this.categoriesBuilder_.getMessage(index);
      }

      public GetCategoryTreeRsp.Builder setCategories(int index, MusicMetaCategory value) {
         if (this.categoriesBuilder_ == null) {
            // Nulls are rejected here only on the plain-list path. On the field-builder path the
            // check is left to RepeatedFieldBuilderV3.
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureCategoriesIsMutable();
            this.categories_.set(index, value);
            this.onChanged();
         } else {
            this.categoriesBuilder_.setMessage(index, value);
         }

         return this;
      }

      public GetCategoryTreeRsp.Builder setCategories(int index, MusicMetaCategory.Builder builderForValue) {
         if (this.categoriesBuilder_ == null) {
            this.ensureCategoriesIsMutable();
            // The nested builder is built at once, so later changes to builderForValue do not
            // reach the stored category.
            this.categories_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.categoriesBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public GetCategoryTreeRsp.Builder addCategories(MusicMetaCategory value) {
         if (this.categoriesBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureCategoriesIsMutable();
            this.categories_.add(value);
            this.onChanged();
         } else {
            this.categoriesBuilder_.addMessage(value);
         }

         return this;
      }

      public GetCategoryTreeRsp.Builder addCategories(int index, MusicMetaCategory value) {
         if (this.categoriesBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureCategoriesIsMutable();
            this.categories_.add(index, value);
            this.onChanged();
         } else {
            this.categoriesBuilder_.addMessage(index, value);
         }

         return this;
      }

      public GetCategoryTreeRsp.Builder addCategories(MusicMetaCategory.Builder builderForValue) {
         if (this.categoriesBuilder_ == null) {
            this.ensureCategoriesIsMutable();
            this.categories_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.categoriesBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public GetCategoryTreeRsp.Builder addCategories(int index, MusicMetaCategory.Builder builderForValue) {
         if (this.categoriesBuilder_ == null) {
            this.ensureCategoriesIsMutable();
            this.categories_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.categoriesBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * The list is made mutable before the bulk add, so the elements are appended to a private
       * copy and not to a list shared with a message.
       */
      public GetCategoryTreeRsp.Builder addAllCategories(Iterable<? extends MusicMetaCategory> values) {
         if (this.categoriesBuilder_ == null) {
            this.ensureCategoriesIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.categories_);
            this.onChanged();
         } else {
            this.categoriesBuilder_.addAllMessages(values);
         }

         return this;
      }

      public GetCategoryTreeRsp.Builder clearCategories() {
         if (this.categoriesBuilder_ == null) {
            // The shared empty list replaces the old one instead of clearing it in place, because
            // that list may belong to an already built message.
            this.categories_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.categoriesBuilder_.clear();
         }

         return this;
      }

      public GetCategoryTreeRsp.Builder removeCategories(int index) {
         if (this.categoriesBuilder_ == null) {
            this.ensureCategoriesIsMutable();
            // Indexes outside the current range throw from the list's remove, after the list has
            // already been copied.
            this.categories_.remove(index);
            this.onChanged();
         } else {
            this.categoriesBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Calling this switches the builder to RepeatedFieldBuilderV3 for good. Changes made through
       * the returned nested builder appear in the next build.
       */
      public MusicMetaCategory.Builder getCategoriesBuilder(int index) {
         return (MusicMetaCategory.Builder)this.getCategoriesFieldBuilder().getBuilder(index);
      }

      @Override
      public MusicMetaCategoryOrBuilder getCategoriesOrBuilder(int index) {
         return this.categoriesBuilder_ == null ? this.categories_.get(index) : this.categoriesBuilder_.getMessageOrBuilder(index);
      }

      @Override
      public List<? extends MusicMetaCategoryOrBuilder> getCategoriesOrBuilderList() {
         return this.categoriesBuilder_ != null ? this.categoriesBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.categories_);
      }

      public MusicMetaCategory.Builder addCategoriesBuilder() {
         // Appends a new empty category and returns its builder for editing in place.
         // addCategoriesBuilder(int) does the same at a given position, shifting later entries
         // right.
         return (MusicMetaCategory.Builder)this.getCategoriesFieldBuilder().addBuilder(MusicMetaCategory.getDefaultInstance());
      }

      public MusicMetaCategory.Builder addCategoriesBuilder(int index) {
         return (MusicMetaCategory.Builder)this.getCategoriesFieldBuilder().addBuilder(index, MusicMetaCategory.getDefaultInstance());
      }

      public List<MusicMetaCategory.Builder> getCategoriesBuilderList() {
         return this.getCategoriesFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<MusicMetaCategory, MusicMetaCategory.Builder, MusicMetaCategoryOrBuilder> getCategoriesFieldBuilder() {
         if (this.categoriesBuilder_ == null) {
            // Passes bit 0 as the "list is mutable" flag so RepeatedFieldBuilderV3 knows whether
            // it may change the list or must copy it. Nulling categories_ keeps the rule that only
            // one store is active.
            this.categoriesBuilder_ = new RepeatedFieldBuilderV3<>(this.categories_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
            this.categories_ = null;
         }

         return this.categoriesBuilder_;
      }

      @Override
      public final GetCategoryTreeRsp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         // Replaces the whole unknown-field set. mergeUnknownFields below combines the given
         // fields with those already held.
         return super.setUnknownFields(unknownFields);
      }

      @Override
      public final GetCategoryTreeRsp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
