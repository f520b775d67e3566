/*
 * Defines an immutable protocol-buffer message with three UTF-8 text fields (song key, singer key
 * and request source, field numbers 1 to 3) and its mutable Builder. Bytes become a message
 * through PARSER, which runs the stream-reading constructor; code builds one through a Builder,
 * whose buildPartial copies its three field references into a new instance. Each text field holds
 * either a String or a ByteString, and each getter converts to the form it needs and stores that
 * form back in the field. Serialization skips empty strings and then appends any unknown fields
 * kept from parsing. Size and hash code are computed once and cached.
 */
package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import proto.shoot.music.info.proxy.descriptors.MusicInfoProxyDescriptors;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QQMusicSearchRequest extends GeneratedMessageV3 implements QQMusicSearchRequestOrBuilder {
    public static final long serialVersionUID = 0L;
    /**
     * Wire field numbers. Each parsed tag is the field number shifted left three bits, OR'd with
     * wire type 2 for length-delimited data, so field 1 arrives as tag 10, field 2 as 18 and field
     * 3 as 26.
     */
    public static final int REQUESTSOURCE_FIELD_NUMBER = 3;
    public static final int SINGERKEY_FIELD_NUMBER = 2;
    public static final int SONGKEY_FIELD_NUMBER = 1;
    /**
     * Shared empty message with all three fields set to "". toBuilder and mergeFrom compare
     * against this exact instance to take shortcuts.
     */
    public static final QQMusicSearchRequest DEFAULT_INSTANCE = new QQMusicSearchRequest();
    /**
     * Used by every static parseFrom and parseDelimitedFrom overload. parsePartialFrom builds the
     * message with the stream constructor, so parse errors surface there.
     */
    public static final Parser<QQMusicSearchRequest> PARSER = new AbstractParser<QQMusicSearchRequest>() {
        @Override
        public QQMusicSearchRequest parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new QQMusicSearchRequest(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means checked and initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * Holds either a String or a ByteString; getRequestSource and getRequestSourceBytes swap in
     * whichever form they produce. Volatile so the swapped value is published to other threads.
     */
    public volatile Object requestSource_;
    public volatile Object singerKey_;
    public volatile Object songKey_;

    /**
     * Used only by Builder.buildPartial. It leaves the three field references unset, so
     * buildPartial must assign them right after this call.
     */
    private QQMusicSearchRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Produces the default state; the parsing constructor calls it first so fields absent from the
     * input stay "".
     */
    public QQMusicSearchRequest() {
        this.memoizedIsInitialized = -1;
        this.songKey_ = "";
        this.singerKey_ = "";
        this.requestSource_ = "";
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField returns false. If a field
     * appears twice, the later value overwrites the earlier one, so input with songKey "a" then
     * "b" yields "b".
     */
    private QQMusicSearchRequest(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            // A null registry throws NullPointerException before any bytes are read.
            throw null;
        }
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    int readTag = stream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8,
                        // which the catch below tags with this half-built message.
                        this.songKey_ = stream.readStringRequireUtf8();
                    } else if (readTag == 18) {
                        this.singerKey_ = stream.readStringRequireUtf8();
                    } else if (readTag == 26) {
                        this.requestSource_ = stream.readStringRequireUtf8();
                    } else if (!parseUnknownField(stream, builder, extensionRegistry, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain I/O failures are wrapped so callers see one exception type that still
                    // carries the partial message.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs even when parsing fails, so the unfinished message attached to the exception
            // has its unknown fields and frozen extensions.
            this.unknownFields = builder.build();
            makeExtensionsImmutable();
        }
    }

    public static QQMusicSearchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MusicInfoProxyDescriptors.internal_static_musicInfoProxy_QQMusicSearchRequest_descriptor;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(QQMusicSearchRequest request) {
        // Starts from an empty Builder and copies only the non-empty fields of the given message,
        // following mergeFrom's rules.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(request);
    }

    public static QQMusicSearchRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static QQMusicSearchRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static QQMusicSearchRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static QQMusicSearchRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static QQMusicSearchRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static QQMusicSearchRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static QQMusicSearchRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static QQMusicSearchRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static QQMusicSearchRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static QQMusicSearchRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static QQMusicSearchRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QQMusicSearchRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static Parser<QQMusicSearchRequest> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QQMusicSearchRequest)) {
            // Non-QQMusicSearchRequest objects are handed to the superclass comparison and not
            // rejected outright.
            return super.equals(obj);
        }
        QQMusicSearchRequest other = (QQMusicSearchRequest) obj;
        // Compares the decoded String forms, so a field held as ByteString in one message and as
        // String in the other still compares equal when the text matches.
        return getSongKey().equals(other.getSongKey()) && getSingerKey().equals(other.getSingerKey()) && getRequestSource().equals(other.getRequestSource()) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public QQMusicSearchRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<QQMusicSearchRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public String getRequestSource() {
        Object obj = this.requestSource_;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Decodes the stored ByteString as UTF-8 and keeps the String, so later calls skip
        // decoding. The ByteString is dropped until getRequestSourceBytes re-encodes it.
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.requestSource_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getRequestSourceBytes() {
        Object obj = this.requestSource_;
        if (obj instanceof String) {
            // Encodes the text to UTF-8 once and stores the ByteString, which writeTo and
            // getSerializedSize then reuse.
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.requestSource_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. Because the message is immutable, the first
        // result is cached for good.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Empty strings add nothing because writeTo skips them. For songKey "ab" alone,
        // computeStringSize gives one tag byte, one length byte and two data bytes, so 4, plus the
        // unknown-field size.
        int computeStringSize = !getSongKeyBytes().isEmpty() ? GeneratedMessageV3.computeStringSize(1, this.songKey_) + 0 : 0;
        if (!getSingerKeyBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(2, this.singerKey_);
        }
        if (!getRequestSourceBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(3, this.requestSource_);
        }
        int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public String getSingerKey() {
        Object obj = this.singerKey_;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Same decode-and-cache step as getRequestSource, applied to the singer key.
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.singerKey_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getSingerKeyBytes() {
        Object obj = this.singerKey_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.singerKey_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public String getSongKey() {
        Object obj = this.songKey_;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Same decode-and-cache step as getRequestSource, applied to the song key.
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.songKey_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getSongKeyBytes() {
        Object obj = this.songKey_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.songKey_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until computed. If the computed hash happens to be 0, it is
        // recomputed on every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Folds in the descriptor hash, then for each field its number followed by its String
        // hash, and finally the unknown fields. Equal messages under equals therefore get equal
        // hashes.
        int hashCode = ((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getSongKey().hashCode()) * 37) + 2) * 53) + getSingerKey().hashCode()) * 37) + 3) * 53) + getRequestSource().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MusicInfoProxyDescriptors.internal_static_musicInfoProxy_QQMusicSearchRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(QQMusicSearchRequest.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No required fields exist, so the check always ends in true and only records that it has
        // run.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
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
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new QQMusicSearchRequest();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare Builder; any other message
        // is merged into a fresh Builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields go out in number order, and each skip condition matches getSerializedSize so the
        // cached size fits the bytes written. Calling getXBytes here also caches the encoded form
        // in the field.
        if (!getSongKeyBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.songKey_);
        }
        if (!getSingerKeyBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.singerKey_);
        }
        if (!getRequestSourceBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.requestSource_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Mutable counterpart of the message. Its three fields follow the same String-or-ByteString
     * scheme and start as "".
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements QQMusicSearchRequestOrBuilder {
        public Object requestSource_;
        public Object singerKey_;
        public Object songKey_;

        public static final Descriptors.Descriptor getDescriptor() {
            return MusicInfoProxyDescriptors.internal_static_musicInfoProxy_QQMusicSearchRequest_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                // This message has no nested field builders to create.
            }
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public QQMusicSearchRequest build() {
            // build adds the initialization check on top of buildPartial. With no required fields,
            // that check passes for every message built here.
            QQMusicSearchRequest buildPartial = buildPartial();
            if (!buildPartial.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }
            return buildPartial;
        }

        @Override
        public QQMusicSearchRequest buildPartial() {
            QQMusicSearchRequest request = new QQMusicSearchRequest(this);
            // Copies references, not contents. Strings and ByteStrings are immutable, so the built
            // message and the Builder can share them.
            request.songKey_ = this.songKey_;
            request.singerKey_ = this.singerKey_;
            request.requestSource_ = this.requestSource_;
            // Notifies the base Builder that a message was built, which may affect later change
            // notifications to a parent.
            onBuilt();
            return request;
        }

        @Override
        public Builder clear() {
            // The base clear resets unknown fields; the three text fields are reset here to "" to
            // match the no-arg constructor.
            super.clear();
            this.songKey_ = "";
            this.singerKey_ = "";
            this.requestSource_ = "";
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        public Builder clearRequestSource() {
            // The default instance's value is "", so this sets the field back to its proto3
            // default, which writeTo then omits.
            this.requestSource_ = QQMusicSearchRequest.getDefaultInstance().getRequestSource();
            onChanged();
            return this;
        }

        public Builder clearSingerKey() {
            this.singerKey_ = QQMusicSearchRequest.getDefaultInstance().getSingerKey();
            onChanged();
            return this;
        }

        public Builder clearSongKey() {
            this.songKey_ = QQMusicSearchRequest.getDefaultInstance().getSongKey();
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public QQMusicSearchRequest getDefaultInstanceForType() {
            return QQMusicSearchRequest.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MusicInfoProxyDescriptors.internal_static_musicInfoProxy_QQMusicSearchRequest_descriptor;
        }

        @Override
        public String getRequestSource() {
            Object obj = this.requestSource_;
            if (obj instanceof String) {
                return (String) obj;
            }
            // Builder getters cache their converted form in the Builder's own field, the same way
            // the message getters do.
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.requestSource_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getRequestSourceBytes() {
            Object obj = this.requestSource_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.requestSource_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public String getSingerKey() {
            Object obj = this.singerKey_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.singerKey_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getSingerKeyBytes() {
            Object obj = this.singerKey_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.singerKey_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public String getSongKey() {
            Object obj = this.songKey_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.songKey_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getSongKeyBytes() {
            Object obj = this.songKey_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.songKey_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MusicInfoProxyDescriptors.internal_static_musicInfoProxy_QQMusicSearchRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(QQMusicSearchRequest.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Holds whatever message the parser had built when it failed, so its fields can be
            // merged before the error is rethrown.
            QQMusicSearchRequest unfinished = null;
            try {
                try {
                    // Parses a whole separate message first, then merges it. A failure partway
                    // through still keeps the fields already read.
                    QQMusicSearchRequest parsePartialFrom = QQMusicSearchRequest.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (parsePartialFrom != null) {
                        mergeFrom(parsePartialFrom);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (QQMusicSearchRequest) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when there is one.
                    // Otherwise it rethrows this exception.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (unfinished != null) {
                    // Partial data is merged into this Builder before the exception leaves, so the
                    // Builder keeps the fields read before the failure.
                    mergeFrom(unfinished);
                }
                throw th;
            }
        }

        @Override
        public Builder mergeFrom(Message message) {
            // Same-type messages take the typed merge below; any other Message falls back to the
            // descriptor-driven merge in the superclass.
            if (message instanceof QQMusicSearchRequest) {
                return mergeFrom((QQMusicSearchRequest) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * An empty string in other never overwrites a value here. For example, merging a message
         * with songKey "" into a Builder holding "x" leaves "x". No merge can clear a field, so
         * use clearSongKey and its siblings for that.
         */
        public Builder mergeFrom(QQMusicSearchRequest other) {
            // Merging the default instance changes nothing, so it returns early without firing
            // onChanged.
            if (other == QQMusicSearchRequest.getDefaultInstance()) {
                return this;
            }
            if (!other.getSongKey().isEmpty()) {
                // Copies the raw field object, which may be a String or a ByteString, without
                // converting it.
                this.songKey_ = other.songKey_;
                onChanged();
            }
            if (!other.getSingerKey().isEmpty()) {
                this.singerKey_ = other.singerKey_;
                onChanged();
            }
            if (!other.getRequestSource().isEmpty()) {
                this.requestSource_ = other.requestSource_;
                onChanged();
            }
            // Unknown fields from other are combined with this Builder's own rather than replacing
            // them.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        public Builder setRequestSource(String str) {
            if (str != null) {
                // A null argument reaches the throw below and raises NullPointerException. A
                // String is stored as is and only encoded to bytes when needed.
                this.requestSource_ = str;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setRequestSourceBytes(ByteString byteString) {
            if (byteString != null) {
                // Rejects a ByteString that is not valid UTF-8 before storing it, so
                // getRequestSource can later decode it as text.
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.requestSource_ = byteString;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setSingerKey(String str) {
            if (str != null) {
                this.singerKey_ = str;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setSingerKeyBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.singerKey_ = byteString;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setSongKey(String str) {
            if (str != null) {
                this.songKey_ = str;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setSongKeyBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.songKey_ = byteString;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        /**
         * Used by toBuilder and newBuilder; sets all three fields to the same "" defaults as the
         * message's no-arg constructor.
         */
        private Builder() {
            this.songKey_ = "";
            this.singerKey_ = "";
            this.requestSource_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Used by newBuilderForType when this message is nested; the parent passed to super
         * receives change notifications from onChanged.
         */
        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.songKey_ = "";
            this.singerKey_ = "";
            this.requestSource_ = "";
            maybeForceBuilderInitialization();
        }
    }
}
