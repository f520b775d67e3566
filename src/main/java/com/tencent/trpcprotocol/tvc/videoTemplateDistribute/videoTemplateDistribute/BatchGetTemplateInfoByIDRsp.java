/*
 * A protobuf message holding two string-keyed maps of CardInfo values, field 1 (templateInfos) and
 * field 2 (unuseableTemplateInfos). Bytes are decoded by PARSER, which runs the private stream
 * constructor; that constructor creates each map on its first entry and keeps unrecognised fields
 * for re-encoding. Builder collects entries in its own MapField objects. buildPartial hands those
 * objects to a new message and freezes them, so the builder's next change works on a copy. A built
 * message caches its encoded size, hash code and initialization result, since nothing in it
 * changes afterwards.
 */
package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import descriptor.VideoTemplateDistributeProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * The read accessors are declared by the OrBuilder interface that Builder also implements, so map
 * lookups behave the same on a built message and on a builder.
 */
public final class BatchGetTemplateInfoByIDRsp extends
        GeneratedMessageV3 implements
        BatchGetTemplateInfoByIDRspOrBuilder {

    /**
     * Field numbers on the wire. A length-delimited field's tag is (number << 3) | 2, so field 1
     * reads as tag 10 and field 2 as tag 18, the cases the parsing constructor switches on.
     */
    public static final int TEMPLATEINFOS_FIELD_NUMBER = 1;
    public static final int UNUSEABLETEMPLATEINFOS_FIELD_NUMBER = 2;
    public static final long serialVersionUID = 0L;

    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     * isInitialized only ever stores 1 here.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Backing map for field 2. It stays null until the parser meets a tag 18 entry or buildPartial
     * assigns it, so every read goes through internalGetUnuseableTemplateInfos, which substitutes
     * an empty map.
     */
    public MapField<
            String, CardInfo> unuseableTemplateInfos_;

    /**
     * Backing map for field 1, with the same null-until-used rule as field 2, read through
     * internalGetTemplateInfos.
     */
    public MapField<
            String, CardInfo> templateInfos_;

    // Use BatchGetTemplateInfoByIDRsp.newBuilder() to construct.
    private BatchGetTemplateInfoByIDRsp(GeneratedMessageV3.Builder<?> builder) {
        // Only the builder state handled by the base class, such as unknown fields, is taken here.
        // buildPartial assigns the two maps right after this constructor returns.
        super(builder);
    }

    /**
     * Leaves both maps null. DEFAULT_INSTANCE is created this way, so its maps read as empty
     * through the internal getters.
     */
    public BatchGetTemplateInfoByIDRsp() {
    }

    @Override
    public Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Returns a fresh message with both maps unset, equivalent to the default instance but a
        // separate object.
        return new BatchGetTemplateInfoByIDRsp();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes one message from the stream. Fields are read until readTag returns 0 at end of
     * input, or until parseUnknownField reports an end-group tag. A null registry is rejected
     * before any byte is read.
     */
    private BatchGetTemplateInfoByIDRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that templateInfos_ has been allocated and bit 0x2 that
        // unuseableTemplateInfos_ has. Each map is therefore created once, on its first entry, and
        // later entries for the same field are added to it instead of replacing it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is one entry of field 1, encoded as a nested MapEntry message with a
                    // key and a value. Because entries are put into the map, a repeated key keeps
                    // the last value read. For example, entries ("a", x) then ("a", y) leave one
                    // key "a" mapped to y.
                    case 10: {
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            templateInfos_ = MapField.newMapField(
                                    TemplateInfosEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000001;
                        }
                        MapEntry<String, CardInfo>
                                templateInfosEntry = input.readMessage(
                                TemplateInfosEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        templateInfos_.getMutableMap().put(
                                templateInfosEntry.getKey(), templateInfosEntry.getValue());
                        break;
                    }
                    // Tag 18 is one entry of field 2, decoded the same way: allocate the map on
                    // first use, read a MapEntry, put it, and let a later duplicate key overwrite
                    // an earlier one.
                    case 18: {
                        if ((mutable_bitField0_ & 0x00000002) == 0) {
                            unuseableTemplateInfos_ = MapField.newMapField(
                                    UnuseableTemplateInfosEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000002;
                        }
                        MapEntry<String, CardInfo>
                                unuseableTemplateInfosEntry = input.readMessage(
                                UnuseableTemplateInfosEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        unuseableTemplateInfos_.getMutableMap().put(
                                unuseableTemplateInfosEntry.getKey(), unuseableTemplateInfosEntry.getValue());
                        break;
                    }
                    // Any other tag is kept in unknownFieldsBuilder so that writeTo can emit it
                    // again unchanged. A false return from parseUnknownField means an end-group
                    // tag, which ends this message.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so that Builder.mergeFrom can
            // still merge the entries read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped the same way, so callers of this constructor only
            // ever see InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a partial message carried by an exception
            // still has its unknown fields set.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return VideoTemplateDistributeProto.batchGetTemplateInfoByIDRspDescriptor;
    }

    /**
     * Reflection reaches the map fields by field number through this method. Only 1 and 2 exist;
     * any other number throws.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
            int number) {
        switch (number) {
            case 1:
                return internalGetTemplateInfos();
            case 2:
                return internalGetUnuseableTemplateInfos();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the accessor table to this class and its Builder
        // the first time, then returns the table for reflective get and set.
        return VideoTemplateDistributeProto.batchGetTemplateInfoByIDRspFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BatchGetTemplateInfoByIDRsp.class, Builder.class);
    }

    /**
     * An unset map is reported as a shared empty MapField rather than null, so reading never
     * allocates and callers never need a null check.
     */
    private MapField<String, CardInfo>
    internalGetTemplateInfos() {
        if (templateInfos_ == null) {
            return MapField.emptyMapField(
                    TemplateInfosEntryHolder.defaultEntry);
        }
        return templateInfos_;
    }

    @Override
    public int getTemplateInfosCount() {
        return internalGetTemplateInfos().getMap().size();
    }

    @Override
    public boolean containsTemplateInfos(
            java.lang.String key) {
        // Null keys are rejected up front, since a protobuf string map key cannot be null.
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetTemplateInfos().getMap().containsKey(key);
    }

    /**
     * Use {@link #getTemplateInfosMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<java.lang.String, CardInfo> getTemplateInfos() {
        return getTemplateInfosMap();
    }

    @Override
    public java.util.Map<java.lang.String, CardInfo> getTemplateInfosMap() {
        return internalGetTemplateInfos().getMap();
    }

    @Override
    public CardInfo getTemplateInfosOrDefault(
            java.lang.String key,
            CardInfo defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, CardInfo> map =
                internalGetTemplateInfos().getMap();
        // Absence is tested with containsKey, so the default is returned only for a missing key.
        // For example, with {"a": x}, asking for "b" with default d returns d, while "a" returns
        // x.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public CardInfo getTemplateInfosOrThrow(
            java.lang.String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, CardInfo> map =
                internalGetTemplateInfos().getMap();
        // Unlike the OrDefault variant, a missing key is an error here: it throws
        // IllegalArgumentException instead of returning null.
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    private MapField<String, CardInfo>
    internalGetUnuseableTemplateInfos() {
        if (unuseableTemplateInfos_ == null) {
            return MapField.emptyMapField(
                    UnuseableTemplateInfosEntryHolder.defaultEntry);
        }
        return unuseableTemplateInfos_;
    }

    @Override
    public int getUnuseableTemplateInfosCount() {
        // Counts entries of field 2; an unset map counts as 0 because of the empty-map fallback.
        return internalGetUnuseableTemplateInfos().getMap().size();
    }

    @Override
    public boolean containsUnuseableTemplateInfos(
            java.lang.String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetUnuseableTemplateInfos().getMap().containsKey(key);
    }

    /**
     * Use {@link #getUnuseableTemplateInfosMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<java.lang.String, CardInfo> getUnuseableTemplateInfos() {
        return getUnuseableTemplateInfosMap();
    }

    @Override
    public java.util.Map<java.lang.String, CardInfo> getUnuseableTemplateInfosMap() {
        return internalGetUnuseableTemplateInfos().getMap();
    }

    @Override
    public CardInfo getUnuseableTemplateInfosOrDefault(
            java.lang.String key,
            CardInfo defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, CardInfo> map =
                internalGetUnuseableTemplateInfos().getMap();
        // Same lookup rule as for field 1: the default is returned only when the key is absent
        // from field 2.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public CardInfo getUnuseableTemplateInfosOrThrow(
            java.lang.String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, CardInfo> map =
                internalGetUnuseableTemplateInfos().getMap();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 is returned without recomputing.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is inspected before the result is cached: the method records 1 and reports
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes each entry of field 1 as its own length-delimited MapEntry under field number 1.
        // An empty or unset map writes nothing.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetTemplateInfos(),
                        TemplateInfosEntryHolder.defaultEntry,
                        1);
        // Field 2 entries follow all field 1 entries, so the output is ordered by field number.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetUnuseableTemplateInfos(),
                        UnuseableTemplateInfosEntryHolder.defaultEntry,
                        2);
        // Unknown fields kept from parsing are appended last, so a parse-then-write round trip
        // preserves data this class does not recognise.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. After the first call the cached value is reused, which
        // relies on the message not changing after it is built.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (java.util.Map.Entry<java.lang.String, CardInfo> entry
                : internalGetTemplateInfos().getMap().entrySet()) {
            // Each entry is wrapped in a MapEntry, exactly as writeTo encodes it, so the measured
            // size matches the bytes written.
            MapEntry<java.lang.String, CardInfo>
                    templateInfosEntry = TemplateInfosEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            // computeMessageSize counts the tag, the length prefix and the body. For example, a
            // 20-byte entry costs 1 tag byte plus 1 length byte plus 20, giving 22.
            size += CodedOutputStream
                    .computeMessageSize(1, templateInfosEntry);
        }
        for (java.util.Map.Entry<java.lang.String, CardInfo> entry
                : internalGetUnuseableTemplateInfos().getMap().entrySet()) {
            MapEntry<java.lang.String, CardInfo>
                    unuseableTemplateInfosEntry = UnuseableTemplateInfosEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream
                    .computeMessageSize(2, unuseableTemplateInfosEntry);
        }
        // Unknown fields add their own encoded size, matching their position at the end of
        // writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        // Identity is a shortcut: a message always equals itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BatchGetTemplateInfoByIDRsp)) {
            // For an argument of another type, the comparison is handed to the base-class
            // equality.
            return super.equals(obj);
        }
        BatchGetTemplateInfoByIDRsp other = (BatchGetTemplateInfoByIDRsp) obj;

        // MapField equality compares map contents, so two messages with the same entries are equal
        // whatever order the entries arrived in.
        if (!internalGetTemplateInfos().equals(
                other.internalGetTemplateInfos())) return false;
        if (!internalGetUnuseableTemplateInfos().equals(
                other.internalGetUnuseableTemplateInfos())) return false;
        // Unknown fields take part in equality, so messages that differ only in unrecognised data
        // are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks a hash not yet computed. If the real hash happens to be 0, it is recomputed on
        // each call, but the result stays correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash mixes in the descriptor, then the number and contents of each non-empty map,
        // then the unknown fields. Empty maps are skipped, so an unset map and an empty one hash
        // the same, matching equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (!internalGetTemplateInfos().getMap().isEmpty()) {
            hash = (37 * hash) + TEMPLATEINFOS_FIELD_NUMBER;
            hash = (53 * hash) + internalGetTemplateInfos().hashCode();
        }
        if (!internalGetUnuseableTemplateInfos().getMap().isEmpty()) {
            hash = (37 * hash) + UNUSEABLETEMPLATEINFOS_FIELD_NUMBER;
            hash = (53 * hash) + internalGetUnuseableTemplateInfos().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static BatchGetTemplateInfoByIDRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload for in-memory data delegates to PARSER, which builds the message
        // with the stream constructor and throws InvalidProtocolBufferException on malformed
        // input.
        return PARSER.parseFrom(data);
    }

    public static BatchGetTemplateInfoByIDRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchGetTemplateInfoByIDRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchGetTemplateInfoByIDRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchGetTemplateInfoByIDRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchGetTemplateInfoByIDRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchGetTemplateInfoByIDRsp parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps an I/O failure from the stream and throws the underlying
        // IOException, rather than a parse error.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BatchGetTemplateInfoByIDRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BatchGetTemplateInfoByIDRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // The delimited form first reads a varint length, then parses exactly that many bytes.
        // This lets several messages share one stream, and it returns null when the stream is
        // already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static BatchGetTemplateInfoByIDRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BatchGetTemplateInfoByIDRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BatchGetTemplateInfoByIDRsp parseFrom(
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

    public static Builder newBuilder() {
        // toBuilder on the default instance takes the branch that returns an empty Builder without
        // merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BatchGetTemplateInfoByIDRsp prototype) {
        // Copies every entry and unknown field of prototype into a fresh builder. The prototype
        // itself is not changed.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would add nothing, so it is skipped. Any other message is
        // copied into the new builder through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged, so the
        // enclosing builder knows it has been modified.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Its maps stay null until first changed; after
     * buildPartial shares and freezes them, the next change copies them, so a built message never
     * sees later edits.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            BatchGetTemplateInfoByIDRspOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
            return VideoTemplateDistributeProto.batchGetTemplateInfoByIDRspDescriptor;
        }

        @SuppressWarnings({"rawtypes"})
        public MapField internalGetMapField(
                int number) {
            // Read-only reflective access by field number, using the same empty-map fallback as
            // the typed getters.
            switch (number) {
                case 1:
                    return internalGetTemplateInfos();
                case 2:
                    return internalGetUnuseableTemplateInfos();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @SuppressWarnings({"rawtypes"})
        public MapField internalGetMutableMapField(
                int number) {
            // Writable reflective access. It goes through the mutable getters, so it copies a
            // frozen map and notifies the parent.
            switch (number) {
                case 1:
                    return internalGetMutableTemplateInfos();
                case 2:
                    return internalGetMutableUnuseableTemplateInfos();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VideoTemplateDistributeProto.batchGetTemplateInfoByIDRspFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BatchGetTemplateInfoByIDRsp.class, Builder.class);
        }

        // Construct using com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDRsp.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // This message has no nested field builders to create eagerly.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        public Builder clear() {
            // super.clear drops unknown fields. The maps are cleared through the mutable getters,
            // so a map already handed to a built message is copied rather than emptied under it.
            super.clear();
            internalGetMutableTemplateInfos().clear();
            internalGetMutableUnuseableTemplateInfos().clear();
            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return VideoTemplateDistributeProto.batchGetTemplateInfoByIDRspDescriptor;
        }

        public BatchGetTemplateInfoByIDRsp getDefaultInstanceForType() {
            return BatchGetTemplateInfoByIDRsp.getDefaultInstance();
        }

        public BatchGetTemplateInfoByIDRsp build() {
            // isInitialized always reports true for this message, so build returns what
            // buildPartial returns and never throws for missing fields.
            BatchGetTemplateInfoByIDRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public BatchGetTemplateInfoByIDRsp buildPartial() {
            BatchGetTemplateInfoByIDRsp result = new BatchGetTemplateInfoByIDRsp(this);
            // The builder and the new message now share the same MapField object. makeImmutable
            // freezes it, which is why the mutable getters check isMutable and copy before
            // writing.
            result.templateInfos_ = internalGetTemplateInfos();
            result.templateInfos_.makeImmutable();
            result.unuseableTemplateInfos_ = internalGetUnuseableTemplateInfos();
            result.unuseableTemplateInfos_.makeImmutable();
            // onBuilt lets the base builder record that a message was produced, so a later change
            // is reported to the parent again.
            onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the typed merge below; any other message is
            // merged field by field through reflection in the base class.
            if (other instanceof BatchGetTemplateInfoByIDRsp) {
                return mergeFrom((BatchGetTemplateInfoByIDRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(BatchGetTemplateInfoByIDRsp other) {
            // The default instance has no entries and no unknown fields, so merging it is skipped.
            if (other == BatchGetTemplateInfoByIDRsp.getDefaultInstance()) return this;
            // MapField.mergeFrom puts every entry of other into this map, so for a shared key the
            // incoming value wins. For example, {"a": x} merged with {"a": y, "b": z} becomes
            // {"a": y, "b": z}.
            internalGetMutableTemplateInfos().mergeFrom(
                    other.internalGetTemplateInfos());
            internalGetMutableUnuseableTemplateInfos().mergeFrom(
                    other.internalGetUnuseableTemplateInfos());
            // Unknown fields are combined rather than replaced, and onChanged then tells the
            // parent about the merge.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            BatchGetTemplateInfoByIDRsp parsedMessage = null;
            try {
                // The stream is parsed into a separate message first and merged afterwards, so
                // this builder is never left holding a half-decoded entry.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On a parse error the entries decoded before the failure are recovered from the
                // exception. The finally block merges them, and then the underlying error is
                // rethrown.
                parsedMessage = (BatchGetTemplateInfoByIDRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public int bitField0_;

        /**
         * The builder's own field 1 map. It is null until the first mutable access, and it may be
         * frozen after buildPartial.
         */
        public MapField<
                String, CardInfo> templateInfos_;

        private MapField<String, CardInfo>
        internalGetTemplateInfos() {
            if (templateInfos_ == null) {
                return MapField.emptyMapField(
                        TemplateInfosEntryHolder.defaultEntry);
            }
            return templateInfos_;
        }

        private MapField<String, CardInfo>
        internalGetMutableTemplateInfos() {
            // The parent is notified before the map is handed out, because every caller of this
            // getter is about to change it.
            onChanged();
            ;
            if (templateInfos_ == null) {
                templateInfos_ = MapField.newMapField(
                        TemplateInfosEntryHolder.defaultEntry);
            }
            // A map frozen by buildPartial still belongs to a built message, so it is replaced by
            // a mutable copy before any write reaches it.
            if (!templateInfos_.isMutable()) {
                templateInfos_ = templateInfos_.copy();
            }
            return templateInfos_;
        }

        public int getTemplateInfosCount() {
            return internalGetTemplateInfos().getMap().size();
        }

        public boolean containsTemplateInfos(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetTemplateInfos().getMap().containsKey(key);
        }

        /**
         * Use {@link #getTemplateInfosMap()} instead.
         */
        @Deprecated
        public java.util.Map<java.lang.String, CardInfo> getTemplateInfos() {
            return getTemplateInfosMap();
        }

        public java.util.Map<java.lang.String, CardInfo> getTemplateInfosMap() {
            return internalGetTemplateInfos().getMap();
        }

        public CardInfo getTemplateInfosOrDefault(
                java.lang.String key,
                CardInfo defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, CardInfo> map =
                    internalGetTemplateInfos().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public CardInfo getTemplateInfosOrThrow(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, CardInfo> map =
                    internalGetTemplateInfos().getMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearTemplateInfos() {
            // Clearing goes through the mutable getter, so a map shared with a built message is
            // copied first and that message keeps its entries.
            internalGetMutableTemplateInfos().getMutableMap()
                    .clear();
            return this;
        }

        public Builder removeTemplateInfos(
                java.lang.String key) {
            // A null key is rejected; removing a key that is absent leaves the map unchanged.
            if (key == null) {
                throw new NullPointerException();
            }
            internalGetMutableTemplateInfos().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public java.util.Map<java.lang.String, CardInfo>
        getMutableTemplateInfos() {
            // Returns the live mutable map, so direct writes to it land in this builder. The
            // parent is notified once, when the map is fetched, not on each later write.
            return internalGetMutableTemplateInfos().getMutableMap();
        }

        public Builder putTemplateInfos(
                java.lang.String key,
                CardInfo value) {
            // Both key and value must be non-null. A key that is already present has its value
            // replaced.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            internalGetMutableTemplateInfos().getMutableMap()
                    .put(key, value);
            return this;
        }

        public Builder putAllTemplateInfos(
                java.util.Map<java.lang.String, CardInfo> values) {
            // Adds every entry of values. For a key already in the map, the value from values
            // wins.
            internalGetMutableTemplateInfos().getMutableMap()
                    .putAll(values);
            return this;
        }

        /**
         * The builder's field 2 map, with the same null-until-used and copy-on-write rules as the
         * field 1 map.
         */
        public MapField<
                String, CardInfo> unuseableTemplateInfos_;

        private MapField<String, CardInfo>
        internalGetUnuseableTemplateInfos() {
            if (unuseableTemplateInfos_ == null) {
                return MapField.emptyMapField(
                        UnuseableTemplateInfosEntryHolder.defaultEntry);
            }
            return unuseableTemplateInfos_;
        }

        private MapField<String, CardInfo>
        internalGetMutableUnuseableTemplateInfos() {
            onChanged();
            ;
            // Created on first mutable access, so a builder that never touches field 2 keeps it
            // null and reads it as empty.
            if (unuseableTemplateInfos_ == null) {
                unuseableTemplateInfos_ = MapField.newMapField(
                        UnuseableTemplateInfosEntryHolder.defaultEntry);
            }
            // Same copy-before-write step as for field 1, so a message built earlier keeps its own
            // field 2 entries.
            if (!unuseableTemplateInfos_.isMutable()) {
                unuseableTemplateInfos_ = unuseableTemplateInfos_.copy();
            }
            return unuseableTemplateInfos_;
        }

        public int getUnuseableTemplateInfosCount() {
            return internalGetUnuseableTemplateInfos().getMap().size();
        }

        public boolean containsUnuseableTemplateInfos(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetUnuseableTemplateInfos().getMap().containsKey(key);
        }

        /**
         * Use {@link #getUnuseableTemplateInfosMap()} instead.
         */
        @Deprecated
        public java.util.Map<java.lang.String, CardInfo> getUnuseableTemplateInfos() {
            return getUnuseableTemplateInfosMap();
        }

        public java.util.Map<java.lang.String, CardInfo> getUnuseableTemplateInfosMap() {
            return internalGetUnuseableTemplateInfos().getMap();
        }

        public CardInfo getUnuseableTemplateInfosOrDefault(
                java.lang.String key,
                CardInfo defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, CardInfo> map =
                    internalGetUnuseableTemplateInfos().getMap();
            // Returns defaultValue only when the key is missing from the builder's field 2 map.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public CardInfo getUnuseableTemplateInfosOrThrow(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, CardInfo> map =
                    internalGetUnuseableTemplateInfos().getMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearUnuseableTemplateInfos() {
            // Empties field 2 through the copy-on-write getter, leaving any built message
            // unaffected.
            internalGetMutableUnuseableTemplateInfos().getMutableMap()
                    .clear();
            return this;
        }

        public Builder removeUnuseableTemplateInfos(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            internalGetMutableUnuseableTemplateInfos().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public java.util.Map<java.lang.String, CardInfo>
        getMutableUnuseableTemplateInfos() {
            return internalGetMutableUnuseableTemplateInfos().getMutableMap();
        }

        public Builder putUnuseableTemplateInfos(
                java.lang.String key,
                CardInfo value) {
            // Null keys and values are refused, so every stored field 2 entry has both parts set.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            internalGetMutableUnuseableTemplateInfos().getMutableMap()
                    .put(key, value);
            return this;
        }

        public Builder putAllUnuseableTemplateInfos(
                java.util.Map<java.lang.String, CardInfo> values) {
            // A key already present takes the value from values.
            internalGetMutableUnuseableTemplateInfos().getMutableMap()
                    .putAll(values);
            return this;
        }

        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty message, with both maps unset. It is returned by getDefaultInstance, used by
     * newBuilder, and is the identity shortcut in toBuilder and mergeFrom.
     */
    public static final BatchGetTemplateInfoByIDRsp DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BatchGetTemplateInfoByIDRsp();
    }

    public static BatchGetTemplateInfoByIDRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<BatchGetTemplateInfoByIDRsp>
            PARSER = new AbstractParser<BatchGetTemplateInfoByIDRsp>() {
        public BatchGetTemplateInfoByIDRsp parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new BatchGetTemplateInfoByIDRsp(input, extensionRegistry);
        }
    };

    public static Parser<BatchGetTemplateInfoByIDRsp> parser() {
        return PARSER;
    }

    public Parser<BatchGetTemplateInfoByIDRsp> getParserForType() {
        return PARSER;
    }

    public BatchGetTemplateInfoByIDRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final class UnuseableTemplateInfosEntryHolder {
        /**
         * Prototype entry for field 2, with a string key and a CardInfo value that default to
         * their empty values. It supplies the parser for incoming entries, the builder used to
         * measure each entry's size, and the template for new MapField instances.
         */
        public static final MapEntry<String, CardInfo> defaultEntry =
                MapEntry.newDefaultInstance(
                        VideoTemplateDistributeProto.unuseableTemplateInfosEntryDescriptor,
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.MESSAGE,
                        com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo.getDefaultInstance());
    }

    public static final class TemplateInfosEntryHolder {
        /**
         * Prototype entry for field 1, used in the same three roles as the field 2 holder: parsing
         * entries, measuring them and creating new maps.
         */
        public static final MapEntry<String, CardInfo> defaultEntry =
                MapEntry.newDefaultInstance(
                        VideoTemplateDistributeProto.templateInfosEntryDescriptor,
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.MESSAGE,
                        com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo.getDefaultInstance());
    }
}
