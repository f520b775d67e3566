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
            "\n\u001fweishi/common/search_rich.proto\u0012\u0012trpc.weishi.common\u001a"
                + "\u001dweishi/common/meta_feed.proto*\u0090\u0001\n\u000beRichCpRole\u0012\u001d"
                + "\n\u0019eRichCpRole_eCpRoleUnkown\u0010\u0000\u0012\u001f\n\u001beRichC"
                + "pRole_eCpRoleDirector\u0010\u0001\u0012#\n\u001feRichCpRole_e"
                + "CpRoleScriptWriter\u0010\u0002\u0012\u001c\n\u0018eRichCpRole"
                + "_eCpRoleActor\u0010\u0003*V\n\reRichOpSt"
                + "atus\u0012\"\n\u001eeRichOpStatus_eOpStatusOffline\u0010"
                + "\u0000\u0012!\n\u001deRichOpStatus_eOpStatus"
                + "Online\u0010\u0001*\u00d0\u0001\n\u0013eRichCollection"
                + "Type\u0012!\n\u001deRichCollectionType_eCtUnkown\u0010\u0000"
                + "\u0012%\n!eRichCollectionType_eCtShortVideo\u0010\u0001\u0012%\n!eRich"
                + "CollectionType_eCtMicroMovie\u0010\u0002\u0012!\n\u001deR"
                + "ichCollectionType_eCtTvShow\u0010\u0003\u0012%\n!eRichCo"
                + "llectionType_eCtQuickVideo\u0010\u0004*\u00d0\u0001\n\u000beRichIpTy"
                + "pe\u0012\u001e\n\u001aeRichIpType_eIpTypeUnknown\u0010\u0000\u0012\u001c\n\u0018eRichIpTy"
                + "pe_eIpTypeMovie\u0010\u0001\u0012\u001d\n\u0019eRichIpType_eIpTyp"
                + "eTvShow\u0010\u0002\u0012\u001e\n\u001aeRichIpType_eIpT"
                + "ypeVariety\u0010\u0003\u0012!\n\u001deRichI"
                + "pType_eIpTypeMicroMovie\u0010\u0004\u0012!\n\u001de"
                + "RichIpType_eIpTypeQuickVideo\u0010\u0005Bk\n1co"
                + "m.tencent.trpcprotocol.dalvora.common.SearchRichZ6gitrepo.example"
                + "/trpcprotocol/dalvora/common_search_richb\u0006proto3"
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
