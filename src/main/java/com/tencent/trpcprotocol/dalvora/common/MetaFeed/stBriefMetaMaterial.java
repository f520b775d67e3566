/*
 * Holds a brief material record as a protobuf message: an id, a name, a map from int keys to
 * package URL strings, an int version, a material type and a small thumbnail URL. Bytes come in
 * through the parseFrom overloads, which all reach PARSER, and PARSER runs the stream constructor
 * to read tags one field at a time. writeTo and getSerializedSize emit the same fields in
 * field-number order and skip any field left at its default. The message offers only getters, so
 * changes go through Builder, which takes values from setters or mergeFrom and passes them over in
 * buildPartial. Each string field is held as either a String or a ByteString, and its getters swap
 * between the two forms on demand.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import app.metafeed.proto.MetaFeedProto;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Objects;

public final class stBriefMetaMaterial extends GeneratedMessageV3 implements stBriefMetaMaterialOrBuilder {
    /**
     * Shared empty message with every string empty, version 0 and packageUrls_ null, which reads
     * as an empty map. toBuilder and Builder.mergeFrom compare against it by identity to skip
     * work.
     */
    public static final stBriefMetaMaterial DEFAULT_INSTANCE = new stBriefMetaMaterial();
    /**
     * Wire field numbers. Each parser tag below is the field number shifted left three bits, plus
     * the wire type.
     */
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MATERIALTYPE_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int PACKAGEURLS_FIELD_NUMBER = 3;
    public static final int SMALLTHUMBURL_FIELD_NUMBER = 6;
    public static final int VERSION_FIELD_NUMBER = 4;
    /**
     * Every parseFrom and mergeFrom path ends here. parsePartialFrom runs the stream constructor
     * and does no initialization check of its own.
     */
    public static final Parser<stBriefMetaMaterial> PARSER = new AbstractParser<stBriefMetaMaterial>() {
        @Override
        public stBriefMetaMaterial parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new stBriefMetaMaterial(codedInputStream, extensionRegistryLite);
        }
    };
    public static final long serialVersionUID = 0;
    /**
     * Each string field holds either a String or a ByteString, depending on which getter ran last.
     * Because the field is volatile, a converted value stored by one thread is seen by other
     * threads.
     */
    public volatile Object id_;
    public volatile Object materialType_;
    /**
     * Caches isInitialized: -1 means not yet checked and 1 means true. A 0 would mean false, but
     * nothing shown ever stores it.
     */
    public byte memoizedIsInitialized;
    public volatile Object name_;
    /**
     * Stays null until the parser meets the first field-3 entry. Readers go through
     * internalGetPackageUrls, which treats null as an empty map.
     */
    public MapField<Integer, String> packageUrls_;
    public volatile Object smallThumbURL_;
    /**
     * Zero is the default value, and zero is neither sized nor written.
     */
    public int version_;

    /**
     * Called from Builder.buildPartial. The base constructor takes the builder's unknown fields,
     * and buildPartial then copies the declared fields in.
     */
    private stBriefMetaMaterial(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Starts every string as empty so the getters never meet null. version_ is 0 by Java default,
     * and packageUrls_ stays null.
     */
    public stBriefMetaMaterial() {
        this.memoizedIsInitialized = -1;
        this.id_ = "";
        this.name_ = "";
        this.materialType_ = "";
        this.smallThumbURL_ = "";
    }

    /**
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownField reports a tag
     * that ends the message. Each known tag is (field << 3) | wireType.
     */
    private stBriefMetaMaterial(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder build = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 1 records whether this parse has created the map yet, so the map is created once
        // however many entries follow.
        int mutableBitField0 = 0;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        this.id_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 18) {
                        this.name_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 26) {
                        if ((mutableBitField0 & 1) == 0) {
                            this.packageUrls_ = MapField.newMapField(PackageUrlsEntryHolder.defaultEntry);
                            mutableBitField0 |= 1;
                        }
                        MapEntry<Integer, String> readMessage = codedInputStream.readMessage(PackageUrlsEntryHolder.defaultEntry.getParserForType(), extensionRegistryLite);
                        this.packageUrls_.getMutableMap().put(readMessage.getKey(), readMessage.getValue());
                    } else if (readTag == 32) {
                        this.version_ = codedInputStream.readInt32();
                    } else if (readTag == 42) {
                        this.materialType_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 50) {
                        this.smallThumbURL_ = codedInputStream.readStringRequireUtf8();
                    } else if (!parseUnknownField(codedInputStream, build, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                this.unknownFields = build.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        this.unknownFields = build.build();
        makeExtensionsImmutable();
    }

    /**
     * The ByteBuffer, ByteString and byte[] forms report malformed input as
     * InvalidProtocolBufferException.
     */
    public static stBriefMetaMaterial parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static stBriefMetaMaterial parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static stBriefMetaMaterial parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static stBriefMetaMaterial parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    /**
     * The stream forms go through parseWithIOException, so a plain IOException from the stream
     * reaches the caller unwrapped.
     */
    public static stBriefMetaMaterial parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static stBriefMetaMaterial parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static stBriefMetaMaterial parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static stBriefMetaMaterial parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static stBriefMetaMaterial parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static stBriefMetaMaterial parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static Parser<stBriefMetaMaterial> parser() {
        return PARSER;
    }

    public static stBriefMetaMaterial getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The descriptor comes from MetaFeedProto. Reflection uses it, and hashCode mixes in its hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return MetaFeedProto.briefMetaMaterialDescriptor;
    }

    /**
     * Returns an empty read-only MapField in place of null, so count, lookup, equals and hashCode
     * all treat a missing map as empty.
     */
    private MapField<Integer, String> internalGetPackageUrls() {
        MapField<Integer, String> mapField = this.packageUrls_;
        return mapField == null ? MapField.emptyMapField(PackageUrlsEntryHolder.defaultEntry) : mapField;
    }

    /**
     * The default instance's toBuilder returns a fresh Builder without merging, so the builder
     * starts empty.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Goes through Builder.mergeFrom, so only non-default fields and the map entries of the given
     * message are copied in.
     */
    public static Builder newBuilder(stBriefMetaMaterial material) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(material);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many following bytes as one
     * message.
     */
    public static stBriefMetaMaterial parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static stBriefMetaMaterial parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    @Override
    public boolean containsPackageUrls(int i) {
        // The int key is boxed for the lookup. With no map present the result is false.
        return internalGetPackageUrls().getMap().containsKey(Integer.valueOf(i));
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true at once when both sides are the same object. Objects of any other type go
        // to the base-class comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stBriefMetaMaterial)) {
            return super.equals(obj);
        }
        stBriefMetaMaterial other = (stBriefMetaMaterial) obj;
        // Compares every declared field and then the unknown fields. Because
        // internalGetPackageUrls turns null into an empty map, a message whose map was never set
        // equals one whose map is empty.
        return ((((((getId().equals(other.getId())) && getName().equals(other.getName())) && internalGetPackageUrls().equals(other.internalGetPackageUrls())) && getVersion() == other.getVersion()) && getMaterialType().equals(other.getMaterialType())) && getSmallThumbURL().equals(other.getSmallThumbURL())) && this.unknownFields.equals(other.unknownFields);
    }

    /**
     * When the field holds a ByteString, it is decoded once and the String is stored back. Later
     * getId calls then skip decoding until getIdBytes swaps the field to bytes again.
     */
    @Override
    public String getId() {
        Object obj = this.id_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.id_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * The reverse of getId: a held String is encoded to UTF-8 once and the ByteString is cached in
     * its place.
     */
    @Override
    public ByteString getIdBytes() {
        Object obj = this.id_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.id_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getMaterialType() {
        Object obj = this.materialType_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.materialType_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getMaterialTypeBytes() {
        Object obj = this.materialType_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.materialType_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getName() {
        Object obj = this.name_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.name_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getNameBytes() {
        Object obj = this.name_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.name_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    @Deprecated
    public Map<Integer, String> getPackageUrls() {
        // Deprecated alias that returns the same map as getPackageUrlsMap.
        return getPackageUrlsMap();
    }

    @Override
    public int getPackageUrlsCount() {
        return internalGetPackageUrls().getMap().size();
    }

    @Override
    public Map<Integer, String> getPackageUrlsMap() {
        return internalGetPackageUrls().getMap();
    }

    @Override
    public String getPackageUrlsOrDefault(int i, String str) {
        // Uses containsKey rather than a null result from get, so the default is returned only
        // when the key is absent.
        Map<Integer, String> map = internalGetPackageUrls().getMap();
        return map.containsKey(Integer.valueOf(i)) ? map.get(Integer.valueOf(i)) : str;
    }

    @Override
    public String getPackageUrlsOrThrow(int i) {
        Map<Integer, String> map = internalGetPackageUrls().getMap();
        if (map.containsKey(Integer.valueOf(i))) {
            return map.get(Integer.valueOf(i));
        }
        throw new IllegalArgumentException();
    }

    @Override
    public Parser<stBriefMetaMaterial> getParserForType() {
        return PARSER;
    }

    @Override
    public stBriefMetaMaterial getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * memoizedSize is -1 until the first call, and the total is stored after that. As a side
     * effect, the getXBytes checks switch the string fields to their ByteString form.
     */
    @Override
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // A string field counts only when its UTF-8 form is non-empty, the same rule writeTo uses
        // to skip it. computeStringSize takes the raw field object, whether it is a String or a
        // ByteString.
        int computeStringSize = !getIdBytes().isEmpty() ? GeneratedMessageV3.computeStringSize(1, this.id_) + 0 : 0;
        if (!getNameBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(2, this.name_);
        }
        // Sizes each map entry as a full field-3 embedded message built from defaultEntry. This
        // mirrors how serializeIntegerMapTo writes the entries.
        for (Map.Entry<Integer, String> entry : internalGetPackageUrls().getMap().entrySet()) {
            computeStringSize += CodedOutputStream.computeMessageSize(3, PackageUrlsEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
        int version = this.version_;
        // Zero adds nothing. A negative int32 is written as a 10-byte varint, so version -1 adds 1
        // tag byte plus 10, which is 11 bytes.
        if (version != 0) {
            computeStringSize += CodedOutputStream.computeInt32Size(4, version);
        }
        if (!getMaterialTypeBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(5, this.materialType_);
        }
        if (!getSmallThumbURLBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(6, this.smallThumbURL_);
        }
        // Unknown fields are counted because writeTo sends them out again after the known fields.
        int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public String getSmallThumbURL() {
        Object obj = this.smallThumbURL_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.smallThumbURL_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getSmallThumbURLBytes() {
        Object obj = this.smallThumbURL_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.smallThumbURL_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    /**
     * memoizedHashCode is 0 until it is computed. Each field is mixed in field-number order as ((h
     * * 37) + fieldNumber) * 53 + valueHash.
     */
    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getId().hashCode()) * 37) + 2) * 53) + getName().hashCode();
        // The map is mixed in only when it is non-empty, so a null map and an empty map hash
        // alike, which matches equals.
        if (!internalGetPackageUrls().getMap().isEmpty()) {
            hashCode = (((hashCode * 37) + 3) * 53) + internalGetPackageUrls().hashCode();
        }
        // Mixes in version, material type and thumbnail URL, then multiplies by 29 and adds the
        // unknown fields' hash.
        int hash = (((((((((((((hashCode * 37) + 4) * 53) + getVersion()) * 37) + 5) * 53) + getMaterialType().hashCode()) * 37) + 6) * 53) + getSmallThumbURL().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessors to this class and Builder on the first call, then returns
        // the shared table.
        return MetaFeedProto.briefMetaMaterialAccessorTable.ensureFieldAccessorsInitialized(stBriefMetaMaterial.class, Builder.class);
    }

    @Override
    public MapField internalGetMapField(int i) {
        if (i == 3) {
            return internalGetPackageUrls();
        }
        throw new RuntimeException("Invalid map field number: " + i);
    }

    /**
     * No field is checked here. The first call stores 1 and returns true, and later calls return
     * from the cache.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new stBriefMetaMaterial();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder toBuilder() {
        if (this != DEFAULT_INSTANCE) {
            return new Builder().mergeFrom(this);
        }
        return new Builder();
    }

    /**
     * Writes fields in field-number order and leaves out defaults, so an empty message writes only
     * its unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!getIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.id_);
        }
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.name_);
        }
        // Writes each entry as its own field-3 message with an int32 key and a string value. An
        // empty map writes nothing.
        GeneratedMessageV3.serializeIntegerMapTo(codedOutputStream, internalGetPackageUrls(), PackageUrlsEntryHolder.defaultEntry, 3);
        int i = this.version_;
        if (i != 0) {
            codedOutputStream.writeInt32(4, i);
        }
        if (!getMaterialTypeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 5, this.materialType_);
        }
        if (!getSmallThumbURLBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 6, this.smallThumbURL_);
        }
        // Unknown fields go out last, after every known field.
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Holds the template entry (INT32 key defaulting to 0, STRING value defaulting to "") used to
     * create, parse and size the package URL map. As a nested class, it is initialized only on
     * first access.
     */
    public static final class PackageUrlsEntryHolder {
        public static final MapEntry<Integer, String> defaultEntry = MapEntry.newDefaultInstance(MetaFeedProto.briefMetaMaterialPackageUrlsEntryDescriptor, WireFormat.FieldType.INT32, 0, WireFormat.FieldType.STRING, "");
    }

    /**
     * The mutable counterpart of the message. Setters store a value and call onChanged so a parent
     * builder learns of the edit, and buildPartial passes the current values into a new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements stBriefMetaMaterialOrBuilder {
        public int bitField0_;
        public Object id_;
        public Object materialType_;
        public Object name_;
        public MapField<Integer, String> packageUrls_;
        public Object smallThumbURL_;
        public int version_;

        /**
         * The strings start empty so that a fresh builder matches the default instance.
         */
        private Builder() {
            this.id_ = "";
            this.name_ = "";
            this.materialType_ = "";
            this.smallThumbURL_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.id_ = "";
            this.name_ = "";
            this.materialType_ = "";
            this.smallThumbURL_ = "";
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MetaFeedProto.briefMetaMaterialDescriptor;
        }

        /**
         * Calls onChanged even when the caller goes on to only clear or remove. It creates the map
         * on first use and copies it when it is immutable.
         */
        private MapField<Integer, String> internalGetMutablePackageUrls() {
            onChanged();
            if (this.packageUrls_ == null) {
                this.packageUrls_ = MapField.newMapField(PackageUrlsEntryHolder.defaultEntry);
            }
            // After buildPartial, the built message shares this MapField in immutable form. The
            // next write copies it first, so the built message keeps its map. For example, after
            // build() and then putPackageUrls(1, "a"), the builder has the new entry and the
            // message does not.
            if (!this.packageUrls_.isMutable()) {
                this.packageUrls_ = this.packageUrls_.copy();
            }
            return this.packageUrls_;
        }

        /**
         * A read-only path that never creates a map or calls onChanged.
         */
        private MapField<Integer, String> internalGetPackageUrls() {
            MapField<Integer, String> mapField = this.packageUrls_;
            return mapField == null ? MapField.emptyMapField(PackageUrlsEntryHolder.defaultEntry) : mapField;
        }

        private void maybeForceBuilderInitialization() {
            if (stBriefMetaMaterial.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public stBriefMetaMaterial build() {
            stBriefMetaMaterial buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public stBriefMetaMaterial buildPartial() {
            stBriefMetaMaterial material = new stBriefMetaMaterial(this);
            material.id_ = this.id_;
            material.name_ = this.name_;
            // The map object is shared with the new message and then frozen. When no map exists, a
            // fresh empty MapField is used instead.
            material.packageUrls_ = internalGetPackageUrls();
            material.packageUrls_.makeImmutable();
            material.version_ = this.version_;
            material.materialType_ = this.materialType_;
            material.smallThumbURL_ = this.smallThumbURL_;
            // Lets the base class record that this builder's current state has been built.
            onBuilt();
            return material;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public stBriefMetaMaterial getDefaultInstanceForType() {
            return stBriefMetaMaterial.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MetaFeedProto.briefMetaMaterialDescriptor;
        }

        @Override
        public String getId() {
            Object obj = this.id_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.id_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getIdBytes() {
            Object obj = this.id_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.id_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getMaterialType() {
            Object obj = this.materialType_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.materialType_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getMaterialTypeBytes() {
            Object obj = this.materialType_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.materialType_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Deprecated
        public Map<Integer, String> getMutablePackageUrls() {
            return internalGetMutablePackageUrls().getMutableMap();
        }

        @Override
        public String getName() {
            Object obj = this.name_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.name_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getNameBytes() {
            Object obj = this.name_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.name_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        @Deprecated
        public Map<Integer, String> getPackageUrls() {
            return getPackageUrlsMap();
        }

        @Override
        public int getPackageUrlsCount() {
            return internalGetPackageUrls().getMap().size();
        }

        @Override
        public Map<Integer, String> getPackageUrlsMap() {
            return internalGetPackageUrls().getMap();
        }

        @Override
        public String getPackageUrlsOrDefault(int i, String str) {
            // Same lookup rule as the message: the default is returned only when the key is
            // absent.
            Map<Integer, String> map = internalGetPackageUrls().getMap();
            return map.containsKey(Integer.valueOf(i)) ? map.get(Integer.valueOf(i)) : str;
        }

        @Override
        public String getPackageUrlsOrThrow(int i) {
            Map<Integer, String> map = internalGetPackageUrls().getMap();
            if (map.containsKey(Integer.valueOf(i))) {
                return map.get(Integer.valueOf(i));
            }
            throw new IllegalArgumentException();
        }

        @Override
        public String getSmallThumbURL() {
            Object obj = this.smallThumbURL_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.smallThumbURL_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getSmallThumbURLBytes() {
            Object obj = this.smallThumbURL_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.smallThumbURL_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int getVersion() {
            return this.version_;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MetaFeedProto.briefMetaMaterialAccessorTable.ensureFieldAccessorsInitialized(stBriefMetaMaterial.class, Builder.class);
        }

        @Override
        public MapField internalGetMapField(int i) {
            if (i == 3) {
                return internalGetPackageUrls();
            }
            throw new RuntimeException("Invalid map field number: " + i);
        }

        @Override
        public MapField internalGetMutableMapField(int i) {
            if (i == 3) {
                return internalGetMutablePackageUrls();
            }
            throw new RuntimeException("Invalid map field number: " + i);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public Builder putAllPackageUrls(Map<Integer, String> map) {
            // Existing keys are overwritten by the incoming values.
            internalGetMutablePackageUrls().getMutableMap().putAll(map);
            return this;
        }

        /**
         * A null value ends in a NullPointerException from throw null. Putting an existing key
         * replaces its value.
         */
        public Builder putPackageUrls(int i, String str) {
            if (str != null) {
                internalGetMutablePackageUrls().getMutableMap().put(Integer.valueOf(i), str);
                return this;
            }
            throw null;
        }

        public Builder removePackageUrls(int i) {
            // Removing an absent key changes no entries, but it still calls onChanged and may copy
            // a frozen map.
            internalGetMutablePackageUrls().getMutableMap().remove(Integer.valueOf(i));
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            stBriefMetaMaterial unfinished = null;
            stBriefMetaMaterial parsePartialFrom;
            try {
                try {
                    parsePartialFrom = stBriefMetaMaterial.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message holds the fields read before the error.
                    // unwrapIOException gives back the original IOException when one was wrapped.
                    unfinished = (stBriefMetaMaterial) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // Fields parsed before the failure are merged in before rethrowing, so the builder
                // keeps the partial data.
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw t;
            }
            if (parsePartialFrom != null) {
                mergeFrom(parsePartialFrom);
            }
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        public Builder setId(String str) {
            // A null argument ends in a NullPointerException. An empty string is accepted and
            // leaves the field out of the output.
            if (str != null) {
                this.id_ = str;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setIdBytes(ByteString byteString) {
            if (byteString != null) {
                // Throws IllegalArgumentException when the bytes are not valid UTF-8. The
                // ByteString is stored as is and decoded only when getId is called.
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.id_ = byteString;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setMaterialType(String str) {
            // Same null rule as setId. An empty value is omitted from the output.
            if (str != null) {
                this.materialType_ = str;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setMaterialTypeBytes(ByteString byteString) {
            // Same UTF-8 check as setIdBytes.
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.materialType_ = byteString;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setName(String str) {
            // Same null rule as setId.
            if (str != null) {
                this.name_ = str;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setNameBytes(ByteString byteString) {
            // Same UTF-8 check as setIdBytes.
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.name_ = byteString;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setSmallThumbURL(String str) {
            // Same null rule as setId.
            if (str != null) {
                this.smallThumbURL_ = str;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setSmallThumbURLBytes(ByteString byteString) {
            // Same UTF-8 check as setIdBytes.
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.smallThumbURL_ = byteString;
                onChanged();
                return this;
            }
            throw null;
        }

        /**
         * Any int is accepted. 0 behaves as unset, so it is neither written nor copied by
         * mergeFrom.
         */
        public Builder setVersion(int i) {
            this.version_ = i;
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(Message message) {
            // Messages of this type take the field-by-field merge below. Other messages go to the
            // base class's reflective merge.
            if (message instanceof stBriefMetaMaterial) {
                return mergeFrom((stBriefMetaMaterial) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(stBriefMetaMaterial material) {
            // Merging the default instance returns at once, without calling onChanged.
            if (material == stBriefMetaMaterial.getDefaultInstance()) {
                return this;
            }
            // Non-empty strings and a non-zero version overwrite the builder, while empty or zero
            // ones keep the builder's value. For example, a builder with version 3 merged with a
            // source of version 0 stays at 3.
            if (!material.getId().isEmpty()) {
                // Copies the raw field object, String or ByteString, so the source is not
                // converted.
                this.id_ = material.id_;
                onChanged();
            }
            if (!material.getName().isEmpty()) {
                this.name_ = material.name_;
                onChanged();
            }
            // Source entries overwrite builder entries that share a key. This step runs even when
            // the source map is empty, so it still calls onChanged and may copy a frozen map.
            internalGetMutablePackageUrls().mergeFrom(material.internalGetPackageUrls());
            if (material.getVersion() != 0) {
                setVersion(material.getVersion());
            }
            if (!material.getMaterialType().isEmpty()) {
                this.materialType_ = material.materialType_;
                onChanged();
            }
            if (!material.getSmallThumbURL().isEmpty()) {
                this.smallThumbURL_ = material.smallThumbURL_;
                onChanged();
            }
            // The source's unknown fields are merged into the builder's own.
            mergeUnknownFields(material.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields. The map is cleared through the mutable path,
            // so a frozen shared map is copied rather than emptied in place.
            super.clear();
            this.id_ = "";
            this.name_ = "";
            internalGetMutablePackageUrls().clear();
            this.version_ = 0;
            this.materialType_ = "";
            this.smallThumbURL_ = "";
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        public Builder clearId() {
            // The default instance's id is the empty string, so this is the same as setId("")
            // without the null check.
            this.id_ = stBriefMetaMaterial.getDefaultInstance().getId();
            onChanged();
            return this;
        }

        public Builder clearMaterialType() {
            this.materialType_ = stBriefMetaMaterial.getDefaultInstance().getMaterialType();
            onChanged();
            return this;
        }

        public Builder clearName() {
            this.name_ = stBriefMetaMaterial.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        public Builder clearPackageUrls() {
            // No separate onChanged is needed, because internalGetMutablePackageUrls already calls
            // it.
            internalGetMutablePackageUrls().getMutableMap().clear();
            return this;
        }

        public Builder clearSmallThumbURL() {
            this.smallThumbURL_ = stBriefMetaMaterial.getDefaultInstance().getSmallThumbURL();
            onChanged();
            return this;
        }

        public Builder clearVersion() {
            // 0 is the default, so after this the version is not written.
            this.version_ = 0;
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
    }
}
