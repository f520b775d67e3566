/*
 * Holds a protobuf message describing a device terminal with nine fields: four strings (CPU name,
 * ABI list, OS version, UI version) and five 32-bit integers (core count, maximum and minimum CPU
 * frequency, RAM size, API level). It converts the message to and from the binary wire format.
 * Every static parseFrom and parseDelimitedFrom overload goes through PARSER, whose private stream
 * constructor reads the input tag by tag into the fields and keeps any unrecognised tags as
 * unknown fields. Serialisation writes only fields that differ from zero or the empty string, and
 * the size, hash code and initialisation check are cached on the instance. The nested Builder
 * keeps a mutable copy of the same fields: buildPartial copies them into a new message, and
 * mergeFrom overlays only non-default values. String fields in both classes hold either a String
 * or a UTF-8 ByteString and switch form on demand, storing the converted value back.
 */
package com.tencent.trpcprotocol.dalvora.common.appHeader;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import dalvora.common.appheader.AppHeader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 ** 终端参数
 * </pre>
 */
public final class TerminalExtra extends
        GeneratedMessageV3 implements
        TerminalExtraOrBuilder {
    public static final long serialVersionUID = 0L;
    /**
     * Shared empty message in which every string is empty and every int is zero; toBuilder,
     * mergeFrom and the clear methods compare against it or read from it.
     */
    public static final TerminalExtra DEFAULT_INSTANCE;
    /**
     * Protobuf field numbers of the nine fields. Each must match the number encoded in the parse
     * tags below and in the writeTo and getSerializedSize calls, and hashCode mixes them in.
     * Changing one therefore alters both the wire format and the hash values.
     */
    public static final int ABILIST_FIELD_NUMBER = 6;
    public static final int APILEVEL_FIELD_NUMBER = 7;
    public static final int CPUCORESNUM_FIELD_NUMBER = 2;
    public static final int CPUMAXFREQ_FIELD_NUMBER = 3;
    public static final int CPUMINFREQ_FIELD_NUMBER = 4;
    public static final int CPUNAME_FIELD_NUMBER = 1;
    public static final int OSVERSION_FIELD_NUMBER = 8;
    public static final int RAMSIZE_FIELD_NUMBER = 5;
    public static final int UIVERSION_FIELD_NUMBER = 9;
    /**
     * Stateless parser shared by the static parse methods, getParserForType and Builder.mergeFrom;
     * each call creates a fresh message through the private stream constructor.
     */
    public static final Parser<TerminalExtra>
            PARSER = new AbstractParser<TerminalExtra>() {
        public TerminalExtra parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Any parse failure leaves the constructor as an InvalidProtocolBufferException
            // carrying the partly filled message.
            return new TerminalExtra(input, extensionRegistry);
        }
    };

    static {
        // Runs after PARSER is assigned, because static initialisers execute in declaration order.
        // It uses the public no-argument constructor, so every string starts empty and every int
        // starts at zero.
        DEFAULT_INSTANCE = new TerminalExtra();
    }

    /**
     * Cached isInitialized result: -1 means not yet checked and 1 means checked and true; 0 is
     * read back as a cached false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Each string field holds either a String or a ByteString of UTF-8 bytes. The field is
     * volatile so that a getter replacing one form with the other is seen by other threads.
     */
    public volatile Object abiList_;
    /**
     * Plain int fields for the 32-bit values; a value of zero is treated as unset and is skipped
     * by writeTo and getSerializedSize.
     */
    public int apiLevel_;
    public int cpuCoresNum_;
    public int cpuMaxFreq_;
    public int cpuMinFreq_;
    public volatile Object cpuName_;
    public volatile Object osVersion_;
    public int ramSize_;
    public volatile Object uiVersion_;

    // Use TerminalExtra.newBuilder() to construct.
    private TerminalExtra(
            GeneratedMessageV3.Builder<?> builder) {
        // The base class takes the builder's unknown fields from it; buildPartial then assigns the
        // nine fields directly.
        super(builder);
    }

    /**
     * Sets the string fields to empty strings so getters on a fresh instance do not meet null; the
     * ints keep Java's default of zero.
     */
    public TerminalExtra() {
        cpuName_ = "";
        abiList_ = "";
        osVersion_ = "";
        uiVersion_ = "";
    }

    private TerminalExtra(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the defaults, so fields absent from the input stay empty or zero.
        this();
        // Checked before any bytes are read, so a missing registry fails without consuming input.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects tags this message does not know, so they survive a parse and re-serialise round
        // trip.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is (field number << 3) | wire type. readTag returns 0 at the end of
                // input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10.
                    // readStringRequireUtf8 rejects invalid UTF-8 with
                    // InvalidProtocolBufferException. If the field appears again, the later value
                    // overwrites the earlier one.
                    case 10:
                        String s = input.readStringRequireUtf8();

                        cpuName_ = s;
                        break;
                    // Field 2 as a varint: 2 << 3 | 0 = 16. The same rule gives 24, 32, 40 and 56
                    // for fields 3, 4, 5 and 7, and 50, 66 and 74 for the string fields 6, 8 and
                    // 9.
                    case 16:

                        cpuCoresNum_ = input.readInt32();
                        break;
                    case 24:

                        cpuMaxFreq_ = input.readInt32();
                        break;
                    case 32:

                        cpuMinFreq_ = input.readInt32();
                        break;
                    case 40:

                        ramSize_ = input.readInt32();
                        break;
                    case 50:
                        String s1 = input.readStringRequireUtf8();

                        abiList_ = s1;
                        break;
                    case 56:

                        apiLevel_ = input.readInt32();
                        break;
                    case 66:
                        String s2 = input.readStringRequireUtf8();

                        osVersion_ = s2;
                        break;
                    case 74:
                        String s3 = input.readStringRequireUtf8();

                        uiVersion_ = s3;
                        break;
                    // Any other tag goes to parseUnknownField, which stores it in unknownFields.
                    // This includes a known field number sent with an unexpected wire type, such
                    // as field 2 as tag 18.
                    default:
                        if (!parseUnknownField(input, unknownFields,
                                               extensionRegistry, tag)) {
                            done = true; // was an endgroup tag
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message, so callers such as Builder.mergeFrom can recover
            // what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps other I/O failures in the protobuf exception type, again with the partial
            // message attached.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static TerminalExtra getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
            getDescriptor() {
        // The descriptor comes from AppHeader; reflection, hashCode and getDescriptorForType all
        // read field information from it.
        return AppHeader.terminalExtraDescriptor;
    }

    public static Builder newBuilder() {
        // Every new builder starts from the default instance, which toBuilder turns into an empty
        // Builder without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TerminalExtra prototype) {
        // Merges only the prototype's non-default fields, as Builder.mergeFrom does; on a fresh
        // builder this reproduces the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can share one
     * stream. Protobuf returns null here when the stream is already at its end.
     */
    public static TerminalExtra parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TerminalExtra parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input,
                                               extensionRegistry);
    }

    /**
     * The byte-array, ByteBuffer and ByteString overloads throw only
     * InvalidProtocolBufferException, while the stream overloads declare the wider IOException.
     */
    public static TerminalExtra parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TerminalExtra parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TerminalExtra parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TerminalExtra parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, which rethrows an I/O error wrapped
     * during parsing as a plain IOException.
     */
    public static TerminalExtra parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static TerminalExtra parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TerminalExtra parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static TerminalExtra parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input,
                                      extensionRegistry);
    }

    public static TerminalExtra parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TerminalExtra parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<TerminalExtra> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut, which also covers comparing the default instance with itself.
        if (obj == this) {
            return true;
        }
        // Objects of any other type fall back to the base class comparison.
        if (!(obj instanceof TerminalExtra)) {
            return super.equals(obj);
        }
        TerminalExtra other = (TerminalExtra) obj;

        // Compares the decoded String values, so a field held as a ByteString in one message and
        // as a String in the other still matches. Each getter may convert the field and cache the
        // result.
        if (!getCpuName()
                .equals(other.getCpuName())) {
            return false;
        }
        if (getCpuCoresNum()
                != other.getCpuCoresNum()) {
            return false;
        }
        if (getCpuMaxFreq()
                != other.getCpuMaxFreq()) {
            return false;
        }
        if (getCpuMinFreq()
                != other.getCpuMinFreq()) {
            return false;
        }
        if (getRamSize()
                != other.getRamSize()) {
            return false;
        }
        if (!getAbiList()
                .equals(other.getAbiList())) {
            return false;
        }
        if (getApiLevel()
                != other.getApiLevel()) {
            return false;
        }
        if (!getOsVersion()
                .equals(other.getOsVersion())) {
            return false;
        }
        if (!getUiVersion()
                .equals(other.getUiVersion())) {
            return false;
        }
        // Unknown fields count as well: two messages with equal known fields but different
        // unrecognised tags are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * <pre>
     ** ABI列表
     * </pre>
     *
     * <code>string abiList = 6;</code>
     */
    public String getAbiList() {
        // Returns the cached String, or decodes the ByteString once and stores the String back, so
        // later calls skip the decode.
        Object ref = abiList_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        abiList_ = s;
        return s;
    }

    /**
     * <pre>
     ** ABI列表
     * </pre>
     *
     * <code>string abiList = 6;</code>
     */
    public ByteString getAbiListBytes() {
        // Converse of getAbiList: encodes the String as UTF-8 and stores the ByteString back.
        // Serialisation calls this, so after a message is sized or written the field usually holds
        // bytes.
        Object ref = abiList_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            abiList_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * <pre>
     ** APILevel
     * </pre>
     *
     * <code>int32 apiLevel = 7;</code>
     */
    public int getApiLevel() {
        return apiLevel_;
    }

    /**
     * <pre>
     ** CPU核心数量
     * </pre>
     *
     * <code>int32 cpuCoresNum = 2;</code>
     */
    public int getCpuCoresNum() {
        return cpuCoresNum_;
    }

    /**
     * <pre>
     ** CPU最大频率
     * </pre>
     *
     * <code>int32 cpuMaxFreq = 3;</code>
     */
    public int getCpuMaxFreq() {
        return cpuMaxFreq_;
    }

    /**
     * <pre>
     ** CPU最小频率
     * </pre>
     *
     * <code>int32 cpuMinFreq = 4;</code>
     */
    public int getCpuMinFreq() {
        return cpuMinFreq_;
    }

    /**
     * <pre>
     ** cpu名称
     * </pre>
     *
     * <code>string cpuName = 1;</code>
     */
    public String getCpuName() {
        // Same String and ByteString caching as getAbiList.
        Object ref = cpuName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        cpuName_ = s;
        return s;
    }

    /**
     * <pre>
     ** cpu名称
     * </pre>
     *
     * <code>string cpuName = 1;</code>
     */
    public ByteString getCpuNameBytes() {
        // Same caching as getAbiListBytes; getSerializedSize and writeTo call it to skip an empty
        // name.
        Object ref = cpuName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            cpuName_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public TerminalExtra getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     ** 操作系统版本
     * </pre>
     *
     * <code>string osVersion = 8;</code>
     */
    public String getOsVersion() {
        // Same lazy decode and store-back as getAbiList.
        Object ref = osVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        osVersion_ = s;
        return s;
    }

    /**
     * <pre>
     ** 操作系统版本
     * </pre>
     *
     * <code>string osVersion = 8;</code>
     */
    public ByteString getOsVersionBytes() {
        // Same lazy encode and store-back as getAbiListBytes.
        Object ref = osVersion_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            osVersion_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public Parser<TerminalExtra> getParserForType() {
        return PARSER;
    }

    /**
     * <pre>
     ** 内存大小
     * </pre>
     *
     * <code>int32 ramSize = 5;</code>
     */
    public int getRamSize() {
        return ramSize_;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the size has been computed; after that the stored result is
        // returned without walking the fields again.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Fields equal to their default are omitted. Example: a cpuName of "abc" adds 1 tag byte,
        // 1 length byte and 3 data bytes, 5 bytes in all.
        if (!getCpuNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, cpuName_);
        }
        // A varint int32 costs one tag byte plus 1 to 5 bytes for non-negative values, and 10
        // bytes for negative ones, which are sign-extended to 64 bits. A cpuCoresNum of 8 adds 2
        // bytes.
        if (cpuCoresNum_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, cpuCoresNum_);
        }
        if (cpuMaxFreq_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, cpuMaxFreq_);
        }
        if (cpuMinFreq_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, cpuMinFreq_);
        }
        if (ramSize_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(5, ramSize_);
        }
        if (!getAbiListBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, abiList_);
        }
        if (apiLevel_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(7, apiLevel_);
        }
        if (!getOsVersionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, osVersion_);
        }
        if (!getUiVersionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, uiVersion_);
        }
        // Unknown fields are written out again, so they count toward the size.
        size += unknownFields.getSerializedSize();
        // The result must match exactly what writeTo emits, since length-prefixed framing in
        // parseDelimitedFrom and enclosing messages depends on it.
        memoizedSize = size;
        return size;
    }

    /**
     * <pre>
     ** 软件版本相关
     * </pre>
     *
     * <code>string uiVersion = 9;</code>
     */
    public String getUiVersion() {
        // Same lazy decode and store-back as getAbiList.
        Object ref = uiVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        uiVersion_ = s;
        return s;
    }

    /**
     * <pre>
     ** 软件版本相关
     * </pre>
     *
     * <code>string uiVersion = 9;</code>
     */
    public ByteString getUiVersionBytes() {
        // Same lazy encode and store-back as getAbiListBytes.
        Object ref = uiVersion_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            uiVersion_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // A value of 0 means not yet computed, so a hash that happens to come out as 0 is
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number with its value, then the unknown fields,
        // using the multipliers 19, 37, 53 and 29. These are the same fields equals compares, so
        // equal messages produce equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CPUNAME_FIELD_NUMBER;
        hash = (53 * hash) + getCpuName().hashCode();
        hash = (37 * hash) + CPUCORESNUM_FIELD_NUMBER;
        hash = (53 * hash) + getCpuCoresNum();
        hash = (37 * hash) + CPUMAXFREQ_FIELD_NUMBER;
        hash = (53 * hash) + getCpuMaxFreq();
        hash = (37 * hash) + CPUMINFREQ_FIELD_NUMBER;
        hash = (53 * hash) + getCpuMinFreq();
        hash = (37 * hash) + RAMSIZE_FIELD_NUMBER;
        hash = (53 * hash) + getRamSize();
        hash = (37 * hash) + ABILIST_FIELD_NUMBER;
        hash = (53 * hash) + getAbiList().hashCode();
        hash = (37 * hash) + APILEVEL_FIELD_NUMBER;
        hash = (53 * hash) + getApiLevel();
        hash = (37 * hash) + OSVERSION_FIELD_NUMBER;
        hash = (53 * hash) + getOsVersion().hashCode();
        hash = (37 * hash) + UIVERSION_FIELD_NUMBER;
        hash = (53 * hash) + getUiVersion().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection table; ensureFieldAccessorsInitialized links it to this class and to Builder
        // on first use and returns it.
        return AppHeader.terminalExtraFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TerminalExtra.class, Builder.class);
    }

    public final boolean isInitialized() {
        // Returns the cached answer when one is present.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // Nothing is checked here, so the first call records true and returns it.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(BuilderParent parent) {
        // Creates a builder attached to a parent builder, which onChanged then notifies of edits.
        return new Builder(parent);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
        // Returns a new empty message whose string fields are empty and whose ints are zero.
        return new TerminalExtra();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending field-number order and skips the same defaults as
        // getSerializedSize, so the two agree byte for byte.
        if (!getCpuNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, cpuName_);
        }
        if (cpuCoresNum_ != 0) {
            output.writeInt32(2, cpuCoresNum_);
        }
        if (cpuMaxFreq_ != 0) {
            output.writeInt32(3, cpuMaxFreq_);
        }
        if (cpuMinFreq_ != 0) {
            output.writeInt32(4, cpuMinFreq_);
        }
        if (ramSize_ != 0) {
            output.writeInt32(5, ramSize_);
        }
        if (!getAbiListBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, abiList_);
        }
        if (apiLevel_ != 0) {
            output.writeInt32(7, apiLevel_);
        }
        if (!getOsVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, osVersion_);
        }
        if (!getUiVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, uiVersion_);
        }
        // Unknown fields follow the known ones, so tags read during parsing are emitted again.
        unknownFields.writeTo(output);
    }

    /**
     * <pre>
     ** 终端参数
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            TerminalExtraOrBuilder {
        /**
         * Mutable counterparts of the message fields, using the same String-or-ByteString
         * convention and starting at the same defaults; buildPartial copies them by reference.
         */
        public Object abiList_ = "";
        public int apiLevel_;
        public int cpuCoresNum_;
        public int cpuMaxFreq_;
        public int cpuMinFreq_;
        public Object cpuName_ = "";
        public Object osVersion_ = "";
        public int ramSize_;
        public Object uiVersion_ = "";

        // Construct using TerminalExtra.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            // Same descriptor as the message's getDescriptor.
            return AppHeader.terminalExtraDescriptor;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * <code>string abiList = 6;</code>
         */
        public Builder clearAbiList() {

            // Resets to the default instance's value, an empty string.
            abiList_ = getDefaultInstance().getAbiList();
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** APILevel
         * </pre>
         *
         * <code>int32 apiLevel = 7;</code>
         */
        public Builder clearApiLevel() {

            // onChanged tells a parent builder, if there is one, that this builder was modified.
            apiLevel_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** CPU核心数量
         * </pre>
         *
         * <code>int32 cpuCoresNum = 2;</code>
         */
        public Builder clearCpuCoresNum() {

            cpuCoresNum_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** CPU最大频率
         * </pre>
         *
         * <code>int32 cpuMaxFreq = 3;</code>
         */
        public Builder clearCpuMaxFreq() {

            cpuMaxFreq_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** CPU最小频率
         * </pre>
         *
         * <code>int32 cpuMinFreq = 4;</code>
         */
        public Builder clearCpuMinFreq() {

            cpuMinFreq_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string cpuName = 1;</code>
         */
        public Builder clearCpuName() {

            // Resets to the default instance's empty name.
            cpuName_ = getDefaultInstance().getCpuName();
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Descriptors.Descriptor
                getDescriptorForType() {
            return AppHeader.terminalExtraDescriptor;
        }

        /**
         * <pre>
         ** 操作系统版本
         * </pre>
         *
         * <code>string osVersion = 8;</code>
         */
        public Builder clearOsVersion() {

            osVersion_ = getDefaultInstance().getOsVersion();
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** 内存大小
         * </pre>
         *
         * <code>int32 ramSize = 5;</code>
         */
        public Builder clearRamSize() {

            ramSize_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** 软件版本相关
         * </pre>
         *
         * <code>string uiVersion = 9;</code>
         */
        public Builder clearUiVersion() {

            // Resets to the default instance's empty value, as clearAbiList does.
            uiVersion_ = getDefaultInstance().getUiVersion();
            onChanged();
            return this;
        }

        /**
         * <code>string abiList = 6;</code>
         */
        public String getAbiList() {
            // Same lazy conversion as in the message: a ByteString set through setAbiListBytes or
            // copied in by mergeFrom is decoded once and replaced by the String.
            Object ref = abiList_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                abiList_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string abiList = 6;</code>
         */
        public ByteString getAbiListBytes() {
            // Encodes and caches a String value as a ByteString, leaving an existing ByteString as
            // it is.
            Object ref = abiList_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                abiList_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         ** APILevel
         * </pre>
         *
         * <code>int32 apiLevel = 7;</code>
         */
        public int getApiLevel() {
            return apiLevel_;
        }

        /**
         * <pre>
         ** CPU核心数量
         * </pre>
         *
         * <code>int32 cpuCoresNum = 2;</code>
         */
        public int getCpuCoresNum() {
            return cpuCoresNum_;
        }

        /**
         * <pre>
         ** CPU最大频率
         * </pre>
         *
         * <code>int32 cpuMaxFreq = 3;</code>
         */
        public int getCpuMaxFreq() {
            return cpuMaxFreq_;
        }

        /**
         * <pre>
         ** CPU最小频率
         * </pre>
         *
         * <code>int32 cpuMinFreq = 4;</code>
         */
        public int getCpuMinFreq() {
            return cpuMinFreq_;
        }

        /**
         * <code>string cpuName = 1;</code>
         */
        public String getCpuName() {
            // Same decode-and-store as the builder's getAbiList.
            Object ref = cpuName_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                cpuName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string cpuName = 1;</code>
         */
        public ByteString getCpuNameBytes() {
            Object ref = cpuName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                cpuName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public TerminalExtra getDefaultInstanceForType() {
            return TerminalExtra.getDefaultInstance();
        }

        /**
         * <pre>
         ** 操作系统版本
         * </pre>
         *
         * <code>string osVersion = 8;</code>
         */
        public String getOsVersion() {
            Object ref = osVersion_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                osVersion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         ** 操作系统版本
         * </pre>
         *
         * <code>string osVersion = 8;</code>
         */
        public ByteString getOsVersionBytes() {
            Object ref = osVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                osVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         ** 内存大小
         * </pre>
         *
         * <code>int32 ramSize = 5;</code>
         */
        public int getRamSize() {
            return ramSize_;
        }

        /**
         * <pre>
         ** 软件版本相关
         * </pre>
         *
         * <code>string uiVersion = 9;</code>
         */
        public String getUiVersion() {
            Object ref = uiVersion_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                uiVersion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         ** 软件版本相关
         * </pre>
         *
         * <code>string uiVersion = 9;</code>
         */
        public ByteString getUiVersionBytes() {
            Object ref = uiVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                uiVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same accessor table as the message uses, initialised for both classes together.
         */
        public FieldAccessorTable
                internalGetFieldAccessorTable() {
            return AppHeader.terminalExtraFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TerminalExtra.class, Builder.class);
        }

        /**
         * Returns true without checking anything, in line with the message's isInitialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder clear() {
            // Resets the base builder's state first, then sets every field back to the defaults
            // used by the message's no-argument constructor.
            super.clear();
            cpuName_ = "";
            cpuCoresNum_ = 0;
            cpuMaxFreq_ = 0;
            cpuMinFreq_ = 0;
            ramSize_ = 0;
            abiList_ = "";
            apiLevel_ = 0;
            osVersion_ = "";
            uiVersion_ = "";
            return this;
        }

        @Override
        public TerminalExtra build() {
            // buildPartial does the copying; the check only rejects a result whose isInitialized
            // returns false.
            TerminalExtra result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TerminalExtra buildPartial() {
            // Copies field references. Strings and ByteStrings are immutable, so later setter
            // calls on this builder do not affect the returned message.
            TerminalExtra result = new TerminalExtra(this);
            result.cpuName_ = cpuName_;
            result.cpuCoresNum_ = cpuCoresNum_;
            result.cpuMaxFreq_ = cpuMaxFreq_;
            result.cpuMinFreq_ = cpuMinFreq_;
            result.ramSize_ = ramSize_;
            result.abiList_ = abiList_;
            result.apiLevel_ = apiLevel_;
            result.osVersion_ = osVersion_;
            result.uiVersion_ = uiVersion_;
            // Records in the base builder that a message has been built from it.
            onBuilt();
            return result;
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // These overrides delegate unchanged to the base class and return Builder so calls can
            // be chained.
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
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            TerminalExtra parsedMessage = null;
            try {
                // parsePartialFrom reads a whole message from the stream before anything is merged
                // into this builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, keeps whatever the constructor had read so the finally block
                // can merge it before the exception propagates. unwrapIOException rethrows the
                // underlying IOException when there is one.
                parsedMessage = (TerminalExtra) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Merges either the full result or a partial one; the variable stays null only
                // when no message was attached to the exception.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder mergeFrom(Message other) {
            // A message of the same type takes the field-by-field path below; any other message
            // goes through the base class's descriptor-based merge.
            if (other instanceof TerminalExtra) {
                return mergeFrom((TerminalExtra) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TerminalExtra other) {
            // Merging the default instance would change nothing, so it returns early.
            if (other == TerminalExtra.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite: if this builder has a cpuCoresNum of 8 and other
            // has 0, it stays 8, so merging cannot clear a field. The raw field object is copied,
            // keeping its String or ByteString form.
            if (!other.getCpuName().isEmpty()) {
                cpuName_ = other.cpuName_;
                onChanged();
            }
            if (other.getCpuCoresNum() != 0) {
                // Numeric fields go through the setters, which also call onChanged.
                setCpuCoresNum(other.getCpuCoresNum());
            }
            if (other.getCpuMaxFreq() != 0) {
                setCpuMaxFreq(other.getCpuMaxFreq());
            }
            if (other.getCpuMinFreq() != 0) {
                setCpuMinFreq(other.getCpuMinFreq());
            }
            if (other.getRamSize() != 0) {
                setRamSize(other.getRamSize());
            }
            if (!other.getAbiList().isEmpty()) {
                abiList_ = other.abiList_;
                onChanged();
            }
            if (other.getApiLevel() != 0) {
                setApiLevel(other.getApiLevel());
            }
            if (!other.getOsVersion().isEmpty()) {
                osVersion_ = other.osVersion_;
                onChanged();
            }
            if (!other.getUiVersion().isEmpty()) {
                uiVersion_ = other.uiVersion_;
                onChanged();
            }
            // Unknown fields are merged into the builder's existing set rather than replacing it.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * <code>string abiList = 6;</code>
         */
        public Builder setAbiList(
                String value) {
            // Null is rejected with NullPointerException; clearAbiList is the way back to the
            // empty default.
            if (value == null) {
                throw new NullPointerException();
            }

            abiList_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string abiList = 6;</code>
         */
        public Builder setAbiListBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, so the later
            // decode in getAbiList always sees valid text.
            checkByteStringIsUtf8(value);

            abiList_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** APILevel
         * </pre>
         *
         * <code>int32 apiLevel = 7;</code>
         */
        public Builder setApiLevel(int value) {

            // Any int is accepted, including negatives and zero; zero equals the default and will
            // not be serialised.
            apiLevel_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** CPU核心数量
         * </pre>
         *
         * <code>int32 cpuCoresNum = 2;</code>
         */
        public Builder setCpuCoresNum(int value) {

            // A negative count is stored as given and takes 10 bytes on the wire.
            cpuCoresNum_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** CPU最大频率
         * </pre>
         *
         * <code>int32 cpuMaxFreq = 3;</code>
         */
        public Builder setCpuMaxFreq(int value) {

            cpuMaxFreq_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** CPU最小频率
         * </pre>
         *
         * <code>int32 cpuMinFreq = 4;</code>
         */
        public Builder setCpuMinFreq(int value) {

            cpuMinFreq_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string cpuName = 1;</code>
         */
        public Builder setCpuName(
                String value) {
            // Null is rejected; clearCpuName restores the empty default.
            if (value == null) {
                throw new NullPointerException();
            }

            cpuName_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string cpuName = 1;</code>
         */
        public Builder setCpuNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setAbiListBytes; the ByteString is stored as given and decoded
            // later by getCpuName.
            checkByteStringIsUtf8(value);

            cpuName_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** 操作系统版本
         * </pre>
         *
         * <code>string osVersion = 8;</code>
         */
        public Builder setOsVersion(
                String value) {
            // Null is rejected; clearOsVersion restores the empty default.
            if (value == null) {
                throw new NullPointerException();
            }

            osVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** 操作系统版本
         * </pre>
         *
         * <code>string osVersion = 8;</code>
         */
        public Builder setOsVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setAbiListBytes.
            checkByteStringIsUtf8(value);

            osVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** 内存大小
         * </pre>
         *
         * <code>int32 ramSize = 5;</code>
         */
        public Builder setRamSize(int value) {

            // Stored as given; zero is skipped when the message is written.
            ramSize_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** 软件版本相关
         * </pre>
         *
         * <code>string uiVersion = 9;</code>
         */
        public Builder setUiVersion(
                String value) {
            // Null is rejected; clearUiVersion restores the empty default.
            if (value == null) {
                throw new NullPointerException();
            }

            uiVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** 软件版本相关
         * </pre>
         *
         * <code>string uiVersion = 9;</code>
         */
        public Builder setUiVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setAbiListBytes, done before the field is replaced, so a
            // rejected value leaves the old one in place.
            checkByteStringIsUtf8(value);

            uiVersion_ = value;
            onChanged();
            return this;
        }
    }
}
