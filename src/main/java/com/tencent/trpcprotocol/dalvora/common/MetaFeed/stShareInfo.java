/*
 * Holds one protobuf message with fourteen fields: eight UTF-8 strings, two int32 values, two
 * nested messages (stWxMiniProg and stSqArk) and two maps from int32 keys to stShareBody values.
 * Bytes enter through the private stream constructor, which PARSER runs for every static parseFrom
 * and parseDelimitedFrom overload. The resulting object is read through getters that switch each
 * string between String and ByteString form and cache the result. Changes go through the nested
 * Builder: toBuilder or newBuilder copies a message in with mergeFrom, setters and put methods
 * edit it, and buildPartial hands the fields over to a new message. Size and hash are computed
 * once and cached, which relies on a built message not changing afterwards.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class stShareInfo extends GeneratedMessageV3 implements stShareInfoOrBuilder {
    /**
     * Wire field numbers. In the parsing constructor each tag is the field number shifted left
     * three bits, plus the wire type. For example, field 2 (length-delimited) gives 2<<3|2 = 18,
     * and field 8 (varint) gives 8<<3|0 = 64, which are the case labels used there.
     */
    public static final int ACTIVITY_TYPE_FIELD_NUMBER = 8;
    public static final int BACKGROUND_TITLE_COLOR_FIELD_NUMBER = 11;
    public static final int BACKGROUND_URL_FIELD_NUMBER = 7;
    public static final int BODY_MAP_FIELD_NUMBER = 2;
    public static final int FEED_COVER_UPDTIME_FIELD_NUMBER = 14;
    public static final int HAIBAO_BODY_MAP_FIELD_NUMBER = 10;
    public static final int HAIBAO_DESC_FIELD_NUMBER = 12;
    public static final int HAIBAO_JUMP_URL_FIELD_NUMBER = 9;
    public static final int JUMP_URL_FIELD_NUMBER = 1;
    public static final int SHARE_ICON_TITLE_FIELD_NUMBER = 6;
    public static final int SHARE_ICON_URL_FIELD_NUMBER = 5;
    public static final int SHARE_NUM_FIELD_NUMBER = 13;
    public static final int SQ_ARK_INFO_FIELD_NUMBER = 4;
    public static final int WX_MINI_PROGRAM_FIELD_NUMBER = 3;
    public static final long serialVersionUID = 0;
    /**
     * Read and written as a varint int32. The value 0 counts as unset, so getSerializedSize skips
     * it and Builder.mergeFrom does not copy it.
     */
    public int activityType_;
    /**
     * Each string field holds either a String or a ByteString. The getters below convert one form
     * to the other and store the converted form. volatile makes the swapped reference visible to
     * other threads that read the same message.
     */
    public volatile Object backgroundTitleColor_;
    public volatile Object backgroundUrl_;
    /**
     * Stays null until the parser reads the first field-2 entry or buildPartial hands a map over.
     * internalGetBodyMap replaces null with an empty map, so readers never see the null.
     */
    public MapField<Integer, stShareBody> bodyMap_;
    public volatile Object feedCoverUpdtime_;
    public MapField<Integer, stShareBody> haibaoBodyMap_;
    public volatile Object haibaoDesc_;
    public volatile Object haibaoJumpUrl_;
    public volatile Object jumpUrl_;
    /**
     * Cache for isInitialized: -1 means not checked yet, 1 means checked and true, and 0 would
     * mean false.
     */
    public byte memoizedIsInitialized;
    public int shareNum_;
    public volatile Object shareIconTitle_;
    public volatile Object shareIconUrl_;
    /**
     * Null means field 4 is absent. hasSqArkInfo tests exactly this null, while getSqArkInfo
     * returns the default instance instead of null.
     */
    public stSqArk sqArkInfo_;
    /**
     * Null means field 3 is absent. As with sqArkInfo_, presence and value are read through
     * separate methods, so callers can tell an absent field from an empty one.
     */
    public stWxMiniProg wxMiniProgram_;
    /**
     * Shared empty message. It is returned by getDefaultInstanceForType, it is the starting point
     * of newBuilder, and it is compared by identity in toBuilder and Builder.mergeFrom to skip
     * pointless copying.
     */
    public static final stShareInfo DEFAULT_INSTANCE = new stShareInfo();
    /**
     * Every parse path ends here. parsePartialFrom just runs the stream constructor, so a decoding
     * failure surfaces as InvalidProtocolBufferException with the partly filled message attached.
     */
    public static final Parser<stShareInfo> PARSER = new AbstractParser<stShareInfo>() {
        @Override
        public stShareInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new stShareInfo(input, extensionRegistry);
        }
    };

    /**
     * Called from Builder.buildPartial. The superclass constructor takes over the builder's
     * unknown fields, and buildPartial copies the declared fields afterwards.
     */
    private stShareInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * The descriptor comes from MetaFeedProto. The same descriptor is returned by the Builder's
     * getDescriptor and getDescriptorForType, and it seeds hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return MetaFeedProto.shareInfoDescriptor;
    }

    /**
     * Never returns null. An absent map reads as an empty MapField built from the bodyMapEntry
     * prototype, so counts, lookups, equals and sizing all treat an absent map and an empty map
     * alike.
     */
    private MapField<Integer, stShareBody> internalGetBodyMap() {
        MapField<Integer, stShareBody> mapField = this.bodyMap_;
        return mapField == null ? MapField.emptyMapField(BodyMapDefaults.bodyMapEntry) : mapField;
    }

    /**
     * Same null-to-empty rule for field 10, built from its own entry prototype.
     */
    private MapField<Integer, stShareBody> internalGetHaibaoBodyMap() {
        MapField<Integer, stShareBody> mapField = this.haibaoBodyMap_;
        return mapField == null ? MapField.emptyMapField(HaibaoBodyMapDefaults.haibaoBodyMapEntry) : mapField;
    }

    /**
     * All parseFrom overloads delegate to PARSER. The ByteBuffer, ByteString and byte-array forms
     * report bad input as InvalidProtocolBufferException. The stream forms further down go through
     * parseWithIOException, so a plain I/O failure keeps its IOException type.
     */
    public static stShareInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stShareInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stShareInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stShareInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stShareInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stShareInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stShareInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stShareInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes. This lets several
     * messages be read one after another from the same stream. If the stream is already at its
     * end, it returns null.
     */
    public static stShareInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static stShareInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static stShareInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static stShareInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<stShareInfo> parser() {
        return PARSER;
    }

    /**
     * Boxes the key with Integer.valueOf for the lookup. It works on an absent map because
     * internalGetBodyMap supplies an empty one.
     */
    @Override
    public boolean containsBodyMap(int key) {
        return internalGetBodyMap().getMap().containsKey(Integer.valueOf(key));
    }

    @Override
    public boolean containsHaibaoBodyMap(int key) {
        return internalGetHaibaoBodyMap().getMap().containsKey(Integer.valueOf(key));
    }

    /**
     * Compares field by field in field-number order. For the two nested messages, presence is
     * compared before the value, so an absent field and one set to an empty instance are unequal.
     * Strings are compared through their String getters, so the same text held as String in one
     * message and as ByteString in the other still matches. Unknown fields also take part. Any
     * argument that is not an stShareInfo goes to the superclass's reflective equals.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stShareInfo)) {
            return super.equals(obj);
        }
        stShareInfo stshareinfo = (stShareInfo) obj;
        // Maps compare as MapField objects. Because absent maps read as empty, a message with no
        // field-2 entries equals one whose map was explicitly emptied.
        if (!getJumpUrl().equals(stshareinfo.getJumpUrl()) || !internalGetBodyMap().equals(stshareinfo.internalGetBodyMap()) || hasWxMiniProgram() != stshareinfo.hasWxMiniProgram()) {
            return false;
        }
        if ((hasWxMiniProgram() && !getWxMiniProgram().equals(stshareinfo.getWxMiniProgram())) || hasSqArkInfo() != stshareinfo.hasSqArkInfo()) {
            return false;
        }
        // The ints are compared by value, so 0 on both sides matches whether it was parsed or just
        // left at its default.
        if ((hasSqArkInfo() && !getSqArkInfo().equals(stshareinfo.getSqArkInfo())) || !getShareIconUrl().equals(stshareinfo.getShareIconUrl()) || !getShareIconTitle().equals(stshareinfo.getShareIconTitle()) || !getBackgroundUrl().equals(stshareinfo.getBackgroundUrl()) || getActivityType() != stshareinfo.getActivityType() || !getHaibaoJumpUrl().equals(stshareinfo.getHaibaoJumpUrl()) || !internalGetHaibaoBodyMap().equals(stshareinfo.internalGetHaibaoBodyMap()) || !getBackgroundTitleColor().equals(stshareinfo.getBackgroundTitleColor()) || !getHaibaoDesc().equals(stshareinfo.getHaibaoDesc()) || getShareNum() != stshareinfo.getShareNum() || !getFeedCoverUpdtime().equals(stshareinfo.getFeedCoverUpdtime()) || !this.unknownFields.equals(stshareinfo.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int getActivityType() {
        return this.activityType_;
    }

    /**
     * Decodes UTF-8 at most once: a ByteString value is turned into a String, and the String is
     * stored back for later calls. The field only ever holds String or ByteString, since the
     * constructors, the parser and the Builder assign nothing else, so the cast cannot fail.
     */
    @Override
    public String getBackgroundTitleColor() {
        Object obj = this.backgroundTitleColor_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.toStringUtf8();
        this.backgroundTitleColor_ = s;
        return s;
    }

    /**
     * The reverse conversion: the String is encoded to UTF-8 once and the ByteString is kept.
     * getSerializedSize calls this method both to test for emptiness and to leave the encoded
     * bytes in place for computeStringSize.
     */
    @Override
    public ByteString getBackgroundTitleColorBytes() {
        Object obj = this.backgroundTitleColor_;
        if (obj instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.backgroundTitleColor_ = b;
            return b;
        }
        return (ByteString) obj;
    }

    @Override
    public String getBackgroundUrl() {
        Object obj = this.backgroundUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.toStringUtf8();
        this.backgroundUrl_ = s;
        return s;
    }

    @Override
    public ByteString getBackgroundUrlBytes() {
        Object obj = this.backgroundUrl_;
        if (obj instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.backgroundUrl_ = b;
            return b;
        }
        return (ByteString) obj;
    }

    /**
     * Deprecated alias that returns exactly what getBodyMapMap returns.
     */
    @Override
    @Deprecated
    public Map<Integer, stShareBody> getBodyMap() {
        return getBodyMapMap();
    }

    @Override
    public int getBodyMapCount() {
        return internalGetBodyMap().getMap().size();
    }

    @Override
    public Map<Integer, stShareBody> getBodyMapMap() {
        // Returns the MapField's map view. For a built message that map has been made immutable,
        // so it is for reading only.
        return internalGetBodyMap().getMap();
    }

    /**
     * Checks containsKey before get, so a present key always returns its stored value. A missing
     * key returns defaultValue as given, null included. Example: with entries {1: a}, key 1 yields
     * a, while key 2 yields defaultValue.
     */
    @Override
    public stShareBody getBodyMapOrDefault(int key, stShareBody defaultValue) {
        Map<Integer, stShareBody> map = internalGetBodyMap().getMap();
        return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
    }

    /**
     * A missing key raises IllegalArgumentException with no message. Callers that expect gaps
     * should use containsBodyMap or getBodyMapOrDefault instead.
     */
    @Override
    public stShareBody getBodyMapOrThrow(int key) {
        Map<Integer, stShareBody> map = internalGetBodyMap().getMap();
        if (!map.containsKey(Integer.valueOf(key))) {
            throw new IllegalArgumentException();
        }
        return map.get(Integer.valueOf(key));
    }

    @Override
    public String getFeedCoverUpdtime() {
        // Same String and ByteString switching as the other string fields. When field 14 never
        // appears on the wire, the value stays the empty string from the constructor.
        Object obj = this.feedCoverUpdtime_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.toStringUtf8();
        this.feedCoverUpdtime_ = s;
        return s;
    }

    @Override
    public ByteString getFeedCoverUpdtimeBytes() {
        Object obj = this.feedCoverUpdtime_;
        if (obj instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.feedCoverUpdtime_ = b;
            return b;
        }
        return (ByteString) obj;
    }

    /**
     * Deprecated alias for getHaibaoBodyMapMap. The field-10 accessors below mirror the field-2
     * ones but read haibaoBodyMap_.
     */
    @Override
    @Deprecated
    public Map<Integer, stShareBody> getHaibaoBodyMap() {
        return getHaibaoBodyMapMap();
    }

    @Override
    public int getHaibaoBodyMapCount() {
        return internalGetHaibaoBodyMap().getMap().size();
    }

    @Override
    public Map<Integer, stShareBody> getHaibaoBodyMapMap() {
        return internalGetHaibaoBodyMap().getMap();
    }

    /**
     * Same containsKey-then-get rule as getBodyMapOrDefault. A missing key returns defaultValue
     * unchanged, even when it is null.
     */
    @Override
    public stShareBody getHaibaoBodyMapOrDefault(int key, stShareBody defaultValue) {
        Map<Integer, stShareBody> map = internalGetHaibaoBodyMap().getMap();
        return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
    }

    /**
     * A missing key raises IllegalArgumentException, exactly as in getBodyMapOrThrow.
     */
    @Override
    public stShareBody getHaibaoBodyMapOrThrow(int key) {
        Map<Integer, stShareBody> map = internalGetHaibaoBodyMap().getMap();
        if (!map.containsKey(Integer.valueOf(key))) {
            throw new IllegalArgumentException();
        }
        return map.get(Integer.valueOf(key));
    }

    @Override
    public String getHaibaoDesc() {
        Object obj = this.haibaoDesc_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.toStringUtf8();
        this.haibaoDesc_ = s;
        return s;
    }

    @Override
    public ByteString getHaibaoDescBytes() {
        Object obj = this.haibaoDesc_;
        if (obj instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.haibaoDesc_ = b;
            return b;
        }
        return (ByteString) obj;
    }

    @Override
    public String getHaibaoJumpUrl() {
        Object obj = this.haibaoJumpUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.toStringUtf8();
        this.haibaoJumpUrl_ = s;
        return s;
    }

    @Override
    public ByteString getHaibaoJumpUrlBytes() {
        Object obj = this.haibaoJumpUrl_;
        if (obj instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.haibaoJumpUrl_ = b;
            return b;
        }
        return (ByteString) obj;
    }

    /**
     * The default instance also serves as the prototype for the reflective merge and builder
     * paths.
     */
    @Override
    public stShareInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getJumpUrl() {
        Object obj = this.jumpUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.toStringUtf8();
        this.jumpUrl_ = s;
        return s;
    }

    @Override
    public ByteString getJumpUrlBytes() {
        Object obj = this.jumpUrl_;
        if (obj instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.jumpUrl_ = b;
            return b;
        }
        return (ByteString) obj;
    }

    @Override
    public Parser<stShareInfo> getParserForType() {
        return PARSER;
    }

    /**
     * Sums the encoded size of each field in field-number order. Empty strings, zero ints and null
     * messages are skipped, just as the wire form omits them. Unknown fields are then added, and
     * the total is cached in memoizedSize, where -1 means not yet computed. Example: jumpUrl "abc"
     * alone costs 1 tag byte + 1 length byte + 3 bytes = 5. Adding activityType 1 costs another 1
     * + 1 = 2, for 7 in total.
     */
    @Override
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Calling getJumpUrlBytes here also stores jumpUrl_ as a ByteString, so computeStringSize
        // reads bytes that are already encoded.
        int size = getJumpUrlBytes().isEmpty() ? 0 : 0 + GeneratedMessageV3.computeStringSize(1, this.jumpUrl_);
        // Each map entry is sized as its own embedded message under field 2, built from the shared
        // entry prototype with this key and value. Entries are therefore written as key/value
        // sub-messages, and an empty map adds nothing.
        for (Map.Entry<Integer, stShareBody> entry : internalGetBodyMap().getMap().entrySet()) {
            MapEntry<Integer, stShareBody> bodyMap__ = BodyMapDefaults.bodyMapEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
            size += CodedOutputStream.computeMessageSize(2, bodyMap__);
        }
        // Presence is the null test on the field, so a nested message that was set but is empty
        // still costs its tag and a zero length byte.
        if (this.wxMiniProgram_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getWxMiniProgram());
        }
        if (this.sqArkInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getSqArkInfo());
        }
        if (!getShareIconUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.shareIconUrl_);
        }
        if (!getShareIconTitleBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.shareIconTitle_);
        }
        if (!getBackgroundUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, this.backgroundUrl_);
        }
        // A negative int32 is written as a ten-byte varint. So activityType -1 costs 1 + 10 = 11
        // bytes, while 300 costs 1 + 2 = 3.
        int i2 = this.activityType_;
        if (i2 != 0) {
            size += CodedOutputStream.computeInt32Size(8, i2);
        }
        if (!getHaibaoJumpUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, this.haibaoJumpUrl_);
        }
        // Field 10 is sized the same way as field 2, with its own entry prototype and tag.
        for (Map.Entry<Integer, stShareBody> entry2 : internalGetHaibaoBodyMap().getMap().entrySet()) {
            MapEntry<Integer, stShareBody> haibaoBodyMap__ = HaibaoBodyMapDefaults.haibaoBodyMapEntry.newBuilderForType().setKey(entry2.getKey()).setValue(entry2.getValue()).build();
            size += CodedOutputStream.computeMessageSize(10, haibaoBodyMap__);
        }
        if (!getBackgroundTitleColorBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(11, this.backgroundTitleColor_);
        }
        if (!getHaibaoDescBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(12, this.haibaoDesc_);
        }
        int i3 = this.shareNum_;
        if (i3 != 0) {
            size += CodedOutputStream.computeInt32Size(13, i3);
        }
        if (!getFeedCoverUpdtimeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(14, this.feedCoverUpdtime_);
        }
        // Fields that the parser did not recognise are kept and counted, so a round trip preserves
        // them.
        int size2 = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = size2;
        return size2;
    }

    @Override
    public String getShareIconTitle() {
        Object obj = this.shareIconTitle_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.toStringUtf8();
        this.shareIconTitle_ = s;
        return s;
    }

    @Override
    public ByteString getShareIconTitleBytes() {
        Object obj = this.shareIconTitle_;
        if (obj instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.shareIconTitle_ = b;
            return b;
        }
        return (ByteString) obj;
    }

    @Override
    public String getShareIconUrl() {
        Object obj = this.shareIconUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.toStringUtf8();
        this.shareIconUrl_ = s;
        return s;
    }

    @Override
    public ByteString getShareIconUrlBytes() {
        Object obj = this.shareIconUrl_;
        if (obj instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.shareIconUrl_ = b;
            return b;
        }
        return (ByteString) obj;
    }

    @Override
    public int getShareNum() {
        return this.shareNum_;
    }

    /**
     * Never returns null. An absent field reads as stSqArk's default instance, so use hasSqArkInfo
     * to tell absence apart.
     */
    @Override
    public stSqArk getSqArkInfo() {
        stSqArk stsqark = this.sqArkInfo_;
        return stsqark == null ? stSqArk.getDefaultInstance() : stsqark;
    }

    @Override
    public stSqArkOrBuilder getSqArkInfoOrBuilder() {
        return getSqArkInfo();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Never returns null either. hasWxMiniProgram is the only way to tell an absent field from one
     * holding an empty stWxMiniProg.
     */
    @Override
    public stWxMiniProg getWxMiniProgram() {
        stWxMiniProg stwxminiprog = this.wxMiniProgram_;
        return stwxminiprog == null ? stWxMiniProg.getDefaultInstance() : stwxminiprog;
    }

    @Override
    public stWxMiniProgOrBuilder getWxMiniProgramOrBuilder() {
        return getWxMiniProgram();
    }

    @Override
    public boolean hasSqArkInfo() {
        return this.sqArkInfo_ != null;
    }

    @Override
    public boolean hasWxMiniProgram() {
        return this.wxMiniProgram_ != null;
    }

    /**
     * The result is cached in memoizedHashCode, where 0 marks "not computed", so a hash that
     * happens to equal 0 is recomputed on each call. The seed is 19*41 = 779 plus the descriptor
     * hash. Each field is then folded in as (hash*37 + fieldNumber)*53 + valueHash, in
     * field-number order. Maps and nested messages join only when they are non-empty or present,
     * and ints add their raw value.
     */
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash = (19 * 41) + getDescriptor().hashCode();
        hash = (((hash * 37) + 1) * 53) + getJumpUrl().hashCode();
        if (!internalGetBodyMap().getMap().isEmpty()) {
            hash = (((hash * 37) + 2) * 53) + internalGetBodyMap().hashCode();
        }
        if (hasWxMiniProgram()) {
            hash = (((hash * 37) + 3) * 53) + getWxMiniProgram().hashCode();
        }
        if (hasSqArkInfo()) {
            hash = (((hash * 37) + 4) * 53) + getSqArkInfo().hashCode();
        }
        hash = (((hash * 37) + 5) * 53) + getShareIconUrl().hashCode();
        hash = (((hash * 37) + 6) * 53) + getShareIconTitle().hashCode();
        hash = (((hash * 37) + 7) * 53) + getBackgroundUrl().hashCode();
        hash = (((hash * 37) + 8) * 53) + getActivityType();
        hash = (((hash * 37) + 9) * 53) + getHaibaoJumpUrl().hashCode();
        if (!internalGetHaibaoBodyMap().getMap().isEmpty()) {
            hash = (((hash * 37) + 10) * 53) + internalGetHaibaoBodyMap().hashCode();
        }
        hash = (((hash * 37) + 11) * 53) + getBackgroundTitleColor().hashCode();
        hash = (((hash * 37) + 12) * 53) + getHaibaoDesc().hashCode();
        hash = (((hash * 37) + 13) * 53) + getShareNum();
        hash = (((hash * 37) + 14) * 53) + getFeedCoverUpdtime().hashCode();
        // Unknown fields close the hash with the multiplier 29. This keeps the hash in line with
        // equals, which compares unknown fields too.
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The reflection table for both the message and its Builder. ensureFieldAccessorsInitialized
     * binds the accessors on first use, and the superclass's reflective methods such as setField
     * rely on it.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MetaFeedProto.shareInfoAccessorTable.ensureFieldAccessorsInitialized(stShareInfo.class, Builder.class);
    }

    /**
     * Reflection hook for map fields. Only numbers 2 and 10 are maps here; any other number throws
     * a RuntimeException that names it.
     */
    @Override
    public MapField internalGetMapField(int number) {
        if (number == 2) {
            return internalGetBodyMap();
        }
        if (number == 10) {
            return internalGetHaibaoBodyMap();
        }
        throw new RuntimeException("Invalid map field number: " + number);
    }

    /**
     * No field here needs checking, so the first call stores 1 and returns true. Later calls just
     * read the cache, and a stored 0 would make the method return false.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Every new builder starts from the default instance, which takes the toBuilder shortcut and
     * copies nothing.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new stShareInfo();
    }

    /**
     * Starts from an empty builder and merges prototype in, so only the prototype's non-default
     * fields and present entries are copied.
     */
    public static Builder newBuilder(stShareInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so the merge is skipped. Any other message is
     * merged field by field into a fresh Builder.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, so its onChanged calls reach the parent.
     */
    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * The mutable side of the message, with fields that mirror it. Each nested message lives
     * either in its plain value field or in a SingleFieldBuilderV3, never both: creating the field
     * builder nulls the value field, and later sets and merges go to the builder. Maps are shared
     * with built messages and copied before the next edit.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements stShareInfoOrBuilder {
        public int activityType_;
        public int bitField0_;
        public Object backgroundTitleColor_;
        public Object backgroundUrl_;
        public MapField<Integer, stShareBody> bodyMap_;
        public Object feedCoverUpdtime_;
        public MapField<Integer, stShareBody> haibaoBodyMap_;
        public Object haibaoDesc_;
        public Object haibaoJumpUrl_;
        public Object jumpUrl_;
        public int shareNum_;
        public Object shareIconTitle_;
        public Object shareIconUrl_;
        /**
         * Stays null until getSqArkInfoBuilder is first called. From then on it owns the field's
         * value, and sqArkInfo_ stays null.
         */
        public SingleFieldBuilderV3<stSqArk, stSqArk.Builder, stSqArkOrBuilder> sqArkInfoBuilder_;
        public stSqArk sqArkInfo_;
        /**
         * Same role for field 3, filled by getWxMiniProgramFieldBuilder.
         */
        public SingleFieldBuilderV3<stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder> wxMiniProgramBuilder_;
        public stWxMiniProg wxMiniProgram_;

        public static final Descriptors.Descriptor getDescriptor() {
            return MetaFeedProto.shareInfoDescriptor;
        }

        private MapField<Integer, stShareBody> internalGetBodyMap() {
            MapField<Integer, stShareBody> mapField = this.bodyMap_;
            return mapField == null ? MapField.emptyMapField(BodyMapDefaults.bodyMapEntry) : mapField;
        }

        private MapField<Integer, stShareBody> internalGetHaibaoBodyMap() {
            MapField<Integer, stShareBody> mapField = this.haibaoBodyMap_;
            return mapField == null ? MapField.emptyMapField(HaibaoBodyMapDefaults.haibaoBodyMapEntry) : mapField;
        }

        /**
         * Copy-on-write for the map. buildPartial hands this same MapField to the message and
         * freezes it, so the next edit here copies the map first and the built message keeps its
         * own entries. onChanged runs before any check, so a parent builder hears of the edit even
         * if no entry ends up changing.
         */
        private MapField<Integer, stShareBody> internalGetMutableBodyMap() {
            onChanged();
            if (this.bodyMap_ == null) {
                this.bodyMap_ = MapField.newMapField(BodyMapDefaults.bodyMapEntry);
            }
            if (!this.bodyMap_.isMutable()) {
                this.bodyMap_ = this.bodyMap_.copy();
            }
            return this.bodyMap_;
        }

        /**
         * Same copy-on-write for field 10.
         */
        private MapField<Integer, stShareBody> internalGetMutableHaibaoBodyMap() {
            onChanged();
            if (this.haibaoBodyMap_ == null) {
                this.haibaoBodyMap_ = MapField.newMapField(HaibaoBodyMapDefaults.haibaoBodyMapEntry);
            }
            if (!this.haibaoBodyMap_.isMutable()) {
                this.haibaoBodyMap_ = this.haibaoBodyMap_.copy();
            }
            return this.haibaoBodyMap_;
        }

        @Override
        public MapField internalGetMapField(int number) {
            if (number == 2) {
                return internalGetBodyMap();
            }
            if (number == 10) {
                return internalGetHaibaoBodyMap();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        /**
         * Used by the reflective map setters. It goes through the same copy-on-write path as the
         * typed put and remove methods.
         */
        @Override
        public MapField internalGetMutableMapField(int number) {
            if (number == 2) {
                return internalGetMutableBodyMap();
            }
            if (number == 10) {
                return internalGetMutableHaibaoBodyMap();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MetaFeedProto.shareInfoAccessorTable.ensureFieldAccessorsInitialized(stShareInfo.class, Builder.class);
        }

        /**
         * Strings start as empty Strings to match the default message, so the getters never meet
         * null.
         */
        private Builder() {
            this.jumpUrl_ = "";
            this.shareIconUrl_ = "";
            this.shareIconTitle_ = "";
            this.backgroundUrl_ = "";
            this.haibaoJumpUrl_ = "";
            this.backgroundTitleColor_ = "";
            this.haibaoDesc_ = "";
            this.feedCoverUpdtime_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.jumpUrl_ = "";
            this.shareIconUrl_ = "";
            this.shareIconTitle_ = "";
            this.backgroundUrl_ = "";
            this.haibaoJumpUrl_ = "";
            this.backgroundTitleColor_ = "";
            this.haibaoDesc_ = "";
            this.feedCoverUpdtime_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = stShareInfo.alwaysUseFieldBuilders;
        }

        /**
         * Resets every field to its default. The maps are emptied through the mutable getters,
         * which copy a map shared with a built message rather than emptying that message's
         * entries. A field builder that is in use is dropped along with the value, so a
         * sub-builder fetched earlier no longer feeds this one.
         */
        public Builder clear() {
            super.clear();
            this.jumpUrl_ = "";
            internalGetMutableBodyMap().clear();
            if (this.wxMiniProgramBuilder_ == null) {
                this.wxMiniProgram_ = null;
            } else {
                this.wxMiniProgram_ = null;
                this.wxMiniProgramBuilder_ = null;
            }
            if (this.sqArkInfoBuilder_ == null) {
                this.sqArkInfo_ = null;
            } else {
                this.sqArkInfo_ = null;
                this.sqArkInfoBuilder_ = null;
            }
            this.shareIconUrl_ = "";
            this.shareIconTitle_ = "";
            this.backgroundUrl_ = "";
            this.activityType_ = 0;
            this.haibaoJumpUrl_ = "";
            internalGetMutableHaibaoBodyMap().clear();
            this.backgroundTitleColor_ = "";
            this.haibaoDesc_ = "";
            this.shareNum_ = 0;
            this.feedCoverUpdtime_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MetaFeedProto.shareInfoDescriptor;
        }

        @Override
        public stShareInfo getDefaultInstanceForType() {
            return stShareInfo.getDefaultInstance();
        }

        /**
         * With the checks shown, isInitialized returns true, so build returns the buildPartial
         * result. The uninitialized-message exception is only reached if memoizedIsInitialized
         * holds 0.
         */
        public stShareInfo build() {
            stShareInfo result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        /**
         * Copies each field reference into a new message without validation. Strings are shared in
         * whichever form they hold, and maps are handed over and frozen with makeImmutable. A
         * nested field held in a field builder is built into a message at this point. onBuilt then
         * records that the builder has produced a message.
         */
        public stShareInfo buildPartial() {
            stShareInfo result = new stShareInfo(this);
            result.jumpUrl_ = this.jumpUrl_;
            result.bodyMap_ = internalGetBodyMap();
            result.bodyMap_.makeImmutable();
            SingleFieldBuilderV3<stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder> singleFieldBuilderV3 = this.wxMiniProgramBuilder_;
            if (singleFieldBuilderV3 == null) {
                result.wxMiniProgram_ = this.wxMiniProgram_;
            } else {
                result.wxMiniProgram_ = singleFieldBuilderV3.build();
            }
            SingleFieldBuilderV3<stSqArk, stSqArk.Builder, stSqArkOrBuilder> singleFieldBuilderV32 = this.sqArkInfoBuilder_;
            if (singleFieldBuilderV32 == null) {
                result.sqArkInfo_ = this.sqArkInfo_;
            } else {
                result.sqArkInfo_ = singleFieldBuilderV32.build();
            }
            result.shareIconUrl_ = this.shareIconUrl_;
            result.shareIconTitle_ = this.shareIconTitle_;
            result.backgroundUrl_ = this.backgroundUrl_;
            result.activityType_ = this.activityType_;
            result.haibaoJumpUrl_ = this.haibaoJumpUrl_;
            result.haibaoBodyMap_ = internalGetHaibaoBodyMap();
            result.haibaoBodyMap_.makeImmutable();
            result.backgroundTitleColor_ = this.backgroundTitleColor_;
            result.haibaoDesc_ = this.haibaoDesc_;
            result.shareNum_ = this.shareNum_;
            result.feedCoverUpdtime_ = this.feedCoverUpdtime_;
            onBuilt();
            return result;
        }

        /**
         * These overrides only narrow the return type to Builder, so chained calls keep this
         * class.
         */
        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Takes the typed path for stShareInfo. Any other Message goes through the superclass's
         * reflective merge by descriptor.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof stShareInfo) {
                return mergeFrom((stShareInfo) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Merges with protobuf value semantics. Strings and ints are copied only when the other
         * side is non-default, maps merge key by key with the other side winning, and nested
         * messages merge recursively. Example: with jumpUrl "a" here, an other value of "" leaves
         * "a" in place, while "b" replaces it. Merging map {1:A,2:B} with {2:C} gives {1:A,2:C}.
         */
        public Builder mergeFrom(stShareInfo other) {
            if (other == stShareInfo.getDefaultInstance()) {
                return this;
            }
            // The emptiness test uses the String getter, but the raw field is copied, so a
            // ByteString value moves across without being decoded.
            if (!other.getJumpUrl().isEmpty()) {
                this.jumpUrl_ = other.jumpUrl_;
                onChanged();
            }
            // Always obtains the mutable map, even when other's map is empty. That may allocate or
            // copy the map here.
            internalGetMutableBodyMap().mergeFrom(other.internalGetBodyMap());
            // A present nested message is merged into any existing value rather than replacing it,
            // so fields set only on this side survive.
            if (other.hasWxMiniProgram()) {
                mergeWxMiniProgram(other.getWxMiniProgram());
            }
            if (other.hasSqArkInfo()) {
                mergeSqArkInfo(other.getSqArkInfo());
            }
            if (!other.getShareIconUrl().isEmpty()) {
                this.shareIconUrl_ = other.shareIconUrl_;
                onChanged();
            }
            if (!other.getShareIconTitle().isEmpty()) {
                this.shareIconTitle_ = other.shareIconTitle_;
                onChanged();
            }
            if (!other.getBackgroundUrl().isEmpty()) {
                this.backgroundUrl_ = other.backgroundUrl_;
                onChanged();
            }
            // setActivityType also calls onChanged, so the effect matches assigning the field
            // directly.
            if (other.getActivityType() != 0) {
                setActivityType(other.getActivityType());
            }
            if (!other.getHaibaoJumpUrl().isEmpty()) {
                this.haibaoJumpUrl_ = other.haibaoJumpUrl_;
                onChanged();
            }
            internalGetMutableHaibaoBodyMap().mergeFrom(other.internalGetHaibaoBodyMap());
            if (!other.getBackgroundTitleColor().isEmpty()) {
                this.backgroundTitleColor_ = other.backgroundTitleColor_;
                onChanged();
            }
            if (!other.getHaibaoDesc().isEmpty()) {
                this.haibaoDesc_ = other.haibaoDesc_;
                onChanged();
            }
            if (other.getShareNum() != 0) {
                setShareNum(other.getShareNum());
            }
            if (!other.getFeedCoverUpdtime().isEmpty()) {
                this.feedCoverUpdtime_ = other.feedCoverUpdtime_;
                onChanged();
            }
            // Unknown fields are appended last. The final onChanged makes sure a parent builder
            // hears of the merge even when no listed field changed.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * The builder never reports missing data, matching the message's isInitialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream with PARSER and merges it into this builder. On a
         * protocol error, the partly parsed message attached to the exception is merged in before
         * the exception is rethrown. unwrapIOException hands back the underlying IOException when
         * one caused the failure.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            stShareInfo parsedMessage = null;
            try {
                try {
                    stShareInfo parsedMessage2 = (stShareInfo) stShareInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (stShareInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // keep whatever was parsed before the failure
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
        }

        @Override
        public String getJumpUrl() {
            Object ref = this.jumpUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.jumpUrl_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getJumpUrlBytes() {
            Object ref = this.jumpUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.jumpUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * throw null raises a NullPointerException, so a null argument leaves the field unchanged.
         * Use clearJumpUrl to reset it to empty.
         */
        public Builder setJumpUrl(String value) {
            if (value == null) {
                throw null;
            }
            this.jumpUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before they
         * are stored, so the String getter can always decode the value later.
         */
        public Builder setJumpUrlBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.jumpUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * Takes the value from the default instance, which is the empty string, so the field is
         * then omitted from the wire.
         */
        public Builder clearJumpUrl() {
            this.jumpUrl_ = stShareInfo.getDefaultInstance().getJumpUrl();
            onChanged();
            return this;
        }

        @Override
        public int getBodyMapCount() {
            return internalGetBodyMap().getMap().size();
        }

        @Override
        public boolean containsBodyMap(int key) {
            return internalGetBodyMap().getMap().containsKey(Integer.valueOf(key));
        }

        @Override
        @Deprecated
        public Map<Integer, stShareBody> getBodyMap() {
            return getBodyMapMap();
        }

        @Override
        public Map<Integer, stShareBody> getBodyMapMap() {
            return internalGetBodyMap().getMap();
        }

        @Override
        public stShareBody getBodyMapOrDefault(int key, stShareBody defaultValue) {
            Map<Integer, stShareBody> map = internalGetBodyMap().getMap();
            return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
        }

        @Override
        public stShareBody getBodyMapOrThrow(int key) {
            Map<Integer, stShareBody> map = internalGetBodyMap().getMap();
            if (!map.containsKey(Integer.valueOf(key))) {
                throw new IllegalArgumentException();
            }
            return map.get(Integer.valueOf(key));
        }

        /**
         * Empties the builder's own copy. A message built earlier keeps its entries because of the
         * copy-on-write in internalGetMutableBodyMap.
         */
        public Builder clearBodyMap() {
            internalGetMutableBodyMap().getMutableMap().clear();
            return this;
        }

        /**
         * Removing a key that is not present changes nothing, apart from the onChanged call and
         * any copy.
         */
        public Builder removeBodyMap(int key) {
            internalGetMutableBodyMap().getMutableMap().remove(Integer.valueOf(key));
            return this;
        }

        /**
         * Returns the live mutable map, so edits made through it change this builder directly.
         * Each call runs onChanged and may copy a frozen map, so do not keep the returned map
         * across a build.
         */
        @Deprecated
        public Map<Integer, stShareBody> getMutableBodyMap() {
            return internalGetMutableBodyMap().getMutableMap();
        }

        /**
         * Null values are refused with a NullPointerException, while any int key is accepted,
         * including 0 and negatives. An existing key is overwritten.
         */
        public Builder putBodyMap(int key, stShareBody value) {
            if (value == null) {
                throw null;
            }
            internalGetMutableBodyMap().getMutableMap().put(Integer.valueOf(key), value);
            return this;
        }

        /**
         * Adds every entry of values, replacing entries that share a key.
         */
        public Builder putAllBodyMap(Map<Integer, stShareBody> values) {
            internalGetMutableBodyMap().getMutableMap().putAll(values);
            return this;
        }

        /**
         * The field counts as present when either the plain value or the field builder exists.
         * Once getWxMiniProgramBuilder has been called, the field reads as present even if nothing
         * was set on it.
         */
        @Override
        public boolean hasWxMiniProgram() {
            return (this.wxMiniProgramBuilder_ == null && this.wxMiniProgram_ == null) ? false : true;
        }

        /**
         * In builder mode, getMessage builds the current state of the sub-builder. Otherwise it
         * returns the stored value or the default instance.
         */
        @Override
        public stWxMiniProg getWxMiniProgram() {
            SingleFieldBuilderV3<stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder> singleFieldBuilderV3 = this.wxMiniProgramBuilder_;
            if (singleFieldBuilderV3 == null) {
                stWxMiniProg stwxminiprog = this.wxMiniProgram_;
                return stwxminiprog == null ? stWxMiniProg.getDefaultInstance() : stwxminiprog;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * A null value is rejected only when no field builder exists. Otherwise the value is
         * passed to setMessage.
         */
        public Builder setWxMiniProgram(stWxMiniProg value) {
            SingleFieldBuilderV3<stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder> singleFieldBuilderV3 = this.wxMiniProgramBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (value == null) {
                    throw null;
                }
                this.wxMiniProgram_ = value;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            return this;
        }

        /**
         * builderForValue is built right away, so later changes to it do not reach this field.
         */
        public Builder setWxMiniProgram(stWxMiniProg.Builder builderForValue) {
            SingleFieldBuilderV3<stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder> singleFieldBuilderV3 = this.wxMiniProgramBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.wxMiniProgram_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Merges into an existing value instead of replacing it. Example: if the stored value has
         * only field x set and value has only field y set, the result has both. With no stored
         * value, value is adopted as is. buildPartial is used so the merge never fails a check.
         */
        public Builder mergeWxMiniProgram(stWxMiniProg value) {
            SingleFieldBuilderV3<stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder> singleFieldBuilderV3 = this.wxMiniProgramBuilder_;
            if (singleFieldBuilderV3 == null) {
                stWxMiniProg stwxminiprog = this.wxMiniProgram_;
                if (stwxminiprog != null) {
                    this.wxMiniProgram_ = stWxMiniProg.newBuilder(stwxminiprog).mergeFrom(value).buildPartial();
                } else {
                    this.wxMiniProgram_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            return this;
        }

        /**
         * In builder mode both slots are dropped, so a sub-builder handed out earlier is detached
         * from this builder.
         */
        public Builder clearWxMiniProgram() {
            if (this.wxMiniProgramBuilder_ == null) {
                this.wxMiniProgram_ = null;
                onChanged();
            } else {
                this.wxMiniProgram_ = null;
                this.wxMiniProgramBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches the field to builder mode. The returned builder is live: its edits appear in
         * this builder's getters and in the next build.
         */
        public stWxMiniProg.Builder getWxMiniProgramBuilder() {
            onChanged();
            return getWxMiniProgramFieldBuilder().getBuilder();
        }

        @Override
        public stWxMiniProgOrBuilder getWxMiniProgramOrBuilder() {
            SingleFieldBuilderV3<stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder> singleFieldBuilderV3 = this.wxMiniProgramBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            stWxMiniProg stwxminiprog = this.wxMiniProgram_;
            return stwxminiprog == null ? stWxMiniProg.getDefaultInstance() : stwxminiprog;
        }

        /**
         * Seeds the field builder with the current value, or the default instance if there is
         * none, and then nulls wxMiniProgram_ so the value has a single owner.
         */
        private SingleFieldBuilderV3<stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder> getWxMiniProgramFieldBuilder() {
            if (this.wxMiniProgramBuilder_ == null) {
                this.wxMiniProgramBuilder_ = new SingleFieldBuilderV3<>(getWxMiniProgram(), getParentForChildren(), isClean());
                this.wxMiniProgram_ = null;
            }
            return this.wxMiniProgramBuilder_;
        }

        /**
         * Same two-slot presence rule as field 3, applied to sqArkInfo_ and sqArkInfoBuilder_.
         */
        @Override
        public boolean hasSqArkInfo() {
            return (this.sqArkInfoBuilder_ == null && this.sqArkInfo_ == null) ? false : true;
        }

        @Override
        public stSqArk getSqArkInfo() {
            SingleFieldBuilderV3<stSqArk, stSqArk.Builder, stSqArkOrBuilder> singleFieldBuilderV3 = this.sqArkInfoBuilder_;
            if (singleFieldBuilderV3 == null) {
                stSqArk stsqark = this.sqArkInfo_;
                return stsqark == null ? stSqArk.getDefaultInstance() : stsqark;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * As with setWxMiniProgram, a null is rejected only in plain mode, and builder mode
         * forwards the value to setMessage.
         */
        public Builder setSqArkInfo(stSqArk value) {
            SingleFieldBuilderV3<stSqArk, stSqArk.Builder, stSqArkOrBuilder> singleFieldBuilderV3 = this.sqArkInfoBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (value == null) {
                    throw null;
                }
                this.sqArkInfo_ = value;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            return this;
        }

        public Builder setSqArkInfo(stSqArk.Builder builderForValue) {
            SingleFieldBuilderV3<stSqArk, stSqArk.Builder, stSqArkOrBuilder> singleFieldBuilderV3 = this.sqArkInfoBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.sqArkInfo_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Called by mergeFrom(stShareInfo) when the other message has field 4. It either combines
         * the two values with buildPartial or adopts value when nothing is stored.
         */
        public Builder mergeSqArkInfo(stSqArk value) {
            SingleFieldBuilderV3<stSqArk, stSqArk.Builder, stSqArkOrBuilder> singleFieldBuilderV3 = this.sqArkInfoBuilder_;
            if (singleFieldBuilderV3 == null) {
                stSqArk stsqark = this.sqArkInfo_;
                if (stsqark != null) {
                    this.sqArkInfo_ = stSqArk.newBuilder(stsqark).mergeFrom(value).buildPartial();
                } else {
                    this.sqArkInfo_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            return this;
        }

        public Builder clearSqArkInfo() {
            if (this.sqArkInfoBuilder_ == null) {
                this.sqArkInfo_ = null;
                onChanged();
            } else {
                this.sqArkInfo_ = null;
                this.sqArkInfoBuilder_ = null;
            }
            return this;
        }

        /**
         * Calling this makes hasSqArkInfo true from now on, even if the returned builder is never
         * edited.
         */
        public stSqArk.Builder getSqArkInfoBuilder() {
            onChanged();
            return getSqArkInfoFieldBuilder().getBuilder();
        }

        @Override
        public stSqArkOrBuilder getSqArkInfoOrBuilder() {
            SingleFieldBuilderV3<stSqArk, stSqArk.Builder, stSqArkOrBuilder> singleFieldBuilderV3 = this.sqArkInfoBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            stSqArk stsqark = this.sqArkInfo_;
            return stsqark == null ? stSqArk.getDefaultInstance() : stsqark;
        }

        /**
         * Like getWxMiniProgramFieldBuilder: it seeds from getSqArkInfo and then nulls the plain
         * slot.
         */
        private SingleFieldBuilderV3<stSqArk, stSqArk.Builder, stSqArkOrBuilder> getSqArkInfoFieldBuilder() {
            if (this.sqArkInfoBuilder_ == null) {
                this.sqArkInfoBuilder_ = new SingleFieldBuilderV3<>(getSqArkInfo(), getParentForChildren(), isClean());
                this.sqArkInfo_ = null;
            }
            return this.sqArkInfoBuilder_;
        }

        @Override
        public String getShareIconUrl() {
            Object ref = this.shareIconUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.shareIconUrl_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getShareIconUrlBytes() {
            Object ref = this.shareIconUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.shareIconUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Same null rule and onChanged call as setJumpUrl. The value is stored as a String and
         * encoded only when its bytes are requested.
         */
        public Builder setShareIconUrl(String value) {
            if (value == null) {
                throw null;
            }
            this.shareIconUrl_ = value;
            onChanged();
            return this;
        }

        public Builder setShareIconUrlBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.shareIconUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearShareIconUrl() {
            this.shareIconUrl_ = stShareInfo.getDefaultInstance().getShareIconUrl();
            onChanged();
            return this;
        }

        @Override
        public String getShareIconTitle() {
            Object ref = this.shareIconTitle_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.shareIconTitle_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getShareIconTitleBytes() {
            Object ref = this.shareIconTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.shareIconTitle_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setShareIconTitle(String value) {
            if (value == null) {
                throw null;
            }
            this.shareIconTitle_ = value;
            onChanged();
            return this;
        }

        public Builder setShareIconTitleBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.shareIconTitle_ = value;
            onChanged();
            return this;
        }

        public Builder clearShareIconTitle() {
            this.shareIconTitle_ = stShareInfo.getDefaultInstance().getShareIconTitle();
            onChanged();
            return this;
        }

        @Override
        public String getBackgroundUrl() {
            Object ref = this.backgroundUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.backgroundUrl_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getBackgroundUrlBytes() {
            Object ref = this.backgroundUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.backgroundUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setBackgroundUrl(String value) {
            if (value == null) {
                throw null;
            }
            this.backgroundUrl_ = value;
            onChanged();
            return this;
        }

        public Builder setBackgroundUrlBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.backgroundUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearBackgroundUrl() {
            this.backgroundUrl_ = stShareInfo.getDefaultInstance().getBackgroundUrl();
            onChanged();
            return this;
        }

        @Override
        public int getActivityType() {
            return this.activityType_;
        }

        /**
         * Any int is stored, including negatives. Only 0 is treated as unset by getSerializedSize
         * and mergeFrom.
         */
        public Builder setActivityType(int value) {
            this.activityType_ = value;
            onChanged();
            return this;
        }

        public Builder clearActivityType() {
            this.activityType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getHaibaoJumpUrl() {
            Object ref = this.haibaoJumpUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.haibaoJumpUrl_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getHaibaoJumpUrlBytes() {
            Object ref = this.haibaoJumpUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.haibaoJumpUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setHaibaoJumpUrl(String value) {
            if (value == null) {
                throw null;
            }
            this.haibaoJumpUrl_ = value;
            onChanged();
            return this;
        }

        public Builder setHaibaoJumpUrlBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.haibaoJumpUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearHaibaoJumpUrl() {
            this.haibaoJumpUrl_ = stShareInfo.getDefaultInstance().getHaibaoJumpUrl();
            onChanged();
            return this;
        }

        @Override
        public int getHaibaoBodyMapCount() {
            return internalGetHaibaoBodyMap().getMap().size();
        }

        @Override
        public boolean containsHaibaoBodyMap(int key) {
            return internalGetHaibaoBodyMap().getMap().containsKey(Integer.valueOf(key));
        }

        @Override
        @Deprecated
        public Map<Integer, stShareBody> getHaibaoBodyMap() {
            return getHaibaoBodyMapMap();
        }

        @Override
        public Map<Integer, stShareBody> getHaibaoBodyMapMap() {
            return internalGetHaibaoBodyMap().getMap();
        }

        @Override
        public stShareBody getHaibaoBodyMapOrDefault(int key, stShareBody defaultValue) {
            Map<Integer, stShareBody> map = internalGetHaibaoBodyMap().getMap();
            return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
        }

        @Override
        public stShareBody getHaibaoBodyMapOrThrow(int key) {
            Map<Integer, stShareBody> map = internalGetHaibaoBodyMap().getMap();
            if (!map.containsKey(Integer.valueOf(key))) {
                throw new IllegalArgumentException();
            }
            return map.get(Integer.valueOf(key));
        }

        public Builder clearHaibaoBodyMap() {
            internalGetMutableHaibaoBodyMap().getMutableMap().clear();
            return this;
        }

        public Builder removeHaibaoBodyMap(int key) {
            internalGetMutableHaibaoBodyMap().getMutableMap().remove(Integer.valueOf(key));
            return this;
        }

        @Deprecated
        public Map<Integer, stShareBody> getMutableHaibaoBodyMap() {
            return internalGetMutableHaibaoBodyMap().getMutableMap();
        }

        /**
         * Same rules as putBodyMap, applied to the field-10 map.
         */
        public Builder putHaibaoBodyMap(int key, stShareBody value) {
            if (value == null) {
                throw null;
            }
            internalGetMutableHaibaoBodyMap().getMutableMap().put(Integer.valueOf(key), value);
            return this;
        }

        public Builder putAllHaibaoBodyMap(Map<Integer, stShareBody> values) {
            internalGetMutableHaibaoBodyMap().getMutableMap().putAll(values);
            return this;
        }

        @Override
        public String getBackgroundTitleColor() {
            Object ref = this.backgroundTitleColor_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.backgroundTitleColor_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getBackgroundTitleColorBytes() {
            Object ref = this.backgroundTitleColor_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.backgroundTitleColor_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setBackgroundTitleColor(String value) {
            if (value == null) {
                throw null;
            }
            this.backgroundTitleColor_ = value;
            onChanged();
            return this;
        }

        public Builder setBackgroundTitleColorBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.backgroundTitleColor_ = value;
            onChanged();
            return this;
        }

        public Builder clearBackgroundTitleColor() {
            this.backgroundTitleColor_ = stShareInfo.getDefaultInstance().getBackgroundTitleColor();
            onChanged();
            return this;
        }

        @Override
        public String getHaibaoDesc() {
            Object ref = this.haibaoDesc_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.haibaoDesc_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getHaibaoDescBytes() {
            Object ref = this.haibaoDesc_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.haibaoDesc_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setHaibaoDesc(String value) {
            if (value == null) {
                throw null;
            }
            this.haibaoDesc_ = value;
            onChanged();
            return this;
        }

        public Builder setHaibaoDescBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.haibaoDesc_ = value;
            onChanged();
            return this;
        }

        public Builder clearHaibaoDesc() {
            this.haibaoDesc_ = stShareInfo.getDefaultInstance().getHaibaoDesc();
            onChanged();
            return this;
        }

        @Override
        public int getShareNum() {
            return this.shareNum_;
        }

        /**
         * As with activityType, a value of 0 reads as unset: it is not written, and mergeFrom will
         * not copy it over a non-zero shareNum.
         */
        public Builder setShareNum(int value) {
            this.shareNum_ = value;
            onChanged();
            return this;
        }

        public Builder clearShareNum() {
            this.shareNum_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getFeedCoverUpdtime() {
            Object ref = this.feedCoverUpdtime_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.feedCoverUpdtime_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getFeedCoverUpdtimeBytes() {
            Object ref = this.feedCoverUpdtime_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.feedCoverUpdtime_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setFeedCoverUpdtime(String value) {
            if (value == null) {
                throw null;
            }
            this.feedCoverUpdtime_ = value;
            onChanged();
            return this;
        }

        public Builder setFeedCoverUpdtimeBytes(ByteString value) {
            if (value == null) {
                throw null;
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.feedCoverUpdtime_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets field 14 to the default instance's empty string.
         */
        public Builder clearFeedCoverUpdtime() {
            this.feedCoverUpdtime_ = stShareInfo.getDefaultInstance().getFeedCoverUpdtime();
            onChanged();
            return this;
        }
    }

    public static stShareInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Leaves the maps and nested messages null and the strings empty. This is the state of the
     * default instance and the starting point of the parsing constructor.
     */
    public stShareInfo() {
        this.memoizedIsInitialized = (byte) -1;
        this.jumpUrl_ = "";
        this.shareIconUrl_ = "";
        this.shareIconTitle_ = "";
        this.backgroundUrl_ = "";
        this.haibaoJumpUrl_ = "";
        this.backgroundTitleColor_ = "";
        this.haibaoDesc_ = "";
        this.feedCoverUpdtime_ = "";
    }

    /**
     * Reads tags until the end of input and stores each known field in place. A repeated string or
     * int field keeps its last value, map entries accumulate, and nested messages merge.
     * Unrecognised tags are collected as unknown fields.
     */
    private stShareInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry throws a NullPointerException before any byte is read.
        if (extensionRegistry == null) {
            throw null;
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 1 records that field 2's map has been created, and bit 2 records the same for field
        // 10, so each map is allocated once on its first entry.
        int mutable_bitField0_ = 0;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 signals the end of input and stops the loop.
                    case 0:
                        done = true;
                        break;
                    case 10:
                        this.jumpUrl_ = input.readStringRequireUtf8();
                        break;
                    case 18:
                        if ((mutable_bitField0_ & 1) == 0) {
                            this.bodyMap_ = MapField.newMapField(BodyMapDefaults.bodyMapEntry);
                            mutable_bitField0_ |= 1;
                        }
                        // Each entry arrives as a small key/value message. A repeated key
                        // overwrites the earlier entry, so the last occurrence wins.
                        MapEntry<Integer, stShareBody> bodyMap__ = (MapEntry) input.readMessage(BodyMapDefaults.bodyMapEntry.getParserForType(), extensionRegistry);
                        this.bodyMap_.getMutableMap().put(bodyMap__.getKey(), bodyMap__.getValue());
                        break;
                    case 26:
                        // A second occurrence of field 3 is merged into the first rather than
                        // replacing it. The earlier value becomes a builder, the new one is merged
                        // in, and buildPartial yields the result.
                        stWxMiniProg.Builder subBuilder = this.wxMiniProgram_ != null ? this.wxMiniProgram_.toBuilder() : null;
                        this.wxMiniProgram_ = (stWxMiniProg) input.readMessage(stWxMiniProg.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.wxMiniProgram_);
                            this.wxMiniProgram_ = subBuilder.buildPartial();
                        }
                        break;
                    case 34:
                        // Same merge-on-repeat handling for field 4.
                        stSqArk.Builder subBuilder2 = this.sqArkInfo_ != null ? this.sqArkInfo_.toBuilder() : null;
                        this.sqArkInfo_ = (stSqArk) input.readMessage(stSqArk.parser(), extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(this.sqArkInfo_);
                            this.sqArkInfo_ = subBuilder2.buildPartial();
                        }
                        break;
                    case 42:
                        this.shareIconUrl_ = input.readStringRequireUtf8();
                        break;
                    case 50:
                        this.shareIconTitle_ = input.readStringRequireUtf8();
                        break;
                    case 58:
                        this.backgroundUrl_ = input.readStringRequireUtf8();
                        break;
                    // Tag 64 is field 8 as a varint. readInt32 reads it as a signed 32-bit value.
                    case 64:
                        this.activityType_ = input.readInt32();
                        break;
                    case 74:
                        this.haibaoJumpUrl_ = input.readStringRequireUtf8();
                        break;
                    case 82:
                        if ((mutable_bitField0_ & 2) == 0) {
                            this.haibaoBodyMap_ = MapField.newMapField(HaibaoBodyMapDefaults.haibaoBodyMapEntry);
                            mutable_bitField0_ |= 2;
                        }
                        MapEntry<Integer, stShareBody> haibaoBodyMap__ = (MapEntry) input.readMessage(HaibaoBodyMapDefaults.haibaoBodyMapEntry.getParserForType(), extensionRegistry);
                        this.haibaoBodyMap_.getMutableMap().put(haibaoBodyMap__.getKey(), haibaoBodyMap__.getValue());
                        break;
                    case 90:
                        this.backgroundTitleColor_ = input.readStringRequireUtf8();
                        break;
                    case 98:
                        this.haibaoDesc_ = input.readStringRequireUtf8();
                        break;
                    // Tag 104 = 13<<3|0, so field 13 is read as a varint int32.
                    case 104:
                        this.shareNum_ = input.readInt32();
                        break;
                    case 114:
                        this.feedCoverUpdtime_ = input.readStringRequireUtf8();
                        break;
                    // Stores tags this class does not recognise in unknownFields.
                    // parseUnknownField returns false on an end-group tag, which also stops the
                    // loop.
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            break;
                        } else {
                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Both error paths attach this partly filled object, so Builder.mergeFrom can keep
            // what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so the unfinished message attached to an exception carries the
            // unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Entry prototype for field 2: an INT32 key with default 0 and a MESSAGE value defaulting to
     * an empty stShareBody. Parsing, sizing and empty-map creation all use it.
     */
    public static final class BodyMapDefaults {
        public static final MapEntry<Integer, stShareBody> bodyMapEntry = MapEntry.newDefaultInstance(MetaFeedProto.shareInfoBodyMapEntryDescriptor, WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, stShareBody.getDefaultInstance());
    }

    /**
     * Entry prototype for field 10, with the same key and value types as field 2 but its own entry
     * descriptor.
     */
    public static final class HaibaoBodyMapDefaults {
        public static final MapEntry<Integer, stShareBody> haibaoBodyMapEntry = MapEntry.newDefaultInstance(MetaFeedProto.shareInfoHaibaoBodyMapEntryDescriptor, WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, stShareBody.getDefaultInstance());
    }
}
