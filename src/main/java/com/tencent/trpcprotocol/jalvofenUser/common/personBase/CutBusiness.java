/*
 * Holds one person record (string fields such as bizID_ and nick_, int and long fields, and a map
 * of TitleInfo keyed by int) and converts it to and from the protobuf wire format. Every static
 * parse method ends in PARSER, which runs the private stream constructor. writeTo and
 * getSerializedSize go over the same fields in field-number order and skip any that hold the
 * default, an empty string or zero, so defaults take no bytes. A built instance is read-only:
 * changes go through Builder, which newBuilder and toBuilder create, and buildPartial copies the
 * builder's values into a new instance and freezes the title map. Each string field holds either a
 * String or a ByteString, and the getters convert between the two on demand and cache the result
 * back in the field.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import app.user.personbase.PersonBaseProto;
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

public final class CutBusiness
        extends GeneratedMessageV3
        implements CutBusinessOrBuilder {
    /**
     * Shared instance with every field at its default. newBuilder starts from it, toBuilder
     * compares against it by identity to skip merging, and Builder.mergeFrom(CutBusiness) returns
     * at once when given it.
     */
    public static final CutBusiness DEFAULT_INSTANCE = new CutBusiness();
    /**
     * A field's number shifted left by three and ORed with its wire type gives its tag. BIZID 1 as
     * a length-delimited string gives 1 × 8 + 2 = 10, and SECURITYSTATUS 14 as a varint gives 14 ×
     * 8 = 112. These tags are the case labels in the parsing constructor.
     */
    public static final int AVATAR_FIELD_NUMBER = 3;
    public static final int BIRTHYEAR_FIELD_NUMBER = 5;
    public static final int BIZID_FIELD_NUMBER = 1;
    public static final int CITY_FIELD_NUMBER = 8;
    public static final int COUNTRY_FIELD_NUMBER = 6;
    public static final int DESC_FIELD_NUMBER = 10;
    public static final int LOGINTIME_FIELD_NUMBER = 12;
    public static final int NICK_FIELD_NUMBER = 2;
    public static final int PROVINCE_FIELD_NUMBER = 7;
    public static final int SECURITYSTATUS_FIELD_NUMBER = 14;
    public static final int SEX_FIELD_NUMBER = 4;
    public static final int STATUS_FIELD_NUMBER = 11;
    public static final int TITLE_FIELD_NUMBER = 9;
    public static final int UPDATETIME_FIELD_NUMBER = 13;
    public static final long serialVersionUID = 0L;
    /**
     * Every parseFrom and parseDelimitedFrom overload ends here. parsePartialFrom only runs the
     * stream constructor, so it does no isInitialized check of its own.
     */
    public static final Parser<CutBusiness> PARSER = new AbstractParser<CutBusiness>() {
        @Override
        public CutBusiness parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CutBusiness(input, extensionRegistry);
        }
    };
    public static CutBusiness getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * The descriptor's hash seeds hashCode, and the same descriptor backs the field accessor table
     * used for reflective access.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return PersonBaseProto.internal_static_trpc_personbase_CutBusiness_descriptor;
    }
    /**
     * Goes through toBuilder on the default instance, which returns a fresh empty Builder without
     * a merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into an empty builder. Since the builder starts at the defaults and
     * mergeFrom only skips fields that are default in prototype, the builder ends up equal to
     * prototype field for field.
     */
    public static Builder newBuilder(CutBusiness prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Reads a varint length first and then only that many bytes, so several messages written one
     * after another can be read back from one stream in turn.
     */
    public static CutBusiness parseDelimitedFrom(InputStream input) throws IOException {
        return (CutBusiness)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static CutBusiness parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CutBusiness)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The ByteBuffer, ByteString and byte[] overloads pass the whole input to PARSER. Malformed
     * bytes surface as InvalidProtocolBufferException.
     */
    public static CutBusiness parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CutBusiness)PARSER.parseFrom(data);
    }
    public static CutBusiness parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CutBusiness)PARSER.parseFrom(data, extensionRegistry);
    }
    public static CutBusiness parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CutBusiness)PARSER.parseFrom(data);
    }
    public static CutBusiness parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CutBusiness)PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, so a plain IOException from the source
     * reaches the caller as itself rather than wrapped.
     */
    public static CutBusiness parseFrom(CodedInputStream input) throws IOException {
        return (CutBusiness)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static CutBusiness parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CutBusiness)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static CutBusiness parseFrom(InputStream input) throws IOException {
        return (CutBusiness)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static CutBusiness parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CutBusiness)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static CutBusiness parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CutBusiness)PARSER.parseFrom(data);
    }
    public static CutBusiness parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CutBusiness)PARSER.parseFrom(data, extensionRegistry);
    }
    public static Parser<CutBusiness> parser() {
        return PARSER;
    }
    /**
     * Each string field holds a String or a ByteString of the same UTF-8 text, depending on which
     * getter ran last. The field is volatile so that a cached conversion written by one thread is
     * seen by others.
     */
    public volatile Object avatar_;
    public int birthYear_;
    public volatile Object bizID_;
    public volatile Object city_;
    public volatile Object country_;
    public volatile Object desc_;
    public long loginTime_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized;
    public volatile Object nick_;
    public volatile Object province_;
    public int securityStatus_;
    public int sex_;
    public int status_;
    /**
     * Null on an instance from the no-argument constructor until a title entry is parsed.
     * internalGetTitle stands in an empty map for null.
     */
    public MapField<Integer, TitleInfo> title_;
    public long updateTime_;
    /**
     * Used only by buildPartial, which copies every field in afterwards. super(builder) takes over
     * the builder's unknown fields.
     */
    private CutBusiness(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }
    /**
     * Strings start as empty strings, numbers as zero and title_ as null. These are exactly the
     * values writeTo leaves out.
     */
    public CutBusiness() {
        this.memoizedIsInitialized = -1;
        this.bizID_ = "";
        this.nick_ = "";
        this.avatar_ = "";
        this.country_ = "";
        this.province_ = "";
        this.city_ = "";
        this.desc_ = "";
    }
    /**
     * Reads tags until the end of input or an end-group tag and stores each known field as it
     * arrives. A scalar or string field seen twice keeps its last value, while title entries add
     * up across the stream.
     */
    private CutBusiness(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // throw null raises a NullPointerException, so a null registry is refused before any byte
        // is read.
        if (extensionRegistry == null)
            throw null;
        // Collects fields whose numbers this class does not handle, so writeTo can emit them again
        // unchanged.
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 0x1 records whether title_ has already been given a fresh mutable map during this
        // parse. The map is created once, and later entries add to it.
        int mutableBits = 0;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Unknown tags go into builder. parseUnknownField returns false for an
                    // end-group tag, which falls through to break and stops the loop.
                    default:
                        if (parseUnknownField(input, builder, extensionRegistry, tag))
                            continue;
                        break;
                    // readTag returns 0 at the end of the input, which ends the loop with every
                    // field read so far kept.
                    case 0:
                        break;
                    // Varint fields have tag = field number × 8. For example 13 × 8 = 104 for
                    // updateTime_ and 4 × 8 = 32 for sex_.
                    case 112:
                        this.securityStatus_ = input.readInt32();
                        continue;
                    case 104:
                        this.updateTime_ = input.readInt64();
                        continue;
                    case 96:
                        this.loginTime_ = input.readInt64();
                        continue;
                    case 88:
                        this.status_ = input.readInt32();
                        continue;
                    // Strings are length-delimited, with tag = field number × 8 + 2, so desc_ (10)
                    // is 82. readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                    // InvalidProtocolBufferException.
                    case 82:
                        this.desc_ = input.readStringRequireUtf8();
                        continue;
                    // Each title entry arrives as its own nested key/value message under tag 74 (9
                    // × 8 + 2). A key seen again replaces the value stored earlier.
                    case 74: {
                        if ((mutableBits & 0x1) == 0) {
                            this.title_ = MapField.newMapField(TitleEntryHolder.titleEntry);
                            mutableBits |= 0x1;
                        }
                        // Parsing through the entry prototype fills in the defaults, key 0 or the
                        // default TitleInfo, for a part missing from the entry.
                        MapEntry<Integer, TitleInfo> mapEntry = input.readMessage(TitleEntryHolder.titleEntry.getParserForType(), extensionRegistry);
                        this.title_.getMutableMap().put(mapEntry.getKey(), mapEntry.getValue());
                        continue;
                    }
                    case 66:
                        this.city_ = input.readStringRequireUtf8();
                        continue;
                    case 58:
                        this.province_ = input.readStringRequireUtf8();
                        continue;
                    case 50:
                        this.country_ = input.readStringRequireUtf8();
                        continue;
                    case 40:
                        this.birthYear_ = input.readInt32();
                        continue;
                    case 32:
                        this.sex_ = input.readInt32();
                        continue;
                    case 26:
                        this.avatar_ = input.readStringRequireUtf8();
                        continue;
                    case 18:
                        this.nick_ = input.readStringRequireUtf8();
                        continue;
                    case 10:
                        this.bizID_ = input.readStringRequireUtf8();
                        continue;
                }
                // Reached only through break, that is at the end of input or an end-group tag.
                done = true;
            }
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // Attaching this lets a caller recover the fields read before the failure through
            // getUnfinishedMessage, as Builder.mergeFrom(CodedInputStream, ...) does.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        } catch (IOException iOException) {
            // Other I/O failures are wrapped so that callers handle a single exception type and
            // still get the partial message.
            throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partly parsed message carries the
            // unknown fields seen so far.
            this.unknownFields = (UnknownFieldSet)builder.build();
            makeExtensionsImmutable();
        }
    }
    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        // A new all-default instance, separate from DEFAULT_INSTANCE.
        return new CutBusiness();
    }
    /**
     * Returning an empty map for null lets every reader, including equals, hashCode and writeTo,
     * treat title as present without checking for null.
     */
    private MapField<Integer, TitleInfo> internalGetTitle() {
        if (this.title_ == null)
            return MapField.emptyMapField(TitleEntryHolder.titleEntry);
        return this.title_;
    }
    @Override
    public boolean containsTitle(int key) {
        return internalGetTitle().getMap().containsKey(Integer.valueOf(key));
    }
    @Override
    public boolean equals(final Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof CutBusiness))
            return super.equals(obj);
        CutBusiness cutBusiness = (CutBusiness)obj;
        // Comparing through the getters makes a String and a ByteString holding the same text
        // compare equal.
        if (!getBizID().equals(cutBusiness.getBizID()))
            return false;
        if (!getNick().equals(cutBusiness.getNick()))
            return false;
        if (!getAvatar().equals(cutBusiness.getAvatar()))
            return false;
        if (getSex() != cutBusiness.getSex())
            return false;
        if (getBirthYear() != cutBusiness.getBirthYear())
            return false;
        if (!getCountry().equals(cutBusiness.getCountry()))
            return false;
        if (!getProvince().equals(cutBusiness.getProvince()))
            return false;
        if (!getCity().equals(cutBusiness.getCity()))
            return false;
        // Map contents are compared. A null title_ and an empty map compare equal because both go
        // through internalGetTitle.
        if (!internalGetTitle().equals(cutBusiness.internalGetTitle()))
            return false;
        if (!getDesc().equals(cutBusiness.getDesc()))
            return false;
        if (getStatus() != cutBusiness.getStatus())
            return false;
        if (getLoginTime() != cutBusiness.getLoginTime())
            return false;
        if (getUpdateTime() != cutBusiness.getUpdateTime())
            return false;
        if (getSecurityStatus() != cutBusiness.getSecurityStatus())
            return false;
        return this.unknownFields.equals(cutBusiness.unknownFields);
    }
    @Override
    public String getAvatar() {
        Object object = this.avatar_;
        if (object instanceof String)
            return (String)object;
        String str = ((ByteString)object).toStringUtf8();
        this.avatar_ = str;
        return str;
    }
    @Override
    public ByteString getAvatarBytes() {
        Object object = this.avatar_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.avatar_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }
    @Override
    public int getBirthYear() {
        return this.birthYear_;
    }
    @Override
    public String getBizID() {
        Object object = this.bizID_;
        if (object instanceof String)
            return (String)object;
        String str = ((ByteString)object).toStringUtf8();
        this.bizID_ = str;
        return str;
    }
    @Override
    public ByteString getBizIDBytes() {
        Object object = this.bizID_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.bizID_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }
    @Override
    public String getCity() {
        Object object = this.city_;
        if (object instanceof String)
            return (String)object;
        String str = ((ByteString)object).toStringUtf8();
        this.city_ = str;
        return str;
    }
    @Override
    public ByteString getCityBytes() {
        Object object = this.city_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.city_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }
    @Override
    public String getCountry() {
        Object object = this.country_;
        if (object instanceof String)
            return (String)object;
        String str = ((ByteString)object).toStringUtf8();
        this.country_ = str;
        return str;
    }
    @Override
    public ByteString getCountryBytes() {
        Object object = this.country_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.country_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }
    @Override
    public CutBusiness getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
    @Override
    public String getDesc() {
        Object object = this.desc_;
        if (object instanceof String)
            return (String)object;
        String str = ((ByteString)object).toStringUtf8();
        this.desc_ = str;
        return str;
    }
    @Override
    public ByteString getDescBytes() {
        Object object = this.desc_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.desc_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }
    @Override
    public long getLoginTime() {
        return this.loginTime_;
    }
    @Override
    public String getNick() {
        Object object = this.nick_;
        if (object instanceof String)
            return (String)object;
        String str = ((ByteString)object).toStringUtf8();
        this.nick_ = str;
        return str;
    }
    @Override
    public ByteString getNickBytes() {
        Object object = this.nick_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.nick_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }
    @Override
    public Parser<CutBusiness> getParserForType() {
        return PARSER;
    }
    @Override
    public String getProvince() {
        Object object = this.province_;
        if (object instanceof String)
            return (String)object;
        String str = ((ByteString)object).toStringUtf8();
        this.province_ = str;
        return str;
    }
    @Override
    public ByteString getProvinceBytes() {
        Object object = this.province_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.province_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }
    @Override
    public int getSecurityStatus() {
        return this.securityStatus_;
    }
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1)
            return size;
        size = 0;
        // Calling getBizIDBytes both tests for emptiness and leaves bizID_ cached as a ByteString,
        // so computeStringSize and a later writeTo work on bytes already encoded.
        if (!getBizIDBytes().isEmpty())
            size += GeneratedMessageV3.computeStringSize(1, this.bizID_);
        if (!getNickBytes().isEmpty())
            size += GeneratedMessageV3.computeStringSize(2, this.nick_);
        if (!getAvatarBytes().isEmpty())
            size += GeneratedMessageV3.computeStringSize(3, this.avatar_);
        if (this.sex_ != 0)
            size += CodedOutputStream.computeInt32Size(4, this.sex_);
        if (this.birthYear_ != 0)
            size += CodedOutputStream.computeInt32Size(5, this.birthYear_);
        if (!getCountryBytes().isEmpty())
            size += GeneratedMessageV3.computeStringSize(6, this.country_);
        if (!getProvinceBytes().isEmpty())
            size += GeneratedMessageV3.computeStringSize(7, this.province_);
        if (!getCityBytes().isEmpty())
            size += GeneratedMessageV3.computeStringSize(8, this.city_);
        // Each map entry is sized as its own field-9 nested message built from the entry
        // prototype, matching how writeTo emits entries. An empty map adds nothing.
        for (Map.Entry<Integer, TitleInfo> entry : internalGetTitle().getMap().entrySet())
            size += CodedOutputStream.computeMessageSize(9, TitleEntryHolder.titleEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
        if (!getDescBytes().isEmpty())
            size += GeneratedMessageV3.computeStringSize(10, this.desc_);
        if (this.status_ != 0)
            size += CodedOutputStream.computeInt32Size(11, this.status_);
        if (this.loginTime_ != 0L)
            size += CodedOutputStream.computeInt64Size(12, this.loginTime_);
        if (this.updateTime_ != 0L)
            size += CodedOutputStream.computeInt64Size(13, this.updateTime_);
        if (this.securityStatus_ != 0)
            size += CodedOutputStream.computeInt32Size(14, this.securityStatus_);
        // Unknown fields are counted as well, since writeTo emits them after field 14.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }
    @Override
    public int getSex() {
        return this.sex_;
    }
    @Override
    public int getStatus() {
        return this.status_;
    }
    @Override
    @Deprecated
    public Map<Integer, TitleInfo> getTitle() {
        return getTitleMap();
    }
    @Override
    public int getTitleCount() {
        return internalGetTitle().getMap().size();
    }
    @Override
    public Map<Integer, TitleInfo> getTitleMap() {
        return internalGetTitle().getMap();
    }
    @Override
    public TitleInfo getTitleOrDefault(int key, TitleInfo defaultValue) {
        Map<Integer, TitleInfo> map = internalGetTitle().getMap();
        if (map.containsKey(Integer.valueOf(key)))
            defaultValue = map.get(Integer.valueOf(key));
        return defaultValue;
    }
    @Override
    public TitleInfo getTitleOrThrow(int key) {
        Map<Integer, TitleInfo> map = internalGetTitle().getMap();
        if (map.containsKey(Integer.valueOf(key)))
            return map.get(Integer.valueOf(key));
        throw new IllegalArgumentException();
    }
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    @Override
    public long getUpdateTime() {
        return this.updateTime_;
    }
    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0)
            return hash;
        // Each step multiplies by 37 and adds the field number, then multiplies by 53 and adds the
        // value's hash. Equal values under different fields therefore still change the result.
        hash = ((((((((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getBizID().hashCode()) * 37 + 2) * 53 + getNick().hashCode()) * 37 + 3) * 53 + getAvatar().hashCode()) * 37 + 4) * 53 + getSex()) * 37 + 5) * 53 + getBirthYear()) * 37 + 6) * 53 + getCountry().hashCode()) * 37 + 7) * 53 + getProvince().hashCode()) * 37 + 8) * 53 + getCity().hashCode();
        // The title map counts only when non-empty, so an absent map and an empty map hash alike,
        // in line with equals.
        if (!internalGetTitle().getMap().isEmpty())
            hash = (hash * 37 + 9) * 53 + internalGetTitle().hashCode();
        // Longs are folded into an int with Internal.hashLong, and the unknown fields come in last
        // with a factor of 29.
        hash = ((((((((((hash * 37 + 10) * 53 + getDesc().hashCode()) * 37 + 11) * 53 + getStatus()) * 37 + 12) * 53 + Internal.hashLong(getLoginTime())) * 37 + 13) * 53 + Internal.hashLong(getUpdateTime())) * 37 + 14) * 53 + getSecurityStatus()) * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }
    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PersonBaseProto.internal_static_trpc_personbase_CutBusiness_fieldAccessorTable.ensureFieldAccessorsInitialized(CutBusiness.class, Builder.class);
    }
    @Override
    public MapField internalGetMapField(int fieldNumber) {
        if (fieldNumber == 9)
            return internalGetTitle();
        throw new RuntimeException("Invalid map field number: " + fieldNumber);
    }
    @Override
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1)
            return true;
        if (memoized == 0)
            return false;
        this.memoizedIsInitialized = (byte)1;
        return true;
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
        return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!getBizIDBytes().isEmpty())
            GeneratedMessageV3.writeString(output, 1, this.bizID_);
        if (!getNickBytes().isEmpty())
            GeneratedMessageV3.writeString(output, 2, this.nick_);
        if (!getAvatarBytes().isEmpty())
            GeneratedMessageV3.writeString(output, 3, this.avatar_);
        // intValue and longValue are reused locals. Each field is read once before its zero test.
        int intValue = this.sex_;
        if (intValue != 0)
            output.writeInt32(4, intValue);
        intValue = this.birthYear_;
        if (intValue != 0)
            output.writeInt32(5, intValue);
        if (!getCountryBytes().isEmpty())
            GeneratedMessageV3.writeString(output, 6, this.country_);
        if (!getProvinceBytes().isEmpty())
            GeneratedMessageV3.writeString(output, 7, this.province_);
        if (!getCityBytes().isEmpty())
            GeneratedMessageV3.writeString(output, 8, this.city_);
        // Writes one nested field-9 entry per map entry, and nothing for an empty map.
        GeneratedMessageV3.serializeIntegerMapTo(output, internalGetTitle(), TitleEntryHolder.titleEntry, 9);
        if (!getDescBytes().isEmpty())
            GeneratedMessageV3.writeString(output, 10, this.desc_);
        intValue = this.status_;
        if (intValue != 0)
            output.writeInt32(11, intValue);
        long longValue = this.loginTime_;
        if (longValue != 0L)
            output.writeInt64(12, longValue);
        longValue = this.updateTime_;
        if (longValue != 0L)
            output.writeInt64(13, longValue);
        intValue = this.securityStatus_;
        if (intValue != 0)
            output.writeInt32(14, intValue);
        // Unknown fields kept by the parser go out last.
        this.unknownFields.writeTo(output);
    }
    /**
     * Holds the prototype for one title entry: an int32 key defaulting to 0 and a TitleInfo value
     * defaulting to its default instance. Parsing, sizing and map creation all go through it.
     */
    public static final class TitleEntryHolder {
        public static final MapEntry<Integer, TitleInfo> titleEntry = MapEntry.newDefaultInstance(PersonBaseProto.internal_static_trpc_personbase_CutBusiness_TitleEntry_descriptor, WireFormat.FieldType.INT32, Integer.valueOf(0), WireFormat.FieldType.MESSAGE, TitleInfo.getDefaultInstance());
    }
    /**
     * Mutable counterpart of CutBusiness with the same fields and the same String/ByteString
     * caching. Setters and clear methods call onChanged so that a parent builder, if any, hears of
     * the change. buildPartial then copies the fields into a new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CutBusinessOrBuilder {

        public int bitField0_;
        public Object bizID_ = "";
        public Object nick_ = "";
        public Object avatar_ = "";
        public int sex_;
        public int birthYear_;
        public Object country_ = "";
        public Object province_ = "";
        public Object city_ = "";
        /**
         * Null until the first map edit or merge. After buildPartial it is shared with the built
         * message and frozen until the next edit copies it.
         */
        public MapField<Integer, TitleInfo> title_;
        public Object desc_ = "";
        public int status_;
        public long loginTime_;
        public long updateTime_;
        public int securityStatus_;
        public static final Descriptors.Descriptor getDescriptor() {
            return PersonBaseProto.internal_static_trpc_personbase_CutBusiness_descriptor;
        }
        private MapField<Integer, TitleInfo> internalGetMutableTitle() {
            // Marks the builder changed and creates the map on first use. It copies the map when
            // buildPartial has frozen it, so edits after a build never reach a message already
            // built.
            onChanged();
            if (this.title_ == null) {
                this.title_ = MapField.newMapField(TitleEntryHolder.titleEntry);
            }
            if (!this.title_.isMutable()) {
                this.title_ = this.title_.copy();
            }
            return this.title_;
        }
        private MapField<Integer, TitleInfo> internalGetTitle() {
            // Read-only access that does not create a map, so reads on a fresh builder see an
            // empty map.
            if (this.title_ == null)
                return MapField.emptyMapField(TitleEntryHolder.titleEntry);
            return this.title_;
        }
        private void maybeForceBuilderInitialization() {
            // no nested message fields need builders
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public boolean containsTitle(int key) {
            return internalGetTitle().getMap().containsKey(Integer.valueOf(key));
        }
        @Override
        public String getAvatar() {
            Object object = this.avatar_;
            if (!(object instanceof String)) {
                String str = ((ByteString)object).toStringUtf8();
                this.avatar_ = str;
                return str;
            }
            return (String)object;
        }
        @Override
        public ByteString getAvatarBytes() {
            Object object = this.avatar_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.avatar_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }
        public Builder clearAvatar() {
            // Resets to the default instance's value, the empty string, and marks the builder
            // changed. The other string clear methods do the same for their fields.
            this.avatar_ = CutBusiness.getDefaultInstance().getAvatar();
            onChanged();
            return this;
        }
        @Override
        public int getBirthYear() {
            return this.birthYear_;
        }
        public Builder clearBirthYear() {
            // Zero is the default, so after clearing, writeTo leaves the field out. The other
            // numeric clear methods behave alike.
            this.birthYear_ = 0;
            onChanged();
            return this;
        }
        @Override
        public String getBizID() {
            Object object = this.bizID_;
            if (!(object instanceof String)) {
                String str = ((ByteString)object).toStringUtf8();
                this.bizID_ = str;
                return str;
            }
            return (String)object;
        }
        @Override
        public ByteString getBizIDBytes() {
            Object object = this.bizID_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.bizID_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }
        public Builder clearBizID() {
            this.bizID_ = CutBusiness.getDefaultInstance().getBizID();
            onChanged();
            return this;
        }
        @Override
        public String getCity() {
            Object object = this.city_;
            if (!(object instanceof String)) {
                String str = ((ByteString)object).toStringUtf8();
                this.city_ = str;
                return str;
            }
            return (String)object;
        }
        @Override
        public ByteString getCityBytes() {
            Object object = this.city_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.city_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }
        public Builder clearCity() {
            this.city_ = CutBusiness.getDefaultInstance().getCity();
            onChanged();
            return this;
        }
        @Override
        public String getCountry() {
            Object object = this.country_;
            if (!(object instanceof String)) {
                String str = ((ByteString)object).toStringUtf8();
                this.country_ = str;
                return str;
            }
            return (String)object;
        }
        @Override
        public ByteString getCountryBytes() {
            Object object = this.country_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.country_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }
        public Builder clearCountry() {
            this.country_ = CutBusiness.getDefaultInstance().getCountry();
            onChanged();
            return this;
        }
        @Override
        public String getDesc() {
            Object object = this.desc_;
            if (!(object instanceof String)) {
                String str = ((ByteString)object).toStringUtf8();
                this.desc_ = str;
                return str;
            }
            return (String)object;
        }
        @Override
        public ByteString getDescBytes() {
            Object object = this.desc_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.desc_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }
        public Builder clearDesc() {
            this.desc_ = CutBusiness.getDefaultInstance().getDesc();
            onChanged();
            return this;
        }
        @Override
        public long getLoginTime() {
            return this.loginTime_;
        }
        public Builder clearLoginTime() {
            this.loginTime_ = 0L;
            onChanged();
            return this;
        }
        @Deprecated
        public Map<Integer, TitleInfo> getMutableTitle() {
            return internalGetMutableTitle().getMutableMap();
        }
        @Override
        public String getNick() {
            Object object = this.nick_;
            if (!(object instanceof String)) {
                String str = ((ByteString)object).toStringUtf8();
                this.nick_ = str;
                return str;
            }
            return (String)object;
        }
        @Override
        public ByteString getNickBytes() {
            Object object = this.nick_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.nick_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }
        public Builder clearNick() {
            this.nick_ = CutBusiness.getDefaultInstance().getNick();
            onChanged();
            return this;
        }
        @Override
        public String getProvince() {
            Object object = this.province_;
            if (!(object instanceof String)) {
                String str = ((ByteString)object).toStringUtf8();
                this.province_ = str;
                return str;
            }
            return (String)object;
        }
        @Override
        public ByteString getProvinceBytes() {
            Object object = this.province_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.province_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }
        public Builder clearProvince() {
            this.province_ = CutBusiness.getDefaultInstance().getProvince();
            onChanged();
            return this;
        }
        @Override
        public int getSecurityStatus() {
            return this.securityStatus_;
        }
        public Builder clearSecurityStatus() {
            this.securityStatus_ = 0;
            onChanged();
            return this;
        }
        @Override
        public int getSex() {
            return this.sex_;
        }
        public Builder clearSex() {
            this.sex_ = 0;
            onChanged();
            return this;
        }
        @Override
        public int getStatus() {
            return this.status_;
        }
        public Builder clearStatus() {
            this.status_ = 0;
            onChanged();
            return this;
        }
        @Override
        @Deprecated
        public Map<Integer, TitleInfo> getTitle() {
            return getTitleMap();
        }
        @Override
        public int getTitleCount() {
            return internalGetTitle().getMap().size();
        }
        @Override
        public Map<Integer, TitleInfo> getTitleMap() {
            return internalGetTitle().getMap();
        }
        @Override
        public TitleInfo getTitleOrDefault(int key, TitleInfo defaultValue) {
            Map<Integer, TitleInfo> map = internalGetTitle().getMap();
            if (map.containsKey(Integer.valueOf(key)))
                defaultValue = map.get(Integer.valueOf(key));
            return defaultValue;
        }
        @Override
        public TitleInfo getTitleOrThrow(int key) {
            Map<Integer, TitleInfo> map = internalGetTitle().getMap();
            if (map.containsKey(Integer.valueOf(key)))
                return map.get(Integer.valueOf(key));
            throw new IllegalArgumentException();
        }
        public Builder clearTitle() {
            // Empties the builder's own map. internalGetMutableTitle first copies a map shared
            // with a built message, so that message keeps its entries.
            internalGetMutableTitle().getMutableMap().clear();
            return this;
        }
        public Builder putAllTitle(Map<Integer, TitleInfo> values) {
            // Entries whose keys are already present replace the old values.
            internalGetMutableTitle().getMutableMap().putAll(values);
            return this;
        }
        public Builder putTitle(int key, TitleInfo value) {
            // A null value is refused with a NullPointerException before the map is touched. A key
            // already present gets the new value.
            if (value == null)
                throw null;
            internalGetMutableTitle().getMutableMap().put(Integer.valueOf(key), value);
            return this;
        }
        public Builder removeTitle(int key) {
            // Removing an absent key leaves the map as it was but still marks the builder changed
            // through internalGetMutableTitle.
            internalGetMutableTitle().getMutableMap().remove(Integer.valueOf(key));
            return this;
        }
        @Override
        public long getUpdateTime() {
            return this.updateTime_;
        }
        public Builder clearUpdateTime() {
            this.updateTime_ = 0L;
            onChanged();
            return this;
        }
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PersonBaseProto.internal_static_trpc_personbase_CutBusiness_fieldAccessorTable.ensureFieldAccessorsInitialized(CutBusiness.class, Builder.class);
        }
        @Override
        public MapField internalGetMapField(int fieldNumber) {
            if (fieldNumber == 9)
                return internalGetTitle();
            throw new RuntimeException("Invalid map field number: " + fieldNumber);
        }
        @Override
        public MapField internalGetMutableMapField(int fieldNumber) {
            if (fieldNumber == 9)
                return internalGetMutableTitle();
            throw new RuntimeException("Invalid map field number: " + fieldNumber);
        }
        @Override
        public final boolean isInitialized() {
            // Nothing is required, so a builder is ready to build in any state.
            return true;
        }
        private Builder() {
            maybeForceBuilderInitialization();
        }
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            // The parent hears of later changes through onChanged.
            super(parent);
            maybeForceBuilderInitialization();
        }
        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.addRepeatedField(field, value);
        }
        @Override
        public CutBusiness build() {
            CutBusiness cutBusiness = buildPartial();
            if (cutBusiness.isInitialized())
                return cutBusiness;
            throw newUninitializedMessageException(cutBusiness);
        }
        @Override
        public CutBusiness buildPartial() {
            CutBusiness cutBusiness = new CutBusiness(this);
            cutBusiness.bizID_ = this.bizID_;
            cutBusiness.nick_ = this.nick_;
            cutBusiness.avatar_ = this.avatar_;
            cutBusiness.sex_ = this.sex_;
            cutBusiness.birthYear_ = this.birthYear_;
            cutBusiness.country_ = this.country_;
            cutBusiness.province_ = this.province_;
            cutBusiness.city_ = this.city_;
            cutBusiness.title_ = internalGetTitle();
            cutBusiness.title_.makeImmutable();
            cutBusiness.desc_ = this.desc_;
            cutBusiness.status_ = this.status_;
            cutBusiness.loginTime_ = this.loginTime_;
            cutBusiness.updateTime_ = this.updateTime_;
            cutBusiness.securityStatus_ = this.securityStatus_;
            onBuilt();
            return cutBusiness;
        }
        @Override
        public Builder clear() {
            // super.clear also drops the builder's unknown fields.
            super.clear();
            this.bizID_ = "";
            this.nick_ = "";
            this.avatar_ = "";
            this.sex_ = 0;
            this.birthYear_ = 0;
            this.country_ = "";
            this.province_ = "";
            this.city_ = "";
            // Emptied through internalGetMutableTitle, which first copies a map shared with a
            // built message.
            internalGetMutableTitle().clear();
            this.desc_ = "";
            this.status_ = 0;
            this.loginTime_ = 0L;
            this.updateTime_ = 0L;
            this.securityStatus_ = 0;
            return this;
        }
        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder)super.clearField(field);
        }
        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder)super.clearOneof(oneof);
        }
        @Override
        public Builder clone() {
            return (Builder)super.clone();
        }
        @Override
        public CutBusiness getDefaultInstanceForType() {
            return CutBusiness.getDefaultInstance();
        }
        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return PersonBaseProto.internal_static_trpc_personbase_CutBusiness_descriptor;
        }
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof CutBusiness)
                return mergeFrom((CutBusiness)other);
            super.mergeFrom(other);
            return this;
        }
        public Builder mergeFrom(CutBusiness other) {
            // Overwrites only the fields that are non-default in other, so an empty string or zero
            // there leaves this builder's value in place and a merge can never clear a field. For
            // example, a builder with nick "a" and sex 2, merged with other nick "" and sex 1,
            // ends with nick "a" and sex 1.
            if (other == CutBusiness.getDefaultInstance())
                return this;
            if (!other.getBizID().isEmpty()) {
                // The raw field is copied rather than the getter result, keeping whichever String
                // or ByteString form other holds.
                this.bizID_ = other.bizID_;
                onChanged();
            }
            if (!other.getNick().isEmpty()) {
                this.nick_ = other.nick_;
                onChanged();
            }
            if (!other.getAvatar().isEmpty()) {
                this.avatar_ = other.avatar_;
                onChanged();
            }
            if (other.getSex() != 0)
                setSex(other.getSex());
            if (other.getBirthYear() != 0)
                setBirthYear(other.getBirthYear());
            if (!other.getCountry().isEmpty()) {
                this.country_ = other.country_;
                onChanged();
            }
            if (!other.getProvince().isEmpty()) {
                this.province_ = other.province_;
                onChanged();
            }
            if (!other.getCity().isEmpty()) {
                this.city_ = other.city_;
                onChanged();
            }
            // Title entries merge key by key, and other's value wins on a shared key.
            internalGetMutableTitle().mergeFrom(other.internalGetTitle());
            if (!other.getDesc().isEmpty()) {
                this.desc_ = other.desc_;
                onChanged();
            }
            if (other.getStatus() != 0)
                setStatus(other.getStatus());
            if (other.getLoginTime() != 0L)
                setLoginTime(other.getLoginTime());
            if (other.getUpdateTime() != 0L)
                setUpdateTime(other.getUpdateTime());
            if (other.getSecurityStatus() != 0)
                setSecurityStatus(other.getSecurityStatus());
            // Unknown fields from other are combined with any this builder already holds.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CutBusiness cutBusiness = null;
            try {
                cutBusiness = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                cutBusiness = (CutBusiness)invalidProtocolBufferException.getUnfinishedMessage();
                // unwrapIOException gives back the original IOException when the failure came from
                // the stream itself, not from malformed bytes.
                throw invalidProtocolBufferException.unwrapIOException();
            } finally {
                if (cutBusiness != null)
                    mergeFrom(cutBusiness);
            }
            return this;
        }
        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder)super.mergeUnknownFields(unknownFieldSet);
        }
        public Builder setAvatar(String value) {
            // The text is stored as given and encoded to bytes only when first needed. null takes
            // the throw null path, which raises a NullPointerException. The other String setters
            // follow the same rules.
            if (value != null) {
                this.avatar_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setAvatarBytes(ByteString value) {
            if (value != null) {
                // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 with an
                // IllegalArgumentException before anything is stored. This matches the parser's
                // UTF-8 rule, so whatever is built here can be parsed back. The other Bytes
                // setters do the same.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.avatar_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setBirthYear(int value) {
            // Any int is accepted, negatives included. Storing 0 makes the field default, so
            // writeTo leaves it out.
            this.birthYear_ = value;
            onChanged();
            return this;
        }
        public Builder setBizID(String value) {
            if (value != null) {
                this.bizID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setBizIDBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.bizID_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setCity(String value) {
            if (value != null) {
                this.city_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setCityBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.city_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setCountry(String value) {
            if (value != null) {
                this.country_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setCountryBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.country_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setDesc(String value) {
            if (value != null) {
                this.desc_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setDescBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.desc_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.setField(field, value);
        }
        public Builder setLoginTime(long value) {
            // Encoded as an int64 varint, so a negative value takes ten bytes on the wire.
            this.loginTime_ = value;
            onChanged();
            return this;
        }
        public Builder setNick(String value) {
            if (value != null) {
                this.nick_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setNickBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.nick_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setProvince(String value) {
            if (value != null) {
                this.province_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        public Builder setProvinceBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.province_ = value;
                onChanged();
                return this;
            }
            throw null;
        }
        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder)super.setRepeatedField(field, index, value);
        }
        public Builder setSecurityStatus(int value) {
            // Encoded as an int32 varint, where a negative value is sign-extended and so also
            // takes ten bytes.
            this.securityStatus_ = value;
            onChanged();
            return this;
        }
        public Builder setSex(int value) {
            this.sex_ = value;
            onChanged();
            return this;
        }
        public Builder setStatus(int value) {
            this.status_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            // Replaces the unknown fields outright. buildPartial hands whatever is held here to
            // the new message through super(builder).
            return (Builder)super.setUnknownFields(unknownFieldSet);
        }
        public Builder setUpdateTime(long value) {
            this.updateTime_ = value;
            onChanged();
            return this;
        }
    }
}
