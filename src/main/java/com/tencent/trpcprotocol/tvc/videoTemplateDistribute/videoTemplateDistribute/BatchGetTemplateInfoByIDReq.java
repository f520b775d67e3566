/*
 * Defines a protocol buffer request message with four fields: a list of material ID strings, two
 * int32 values named isAudit and templateFilter, and a string-to-string extraInfo map. It also
 * defines the message's Builder and PARSER. The static parseFrom methods pass bytes through PARSER
 * to a private constructor, which reads tags in a loop and fills the fields. writeTo and
 * getSerializedSize turn the fields back into wire format in field-number order. buildPartial
 * hands the Builder's list and map to a new message and marks them shared, so later builder writes
 * copy them first instead of changing the built message.
 */
package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import descriptor.VideoTemplateDistributeProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fields that parsing does not recognize are kept in unknownFields. writeTo, equals and hashCode
 * all include them, so data under unexpected tags survives a parse-then-write round trip.
 */
public  final class BatchGetTemplateInfoByIDReq extends
        GeneratedMessageV3 implements
        BatchGetTemplateInfoByIDReqOrBuilder {
public static final long serialVersionUID = 0L;
    // Use BatchGetTemplateInfoByIDReq.newBuilder() to construct.
    private BatchGetTemplateInfoByIDReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Starts the list at the shared empty LazyStringArrayList and leaves extraInfo_ null;
     * internalGetExtraInfo substitutes an empty map field for null, so readers never need a null
     * check. The int fields keep the Java default of 0.
     */
    public BatchGetTemplateInfoByIDReq() {
        materialIDList_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    }

    /**
     * Reflection support in GeneratedMessageV3 uses this to get a fresh empty instance; the
     * parameter only marks the call as internal and is ignored.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new BatchGetTemplateInfoByIDReq();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Parsing constructor used by PARSER. It calls this() so that every field starts at its
     * default, then overwrites the fields found on the wire. A field may appear any number of
     * times and in any order.
     */
    private BatchGetTemplateInfoByIDReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that materialIDList_ now holds a list owned by this parse, not the
        // shared empty one. Bit 0x2 records that extraInfo_ has been created. Each bit makes sure
        // the container is made once, on its first element.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input; any other tag is the field number shifted
                // left by 3, plus the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognized tags are copied into the unknown-field set. A false return
                        // from parseUnknownField ends the loop, as for an end-group tag.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10. The
                    // first occurrence swaps the shared empty list for a new one, and each later
                    // one appends, so order and duplicates are kept. readStringRequireUtf8 throws
                    // if the bytes are not valid UTF-8.
                    case 10: {
                        String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            materialIDList_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        materialIDList_.add(s);
                        break;
                    }
                    // Tag 16 is field 2 as a varint: (2 << 3) | 0. If the field repeats, the last
                    // value read wins.
                    case 16: {

                        isAudit_ = input.readInt32();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited: (3 << 3) | 2. Each map entry arrives as
                    // a nested message with a key and a value. Because of put, a repeated key
                    // keeps the value read last, for example a→x then a→y leaves a→y.
                    case 26: {
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            extraInfo_ = MapField.newMapField(
                                    ExtraInfoEntryHolder.extraInfoEntry);
                            mutable_bitField0_ |= 0x00000002;
                        }
                        com.google.protobuf.MapEntry<String, String>
                                extraInfo__ = input.readMessage(
                                ExtraInfoEntryHolder.extraInfoEntry.getParserForType(), extensionRegistry);
                        extraInfo_.getMutableMap().put(
                                extraInfo__.getKey(), extraInfo__.getValue());
                        break;
                    }
                    // Tag 32 is field 4 as a varint: (4 << 3) | 0. As with isAudit, the last
                    // occurrence wins.
                    case 32: {

                        templateFilter_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception. Builder.mergeFrom can then
            // recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so that callers of the parser see a single
            // exception type, still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the message tied to an exception still has
            // a read-only list and a built unknown-field set. The list is wrapped only when this
            // parse created it; the shared empty list needs no wrapping.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                materialIDList_ = materialIDList_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Descriptor from the proto file's outer class; reflection, equals and hashCode all rely on
     * it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return VideoTemplateDistributeProto.batchGetTemplateInfoByIDReqDescriptor;
    }

    /**
     * Reflective map access by field number. Only field 3 is a map here, so any other number is a
     * programming error and throws.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
            int number) {
        switch (number) {
            case 3:
                return internalGetExtraInfo();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }
    /**
     * ensureFieldAccessorsInitialized binds the shared accessor table to this class and its
     * Builder on first use, which lets the descriptor-based setField and getField calls work.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return VideoTemplateDistributeProto.batchGetTemplateInfoByIDReqFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BatchGetTemplateInfoByIDReq.class, BatchGetTemplateInfoByIDReq.Builder.class);
    }

    public static final int MATERIALIDLIST_FIELD_NUMBER = 1;
    /**
     * Holds either the shared empty list or an unmodifiable view made at the end of parsing or in
     * buildPartial.
     */
    public com.google.protobuf.LazyStringList materialIDList_;
    /**
     * <pre>
     * 素材id列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @return A list containing the materialIDList.
     */
    public com.google.protobuf.ProtocolStringList
        getMaterialIDListList() {
        // Returns the stored list itself; no copy is made. It is either the shared empty list or a
        // view that cannot be changed through this reference.
        return materialIDList_;
    }
    /**
     * <pre>
     * 素材id列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @return The count of materialIDList.
     */
    public int getMaterialIDListCount() {
        return materialIDList_.size();
    }
    /**
     * <pre>
     * 素材id列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @param index The index of the element to return.
     * @return The materialIDList at the given index.
     */
    public String getMaterialIDList(int index) {
        return materialIDList_.get(index);
    }
    /**
     * <pre>
     * 素材id列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the materialIDList at the given index.
     */
    public com.google.protobuf.ByteString
        getMaterialIDListBytes(int index) {
        // The list may store an element as a String or as raw bytes; getByteString returns the
        // UTF-8 bytes either way.
        return materialIDList_.getByteString(index);
    }

    public static final int ISAUDIT_FIELD_NUMBER = 2;
    /**
     * Zero is both the default and the 'not set' value, so writeTo and getSerializedSize skip the
     * field when it is 0.
     */
    public int isAudit_;
    /**
     * <code>int32 isAudit = 2;</code>
     * @return The isAudit.
     */
    public int getIsAudit() {
        return isAudit_;
    }

    public static final int EXTRAINFO_FIELD_NUMBER = 3;
    /**
     * A prototype map entry with STRING key and STRING value types and empty-string defaults. It
     * serves as the parser for incoming entries, the template for new MapFields, and the builder
     * for entries whose size is measured. Nesting it in a holder class delays creating it until a
     * map is first used.
     */
    public static final class ExtraInfoEntryHolder {
        public static final com.google.protobuf.MapEntry<
                String, String> extraInfoEntry =
                com.google.protobuf.MapEntry
                        .<String, String>newDefaultInstance(
                                VideoTemplateDistributeProto.batchGetTemplateInfoByIDReqExtraInfoEntryDescriptor,
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }
    /**
     * Stays null until parsing reads an entry or a builder supplies a map; use
     * internalGetExtraInfo instead of reading this field directly.
     */
    public com.google.protobuf.MapField<
            String, String> extraInfo_;
    /**
     * Falls back to a shared empty map field when none exists. Counts, lookups, equality and
     * serialization then treat a missing map and an empty map the same way.
     */
    private com.google.protobuf.MapField<String, String>
    internalGetExtraInfo() {
        if (extraInfo_ == null) {
            return com.google.protobuf.MapField.emptyMapField(
                    ExtraInfoEntryHolder.extraInfoEntry);
        }
        return extraInfo_;
    }

    public int getExtraInfoCount() {
        return internalGetExtraInfo().getMap().size();
    }
    /**
     * <pre>
     * 扩展信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */

    public boolean containsExtraInfo(
            String key) {
        // Map keys cannot be null; the NullPointerException comes here, before the map is touched.
        if (key == null) { throw new NullPointerException(); }
        return internalGetExtraInfo().getMap().containsKey(key);
    }
    /**
     * Use {@link #getExtraInfoMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getExtraInfo() {
        // Only forwards to getExtraInfoMap; both return the same view.
        return getExtraInfoMap();
    }
    /**
     * <pre>
     * 扩展信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */

    @Override
    public java.util.Map<String, String> getExtraInfoMap() {
        return internalGetExtraInfo().getMap();
    }
    /**
     * <pre>
     * 扩展信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */

    @Override
    public String getExtraInfoOrDefault(
            String key,
            String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
                internalGetExtraInfo().getMap();
        // Checks containsKey before get, so a stored value is never confused with an absent one;
        // the default is returned only when the key is missing.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 扩展信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */

    @Override
    public String getExtraInfoOrThrow(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
                internalGetExtraInfo().getMap();
        if (!map.containsKey(key)) {
            // A missing key is reported as IllegalArgumentException with no message. Use
            // getExtraInfoOrDefault or containsExtraInfo when absence is expected.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static final int TEMPLATEFILTER_FIELD_NUMBER = 4;
    /**
     * Like isAudit_, a value of 0 is the default and is not written out.
     */
    public int templateFilter_;
    /**
     * <code>int32 templateFilter = 4;</code>
     * @return The templateFilter.
     */
    public int getTemplateFilter() {
        return templateFilter_;
    }

    /**
     * Caches the validity check: -1 means not yet computed, 1 means valid, 0 means invalid.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // The message has no required fields or sub-messages to check, so the first call stores 1
        // and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in ascending field-number order, and the parser accepts any order. Each
        // list element becomes its own tag 10 record.
        for (int i = 0; i < materialIDList_.size(); i++) {
            // getRaw returns the element in whatever form it is stored, String or bytes, so
            // writing avoids a conversion when bytes are already held.
            GeneratedMessageV3.writeString(output, 1, materialIDList_.getRaw(i));
        }
        // Zero values are left out, matching proto3 defaults; a reader that finds no tag 16 gets 0
        // anyway.
        if (isAudit_ != 0) {
            output.writeInt32(2, isAudit_);
        }
        // Each map pair is written as a nested entry message under field 3. An empty map writes
        // nothing.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetExtraInfo(),
                        ExtraInfoEntryHolder.extraInfoEntry,
                        3);
        if (templateFilter_ != 0) {
            output.writeInt32(4, templateFilter_);
        }
        // Unknown fields go last, after all the known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The superclass initializes memoizedSize to -1 (not yet computed). After the first call,
        // later calls return the stored total without walking the fields again.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        {
            // Worked example: elements "ab" and "xyz" give a dataSize of (1+2)+(1+3) = 7, counting
            // each one-byte length prefix. Adding 2 one-byte tags makes 9 bytes.
            int dataSize = 0;
            for (int i = 0; i < materialIDList_.size(); i++) {
                dataSize += computeStringSizeNoTag(materialIDList_.getRaw(i));
            }
            size += dataSize;
            // Tag 10 fits in one varint byte, so each element adds exactly one byte of tag.
            size += 1 * getMaterialIDListList().size();
        }
        if (isAudit_ != 0) {
            // For example, isAudit_ = 5 costs 1 tag byte plus 1 value byte, 2 in all. A negative
            // int32 is sign-extended to a 10-byte varint, so it costs 11 bytes.
            size += CodedOutputStream
                    .computeInt32Size(2, isAudit_);
        }
        // Each map pair is measured by building a temporary entry message, the same shape that
        // serializeStringMapTo writes. This keeps the computed size equal to the bytes written.
        for (java.util.Map.Entry<String, String> entry
                : internalGetExtraInfo().getMap().entrySet()) {
            com.google.protobuf.MapEntry<String, String>
            extraInfo__ = ExtraInfoEntryHolder.extraInfoEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(3, extraInfo__);
        }
        if (templateFilter_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, templateFilter_);
        }
        // Bytes for preserved unknown fields are counted too, so the cached size covers everything
        // writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // A non-matching type is passed to the superclass comparison instead of returning false
        // outright.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BatchGetTemplateInfoByIDReq)) {
            return super.equals(obj);
        }
        BatchGetTemplateInfoByIDReq other = (BatchGetTemplateInfoByIDReq) obj;

        // List comparison is element by element and order-sensitive, so [a, b] and [b, a] are not
        // equal.
        if (!getMaterialIDListList()
                .equals(other.getMaterialIDListList())) {
            return false;
        }
        if (getIsAudit()
            != other.getIsAudit()) {
            return false;
        }
        // Map fields compare by content and ignore insertion order; a null extraInfo_ and an empty
        // map compare equal because both go through internalGetExtraInfo.
        if (!internalGetExtraInfo().equals(
                other.internalGetExtraInfo())) {
            return false;
        }
        if (getTemplateFilter()
            != other.getTemplateFilter()) {
            return false;
        }
        // Messages that agree on every declared field but kept different unrecognized data are
        // unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode of 0 means 'not computed'. A hash that really comes out as 0 is
        // recomputed on each call, which gives the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor and each field using fixed multipliers, following the same rules as
        // equals. An empty list or map is skipped, but both int fields are always mixed in, even
        // when 0.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getMaterialIDListCount() > 0) {
            hash = (37 * hash) + MATERIALIDLIST_FIELD_NUMBER;
            hash = (53 * hash) + getMaterialIDListList().hashCode();
        }
        hash = (37 * hash) + ISAUDIT_FIELD_NUMBER;
        hash = (53 * hash) + getIsAudit();
        if (!internalGetExtraInfo().getMap().isEmpty()) {
            hash = (37 * hash) + EXTRAINFO_FIELD_NUMBER;
            hash = (53 * hash) + internalGetExtraInfo().hashCode();
        }
        hash = (37 * hash) + TEMPLATEFILTER_FIELD_NUMBER;
        hash = (53 * hash) + getTemplateFilter();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER. The overloads differ only in the input type and
     * in whether an extension registry is passed.
     */
    public static BatchGetTemplateInfoByIDReq parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BatchGetTemplateInfoByIDReq parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BatchGetTemplateInfoByIDReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BatchGetTemplateInfoByIDReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BatchGetTemplateInfoByIDReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BatchGetTemplateInfoByIDReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants use parseWithIOException, which unwraps a wrapped IOException so callers see
     * the original I/O failure instead of InvalidProtocolBufferException.
     */
    public static BatchGetTemplateInfoByIDReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static BatchGetTemplateInfoByIDReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes. This lets one stream carry
     * several messages back to back, as written by writeDelimitedTo.
     */
    public static BatchGetTemplateInfoByIDReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static BatchGetTemplateInfoByIDReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static BatchGetTemplateInfoByIDReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static BatchGetTemplateInfoByIDReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * Starts from the default instance, so the builder begins with every field at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(BatchGetTemplateInfoByIDReq prototype) {
        // Merges the prototype onto an empty builder. Under mergeFrom's rules, zero ints and empty
        // containers in the prototype leave defaults in place.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a plain builder is created and the merge is
        // skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }
    /**
     * Builder linked to a parent builder; its onChanged calls pass edits up to that parent.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Mutable counterpart of the message. Ownership of its list and map is tracked so that
     * anything shared with a built message is copied before being written.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            BatchGetTemplateInfoByIDReqOrBuilder {
        public static final Descriptors.Descriptor
                getDescriptor() {
            return VideoTemplateDistributeProto.batchGetTemplateInfoByIDReqDescriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 3:
                    return internalGetExtraInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMutableMapField(
                int number) {
            switch (number) {
                case 3:
                    return internalGetMutableExtraInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        public FieldAccessorTable
                internalGetFieldAccessorTable() {
            return VideoTemplateDistributeProto.batchGetTemplateInfoByIDReqFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BatchGetTemplateInfoByIDReq.class, Builder.class);
        }

        /**
         * maybeForceBuilderInitialization has no work to do here, since this message has no nested
         * message fields that need builders.
         */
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
        /**
         * Resets every field to its default. The list goes back to the shared empty one with the
         * ownership bit cleared, so the next add allocates a fresh list instead of writing into
         * the shared one.
         */
        @Override
        public Builder clear() {
            super.clear();
            materialIDList_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            isAudit_ = 0;

            internalGetMutableExtraInfo().clear();
            templateFilter_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return VideoTemplateDistributeProto.batchGetTemplateInfoByIDReqDescriptor;
        }

        @Override
        public BatchGetTemplateInfoByIDReq getDefaultInstanceForType() {
            return BatchGetTemplateInfoByIDReq.getDefaultInstance();
        }

        /**
         * buildPartial plus the validity check. Since the message has no required fields, its
         * isInitialized check passes and the result is returned.
         */
        @Override
        public BatchGetTemplateInfoByIDReq build() {
            BatchGetTemplateInfoByIDReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Moves state into a new message without copying the containers. The list becomes a
         * read-only view and the map is made immutable, and both are then shared with the result.
         */
        @Override
        public BatchGetTemplateInfoByIDReq buildPartial() {
            BatchGetTemplateInfoByIDReq result = new BatchGetTemplateInfoByIDReq(this);
            // Clearing bit 0x1 after wrapping makes the builder treat the list as not its own. A
            // later add copies it through ensureMaterialIDListIsMutable, and the built message
            // does not change.
            if (((bitField0_ & 0x00000001) != 0)) {
                materialIDList_ = materialIDList_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.materialIDList_ = materialIDList_;
            result.isAudit_ = isAudit_;
            // makeImmutable marks the shared map read-only; internalGetMutableExtraInfo sees that
            // and copies the map before the builder's next edit.
            result.extraInfo_ = internalGetExtraInfo();
            result.extraInfo_.makeImmutable();
            result.templateFilter_ = templateFilter_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * These reflective overrides only forward to the superclass, keeping Builder as the return
         * type for chained calls.
         */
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
            // A message of this exact type takes the typed merge below. Any other Message goes
            // through the superclass's descriptor-driven merge.
            if (other instanceof BatchGetTemplateInfoByIDReq) {
                return mergeFrom((BatchGetTemplateInfoByIDReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(BatchGetTemplateInfoByIDReq other) {
            // Merging the default instance would change nothing, so it returns early.
            if (other == BatchGetTemplateInfoByIDReq.getDefaultInstance()) {
                return this;
            }
            if (!other.materialIDList_.isEmpty()) {
                // An empty builder list simply adopts the other message's list, with bit 0x1
                // cleared so it counts as shared. A non-empty list gets the other's elements
                // appended, so [a] merged with [b, c] gives [a, b, c].
                if (materialIDList_.isEmpty()) {
                    materialIDList_ = other.materialIDList_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureMaterialIDListIsMutable();
                    materialIDList_.addAll(other.materialIDList_);
                }
                onChanged();
            }
            // Only a nonzero value overwrites. With isAudit 3 here and 0 in other, the result
            // stays 3, because 0 is indistinguishable from 'not set'.
            if (other.getIsAudit() != 0) {
                setIsAudit(other.getIsAudit());
            }
            // Pairs from other are added, and on a shared key other's value replaces the one here.
            internalGetMutableExtraInfo().mergeFrom(
                    other.internalGetExtraInfo());
            if (other.getTemplateFilter() != 0) {
                setTemplateFilter(other.getTemplateFilter());
            }
            // Unknown fields are merged as well, and onChanged tells any parent builder that this
            // builder's state has changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields, so a builder is always ready to build.
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it in. The finally block merges the
         * fields read so far even when parsing fails, and the exception is then rethrown.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            BatchGetTemplateInfoByIDReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the partly parsed message attached by the parsing constructor.
                // unwrapIOException rethrows the original IOException when one caused the failure.
                parsedMessage = (BatchGetTemplateInfoByIDReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 set means materialIDList_ is a private list this builder may change in place;
         * clear means it may be shared and must be copied first.
         */
        public int bitField0_;

        public com.google.protobuf.LazyStringList materialIDList_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        /**
         * Copy-on-write guard that every list mutator calls first. It copies the current elements
         * into a new LazyStringArrayList once, then sets the ownership bit so that later calls
         * reuse that copy.
         */
        private void ensureMaterialIDListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                materialIDList_ = new com.google.protobuf.LazyStringArrayList(materialIDList_);
                bitField0_ |= 0x00000001;
            }
        }
        /**
         * <pre>
         * 素材id列表
         * </pre>
         *
         * <code>repeated string materialIDList = 1;</code>
         * @return A list containing the materialIDList.
         */
        public com.google.protobuf.ProtocolStringList
                getMaterialIDListList() {
            // Returns a read-only view, so callers cannot change the builder's list without going
            // through the builder's methods.
            return materialIDList_.getUnmodifiableView();
        }
        /**
         * <pre>
         * 素材id列表
         * </pre>
         *
         * <code>repeated string materialIDList = 1;</code>
         * @return The count of materialIDList.
         */
        public int getMaterialIDListCount() {
            return materialIDList_.size();
        }
        /**
         * <pre>
         * 素材id列表
         * </pre>
         *
         * <code>repeated string materialIDList = 1;</code>
         * @param index The index of the element to return.
         * @return The materialIDList at the given index.
         */
        public String getMaterialIDList(int index) {
            return materialIDList_.get(index);
        }
        /**
         * <pre>
         * 素材id列表
         * </pre>
         *
         * <code>repeated string materialIDList = 1;</code>
         * @param index The index of the value to return.
         * @return The bytes of the materialIDList at the given index.
         */
        public com.google.protobuf.ByteString
            getMaterialIDListBytes(int index) {
            return materialIDList_.getByteString(index);
        }
        /**
         * <pre>
         * 素材id列表
         * </pre>
         *
         * <code>repeated string materialIDList = 1;</code>
         * @param index The index to set the value at.
         * @param value The materialIDList to set.
         * @return This builder for chaining.
         */
        public Builder setMaterialIDList(
                int index, String value) {
            // Nulls are rejected before the list is copied or changed; set throws
            // IndexOutOfBoundsException for an index outside the current size.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMaterialIDListIsMutable();
            materialIDList_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 素材id列表
         * </pre>
         *
         * <code>repeated string materialIDList = 1;</code>
         * @param value The materialIDList to add.
         * @return This builder for chaining.
         */
        public Builder addMaterialIDList(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMaterialIDListIsMutable();
            materialIDList_.add(value);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 素材id列表
         * </pre>
         *
         * <code>repeated string materialIDList = 1;</code>
         * @param values The materialIDList to add.
         * @return This builder for chaining.
         */
        public Builder addAllMaterialIDList(
                Iterable<String> values) {
            // AbstractMessageLite.Builder.addAll copies the elements from the iterable into the
            // list, after the list has been made private to this builder.
            ensureMaterialIDListIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, materialIDList_);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 素材id列表
         * </pre>
         *
         * <code>repeated string materialIDList = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaterialIDList() {
            // Puts the shared empty list back instead of clearing in place; a list already handed
            // to a built message stays intact.
            materialIDList_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 素材id列表
         * </pre>
         *
         * <code>repeated string materialIDList = 1;</code>
         * @param value The bytes of the materialIDList to add.
         * @return This builder for chaining.
         */
        public Builder addMaterialIDListBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so everything
            // stored can later pass readStringRequireUtf8 when parsed.
            checkByteStringIsUtf8(value);
            ensureMaterialIDListIsMutable();
            materialIDList_.add(value);
            onChanged();
            return this;
        }

        public int isAudit_ ;
        /**
         * <code>int32 isAudit = 2;</code>
         * @return The isAudit.
         */
        public int getIsAudit() {
            return isAudit_;
        }
        /**
         * <code>int32 isAudit = 2;</code>
         * @param value The isAudit to set.
         * @return This builder for chaining.
         */
        public Builder setIsAudit(int value) {

            // Any int is accepted; setting 0 has the same effect as clearIsAudit, because 0 is
            // never serialized.
            isAudit_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 isAudit = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsAudit() {

            isAudit_ = 0;
            onChanged();
            return this;
        }

        /**
         * Null until the first mutation. It may also be a map field shared with a built message,
         * in which case it is marked immutable.
         */
        public com.google.protobuf.MapField<
                String, String> extraInfo_;
        private com.google.protobuf.MapField<String, String>
        internalGetExtraInfo() {
            if (extraInfo_ == null) {
                return com.google.protobuf.MapField.emptyMapField(
                    ExtraInfoEntryHolder.extraInfoEntry);
            }
            return extraInfo_;
        }
        /**
         * Creates the map on first use and copies it if it was made immutable by buildPartial. The
         * result can always be written without touching a built message. onChanged runs first, so
         * every map mutator notifies the parent.
         */
        private com.google.protobuf.MapField<String, String>
        internalGetMutableExtraInfo() {
            onChanged();
            if (extraInfo_ == null) {
                extraInfo_ = com.google.protobuf.MapField.newMapField(
                    ExtraInfoEntryHolder.extraInfoEntry);
            }
            if (!extraInfo_.isMutable()) {
                extraInfo_ = extraInfo_.copy();
            }
            return extraInfo_;
        }

        public int getExtraInfoCount() {
            return internalGetExtraInfo().getMap().size();
        }
        /**
         * <pre>
         * 扩展信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 3;</code>
         */

        public boolean containsExtraInfo(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return internalGetExtraInfo().getMap().containsKey(key);
        }
        /**
         * Use {@link #getExtraInfoMap()} instead.
         */
        @Override
        @Deprecated
        public java.util.Map<String, String> getExtraInfo() {
            return getExtraInfoMap();
        }
        /**
         * <pre>
         * 扩展信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 3;</code>
         */
        @Override
        public java.util.Map<String, String> getExtraInfoMap() {
            return internalGetExtraInfo().getMap();
        }
        /**
         * <pre>
         * 扩展信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 3;</code>
         */
        @Override
        public String getExtraInfoOrDefault(
                String key,
                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                internalGetExtraInfo().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         * 扩展信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 3;</code>
         */
        @Override
        public String getExtraInfoOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                internalGetExtraInfo().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearExtraInfo() {
            // Clears a private copy of the map. A map already given to a built message keeps its
            // entries.
            internalGetMutableExtraInfo().getMutableMap()
                .clear();
            return this;
        }
        /**
         * <pre>
         * 扩展信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 3;</code>
         */

        public Builder removeExtraInfo(
                String key) {
            // Removing a key that is not present does nothing.
            if (key == null) { throw new NullPointerException(); }
            internalGetMutableExtraInfo().getMutableMap()
                .remove(key);
            return this;
        }
        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public java.util.Map<String, String>
        getMutableExtraInfo() {
            // Returns the live mutable map, so writes through it go straight into the builder.
            return internalGetMutableExtraInfo().getMutableMap();
        }
        /**
         * <pre>
         * 扩展信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 3;</code>
         */
        public Builder putExtraInfo(
                String key,
                String value) {
            // Both key and value must be non-null; putting an existing key replaces its value.
            if (key == null) { throw new NullPointerException(); }
            if (value == null) {
        throw new NullPointerException(); }

            internalGetMutableExtraInfo().getMutableMap()
                .put(key, value);
            return this;
        }
        /**
         * <pre>
         * 扩展信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 3;</code>
         */

        public Builder putAllExtraInfo(
                java.util.Map<String, String> values) {
            // Entries are added to a private copy of the map, and existing keys take the incoming
            // values.
            internalGetMutableExtraInfo().getMutableMap()
                .putAll(values);
            return this;
        }

        public int templateFilter_ ;
        /**
         * <code>int32 templateFilter = 4;</code>
         * @return The templateFilter.
         */
        public int getTemplateFilter() {
            return templateFilter_;
        }
        /**
         * <code>int32 templateFilter = 4;</code>
         * @param value The templateFilter to set.
         * @return This builder for chaining.
         */
        public Builder setTemplateFilter(int value) {

            // As with isAudit, 0 is the default and is left out of the wire form.
            templateFilter_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 templateFilter = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearTemplateFilter() {

            templateFilter_ = 0;
            onChanged();
            return this;
        }
        /**
         * Both overrides only narrow the return type to Builder for chained calls.
         */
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

    /**
     * The shared empty instance: all fields are at their defaults, with an empty list, a null map
     * read as empty, and zero ints. newBuilder and mergeFrom compare against it by identity.
     */
    public static final BatchGetTemplateInfoByIDReq DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BatchGetTemplateInfoByIDReq();
    }

    public static BatchGetTemplateInfoByIDReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stateless parser shared by all callers. parsePartialFrom runs the parsing constructor; the
     * parseFrom methods of AbstractParser add the isInitialized check, which passes here.
     */
    public static final com.google.protobuf.Parser<BatchGetTemplateInfoByIDReq>
            PARSER = new com.google.protobuf.AbstractParser<BatchGetTemplateInfoByIDReq>() {
        @Override
        public BatchGetTemplateInfoByIDReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new BatchGetTemplateInfoByIDReq(input, extensionRegistry);
        }
    };

    public static com.google.protobuf.Parser<BatchGetTemplateInfoByIDReq> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<BatchGetTemplateInfoByIDReq> getParserForType() {
        return PARSER;
    }

    @Override
    public BatchGetTemplateInfoByIDReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
