/*
 * Represents one request message with a repeated string list, three int32 fields and three string
 * fields, and converts it to and from the protobuf wire format. Incoming bytes go through the
 * static parse methods into PARSER, which runs the private stream constructor to fill the fields
 * tag by tag. writeTo and getSerializedSize emit the same fields in field-number order and skip
 * any field still at its default. New messages are assembled in the nested Builder: buildPartial
 * hands its values to a fresh message, and mergeFrom copies only the non-default fields of another
 * message. String fields hold either a String or a ByteString, and each getter converts to the
 * form it needs and caches it.
 */
package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import proto.shoot.music.info.proxy.descriptors.MusicInfoProxyDescriptors;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Field values come either from the stream constructor or from Builder.buildPartial. The string
 * getters may swap a field's stored representation between String and ByteString, but the value it
 * stands for does not change.
 */
public final class GetMusicInfoRequest extends
        GeneratedMessageV3 implements
        GetMusicInfoRequestOrBuilder {

    /**
     * Each wire tag is this field number shifted left three bits and OR-ed with the wire type, so
     * field 1 (length-delimited, type 2) gives tag 10 and field 2 (varint, type 0) gives tag 16,
     * matching the cases in the stream constructor.
     */
    public static final int ISFOREIGN_FIELD_NUMBER = 3;
    public static final int PERSONID_FIELD_NUMBER = 4;
    public static final int SONGIDLIST_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int USERIP_FIELD_NUMBER = 5;
    public static final int USERNAME_FIELD_NUMBER = 6;
    public static final int WITHOUTCOLLECTDATA_FIELD_NUMBER = 7;
    public static final long serialVersionUID = 0L;
    /**
     * This all-defaults instance is shared. newBuilder starts from it, toBuilder checks identity
     * against it, and Builder.mergeFrom returns early when handed it.
     */
    public static final GetMusicInfoRequest DEFAULT_INSTANCE;
    public static final Parser<GetMusicInfoRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new GetMusicInfoRequest();
        // Each parse builds a new message through the stream constructor. parsePartialFrom does
        // not check isInitialized, which in any case always passes for this type.
        PARSER = new AbstractParser<GetMusicInfoRequest>() {
            @Override
            public GetMusicInfoRequest parsePartialFrom(CodedInputStream input,
                                                        ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GetMusicInfoRequest(input, extensionRegistry);
            }
        };
    }

    /**
     * Each of the three string fields holds either a String or a ByteString. The getters overwrite
     * the field with the converted form, and volatile makes that replacement visible to other
     * threads reading the same message.
     */
    public volatile Object personID_;
    public volatile Object userIP_;
    public volatile Object userName_;
    /**
     * Starts at -1, meaning not yet checked; 1 means initialized and 0 means not. isInitialized
     * only ever stores 1 here.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Starts as the shared empty list. After a parse that saw entries, or after buildPartial, it
     * holds an unmodifiable view.
     */
    public LazyStringList songIDList_;
    public int type_;
    public int isForeign_;
    public int withoutCollectData_;

    // Use GetMusicInfoRequest.newBuilder() to construct.
    private GetMusicInfoRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every field to its default. DEFAULT_INSTANCE, newInstance and the stream constructor
     * (through this()) all start from here.
     */
    public GetMusicInfoRequest() {
        songIDList_ = LazyStringArrayList.EMPTY;
        personID_ = "";
        userIP_ = "";
        userName_ = "";
    }

    /**
     * Reads tags until readTag returns 0 at the end of input, or until parseUnknownField returns
     * false at an end-group tag. Fields seen more than once keep the last value, except the
     * repeated list, which appends.
     */
    private GetMusicInfoRequest(CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records that songIDList_ has been replaced by a fresh mutable list. The first list
        // entry allocates the list, later entries append to it, and the finally block knows to
        // wrap it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags with no matching case are kept in unknownFields, so serializing the
                        // message again writes them back out unchanged.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1, length-delimited. For two entries "a" and "b" on the
                    // wire, "a" finds bit 0 clear, allocates a new list and sets the bit; "b" then
                    // appends to that same list, giving [a, b].
                    case 10: {
                        // readStringRequireUtf8 fails with InvalidProtocolBufferException on
                        // malformed UTF-8, so only valid strings reach the fields.
                        String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            songIDList_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        songIDList_.add(s);
                        break;
                    }
                    // Tag 16 is field 2 as a varint. A second occurrence overwrites the first.
                    case 16: {

                        type_ = input.readInt32();
                        break;
                    }
                    // Tag 24 is field 3 as a varint.
                    case 24: {

                        isForeign_ = input.readInt32();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited. The value is stored as a decoded
                    // String, so a later getPersonID call needs no conversion.
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        personID_ = s;
                        break;
                    }
                    // Tag 42 is field 5, length-delimited.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        userIP_ = s;
                        break;
                    }
                    // Tag 50 is field 6, length-delimited.
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        userName_ = s;
                        break;
                    }
                    // Tag 56 is field 7 as a varint.
                    case 56: {

                        withoutCollectData_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so that Builder.mergeFrom can
            // recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O error is wrapped so that callers of PARSER see one exception type,
            // still carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partial message ends up with a read-only
            // list and its unknown fields set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                songIDList_ = songIDList_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Copies every non-default field of prototype into a new builder.
     */
    public static Builder newBuilder(GetMusicInfoRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static GetMusicInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return MusicInfoProxyDescriptors.musicInfoRequestDescriptor;
    }

    /**
     * Starts from the default instance, which toBuilder turns into an empty builder without
     * merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can be read one after another from a single stream.
     */
    public static GetMusicInfoRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static GetMusicInfoRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The ByteString, ByteBuffer and byte-array forms call PARSER directly and report only
     * InvalidProtocolBufferException. The stream forms go through parseWithIOException so that
     * underlying I/O errors surface as plain IOException.
     */
    public static GetMusicInfoRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetMusicInfoRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetMusicInfoRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static GetMusicInfoRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetMusicInfoRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static GetMusicInfoRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetMusicInfoRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetMusicInfoRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetMusicInfoRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetMusicInfoRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<GetMusicInfoRequest> parser() {
        return PARSER;
    }

    /**
     * Returns a new all-default message rather than the shared DEFAULT_INSTANCE.
     */
    @Override
    public Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new GetMusicInfoRequest();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to the getters and setters of this class and of Builder,
        // for reflection-based access such as Builder.setField.
        return MusicInfoProxyDescriptors.musicInfoRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                        GetMusicInfoRequest.class, Builder.class);
    }

    /**
     * <code>repeated string songIDList = 1;</code>
     */
    public ProtocolStringList
    getSongIDListList() {
        // Returns the stored list itself. Outside a parse this is the shared empty list, an
        // unmodifiable view, or a list adopted from a builder.
        return songIDList_;
    }

    /**
     * <code>repeated string songIDList = 1;</code>
     */
    public int getSongIDListCount() {
        return songIDList_.size();
    }

    /**
     * <code>repeated string songIDList = 1;</code>
     */
    public String getSongIDList(int index) {
        return songIDList_.get(index);
    }

    /**
     * <code>repeated string songIDList = 1;</code>
     */
    public ByteString
    getSongIDListBytes(int index) {
        // Returns the element as UTF-8 bytes. This is used when serializing without forcing a
        // String decode.
        return songIDList_.getByteString(index);
    }

    /**
     * <code>int32 type = 2;</code>
     */
    public int getType() {
        return type_;
    }

    /**
     * <code>int32 isForeign = 3;</code>
     */
    public int getIsForeign() {
        return isForeign_;
    }

    /**
     * <code>string personID = 4;</code>
     */
    public String getPersonID() {
        // A ByteString value, for example one set through Builder.setPersonIDBytes, is decoded
        // once and written back as a String, so later calls return it directly.
        Object ref = personID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            personID_ = s;
            return s;
        }
    }

    /**
     * <code>string personID = 4;</code>
     */
    public ByteString
    getPersonIDBytes() {
        // Encodes a String value to UTF-8 once and caches the ByteString. writeTo and
        // getSerializedSize call this, so after serialization the field holds bytes, and
        // getPersonID converts it back on its next call.
        Object ref = personID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            personID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string userIP = 5;</code>
     */
    public String getUserIP() {
        // Same decode-and-cache rule as getPersonID, applied to field 5.
        Object ref = userIP_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            userIP_ = s;
            return s;
        }
    }

    /**
     * <code>string userIP = 5;</code>
     */
    public ByteString
    getUserIPBytes() {
        // Same encode-and-cache rule as getPersonIDBytes; serializing the message leaves userIP_
        // holding a ByteString.
        Object ref = userIP_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            userIP_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string userName = 6;</code>
     */
    public String getUserName() {
        // Same decode-and-cache rule as getPersonID, applied to field 6.
        Object ref = userName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            userName_ = s;
            return s;
        }
    }

    /**
     * <code>string userName = 6;</code>
     */
    public ByteString
    getUserNameBytes() {
        // Same encode-and-cache rule as getPersonIDBytes, applied to userName_.
        Object ref = userName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            userName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>int32 withoutCollectData = 7;</code>
     */
    public int getWithoutCollectData() {
        return withoutCollectData_;
    }

    /**
     * The message declares no required fields, so there is nothing to check. The first call stores
     * 1 and every later call returns early.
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
            throws IOException {
        // Writes fields in ascending field-number order. getRaw passes each element in whatever
        // form it is stored, so writeString can handle a String or a ByteString without converting
        // it first.
        for (int i = 0; i < songIDList_.size(); i++) {
            GeneratedMessageV3.writeString(output, 1, songIDList_.getRaw(i));
        }
        // Zero-valued int32 fields are left out entirely. With type_ 0 nothing is written; with
        // type_ 5 the output gets tag byte 16 followed by byte 5.
        if (type_ != 0) {
            output.writeInt32(2, type_);
        }
        if (isForeign_ != 0) {
            output.writeInt32(3, isForeign_);
        }
        // An empty string is left out. The check caches a ByteString in personID_, so writeString
        // then receives bytes rather than a String.
        if (!getPersonIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, personID_);
        }
        if (!getUserIPBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, userIP_);
        }
        if (!getUserNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, userName_);
        }
        if (withoutCollectData_ != 0) {
            output.writeInt32(7, withoutCollectData_);
        }
        // Unknown fields kept from parsing are written last, after all known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once computed it is cached, and later calls
        // return the stored value.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < songIDList_.size(); i++) {
                // computeStringSizeNoTag counts a varint length plus the UTF-8 bytes. For ["ab",
                // "c"] this gives (1+2)+(1+1) = 5.
                dataSize += computeStringSizeNoTag(songIDList_.getRaw(i));
            }
            size += dataSize;
            // Adds one byte per element, because tag 10 fits in one varint byte. Continuing the
            // example, 5 + 2 = 7 bytes for the list.
            size += 1 * getSongIDListList().size();
        }
        if (type_ != 0) {
            // The count includes the tag byte. type_ 1 costs 2 bytes, while a negative int32 is
            // sign-extended on the wire to a 10-byte varint, giving 11 bytes in all.
            size += CodedOutputStream
                    .computeInt32Size(2, type_);
        }
        if (isForeign_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, isForeign_);
        }
        // Uses the same emptiness test as writeTo, so the computed size always matches what
        // writeTo emits.
        if (!getPersonIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, personID_);
        }
        if (!getUserIPBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, userIP_);
        }
        if (!getUserNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, userName_);
        }
        if (withoutCollectData_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(7, withoutCollectData_);
        }
        // Unknown fields add their own encoded size.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares identity first. Objects of another type fall back to the superclass comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetMusicInfoRequest)) {
            return super.equals(obj);
        }
        GetMusicInfoRequest other = (GetMusicInfoRequest) obj;

        // Compares fields through the getters, which may switch a string field's stored form as a
        // side effect but never change its value. Two messages differing only in whether a string
        // is held as String or ByteString therefore compare equal.
        if (!getSongIDListList()
                .equals(other.getSongIDListList())) {
            return false;
        }
        if (getType()
                != other.getType()) {
            return false;
        }
        if (getIsForeign()
                != other.getIsForeign()) {
            return false;
        }
        if (!getPersonID()
                .equals(other.getPersonID())) {
            return false;
        }
        if (!getUserIP()
                .equals(other.getUserIP())) {
            return false;
        }
        if (!getUserName()
                .equals(other.getUserName())) {
            return false;
        }
        if (getWithoutCollectData()
                != other.getWithoutCollectData()) {
            return false;
        }
        // Unknown fields take part too, so two messages with the same known fields but different
        // retained unknown tags are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. A hash that happens to come out as 0 is simply recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the descriptor's hash. For each field it mixes in 37 times the running hash
        // plus the field number, then 53 times the running hash plus the field's value hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The list is mixed in only when it is non-empty, matching equals, under which empty lists
        // are equal regardless of how they are stored.
        if (getSongIDListCount() > 0) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getSongIDListList().hashCode();
        }
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getType();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getIsForeign();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getPersonID().hashCode();
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getUserIP().hashCode();
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getUserName().hashCode();
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getWithoutCollectData();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Parser<GetMusicInfoRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public Builder toBuilder() {
        // The default instance gets a blank builder, skipping a merge that would copy nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public GetMusicInfoRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * A builder created with a parent reports each change to that parent through onChanged.
     */
    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Bit 0 of bitField0_ says whether songIDList_ is a
     * private mutable list owned by this builder, rather than the shared empty list or a list also
     * held by a message.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            GetMusicInfoRequestOrBuilder {

        /**
         * Starts as the shared empty list. Every mutating method must call
         * ensureSongIDListIsMutable first, so the shared list is never written to.
         */
        public LazyStringList songIDList_ = LazyStringArrayList.EMPTY;
        public Object personID_ = "";
        public Object userIP_ = "";
        public Object userName_ = "";
        /**
         * Only bit 0 is used, and only for ownership of songIDList_.
         */
        public int bitField0_;
        public int type_;
        public int isForeign_;
        public int withoutCollectData_;

        // Construct using GetMusicInfoRequest.newBuilder()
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
            return MusicInfoProxyDescriptors.musicInfoRequestDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MusicInfoProxyDescriptors.musicInfoRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                            GetMusicInfoRequest.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        /**
         * Each field is reset to its default, and the list goes back to the shared empty list with
         * the ownership bit cleared, so the next add copies instead of mutating.
         */
        @Override
        public Builder clear() {
            super.clear();
            songIDList_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            type_ = 0;

            isForeign_ = 0;

            personID_ = "";

            userIP_ = "";

            userName_ = "";

            withoutCollectData_ = 0;

            return this;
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
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MusicInfoProxyDescriptors.musicInfoRequestDescriptor;
        }

        @Override
        public GetMusicInfoRequest getDefaultInstanceForType() {
            return GetMusicInfoRequest.getDefaultInstance();
        }

        /**
         * The built message has no required fields to check, so in this class its isInitialized
         * returns true.
         */
        @Override
        public GetMusicInfoRequest build() {
            GetMusicInfoRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GetMusicInfoRequest buildPartial() {
            GetMusicInfoRequest
                    result = new GetMusicInfoRequest(this);
            // Freezes the owned list and drops ownership, because the result now shares it. After
            // addSongIDList("a") and build(), a later addSongIDList("b") copies the list first, so
            // the built message keeps [a].
            if (((bitField0_ & 0x00000001) != 0)) {
                songIDList_ = songIDList_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.songIDList_ = songIDList_;
            result.type_ = type_;
            result.isForeign_ = isForeign_;
            result.personID_ = personID_;
            result.userIP_ = userIP_;
            result.userName_ = userName_;
            result.withoutCollectData_ = withoutCollectData_;
            // Tells the base builder that a message was built from it, so a later change can
            // notify any parent.
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this same type takes the typed merge below. Any other message is merged
            // field by field through reflection in the superclass.
            if (other instanceof GetMusicInfoRequest) {
                return mergeFrom((GetMusicInfoRequest) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merging the default instance changes nothing and returns at once.
         */
        public Builder mergeFrom(GetMusicInfoRequest other) {
            if (other == GetMusicInfoRequest.getDefaultInstance()) {
                return this;
            }
            if (!other.songIDList_.isEmpty()) {
                // When this builder's list is empty, it adopts the other message's list without
                // copying and clears the ownership bit, so a later edit copies the list before
                // changing it. Otherwise the other entries are appended after this builder's own.
                if (songIDList_.isEmpty()) {
                    songIDList_ = other.songIDList_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureSongIDListIsMutable();
                    songIDList_.addAll(other.songIDList_);
                }
                onChanged();
            }
            // Scalars overwrite only when the other value is non-zero. With this type_ 3 and
            // other's type_ 0, the result keeps 3; with other's type_ 7, it becomes 7.
            if (other.getType() != 0) {
                setType(other.getType());
            }
            if (other.getIsForeign() != 0) {
                setIsForeign(other.getIsForeign());
            }
            // A string is taken only when the other's value is non-empty. The raw stored object is
            // copied, whether it is a String or a ByteString.
            if (!other.getPersonID().isEmpty()) {
                personID_ = other.personID_;
                onChanged();
            }
            if (!other.getUserIP().isEmpty()) {
                userIP_ = other.userIP_;
                onChanged();
            }
            if (!other.getUserName().isEmpty()) {
                userName_ = other.userName_;
                onChanged();
            }
            if (other.getWithoutCollectData() != 0) {
                setWithoutCollectData(other.getWithoutCollectData());
            }
            // Unknown fields from both sides are combined instead of replaced.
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
            // On a parse error the partial message carried by the exception is still merged in the
            // finally block before the error propagates. Fields read before the failure therefore
            // stay in the builder.
            GetMusicInfoRequest parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GetMusicInfoRequest) e.getUnfinishedMessage();
                // If the parse error wraps an underlying IOException, that original exception is
                // rethrown.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Copy-on-write step: when the ownership bit is clear, the current list (shared empty,
         * adopted, or frozen) is copied into a new mutable list, and the bit is set.
         */
        private void ensureSongIDListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                songIDList_ = new LazyStringArrayList(songIDList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * <code>repeated string songIDList = 1;</code>
         */
        public ProtocolStringList
        getSongIDListList() {
            // Returns a read-only view, so callers cannot change the list without going through
            // the setters that call onChanged.
            return songIDList_.getUnmodifiableView();
        }

        /**
         * <code>repeated string songIDList = 1;</code>
         */
        public int getSongIDListCount() {
            return songIDList_.size();
        }

        /**
         * <code>repeated string songIDList = 1;</code>
         */
        public String getSongIDList(int index) {
            return songIDList_.get(index);
        }

        /**
         * <code>repeated string songIDList = 1;</code>
         */
        public ByteString
        getSongIDListBytes(int index) {
            return songIDList_.getByteString(index);
        }

        /**
         * <code>repeated string songIDList = 1;</code>
         */
        public Builder setSongIDList(
                int index, String value) {
            // Null is rejected before the list is touched. An index outside the list fails inside
            // the list's own set.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSongIDListIsMutable();
            songIDList_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string songIDList = 1;</code>
         */
        public Builder addSongIDList(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSongIDListIsMutable();
            songIDList_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string songIDList = 1;</code>
         */
        public Builder addAllSongIDList(
                Iterable<String> values) {
            // Makes the list mutable, then lets the library helper append every value from the
            // iterable.
            ensureSongIDListIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, songIDList_);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string songIDList = 1;</code>
         */
        public Builder clearSongIDList() {
            // Swaps in the shared empty list instead of clearing in place, so any list already
            // handed to a built message is left intact.
            songIDList_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string songIDList = 1;</code>
         */
        public Builder addSongIDListBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException before storing
            // them, keeping serialized output valid as a proto string.
            checkByteStringIsUtf8(value);
            ensureSongIDListIsMutable();
            songIDList_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>int32 type = 2;</code>
         */
        public int getType() {
            return type_;
        }

        /**
         * <code>int32 type = 2;</code>
         */
        public Builder setType(int value) {

            // Any int is accepted. Setting 0 is indistinguishable on the wire from never setting
            // the field, since zero is not written.
            type_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 type = 2;</code>
         */
        public Builder clearType() {

            // Resetting to 0 means writeTo will leave this field out.
            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>int32 isForeign = 3;</code>
         */
        public int getIsForeign() {
            return isForeign_;
        }

        /**
         * <code>int32 isForeign = 3;</code>
         */
        public Builder setIsForeign(int value) {

            // Like setType, a value of 0 is not serialized.
            isForeign_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 isForeign = 3;</code>
         */
        public Builder clearIsForeign() {

            isForeign_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string personID = 4;</code>
         */
        public String getPersonID() {
            // A ByteString stored by setPersonIDBytes or by a merge is decoded once and cached as
            // a String.
            Object ref = personID_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                personID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string personID = 4;</code>
         */
        public ByteString
        getPersonIDBytes() {
            // Encodes and caches the UTF-8 bytes, the reverse of getPersonID.
            Object ref = personID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                personID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string personID = 4;</code>
         */
        public Builder setPersonID(
                String value) {
            // Null is rejected, so the field always holds a String or a ByteString.
            if (value == null) {
                throw new NullPointerException();
            }

            personID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string personID = 4;</code>
         */
        public Builder clearPersonID() {

            // Uses the default instance's value, the empty string, which writeTo skips.
            personID_ = getDefaultInstance().getPersonID();
            onChanged();
            return this;
        }

        /**
         * <code>string personID = 4;</code>
         */
        public Builder setPersonIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validated bytes are stored as they are and decoded only if a getter later needs a
            // String.
            checkByteStringIsUtf8(value);

            personID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string userIP = 5;</code>
         */
        public String getUserIP() {
            // Decodes and caches a ByteString value of field 5.
            Object ref = userIP_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                userIP_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string userIP = 5;</code>
         */
        public ByteString
        getUserIPBytes() {
            // Encodes and caches the bytes of field 5.
            Object ref = userIP_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                userIP_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string userIP = 5;</code>
         */
        public Builder setUserIP(
                String value) {
            // Null is rejected; an empty string is allowed but will not be serialized.
            if (value == null) {
                throw new NullPointerException();
            }

            userIP_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string userIP = 5;</code>
         */
        public Builder clearUserIP() {

            // Restores the empty-string default.
            userIP_ = getDefaultInstance().getUserIP();
            onChanged();
            return this;
        }

        /**
         * <code>string userIP = 5;</code>
         */
        public Builder setUserIPBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before it is stored.
            checkByteStringIsUtf8(value);

            userIP_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string userName = 6;</code>
         */
        public String getUserName() {
            // Decodes and caches a ByteString value of field 6.
            Object ref = userName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                userName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string userName = 6;</code>
         */
        public ByteString
        getUserNameBytes() {
            // Encodes and caches the bytes of field 6.
            Object ref = userName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                userName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string userName = 6;</code>
         */
        public Builder setUserName(
                String value) {
            // Null is rejected; an empty string is allowed but will not be serialized.
            if (value == null) {
                throw new NullPointerException();
            }

            userName_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string userName = 6;</code>
         */
        public Builder clearUserName() {

            // Restores the empty-string default.
            userName_ = getDefaultInstance().getUserName();
            onChanged();
            return this;
        }

        /**
         * <code>string userName = 6;</code>
         */
        public Builder setUserNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before it is stored.
            checkByteStringIsUtf8(value);

            userName_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 withoutCollectData = 7;</code>
         */
        public int getWithoutCollectData() {
            return withoutCollectData_;
        }

        /**
         * <code>int32 withoutCollectData = 7;</code>
         */
        public Builder setWithoutCollectData(int value) {

            // Like the other int32 setters, a value of 0 is not serialized.
            withoutCollectData_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 withoutCollectData = 7;</code>
         */
        public Builder clearWithoutCollectData() {

            // Resetting to 0 means writeTo will leave field 7 out.
            withoutCollectData_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the whole unknown-field set, whereas mergeUnknownFields combines the new
            // set with the existing one.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

}
