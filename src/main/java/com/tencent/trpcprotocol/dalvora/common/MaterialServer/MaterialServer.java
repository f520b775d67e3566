package com.tencent.trpcprotocol.dalvora.common.MaterialServer;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterialOrBuilder;
import com.tencent.trpcprotocol.dalvora.common.RichDing.RichDing;
import com.tencent.trpcprotocol.dalvora.common.DalvoraRunData.tars.RunData;
import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MaterialServer {

    public static Descriptors.FileDescriptor fileDescriptor;

    public static Descriptors.Descriptor
            getCategoryPageReqDescriptor() {
        return categoryPageReqDescriptor;
    }
    public static final Descriptors.Descriptor categoryPageReqDescriptor;

    public static GeneratedMessageV3.FieldAccessorTable
            getCategoryPageReqAccessorTable() {
        return categoryPageReqAccessorTable;
    }
    public static final GeneratedMessageV3.FieldAccessorTable categoryPageReqAccessorTable;

    public static Descriptors.Descriptor
            getCategoryPageReqExtraInfoDescriptor() {
        return categoryPageReqExtraInfoDescriptor;
    }
    public static final Descriptors.Descriptor categoryPageReqExtraInfoDescriptor;

    public static Descriptors.Descriptor
            getCategoryPageRspDescriptor() {
        return categoryPageRspDescriptor;
    }
    public static final Descriptors.Descriptor categoryPageRspDescriptor;

    public static GeneratedMessageV3.FieldAccessorTable
            getCategoryPageRspAccessorTable() {
        return categoryPageRspAccessorTable;
    }
    public static final GeneratedMessageV3.FieldAccessorTable categoryPageRspAccessorTable;

    public static Descriptors.Descriptor
            getCategoryPageRspExtraInfoDescriptor() {
        return categoryPageRspExtraInfoDescriptor;
    }
    public static final Descriptors.Descriptor categoryPageRspExtraInfoDescriptor;

    public static Descriptors.Descriptor
            getCategoryListReqDescriptor() {
        return categoryListReqDescriptor;
    }
    public static final Descriptors.Descriptor categoryListReqDescriptor;

    public static GeneratedMessageV3.FieldAccessorTable
            getCategoryListReqAccessorTable() {
        return categoryListReqAccessorTable;
    }
    public static final GeneratedMessageV3.FieldAccessorTable categoryListReqAccessorTable;

    public static Descriptors.Descriptor
            getCategoryListReqExtraInfoDescriptor() {
        return categoryListReqExtraInfoDescriptor;
    }
    public static final Descriptors.Descriptor categoryListReqExtraInfoDescriptor;

    public static Descriptors.Descriptor
            getCategoryListRspDescriptor() {
        return categoryListRspDescriptor;
    }
    public static final Descriptors.Descriptor categoryListRspDescriptor;

    public static GeneratedMessageV3.FieldAccessorTable
            getCategoryListRspAccessorTable() {
        return categoryListRspAccessorTable;
    }
    public static final GeneratedMessageV3.FieldAccessorTable categoryListRspAccessorTable;

    public static Descriptors.Descriptor
            getCategoryListRspCategorysEntryDescriptor() {
        return categoryListRspCategorysEntryDescriptor;
    }
    public static final Descriptors.Descriptor categoryListRspCategorysEntryDescriptor;

    public static Descriptors.FileDescriptor
            getFileDescriptor() {
        return fileDescriptor;
    }

    static {
        // Serialized form of material_server.proto. Its package is trpc.weishi.common, the package
        // that its map entry types are named under.
        String[] descriptorData = {
            "\012$dalvora/common/material_server.proto\022\022trpc.weish" +
            "i.common\032\037weishi/common/king_public.proto\032\035weish" +
            "i/common/meta_feed.proto\032\034weishi/common/run_data.proto" +
            "\032\035weishi/common/rich_ding.proto\"\210\002\012 stWSGetM" +
            "aterialPageByCategroyReq\022\023\012\013category_id\030\001 " +
            "\001(\011\022\026\012\016subcategory_id\030\002 \001(\011\022" +
            "\023\012\013attach_info\030\003 \001(\011\022\013\012\003num" +
            "\030\004 \001(\005\022\013\012\003env\030\005 \001(\005\022V" +
            "\012\011extraInfo\030\006 \003(\0132C.trpc.weishi.common.stW" +
            "SGetMaterialPageByCategroyReq.ExtraInfoEntry\0320\012\016Ext" +
            "raInfoEntry\022\013\012\003key\030\001 \001(\011\022\015\012" +
            "\005value\030\002 \001(\011:\0028\001\"\213\002\012 stWSGetM" +
            "aterialPageByCategroyRsp\0225\012\011materials\030\001 \003(" +
            "\0132\".trpc.weishi.common.stMetaMaterial\022\023\012\013att" +
            "ach_info\030\002 \001(\011\022\021\012\011is_finish\030\003 " +
            "\001(\005\022V\012\011extraInfo\030\004 \003(\0132C.trpc.wei" +
            "shi.common.stWSGetMaterialPageByCategroyRsp.ExtraInfoEntry\032" +
            "0\012\016ExtraInfoEntry\022\013\012\003key\030\001 \001(\011" +
            "\022\015\012\005value\030\002 \001(\011:\0028\001\"\325\001\012" +
            "#stWSBatchGetMaterialCategoryListReq\022\024\012\014category" +
            "_ids\030\001 \003(\011\022\013\012\003env\030\002 \001(\005\022" +
            "Y\012\011extraInfo\030\003 \003(\0132F.trpc.weishi.common.st" +
            "WSBatchGetMaterialCategoryListReq.ExtraInfoEntry\0320\012\016" +
            "ExtraInfoEntry\022\013\012\003key\030\001 \001(\011\022\015\012" +
            "\005value\030\002 \001(\011:\0028\001\"\326\001\012#stWSBatc" +
            "hGetMaterialCategoryListRsp\022Y\012\011categorys\030\001 \003" +
            "(\0132F.trpc.weishi.common.stWSBatchGetMaterialCategoryListR" +
            "sp.CategorysEntry\032T\012\016CategorysEntry\022\013\012\003" +
            "key\030\001 \001(\011\0221\012\005value\030\002 \001(\0132\"" +
            ".trpc.weishi.common.stMetaCategory:\0028\001*H\012\013Matera" +
            "ilEvn\022\033\012\027MaterailEvn_enumEnvTest\020\000\022\034" +
            "\012\030MaterailEvn_enumEnvOnlin\020\001*\\\012\017MaterailA" +
            "ppType\022\"\012\036MaterailAppType_enumAppTypeSdk\020\000\022" +
            "%\012!MaterailAppType_enumAppTypeWeishi\020\001*?\012\013eUp" +
            "dateMode\022\027\012\023eUpdateMode_enumAdd\020\000\022\027\012" +
            "\023eUpdateMode_enumSet\020\001Bu\0126com.tencent.trpcprotoc" +
            "ol.dalvora.common.MaterialServerZ;build.x.example/trpcprotoc" +
            "ol/dalvora/common_material_serverb\006proto3"
        };
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new Descriptors.FileDescriptor[] {
                        KingPublic.getFileDescriptor(),
                        MetaFeedProto.getDescriptor(),
                        RunData.getRunDataFileDescriptor(),
                        RichDing.getFileDescriptor(),
                });
        categoryPageReqDescriptor =
                getFileDescriptor().getMessageTypes().get(0);
        categoryPageReqAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                categoryPageReqDescriptor,
                new String[]{ "CategoryId", "SubcategoryId", "AttachInfo", "Num", "Env", "ExtraInfo", });
        categoryPageReqExtraInfoDescriptor =
                getCategoryPageReqDescriptor().getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(
                categoryPageReqExtraInfoDescriptor,
                new String[]{ "Key", "Value", });
        categoryPageRspDescriptor =
                getFileDescriptor().getMessageTypes().get(1);
        categoryPageRspAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                categoryPageRspDescriptor,
                new String[]{ "Materials", "AttachInfo", "IsFinish", "ExtraInfo", });
        categoryPageRspExtraInfoDescriptor =
                getCategoryPageRspDescriptor().getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(
                categoryPageRspExtraInfoDescriptor,
                new String[]{ "Key", "Value", });
        categoryListReqDescriptor =
                getFileDescriptor().getMessageTypes().get(2);
        categoryListReqAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                categoryListReqDescriptor,
                new String[]{ "CategoryIds", "Env", "ExtraInfo", });
        categoryListReqExtraInfoDescriptor =
                getCategoryListReqDescriptor().getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(
                categoryListReqExtraInfoDescriptor,
                new String[]{ "Key", "Value", });
        categoryListRspDescriptor =
                getFileDescriptor().getMessageTypes().get(3);
        categoryListRspAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                categoryListRspDescriptor,
                new String[]{ "Categorys", });
        categoryListRspCategorysEntryDescriptor =
                getCategoryListRspDescriptor().getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(
                categoryListRspCategorysEntryDescriptor,
                new String[]{ "Key", "Value", });
        KingPublic.getFileDescriptor();
        MetaFeedProto.getDescriptor();
        RunData.getRunDataFileDescriptor();
        RichDing.getFileDescriptor();
    }

    public enum MaterailAppType
            implements ProtocolMessageEnum {
        MaterailAppType_enumAppTypeSdk(0),
        MaterailAppType_enumAppTypeDalvora(1),
        UNRECOGNIZED(-1),
        ;

        public static final int MaterailAppType_enumAppTypeSdk_VALUE = 0;
        public static final int MaterailAppType_enumAppTypeDalvora_VALUE = 1;

        public static final Internal.EnumLiteMap<MaterailAppType>
                internalValueMap =
                new Internal.EnumLiteMap<MaterailAppType>() {
                    public MaterailAppType findValueByNumber(int number) {
                        return MaterailAppType.forNumber(number);
                    }
                };

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @java.lang.Deprecated
        @java.lang.SuppressWarnings("deprecation")
        public static MaterailAppType valueOf(int value) {
            return forNumber(value);
        }

        public static MaterailAppType forNumber(int value) {
            switch (value) {
                case 0: return MaterailAppType_enumAppTypeSdk;
                case 1: return MaterailAppType_enumAppTypeDalvora;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<MaterailAppType>
        internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
                getDescriptor() {
            return getFileDescriptor().getEnumTypes().get(1);
        }

        public static final MaterailAppType[] VALUES = values();

        public static MaterailAppType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        public final int value;

        private MaterailAppType(int value) {
            this.value = value;
        }

    }

    public enum MaterailEvn
            implements ProtocolMessageEnum {
        MaterailEvn_enumEnvTest(0),
        MaterailEvn_enumEnvOnlin(1),
        UNRECOGNIZED(-1),
        ;

        public static final int MaterailEvn_enumEnvTest_VALUE = 0;
        public static final int MaterailEvn_enumEnvOnlin_VALUE = 1;

        public static final Internal.EnumLiteMap<MaterailEvn>
                internalValueMap =
                new Internal.EnumLiteMap<MaterailEvn>() {
                    public MaterailEvn findValueByNumber(int number) {
                        return MaterailEvn.forNumber(number);
                    }
                };

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @java.lang.Deprecated
        @java.lang.SuppressWarnings("deprecation")
        public static MaterailEvn valueOf(int value) {
            return forNumber(value);
        }

        public static MaterailEvn forNumber(int value) {
            switch (value) {
                case 0: return MaterailEvn_enumEnvTest;
                case 1: return MaterailEvn_enumEnvOnlin;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<MaterailEvn>
        internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
                getDescriptor() {
            return getFileDescriptor().getEnumTypes().get(0);
        }

        public static final MaterailEvn[] VALUES = values();

        public static MaterailEvn valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        public final int value;

        private MaterailEvn(int value) {
            this.value = value;
        }

    }

    public enum eUpdateMode
            implements ProtocolMessageEnum {
        eUpdateMode_enumAdd(0),
        eUpdateMode_enumSet(1),
        UNRECOGNIZED(-1),
        ;

        public static final int eUpdateMode_enumAdd_VALUE = 0;
        public static final int eUpdateMode_enumSet_VALUE = 1;

        public static final Internal.EnumLiteMap<eUpdateMode>
                internalValueMap =
                new Internal.EnumLiteMap<eUpdateMode>() {
                    public eUpdateMode findValueByNumber(int number) {
                        return eUpdateMode.forNumber(number);
                    }
                };

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @java.lang.Deprecated
        @java.lang.SuppressWarnings("deprecation")
        public static eUpdateMode valueOf(int value) {
            return forNumber(value);
        }

        public static eUpdateMode forNumber(int value) {
            switch (value) {
                case 0: return eUpdateMode_enumAdd;
                case 1: return eUpdateMode_enumSet;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<eUpdateMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
                getDescriptor() {
            return getFileDescriptor().getEnumTypes().get(2);
        }

        public static final eUpdateMode[] VALUES = values();

        public static eUpdateMode valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        public final int value;

        private eUpdateMode(int value) {
            this.value = value;
        }

    }

    public interface stWSGetMaterialPageByCategroyReqOrBuilder extends
            MessageOrBuilder {

        String getCategoryId();

        ByteString getCategoryIdBytes();

        String getSubcategoryId();

        ByteString getSubcategoryIdBytes();

        String getAttachInfo();

        ByteString getAttachInfoBytes();

        int getNum();

        int getEnv();

        int getExtraInfoCount();

        boolean containsExtraInfo(
                String key);

        @Deprecated
        Map<String, String> getExtraInfo();

        Map<String, String> getExtraInfoMap();

        String getExtraInfoOrDefault(
                String key,
                String defaultValue);

        String getExtraInfoOrThrow(
                String key);
    }

    public static final class stWSGetMaterialPageByCategroyReq extends
            GeneratedMessageV3 implements
            stWSGetMaterialPageByCategroyReqOrBuilder {
        public static final long serialVersionUID = 0L;

        public stWSGetMaterialPageByCategroyReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public stWSGetMaterialPageByCategroyReq() {
            categoryId_ = "";
            subcategoryId_ = "";
            attachInfo_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new stWSGetMaterialPageByCategroyReq();
        }

        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        public stWSGetMaterialPageByCategroyReq(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            categoryId_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            subcategoryId_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            attachInfo_ = s;
                            break;
                        }
                        case 32: {

                            num_ = input.readInt32();
                            break;
                        }
                        case 40: {

                            env_ = input.readInt32();
                            break;
                        }
                        case 50: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                extraInfo_ = MapField.newMapField(
                                        CategoryPageReqExtraInfoDefaults.defaultEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            MapEntry<String, String>
                                    extraInfo__ = input.readMessage(
                                    CategoryPageReqExtraInfoDefaults.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            extraInfo_.getMutableMap().put(
                                    extraInfo__.getKey(), extraInfo__.getValue());
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            return MaterialServer.getCategoryPageReqDescriptor();
        }

        @SuppressWarnings({"rawtypes"})
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 6:
                    return internalGetExtraInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MaterialServer.getCategoryPageReqAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            stWSGetMaterialPageByCategroyReq.class, Builder.class);
        }

        public static final int CATEGORY_ID_FIELD_NUMBER = 1;
        public volatile Object categoryId_;

        public String getCategoryId() {
            Object ref = categoryId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                categoryId_ = s;
                return s;
            }
        }

        public ByteString
        getCategoryIdBytes() {
            Object ref = categoryId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                categoryId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SUBCATEGORY_ID_FIELD_NUMBER = 2;
        public volatile Object subcategoryId_;

        public String getSubcategoryId() {
            Object ref = subcategoryId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                subcategoryId_ = s;
                return s;
            }
        }

        public ByteString
        getSubcategoryIdBytes() {
            Object ref = subcategoryId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                subcategoryId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ATTACH_INFO_FIELD_NUMBER = 3;
        public volatile Object attachInfo_;

        public String getAttachInfo() {
            Object ref = attachInfo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                attachInfo_ = s;
                return s;
            }
        }

        public ByteString
        getAttachInfoBytes() {
            Object ref = attachInfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                attachInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NUM_FIELD_NUMBER = 4;
        public int num_;

        public int getNum() {
            return num_;
        }

        public static final int ENV_FIELD_NUMBER = 5;
        public int env_;

        public int getEnv() {
            return env_;
        }

        public static final int EXTRAINFO_FIELD_NUMBER = 6;
        // Default entry used to read and write the extraInfo map.
        public static final class CategoryPageReqExtraInfoDefaults {
            public static final MapEntry<String, String> defaultEntry =
                    MapEntry
                            .<String, String>newDefaultInstance(
                                    MaterialServer.getCategoryPageReqExtraInfoDescriptor(),
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.STRING,
                                    "");
        }
        public MapField<
                String, String> extraInfo_;

        private MapField<String, String>
        internalGetExtraInfo() {
            if (extraInfo_ == null) {
                return MapField.emptyMapField(
                        CategoryPageReqExtraInfoDefaults.defaultEntry);
            }
            return extraInfo_;
        }

        public int getExtraInfoCount() {
            return internalGetExtraInfo().getMap().size();
        }

        public boolean containsExtraInfo(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetExtraInfo().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, String> getExtraInfo() {
            return getExtraInfoMap();
        }

        public Map<String, String> getExtraInfoMap() {
            return internalGetExtraInfo().getMap();
        }

        public String getExtraInfoOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetExtraInfo().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public String getExtraInfoOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetExtraInfo().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public byte memoizedIsInitialized = -1;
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

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getCategoryIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, categoryId_);
            }
            if (!getSubcategoryIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, subcategoryId_);
            }
            if (!getAttachInfoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, attachInfo_);
            }
            if (num_ != 0) {
                output.writeInt32(4, num_);
            }
            if (env_ != 0) {
                output.writeInt32(5, env_);
            }
            GeneratedMessageV3
                    .serializeStringMapTo(
                            output,
                            internalGetExtraInfo(),
                            CategoryPageReqExtraInfoDefaults.defaultEntry,
                            6);
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getCategoryIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(
                        1, categoryId_);
            }
            if (!getSubcategoryIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(
                        2, subcategoryId_);
            }
            if (!getAttachInfoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(
                        3, attachInfo_);
            }
            if (num_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, num_);
            }
            if (env_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, env_);
            }
            for (Map.Entry<String, String> entry
                    : internalGetExtraInfo().getMap().entrySet()) {
                MapEntry<String, String>
                        extraInfo__ = CategoryPageReqExtraInfoDefaults.defaultEntry
                        .newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream.computeMessageSize(6, extraInfo__);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof stWSGetMaterialPageByCategroyReq)) {
                return super.equals(obj);
            }
            stWSGetMaterialPageByCategroyReq other = (stWSGetMaterialPageByCategroyReq) obj;

            if (!getCategoryId()
                    .equals(other.getCategoryId())) return false;
            if (!getSubcategoryId()
                    .equals(other.getSubcategoryId())) return false;
            if (!getAttachInfo()
                    .equals(other.getAttachInfo())) return false;
            if (getNum()
                    != other.getNum()) return false;
            if (getEnv()
                    != other.getEnv()) return false;
            if (!internalGetExtraInfo().equals(
                    other.internalGetExtraInfo())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CATEGORY_ID_FIELD_NUMBER;
            hash = (53 * hash) + getCategoryId().hashCode();
            hash = (37 * hash) + SUBCATEGORY_ID_FIELD_NUMBER;
            hash = (53 * hash) + getSubcategoryId().hashCode();
            hash = (37 * hash) + ATTACH_INFO_FIELD_NUMBER;
            hash = (53 * hash) + getAttachInfo().hashCode();
            hash = (37 * hash) + NUM_FIELD_NUMBER;
            hash = (53 * hash) + getNum();
            hash = (37 * hash) + ENV_FIELD_NUMBER;
            hash = (53 * hash) + getEnv();
            if (!internalGetExtraInfo().getMap().isEmpty()) {
                hash = (37 * hash) + EXTRAINFO_FIELD_NUMBER;
                hash = (53 * hash) + internalGetExtraInfo().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static stWSGetMaterialPageByCategroyReq parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSGetMaterialPageByCategroyReq parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSGetMaterialPageByCategroyReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSGetMaterialPageByCategroyReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSGetMaterialPageByCategroyReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSGetMaterialPageByCategroyReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSGetMaterialPageByCategroyReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static stWSGetMaterialPageByCategroyReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static stWSGetMaterialPageByCategroyReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static stWSGetMaterialPageByCategroyReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static stWSGetMaterialPageByCategroyReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static stWSGetMaterialPageByCategroyReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(stWSGetMaterialPageByCategroyReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                stWSGetMaterialPageByCategroyReqOrBuilder {
            public int bitField0_;

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return MaterialServer.getCategoryPageReqDescriptor();
            }

            @SuppressWarnings({"rawtypes"})
            public MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 6:
                        return internalGetExtraInfo();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            @SuppressWarnings({"rawtypes"})
            public MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 6:
                        return internalGetMutableExtraInfo();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MaterialServer.getCategoryPageReqAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                stWSGetMaterialPageByCategroyReq.class, Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                super.clear();
                categoryId_ = "";

                subcategoryId_ = "";

                attachInfo_ = "";

                num_ = 0;

                env_ = 0;

                internalGetMutableExtraInfo().clear();
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return MaterialServer.getCategoryPageReqDescriptor();
            }

            public stWSGetMaterialPageByCategroyReq getDefaultInstanceForType() {
                return stWSGetMaterialPageByCategroyReq.getDefaultInstance();
            }

            public stWSGetMaterialPageByCategroyReq build() {
                stWSGetMaterialPageByCategroyReq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public stWSGetMaterialPageByCategroyReq buildPartial() {
                stWSGetMaterialPageByCategroyReq result = new stWSGetMaterialPageByCategroyReq(this);
                result.categoryId_ = categoryId_;
                result.subcategoryId_ = subcategoryId_;
                result.attachInfo_ = attachInfo_;
                result.num_ = num_;
                result.env_ = env_;
                result.extraInfo_ = internalGetExtraInfo();
                result.extraInfo_.makeImmutable();
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(Message other) {
                if (other instanceof stWSGetMaterialPageByCategroyReq) {
                    return mergeFrom((stWSGetMaterialPageByCategroyReq) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(stWSGetMaterialPageByCategroyReq other) {
                if (other == stWSGetMaterialPageByCategroyReq.getDefaultInstance()) return this;
                if (!other.getCategoryId().isEmpty()) {
                    categoryId_ = other.categoryId_;
                    onChanged();
                }
                if (!other.getSubcategoryId().isEmpty()) {
                    subcategoryId_ = other.subcategoryId_;
                    onChanged();
                }
                if (!other.getAttachInfo().isEmpty()) {
                    attachInfo_ = other.attachInfo_;
                    onChanged();
                }
                if (other.getNum() != 0) {
                    setNum(other.getNum());
                }
                if (other.getEnv() != 0) {
                    setEnv(other.getEnv());
                }
                internalGetMutableExtraInfo().mergeFrom(
                        other.internalGetExtraInfo());
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                stWSGetMaterialPageByCategroyReq parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (stWSGetMaterialPageByCategroyReq) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Object categoryId_ = "";

            public String getCategoryId() {
                Object ref = categoryId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    categoryId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getCategoryIdBytes() {
                Object ref = categoryId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    categoryId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setCategoryId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                categoryId_ = value;
                onChanged();
                return this;
            }

            public Builder clearCategoryId() {

                categoryId_ = getDefaultInstance().getCategoryId();
                onChanged();
                return this;
            }

            public Builder setCategoryIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                categoryId_ = value;
                onChanged();
                return this;
            }

            public Object subcategoryId_ = "";

            public String getSubcategoryId() {
                Object ref = subcategoryId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    subcategoryId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getSubcategoryIdBytes() {
                Object ref = subcategoryId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    subcategoryId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSubcategoryId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                subcategoryId_ = value;
                onChanged();
                return this;
            }

            public Builder clearSubcategoryId() {

                subcategoryId_ = getDefaultInstance().getSubcategoryId();
                onChanged();
                return this;
            }

            public Builder setSubcategoryIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                subcategoryId_ = value;
                onChanged();
                return this;
            }

            public Object attachInfo_ = "";

            public String getAttachInfo() {
                Object ref = attachInfo_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    attachInfo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getAttachInfoBytes() {
                Object ref = attachInfo_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    attachInfo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAttachInfo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                attachInfo_ = value;
                onChanged();
                return this;
            }

            public Builder clearAttachInfo() {

                attachInfo_ = getDefaultInstance().getAttachInfo();
                onChanged();
                return this;
            }

            public Builder setAttachInfoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                attachInfo_ = value;
                onChanged();
                return this;
            }

            public int num_ ;

            public int getNum() {
                return num_;
            }

            public Builder setNum(int value) {


                num_ = value;
                onChanged();
                return this;
            }

            public Builder clearNum() {

                num_ = 0;
                onChanged();
                return this;
            }

            public int env_ ;

            public int getEnv() {
                return env_;
            }

            public Builder setEnv(int value) {


                env_ = value;
                onChanged();
                return this;
            }

            public Builder clearEnv() {

                env_ = 0;
                onChanged();
                return this;
            }

            public MapField<
                    String, String> extraInfo_;
            private MapField<String, String>
            internalGetExtraInfo() {
                if (extraInfo_ == null) {
                    return MapField.emptyMapField(
                            CategoryPageReqExtraInfoDefaults.defaultEntry);
                }
                return extraInfo_;
            }
            private MapField<String, String>
            internalGetMutableExtraInfo() {
                onChanged();;
                if (extraInfo_ == null) {
                    extraInfo_ = MapField.newMapField(
                            CategoryPageReqExtraInfoDefaults.defaultEntry);
                }
                if (!extraInfo_.isMutable()) {
                    extraInfo_ = extraInfo_.copy();
                }
                return extraInfo_;
            }

            public int getExtraInfoCount() {
                return internalGetExtraInfo().getMap().size();
            }

            public boolean containsExtraInfo(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetExtraInfo().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, String> getExtraInfo() {
                return getExtraInfoMap();
            }

            public Map<String, String> getExtraInfoMap() {
                return internalGetExtraInfo().getMap();
            }

            public String getExtraInfoOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetExtraInfo().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            public String getExtraInfoOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetExtraInfo().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearExtraInfo() {
                internalGetMutableExtraInfo().getMutableMap()
                        .clear();
                return this;
            }

            public Builder removeExtraInfo(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableExtraInfo().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public Map<String, String>
            getMutableExtraInfo() {
                return internalGetMutableExtraInfo().getMutableMap();
            }

            public Builder putExtraInfo(
                    String key,
                    String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableExtraInfo().getMutableMap()
                        .put(key, value);
                return this;
            }

            public Builder putAllExtraInfo(
                    Map<String, String> values) {
                internalGetMutableExtraInfo().getMutableMap()
                        .putAll(values);
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        public static final stWSGetMaterialPageByCategroyReq DEFAULT_INSTANCE;
        public static stWSGetMaterialPageByCategroyReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<stWSGetMaterialPageByCategroyReq>
                PARSER = new AbstractParser<stWSGetMaterialPageByCategroyReq>() {
            public stWSGetMaterialPageByCategroyReq parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new stWSGetMaterialPageByCategroyReq(input, extensionRegistry);
            }
        };

        public static Parser<stWSGetMaterialPageByCategroyReq> parser() {
            return PARSER;
        }

        public Parser<stWSGetMaterialPageByCategroyReq> getParserForType() {
            return PARSER;
        }

        public stWSGetMaterialPageByCategroyReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new stWSGetMaterialPageByCategroyReq();
        }

    }

    public interface stWSGetMaterialPageByCategroyRspOrBuilder extends
            MessageOrBuilder {

        List<stMetaMaterial>
        getMaterialsList();

        stMetaMaterial getMaterials(int index);

        int getMaterialsCount();

        List<? extends stMetaMaterialOrBuilder>
        getMaterialsOrBuilderList();

        stMetaMaterialOrBuilder getMaterialsOrBuilder(
                int index);

        String getAttachInfo();

        ByteString getAttachInfoBytes();

        int getIsFinish();

        int getExtraInfoCount();

        boolean containsExtraInfo(
                String key);

        @Deprecated
        Map<String, String> getExtraInfo();

        Map<String, String> getExtraInfoMap();

        String getExtraInfoOrDefault(
                String key,
                String defaultValue);

        String getExtraInfoOrThrow(
                String key);
    }

    public static final class stWSGetMaterialPageByCategroyRsp extends
            GeneratedMessageV3 implements
            stWSGetMaterialPageByCategroyRspOrBuilder {
        public static final long serialVersionUID = 0L;

        public stWSGetMaterialPageByCategroyRsp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public stWSGetMaterialPageByCategroyRsp() {
            materials_ = Collections.emptyList();
            attachInfo_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new stWSGetMaterialPageByCategroyRsp();
        }

        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        public stWSGetMaterialPageByCategroyRsp(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                materials_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            materials_.add(
                                    input.readMessage(stMetaMaterial.parser(), extensionRegistry));
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            attachInfo_ = s;
                            break;
                        }
                        case 24: {

                            isFinish_ = input.readInt32();
                            break;
                        }
                        case 34: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                extraInfo_ = MapField.newMapField(
                                        CategoryPageRspExtraInfoDefaults.defaultEntry);
                                mutable_bitField0_ |= 0x00000002;
                            }
                            MapEntry<String, String>
                                    extraInfo__ = input.readMessage(
                                    CategoryPageRspExtraInfoDefaults.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            extraInfo_.getMutableMap().put(
                                    extraInfo__.getKey(), extraInfo__.getValue());
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    materials_ = Collections.unmodifiableList(materials_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            return MaterialServer.getCategoryPageRspDescriptor();
        }

        @SuppressWarnings({"rawtypes"})
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 4:
                    return internalGetExtraInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MaterialServer.getCategoryPageRspAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            stWSGetMaterialPageByCategroyRsp.class, Builder.class);
        }

        public static final int MATERIALS_FIELD_NUMBER = 1;
        public List<stMetaMaterial> materials_;

        public List<stMetaMaterial> getMaterialsList() {
            return materials_;
        }

        public List<? extends stMetaMaterialOrBuilder>
        getMaterialsOrBuilderList() {
            return materials_;
        }

        public int getMaterialsCount() {
            return materials_.size();
        }

        public stMetaMaterial getMaterials(int index) {
            return materials_.get(index);
        }

        public stMetaMaterialOrBuilder getMaterialsOrBuilder(
                int index) {
            return materials_.get(index);
        }

        public static final int ATTACH_INFO_FIELD_NUMBER = 2;
        public volatile Object attachInfo_;

        public String getAttachInfo() {
            Object ref = attachInfo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                attachInfo_ = s;
                return s;
            }
        }

        public ByteString
        getAttachInfoBytes() {
            Object ref = attachInfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                attachInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int IS_FINISH_FIELD_NUMBER = 3;
        public int isFinish_;

        public int getIsFinish() {
            return isFinish_;
        }

        public static final int EXTRAINFO_FIELD_NUMBER = 4;
        // Default entry used to read and write the extraInfo map.
        public static final class CategoryPageRspExtraInfoDefaults {
            public static final MapEntry<String, String> defaultEntry =
                    MapEntry
                            .<String, String>newDefaultInstance(
                                    MaterialServer.getCategoryPageRspExtraInfoDescriptor(),
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.STRING,
                                    "");
        }
        public MapField<
                String, String> extraInfo_;

        private MapField<String, String>
        internalGetExtraInfo() {
            if (extraInfo_ == null) {
                return MapField.emptyMapField(
                        CategoryPageRspExtraInfoDefaults.defaultEntry);
            }
            return extraInfo_;
        }

        public int getExtraInfoCount() {
            return internalGetExtraInfo().getMap().size();
        }

        public boolean containsExtraInfo(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetExtraInfo().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, String> getExtraInfo() {
            return getExtraInfoMap();
        }

        public Map<String, String> getExtraInfoMap() {
            return internalGetExtraInfo().getMap();
        }

        public String getExtraInfoOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetExtraInfo().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public String getExtraInfoOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetExtraInfo().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public byte memoizedIsInitialized = -1;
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

        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < materials_.size(); i++) {
                output.writeMessage(1, materials_.get(i));
            }
            if (!getAttachInfoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, attachInfo_);
            }
            if (isFinish_ != 0) {
                output.writeInt32(3, isFinish_);
            }
            GeneratedMessageV3
                    .serializeStringMapTo(
                            output,
                            internalGetExtraInfo(),
                            CategoryPageRspExtraInfoDefaults.defaultEntry,
                            4);
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < materials_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, materials_.get(i));
            }
            if (!getAttachInfoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(
                        2, attachInfo_);
            }
            if (isFinish_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, isFinish_);
            }
            for (Map.Entry<String, String> entry
                    : internalGetExtraInfo().getMap().entrySet()) {
                MapEntry<String, String>
                        extraInfo__ = CategoryPageRspExtraInfoDefaults.defaultEntry
                        .newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream.computeMessageSize(4, extraInfo__);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof stWSGetMaterialPageByCategroyRsp)) {
                return super.equals(obj);
            }
            stWSGetMaterialPageByCategroyRsp other = (stWSGetMaterialPageByCategroyRsp) obj;

            if (!getMaterialsList()
                    .equals(other.getMaterialsList())) return false;
            if (!getAttachInfo()
                    .equals(other.getAttachInfo())) return false;
            if (getIsFinish()
                    != other.getIsFinish()) return false;
            if (!internalGetExtraInfo().equals(
                    other.internalGetExtraInfo())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getMaterialsCount() > 0) {
                hash = (37 * hash) + MATERIALS_FIELD_NUMBER;
                hash = (53 * hash) + getMaterialsList().hashCode();
            }
            hash = (37 * hash) + ATTACH_INFO_FIELD_NUMBER;
            hash = (53 * hash) + getAttachInfo().hashCode();
            hash = (37 * hash) + IS_FINISH_FIELD_NUMBER;
            hash = (53 * hash) + getIsFinish();
            if (!internalGetExtraInfo().getMap().isEmpty()) {
                hash = (37 * hash) + EXTRAINFO_FIELD_NUMBER;
                hash = (53 * hash) + internalGetExtraInfo().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static stWSGetMaterialPageByCategroyRsp parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSGetMaterialPageByCategroyRsp parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSGetMaterialPageByCategroyRsp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSGetMaterialPageByCategroyRsp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSGetMaterialPageByCategroyRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSGetMaterialPageByCategroyRsp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSGetMaterialPageByCategroyRsp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static stWSGetMaterialPageByCategroyRsp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static stWSGetMaterialPageByCategroyRsp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static stWSGetMaterialPageByCategroyRsp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static stWSGetMaterialPageByCategroyRsp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static stWSGetMaterialPageByCategroyRsp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(stWSGetMaterialPageByCategroyRsp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                stWSGetMaterialPageByCategroyRspOrBuilder {
            public static final Descriptors.Descriptor
                    getDescriptor() {
                return MaterialServer.getCategoryPageRspDescriptor();
            }

            @SuppressWarnings({"rawtypes"})
            public MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 4:
                        return internalGetExtraInfo();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            @SuppressWarnings({"rawtypes"})
            public MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 4:
                        return internalGetMutableExtraInfo();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MaterialServer.getCategoryPageRspAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                stWSGetMaterialPageByCategroyRsp.class, Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getMaterialsFieldBuilder();
                }
            }
            public Builder clear() {
                super.clear();
                if (materialsBuilder_ == null) {
                    materials_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    materialsBuilder_.clear();
                }
                attachInfo_ = "";

                isFinish_ = 0;

                internalGetMutableExtraInfo().clear();
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return MaterialServer.getCategoryPageRspDescriptor();
            }

            public stWSGetMaterialPageByCategroyRsp getDefaultInstanceForType() {
                return stWSGetMaterialPageByCategroyRsp.getDefaultInstance();
            }

            public stWSGetMaterialPageByCategroyRsp build() {
                stWSGetMaterialPageByCategroyRsp result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public stWSGetMaterialPageByCategroyRsp buildPartial() {
                stWSGetMaterialPageByCategroyRsp result = new stWSGetMaterialPageByCategroyRsp(this);
                if (materialsBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        materials_ = Collections.unmodifiableList(materials_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.materials_ = materials_;
                } else {
                    result.materials_ = materialsBuilder_.build();
                }
                result.attachInfo_ = attachInfo_;
                result.isFinish_ = isFinish_;
                result.extraInfo_ = internalGetExtraInfo();
                result.extraInfo_.makeImmutable();
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(Message other) {
                if (other instanceof stWSGetMaterialPageByCategroyRsp) {
                    return mergeFrom((stWSGetMaterialPageByCategroyRsp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(stWSGetMaterialPageByCategroyRsp other) {
                if (other == stWSGetMaterialPageByCategroyRsp.getDefaultInstance()) return this;
                if (materialsBuilder_ == null) {
                    if (!other.materials_.isEmpty()) {
                        if (materials_.isEmpty()) {
                            materials_ = other.materials_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureMaterialsIsMutable();
                            materials_.addAll(other.materials_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.materials_.isEmpty()) {
                        if (materialsBuilder_.isEmpty()) {
                            materialsBuilder_.dispose();
                            materialsBuilder_ = null;
                            materials_ = other.materials_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            materialsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getMaterialsFieldBuilder() : null;
                        } else {
                            materialsBuilder_.addAllMessages(other.materials_);
                        }
                    }
                }
                if (!other.getAttachInfo().isEmpty()) {
                    attachInfo_ = other.attachInfo_;
                    onChanged();
                }
                if (other.getIsFinish() != 0) {
                    setIsFinish(other.getIsFinish());
                }
                internalGetMutableExtraInfo().mergeFrom(
                        other.internalGetExtraInfo());
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                stWSGetMaterialPageByCategroyRsp parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (stWSGetMaterialPageByCategroyRsp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            public int bitField0_;

            public List<stMetaMaterial> materials_ =
                    Collections.emptyList();
            private void ensureMaterialsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    materials_ = new ArrayList<stMetaMaterial>(materials_);
                    bitField0_ |= 0x00000001;
                }
            }

            public RepeatedFieldBuilderV3<
                    stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> materialsBuilder_;

            public List<stMetaMaterial> getMaterialsList() {
                if (materialsBuilder_ == null) {
                    return Collections.unmodifiableList(materials_);
                } else {
                    return materialsBuilder_.getMessageList();
                }
            }

            public int getMaterialsCount() {
                if (materialsBuilder_ == null) {
                    return materials_.size();
                } else {
                    return materialsBuilder_.getCount();
                }
            }

            public stMetaMaterial getMaterials(int index) {
                if (materialsBuilder_ == null) {
                    return materials_.get(index);
                } else {
                    return materialsBuilder_.getMessage(index);
                }
            }

            public Builder setMaterials(
                    int index, stMetaMaterial value) {
                if (materialsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMaterialsIsMutable();
                    materials_.set(index, value);
                    onChanged();
                } else {
                    materialsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setMaterials(
                    int index, stMetaMaterial.Builder builderForValue) {
                if (materialsBuilder_ == null) {
                    ensureMaterialsIsMutable();
                    materials_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    materialsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addMaterials(stMetaMaterial value) {
                if (materialsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMaterialsIsMutable();
                    materials_.add(value);
                    onChanged();
                } else {
                    materialsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addMaterials(
                    int index, stMetaMaterial value) {
                if (materialsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMaterialsIsMutable();
                    materials_.add(index, value);
                    onChanged();
                } else {
                    materialsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addMaterials(
                    stMetaMaterial.Builder builderForValue) {
                if (materialsBuilder_ == null) {
                    ensureMaterialsIsMutable();
                    materials_.add(builderForValue.build());
                    onChanged();
                } else {
                    materialsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addMaterials(
                    int index, stMetaMaterial.Builder builderForValue) {
                if (materialsBuilder_ == null) {
                    ensureMaterialsIsMutable();
                    materials_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    materialsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllMaterials(
                    Iterable<? extends stMetaMaterial> values) {
                if (materialsBuilder_ == null) {
                    ensureMaterialsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, materials_);
                    onChanged();
                } else {
                    materialsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearMaterials() {
                if (materialsBuilder_ == null) {
                    materials_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    materialsBuilder_.clear();
                }
                return this;
            }

            public Builder removeMaterials(int index) {
                if (materialsBuilder_ == null) {
                    ensureMaterialsIsMutable();
                    materials_.remove(index);
                    onChanged();
                } else {
                    materialsBuilder_.remove(index);
                }
                return this;
            }

            public stMetaMaterial.Builder getMaterialsBuilder(
                    int index) {
                return getMaterialsFieldBuilder().getBuilder(index);
            }

            public stMetaMaterialOrBuilder getMaterialsOrBuilder(
                    int index) {
                if (materialsBuilder_ == null) {
                    return materials_.get(index);
                } else {
                    return materialsBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends stMetaMaterialOrBuilder>
            getMaterialsOrBuilderList() {
                if (materialsBuilder_ != null) {
                    return materialsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(materials_);
                }
            }

            public stMetaMaterial.Builder addMaterialsBuilder() {
                return getMaterialsFieldBuilder().addBuilder(
                        stMetaMaterial.getDefaultInstance());
            }

            public stMetaMaterial.Builder addMaterialsBuilder(
                    int index) {
                return getMaterialsFieldBuilder().addBuilder(
                        index, stMetaMaterial.getDefaultInstance());
            }

            public List<stMetaMaterial.Builder>
            getMaterialsBuilderList() {
                return getMaterialsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>
            getMaterialsFieldBuilder() {
                if (materialsBuilder_ == null) {
                    materialsBuilder_ = new RepeatedFieldBuilderV3<
                            stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>(
                            materials_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    materials_ = null;
                }
                return materialsBuilder_;
            }

            public Object attachInfo_ = "";

            public String getAttachInfo() {
                Object ref = attachInfo_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    attachInfo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getAttachInfoBytes() {
                Object ref = attachInfo_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    attachInfo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAttachInfo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                attachInfo_ = value;
                onChanged();
                return this;
            }

            public Builder clearAttachInfo() {

                attachInfo_ = getDefaultInstance().getAttachInfo();
                onChanged();
                return this;
            }

            public Builder setAttachInfoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                attachInfo_ = value;
                onChanged();
                return this;
            }

            public int isFinish_ ;

            public int getIsFinish() {
                return isFinish_;
            }

            public Builder setIsFinish(int value) {


                isFinish_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsFinish() {

                isFinish_ = 0;
                onChanged();
                return this;
            }

            public MapField<
                    String, String> extraInfo_;
            private MapField<String, String>
            internalGetExtraInfo() {
                if (extraInfo_ == null) {
                    return MapField.emptyMapField(
                            CategoryPageRspExtraInfoDefaults.defaultEntry);
                }
                return extraInfo_;
            }
            private MapField<String, String>
            internalGetMutableExtraInfo() {
                onChanged();;
                if (extraInfo_ == null) {
                    extraInfo_ = MapField.newMapField(
                            CategoryPageRspExtraInfoDefaults.defaultEntry);
                }
                if (!extraInfo_.isMutable()) {
                    extraInfo_ = extraInfo_.copy();
                }
                return extraInfo_;
            }

            public int getExtraInfoCount() {
                return internalGetExtraInfo().getMap().size();
            }

            public boolean containsExtraInfo(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetExtraInfo().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, String> getExtraInfo() {
                return getExtraInfoMap();
            }

            public Map<String, String> getExtraInfoMap() {
                return internalGetExtraInfo().getMap();
            }

            public String getExtraInfoOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetExtraInfo().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            public String getExtraInfoOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetExtraInfo().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearExtraInfo() {
                internalGetMutableExtraInfo().getMutableMap()
                        .clear();
                return this;
            }

            public Builder removeExtraInfo(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableExtraInfo().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public Map<String, String>
            getMutableExtraInfo() {
                return internalGetMutableExtraInfo().getMutableMap();
            }

            public Builder putExtraInfo(
                    String key,
                    String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableExtraInfo().getMutableMap()
                        .put(key, value);
                return this;
            }

            public Builder putAllExtraInfo(
                    Map<String, String> values) {
                internalGetMutableExtraInfo().getMutableMap()
                        .putAll(values);
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        public static final stWSGetMaterialPageByCategroyRsp DEFAULT_INSTANCE;
        public static stWSGetMaterialPageByCategroyRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<stWSGetMaterialPageByCategroyRsp>
                PARSER = new AbstractParser<stWSGetMaterialPageByCategroyRsp>() {
            public stWSGetMaterialPageByCategroyRsp parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new stWSGetMaterialPageByCategroyRsp(input, extensionRegistry);
            }
        };

        public static Parser<stWSGetMaterialPageByCategroyRsp> parser() {
            return PARSER;
        }

        public Parser<stWSGetMaterialPageByCategroyRsp> getParserForType() {
            return PARSER;
        }

        public stWSGetMaterialPageByCategroyRsp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new stWSGetMaterialPageByCategroyRsp();
        }

    }

    public interface stWSBatchGetMaterialCategoryListReqOrBuilder extends
            MessageOrBuilder {

        List<String>
        getCategoryIdsList();

        int getCategoryIdsCount();

        String getCategoryIds(int index);

        ByteString
        getCategoryIdsBytes(int index);

        int getEnv();

        int getExtraInfoCount();

        boolean containsExtraInfo(
                String key);

        @Deprecated
        Map<String, String> getExtraInfo();

        Map<String, String> getExtraInfoMap();

        String getExtraInfoOrDefault(
                String key,
                String defaultValue);

        String getExtraInfoOrThrow(
                String key);
    }

    public static final class stWSBatchGetMaterialCategoryListReq extends
            GeneratedMessageV3 implements
            stWSBatchGetMaterialCategoryListReqOrBuilder {
        public static final long serialVersionUID = 0L;

        public stWSBatchGetMaterialCategoryListReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public stWSBatchGetMaterialCategoryListReq() {
            categoryIds_ = LazyStringArrayList.EMPTY;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new stWSBatchGetMaterialCategoryListReq();
        }

        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        public stWSBatchGetMaterialCategoryListReq(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                categoryIds_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            categoryIds_.add(s);
                            break;
                        }
                        case 16: {

                            env_ = input.readInt32();
                            break;
                        }
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                extraInfo_ = MapField.newMapField(
                                        CategoryListReqExtraInfoDefaults.defaultEntry);
                                mutable_bitField0_ |= 0x00000002;
                            }
                            MapEntry<String, String>
                                    extraInfo__ = input.readMessage(
                                    CategoryListReqExtraInfoDefaults.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            extraInfo_.getMutableMap().put(
                                    extraInfo__.getKey(), extraInfo__.getValue());
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    categoryIds_ = categoryIds_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            return MaterialServer.getCategoryListReqDescriptor();
        }

        @SuppressWarnings({"rawtypes"})
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 3:
                    return internalGetExtraInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MaterialServer.getCategoryListReqAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            stWSBatchGetMaterialCategoryListReq.class, Builder.class);
        }

        public static final int CATEGORY_IDS_FIELD_NUMBER = 1;
        public com.google.protobuf.LazyStringList categoryIds_;

        public com.google.protobuf.ProtocolStringList
        getCategoryIdsList() {
            return categoryIds_;
        }

        public int getCategoryIdsCount() {
            return categoryIds_.size();
        }

        public String getCategoryIds(int index) {
            return categoryIds_.get(index);
        }

        public ByteString
        getCategoryIdsBytes(int index) {
            return categoryIds_.getByteString(index);
        }

        public static final int ENV_FIELD_NUMBER = 2;
        public int env_;

        public int getEnv() {
            return env_;
        }

        public static final int EXTRAINFO_FIELD_NUMBER = 3;
        // Default entry used to read and write the extraInfo map.
        public static final class CategoryListReqExtraInfoDefaults {
            public static final MapEntry<String, String> defaultEntry =
                    MapEntry
                            .<String, String>newDefaultInstance(
                                    MaterialServer.getCategoryListReqExtraInfoDescriptor(),
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.STRING,
                                    "");
        }
        public MapField<
                String, String> extraInfo_;

        private MapField<String, String>
        internalGetExtraInfo() {
            if (extraInfo_ == null) {
                return MapField.emptyMapField(
                        CategoryListReqExtraInfoDefaults.defaultEntry);
            }
            return extraInfo_;
        }

        public int getExtraInfoCount() {
            return internalGetExtraInfo().getMap().size();
        }

        public boolean containsExtraInfo(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetExtraInfo().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, String> getExtraInfo() {
            return getExtraInfoMap();
        }

        public Map<String, String> getExtraInfoMap() {
            return internalGetExtraInfo().getMap();
        }

        public String getExtraInfoOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetExtraInfo().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public String getExtraInfoOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetExtraInfo().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public byte memoizedIsInitialized = -1;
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

        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < categoryIds_.size(); i++) {
                GeneratedMessageV3.writeString(output, 1, categoryIds_.getRaw(i));
            }
            if (env_ != 0) {
                output.writeInt32(2, env_);
            }
            GeneratedMessageV3
                    .serializeStringMapTo(
                            output,
                            internalGetExtraInfo(),
                            CategoryListReqExtraInfoDefaults.defaultEntry,
                            3);
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < categoryIds_.size(); i++) {
                    dataSize += computeStringSizeNoTag(categoryIds_.getRaw(i));
                }
                size += dataSize;
                size += 1 * getCategoryIdsList().size();
            }
            if (env_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, env_);
            }
            for (Map.Entry<String, String> entry
                    : internalGetExtraInfo().getMap().entrySet()) {
                MapEntry<String, String>
                        extraInfo__ = CategoryListReqExtraInfoDefaults.defaultEntry
                        .newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream.computeMessageSize(3, extraInfo__);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof stWSBatchGetMaterialCategoryListReq)) {
                return super.equals(obj);
            }
            stWSBatchGetMaterialCategoryListReq other = (stWSBatchGetMaterialCategoryListReq) obj;

            if (!getCategoryIdsList()
                    .equals(other.getCategoryIdsList())) return false;
            if (getEnv()
                    != other.getEnv()) return false;
            if (!internalGetExtraInfo().equals(
                    other.internalGetExtraInfo())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getCategoryIdsCount() > 0) {
                hash = (37 * hash) + CATEGORY_IDS_FIELD_NUMBER;
                hash = (53 * hash) + getCategoryIdsList().hashCode();
            }
            hash = (37 * hash) + ENV_FIELD_NUMBER;
            hash = (53 * hash) + getEnv();
            if (!internalGetExtraInfo().getMap().isEmpty()) {
                hash = (37 * hash) + EXTRAINFO_FIELD_NUMBER;
                hash = (53 * hash) + internalGetExtraInfo().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static stWSBatchGetMaterialCategoryListReq parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSBatchGetMaterialCategoryListReq parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSBatchGetMaterialCategoryListReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSBatchGetMaterialCategoryListReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSBatchGetMaterialCategoryListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSBatchGetMaterialCategoryListReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSBatchGetMaterialCategoryListReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static stWSBatchGetMaterialCategoryListReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static stWSBatchGetMaterialCategoryListReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static stWSBatchGetMaterialCategoryListReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static stWSBatchGetMaterialCategoryListReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static stWSBatchGetMaterialCategoryListReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(stWSBatchGetMaterialCategoryListReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                stWSBatchGetMaterialCategoryListReqOrBuilder {
            public int bitField0_;

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return MaterialServer.getCategoryListReqDescriptor();
            }

            @SuppressWarnings({"rawtypes"})
            public MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 3:
                        return internalGetExtraInfo();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            @SuppressWarnings({"rawtypes"})
            public MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 3:
                        return internalGetMutableExtraInfo();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MaterialServer.getCategoryListReqAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                stWSBatchGetMaterialCategoryListReq.class, Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                super.clear();
                categoryIds_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                env_ = 0;

                internalGetMutableExtraInfo().clear();
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return MaterialServer.getCategoryListReqDescriptor();
            }

            public stWSBatchGetMaterialCategoryListReq getDefaultInstanceForType() {
                return stWSBatchGetMaterialCategoryListReq.getDefaultInstance();
            }

            public stWSBatchGetMaterialCategoryListReq build() {
                stWSBatchGetMaterialCategoryListReq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public stWSBatchGetMaterialCategoryListReq buildPartial() {
                stWSBatchGetMaterialCategoryListReq result = new stWSBatchGetMaterialCategoryListReq(this);
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    categoryIds_ = categoryIds_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.categoryIds_ = categoryIds_;
                result.env_ = env_;
                result.extraInfo_ = internalGetExtraInfo();
                result.extraInfo_.makeImmutable();
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(Message other) {
                if (other instanceof stWSBatchGetMaterialCategoryListReq) {
                    return mergeFrom((stWSBatchGetMaterialCategoryListReq) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(stWSBatchGetMaterialCategoryListReq other) {
                if (other == stWSBatchGetMaterialCategoryListReq.getDefaultInstance()) return this;
                if (!other.categoryIds_.isEmpty()) {
                    if (categoryIds_.isEmpty()) {
                        categoryIds_ = other.categoryIds_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureCategoryIdsIsMutable();
                        categoryIds_.addAll(other.categoryIds_);
                    }
                    onChanged();
                }
                if (other.getEnv() != 0) {
                    setEnv(other.getEnv());
                }
                internalGetMutableExtraInfo().mergeFrom(
                        other.internalGetExtraInfo());
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                stWSBatchGetMaterialCategoryListReq parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (stWSBatchGetMaterialCategoryListReq) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public LazyStringList categoryIds_ = LazyStringArrayList.EMPTY;
            private void ensureCategoryIdsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    categoryIds_ = new LazyStringArrayList(categoryIds_);
                    bitField0_ |= 0x00000001;
                }
            }

            public com.google.protobuf.ProtocolStringList
            getCategoryIdsList() {
                return categoryIds_.getUnmodifiableView();
            }

            public int getCategoryIdsCount() {
                return categoryIds_.size();
            }

            public String getCategoryIds(int index) {
                return categoryIds_.get(index);
            }

            public ByteString
            getCategoryIdsBytes(int index) {
                return categoryIds_.getByteString(index);
            }

            public Builder setCategoryIds(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCategoryIdsIsMutable();
                categoryIds_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addCategoryIds(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCategoryIdsIsMutable();
                categoryIds_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllCategoryIds(
                    Iterable<String> values) {
                ensureCategoryIdsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, categoryIds_);
                onChanged();
                return this;
            }

            public Builder clearCategoryIds() {
                categoryIds_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            public Builder addCategoryIdsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                ensureCategoryIdsIsMutable();
                categoryIds_.add(value);
                onChanged();
                return this;
            }

            public int env_ ;

            public int getEnv() {
                return env_;
            }

            public Builder setEnv(int value) {


                env_ = value;
                onChanged();
                return this;
            }

            public Builder clearEnv() {

                env_ = 0;
                onChanged();
                return this;
            }

            public MapField<
                    String, String> extraInfo_;
            private MapField<String, String>
            internalGetExtraInfo() {
                if (extraInfo_ == null) {
                    return MapField.emptyMapField(
                            CategoryListReqExtraInfoDefaults.defaultEntry);
                }
                return extraInfo_;
            }
            private MapField<String, String>
            internalGetMutableExtraInfo() {
                onChanged();;
                if (extraInfo_ == null) {
                    extraInfo_ = MapField.newMapField(
                            CategoryListReqExtraInfoDefaults.defaultEntry);
                }
                if (!extraInfo_.isMutable()) {
                    extraInfo_ = extraInfo_.copy();
                }
                return extraInfo_;
            }

            public int getExtraInfoCount() {
                return internalGetExtraInfo().getMap().size();
            }

            public boolean containsExtraInfo(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetExtraInfo().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, String> getExtraInfo() {
                return getExtraInfoMap();
            }

            public Map<String, String> getExtraInfoMap() {
                return internalGetExtraInfo().getMap();
            }

            public String getExtraInfoOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetExtraInfo().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            public String getExtraInfoOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetExtraInfo().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearExtraInfo() {
                internalGetMutableExtraInfo().getMutableMap()
                        .clear();
                return this;
            }

            public Builder removeExtraInfo(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableExtraInfo().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public Map<String, String>
            getMutableExtraInfo() {
                return internalGetMutableExtraInfo().getMutableMap();
            }

            public Builder putExtraInfo(
                    String key,
                    String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableExtraInfo().getMutableMap()
                        .put(key, value);
                return this;
            }

            public Builder putAllExtraInfo(
                    Map<String, String> values) {
                internalGetMutableExtraInfo().getMutableMap()
                        .putAll(values);
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        public static final stWSBatchGetMaterialCategoryListReq DEFAULT_INSTANCE;
        public static stWSBatchGetMaterialCategoryListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<stWSBatchGetMaterialCategoryListReq>
                PARSER = new AbstractParser<stWSBatchGetMaterialCategoryListReq>() {
            public stWSBatchGetMaterialCategoryListReq parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new stWSBatchGetMaterialCategoryListReq(input, extensionRegistry);
            }
        };

        public static Parser<stWSBatchGetMaterialCategoryListReq> parser() {
            return PARSER;
        }

        public Parser<stWSBatchGetMaterialCategoryListReq> getParserForType() {
            return PARSER;
        }

        public stWSBatchGetMaterialCategoryListReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new stWSBatchGetMaterialCategoryListReq();
        }

    }

    public interface stWSBatchGetMaterialCategoryListRspOrBuilder extends
            MessageOrBuilder {

        int getCategorysCount();

        boolean containsCategorys(
                String key);

        @Deprecated
        Map<String, stMetaCategory> getCategorys();

        Map<String, stMetaCategory> getCategorysMap();

        stMetaCategory getCategorysOrDefault(
                String key,
                stMetaCategory defaultValue);

        stMetaCategory getCategorysOrThrow(
                String key);
    }

    public static final class stWSBatchGetMaterialCategoryListRsp extends
            GeneratedMessageV3 implements
            stWSBatchGetMaterialCategoryListRspOrBuilder {
        public static final long serialVersionUID = 0L;

        public stWSBatchGetMaterialCategoryListRsp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public stWSBatchGetMaterialCategoryListRsp() {
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new stWSBatchGetMaterialCategoryListRsp();
        }

        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        public stWSBatchGetMaterialCategoryListRsp(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                categorys_ = MapField.newMapField(
                                        CategorysDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            MapEntry<String, stMetaCategory>
                                    categorys__ = input.readMessage(
                                    CategorysDefaultEntryHolder.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            categorys_.getMutableMap().put(
                                    categorys__.getKey(), categorys__.getValue());
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            return MaterialServer.getCategoryListRspDescriptor();
        }

        @SuppressWarnings({"rawtypes"})
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 1:
                    return internalGetCategorys();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MaterialServer.getCategoryListRspAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            stWSBatchGetMaterialCategoryListRsp.class, Builder.class);
        }

        public static final int CATEGORYS_FIELD_NUMBER = 1;
        // Default entry used to read and write the categorys map.
        public static final class CategorysDefaultEntryHolder {
            public static final MapEntry<
                    String, stMetaCategory> defaultEntry =
                    MapEntry
                            .<String, stMetaCategory>newDefaultInstance(
                                    MaterialServer.getCategoryListRspCategorysEntryDescriptor(),
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.MESSAGE,
                                    stMetaCategory.getDefaultInstance());
        }
        public MapField<
                String, stMetaCategory> categorys_;

        private MapField<String, stMetaCategory>
        internalGetCategorys() {
            if (categorys_ == null) {
                return MapField.emptyMapField(
                        CategorysDefaultEntryHolder.defaultEntry);
            }
            return categorys_;
        }

        public int getCategorysCount() {
            return internalGetCategorys().getMap().size();
        }

        public boolean containsCategorys(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetCategorys().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, stMetaCategory> getCategorys() {
            return getCategorysMap();
        }

        public Map<String, stMetaCategory> getCategorysMap() {
            return internalGetCategorys().getMap();
        }

        public stMetaCategory getCategorysOrDefault(
                String key,
                stMetaCategory defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, stMetaCategory> map =
                    internalGetCategorys().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public stMetaCategory getCategorysOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, stMetaCategory> map =
                    internalGetCategorys().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public byte memoizedIsInitialized = -1;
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

        public void writeTo(CodedOutputStream output)
                throws IOException {
            GeneratedMessageV3
                    .serializeStringMapTo(
                            output,
                            internalGetCategorys(),
                            CategorysDefaultEntryHolder.defaultEntry,
                            1);
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (Map.Entry<String, stMetaCategory> entry
                    : internalGetCategorys().getMap().entrySet()) {
                MapEntry<String, stMetaCategory>
                        categorys__ = CategorysDefaultEntryHolder.defaultEntry
                        .newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += CodedOutputStream.computeMessageSize(1, categorys__);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof stWSBatchGetMaterialCategoryListRsp)) {
                return super.equals(obj);
            }
            stWSBatchGetMaterialCategoryListRsp other = (stWSBatchGetMaterialCategoryListRsp) obj;

            if (!internalGetCategorys().equals(
                    other.internalGetCategorys())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (!internalGetCategorys().getMap().isEmpty()) {
                hash = (37 * hash) + CATEGORYS_FIELD_NUMBER;
                hash = (53 * hash) + internalGetCategorys().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static stWSBatchGetMaterialCategoryListRsp parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSBatchGetMaterialCategoryListRsp parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSBatchGetMaterialCategoryListRsp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSBatchGetMaterialCategoryListRsp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSBatchGetMaterialCategoryListRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static stWSBatchGetMaterialCategoryListRsp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static stWSBatchGetMaterialCategoryListRsp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static stWSBatchGetMaterialCategoryListRsp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static stWSBatchGetMaterialCategoryListRsp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static stWSBatchGetMaterialCategoryListRsp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static stWSBatchGetMaterialCategoryListRsp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static stWSBatchGetMaterialCategoryListRsp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(stWSBatchGetMaterialCategoryListRsp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                stWSBatchGetMaterialCategoryListRspOrBuilder {
            public int bitField0_;

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return MaterialServer.getCategoryListRspDescriptor();
            }

            @SuppressWarnings({"rawtypes"})
            public MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 1:
                        return internalGetCategorys();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            @SuppressWarnings({"rawtypes"})
            public MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 1:
                        return internalGetMutableCategorys();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MaterialServer.getCategoryListRspAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                stWSBatchGetMaterialCategoryListRsp.class, Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                super.clear();
                internalGetMutableCategorys().clear();
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return MaterialServer.getCategoryListRspDescriptor();
            }

            public stWSBatchGetMaterialCategoryListRsp getDefaultInstanceForType() {
                return stWSBatchGetMaterialCategoryListRsp.getDefaultInstance();
            }

            public stWSBatchGetMaterialCategoryListRsp build() {
                stWSBatchGetMaterialCategoryListRsp result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public stWSBatchGetMaterialCategoryListRsp buildPartial() {
                stWSBatchGetMaterialCategoryListRsp result = new stWSBatchGetMaterialCategoryListRsp(this);
                result.categorys_ = internalGetCategorys();
                result.categorys_.makeImmutable();
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(Message other) {
                if (other instanceof stWSBatchGetMaterialCategoryListRsp) {
                    return mergeFrom((stWSBatchGetMaterialCategoryListRsp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(stWSBatchGetMaterialCategoryListRsp other) {
                if (other == stWSBatchGetMaterialCategoryListRsp.getDefaultInstance()) return this;
                internalGetMutableCategorys().mergeFrom(
                        other.internalGetCategorys());
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                stWSBatchGetMaterialCategoryListRsp parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (stWSBatchGetMaterialCategoryListRsp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public MapField<
                    String, stMetaCategory> categorys_;
            private MapField<String, stMetaCategory>
            internalGetCategorys() {
                if (categorys_ == null) {
                    return MapField.emptyMapField(
                            CategorysDefaultEntryHolder.defaultEntry);
                }
                return categorys_;
            }
            private MapField<String, stMetaCategory>
            internalGetMutableCategorys() {
                onChanged();;
                if (categorys_ == null) {
                    categorys_ = MapField.newMapField(
                            CategorysDefaultEntryHolder.defaultEntry);
                }
                if (!categorys_.isMutable()) {
                    categorys_ = categorys_.copy();
                }
                return categorys_;
            }

            public int getCategorysCount() {
                return internalGetCategorys().getMap().size();
            }

            public boolean containsCategorys(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetCategorys().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, stMetaCategory> getCategorys() {
                return getCategorysMap();
            }

            public Map<String, stMetaCategory> getCategorysMap() {
                return internalGetCategorys().getMap();
            }

            public stMetaCategory getCategorysOrDefault(
                    String key,
                    stMetaCategory defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, stMetaCategory> map =
                        internalGetCategorys().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            public stMetaCategory getCategorysOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, stMetaCategory> map =
                        internalGetCategorys().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearCategorys() {
                internalGetMutableCategorys().getMutableMap()
                        .clear();
                return this;
            }

            public Builder removeCategorys(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableCategorys().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public Map<String, stMetaCategory>
            getMutableCategorys() {
                return internalGetMutableCategorys().getMutableMap();
            }

            public Builder putCategorys(
                    String key,
                    stMetaCategory value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableCategorys().getMutableMap()
                        .put(key, value);
                return this;
            }

            public Builder putAllCategorys(
                    Map<String, stMetaCategory> values) {
                internalGetMutableCategorys().getMutableMap()
                        .putAll(values);
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        public static final stWSBatchGetMaterialCategoryListRsp DEFAULT_INSTANCE;
        public static stWSBatchGetMaterialCategoryListRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<stWSBatchGetMaterialCategoryListRsp>
                PARSER = new AbstractParser<stWSBatchGetMaterialCategoryListRsp>() {
            public stWSBatchGetMaterialCategoryListRsp parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new stWSBatchGetMaterialCategoryListRsp(input, extensionRegistry);
            }
        };

        public static Parser<stWSBatchGetMaterialCategoryListRsp> parser() {
            return PARSER;
        }

        public Parser<stWSBatchGetMaterialCategoryListRsp> getParserForType() {
            return PARSER;
        }

        public stWSBatchGetMaterialCategoryListRsp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new stWSBatchGetMaterialCategoryListRsp();
        }

    }

}
