/*
 * Holds up to three optional nested messages, PersonBasic, AuthRecord and PersonMarker (field
 * numbers 1, 2 and 3), as a protobuf message with a companion Builder. The static parseFrom
 * overloads hand bytes to PARSER, which runs the private stream constructor; that loop fills the
 * three fields and keeps unrecognised tags in unknownFields. Builder stores each nested value
 * either as a plain reference or, once a nested builder is requested, inside a
 * SingleFieldBuilderV3, and buildPartial copies whichever form is active into a new instance.
 * writeTo, getSerializedSize, equals and hashCode treat a field as present exactly when its
 * reference is non-null.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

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

import generated.rpc.protocol.user.common.person.PersonBaseProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PersonChangeData extends
    GeneratedMessageV3 implements
    PersonChangeDataOrBuilder {
  public static final long serialVersionUID = 0L;
  // Use PersonChangeData.newBuilder() to construct.
  private PersonChangeData(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Leaves all three fields null, so every has method returns false; DEFAULT_INSTANCE and
   * newInstance both come from this constructor.
   */
  public PersonChangeData() {
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // The protobuf runtime calls this to obtain a fresh empty instance without going through a
    // builder.
    return new PersonChangeData();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parses one message from input and is reached only through PARSER.parsePartialFrom; a null
   * registry is rejected before any byte is read.
   */
  private PersonChangeData(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      // Reads fields until the end of input or a tag that cannot be skipped.
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input or the current length limit, which case 0
        // turns into loop exit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // parseUnknownField records the field in unknownFields and returns false only for an
            // end-group tag, which also ends this message.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // A tag is (field number << 3) | wire type, and wire type 2 means length-delimited: (1
          // << 3) | 2 = 10, (2 << 3) | 2 = 18, (3 << 3) | 2 = 26. A known field number arriving
          // with any other wire type misses these cases and is kept as an unknown field.
          case 10: {
            // If field 1 already appeared earlier in the same input, the new occurrence is merged
            // into the earlier value instead of replacing it, following protobuf's rule for a
            // singular message field seen more than once.
            PersonBasic.Builder subBuilder = null;
            if (personBasic_ != null) {
              subBuilder = personBasic_.toBuilder();
            }
            personBasic_ = input.readMessage(PersonBasic.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(personBasic_);
              personBasic_ = subBuilder.buildPartial();
            }

            break;
          }
          case 18: {
            // Same merge-on-repeat handling as field 1, applied to tag 18.
            AuthRecord.Builder subBuilder = null;
            if (authRecord_ != null) {
              subBuilder = authRecord_.toBuilder();
            }
            authRecord_ = input.readMessage(AuthRecord.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(authRecord_);
              authRecord_ = subBuilder.buildPartial();
            }

            break;
          }
          case 26: {
            // Same merge-on-repeat handling as field 1, applied to tag 26.
            PersonMarker.Builder subBuilder = null;
            if (personMarker_ != null) {
              subBuilder = personMarker_.toBuilder();
            }
            personMarker_ = input.readMessage(PersonMarker.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(personMarker_);
              personMarker_ = subBuilder.buildPartial();
            }

            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets Builder.mergeFrom recover the fields read before
      // the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped so the constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even an unfinished message carries the unknown
      // fields read up to that point.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return PersonBaseProto.personChangeDataDescriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // on first use and returns the same table afterwards.
    return PersonBaseProto.personChangeDataFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PersonChangeData.class, Builder.class);
  }

  public static final int PERSONBASIC_FIELD_NUMBER = 1;
  /**
   * Null means the field is absent; the getter below substitutes PersonBasic's default instance
   * rather than returning null.
   */
  public PersonBasic personBasic_;
  /**
   * <pre>
   *用户基本信息
   * </pre>
   *
   * @return Whether the personBasic field is set.
   */
  @Override
  public boolean hasPersonBasic() {
    return personBasic_ != null;
  }
  /**
   * <pre>
   *用户基本信息
   * </pre>
   *
   * @return The personBasic.
   */
  @Override
  public PersonBasic getPersonBasic() {
    return personBasic_ == null ? PersonBasic.getDefaultInstance() : personBasic_;
  }
  /**
   * <pre>
   *用户基本信息
   * </pre>
   */
  @Override
  public PersonBasicOrBuilder getPersonBasicOrBuilder() {
    // An immutable message already satisfies the OrBuilder interface, so it serves as its own read
    // view.
    return getPersonBasic();
  }

  public static final int AUTHRECORD_FIELD_NUMBER = 2;
  /**
   * Null means absent; getAuthRecord returns AuthRecord's default instance in that case.
   */
  public AuthRecord authRecord_;
  /**
   * <pre>
   *认证记录
   * </pre>
   *
   * @return Whether the authRecord field is set.
   */
  @Override
  public boolean hasAuthRecord() {
    return authRecord_ != null;
  }
  /**
   * <pre>
   *认证记录
   * </pre>
   *
   * @return The authRecord.
   */
  @Override
  public AuthRecord getAuthRecord() {
    return authRecord_ == null ? AuthRecord.getDefaultInstance() : authRecord_;
  }
  /**
   * <pre>
   *认证记录
   * </pre>
   */
  @Override
  public AuthRecordOrBuilder getAuthRecordOrBuilder() {
    return getAuthRecord();
  }

  public static final int PERSONMARKER_FIELD_NUMBER = 3;
  /**
   * Null means absent; getPersonMarker returns PersonMarker's default instance in that case.
   */
  public PersonMarker personMarker_;
  /**
   * @return Whether the personMarker field is set.
   */
  @Override
  public boolean hasPersonMarker() {
    return personMarker_ != null;
  }
  /**
   * @return The personMarker.
   */
  @Override
  public PersonMarker getPersonMarker() {
    return personMarker_ == null ? PersonMarker.getDefaultInstance() : personMarker_;
  }
  @Override
  public PersonMarkerOrBuilder getPersonMarkerOrBuilder() {
    return getPersonMarker();
  }

  /**
   * Caches the isInitialized result: -1 not yet computed, 1 true, 0 false.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This type has no required fields to check, so the first call stores 1 and every call returns
    // true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in field-number order, each only when present, followed by the preserved
    // unknown fields; with nothing set and no unknown fields the output is zero bytes.
    if (personBasic_ != null) {
      output.writeMessage(1, getPersonBasic());
    }
    if (authRecord_ != null) {
      output.writeMessage(2, getAuthRecord());
    }
    if (personMarker_ != null) {
      output.writeMessage(3, getPersonMarker());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; the cached value is reused on later calls.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (personBasic_ != null) {
      // Example: a set PersonBasic whose own encoding is 5 bytes costs 1 tag byte + 1 length byte
      // + 5 = 7 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, getPersonBasic());
    }
    if (authRecord_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getAuthRecord());
    }
    if (personMarker_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getPersonMarker());
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity short-circuits the field-by-field comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof PersonChangeData)) {
      // Objects of another type fall through to the superclass comparison.
      return super.equals(obj);
    }
    PersonChangeData other = (PersonChangeData) obj;

    // Presence is compared before content, so an absent field never equals a field set to an empty
    // message, even though both getters return the default instance.
    if (hasPersonBasic() != other.hasPersonBasic()) return false;
    if (hasPersonBasic()) {
      if (!getPersonBasic()
          .equals(other.getPersonBasic())) return false;
    }
    if (hasAuthRecord() != other.hasAuthRecord()) return false;
    if (hasAuthRecord()) {
      if (!getAuthRecord()
          .equals(other.getAuthRecord())) return false;
    }
    if (hasPersonMarker() != other.hasPersonMarker()) return false;
    if (hasPersonMarker()) {
      if (!getPersonMarker()
          .equals(other.getPersonMarker())) return false;
    }
    // Preserved unknown fields take part in equality, so two messages with identical known fields
    // can still differ.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks a hash not yet computed; a hash that happens to equal 0 is simply recomputed on each
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Example with only personBasic set: hash = 779 + d, then 37 * hash + 1, then 53 * hash + p,
    // then 29 * hash + u, where d, p and u are the descriptor, PersonBasic and unknown-field
    // hashes; int arithmetic wraps on overflow. Mixing in the field number keeps equal
    // sub-messages in different fields from hashing alike.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasPersonBasic()) {
      hash = (37 * hash) + PERSONBASIC_FIELD_NUMBER;
      hash = (53 * hash) + getPersonBasic().hashCode();
    }
    if (hasAuthRecord()) {
      hash = (37 * hash) + AUTHRECORD_FIELD_NUMBER;
      hash = (53 * hash) + getAuthRecord().hashCode();
    }
    if (hasPersonMarker()) {
      hash = (37 * hash) + PERSONMARKER_FIELD_NUMBER;
      hash = (53 * hash) + getPersonMarker().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static PersonChangeData parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The byte-array, ByteBuffer and ByteString overloads go straight to PARSER and report
    // failures as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static PersonChangeData parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PersonChangeData parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PersonChangeData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PersonChangeData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PersonChangeData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PersonChangeData parseFrom(InputStream input)
      throws IOException {
    // The stream-based overloads use parseWithIOException so a plain IOException from the stream
    // reaches the caller unwrapped.
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static PersonChangeData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static PersonChangeData parseDelimitedFrom(InputStream input)
      throws IOException {
    // Delimited parsing first reads a varint length prefix and stops after that many bytes, which
    // allows several messages to follow one another in one stream.
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static PersonChangeData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PersonChangeData parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static PersonChangeData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder yields an empty Builder without a merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PersonChangeData prototype) {
    // The prototype's set fields and unknown fields are merged into a fresh empty builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified through onChanged when this builder is edited as a nested field of
    // another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Each nested field lives in one of two forms: a plain reference such as personBasic_, or a
   * SingleFieldBuilderV3 such as personBasicBuilder_. Once the field builder exists the plain
   * reference is set to null and all reads and writes go through the builder, so every accessor
   * checks the builder form first.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      PersonChangeDataOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PersonBaseProto.personChangeDataDescriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PersonBaseProto.personChangeDataFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PersonChangeData.class, Builder.class);
    }

    // Construct using PersonChangeData.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Dropping each field builder returns that field to plain-reference mode, so a later
      // nested-builder request starts from the default instance.
      super.clear();
      if (personBasicBuilder_ == null) {
        personBasic_ = null;
      } else {
        personBasic_ = null;
        personBasicBuilder_ = null;
      }
      if (authRecordBuilder_ == null) {
        authRecord_ = null;
      } else {
        authRecord_ = null;
        authRecordBuilder_ = null;
      }
      if (personMarkerBuilder_ == null) {
        personMarker_ = null;
      } else {
        personMarker_ = null;
        personMarkerBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return PersonBaseProto.personChangeDataDescriptor;
    }

    @Override
    public PersonChangeData getDefaultInstanceForType() {
      return PersonChangeData.getDefaultInstance();
    }

    @Override
    public PersonChangeData build() {
      // isInitialized on this type only returns true, so build never throws here and behaves like
      // buildPartial.
      PersonChangeData result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PersonChangeData buildPartial() {
      // For a field in builder mode the current contents are built at this moment; later edits to
      // that nested builder do not change result.
      PersonChangeData result = new PersonChangeData(this);
      if (personBasicBuilder_ == null) {
        result.personBasic_ = personBasic_;
      } else {
        result.personBasic_ = personBasicBuilder_.build();
      }
      if (authRecordBuilder_ == null) {
        result.authRecord_ = authRecord_;
      } else {
        result.authRecord_ = authRecordBuilder_.build();
      }
      if (personMarkerBuilder_ == null) {
        result.personMarker_ = personMarker_;
      } else {
        result.personMarker_ = personMarkerBuilder_.build();
      }
      // onBuilt clears the base builder's clean-state tracking, so the next edit will again notify
      // a parent builder.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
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
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the typed merge below; any other Message goes through
      // reflective field-by-field merging in the superclass.
      if (other instanceof PersonChangeData) {
        return mergeFrom((PersonChangeData)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PersonChangeData other) {
      // Merging the default instance is detected by identity and returns at once; any other empty
      // instance takes the full path with the same effect.
      if (other == PersonChangeData.getDefaultInstance()) return this;
      // Only fields set on other are merged, so absent fields in other never clear values here,
      // and set sub-messages are merged into the existing ones instead of replacing them.
      if (other.hasPersonBasic()) {
        mergePersonBasic(other.getPersonBasic());
      }
      if (other.hasAuthRecord()) {
        mergeAuthRecord(other.getAuthRecord());
      }
      if (other.hasPersonMarker()) {
        mergePersonMarker(other.getPersonMarker());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PersonChangeData parsedMessage = null;
      try {
        // parsePartialFrom skips the initialization check, which never fails for this type anyway.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the fields read before the failure are still merged in the finally
        // block before the exception propagates, so the builder can be left partly updated.
        parsedMessage = (PersonChangeData) e.getUnfinishedMessage();
        // unwrapIOException rethrows the original IOException when the parse error was wrapping
        // one.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    public PersonBasic personBasic_;
    public SingleFieldBuilderV3<
        PersonBasic, PersonBasic.Builder, PersonBasicOrBuilder> personBasicBuilder_;
    /**
     * <pre>
     *用户基本信息
     * </pre>
     *
     * @return Whether the personBasic field is set.
     */
    public boolean hasPersonBasic() {
      // The field counts as present when either form holds it; a field builder that exists counts
      // even if it still holds the default instance.
      return personBasicBuilder_ != null || personBasic_ != null;
    }
    /**
     * <pre>
     *用户基本信息
     * </pre>
     *
     * @return The personBasic.
     */
    public PersonBasic getPersonBasic() {
      if (personBasicBuilder_ == null) {
        return personBasic_ == null ? PersonBasic.getDefaultInstance() : personBasic_;
      } else {
        return personBasicBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     *用户基本信息
     * </pre>
     */
    public Builder setPersonBasic(PersonBasic value) {
      // Set replaces the whole value; in plain mode a null argument is rejected before anything
      // changes.
      if (personBasicBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        personBasic_ = value;
        onChanged();
      } else {
        personBasicBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     *用户基本信息
     * </pre>
     */
    public Builder setPersonBasic(
        PersonBasic.Builder builderForValue) {
      if (personBasicBuilder_ == null) {
        // The argument builder is built immediately, so later edits to builderForValue do not
        // reach this builder.
        personBasic_ = builderForValue.build();
        onChanged();
      } else {
        personBasicBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     *用户基本信息
     * </pre>
     */
    public Builder mergePersonBasic(PersonBasic value) {
      // With nothing set, value is adopted as is; otherwise a copy of the current value is merged
      // with value under protobuf merge rules, and the stored value is replaced by the result.
      if (personBasicBuilder_ == null) {
        if (personBasic_ != null) {
          personBasic_ =
            PersonBasic.newBuilder(personBasic_).mergeFrom(value).buildPartial();
        } else {
          personBasic_ = value;
        }
        onChanged();
      } else {
        personBasicBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     *用户基本信息
     * </pre>
     */
    public Builder clearPersonBasic() {
      // Both forms are reset, so hasPersonBasic returns false afterwards.
      if (personBasicBuilder_ == null) {
        personBasic_ = null;
        onChanged();
      } else {
        personBasic_ = null;
        personBasicBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     *用户基本信息
     * </pre>
     */
    public PersonBasic.Builder getPersonBasicBuilder() {
      
      // Requesting the nested builder switches the field to builder mode until clearPersonBasic or
      // clear, and makes hasPersonBasic return true even if the returned builder is never edited.
      onChanged();
      return getPersonBasicFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *用户基本信息
     * </pre>
     */
    public PersonBasicOrBuilder getPersonBasicOrBuilder() {
      // Reading through the field builder's OrBuilder view avoids building a message just to
      // inspect it.
      if (personBasicBuilder_ != null) {
        return personBasicBuilder_.getMessageOrBuilder();
      } else {
        return personBasic_ == null ?
            PersonBasic.getDefaultInstance() : personBasic_;
      }
    }
    /**
     * <pre>
     *用户基本信息
     * </pre>
     */
    private SingleFieldBuilderV3<
        PersonBasic, PersonBasic.Builder, PersonBasicOrBuilder>
        getPersonBasicFieldBuilder() {
      // Seeds the field builder with the current value, or the default instance when unset, then
      // nulls personBasic_ so the value has a single owner; isClean tells the new child whether
      // changes must be reported upward.
      if (personBasicBuilder_ == null) {
        personBasicBuilder_ = new SingleFieldBuilderV3<
            PersonBasic, PersonBasic.Builder, PersonBasicOrBuilder>(
                getPersonBasic(),
                getParentForChildren(),
                isClean());
        personBasic_ = null;
      }
      return personBasicBuilder_;
    }

    /**
     * Same two-form storage as personBasic: a plain reference until getAuthRecordBuilder creates
     * authRecordBuilder_.
     */
    public AuthRecord authRecord_;
    public SingleFieldBuilderV3<
        AuthRecord, AuthRecord.Builder, AuthRecordOrBuilder> authRecordBuilder_;
    /**
     * <pre>
     *认证记录
     * </pre>
     *
     * @return Whether the authRecord field is set.
     */
    public boolean hasAuthRecord() {
      return authRecordBuilder_ != null || authRecord_ != null;
    }
    /**
     * <pre>
     *认证记录
     * </pre>
     *
     * @return The authRecord.
     */
    public AuthRecord getAuthRecord() {
      if (authRecordBuilder_ == null) {
        return authRecord_ == null ? AuthRecord.getDefaultInstance() : authRecord_;
      } else {
        return authRecordBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     *认证记录
     * </pre>
     */
    public Builder setAuthRecord(AuthRecord value) {
      if (authRecordBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        authRecord_ = value;
        onChanged();
      } else {
        authRecordBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     *认证记录
     * </pre>
     */
    public Builder setAuthRecord(
        AuthRecord.Builder builderForValue) {
      if (authRecordBuilder_ == null) {
        authRecord_ = builderForValue.build();
        onChanged();
      } else {
        authRecordBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     *认证记录
     * </pre>
     */
    public Builder mergeAuthRecord(AuthRecord value) {
      // Adopts value when nothing is set, otherwise merges value into a copy of the current
      // record.
      if (authRecordBuilder_ == null) {
        if (authRecord_ != null) {
          authRecord_ =
            AuthRecord.newBuilder(authRecord_).mergeFrom(value).buildPartial();
        } else {
          authRecord_ = value;
        }
        onChanged();
      } else {
        authRecordBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     *认证记录
     * </pre>
     */
    public Builder clearAuthRecord() {
      if (authRecordBuilder_ == null) {
        authRecord_ = null;
        onChanged();
      } else {
        authRecord_ = null;
        authRecordBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     *认证记录
     * </pre>
     */
    public AuthRecord.Builder getAuthRecordBuilder() {
      
      // As with personBasic, this call alone marks authRecord as present.
      onChanged();
      return getAuthRecordFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *认证记录
     * </pre>
     */
    public AuthRecordOrBuilder getAuthRecordOrBuilder() {
      if (authRecordBuilder_ != null) {
        return authRecordBuilder_.getMessageOrBuilder();
      } else {
        return authRecord_ == null ?
            AuthRecord.getDefaultInstance() : authRecord_;
      }
    }
    /**
     * <pre>
     *认证记录
     * </pre>
     */
    private SingleFieldBuilderV3<
        AuthRecord, AuthRecord.Builder, AuthRecordOrBuilder>
        getAuthRecordFieldBuilder() {
      if (authRecordBuilder_ == null) {
        authRecordBuilder_ = new SingleFieldBuilderV3<
            AuthRecord, AuthRecord.Builder, AuthRecordOrBuilder>(
                getAuthRecord(),
                getParentForChildren(),
                isClean());
        // Nulling the plain reference keeps the record owned by the field builder only.
        authRecord_ = null;
      }
      return authRecordBuilder_;
    }

    /**
     * Same two-form storage as personBasic: a plain reference until getPersonMarkerBuilder creates
     * personMarkerBuilder_.
     */
    public PersonMarker personMarker_;
    public SingleFieldBuilderV3<
        PersonMarker, PersonMarker.Builder, PersonMarkerOrBuilder> personMarkerBuilder_;
    /**
     * @return Whether the personMarker field is set.
     */
    public boolean hasPersonMarker() {
      return personMarkerBuilder_ != null || personMarker_ != null;
    }
    /**
     * @return The personMarker.
     */
    public PersonMarker getPersonMarker() {
      if (personMarkerBuilder_ == null) {
        return personMarker_ == null ? PersonMarker.getDefaultInstance() : personMarker_;
      } else {
        return personMarkerBuilder_.getMessage();
      }
    }
    /**
     * Replaces any existing marker; in plain mode a null argument is rejected.
     */
    public Builder setPersonMarker(PersonMarker value) {
      if (personMarkerBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        personMarker_ = value;
        onChanged();
      } else {
        personMarkerBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setPersonMarker(
        PersonMarker.Builder builderForValue) {
      if (personMarkerBuilder_ == null) {
        personMarker_ = builderForValue.build();
        onChanged();
      } else {
        personMarkerBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Adopts value when nothing is set, otherwise merges value into a copy of the current marker.
     */
    public Builder mergePersonMarker(PersonMarker value) {
      if (personMarkerBuilder_ == null) {
        if (personMarker_ != null) {
          personMarker_ =
            PersonMarker.newBuilder(personMarker_).mergeFrom(value).buildPartial();
        } else {
          personMarker_ = value;
        }
        onChanged();
      } else {
        personMarkerBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearPersonMarker() {
      if (personMarkerBuilder_ == null) {
        personMarker_ = null;
        onChanged();
      } else {
        personMarker_ = null;
        personMarkerBuilder_ = null;
      }

      return this;
    }
    public PersonMarker.Builder getPersonMarkerBuilder() {
      
      // As with personBasic, this call alone marks personMarker as present.
      onChanged();
      return getPersonMarkerFieldBuilder().getBuilder();
    }
    public PersonMarkerOrBuilder getPersonMarkerOrBuilder() {
      if (personMarkerBuilder_ != null) {
        return personMarkerBuilder_.getMessageOrBuilder();
      } else {
        return personMarker_ == null ?
            PersonMarker.getDefaultInstance() : personMarker_;
      }
    }
    private SingleFieldBuilderV3<
        PersonMarker, PersonMarker.Builder, PersonMarkerOrBuilder>
        getPersonMarkerFieldBuilder() {
      if (personMarkerBuilder_ == null) {
        personMarkerBuilder_ = new SingleFieldBuilderV3<
            PersonMarker, PersonMarker.Builder, PersonMarkerOrBuilder>(
                getPersonMarker(),
                getParentForChildren(),
                isClean());
        // Nulling the plain reference keeps the marker owned by the field builder only.
        personMarker_ = null;
      }
      return personMarkerBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the whole unknown-field set through the base builder.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Combines the given unknown fields with those already held, through the base builder.
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared empty instance with all three fields null; getters on it return the nested types' own
   * default instances, not null.
   */
  public static final PersonChangeData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PersonChangeData();
  }

  public static PersonChangeData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom builds the message straight from the stream; the parseFrom paths of
   * AbstractParser add an initialization check that always passes for this type.
   */
  public static final Parser<PersonChangeData>
      PARSER = new AbstractParser<PersonChangeData>() {
    @Override
    public PersonChangeData parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new PersonChangeData(input, extensionRegistry);
    }
  };

  public static Parser<PersonChangeData> parser() {
    return PARSER;
  }

  @Override
  public Parser<PersonChangeData> getParserForType() {
    // Every instance returns the same shared parser.
    return PARSER;
  }

  @Override
  public PersonChangeData getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
