package com.tencent.trpcprotocol.dalvora.common.SearchRich;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.metafeed.proto.MetaFeedProto;

public final class SearchRich {
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    // Serialized descriptor of dalvora/common/search_rich.proto, which depends on meta_feed.proto
    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(new String[] {
            "\012\037weishi/common/search_rich.proto\022\022trpc.weishi.c" +
            "ommon\032\035weishi/common/meta_feed.proto*\220\001\012\013e" +
            "RichCpRole\022\035\012\031eRichCpRole_eCpRoleUnkown\020\000\022" +
            "\037\012\033eRichCpRole_eCpRoleDirector\020\001\022#\012\037" +
            "eRichCpRole_eCpRoleScriptWriter\020\002\022\034\012\030eRich" +
            "CpRole_eCpRoleActor\020\003*V\012\015eRichOpStatus\022\"\012" +
            "\036eRichOpStatus_eOpStatusOffline\020\000\022!\012\035eRich" +
            "OpStatus_eOpStatusOnline\020\001*\320\001\012\023eRichCollec" +
            "tionType\022!\012\035eRichCollectionType_eCtUnkown\020\000\022" +
            "%\012!eRichCollectionType_eCtShortVideo\020\001\022%\012!eRi" +
            "chCollectionType_eCtMicroMovie\020\002\022!\012\035eRichColl" +
            "ectionType_eCtTvShow\020\003\022%\012!eRichCollectionType_eC" +
            "tQuickVideo\020\004*\320\001\012\013eRichIpType\022\036\012\032" +
            "eRichIpType_eIpTypeUnknown\020\000\022\034\012\030eRichIpTyp" +
            "e_eIpTypeMovie\020\001\022\035\012\031eRichIpType_eIpTypeTvS" +
            "how\020\002\022\036\012\032eRichIpType_eIpTypeVariety\020\003" +
            "\022!\012\035eRichIpType_eIpTypeMicroMovie\020\004\022!\012\035" +
            "eRichIpType_eIpTypeQuickVideo\020\005Bm\0122com.tencent.trpc" +
            "protocol.dalvora.common.SearchRichZ7gitrepo.example/trpcprot" +
            "ocol/dalvora/common_search_richb\006proto3"
        }, new Descriptors.FileDescriptor[] {MetaFeedProto.getDescriptor()});

    static {
        MetaFeedProto.getDescriptor();
    }

    public enum eRichIpType implements ProtocolMessageEnum {
        eRichIpType_eIpTypeUnknown(0),

        eRichIpType_eIpTypeMovie(1),

        eRichIpType_eIpTypeTvShow(2),

        eRichIpType_eIpTypeVariety(3),

        eRichIpType_eIpTypeMicroMovie(4),

        eRichIpType_eIpTypeQuickVideo(5),

        UNRECOGNIZED(-1);

        @Deprecated
        public static eRichIpType valueOf(int number) {
            return forNumber(number);
        }

        public static final int eRichIpType_eIpTypeUnknown_VALUE = 0;

        public static final int eRichIpType_eIpTypeMovie_VALUE = 1;

        public static final int eRichIpType_eIpTypeTvShow_VALUE = 2;

        public static final int eRichIpType_eIpTypeVariety_VALUE = 3;

        public static final int eRichIpType_eIpTypeMicroMovie_VALUE = 4;

        public static final int eRichIpType_eIpTypeQuickVideo_VALUE = 5;

        public static eRichIpType forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        if (number != 3) {
                            if (number != 4) {
                                if (number != 5)
                                    return null;
                                return eRichIpType_eIpTypeQuickVideo;
                            }
                            return eRichIpType_eIpTypeMicroMovie;
                        }
                        return eRichIpType_eIpTypeVariety;
                    }
                    return eRichIpType_eIpTypeTvShow;
                }
                return eRichIpType_eIpTypeMovie;
            }
            return eRichIpType_eIpTypeUnknown;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return SearchRich.getFileDescriptor().getEnumTypes().get(3);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Internal.EnumLiteMap<eRichIpType> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Internal.EnumLiteMap<eRichIpType> internalValueMap = new Internal.EnumLiteMap<eRichIpType>() {
            @Override
            public SearchRich.eRichIpType findValueByNumber(int number) {
                return SearchRich.eRichIpType.forNumber(number);
            }
        };

        public final int value;

        public static final eRichIpType[] VALUES = values();

        eRichIpType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED)
                return this.value;
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public static eRichIpType valueOf(Descriptors.EnumValueDescriptor descriptor) {
            if (descriptor.getType() == getDescriptor()) {
                if (descriptor.getIndex() == -1)
                    return UNRECOGNIZED;
                return VALUES[descriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    public enum eRichCollectionType implements ProtocolMessageEnum {
        eRichCollectionType_eCtUnkown(0),

        eRichCollectionType_eCtShortVideo(1),

        eRichCollectionType_eCtMicroMovie(2),

        eRichCollectionType_eCtTvShow(3),

        eRichCollectionType_eCtQuickVideo(4),

        UNRECOGNIZED(-1);

        @Deprecated
        public static eRichCollectionType valueOf(int number) {
            return forNumber(number);
        }

        public static final int eRichCollectionType_eCtUnkown_VALUE = 0;

        public static final int eRichCollectionType_eCtShortVideo_VALUE = 1;

        public static final int eRichCollectionType_eCtMicroMovie_VALUE = 2;

        public static final int eRichCollectionType_eCtTvShow_VALUE = 3;

        public static final int eRichCollectionType_eCtQuickVideo_VALUE = 4;

        public static eRichCollectionType forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        if (number != 3) {
                            if (number != 4)
                                return null;
                            return eRichCollectionType_eCtQuickVideo;
                        }
                        return eRichCollectionType_eCtTvShow;
                    }
                    return eRichCollectionType_eCtMicroMovie;
                }
                return eRichCollectionType_eCtShortVideo;
            }
            return eRichCollectionType_eCtUnkown;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return SearchRich.getFileDescriptor().getEnumTypes().get(2);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Internal.EnumLiteMap<eRichCollectionType> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Internal.EnumLiteMap<eRichCollectionType> internalValueMap = new Internal.EnumLiteMap<eRichCollectionType>() {
            @Override
            public SearchRich.eRichCollectionType findValueByNumber(int number) {
                return SearchRich.eRichCollectionType.forNumber(number);
            }
        };

        public final int value;

        public static final eRichCollectionType[] VALUES = values();

        eRichCollectionType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED)
                return this.value;
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public static eRichCollectionType valueOf(Descriptors.EnumValueDescriptor descriptor) {
            if (descriptor.getType() == getDescriptor()) {
                if (descriptor.getIndex() == -1)
                    return UNRECOGNIZED;
                return VALUES[descriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    public enum eRichOpStatus implements ProtocolMessageEnum {
        eRichOpStatus_eOpStatusOffline(0),

        eRichOpStatus_eOpStatusOnline(1),

        UNRECOGNIZED(-1);

        @Deprecated
        public static eRichOpStatus valueOf(int number) {
            return forNumber(number);
        }

        public static final int eRichOpStatus_eOpStatusOffline_VALUE = 0;

        public static final int eRichOpStatus_eOpStatusOnline_VALUE = 1;

        public static eRichOpStatus forNumber(int number) {
            if (number != 0) {
                if (number != 1)
                    return null;
                return eRichOpStatus_eOpStatusOnline;
            }
            return eRichOpStatus_eOpStatusOffline;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return SearchRich.getFileDescriptor().getEnumTypes().get(1);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Internal.EnumLiteMap<eRichOpStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Internal.EnumLiteMap<eRichOpStatus> internalValueMap = new Internal.EnumLiteMap<eRichOpStatus>() {
            @Override
            public SearchRich.eRichOpStatus findValueByNumber(int number) {
                return SearchRich.eRichOpStatus.forNumber(number);
            }
        };

        public final int value;

        public static final eRichOpStatus[] VALUES = values();

        eRichOpStatus(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED)
                return this.value;
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public static eRichOpStatus valueOf(Descriptors.EnumValueDescriptor descriptor) {
            if (descriptor.getType() == getDescriptor()) {
                if (descriptor.getIndex() == -1)
                    return UNRECOGNIZED;
                return VALUES[descriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    public enum eRichCpRole implements ProtocolMessageEnum {
        eRichCpRole_eCpRoleUnkown(0),

        eRichCpRole_eCpRoleDirector(1),

        eRichCpRole_eCpRoleScriptWriter(2),

        eRichCpRole_eCpRoleActor(3),

        UNRECOGNIZED(-1);

        @Deprecated
        public static eRichCpRole valueOf(int number) {
            return forNumber(number);
        }

        public static final int eRichCpRole_eCpRoleUnkown_VALUE = 0;

        public static final int eRichCpRole_eCpRoleDirector_VALUE = 1;

        public static final int eRichCpRole_eCpRoleScriptWriter_VALUE = 2;

        public static final int eRichCpRole_eCpRoleActor_VALUE = 3;

        public static eRichCpRole forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        if (number != 3)
                            return null;
                        return eRichCpRole_eCpRoleActor;
                    }
                    return eRichCpRole_eCpRoleScriptWriter;
                }
                return eRichCpRole_eCpRoleDirector;
            }
            return eRichCpRole_eCpRoleUnkown;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return SearchRich.getFileDescriptor().getEnumTypes().get(0);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Internal.EnumLiteMap<eRichCpRole> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Internal.EnumLiteMap<eRichCpRole> internalValueMap = new Internal.EnumLiteMap<eRichCpRole>() {
            @Override
            public SearchRich.eRichCpRole findValueByNumber(int number) {
                return SearchRich.eRichCpRole.forNumber(number);
            }
        };

        public final int value;

        public static final eRichCpRole[] VALUES = values();

        eRichCpRole(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED)
                return this.value;
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public static eRichCpRole valueOf(Descriptors.EnumValueDescriptor descriptor) {
            if (descriptor.getType() == getDescriptor()) {
                if (descriptor.getIndex() == -1)
                    return UNRECOGNIZED;
                return VALUES[descriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }
}
