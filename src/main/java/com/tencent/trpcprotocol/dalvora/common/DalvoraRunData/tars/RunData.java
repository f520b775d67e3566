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
                "\n" +
                        "\u001cweishi/common/run_data.proto\u0012\u0012trpc.weishi.common\u001a\u001fweishi/common/king_public.proto*\u00c8\n" +
                        "\n" +
                        "\n" +
                        "CmdRunData\u0012\u0017\n" +
                        "\u0013CmdRunData_UnUseDef\u0010\u0000\u0012\u0016\n" +
                        "\u0012CmdRunData_RunData\u0010\u0001\u0012 \n" +
                        "\u001cCmdRunData_RunKandianComment\u0010\u0002\u0012\"\n" +
                        "\u001eCmdRunData_RunDawangCardRecall\u0010\u0003\u0012%\n" +
                        "!CmdRunData_RunDawangCardBindPhone\u0010\u0004\u0012\u001b\n" +
                        "\u0017CmdRunData_RunSqlInsert\u0010\u0005\u0012\u001d\n" +
                        "\u0019CmdRunData_RunWeishiLogin\u0010\u0006\u0012 \n" +
                        "\u001cCmdRunData_RunWeishiXingLian\u0010\u0007\u0012!\n" +
                        "\u001dCmdRunData_RunWeishiVideoInfo\u0010\b\u0012#\n" +
                        "\u001fCmdRunData_RunWeishiSchoolVideo\u0010\t\u0012\u0016\n" +
                        "\u0012CmdRunData_RunTest\u0010\n" +
                        "\u0012$\n" +
                        " CmdRunData_RunKafkaRetryProducer\u0010\u000b\u0012\"\n" +
                        "\u001eCmdRunData_RunSplashToUserInfo\u0010\f\u0012\u001b\n" +
                        "\u0017CmdRunData_RunVoteShare\u0010\r\u0012#\n" +
                        "\u001fCmdRunData_RunVideoInfoClassify\u0010\u000e\u0012\u001d\n" +
                        "\u0019CmdRunData_RunVideoInfoQA\u0010\u000f\u0012\u001e\n" +
                        "\u001aCmdRunData_RunOutVideoInfo\u0010\u0010\u0012)\n" +
                        "%CmdRunData_RunWeishiCollectAccountAdd\u0010\u0011\u0012$\n" +
                        " CmdRunData_RunLoginPersonid2Tidb\u0010\u0012\u0012 \n" +
                        "\u001cCmdRunData_RunVideoInfoEmbed\u0010\u0013\u0012&\n" +
                        "\"CmdRunData_RunWeishiCollectFeedAdd\u0010\u0014\u0012 \n" +
                        "\u001cCmdRunData_RunVideoWatermark\u0010\u0015\u0012\u001d\n" +
                        "\u0019CmdRunData_RunTextCluster\u0010\u0016\u0012'\n" +
                        "#CmdRunData_RunWeishiPersonForManage\u0010\u0017\u0012%\n" +
                        "!CmdRunData_RunWeishiFeedForManage\u0010\u0018\u0012,\n" +
                        "(CmdRunData_RunWeishiFeedCOMMENTForManage\u0010\u0019\u0012\u001d\n" +
                        "\u0019CmdRunData_RunWeishiMedal\u0010\u001a\u0012\u001c\n" +
                        "\u0018CmdRunData_RunWeishiPush\u0010\u001b\u0012)\n" +
                        "%CmdRunData_RunWeishiPersonOmForManage\u0010\u001c\u0012.\n" +
                        "*CmdRunData_RunWeishiFeedTranscodeForManage\u0010\u001d\u0012*\n" +
                        "&CmdRunData_RunWeishiFeedShareForManage\u0010\u001e\u0012,\n" +
                        "(CmdRunData_RunWeishiSecurityHitForManage\u0010\u001f\u0012 \n" +
                        "\u001cCmdRunData_RunWeishiRegister\u0010 \u0012 \n" +
                        "\u001cCmdRunData_RunWeishiB2CRepay\u0010!\u0012\u001e\n" +
                        "\u001aCmdRunData_RunVideoTextAds\u0010\"\u0012\u001e\n" +
                        "\u001aCmdRunData_RunWeishiDCPlay\u0010#\u0012\u001e\n" +
                        "\u001aCmdRunData_RunWsDCFeedPlay\u0010$\u0012#\n" +
                        "\u001fCmdRunData_RunWsVideoInfoRepair\u0010%*\u00e8\u0003\n" +
                        "\b" +
                        "PublicId\u0012\u0015\n" +
                        "\u0011PublicId_UnUseDef\u0010\u0000\u0012\u001f\n" +
                        "\u001bPublicId_kWeishiFeedPublish\u0010\u0001\u0012 \n" +
                        "\u001cPublicId_kWeishiFeedDeletion\u0010\u0002\u0012$\n" +
                        " PublicId_kWeishiQQProfilePackage\u0010\u0003\u0012#\n" +
                        "\u001fPublicId_kWeishiQQProfileSplash\u0010\u0004\u0012 \n" +
                        "\u001cPublicId_kWeishiXingLianPost\u0010\u0005\u0012\"\n" +
                        "\u001ePublicId_kWeishiXingLianFollow\u0010\u0006\u0012 \n" +
                        "\u001cPublicId_kWeishiXingLianLike\u0010\u0007\u0012 \n" +
                        "\u001cPublicId_kWeishiUnicomWangka\u0010\b\u0012\u001d\n" +
                        "\u0019PublicId_kWeishiVideoInfo\u0010\t\u0012(\n" +
                        "$PublicId_kDalvoraWnsKeepAlivePersonid\u0010\n" +
                        "\u0012!\n" +
                        "\u001dPublicId_kWeishiLoginPersonid\u0010\u000b\u0012\u001d\n" +
                        "\u0019PublicId_kWeishiLoLFollow\u0010\f\u0012\"\n" +
                        "\u001ePublicId_kDalvoraStarGuessShare\u0010\rBp\n" +
                        "9com.tencent.trpcprotocol.dalvora.common.DalvoraRunData.tarsZ3src.hub.example/trpcprotocol/dalvora/common_run_datab\u0006proto3"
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
