/*
 * Holds a protobuf message with two int32 fields and four UTF-8 string fields, numbered 1 to 6,
 * and converts it to and from the wire format. Bytes come in through the static parseFrom methods
 * or Builder.mergeFrom, which reach the private parsing constructor through PARSER. Values go out
 * through writeTo, and getSerializedSize applies the same skip rules so its count matches. Each
 * string field holds either a String or a ByteString, and its getters swap the stored form on
 * demand. New values are assembled in the nested Builder, whose buildPartial copies its fields
 * into a fresh message, while DEFAULT_INSTANCE supplies the zero and empty defaults that builders
 * start from.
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
import com.google.protobuf.UnknownFieldSet;

import proto.wesee.user.common.person.base.PersonBaseProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The descriptor and reflection data come from PersonBaseProto, while parsing, serialization,
 * equality and hashing are written out field by field below.
 */
public final class PersonCertif extends GeneratedMessageV3 implements PersonCertifOrBuilder {
  public static final long serialVersionUID = 0L;
  /**
   * writeTo, getSerializedSize and hashCode use these wire field numbers. Each tag case in the
   * parser is one of these numbers shifted left by three, plus the wire type.
   */
  public static final int MEDAL_FIELD_NUMBER = 1;
  /**
   * 0 is the default for both int fields and is never written to the wire.
   */
  public int medal_;
  public static final int GRADE_FIELD_NUMBER = 2;
  public int grade_;
  public static final int DESCFROMOPERATOR_FIELD_NUMBER = 3;
  /**
   * Holds a String or a ByteString. It is volatile because getters replace the stored form after
   * construction.
   */
  public volatile Object descFromOperator_;
  public static final int CERTIFDESC_FIELD_NUMBER = 4;
  public volatile Object certifDesc_;
  public static final int CERTIFICON_FIELD_NUMBER = 5;
  public volatile Object certifIcon_;
  public static final int CERTIFJUMPURL_FIELD_NUMBER = 6;
  public volatile Object certifJumpURL_;

  /**
   * Used by Builder.buildPartial, which assigns every field after this call.
   */
  private PersonCertif(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Starts every string field at the empty string and leaves the ints at the Java default of 0.
   * DEFAULT_INSTANCE and the parsing constructor both begin here.
   */
  public PersonCertif() {
    descFromOperator_ = "";
    certifDesc_ = "";
    certifIcon_ = "";
    certifJumpURL_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new PersonCertif();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private PersonCertif(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the default constructor first, so fields absent from the input keep their empty
    // defaults.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // Each tag is (field number << 3) | wire type; 0 marks the end of input.
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags not matched below are kept in unknownFields. This includes a known field number
            // sent with another wire type, for example tag 10, which is field 1 as
            // length-delimited. A false return means an end-group tag and ends the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // 8 = (1 << 3) | 0, so field 1 as a varint. A repeated tag overwrites the earlier value,
          // so the last occurrence wins.
          case 8: {

            medal_ = input.readInt32();
            break;
          }
          case 16: {

            grade_ = input.readInt32();
            break;
          }
          // 26 = (3 << 3) | 2, so field 3, length-delimited. readStringRequireUtf8 throws
          // InvalidProtocolBufferException on bytes that are not valid UTF-8.
          case 26: {
            String s = input.readStringRequireUtf8();

            descFromOperator_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            certifDesc_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            certifIcon_ = s;
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();

            certifJumpURL_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message, so Builder.mergeFrom can still apply the fields read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors are wrapped, so callers only ever see InvalidProtocolBufferException from
      // this constructor.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so an unfinished message also carries the unknown fields
      // read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return PersonBaseProto.personCertifDescriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the shared reflective accessors to this class and its Builder; they are set up on the
    // first call.
    return PersonBaseProto.personCertifFieldAccessorTable
      .ensureFieldAccessorsInitialized(
          PersonCertif.class, Builder.class);
  }

  public int getMedal() {
    return medal_;
  }

  public int getGrade() {
    return grade_;
  }

  /**
   * A ByteString is decoded as UTF-8 and the String is stored back, so later calls skip the
   * decode. A held String is returned as is.
   */
  public String getDescFromOperator() {
    Object ref = descFromOperator_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      descFromOperator_ = s;
      return s;
    }
  }
  /**
   * Reverse of the String getter: a held String is encoded as UTF-8 once and the ByteString is
   * kept. Calling the two getters in turn converts each time, e.g. "abc" becomes a 3-byte
   * ByteString and then a String again.
   */
  public ByteString
      getDescFromOperatorBytes() {
    Object ref = descFromOperator_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      descFromOperator_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Same lazy String/ByteString swap as getDescFromOperator.
   */
  public String getCertifDesc() {
    Object ref = certifDesc_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      certifDesc_ = s;
      return s;
    }
  }
  public ByteString
      getCertifDescBytes() {
    Object ref = certifDesc_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      certifDesc_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Same lazy swap, for field 5.
   */
  public String getCertifIcon() {
    Object ref = certifIcon_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      certifIcon_ = s;
      return s;
    }
  }
  public ByteString
      getCertifIconBytes() {
    Object ref = certifIcon_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      certifIcon_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Same lazy swap, for field 6.
   */
  public String getCertifJumpURL() {
    Object ref = certifJumpURL_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      certifJumpURL_ = s;
      return s;
    }
  }
  public ByteString
      getCertifJumpURLBytes() {
    Object ref = certifJumpURL_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      certifJumpURL_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 0 means false and 1 means true. isInitialized caches its answer
   * here.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No required fields are checked, so the first call stores 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in ascending field number, and only when they differ from their defaults,
    // so a medal of 0 or an empty string produces no bytes.
    if (medal_ != 0) {
      output.writeInt32(1, medal_);
    }
    if (grade_ != 0) {
      output.writeInt32(2, grade_);
    }
    // The Bytes getter is used for the empty test, so the field is left holding the ByteString,
    // which writeString can copy without encoding again.
    if (!getDescFromOperatorBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, descFromOperator_);
    }
    if (!getCertifDescBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, certifDesc_);
    }
    if (!getCertifIconBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, certifIcon_);
    }
    if (!getCertifJumpURLBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, certifJumpURL_);
    }
    // Unknown fields captured while parsing are written after the known ones, so data this class
    // does not recognise survives a round trip.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call, and the stored value is returned after that.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Mirrors the skip rules of writeTo. For example, medal 5 adds 2 bytes (one tag byte and one
    // varint byte), while a negative int32 takes 10 bytes for the value.
    if (medal_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(1, medal_);
    }
    if (grade_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(2, grade_);
    }
    if (!getDescFromOperatorBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, descFromOperator_);
    }
    if (!getCertifDescBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, certifDesc_);
    }
    if (!getCertifIconBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, certifIcon_);
    }
    if (!getCertifJumpURLBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, certifJumpURL_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof PersonCertif)) {
      // Objects of other types are handed to the parent's comparison.
      return super.equals(obj);
    }
    PersonCertif other = (PersonCertif) obj;

    // Compares each field through its getter, so a string held as a ByteString in one message and
    // as a String in the other still matches on its decoded text.
    if (getMedal()
        != other.getMedal()) return false;
    if (getGrade()
        != other.getGrade()) return false;
    if (!getDescFromOperator()
        .equals(other.getDescFromOperator())) return false;
    if (!getCertifDesc()
        .equals(other.getCertifDesc())) return false;
    if (!getCertifIcon()
        .equals(other.getCertifIcon())) return false;
    if (!getCertifJumpURL()
        .equals(other.getCertifJumpURL())) return false;
    // Unknown fields take part in equality, so two messages with identical known fields can still
    // differ.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. Any other value is the cached hash.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field number followed by its value, using fixed
    // multipliers. Equal messages hash alike because the same getters feed equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + MEDAL_FIELD_NUMBER;
    hash = (53 * hash) + getMedal();
    hash = (37 * hash) + GRADE_FIELD_NUMBER;
    hash = (53 * hash) + getGrade();
    hash = (37 * hash) + DESCFROMOPERATOR_FIELD_NUMBER;
    hash = (53 * hash) + getDescFromOperator().hashCode();
    hash = (37 * hash) + CERTIFDESC_FIELD_NUMBER;
    hash = (53 * hash) + getCertifDesc().hashCode();
    hash = (37 * hash) + CERTIFICON_FIELD_NUMBER;
    hash = (53 * hash) + getCertifIcon().hashCode();
    hash = (37 * hash) + CERTIFJUMPURL_FIELD_NUMBER;
    hash = (53 * hash) + getCertifJumpURL().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The byte-based overloads delegate to PARSER and throw InvalidProtocolBufferException on
   * malformed or truncated input.
   */
  public static PersonCertif parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PersonCertif parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PersonCertif parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PersonCertif parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PersonCertif parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PersonCertif parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * The stream overloads go through parseWithIOException, which reports read failures as plain
   * IOException.
   */
  public static PersonCertif parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PersonCertif parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can
   * follow one another in one stream.
   */
  public static PersonCertif parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static PersonCertif parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PersonCertif parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PersonCertif parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * toBuilder on DEFAULT_INSTANCE takes the branch that returns a new empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty, then copies the prototype's non-default fields and its unknown fields.
   */
  public static Builder newBuilder(PersonCertif prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so merging is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent given here is told about changes through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart with its own copies of the six fields, using the same String/ByteString
   * handling. Each setter calls onChanged and returns this, so calls can be chained.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      PersonCertifOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PersonBaseProto.personCertifDescriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PersonBaseProto.personCertifFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PersonCertif.class, Builder.class);
    }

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
      // Resets the parent's state, then every field to the same defaults the message constructor
      // uses.
      super.clear();
      medal_ = 0;

      grade_ = 0;

      descFromOperator_ = "";

      certifDesc_ = "";

      certifIcon_ = "";

      certifJumpURL_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return PersonBaseProto.personCertifDescriptor;
    }

    @Override
    public PersonCertif getDefaultInstanceForType() {
      return PersonCertif.getDefaultInstance();
    }

    @Override
    public PersonCertif build() {
      PersonCertif result = buildPartial();
      // isInitialized always returns true for this type, so this check does not throw.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PersonCertif buildPartial() {
      // Copies the stored field objects as they are, String or ByteString, without converting
      // them, then calls onBuilt.
      PersonCertif result = new PersonCertif(this);
      result.medal_ = medal_;
      result.grade_ = grade_;
      result.descFromOperator_ = descFromOperator_;
      result.certifDesc_ = certifDesc_;
      result.certifIcon_ = certifIcon_;
      result.certifJumpURL_ = certifJumpURL_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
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
      // A PersonCertif takes the typed field-by-field merge. Any other Message goes through the
      // parent's reflective merge.
      if (other instanceof PersonCertif) {
        return mergeFrom((PersonCertif)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PersonCertif other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == PersonCertif.getDefaultInstance()) return this;
      // Only non-default values overwrite, so merging cannot reset a field to 0 or the empty
      // string. For example, merging grade 0 over grade 3 leaves 3.
      if (other.getMedal() != 0) {
        setMedal(other.getMedal());
      }
      if (other.getGrade() != 0) {
        setGrade(other.getGrade());
      }
      if (!other.getDescFromOperator().isEmpty()) {
        // Copies the raw stored object, String or ByteString, so no decoding happens here.
        descFromOperator_ = other.descFromOperator_;
        onChanged();
      }
      if (!other.getCertifDesc().isEmpty()) {
        certifDesc_ = other.certifDesc_;
        onChanged();
      }
      if (!other.getCertifIcon().isEmpty()) {
        certifIcon_ = other.certifIcon_;
        onChanged();
      }
      if (!other.getCertifJumpURL().isEmpty()) {
        certifJumpURL_ = other.certifJumpURL_;
        onChanged();
      }
      // Unknown fields are merged into the builder's own set, not put in place of it.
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
      PersonCertif parsedMessage = null;
      try {
        // Parses a whole separate message and then merges it, so the merge rules above also apply
        // to parsed input.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Recovers the fields read before the error from the exception.
        parsedMessage = (PersonCertif) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          // Runs in finally, so the fields read before a parse error are merged into this builder
          // before the exception reaches the caller.
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    public int medal_ ;

    
    public int getMedal() {
      return medal_;
    }

    
    /**
     * Accepts any int. A value of 0 serializes the same as clearMedal.
     */
    public Builder setMedal(int value) {
      
      medal_ = value;
      onChanged();
      return this;
    }

    
    public Builder clearMedal() {
      
      medal_ = 0;
      onChanged();
      return this;
    }

    public int grade_ ;
    
    public int getGrade() {
      return grade_;
    }

    
    public Builder setGrade(int value) {
      
      grade_ = value;
      onChanged();
      return this;
    }

    
    public Builder clearGrade() {
      
      grade_ = 0;
      onChanged();
      return this;
    }

    /**
     * Same String/ByteString duality as the message field. It starts empty, like DEFAULT_INSTANCE.
     */
    public Object descFromOperator_ = "";

    
    public String getDescFromOperator() {
      Object ref = descFromOperator_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        descFromOperator_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    
    public ByteString
        getDescFromOperatorBytes() {
      Object ref = descFromOperator_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        descFromOperator_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Rejects null with NullPointerException. The String is not encoded until bytes are asked for.
     */
    public Builder setDescFromOperator(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      descFromOperator_ = value;
      onChanged();
      return this;
    }
    
    public Builder clearDescFromOperator() {
      
      // Resets to the default instance's value, which is the empty string.
      descFromOperator_ = getDefaultInstance().getDescFromOperator();
      onChanged();
      return this;
    }
    
    /**
     * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 with IllegalArgumentException,
     * so the String getter can always decode what is stored.
     */
    public Builder setDescFromOperatorBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      descFromOperator_ = value;
      onChanged();
      return this;
    }

    public Object certifDesc_ = "";

    
    public String getCertifDesc() {
      Object ref = certifDesc_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        certifDesc_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    
    public ByteString
        getCertifDescBytes() {
      Object ref = certifDesc_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        certifDesc_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Same null rule as setDescFromOperator.
     */
    public Builder setCertifDesc(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      certifDesc_ = value;
      onChanged();
      return this;
    }
    
    public Builder clearCertifDesc() {
      
      certifDesc_ = getDefaultInstance().getCertifDesc();
      onChanged();
      return this;
    }
    
    public Builder setCertifDescBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setDescFromOperatorBytes.
  checkByteStringIsUtf8(value);
      
      certifDesc_ = value;
      onChanged();
      return this;
    }

    public Object certifIcon_ = "";

    
    public String getCertifIcon() {
      Object ref = certifIcon_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        certifIcon_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    
    public ByteString
        getCertifIconBytes() {
      Object ref = certifIcon_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        certifIcon_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Same null rule as setDescFromOperator.
     */
    public Builder setCertifIcon(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      certifIcon_ = value;
      onChanged();
      return this;
    }
    
    public Builder clearCertifIcon() {
      
      certifIcon_ = getDefaultInstance().getCertifIcon();
      onChanged();
      return this;
    }
    
    public Builder setCertifIconBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      certifIcon_ = value;
      onChanged();
      return this;
    }

    public Object certifJumpURL_ = "";

    
    public String getCertifJumpURL() {
      Object ref = certifJumpURL_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        certifJumpURL_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    
    public ByteString
        getCertifJumpURLBytes() {
      Object ref = certifJumpURL_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        certifJumpURL_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Same null rule as setDescFromOperator.
     */
    public Builder setCertifJumpURL(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      certifJumpURL_ = value;
      onChanged();
      return this;
    }
    
    public Builder clearCertifJumpURL() {
      
      certifJumpURL_ = getDefaultInstance().getCertifJumpURL();
      onChanged();
      return this;
    }
    
    public Builder setCertifJumpURLBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      certifJumpURL_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the whole set of unknown fields, unlike mergeUnknownFields, which combines the
      // two sets.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * All fields are 0 or empty here. newBuilder, the clear methods and the identity check in
   * mergeFrom all rely on this one shared instance.
   */
  public static final PersonCertif DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PersonCertif();
  }

  public static PersonCertif getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom builds the message through the parsing constructor. The parseFrom overloads
   * on AbstractParser wrap this call for each input type.
   */
  public static final Parser<PersonCertif>
      PARSER = new AbstractParser<PersonCertif>() {
    @Override
    public PersonCertif parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new PersonCertif(input, extensionRegistry);
    }
  };

  public static Parser<PersonCertif> parser() {
    return PARSER;
  }

  @Override
  public Parser<PersonCertif> getParserForType() {
    return PARSER;
  }

  @Override
  public PersonCertif getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
