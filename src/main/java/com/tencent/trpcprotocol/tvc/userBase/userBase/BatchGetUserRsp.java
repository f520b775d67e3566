/*
 * Defines a protobuf message with a single map field, results, from string keys to
 * BatchGetUserResult messages, carried on the wire as field number 1. Incoming bytes reach the
 * private stream constructor through PARSER, which every static parseFrom method uses; there each
 * map entry is read as a small nested entry message and put into results_. A Builder assembles
 * instances with copy-on-write over a MapField, which buildPartial hands to the message and
 * freezes, so a built message never changes afterwards. Size and hash are cached on the unchanging
 * message. ResultsDefaults supplies the entry prototype that parsing, sizing and writing all
 * share.
 */
package com.tencent.trpcprotocol.tvc.userBase.userBase;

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

import app.proto.tvc.user.base.descriptors.UserBaseProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Once built or parsed an instance does not change; every read goes through internalGetResults, so
 * a null results_ behaves as an empty map.
 */
public final class BatchGetUserRsp extends GeneratedMessageV3 implements BatchGetUserRspOrBuilder {

    /**
     * Used only by Builder.buildPartial; the superclass takes the builder's unknown fields, and
     * buildPartial assigns results_ right after this returns.
     */
    private BatchGetUserRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Leaves results_ null, which the accessors treat as an empty map; DEFAULT_INSTANCE and
     * newInstance both come from here.
     */
    public BatchGetUserRsp() {
    }

    private BatchGetUserRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected up front rather than failing later inside parseUnknownField.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Bit 0 records whether results_ has been created during this parse, so the map field is
        // made on the first entry only; a message with no entries keeps results_ null.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, or at the end of a length-limited
                // sub-stream, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField keeps the field in unknownFields rather than dropping
                        // it; it returns false on an end-group tag, which also ends this message.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, since 1 << 3 | 2 = 10; that is the
                    // length-delimited form in which each map entry is written.
                    case 10: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            results_ = MapField.newMapField(ResultsDefaults.resultsEntry);
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // Each entry arrives as its own message holding a key and a value; when
                        // the same key appears twice, put lets the later entry replace the earlier
                        // one.
                        MapEntry<String, BatchGetUserResult> results__ =
                                input.readMessage(
                                        ResultsDefaults.resultsEntry.getParserForType(), extensionRegistry);
                        results_.getMutableMap().put(
                                results__.getKey(), results__.getValue());
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets callers such as Builder.mergeFrom keep
            // whatever entries were read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain IO failures are wrapped so that every parse error surfaces as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the unfinished message attached to an
            // exception still carries the unknown fields gathered so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Descriptors.Descriptor getDescriptor() {
        return UserBaseProto.descriptor;
    }

    public static BatchGetUserRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BatchGetUserRsp> parser() {
        return PARSER;
    }

    /**
     * DEFAULT_INSTANCE.toBuilder returns an empty builder without doing any merge.
     */
    public static BatchGetUserRsp.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and then merges the prototype, so its entries and unknown fields are copied
     * into the new builder.
     */
    public static BatchGetUserRsp.Builder newBuilder(BatchGetUserRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static BatchGetUserRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchGetUserRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The CodedInputStream and InputStream overloads use parseWithIOException, which throws the
     * underlying IOException itself instead of wrapping it.
     */
    public static BatchGetUserRsp parseFrom(CodedInputStream data) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, data);
    }

    public static BatchGetUserRsp parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, data, extensionRegistry);
    }

    public static BatchGetUserRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchGetUserRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchGetUserRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchGetUserRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchGetUserRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BatchGetUserRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream; returns null when the stream is already at its end.
     */
    public static BatchGetUserRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static BatchGetUserRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public BatchGetUserRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<BatchGetUserRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the cached value stays valid because the message never
        // changes after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (java.util.Map.Entry<String, BatchGetUserResult> entry
                : internalGetResults().getMap().entrySet()) {
            // Each pair is rebuilt as an entry message so that its size matches what writeTo emits
            // for it.
            com.google.protobuf.MapEntry<String, BatchGetUserResult>
                    results__ = ResultsDefaults.resultsEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            // computeMessageSize counts the one-byte tag for field 1, the length prefix and the
            // entry body; for example an entry whose body is 20 bytes adds 1 + 1 + 20 = 22.
            size += CodedOutputStream.computeMessageSize(1, results__);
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
        // Any other kind of object is handed to the superclass comparison instead of getting false
        // directly.
        if (!(obj instanceof BatchGetUserRsp)) {
            return super.equals(obj);
        }
        BatchGetUserRsp other = (BatchGetUserRsp) obj;

        // Map comparison ignores entry order; unknown fields must match as well, so two messages
        // with the same results but different unknown fields are unequal.
        if (!internalGetResults().equals(
                other.internalGetResults())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that happens to work out to 0 is simply recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // An empty map adds nothing, so the hash of a message without entries depends only on the
        // descriptor and the unknown fields.
        if (!internalGetResults().getMap().isEmpty()) {
            hash = (37 * hash) + RESULTS_FIELD_NUMBER;
            hash = (53 * hash) + internalGetResults().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Serves reflective access; the table binds field accessors to this class and to Builder
        // on first use.
        return UserBaseProto.fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BatchGetUserRsp.class, BatchGetUserRsp.Builder.class);
    }

    @Override
    public MapField internalGetMapField(
            int number) {
        // Reflection asks for map fields by number; 1 is the only map field here, and any other
        // number throws.
        switch (number) {
            case 1:
                return internalGetResults();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked; in that case the method records 1 and returns true, as there
        // are no required fields to inspect.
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
            throws IOException {
        // Writes each entry as a field 1 entry message; when the output asks for deterministic
        // serialization, entries are written in key order.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetResults(),
                        ResultsDefaults.resultsEntry,
                        1);
        // Unknown fields go last, so fields this class does not know about survive a parse
        // followed by a re-serialize.
        unknownFields.writeTo(output);
    }

    @Override
    public BatchGetUserRsp.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public BatchGetUserRsp.Builder newBuilderForType(BuilderParent parent) {
        // Used when this message is nested in another builder, so that changes made here are
        // reported to the parent.
        return new BatchGetUserRsp.Builder(parent);
    }

    @Override
    public BatchGetUserRsp.Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new BatchGetUserRsp.Builder() : new BatchGetUserRsp.Builder().mergeFrom(this);
    }

    @Override
    public boolean containsResults(String key) {
        // A null key is rejected here rather than looked up in the map.
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetResults().getMap().containsKey(key);
    }

    @Override
    @Deprecated
    public java.util.Map<String, BatchGetUserResult> getResults() {
        return getResultsMap();
    }

    @Override
    public int getResultsCount() {
        return internalGetResults().getMap().size();
    }

    @Override
    public java.util.Map<String, BatchGetUserResult> getResultsMap() {
        return internalGetResults().getMap();
    }

    @Override
    public BatchGetUserResult getResultsOrDefault(
            String key,
            BatchGetUserResult defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }

        java.util.Map<String, BatchGetUserResult> map =
                internalGetResults().getMap();
        // Returns defaultValue, which may itself be null, when the key is absent.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public BatchGetUserResult getResultsOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }

        java.util.Map<String, BatchGetUserResult> map =
                internalGetResults().getMap();
        if (!map.containsKey(key)) {
            // An absent key throws IllegalArgumentException with no message, so a caller unsure of
            // a key should use containsResults or getResultsOrDefault.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    @Override
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Lets the runtime make a fresh empty instance without going through a builder.
        return new BatchGetUserRsp();
    }

    private com.google.protobuf.MapField<String, BatchGetUserResult> internalGetResults() {
        // A message made by the no-argument constructor, or parsed with no entries, has a null
        // field; a shared empty map field stands in so that readers need no null check.
        if (results_ == null) {
            return com.google.protobuf.MapField.emptyMapField(ResultsDefaults.resultsEntry);
        }
        return results_;
    }

    public static final long serialVersionUID = 0L;

    public MapField<String, BatchGetUserResult> results_;

    public byte memoizedIsInitialized = -1;
    public static final int RESULTS_FIELD_NUMBER = 1;
    /**
     * DEFAULT_INSTANCE and PARSER are assigned in the static block at the end of the class.
     */
    public static final BatchGetUserRsp DEFAULT_INSTANCE;
    public static final Parser<BatchGetUserRsp> PARSER;

    /**
     * Mutable counterpart used to assemble a message; it can be reused after build, because each
     * build freezes the map field it hands off and the next change copies that field.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<BatchGetUserRsp.Builder> implements BatchGetUserRspOrBuilder {
        public static Descriptors.Descriptor getDescriptor() {
            return UserBaseProto.descriptor;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                // this message has no nested field builders to create
            }
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return UserBaseProto.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BatchGetUserRsp.class, BatchGetUserRsp.Builder.class);
        }

        @Override
        public BatchGetUserRsp.Builder clear() {
            // super.clear drops the unknown fields; the map is then cleared through the
            // copy-on-write path, so a message already built from this builder keeps its entries.
            super.clear();
            internalGetMutableResults().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return UserBaseProto.descriptor;
        }

        @Override
        public BatchGetUserRsp getDefaultInstanceForType() {
            return BatchGetUserRsp.getDefaultInstance();
        }

        @Override
        public BatchGetUserRsp build() {
            // With no required fields the initialized check passes on a fresh result, so build
            // returns what buildPartial made.
            BatchGetUserRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BatchGetUserRsp buildPartial() {
            BatchGetUserRsp result = new BatchGetUserRsp(this);
            // The message takes the builder's map field itself rather than a copy; makeImmutable
            // then freezes it, and the builder's next write copies it in
            // internalGetMutableResults, so the two never share a mutable map.
            result.results_ = internalGetResults();
            result.results_.makeImmutable();
            // onBuilt tells the base builder that a message was produced, so that a later change
            // notifies any parent again.
            onBuilt();
            return result;
        }

        @Override
        public BatchGetUserRsp.Builder clone() {
            return super.clone();
        }

        @Override
        public BatchGetUserRsp.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public BatchGetUserRsp.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public BatchGetUserRsp.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public BatchGetUserRsp.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public BatchGetUserRsp.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public BatchGetUserRsp.Builder mergeFrom(Message other) {
            // A message of another type goes through the superclass's reflective field-by-field
            // merge.
            if (other instanceof BatchGetUserRsp) {
                return mergeFrom((BatchGetUserRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public BatchGetUserRsp.Builder mergeFrom(BatchGetUserRsp other) {
            // Merging the default instance changes nothing, so this returns early without marking
            // the builder changed.
            if (other == BatchGetUserRsp.getDefaultInstance()) {
                return this;
            }
            // The entries of other are added, and any key already present takes other's value.
            internalGetMutableResults().mergeFrom(
                    other.internalGetResults());
            this.mergeUnknownFields(other.unknownFields);
            // onChanged tells a parent builder, if there is one, that this builder changed.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public BatchGetUserRsp.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            BatchGetUserRsp parsedMessage = null;
            try {
                // Whatever was parsed before a failure is still merged in the finally block before
                // the exception propagates; unwrapIOException rethrows the underlying IOException
                // when there is one.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {

                parsedMessage = (BatchGetUserRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public int bitField0_;
        public MapField<String, BatchGetUserResult> results_;

        private com.google.protobuf.MapField<String, BatchGetUserResult> internalGetResults() {
            if (results_ == null) {
                return com.google.protobuf.MapField.emptyMapField(ResultsDefaults.resultsEntry);
            }
            return results_;
        }

        private com.google.protobuf.MapField<String, BatchGetUserResult> internalGetMutableResults() {
            // onChanged runs first because every caller of this method is about to modify the map.
            onChanged();
            if (results_ == null) {
                results_ = com.google.protobuf.MapField.newMapField(ResultsDefaults.resultsEntry);
            }
            // A map field frozen by buildPartial is copied here before any write, which keeps
            // messages already built unchanged.
            if (!results_.isMutable()) {
                results_ = results_.copy();
            }
            return results_;
        }

        @Override
        public boolean containsResults(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetResults().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public java.util.Map<String, BatchGetUserResult> getResults() {
            return getResultsMap();
        }

        @Override
        public int getResultsCount() {
            return internalGetResults().getMap().size();
        }

        @Override
        public java.util.Map<String, BatchGetUserResult> getResultsMap() {
            // Reads the builder's current entries without marking the builder changed, unlike the
            // mutating methods below.
            return internalGetResults().getMap();
        }

        @Override
        public BatchGetUserResult getResultsOrDefault(
                String key,
                BatchGetUserResult defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }

            java.util.Map<String, BatchGetUserResult> map =
                    internalGetResults().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public BatchGetUserResult getResultsOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            java.util.Map<String, BatchGetUserResult> map =
                    internalGetResults().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public BatchGetUserRsp.Builder clearResults() {
            internalGetMutableResults().getMutableMap()
                    .clear();
            return this;
        }

        public BatchGetUserRsp.Builder removeResults(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            // Removing an absent key leaves the map as it was, but the builder is still marked
            // changed, because internalGetMutableResults calls onChanged.
            internalGetMutableResults().getMutableMap()
                    .remove(key);
            return this;
        }

        @Deprecated
        public java.util.Map<String, BatchGetUserResult>
        getMutableResults() {
            // Changes made through the returned map go straight into the builder.
            return internalGetMutableResults().getMutableMap();
        }

        public BatchGetUserRsp.Builder putResults(
                String key,
                BatchGetUserResult value) {
            // Both key and value must be non-null; putting an existing key replaces its value.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }

            internalGetMutableResults().getMutableMap()
                    .put(key, value);
            return this;
        }

        public BatchGetUserRsp.Builder putAllResults(
                java.util.Map<String, BatchGetUserResult> values) {
            // Adds every pair in values, replacing the values of keys already present.
            internalGetMutableResults().getMutableMap()
                    .putAll(values);
            return this;
        }

        @Override
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 1:
                    return internalGetResults();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        public MapField internalGetMutableMapField(
                int number) {
            // Reflective writes to field 1 go through the same copy-on-write path as putResults.
            switch (number) {
                case 1:
                    return internalGetMutableResults();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        public final BatchGetUserRsp.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final BatchGetUserRsp.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    public static final class ResultsDefaults {
        /**
         * Prototype entry giving the key and value types for field 1; parsing, size computation
         * and writing all use it to read or build entries, and its default value is the
         * BatchGetUserResult default instance.
         */
        public static final com.google.protobuf.MapEntry<
                String, BatchGetUserResult> resultsEntry =
                com.google.protobuf.MapEntry
                        .<String, BatchGetUserResult>newDefaultInstance(
                                UserBaseProto.resultsEntryDescriptor,
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                                BatchGetUserResult.getDefaultInstance());
    }

    static {
        // Assigned before PARSER, so getDefaultInstance and newBuilder work as soon as the class
        // has loaded.
        DEFAULT_INSTANCE = new BatchGetUserRsp();
        PARSER = new AbstractParser<BatchGetUserRsp>() {
            @Override
            public BatchGetUserRsp parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Every parseFrom path ends here, in the private constructor that reads the
                // stream.
                return new BatchGetUserRsp(input, extensionRegistry);
            }
        };
    }
}
