package com.tencent.trpcprotocol.shoot.material_search.material_search;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterialOrBuilder;

import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class materialSearch {
    public static final Descriptors.Descriptor internal_static_trpc_shoot_material_search_SearchMaterialReq_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_shoot_material_search_SearchMaterialReq_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_trpc_shoot_material_search_SearchMaterialRsp_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_shoot_material_search_SearchMaterialRsp_fieldAccessorTable;
    public static Descriptors.FileDescriptor descriptor;
    static {
        String[] descriptorData = {"\n+shoot/material_search/material_search.proto\u0012\u001atrpc.shoot.material_search\u001a\u001dweishi/common/meta_feed.proto\"\u0084\u0001\n\u0011SearchMaterialReq\u0012\u0011\n\tsearch_id\u0018\u0001 \u0001(\t\u0012\u0010\n\bkey_word\u0018\u0002 \u0001(\t\u0012\u0011\n\tpage_size\u0018\u0003 \u0001(\u0005\u0012\u0010\n\bpage_num\u0018\u0004 \u0001(\u0005\u0012\u0013\n\u000battach_info\u0018\u0005 \u0001(\t\u0012\u0010\n\bscene_id\u0018\u0006 \u0001(\r\"\u00b5\u0001\n\u0011SearchMaterialRsp\u00125\n\tmaterials\u0018\u0001 \u0003(\u000b2\".trpc.weishi.common.stMetaMaterial\u0012\u0013\n\u000btotal_count\u0018\u0002 \u0001(\u0005\u0012\u0011\n\tsearch_id\u0018\u0003 \u0001(\t\u0012\u0013\n\u000battach_info\u0018\u0004 \u0001(\t\u0012\u0018\n\u0010current_page_num\u0018\u0005 \u0001(\u0005\u0012\u0012\n\ntotal_page\u0018\u0006 \u0001(\u0005*7\n\u0005Scene\u0012\n\n\u0006UNKNOW\u0010\0\u0012\u0010\n\fSOUND_EFFECT\u0010\u0001\u0012\u0010\n\fSCENERY_SHOT\u0010\u0002B\u008c\u0001\n>com.tencent.trpcprotocol.shoot.material_search.material_searchB\u000ematerialSearchZ2repo-hq.example/trpcprotocol/shoot/material_search\u00a2\u0002\u0005TVCPBb\u0006proto3"};
        Descriptors.FileDescriptor[] dependencies = {MetaFeedProto.getDescriptor()};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        internal_static_trpc_shoot_material_search_SearchMaterialReq_descriptor = getDescriptor().getMessageTypes().get(0);
        String[] reqFieldNames = {"SearchId", "KeyWord", "PageSize", "PageNum", "AttachInfo", "SceneId"};
        internal_static_trpc_shoot_material_search_SearchMaterialReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_shoot_material_search_SearchMaterialReq_descriptor, reqFieldNames);
        internal_static_trpc_shoot_material_search_SearchMaterialRsp_descriptor = getDescriptor().getMessageTypes().get(1);
        String[] rspFieldNames = {"Materials", "TotalCount", "SearchId", "AttachInfo", "CurrentPageNum", "TotalPage"};
        internal_static_trpc_shoot_material_search_SearchMaterialRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_shoot_material_search_SearchMaterialRsp_descriptor, rspFieldNames);
        MetaFeedProto.getDescriptor();
    }

    public static Descriptors.Descriptor getSearchMaterialReqDescriptor() {
        return internal_static_trpc_shoot_material_search_SearchMaterialReq_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getSearchMaterialReqFieldAccessorTable() {
        return internal_static_trpc_shoot_material_search_SearchMaterialReq_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getSearchMaterialRspDescriptor() {
        return internal_static_trpc_shoot_material_search_SearchMaterialRsp_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getSearchMaterialRspFieldAccessorTable() {
        return internal_static_trpc_shoot_material_search_SearchMaterialRsp_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class SearchMaterialRsp extends GeneratedMessageV3 implements SearchMaterialRspOrBuilder {
        public static final int ATTACH_INFO_FIELD_NUMBER = 4;
        public static final int CURRENT_PAGE_NUM_FIELD_NUMBER = 5;
        public static final SearchMaterialRsp DEFAULT_INSTANCE = new SearchMaterialRsp();
        public static final int MATERIALS_FIELD_NUMBER = 1;
        public static final Parser<SearchMaterialRsp> PARSER = new AbstractParser<SearchMaterialRsp>() {
            @Override
            public SearchMaterialRsp parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SearchMaterialRsp(codedInputStream, extensionRegistryLite);
            }
        };
        public static final int SEARCH_ID_FIELD_NUMBER = 3;
        public static final int TOTAL_COUNT_FIELD_NUMBER = 2;
        public static final int TOTAL_PAGE_FIELD_NUMBER = 6;
        public static final long serialVersionUID = 0;
        public volatile Object attachInfo_;
        public int currentPageNum_;
        public List<stMetaMaterial> materials_;
        public byte memoizedIsInitialized;
        public volatile Object searchId_;
        public int totalCount_;
        public int totalPage_;

        public SearchMaterialRsp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public SearchMaterialRsp() {
            this.memoizedIsInitialized = -1;
            this.materials_ = Collections.emptyList();
            this.searchId_ = "";
            this.attachInfo_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new SearchMaterialRsp();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public SearchMaterialRsp(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                boolean materialsMutable = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            // Tag 0 ends the input; tags nobody knows end it only if they can't be kept as unknown fields.
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                if (!materialsMutable) {
                                    this.materials_ = new ArrayList<>();
                                    materialsMutable = true;
                                }
                                this.materials_.add(codedInputStream.readMessage(stMetaMaterial.parser(), extensionRegistryLite));
                            } else if (readTag == 16) {
                                this.totalCount_ = codedInputStream.readInt32();
                            } else if (readTag == 26) {
                                this.searchId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 34) {
                                this.attachInfo_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 40) {
                                this.currentPageNum_ = codedInputStream.readInt32();
                            } else if (readTag == 48) {
                                this.totalPage_ = codedInputStream.readInt32();
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable e) {
                        if (materialsMutable) {
                            this.materials_ = Collections.unmodifiableList(this.materials_);
                        }
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw e;
                    }
                }
                if (materialsMutable) {
                    this.materials_ = Collections.unmodifiableList(this.materials_);
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            } else {
                throw null;
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return materialSearch.getSearchMaterialRspDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return materialSearch.getSearchMaterialRspFieldAccessorTable().ensureFieldAccessorsInitialized(SearchMaterialRsp.class, Builder.class);
        }

        @Override
        public List<stMetaMaterial> getMaterialsList() {
            return this.materials_;
        }

        @Override
        public List<? extends stMetaMaterialOrBuilder> getMaterialsOrBuilderList() {
            return this.materials_;
        }

        @Override
        public int getMaterialsCount() {
            return this.materials_.size();
        }

        @Override
        public stMetaMaterial getMaterials(int i) {
            return this.materials_.get(i);
        }

        @Override
        public stMetaMaterialOrBuilder getMaterialsOrBuilder(int i) {
            return this.materials_.get(i);
        }

        @Override
        public int getTotalCount() {
            return this.totalCount_;
        }

        @Override
        public String getSearchId() {
            Object obj = this.searchId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.searchId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getSearchIdBytes() {
            Object obj = this.searchId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.searchId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getAttachInfo() {
            Object obj = this.attachInfo_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.attachInfo_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getAttachInfoBytes() {
            Object obj = this.attachInfo_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.attachInfo_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int getCurrentPageNum() {
            return this.currentPageNum_;
        }

        @Override
        public int getTotalPage() {
            return this.totalPage_;
        }

        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            for (int i = 0; i < this.materials_.size(); i++) {
                codedOutputStream.writeMessage(1, this.materials_.get(i));
            }
            int totalCount = this.totalCount_;
            if (totalCount != 0) {
                codedOutputStream.writeInt32(2, totalCount);
            }
            if (!getSearchIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.searchId_);
            }
            if (!getAttachInfoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.attachInfo_);
            }
            int currentPageNum = this.currentPageNum_;
            if (currentPageNum != 0) {
                codedOutputStream.writeInt32(5, currentPageNum);
            }
            int totalPage = this.totalPage_;
            if (totalPage != 0) {
                codedOutputStream.writeInt32(6, totalPage);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            for (int i = 0; i < this.materials_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.materials_.get(i));
            }
            int totalCount = this.totalCount_;
            if (totalCount != 0) {
                size += CodedOutputStream.computeInt32Size(2, totalCount);
            }
            if (!getSearchIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.searchId_);
            }
            if (!getAttachInfoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.attachInfo_);
            }
            int currentPageNum = this.currentPageNum_;
            if (currentPageNum != 0) {
                size += CodedOutputStream.computeInt32Size(5, currentPageNum);
            }
            int totalPage = this.totalPage_;
            if (totalPage != 0) {
                size += CodedOutputStream.computeInt32Size(6, totalPage);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SearchMaterialRsp)) {
                return super.equals(obj);
            }
            SearchMaterialRsp searchMaterialRsp = (SearchMaterialRsp) obj;
            if (getMaterialsList().equals(searchMaterialRsp.getMaterialsList()) && getTotalCount() == searchMaterialRsp.getTotalCount() && getSearchId().equals(searchMaterialRsp.getSearchId()) && getAttachInfo().equals(searchMaterialRsp.getAttachInfo()) && getCurrentPageNum() == searchMaterialRsp.getCurrentPageNum() && getTotalPage() == searchMaterialRsp.getTotalPage() && this.unknownFields.equals(searchMaterialRsp.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            if (getMaterialsCount() > 0) {
                hashCode = (((hashCode * 37) + 1) * 53) + getMaterialsList().hashCode();
            }
            int fieldsHashCode = (((((((((hashCode * 37 + 2) * 53 + getTotalCount()) * 37 + 3) * 53 + getSearchId().hashCode()) * 37 + 4) * 53 + getAttachInfo().hashCode()) * 37 + 5) * 53 + getCurrentPageNum()) * 37 + 6) * 53 + getTotalPage();
            int fullHashCode = (fieldsHashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = fullHashCode;
            return fullHashCode;
        }

        public static SearchMaterialRsp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static SearchMaterialRsp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static SearchMaterialRsp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static SearchMaterialRsp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static SearchMaterialRsp parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static SearchMaterialRsp parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static SearchMaterialRsp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static SearchMaterialRsp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static SearchMaterialRsp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static SearchMaterialRsp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static SearchMaterialRsp parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static SearchMaterialRsp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SearchMaterialRsp searchMaterialRsp) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(searchMaterialRsp);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SearchMaterialRspOrBuilder {
            public Object attachInfo_;
            public int bitField0_;
            public int currentPageNum_;
            public RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> materialsBuilder_;
            public List<stMetaMaterial> materials_;
            public Object searchId_;
            public int totalCount_;
            public int totalPage_;

            public static final Descriptors.Descriptor getDescriptor() {
                return materialSearch.getSearchMaterialRspDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return materialSearch.getSearchMaterialRspFieldAccessorTable().ensureFieldAccessorsInitialized(SearchMaterialRsp.class, Builder.class);
            }

            public Builder() {
                this.materials_ = Collections.emptyList();
                this.searchId_ = "";
                this.attachInfo_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.materials_ = Collections.emptyList();
                this.searchId_ = "";
                this.attachInfo_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getMaterialsFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.materials_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                this.totalCount_ = 0;
                this.searchId_ = "";
                this.attachInfo_ = "";
                this.currentPageNum_ = 0;
                this.totalPage_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return materialSearch.getSearchMaterialRspDescriptor();
            }

            @Override
            public SearchMaterialRsp getDefaultInstanceForType() {
                return SearchMaterialRsp.getDefaultInstance();
            }

            @Override
            public SearchMaterialRsp build() {
                SearchMaterialRsp buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public SearchMaterialRsp buildPartial() {
                SearchMaterialRsp searchMaterialRsp = new SearchMaterialRsp(this);
                int bitField0 = this.bitField0_;
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((bitField0 & 1) != 0) {
                        this.materials_ = Collections.unmodifiableList(this.materials_);
                        this.bitField0_ &= -2;
                    }
                    searchMaterialRsp.materials_ = this.materials_;
                } else {
                    searchMaterialRsp.materials_ = repeatedFieldBuilderV3.build();
                }
                searchMaterialRsp.totalCount_ = this.totalCount_;
                searchMaterialRsp.searchId_ = this.searchId_;
                searchMaterialRsp.attachInfo_ = this.attachInfo_;
                searchMaterialRsp.currentPageNum_ = this.currentPageNum_;
                searchMaterialRsp.totalPage_ = this.totalPage_;
                onBuilt();
                return searchMaterialRsp;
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
                if (message instanceof SearchMaterialRsp) {
                    return mergeFrom((SearchMaterialRsp) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SearchMaterialRsp searchMaterialRsp) {
                if (searchMaterialRsp == SearchMaterialRsp.getDefaultInstance()) {
                    return this;
                }
                if (this.materialsBuilder_ == null) {
                    if (!searchMaterialRsp.materials_.isEmpty()) {
                        if (this.materials_.isEmpty()) {
                            this.materials_ = searchMaterialRsp.materials_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureMaterialsIsMutable();
                            this.materials_.addAll(searchMaterialRsp.materials_);
                        }
                        onChanged();
                    }
                } else if (!searchMaterialRsp.materials_.isEmpty()) {
                    if (this.materialsBuilder_.isEmpty()) {
                        this.materialsBuilder_.dispose();
                        this.materialsBuilder_ = null;
                        this.materials_ = searchMaterialRsp.materials_;
                        this.bitField0_ &= -2;
                        this.materialsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getMaterialsFieldBuilder() : null;
                    } else {
                        this.materialsBuilder_.addAllMessages(searchMaterialRsp.materials_);
                    }
                }
                if (searchMaterialRsp.getTotalCount() != 0) {
                    setTotalCount(searchMaterialRsp.getTotalCount());
                }
                if (!searchMaterialRsp.getSearchId().isEmpty()) {
                    this.searchId_ = searchMaterialRsp.searchId_;
                    onChanged();
                }
                if (!searchMaterialRsp.getAttachInfo().isEmpty()) {
                    this.attachInfo_ = searchMaterialRsp.attachInfo_;
                    onChanged();
                }
                if (searchMaterialRsp.getCurrentPageNum() != 0) {
                    setCurrentPageNum(searchMaterialRsp.getCurrentPageNum());
                }
                if (searchMaterialRsp.getTotalPage() != 0) {
                    setTotalPage(searchMaterialRsp.getTotalPage());
                }
                mergeUnknownFields(searchMaterialRsp.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                SearchMaterialRsp searchMaterialRsp = null;
                SearchMaterialRsp parsedRsp;
                try {
                    try {
                        parsedRsp = SearchMaterialRsp.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        searchMaterialRsp = (SearchMaterialRsp) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    if (searchMaterialRsp != null) {
                        mergeFrom(searchMaterialRsp);
                    }
                    throw e;
                }
                if (parsedRsp != null) {
                    mergeFrom(parsedRsp);
                }
                return this;
            }

            private void ensureMaterialsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.materials_ = new ArrayList<>(this.materials_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<stMetaMaterial> getMaterialsList() {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.materials_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getMaterialsCount() {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.materials_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public stMetaMaterial getMaterials(int i) {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.materials_.get(i);
                }
                return repeatedFieldBuilderV3.getMessage(i);
            }

            public Builder setMaterials(int i, stMetaMaterial stmetamaterial) {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    repeatedFieldBuilderV3.setMessage(i, stmetamaterial);
                } else if (stmetamaterial != null) {
                    ensureMaterialsIsMutable();
                    this.materials_.set(i, stmetamaterial);
                    onChanged();
                } else {
                    throw null;
                }
                return this;
            }

            public Builder setMaterials(int i, stMetaMaterial.Builder builder) {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureMaterialsIsMutable();
                    this.materials_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder addMaterials(stMetaMaterial stmetamaterial) {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    repeatedFieldBuilderV3.addMessage(stmetamaterial);
                } else if (stmetamaterial != null) {
                    ensureMaterialsIsMutable();
                    this.materials_.add(stmetamaterial);
                    onChanged();
                } else {
                    throw null;
                }
                return this;
            }

            public Builder addMaterials(int i, stMetaMaterial stmetamaterial) {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    repeatedFieldBuilderV3.addMessage(i, stmetamaterial);
                } else if (stmetamaterial != null) {
                    ensureMaterialsIsMutable();
                    this.materials_.add(i, stmetamaterial);
                    onChanged();
                } else {
                    throw null;
                }
                return this;
            }

            public Builder addMaterials(stMetaMaterial.Builder builder) {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureMaterialsIsMutable();
                    this.materials_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            public Builder addMaterials(int i, stMetaMaterial.Builder builder) {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureMaterialsIsMutable();
                    this.materials_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addAllMaterials(Iterable<? extends stMetaMaterial> iterable) {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureMaterialsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.materials_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearMaterials() {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.materials_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeMaterials(int i) {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureMaterialsIsMutable();
                    this.materials_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            public stMetaMaterial.Builder getMaterialsBuilder(int i) {
                return (stMetaMaterial.Builder) getMaterialsFieldBuilder().getBuilder(i);
            }

            @Override
            public stMetaMaterialOrBuilder getMaterialsOrBuilder(int i) {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.materials_.get(i);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends stMetaMaterialOrBuilder> getMaterialsOrBuilderList() {
                RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> repeatedFieldBuilderV3 = this.materialsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.materials_);
            }

            public stMetaMaterial.Builder addMaterialsBuilder() {
                return (stMetaMaterial.Builder) getMaterialsFieldBuilder().addBuilder(stMetaMaterial.getDefaultInstance());
            }

            public stMetaMaterial.Builder addMaterialsBuilder(int i) {
                return (stMetaMaterial.Builder) getMaterialsFieldBuilder().addBuilder(i, stMetaMaterial.getDefaultInstance());
            }

            public List<stMetaMaterial.Builder> getMaterialsBuilderList() {
                return getMaterialsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> getMaterialsFieldBuilder() {
                if (this.materialsBuilder_ == null) {
                    this.materialsBuilder_ = new RepeatedFieldBuilderV3<>(this.materials_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.materials_ = null;
                }
                return this.materialsBuilder_;
            }

            @Override
            public int getTotalCount() {
                return this.totalCount_;
            }

            public Builder setTotalCount(int i) {
                this.totalCount_ = i;
                onChanged();
                return this;
            }

            public Builder clearTotalCount() {
                this.totalCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getSearchId() {
                Object obj = this.searchId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.searchId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getSearchIdBytes() {
                Object obj = this.searchId_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.searchId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setSearchId(String str) {
                if (str != null) {
                    this.searchId_ = str;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearSearchId() {
                this.searchId_ = SearchMaterialRsp.getDefaultInstance().getSearchId();
                onChanged();
                return this;
            }

            public Builder setSearchIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.searchId_ = byteString;
                    onChanged();
                    return this;
                }
                throw null;
            }

            @Override
            public String getAttachInfo() {
                Object obj = this.attachInfo_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.attachInfo_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getAttachInfoBytes() {
                Object obj = this.attachInfo_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.attachInfo_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setAttachInfo(String str) {
                if (str != null) {
                    this.attachInfo_ = str;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearAttachInfo() {
                this.attachInfo_ = SearchMaterialRsp.getDefaultInstance().getAttachInfo();
                onChanged();
                return this;
            }

            public Builder setAttachInfoBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.attachInfo_ = byteString;
                    onChanged();
                    return this;
                }
                throw null;
            }

            @Override
            public int getCurrentPageNum() {
                return this.currentPageNum_;
            }

            public Builder setCurrentPageNum(int i) {
                this.currentPageNum_ = i;
                onChanged();
                return this;
            }

            public Builder clearCurrentPageNum() {
                this.currentPageNum_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getTotalPage() {
                return this.totalPage_;
            }

            public Builder setTotalPage(int i) {
                this.totalPage_ = i;
                onChanged();
                return this;
            }

            public Builder clearTotalPage() {
                this.totalPage_ = 0;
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

        public static SearchMaterialRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SearchMaterialRsp> parser() {
            return PARSER;
        }

        @Override
        public Parser<SearchMaterialRsp> getParserForType() {
            return PARSER;
        }

        @Override
        public SearchMaterialRsp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface SearchMaterialRspOrBuilder extends MessageOrBuilder {
        String getAttachInfo();

        ByteString getAttachInfoBytes();

        int getCurrentPageNum();

        stMetaMaterial getMaterials(int i);

        int getMaterialsCount();

        List<stMetaMaterial> getMaterialsList();

        stMetaMaterialOrBuilder getMaterialsOrBuilder(int i);

        List<? extends stMetaMaterialOrBuilder> getMaterialsOrBuilderList();

        String getSearchId();

        ByteString getSearchIdBytes();

        int getTotalCount();

        int getTotalPage();
    }

    public static final class SearchMaterialReq extends GeneratedMessageV3 implements SearchMaterialReqOrBuilder {
        public static final int ATTACH_INFO_FIELD_NUMBER = 5;
        public static final SearchMaterialReq DEFAULT_INSTANCE = new SearchMaterialReq();
        public static final int KEY_WORD_FIELD_NUMBER = 2;
        public static final int PAGE_NUM_FIELD_NUMBER = 4;
        public static final int PAGE_SIZE_FIELD_NUMBER = 3;
        public static final Parser<SearchMaterialReq> PARSER = new AbstractParser<SearchMaterialReq>() {
            @Override
            public SearchMaterialReq parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SearchMaterialReq(codedInputStream, extensionRegistryLite);
            }
        };
        public static final int SCENE_ID_FIELD_NUMBER = 6;
        public static final int SEARCH_ID_FIELD_NUMBER = 1;
        public static final long serialVersionUID = 0;
        public volatile Object attachInfo_;
        public volatile Object keyWord_;
        public byte memoizedIsInitialized;
        public int pageNum_;
        public int pageSize_;
        public int sceneId_;
        public volatile Object searchId_;

        public SearchMaterialReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public SearchMaterialReq() {
            this.memoizedIsInitialized = -1;
            this.searchId_ = "";
            this.keyWord_ = "";
            this.attachInfo_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new SearchMaterialReq();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public SearchMaterialReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            // Tag 0 ends the input; tags nobody knows end it only if they can't be kept as unknown fields.
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                this.searchId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.keyWord_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 24) {
                                this.pageSize_ = codedInputStream.readInt32();
                            } else if (readTag == 32) {
                                this.pageNum_ = codedInputStream.readInt32();
                            } else if (readTag == 42) {
                                this.attachInfo_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 48) {
                                this.sceneId_ = codedInputStream.readUInt32();
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable e) {
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw e;
                    }
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            } else {
                throw null;
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return materialSearch.getSearchMaterialReqDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return materialSearch.getSearchMaterialReqFieldAccessorTable().ensureFieldAccessorsInitialized(SearchMaterialReq.class, Builder.class);
        }

        @Override
        public String getSearchId() {
            Object obj = this.searchId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.searchId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getSearchIdBytes() {
            Object obj = this.searchId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.searchId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getKeyWord() {
            Object obj = this.keyWord_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.keyWord_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getKeyWordBytes() {
            Object obj = this.keyWord_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.keyWord_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int getPageSize() {
            return this.pageSize_;
        }

        @Override
        public int getPageNum() {
            return this.pageNum_;
        }

        @Override
        public String getAttachInfo() {
            Object obj = this.attachInfo_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.attachInfo_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getAttachInfoBytes() {
            Object obj = this.attachInfo_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.attachInfo_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int getSceneId() {
            return this.sceneId_;
        }

        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getSearchIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.searchId_);
            }
            if (!getKeyWordBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.keyWord_);
            }
            int pageSize = this.pageSize_;
            if (pageSize != 0) {
                codedOutputStream.writeInt32(3, pageSize);
            }
            int pageNum = this.pageNum_;
            if (pageNum != 0) {
                codedOutputStream.writeInt32(4, pageNum);
            }
            if (!getAttachInfoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, this.attachInfo_);
            }
            int sceneId = this.sceneId_;
            if (sceneId != 0) {
                codedOutputStream.writeUInt32(6, sceneId);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            if (!getSearchIdBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.searchId_);
            }
            if (!getKeyWordBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.keyWord_);
            }
            int pageSize = this.pageSize_;
            if (pageSize != 0) {
                size += CodedOutputStream.computeInt32Size(3, pageSize);
            }
            int pageNum = this.pageNum_;
            if (pageNum != 0) {
                size += CodedOutputStream.computeInt32Size(4, pageNum);
            }
            if (!getAttachInfoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.attachInfo_);
            }
            int sceneId = this.sceneId_;
            if (sceneId != 0) {
                size += CodedOutputStream.computeUInt32Size(6, sceneId);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SearchMaterialReq)) {
                return super.equals(obj);
            }
            SearchMaterialReq searchMaterialReq = (SearchMaterialReq) obj;
            if (getSearchId().equals(searchMaterialReq.getSearchId()) && getKeyWord().equals(searchMaterialReq.getKeyWord()) && getPageSize() == searchMaterialReq.getPageSize() && getPageNum() == searchMaterialReq.getPageNum() && getAttachInfo().equals(searchMaterialReq.getAttachInfo()) && getSceneId() == searchMaterialReq.getSceneId() && this.unknownFields.equals(searchMaterialReq.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hashCode = (((((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getSearchId().hashCode()) * 37 + 2) * 53 + getKeyWord().hashCode()) * 37 + 3) * 53 + getPageSize()) * 37 + 4) * 53 + getPageNum()) * 37 + 5) * 53 + getAttachInfo().hashCode()) * 37 + 6) * 53 + getSceneId()) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static SearchMaterialReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static SearchMaterialReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static SearchMaterialReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static SearchMaterialReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static SearchMaterialReq parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static SearchMaterialReq parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static SearchMaterialReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static SearchMaterialReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static SearchMaterialReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static SearchMaterialReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static SearchMaterialReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static SearchMaterialReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SearchMaterialReq searchMaterialReq) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(searchMaterialReq);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SearchMaterialReqOrBuilder {
            public Object attachInfo_;
            public Object keyWord_;
            public int pageNum_;
            public int pageSize_;
            public int sceneId_;
            public Object searchId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return materialSearch.getSearchMaterialReqDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return materialSearch.getSearchMaterialReqFieldAccessorTable().ensureFieldAccessorsInitialized(SearchMaterialReq.class, Builder.class);
            }

            public Builder() {
                this.searchId_ = "";
                this.keyWord_ = "";
                this.attachInfo_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.searchId_ = "";
                this.keyWord_ = "";
                this.attachInfo_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.searchId_ = "";
                this.keyWord_ = "";
                this.pageSize_ = 0;
                this.pageNum_ = 0;
                this.attachInfo_ = "";
                this.sceneId_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return materialSearch.getSearchMaterialReqDescriptor();
            }

            @Override
            public SearchMaterialReq getDefaultInstanceForType() {
                return SearchMaterialReq.getDefaultInstance();
            }

            @Override
            public SearchMaterialReq build() {
                SearchMaterialReq buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public SearchMaterialReq buildPartial() {
                SearchMaterialReq searchMaterialReq = new SearchMaterialReq(this);
                searchMaterialReq.searchId_ = this.searchId_;
                searchMaterialReq.keyWord_ = this.keyWord_;
                searchMaterialReq.pageSize_ = this.pageSize_;
                searchMaterialReq.pageNum_ = this.pageNum_;
                searchMaterialReq.attachInfo_ = this.attachInfo_;
                searchMaterialReq.sceneId_ = this.sceneId_;
                onBuilt();
                return searchMaterialReq;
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
                if (message instanceof SearchMaterialReq) {
                    return mergeFrom((SearchMaterialReq) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SearchMaterialReq searchMaterialReq) {
                if (searchMaterialReq == SearchMaterialReq.getDefaultInstance()) {
                    return this;
                }
                if (!searchMaterialReq.getSearchId().isEmpty()) {
                    this.searchId_ = searchMaterialReq.searchId_;
                    onChanged();
                }
                if (!searchMaterialReq.getKeyWord().isEmpty()) {
                    this.keyWord_ = searchMaterialReq.keyWord_;
                    onChanged();
                }
                if (searchMaterialReq.getPageSize() != 0) {
                    setPageSize(searchMaterialReq.getPageSize());
                }
                if (searchMaterialReq.getPageNum() != 0) {
                    setPageNum(searchMaterialReq.getPageNum());
                }
                if (!searchMaterialReq.getAttachInfo().isEmpty()) {
                    this.attachInfo_ = searchMaterialReq.attachInfo_;
                    onChanged();
                }
                if (searchMaterialReq.getSceneId() != 0) {
                    setSceneId(searchMaterialReq.getSceneId());
                }
                mergeUnknownFields(searchMaterialReq.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                SearchMaterialReq searchMaterialReq = null;
                SearchMaterialReq parsedReq;
                try {
                    try {
                        parsedReq = SearchMaterialReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        searchMaterialReq = (SearchMaterialReq) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    if (searchMaterialReq != null) {
                        mergeFrom(searchMaterialReq);
                    }
                    throw e;
                }
                if (parsedReq != null) {
                    mergeFrom(parsedReq);
                }
                return this;
            }

            @Override
            public String getSearchId() {
                Object obj = this.searchId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.searchId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getSearchIdBytes() {
                Object obj = this.searchId_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.searchId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setSearchId(String str) {
                if (str != null) {
                    this.searchId_ = str;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearSearchId() {
                this.searchId_ = SearchMaterialReq.getDefaultInstance().getSearchId();
                onChanged();
                return this;
            }

            public Builder setSearchIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.searchId_ = byteString;
                    onChanged();
                    return this;
                }
                throw null;
            }

            @Override
            public String getKeyWord() {
                Object obj = this.keyWord_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.keyWord_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getKeyWordBytes() {
                Object obj = this.keyWord_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.keyWord_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setKeyWord(String str) {
                if (str != null) {
                    this.keyWord_ = str;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearKeyWord() {
                this.keyWord_ = SearchMaterialReq.getDefaultInstance().getKeyWord();
                onChanged();
                return this;
            }

            public Builder setKeyWordBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.keyWord_ = byteString;
                    onChanged();
                    return this;
                }
                throw null;
            }

            @Override
            public int getPageSize() {
                return this.pageSize_;
            }

            public Builder setPageSize(int i) {
                this.pageSize_ = i;
                onChanged();
                return this;
            }

            public Builder clearPageSize() {
                this.pageSize_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getPageNum() {
                return this.pageNum_;
            }

            public Builder setPageNum(int i) {
                this.pageNum_ = i;
                onChanged();
                return this;
            }

            public Builder clearPageNum() {
                this.pageNum_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getAttachInfo() {
                Object obj = this.attachInfo_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.attachInfo_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getAttachInfoBytes() {
                Object obj = this.attachInfo_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.attachInfo_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setAttachInfo(String str) {
                if (str != null) {
                    this.attachInfo_ = str;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearAttachInfo() {
                this.attachInfo_ = SearchMaterialReq.getDefaultInstance().getAttachInfo();
                onChanged();
                return this;
            }

            public Builder setAttachInfoBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.attachInfo_ = byteString;
                    onChanged();
                    return this;
                }
                throw null;
            }

            @Override
            public int getSceneId() {
                return this.sceneId_;
            }

            public Builder setSceneId(int i) {
                this.sceneId_ = i;
                onChanged();
                return this;
            }

            public Builder clearSceneId() {
                this.sceneId_ = 0;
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

        public static SearchMaterialReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SearchMaterialReq> parser() {
            return PARSER;
        }

        @Override
        public Parser<SearchMaterialReq> getParserForType() {
            return PARSER;
        }

        @Override
        public SearchMaterialReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface SearchMaterialReqOrBuilder extends MessageOrBuilder {
        String getAttachInfo();

        ByteString getAttachInfoBytes();

        String getKeyWord();

        ByteString getKeyWordBytes();

        int getPageNum();

        int getPageSize();

        int getSceneId();

        String getSearchId();

        ByteString getSearchIdBytes();
    }

    public enum Scene implements ProtocolMessageEnum {
        UNKNOW(0),
        SOUND_EFFECT(1),
        SCENERY_SHOT(2),
        UNRECOGNIZED(-1);

        public static final int SCENERY_SHOT_VALUE = 2;
        public static final int SOUND_EFFECT_VALUE = 1;
        public static final int UNKNOW_VALUE = 0;
        public static final Scene[] VALUES = values();
        public static final Internal.EnumLiteMap<Scene> internalValueMap = new Internal.EnumLiteMap<Scene>() {
            @Override
            public Scene findValueByNumber(int i) {
                return Scene.forNumber(i);
            }
        };
        public final int value;

        private Scene(int i) {
            this.value = i;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Scene valueOf(int i) {
            return forNumber(i);
        }

        public static Scene forNumber(int i) {
            if (i == 0) {
                return UNKNOW;
            }
            if (i == 1) {
                return SOUND_EFFECT;
            }
            if (i != 2) {
                return null;
            }
            return SCENERY_SHOT;
        }

        public static Internal.EnumLiteMap<Scene> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return materialSearch.getDescriptor().getEnumTypes().get(0);
        }

        public static Scene valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }
}
