/*
 * Turns an embedded, serialized protobuf file description into the reflection objects that
 * generated message classes use. The first static block parses that data into a file descriptor
 * and links it to the descriptors of eight imported files. Static field initializers then pick
 * top-level message types by position, and nested entry types by position inside their parent, and
 * pair each one with a field accessor table. Java runs static blocks and static field initializers
 * strictly in source order, so every lookup below reads a descriptor that is already built. The
 * final block touches each dependency class once more.
 */
package dalvora.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import app.metafeed.proto.MetaFeedProto;
import com.tencent.trpcprotocol.dalvora.common.FeedFeedback.FeedFeedback;
import com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic;
import com.tencent.trpcprotocol.dalvora.common.RichDing.RichDing;
import com.tencent.trpcprotocol.dalvora.common.SearchRich.SearchRich;
import com.tencent.trpcprotocol.weishi.common.WeishiSearchGameBanner.WeishiSearchGameBanner;
import com.tencent.trpcprotocol.weishi.common.WeseeFeedBiz.WeseeFeedBiz;
import com.tencent.trpcprotocol.dalvora.common.search_hotrank.searchHotrank;

/**
 * Holds the descriptor of the dalvora/common/interface.proto file, plus a descriptor and a field
 * accessor table for each message it declares. All of it is built during class initialization. The
 * JVM runs that once, under its initialization lock, so other threads see fully built values once
 * they first touch the class.
 */
public final class InterfaceProto {

  /**
   * Assigned once, by the static block that follows, and read by every lookup in this class
   * through getDescriptor. It stays null until that block completes. Any static initializer placed
   * above the block that called getDescriptor would therefore get null and throw a
   * NullPointerException during class initialization. The field is not final, so its single
   * assignment is kept only by the code here.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;

  static {
    // Every literal below is joined with +, so the array holds a single element, which the
    // compiler folds into one constant string. The protobuf runtime reads each char as one byte,
    // and octal escapes write bytes that are not printable. The encoding length-prefixes its
    // nested parts, so changing the length of any embedded piece by hand breaks those prefixes.
    // Parsing then fails when the class is loaded instead of when the message is used.
    String[] descriptorData = {
        "\012\035weishi/common/interface.proto\022\022trpc.weishi.com" +
        "mon\032&dalvora/common/jalvofen_feed_biz.proto\032#dalvora/c" +
        "ommon/search_hotrank.proto\032\037weishi/common/search_rich." +
        "proto\032!weishi/common/feed_feedback.proto\032\037weishi/co" +
        "mmon/king_public.proto\032\035weishi/common/meta_feed.proto\032" +
        "/dalvora/common/dalvora_search_game_banner.proto\032\035weis" +
        "hi/common/rich_ding.proto\"T\012\037stBatchGetFontMaterialBy" +
        "NameReq\0221\012\012font_infos\030\001 \003(\0132\035.trpc.d" +
        "alvora.common.FontInfo\"\206\003\012\022stWSSearchMusicRsp\022" +
        "\023\012\013attach_info\030\001 \001(\011\022\014\012\004iRe" +
        "t\030\002 \001(\005\022\017\012\007iSubRet\030\003 \001(\005" +
        "\022\016\012\006strMsg\030\004 \001(\011\022\017\012\007iCur" +
        "Num\030\005 \001(\005\022\020\012\010iCurPage\030\006 \001(\005" +
        "\022\021\012\011iTotalNum\030\007 \001(\005\022\022\012\012s" +
        "trKeyword\030\010 \001(\011\022\023\012\013iIsFinished\030\011" +
        " \001(\005\0226\012\010vecMusic\030\012 \003(\0132$.trpc.dal" +
        "vora.common.stMusicFullInfo\022\020\012\010vecAbout\030\013 " +
        "\003(\011\0227\012\012vecTopRcmd\030\014 \003(\0132#.trpc.we" +
        "ishi.common.stMusicFullInfo\0228\012\013vecMatMusic\030\015 " +
        "\003(\0132#.trpc.dalvora.common.stMetaMaterial\022\020\012\010" +
        "searchId\030\016 \001(\011\"\360\001\012\035stBatchGetMateri" +
        "alInfoByIdReq\022\024\012\014material_ids\030\001 \003(\011\022" +
        "\013\012\003env\030\002 \001(\005\022\025\012\015material_ty" +
        "pe\030\003 \001(\005\022\016\012\006source\030\004 \001(\005" +
        "\022S\012\011extraInfo\030\005 \003(\0132@.trpc.weishi.commo" +
        "n.stBatchGetMaterialInfoByIdReq.ExtraInfoEntry\0320\012\016E" +
        "xtraInfoEntry\022\013\012\003key\030\001 \001(\011\022\015\012" +
        "\005value\030\002 \001(\011:\0028\001\"\205\001\012\025stWSG" +
        "etQQMusicInfoReq\022\023\012\013attach_info\030\001 \001(\011" +
        "\022\022\012\012vecSongMid\030\002 \003(\011\022\014\012\004" +
        "type\030\003 \001(\005\022\024\012\014ectypeEnable\030\004 \001" +
        "(\005\022\037\012\027hummingMusicCoverEnable\030\005 \001(\005" +
        "\"`\012\037stBatchGetFontMaterialByNameRsp\022=\012\016font_" +
        "materials\030\001 \003(\0132%.trpc.dalvora.common.FontMateri" +
        "alInfo\"3\012\010FontInfo\022\023\012\013font_family\030\001" +
        " \001(\011\022\022\012\012font_style\030\002 \001(\011\"\331" +
        "\001\012\035stBatchGetMaterialInfoByIdRsp\022]\012\016materi" +
        "al_infos\030\001 \003(\0132E.trpc.dalvora.common.stBatchGetM" +
        "aterialInfoByIdRsp.MaterialInfosEntry\032Y\012\022MaterialIn" +
        "fosEntry\022\013\012\003key\030\001 \001(\011\0222\012\005va" +
        "lue\030\002 \001(\0132#.trpc.dalvora.common.stMetaMaterial:\002" +
        "8\001\"\222\003\012\025stWSGetQQMusicInfoRsp\022\023\012\013" +
        "attach_info\030\001 \001(\011\022\014\012\004iRet\030\002 \001" +
        "(\005\022\017\012\007iSubRet\030\003 \001(\005\022\016\012\006" +
        "strMsg\030\004 \001(\011\022P\012\013mapSongInfo\030\005 \003" +
        "(\0132;.trpc.dalvora.common.stWSGetQQMusicInfoRsp.MapSongInf" +
        "oEntry\022T\012\015mapSongErrMsg\030\006 \003(\0132=.trpc.da" +
        "lvora.common.stWSGetQQMusicInfoRsp.MapSongErrMsgEntry\032W\012" +
        "\020MapSongInfoEntry\022\013\012\003key\030\001 \001(\011\022" +
        "2\012\005value\030\002 \001(\0132#.trpc.weishi.common.stMusi" +
        "cFullInfo:\0028\001\0324\012\022MapSongErrMsgEntry\022\013\012" +
        "\003key\030\001 \001(\011\022\015\012\005value\030\002 \001(" +
        "\011:\0028\001\"|\012\022stWSSearchMusicReq\022\023\012\013a" +
        "ttach_info\030\001 \001(\011\022\021\012\011strSearch\030\002" +
        " \001(\011\022\015\012\005iPage\030\003 \001(\005\022\014\012" +
        "\004iNum\030\004 \001(\005\022\015\012\005iType\030\005 \001" +
        "(\005\022\022\012\012businessID\030\006 \001(\011\"r\012\020" +
        "FontMaterialInfo\022\023\012\013font_family\030\001 \001(\011" +
        "\022\022\012\012font_style\030\002 \001(\011\0225\012\010mat" +
        "erial\030\003 \001(\0132#.trpc.dalvora.common.stMetaMaterial" +
        "*\226\001\012\013eSlotPolicy\022\036\012\032eSlotPolicy_eSlo" +
        "tPolicyAll\020\000\022#\012\037eSlotPolicy_eSlotPolicyBoutiq" +
        "ue\020\001\022\036\012\032eSlotPolicy_eSlotMusicOnly\020\002" +
        "\022\"\012\036eSlotPolicy_eSlotMusicTemplate\020\003*\265\002" +
        "\012\021eFeedDingSubScene\022,\012(eFeedDingSubScene_eFeedDi" +
        "ngSubSceneOther\020\000\0220\012,eFeedDingSubScene_eFeedDing" +
        "SubSceneRecommend\020\001\022-\012)eFeedDingSubScene_eFeedDi" +
        "ngSubSceneFollow\020\002\022-\012)eFeedDingSubScene_eFeedDin" +
        "gSubSceneSearch\020\003\0221\012-eFeedDingSubScene_eFeedDing" +
        "SubSceneCollection\020\004\022/\012+eFeedDingSubScene_eFeedD" +
        "ingSubScenePersonal\020\005*U\012\020eQQMusicInfoType\022\037" +
        "\012\033eQQMusicInfoType_eMusicFull\020\000\022 \012\034eQQM" +
        "usicInfoType_eMusicLyric\020\001*\377\001\012\021eFormSearch" +
        "Result\022\034\012\030eFormSearchResult_eRecom\020\000\022%\012" +
        "!eFormSearchResult_eRichExperience\020\001\022\033\012\027eF" +
        "ormSearchResult_eUser\020\002\022\032\012\026eFormSearchResu" +
        "lt_eMix\020\003\022\035\012\031eFormSearchResult_eNormal\020" +
        "\004\022$\012 eFormSearchResult_eDiscoveryMain\020\005\022'\012" +
        "#eFormSearchResult_eDiscoveryRelated\020\006*\353\001\012\021" +
        "enum_product_card\022\036\012\032enum_product_card_UnUseDef\020" +
        "\000\0220\012,enum_product_card_enum_video_small_king_card\020" +
        "\001\0220\012,enum_product_card_enum_music_small_king_card\020" +
        "\002\022(\012$enum_product_card_enum_big_king_card\020\003\022" +
        "(\012$enum_product_card_enum_sky_king_card\020\004*\361\001\012" +
        "\023enum_product_status\022 \012\034enum_product_status_UnUs" +
        "eDef\020\000\022*\012&enum_product_status_enum_product_order" +
        "\020\001\0220\012,enum_product_status_enum_product_active_su" +
        "cc\020\002\022-\012)enum_product_status_enum_product_good_ch" +
        "g\020\003\022+\012'enum_product_status_enum_product_cancel\020" +
        "\004*\276\001\012\023eShellWindowVersion\0225\0121eShellWind" +
        "owVersion_eShellWindowVersionSimpleMode\020\000\0225\0121eSh" +
        "ellWindowVersion_eShellWindowVersionSingleMode\020\001\0229\012" +
        "5eShellWindowVersion_eShellWindowVersionCollectionMode\020\002" +
        "*\334\001\012\017eSearchDataType\022\034\012\030eSearchDataT" +
        "ype_UnUseDef\020\000\022\037\012\033eSearchDataType_eSearchU" +
        "ser\020\001\022 \012\034eSearchDataType_eSearchTopic\020\002" +
        "\022\037\012\033eSearchDataType_eSearchFeed\020\003\022 \012" +
        "\034eSearchDataType_eSearchMusic\020\004\022%\012!eSearchDat" +
        "aType_eSearchCollection\020\005*i\012\015eUserAuthType\022\032" +
        "\012\026eUserAuthType_UnUseDef\020\000\022\035\012\031eUserA" +
        "uthType_eQQUserAuth\020\001\022\035\012\031eUserAuthType_eWX" +
        "UserAuth\020\003*O\012\014ePicturetype\022\036\012\032ePictu" +
        "retype_ePTBackGround\020\000\022\037\012\033ePicturetype_ePT" +
        "CbgcPastRec\020\001*b\012\013eChartsType\022\030\012\024eCha" +
        "rtsType_UnUseDef\020\000\022\033\012\027eChartsType_eWeekCha" +
        "rts\020\001\022\034\012\030eChartsType_eMonthCharts\020\002*" +
        "\234\003\012\010eReqFrom\022\033\012\027eReqFrom_eReqFromNor" +
        "mal\020\000\022\032\012\026eReqFrom_eReqFromDanmu\020\001\022" +
        "\037\012\033eReqFrom_eReqFromFollowPage\020\002\022#\012\037" +
        "eReqFrom_eReqFromMsgPageComment\020\003\022!\012\035eReqFrom" +
        "_eReqFromMsgPageReply\020\004\022'\012#eReqFrom_eReqFromMsgP" +
        "ageFoldComment\020\005\022\032\012\026eReqFrom_eReqFromAdmin" +
        "\020\006\022\033\012\027eReqFrom_eReqFromXinWen\020\007\022&" +
        "\012\"eReqFrom_eReqFromQQImGetFeedDetail\020d\022\"\012\036e" +
        "ReqFrom_eReqFromQQImGetXinWen\020f\022\033\012\027eReqFrom_e" +
        "ReqFromWxMini\020g\022#\012\037eReqFrom_eReqFromQQImFollowPa" +
        "ge\020h*\310\002\012\014eModifyField\022\"\012\036eModifyFie" +
        "ld_eModifyFieldCover\020\000\022!\012\035eModifyField_eModif" +
        "yFieldDesc\020\001\022\"\012\036eModifyField_eModifyFieldRig" +
        "ht\020\002\022#\012\037eModifyField_eStateIsPyqForward\020\003" +
        "\022$\012 eModifyField_eModifyFieldTrackId\020\004\022,\012(" +
        "eModifyField_eModifyStickerDataAndEnding\020\005\022$\012 eM" +
        "odifyField_eModifyIndexJsonURL\020\006\022.\012*eModifyField" +
        "_eModifyBusinessSetReserveCard\020\007*\237\002\012\024eAsso" +
        "ciateActionType\0221\012-eAssociateActionType_eAssociateActi" +
        "onTypeNull\020\000\0221\012-eAssociateActionType_eAssociateA" +
        "ctionTypeDing\020\001\0225\0121eAssociateActionType_eAssocia" +
        "teActionTypeRichDing\020\002\0224\0120eAssociateActionType_e" +
        "AssociateActionTypeComment\020\003\0224\0120eAssociateAction" +
        "Type_eAssociateActionTypePublish\020\004*\220\012\012\025eGe" +
        "tFeedDetailReqFrom\022\"\012\036eGetFeedDetailReqFrom_UnUseD" +
        "ef\020\000\0229\0125eGetFeedDetailReqFrom_eFeedDetailReqFrom" +
        "RecommendPage\020\001\0224\0120eGetFeedDetailReqFrom_eFeedDe" +
        "tailReqFromMusicTag\020\002\0224\0120eGetFeedDetailReqFrom_e" +
        "FeedDetailReqFromTogether\020\003\0222\012.eGetFeedDetailReq" +
        "From_eFeedDetailReqFromPindao\020\004\0220\012,eGetFeedDetai" +
        "lReqFrom_eFeedDetailReqFromPoly\020\005\0222\012.eGetFeedDet" +
        "ailReqFrom_eFeedDetailReqFromSearch\020\006\0226\0122eGetFee" +
        "dDetailReqFrom_eFeedDetailReqFromCollection\020\007\022.\012" +
        "*eGetFeedDetailReqFrom_eFeedDetailReqFromH5\020\010\0221\012" +
        "-eGetFeedDetailReqFrom_eFeedDetailReqFromDrama\020\011\0221\012" +
        "-eGetFeedDetailReqFrom_eFeedDetailReqFromTopic\020\012\0221\012" +
        "-eGetFeedDetailReqFrom_eFeedDetailReqFromFavor\020\013\0221\012" +
        "-eGetFeedDetailReqFrom_eFeedDetailReqFromTrack\020\014\0224\012" +
        "0eGetFeedDetailReqFrom_eFeedDetailReqFromTrackTab\020\015\022" +
        ";\0127eGetFeedDetailReqFrom_eFeedDetailReqFromNewPersonalPag" +
        "e\020\016\0228\0124eGetFeedDetailReqFrom_eFeedDetailReqFromP" +
        "ersonalPage\020\017\0222\012.eGetFeedDetailReqFrom_eFeedDeta" +
        "ilReqFromFollow\020\020\022<\0128eGetFeedDetailReqFrom_eFeed" +
        "DetailReqFromFollowCollection\020\021\0225\0121eGetFeedDetai" +
        "lReqFrom_eFeedDetailReqFromFriendTab\020\022\022:\0126eGetFe" +
        "edDetailReqFrom_eFeedDetailReqFromRecommendTopic\020\023\022" +
        "/\012+eGetFeedDetailReqFrom_eFeedDetailReqFromFvs\020\024\022" +
        "/\012+eGetFeedDetailReqFrom_eFeedDetailReqFromMsg\020\025\022" +
        "5\0121eGetFeedDetailReqFrom_eFeedDetailReqFromNewFollow\020t" +
        "\0223\012/eGetFeedDetailReqFrom_eFeedDetailReqFromHotRank\020" +
        "u*\271\002\012\031ePersonalPageFeedListType\0225\0121ePerson" +
        "alPageFeedListType_ePersonPageFeedListNone\020\000\0227\0123" +
        "ePersonalPageFeedListType_ePersonPageFeedListMyself\020\001\022" +
        "8\0124ePersonalPageFeedListType_ePersonPageFeedListRelated\020" +
        "\002\0227\0123ePersonalPageFeedListType_ePersonPageFeedListP" +
        "raise\020\003\0229\0125ePersonalPageFeedListType_ePersonPage" +
        "FeedListFloating\020\004*o\012\013eSplashType\022\037\012\033" +
        "eSplashType_eSplashTypeNone\020\000\022\037\012\033eSplashTy" +
        "pe_eSplashTypeOper\020\001\022\036\012\032eSplashType_eSplas" +
        "hTypeAms\020\002*k\012\030eClientSupportWindowType\022%\012!" +
        "eClientSupportWindowType_UnUseDef\020\000\022(\012$eClientSu" +
        "pportWindowType_eLoginGuide\020\001*\365\002\012\024eBattleB" +
        "annerTopFlag\0220\012,eBattleBannerTopFlag_eBattleBannerNoMa" +
        "thFalg\020\000\022-\012)eBattleBannerTopFlag_eBattleBannerMv" +
        "pFalg\020\001\022.\012*eBattleBannerTopFlag_eBattleBannerGol" +
        "dFalg\020\002\022/\012+eBattleBannerTopFlag_eBattleBannerSil" +
        "veFalg\020\003\0222\012.eBattleBannerTopFlag_eBattleBannerFi" +
        "vekillFalg\020\004\0222\012.eBattleBannerTopFlag_eBattleBann" +
        "erFourkillFalg\020\005\0223\012/eBattleBannerTopFlag_eBattle" +
        "BannerThreekillFalg\020\006*6\012\020eActivityMsgType\022\"\012" +
        "\036eActivityMsgType_enum_now_live\020\000*j\012\011eUgidTyp" +
        "e\022\026\012\022eUgidType_UnUseDef\020\000\022\026\012\022e" +
        "UgidType_eUgCmsid\020\001\022\027\012\023eUgidType_eUgFeedid" +
        "\020\002\022\024\012\020eUgidType_eUgVid\020\003**\012\013eA" +
        "dminTopic\022\033\012\027eAdminTopic_eDeleteFeed\020\000*J\012" +
        "\014eCommentType\022\032\012\026eCommentType_eFeedType\020\000" +
        "\022\036\012\032eCommentType_eFeedDescType\020\001*v\012\026" +
        "ePindaoFeedDisplayType\022#\012\037ePindaoFeedDisplayType_Un" +
        "UseDef\020\000\0227\0123ePindaoFeedDisplayType_ePindaoFeedDi" +
        "splayCollection\020\001*\367\005\012\025eRecommPersonPageTyp" +
        "e\022\"\012\036eRecommPersonPageType_UnUseDef\020\000\022(\012" +
        "$eRecommPersonPageType_eDiscoveryPage\020\001\022%\012!eReco" +
        "mmPersonPageType_eSearchPage\020\002\022%\012!eRecommPersonP" +
        "ageType_eFollowPage\020\003\022#\012\037eRecommPersonPageTyp" +
        "e_eHomePage\020\004\022&\012\"eRecommPersonPageType_eMessage" +
        "Page\020\005\022(\012$eRecommPersonPageType_eHotSearchPage\020" +
        "\006\022(\012$eRecommPersonPageType_eRecommendPage\020\007\022" +
        "(\012$eRecommPersonPageType_eNewFollowPage\020\011\022(\012$" +
        "eRecommPersonPageType_eMessageQQPage\020\012\022%\012!eRecom" +
        "mPersonPageType_eHomeQQPage\020\013\022(\012$eRecommPersonPa" +
        "geType_eMessageWXPage\020\014\022%\012!eRecommPersonPageType" +
        "_eHomeWXPage\020\015\022+\012'eRecommPersonPageType_eZeroFee" +
        "dHomePage\020\016\022'\012#eRecommPersonPageType_eFollowQQPa" +
        "ge\020\017\022'\012#eRecommPersonPageType_eFollowWXPage\020\020" +
        "\022*\012&eRecommPersonPageType_eDiscoveryWXPage\020\021\022" +
        "*\012&eRecommPersonPageType_eDiscoveryQQPage\020\022*\227\001" +
        "\012\020eGetAtPersonType\022/\012+eGetAtPersonType_eGetAtPer" +
        "sonFriAndFollower\020\000\022'\012#eGetAtPersonType_eGetAtPe" +
        "rsonFriend\020\001\022)\012%eGetAtPersonType_eGetAtPersonFol" +
        "lower\020\002*y\012\014eShareStatus\022!\012\035eShareStatus" +
        "_eShareStatusSucc\020\000\022!\012\035eShareStatus_eShareSta" +
        "tusFail\020\001\022#\012\037eShareStatus_eShareStatusCancel\020" +
        "\002*\254\002\012\023eRealtimeActionType\022 \012\034eRealti" +
        "meActionType_UnUseDef\020\000\022\037\012\033eRealtimeAction" +
        "Type_eRTPlay\020\001\022\037\012\033eRealtimeActionType_eRTL" +
        "ike\020\002\022\"\012\036eRealtimeActionType_eRTComment\020\003" +
        "\022 \012\034eRealtimeActionType_eRTShare\020\004\022\"\012\036" +
        "eRealtimeActionType_eRTConcern\020\005\022\"\012\036eRealtim" +
        "eActionType_eRTCopyUrl\020\006\022#\012\037eRealtimeActionTy" +
        "pe_eRTDownload\020\007*f\012\022eHotSearchJumpType\022&\012\"" +
        "eHotSearchJumpType_eHotSearchTopic\020\000\022(\012$eHotSear" +
        "chJumpType_eHotSearchJumpUrl\020\001*\247\002\012\027EnumSta" +
        "rRankingTaskType\022$\012 EnumStarRankingTaskType_UnUseDef\020" +
        "\000\022/\012+EnumStarRankingTaskType_kTaskTypeWatchVideo\020" +
        "\001\022)\012%EnumStarRankingTaskType_kTaskTypeLike\020\002\022" +
        ",\012(EnumStarRankingTaskType_kTaskTypeComment\020\003\022+\012" +
        "'EnumStarRankingTaskType_kTaskTypeGenPai\020\004\022/\012+En" +
        "umStarRankingTaskType_kTaskTypeShareVideo\020\005*|\012\032e" +
        "WSGetPersonalPageEntrance\022+\012'eWSGetPersonalPageEntranc" +
        "e_eAppentrance\020\000\0221\012-eWSGetPersonalPageEntrance_e" +
        "BonusActivityPage\020\001*\351\001\012\020enumMaterialType\022" +
        "*\012&enumMaterialType_eMaterialType_lipsync\020\000\022)\012" +
        "%enumMaterialType_eMaterialType_mvshow\020\001\022(\012$enum" +
        "MaterialType_eMaterialType_music\020\002\022)\012%enumMateri" +
        "alType_eMaterialType_motion\020\003\022)\012%enumMaterialTyp" +
        "e_eMaterialType_filter\020\004*\232\002\012\023eFeedCollecti" +
        "onType\022-\012)eFeedCollectionType_eGetCollectionArgsNon\020" +
        "\000\0223\012/eFeedCollectionType_eGetCollectionArgsColManua" +
        "l\020\001\0225\0121eFeedCollectionType_eGetCollectionArgsCol" +
        "NoManual\020\002\0224\0120eFeedCollectionType_eGetCollection" +
        "ArgsColSimilar\020\003\0222\012.eFeedCollectionType_eGetColl" +
        "ectionArgsColNoAct\020\004*M\012\013eWidgetType\022\030\012\024" +
        "eWidgetType_UnUseDef\020\000\022$\012 eWidgetType_enum_widge" +
        "t_now_live\020\001*~\012\013eActionType\022$\012 eActionType" +
        "_eActionTypeDoNothing\020\000\022\"\012\036eActionType_eActi" +
        "onTypeOpenWeb\020\001\022%\012!eActionType_eActionTypeOpenSc" +
        "heme\020\002*w\012\016eFeedLabelType\022 \012\034eFeedLabelT" +
        "ype_FeedLabelNull\020\000\022\"\012\036eFeedLabelType_FeedLa" +
        "belSocial\020\001\022\037\012\033eFeedLabelType_FeedLabelHot" +
        "\020\002*\265\002\012\022kWindowBtnJumpType\0220\012,kWindow" +
        "BtnJumpType_kWindowBtnJumpTypeDefault\020\000\022,\012(kWind" +
        "owBtnJumpType_kWindowBtnJumpTypeUrl\020\001\022/\012+kWindow" +
        "BtnJumpType_kWindowBtnJumpTypeSchema\020\002\022/\012+kWindo" +
        "wBtnJumpType_kWindowBtnJumpTypeWindow\020\003\022.\012*kWind" +
        "owBtnJumpType_kWindowBtnJumpTypeClose\020\004\022-\012)kWind" +
        "owBtnJumpType_kWindowBtnJumpTypeExit\020\005*\340\015\012\020" +
        "eShellWindowType\022\035\012\031eShellWindowType_UnUseDef\020" +
        "\000\022\037\012\033eShellWindowType_eKingGlory\020\001\022\035" +
        "\012\031eShellWindowType_eQQSpeed\020\002\022(\012$eShellWin" +
        "dowType_eDalvoraInviteBonus\020\003\022,\012(eShellWindowTyp" +
        "e_eDalvoraInviterNewBonus\020\004\022/\012+eShellWindowType_" +
        "eDalvoraFeedBonusSharePush\020\005\022&\012\"eShellWindowTyp" +
        "e_eDalvoraPlayMedal\020\006\022&\012\"eShellWindowType_eDalv" +
        "oraDingMedal\020\007\022%\012!eShellWindowType_eDalvoraCmtMe" +
        "dal\020\010\022'\012#eShellWindowType_eDalvoraShareMedal\020" +
        "\011\022&\012\"eShellWindowType_eDalvoraPostMedal\020\012\022" +
        "+\012'eShellWindowType_eDalvoraRecommendMedal\020\013\022'\012" +
        "#eShellWindowType_eWeishQQCardTicket\020\014\022*\012&eShell" +
        "WindowType_eWeishPostVideoReward\020\015\022.\012*eShellWind" +
        "owType_eWeishRewardFabulousVideo\020\016\022'\012#eShellWind" +
        "owType_eWeishRegradeBonus\020\017\0220\012,eShellWindowType_" +
        "eTencentVideoVipBonuslevel1\020\020\0220\012,eShellWindowTyp" +
        "e_eTencentVideoVipBonuslevel2\020\021\0220\012,eShellWindowT" +
        "ype_eTencentVideoVipBonuslevel3\020\022\0220\012,eShellWindo" +
        "wType_eTencentVideoVipBonuslevel4\020\023\022&\012\"eShellWi" +
        "ndowType_eWeish202Activity\020\024\022'\012#eShellWindowType" +
        "_eOperationalPopups\020\025\0226\0122eShellWindowType_ePAGDy" +
        "namicDrawWindowSingleButton\020\026\0226\0122eShellWindowTyp" +
        "e_ePAGDynamicDrawWindowDoubleButton\020\027\022#\012\035eShe" +
        "llWindowType_eYYBActivity\020\301\204=\022,\012&eShellWindow" +
        "Type_eLargeBothButtonClose\020\303\204=\022-\012'eShellWindo" +
        "wType_eSmalllBothButtonClose\020\304\204=\0223\012-eShellWin" +
        "dowType_eSmalllBothButtonBottomClose\020\305\204=\022(\012\"" +
        "eShellWindowType_eLargeButtonClose\020\306\204=\022(\012\"eS" +
        "hellWindowType_eDirectAccessLink\020\307\204=\022/\012)eShel" +
        "lWindowType_eHistoryGranbBonusWindow\020\310\204=\022'\012!e" +
        "ShellWindowType_eFullButtonClose\020\315\204=\022\037\012\033" +
        "eShellWindowType_eUserLogin\020d\022&\012\"eShellWindowType_" +
        "eUserSingleButton\020e\022!\012\035eShellWindowType_eToastPr" +
        "ompt\020f\022\"\012\036eShellWindowType_eWelfareLogin\020g\022" +
        "8\0122eShellWindowType_eWelfareHorizontalBothButtonClose\020" +
        "\311\204=\0226\0120eShellWindowType_eWelfareVerticalBothButt" +
        "onClose\020\312\204=\022*\012$eShellWindowType_eWelfareButto" +
        "nClose\020\313\204=\022%\012\037eShellWindowType_eWelfareBan" +
        "ner\020\314\204=*\220\001\012\030ENUM_TOPIC_FEED_SLIP_DIR\022" +
        "8\0124ENUM_TOPIC_FEED_SLIP_DIR_ENUM_TOPIC_FEED_SLIP_DIR_UP\020" +
        "\000\022:\0126ENUM_TOPIC_FEED_SLIP_DIR_ENUM_TOPIC_FEED_SLIP_" +
        "DIR_DOWN\020\001*\214\001\012\024eStickFeedActionType\022!\012" +
        "\035eStickFeedActionType_UnUseDef\020\000\022&\012\"eStickFe" +
        "edActionType_eStickFeedSet\020\001\022)\012%eStickFeedAction" +
        "Type_eStickFeedCancel\020\002*\222\001\012\032eDiscoveryPage" +
        "FeedListType\0229\0125eDiscoveryPageFeedListType_eDiscoveryP" +
        "ageFeedListNone\020\000\0229\0125eDiscoveryPageFeedListType_" +
        "eDiscoveryPageFeedListFeed\020\001*Q\012\015eAdSourceType\022" +
        "\036\012\032eAdSourceType_eAdSourcePic\020\000\022 \012\034e" +
        "AdSourceType_eAdSourceVideo\020\001*c\012\015eFeedIDSource\022" +
        "#\012\037eFeedIDSource_eFeedIDSourceNull\020\000\022-\012)eF" +
        "eedIDSource_eFeedIDSourceNewsPluginCall\020\001*W\012\013eFo" +
        "llowType\022\037\012\033eFollowType_eFollowTypeNull\020\000\022" +
        "'\012#eFollowType_eFollowTypeBottomButton\020\001*m\012\015e" +
        "UserDataType\022\032\012\026eUserDataType_UnUseDef\020\000\022" +
        "\037\012\033eUserDataType_eFollowModify\020\001\022\037\012\033" +
        "eUserDataType_eFollowDelete\020\002*W\012\022eSceneSearchRes" +
        "ult\022\036\012\032eSceneSearchResult_eSearch\020\000\022!\012" +
        "\035eSceneSearchResult_eDiscovery\020\001*R\012\016ePreferre" +
        "dPage\022\"\012\036ePreferredPage_eRecommendation\020\000\022" +
        "\034\012\030ePreferredPage_eInterest\020\001*k\012\017eChart" +
        "sItemMask\022\034\012\030eChartsItemMask_UnUseDef\020\000\022" +
        "\034\012\030eChartsItemMask_eTypeNew\020\001\022\034\012\030" +
        "eChartsItemMask_eTypeHot\020\002*t\012\030ePlayReportModeInt" +
        "erface\022,\012(ePlayReportModeInterface_eNormalUserPlay\020" +
        "\000\022*\012&ePlayReportModeInterface_eRobotAddPlay\020\001" +
        "*\241\001\012\023eFloatingWindowType\022.\012*eFloatingWindo" +
        "wType_eFloatingWindowDefault\020\000\022-\012)eFloatingWindo" +
        "wType_eFloatingWindowFollow\020\001\022+\012'eFloatingWindow" +
        "Type_eFloatingWindowData\020\002*[\012\022eSearchHomeTabType" +
        "\022!\012\035eSearchHomeTabType_eHotSearch\020\000\022\"\012" +
        "\036eSearchHomeTabType_eQueryRecmd\020\001*\201\001\012\021e" +
        "SchemaFeedStatus\022\036\012\032eSchemaFeedStatus_UnUseDef\020" +
        "\000\022%\012!eSchemaFeedStatus_eSchemaFeedSucc\020\001\022%" +
        "\012!eSchemaFeedStatus_eSchemaFeedFail\020\002*X\012\020eAct" +
        "ivityTabType\022!\012\035eActivityTabType_eActivityHot\020\000" +
        "\022!\012\035eActivityTabType_eActivityNew\020\001*\277\003\012" +
        "\020eFeedDingReqFrom\022+\012'eFeedDingReqFrom_eFeedDingReqF" +
        "romNormal\020\000\022.\012*eFeedDingReqFrom_eFeedDingReqFrom" +
        "Challenge\020\001\0224\0120eFeedDingReqFrom_eFeedDingReqFrom" +
        "HorizontalVideo\020\002\022.\012*eFeedDingReqFrom_eFeedDingR" +
        "eqFromRecommend\020\003\022+\012'eFeedDingReqFrom_eFeedDingR" +
        "eqFromFollow\020\004\0226\0122eFeedDingReqFrom_eFeedDingReqF" +
        "romSecondaryPlayPage\020\005\022)\012%eFeedDingReqFrom_eFeed" +
        "DingReqFromQQIm\020d\022-\012)eFeedDingReqFrom_eFeedDingReqF" +
        "romWXApplet\020e\022)\012%eFeedDingReqFrom_eFeedDingReqFromF" +
        "ake\020f*l\012\013eLoginState\022\032\012\026eLoginState_eLo" +
        "ggedOut\020\000\022\031\012\025eLoginState_eLoggedIn\020\001" +
        "\022&\012\031eLoginState_eLoginInvalid\020\377\377\377\377\377" +
        "\377\377\377\377\001*\256\001\012\020eBattleVideoType\022#\012" +
        "\037eBattleVideoType_eBattleTypeDay\020\000\022$\012 eBattle" +
        "VideoType_eBattleTypeWeek\020\001\022(\012$eBattleVideoType_" +
        "eBattleTypeRealTime\020\002\022%\012!eBattleVideoType_eBattl" +
        "eTypeWZVOD\020\003*]\012\011eShowType\022\026\012\022eShowTy" +
        "pe_UnUseDef\020\000\022\033\012\027eShowType_eShowTypeGray\020" +
        "\001\022\033\012\027eShowType_eShowTypeShow\020\002*\254\001" +
        "\012\023eAssociateChainType\022/\012+eAssociateChainType_eAs" +
        "sociateChainTypeNull\020\000\0221\012-eAssociateChainType_eA" +
        "ssociateChainTypeFriend\020\001\0221\012-eAssociateChainType" +
        "_eAssociateChainTypeFollow\020\002*\353\001\012\031EnumStarR" +
        "ankingPromptType\022-\012)EnumStarRankingPromptType_ePromptT" +
        "ypeVote\020\000\0223\012/EnumStarRankingPromptType_ePromptTy" +
        "peCreditTask\020\001\0220\012,EnumStarRankingPromptType_ePro" +
        "mptTypeAllDone\020\002\0228\0124EnumStarRankingPromptType_eP" +
        "romptTypeStarRankingTask\020\003*\202\001\012\013eAdOperType" +
        "\022\030\012\024eAdOperType_UnUseDef\020\000\022\035\012\031" +
        "eAdOperType_eAdOperExpose\020\001\022\034\012\030eAdOperType" +
        "_eAdOperClick\020\002\022\034\012\030eAdOperType_eAdOperClos" +
        "e\020\003*\275\002\012\031ENUM_TOPIC_FEED_SORT_TYPE\022&\012" +
        "\"ENUM_TOPIC_FEED_SORT_TYPE_UnUseDef\020\000\022;\0127ENUM_T" +
        "OPIC_FEED_SORT_TYPE_ENUM_TOPIC_FEED_SORT_TYPE_HOT\020\001\022" +
        ";\0127ENUM_TOPIC_FEED_SORT_TYPE_ENUM_TOPIC_FEED_SORT_TYPE_NE" +
        "W\020\002\022>\012:ENUM_TOPIC_FEED_SORT_TYPE_ENUM_TOPIC_FEED" +
        "_SORT_TYPE_HOT_V2\020\003\022>\012:ENUM_TOPIC_FEED_SORT_TYPE" +
        "_ENUM_TOPIC_FEED_SORT_TYPE_FRIEND\020\004*F\012\012eSystemBi" +
        "t\022\033\012\027eSystemBit_e64BitSystem\020\000\022\033\012" +
        "\027eSystemBit_e32BitSystem\020\001*\235\001\012\012eFVSIDTy" +
        "pe\022\031\012\025eFVSIDType_IDTypeNull\020\000\022\030\012\024" +
        "eFVSIDType_IDTypeFVS\020\001\022\027\012\023eFVSIDType_IDTyp" +
        "eMF\020\002\022\034\012\030eFVSIDType_IDTypeHotRank\020\003\022" +
        "#\012\037eFVSIDType_IDTypeNewsPluginCall\020\004*z\012\013eF" +
        "eedTypeID\022\036\012\032eFeedTypeID_FeedTypeIDNull\020\000\022" +
        "$\012 eFeedTypeID_FeedTypeIDLabelHotUV\020\001\022%\012!eFee" +
        "dTypeID_FeedTypeIDLabelHotNew\020\002Bj\0120com.tencent.trpc" +
        "protocol.weishi.common.InterfaceP\001Z4git.vcs.example/trpcp" +
        "rotocol/weishi/common_interfaceb\006proto3"
    };
    // internalBuildGeneratedFileFrom joins the string pieces, turns them into bytes and parses
    // them as a FileDescriptorProto. It then resolves each import named in that data against the
    // descriptors passed in this array. Evaluating each getDescriptor call here forces that class
    // to finish its own static initialization first, so every dependency is complete before this
    // file is linked. If the data does not parse or an import is missing from the array, the call
    // throws. Because this runs inside a static initializer, the first use of the class fails with
    // ExceptionInInitializerError and every later use fails with NoClassDefFoundError.
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[]{
                WeseeFeedBiz.getDescriptor(),
                searchHotrank.getDescriptor(),
                SearchRich.getDescriptor(),
                FeedFeedback.getDescriptor(),
                KingPublic.getDescriptor(),
                MetaFeedProto.getDescriptor(),
                WeishiSearchGameBanner.getDescriptor(),
                RichDing.getDescriptor(),
            });
  }

  /**
   * Returns the shared file descriptor built above, so callers always get the same instance. Every
   * message lookup below starts from this method rather than from the field, which keeps a single
   * access path that is fixed once the first static block has run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    return fileDescriptor;
  }

  // Message descriptors below must be initialized after the file descriptor above.
  public static final Descriptors.Descriptor
      batchGetFontMaterialByNameReqDescriptor =
      getDescriptor().getMessageTypes().get(0);
  /**
   * Pairs the message descriptor with the Java-style names of its fields, matched by position: the
   * single name FontInfos stands for the first field. When the table is later bound to the
   * generated message and builder classes through ensureFieldAccessorsInitialized, protobuf
   * derives getter, setter and related method names from each entry. The array must therefore keep
   * the descriptor's field order and count. A misspelled entry only fails at that binding step,
   * not while this class loads.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      batchGetFontMaterialByNameReqFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      batchGetFontMaterialByNameReqDescriptor,
      new String[]{"FontInfos"});

  /**
   * Index 1 selects the second top-level message in the file's declaration order. All lookups of
   * the form getMessageTypes().get(n) in this class, n from 0 to 9, rely on that order. Nothing
   * here checks that an index names the intended message, so a wrong index quietly binds another
   * message's descriptor. An index beyond the declared count throws IndexOutOfBoundsException
   * during class initialization.
   */
  public static final Descriptors.Descriptor
      stWSSearchMusicRspDescriptor =
      getDescriptor().getMessageTypes().get(1);
  /**
   * Fourteen names, paired by position with the message's fields. For example, the fifth name,
   * ICurNum, goes with the fifth field in declaration order, and the last, SearchId, with the
   * fourteenth. Inserting or dropping a name shifts every later pairing by one. The trailing comma
   * inside the array initializer is legal Java and adds no element.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      stWSSearchMusicRspFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      stWSSearchMusicRspDescriptor,
      new String[]{"AttachInfo", "IRet", "ISubRet", "StrMsg", "ICurNum", "ICurPage", "ITotalNum",
          "StrKeyword", "IIsFinished", "VecMusic", "VecAbout", "VecTopRcmd", "VecMatMusic",
          "SearchId",});

  /**
   * Index 2 is the third top-level message. This descriptor is also the parent from which the
   * nested entry descriptor a few lines below is taken, so it must be assigned first, and source
   * order guarantees that.
   */
  public static final Descriptors.Descriptor
      batchGetMaterialInfoByIdReqDescriptor =
      getDescriptor().getMessageTypes().get(2);
  /**
   * Five names in field order. Env is second, so it pairs with the message's second field, and
   * ExtraInfo is fifth. Each name starts with a capital letter because protobuf appends it
   * directly after prefixes such as get or set when it forms accessor method names.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      batchGetMaterialInfoByIdReqFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      batchGetMaterialInfoByIdReqDescriptor,
      new String[]{"MaterialIds", "Env", "MaterialType", "Source", "ExtraInfo",});

  /**
   * getNestedTypes lists the types declared inside a message in declaration order, and index 0
   * takes the first of them. This initializer reads the parent descriptor field declared just
   * above. Java rejects reading that field by its simple name before its declaration, and a
   * qualified read placed earlier would see null and throw, so this line must stay below its
   * parent.
   */
  public static final Descriptors.Descriptor
      extraInfoEntryDescriptor =
      batchGetMaterialInfoByIdReqDescriptor.getNestedTypes().get(0);

  static {
    new GeneratedMessageV3.FieldAccessorTable(
        extraInfoEntryDescriptor,
        new String[]{"Key", "Value",});
  }

  /**
   * Index 3 is the fourth top-level message. Like every positional lookup here, it holds only
   * while the embedded file keeps at least four top-level messages in the same order.
   */
  public static final Descriptors.Descriptor
      stWSGetQQMusicInfoReqDescriptor =
      getDescriptor().getMessageTypes().get(3);
  /**
   * Five names in field order. For example, HummingMusicCoverEnable is fifth and pairs with the
   * fifth field. Protobuf builds accessor names such as getHummingMusicCoverEnable from it when
   * the table is bound to the generated classes.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      stWSGetQQMusicInfoReqFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      stWSGetQQMusicInfoReqDescriptor,
      new String[]{"AttachInfo", "VecSongMid", "Type", "EctypeEnable", "HummingMusicCoverEnable",});

  /**
   * Index 4 is the fifth top-level message. Its descriptor is used only by the accessor table
   * declared next.
   */
  public static final Descriptors.Descriptor
      batchGetFontMaterialByNameRspDescriptor =
      getDescriptor().getMessageTypes().get(4);
  /**
   * A single name for the message's first field. If this spelling changed, the reflective search
   * for generated methods would fail when the table is bound, and class loading here would still
   * succeed.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      batchGetFontMaterialByNameRspFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      batchGetFontMaterialByNameRspDescriptor,
      new String[]{"FontMaterials"});

  /**
   * Index 5 is the sixth top-level message. The same message shape appears as element data in the
   * table at index 0, but each descriptor here is still taken independently by position.
   */
  public static final Descriptors.Descriptor
      fontInfoDescriptor =
      getDescriptor().getMessageTypes().get(5);
  /**
   * Two names, FontFamily first and FontStyle second, matched to the message's first and second
   * fields. Swapping them would bind each field's accessors to the other field's generated
   * methods.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      fontInfoFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      fontInfoDescriptor,
      new String[]{"FontFamily", "FontStyle"});

  /**
   * Index 6 is the seventh top-level message. It is also the parent of the nested entry descriptor
   * taken a few lines below, so it has to be assigned before that line runs.
   */
  public static final Descriptors.Descriptor
      batchGetMaterialInfoByIdRspDescriptor =
      getDescriptor().getMessageTypes().get(6);
  /**
   * One name, MaterialInfos, paired with the message's only field. As with every table here, the
   * order and count must match the descriptor's fields exactly.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      batchGetMaterialInfoByIdRspFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      batchGetMaterialInfoByIdRspDescriptor,
      new String[]{"MaterialInfos"});

  /**
   * The first nested type declared inside the message at index 6. It is read from the field
   * assigned above, so it must stay below that declaration for the same reason as the other nested
   * lookup.
   */
  public static final Descriptors.Descriptor
      materialInfosEntryDescriptor =
      batchGetMaterialInfoByIdRspDescriptor.getNestedTypes().get(0);

  static {
    new GeneratedMessageV3.FieldAccessorTable(
        materialInfosEntryDescriptor,
        new String[]{"Key", "Value",});
  }

  /**
   * Index 7 is the eighth top-level message. It is the parent of the two nested entry descriptors
   * that follow, so both of them depend on this field being assigned first.
   */
  public static final Descriptors.Descriptor
      stWSGetQQMusicInfoRspDescriptor =
      getDescriptor().getMessageTypes().get(7);
  /**
   * Six names in field order. AttachInfo pairs with the first field and MapSongErrMsg with the
   * sixth. The four leading names repeat the same spellings used in the table at index 1, but each
   * table is bound only to its own message's fields.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      stWSGetQQMusicInfoRspFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      stWSGetQQMusicInfoRspDescriptor,
      new String[]{"AttachInfo", "IRet", "ISubRet", "StrMsg", "MapSongInfo", "MapSongErrMsg",});

  /**
   * Index 0 among the nested types of the message at index 7, which means the first type declared
   * inside it.
   */
  public static final Descriptors.Descriptor
      mapSongInfoEntryDescriptor =
      stWSGetQQMusicInfoRspDescriptor.getNestedTypes().get(0);

  static {
    new GeneratedMessageV3.FieldAccessorTable(
        mapSongInfoEntryDescriptor,
        new String[]{"Key", "Value",});
  }

  /**
   * Index 1 among the same parent's nested types, the second one declared. Both entry descriptors
   * depend on the nested declaration order inside that message, so reordering those declarations
   * would swap them.
   */
  public static final Descriptors.Descriptor
      mapSongErrMsgEntryDescriptor =
      stWSGetQQMusicInfoRspDescriptor.getNestedTypes().get(1);

  static {
    new GeneratedMessageV3.FieldAccessorTable(
        mapSongErrMsgEntryDescriptor,
        new String[]{"Key", "Value",});
  }

  /**
   * Index 8 is the ninth top-level message. Like the others, it is looked up only after the file
   * descriptor has been fully built and linked.
   */
  public static final Descriptors.Descriptor
      stWSSearchMusicReqDescriptor =
      getDescriptor().getMessageTypes().get(8);
  /**
   * Six names in field order. For example, IPage is third and pairs with the third field. A name
   * that matched no generated method would surface only when ensureFieldAccessorsInitialized runs
   * for this message.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      stWSSearchMusicReqFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      stWSSearchMusicReqDescriptor,
      new String[]{"AttachInfo", "StrSearch", "IPage", "INum", "IType", "BusinessID",});

  /**
   * Index 9 is the tenth and last top-level message looked up here, which makes ten positional
   * lookups in all, indices 0 through 9. Any top-level messages declared beyond these get no
   * descriptor field in this class.
   */
  public static final Descriptors.Descriptor
      fontMaterialInfoDescriptor =
      getDescriptor().getMessageTypes().get(9);
  /**
   * Three names in field order: FontFamily, FontStyle and Material. The first two repeat the
   * spellings used in the table at index 5, but they are bound here to this message's own first
   * and second fields.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      fontMaterialInfoFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      fontMaterialInfoDescriptor,
      new String[]{"FontFamily", "FontStyle", "Material",});

  static {
    // Runs after every field initializer above, since Java executes static code in source order.
    // Each call makes sure the dependency class has completed its static initialization. The
    // returned descriptors are not stored anywhere, and the file descriptor built earlier already
    // holds its own links to them.
    WeseeFeedBiz.getDescriptor();
    searchHotrank.getDescriptor();
    SearchRich.getDescriptor();
    FeedFeedback.getDescriptor();
    KingPublic.getDescriptor();
    MetaFeedProto.getDescriptor();
    WeishiSearchGameBanner.getDescriptor();
    RichDing.getDescriptor();
  }
}
