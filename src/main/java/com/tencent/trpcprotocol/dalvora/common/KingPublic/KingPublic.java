package com.tencent.trpcprotocol.dalvora.common.KingPublic;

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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class KingPublic {
    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001fweishi/common/king_public.proto\u0012\u0012trpc.weishi.common\"~\n\u0006stAuth\u0012\u0011\n\tiAuthType\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004sUid\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsSessionKey\u0018\u0003 \u0001(\t\u0012\u0015\n\rsRefreshToken\u0018\u0004 \u0001(\t\u0012\u0014\n\fsAccessToken\u0018\u0005 \u0001(\t\u0012\u0011\n\tsThrAppid\u0018\u0006 \u0001(\t\"\u00bd\u0003\n\u001astReqHeader_NS_KING_PUBLIC\u0012,\n\bauthInfo\u0018\u0001 \u0001(\u000b2\u001a.trpc.weishi.common.stAuth\u0012\r\n\u0005iChid\u0018\u0002 \u0001(\u0005\u0012\u0011\n\tperson_id\u0018\u0003 \u0001(\t\u0012\u0010\n\bplatform\u0018\u0004 \u0001(\t\u0012\u0012\n\nappversion\u0018\u0005 \u0001(\u0005\u0012\u000f\n\u0007user_ip\u0018\u0006 \u0001(\t\u0012\u000e\n\u0006strQua\u0018\u0007 \u0001(\t\u0012\u0013\n\u000bdevice_info\u0018\b \u0001(\t\u0012\u000f\n\u0007h265key\u0018\t \u0001(\t\u0012\r\n\u0005appid\u0018\n \u0001(\u0005\u0012J\n\u0006mapExt\u0018\u000b \u0003(\u000b2:.trpc.weishi.common.stReqHeader_NS_KING_PUBLIC.MapExtEntry\u0012\u0013\n\u000biAppVersion\u0018\f \u0001(\u0005\u0012\u000f\n\u0007sceneid\u0018\r \u0001(\u0005\u0012\u0011\n\tuser_ipv6\u0018\u000e \u0001(\t\u0012\u000e\n\u0006caller\u0018\u000f \u0001(\t\u0012\u000f\n\u0007traceId\u0018\u0010 \u0001(\t\u001a-\n\u000bMapExtEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"\u00b6\u0001\n\u001astRspHeader_NS_KING_PUBLIC\u0012\f\n\u0004iRet\u0018\u0001 \u0001(\u0005\u0012\u000f\n\u0007sErrmsg\u0018\u0002 \u0001(\t\u0012J\n\u0006mapExt\u0018\u0003 \u0003(\u000b2:.trpc.weishi.common.stRspHeader_NS_KING_PUBLIC.MapExtEntry\u001a-\n\u000bMapExtEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001*P\n\u0010EAPPPlatformType\u0012\u001e\n\u001aEAPPPlatformType_WeseeType\u0010\0\u0012\u001c\n\u0018EAPPPlatformType_TVCType\u0010\u0001Bg\n1com.tencent.trpcprotocol.weishi.common.KingPublicZ2vcs.example/trpcprotocol/weishi/common_king_publicb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor authDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable authFieldAccessorTable;
    public static final Descriptors.Descriptor reqHeaderDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable reqHeaderFieldAccessorTable;
    public static final Descriptors.Descriptor reqHeaderMapExtEntryDescriptor;
    public static final Descriptors.Descriptor rspHeaderDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable rspHeaderFieldAccessorTable;
    public static final Descriptors.Descriptor rspHeaderMapExtEntryDescriptor;

    static {
        authFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(authDescriptor, new String[]{"IAuthType", "SUid", "SSessionKey", "SRefreshToken", "SAccessToken", "SThrAppid"});
        reqHeaderDescriptor = getDescriptor().getMessageTypes().get(1);
        reqHeaderFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(reqHeaderDescriptor, new String[]{"AuthInfo", "IChid", "PersonId", "Platform", "Appversion", "UserIp", "StrQua", "DeviceInfo",
                "H265Key", "Appid", "MapExt", "IAppVersion", "Sceneid", "UserIpv6", "Caller", "TraceId"});
        reqHeaderMapExtEntryDescriptor = reqHeaderDescriptor.getNestedTypes().get(0);
        // The accessor tables of the map entry types are built but not kept.
        new GeneratedMessageV3.FieldAccessorTable(reqHeaderMapExtEntryDescriptor, new String[]{"Key", "Value"});
        rspHeaderDescriptor = getDescriptor().getMessageTypes().get(2);
        rspHeaderFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(rspHeaderDescriptor, new String[]{"IRet", "SErrmsg", "MapExt"});
        rspHeaderMapExtEntryDescriptor = rspHeaderDescriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(rspHeaderMapExtEntryDescriptor, new String[]{"Key", "Value"});
    }

    public static Descriptors.Descriptor getAuthDescriptor() {
        return authDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getAuthFieldAccessorTable() {
        return authFieldAccessorTable;
    }

    public static Descriptors.Descriptor getReqHeaderDescriptor() {
        return reqHeaderDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getReqHeaderFieldAccessorTable() {
        return reqHeaderFieldAccessorTable;
    }

    public static Descriptors.Descriptor getReqHeaderMapExtEntryDescriptor() {
        return reqHeaderMapExtEntryDescriptor;
    }

    public static Descriptors.Descriptor getRspHeaderDescriptor() {
        return rspHeaderDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRspHeaderFieldAccessorTable() {
        return rspHeaderFieldAccessorTable;
    }

    public static Descriptors.Descriptor getRspHeaderMapExtEntryDescriptor() {
        return rspHeaderMapExtEntryDescriptor;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static final  class stAuth extends GeneratedMessageV3 implements stAuthOrBuilder {
        public static final stAuth DEFAULT_INSTANCE = new stAuth();
        public static final int IAUTHTYPE_FIELD_NUMBER = 1;
        public static final int SACCESSTOKEN_FIELD_NUMBER = 5;
        public static final int SREFRESHTOKEN_FIELD_NUMBER = 4;
        public static final int SSESSIONKEY_FIELD_NUMBER = 3;
        public static final int STHRAPPID_FIELD_NUMBER = 6;
        public static final int SUID_FIELD_NUMBER = 2;
        public static final Parser<stAuth> PARSER = new AbstractParser<stAuth>() {
            public KingPublic.stAuth parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new KingPublic.stAuth(input, extensionRegistry, (KingPublic.KingPublicAccess)null);
            }
        };
        public static final long serialVersionUID = 0L;
        public int iAuthType_;
        public byte memoizedIsInitialized;
        public volatile Object sAccessToken_;
        public volatile Object sRefreshToken_;
        public volatile Object sSessionKey_;
        public volatile Object sThrAppid_;
        public volatile Object sUid_;

        public stAuth(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        public stAuth(GeneratedMessageV3.Builder<?> builder, KingPublic.KingPublicAccess access) {
            this(builder);
        }

        public stAuth() {
            memoizedIsInitialized = -1;
            sUid_ = "";
            sSessionKey_ = "";
            sRefreshToken_ = "";
            sAccessToken_ = "";
            sThrAppid_ = "";
        }

        public stAuth(CodedInputStream input, ExtensionRegistryLite extensionRegistry, KingPublic.KingPublicAccess access) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public stAuth(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.iAuthType_ = input.readInt32();
                            break;
                        case 18:
                            this.sUid_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.sSessionKey_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.sRefreshToken_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            this.sAccessToken_ = input.readStringRequireUtf8();
                            break;
                        case 50:
                            this.sThrAppid_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return KingPublic.authDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return KingPublic.authFieldAccessorTable.ensureFieldAccessorsInitialized(KingPublic.stAuth.class, KingPublic.stAuth.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new stAuth();
        }

        public int getIAuthType() {
            return this.iAuthType_;
        }

        public String getSUid() {
            Object ref = this.sUid_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.sUid_ = s;
                return s;
            }
        }

        public ByteString getSUidBytes() {
            Object ref = this.sUid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sUid_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getSSessionKey() {
            Object ref = this.sSessionKey_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.sSessionKey_ = s;
                return s;
            }
        }

        public ByteString getSSessionKeyBytes() {
            Object ref = this.sSessionKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sSessionKey_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getSRefreshToken() {
            Object ref = this.sRefreshToken_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.sRefreshToken_ = s;
                return s;
            }
        }

        public ByteString getSRefreshTokenBytes() {
            Object ref = this.sRefreshToken_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sRefreshToken_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getSAccessToken() {
            Object ref = this.sAccessToken_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.sAccessToken_ = s;
                return s;
            }
        }

        public ByteString getSAccessTokenBytes() {
            Object ref = this.sAccessToken_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sAccessToken_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getSThrAppid() {
            Object ref = this.sThrAppid_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.sThrAppid_ = s;
                return s;
            }
        }

        public ByteString getSThrAppidBytes() {
            Object ref = this.sThrAppid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sThrAppid_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.iAuthType_ != 0) {
                output.writeInt32(1, this.iAuthType_);
            }

            if (!this.getSUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.sUid_);
            }

            if (!this.getSSessionKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.sSessionKey_);
            }

            if (!this.getSRefreshTokenBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.sRefreshToken_);
            }

            if (!this.getSAccessTokenBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.sAccessToken_);
            }

            if (!this.getSThrAppidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.sThrAppid_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.iAuthType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.iAuthType_);
                }

                if (!this.getSUidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.sUid_);
                }

                if (!this.getSSessionKeyBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.sSessionKey_);
                }

                if (!this.getSRefreshTokenBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.sRefreshToken_);
                }

                if (!this.getSAccessTokenBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.sAccessToken_);
                }

                if (!this.getSThrAppidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(6, this.sThrAppid_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof KingPublic.stAuth)) {
                return super.equals(obj);
            } else {
                KingPublic.stAuth other = (KingPublic.stAuth)obj;
                if (this.getIAuthType() != other.getIAuthType()) {
                    return false;
                } else if (!this.getSUid().equals(other.getSUid())) {
                    return false;
                } else if (!this.getSSessionKey().equals(other.getSSessionKey())) {
                    return false;
                } else if (!this.getSRefreshToken().equals((other.getSRefreshToken()))) {
                    return false;
                } else if (!this.getSAccessToken().equals(other.getSAccessToken())) {
                    return false;
                } else if (!this.getSThrAppid().equals(other.getSThrAppid())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getIAuthType();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getSUid().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getSSessionKey().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getSRefreshToken().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getSAccessToken().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getSThrAppid().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static KingPublic.stAuth parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (KingPublic.stAuth)PARSER.parseFrom(data);
        }

        public static KingPublic.stAuth parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KingPublic.stAuth)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KingPublic.stAuth parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (KingPublic.stAuth)PARSER.parseFrom(data);
        }

        public static KingPublic.stAuth parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KingPublic.stAuth)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KingPublic.stAuth parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (KingPublic.stAuth)PARSER.parseFrom(data);
        }

        public static KingPublic.stAuth parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KingPublic.stAuth)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KingPublic.stAuth parseFrom(InputStream input) throws IOException {
            return (KingPublic.stAuth)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static KingPublic.stAuth parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KingPublic.stAuth)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static KingPublic.stAuth parseDelimitedFrom(InputStream input) throws IOException {
            return (KingPublic.stAuth)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static KingPublic.stAuth parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KingPublic.stAuth)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static KingPublic.stAuth parseFrom(CodedInputStream input) throws IOException {
            return (KingPublic.stAuth)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static KingPublic.stAuth parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KingPublic.stAuth)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public KingPublic.stAuth.Builder newBuilderForType() {
            return newBuilder();
        }

        public static KingPublic.stAuth.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static KingPublic.stAuth.Builder newBuilder(KingPublic.stAuth prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public KingPublic.stAuth.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new KingPublic.stAuth.Builder((KingPublic.KingPublicAccess)null) : (new KingPublic.stAuth.Builder((KingPublic.KingPublicAccess)null)).mergeFrom(this);
        }

        public KingPublic.stAuth.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            KingPublic.stAuth.Builder builder = new KingPublic.stAuth.Builder(parent, (KingPublic.KingPublicAccess)null);
            return builder;
        }

        public static KingPublic.stAuth getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<stAuth> parser() {
            return PARSER;
        }

        public Parser<stAuth> getParserForType() {
            return PARSER;
        }

        public KingPublic.stAuth getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<KingPublic.stAuth.Builder> implements KingPublic.stAuthOrBuilder {
            public int iAuthType_;
            public Object sUid_ = "";
            public Object sSessionKey_ = "";
            public Object sRefreshToken_ = "";
            public Object sAccessToken_ = "";
            public Object sThrAppid_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return KingPublic.authDescriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return KingPublic.authFieldAccessorTable.ensureFieldAccessorsInitialized(KingPublic.stAuth.class, KingPublic.stAuth.Builder.class);
            }

            public Builder() {
                this.maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public KingPublic.stAuth.Builder clear() {
                super.clear();
                this.iAuthType_ = 0;
                this.sUid_ = "";
                this.sSessionKey_ = "";
                this.sRefreshToken_ = "";
                this.sAccessToken_ = "";
                this.sThrAppid_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return KingPublic.authDescriptor;
            }

            public KingPublic.stAuth getDefaultInstanceForType() {
                return KingPublic.stAuth.getDefaultInstance();
            }

            public KingPublic.stAuth build() {
                KingPublic.stAuth result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public KingPublic.stAuth buildPartial() {
                KingPublic.stAuth result = new KingPublic.stAuth(this, (KingPublic.KingPublicAccess)null);
                result.iAuthType_ = this.iAuthType_;
                result.sUid_ = this.sUid_;
                result.sSessionKey_ = this.sSessionKey_;
                result.sRefreshToken_ = this.sRefreshToken_;
                result.sAccessToken_ = this.sAccessToken_;
                result.sThrAppid_ = this.sThrAppid_;
                this.onBuilt();
                return result;
            }

            public KingPublic.stAuth.Builder clone() {
                return (KingPublic.stAuth.Builder)super.clone();
            }

            public KingPublic.stAuth.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (KingPublic.stAuth.Builder)super.setField(field, value);
            }

            public KingPublic.stAuth.Builder clearField(Descriptors.FieldDescriptor field) {
                return (KingPublic.stAuth.Builder)super.clearField(field);
            }

            public KingPublic.stAuth.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (KingPublic.stAuth.Builder)super.clearOneof(oneof);
            }

            public KingPublic.stAuth.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (KingPublic.stAuth.Builder)super.setRepeatedField(field, index, value);
            }

            public KingPublic.stAuth.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (KingPublic.stAuth.Builder)super.addRepeatedField(field, value);
            }

            public KingPublic.stAuth.Builder mergeFrom(Message other) {
                if (other instanceof KingPublic.stAuth) {
                    return this.mergeFrom((KingPublic.stAuth)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public KingPublic.stAuth.Builder mergeFrom(KingPublic.stAuth other) {
                if (other == KingPublic.stAuth.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getIAuthType() != 0) {
                        this.setIAuthType(other.getIAuthType());
                    }

                    if (!other.getSUid().isEmpty()) {
                        this.sUid_ = other.sUid_;
                        this.onChanged();
                    }

                    if (!other.getSSessionKey().isEmpty()) {
                        this.sSessionKey_ = other.sSessionKey_;
                        this.onChanged();
                    }

                    if (!other.getSRefreshToken().isEmpty()) {
                        this.sRefreshToken_ = other.sRefreshToken_;
                        this.onChanged();
                    }

                    if (!other.getSAccessToken().isEmpty()) {
                        this.sAccessToken_ = other.sAccessToken_;
                        this.onChanged();
                    }

                    if (!other.getSThrAppid().isEmpty()) {
                        this.sThrAppid_ = other.sThrAppid_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public KingPublic.stAuth.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                KingPublic.stAuth parsedMessage = null;

                try {
                    parsedMessage = (KingPublic.stAuth)KingPublic.stAuth.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (KingPublic.stAuth)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getIAuthType() {
                return this.iAuthType_;
            }

            public KingPublic.stAuth.Builder setIAuthType(int value) {
                this.iAuthType_ = value;
                this.onChanged();
                return this;
            }

            public KingPublic.stAuth.Builder clearIAuthType() {
                this.iAuthType_ = 0;
                this.onChanged();
                return this;
            }

            public String getSUid() {
                Object ref = this.sUid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.sUid_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSUidBytes() {
                Object ref = this.sUid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sUid_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stAuth.Builder setSUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.sUid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stAuth.Builder clearSUid() {
                this.sUid_ = KingPublic.stAuth.getDefaultInstance().getSUid();
                this.onChanged();
                return this;
            }

            public KingPublic.stAuth.Builder setSUidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.sUid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getSSessionKey() {
                Object ref = this.sSessionKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.sSessionKey_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSSessionKeyBytes() {
                Object ref = this.sSessionKey_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sSessionKey_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stAuth.Builder setSSessionKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.sSessionKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stAuth.Builder clearSSessionKey() {
                this.sSessionKey_ = KingPublic.stAuth.getDefaultInstance().getSSessionKey();
                this.onChanged();
                return this;
            }

            public KingPublic.stAuth.Builder setSSessionKeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.sSessionKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getSRefreshToken() {
                Object ref = this.sRefreshToken_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.sRefreshToken_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSRefreshTokenBytes() {
                Object ref = this.sRefreshToken_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sRefreshToken_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stAuth.Builder setSRefreshToken(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.sRefreshToken_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stAuth.Builder clearSRefreshToken() {
                this.sRefreshToken_ = KingPublic.stAuth.getDefaultInstance().getSRefreshToken();
                this.onChanged();
                return this;
            }

            public KingPublic.stAuth.Builder setSRefreshTokenBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.sRefreshToken_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getSAccessToken() {
                Object ref = this.sAccessToken_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.sAccessToken_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSAccessTokenBytes() {
                Object ref = this.sAccessToken_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sAccessToken_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stAuth.Builder setSAccessToken(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.sAccessToken_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stAuth.Builder clearSAccessToken() {
                this.sAccessToken_ = KingPublic.stAuth.getDefaultInstance().getSAccessToken();
                this.onChanged();
                return this;
            }

            public KingPublic.stAuth.Builder setSAccessTokenBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.sAccessToken_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getSThrAppid() {
                Object ref = this.sThrAppid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.sThrAppid_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSThrAppidBytes() {
                Object ref = this.sThrAppid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sThrAppid_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stAuth.Builder setSThrAppid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.sThrAppid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stAuth.Builder clearSThrAppid() {
                this.sThrAppid_ = KingPublic.stAuth.getDefaultInstance().getSThrAppid();
                this.onChanged();
                return this;
            }

            public KingPublic.stAuth.Builder setSThrAppidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.sThrAppid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final KingPublic.stAuth.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (KingPublic.stAuth.Builder)super.setUnknownFields(unknownFields);
            }

            public final KingPublic.stAuth.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (KingPublic.stAuth.Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, KingPublic.KingPublicAccess access) {
                this(parent);
            }

            public Builder(KingPublic.KingPublicAccess access) {
                this();
            }
        }
    }

    public interface stAuthOrBuilder extends MessageOrBuilder {
        int getIAuthType();

        String getSUid();

        ByteString getSUidBytes();

        String getSSessionKey();

        ByteString getSSessionKeyBytes();

        String getSRefreshToken();

        ByteString getSRefreshTokenBytes();

        String getSAccessToken();

        ByteString getSAccessTokenBytes();

        String getSThrAppid();

        ByteString getSThrAppidBytes();
    }

    public static final  class stReqHeader_NS_KING_PUBLIC extends GeneratedMessageV3 implements stReqHeader_NS_KING_PUBLICOrBuilder {
        public static final stReqHeader_NS_KING_PUBLIC DEFAULT_INSTANCE = new stReqHeader_NS_KING_PUBLIC();
        public static final int APPID_FIELD_NUMBER = 10;
        public static final int APPVERSION_FIELD_NUMBER = 5;
        public static final int AUTHINFO_FIELD_NUMBER = 1;
        public static final int CALLER_FIELD_NUMBER = 15;
        public static final int DEVICE_INFO_FIELD_NUMBER = 8;
        public static final int H265KEY_FIELD_NUMBER = 9;
        public static final int IAPPVERSION_FIELD_NUMBER = 12;
        public static final int ICHID_FIELD_NUMBER = 2;
        public static final int MAPEXT_FIELD_NUMBER = 11;
        public static final int PERSON_ID_FIELD_NUMBER = 3;
        public static final int PLATFORM_FIELD_NUMBER = 4;
        public static final int SCENEID_FIELD_NUMBER = 13;
        public static final int STRQUA_FIELD_NUMBER = 7;
        public static final int TRACEID_FIELD_NUMBER = 16;
        public static final int USER_IPV6_FIELD_NUMBER = 14;
        public static final int USER_IP_FIELD_NUMBER = 6;
        public static final Parser<stReqHeader_NS_KING_PUBLIC> PARSER = new AbstractParser<stReqHeader_NS_KING_PUBLIC>() {
            public KingPublic.stReqHeader_NS_KING_PUBLIC parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new KingPublic.stReqHeader_NS_KING_PUBLIC(input, extensionRegistry, (KingPublic.KingPublicAccess)null);
            }
        };
        public static final long serialVersionUID = 0L;
        public int appid_;
        public int appversion_;
        public KingPublic.stAuth authInfo_;
        public volatile Object caller_;
        public volatile Object deviceInfo_;
        public volatile Object h265Key_;
        public int iAppVersion_;
        public int iChid_;
        public MapField<String, String> mapExt_;
        public byte memoizedIsInitialized;
        public volatile Object personId_;
        public volatile Object platform_;
        public int sceneid_;
        public volatile Object strQua_;
        public volatile Object traceId_;
        public volatile Object userIp_;
        public volatile Object userIpv6_;

        public stReqHeader_NS_KING_PUBLIC(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public stReqHeader_NS_KING_PUBLIC(GeneratedMessageV3.Builder<?> builder, KingPublic.KingPublicAccess access) {
            this(builder);
        }

        public stReqHeader_NS_KING_PUBLIC() {
            this.memoizedIsInitialized = -1;
            this.personId_ = "";
            this.platform_ = "";
            this.userIp_ = "";
            this.strQua_ = "";
            this.deviceInfo_ = "";
            this.h265Key_ = "";
            this.userIpv6_ = "";
            this.caller_ = "";
            this.traceId_ = "";
        }

        public stReqHeader_NS_KING_PUBLIC(CodedInputStream input, ExtensionRegistryLite extensionRegistry, KingPublic.KingPublicAccess access) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public stReqHeader_NS_KING_PUBLIC(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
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
                        case 10: {
                            KingPublic.stAuth.Builder subBuilder = null;
                            if (this.authInfo_ != null) {
                                subBuilder = this.authInfo_.toBuilder();
                            }

                            this.authInfo_ = (KingPublic.stAuth)input.readMessage(KingPublic.stAuth.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.authInfo_);
                                this.authInfo_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 16:
                            this.iChid_ = input.readInt32();
                            break;
                        case 26:
                            this.personId_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.platform_ = input.readStringRequireUtf8();
                            break;
                        case 40:
                            this.appversion_ = input.readInt32();
                            break;
                        case 50:
                            this.userIp_ = input.readStringRequireUtf8();
                            break;
                        case 58:
                            this.strQua_ = input.readStringRequireUtf8();
                            break;
                        case 66:
                            this.deviceInfo_ = input.readStringRequireUtf8();
                            break;
                        case 74:
                            this.h265Key_ = input.readStringRequireUtf8();
                            break;
                        case 80:
                            this.appid_ = input.readInt32();
                            break;
                        case 90: {
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.mapExt_ = MapField.newMapField(KingPublic.stReqHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault);
                                mutable_bitField0_ |= 1;
                            }

                            MapEntry<String, String> mapExt = (MapEntry)input.readMessage(KingPublic.stReqHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault.getParserForType(), extensionRegistry);
                            this.mapExt_.getMutableMap().put((String)mapExt.getKey(), (String)mapExt.getValue());
                            break;
                        }
                        case 96:
                            this.iAppVersion_ = input.readInt32();
                            break;
                        case 104:
                            this.sceneid_ = input.readInt32();
                            break;
                        case 114:
                            this.userIpv6_ = input.readStringRequireUtf8();
                            break;
                        case 122:
                            this.caller_ = input.readStringRequireUtf8();
                            break;
                        case 130:
                            this.traceId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return KingPublic.reqHeaderDescriptor;
        }

        private MapField<String, String> internalGetMapExt() {
            return this.mapExt_ == null ? MapField.emptyMapField(KingPublic.stReqHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault) : this.mapExt_;
        }

        public MapField internalGetMapField(int number) {
            switch(number) {
                case 11:
                    return this.internalGetMapExt();
                default:
                    throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return KingPublic.reqHeaderFieldAccessorTable.ensureFieldAccessorsInitialized(KingPublic.stReqHeader_NS_KING_PUBLIC.class, KingPublic.stReqHeader_NS_KING_PUBLIC.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new stReqHeader_NS_KING_PUBLIC();
        }

        public boolean hasAuthInfo() {
            return this.authInfo_ != null;
        }

        public KingPublic.stAuth getAuthInfo() {
            return this.authInfo_ == null ? KingPublic.stAuth.getDefaultInstance() : this.authInfo_;
        }

        public KingPublic.stAuthOrBuilder getAuthInfoOrBuilder() {
            return this.getAuthInfo();
        }

        public int getIChid() {
            return this.iChid_;
        }

        public String getPersonId() {
            Object ref = this.personId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.personId_ = s;
                return s;
            }
        }

        public ByteString getPersonIdBytes() {
            Object ref = this.personId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.personId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getPlatform() {
            Object ref = this.platform_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.platform_ = s;
                return s;
            }
        }

        public ByteString getPlatformBytes() {
            Object ref = this.platform_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.platform_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getAppversion() {
            return this.appversion_;
        }

        public String getUserIp() {
            Object ref = this.userIp_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.userIp_ = s;
                return s;
            }
        }

        public ByteString getUserIpBytes() {
            Object ref = this.userIp_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.userIp_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getStrQua() {
            Object ref = this.strQua_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.strQua_ = s;
                return s;
            }
        }

        public ByteString getStrQuaBytes() {
            Object ref = this.strQua_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.strQua_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getDeviceInfo() {
            Object ref = this.deviceInfo_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.deviceInfo_ = s;
                return s;
            }
        }

        public ByteString getDeviceInfoBytes() {
            Object ref = this.deviceInfo_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.deviceInfo_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getH265Key() {
            Object ref = this.h265Key_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.h265Key_ = s;
                return s;
            }
        }

        public ByteString getH265KeyBytes() {
            Object ref = this.h265Key_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.h265Key_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getAppid() {
            return this.appid_;
        }

        public int getMapExtCount() {
            return this.internalGetMapExt().getMap().size();
        }

        public boolean containsMapExt(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                return this.internalGetMapExt().getMap().containsKey(key);
            }
        }

        @Deprecated
        public Map<String, String> getMapExt() {
            return this.getMapExtMap();
        }

        public Map<String, String> getMapExtMap() {
            return this.internalGetMapExt().getMap();
        }

        public String getMapExtOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, String> map = this.internalGetMapExt().getMap();
                return map.containsKey(key) ? (String)map.get(key) : defaultValue;
            }
        }

        public String getMapExtOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, String> map = this.internalGetMapExt().getMap();
                if (map.containsKey(key)) {
                    return (String)map.get(key);
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        public int getIAppVersion() {
            return this.iAppVersion_;
        }

        public int getSceneid() {
            return this.sceneid_;
        }

        public String getUserIpv6() {
            Object ref = this.userIpv6_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.userIpv6_ = s;
                return s;
            }
        }

        public ByteString getUserIpv6Bytes() {
            Object ref = this.userIpv6_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.userIpv6_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getCaller() {
            Object ref = this.caller_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.caller_ = s;
                return s;
            }
        }

        public ByteString getCallerBytes() {
            Object ref = this.caller_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.caller_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getTraceId() {
            Object ref = this.traceId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.traceId_ = s;
                return s;
            }
        }

        public ByteString getTraceIdBytes() {
            Object ref = this.traceId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.traceId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.authInfo_ != null) {
                output.writeMessage(1, this.getAuthInfo());
            }

            if (this.iChid_ != 0) {
                output.writeInt32(2, this.iChid_);
            }

            if (!this.getPersonIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.personId_);
            }

            if (!this.getPlatformBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.platform_);
            }

            if (this.appversion_ != 0) {
                output.writeInt32(5, this.appversion_);
            }

            if (!this.getUserIpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.userIp_);
            }

            if (!this.getStrQuaBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.strQua_);
            }

            if (!this.getDeviceInfoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, this.deviceInfo_);
            }

            if (!this.getH265KeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, this.h265Key_);
            }

            if (this.appid_ != 0) {
                output.writeInt32(10, this.appid_);
            }

            GeneratedMessageV3.serializeStringMapTo(output, this.internalGetMapExt(), KingPublic.stReqHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault, 11);
            if (this.iAppVersion_ != 0) {
                output.writeInt32(12, this.iAppVersion_);
            }

            if (this.sceneid_ != 0) {
                output.writeInt32(13, this.sceneid_);
            }

            if (!this.getUserIpv6Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, this.userIpv6_);
            }

            if (!this.getCallerBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 15, this.caller_);
            }

            if (!this.getTraceIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 16, this.traceId_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.authInfo_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getAuthInfo());
                }

                if (this.iChid_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.iChid_);
                }

                if (!this.getPersonIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.personId_);
                }

                if (!this.getPlatformBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.platform_);
                }

                if (this.appversion_ != 0) {
                    size += CodedOutputStream.computeInt32Size(5, this.appversion_);
                }

                if (!this.getUserIpBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(6, this.userIp_);
                }

                if (!this.getStrQuaBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(7, this.strQua_);
                }

                if (!this.getDeviceInfoBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(8, this.deviceInfo_);
                }

                if (!this.getH265KeyBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(9, this.h265Key_);
                }

                if (this.appid_ != 0) {
                    size += CodedOutputStream.computeInt32Size(10, this.appid_);
                }

                for (Map.Entry<String, String> entry : this.internalGetMapExt().getMap().entrySet()) {
                    MapEntry<String, String> mapExt = KingPublic.stReqHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                    size += CodedOutputStream.computeMessageSize(11, mapExt);
                }

                if (this.iAppVersion_ != 0) {
                    size += CodedOutputStream.computeInt32Size(12, this.iAppVersion_);
                }

                if (this.sceneid_ != 0) {
                    size += CodedOutputStream.computeInt32Size(13, this.sceneid_);
                }

                if (!this.getUserIpv6Bytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(14, this.userIpv6_);
                }

                if (!this.getCallerBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(15, this.caller_);
                }

                if (!this.getTraceIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(16, this.traceId_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof KingPublic.stReqHeader_NS_KING_PUBLIC)) {
                return super.equals(obj);
            } else {
                KingPublic.stReqHeader_NS_KING_PUBLIC other = (KingPublic.stReqHeader_NS_KING_PUBLIC)obj;
                if (this.hasAuthInfo() != other.hasAuthInfo()) {
                    return false;
                } else if (this.hasAuthInfo() && !this.getAuthInfo().equals(other.getAuthInfo())) {
                    return false;
                } else if (this.getIChid() != other.getIChid()) {
                    return false;
                } else if (!this.getPersonId().equals(other.getPersonId())) {
                    return false;
                } else if (!this.getPlatform().equals(other.getPlatform())) {
                    return false;
                } else if (this.getAppversion() != other.getAppversion()) {
                    return false;
                } else if (!this.getUserIp().equals(other.getUserIp())) {
                    return false;
                } else if (!this.getStrQua().equals(other.getStrQua())) {
                    return false;
                } else if (!this.getDeviceInfo().equals(other.getDeviceInfo())) {
                    return false;
                } else if (!this.getH265Key().equals(other.getH265Key())) {
                    return false;
                } else if (this.getAppid() != other.getAppid()) {
                    return false;
                } else if (!this.internalGetMapExt().equals(other.internalGetMapExt())) {
                    return false;
                } else if (this.getIAppVersion() != other.getIAppVersion()) {
                    return false;
                } else if (this.getSceneid() != other.getSceneid()) {
                    return false;
                } else if (!this.getUserIpv6().equals(other.getUserIpv6())) {
                    return false;
                } else if (!this.getCaller().equals(other.getCaller())) {
                    return false;
                } else if (!this.getTraceId().equals(other.getTraceId())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasAuthInfo()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getAuthInfo().hashCode();
                }

                hash = 37 * hash + 2;
                hash = 53 * hash + this.getIChid();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getPersonId().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getPlatform().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getAppversion();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getUserIp().hashCode();
                hash = 37 * hash + 7;
                hash = 53 * hash + this.getStrQua().hashCode();
                hash = 37 * hash + 8;
                hash = 53 * hash + this.getDeviceInfo().hashCode();
                hash = 37 * hash + 9;
                hash = 53 * hash + this.getH265Key().hashCode();
                hash = 37 * hash + 10;
                hash = 53 * hash + this.getAppid();
                if (!this.internalGetMapExt().getMap().isEmpty()) {
                    hash = 37 * hash + 11;
                    hash = 53 * hash + this.internalGetMapExt().hashCode();
                }

                hash = 37 * hash + 12;
                hash = 53 * hash + this.getIAppVersion();
                hash = 37 * hash + 13;
                hash = 53 * hash + this.getSceneid();
                hash = 37 * hash + 14;
                hash = 53 * hash + this.getUserIpv6().hashCode();
                hash = 37 * hash + 15;
                hash = 53 * hash + this.getCaller().hashCode();
                hash = 37 * hash + 16;
                hash = 53 * hash + this.getTraceId().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)PARSER.parseFrom(data);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)PARSER.parseFrom(data);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)PARSER.parseFrom(data);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseFrom(InputStream input) throws IOException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseDelimitedFrom(InputStream input) throws IOException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseFrom(CodedInputStream input) throws IOException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KingPublic.stReqHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder newBuilderForType() {
            return newBuilder();
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC.Builder newBuilder(KingPublic.stReqHeader_NS_KING_PUBLIC prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new KingPublic.stReqHeader_NS_KING_PUBLIC.Builder((KingPublic.KingPublicAccess)null) : (new KingPublic.stReqHeader_NS_KING_PUBLIC.Builder((KingPublic.KingPublicAccess)null)).mergeFrom(this);
        }

        public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            KingPublic.stReqHeader_NS_KING_PUBLIC.Builder builder = new KingPublic.stReqHeader_NS_KING_PUBLIC.Builder(parent, (KingPublic.KingPublicAccess)null);
            return builder;
        }

        public static KingPublic.stReqHeader_NS_KING_PUBLIC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<stReqHeader_NS_KING_PUBLIC> parser() {
            return PARSER;
        }

        public Parser<stReqHeader_NS_KING_PUBLIC> getParserForType() {
            return PARSER;
        }

        public KingPublic.stReqHeader_NS_KING_PUBLIC getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<KingPublic.stReqHeader_NS_KING_PUBLIC.Builder> implements KingPublic.stReqHeader_NS_KING_PUBLICOrBuilder {
            public int appid_;
            public int appversion_;
            public SingleFieldBuilderV3<KingPublic.stAuth, KingPublic.stAuth.Builder, KingPublic.stAuthOrBuilder> authInfoBuilder_;
            public KingPublic.stAuth authInfo_;
            public int bitField0_;
            public Object caller_ = "";
            public Object deviceInfo_ = "";
            public Object h265Key_ = "";
            public int iAppVersion_;
            public int iChid_;
            public MapField<String, String> mapExt_;
            public Object personId_ = "";
            public Object platform_ = "";
            public int sceneid_;
            public Object strQua_ = "";
            public Object traceId_ = "";
            public Object userIp_ = "";
            public Object userIpv6_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return KingPublic.reqHeaderDescriptor;
            }

            public MapField internalGetMapField(int number) {
                Object mapField;
                switch(number) {
                    case 11:
                        mapField = this.internalGetMapExt();
                        return (MapField)mapField;
                    default:
                        throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            public MapField internalGetMutableMapField(int number) {
                Object mapField;
                switch(number) {
                    case 11:
                        mapField = this.internalGetMutableMapExt();
                        return (MapField)mapField;
                    default:
                        throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return KingPublic.reqHeaderFieldAccessorTable.ensureFieldAccessorsInitialized(KingPublic.stReqHeader_NS_KING_PUBLIC.class, KingPublic.stReqHeader_NS_KING_PUBLIC.Builder.class);
            }

            public Builder() {
                this.maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clear() {
                super.clear();
                if (this.authInfoBuilder_ == null) {
                    this.authInfo_ = null;
                } else {
                    this.authInfo_ = null;
                    this.authInfoBuilder_ = null;
                }

                this.iChid_ = 0;
                this.personId_ = "";
                this.platform_ = "";
                this.appversion_ = 0;
                this.userIp_ = "";
                this.strQua_ = "";
                this.deviceInfo_ = "";
                this.h265Key_ = "";
                this.appid_ = 0;
                this.internalGetMutableMapExt().clear();
                this.iAppVersion_ = 0;
                this.sceneid_ = 0;
                this.userIpv6_ = "";
                this.caller_ = "";
                this.traceId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return KingPublic.reqHeaderDescriptor;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC getDefaultInstanceForType() {
                return KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance();
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC build() {
                KingPublic.stReqHeader_NS_KING_PUBLIC result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC buildPartial() {
                KingPublic.stReqHeader_NS_KING_PUBLIC result = new KingPublic.stReqHeader_NS_KING_PUBLIC(this, (KingPublic.KingPublicAccess)null);
                if (this.authInfoBuilder_ == null) {
                    result.authInfo_ = this.authInfo_;
                } else {
                    result.authInfo_ = (KingPublic.stAuth)this.authInfoBuilder_.build();
                }

                result.iChid_ = this.iChid_;
                result.personId_ = this.personId_;
                result.platform_ = this.platform_;
                result.appversion_ = this.appversion_;
                result.userIp_ = this.userIp_;
                result.strQua_ = this.strQua_;
                result.deviceInfo_ = this.deviceInfo_;
                result.h265Key_ = this.h265Key_;
                result.appid_ = this.appid_;
                result.mapExt_ = this.internalGetMapExt();
                result.mapExt_.makeImmutable();
                result.iAppVersion_ = this.iAppVersion_;
                result.sceneid_ = this.sceneid_;
                result.userIpv6_ = this.userIpv6_;
                result.caller_ = this.caller_;
                result.traceId_ = this.traceId_;
                this.onBuilt();
                return result;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clone() {
                return (KingPublic.stReqHeader_NS_KING_PUBLIC.Builder)super.clone();
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (KingPublic.stReqHeader_NS_KING_PUBLIC.Builder)super.setField(field, value);
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearField(Descriptors.FieldDescriptor field) {
                return (KingPublic.stReqHeader_NS_KING_PUBLIC.Builder)super.clearField(field);
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (KingPublic.stReqHeader_NS_KING_PUBLIC.Builder)super.clearOneof(oneof);
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (KingPublic.stReqHeader_NS_KING_PUBLIC.Builder)super.setRepeatedField(field, index, value);
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (KingPublic.stReqHeader_NS_KING_PUBLIC.Builder)super.addRepeatedField(field, value);
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder mergeFrom(Message other) {
                if (other instanceof KingPublic.stReqHeader_NS_KING_PUBLIC) {
                    return this.mergeFrom((KingPublic.stReqHeader_NS_KING_PUBLIC)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder mergeFrom(KingPublic.stReqHeader_NS_KING_PUBLIC other) {
                if (other == KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasAuthInfo()) {
                        this.mergeAuthInfo(other.getAuthInfo());
                    }

                    if (other.getIChid() != 0) {
                        this.setIChid(other.getIChid());
                    }

                    if (!other.getPersonId().isEmpty()) {
                        this.personId_ = other.personId_;
                        this.onChanged();
                    }

                    if (!other.getPlatform().isEmpty()) {
                        this.platform_ = other.platform_;
                        this.onChanged();
                    }

                    if (other.getAppversion() != 0) {
                        this.setAppversion(other.getAppversion());
                    }

                    if (!other.getUserIp().isEmpty()) {
                        this.userIp_ = other.userIp_;
                        this.onChanged();
                    }

                    if (!other.getStrQua().isEmpty()) {
                        this.strQua_ = other.strQua_;
                        this.onChanged();
                    }

                    if (!other.getDeviceInfo().isEmpty()) {
                        this.deviceInfo_ = other.deviceInfo_;
                        this.onChanged();
                    }

                    if (!other.getH265Key().isEmpty()) {
                        this.h265Key_ = other.h265Key_;
                        this.onChanged();
                    }

                    if (other.getAppid() != 0) {
                        this.setAppid(other.getAppid());
                    }

                    this.internalGetMutableMapExt().mergeFrom(other.internalGetMapExt());
                    if (other.getIAppVersion() != 0) {
                        this.setIAppVersion(other.getIAppVersion());
                    }

                    if (other.getSceneid() != 0) {
                        this.setSceneid(other.getSceneid());
                    }

                    if (!other.getUserIpv6().isEmpty()) {
                        this.userIpv6_ = other.userIpv6_;
                        this.onChanged();
                    }

                    if (!other.getCaller().isEmpty()) {
                        this.caller_ = other.caller_;
                        this.onChanged();
                    }

                    if (!other.getTraceId().isEmpty()) {
                        this.traceId_ = other.traceId_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                KingPublic.stReqHeader_NS_KING_PUBLIC parsedMessage = null;

                try {
                    parsedMessage = (KingPublic.stReqHeader_NS_KING_PUBLIC)KingPublic.stReqHeader_NS_KING_PUBLIC.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (KingPublic.stReqHeader_NS_KING_PUBLIC)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasAuthInfo() {
                return this.authInfoBuilder_ != null || this.authInfo_ != null;
            }

            public KingPublic.stAuth getAuthInfo() {
                if (this.authInfoBuilder_ == null) {
                    return this.authInfo_ == null ? KingPublic.stAuth.getDefaultInstance() : this.authInfo_;
                } else {
                    return (KingPublic.stAuth)this.authInfoBuilder_.getMessage();
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setAuthInfo(KingPublic.stAuth value) {
                if (this.authInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.authInfo_ = value;
                    this.onChanged();
                } else {
                    this.authInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setAuthInfo(KingPublic.stAuth.Builder builderForValue) {
                if (this.authInfoBuilder_ == null) {
                    this.authInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.authInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder mergeAuthInfo(KingPublic.stAuth value) {
                if (this.authInfoBuilder_ == null) {
                    if (this.authInfo_ != null) {
                        this.authInfo_ = KingPublic.stAuth.newBuilder(this.authInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.authInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.authInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearAuthInfo() {
                if (this.authInfoBuilder_ == null) {
                    this.authInfo_ = null;
                    this.onChanged();
                } else {
                    this.authInfo_ = null;
                    this.authInfoBuilder_ = null;
                }

                return this;
            }

            public KingPublic.stAuth.Builder getAuthInfoBuilder() {
                this.onChanged();
                return (KingPublic.stAuth.Builder)this.getAuthInfoFieldBuilder().getBuilder();
            }

            public KingPublic.stAuthOrBuilder getAuthInfoOrBuilder() {
                if (this.authInfoBuilder_ != null) {
                    return (KingPublic.stAuthOrBuilder)this.authInfoBuilder_.getMessageOrBuilder();
                } else {
                    return this.authInfo_ == null ? KingPublic.stAuth.getDefaultInstance() : this.authInfo_;
                }
            }

            private SingleFieldBuilderV3<KingPublic.stAuth, KingPublic.stAuth.Builder, KingPublic.stAuthOrBuilder> getAuthInfoFieldBuilder() {
                if (this.authInfoBuilder_ == null) {
                    this.authInfoBuilder_ = new SingleFieldBuilderV3<>(this.getAuthInfo(), this.getParentForChildren(), this.isClean());
                    this.authInfo_ = null;
                }

                return this.authInfoBuilder_;
            }

            public int getIChid() {
                return this.iChid_;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setIChid(int value) {
                this.iChid_ = value;
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearIChid() {
                this.iChid_ = 0;
                this.onChanged();
                return this;
            }

            public String getPersonId() {
                Object ref = this.personId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.personId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getPersonIdBytes() {
                Object ref = this.personId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.personId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setPersonId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.personId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearPersonId() {
                this.personId_ = KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance().getPersonId();
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setPersonIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.personId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getPlatform() {
                Object ref = this.platform_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.platform_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getPlatformBytes() {
                Object ref = this.platform_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.platform_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setPlatform(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.platform_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearPlatform() {
                this.platform_ = KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance().getPlatform();
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setPlatformBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.platform_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getAppversion() {
                return this.appversion_;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setAppversion(int value) {
                this.appversion_ = value;
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearAppversion() {
                this.appversion_ = 0;
                this.onChanged();
                return this;
            }

            public String getUserIp() {
                Object ref = this.userIp_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.userIp_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getUserIpBytes() {
                Object ref = this.userIp_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.userIp_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setUserIp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.userIp_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearUserIp() {
                this.userIp_ = KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance().getUserIp();
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setUserIpBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.userIp_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getStrQua() {
                Object ref = this.strQua_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.strQua_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getStrQuaBytes() {
                Object ref = this.strQua_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.strQua_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setStrQua(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.strQua_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearStrQua() {
                this.strQua_ = KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance().getStrQua();
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setStrQuaBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.strQua_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getDeviceInfo() {
                Object ref = this.deviceInfo_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.deviceInfo_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getDeviceInfoBytes() {
                Object ref = this.deviceInfo_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.deviceInfo_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setDeviceInfo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.deviceInfo_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearDeviceInfo() {
                this.deviceInfo_ = KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance().getDeviceInfo();
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setDeviceInfoBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.deviceInfo_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getH265Key() {
                Object ref = this.h265Key_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.h265Key_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getH265KeyBytes() {
                Object ref = this.h265Key_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.h265Key_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setH265Key(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.h265Key_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearH265Key() {
                this.h265Key_ = KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance().getH265Key();
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setH265KeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.h265Key_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getAppid() {
                return this.appid_;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setAppid(int value) {
                this.appid_ = value;
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearAppid() {
                this.appid_ = 0;
                this.onChanged();
                return this;
            }

            private MapField<String, String> internalGetMapExt() {
                return this.mapExt_ == null ? MapField.emptyMapField(KingPublic.stReqHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault) : this.mapExt_;
            }

            private MapField<String, String> internalGetMutableMapExt() {
                this.onChanged();
                if (this.mapExt_ == null) {
                    this.mapExt_ = MapField.newMapField(KingPublic.stReqHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault);
                }

                if (!this.mapExt_.isMutable()) {
                    this.mapExt_ = this.mapExt_.copy();
                }

                return this.mapExt_;
            }

            public int getMapExtCount() {
                return this.internalGetMapExt().getMap().size();
            }

            public boolean containsMapExt(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    return this.internalGetMapExt().getMap().containsKey(key);
                }
            }

            @Deprecated
            public Map<String, String> getMapExt() {
                return this.getMapExtMap();
            }

            public Map<String, String> getMapExtMap() {
                return this.internalGetMapExt().getMap();
            }

            public String getMapExtOrDefault(String key, String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, String> map = this.internalGetMapExt().getMap();
                    return map.containsKey(key) ? (String)map.get(key) : defaultValue;
                }
            }

            public String getMapExtOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, String> map = this.internalGetMapExt().getMap();
                    if (map.containsKey(key)) {
                        return (String)map.get(key);
                    } else {
                        throw new IllegalArgumentException();
                    }
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearMapExt() {
                this.internalGetMutableMapExt().getMutableMap().clear();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder removeMapExt(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.internalGetMutableMapExt().getMutableMap().remove(key);
                    return this;
                }
            }

            @Deprecated
            public Map<String, String> getMutableMapExt() {
                return this.internalGetMutableMapExt().getMutableMap();
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder putMapExt(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.internalGetMutableMapExt().getMutableMap().put(key, value);
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder putAllMapExt(Map<String, String> values) {
                this.internalGetMutableMapExt().getMutableMap().putAll(values);
                return this;
            }

            public int getIAppVersion() {
                return this.iAppVersion_;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setIAppVersion(int value) {
                this.iAppVersion_ = value;
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearIAppVersion() {
                this.iAppVersion_ = 0;
                this.onChanged();
                return this;
            }

            public int getSceneid() {
                return this.sceneid_;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setSceneid(int value) {
                this.sceneid_ = value;
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearSceneid() {
                this.sceneid_ = 0;
                this.onChanged();
                return this;
            }

            public String getUserIpv6() {
                Object ref = this.userIpv6_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.userIpv6_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getUserIpv6Bytes() {
                Object ref = this.userIpv6_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.userIpv6_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setUserIpv6(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.userIpv6_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearUserIpv6() {
                this.userIpv6_ = KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance().getUserIpv6();
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setUserIpv6Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.userIpv6_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getCaller() {
                Object ref = this.caller_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.caller_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getCallerBytes() {
                Object ref = this.caller_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.caller_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setCaller(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.caller_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearCaller() {
                this.caller_ = KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance().getCaller();
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setCallerBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.caller_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getTraceId() {
                Object ref = this.traceId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.traceId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getTraceIdBytes() {
                Object ref = this.traceId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.traceId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setTraceId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.traceId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder clearTraceId() {
                this.traceId_ = KingPublic.stReqHeader_NS_KING_PUBLIC.getDefaultInstance().getTraceId();
                this.onChanged();
                return this;
            }

            public KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setTraceIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.traceId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final KingPublic.stReqHeader_NS_KING_PUBLIC.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (KingPublic.stReqHeader_NS_KING_PUBLIC.Builder)super.setUnknownFields(unknownFields);
            }

            public final KingPublic.stReqHeader_NS_KING_PUBLIC.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (KingPublic.stReqHeader_NS_KING_PUBLIC.Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, KingPublic.KingPublicAccess access) {
                this(parent);
            }

            public Builder(KingPublic.KingPublicAccess access) {
                this();
            }
        }

        public static final class MapExtEntryDefaults {
            public static final MapEntry<String, String> mapExtEntryDefault;

            static {
                mapExtEntryDefault = MapEntry.newDefaultInstance(KingPublic.reqHeaderMapExtEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
            }
        }
    }

    public interface stReqHeader_NS_KING_PUBLICOrBuilder extends MessageOrBuilder {
        boolean hasAuthInfo();

        KingPublic.stAuth getAuthInfo();

        KingPublic.stAuthOrBuilder getAuthInfoOrBuilder();

        int getIChid();

        String getPersonId();

        ByteString getPersonIdBytes();

        String getPlatform();

        ByteString getPlatformBytes();

        int getAppversion();

        String getUserIp();

        ByteString getUserIpBytes();

        String getStrQua();

        ByteString getStrQuaBytes();

        String getDeviceInfo();

        ByteString getDeviceInfoBytes();

        String getH265Key();

        ByteString getH265KeyBytes();

        int getAppid();

        int getMapExtCount();

        boolean containsMapExt(String key);

        @Deprecated
        Map<String, String> getMapExt();

        Map<String, String> getMapExtMap();

        String getMapExtOrDefault(String key, String defaultValue);

        String getMapExtOrThrow(String key);

        int getIAppVersion();

        int getSceneid();

        String getUserIpv6();

        ByteString getUserIpv6Bytes();

        String getCaller();

        ByteString getCallerBytes();

        String getTraceId();

        ByteString getTraceIdBytes();
    }

    public static final  class stRspHeader_NS_KING_PUBLIC extends GeneratedMessageV3 implements stRspHeader_NS_KING_PUBLICOrBuilder {
        public static final stRspHeader_NS_KING_PUBLIC DEFAULT_INSTANCE = new stRspHeader_NS_KING_PUBLIC();
        public static final int IRET_FIELD_NUMBER = 1;
        public static final int MAPEXT_FIELD_NUMBER = 3;
        public static final int SERRMSG_FIELD_NUMBER = 2;
        public static final Parser<stRspHeader_NS_KING_PUBLIC> PARSER = new AbstractParser<stRspHeader_NS_KING_PUBLIC>() {
            public KingPublic.stRspHeader_NS_KING_PUBLIC parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new KingPublic.stRspHeader_NS_KING_PUBLIC(input, extensionRegistry, (KingPublic.KingPublicAccess)null);
            }
        };
        public static final long serialVersionUID = 0L;
        public int iRet_;
        public MapField<String, String> mapExt_;
        public byte memoizedIsInitialized;
        public volatile Object sErrmsg_;

        public stRspHeader_NS_KING_PUBLIC(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public stRspHeader_NS_KING_PUBLIC(GeneratedMessageV3.Builder<?> builder, KingPublic.KingPublicAccess access) {
            this(builder);
        }

        public stRspHeader_NS_KING_PUBLIC() {
            this.memoizedIsInitialized = -1;
            this.sErrmsg_ = "";
        }

        public stRspHeader_NS_KING_PUBLIC(CodedInputStream input, ExtensionRegistryLite extensionRegistry, KingPublic.KingPublicAccess access) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public stRspHeader_NS_KING_PUBLIC(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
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
                        case 8:
                            this.iRet_ = input.readInt32();
                            break;
                        case 18:
                            this.sErrmsg_ = input.readStringRequireUtf8();
                            break;
                        case 26: {
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.mapExt_ = MapField.newMapField(KingPublic.stRspHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault);
                                mutable_bitField0_ |= 1;
                            }

                            MapEntry<String, String> mapExt = (MapEntry)input.readMessage(KingPublic.stRspHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault.getParserForType(), extensionRegistry);
                            this.mapExt_.getMutableMap().put((String)mapExt.getKey(), (String)mapExt.getValue());
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return KingPublic.rspHeaderDescriptor;
        }

        private MapField<String, String> internalGetMapExt() {
            return this.mapExt_ == null ? MapField.emptyMapField(KingPublic.stRspHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault) : this.mapExt_;
        }

        public MapField internalGetMapField(int number) {
            switch(number) {
                case 3:
                    return this.internalGetMapExt();
                default:
                    throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return KingPublic.rspHeaderFieldAccessorTable.ensureFieldAccessorsInitialized(KingPublic.stRspHeader_NS_KING_PUBLIC.class, KingPublic.stRspHeader_NS_KING_PUBLIC.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new stRspHeader_NS_KING_PUBLIC();
        }

        public int getIRet() {
            return this.iRet_;
        }

        public String getSErrmsg() {
            Object ref = this.sErrmsg_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.sErrmsg_ = s;
                return s;
            }
        }

        public ByteString getSErrmsgBytes() {
            Object ref = this.sErrmsg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sErrmsg_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getMapExtCount() {
            return this.internalGetMapExt().getMap().size();
        }

        public boolean containsMapExt(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                return this.internalGetMapExt().getMap().containsKey(key);
            }
        }

        @Deprecated
        public Map<String, String> getMapExt() {
            return this.getMapExtMap();
        }

        public Map<String, String> getMapExtMap() {
            return this.internalGetMapExt().getMap();
        }

        public String getMapExtOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, String> map = this.internalGetMapExt().getMap();
                return map.containsKey(key) ? (String)map.get(key) : defaultValue;
            }
        }

        public String getMapExtOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            } else {
                Map<String, String> map = this.internalGetMapExt().getMap();
                if (map.containsKey(key)) {
                    return (String)map.get(key);
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.iRet_ != 0) {
                output.writeInt32(1, this.iRet_);
            }

            if (!this.getSErrmsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.sErrmsg_);
            }

            GeneratedMessageV3.serializeStringMapTo(output, this.internalGetMapExt(), KingPublic.stRspHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault, 3);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.iRet_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.iRet_);
                }

                if (!this.getSErrmsgBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.sErrmsg_);
                }

                for (Map.Entry<String, String> entry : this.internalGetMapExt().getMap().entrySet()) {
                    MapEntry<String, String> mapExt = KingPublic.stRspHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                    size += CodedOutputStream.computeMessageSize(3, mapExt);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof KingPublic.stRspHeader_NS_KING_PUBLIC)) {
                return super.equals(obj);
            } else {
                KingPublic.stRspHeader_NS_KING_PUBLIC other = (KingPublic.stRspHeader_NS_KING_PUBLIC)obj;
                if (this.getIRet() != other.getIRet()) {
                    return false;
                } else if (!this.getSErrmsg().equals(other.getSErrmsg())) {
                    return false;
                } else if (!this.internalGetMapExt().equals(other.internalGetMapExt())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getIRet();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getSErrmsg().hashCode();
                if (!this.internalGetMapExt().getMap().isEmpty()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.internalGetMapExt().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)PARSER.parseFrom(data);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)PARSER.parseFrom(data);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)PARSER.parseFrom(data);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseFrom(InputStream input) throws IOException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseDelimitedFrom(InputStream input) throws IOException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseFrom(CodedInputStream input) throws IOException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KingPublic.stRspHeader_NS_KING_PUBLIC)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder newBuilderForType() {
            return newBuilder();
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC.Builder newBuilder(KingPublic.stRspHeader_NS_KING_PUBLIC prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new KingPublic.stRspHeader_NS_KING_PUBLIC.Builder((KingPublic.KingPublicAccess)null) : (new KingPublic.stRspHeader_NS_KING_PUBLIC.Builder((KingPublic.KingPublicAccess)null)).mergeFrom(this);
        }

        public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            KingPublic.stRspHeader_NS_KING_PUBLIC.Builder builder = new KingPublic.stRspHeader_NS_KING_PUBLIC.Builder(parent, (KingPublic.KingPublicAccess)null);
            return builder;
        }

        public static KingPublic.stRspHeader_NS_KING_PUBLIC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<stRspHeader_NS_KING_PUBLIC> parser() {
            return PARSER;
        }

        public Parser<stRspHeader_NS_KING_PUBLIC> getParserForType() {
            return PARSER;
        }

        public KingPublic.stRspHeader_NS_KING_PUBLIC getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<KingPublic.stRspHeader_NS_KING_PUBLIC.Builder> implements KingPublic.stRspHeader_NS_KING_PUBLICOrBuilder {
            public int bitField0_;
            public int iRet_;
            public MapField<String, String> mapExt_;
            public Object sErrmsg_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return KingPublic.rspHeaderDescriptor;
            }

            public MapField internalGetMapField(int number) {
                Object mapField;
                switch(number) {
                    case 3:
                        mapField = this.internalGetMapExt();
                        return (MapField)mapField;
                    default:
                        throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            public MapField internalGetMutableMapField(int number) {
                Object mapField;
                switch(number) {
                    case 3:
                        mapField = this.internalGetMutableMapExt();
                        return (MapField)mapField;
                    default:
                        throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return KingPublic.rspHeaderFieldAccessorTable.ensureFieldAccessorsInitialized(KingPublic.stRspHeader_NS_KING_PUBLIC.class, KingPublic.stRspHeader_NS_KING_PUBLIC.Builder.class);
            }

            public Builder() {
                this.maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder clear() {
                super.clear();
                this.iRet_ = 0;
                this.sErrmsg_ = "";
                this.internalGetMutableMapExt().clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return KingPublic.rspHeaderDescriptor;
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC getDefaultInstanceForType() {
                return KingPublic.stRspHeader_NS_KING_PUBLIC.getDefaultInstance();
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC build() {
                KingPublic.stRspHeader_NS_KING_PUBLIC result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC buildPartial() {
                KingPublic.stRspHeader_NS_KING_PUBLIC result = new KingPublic.stRspHeader_NS_KING_PUBLIC(this, (KingPublic.KingPublicAccess)null);
                result.iRet_ = this.iRet_;
                result.sErrmsg_ = this.sErrmsg_;
                result.mapExt_ = this.internalGetMapExt();
                result.mapExt_.makeImmutable();
                this.onBuilt();
                return result;
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder clone() {
                return (KingPublic.stRspHeader_NS_KING_PUBLIC.Builder)super.clone();
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (KingPublic.stRspHeader_NS_KING_PUBLIC.Builder)super.setField(field, value);
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder clearField(Descriptors.FieldDescriptor field) {
                return (KingPublic.stRspHeader_NS_KING_PUBLIC.Builder)super.clearField(field);
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (KingPublic.stRspHeader_NS_KING_PUBLIC.Builder)super.clearOneof(oneof);
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (KingPublic.stRspHeader_NS_KING_PUBLIC.Builder)super.setRepeatedField(field, index, value);
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (KingPublic.stRspHeader_NS_KING_PUBLIC.Builder)super.addRepeatedField(field, value);
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder mergeFrom(Message other) {
                if (other instanceof KingPublic.stRspHeader_NS_KING_PUBLIC) {
                    return this.mergeFrom((KingPublic.stRspHeader_NS_KING_PUBLIC)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder mergeFrom(KingPublic.stRspHeader_NS_KING_PUBLIC other) {
                if (other == KingPublic.stRspHeader_NS_KING_PUBLIC.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getIRet() != 0) {
                        this.setIRet(other.getIRet());
                    }

                    if (!other.getSErrmsg().isEmpty()) {
                        this.sErrmsg_ = other.sErrmsg_;
                        this.onChanged();
                    }

                    this.internalGetMutableMapExt().mergeFrom(other.internalGetMapExt());
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                KingPublic.stRspHeader_NS_KING_PUBLIC parsedMessage = null;

                try {
                    parsedMessage = (KingPublic.stRspHeader_NS_KING_PUBLIC)KingPublic.stRspHeader_NS_KING_PUBLIC.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (KingPublic.stRspHeader_NS_KING_PUBLIC)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getIRet() {
                return this.iRet_;
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder setIRet(int value) {
                this.iRet_ = value;
                this.onChanged();
                return this;
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder clearIRet() {
                this.iRet_ = 0;
                this.onChanged();
                return this;
            }

            public String getSErrmsg() {
                Object ref = this.sErrmsg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.sErrmsg_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSErrmsgBytes() {
                Object ref = this.sErrmsg_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sErrmsg_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder setSErrmsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.sErrmsg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder clearSErrmsg() {
                this.sErrmsg_ = KingPublic.stRspHeader_NS_KING_PUBLIC.getDefaultInstance().getSErrmsg();
                this.onChanged();
                return this;
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder setSErrmsgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.sErrmsg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            private MapField<String, String> internalGetMapExt() {
                return this.mapExt_ == null ? MapField.emptyMapField(KingPublic.stRspHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault) : this.mapExt_;
            }

            private MapField<String, String> internalGetMutableMapExt() {
                this.onChanged();
                if (this.mapExt_ == null) {
                    this.mapExt_ = MapField.newMapField(KingPublic.stRspHeader_NS_KING_PUBLIC.MapExtEntryDefaults.mapExtEntryDefault);
                }

                if (!this.mapExt_.isMutable()) {
                    this.mapExt_ = this.mapExt_.copy();
                }

                return this.mapExt_;
            }

            public int getMapExtCount() {
                return this.internalGetMapExt().getMap().size();
            }

            public boolean containsMapExt(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    return this.internalGetMapExt().getMap().containsKey(key);
                }
            }

            @Deprecated
            public Map<String, String> getMapExt() {
                return this.getMapExtMap();
            }

            public Map<String, String> getMapExtMap() {
                return this.internalGetMapExt().getMap();
            }

            public String getMapExtOrDefault(String key, String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, String> map = this.internalGetMapExt().getMap();
                    return map.containsKey(key) ? (String)map.get(key) : defaultValue;
                }
            }

            public String getMapExtOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    Map<String, String> map = this.internalGetMapExt().getMap();
                    if (map.containsKey(key)) {
                        return (String)map.get(key);
                    } else {
                        throw new IllegalArgumentException();
                    }
                }
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder clearMapExt() {
                this.internalGetMutableMapExt().getMutableMap().clear();
                return this;
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder removeMapExt(String key) {
                if (key == null) {
                    throw new NullPointerException();
                } else {
                    this.internalGetMutableMapExt().getMutableMap().remove(key);
                    return this;
                }
            }

            @Deprecated
            public Map<String, String> getMutableMapExt() {
                return this.internalGetMutableMapExt().getMutableMap();
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder putMapExt(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.internalGetMutableMapExt().getMutableMap().put(key, value);
                    return this;
                }
            }

            public KingPublic.stRspHeader_NS_KING_PUBLIC.Builder putAllMapExt(Map<String, String> values) {
                this.internalGetMutableMapExt().getMutableMap().putAll(values);
                return this;
            }

            public final KingPublic.stRspHeader_NS_KING_PUBLIC.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (KingPublic.stRspHeader_NS_KING_PUBLIC.Builder)super.setUnknownFields(unknownFields);
            }

            public final KingPublic.stRspHeader_NS_KING_PUBLIC.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (KingPublic.stRspHeader_NS_KING_PUBLIC.Builder)super.mergeUnknownFields(unknownFields);
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, KingPublic.KingPublicAccess access) {
                this(parent);
            }

            public Builder(KingPublic.KingPublicAccess access) {
                this();
            }
        }

        public static final class MapExtEntryDefaults {
            public static final MapEntry<String, String> mapExtEntryDefault;

            static {
                mapExtEntryDefault = MapEntry.newDefaultInstance(KingPublic.rspHeaderMapExtEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
            }
        }
    }

    public interface stRspHeader_NS_KING_PUBLICOrBuilder extends MessageOrBuilder {
        int getIRet();

        String getSErrmsg();

        ByteString getSErrmsgBytes();

        int getMapExtCount();

        boolean containsMapExt(String key);

        @Deprecated
        Map<String, String> getMapExt();

        Map<String, String> getMapExtMap();

        String getMapExtOrDefault(String key, String defaultValue);

        String getMapExtOrThrow(String key);
    }

    public static enum EAPPPlatformType implements ProtocolMessageEnum {
        EAPPPlatformType_JalvofenType(0),
        EAPPPlatformType_TVCType(1),
        UNRECOGNIZED(-1);

        public static final int EAPPPlatformType_JalvofenType_VALUE = 0;
        public static final int EAPPPlatformType_TVCType_VALUE = 1;
        public static final EAPPPlatformType[] VALUES;
        public static final Internal.EnumLiteMap<EAPPPlatformType> internalValueMap;
        public final int value;

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        @Deprecated
        public static EAPPPlatformType valueOf(int value) {
            return forNumber(value);
        }

        public static EAPPPlatformType forNumber(int value) {
            switch(value) {
                case 0:
                    return EAPPPlatformType_JalvofenType;
                case 1:
                    return EAPPPlatformType_TVCType;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<EAPPPlatformType> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)KingPublic.getDescriptor().getEnumTypes().get(0);
        }

        public static EAPPPlatformType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        private EAPPPlatformType(int value) {
            this.value = value;
        }

        static {
            internalValueMap = new Internal.EnumLiteMap<EAPPPlatformType>() {
                public EAPPPlatformType findValueByNumber(int number) {
                    return EAPPPlatformType.forNumber(number);
                }
            };
            VALUES = values();
        }
    }

    // Marker type for the constructors that take an access argument.
    private interface KingPublicAccess {
    }
}
