package com.tencent.trpcprotocol.dalvora.common.jalvofen_user;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;
import com.tencent.trpcprotocol.dalvora.common.user_base.userBase;

public final class jalvofenUser {
    public static FileDescriptor fileDescriptor;

    public enum MarkerField implements ProtocolMessageEnum {
        personMarkHold(0),
        richFlag(1),
        tmpMark(2),
        pmtMark(3),
        UNRECOGNIZED(-1);
        
        public static final int personMarkHold_VALUE = 0;
        public static final int pmtMark_VALUE = 3;
        public static final int richFlag_VALUE = 1;
        public static final int tmpMark_VALUE = 2;
        public static final EnumLiteMap<MarkerField> internalValueMap;
        public static final MarkerField[] VALUES;
        public final int value;

        static class MarkerFieldMap implements EnumLiteMap<MarkerField> {
            MarkerFieldMap() {
            }

            public MarkerField findValueByNumber(int number) {
                return MarkerField.forNumber(number);
            }
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static MarkerField valueOf(int value) {
            return forNumber(value);
        }

        public static MarkerField forNumber(int value) {
            switch (value) {
                case 0:
                    return personMarkHold;
                case 1:
                    return richFlag;
                case 2:
                    return tmpMark;
                case 3:
                    return pmtMark;
                default:
                    return null;
            }
        }

        public static EnumLiteMap<MarkerField> internalGetValueMap() {
            return internalValueMap;
        }

        public final EnumValueDescriptor getValueDescriptor() {
            return (EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return (EnumDescriptor) jalvofenUser.getDescriptor().getEnumTypes().get(0);
        }

        public static MarkerField valueOf(EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private MarkerField(int value) {
            this.value = value;
        }

        static {
            VALUES = values();
            internalValueMap = new MarkerFieldMap();
        }
    }

    public enum CertifField implements ProtocolMessageEnum {
        certifHold(0),
        medal(1),
        grade(2),
        descFromOperator(3),
        certifDesc(4),
        certifIcon(5),
        certifJumpURL(6),
        UNRECOGNIZED(-1);
        
        public static final int certifDesc_VALUE = 4;
        public static final int certifHold_VALUE = 0;
        public static final int certifIcon_VALUE = 5;
        public static final int certifJumpURL_VALUE = 6;
        public static final int descFromOperator_VALUE = 3;
        public static final int grade_VALUE = 2;
        public static final int medal_VALUE = 1;
        public static final EnumLiteMap<CertifField> internalValueMap;
        public static final CertifField[] VALUES;
        public final int value;

        static class CertifFieldMap implements EnumLiteMap<CertifField> {
            CertifFieldMap() {
            }

            public CertifField findValueByNumber(int number) {
                return CertifField.forNumber(number);
            }
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static CertifField valueOf(int value) {
            return forNumber(value);
        }

        public static CertifField forNumber(int value) {
            switch (value) {
                case 0:
                    return certifHold;
                case 1:
                    return medal;
                case 2:
                    return grade;
                case 3:
                    return descFromOperator;
                case 4:
                    return certifDesc;
                case 5:
                    return certifIcon;
                case 6:
                    return certifJumpURL;
                default:
                    return null;
            }
        }

        public static EnumLiteMap<CertifField> internalGetValueMap() {
            return internalValueMap;
        }

        public final EnumValueDescriptor getValueDescriptor() {
            return (EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return (EnumDescriptor) jalvofenUser.getDescriptor().getEnumTypes().get(1);
        }

        public static CertifField valueOf(EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private CertifField(int value) {
            this.value = value;
        }

        static {
            VALUES = values();
            internalValueMap = new CertifFieldMap();
        }
    }

    public enum RelatedIDDataField implements ProtocolMessageEnum {
        relatedIDHold(0),
        feedlistTimeID(1),
        feedlistHotID(2),
        relatedFeedlistID(3),
        followerlistID(4),
        interesterlistID(5),
        chatlistID(6),
        feedlistPraiseID(7),
        isShowPOI(8),
        isShowGender(9),
        followStatus(10),
        relationType(11),
        UNRECOGNIZED(-1);
        
        public static final int chatlistID_VALUE = 6;
        public static final int feedlistHotID_VALUE = 2;
        public static final int feedlistPraiseID_VALUE = 7;
        public static final int feedlistTimeID_VALUE = 1;
        public static final int followStatus_VALUE = 10;
        public static final int followerlistID_VALUE = 4;
        public static final int interesterlistID_VALUE = 5;
        public static final int isShowGender_VALUE = 9;
        public static final int isShowPOI_VALUE = 8;
        public static final int relatedFeedlistID_VALUE = 3;
        public static final int relatedIDHold_VALUE = 0;
        public static final int relationType_VALUE = 11;
        public static final EnumLiteMap<RelatedIDDataField> internalValueMap;
        public static final RelatedIDDataField[] VALUES;
        public final int value;

        static class RelatedIDDataFieldMap implements EnumLiteMap<RelatedIDDataField> {
            RelatedIDDataFieldMap() {
            }

            public RelatedIDDataField findValueByNumber(int number) {
                return RelatedIDDataField.forNumber(number);
            }
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static RelatedIDDataField valueOf(int value) {
            return forNumber(value);
        }

        public static RelatedIDDataField forNumber(int value) {
            switch (value) {
                case 0:
                    return relatedIDHold;
                case 1:
                    return feedlistTimeID;
                case 2:
                    return feedlistHotID;
                case 3:
                    return relatedFeedlistID;
                case 4:
                    return followerlistID;
                case 5:
                    return interesterlistID;
                case 6:
                    return chatlistID;
                case 7:
                    return feedlistPraiseID;
                case 8:
                    return isShowPOI;
                case 9:
                    return isShowGender;
                case 10:
                    return followStatus;
                case 11:
                    return relationType;
                default:
                    return null;
            }
        }

        public static EnumLiteMap<RelatedIDDataField> internalGetValueMap() {
            return internalValueMap;
        }

        public final EnumValueDescriptor getValueDescriptor() {
            return (EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return (EnumDescriptor) jalvofenUser.getDescriptor().getEnumTypes().get(2);
        }

        public static RelatedIDDataField valueOf(EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private RelatedIDDataField(int value) {
            this.value = value;
        }

        static {
            VALUES = values();
            internalValueMap = new RelatedIDDataFieldMap();
        }
    }

    public enum ExtendInfoField implements ProtocolMessageEnum {
        externInfoHold(0),
        mpEx(1),
        invitePersonID(2),
        originalAvatar(3),
        bgPicUrl(4),
        feedid(5),
        coverType(6),
        pinyinFirst(7),
        realNick(8),
        avatarUpdatetime(9),
        nickUpdatetime(10),
        lastDownloadAvatar(11),
        updateInfo(12),
        businessType(13),
        bindAcct(14),
        extendMpEx(15),
        address(16),
        UNRECOGNIZED(-1);
        
        public static final int address_VALUE = 16;
        public static final int avatarUpdatetime_VALUE = 9;
        public static final int bgPicUrl_VALUE = 4;
        public static final int bindAcct_VALUE = 14;
        public static final int businessType_VALUE = 13;
        public static final int coverType_VALUE = 6;
        public static final int extendMpEx_VALUE = 15;
        public static final int externInfoHold_VALUE = 0;
        public static final int feedid_VALUE = 5;
        public static final int invitePersonID_VALUE = 2;
        public static final int lastDownloadAvatar_VALUE = 11;
        public static final int mpEx_VALUE = 1;
        public static final int nickUpdatetime_VALUE = 10;
        public static final int originalAvatar_VALUE = 3;
        public static final int pinyinFirst_VALUE = 7;
        public static final int realNick_VALUE = 8;
        public static final int updateInfo_VALUE = 12;
        public static final EnumLiteMap<ExtendInfoField> internalValueMap;
        public static final ExtendInfoField[] VALUES;
        public final int value;

        static class ExtendInfoFieldMap implements EnumLiteMap<ExtendInfoField> {
            ExtendInfoFieldMap() {
            }

            public ExtendInfoField findValueByNumber(int number) {
                return ExtendInfoField.forNumber(number);
            }
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static ExtendInfoField valueOf(int value) {
            return forNumber(value);
        }

        public static ExtendInfoField forNumber(int value) {
            switch (value) {
                case 0:
                    return externInfoHold;
                case 1:
                    return mpEx;
                case 2:
                    return invitePersonID;
                case 3:
                    return originalAvatar;
                case 4:
                    return bgPicUrl;
                case 5:
                    return feedid;
                case 6:
                    return coverType;
                case 7:
                    return pinyinFirst;
                case 8:
                    return realNick;
                case 9:
                    return avatarUpdatetime;
                case 10:
                    return nickUpdatetime;
                case 11:
                    return lastDownloadAvatar;
                case 12:
                    return updateInfo;
                case 13:
                    return businessType;
                case 14:
                    return bindAcct;
                case 15:
                    return extendMpEx;
                case 16:
                    return address;
                default:
                    return null;
            }
        }

        public static EnumLiteMap<ExtendInfoField> internalGetValueMap() {
            return internalValueMap;
        }

        public final EnumValueDescriptor getValueDescriptor() {
            return (EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return (EnumDescriptor) jalvofenUser.getDescriptor().getEnumTypes().get(3);
        }

        public static ExtendInfoField valueOf(EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private ExtendInfoField(int value) {
            this.value = value;
        }

        static {
            VALUES = values();
            internalValueMap = new ExtendInfoFieldMap();
        }
    }

    public static FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    // Builds the file descriptor from the serialized jalvofen_user.proto definition.
    static {
        String[] descriptorData = new String[1];
        descriptorData[0] = "\n*weishi/common/user_center/wesee_user.proto\u0012\u0012trpc.weishi.common\u001a)weishi/common/user_center/user_base.proto*I\n\u000bMarkerField\u0012\u0012\n\u000epersonMarkHold\u0010\u0000\u0012\f\n\brichFlag\u0010\u0001\u0012\u000b\n\u0007tmpMark\u0010\u0002\u0012\u000b\n\u0007pmtMark\u0010\u0003*|\n\u000bCertifField\u0012\u000e\n\ncertifHold\u0010\u0000\u0012\t\n\u0005medal\u0010\u0001\u0012\t\n\u0005grade\u0010\u0002\u0012\u0014\n\u0010descFromOperator\u0010\u0003\u0012\u000e\n\ncertifDesc\u0010\u0004\u0012\u000e\n\ncertifIcon\u0010\u0005\u0012\u0011\n\rcertifJumpURL\u0010\u0006*\u00fa\u0001\n\u0012RelatedIDDataField\u0012\u0011\n\rrelatedIDHold\u0010\u0000\u0012\u0012\n\u000efeedlistTimeID\u0010\u0001\u0012\u0011\n\rfeedlistHotID\u0010\u0002\u0012\u0015\n\u0011relatedFeedlistID\u0010\u0003\u0012\u0012\n\u000efollowerlistID\u0010\u0004\u0012\u0014\n\u0010interesterlistID\u0010\u0005\u0012\u000e\n\nchatlistID\u0010\u0006\u0012\u0014\n\u0010feedlistPraiseID\u0010\u0007\u0012\r\n\tisShowPOI\u0010\b\u0012\u0010\n\fisShowGender\u0010\t\u0012\u0010\n\ffollowStatus\u0010\n\u0012\u0010\n\frelationType\u0010\u000b*\u00ae\u0002\n\u000fExtendInfoField\u0012\u0012\n\u000eexternInfoHold\u0010\u0000\u0012\b\n\u0004mpEx\u0010\u0001\u0012\u0012\n\u000einvitePersonID\u0010\u0002\u0012\u0012\n\u000eoriginalAvatar\u0010\u0003\u0012\f\n\bbgPicUrl\u0010\u0004\u0012\n\n\u0006feedid\u0010\u0005\u0012\r\n\tcoverType\u0010\u0006\u0012\u000f\n\u000bpinyinFirst\u0010\u0007\u0012\f\n\brealNick\u0010\b\u0012\u0014\n\u0010avatarUpdatetime\u0010\t\u0012\u0012\n\u000enickUpdatetime\u0010\n\u0012\u0016\n\u0012lastDownloadAvatar\u0010\u000b\u0012\u000e\n\nupdateInfo\u0010\f\u0012\u0010\n\fbusinessType\u0010\r\u0012\f\n\bbindAcct\u0010\u000e\u0012\u000e\n\nextendMpEx\u0010\u000f\u0012\u000b\n\u0007address\u0010\u0010B\u0081\u0001\n1com.tencent.trpcprotocol.weishi.common.wesee_userB\tweseeUserZAvcs.dev.example/trpcprotocol/weishi/common_user_center_wesee_userb\u0006proto3";
        FileDescriptor[] dependencies = new FileDescriptor[1];
        dependencies[0] = userBase.getDescriptor();
        fileDescriptor = FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        userBase.getDescriptor();
    }
}
