/*
 * Holds one banner slot's settings as a protocol-buffer message with four text fields and one
 * integer position. A nested Builder constructs and edits the message. Bytes enter through the
 * static parseFrom and parseDelimitedFrom methods, which all hand off to PARSER. PARSER runs the
 * private stream constructor, which fills fields by tag and keeps unrecognised tags in an
 * unknown-field set. Text fields are stored as either a String or a ByteString, converted lazily
 * when read in the other form, and the converted value is cached back into the same field. Writing
 * and size computation skip any field at its default of empty or zero. The Builder collects
 * values, copies them into a new message in buildPartial, and merges other messages field by
 * field.
 */
package com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage;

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

import app.shoot.publisherhomepage.PublisherHomePageProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * 公众号详情页Banner位配置结构
 * </pre>
 */
public  final class BannerConfig extends
        GeneratedMessageV3 implements
        BannerConfigOrBuilder {
/**
 * Explicit serialization version for Java serialization of this class.
 */
public static final long serialVersionUID = 0L;
    // Use BannerConfig.newBuilder() to construct.
    private BannerConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets every text field to the empty string so the getters do not meet a null, while
     * showPosition_ keeps the int default of 0. DEFAULT_INSTANCE and newInstance get their empty
     * message this way, and the stream constructor calls it first.
     */
    public BannerConfig() {
        bannerID_ = "";
        bannerName_ = "";
        schema_ = "";
        thumbUrl_ = "";
    }

    /**
     * Lets the protobuf runtime create a blank instance reflectively; the parameter type only
     * limits who can call it.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new BannerConfig();
    }

    /**
     * Returns the tags read during parsing that match none of the five known fields, so they can
     * be written back out unchanged.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Parses one message by looping on readTag and dispatching each tag to its field. A tag is the
     * field number shifted left three bits, ORed with the wire type: 10 is field 1
     * length-delimited (1<<3|2), 24 is field 3 as a varint (3<<3|0), and 42 is field 5 (5<<3|2). A
     * field that appears twice keeps its last value, since each case simply overwrites.
     */
    private BannerConfig(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the no-argument constructor, so every field absent from the input keeps its
        // empty-or-zero default.
        this();
        // A null registry is rejected before any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Gathers fields whose tags are not handled below; it is turned into this.unknownFields in
        // the finally block.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, and case 0 ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any other tag is kept in the unknown-field set; parseUnknownField returns
                    // false for an end-group tag, which also stops the loop. Placing default ahead
                    // of the numbered cases does not change which case matches.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // Bytes that are not valid UTF-8 make this throw
                        // InvalidProtocolBufferException, so the field ends up holding decoded
                        // text.
                        String s = input.readStringRequireUtf8();

                        bannerID_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        bannerName_ = s;
                        break;
                    }
                    case 24: {

                        // Read as an int32 varint; a negative value arrives sign-extended to ten
                        // bytes and is truncated back to 32 bits here.
                        showPosition_ = input.readInt32();
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        schema_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        thumbUrl_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
            // merge what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // A plain I/O failure is wrapped into the protobuf exception type, which also carries
            // the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the partial message handed out with an
            // exception has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Schema descriptor for this message, held in PublisherHomePageProto; hashCode mixes it in and
     * reflective field access is based on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return PublisherHomePageProto.bannerConfigDescriptor;
    }

    /**
     * Binds the reflective field accessors to this class and its Builder on first use; later calls
     * get the already initialized table.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return PublisherHomePageProto.bannerConfigAccessorTable
                .ensureFieldAccessorsInitialized(
                        BannerConfig.class, Builder.class);
    }

    /**
     * Wire field number, also mixed into hashCode.
     */
    public static final int BANNERID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString for the same text. Each getter converts to the form it
     * needs and stores the result back here, so repeated calls of the same kind skip the
     * conversion. volatile makes the swapped reference visible to other threads.
     */
    public volatile Object bannerID_;
    /**
     * <pre>
     * bannerid
     * </pre>
     *
     * <code>string bannerID = 1;</code>
     * @return The bannerID.
     */
    @Override
    public String getBannerID() {
        // Reading the field once into a local keeps the type check and the cast on the same
        // reference, even if another thread swaps the form meanwhile.
        Object ref = bannerID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decoded from UTF-8 once and cached, so the next call takes the String branch.
            String s = bs.toStringUtf8();
            bannerID_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * bannerid
     * </pre>
     *
     * <code>string bannerID = 1;</code>
     * @return The bytes for bannerID.
     */
    @Override
    public ByteString
    getBannerIDBytes() {
        Object ref = bannerID_;
        if (ref instanceof String) {
            // Encodes to UTF-8 and caches the bytes. writeTo and getSerializedSize call this for
            // their emptiness checks, so after serializing the field holds its ByteString form.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            bannerID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int BANNERNAME_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString storage as bannerID_.
     */
    public volatile Object bannerName_;
    /**
     * <pre>
     * bannername
     * </pre>
     *
     * <code>string bannerName = 2;</code>
     * @return The bannerName.
     */
    @Override
    public String getBannerName() {
        Object ref = bannerName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            bannerName_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * bannername
     * </pre>
     *
     * <code>string bannerName = 2;</code>
     * @return The bytes for bannerName.
     */
    @Override
    public ByteString
    getBannerNameBytes() {
        Object ref = bannerName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            bannerName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SHOWPOSITION_FIELD_NUMBER = 3;
    /**
     * Defaults to 0, which is also the value treated as absent when writing.
     */
    public int showPosition_;
    /**
     * <pre>
     * 位置
     * </pre>
     *
     * <code>int32 showPosition = 3;</code>
     * @return The showPosition.
     */
    @Override
    public int getShowPosition() {
        return showPosition_;
    }

    public static final int SCHEMA_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString storage as bannerID_.
     */
    public volatile Object schema_;
    /**
     * <pre>
     * 跳转schema
     * </pre>
     *
     * <code>string schema = 4;</code>
     * @return The schema.
     */
    @Override
    public String getSchema() {
        Object ref = schema_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            schema_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 跳转schema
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
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            schema_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int THUMBURL_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString storage as bannerID_.
     */
    public volatile Object thumbUrl_;
    /**
     * <pre>
     * 图片url
     * </pre>
     *
     * <code>string thumbUrl = 5;</code>
     * @return The thumbUrl.
     */
    @Override
    public String getThumbUrl() {
        Object ref = thumbUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            thumbUrl_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 图片url
     * </pre>
     *
     * <code>string thumbUrl = 5;</code>
     * @return The bytes for thumbUrl.
     */
    @Override
    public ByteString
    getThumbUrlBytes() {
        Object ref = thumbUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            thumbUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Caches the result of isInitialized: -1 means not yet checked, 1 means initialized and 0
     * means not. With no required fields, the only value ever stored is 1.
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

        // There is nothing to verify, so the first call records success and later calls return at
        // the first test.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the fields in ascending field-number order and leaves out any field at its default
     * (empty text or zero), so an all-default message with no unknown fields writes zero bytes.
     * Example: bannerID "ab" and showPosition 5 produce tag 10, length 2 and the two bytes, then
     * tag 24 and the value 5, six bytes in all.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!getBannerIDBytes().isEmpty()) {
            // writeString accepts the stored Object and writes whichever form it holds; the
            // emptiness check has already turned it into a ByteString.
            GeneratedMessageV3.writeString(output, 1, bannerID_);
        }
        if (!getBannerNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, bannerName_);
        }
        // The int has a single form, so it is compared against zero directly.
        if (showPosition_ != 0) {
            output.writeInt32(3, showPosition_);
        }
        if (!getSchemaBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, schema_);
        }
        if (!getThumbUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, thumbUrl_);
        }
        // Unknown fields from parsing go after the known ones, so tags this class does not know
        // survive a parse-and-write round trip.
        unknownFields.writeTo(output);
    }

    /**
     * Follows writeTo check for check so the count matches the bytes written. memoizedSize starts
     * at -1 and holds the result after the first call. For the writeTo example, field 1 costs one
     * tag byte, one length byte and two data bytes, and field 3 costs two bytes, six in total. A
     * negative showPosition costs eleven bytes, its tag plus a ten-byte varint.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getBannerIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, bannerID_);
        }
        if (!getBannerNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, bannerName_);
        }
        if (showPosition_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, showPosition_);
        }
        if (!getSchemaBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, schema_);
        }
        if (!getThumbUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, thumbUrl_);
        }
        // Unknown fields count too, since writeTo emits them.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares decoded field values, so two messages are equal even if one holds the String form
     * and the other the ByteString form of the same text. An object of another type goes to the
     * superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BannerConfig)) {
            return super.equals(obj);
        }
        BannerConfig other = (BannerConfig) obj;

        if (!getBannerID()
                .equals(other.getBannerID())) {
            return false;
        }
        if (!getBannerName()
                .equals(other.getBannerName())) {
            return false;
        }
        if (getShowPosition()
                != other.getShowPosition()) {
            return false;
        }
        if (!getSchema()
                .equals(other.getSchema())) {
            return false;
        }
        if (!getThumbUrl()
                .equals(other.getThumbUrl())) {
            return false;
        }
        // Unknown fields take part, so a message parsed from bytes with extra tags differs from
        // one built without them.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * The result is cached in memoizedHashCode, where 0 marks an empty cache, so a hash that
     * happens to come out as 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash starts from a fixed seed and mixes in the descriptor. Each field then adds its
        // number times 37 and its value times 53, and the unknown fields come last, times 29.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + BANNERID_FIELD_NUMBER;
        hash = (53 * hash) + getBannerID().hashCode();
        hash = (37 * hash) + BANNERNAME_FIELD_NUMBER;
        hash = (53 * hash) + getBannerName().hashCode();
        hash = (37 * hash) + SHOWPOSITION_FIELD_NUMBER;
        // The int value is added directly rather than through a hashCode call.
        hash = (53 * hash) + getShowPosition();
        hash = (37 * hash) + SCHEMA_FIELD_NUMBER;
        hash = (53 * hash) + getSchema().hashCode();
        hash = (37 * hash) + THUMBURL_FIELD_NUMBER;
        hash = (53 * hash) + getThumbUrl().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom variant delegates to PARSER, which builds the message with the stream
     * constructor; malformed encoding raises InvalidProtocolBufferException.
     */
    public static BannerConfig parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BannerConfig parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BannerConfig parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BannerConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BannerConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BannerConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, so a genuine I/O error surfaces as
     * IOException instead of being wrapped in the protobuf exception.
     */
    public static BannerConfig parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static BannerConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then parses exactly that many bytes, which lets several
     * messages share one stream; it returns null when the stream is already at its end.
     */
    public static BannerConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static BannerConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The caller's CodedInputStream is read until its end or an end-group tag.
     */
    public static BannerConfig parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static BannerConfig parseFrom(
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
     * A new builder starts from the default instance, so every field begins at empty or zero.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from defaults and merges the prototype, copying only its non-default fields and
     * leaving the prototype unchanged.
     */
    public static Builder newBuilder(BannerConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance skips the merge since it has nothing to copy; any other instance yields
     * a builder pre-filled through mergeFrom.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent is told of changes when this builder is nested inside another builder.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * 公众号详情页Banner位配置结构
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            BannerConfigOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PublisherHomePageProto.bannerConfigDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PublisherHomePageProto.bannerConfigAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BannerConfig.class, Builder.class);
        }

        /**
         * Both constructors are private; builders come from newBuilder, toBuilder or
         * newBuilderForType.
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
         * Resets every field to what a new builder holds; super.clear also drops the unknown
         * fields.
         */
        @Override
        public Builder clear() {
            super.clear();
            bannerID_ = "";

            bannerName_ = "";

            showPosition_ = 0;

            schema_ = "";

            thumbUrl_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return PublisherHomePageProto.bannerConfigDescriptor;
        }

        @Override
        public BannerConfig getDefaultInstanceForType() {
            return BannerConfig.getDefaultInstance();
        }

        /**
         * The initialization check cannot fail here, since isInitialized only ever reports true,
         * so build returns the same message as buildPartial.
         */
        @Override
        public BannerConfig build() {
            BannerConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BannerConfig buildPartial() {
            // Field values are copied as references, including whichever String or ByteString form
            // the builder holds, so the message's first getter call may still convert.
            BannerConfig result = new BannerConfig(this);
            result.bannerID_ = bannerID_;
            result.bannerName_ = bannerName_;
            result.showPosition_ = showPosition_;
            result.schema_ = schema_;
            result.thumbUrl_ = thumbUrl_;
            onBuilt();
            return result;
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
        /**
         * A BannerConfig takes the typed merge below; any other Message falls back to the
         * superclass's descriptor-driven merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof BannerConfig) {
                return mergeFrom((BannerConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies only fields that differ from their defaults, so a merge can set a field but
         * cannot reset one to empty or zero; the clear methods do that. Example: merging a message
         * with bannerName "x" and showPosition 0 into a builder holding showPosition 7 sets
         * bannerName and keeps 7. Unknown fields are combined, not replaced.
         */
        public Builder mergeFrom(BannerConfig other) {
            // Merging the default instance changes nothing, neither fields nor unknown fields, and
            // sends no change notification.
            if (other == BannerConfig.getDefaultInstance()) {
                return this;
            }
            if (!other.getBannerID().isEmpty()) {
                // Copies the raw stored form, so no conversion happens here.
                bannerID_ = other.bannerID_;
                onChanged();
            }
            if (!other.getBannerName().isEmpty()) {
                bannerName_ = other.bannerName_;
                onChanged();
            }
            if (other.getShowPosition() != 0) {
                // Goes through the setter, which also calls onChanged.
                setShowPosition(other.getShowPosition());
            }
            if (!other.getSchema().isEmpty()) {
                schema_ = other.schema_;
                onChanged();
            }
            if (!other.getThumbUrl().isEmpty()) {
                thumbUrl_ = other.thumbUrl_;
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * There are no required fields, so a builder is ready to build in any state.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a full message and merges it. If parsing fails, the part read before the error is
         * still merged in the finally block before the exception propagates, so the builder can
         * hold fields from a truncated input.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            BannerConfig parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (BannerConfig) e.getUnfinishedMessage();
                // unwrapIOException rethrows an underlying IOException as itself, otherwise this
                // protobuf exception.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts empty and holds a String or a ByteString, like the message field, converted
         * lazily by the getters below.
         */
        public Object bannerID_ = "";
        /**
         * <pre>
         * bannerid
         * </pre>
         *
         * <code>string bannerID = 1;</code>
         * @return The bannerID.
         */
        @Override
        public String getBannerID() {
            // Same caching as the message getter, with the branches in the opposite order.
            Object ref = bannerID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                bannerID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * bannerid
         * </pre>
         *
         * <code>string bannerID = 1;</code>
         * @return The bytes for bannerID.
         */
        @Override
        public ByteString
        getBannerIDBytes() {
            Object ref = bannerID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bannerID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * bannerid
         * </pre>
         *
         * <code>string bannerID = 1;</code>
         * @param value The bannerID to set.
         * @return This builder for chaining.
         */
        public Builder setBannerID(
                String value) {
            // Null is rejected; an empty string is accepted and means the field is left out when
            // written.
            if (value == null) {
                throw new NullPointerException();
            }

            bannerID_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * bannerid
         * </pre>
         *
         * <code>string bannerID = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearBannerID() {

            // Resets to the default instance's value, the empty string.
            bannerID_ = getDefaultInstance().getBannerID();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * bannerid
         * </pre>
         *
         * <code>string bannerID = 1;</code>
         * @param value The bytes for bannerID to set.
         * @return This builder for chaining.
         */
        public Builder setBannerIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, the same condition the parser enforces for
            // this field.
            checkByteStringIsUtf8(value);

            bannerID_ = value;
            onChanged();
            return this;
        }

        /**
         * Same lazily converted String-or-ByteString storage as bannerID_.
         */
        public Object bannerName_ = "";
        /**
         * <pre>
         * bannername
         * </pre>
         *
         * <code>string bannerName = 2;</code>
         * @return The bannerName.
         */
        @Override
        public String getBannerName() {
            Object ref = bannerName_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                bannerName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * bannername
         * </pre>
         *
         * <code>string bannerName = 2;</code>
         * @return The bytes for bannerName.
         */
        @Override
        public ByteString
        getBannerNameBytes() {
            Object ref = bannerName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bannerName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * bannername
         * </pre>
         *
         * <code>string bannerName = 2;</code>
         * @param value The bannerName to set.
         * @return This builder for chaining.
         */
        public Builder setBannerName(
                String value) {
            // Null is rejected; an empty string clears the field in effect, since empty is not
            // written.
            if (value == null) {
                throw new NullPointerException();
            }

            bannerName_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * bannername
         * </pre>
         *
         * <code>string bannerName = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearBannerName() {

            bannerName_ = getDefaultInstance().getBannerName();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * bannername
         * </pre>
         *
         * <code>string bannerName = 2;</code>
         * @param value The bytes for bannerName to set.
         * @return This builder for chaining.
         */
        public Builder setBannerNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            bannerName_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts at 0; setShowPosition accepts any int, negatives included, and 0 means the field
         * is not written.
         */
        public int showPosition_ ;
        /**
         * <pre>
         * 位置
         * </pre>
         *
         * <code>int32 showPosition = 3;</code>
         * @return The showPosition.
         */
        @Override
        public int getShowPosition() {
            return showPosition_;
        }
        /**
         * <pre>
         * 位置
         * </pre>
         *
         * <code>int32 showPosition = 3;</code>
         * @param value The showPosition to set.
         * @return This builder for chaining.
         */
        public Builder setShowPosition(int value) {

            showPosition_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 位置
         * </pre>
         *
         * <code>int32 showPosition = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowPosition() {

            showPosition_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same lazily converted String-or-ByteString storage as bannerID_.
         */
        public Object schema_ = "";
        /**
         * <pre>
         * 跳转schema
         * </pre>
         *
         * <code>string schema = 4;</code>
         * @return The schema.
         */
        @Override
        public String getSchema() {
            Object ref = schema_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                schema_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 跳转schema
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
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                schema_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 跳转schema
         * </pre>
         *
         * <code>string schema = 4;</code>
         * @param value The schema to set.
         * @return This builder for chaining.
         */
        public Builder setSchema(
                String value) {
            // Null is rejected; an empty string means the field is omitted on the wire.
            if (value == null) {
                throw new NullPointerException();
            }

            schema_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 跳转schema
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
         * 跳转schema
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
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            schema_ = value;
            onChanged();
            return this;
        }

        /**
         * Same lazily converted String-or-ByteString storage as bannerID_.
         */
        public Object thumbUrl_ = "";
        /**
         * <pre>
         * 图片url
         * </pre>
         *
         * <code>string thumbUrl = 5;</code>
         * @return The thumbUrl.
         */
        @Override
        public String getThumbUrl() {
            Object ref = thumbUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thumbUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 图片url
         * </pre>
         *
         * <code>string thumbUrl = 5;</code>
         * @return The bytes for thumbUrl.
         */
        @Override
        public ByteString
        getThumbUrlBytes() {
            Object ref = thumbUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thumbUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 图片url
         * </pre>
         *
         * <code>string thumbUrl = 5;</code>
         * @param value The thumbUrl to set.
         * @return This builder for chaining.
         */
        public Builder setThumbUrl(
                String value) {
            // Null is rejected; an empty string means the field is omitted on the wire.
            if (value == null) {
                throw new NullPointerException();
            }

            thumbUrl_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 图片url
         * </pre>
         *
         * <code>string thumbUrl = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearThumbUrl() {

            thumbUrl_ = getDefaultInstance().getThumbUrl();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 图片url
         * </pre>
         *
         * <code>string thumbUrl = 5;</code>
         * @param value The bytes for thumbUrl to set.
         * @return This builder for chaining.
         */
        public Builder setThumbUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            thumbUrl_ = value;
            onChanged();
            return this;
        }
        /**
         * Replaces the unknown-field set wholesale, unlike mergeUnknownFields, which combines the
         * two sets.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Called from mergeFrom(BannerConfig) to combine the other message's unknown fields with
         * this builder's.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Shared empty message returned by getDefaultInstance. The clear methods read their defaults
     * from it, and toBuilder and mergeFrom compare against it by identity.
     */
    public static final BannerConfig DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BannerConfig();
    }

    public static BannerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point ends here; parsePartialFrom runs the stream constructor and leaves
     * the initialization check to the caller.
     */
    public static final Parser<BannerConfig>
            PARSER = new AbstractParser<BannerConfig>() {
        @Override
        public BannerConfig parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new BannerConfig(input, extensionRegistry);
        }
    };

    /**
     * Static access to the same shared parser, for code working through the generic Parser
     * interface.
     */
    public static Parser<BannerConfig> parser() {
        return PARSER;
    }

    /**
     * Returns the shared parser so generic message code can parse this type without knowing the
     * class.
     */
    @Override
    public Parser<BannerConfig> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared empty message, the same object getDefaultInstance gives.
     */
    @Override
    public BannerConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
