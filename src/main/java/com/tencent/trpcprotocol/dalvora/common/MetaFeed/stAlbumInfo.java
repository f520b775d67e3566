/*
 * Holds an immutable protobuf message with one int64 field (uiId, number 1) and three UTF-8 string
 * fields (strMid, strName, strPic, numbers 2 to 4), plus a nested Builder that assembles it. The
 * private stream constructor decodes bytes and PARSER calls it, so every static parseFrom overload
 * funnels into that constructor. Building starts at newBuilder or toBuilder, passes through
 * setters and mergeFrom, and ends in buildPartial, which copies the builder's fields into a new
 * message. Each string field is stored as an Object that is either a String or a ByteString, and
 * its getters convert it lazily and cache the result. Serialization writes only fields that differ
 * from their defaults, and the hash code, serialized size and initialization check are memoized on
 * the instance.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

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

import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class stAlbumInfo extends
        GeneratedMessageV3 implements
        stAlbumInfoOrBuilder {
    /**
     * These field numbers feed the hash mix below and match the literal numbers used by writeTo
     * and getSerializedSize.
     */
    public static final int UIID_FIELD_NUMBER = 1;
    public static final int STRMID_FIELD_NUMBER = 2;
    public static final int STRNAME_FIELD_NUMBER = 3;
    public static final int STRPIC_FIELD_NUMBER = 4;
    public static final long serialVersionUID = 0L;
    /**
     * DEFAULT_INSTANCE holds 0 and empty strings; toBuilder and Builder.mergeFrom compare against
     * it by identity to skip work.
     */
    public static final stAlbumInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new stAlbumInfo();
    }

    /**
     * Each parse creates a new message through the private stream constructor; parsePartialFrom
     * performs no initialization check of its own.
     */
    public static final Parser<stAlbumInfo>
            PARSER = new AbstractParser<stAlbumInfo>() {
        @Override
        public stAlbumInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new stAlbumInfo(input, extensionRegistry);
        }
    };
    /**
     * -1 means not yet computed and 1 means initialized; isInitialized stores 1 on its first call
     * because the message has no required fields.
     */
    public byte memoizedIsInitialized = -1;
    public long uiId_;
    /**
     * Each string field holds either a String or a ByteString; it is volatile so a representation
     * swapped in by a getter is visible to other threads.
     */
    public volatile Object strMid_;
    public volatile Object strName_;
    public volatile Object strPic_;

    private stAlbumInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Strings start as "" rather than null, because the getters cast without a null check and a
     * null would throw NullPointerException on decode.
     */
    public stAlbumInfo() {
        strMid_ = "";
        strName_ = "";
        strPic_ = "";
    }

    private stAlbumInfo(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails fast with NullPointerException before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
        while (!done) {
            // readTag returns 0 at end of input. Each tag is the field number shifted left three
            // bits plus the wire type, so field 1 as a varint is (1<<3)|0 = 8 and field 2 as
            // length-delimited is (2<<3)|2 = 18.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    done = true;
                    break;
                case 8: {

                    // The value is read as a varint, and a negative id takes ten bytes on the
                    // wire.
                    uiId_ = input.readInt64();
                    break;
                }
                case 18: {
                    // readStringRequireUtf8 rejects invalid UTF-8 with
                    // InvalidProtocolBufferException, so parsed string fields are stored as
                    // decoded Strings.
                    String s = input.readStringRequireUtf8();

                    strMid_ = s;
                    break;
                }
                case 26: {
                    String s = input.readStringRequireUtf8();

                    strName_ = s;
                    break;
                }
                case 34: {
                    String s = input.readStringRequireUtf8();

                    strPic_ = s;
                    break;
                }
                default: {
                    // Unrecognized tags are kept in unknownFields so they survive
                    // re-serialization; a false return signals an end-group tag, which stops the
                    // loop.
                    if (!parseUnknownField(
                            input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
            }
        }
    } catch (InvalidProtocolBufferException e) {

      // Attaching this partly filled message lets callers such as Builder.mergeFrom recover the
      // fields read before the error.
      throw e.setUnfinishedMessage(this);

    } catch (IOException e) {

      // Plain I/O failures are wrapped, so a failure from this constructor surfaces as
      // InvalidProtocolBufferException carrying the partial message.
      throw new InvalidProtocolBufferException(

          e).setUnfinishedMessage(this);

    } finally {

      // This block runs on success and on failure, so even the unfinished message handed to
      // callers has its unknown fields in place.
      this.unknownFields = unknownFields.build();

      makeExtensionsImmutable();

    }

  }
  public static final Descriptors.Descriptor

  getDescriptor() {

    return MetaFeedProto.albumInfoDescriptor;

  }
  public static stAlbumInfo getDefaultInstance() {

    return DEFAULT_INSTANCE;

  }
  public static Parser<stAlbumInfo> parser() {

    return PARSER;

  }
  public static stAlbumInfo parseFrom(

      ByteBuffer data)

      throws InvalidProtocolBufferException {

    return PARSER.parseFrom(data);

  }
  public static stAlbumInfo parseFrom(

      ByteBuffer data,

      ExtensionRegistryLite extensionRegistry)

      throws InvalidProtocolBufferException {

    return PARSER.parseFrom(data, extensionRegistry);

  }
  public static stAlbumInfo parseFrom(

      ByteString data)

      throws InvalidProtocolBufferException {

    return PARSER.parseFrom(data);

  }
  public static stAlbumInfo parseFrom(

      ByteString data,

      ExtensionRegistryLite extensionRegistry)

      throws InvalidProtocolBufferException {

    return PARSER.parseFrom(data, extensionRegistry);

  }
  public static stAlbumInfo parseFrom(byte[] data)

      throws InvalidProtocolBufferException {

    return PARSER.parseFrom(data);

  }
  public static stAlbumInfo parseFrom(

      byte[] data,

      ExtensionRegistryLite extensionRegistry)

      throws InvalidProtocolBufferException {

    return PARSER.parseFrom(data, extensionRegistry);

  }
  /**
   * The InputStream overloads use parseWithIOException, which rethrows stream I/O errors as
   * IOException instead of leaving them wrapped.
   */
  public static stAlbumInfo parseFrom(InputStream input)

      throws IOException {

    return GeneratedMessageV3

        .parseWithIOException(PARSER, input);

  }
  public static stAlbumInfo parseFrom(

      InputStream input,

      ExtensionRegistryLite extensionRegistry)

      throws IOException {

    return GeneratedMessageV3

        .parseWithIOException(PARSER, input, extensionRegistry);

  }
  /**
   * The delimited forms first read a varint length prefix and then parse exactly that many bytes,
   * so several messages can sit back to back in one stream.
   */
  public static stAlbumInfo parseDelimitedFrom(InputStream input)
      throws IOException {

    return GeneratedMessageV3

        .parseDelimitedWithIOException(PARSER, input);

  }
  public static stAlbumInfo parseDelimitedFrom(

      InputStream input,

      ExtensionRegistryLite extensionRegistry)

      throws IOException {

    return GeneratedMessageV3

        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);

  }
  public static stAlbumInfo parseFrom(

      CodedInputStream input)

      throws IOException {

    return GeneratedMessageV3

        .parseWithIOException(PARSER, input);

  }
  public static stAlbumInfo parseFrom(

      CodedInputStream input,

      ExtensionRegistryLite extensionRegistry)

      throws IOException {

    return GeneratedMessageV3

        .parseWithIOException(PARSER, input, extensionRegistry);

  }
  public static Builder newBuilder() {

    // This goes through toBuilder, which gives DEFAULT_INSTANCE a fresh empty Builder without a
    // merge.
    return DEFAULT_INSTANCE.toBuilder();

  }

  public static Builder newBuilder(stAlbumInfo prototype) {

    // Only the prototype's non-default fields and unknown fields are merged, but the fresh builder
    // starts at defaults, so the result equals the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);

  }
  @Override
  public stAlbumInfo getDefaultInstanceForType() {

    return DEFAULT_INSTANCE;

  }
  @Override
  public Parser<stAlbumInfo> getParserForType() {

    return PARSER;

  }
  @Override
  public final UnknownFieldSet getUnknownFields() {

    return unknownFields;

  }
  @Override
  public boolean equals(final Object obj) {

    if (obj == this) {

      return true;

    }

    if (!(obj instanceof stAlbumInfo)) {

      // An object of another type is passed to the superclass comparison rather than rejected
      // outright.
      return super.equals(obj);

    }

    stAlbumInfo other = (stAlbumInfo) obj;

    // Fields are compared through the getters, so a String in one message and an equal-content
    // ByteString in the other still match; the getter may convert and cache along the way.
    if (getUiId() != other.getUiId()) return false;

    if (!getStrMid()

        .equals(other.getStrMid())) return false;

    if (!getStrName()

        .equals(other.getStrName())) return false;

    if (!getStrPic()

        .equals(other.getStrPic())) return false;

    if (!unknownFields.equals(other.unknownFields)) return false;

    return true;

  }
  @Override
  public int hashCode() {

    // 0 also marks "not computed", so a hash that happens to come out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {

      return memoizedHashCode;

    }

    // Each field mixes in its number and then its value with fixed multipliers, and int overflow
    // simply wraps. Unlike writeTo, this includes fields left at their defaults.
    int hash = 41;

    hash = (19 * hash) + getDescriptor().hashCode();

    hash = (37 * hash) + UIID_FIELD_NUMBER;

    // Internal.hashLong folds the 64-bit id into an int by XOR-ing its high and low halves, the
    // same as Long.hashCode.
    hash = (53 * hash) + Internal.hashLong(

        getUiId());

    hash = (37 * hash) + STRMID_FIELD_NUMBER;

    hash = (53 * hash) + getStrMid().hashCode();

    hash = (37 * hash) + STRNAME_FIELD_NUMBER;

    hash = (53 * hash) + getStrName().hashCode();

    hash = (37 * hash) + STRPIC_FIELD_NUMBER;

    hash = (53 * hash) + getStrPic().hashCode();

    hash = (29 * hash) + unknownFields.hashCode();

    memoizedHashCode = hash;

    return hash;

  }
  @Override
  public long getUiId() {

    return uiId_;

  }
  @Override

  @SuppressWarnings({"unchecked", "rawtypes"})

  public Object newInstance(

      GeneratedMessageV3

          .UnusedPrivateParameter unused) {

    return new stAlbumInfo();

  }
  @Override
  public Builder toBuilder() {

    // The default instance has nothing to copy, so it skips mergeFrom; any other message is merged
    // into a new Builder.
    return this == DEFAULT_INSTANCE

        ? new Builder() : new Builder().mergeFrom(this);

  }
  @Override
  public Builder newBuilderForType() {

    return newBuilder();

  }
  @Override
  public Builder newBuilderForType(

      GeneratedMessageV3.BuilderParent parent) {

    // A builder created with a parent reports its edits to that parent through onChanged, which is
    // how nested builders propagate changes.
    return new Builder(parent);

  }
  @Override
  public final boolean isInitialized() {

    // The cached byte is read once; with no required fields, the first call always stores 1 and
    // returns true.
    byte isInitialized = memoizedIsInitialized;

    if (isInitialized == 1) return true;

    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;

    return true;

  }
  @Override
  public String getStrMid() {

    // The field is copied to a local first, so a concurrent getter swapping the representation
    // cannot change it between the type check and the cast.
    Object ref = strMid_;

    if (ref instanceof String) {

      return (String) ref;

    } else {

      ByteString bs =

          (ByteString) ref;

      // The decoded String replaces the ByteString so later calls return it directly;
      // getStrMidBytes may later swap it back.
      String s = bs.toStringUtf8();

      strMid_ = s;

      return s;

    }

  }
  @Override
  public ByteString getStrMidBytes() {

    // This mirrors getStrMid: a String is encoded to UTF-8 once and the ByteString is cached,
    // which writeTo and getSerializedSize depend on.
    Object ref = strMid_;

    if (ref instanceof String) {

      ByteString b =

          ByteString.copyFromUtf8(

              (String) ref);

      strMid_ = b;

      return b;

    } else {

      return (ByteString) ref;

    }

  }
  @Override
  public String getStrName() {

    // This uses the same lazy String/ByteString caching as getStrMid, applied to strName_.
    Object ref = strName_;

    if (ref instanceof String) {

      return (String) ref;

    } else {

      ByteString bs =

          (ByteString) ref;

      String s = bs.toStringUtf8();

      strName_ = s;

      return s;

    }

  }
  @Override
  public ByteString getStrNameBytes() {

    Object ref = strName_;

    if (ref instanceof String) {

      ByteString b =

          ByteString.copyFromUtf8(

              (String) ref);

      strName_ = b;

      return b;

    } else {

      return (ByteString) ref;

    }

  }
  @Override
  public String getStrPic() {

    // This uses the same lazy caching again, for strPic_.
    Object ref = strPic_;

    if (ref instanceof String) {

      return (String) ref;

    } else {

      ByteString bs =

          (ByteString) ref;

      String s = bs.toStringUtf8();

      strPic_ = s;

      return s;

    }

  }
  @Override
  public ByteString getStrPicBytes() {

    Object ref = strPic_;

    if (ref instanceof String) {

      ByteString b =

          ByteString.copyFromUtf8(

              (String) ref);

      strPic_ = b;

      return b;

    } else {

      return (ByteString) ref;

    }

  }
  @Override
  public void writeTo(CodedOutputStream output)

      throws IOException {

    // A field equal to its default (0 or empty) is not written, so an all-default message with no
    // unknown fields serializes to zero bytes.
    if (uiId_ != 0L) {

      output.writeInt64(1, uiId_);

    }

    // Calling getStrMidBytes first leaves the ByteString cached in strMid_, so writeString writes
    // those bytes without encoding the text again.
    if (!getStrMidBytes().isEmpty()) {

      GeneratedMessageV3.writeString(output, 2, strMid_);

    }

    if (!getStrNameBytes().isEmpty()) {

      GeneratedMessageV3.writeString(output, 3, strName_);

    }

    if (!getStrPicBytes().isEmpty()) {

      GeneratedMessageV3.writeString(output, 4, strPic_);

    }

    // Unknown fields kept from parsing are appended after the known ones.
    unknownFields.writeTo(output);

  }
  @Override
  public int getSerializedSize() {

    // A value of -1 means not computed; the message is immutable, so the first result is reused.
    // For uiId 5 and strMid "ab" with the rest empty, field 1 takes a 1-byte tag and a 1-byte
    // varint (2 bytes) and field 2 takes a tag, a length and 2 bytes (4 bytes), for 6 in total.
    int size = memoizedSize;

    if (size != -1) return size;

    size = 0;

    if (uiId_ != 0L) {

      size += CodedOutputStream.computeInt64Size(1, uiId_);

    }

    if (!getStrMidBytes().isEmpty()) {

      size += GeneratedMessageV3.computeStringSize(2, strMid_);

    }

    if (!getStrNameBytes().isEmpty()) {

      size += GeneratedMessageV3.computeStringSize(3, strName_);

    }

    if (!getStrPicBytes().isEmpty()) {

      size += GeneratedMessageV3.computeStringSize(4, strPic_);

    }

    size += unknownFields.getSerializedSize();

    memoizedSize = size;

    return size;

  }
  @Override
  public GeneratedMessageV3

  .FieldAccessorTable internalGetFieldAccessorTable() {

    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder on
    // first use; descriptor-driven calls such as setField rely on this table.
    return MetaFeedProto.albumInfoAccessorTable

        .ensureFieldAccessorsInitialized(

            stAlbumInfo.class, Builder.class);

  }
  /**
   * The Builder is a mutable counterpart whose fields mirror the message's; its setters call
   * onChanged and return this for chaining.
   */
  public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          stAlbumInfoOrBuilder {
        /**
         * Builder strings also start as "" and may later hold a ByteString, either from
         * setStr*Bytes or from a merged message.
         */
        public Object strMid_ = "";
        public Object strName_ = "";
        public Object strPic_ = "";
        public long uiId_;

        private Builder() {
            maybeForceBuilderInitialization();
}

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MetaFeedProto.albumInfoDescriptor;
        }

        /**
         * There is nothing to create because the message has no nested message fields; the branch
         * is empty either way.
         */
        private void maybeForceBuilderInitialization() {
            // no nested field builders to create eagerly
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MetaFeedProto.albumInfoAccessorTable
                    .ensureFieldAccessorsInitialized(
                            stAlbumInfo.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, any builder state can be built.
            return true;
        }

        public Builder clearUiId() {
            uiId_ = 0L;
            onChanged();
            return this;
        }

        public Builder clearStrMid() {
            // The field is reset to the default instance's value, which is the empty string.
            strMid_ = getDefaultInstance().getStrMid();
            onChanged();
            return this;
        }

        public Builder clearStrName() {
            strName_ = getDefaultInstance().getStrName();
            onChanged();
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MetaFeedProto.albumInfoDescriptor;
        }

        @Override
        public stAlbumInfo getDefaultInstanceForType() {
            return stAlbumInfo.getDefaultInstance();
        }

        @Override
        public long getUiId() {
            return uiId_;
        }

        @Override
        public String getStrMid() {
            Object ref = strMid_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                strMid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getStrMidBytes() {
            Object ref = strMid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                strMid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getStrName() {
            Object ref = strName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                strName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getStrNameBytes() {
            Object ref = strName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                strName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getStrPic() {
            Object ref = strPic_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                strPic_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getStrPicBytes() {
            Object ref = strPic_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                strPic_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setUiId(long value) {
            uiId_ = value;
            onChanged();
            return this;
        }

        public Builder setStrMid(
                String value) {
            // Null is rejected because an unset string is represented as "", not null.
            if (value == null) {
                throw new NullPointerException();
            }
            strMid_ = value;
            onChanged();
            return this;
        }

        public Builder setStrMidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws here, so only valid UTF-8 bytes reach the field through this
            // setter.
            checkByteStringIsUtf8(value);
            strMid_ = value;
            onChanged();
            return this;
        }

        public Builder setStrName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            strName_ = value;
            onChanged();
            return this;
        }

        public Builder setStrNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            strName_ = value;
            onChanged();
            return this;
        }

        public Builder setStrPic(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            strPic_ = value;
            onChanged();
            return this;
        }

        public Builder setStrPicBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            strPic_ = value;
            onChanged();
            return this;
        }

        public Builder clearStrPic() {
            strPic_ = getDefaultInstance().getStrPic();
            onChanged();
            return this;
        }

        /**
         * These reflective overrides only delegate to the superclass and narrow the return type to
         * Builder.
         */
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of the same type takes the field-by-field path below; any other Message
            // goes through the superclass's descriptor-based merge.
            if (other instanceof stAlbumInfo) {
                return mergeFrom((stAlbumInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(stAlbumInfo other) {
            // The identity check against the default instance skips a merge that could change
            // nothing.
            if (other == stAlbumInfo.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite, so a merge cannot reset a field; for example a
            // builder with uiId 7 merged with a message whose uiId is 0 keeps 7.
            if (other.getUiId() != 0L) {
                setUiId(other.getUiId());
            }
            if (!other.getStrMid().isEmpty()) {
                // The raw field is copied rather than getStrMid(), keeping whichever String or
                // ByteString form the other message holds.
                strMid_ = other.strMid_;
                onChanged();
            }
            if (!other.getStrName().isEmpty()) {
                strName_ = other.strName_;
                onChanged();
            }
            if (!other.getStrPic().isEmpty()) {
                strPic_ = other.strPic_;
                onChanged();
            }
            // Unknown fields are merged, not replaced, and onChanged runs once more even if
            // nothing above changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input,
                                 ExtensionRegistryLite extensionRegistry)
                throws IOException {
            stAlbumInfo parsedMessage = null;
            try {
                // If parsing fails, the partial message taken from the exception is still merged
                // in the finally block before the error propagates, so the builder keeps every
                // field read up to the failure.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (stAlbumInfo) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the failure came from
                // the stream rather than from malformed data.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public stAlbumInfo build() {
            stAlbumInfo result = buildPartial();
            if (!result.isInitialized()) {
                // This cannot trigger for this type, because isInitialized on the result always
                // returns true.
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public stAlbumInfo buildPartial() {
            // The private constructor lets the superclass take the builder's unknown fields; the
            // four fields are then copied by reference.
            stAlbumInfo result = new stAlbumInfo(this);

            result.uiId_ = uiId_;
            result.strMid_ = strMid_;
            result.strName_ = strName_;
            result.strPic_ = strPic_;
            // onBuilt marks the builder clean, so its next change notifies a parent builder again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields, and the four fields are then set back to the
            // same defaults that DEFAULT_INSTANCE holds.
            super.clear();
            uiId_ = 0L;

            strMid_ = "";

            strName_ = "";

            strPic_ = "";

            return this;
        }
    }
}
