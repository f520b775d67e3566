/*
 * Holds a protocol-buffers message made of an int duration, two repeated string lists, two
 * strings, a repeated stSlotDetail list and a string-keyed map of stBriefMetaMaterial values,
 * along with the code that reads, writes, compares and builds it. Incoming bytes are decoded by
 * the private stream constructor, which PARSER and every static parse method reach. writeTo and
 * getSerializedSize encode the same fields in ascending field-number order and skip default
 * values. Messages change only through Builder, whose buildPartial freezes the lists and map it
 * shares with each new instance. Size and hash are computed on first use and cached in fields
 * inherited from GeneratedMessageV3.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import app.metafeed.proto.MetaFeedProto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Fields 1 to 7 are videoDuration, includeMIDList, abilityList, slotInfo, thumbResolution,
 * slotInfoList and includeMaterialInfo. The *_FIELD_NUMBER constants name these numbers, and the
 * tags in the stream constructor and the writes in writeTo depend on them.
 */
public final class stMaterialComposedInfo extends GeneratedMessageV3 implements stMaterialComposedInfoOrBuilder {
    public static final int ABILITYLIST_FIELD_NUMBER = 3;
    public static final stMaterialComposedInfo DEFAULT_INSTANCE = new stMaterialComposedInfo();
    public static final int INCLUDEMATERIALINFO_FIELD_NUMBER = 7;
    public static final int INCLUDEMIDLIST_FIELD_NUMBER = 2;
    /**
     * Every static parse method funnels into this parser, and its parsePartialFrom simply runs the
     * stream constructor. The library's parseFrom wrappers then check isInitialized on the result.
     * That check always ends true here, so a complete parse is never rejected for missing fields.
     */
    public static final Parser<stMaterialComposedInfo> PARSER = new AbstractParser<stMaterialComposedInfo>() {
        @Override
        public stMaterialComposedInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new stMaterialComposedInfo(input, extensionRegistry);
        }
    };
    public static final int SLOTINFOLIST_FIELD_NUMBER = 6;
    public static final int SLOTINFO_FIELD_NUMBER = 4;
    public static final int THUMBRESOLUTION_FIELD_NUMBER = 5;
    public static final int VIDEODURATION_FIELD_NUMBER = 1;
    public static final long serialVersionUID = 0L;
    /**
     * Field 3. After parsing or building, this holds either the shared empty list or an
     * unmodifiable view, so the getters can return it directly.
     */
    public LazyStringList abilityList_;
    /**
     * Caches the result of isInitialized. A value of -1 means not yet checked and 1 means checked
     * and true. The value 0 is tested for but never stored by this class.
     */
    public byte memoizedIsInitialized;
    /**
     * Map field 7. It stays null in an instance from the no-argument constructor and in a parse
     * that saw no field-7 entry. Every reader therefore goes through
     * internalGetIncludeMaterialInfo, which substitutes an empty map field for null.
     */
    public MapField<String, stBriefMetaMaterial> includeMaterialInfo_;
    public LazyStringList includeMIDList_;
    /**
     * Field 4, stored either as a String or as its UTF-8 ByteString. The getters convert it and
     * store the converted form back. Because the field is volatile, a swap made by one thread is
     * visible to other threads reading the same instance.
     */
    public volatile Object slotInfo_;
    public List<stSlotDetail> slotInfoList_;
    /**
     * Field 5, kept in the same String-or-ByteString form as slotInfo_ and converted the same way
     * by its getters.
     */
    public volatile Object thumbResolution_;
    public int videoDuration_;

    /**
     * Used only by Builder.buildPartial, which fills in every field of the new instance right
     * after this constructor returns. The superclass constructor takes the builder's unknown
     * fields.
     */
    private stMaterialComposedInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets every field to its default: zero, the shared empty lists, empty strings and an empty
     * slot list. includeMaterialInfo_ is left null and is read as an empty map.
     */
    public stMaterialComposedInfo() {
        this.memoizedIsInitialized = -1;
        this.includeMIDList_ = LazyStringArrayList.EMPTY;
        this.abilityList_ = LazyStringArrayList.EMPTY;
        this.slotInfo_ = "";
        this.thumbResolution_ = "";
        this.slotInfoList_ = Collections.emptyList();
    }

    /**
     * Decodes one message from input until a zero tag (end of input) or an end-group tag stops the
     * loop. Each tag is computed as (field number << 3) | wire type. So 8 is field 1 as a varint,
     * and 18, 26, 34, 42, 50 and 58 are fields 2 to 7 as length-delimited values; for example, (7
     * << 3) | 2 = 58. A null extensionRegistry throws NullPointerException before anything is
     * read.
     */
    private stMaterialComposedInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw null;
        }
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        // bit 1: includeMIDList_, bit 2: abilityList_, bit 4: slotInfoList_, bit 8: includeMaterialInfo_ made mutable
        int mutableBits = 0;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    // If tag 8 appears twice, the second value overwrites the first, so the last
                    // one read wins. Tags 34 and 42 behave the same way.
                    this.videoDuration_ = input.readInt32();
                } else if (tag == 18) {
                    String value = input.readStringRequireUtf8();
                    // The list starts as the shared empty list, so the first element swaps in a
                    // fresh mutable list before adding to it. For names ["a","b"] on the wire,
                    // this allocates once and then adds twice.
                    if ((mutableBits & 1) == 0) {
                        this.includeMIDList_ = new LazyStringArrayList();
                        mutableBits |= 1;
                    }

                    this.includeMIDList_.add(value);
                } else if (tag == 26) {
                    String value = input.readStringRequireUtf8();
                    if ((mutableBits & 2) == 0) {
                        this.abilityList_ = new LazyStringArrayList();
                        mutableBits |= 2;
                    }

                    this.abilityList_.add(value);
                } else if (tag == 34) {
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
                    // are not valid UTF-8. The same check applies to every string field and list
                    // element read here.
                    this.slotInfo_ = input.readStringRequireUtf8();
                } else if (tag == 42) {
                    this.thumbResolution_ = input.readStringRequireUtf8();
                } else if (tag == 50) {
                    if ((mutableBits & 4) == 0) {
                        this.slotInfoList_ = new ArrayList<>();
                        mutableBits |= 4;
                    }

                    // readMessage reads a length prefix, then parses exactly that many bytes as
                    // one stSlotDetail. Elements are appended in the order they arrive.
                    this.slotInfoList_.add(input.readMessage(stSlotDetail.parser(), extensionRegistry));
                } else if (tag == 58) {
                    if ((mutableBits & 8) == 0) {
                        // The map field is created only when the first entry arrives, which is why
                        // it can stay null.
                        this.includeMaterialInfo_ = MapField.newMapField(IncludeMaterialInfoEntryHolder.defaultEntry);
                        mutableBits |= 8;
                    }

                    MapEntry<String, stBriefMetaMaterial> entry = input.readMessage(IncludeMaterialInfoEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                    // Entries are stored by key, so a key seen twice keeps the later value. An
                    // entry that lacks its key or value on the wire takes the missing part from
                    // IncludeMaterialInfoEntryHolder.defaultEntry.
                    this.includeMaterialInfo_.getMutableMap().put(entry.getKey(), entry.getValue());
                } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled instance travels with the exception, so Builder.mergeFrom can
            // still merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so that callers see a single exception type, again
            // carrying the partial instance.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // This block runs on both success and failure, so even a partial message attached to
            // an exception holds unmodifiable lists. Only lists that this parse replaced are
            // wrapped; untouched ones are still the shared empty list.
            if ((mutableBits & 1) != 0) {
                this.includeMIDList_ = this.includeMIDList_.getUnmodifiableView();
            }

            if ((mutableBits & 2) != 0) {
                this.abilityList_ = this.abilityList_.getUnmodifiableView();
            }

            if ((mutableBits & 4) != 0) {
                this.slotInfoList_ = Collections.unmodifiableList(this.slotInfoList_);
            }

            // Unknown fields are fixed here whether or not parsing finished, and writeTo writes
            // them back after the known fields.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Returns the shared all-default instance. Builder.mergeFrom compares against it by identity
     * as a shortcut to skip merging.
     */
    public static stMaterialComposedInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MetaFeedProto.materialComposedInfoDescriptor;
    }

    /**
     * Gives null-tolerant read access to field 7. It returns an empty map field instead of null,
     * so size checks, lookups, equals and hashCode all work on instances that never had an entry.
     */
    private MapField<String, stBriefMetaMaterial> internalGetIncludeMaterialInfo() {
        return this.includeMaterialInfo_ == null ? MapField.emptyMapField(IncludeMaterialInfoEntryHolder.defaultEntry) : this.includeMaterialInfo_;
    }

    /**
     * Starts from an empty Builder, because toBuilder on the default instance skips the merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype's non-default fields into a new builder, using the merge rules of
     * mergeFrom(stMaterialComposedInfo).
     */
    public static Builder newBuilder(stMaterialComposedInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, which lets several messages
     * share one stream. Decode errors surface as IOException.
     */
    public static stMaterialComposedInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static stMaterialComposedInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The parseFrom overloads differ only in input type. Each one goes through PARSER, and those
     * without a registry pass an empty one, which satisfies the constructor's null check.
     */
    public static stMaterialComposedInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stMaterialComposedInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stMaterialComposedInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stMaterialComposedInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static stMaterialComposedInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stMaterialComposedInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static stMaterialComposedInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stMaterialComposedInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stMaterialComposedInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stMaterialComposedInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<stMaterialComposedInfo> parser() {
        return PARSER;
    }

    @Override
    public boolean containsIncludeMaterialInfo(String key) {
        if (key == null) {
            throw null;
        } else {
            return this.internalGetIncludeMaterialInfo().getMap().containsKey(key);
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof stMaterialComposedInfo)) {
            return super.equals(obj);
        } else {
            stMaterialComposedInfo other = (stMaterialComposedInfo)obj;
            if (this.getVideoDuration() != other.getVideoDuration()) {
                return false;
            } else if (!this.getIncludeMIDListList().equals(other.getIncludeMIDListList())) {
                return false;
            } else if (!this.getAbilityListList().equals(other.getAbilityListList())) {
                return false;
            } else if (!this.getSlotInfo().equals(other.getSlotInfo())) {
                return false;
            } else if (!this.getThumbResolution().equals(other.getThumbResolution())) {
                return false;
            } else if (!this.getSlotInfoListList().equals(other.getSlotInfoListList())) {
                return false;
            } else if (!this.internalGetIncludeMaterialInfo().equals(other.internalGetIncludeMaterialInfo())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    @Override
    public String getAbilityList(int index) {
        return this.abilityList_.get(index);
    }

    @Override
    public ByteString getAbilityListBytes(int index) {
        return this.abilityList_.getByteString(index);
    }

    @Override
    public int getAbilityListCount() {
        return this.abilityList_.size();
    }

    @Override
    public ProtocolStringList getAbilityListList() {
        // Returns the stored list itself rather than a copy. Callers see either the shared empty
        // list or an unmodifiable view.
        return this.abilityList_;
    }

    @Override
    public String getIncludeMIDList(int index) {
        return this.includeMIDList_.get(index);
    }

    @Override
    public ByteString getIncludeMIDListBytes(int index) {
        return this.includeMIDList_.getByteString(index);
    }

    @Override
    public int getIncludeMIDListCount() {
        return this.includeMIDList_.size();
    }

    @Override
    public ProtocolStringList getIncludeMIDListList() {
        return this.includeMIDList_;
    }

    @Override
    @Deprecated
    public Map<String, stBriefMetaMaterial> getIncludeMaterialInfo() {
        // Alias of getIncludeMaterialInfoMap with the same read-only result.
        return this.getIncludeMaterialInfoMap();
    }

    @Override
    public int getIncludeMaterialInfoCount() {
        return this.internalGetIncludeMaterialInfo().getMap().size();
    }

    @Override
    public Map<String, stBriefMetaMaterial> getIncludeMaterialInfoMap() {
        return this.internalGetIncludeMaterialInfo().getMap();
    }

    @Override
    public stBriefMetaMaterial getIncludeMaterialInfoOrDefault(String key, stBriefMetaMaterial defaultValue) {
        if (key == null) {
            throw null;
        } else {
            Map<String, stBriefMetaMaterial> map = this.internalGetIncludeMaterialInfo().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
    }

    @Override
    public stBriefMetaMaterial getIncludeMaterialInfoOrThrow(String key) {
        if (key == null) {
            throw null;
        } else {
            Map<String, stBriefMetaMaterial> map = this.internalGetIncludeMaterialInfo().getMap();
            if (map.containsKey(key)) {
                return map.get(key);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    @Override
    public stMaterialComposedInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<stMaterialComposedInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            int videoDuration = this.videoDuration_;
            if (videoDuration != 0) {
                size = CodedOutputStream.computeInt32Size(1, videoDuration);
            } else {
                size = 0;
            }

            int dataSize = 0;
            // Each repeated string costs its length prefix plus its bytes. Its tag, 18 or 26, fits
            // in one byte because both are under 128, and the size() * 1 term adds those bytes.
            // For ["ab","c"] this gives (1+2) + (1+1) = 5 data bytes plus 2 tag bytes, 7 in all.
            for (int index = 0; index < this.includeMIDList_.size(); ++index) {
                dataSize += computeStringSizeNoTag(this.includeMIDList_.getRaw(index));
            }

            size += dataSize + this.getIncludeMIDListList().size() * 1;
            dataSize = 0;

            for (int index = 0; index < this.abilityList_.size(); ++index) {
                dataSize += computeStringSizeNoTag(this.abilityList_.getRaw(index));
            }

            size += dataSize + this.getAbilityListList().size() * 1;
            // Empty strings add nothing, matching writeTo, which leaves them out. Calling
            // getSlotInfoBytes also caches the encoded form in slotInfo_.
            if (!this.getSlotInfoBytes().isEmpty()) {
                size += computeStringSize(4, this.slotInfo_);
            }

            if (!this.getThumbResolutionBytes().isEmpty()) {
                size += computeStringSize(5, this.thumbResolution_);
            }

            // Each slot element costs one tag byte, a length prefix and the element's own
            // serialized size.
            for (int index = 0; index < this.slotInfoList_.size(); ++index) {
                size += CodedOutputStream.computeMessageSize(6, this.slotInfoList_.get(index));
            }

            // Each map entry is sized as a nested entry message built from the template, which is
            // the same form serializeStringMapTo writes.
            for (Map.Entry<String, stBriefMetaMaterial> entry : this.internalGetIncludeMaterialInfo().getMap().entrySet()) {
                size += CodedOutputStream.computeMessageSize(7, IncludeMaterialInfoEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }

            // Unknown fields kept from parsing are counted too, because writeTo emits them last.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public String getSlotInfo() {
        Object ref = this.slotInfo_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            String value = ((ByteString)ref).toStringUtf8();
            this.slotInfo_ = value;
            return value;
        }
    }

    @Override
    public ByteString getSlotInfoBytes() {
        Object ref = this.slotInfo_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.slotInfo_ = bytes;
            return bytes;
        } else {
            return (ByteString)ref;
        }
    }

    @Override
    public stSlotDetail getSlotInfoList(int index) {
        return this.slotInfoList_.get(index);
    }

    @Override
    public int getSlotInfoListCount() {
        return this.slotInfoList_.size();
    }

    @Override
    public List<stSlotDetail> getSlotInfoListList() {
        return this.slotInfoList_;
    }

    @Override
    public stSlotDetailOrBuilder getSlotInfoListOrBuilder(int index) {
        // Returns the element itself, because a built message also serves as its own OrBuilder
        // view.
        return this.slotInfoList_.get(index);
    }

    @Override
    public List<? extends stSlotDetailOrBuilder> getSlotInfoListOrBuilderList() {
        return this.slotInfoList_;
    }

    @Override
    public String getThumbResolution() {
        Object ref = this.thumbResolution_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            String value = ((ByteString)ref).toStringUtf8();
            this.thumbResolution_ = value;
            return value;
        }
    }

    @Override
    public ByteString getThumbResolutionBytes() {
        Object ref = this.thumbResolution_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.thumbResolution_ = bytes;
            return bytes;
        } else {
            return (ByteString)ref;
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int getVideoDuration() {
        return this.videoDuration_;
    }

    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            hash = 779 + getDescriptor().hashCode();
            // Field 1 is always mixed in, even when it is 0.
            hash = (hash * 37 + 1) * 53 + this.getVideoDuration();
            // Lists and the map are mixed in only when they are non-empty, which matches writeTo's
            // omission of empty repeated fields.
            if (this.getIncludeMIDListCount() > 0) {
                hash = (hash * 37 + 2) * 53 + this.getIncludeMIDListList().hashCode();
            }

            if (this.getAbilityListCount() > 0) {
                hash = (hash * 37 + 3) * 53 + this.getAbilityListList().hashCode();
            }

            // Fields 4 and 5 are mixed in even when empty. This line also starts field 5 by adding
            // its number before the multiply on the next line.
            hash = ((hash * 37 + 4) * 53 + this.getSlotInfo().hashCode()) * 37 + 5;
            hash = hash * 53 + this.getThumbResolution().hashCode();
            if (this.getSlotInfoListCount() > 0) {
                hash = (hash * 37 + 6) * 53 + this.getSlotInfoListList().hashCode();
            }

            if (!this.internalGetIncludeMaterialInfo().getMap().isEmpty()) {
                hash = (hash * 37 + 7) * 53 + this.internalGetIncludeMaterialInfo().hashCode();
            }

            // Unknown fields take part last, consistent with equals comparing them.
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Returns the reflection table for this class and Builder, which the library fills in on
        // first use.
        return MetaFeedProto.materialComposedInfoAccessorTable.ensureFieldAccessorsInitialized(stMaterialComposedInfo.class, Builder.class);
    }

    @Override
    public MapField internalGetMapField(int number) {
        if (number == 7) {
            return this.internalGetIncludeMaterialInfo();
        } else {
            throw new RuntimeException("Invalid map field number: " + number);
        }
    }

    @Override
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

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new stMaterialComposedInfo();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int videoDuration = this.videoDuration_;
        if (videoDuration != 0) {
            output.writeInt32(1, videoDuration);
        }

        for (int index = 0; index < this.includeMIDList_.size(); ++index) {
            writeString(output, 2, this.includeMIDList_.getRaw(index));
        }

        for (int index = 0; index < this.abilityList_.size(); ++index) {
            writeString(output, 3, this.abilityList_.getRaw(index));
        }

        // getSlotInfoBytes caches the encoded form in slotInfo_, and writeString then writes that
        // form directly.
        if (!this.getSlotInfoBytes().isEmpty()) {
            writeString(output, 4, this.slotInfo_);
        }

        if (!this.getThumbResolutionBytes().isEmpty()) {
            writeString(output, 5, this.thumbResolution_);
        }

        for (int index = 0; index < this.slotInfoList_.size(); ++index) {
            output.writeMessage(6, this.slotInfoList_.get(index));
        }

        // Writes one field-7 entry message per map entry. For an instance that never had entries,
        // internalGetIncludeMaterialInfo supplies an empty map field, so nothing is written.
        GeneratedMessageV3.serializeStringMapTo(output, this.internalGetIncludeMaterialInfo(), IncludeMaterialInfoEntryHolder.defaultEntry, 7);
        this.unknownFields.writeTo(output);
    }

    /**
     * Mutable counterpart used to assemble or edit a message. Its lists may be shared with
     * messages it built earlier, so bitField0_ records which ones it owns privately (bit 1
     * includeMIDList_, bit 2 abilityList_, bit 4 slotInfoList_). Each ensure...IsMutable method
     * copies a list before the first edit. The slot list can switch to a RepeatedFieldBuilderV3,
     * after which slotInfoList_ is null and every slot method goes through the field builder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements stMaterialComposedInfoOrBuilder {
        public int bitField0_;
        public LazyStringList abilityList_;
        public int videoDuration_;
        public MapField<String, stBriefMetaMaterial> includeMaterialInfo_;
        public LazyStringList includeMIDList_;
        public Object slotInfo_;
        /**
         * Stays null while the slot list lives in slotInfoList_. Once set, it holds the list and
         * slotInfoList_ is null.
         */
        public RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> slotInfoListBuilder_;
        public List<stSlotDetail> slotInfoList_;
        public Object thumbResolution_;

        /**
         * Starts with default fields. maybeForceBuilderInitialization may switch the slot list to
         * a field builder right away.
         */
        private Builder() {
            this.includeMIDList_ = LazyStringArrayList.EMPTY;
            this.abilityList_ = LazyStringArrayList.EMPTY;
            this.slotInfo_ = "";
            this.thumbResolution_ = "";
            this.slotInfoList_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * Creates a child builder whose changes are reported to parent through onChanged, with the
         * same defaults as the no-argument constructor.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.includeMIDList_ = LazyStringArrayList.EMPTY;
            this.abilityList_ = LazyStringArrayList.EMPTY;
            this.slotInfo_ = "";
            this.thumbResolution_ = "";
            this.slotInfoList_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private void ensureAbilityListIsMutable() {
            // On the first edit, copies the current list, which may be the shared empty list or a
            // frozen view handed to a built message. It then sets bit 2 so that later edits reuse
            // the copy. Without this step, adding to a list that an earlier message holds would
            // change that message.
            if ((this.bitField0_ & 2) == 0) {
                this.abilityList_ = new LazyStringArrayList(this.abilityList_);
                this.bitField0_ |= 2;
            }

        }

        private void ensureIncludeMIDListIsMutable() {
            // Copies the list on its first edit in the same way, using bit 1 for includeMIDList_.
            if ((this.bitField0_ & 1) == 0) {
                this.includeMIDList_ = new LazyStringArrayList(this.includeMIDList_);
                this.bitField0_ |= 1;
            }

        }

        private void ensureSlotInfoListIsMutable() {
            // Copies the list on its first edit using bit 4. It applies only while no field
            // builder is active.
            if ((this.bitField0_ & 4) == 0) {
                this.slotInfoList_ = new ArrayList<>(this.slotInfoList_);
                this.bitField0_ |= 4;
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MetaFeedProto.materialComposedInfoDescriptor;
        }

        private RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> getSlotInfoListFieldBuilder() {
            // On the first call, moves the slot list into a RepeatedFieldBuilderV3, passing bit 4
            // so the field builder knows whether it already owns the list. slotInfoList_ is then
            // nulled, and every slot method tests slotInfoListBuilder_ first. Only mergeFrom's
            // reset path undoes this switch.
            if (this.slotInfoListBuilder_ == null) {
                this.slotInfoListBuilder_ = new RepeatedFieldBuilderV3<>(this.slotInfoList_, (this.bitField0_ & 4) != 0, this.getParentForChildren(), this.isClean());
                this.slotInfoList_ = null;
            }

            return this.slotInfoListBuilder_;
        }

        private MapField<String, stBriefMetaMaterial> internalGetIncludeMaterialInfo() {
            // Gives null-tolerant read access, like the message's method of the same name. It
            // never creates or copies the map field.
            return this.includeMaterialInfo_ == null ? MapField.emptyMapField(IncludeMaterialInfoEntryHolder.defaultEntry) : this.includeMaterialInfo_;
        }

        private MapField<String, stBriefMetaMaterial> internalGetMutableIncludeMaterialInfo() {
            // Notifies the parent first. It then creates the map field if it is missing, or copies
            // it if it is immutable, which it is after buildPartial shared it with a built
            // message. Later edits therefore never reach that message.
            this.onChanged();
            if (this.includeMaterialInfo_ == null) {
                this.includeMaterialInfo_ = MapField.newMapField(IncludeMaterialInfoEntryHolder.defaultEntry);
            }

            if (!this.includeMaterialInfo_.isMutable()) {
                this.includeMaterialInfo_ = this.includeMaterialInfo_.copy();
            }

            return this.includeMaterialInfo_;
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a library switch. When it is set, the slot list uses a
            // field builder from the start.
            if (stMaterialComposedInfo.alwaysUseFieldBuilders) {
                this.getSlotInfoListFieldBuilder();
            }

        }

        public Builder addAbilityList(String value) {
            // A null value throws NullPointerException before the list is copied or changed.
            if (value == null) {
                throw null;
            } else {
                this.ensureAbilityListIsMutable();
                this.abilityList_.add(value);
                this.onChanged();
                return this;
            }
        }

        public Builder addAbilityListBytes(ByteString value) {
            // Bytes that are not valid UTF-8 throw IllegalArgumentException, which keeps every
            // stored element valid UTF-8 for writeTo.
            if (value == null) {
                throw null;
            } else {
                checkByteStringIsUtf8(value);
                this.ensureAbilityListIsMutable();
                this.abilityList_.add(value);
                this.onChanged();
                return this;
            }
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public Builder addAllAbilityList(Iterable<String> values) {
            // Appends the values in iteration order after any existing elements.
            this.ensureAbilityListIsMutable();
            addAll(values, this.abilityList_);
            this.onChanged();
            return this;
        }

        public Builder addAllIncludeMIDList(Iterable<String> values) {
            this.ensureIncludeMIDListIsMutable();
            addAll(values, this.includeMIDList_);
            this.onChanged();
            return this;
        }

        public Builder addAllSlotInfoList(Iterable<? extends stSlotDetail> values) {
            // Appends to whichever form is active, the plain list or the field builder. Only the
            // plain-list path calls onChanged here.
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                this.ensureSlotInfoListIsMutable();
                addAll(values, this.slotInfoList_);
                this.onChanged();
            } else {
                fieldBuilder.addAllMessages(values);
            }

            return this;
        }

        public Builder addIncludeMIDList(String value) {
            if (value == null) {
                throw null;
            } else {
                this.ensureIncludeMIDListIsMutable();
                this.includeMIDList_.add(value);
                this.onChanged();
                return this;
            }
        }

        public Builder addIncludeMIDListBytes(ByteString value) {
            if (value == null) {
                throw null;
            } else {
                checkByteStringIsUtf8(value);
                this.ensureIncludeMIDListIsMutable();
                this.includeMIDList_.add(value);
                this.onChanged();
                return this;
            }
        }

        public Builder addSlotInfoList(stSlotDetail value) {
            // Appends value at the end of whichever form is active.
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                if (value == null) {
                    throw null;
                }

                this.ensureSlotInfoListIsMutable();
                this.slotInfoList_.add(value);
                this.onChanged();
            } else {
                fieldBuilder.addMessage(value);
            }

            return this;
        }

        public Builder addSlotInfoList(int index, stSlotDetail value) {
            // Inserts at index and shifts later elements up. index may equal the current count,
            // which appends.
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                if (value == null) {
                    throw null;
                }

                this.ensureSlotInfoListIsMutable();
                this.slotInfoList_.add(index, value);
                this.onChanged();
            } else {
                fieldBuilder.addMessage(index, value);
            }

            return this;
        }

        public Builder addSlotInfoList(stSlotDetail.Builder builderForValue) {
            // builderForValue is built immediately, so edits made to it afterwards do not appear
            // in this list.
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                this.ensureSlotInfoListIsMutable();
                this.slotInfoList_.add(builderForValue.build());
                this.onChanged();
            } else {
                fieldBuilder.addMessage(builderForValue.build());
            }

            return this;
        }

        public Builder addSlotInfoList(int index, stSlotDetail.Builder builderForValue) {
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                this.ensureSlotInfoListIsMutable();
                this.slotInfoList_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                fieldBuilder.addMessage(index, builderForValue.build());
            }

            return this;
        }

        public stSlotDetail.Builder addSlotInfoListBuilder() {
            // Forces the switch to a field builder, appends a nested builder seeded from the
            // stSlotDetail default instance and returns it. Edits to the returned builder appear
            // in this list when this builder is built.
            return (stSlotDetail.Builder)this.getSlotInfoListFieldBuilder().addBuilder(stSlotDetail.getDefaultInstance());
        }

        public stSlotDetail.Builder addSlotInfoListBuilder(int index) {
            return (stSlotDetail.Builder)this.getSlotInfoListFieldBuilder().addBuilder(index, stSlotDetail.getDefaultInstance());
        }

        @Override
        public stMaterialComposedInfo build() {
            stMaterialComposedInfo result = this.buildPartial();
            if (result.isInitialized()) {
                return result;
            } else {
                throw newUninitializedMessageException(result);
            }
        }

        @Override
        public stMaterialComposedInfo buildPartial() {
            // Copies each field into a new message and freezes whatever it shares. Owned lists
            // become unmodifiable views and their ownership bits are cleared: &= -2 clears bit 1,
            // -3 clears bit 2 and -5 clears bit 4. The next builder edit therefore copies the list
            // instead of changing the built message.
            stMaterialComposedInfo result = new stMaterialComposedInfo(this);
            result.videoDuration_ = this.videoDuration_;
            if ((this.bitField0_ & 1) != 0) {
                this.includeMIDList_ = this.includeMIDList_.getUnmodifiableView();
                this.bitField0_ &= -2;
            }

            result.includeMIDList_ = this.includeMIDList_;
            if ((this.bitField0_ & 2) != 0) {
                this.abilityList_ = this.abilityList_.getUnmodifiableView();
                this.bitField0_ &= -3;
            }

            result.abilityList_ = this.abilityList_;
            result.slotInfo_ = this.slotInfo_;
            result.thumbResolution_ = this.thumbResolution_;
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                if ((this.bitField0_ & 4) != 0) {
                    this.slotInfoList_ = Collections.unmodifiableList(this.slotInfoList_);
                    this.bitField0_ &= -5;
                }

                result.slotInfoList_ = this.slotInfoList_;
            } else {
                // When a field builder is active, its build returns the current list of built
                // elements.
                result.slotInfoList_ = fieldBuilder.build();
            }

            // The map field is handed over and made immutable, so the builder's next map edit
            // copies it first.
            result.includeMaterialInfo_ = this.internalGetIncludeMaterialInfo();
            result.includeMaterialInfo_.makeImmutable();
            this.onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.videoDuration_ = 0;
            this.includeMIDList_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            this.abilityList_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -3;
            this.slotInfo_ = "";
            this.thumbResolution_ = "";
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                this.slotInfoList_ = Collections.emptyList();
                this.bitField0_ &= -5;
            } else {
                fieldBuilder.clear();
            }

            this.internalGetMutableIncludeMaterialInfo().clear();
            return this;
        }

        public Builder clearAbilityList() {
            // Swaps in the shared empty list instead of clearing the old one, which a built
            // message may still hold.
            this.abilityList_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -3;
            this.onChanged();
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder)super.clearField(field);
        }

        public Builder clearIncludeMIDList() {
            this.includeMIDList_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
        }

        /**
         * Empties the map through the mutable accessor, so a map shared with a built message is
         * copied rather than cleared.
         */
        public Builder clearIncludeMaterialInfo() {
            this.internalGetMutableIncludeMaterialInfo().getMutableMap().clear();
            return this;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder)super.clearOneof(oneof);
        }

        public Builder clearSlotInfo() {
            // Takes the default instance's value, so the builder ends up matching a fresh message
            // on this field.
            this.slotInfo_ = stMaterialComposedInfo.getDefaultInstance().getSlotInfo();
            this.onChanged();
            return this;
        }

        /**
         * Clears whichever form is active. A field builder stays in place, just emptied.
         */
        public Builder clearSlotInfoList() {
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                this.slotInfoList_ = Collections.emptyList();
                this.bitField0_ &= -5;
                this.onChanged();
            } else {
                fieldBuilder.clear();
            }

            return this;
        }

        public Builder clearThumbResolution() {
            this.thumbResolution_ = stMaterialComposedInfo.getDefaultInstance().getThumbResolution();
            this.onChanged();
            return this;
        }

        public Builder clearVideoDuration() {
            this.videoDuration_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return (Builder)super.clone();
        }

        @Override
        public boolean containsIncludeMaterialInfo(String key) {
            if (key == null) {
                throw null;
            } else {
                return this.internalGetIncludeMaterialInfo().getMap().containsKey(key);
            }
        }

        @Override
        public String getAbilityList(int index) {
            return this.abilityList_.get(index);
        }

        @Override
        public ByteString getAbilityListBytes(int index) {
            return this.abilityList_.getByteString(index);
        }

        @Override
        public int getAbilityListCount() {
            return this.abilityList_.size();
        }

        @Override
        public ProtocolStringList getAbilityListList() {
            // Returns a read-only view, so callers cannot change the list without going through
            // ensureAbilityListIsMutable and onChanged.
            return this.abilityList_.getUnmodifiableView();
        }

        @Override
        public stMaterialComposedInfo getDefaultInstanceForType() {
            return stMaterialComposedInfo.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MetaFeedProto.materialComposedInfoDescriptor;
        }

        @Override
        public String getIncludeMIDList(int index) {
            return this.includeMIDList_.get(index);
        }

        @Override
        public ByteString getIncludeMIDListBytes(int index) {
            return this.includeMIDList_.getByteString(index);
        }

        @Override
        public int getIncludeMIDListCount() {
            return this.includeMIDList_.size();
        }

        @Override
        public ProtocolStringList getIncludeMIDListList() {
            // Returns a read-only view for the same reason as getAbilityListList.
            return this.includeMIDList_.getUnmodifiableView();
        }

        @Override
        @Deprecated
        public Map<String, stBriefMetaMaterial> getIncludeMaterialInfo() {
            return this.getIncludeMaterialInfoMap();
        }

        @Override
        public int getIncludeMaterialInfoCount() {
            return this.internalGetIncludeMaterialInfo().getMap().size();
        }

        @Override
        public Map<String, stBriefMetaMaterial> getIncludeMaterialInfoMap() {
            return this.internalGetIncludeMaterialInfo().getMap();
        }

        @Override
        public stBriefMetaMaterial getIncludeMaterialInfoOrDefault(String key, stBriefMetaMaterial defaultValue) {
            if (key == null) {
                throw null;
            } else {
                Map<String, stBriefMetaMaterial> map = this.internalGetIncludeMaterialInfo().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
        }

        @Override
        public stBriefMetaMaterial getIncludeMaterialInfoOrThrow(String key) {
            if (key == null) {
                throw null;
            } else {
                Map<String, stBriefMetaMaterial> map = this.internalGetIncludeMaterialInfo().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        @Deprecated
        public Map<String, stBriefMetaMaterial> getMutableIncludeMaterialInfo() {
            return this.internalGetMutableIncludeMaterialInfo().getMutableMap();
        }

        @Override
        public String getSlotInfo() {
            Object ref = this.slotInfo_;
            if (!(ref instanceof String)) {
                String value = ((ByteString)ref).toStringUtf8();
                this.slotInfo_ = value;
                return value;
            } else {
                return (String)ref;
            }
        }

        @Override
        public ByteString getSlotInfoBytes() {
            Object ref = this.slotInfo_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.slotInfo_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public stSlotDetail getSlotInfoList(int index) {
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            // Reads from the field builder if one is active, and otherwise from the plain list.
            return fieldBuilder == null ? this.slotInfoList_.get(index) : fieldBuilder.getMessage(index);
        }

        public stSlotDetail.Builder getSlotInfoListBuilder(int index) {
            // Switches to a field builder and returns the nested builder at index. Its edits
            // replace that element in what buildPartial produces.
            return (stSlotDetail.Builder)this.getSlotInfoListFieldBuilder().getBuilder(index);
        }

        public List<stSlotDetail.Builder> getSlotInfoListBuilderList() {
            return this.getSlotInfoListFieldBuilder().getBuilderList();
        }

        @Override
        public int getSlotInfoListCount() {
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            return fieldBuilder == null ? this.slotInfoList_.size() : fieldBuilder.getCount();
        }

        @Override
        public List<stSlotDetail> getSlotInfoListList() {
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            // Wraps the plain list read-only, so edits have to go through the add, set and remove
            // methods.
            return fieldBuilder == null ? Collections.unmodifiableList(this.slotInfoList_) : fieldBuilder.getMessageList();
        }

        @Override
        public stSlotDetailOrBuilder getSlotInfoListOrBuilder(int index) {
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            return fieldBuilder == null ? this.slotInfoList_.get(index) : fieldBuilder.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends stSlotDetailOrBuilder> getSlotInfoListOrBuilderList() {
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            return fieldBuilder != null ? fieldBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.slotInfoList_);
        }

        @Override
        public String getThumbResolution() {
            Object ref = this.thumbResolution_;
            if (!(ref instanceof String)) {
                String value = ((ByteString)ref).toStringUtf8();
                this.thumbResolution_ = value;
                return value;
            } else {
                return (String)ref;
            }
        }

        @Override
        public ByteString getThumbResolutionBytes() {
            Object ref = this.thumbResolution_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.thumbResolution_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public int getVideoDuration() {
            return this.videoDuration_;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MetaFeedProto.materialComposedInfoAccessorTable.ensureFieldAccessorsInitialized(stMaterialComposedInfo.class, Builder.class);
        }

        @Override
        public MapField internalGetMapField(int number) {
            if (number == 7) {
                return this.internalGetIncludeMaterialInfo();
            } else {
                throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        @Override
        public MapField internalGetMutableMapField(int number) {
            // Reflection hook that returns the map field ready for edits, copying it first if it
            // is shared.
            if (number == 7) {
                return this.internalGetMutableIncludeMaterialInfo();
            } else {
                throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the builder always reports that it is initialized.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            stMaterialComposedInfo unfinished = null;
            stMaterialComposedInfo parsed;
            try {
                parsed = stMaterialComposedInfo.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                unfinished = (stMaterialComposedInfo)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (unfinished != null) {
                    this.mergeFrom(unfinished);
                }

            }

            if (parsed != null) {
                this.mergeFrom(parsed);
            }

            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Takes the typed path for this class. Other messages merge through the
            // reflection-based superclass.
            if (other instanceof stMaterialComposedInfo) {
                return this.mergeFrom((stMaterialComposedInfo)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(stMaterialComposedInfo other) {
            // Identity with the default instance returns at once, since it has nothing to merge.
            // Scalars and strings overwrite only when other's value is non-default, so merging
            // cannot reset a field to 0 or empty. Lists append other's elements after this
            // builder's, so ["a"] merged with ["b","c"] gives ["a","b","c"].
            if (other == stMaterialComposedInfo.getDefaultInstance()) {
                return this;
            } else {
                if (other.getVideoDuration() != 0) {
                    this.setVideoDuration(other.getVideoDuration());
                }

                if (!other.includeMIDList_.isEmpty()) {
                    // When this list is empty, it adopts other's list without copying and clears
                    // bit 1. The first later edit then copies it rather than changing other.
                    if (this.includeMIDList_.isEmpty()) {
                        this.includeMIDList_ = other.includeMIDList_;
                        this.bitField0_ &= -2;
                    } else {
                        this.ensureIncludeMIDListIsMutable();
                        this.includeMIDList_.addAll(other.includeMIDList_);
                    }

                    this.onChanged();
                }

                if (!other.abilityList_.isEmpty()) {
                    if (this.abilityList_.isEmpty()) {
                        this.abilityList_ = other.abilityList_;
                        this.bitField0_ &= -3;
                    } else {
                        this.ensureAbilityListIsMutable();
                        this.abilityList_.addAll(other.abilityList_);
                    }

                    this.onChanged();
                }

                if (!other.getSlotInfo().isEmpty()) {
                    // Copies the stored form, String or ByteString, unchanged, and keeps any
                    // conversion already cached in other.
                    this.slotInfo_ = other.slotInfo_;
                    this.onChanged();
                }

                if (!other.getThumbResolution().isEmpty()) {
                    this.thumbResolution_ = other.thumbResolution_;
                    this.onChanged();
                }

                if (this.slotInfoListBuilder_ == null) {
                    // Follows the same adopt-or-append rule for the slot list while it is held as
                    // a plain list.
                    if (!other.slotInfoList_.isEmpty()) {
                        if (this.slotInfoList_.isEmpty()) {
                            this.slotInfoList_ = other.slotInfoList_;
                            this.bitField0_ &= -5;
                        } else {
                            this.ensureSlotInfoListIsMutable();
                            this.slotInfoList_.addAll(other.slotInfoList_);
                        }

                        this.onChanged();
                    }
                } else if (!other.slotInfoList_.isEmpty()) {
                    // An empty field builder is discarded and other's list is adopted directly.
                    // The field builder is recreated only when alwaysUseFieldBuilders is set.
                    if (this.slotInfoListBuilder_.isEmpty()) {
                        this.slotInfoListBuilder_.dispose();
                        this.slotInfoListBuilder_ = null;
                        this.slotInfoList_ = other.slotInfoList_;
                        this.bitField0_ &= -5;
                        this.slotInfoListBuilder_ = stMaterialComposedInfo.alwaysUseFieldBuilders ? this.getSlotInfoListFieldBuilder() : null;
                    } else {
                        this.slotInfoListBuilder_.addAllMessages(other.slotInfoList_);
                    }
                }

                // Map entries are merged one by one. When both sides hold the same key, other's
                // value wins.
                this.internalGetMutableIncludeMaterialInfo().mergeFrom(other.internalGetIncludeMaterialInfo());
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.mergeUnknownFields(unknownFields);
        }

        public Builder putAllIncludeMaterialInfo(Map<String, stBriefMetaMaterial> values) {
            // Keys already present take the new value. Because this goes through the mutable
            // accessor, a map shared with a built message is copied first.
            this.internalGetMutableIncludeMaterialInfo().getMutableMap().putAll(values);
            return this;
        }

        public Builder putIncludeMaterialInfo(String key, stBriefMetaMaterial value) {
            // A null key or value throws NullPointerException before the map is touched.
            if (key == null) {
                throw null;
            } else if (value == null) {
                throw null;
            } else {
                this.internalGetMutableIncludeMaterialInfo().getMutableMap().put(key, value);
                return this;
            }
        }

        public Builder removeIncludeMaterialInfo(String key) {
            // Removing an absent key changes no entries, but onChanged has already fired when the
            // mutable map was fetched.
            if (key == null) {
                throw null;
            } else {
                this.internalGetMutableIncludeMaterialInfo().getMutableMap().remove(key);
                return this;
            }
        }

        public Builder removeSlotInfoList(int index) {
            // Removes the element at index and shifts later elements down. An index outside the
            // list throws.
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                this.ensureSlotInfoListIsMutable();
                this.slotInfoList_.remove(index);
                this.onChanged();
            } else {
                fieldBuilder.remove(index);
            }

            return this;
        }

        public Builder setAbilityList(int index, String value) {
            // index must name an existing element, because set does not grow the list.
            if (value == null) {
                throw null;
            } else {
                this.ensureAbilityListIsMutable();
                this.abilityList_.set(index, value);
                this.onChanged();
                return this;
            }
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.setField(field, value);
        }

        public Builder setIncludeMIDList(int index, String value) {
            if (value == null) {
                throw null;
            } else {
                this.ensureIncludeMIDListIsMutable();
                this.includeMIDList_.set(index, value);
                this.onChanged();
                return this;
            }
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder)super.setRepeatedField(field, index, value);
        }

        public Builder setSlotInfo(String value) {
            if (value == null) {
                throw null;
            } else {
                this.slotInfo_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder setSlotInfoBytes(ByteString value) {
            // Invalid UTF-8 throws IllegalArgumentException and leaves the field unchanged.
            if (value == null) {
                throw null;
            } else {
                checkByteStringIsUtf8(value);
                this.slotInfo_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder setSlotInfoList(int index, stSlotDetail value) {
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                if (value == null) {
                    throw null;
                }

                this.ensureSlotInfoListIsMutable();
                this.slotInfoList_.set(index, value);
                this.onChanged();
            } else {
                fieldBuilder.setMessage(index, value);
            }

            return this;
        }

        public Builder setSlotInfoList(int index, stSlotDetail.Builder builderForValue) {
            RepeatedFieldBuilderV3<stSlotDetail, stSlotDetail.Builder, stSlotDetailOrBuilder> fieldBuilder = this.slotInfoListBuilder_;
            if (fieldBuilder == null) {
                this.ensureSlotInfoListIsMutable();
                this.slotInfoList_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                fieldBuilder.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public Builder setThumbResolution(String value) {
            if (value == null) {
                throw null;
            } else {
                this.thumbResolution_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder setThumbResolutionBytes(ByteString value) {
            if (value == null) {
                throw null;
            } else {
                checkByteStringIsUtf8(value);
                this.thumbResolution_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder setVideoDuration(int value) {
            // A value of 0 is the default, and writeTo leaves it out of the output.
            this.videoDuration_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.setUnknownFields(unknownFields);
        }
    }

    /**
     * Keeps the template for field-7 entries in a nested class, so it is created the first time an
     * entry is parsed, sized or written rather than when the outer class loads.
     */
    public static final class IncludeMaterialInfoEntryHolder {
        public static final MapEntry<String, stBriefMetaMaterial> defaultEntry;

        static {
            // The template fixes the key as a string and the value as a message. Its value part,
            // the stBriefMetaMaterial default instance, is used when an entry carries no value.
            defaultEntry = MapEntry.newDefaultInstance(MetaFeedProto.includeMaterialInfoEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, stBriefMetaMaterial.getDefaultInstance());
        }
    }
}
