package com.tencent.trpcprotocol.dalvora.common.DalvoraRunData.tars;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic;

/**
 * Descriptor holder for {@code dalvora/common/run_data.proto}.
 */
public final class RunData {

    public static Descriptors.FileDescriptor runDataFileDescriptor;

    static {
        String[] descriptorData = {
            "\012\034weishi/common/run_data.proto\022\022trpc.weishi.comm" +
            "on\032\037weishi/common/king_public.proto*\310\012\012\012Cm" +
            "dRunData\022\027\012\023CmdRunData_UnUseDef\020\000\022\026\012" +
            "\022CmdRunData_RunData\020\001\022 \012\034CmdRunData_RunKan" +
            "dianComment\020\002\022\"\012\036CmdRunData_RunDawangCardRec" +
            "all\020\003\022%\012!CmdRunData_RunDawangCardBindPhone\020\004" +
            "\022\033\012\027CmdRunData_RunSqlInsert\020\005\022\035\012\031" +
            "CmdRunData_RunWeishiLogin\020\006\022 \012\034CmdRunData_Run" +
            "WeishiXingLian\020\007\022!\012\035CmdRunData_RunWeishiVideo" +
            "Info\020\010\022#\012\037CmdRunData_RunWeishiSchoolVideo\020" +
            "\011\022\026\012\022CmdRunData_RunTest\020\012\022$\012 CmdR" +
            "unData_RunKafkaRetryProducer\020\013\022\"\012\036CmdRunData" +
            "_RunSplashToUserInfo\020\014\022\033\012\027CmdRunData_RunVo" +
            "teShare\020\015\022#\012\037CmdRunData_RunVideoInfoClassify\020" +
            "\016\022\035\012\031CmdRunData_RunVideoInfoQA\020\017\022\036" +
            "\012\032CmdRunData_RunOutVideoInfo\020\020\022)\012%CmdRunDa" +
            "ta_RunWeishiCollectAccountAdd\020\021\022$\012 CmdRunData_Ru" +
            "nLoginPersonid2Tidb\020\022\022 \012\034CmdRunData_RunVideoI" +
            "nfoEmbed\020\023\022&\012\"CmdRunData_RunWeishiCollectFeedAd" +
            "d\020\024\022 \012\034CmdRunData_RunVideoWatermark\020\025\022" +
            "\035\012\031CmdRunData_RunTextCluster\020\026\022'\012#CmdRu" +
            "nData_RunWeishiPersonForManage\020\027\022%\012!CmdRunData_R" +
            "unWeishiFeedForManage\020\030\022,\012(CmdRunData_RunWeishiF" +
            "eedCOMMENTForManage\020\031\022\035\012\031CmdRunData_RunWei" +
            "shiMedal\020\032\022\034\012\030CmdRunData_RunWeishiPush\020" +
            "\033\022)\012%CmdRunData_RunWeishiPersonOmForManage\020\034\022" +
            ".\012*CmdRunData_RunWeishiFeedTranscodeForManage\020\035\022" +
            "*\012&CmdRunData_RunWeishiFeedShareForManage\020\036\022,\012" +
            "(CmdRunData_RunWeishiSecurityHitForManage\020\037\022 \012\034" +
            "CmdRunData_RunWeishiRegister\020 \022 \012\034CmdRunData_Run" +
            "WeishiB2CRepay\020!\022\036\012\032CmdRunData_RunVideoTextAd" +
            "s\020\"\022\036\012\032CmdRunData_RunWeishiDCPlay\020#\022\036" +
            "\012\032CmdRunData_RunWsDCFeedPlay\020$\022#\012\037CmdRunDa" +
            "ta_RunWsVideoInfoRepair\020%*\352\003\012\010PublicId\022\025" +
            "\012\021PublicId_UnUseDef\020\000\022\037\012\033PublicId_kW" +
            "eishiFeedPublish\020\001\022 \012\034PublicId_kWeishiFeedDel" +
            "etion\020\002\022$\012 PublicId_kWeishiQQProfilePackage\020\003" +
            "\022#\012\037PublicId_kWeishiQQProfileSplash\020\004\022 \012" +
            "\034PublicId_kWeishiXingLianPost\020\005\022\"\012\036Public" +
            "Id_kWeishiXingLianFollow\020\006\022 \012\034PublicId_kWeish" +
            "iXingLianLike\020\007\022 \012\034PublicId_kWeishiUnicomWang" +
            "ka\020\010\022\035\012\031PublicId_kWeishiVideoInfo\020\011\022" +
            ")\012%PublicId_kDalvoraWnsKeepAlivePersonid\020\012\022!\012" +
            "\035PublicId_kWeishiLoginPersonid\020\013\022\035\012\031Pub" +
            "licId_kWeishiLoLFollow\020\014\022#\012\037PublicId_kDalvora" +
            "StarGuessShare\020\015Bs\012;com.tencent.trpcprotocol.dalvor" +
            "a.common.DalvoraRunData.tarsZ4src.hub.example/trpcprotocol/d" +
            "alvora/common_run_datab\006proto3"
        };
        runDataFileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new Descriptors.FileDescriptor[]{
                        KingPublic.getFileDescriptor(),
                });
        KingPublic.getFileDescriptor();
    }

    public static Descriptors.FileDescriptor getRunDataFileDescriptor() {
        return runDataFileDescriptor;
    }
    /**
     * Protobuf enum {@code trpc.dalvora.common.PublicId}
     */
    public enum PublicId
            implements ProtocolMessageEnum {
        /**
         * <code>PublicId_UnUseDef = 0;</code>
         */
        PublicId_UnUseDef(0),
        /**
         * <code>PublicId_kDalvoraFeedPublish = 1;</code>
         */
        PublicId_kDalvoraFeedPublish(1),
        /**
         * <code>PublicId_kDalvoraFeedDeletion = 2;</code>
         */
        PublicId_kDalvoraFeedDeletion(2),
        /**
         * <code>PublicId_kDalvoraQQProfilePackage = 3;</code>
         */
        PublicId_kDalvoraQQProfilePackage(3),
        /**
         * <code>PublicId_kDalvoraQQProfileSplash = 4;</code>
         */
        PublicId_kDalvoraQQProfileSplash(4),
        /**
         * <code>PublicId_kDalvoraXingLianPost = 5;</code>
         */
        PublicId_kDalvoraXingLianPost(5),
        /**
         * <code>PublicId_kDalvoraXingLianFollow = 6;</code>
         */
        PublicId_kDalvoraXingLianFollow(6),
        /**
         * <code>PublicId_kDalvoraXingLianLike = 7;</code>
         */
        PublicId_kDalvoraXingLianLike(7),
        /**
         * <code>PublicId_kDalvoraUnicomWangka = 8;</code>
         */
        PublicId_kDalvoraUnicomWangka(8),
        /**
         * <code>PublicId_kDalvoraVideoInfo = 9;</code>
         */
        PublicId_kDalvoraVideoInfo(9),
        /**
         * <code>PublicId_kDalvoraWnsKeepAlivePersonid = 10;</code>
         */
        PublicId_kDalvoraWnsKeepAlivePersonid(10),
        /**
         * <code>PublicId_kDalvoraLoginPersonid = 11;</code>
         */
        PublicId_kDalvoraLoginPersonid(11),
        /**
         * <code>PublicId_kDalvoraLoLFollow = 12;</code>
         */
        PublicId_kDalvoraLoLFollow(12),
        /**
         * <code>PublicId_kDalvoraStarGuessShare = 13;</code>
         */
        PublicId_kDalvoraStarGuessShare(13),
        UNRECOGNIZED(-1);

        /**
         * <code>PublicId_UnUseDef = 0;</code>
         */
        public static final int PublicId_UnUseDef_VALUE = 0;
        /**
         * <code>PublicId_kDalvoraFeedPublish = 1;</code>
         */
        public static final int PublicId_kDalvoraFeedPublish_VALUE = 1;
        /**
         * <code>PublicId_kDalvoraFeedDeletion = 2;</code>
         */
        public static final int PublicId_kDalvoraFeedDeletion_VALUE = 2;
        /**
         * <code>PublicId_kDalvoraQQProfilePackage = 3;</code>
         */
        public static final int PublicId_kDalvoraQQProfilePackage_VALUE = 3;
        /**
         * <code>PublicId_kDalvoraQQProfileSplash = 4;</code>
         */
        public static final int PublicId_kDalvoraQQProfileSplash_VALUE = 4;
        /**
         * <code>PublicId_kDalvoraXingLianPost = 5;</code>
         */
        public static final int PublicId_kDalvoraXingLianPost_VALUE = 5;
        /**
         * <code>PublicId_kDalvoraXingLianFollow = 6;</code>
         */
        public static final int PublicId_kDalvoraXingLianFollow_VALUE = 6;
        /**
         * <code>PublicId_kDalvoraXingLianLike = 7;</code>
         */
        public static final int PublicId_kDalvoraXingLianLike_VALUE = 7;
        /**
         * <code>PublicId_kDalvoraUnicomWangka = 8;</code>
         */
        public static final int PublicId_kDalvoraUnicomWangka_VALUE = 8;
        /**
         * <code>PublicId_kDalvoraVideoInfo = 9;</code>
         */
        public static final int PublicId_kDalvoraVideoInfo_VALUE = 9;
        /**
         * <code>PublicId_kDalvoraWnsKeepAlivePersonid = 10;</code>
         */
        public static final int PublicId_kDalvoraWnsKeepAlivePersonid_VALUE = 10;
        /**
         * <code>PublicId_kDalvoraLoginPersonid = 11;</code>
         */
        public static final int PublicId_kDalvoraLoginPersonid_VALUE = 11;
        /**
         * <code>PublicId_kDalvoraLoLFollow = 12;</code>
         */
        public static final int PublicId_kDalvoraLoLFollow_VALUE = 12;
        /**
         * <code>PublicId_kDalvoraStarGuessShare = 13;</code>
         */
        public static final int PublicId_kDalvoraStarGuessShare_VALUE = 13;
        public static final Internal.EnumLiteMap<PublicId> internalValueMap =
                new Internal.EnumLiteMap<PublicId>() {
                    public PublicId findValueByNumber(int number) {
                        return PublicId.forNumber(number);
                    }
                };
        public static final PublicId[] VALUES = values();
        public final int value;

        private PublicId(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PublicId valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static PublicId forNumber(int value) {
            switch (value) {
                case 0:
                    return PublicId_UnUseDef;
                case 1:
                    return PublicId_kDalvoraFeedPublish;
                case 2:
                    return PublicId_kDalvoraFeedDeletion;
                case 3:
                    return PublicId_kDalvoraQQProfilePackage;
                case 4:
                    return PublicId_kDalvoraQQProfileSplash;
                case 5:
                    return PublicId_kDalvoraXingLianPost;
                case 6:
                    return PublicId_kDalvoraXingLianFollow;
                case 7:
                    return PublicId_kDalvoraXingLianLike;
                case 8:
                    return PublicId_kDalvoraUnicomWangka;
                case 9:
                    return PublicId_kDalvoraVideoInfo;
                case 10:
                    return PublicId_kDalvoraWnsKeepAlivePersonid;
                case 11:
                    return PublicId_kDalvoraLoginPersonid;
                case 12:
                    return PublicId_kDalvoraLoLFollow;
                case 13:
                    return PublicId_kDalvoraStarGuessShare;
                default:
                    return null;
            }
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return RunData.getRunDataFileDescriptor().getEnumTypes().get(1);
        }

        public static Internal.EnumLiteMap<PublicId>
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

        /**
         * @return The wire value of this enum constant.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static PublicId valueOf(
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

    }

    /**
     * Protobuf enum {@code trpc.dalvora.common.CmdRunData}
     */
    public enum CmdRunData
            implements ProtocolMessageEnum {
        /**
         * <code>CmdRunData_UnUseDef = 0;</code>
         */
        CmdRunData_UnUseDef(0),
        /**
         * <code>CmdRunData_RunData = 1;</code>
         */
        CmdRunData_RunData(1),
        /**
         * <code>CmdRunData_RunKandianComment = 2;</code>
         */
        CmdRunData_RunKandianComment(2),
        /**
         * <code>CmdRunData_RunDawangCardRecall = 3;</code>
         */
        CmdRunData_RunDawangCardRecall(3),
        /**
         * <code>CmdRunData_RunDawangCardBindPhone = 4;</code>
         */
        CmdRunData_RunDawangCardBindPhone(4),
        /**
         * <code>CmdRunData_RunSqlInsert = 5;</code>
         */
        CmdRunData_RunSqlInsert(5),
        /**
         * <code>CmdRunData_RunDalvoraLogin = 6;</code>
         */
        CmdRunData_RunDalvoraLogin(6),
        /**
         * <code>CmdRunData_RunDalvoraXingLian = 7;</code>
         */
        CmdRunData_RunDalvoraXingLian(7),
        /**
         * <code>CmdRunData_RunDalvoraVideoInfo = 8;</code>
         */
        CmdRunData_RunDalvoraVideoInfo(8),
        /**
         * <code>CmdRunData_RunDalvoraSchoolVideo = 9;</code>
         */
        CmdRunData_RunDalvoraSchoolVideo(9),
        /**
         * <code>CmdRunData_RunTest = 10;</code>
         */
        CmdRunData_RunTest(10),
        /**
         * <code>CmdRunData_RunKafkaRetryProducer = 11;</code>
         */
        CmdRunData_RunKafkaRetryProducer(11),
        /**
         * <code>CmdRunData_RunSplashToUserInfo = 12;</code>
         */
        CmdRunData_RunSplashToUserInfo(12),
        /**
         * <code>CmdRunData_RunVoteShare = 13;</code>
         */
        CmdRunData_RunVoteShare(13),
        /**
         * <code>CmdRunData_RunVideoInfoClassify = 14;</code>
         */
        CmdRunData_RunVideoInfoClassify(14),
        /**
         * <code>CmdRunData_RunVideoInfoQA = 15;</code>
         */
        CmdRunData_RunVideoInfoQA(15),
        /**
         * <code>CmdRunData_RunOutVideoInfo = 16;</code>
         */
        CmdRunData_RunOutVideoInfo(16),
        /**
         * <code>CmdRunData_RunDalvoraCollectAccountAdd = 17;</code>
         */
        CmdRunData_RunDalvoraCollectAccountAdd(17),
        /**
         * <code>CmdRunData_RunLoginPersonid2Tidb = 18;</code>
         */
        CmdRunData_RunLoginPersonid2Tidb(18),
        /**
         * <code>CmdRunData_RunVideoInfoEmbed = 19;</code>
         */
        CmdRunData_RunVideoInfoEmbed(19),
        /**
         * <code>CmdRunData_RunDalvoraCollectFeedAdd = 20;</code>
         */
        CmdRunData_RunDalvoraCollectFeedAdd(20),
        /**
         * <code>CmdRunData_RunVideoWatermark = 21;</code>
         */
        CmdRunData_RunVideoWatermark(21),
        /**
         * <code>CmdRunData_RunTextCluster = 22;</code>
         */
        CmdRunData_RunTextCluster(22),
        /**
         * <code>CmdRunData_RunDalvoraPersonForManage = 23;</code>
         */
        CmdRunData_RunDalvoraPersonForManage(23),
        /**
         * <code>CmdRunData_RunDalvoraFeedForManage = 24;</code>
         */
        CmdRunData_RunDalvoraFeedForManage(24),
        /**
         * <code>CmdRunData_RunDalvoraFeedCOMMENTForManage = 25;</code>
         */
        CmdRunData_RunDalvoraFeedCOMMENTForManage(25),
        /**
         * <code>CmdRunData_RunDalvoraMedal = 26;</code>
         */
        CmdRunData_RunDalvoraMedal(26),
        /**
         * <code>CmdRunData_RunDalvoraPush = 27;</code>
         */
        CmdRunData_RunDalvoraPush(27),
        /**
         * <code>CmdRunData_RunDalvoraPersonOmForManage = 28;</code>
         */
        CmdRunData_RunDalvoraPersonOmForManage(28),
        /**
         * <code>CmdRunData_RunDalvoraFeedTranscodeForManage = 29;</code>
         */
        CmdRunData_RunDalvoraFeedTranscodeForManage(29),
        /**
         * <code>CmdRunData_RunDalvoraFeedShareForManage = 30;</code>
         */
        CmdRunData_RunDalvoraFeedShareForManage(30),
        /**
         * <code>CmdRunData_RunDalvoraSecurityHitForManage = 31;</code>
         */
        CmdRunData_RunDalvoraSecurityHitForManage(31),
        /**
         * <code>CmdRunData_RunDalvoraRegister = 32;</code>
         */
        CmdRunData_RunDalvoraRegister(32),
        /**
         * <code>CmdRunData_RunDalvoraB2CRepay = 33;</code>
         */
        CmdRunData_RunDalvoraB2CRepay(33),
        /**
         * <code>CmdRunData_RunVideoTextAds = 34;</code>
         */
        CmdRunData_RunVideoTextAds(34),
        /**
         * <code>CmdRunData_RunDalvoraDCPlay = 35;</code>
         */
        CmdRunData_RunDalvoraDCPlay(35),
        /**
         * <code>CmdRunData_RunWsDCFeedPlay = 36;</code>
         */
        CmdRunData_RunWsDCFeedPlay(36),
        /**
         * <code>CmdRunData_RunWsVideoInfoRepair = 37;</code>
         */
        CmdRunData_RunWsVideoInfoRepair(37),
        UNRECOGNIZED(-1);

        /**
         * <code>CmdRunData_UnUseDef = 0;</code>
         */
        public static final int CmdRunData_UnUseDef_VALUE = 0;
        /**
         * <code>CmdRunData_RunData = 1;</code>
         */
        public static final int CmdRunData_RunData_VALUE = 1;
        /**
         * <code>CmdRunData_RunKandianComment = 2;</code>
         */
        public static final int CmdRunData_RunKandianComment_VALUE = 2;
        /**
         * <code>CmdRunData_RunDawangCardRecall = 3;</code>
         */
        public static final int CmdRunData_RunDawangCardRecall_VALUE = 3;
        /**
         * <code>CmdRunData_RunDawangCardBindPhone = 4;</code>
         */
        public static final int CmdRunData_RunDawangCardBindPhone_VALUE = 4;
        /**
         * <code>CmdRunData_RunSqlInsert = 5;</code>
         */
        public static final int CmdRunData_RunSqlInsert_VALUE = 5;
        /**
         * <code>CmdRunData_RunDalvoraLogin = 6;</code>
         */
        public static final int CmdRunData_RunDalvoraLogin_VALUE = 6;
        /**
         * <code>CmdRunData_RunDalvoraXingLian = 7;</code>
         */
        public static final int CmdRunData_RunDalvoraXingLian_VALUE = 7;
        /**
         * <code>CmdRunData_RunDalvoraVideoInfo = 8;</code>
         */
        public static final int CmdRunData_RunDalvoraVideoInfo_VALUE = 8;
        /**
         * <code>CmdRunData_RunDalvoraSchoolVideo = 9;</code>
         */
        public static final int CmdRunData_RunDalvoraSchoolVideo_VALUE = 9;
        /**
         * <code>CmdRunData_RunTest = 10;</code>
         */
        public static final int CmdRunData_RunTest_VALUE = 10;
        /**
         * <code>CmdRunData_RunKafkaRetryProducer = 11;</code>
         */
        public static final int CmdRunData_RunKafkaRetryProducer_VALUE = 11;
        /**
         * <code>CmdRunData_RunSplashToUserInfo = 12;</code>
         */
        public static final int CmdRunData_RunSplashToUserInfo_VALUE = 12;
        /**
         * <code>CmdRunData_RunVoteShare = 13;</code>
         */
        public static final int CmdRunData_RunVoteShare_VALUE = 13;
        /**
         * <code>CmdRunData_RunVideoInfoClassify = 14;</code>
         */
        public static final int CmdRunData_RunVideoInfoClassify_VALUE = 14;
        /**
         * <code>CmdRunData_RunVideoInfoQA = 15;</code>
         */
        public static final int CmdRunData_RunVideoInfoQA_VALUE = 15;
        /**
         * <code>CmdRunData_RunOutVideoInfo = 16;</code>
         */
        public static final int CmdRunData_RunOutVideoInfo_VALUE = 16;
        /**
         * <code>CmdRunData_RunDalvoraCollectAccountAdd = 17;</code>
         */
        public static final int CmdRunData_RunDalvoraCollectAccountAdd_VALUE = 17;
        /**
         * <code>CmdRunData_RunLoginPersonid2Tidb = 18;</code>
         */
        public static final int CmdRunData_RunLoginPersonid2Tidb_VALUE = 18;
        /**
         * <code>CmdRunData_RunVideoInfoEmbed = 19;</code>
         */
        public static final int CmdRunData_RunVideoInfoEmbed_VALUE = 19;
        /**
         * <code>CmdRunData_RunDalvoraCollectFeedAdd = 20;</code>
         */
        public static final int CmdRunData_RunDalvoraCollectFeedAdd_VALUE = 20;
        /**
         * <code>CmdRunData_RunVideoWatermark = 21;</code>
         */
        public static final int CmdRunData_RunVideoWatermark_VALUE = 21;
        /**
         * <code>CmdRunData_RunTextCluster = 22;</code>
         */
        public static final int CmdRunData_RunTextCluster_VALUE = 22;
        /**
         * <code>CmdRunData_RunDalvoraPersonForManage = 23;</code>
         */
        public static final int CmdRunData_RunDalvoraPersonForManage_VALUE = 23;
        /**
         * <code>CmdRunData_RunDalvoraFeedForManage = 24;</code>
         */
        public static final int CmdRunData_RunDalvoraFeedForManage_VALUE = 24;
        /**
         * <code>CmdRunData_RunDalvoraFeedCOMMENTForManage = 25;</code>
         */
        public static final int CmdRunData_RunDalvoraFeedCOMMENTForManage_VALUE = 25;
        /**
         * <code>CmdRunData_RunDalvoraMedal = 26;</code>
         */
        public static final int CmdRunData_RunDalvoraMedal_VALUE = 26;
        /**
         * <code>CmdRunData_RunDalvoraPush = 27;</code>
         */
        public static final int CmdRunData_RunDalvoraPush_VALUE = 27;
        /**
         * <code>CmdRunData_RunDalvoraPersonOmForManage = 28;</code>
         */
        public static final int CmdRunData_RunDalvoraPersonOmForManage_VALUE = 28;
        /**
         * <code>CmdRunData_RunDalvoraFeedTranscodeForManage = 29;</code>
         */
        public static final int CmdRunData_RunDalvoraFeedTranscodeForManage_VALUE = 29;
        /**
         * <code>CmdRunData_RunDalvoraFeedShareForManage = 30;</code>
         */
        public static final int CmdRunData_RunDalvoraFeedShareForManage_VALUE = 30;
        /**
         * <code>CmdRunData_RunDalvoraSecurityHitForManage = 31;</code>
         */
        public static final int CmdRunData_RunDalvoraSecurityHitForManage_VALUE = 31;
        /**
         * <code>CmdRunData_RunDalvoraRegister = 32;</code>
         */
        public static final int CmdRunData_RunDalvoraRegister_VALUE = 32;
        /**
         * <code>CmdRunData_RunDalvoraB2CRepay = 33;</code>
         */
        public static final int CmdRunData_RunDalvoraB2CRepay_VALUE = 33;
        /**
         * <code>CmdRunData_RunVideoTextAds = 34;</code>
         */
        public static final int CmdRunData_RunVideoTextAds_VALUE = 34;
        /**
         * <code>CmdRunData_RunDalvoraDCPlay = 35;</code>
         */
        public static final int CmdRunData_RunDalvoraDCPlay_VALUE = 35;
        /**
         * <code>CmdRunData_RunWsDCFeedPlay = 36;</code>
         */
        public static final int CmdRunData_RunWsDCFeedPlay_VALUE = 36;
        /**
         * <code>CmdRunData_RunWsVideoInfoRepair = 37;</code>
         */
        public static final int CmdRunData_RunWsVideoInfoRepair_VALUE = 37;
        public static final Internal.EnumLiteMap<CmdRunData> internalValueMap =
                new Internal.EnumLiteMap<CmdRunData>() {
                    public CmdRunData findValueByNumber(int number) {
                        return CmdRunData.forNumber(number);
                    }
                };
        public static final CmdRunData[] VALUES = values();
        public final int value;

        private CmdRunData(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CmdRunData valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CmdRunData forNumber(int value) {
            switch (value) {
                case 0:
                    return CmdRunData_UnUseDef;
                case 1:
                    return CmdRunData_RunData;
                case 2:
                    return CmdRunData_RunKandianComment;
                case 3:
                    return CmdRunData_RunDawangCardRecall;
                case 4:
                    return CmdRunData_RunDawangCardBindPhone;
                case 5:
                    return CmdRunData_RunSqlInsert;
                case 6:
                    return CmdRunData_RunDalvoraLogin;
                case 7:
                    return CmdRunData_RunDalvoraXingLian;
                case 8:
                    return CmdRunData_RunDalvoraVideoInfo;
                case 9:
                    return CmdRunData_RunDalvoraSchoolVideo;
                case 10:
                    return CmdRunData_RunTest;
                case 11:
                    return CmdRunData_RunKafkaRetryProducer;
                case 12:
                    return CmdRunData_RunSplashToUserInfo;
                case 13:
                    return CmdRunData_RunVoteShare;
                case 14:
                    return CmdRunData_RunVideoInfoClassify;
                case 15:
                    return CmdRunData_RunVideoInfoQA;
                case 16:
                    return CmdRunData_RunOutVideoInfo;
                case 17:
                    return CmdRunData_RunDalvoraCollectAccountAdd;
                case 18:
                    return CmdRunData_RunLoginPersonid2Tidb;
                case 19:
                    return CmdRunData_RunVideoInfoEmbed;
                case 20:
                    return CmdRunData_RunDalvoraCollectFeedAdd;
                case 21:
                    return CmdRunData_RunVideoWatermark;
                case 22:
                    return CmdRunData_RunTextCluster;
                case 23:
                    return CmdRunData_RunDalvoraPersonForManage;
                case 24:
                    return CmdRunData_RunDalvoraFeedForManage;
                case 25:
                    return CmdRunData_RunDalvoraFeedCOMMENTForManage;
                case 26:
                    return CmdRunData_RunDalvoraMedal;
                case 27:
                    return CmdRunData_RunDalvoraPush;
                case 28:
                    return CmdRunData_RunDalvoraPersonOmForManage;
                case 29:
                    return CmdRunData_RunDalvoraFeedTranscodeForManage;
                case 30:
                    return CmdRunData_RunDalvoraFeedShareForManage;
                case 31:
                    return CmdRunData_RunDalvoraSecurityHitForManage;
                case 32:
                    return CmdRunData_RunDalvoraRegister;
                case 33:
                    return CmdRunData_RunDalvoraB2CRepay;
                case 34:
                    return CmdRunData_RunVideoTextAds;
                case 35:
                    return CmdRunData_RunDalvoraDCPlay;
                case 36:
                    return CmdRunData_RunWsDCFeedPlay;
                case 37:
                    return CmdRunData_RunWsVideoInfoRepair;
                default:
                    return null;
            }
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return RunData.getRunDataFileDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<CmdRunData>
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

        /**
         * @return The wire value of this enum constant.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static CmdRunData valueOf(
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

    }


}
