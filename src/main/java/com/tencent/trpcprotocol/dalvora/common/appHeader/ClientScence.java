/*
 * Holds one client scene record as an immutable protobuf message, plus a nested Builder that edits
 * a mutable copy. The record has thirteen fields: three uint32 values, six UTF-8 strings, two
 * uint64 timestamps and two enums. Incoming bytes go through PARSER, whose parsePartialFrom runs
 * the stream constructor's tag loop, and every static parseFrom overload and
 * Builder.mergeFrom(CodedInputStream) reaches that same path. Outgoing, writeTo and
 * getSerializedSize walk the fields from number 1 to 13 and skip values they treat as defaults.
 * New Builders start from DEFAULT_INSTANCE through newBuilder or toBuilder, and buildPartial
 * copies the builder's fields into a fresh message. Each string field stores either a String or a
 * ByteString, and its getters convert to the requested form and cache that form in place.
 */
package com.tencent.trpcprotocol.dalvora.common.appHeader;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import dalvora.common.appheader.AppHeader;

/**
 * 用户场景信息
 */
public final class ClientScence extends
        com.google.protobuf.GeneratedMessageV3 implements
        ClientScenceOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use ClientScence.newBuilder() to construct.
    private ClientScence(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Only buildPartial calls this constructor, and it does not run the no-arg constructor, so
        // the string fields stay null until buildPartial assigns every one of them right after.
        super(builder);
    }
    /**
     * Sets every string to empty and both enums to zero, so getters on a fresh instance, including
     * DEFAULT_INSTANCE, return empty text rather than null. The uint32 and uint64 fields rely on
     * Java's zero defaults.
     */
    public ClientScence() {
        callFrom_ = "";
        schema_ = "";
        lastPageID_ = "";
        pageID_ = "";
        preChannelID_ = "";
        channelID_ = "";
        scenceType_ = 0;
        accessType_ = 0;
    }

    /**
     * The protobuf runtime calls this to obtain a blank instance of this type; it returns the same
     * empty state as the no-arg constructor.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new ClientScence();
    }

    /**
     * Returns the fields that the parse loop met under numbers it does not handle, kept so that
     * writeTo can emit them again unchanged.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads a whole message from the stream in a single pass and is reached only through
     * PARSER.parsePartialFrom. Fields absent from the input keep the defaults set by this().
     */
    private ClientScence(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs first so that every field has its empty or zero default before any tag is read, and
        // only fields present in the input overwrite them.
        this();
        // A null registry is rejected before any bytes are consumed, so a failed call leaves the
        // stream position untouched.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every tag that no case matches, together with its payload, so unknown data
        // survives a parse and writeTo round trip.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Each pass reads one tag, which equals the field number times eight plus the wire
            // type. For example, 8 is field 1 as a varint (1*8+0), 26 is field 3 length-delimited
            // (3*8+2), and 72 is field 9 as a varint (9*8+0).
            while (!done) {
                int tag = input.readTag();
                // If a field number appears more than once in the input, each occurrence
                // overwrites the earlier value, so the last one read is kept.
                switch (tag) {
                    // readTag returns 0 when the input is exhausted, and this branch turns that
                    // into the end of the loop.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // The default branch sits before the numbered cases, but Java matches case
                        // labels by value, so its position changes nothing. parseUnknownField
                        // returns false on an end-group tag, and that also stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {

                        // A uint32 arrives as a Java int with the same bits, so a wire value of
                        // 4294967295 reads back as -1. writeUInt32 later writes those same 32 bits
                        // back out.
                        isForeground_ = input.readUInt32();
                        break;
                    }
                    case 16: {

                        callType_ = input.readUInt32();
                        break;
                    }
                    case 26: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so string fields filled here hold only valid
                        // text and start out in String form.
                        String s = input.readStringRequireUtf8();

                        callFrom_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        schema_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        lastPageID_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        pageID_ = s;
                        break;
                    }
                    case 56: {

                        // sceneMode is handled like the other uint32 fields: the raw bits go into
                        // an int without any range check.
                        sceneMode_ = input.readUInt32();
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        preChannelID_ = s;
                        break;
                    }
                    case 72: {

                        // readUInt64 returns a long with the same 64 bits, so values of 2^63 and
                        // above appear negative. The != 0L tests in writeTo and getSerializedSize
                        // still treat them as set.
                        startupTimeStamp_ = input.readUInt64();
                        break;
                    }
                    case 80: {

                        activeTimeStamp_ = input.readUInt64();
                        break;
                    }
                    case 90: {
                        String s = input.readStringRequireUtf8();

                        channelID_ = s;
                        break;
                    }
                    case 96: {
                        // readEnum yields the raw number without checking it against ScenceType,
                        // so numbers with no matching constant are kept. getScenceType then
                        // reports them as UNRECOGNIZED, while getScenceTypeValue returns the
                        // number itself.
                        int rawValue = input.readEnum();

                        scenceType_ = rawValue;
                        break;
                    }
                    case 104: {
                        int rawValue = input.readEnum();

                        accessType_ = rawValue;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled instance to the exception, so
            // Builder.mergeFrom(CodedInputStream) can still merge the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped into the protobuf exception type, and the partial
            // message is attached to it as well.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure alike, so even a partial message
            // gets a built, immutable unknown-field set instead of keeping the default one.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in the AppHeader holder and is shared by this class and its Builder
        // for reflective field access.
        return AppHeader.clientScenceDescriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder on
     * first use. Later calls return the already-bound table.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AppHeader.clientScenceFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ClientScence.class, Builder.class);
    }

    /**
     * Each field-number constant matches a case label in the parse loop through tag = number * 8 +
     * wire type, and hashCode mixes these constants in as well.
     */
    public static final int ISFOREGROUND_FIELD_NUMBER = 1;
    /**
     * Public and mutable, but getIsForeground, equals, hashCode and writeTo all read this field
     * directly, so changing it after hashing or sizing leaves memoizedHashCode and memoizedSize
     * stale.
     */
    public int isForeground_;
    /**
     * <code>uint32 isForeground = 1;</code>
     * @return The isForeground.
     */
    @Override
    public int getIsForeground() {
        return isForeground_;
    }

    public static final int CALLTYPE_FIELD_NUMBER = 2;
    public int callType_;
    /**
     * <code>uint32 callType = 2;</code>
     * @return The callType.
     */
    @Override
    public int getCallType() {
        return callType_;
    }

    public static final int CALLFROM_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. It is volatile so that a converted value cached by
     * one thread is seen whole by others; both forms carry the same text.
     */
    public volatile Object callFrom_;
    /**
     * <code>string callFrom = 3;</code>
     * @return The callFrom.
     */
    @Override
    public String getCallFrom() {
        // If the field holds a ByteString, this decodes it as UTF-8 and stores the String back, so
        // later getCallFrom calls skip the decoding.
        Object ref = callFrom_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // The cast is sound because the field only ever receives String values or ByteString
            // values, from the parse loop, buildPartial and the constructors.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            callFrom_ = s;
            return s;
        }
    }
    /**
     * <code>string callFrom = 3;</code>
     * @return The bytes for callFrom.
     */
    @Override
    public ByteString
    getCallFromBytes() {
        // This is the mirror of getCallFrom: it encodes the String to UTF-8 once and caches the
        // ByteString. Alternating calls to the two getters therefore re-convert on each switch.
        Object ref = callFrom_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Replacing the cached form here means writeTo, which calls this method first, hands
            // writeString a ByteString and does not encode the text a second time.
            callFrom_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // schema
    public static final int SCHEMA_FIELD_NUMBER = 4;
    /**
     * This field follows the same String or ByteString caching rule as callFrom_; getSchema and
     * getSchemaBytes each swap in the form they return.
     */
    public volatile Object schema_;
    /**
     * <pre>
     *schema
     * </pre>
     *
     * <code>string schema = 4;</code>
     * @return The schema.
     */
    @Override
    public String getSchema() {
        // Decodes and caches on first String access. An empty ByteString decodes to "", which
        // writeTo and mergeFrom treat as absent.
        Object ref = schema_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            schema_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *schema
     * </pre>
     *
     * <code>string schema = 4;</code>
     * @return The bytes for schema.
     */
    @Override
    public ByteString
    getSchemaBytes() {
        // Encodes and caches on first byte access. writeTo and getSerializedSize both call this to
        // test for emptiness before writing field 4.
        Object ref = schema_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            schema_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LASTPAGEID_FIELD_NUMBER = 5;
    /**
     * This field uses the same dual-form storage; the next two getters convert lastPageID_ between
     * String and ByteString on demand.
     */
    public volatile Object lastPageID_;
    /**
     * <code>string lastPageID = 5;</code>
     * @return The lastPageID.
     */
    @Override
    public String getLastPageID() {
        // Caches the decoded String, and equals and hashCode call this getter so that both compare
        // text, whichever form is stored.
        Object ref = lastPageID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            lastPageID_ = s;
            return s;
        }
    }
    /**
     * <code>string lastPageID = 5;</code>
     * @return The bytes for lastPageID.
     */
    @Override
    public ByteString
    getLastPageIDBytes() {
        // Caches the UTF-8 bytes. For "p1" this yields two bytes, and field 5 then costs 1 tag + 1
        // length + 2 = 4 bytes on the wire.
        Object ref = lastPageID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            lastPageID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PAGEID_FIELD_NUMBER = 6;
    /**
     * pageID_ has the same dual-form storage as the other string fields and is written under field
     * number 6.
     */
    public volatile Object pageID_;
    /**
     * <code>string pageID = 6;</code>
     * @return The pageID.
     */
    @Override
    public String getPageID() {
        // Returns the String form, converting from bytes only once per switch of the stored form.
        Object ref = pageID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            pageID_ = s;
            return s;
        }
    }
    /**
     * <code>string pageID = 6;</code>
     * @return The bytes for pageID.
     */
    @Override
    public ByteString
    getPageIDBytes() {
        // Returns the byte form, and its isEmpty result decides whether writeTo emits field 6.
        Object ref = pageID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            pageID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SCENEMODE_FIELD_NUMBER = 7;
    /**
     * sceneMode_ is an unsigned 32-bit value in an int, and writeTo skips it when it is zero.
     */
    public int sceneMode_;
    /**
     * <code>uint32 sceneMode = 7;</code>
     * @return The sceneMode.
     */
    @Override
    public int getSceneMode() {
        return sceneMode_;
    }

    // 上一次渠道id
    public static final int PRECHANNELID_FIELD_NUMBER = 8;
    /**
     * preChannelID_ stores a String or a ByteString for field 8 and is converted lazily by the
     * getters below.
     */
    public volatile Object preChannelID_;
    /**
     * <pre>
     *上一次渠道id
     * </pre>
     *
     * <code>string preChannelID = 8;</code>
     * @return The preChannelID.
     */
    @Override
    public String getPreChannelID() {
        // Decodes cached bytes once and stores the resulting String, so repeated reads return the
        // same String object.
        Object ref = preChannelID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            preChannelID_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *上一次渠道id
     * </pre>
     *
     * <code>string preChannelID = 8;</code>
     * @return The bytes for preChannelID.
     */
    @Override
    public ByteString
    getPreChannelIDBytes() {
        // Encodes to UTF-8 once and keeps the ByteString, which writeTo and getSerializedSize then
        // reuse.
        Object ref = preChannelID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            preChannelID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // 启动时间
    public static final int STARTUPTIMESTAMP_FIELD_NUMBER = 9;
    /**
     * Stored as a signed long holding uint64 bits. hashCode folds it to an int with
     * Internal.hashLong.
     */
    public long startupTimeStamp_;
    /**
     * <pre>
     *启动时间
     * </pre>
     *
     * <code>uint64 startupTimeStamp = 9;</code>
     * @return The startupTimeStamp.
     */
    @Override
    public long getStartupTimeStamp() {
        return startupTimeStamp_;
    }

    // 激活时间
    public static final int ACTIVETIMESTAMP_FIELD_NUMBER = 10;
    /**
     * activeTimeStamp_ is encoded like startupTimeStamp_ and is omitted from the output when it
     * equals 0L.
     */
    public long activeTimeStamp_;
    /**
     * <pre>
     *激活时间
     * </pre>
     *
     * <code>uint64 activeTimeStamp = 10;</code>
     * @return The activeTimeStamp.
     */
    @Override
    public long getActiveTimeStamp() {
        return activeTimeStamp_;
    }

    // 渠道id
    public static final int CHANNELID_FIELD_NUMBER = 11;
    /**
     * channelID_ stores a String or a ByteString for field 11 and follows the same caching rule as
     * the other strings.
     */
    public volatile Object channelID_;
    /**
     * <pre>
     *渠道id
     * </pre>
     *
     * <code>string channelID = 11;</code>
     * @return The channelID.
     */
    @Override
    public String getChannelID() {
        // Decodes and caches like the other string getters; equals relies on this to compare text
        // rather than storage form.
        Object ref = channelID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            channelID_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *渠道id
     * </pre>
     *
     * <code>string channelID = 11;</code>
     * @return The bytes for channelID.
     */
    @Override
    public ByteString
    getChannelIDBytes() {
        // Encodes and caches; an empty result makes writeTo and getSerializedSize skip field 11.
        Object ref = channelID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            channelID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SCENCETYPE_FIELD_NUMBER = 12;
    /**
     * Holds the raw wire number, not the enum constant, so numbers with no ScenceType constant
     * survive parsing, equality checks and re-serialization.
     */
    public int scenceType_;
    /**
     * <code>ScenceType scenceType = 12;</code>
     * @return The enum numeric value on the wire for scenceType.
     */
    @Override public int getScenceTypeValue() {
        // Returns the stored number unchanged, including numbers that getScenceType would report
        // as UNRECOGNIZED.
        return scenceType_;
    }
    /**
     * <code>ScenceType scenceType = 12;</code>
     * @return The scenceType.
     */
    @Override public ScenceType getScenceType() {
        // valueOf(int) returns null for a number with no constant, and the next line maps that to
        // UNRECOGNIZED so callers never receive null here.
        @SuppressWarnings("deprecation")
        ScenceType result = ScenceType.valueOf(scenceType_);
        return result == null ? ScenceType.UNRECOGNIZED : result;
    }

    public static final int ACCESSTYPE_FIELD_NUMBER = 13;
    /**
     * accessType_ stores the raw AccessType number, in the same way that scenceType_ stores its
     * number.
     */
    public int accessType_;
    /**
     * <code>AccessType accessType = 13;</code>
     * @return The enum numeric value on the wire for accessType.
     */
    @Override public int getAccessTypeValue() {
        return accessType_;
    }
    /**
     * <code>AccessType accessType = 13;</code>
     * @return The accessType.
     */
    @Override public AccessType getAccessType() {
        @SuppressWarnings("deprecation")
        AccessType result = AccessType.valueOf(accessType_);
        // A null from valueOf, meaning the number has no AccessType constant, is reported as
        // UNRECOGNIZED; getAccessTypeValue still gives the raw number.
        return result == null ? AccessType.UNRECOGNIZED : result;
    }

    /**
     * The memoized state uses -1 for not yet computed, 0 for false and 1 for true.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // Reads the cached state into a local first, so each check sees a single consistent value.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // The message declares no required fields, so the first check finds nothing missing and
        // caches 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in ascending field-number order. Each scalar is skipped when zero and
        // each string when empty, so a default-valued message writes only its unknown fields.
        if (isForeground_ != 0) {
            output.writeUInt32(1, isForeground_);
        }
        if (callType_ != 0) {
            output.writeUInt32(2, callType_);
        }
        // The emptiness test goes through getCallFromBytes, which also leaves callFrom_ in
        // ByteString form for writeString on the next line.
        if (!getCallFromBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, callFrom_);
        }
        if (!getSchemaBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, schema_);
        }
        if (!getLastPageIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, lastPageID_);
        }
        if (!getPageIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, pageID_);
        }
        if (sceneMode_ != 0) {
            output.writeUInt32(7, sceneMode_);
        }
        if (!getPreChannelIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, preChannelID_);
        }
        // A uint64 that reads as negative is still non-zero, so it is written; writeUInt64 emits
        // all 64 bits as a ten-byte varint.
        if (startupTimeStamp_ != 0L) {
            output.writeUInt64(9, startupTimeStamp_);
        }
        if (activeTimeStamp_ != 0L) {
            output.writeUInt64(10, activeTimeStamp_);
        }
        if (!getChannelIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, channelID_);
        }
        // Here a value equal to ScenceTypeJalvofen's number counts as the default and is skipped.
        // clear, clearScenceType and mergeFrom use the literal 0 as the default instead.
        if (scenceType_ != ScenceType.ScenceTypeJalvofen.getNumber()) {
            output.writeEnum(12, scenceType_);
        }
        if (accessType_ != AccessType.AccessTypedefault.getNumber()) {
            output.writeEnum(13, accessType_);
        }
        // Unknown fields are appended after the known ones, so data under unrecognised numbers is
        // passed through unchanged.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size is not computed yet; later calls return the stored size
        // without walking the fields again.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Each condition below has to match its counterpart in writeTo exactly. Otherwise this
        // size disagrees with the bytes written, and length-prefixed output such as
        // parseDelimitedFrom input would misframe.
        size = 0;
        if (isForeground_ != 0) {
            // For example, isForeground_ = 1 adds 2 bytes: one for tag 8 and one for the varint 1.
            size += CodedOutputStream
                    .computeUInt32Size(1, isForeground_);
        }
        if (callType_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(2, callType_);
        }
        if (!getCallFromBytes().isEmpty()) {
            // For example, callFrom "abc" adds 5 bytes: tag 26 (1), length 3 (1) and three UTF-8
            // bytes.
            size += GeneratedMessageV3.computeStringSize(3, callFrom_);
        }
        if (!getSchemaBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, schema_);
        }
        if (!getLastPageIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, lastPageID_);
        }
        if (!getPageIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, pageID_);
        }
        if (sceneMode_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(7, sceneMode_);
        }
        if (!getPreChannelIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, preChannelID_);
        }
        if (startupTimeStamp_ != 0L) {
            // For example, startupTimeStamp_ = 300 adds 3 bytes: tag 72 (1) plus a two-byte
            // varint, because 300 exceeds 127.
            size += CodedOutputStream
                    .computeUInt64Size(9, startupTimeStamp_);
        }
        if (activeTimeStamp_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(10, activeTimeStamp_);
        }
        if (!getChannelIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(11, channelID_);
        }
        if (scenceType_ != ScenceType.ScenceTypeJalvofen.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(12, scenceType_);
        }
        if (accessType_ != AccessType.AccessTypedefault.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(13, accessType_);
        }
        // Includes the unknown fields, because writeTo emits them too.
        size += unknownFields.getSerializedSize();
        // The size is cached after the first computation; public field writes made afterwards are
        // not reflected in this value.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other types fall through to the superclass comparison instead of returning
        // false outright.
        if (!(obj instanceof ClientScence)) {
            return super.equals(obj);
        }
        ClientScence other = (ClientScence) obj;

        if (getIsForeground()
                != other.getIsForeground()) {
            return false;
        }
        if (getCallType()
                != other.getCallType()) {
            return false;
        }
        // Strings are compared as decoded text, so an instance holding a ByteString equals one
        // holding the same String.
        if (!getCallFrom()
                .equals(other.getCallFrom())) {
            return false;
        }
        if (!getSchema()
                .equals(other.getSchema())) {
            return false;
        }
        if (!getLastPageID()
                .equals(other.getLastPageID())) {
            return false;
        }
        if (!getPageID()
                .equals(other.getPageID())) {
            return false;
        }
        if (getSceneMode()
                != other.getSceneMode()) {
            return false;
        }
        if (!getPreChannelID()
                .equals(other.getPreChannelID())) {
            return false;
        }
        if (getStartupTimeStamp()
                != other.getStartupTimeStamp()) {
            return false;
        }
        if (getActiveTimeStamp()
                != other.getActiveTimeStamp()) {
            return false;
        }
        if (!getChannelID()
                .equals(other.getChannelID())) {
            return false;
        }
        // Enums are compared by raw number, so two different unrecognised numbers make messages
        // unequal even though both report UNRECOGNIZED.
        if (scenceType_ != other.scenceType_) {
            return false;
        }
        if (accessType_ != other.accessType_) {
            return false;
        }
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different extra data are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means the hash has not been computed yet; a hash that happens to be 0 is
        // therefore recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash starts at 41, mixes in the descriptor, and then for each field adds 37 times
        // the hash plus the field number, followed by 53 times the hash plus the value. This
        // covers the same fields equals checks, so equal messages hash equally.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ISFOREGROUND_FIELD_NUMBER;
        hash = (53 * hash) + getIsForeground();
        hash = (37 * hash) + CALLTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getCallType();
        hash = (37 * hash) + CALLFROM_FIELD_NUMBER;
        hash = (53 * hash) + getCallFrom().hashCode();
        hash = (37 * hash) + SCHEMA_FIELD_NUMBER;
        hash = (53 * hash) + getSchema().hashCode();
        hash = (37 * hash) + LASTPAGEID_FIELD_NUMBER;
        hash = (53 * hash) + getLastPageID().hashCode();
        hash = (37 * hash) + PAGEID_FIELD_NUMBER;
        hash = (53 * hash) + getPageID().hashCode();
        hash = (37 * hash) + SCENEMODE_FIELD_NUMBER;
        hash = (53 * hash) + getSceneMode();
        hash = (37 * hash) + PRECHANNELID_FIELD_NUMBER;
        hash = (53 * hash) + getPreChannelID().hashCode();
        hash = (37 * hash) + STARTUPTIMESTAMP_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit timestamp to an int, so both halves of the value
        // affect the hash.
        hash = (53 * hash) + Internal.hashLong(
                getStartupTimeStamp());
        hash = (37 * hash) + ACTIVETIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getActiveTimeStamp());
        hash = (37 * hash) + CHANNELID_FIELD_NUMBER;
        hash = (53 * hash) + getChannelID().hashCode();
        hash = (37 * hash) + SCENCETYPE_FIELD_NUMBER;
        hash = (53 * hash) + scenceType_;
        hash = (37 * hash) + ACCESSTYPE_FIELD_NUMBER;
        hash = (53 * hash) + accessType_;
        // Unknown fields are mixed in last, matching their role in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ClientScence parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // All byte-source overloads delegate to PARSER. The parser's parseFrom also checks
        // isInitialized, which here passes for every parsed message.
        return PARSER.parseFrom(data);
    }
    public static ClientScence parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClientScence parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientScence parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClientScence parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientScence parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClientScence parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The stream variants use parseWithIOException, so a failure of the underlying stream
        // surfaces as an IOException rather than wrapped in a parse exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ClientScence parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ClientScence parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The delimited variants first read a varint length and then parse exactly that many
        // bytes, which lets several messages share one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ClientScence parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ClientScence parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ClientScence parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starts from the shared default instance, whose toBuilder returns a Builder with every
        // field empty or zero.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ClientScence prototype) {
        // Copies only the prototype's non-default fields, following
        // Builder.mergeFrom(ClientScence); zero or empty values in the prototype leave the fresh
        // builder's defaults in place.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance skips the merge because merging it would change nothing; other
        // instances are copied field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent sends change notifications to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Keeps its own copy of every field, with strings again in String or ByteString form. Setters
     * and clearers each call onChanged, and buildPartial snapshots the values into a new message.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ClientScenceOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return AppHeader.clientScenceDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AppHeader.clientScenceFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ClientScence.class, Builder.class);
        }

        // Construct using com.tencent.trpcprotocol.dalvora.common.appHeader.ClientScence.newBuilder()
        private Builder() {
            // The check inside maybeForceBuilderInitialization has an empty body, because this
            // message has no message-typed fields that would need nested builders.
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
            // super.clear resets the base state, including unknown fields; the lines after it
            // return each field to the same values the no-arg message constructor uses.
            super.clear();
            isForeground_ = 0;

            callType_ = 0;

            callFrom_ = "";

            schema_ = "";

            lastPageID_ = "";

            pageID_ = "";

            sceneMode_ = 0;

            preChannelID_ = "";

            startupTimeStamp_ = 0L;

            activeTimeStamp_ = 0L;

            channelID_ = "";

            // Both enums are reset to the raw number 0, not to a named constant.
            scenceType_ = 0;

            accessType_ = 0;

            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return AppHeader.clientScenceDescriptor;
        }

        @Override
        public ClientScence getDefaultInstanceForType() {
            return ClientScence.getDefaultInstance();
        }

        @Override
        public ClientScence build() {
            // isInitialized on a freshly built result caches and returns true, so build returns
            // the same message that buildPartial produces.
            ClientScence result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ClientScence buildPartial() {
            // The private constructor leaves strings null, so each field must be copied below
            // before the result is used.
            ClientScence result = new ClientScence(this);
            result.isForeground_ = isForeground_;
            result.callType_ = callType_;
            // The stored String or ByteString object is shared, not copied; both types are
            // immutable, so later builder edits do not reach the built message.
            result.callFrom_ = callFrom_;
            result.schema_ = schema_;
            result.lastPageID_ = lastPageID_;
            result.pageID_ = pageID_;
            result.sceneMode_ = sceneMode_;
            result.preChannelID_ = preChannelID_;
            result.startupTimeStamp_ = startupTimeStamp_;
            result.activeTimeStamp_ = activeTimeStamp_;
            result.channelID_ = channelID_;
            result.scenceType_ = scenceType_;
            result.accessType_ = accessType_;
            // onBuilt updates the base builder's change-tracking state after a message has been
            // produced.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Messages of this type take the typed merge below; any other message goes through the
            // superclass's descriptor-based merge.
            if (other instanceof ClientScence) {
                return mergeFrom((ClientScence) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ClientScence other) {
            // An identity check against the shared default skips the merge, since every field of
            // the default would be skipped anyway.
            if (other == ClientScence.getDefaultInstance()) {
                return this;
            }
            // Only non-default values in the other message overwrite this builder. For example,
            // with callType 5 here, other callType 0 keeps 5, while other callType 7 sets 7.
            if (other.getIsForeground() != 0) {
                setIsForeground(other.getIsForeground());
            }
            if (other.getCallType() != 0) {
                setCallType(other.getCallType());
            }
            if (!other.getCallFrom().isEmpty()) {
                // The other message's stored object is taken as is, in String or ByteString form,
                // without conversion, and onChanged is fired for each copied string.
                callFrom_ = other.callFrom_;
                onChanged();
            }
            if (!other.getSchema().isEmpty()) {
                schema_ = other.schema_;
                onChanged();
            }
            if (!other.getLastPageID().isEmpty()) {
                lastPageID_ = other.lastPageID_;
                onChanged();
            }
            if (!other.getPageID().isEmpty()) {
                pageID_ = other.pageID_;
                onChanged();
            }
            if (other.getSceneMode() != 0) {
                setSceneMode(other.getSceneMode());
            }
            if (!other.getPreChannelID().isEmpty()) {
                preChannelID_ = other.preChannelID_;
                onChanged();
            }
            if (other.getStartupTimeStamp() != 0L) {
                setStartupTimeStamp(other.getStartupTimeStamp());
            }
            if (other.getActiveTimeStamp() != 0L) {
                setActiveTimeStamp(other.getActiveTimeStamp());
            }
            if (!other.getChannelID().isEmpty()) {
                channelID_ = other.channelID_;
                onChanged();
            }
            // Enums are copied by raw number whenever it is non-zero, so unrecognised numbers
            // carry over too.
            if (other.scenceType_ != 0) {
                setScenceTypeValue(other.getScenceTypeValue());
            }
            if (other.accessType_ != 0) {
                setAccessTypeValue(other.getAccessTypeValue());
            }
            // Unknown fields from the other message are merged in, not replaced, so data already
            // held by this builder stays.
            this.mergeUnknownFields(other.unknownFields);
            // A change notification is sent even when no field differed, because the unknown-field
            // merge may have altered state.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            ClientScence parsedMessage = null;
            try {
                // Parses the whole message first and merges afterwards, so this builder is changed
                // only in the finally block.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure, the partly parsed message is recovered, and
                // unwrapIOException rethrows the underlying I/O error if there is one.
                parsedMessage = (ClientScence) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // The finally block merges whatever was parsed, so after an exception the builder
                // still holds the fields read before the error, in addition to its earlier values.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * This is the builder's copy of field 1, which buildPartial copies into the message.
         */
        public int isForeground_;
        /**
         * <code>uint32 isForeground = 1;</code>
         * @return The isForeground.
         */
        @Override
        public int getIsForeground() {
            return isForeground_;
        }
        /**
         * <code>uint32 isForeground = 1;</code>
         * @param value The isForeground to set.
         * @return This builder for chaining.
         */
        public Builder setIsForeground(int value) {

            // Any int is accepted. Negative values stand for uint32 values above 2^31-1 and are
            // written as five-byte varints.
            isForeground_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>uint32 isForeground = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsForeground() {

            isForeground_ = 0;
            onChanged();
            return this;
        }

        public int callType_;
        /**
         * <code>uint32 callType = 2;</code>
         * @return The callType.
         */
        @Override
        public int getCallType() {
            return callType_;
        }
        /**
         * <code>uint32 callType = 2;</code>
         * @param value The callType to set.
         * @return This builder for chaining.
         */
        public Builder setCallType(int value) {

            callType_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>uint32 callType = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearCallType() {

            callType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as "", so a new builder's getCallFrom returns empty text, and mergeFrom and
         * buildPartial see an empty value.
         */
        public Object callFrom_ = "";
        /**
         * <code>string callFrom = 3;</code>
         * @return The callFrom.
         */
        @Override
        public String getCallFrom() {
            Object ref = callFrom_;
            // This checks the non-String case first, but its behaviour matches the message getter:
            // it decodes once and caches the String.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                callFrom_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string callFrom = 3;</code>
         * @return The bytes for callFrom.
         */
        @Override
        public ByteString
        getCallFromBytes() {
            Object ref = callFrom_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                callFrom_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string callFrom = 3;</code>
         * @param value The callFrom to set.
         * @return This builder for chaining.
         */
        public Builder setCallFrom(
                String value) {
            // Null is rejected because the field must always hold a String or a ByteString; the
            // getters cast without checking.
            if (value == null) {
                throw new NullPointerException();
            }

            callFrom_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string callFrom = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearCallFrom() {

            // Takes the default instance's value, which is the empty string set by its
            // constructor.
            callFrom_ = getDefaultInstance().getCallFrom();
            onChanged();
            return this;
        }
        /**
         * <code>string callFrom = 3;</code>
         * @param value The bytes for callFrom to set.
         * @return This builder for chaining.
         */
        public Builder setCallFromBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so the bytes
            // setter cannot store text that the parser's readStringRequireUtf8 would reject.
            checkByteStringIsUtf8(value);

            callFrom_ = value;
            onChanged();
            return this;
        }

        /**
         * schema_ in the builder starts empty and follows the same rules as callFrom_ for
         * conversion, null rejection and UTF-8 checking.
         */
        public Object schema_ = "";
        /**
         * <pre>
         *schema
         * </pre>
         *
         * <code>string schema = 4;</code>
         * @return The schema.
         */
        @Override
        public String getSchema() {
            Object ref = schema_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                schema_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *schema
         * </pre>
         *
         * <code>string schema = 4;</code>
         * @return The bytes for schema.
         */
        @Override
        public ByteString
        getSchemaBytes() {
            Object ref = schema_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                schema_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *schema
         * </pre>
         *
         * <code>string schema = 4;</code>
         * @param value The schema to set.
         * @return This builder for chaining.
         */
        public Builder setSchema(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            schema_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *schema
         * </pre>
         *
         * <code>string schema = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearSchema() {

            schema_ = getDefaultInstance().getSchema();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *schema
         * </pre>
         *
         * <code>string schema = 4;</code>
         * @param value The bytes for schema to set.
         * @return This builder for chaining.
         */
        public Builder setSchemaBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The same UTF-8 check applies here as for callFrom, and it runs before the field is
            // changed, so a failing call leaves schema_ as it was.
            checkByteStringIsUtf8(value);

            schema_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's lastPageID_ starts as "", and an empty value is skipped when the built
         * message is serialized.
         */
        public Object lastPageID_ = "";
        /**
         * <code>string lastPageID = 5;</code>
         * @return The lastPageID.
         */
        @Override
        public String getLastPageID() {
            Object ref = lastPageID_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                lastPageID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string lastPageID = 5;</code>
         * @return The bytes for lastPageID.
         */
        @Override
        public ByteString
        getLastPageIDBytes() {
            Object ref = lastPageID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                lastPageID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string lastPageID = 5;</code>
         * @param value The lastPageID to set.
         * @return This builder for chaining.
         */
        public Builder setLastPageID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastPageID_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string lastPageID = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastPageID() {

            lastPageID_ = getDefaultInstance().getLastPageID();
            onChanged();
            return this;
        }
        /**
         * <code>string lastPageID = 5;</code>
         * @param value The bytes for lastPageID to set.
         * @return This builder for chaining.
         */
        public Builder setLastPageIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastPageID_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's pageID_ uses the same dual-form storage and is copied by reference in
         * buildPartial.
         */
        public Object pageID_ = "";
        /**
         * <code>string pageID = 6;</code>
         * @return The pageID.
         */
        @Override
        public String getPageID() {
            Object ref = pageID_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                pageID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string pageID = 6;</code>
         * @return The bytes for pageID.
         */
        @Override
        public ByteString
        getPageIDBytes() {
            Object ref = pageID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                pageID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string pageID = 6;</code>
         * @param value The pageID to set.
         * @return This builder for chaining.
         */
        public Builder setPageID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            pageID_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string pageID = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearPageID() {

            pageID_ = getDefaultInstance().getPageID();
            onChanged();
            return this;
        }
        /**
         * <code>string pageID = 6;</code>
         * @param value The bytes for pageID to set.
         * @return This builder for chaining.
         */
        public Builder setPageIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            pageID_ = value;
            onChanged();
            return this;
        }

        /**
         * sceneMode_ is a raw uint32 held in an int, with no range check in setSceneMode.
         */
        public int sceneMode_;
        /**
         * <code>uint32 sceneMode = 7;</code>
         * @return The sceneMode.
         */
        @Override
        public int getSceneMode() {
            return sceneMode_;
        }
        /**
         * <code>uint32 sceneMode = 7;</code>
         * @param value The sceneMode to set.
         * @return This builder for chaining.
         */
        public Builder setSceneMode(int value) {

            sceneMode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>uint32 sceneMode = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearSceneMode() {

            sceneMode_ = 0;
            onChanged();
            return this;
        }

        /**
         * The builder's preChannelID_ starts empty; mergeFrom overwrites it only with a non-empty
         * value.
         */
        public Object preChannelID_ = "";
        /**
         * <pre>
         *上一次渠道id
         * </pre>
         *
         * <code>string preChannelID = 8;</code>
         * @return The preChannelID.
         */
        @Override
        public String getPreChannelID() {
            Object ref = preChannelID_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                preChannelID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *上一次渠道id
         * </pre>
         *
         * <code>string preChannelID = 8;</code>
         * @return The bytes for preChannelID.
         */
        @Override
        public ByteString
        getPreChannelIDBytes() {
            Object ref = preChannelID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                preChannelID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *上一次渠道id
         * </pre>
         *
         * <code>string preChannelID = 8;</code>
         * @param value The preChannelID to set.
         * @return This builder for chaining.
         */
        public Builder setPreChannelID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            preChannelID_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *上一次渠道id
         * </pre>
         *
         * <code>string preChannelID = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearPreChannelID() {

            preChannelID_ = getDefaultInstance().getPreChannelID();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *上一次渠道id
         * </pre>
         *
         * <code>string preChannelID = 8;</code>
         * @param value The bytes for preChannelID to set.
         * @return This builder for chaining.
         */
        public Builder setPreChannelIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            preChannelID_ = value;
            onChanged();
            return this;
        }

        /**
         * startupTimeStamp_ holds uint64 bits in a long, and setStartupTimeStamp stores negative
         * longs unchanged.
         */
        public long startupTimeStamp_;
        /**
         * <pre>
         *启动时间
         * </pre>
         *
         * <code>uint64 startupTimeStamp = 9;</code>
         * @return The startupTimeStamp.
         */
        @Override
        public long getStartupTimeStamp() {
            return startupTimeStamp_;
        }
        /**
         * <pre>
         *启动时间
         * </pre>
         *
         * <code>uint64 startupTimeStamp = 9;</code>
         * @param value The startupTimeStamp to set.
         * @return This builder for chaining.
         */
        public Builder setStartupTimeStamp(long value) {

            // Stores the value without any check, then notifies the parent through onChanged.
            startupTimeStamp_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *启动时间
         * </pre>
         *
         * <code>uint64 startupTimeStamp = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearStartupTimeStamp() {

            startupTimeStamp_ = 0L;
            onChanged();
            return this;
        }

        public long activeTimeStamp_;
        /**
         * <pre>
         *激活时间
         * </pre>
         *
         * <code>uint64 activeTimeStamp = 10;</code>
         * @return The activeTimeStamp.
         */
        @Override
        public long getActiveTimeStamp() {
            return activeTimeStamp_;
        }
        /**
         * <pre>
         *激活时间
         * </pre>
         *
         * <code>uint64 activeTimeStamp = 10;</code>
         * @param value The activeTimeStamp to set.
         * @return This builder for chaining.
         */
        public Builder setActiveTimeStamp(long value) {

            activeTimeStamp_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *激活时间
         * </pre>
         *
         * <code>uint64 activeTimeStamp = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearActiveTimeStamp() {

            activeTimeStamp_ = 0L;
            onChanged();
            return this;
        }

        /**
         * The builder's channelID_ starts empty and follows the same conversion and null rules as
         * the other string fields.
         */
        public Object channelID_ = "";
        /**
         * <pre>
         *渠道id
         * </pre>
         *
         * <code>string channelID = 11;</code>
         * @return The channelID.
         */
        @Override
        public String getChannelID() {
            Object ref = channelID_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                channelID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *渠道id
         * </pre>
         *
         * <code>string channelID = 11;</code>
         * @return The bytes for channelID.
         */
        @Override
        public ByteString
        getChannelIDBytes() {
            Object ref = channelID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                channelID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *渠道id
         * </pre>
         *
         * <code>string channelID = 11;</code>
         * @param value The channelID to set.
         * @return This builder for chaining.
         */
        public Builder setChannelID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            channelID_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *渠道id
         * </pre>
         *
         * <code>string channelID = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearChannelID() {

            channelID_ = getDefaultInstance().getChannelID();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *渠道id
         * </pre>
         *
         * <code>string channelID = 11;</code>
         * @param value The bytes for channelID to set.
         * @return This builder for chaining.
         */
        public Builder setChannelIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            channelID_ = value;
            onChanged();
            return this;
        }

        /**
         * This is the raw ScenceType number, initialised explicitly to 0 to match clearScenceType
         * and the message constructor.
         */
        public int scenceType_ = 0;
        /**
         * <code>ScenceType scenceType = 12;</code>
         * @return The enum numeric value on the wire for scenceType.
         */
        @Override public int getScenceTypeValue() {
            return scenceType_;
        }
        /**
         * <code>ScenceType scenceType = 12;</code>
         * @param value The enum numeric value on the wire for scenceType to set.
         * @return This builder for chaining.
         */
        public Builder setScenceTypeValue(int value) {
            // Accepts any int, including numbers with no ScenceType constant; getScenceType then
            // reports UNRECOGNIZED for them.
            scenceType_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>ScenceType scenceType = 12;</code>
         * @return The scenceType.
         */
        @Override
        public ScenceType getScenceType() {
            @SuppressWarnings("deprecation")
            ScenceType result = ScenceType.valueOf(scenceType_);
            return result == null ? ScenceType.UNRECOGNIZED : result;
        }
        /**
         * <code>ScenceType scenceType = 12;</code>
         * @param value The scenceType to set.
         * @return This builder for chaining.
         */
        public Builder setScenceType(ScenceType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, so the typed and raw setters leave the field in
            // the same representation.
            scenceType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>ScenceType scenceType = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearScenceType() {

            scenceType_ = 0;
            onChanged();
            return this;
        }

        /**
         * This is the raw AccessType number, starting at 0 like accessType_ in the message
         * constructor.
         */
        public int accessType_ = 0;
        /**
         * <code>AccessType accessType = 13;</code>
         * @return The enum numeric value on the wire for accessType.
         */
        @Override public int getAccessTypeValue() {
            return accessType_;
        }
        /**
         * <code>AccessType accessType = 13;</code>
         * @param value The enum numeric value on the wire for accessType to set.
         * @return This builder for chaining.
         */
        public Builder setAccessTypeValue(int value) {
            // Any number is stored unchecked; a number without a constant reads back as
            // UNRECOGNIZED through getAccessType.
            accessType_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>AccessType accessType = 13;</code>
         * @return The accessType.
         */
        @Override
        public AccessType getAccessType() {
            @SuppressWarnings("deprecation")
            AccessType result = AccessType.valueOf(accessType_);
            return result == null ? AccessType.UNRECOGNIZED : result;
        }
        /**
         * <code>AccessType accessType = 13;</code>
         * @param value The accessType to set.
         * @return This builder for chaining.
         */
        public Builder setAccessType(AccessType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            accessType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>AccessType accessType = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearAccessType() {

            // Resets the field to the raw number 0, which is also the value the message
            // constructor and clear use.
            accessType_ = 0;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Declared final so that subclasses cannot change how unknown fields are replaced; it
            // delegates to the base builder.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * A single shared empty instance. newBuilder, toBuilder and the clearX methods read from it,
     * and mergeFrom compares against it by identity.
     */
    public static final ClientScence DEFAULT_INSTANCE;
    static {
        // Built through the no-arg constructor, so its strings are empty and its enums are zero.
        DEFAULT_INSTANCE = new ClientScence();
    }

    /**
     * Returns the same object on every call, which is what the identity checks in toBuilder and
     * mergeFrom rely on.
     */
    public static ClientScence getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The only parser for this type. parsePartialFrom builds the message through the stream
     * constructor, and the inherited parseFrom methods add the isInitialized check.
     */
    public static final com.google.protobuf.Parser<ClientScence>
            PARSER = new com.google.protobuf.AbstractParser<ClientScence>() {
        @Override
        public ClientScence parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call creates a new instance, so separate parses never share field state.
            return new ClientScence(input, extensionRegistry);
        }
    };

    /**
     * Exposes the same PARSER that the static parseFrom methods use.
     */
    public static com.google.protobuf.Parser<ClientScence> parser() {
        return PARSER;
    }

    /**
     * Returns PARSER so that code working through the Message interface parses this type the same
     * way.
     */
    @Override
    public com.google.protobuf.Parser<ClientScence> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared empty instance, whatever the state of the instance it is called on.
     */
    @Override
    public ClientScence getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
