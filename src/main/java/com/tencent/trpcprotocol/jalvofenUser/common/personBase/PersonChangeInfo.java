/*
 * Defines a protocol buffer message that records one change: an action type kept as its raw enum
 * number, a 64-bit change time, optional before and after PersonChangeData sub-messages, and a
 * repeated list of PersonUpdateField entries, together with its Builder. Bytes enter through
 * PARSER, whose parsePartialFrom runs the private stream constructor and reads tag after tag until
 * the input ends. Bytes leave through writeTo, which getSerializedSize sizes ahead of time, and
 * both skip scalar fields that hold their default value. The Builder keeps each field either in a
 * plain field or in a lazily created field builder, and buildPartial copies that state into a new
 * message. Descriptor and reflection accessors come from PersonBaseProto, so generic protobuf code
 * reaches these fields through that table.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import protocol.descriptor.user.common.person.base.PersonBaseProto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A built or parsed value of the change record; scalar fields hold defaults when unset, and null
 * sub-message fields mean the sub-message is absent.
 */
public final class PersonChangeInfo extends
    GeneratedMessageV3 implements
    PersonChangeInfoOrBuilder {

  public static final long serialVersionUID = 0L;

  /**
   * Used only by Builder.buildPartial, which assigns every field right after this call, so no
   * field is set here.
   */
  private PersonChangeInfo(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Backs DEFAULT_INSTANCE and the parsing constructor; the change time and both sub-messages keep
   * Java defaults of 0L and null, which the getters report as unset.
   */
  public PersonChangeInfo() {
    actionType_ = 0;
    updateFields_ = Collections.emptyList();
  }

  /**
   * Runtime hook that creates an empty instance of this exact class; the parameter only restricts
   * who can call it.
   */
  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new PersonChangeInfo();
  }

  /**
   * Returns the fields read from the wire that this schema does not know, kept so writeTo can emit
   * them again unchanged.
   */
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Parses one message from the stream; PARSER.parsePartialFrom is its only caller, and the
   * Builder reaches it through mergeFrom.
   */
  private PersonChangeInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry fails here, before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Local bit 0 records that updateFields_ has been swapped for a private ArrayList during this
    // parse, so the finally block knows to wrap it.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as number times 8 plus type; readTag returns
        // 0 at the end of the input.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is used up, so the loop ends with whatever fields have been
          // read.
          case 0:
            done = true;
            break;
          // Unknown tags are copied into unknownFields; parseUnknownField returns false on an
          // end-group tag, which also stops the loop.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is field 1 as a varint; the raw number is stored without checking it against the
          // enum, so numbers this schema does not name survive a round trip.
          case 8: {
            int rawValue = input.readEnum();

            actionType_ = rawValue;
            break;
          }
          // Tag 16 is field 2 as a varint; a repeated occurrence simply overwrites the earlier
          // value.
          case 16: {

            personChangeTime_ = input.readInt64();
            break;
          }
          // Tag 26 is field 3, length-delimited; if the field appears twice, the second copy is
          // merged into the first rather than replacing it, as protobuf requires for embedded
          // messages.
          case 26: {
            PersonChangeData.Builder subBuilder = null;
            if (beforeChangePersonData_ != null) {
              subBuilder = beforeChangePersonData_.toBuilder();
            }
            beforeChangePersonData_ = input.readMessage(PersonChangeData.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(beforeChangePersonData_);
              beforeChangePersonData_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 34 is field 4 and follows the same merge-on-repeat rule as field 3.
          case 34: {
            PersonChangeData.Builder subBuilder = null;
            if (afterChangePersonData_ != null) {
              subBuilder = afterChangePersonData_.toBuilder();
            }
            afterChangePersonData_ = input.readMessage(PersonChangeData.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(afterChangePersonData_);
              afterChangePersonData_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 42 is field 5; each occurrence appends one PersonUpdateField, so a list of three
          // arrives as three separate records.
          case 42: {
            // The first element replaces the shared empty list from the default constructor with a
            // new ArrayList, because adding to that empty list would throw.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              updateFields_ = new ArrayList<PersonUpdateField>();
              mutable_bitField0_ |= 0x00000001;
            }
            updateFields_.add(
                input.readMessage(PersonUpdateField.parser(), extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this half-built object lets Builder.mergeFrom recover the fields read before the
      // error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O failures are wrapped so callers see one exception type, still carrying the
      // partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even a partial message gets a read-only update list.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        updateFields_ = Collections.unmodifiableList(updateFields_);
      }
      // Builds the unknown-field set after the loop so that everything skipped above is kept.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * Schema description of this message, held in PersonBaseProto and shared with the Builder.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return PersonBaseProto.internal_static_trpc_weseeuser_common_personbase_PersonChangeInfo_descriptor;
  }

  /**
   * Binds the reflection accessors to this class and its Builder on first use; later calls return
   * the same table.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return PersonBaseProto.internal_static_trpc_weseeuser_common_personbase_PersonChangeInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PersonChangeInfo.class, PersonChangeInfo.Builder.class);
  }

  public static final int ACTIONTYPE_FIELD_NUMBER = 1;
  /**
   * Raw enum number for field 1; 0 is what the default constructor and clearActionType store.
   */
  public int actionType_;
  /**
   * <pre>
   * 动作类型
   * </pre>
   *
   * @return The enum numeric value on the wire for actionType.
   */
  @Override
  public int getActionTypeValue() {
    return actionType_;
  }
  /**
   * <pre>
   * 动作类型
   * </pre>
   *
   * @return The actionType.
   */
  @Override
  public PersonChangeActionType getActionType() {
    // Maps the raw number to the enum; a number without a constant yields UNRECOGNIZED instead of
    // null, so callers never get null here.
    @SuppressWarnings("deprecation")
    PersonChangeActionType result = PersonChangeActionType.valueOf(actionType_);
    return result == null ? PersonChangeActionType.UNRECOGNIZED : result;
  }

  public static final int PERSONCHANGETIME_FIELD_NUMBER = 2;
  /**
   * Field 2; 0L counts as unset and is not written to the wire.
   */
  public long personChangeTime_;
  /**
   * <pre>
   * 变更时间
   * </pre>
   *
   * @return The personChangeTime.
   */
  @Override
  public long getPersonChangeTime() {
    return personChangeTime_;
  }

  public static final int BEFORECHANGEPERSONDATA_FIELD_NUMBER = 3;
  /**
   * Field 3; null means absent, which is how hasBeforeChangePersonData tells an unset sub-message
   * from an empty one.
   */
  public PersonChangeData beforeChangePersonData_;
  /**
   * <pre>
   * 变更前
   * </pre>
   *
   * @return Whether the beforeChangePersonData field is set.
   */
  @Override
  public boolean hasBeforeChangePersonData() {
    return beforeChangePersonData_ != null;
  }
  /**
   * <pre>
   * 变更前
   * </pre>
   *
   * @return The beforeChangePersonData.
   */
  @Override
  public PersonChangeData getBeforeChangePersonData() {
    // Callers get the shared default instance instead of null when the field is absent, so they
    // must use the has method to test presence.
    return beforeChangePersonData_ == null ? PersonChangeData.getDefaultInstance() : beforeChangePersonData_;
  }
  /**
   * <pre>
   * 变更前
   * </pre>
   */
  @Override
  public PersonChangeDataOrBuilder getBeforeChangePersonDataOrBuilder() {
    // On a built message there is no builder state, so the message itself serves as the read view.
    return getBeforeChangePersonData();
  }

  public static final int AFTERCHANGEPERSONDATA_FIELD_NUMBER = 4;
  /**
   * Field 4 follows the same null-means-absent rule as field 3.
   */
  public PersonChangeData afterChangePersonData_;
  /**
   * <pre>
   * 变更后
   * </pre>
   *
   * @return Whether the afterChangePersonData field is set.
   */
  @Override
  public boolean hasAfterChangePersonData() {
    return afterChangePersonData_ != null;
  }
  /**
   * <pre>
   * 变更后
   * </pre>
   *
   * @return The afterChangePersonData.
   */
  @Override
  public PersonChangeData getAfterChangePersonData() {
    return afterChangePersonData_ == null ? PersonChangeData.getDefaultInstance() : afterChangePersonData_;
  }
  /**
   * <pre>
   * 变更后
   * </pre>
   */
  @Override
  public PersonChangeDataOrBuilder getAfterChangePersonDataOrBuilder() {
    return getAfterChangePersonData();
  }

  public static final int UPDATEFIELDS_FIELD_NUMBER = 5;
  /**
   * Field 5; after parsing or building it is either the shared empty list or a read-only list.
   */
  public List<PersonUpdateField> updateFields_;
  /**
   * <pre>
   * 发生变更的字段
   * </pre>
   */
  @Override
  public List<PersonUpdateField> getUpdateFieldsList() {
    // Returns the stored list itself without copying.
    return updateFields_;
  }
  /**
   * <pre>
   * 发生变更的字段
   * </pre>
   */
  @Override
  public List<? extends PersonUpdateFieldOrBuilder>
      getUpdateFieldsOrBuilderList() {
    return updateFields_;
  }
  /**
   * <pre>
   * 发生变更的字段
   * </pre>
   */
  @Override
  public int getUpdateFieldsCount() {
    return updateFields_.size();
  }
  /**
   * <pre>
   * 发生变更的字段
   * </pre>
   */
  @Override
  public PersonUpdateField getUpdateFields(int index) {
    // An index outside 0 to count minus 1 throws from List.get.
    return updateFields_.get(index);
  }
  /**
   * <pre>
   * 发生变更的字段
   * </pre>
   */
  @Override
  public PersonUpdateFieldOrBuilder getUpdateFieldsOrBuilder(
      int index) {
    return updateFields_.get(index);
  }

  /**
   * Caches the initialization check: -1 not yet checked, 1 initialized, 0 not.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * This message has no required fields, so the first call stores 1 and every call returns true.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Field 1 is written only when it differs from the number of PersonChangeRegister; a value
    // equal to that number produces no bytes.
    if (actionType_ != PersonChangeActionType.PersonChangeRegister.getNumber()) {
      output.writeEnum(1, actionType_);
    }
    // A zero time writes nothing, so a parsed message reads it back as 0L either way.
    if (personChangeTime_ != 0L) {
      output.writeInt64(2, personChangeTime_);
    }
    // A present sub-message is written even if all of its own fields are defaults, so presence
    // survives a round trip.
    if (beforeChangePersonData_ != null) {
      output.writeMessage(3, getBeforeChangePersonData());
    }
    if (afterChangePersonData_ != null) {
      output.writeMessage(4, getAfterChangePersonData());
    }
    // Each element is written as its own field 5 record, matching the parser, which appends one
    // element per record.
    for (int i = 0; i < updateFields_.size(); i++) {
      output.writeMessage(5, updateFields_.get(i));
    }
    // Unknown fields go last, after the known fields in field-number order.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed; once set it is reused, so the result must not
    // change after the first call.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // Size checks mirror writeTo exactly, so the size matches the bytes writeTo produces.
    if (actionType_ != PersonChangeActionType.PersonChangeRegister.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, actionType_);
    }
    if (personChangeTime_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(2, personChangeTime_);
    }
    if (beforeChangePersonData_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getBeforeChangePersonData());
    }
    if (afterChangePersonData_ != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getAfterChangePersonData());
    }
    for (int i = 0; i < updateFields_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(5, updateFields_.get(i));
    }
    // Unknown fields count toward the size as they are written back out.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Field-by-field comparison; any difference returns false at once.
    if (obj == this) {
     return true;
    }
    // Other message types fall back to the general protobuf comparison in the superclass.
    if (!(obj instanceof PersonChangeInfo)) {
      return super.equals(obj);
    }
    PersonChangeInfo other = (PersonChangeInfo) obj;

    // Compares raw numbers, so two different unrecognized action numbers are unequal even though
    // both map to UNRECOGNIZED.
    if (actionType_ != other.actionType_) {
      return false;
    }
    if (getPersonChangeTime()
        != other.getPersonChangeTime()) {
      return false;
    }
    // Presence is compared first, so a set but empty sub-message does not equal an absent one.
    if (hasBeforeChangePersonData() != other.hasBeforeChangePersonData()) {
      return false;
    }
    if (hasBeforeChangePersonData()) {
      if (!getBeforeChangePersonData()
          .equals(other.getBeforeChangePersonData())) {
        return false;
      }
    }
    if (hasAfterChangePersonData() != other.hasAfterChangePersonData()) {
      return false;
    }
    if (hasAfterChangePersonData()) {
      if (!getAfterChangePersonData()
          .equals(other.getAfterChangePersonData())) {
        return false;
      }
    }
    // List equality is order-sensitive: the same entries in another order are unequal.
    if (!getUpdateFieldsList()
        .equals(other.getUpdateFieldsList())) {
      return false;
    }
    // Messages equal in every known field still differ if their unknown fields differ.
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks the hash as not yet computed; a hash that comes out as exactly 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in its field number before its value, so equal values in different fields
    // give different hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ACTIONTYPE_FIELD_NUMBER;
    // Scalar fields always contribute, including default values, which is consistent with equals
    // comparing them unconditionally.
    hash = (53 * hash) + actionType_;
    hash = (37 * hash) + PERSONCHANGETIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getPersonChangeTime());
    if (hasBeforeChangePersonData()) {
      hash = (37 * hash) + BEFORECHANGEPERSONDATA_FIELD_NUMBER;
      hash = (53 * hash) + getBeforeChangePersonData().hashCode();
    }
    if (hasAfterChangePersonData()) {
      hash = (37 * hash) + AFTERCHANGEPERSONDATA_FIELD_NUMBER;
      hash = (53 * hash) + getAfterChangePersonData().hashCode();
    }
    // An empty list adds nothing, so the result matches a message without the field.
    if (getUpdateFieldsCount() > 0) {
      hash = (37 * hash) + UPDATEFIELDS_FIELD_NUMBER;
      hash = (53 * hash) + getUpdateFieldsList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom delegates to PARSER, which runs the stream constructor and throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static PersonChangeInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PersonChangeInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PersonChangeInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PersonChangeInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PersonChangeInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PersonChangeInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream variants let I/O errors surface as IOException rather than wrapping them.
   */
  public static PersonChangeInfo parseFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PersonChangeInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can
   * follow one another in one stream.
   */
  public static PersonChangeInfo parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static PersonChangeInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PersonChangeInfo parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PersonChangeInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Starting from the default instance yields a Builder with every field unset.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Copies the prototype's set fields into a new Builder; the prototype itself is not changed.
   */
  public static Builder newBuilder(PersonChangeInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * The default instance has nothing to copy, so it skips the merge.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Creates a Builder tied to a parent builder, so its changes are reported up when it is nested
   * in another message.
   */
  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Holds mutable state for one message; each sub-message field lives either in a plain field or,
   * once a nested builder is requested, only in its field builder, with the plain field set to
   * null.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      PersonChangeInfoOrBuilder {

    public static final Descriptors.Descriptor
        getDescriptor() {
      return PersonBaseProto.internal_static_trpc_weseeuser_common_personbase_PersonChangeInfo_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PersonBaseProto.internal_static_trpc_weseeuser_common_personbase_PersonChangeInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PersonChangeInfo.class, PersonChangeInfo.Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.jalvofenUser.common.personBase.PersonChangeInfo.newBuilder()
    private Builder() {
      // Runs the field-builder check for a top-level builder with no parent.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // The parent receives change notices from onChanged.
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the runtime flag is on, the update list switches to builder mode at once instead of on
     * first request.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getUpdateFieldsFieldBuilder();
      }
    }
    /**
     * Resets every field to its default; existing sub-message field builders are dropped, not
     * cleared, so builders handed out earlier no longer affect this one.
     */
    @Override
    public Builder clear() {
      super.clear();
      actionType_ = 0;

      personChangeTime_ = 0L;

      if (beforeChangePersonDataBuilder_ == null) {
        beforeChangePersonData_ = null;
      } else {
        beforeChangePersonData_ = null;
        beforeChangePersonDataBuilder_ = null;
      }
      if (afterChangePersonDataBuilder_ == null) {
        afterChangePersonData_ = null;
      } else {
        afterChangePersonData_ = null;
        afterChangePersonDataBuilder_ = null;
      }
      // Dropping the ownership bit lets the next write copy instead of touching the shared empty
      // list.
      if (updateFieldsBuilder_ == null) {
        updateFields_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        updateFieldsBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return PersonBaseProto.internal_static_trpc_weseeuser_common_personbase_PersonChangeInfo_descriptor;
    }

    @Override
    public PersonChangeInfo getDefaultInstanceForType() {
      return PersonChangeInfo.getDefaultInstance();
    }

    /**
     * Builds and then checks initialization; with no required fields, the check passes.
     */
    @Override
    public PersonChangeInfo build() {
      PersonChangeInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PersonChangeInfo buildPartial() {
      PersonChangeInfo result = new PersonChangeInfo(this);
      result.actionType_ = actionType_;
      result.personChangeTime_ = personChangeTime_;
      // A sub-message edited through its builder is built at this point, so later edits to that
      // builder do not reach this result.
      if (beforeChangePersonDataBuilder_ == null) {
        result.beforeChangePersonData_ = beforeChangePersonData_;
      } else {
        result.beforeChangePersonData_ = beforeChangePersonDataBuilder_.build();
      }
      if (afterChangePersonDataBuilder_ == null) {
        result.afterChangePersonData_ = afterChangePersonData_;
      } else {
        result.afterChangePersonData_ = afterChangePersonDataBuilder_.build();
      }
      // Without a list builder the list is handed to the result directly, so it is made read-only
      // first.
      if (updateFieldsBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          // Clearing the bit after wrapping means the next add on this Builder copies the list
          // instead of changing the result's list.
          updateFields_ = Collections.unmodifiableList(updateFields_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.updateFields_ = updateFields_;
      } else {
        result.updateFields_ = updateFieldsBuilder_.build();
      }
      // Tells the base builder that a message was built, so later changes are reported to the
      // parent again.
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
    /**
     * Merges a message of another type through the general reflection path; a PersonChangeInfo
     * takes the typed path below.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof PersonChangeInfo) {
        return mergeFrom((PersonChangeInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges the other message's set fields into this one, following protobuf merge rules.
     */
    public Builder mergeFrom(PersonChangeInfo other) {
      // The default instance has no set fields, so merging it changes nothing.
      if (other == PersonChangeInfo.getDefaultInstance()) return this;
      // Scalars are overwritten only by non-zero values; a zero in other never clears a value
      // already here.
      if (other.actionType_ != 0) {
        setActionTypeValue(other.getActionTypeValue());
      }
      if (other.getPersonChangeTime() != 0L) {
        setPersonChangeTime(other.getPersonChangeTime());
      }
      // Present sub-messages merge field by field instead of replacing the whole sub-message.
      if (other.hasBeforeChangePersonData()) {
        mergeBeforeChangePersonData(other.getBeforeChangePersonData());
      }
      if (other.hasAfterChangePersonData()) {
        mergeAfterChangePersonData(other.getAfterChangePersonData());
      }
      // Lists concatenate: this builder's entries come first, then other's, so merging [a] with
      // [b, c] gives [a, b, c].
      if (updateFieldsBuilder_ == null) {
        if (!other.updateFields_.isEmpty()) {
          // When this list is empty, other's read-only list is shared rather than copied, and the
          // cleared bit makes the next write copy it.
          if (updateFields_.isEmpty()) {
            updateFields_ = other.updateFields_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise the list is made private before appending, so the other message's list is
            // never changed.
            ensureUpdateFieldsIsMutable();
            updateFields_.addAll(other.updateFields_);
          }
          onChanged();
        }
      } else {
        // In builder mode, an empty field builder is thrown away and rebuilt around other's list,
        // which avoids copying each element.
        if (!other.updateFields_.isEmpty()) {
          if (updateFieldsBuilder_.isEmpty()) {
            updateFieldsBuilder_.dispose();
            updateFieldsBuilder_ = null;
            updateFields_ = other.updateFields_;
            bitField0_ = (bitField0_ & ~0x00000001);
            updateFieldsBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getUpdateFieldsFieldBuilder() : null;
          } else {
            updateFieldsBuilder_.addAllMessages(other.updateFields_);
          }
        }
      }
      // Unknown fields from other are merged too, keeping data this schema does not name.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * No required fields exist, so the Builder always reports itself complete.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses from the stream and merges the result into this Builder.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      PersonChangeInfo parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On malformed input the fields parsed before the error are kept and merged in the finally
        // block, then the error is rethrown.
        parsedMessage = (PersonChangeInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // parsedMessage stays null only if no partial message was attached, in which case nothing
        // is merged.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0 set means updateFields_ is a private ArrayList this Builder may change in place.
     */
    public int bitField0_;

    /**
     * Builder copy of field 1, also stored as the raw number.
     */
    public int actionType_ = 0;
    /**
     * <pre>
     * 动作类型
     * </pre>
     *
     * @return The enum numeric value on the wire for actionType.
     */
    @Override public int getActionTypeValue() {
      return actionType_;
    }
    /**
     * <pre>
     * 动作类型
     * </pre>
     *
     * @param value The enum numeric value on the wire for actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionTypeValue(int value) {
      // Any int is accepted, including numbers without an enum constant; getActionType then
      // reports UNRECOGNIZED.
      actionType_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 动作类型
     * </pre>
     *
     * @return The actionType.
     */
    @Override
    public PersonChangeActionType getActionType() {
      @SuppressWarnings("deprecation")
      PersonChangeActionType result = PersonChangeActionType.valueOf(actionType_);
      return result == null ? PersonChangeActionType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 动作类型
     * </pre>
     *
     * @param value The actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionType(PersonChangeActionType value) {
      // A null enum is rejected before anything changes.
      if (value == null) {
        throw new NullPointerException();
      }

      actionType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 动作类型
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearActionType() {

      // Restores 0, the same value the default constructor stores.
      actionType_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 2; starts as 0L.
     */
    public long personChangeTime_ ;
    /**
     * <pre>
     * 变更时间
     * </pre>
     *
     * @return The personChangeTime.
     */
    @Override
    public long getPersonChangeTime() {
      return personChangeTime_;
    }
    /**
     * <pre>
     * 变更时间
     * </pre>
     *
     * @param value The personChangeTime to set.
     * @return This builder for chaining.
     */
    public Builder setPersonChangeTime(long value) {
      
      // Any long is accepted; 0L behaves as unset when written.
      personChangeTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 变更时间
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearPersonChangeTime() {
      
      personChangeTime_ = 0L;
      onChanged();
      return this;
    }

    public PersonChangeData beforeChangePersonData_;
    /**
     * Once created this holds the sub-message, and beforeChangePersonData_ is kept null so there
     * is a single source of truth.
     */
    public SingleFieldBuilderV3<
            PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder> beforeChangePersonDataBuilder_;
    /**
     * <pre>
     * 变更前
     * </pre>
     *
     * @return Whether the beforeChangePersonData field is set.
     */
    @Override
    public boolean hasBeforeChangePersonData() {
      // Either storage counts as set; creating the field builder alone makes the field present,
      // even with an empty sub-message.
      return beforeChangePersonDataBuilder_ != null || beforeChangePersonData_ != null;
    }
    /**
     * <pre>
     * 变更前
     * </pre>
     *
     * @return The beforeChangePersonData.
     */
    @Override
    public PersonChangeData getBeforeChangePersonData() {
      // Reads from whichever storage is active and returns the default instance when neither holds
      // a value.
      if (beforeChangePersonDataBuilder_ == null) {
        return beforeChangePersonData_ == null ? PersonChangeData.getDefaultInstance() : beforeChangePersonData_;
      } else {
        return beforeChangePersonDataBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * 变更前
     * </pre>
     */
    public Builder setBeforeChangePersonData(PersonChangeData value) {
      // In plain mode null is rejected before anything changes.
      if (beforeChangePersonDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        beforeChangePersonData_ = value;
        onChanged();
      } else {
        beforeChangePersonDataBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * 变更前
     * </pre>
     */
    public Builder setBeforeChangePersonData(
        PersonChangeData.Builder builderForValue) {
      // The given builder is built at once, so later changes to it are not seen here.
      if (beforeChangePersonDataBuilder_ == null) {
        beforeChangePersonData_ = builderForValue.build();
        onChanged();
      } else {
        beforeChangePersonDataBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * 变更前
     * </pre>
     */
    public Builder mergeBeforeChangePersonData(PersonChangeData value) {
      // Merging into an absent field just stores value; merging into a present one combines
      // fields, with value's set fields winning.
      if (beforeChangePersonDataBuilder_ == null) {
        if (beforeChangePersonData_ != null) {
          beforeChangePersonData_ =
            PersonChangeData.newBuilder(beforeChangePersonData_).mergeFrom(value).buildPartial();
        } else {
          beforeChangePersonData_ = value;
        }
        onChanged();
      } else {
        beforeChangePersonDataBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * 变更前
     * </pre>
     */
    public Builder clearBeforeChangePersonData() {
      // Clearing in builder mode discards the field builder, so builders returned earlier are
      // detached from this one.
      if (beforeChangePersonDataBuilder_ == null) {
        beforeChangePersonData_ = null;
        onChanged();
      } else {
        beforeChangePersonData_ = null;
        beforeChangePersonDataBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * 变更前
     * </pre>
     */
    public PersonChangeData.Builder getBeforeChangePersonDataBuilder() {
      
      // Handing out a nested builder switches the field to builder mode, so edits through the
      // returned builder show up in this Builder's next build.
      onChanged();
      return getBeforeChangePersonDataFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 变更前
     * </pre>
     */
    @Override
    public PersonChangeDataOrBuilder getBeforeChangePersonDataOrBuilder() {
      // Reads without forcing builder mode, so it stays cheap for plain storage.
      if (beforeChangePersonDataBuilder_ != null) {
        return beforeChangePersonDataBuilder_.getMessageOrBuilder();
      } else {
        return beforeChangePersonData_ == null ?
            PersonChangeData.getDefaultInstance() : beforeChangePersonData_;
      }
    }
    /**
     * <pre>
     * 变更前
     * </pre>
     */
    private SingleFieldBuilderV3<
            PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder> 
        getBeforeChangePersonDataFieldBuilder() {
      // Created lazily around the current value, which moves into the builder.
      if (beforeChangePersonDataBuilder_ == null) {
        beforeChangePersonDataBuilder_ = new SingleFieldBuilderV3<
                PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder>(
                getBeforeChangePersonData(),
                getParentForChildren(),
                isClean());
        // The plain copy is cleared so the two storages never both hold a value.
        beforeChangePersonData_ = null;
      }
      return beforeChangePersonDataBuilder_;
    }

    public PersonChangeData afterChangePersonData_;
    /**
     * Field builder for field 4, following the same one-storage rule as field 3.
     */
    public SingleFieldBuilderV3<
            PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder> afterChangePersonDataBuilder_;
    /**
     * <pre>
     * 变更后
     * </pre>
     *
     * @return Whether the afterChangePersonData field is set.
     */
    @Override
    public boolean hasAfterChangePersonData() {
      // Like field 3, the after field counts as set if either storage is active.
      return afterChangePersonDataBuilder_ != null || afterChangePersonData_ != null;
    }
    /**
     * <pre>
     * 变更后
     * </pre>
     *
     * @return The afterChangePersonData.
     */
    @Override
    public PersonChangeData getAfterChangePersonData() {
      if (afterChangePersonDataBuilder_ == null) {
        return afterChangePersonData_ == null ? PersonChangeData.getDefaultInstance() : afterChangePersonData_;
      } else {
        return afterChangePersonDataBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * 变更后
     * </pre>
     */
    public Builder setAfterChangePersonData(PersonChangeData value) {
      // Plain mode rejects null here, as for field 3.
      if (afterChangePersonDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        afterChangePersonData_ = value;
        onChanged();
      } else {
        afterChangePersonDataBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * 变更后
     * </pre>
     */
    public Builder setAfterChangePersonData(
        PersonChangeData.Builder builderForValue) {
      if (afterChangePersonDataBuilder_ == null) {
        afterChangePersonData_ = builderForValue.build();
        onChanged();
      } else {
        afterChangePersonDataBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * 变更后
     * </pre>
     */
    public Builder mergeAfterChangePersonData(PersonChangeData value) {
      // Merges into the existing after value, or stores value when none is present.
      if (afterChangePersonDataBuilder_ == null) {
        if (afterChangePersonData_ != null) {
          afterChangePersonData_ =
            PersonChangeData.newBuilder(afterChangePersonData_).mergeFrom(value).buildPartial();
        } else {
          afterChangePersonData_ = value;
        }
        onChanged();
      } else {
        afterChangePersonDataBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * 变更后
     * </pre>
     */
    public Builder clearAfterChangePersonData() {
      // Discards any field builder, detaching builders handed out earlier.
      if (afterChangePersonDataBuilder_ == null) {
        afterChangePersonData_ = null;
        onChanged();
      } else {
        afterChangePersonData_ = null;
        afterChangePersonDataBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * 变更后
     * </pre>
     */
    public PersonChangeData.Builder getAfterChangePersonDataBuilder() {
      
      // Forces builder mode for field 4 so edits through the returned builder are kept.
      onChanged();
      return getAfterChangePersonDataFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 变更后
     * </pre>
     */
    @Override
    public PersonChangeDataOrBuilder getAfterChangePersonDataOrBuilder() {
      if (afterChangePersonDataBuilder_ != null) {
        return afterChangePersonDataBuilder_.getMessageOrBuilder();
      } else {
        return afterChangePersonData_ == null ?
            PersonChangeData.getDefaultInstance() : afterChangePersonData_;
      }
    }
    /**
     * <pre>
     * 变更后
     * </pre>
     */
    private SingleFieldBuilderV3<
            PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder> 
        getAfterChangePersonDataFieldBuilder() {
      // Moves the current after value into a new field builder on first use.
      if (afterChangePersonDataBuilder_ == null) {
        afterChangePersonDataBuilder_ = new SingleFieldBuilderV3<
                PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder>(
                getAfterChangePersonData(),
                getParentForChildren(),
                isClean());
        afterChangePersonData_ = null;
      }
      return afterChangePersonDataBuilder_;
    }

    /**
     * Starts as the shared empty list, which cannot be changed, so every write first goes through
     * ensureUpdateFieldsIsMutable.
     */
    public List<PersonUpdateField> updateFields_ =
      Collections.emptyList();
    /**
     * Copy-on-write: copies the list once into an ArrayList and sets the ownership bit; later
     * writes reuse that copy.
     */
    private void ensureUpdateFieldsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        updateFields_ = new ArrayList<PersonUpdateField>(updateFields_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once created it owns the list entries, and updateFields_ is set to null.
     */
    public RepeatedFieldBuilderV3<
        PersonUpdateField, PersonUpdateField.Builder, PersonUpdateFieldOrBuilder> updateFieldsBuilder_;

    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    @Override
    public List<PersonUpdateField> getUpdateFieldsList() {
      if (updateFieldsBuilder_ == null) {
        // A read-only view, so callers cannot change the list without going through the Builder.
        return Collections.unmodifiableList(updateFields_);
      } else {
        return updateFieldsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    @Override
    public int getUpdateFieldsCount() {
      if (updateFieldsBuilder_ == null) {
        return updateFields_.size();
      } else {
        return updateFieldsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    @Override
    public PersonUpdateField getUpdateFields(int index) {
      if (updateFieldsBuilder_ == null) {
        return updateFields_.get(index);
      } else {
        return updateFieldsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public Builder setUpdateFields(
        int index, PersonUpdateField value) {
      // A valid index is required; set throws for positions outside the current list.
      if (updateFieldsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Copies before replacing, so a list shared with a built message is never changed.
        ensureUpdateFieldsIsMutable();
        updateFields_.set(index, value);
        onChanged();
      } else {
        updateFieldsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public Builder setUpdateFields(
        int index, PersonUpdateField.Builder builderForValue) {
      // The element is built at once; later changes to builderForValue are not seen.
      if (updateFieldsBuilder_ == null) {
        ensureUpdateFieldsIsMutable();
        updateFields_.set(index, builderForValue.build());
        onChanged();
      } else {
        updateFieldsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public Builder addUpdateFields(PersonUpdateField value) {
      if (updateFieldsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUpdateFieldsIsMutable();
        updateFields_.add(value);
        onChanged();
      } else {
        updateFieldsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public Builder addUpdateFields(
        int index, PersonUpdateField value) {
      if (updateFieldsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUpdateFieldsIsMutable();
        updateFields_.add(index, value);
        onChanged();
      } else {
        updateFieldsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public Builder addUpdateFields(
        PersonUpdateField.Builder builderForValue) {
      if (updateFieldsBuilder_ == null) {
        ensureUpdateFieldsIsMutable();
        updateFields_.add(builderForValue.build());
        onChanged();
      } else {
        updateFieldsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public Builder addUpdateFields(
        int index, PersonUpdateField.Builder builderForValue) {
      if (updateFieldsBuilder_ == null) {
        ensureUpdateFieldsIsMutable();
        updateFields_.add(index, builderForValue.build());
        onChanged();
      } else {
        updateFieldsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public Builder addAllUpdateFields(
        Iterable<? extends PersonUpdateField> values) {
      if (updateFieldsBuilder_ == null) {
        ensureUpdateFieldsIsMutable();
        // Copies every element of values into the now private list.
        AbstractMessageLite.Builder.addAll(
            values, updateFields_);
        onChanged();
      } else {
        updateFieldsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public Builder clearUpdateFields() {
      // Returns to the shared empty list and drops the ownership bit, so the next add allocates
      // again.
      if (updateFieldsBuilder_ == null) {
        updateFields_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        updateFieldsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public Builder removeUpdateFields(int index) {
      // Removing shifts later elements down by one; index must be within the list.
      if (updateFieldsBuilder_ == null) {
        ensureUpdateFieldsIsMutable();
        updateFields_.remove(index);
        onChanged();
      } else {
        updateFieldsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public PersonUpdateField.Builder getUpdateFieldsBuilder(
        int index) {
      // Requesting an element builder switches the whole list to builder mode.
      return getUpdateFieldsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    @Override
    public PersonUpdateFieldOrBuilder getUpdateFieldsOrBuilder(
        int index) {
      if (updateFieldsBuilder_ == null) {
        // Plain mode returns the stored message itself as the read view.
        return updateFields_.get(index);  } else {
        return updateFieldsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    @Override
    public List<? extends PersonUpdateFieldOrBuilder>
         getUpdateFieldsOrBuilderList() {
      if (updateFieldsBuilder_ != null) {
        return updateFieldsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(updateFields_);
      }
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public PersonUpdateField.Builder addUpdateFieldsBuilder() {
      // Appends a default element and returns its builder, so the new entry is filled in place.
      return getUpdateFieldsFieldBuilder().addBuilder(
          PersonUpdateField.getDefaultInstance());
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public PersonUpdateField.Builder addUpdateFieldsBuilder(
        int index) {
      return getUpdateFieldsFieldBuilder().addBuilder(
          index, PersonUpdateField.getDefaultInstance());
    }
    /**
     * <pre>
     * 发生变更的字段
     * </pre>
     */
    public List<PersonUpdateField.Builder>
         getUpdateFieldsBuilderList() {
      // Returns builders for all elements, which forces builder mode.
      return getUpdateFieldsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        PersonUpdateField, PersonUpdateField.Builder, PersonUpdateFieldOrBuilder>
        getUpdateFieldsFieldBuilder() {
      if (updateFieldsBuilder_ == null) {
        // The ownership bit tells the field builder whether it may change the list in place or
        // must copy it first.
        updateFieldsBuilder_ = new RepeatedFieldBuilderV3<
            PersonUpdateField, PersonUpdateField.Builder, PersonUpdateFieldOrBuilder>(
                updateFields_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // The plain list is dropped so all later access goes through the field builder.
        updateFields_ = null;
      }
      return updateFieldsBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  public static final PersonChangeInfo DEFAULT_INSTANCE;
  static {
    // Created once at class load; newBuilder and toBuilder compare against it by identity.
    DEFAULT_INSTANCE = new PersonChangeInfo();
  }

  public static PersonChangeInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared parser for every parseFrom entry point; it keeps no state between calls.
   */
  public static final Parser<PersonChangeInfo>
      PARSER = new AbstractParser<PersonChangeInfo>() {
    @Override
    public PersonChangeInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Returns the message even if it is incomplete; the library's parseFrom entry points do the
      // initialization check, which always passes here.
      return new PersonChangeInfo(input, extensionRegistry);
    }
  };

  /**
   * Static access to the same PARSER, used when this message is nested in another message's
   * parser.
   */
  public static Parser<PersonChangeInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<PersonChangeInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public PersonChangeInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
