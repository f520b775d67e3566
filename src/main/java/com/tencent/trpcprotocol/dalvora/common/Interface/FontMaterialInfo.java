// Protobuf message FontMaterialInfo of InterfaceProto (font_family, font_style, material), in the style of FontInfo.
package com.tencent.trpcprotocol.dalvora.common.Interface;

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

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial;
import dalvora.common.api.InterfaceProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Immutable message with two proto3 string fields: font family (field 1) and font style (field 2).
 * An empty string means unset, and empty values are never written on the wire.
 */
public final class FontMaterialInfo extends GeneratedMessageV3 implements FontMaterialInfoOrBuilder {
    public static final FontMaterialInfo DEFAULT_INSTANCE;
    public static final int FONT_FAMILY_FIELD_NUMBER = 1;
    public static final int FONT_STYLE_FIELD_NUMBER = 2;
    public static final int MATERIAL_FIELD_NUMBER = 3;
    public static final Parser<FontMaterialInfo> PARSER;
    public static final long serialVersionUID = 0;
    /**
     * Holds either a String or a UTF-8 ByteString. The getters swap it to the form asked for and
     * cache that. Volatile lets another thread see the cached form.
     */
    public volatile Object fontFamily_;
    public volatile Object fontStyle_;
    public stMetaMaterial material_;
    /**
     * -1 means not yet checked, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized;

    static {
        FontMaterialInfo fontMaterialInfo = new FontMaterialInfo();
        DEFAULT_INSTANCE = fontMaterialInfo;
        PARSER = new AbstractParser<FontMaterialInfo>() {
            @Override
            public FontMaterialInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new FontMaterialInfo(codedInputStream, extensionRegistryLite);
            }
        };
    }

    private FontMaterialInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    public FontMaterialInfo() {
        this.memoizedIsInitialized = -1;
        this.fontFamily_ = "";
        this.fontStyle_ = "";
    }

    public static FontMaterialInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return InterfaceProto.fontMaterialInfoDescriptor;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(FontMaterialInfo fontMaterialInfo) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(fontMaterialInfo);
    }

    public static FontMaterialInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static FontMaterialInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static FontMaterialInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static FontMaterialInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static FontMaterialInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static FontMaterialInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static FontMaterialInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static FontMaterialInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static FontMaterialInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static FontMaterialInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static FontMaterialInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static FontMaterialInfo parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static Parser<FontMaterialInfo> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FontMaterialInfo)) {
            // A message of another type goes to the superclass comparison instead of the field
            // checks.
            return super.equals(obj);
        }
        FontMaterialInfo fontMaterialInfo = (FontMaterialInfo) obj;
        return getFontFamily().equals(fontMaterialInfo.getFontFamily()) && getFontStyle().equals(fontMaterialInfo.getFontStyle()) && hasMaterial() == fontMaterialInfo.hasMaterial() && (!hasMaterial() || getMaterial().equals(fontMaterialInfo.getMaterial())) && this.unknownFields.equals(fontMaterialInfo.unknownFields);
    }

    @Override
    public String getFontFamily() {
        Object obj = this.fontFamily_;
        if (obj instanceof String) {
            return (String) obj;
        }
        // The cast holds because the field only ever holds a String or a ByteString. Caching the
        // decoded text means later calls skip the UTF-8 decode.
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.fontFamily_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getFontFamilyBytes() {
        Object obj = this.fontFamily_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        // This caches the encoded bytes, so getSerializedSize and writeTo do not re-encode for
        // each call.
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.fontFamily_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getFontStyle() {
        Object obj = this.fontStyle_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.fontStyle_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getFontStyleBytes() {
        Object obj = this.fontStyle_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.fontStyle_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public boolean hasMaterial() {
        return this.material_ != null;
    }

    @Override
    public stMetaMaterial getMaterial() {
        return this.material_ == null ? stMetaMaterial.getDefaultInstance() : this.material_;
    }

    @Override
    public Parser<FontMaterialInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size is not computed yet. Fields never change after construction, so the
        // cached size stays valid.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // An empty field adds nothing. A non-empty one costs a tag, a length prefix and the bytes:
        // "Arial" is 1 + 1 + 5 = 7 bytes.
        int computeStringSize = !getFontFamilyBytes().isEmpty() ? GeneratedMessageV3.computeStringSize(1, this.fontFamily_) + 0 : 0;
        if (!getFontStyleBytes().isEmpty()) {
            computeStringSize += GeneratedMessageV3.computeStringSize(2, this.fontStyle_);
        }
        if (this.material_ != null) {
            computeStringSize += CodedOutputStream.computeMessageSize(3, getMaterial());
        }
        int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // 0 means not computed yet. A real hash of 0 is only recomputed on each call; it is not
        // wrong.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Each value is mixed with its field number, so swapping family and style values gives a
        // different hash.
        int hashCode = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getFontFamily().hashCode()) * 37) + 2) * 53) + getFontStyle().hashCode();
        if (hasMaterial()) {
            hashCode = (((hashCode * 37) + 3) * 53) + getMaterial().hashCode();
        }
        hashCode = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return InterfaceProto.fontMaterialInfoFieldTable.ensureFieldAccessorsInitialized(FontMaterialInfo.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so this always ends up true.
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
        return new FontMaterialInfo();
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
    public FontMaterialInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds only defaults, so a fresh builder already matches it and the
        // merge is skipped.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // The skip-empty rules here must match getSerializedSize, or the size written ahead of a
        // nested or delimited message would be wrong.
        if (!getFontFamilyBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.fontFamily_);
        }
        if (!getFontStyleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.fontStyle_);
        }
        if (this.material_ != null) {
            codedOutputStream.writeMessage(3, getMaterial());
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    private FontMaterialInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry throws NullPointerException before any bytes are read.
        if (extensionRegistryLite == null) {
            throw null;
        }
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                int readTag = codedInputStream.readTag();
                // Tag 0 marks the end of the input.
                if (readTag == 0) {
                    done = true;
                } else if (readTag == 10) {
                    // Invalid UTF-8 fails the parse instead of being stored.
                    this.fontFamily_ = codedInputStream.readStringRequireUtf8();
                } else if (readTag == 18) {
                    this.fontStyle_ = codedInputStream.readStringRequireUtf8();
                } else if (readTag == 26) {
                    stMetaMaterial.Builder subBuilder = this.material_ != null ? this.material_.toBuilder() : null;
                    this.material_ = codedInputStream.readMessage(stMetaMaterial.parser(), extensionRegistryLite);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(this.material_);
                        this.material_ = subBuilder.buildPartial();
                    }
                } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so callers can recover what was read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs on failure too, so an unfinished message still has a usable unknown-field
            // set.
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Mutable, unsynchronized builder. Its string fields use the same String-or-ByteString form as
     * the message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FontMaterialInfoOrBuilder {
        public Object fontFamily_;
        public Object fontStyle_;
        public stMetaMaterial material_;

        public static final Descriptors.Descriptor getDescriptor() {
            return InterfaceProto.fontMaterialInfoDescriptor;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        private Builder() {
            this.fontFamily_ = "";
            this.fontStyle_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.fontFamily_ = "";
            this.fontStyle_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return InterfaceProto.fontMaterialInfoFieldTable.ensureFieldAccessorsInitialized(FontMaterialInfo.class, Builder.class);
        }

        @Override
        public Builder clear() {
            super.clear();
            this.fontFamily_ = "";
            this.fontStyle_ = "";
            this.material_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return InterfaceProto.fontMaterialInfoDescriptor;
        }

        @Override
        public FontMaterialInfo getDefaultInstanceForType() {
            return FontMaterialInfo.getDefaultInstance();
        }

        @Override
        public FontMaterialInfo build() {
            FontMaterialInfo buildPartial = buildPartial();
            // isInitialized is always true, so this never throws for this type.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public FontMaterialInfo buildPartial() {
            // Field objects are shared, not copied. String and ByteString are immutable, so later
            // builder changes do not reach the built message.
            FontMaterialInfo fontMaterialInfo = new FontMaterialInfo(this);
            fontMaterialInfo.fontFamily_ = this.fontFamily_;
            fontMaterialInfo.fontStyle_ = this.fontStyle_;
            fontMaterialInfo.material_ = this.material_;
            onBuilt();
            return fontMaterialInfo;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof FontMaterialInfo) {
                return mergeFrom((FontMaterialInfo) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Only non-empty source fields overwrite. An empty source field leaves the builder's
         * current value, so a merge cannot clear a field.
         */
        public Builder mergeFrom(FontMaterialInfo fontMaterialInfo) {
            if (fontMaterialInfo == FontMaterialInfo.getDefaultInstance()) {
                return this;
            }
            if (!fontMaterialInfo.getFontFamily().isEmpty()) {
                // The raw stored form is copied, so no UTF-8 conversion happens here.
                this.fontFamily_ = fontMaterialInfo.fontFamily_;
                onChanged();
            }
            if (!fontMaterialInfo.getFontStyle().isEmpty()) {
                this.fontStyle_ = fontMaterialInfo.fontStyle_;
                onChanged();
            }
            if (fontMaterialInfo.hasMaterial()) {
                mergeMaterial(fontMaterialInfo.getMaterial());
            }
            mergeUnknownFields(fontMaterialInfo.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            FontMaterialInfo fontMaterialInfo = null;
            try {
                fontMaterialInfo = FontMaterialInfo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partial result is kept so the finally block merges it before the error
                // propagates. unwrapIOException rethrows a wrapped IOException as itself.
                fontMaterialInfo = (FontMaterialInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Merge whatever was parsed, also when parsing stopped early
                if (fontMaterialInfo != null) {
                    mergeFrom(fontMaterialInfo);
                }
            }
            return this;
        }

        @Override
        public String getFontFamily() {
            Object obj = this.fontFamily_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.fontFamily_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getFontFamilyBytes() {
            Object obj = this.fontFamily_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.fontFamily_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Null throws NullPointerException. An empty string is allowed and has the same effect as
         * clearing.
         */
        public Builder setFontFamily(String str) {
            if (str != null) {
                this.fontFamily_ = str;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearFontFamily() {
            // The default is the empty string, so the field is omitted on the wire.
            this.fontFamily_ = FontMaterialInfo.getDefaultInstance().getFontFamily();
            onChanged();
            return this;
        }

        public Builder setFontFamilyBytes(ByteString byteString) {
            if (byteString != null) {
                // Bytes that are not valid UTF-8 are rejected before they are stored.
                checkByteStringIsUtf8(byteString);
                this.fontFamily_ = byteString;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override
        public String getFontStyle() {
            Object obj = this.fontStyle_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.fontStyle_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getFontStyleBytes() {
            Object obj = this.fontStyle_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.fontStyle_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Builder setFontStyle(String str) {
            if (str != null) {
                this.fontStyle_ = str;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder clearFontStyle() {
            this.fontStyle_ = FontMaterialInfo.getDefaultInstance().getFontStyle();
            onChanged();
            return this;
        }

        public Builder setFontStyleBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.fontStyle_ = byteString;
                onChanged();
                return this;
            }
            throw null;
        }

        @Override
        public boolean hasMaterial() {
            return this.material_ != null;
        }

        @Override
        public stMetaMaterial getMaterial() {
            return this.material_ == null ? stMetaMaterial.getDefaultInstance() : this.material_;
        }

        public Builder setMaterial(stMetaMaterial value) {
            if (value == null) {
                throw null;
            }
            this.material_ = value;
            onChanged();
            return this;
        }

        public Builder mergeMaterial(stMetaMaterial value) {
            this.material_ = this.material_ != null ? stMetaMaterial.newBuilder(this.material_).mergeFrom(value).buildPartial() : value;
            onChanged();
            return this;
        }

        public Builder clearMaterial() {
            this.material_ = null;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }
    }
}
