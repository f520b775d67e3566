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
   * Assigned once, by the static block below. It stays null until that block finishes, so any
   * static initializer placed above that block must not read it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;

  static {
    // This is the serialized file descriptor, stored as one char per byte. The library turns the
    // chars back into bytes with ISO-8859-1, so every char must stay below U+0100 and the escape
    // sequences must be kept exactly as written. The pieces are joined before parsing, so where
    // one literal ends and the next begins means nothing. The order of the message declarations
    // inside sets the getMessageTypes() indexes used further down.
    String[] descriptorData = {
        "\n\035weishi/common/interface.proto\022\022trpc.we"
            + "ishi.common\032\"dalvora/common/jalvofen_feed_bi"
            + "z.proto\032\"dalvora/common/search_hotrank.pr"
            + "oto\032\037weishi/common/search_rich.proto\032!w"
            + "eishi/common/feed_feedback.proto\032\037weishi"
            + "/common/king_public.proto\032\035weishi/commo"
            + "n/meta_feed.proto\032-dalvora/common/dalvora"
            + "_search_game_banner.proto\032\035weishi/commo"
            + "n/rich_ding.proto\"S\n\037stBatchGetFontMate"
            + "rialByNameReq\0220\n\nfont_infos\030\001 \003(\0132\034.tr"
            + "pc.dalvora.common.FontInfo\"\204\003\n\022stWSSearc"
            + "hMusicRsp\022\023\n\013attach_info\030\001 \001(\t\022\014\n\004iRet\030"
            + "\002 \001(\005\022\017\n\007iSubRet\030\003 \001(\005\022\016\n\006strMsg\030\004 \001(\t\022"
            + "\017\n\007iCurNum\030\005 \001(\005\022\020\n\biCurPage\030\006 \001(\005\022\021\n\tiT"
            + "otalNum\030\007 \001(\005\022\022\n\nstrKeyword\030\010 \001(\t\022\023\n\013iIs"
            + "Finished\030\t \001(\005\0225\n\010vecMusic\030\n \003(\0132#.trpc."
            + "dalvora.common.stMusicFullInfo\022\020\n\010vecAbou"
            + "t\030\013 \003(\t\0227\n\nvecTopRcmd\030\014 \003(\0132#.trpc.weish"
            + "i.common.stMusicFullInfo\0227\n\013vecMatMusic\030"
            + "\r \003(\0132\".trpc.dalvora.common.stMetaMateria"
            + "l\022\020\n\010searchId\030\016 \001(\t\"\360\001\n\035stBatchGetMateri"
            + "alInfoByIdReq\022\024\n\014material_ids\030\001 \003(\t\022\013\n\003"
            + "env\030\002 \001(\005\022\025\n\rmaterial_type\030\003 \001(\005\022\016\n\006sour"
            + "ce\030\004 \001(\005\022S\n\textraInfo\030\005 \003(\0132@.trpc.weish"
            + "i.common.stBatchGetMaterialInfoByIdReq.Ex"
            + "traInfoEntry\0320\n\016ExtraInfoEntry\022\013\n\003key\030\001 "
            + "\001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\"\205\001\n\025stWSGetQQMusi"
            + "cInfoReq\022\023\n\013attach_info\030\001 \001(\t\022\022\n\nvecSong"
            + "Mid\030\002 \003(\t\022\014\n\004type\030\003 \001(\005\022\024\n\fectypeEnable\030"
            + "\004 \001(\005\022\037\n\027hummingMusicCoverEnable\030\005 \001(\005\"_"
            + "\n\037stBatchGetFontMaterialByNameRsp\022<\n\016fon"
            + "t_materials\030\001 \003(\0132$.trpc.dalvora.common.F"
            + "ontMaterialInfo\"3\n\010FontInfo\022\023\n\013font_famil"
            + "y\030\001 \001(\t\022\022\n\nfont_style\030\002 \001(\t\"\327\001\n\035stBatchG"
            + "etMaterialInfoByIdRsp\022\\\n\016material_infos\030"
            + "\001 \003(\0132D.trpc.dalvora.common.stBatchGetMate"
            + "rialInfoByIdRsp.MaterialInfosEntry\032X\n\022Ma"
            + "terialInfosEntry\022\013\n\003key\030\001 \001(\t\0221\n\005value\030\002"
            + " \001(\0132\".trpc.dalvora.common.stMetaMaterial"
            + ":\0028\001\"\220\003\n\025stWSGetQQMusicInfoRsp\022\023\n\013attach"
            + "_info\030\001 \001(\t\022\014\n\004iRet\030\002 \001(\005\022\017\n\007iSubRet\030\003 \001("
            + "\005\022\016\n\006strMsg\030\004 \001(\t\022O\n\013mapSongInfo\030\005 \003(\0132:"
            + ".trpc.dalvora.common.stWSGetQQMusicInfoRs"
            + "p.MapSongInfoEntry\022S\n\rmapSongErrMsg\030\006 \003("
            + "\0132<.trpc.dalvora.common.stWSGetQQMusicInfo"
            + "Rsp.MapSongErrMsgEntry\032W\n\020MapSongInfoEnt"
            + "ry\022\013\n\003key\030\001 \001(\t\0222\n\005value\030\002 \001(\0132#.trpc.w"
            + "eishi.common.stMusicFullInfo:\0028\001\0324\n\022MapS"
            + "ongErrMsgEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001"
            + "(\t:\0028\001\"|\n\022stWSSearchMusicReq\022\023\n\013attach_i"
            + "nfo\030\001 \001(\t\022\021\n\tstrSearch\030\002 \001(\t\022\r\n\005iPage\030\003 "
            + "\001(\005\022\f\n\004iNum\030\004 \001(\005\022\r\n\005iType\030\005 \001(\005\022\022\n\nbusi"
            + "nessID\030\006 \001(\t\"q\n\020FontMaterialInfo\022\023\n\013font"
            + "_family\030\001 \001(\t\022\022\n\nfont_style\030\002 \001(\t\0224\n\010mat"
            + "erial\030\003 \001(\0132\".trpc.dalvora.common.stMeta"
            + "Material*\226\001\n\013eSlotPolicy\022\036\n\032eSlotPolicy_"
            + "eSlotPolicyAll\020\000\022#\n\037eSlotPolicy_eSlotPol"
            + "icyBoutique\020\001\022\036\n\032eSlotPolicy_eSlotMusicO"
            + "nly\020\002\022\"\n\036eSlotPolicy_eSlotMusicTemplate\020"
            + "\003*\265\002\n\021eFeedDingSubScene\022,\n(eFeedDingSubS"
            + "cene_eFeedDingSubSceneOther\020\000\0220\n,eFeedD"
            + "ingSubScene_eFeedDingSubSceneRecommend\020\001"
            + "\022-\n)eFeedDingSubScene_eFeedDingSubSceneFo"
            + "llow\020\002\022-\n)eFeedDingSubScene_eFeedDingSub"
            + "SceneSearch\020\003\0221\n-eFeedDingSubScene_eFeed"
            + "DingSubSceneCollection\020\004\022/\n+eFeedDingSub"
            + "Scene_eFeedDingSubScenePersonal\020\005*U\n\020eQQ"
            + "MusicInfoType\022\037\n\033eQQMusicInfoType_eMusic"
            + "Full\020\000\022 \n\034eQQMusicInfoType_eMusicLyric\020\001"
            + "*\377\001\n\021eFormSearchResult\022\034\n\030eFormSearchRes"
            + "ult_eRecom\020\000\022%\n!eFormSearchResult_eRichEx"
            + "perience\020\001\022\033\n\027eFormSearchResult_eUser\020\002\022"
            + "\032\n\026eFormSearchResult_eMix\020\003\022\035\n\031eFormSearc"
            + "hResult_eNormal\020\004\022$\n eFormSearchResult_eD"
            + "iscoveryMain\020\005\022\'\n#eFormSearchResult_eDisc"
            + "overyRelated\020\006*\353\001\n\021enum_product_card\022\036\n\032"
            + "enum_product_card_UnUseDef\020\000\0220\n,enum_pro"
            + "duct_card_enum_video_small_king_card\020\001\0220"
            + "\n,enum_product_card_enum_music_small_king"
            + "_card\020\002\022(\n$enum_product_card_enum_big_ki"
            + "ng_card\020\003\022(\n$enum_product_card_enum_sky_"
            + "king_card\020\004*\361\001\n\023enum_product_status\022 \n\034e"
            + "num_product_status_UnUseDef\020\000\022*\n&enum_pro"
            + "duct_status_enum_product_order\020\001\0220\n,enum"
            + "_product_status_enum_product_active_succ\020"
            + "\002\022-\n)enum_product_status_enum_product_goo"
            + "d_chg\020\003\022+\n\'enum_product_status_enum_prod"
            + "uct_cancel\020\004*\276\001\n\023eShellWindowVersion\0225\n1"
            + "eShellWindowVersion_eShellWindowVersionSi"
            + "mpleMode\020\000\0225\n1eShellWindowVersion_eShell"
            + "WindowVersionSingleMode\020\001\0229\n5eShellWind"
            + "owVersion_eShellWindowVersionCollectionMo"
            + "de\020\002*\334\001\n\017eSearchDataType\022\034\n\030eSearchData"
            + "Type_UnUseDef\020\000\022\037\n\033eSearchDataType_eSear"
            + "chUser\020\001\022 \n\034eSearchDataType_eSearchTopic"
            + "\020\002\022\037\n\033eSearchDataType_eSearchFeed\020\003\022 \n\034e"
            + "SearchDataType_eSearchMusic\020\004\022%\n!eSearch"
            + "DataType_eSearchCollection\020\005*i\n\reUserAuth"
            + "Type\022\032\n\026eUserAuthType_UnUseDef\020\000\022\035\n\031eUse"
            + "rAuthType_eQQUserAuth\020\001\022\035\n\031eUserAuthType"
            + "_eWXUserAuth\020\003*O\n\fePicturetype\022\036\n\032ePictu"
            + "retype_ePTBackGround\020\000\022\037\n\033ePicturetype_e"
            + "PTCbgcPastRec\020\001*b\n\013eChartsType\022\030\n\024eChart"
            + "sType_UnUseDef\020\000\022\033\n\027eChartsType_eWeekCha"
            + "rts\020\001\022\034\n\030eChartsType_eMonthCharts\020\002*\234\003\n\010"
            + "eReqFrom\022\033\n\027eReqFrom_eReqFromNormal\020\000\022\032\n"
            + "\026eReqFrom_eReqFromDanmu\020\001\022\037\n\033eReqFrom_eR"
            + "eqFromFollowPage\020\002\022#\n\037eReqFrom_eReqFromM"
            + "sgPageComment\020\003\022!\n\035eReqFrom_eReqFromMsgP"
            + "ageReply\020\004\022\'\n#eReqFrom_eReqFromMsgPageFo"
            + "ldComment\020\005\022\032\n\026eReqFrom_eReqFromAdmin\020\006\022"
            + "\033\n\027eReqFrom_eReqFromXinWen\020\007\022&\n\"eReqFrom"
            + "_eReqFromQQImGetFeedDetail\020d\022\"\n\036eReqFrom"
            + "_eReqFromQQImGetXinWen\020f\022\033\n\027eReqFrom_eRe"
            + "qFromWxMini\020g\022#\n\037eReqFrom_eReqFromQQImFo"
            + "llowPage\020h*\310\002\n\014eModifyField\022\"\n\036eModifyF"
            + "ield_eModifyFieldCover\020\000\022!\n\035eModifyField"
            + "_eModifyFieldDesc\020\001\022\"\n\036eModifyField_eModi"
            + "fyFieldRight\020\002\022#\n\037eModifyField_eStateIsPy"
            + "qForward\020\003\022$\n eModifyField_eModifyFieldTr"
            + "ackId\020\004\022,\n(eModifyField_eModifyStickerDat"
            + "aAndEnding\020\005\022$\n eModifyField_eModifyIndex"
            + "JsonURL\020\006\022.\n*eModifyField_eModifyBusiness"
            + "SetReserveCard\020\007*\237\002\n\024eAssociateActionType"
            + "\0221\n-eAssociateActionType_eAssociateAction"
            + "TypeNull\020\000\0221\n-eAssociateActionType_eAsso"
            + "ciateActionTypeDing\020\001\0225\n1eAssociateActio"
            + "nType_eAssociateActionTypeRichDing\020\002\0224\n0e"
            + "AssociateActionType_eAssociateActionTypeC"
            + "omment\020\003\0224\n0eAssociateActionType_eAssoci"
            + "ateActionTypePublish\020\004*\220\n\n\025eGetFeedDetai"
            + "lReqFrom\022\"\n\036eGetFeedDetailReqFrom_UnUseD"
            + "ef\020\000\0229\n5eGetFeedDetailReqFrom_eFeedDetail"
            + "ReqFromRecommendPage\020\001\0224\n0eGetFeedDetailR"
            + "eqFrom_eFeedDetailReqFromMusicTag\020\002\0224\n0eG"
            + "etFeedDetailReqFrom_eFeedDetailReqFromTog"
            + "ether\020\003\0222\n.eGetFeedDetailReqFrom_eFeedDet"
            + "ailReqFromPindao\020\004\0220\n,eGetFeedDetailReqF"
            + "rom_eFeedDetailReqFromPoly\020\005\0222\n.eGetFeed"
            + "DetailReqFrom_eFeedDetailReqFromSearch\020\006"
            + "\0226\n2eGetFeedDetailReqFrom_eFeedDetailReqF"
            + "romCollection\020\007\022.\n*eGetFeedDetailReqFrom"
            + "_eFeedDetailReqFromH5\020\b\0221\n-eGetFeedDetai"
            + "lReqFrom_eFeedDetailReqFromDrama\020\t\0221\n-eG"
            + "etFeedDetailReqFrom_eFeedDetailReqFromTop"
            + "ic\020\n\0221\n-eGetFeedDetailReqFrom_eFeedDetai"
            + "lReqFromFavor\020\013\0221\n-eGetFeedDetailReqFrom"
            + "_eFeedDetailReqFromTrack\020\f\0224\n0eGetFeedDe"
            + "tailReqFrom_eFeedDetailReqFromTrackTab\020\r"
            + "\022;\n7eGetFeedDetailReqFrom_eFeedDetailReqF"
            + "romNewPersonalPage\020\016\0228\n4eGetFeedDetailRe"
            + "qFrom_eFeedDetailReqFromPersonalPage\020\017\0222\n"
            + ".eGetFeedDetailReqFrom_eFeedDetailReqFrom"
            + "Follow\020\020\022<\n8eGetFeedDetailReqFrom_eFeedD"
            + "etailReqFromFollowCollection\020\021\0225\n1eGetFee"
            + "dDetailReqFrom_eFeedDetailReqFromFriendTa"
            + "b\020\022\022:\n6eGetFeedDetailReqFrom_eFeedDetailR"
            + "eqFromRecommendTopic\020\023\022/\n+eGetFeedDetail"
            + "ReqFrom_eFeedDetailReqFromFvs\020\024\022/\n+eGetF"
            + "eedDetailReqFrom_eFeedDetailReqFromMsg\020\025"
            + "\0225\n1eGetFeedDetailReqFrom_eFeedDetailReqF"
            + "romNewFollow\020t\0223\n/eGetFeedDetailReqFrom_e"
            + "FeedDetailReqFromHotRank\020u*\271\002\n\031ePersonal"
            + "PageFeedListType\0225\n1ePersonalPageFeedList"
            + "Type_ePersonPageFeedListNone\020\000\0227\n3ePerson"
            + "alPageFeedListType_ePersonPageFeedListMys"
            + "elf\020\001\0228\n4ePersonalPageFeedListType_ePers"
            + "onPageFeedListRelated\020\002\0227\n3ePersonalPage"
            + "FeedListType_ePersonPageFeedListPraise\020\003\022"
            + "9\n5ePersonalPageFeedListType_ePersonPageF"
            + "eedListFloating\020\004*o\n\013eSplashType\022\037\n\033eSpl"
            + "ashType_eSplashTypeNone\020\000\022\037\n\033eSplashType"
            + "_eSplashTypeOper\020\001\022\036\n\032eSplashType_eSplas"
            + "hTypeAms\020\002*k\n\030eClientSupportWindowType\022%"
            + "\n!eClientSupportWindowType_UnUseDef\020\000\022(\n$"
            + "eClientSupportWindowType_eLoginGuide\020\001*\365"
            + "\002\n\024eBattleBannerTopFlag\0220\n,eBattleBannerTopFlag_eBattleBannerN"
            + "oMathFalg\020\000\022-\n)eBattleBannerTopFlag_eBatt"
            + "leBannerMvpFalg\020\001\022.\n*eBattleBannerTopFlag"
            + "_eBattleBannerGoldFalg\020\002\022/\n+eBattleBanner"
            + "TopFlag_eBattleBannerSilveFalg\020\003\0222\n.eBat"
            + "tleBannerTopFlag_eBattleBannerFivekillFal"
            + "g\020\004\0222\n.eBattleBannerTopFlag_eBattleBanner"
            + "FourkillFalg\020\005\0223\n/eBattleBannerTopFlag_e"
            + "BattleBannerThreekillFalg\020\006*6\n\020eActivity"
            + "MsgType\022\"\n\036eActivityMsgType_enum_now_live"
            + "\020\000*j\n\teUgidType\022\026\n\022eUgidType_UnUseDef\020\000\022"
            + "\026\n\022eUgidType_eUgCmsid\020\001\022\027\n\023eUgidType_eUg"
            + "Feedid\020\002\022\024\n\020eUgidType_eUgVid\020\003**\n\013eAdmin"
            + "Topic\022\033\n\027eAdminTopic_eDeleteFeed\020\000*J\n\014eC"
            + "ommentType\022\032\n\026eCommentType_eFeedType\020\000\022\036"
            + "\n\032eCommentType_eFeedDescType\020\001*v\n\026ePinda"
            + "oFeedDisplayType\022#\n\037ePindaoFeedDisplayTy"
            + "pe_UnUseDef\020\000\0227\n3ePindaoFeedDisplayType_"
            + "ePindaoFeedDisplayCollection\020\001*\367\005\n\025eReco"
            + "mmPersonPageType\022\"\n\036eRecommPersonPageTyp"
            + "e_UnUseDef\020\000\022(\n$eRecommPersonPageType_eDi"
            + "scoveryPage\020\001\022%\n!eRecommPersonPageType_eS"
            + "earchPage\020\002\022%\n!eRecommPersonPageType_eFol"
            + "lowPage\020\003\022#\n\037eRecommPersonPageType_eHome"
            + "Page\020\004\022&\n\"eRecommPersonPageType_eMessageP"
            + "age\020\005\022(\n$eRecommPersonPageType_eHotSearch"
            + "Page\020\006\022(\n$eRecommPersonPageType_eRecommen"
            + "dPage\020\007\022(\n$eRecommPersonPageType_eNewFollo"
            + "wPage\020\t\022(\n$eRecommPersonPageType_eMessageQ"
            + "QPage\020\n\022%\n!eRecommPersonPageType_eHomeQQPa"
            + "ge\020\013\022(\n$eRecommPersonPageType_eMessageWXP"
            + "age\020\f\022%\n!eRecommPersonPageType_eHomeWXPage"
            + "\020\r\022+\n\'eRecommPersonPageType_eZeroFeedHome"
            + "Page\020\016\022\'\n#eRecommPersonPageType_eFollowQQ"
            + "Page\020\017\022\'\n#eRecommPersonPageType_eFollowWX"
            + "Page\020\020\022*\n&eRecommPersonPageType_eDiscover"
            + "yWXPage\020\021\022*\n&eRecommPersonPageType_eDisco"
            + "veryQQPage\020\022*\227\001\n\020eGetAtPersonType\022/\n+eGe"
            + "tAtPersonType_eGetAtPersonFriAndFollower\020"
            + "\000\022\'\n#eGetAtPersonType_eGetAtPersonFriend\020"
            + "\001\022)\n%eGetAtPersonType_eGetAtPersonFollowe"
            + "r\020\002*y\n\014eShareStatus\022!\n\035eShareStatus_eShar"
            + "eStatusSucc\020\000\022!\n\035eShareStatus_eShareStatu"
            + "sFail\020\001\022#\n\037eShareStatus_eShareStatusCance"
            + "l\020\002*\254\002\n\023eRealtimeActionType\022 \n\034eRealtime"
            + "ActionType_UnUseDef\020\000\022\037\n\033eRealtimeAction"
            + "Type_eRTPlay\020\001\022\037\n\033eRealtimeActionType_eRT"
            + "Like\020\002\022\"\n\036eRealtimeActionType_eRTComment"
            + "\020\003\022 \n\034eRealtimeActionType_eRTShare\020\004\022\"\n\036"
            + "eRealtimeActionType_eRTConcern\020\005\022\"\n\036eReal"
            + "timeActionType_eRTCopyUrl\020\006\022#\n\037eRealtimeA"
            + "ctionType_eRTDownload\020\007*f\n\022eHotSearchJump"
            + "Type\022&\n\"eHotSearchJumpType_eHotSearchTopi"
            + "c\020\000\022(\n$eHotSearchJumpType_eHotSearchJumpU"
            + "rl\020\001*\247\002\n\027EnumStarRankingTaskType\022$\n EnumS"
            + "tarRankingTaskType_UnUseDef\020\000\022/\n+EnumStar"
            + "RankingTaskType_kTaskTypeWatchVideo\020\001\022)\n%"
            + "EnumStarRankingTaskType_kTaskTypeLike\020\002\022,"
            + "\n(EnumStarRankingTaskType_kTaskTypeCommen"
            + "t\020\003\022+\n\'EnumStarRankingTaskType_kTaskType"
            + "GenPai\020\004\022/\n+EnumStarRankingTaskType_kTask"
            + "TypeShareVideo\020\005*|\n\032eWSGetPersonalPageEnt"
            + "rance\022+\n\'eWSGetPersonalPageEntrance_eAppe"
            + "ntrance\020\000\0221\n-eWSGetPersonalPageEntrance_e"
            + "BonusActivityPage\020\001*\351\001\n\020enumMaterialType"
            + "\022*\n&enumMaterialType_eMaterialType_lipsyn"
            + "c\020\000\022)\n%enumMaterialType_eMaterialType_mvs"
            + "how\020\001\022(\n$enumMaterialType_eMaterialType_m"
            + "usic\020\002\022)\n%enumMaterialType_eMaterialType_"
            + "motion\020\003\022)\n%enumMaterialType_eMaterialTy"
            + "pe_filter\020\004*\232\002\n\023eFeedCollectionType\022-\n)e"
            + "FeedCollectionType_eGetCollectionArgsNon\020"
            + "\000\0223\n/eFeedCollectionType_eGetCollectionAr"
            + "gsColManual\020\001\0225\n1eFeedCollectionType_eGet"
            + "CollectionArgsColNoManual\020\002\0224\n0eFeedColl"
            + "ectionType_eGetCollectionArgsColSimilar\020\003"
            + "\0222\n.eFeedCollectionType_eGetCollectionArg"
            + "sColNoAct\020\004*M\n\013eWidgetType\022\030\n\024eWidgetTyp"
            + "e_UnUseDef\020\000\022$\n eWidgetType_enum_widget_n"
            + "ow_live\020\001*~\n\013eActionType\022$\n eActionType_"
            + "eActionTypeDoNothing\020\000\022\"\n\036eActionType_eAc"
            + "tionTypeOpenWeb\020\001\022%\n!eActionType_eActionT"
            + "ypeOpenScheme\020\002*w\n\016eFeedLabelType\022 \n\034eFee"
            + "dLabelType_FeedLabelNull\020\000\022\"\n\036eFeedLabel"
            + "Type_FeedLabelSocial\020\001\022\037\n\033eFeedLabelType"
            + "_FeedLabelHot\020\002*\265\002\n\022kWindowBtnJumpType\0220\n"
            + ",kWindowBtnJumpType_kWindowBtnJumpTypeDefa"
            + "ult\020\000\022,\n(kWindowBtnJumpType_kWindowBtnJum"
            + "pTypeUrl\020\001\022/\n+kWindowBtnJumpType_kWindowB"
            + "tnJumpTypeSchema\020\002\022/\n+kWindowBtnJumpType"
            + "_kWindowBtnJumpTypeWindow\020\003\022.\n*kWindowBt"
            + "nJumpType_kWindowBtnJumpTypeClose\020\004\022-\n)kW"
            + "indowBtnJumpType_kWindowBtnJumpTypeExit\020\005"
            + "*\327\r\n\020eShellWindowType\022\035\n\031eShellWindowTyp"
            + "e_UnUseDef\020\000\022\037\n\033eShellWindowType_eKingGlo"
            + "ry\020\001\022\035\n\031eShellWindowType_eQQSpeed\020\002\022\'\n#"
            + "eShellWindowType_eDalvoraInviteBonus\020\003\022+\n"
            + "\'eShellWindowType_eDalvoraInviterNewBonus\020"
            + "\004\022.\n*eShellWindowType_eDalvoraFeedBonusSha"
            + "rePush\020\005\022%\n!eShellWindowType_eDalvoraPlayM"
            + "edal\020\006\022%\n!eShellWindowType_eDalvoraDingMed"
            + "al\020\007\022$\n eShellWindowType_eDalvoraCmtMedal\020"
            + "\b\022&\n\"eShellWindowType_eDalvoraShareMedal\020\t"
            + "\022%\n!eShellWindowType_eDalvoraPostMedal\020\n\022*"
            + "\n&eShellWindowType_eDalvoraRecommendMedal\020"
            + "\013\022\'\n#eShellWindowType_eWeishQQCardTicket\020"
            + "\f\022*\n&eShellWindowType_eWeishPostVideoRewa"
            + "rd\020\r\022.\n*eShellWindowType_eWeishRewardFabu"
            + "lousVideo\020\016\022\'\n#eShellWindowType_eWeishReg"
            + "radeBonus\020\017\0220\n,eShellWindowType_eTencentV"
            + "ideoVipBonuslevel1\020\020\0220\n,eShellWindowType_"
            + "eTencentVideoVipBonuslevel2\020\021\0220\n,eShellWi"
            + "ndowType_eTencentVideoVipBonuslevel3\020\022\0220\n"
            + ",eShellWindowType_eTencentVideoVipBonuslev"
            + "el4\020\023\022&\n\"eShellWindowType_eWeish202Activi"
            + "ty\020\024\022\'\n#eShellWindowType_eOperationalPopu"
            + "ps\020\025\0226\n2eShellWindowType_ePAGDynamicDrawW"
            + "indowSingleButton\020\026\0226\n2eShellWindowType_e"
            + "PAGDynamicDrawWindowDoubleButton\020\027\022#\n\035eSh"
            + "ellWindowType_eYYBActivity\020\301\204=\022,\n&eShellWi"
            + "ndowType_eLargeBothButtonClose\020\303\204=\022-\n\'eS"
            + "hellWindowType_eSmalllBothButtonClose\020\304\204"
            + "=\0223\n-eShellWindowType_eSmalllBothButtonBo"
            + "ttomClose\020\305\204=\022(\n\"eShellWindowType_eLarge"
            + "ButtonClose\020\306\204=\022(\n\"eShellWindowType_eDir"
            + "ectAccessLink\020\307\204=\022/\n)eShellWindowType_eH"
            + "istoryGranbBonusWindow\020\310\204=\022\'\n!eShellWindo"
            + "wType_eFullButtonClose\020\315\204=\022\037\n\033eShellWindo"
            + "wType_eUserLogin\020d\022&\n\"eShellWindowType_eU"
            + "serSingleButton\020e\022!\n\035eShellWindowType_eTo"
            + "astPrompt\020f\022\"\n\036eShellWindowType_eWelfareL"
            + "ogin\020g\0228\n2eShellWindowType_eWelfareHorizo"
            + "ntalBothButtonClose\020\311\204=\0226\n0eShellWindowT"
            + "ype_eWelfareVerticalBothButtonClose\020\312\204=\022*"
            + "\n$eShellWindowType_eWelfareButtonClose\020\313\204"
            + "=\022%\n\037eShellWindowType_eWelfareBanner\020\314\204="
            + "*\220\001\n\030ENUM_TOPIC_FEED_SLIP_DIR\0228\n4ENUM_TOP"
            + "IC_FEED_SLIP_DIR_ENUM_TOPIC_FEED_SLIP_DIR"
            + "_UP\020\000\022:\n6ENUM_TOPIC_FEED_SLIP_DIR_ENUM_TO"
            + "PIC_FEED_SLIP_DIR_DOWN\020\001*\214\001\n\024eStickFeedAc"
            + "tionType\022!\n\035eStickFeedActionType_UnUseDe"
            + "f\020\000\022&\n\"eStickFeedActionType_eStickFeedSe"
            + "t\020\001\022)\n%eStickFeedActionType_eStickFeedCa"
            + "ncel\020\002*\222\001\n\032eDiscoveryPageFeedListType\0229\n"
            + "5eDiscoveryPageFeedListType_eDiscoveryPag"
            + "eFeedListNone\020\000\0229\n5eDiscoveryPageFeedLis"
            + "tType_eDiscoveryPageFeedListFeed\020\001*Q\n\reA"
            + "dSourceType\022\036\n\032eAdSourceType_eAdSourcePic"
            + "\020\000\022 \n\034eAdSourceType_eAdSourceVideo\020\001*c\n\r"
            + "eFeedIDSource\022#\n\037eFeedIDSource_eFeedIDSo"
            + "urceNull\020\000\022-\n)eFeedIDSource_eFeedIDSource"
            + "NewsPluginCall\020\001*W\n\013eFollowType\022\037\n\033eFollo"
            + "wType_eFollowTypeNull\020\000\022\'\n#eFollowType_e"
            + "FollowTypeBottomButton\020\001*m\n\reUserDataType"
            + "\022\032\n\026eUserDataType_UnUseDef\020\000\022\037\n\033eUserDat"
            + "aType_eFollowModify\020\001\022\037\n\033eUserDataType_e"
            + "FollowDelete\020\002*W\n\022eSceneSearchResult\022\036\n\032e"
            + "SceneSearchResult_eSearch\020\000\022!\n\035eSceneSear"
            + "chResult_eDiscovery\020\001*R\n\016ePreferredPage\022\""
            + "\n\036ePreferredPage_eRecommendation\020\000\022\034\n\030eP"
            + "referredPage_eInterest\020\001*k\n\017eChartsItemMa"
            + "sk\022\034\n\030eChartsItemMask_UnUseDef\020\000\022\034\n\030eCha"
            + "rtsItemMask_eTypeNew\020\001\022\034\n\030eChartsItemMas"
            + "k_eTypeHot\020\002*t\n\030ePlayReportModeInterface\022"
            + ",\n(ePlayReportModeInterface_eNormalUserPl"
            + "ay\020\000\022*\n&ePlayReportModeInterface_eRobotAd"
            + "dPlay\020\001*\241\001\n\023eFloatingWindowType\022.\n*eFloat"
            + "ingWindowType_eFloatingWindowDefault\020\000\022-\n"
            + ")eFloatingWindowType_eFloatingWindowFollo"
            + "w\020\001\022+\n\'eFloatingWindowType_eFloatingWindo"
            + "wData\020\002*[\n\022eSearchHomeTabType\022!\n\035eSearch"
            + "HomeTabType_eHotSearch\020\000\022\"\n\036eSearchHomeT"
            + "abType_eQueryRecmd\020\001*\201\001\n\021eSchemaFeedStat"
            + "us\022\036\n\032eSchemaFeedStatus_UnUseDef\020\000\022%\n!eS"
            + "chemaFeedStatus_eSchemaFeedSucc\020\001\022%\n!eSc"
            + "hemaFeedStatus_eSchemaFeedFail\020\002*X\n\020eActi"
            + "vityTabType\022!\n\035eActivityTabType_eActivity"
            + "Hot\020\000\022!\n\035eActivityTabType_eActivityNew\020\001*"
            + "\277\003\n\020eFeedDingReqFrom\022+\n\'eFeedDingReqFrom_"
            + "eFeedDingReqFromNormal\020\000\022.\n*eFeedDingReq"
            + "From_eFeedDingReqFromChallenge\020\001\0224\n0eFeed"
            + "DingReqFrom_eFeedDingReqFromHorizontalVid"
            + "eo\020\002\022.\n*eFeedDingReqFrom_eFeedDingReqFro"
            + "mRecommend\020\003\022+\n\'eFeedDingReqFrom_eFeedDi"
            + "ngReqFromFollow\020\004\0226\n2eFeedDingReqFrom_eFe"
            + "edDingReqFromSecondaryPlayPage\020\005\022)\n%eFeed"
            + "DingReqFrom_eFeedDingReqFromQQIm\020d\022-\n)eFe"
            + "edDingReqFrom_eFeedDingReqFromWXApplet\020e\022"
            + ")\n%eFeedDingReqFrom_eFeedDingReqFromFake\020"
            + "f*l\n\013eLoginState\022\032\n\026eLoginState_eLoggedOu"
            + "t\020\000\022\031\n\025eLoginState_eLoggedIn\020\001\022&\n\031eLogin"
            + "State_eLoginInvalid\020\377\377\377\377\377\377\377\377\377\001*\256\001\n\020e"
            + "BattleVideoType\022#\n\037eBattleVideoType_eBatt"
            + "leTypeDay\020\000\022$\n eBattleVideoType_eBattleTy"
            + "peWeek\020\001\022(\n$eBattleVideoType_eBattleTypeR"
            + "ealTime\020\002\022%\n!eBattleVideoType_eBattleType"
            + "WZVOD\020\003*]\n\teShowType\022\026\n\022eShowType_UnUseD"
            + "ef\020\000\022\033\n\027eShowType_eShowTypeGray\020\001\022\033\n\027eSh"
            + "owType_eShowTypeShow\020\002*\254\001\n\023eAssociateChai"
            + "nType\022/\n+eAssociateChainType_eAssociateC"
            + "hainTypeNull\020\000\0221\n-eAssociateChainType_eAs"
            + "sociateChainTypeFriend\020\001\0221\n-eAssociateCha"
            + "inType_eAssociateChainTypeFollow\020\002*\353\001\n\031En"
            + "umStarRankingPromptType\022-\n)EnumStarRanki"
            + "ngPromptType_ePromptTypeVote\020\000\0223\n/EnumSt"
            + "arRankingPromptType_ePromptTypeCreditTask"
            + "\020\001\0220\n,EnumStarRankingPromptType_ePromptT"
            + "ypeAllDone\020\002\0228\n4EnumStarRankingPromptTyp"
            + "e_ePromptTypeStarRankingTask\020\003*\202\001\n\013eAdOp"
            + "erType\022\030\n\024eAdOperType_UnUseDef\020\000\022\035\n\031eAdO"
            + "perType_eAdOperExpose\020\001\022\034\n\030eAdOperType_e"
            + "AdOperClick\020\002\022\034\n\030eAdOperType_eAdOperClose"
            + "\020\003*\275\002\n\031ENUM_TOPIC_FEED_SORT_TYPE\022&\n\"ENUM"
            + "_TOPIC_FEED_SORT_TYPE_UnUseDef\020\000\022;\n7ENUM"
            + "_TOPIC_FEED_SORT_TYPE_ENUM_TOPIC_FEED_SOR"
            + "T_TYPE_HOT\020\001\022;\n7ENUM_TOPIC_FEED_SORT_TYPE"
            + "_ENUM_TOPIC_FEED_SORT_TYPE_NEW\020\002\022>\n:ENUM_"
            + "TOPIC_FEED_SORT_TYPE_ENUM_TOPIC_FEED_SORT"
            + "_TYPE_HOT_V2\020\003\022>\n:ENUM_TOPIC_FEED_SORT_TY"
            + "PE_ENUM_TOPIC_FEED_SORT_TYPE_FRIEND\020\004*F\n\n"
            + "eSystemBit\022\033\n\027eSystemBit_e64BitSystem\020\000\022"
            + "\033\n\027eSystemBit_e32BitSystem\020\001*\235\001\n\neFVSIDTy"
            + "pe\022\031\n\025eFVSIDType_IDTypeNull\020\000\022\030\n\024eFVSID"
            + "Type_IDTypeFVS\020\001\022\027\n\023eFVSIDType_IDTypeMF\020"
            + "\002\022\034\n\030eFVSIDType_IDTypeHotRank\020\003\022#\n\037eFVSI"
            + "DType_IDTypeNewsPluginCall\020\004*z\n\013eFeedType"
            + "ID\022\036\n\032eFeedTypeID_FeedTypeIDNull\020\000\022$\n eF"
            + "eedTypeID_FeedTypeIDLabelHotUV\020\001\022%\n!eFee"
            + "dTypeID_FeedTypeIDLabelHotNew\020\002Bj\n0com.t"
            + "encent.trpcprotocol.weishi.common.Interf"
            + "aceP\001Z4git.vcs.example/trpcprotocol/weis"
            + "hi/common_interfaceb\006proto3"
    };
    // Parses the bytes and links them against the imported files' descriptors, so that field types
    // this file uses but does not declare, such as stMusicFullInfo and stMetaMaterial, resolve.
    // Each getDescriptor() call here runs that imported class's initializer first. If the data
    // cannot be parsed or validated, this throws. Class initialization then fails with
    // ExceptionInInitializerError, and every later use of the class fails with
    // NoClassDefFoundError.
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

  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    // Returns null only when reached from inside this class's own initialization, before the build
    // above has run. Callers on other threads wait for initialization to finish and always receive
    // the built descriptor.
    return fileDescriptor;
  }

  // Message descriptors below must be initialized after the file descriptor above.
  public static final Descriptors.Descriptor
      batchGetFontMaterialByNameReqDescriptor =
      getDescriptor().getMessageTypes().get(0);
  /**
   * Names are the fields' camel-case forms, for example font_infos becomes FontInfos and
   * font_family becomes FontFamily. They are listed in the field declaration order, one per field.
   * When the table is bound to the message and builder classes, each name is used to find the
   * matching getter and setter methods. A misspelled or missing name therefore fails at that
   * point, not here.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      batchGetFontMaterialByNameReqFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      batchGetFontMaterialByNameReqDescriptor,
      new String[]{"FontInfos"});

  /**
   * Index 1 is the second message declared in the descriptor data. Indexes 0 through 9 cover the
   * ten top-level messages in declaration order, so adding or moving a declaration in the data
   * shifts every index after it.
   */
  public static final Descriptors.Descriptor
      stWSSearchMusicRspDescriptor =
      getDescriptor().getMessageTypes().get(1);
  /**
   * Fourteen names for fields 1 through 14, in field-number order. VecMusic, VecAbout, VecTopRcmd
   * and VecMatMusic are repeated fields, and the table handles them as lists.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      stWSSearchMusicRspFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      stWSSearchMusicRspDescriptor,
      new String[]{"AttachInfo", "IRet", "ISubRet", "StrMsg", "ICurNum", "ICurPage", "ITotalNum",
          "StrKeyword", "IIsFinished", "VecMusic", "VecAbout", "VecTopRcmd", "VecMatMusic",
          "SearchId",});

  /**
   * Index 2 is the third declared message, the one that owns the ExtraInfo map.
   */
  public static final Descriptors.Descriptor
      batchGetMaterialInfoByIdReqDescriptor =
      getDescriptor().getMessageTypes().get(2);
  /**
   * ExtraInfo is a map field. Its accessors are resolved as a map rather than as a plain repeated
   * field, because the descriptor marks its entry type as a map entry.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      batchGetMaterialInfoByIdReqFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      batchGetMaterialInfoByIdReqDescriptor,
      new String[]{"MaterialIds", "Env", "MaterialType", "Source", "ExtraInfo",});

  /**
   * A map field is carried by a nested entry message. ExtraInfo is the only map in this request,
   * so its entry type is nested type 0. A second map declared ahead of it in the data would move
   * it to index 1.
   */
  public static final Descriptors.Descriptor
      extraInfoEntryDescriptor =
      batchGetMaterialInfoByIdReqDescriptor.getNestedTypes().get(0);

  static {
    // Every map entry has exactly two fields, key as field 1 and value as field 2, which gives
    // these two names.
    new GeneratedMessageV3.FieldAccessorTable(
        extraInfoEntryDescriptor,
        new String[]{"Key", "Value",});
  }

  /**
   * Index 3, the fourth declared message.
   */
  public static final Descriptors.Descriptor
      stWSGetQQMusicInfoReqDescriptor =
      getDescriptor().getMessageTypes().get(3);
  /**
   * Five names for fields 1 through 5. VecSongMid is the only repeated one.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      stWSGetQQMusicInfoReqFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      stWSGetQQMusicInfoReqDescriptor,
      new String[]{"AttachInfo", "VecSongMid", "Type", "EctypeEnable", "HummingMusicCoverEnable",});

  /**
   * Index 4, the fifth declared message. Its FontMaterials field holds FontMaterialInfo messages,
   * which sit at index 9 below.
   */
  public static final Descriptors.Descriptor
      batchGetFontMaterialByNameRspDescriptor =
      getDescriptor().getMessageTypes().get(4);
  public static final GeneratedMessageV3.FieldAccessorTable
      batchGetFontMaterialByNameRspFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      batchGetFontMaterialByNameRspDescriptor,
      new String[]{"FontMaterials"});

  /**
   * Index 5. This file declares FontInfo itself, so the font_infos field of the message at index 0
   * resolves locally, not through an import.
   */
  public static final Descriptors.Descriptor
      fontInfoDescriptor =
      getDescriptor().getMessageTypes().get(5);
  /**
   * FontFamily and FontStyle are both string fields. FontMaterialInfo at index 9 lists the same
   * two names first and adds Material after them.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      fontInfoFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      fontInfoDescriptor,
      new String[]{"FontFamily", "FontStyle"});

  /**
   * Index 6, the seventh declared message, which owns the MaterialInfos map.
   */
  public static final Descriptors.Descriptor
      batchGetMaterialInfoByIdRspDescriptor =
      getDescriptor().getMessageTypes().get(6);
  public static final GeneratedMessageV3.FieldAccessorTable
      batchGetMaterialInfoByIdRspFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      batchGetMaterialInfoByIdRspDescriptor,
      new String[]{"MaterialInfos"});

  /**
   * MaterialInfos is this response's only map, so its entry type is nested type 0. Its value is a
   * message type defined in an imported file, which is why the imports must be linked before this
   * lookup.
   */
  public static final Descriptors.Descriptor
      materialInfosEntryDescriptor =
      batchGetMaterialInfoByIdRspDescriptor.getNestedTypes().get(0);

  static {
    // The same fixed key and value pair as every other map entry.
    new GeneratedMessageV3.FieldAccessorTable(
        materialInfosEntryDescriptor,
        new String[]{"Key", "Value",});
  }

  /**
   * Index 7. This message declares two map fields, whose entry types are looked up just below.
   */
  public static final Descriptors.Descriptor
      stWSGetQQMusicInfoRspDescriptor =
      getDescriptor().getMessageTypes().get(7);
  /**
   * MapSongInfo and MapSongErrMsg are listed in their field order, 5 then 6. The first four names
   * match the first four names of the search response at index 1.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      stWSGetQQMusicInfoRspFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      stWSGetQQMusicInfoRspDescriptor,
      new String[]{"AttachInfo", "IRet", "ISubRet", "StrMsg", "MapSongInfo", "MapSongErrMsg",});

  /**
   * The descriptor data declares MapSongInfoEntry before MapSongErrMsgEntry, giving indexes 0 and
   * 1. Reordering the two nested declarations would swap these lookups, and each entry type would
   * then be paired with the other map.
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
   * Nested type 1 is the second entry type, whose key and value are both strings.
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
   * Index 8, the ninth declared message.
   */
  public static final Descriptors.Descriptor
      stWSSearchMusicReqDescriptor =
      getDescriptor().getMessageTypes().get(8);
  /**
   * Six names for fields 1 through 6. BusinessID keeps its upper-case ending because only the
   * first letter of the field name is raised.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      stWSSearchMusicReqFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      stWSSearchMusicReqDescriptor,
      new String[]{"AttachInfo", "StrSearch", "IPage", "INum", "IType", "BusinessID",});

  /**
   * Index 9 is the last declared message. If the data declares fewer than ten messages, get(9)
   * throws IndexOutOfBoundsException and class initialization fails.
   */
  public static final Descriptors.Descriptor
      fontMaterialInfoDescriptor =
      getDescriptor().getMessageTypes().get(9);
  /**
   * Material is a message-typed field. It is listed third, matching field number 3.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      fontMaterialInfoFieldTable = new GeneratedMessageV3.FieldAccessorTable(
      fontMaterialInfoDescriptor,
      new String[]{"FontFamily", "FontStyle", "Material",});

  static {
    // This block runs last, because static initializers execute in textual order. It asks each
    // imported file for its descriptor once more and ignores the results. Each of those classes
    // was already initialized by the build call above, so these calls do not change the order in
    // which the files are set up.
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
