/*
 * Builds the protobuf file descriptor for the CutBusiness and TitleInfo messages from an embedded
 * serialized descriptor, then pulls out per-message descriptors and field accessor tables for
 * message classes to read. All of it runs once during static initialization, in textual order.
 * First the file descriptor is linked against its two dependency descriptors. Next, message
 * descriptors are looked up by index inside it, and accessor tables are built from those
 * descriptors. getDescriptor exposes the file descriptor, and the trailing fields re-expose some
 * of the built objects under a second set of names.
 */
package app.user.personbase;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.tencent.trpcprotocol.dalvora.common.user_base.userBase;
import com.tencent.trpcprotocol.dalvora.common.jalvofen_user.jalvofenUser;

/**
 * Holds only static state, so nothing needs an instance. If any initializer below throws, the
 * first use of the class fails with ExceptionInInitializerError, and later uses fail with
 * NoClassDefFoundError.
 */
public final class PersonBaseProto {
  
  /**
   * internalBuildGeneratedFileFrom joins the string pieces and parses them as a serialized file
   * descriptor. It then resolves the file's imports against the supplied dependency array, so that
   * array must hold the descriptors of the imported files, or the build fails. This must stay the
   * first static field, because the initializers below read it through getDescriptor().
   */
  public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(new String[] {
          "\012&jalvofen_user/common/person_base.proto\022\031trpc.jalv" +
          "ofen_user.common\032*dalvora/common/user_center/user_base.pr" +
          "oto\032.dalvora/common/user_center/jalvofen_user.proto\"\376" +
          "\002\012\013CutBusiness\022\015\012\005bizID\030\001 \001(\011" +
          "\022\014\012\004nick\030\002 \001(\011\022\016\012\006avatar" +
          "\030\003 \001(\011\022\013\012\003sex\030\004 \001(\005\022\021" +
          "\012\011birthYear\030\005 \001(\005\022\017\012\007country\030" +
          "\006 \001(\011\022\020\012\010province\030\007 \001(\011\022" +
          "\014\012\004city\030\010 \001(\011\022@\012\005title\030\011" +
          " \003(\01321.trpc.jalvofen_user.common.CutBusiness.TitleEntr" +
          "y\022\014\012\004desc\030\012 \001(\011\022\016\012\006statu" +
          "s\030\013 \001(\005\022\021\012\011loginTime\030\014 \001(\003" +
          "\022\022\012\012updateTime\030\015 \001(\003\022\026\012\016" +
          "securityStatus\030\016 \001(\005\032R\012\012TitleEntry\022\013" +
          "\012\003key\030\001 \001(\005\0223\012\005value\030\002 \001" +
          "(\0132$.trpc.jalvofen_user.common.TitleInfo:\0028\001\"\031\012" +
          "\011TitleInfo\022\014\012\004desc\030\001 \001(\011*\220\004" +
          "\012\012SwitchType\022\015\012\011WaterMark\020\000\022\024\012" +
          "\020OpenDingFeedList\020\001\022\030\012\024OpenRichDingFeed" +
          "List\020\002\022\031\012\025OpenRecommMeToFriends\020\003\022" +
          "\031\012\025OpenRecommFriendsToMe\020\004\022\034\012\030Ope" +
          "nRcvPushStrangerSixin\020\005\022\027\012\023OpenRcvPushDing" +
          "Feed\020\006\022\032\012\026OpenRcvPushDingComment\020\007\022" +
          "\026\012\022OpenRcvPushComment\020\010\022\023\012\017OpenRc" +
          "vPushAite\020\011\022\030\012\024OpenRcvPushFansSixin\020\012" +
          "\022\027\012\023OpenRcvPushFollowMe\020\013\022 \012\034Open" +
          "RcvPushMyInterestNewFeed\020\014\022\032\012\026OpenRcvPushF" +
          "riendsJoin\020\015\022\032\012\026OpenRcvPushRecommFeeds\020" +
          "\016\022\031\012\025OpenShowMyPraisedInfo\020\017\022\031\012" +
          "\025OpenPersonalRecommend\020\020\022\032\012\026CloseCanBin" +
          "dTxVideoUID\020\021\022\024\012\020CloseShowContact\020\022\022" +
          "\030\012\024CloseShowGroupJoined\020\023*\371\004\012\016Swi" +
          "tchTypeMask\022\017\012\013InvalidMask\020\000\022\021\012\015" +
          "WaterMarkMask\020\001\022\030\012\024OpenDingFeedListMask\020" +
          "\001\022\034\012\030OpenRichDingFeedListMask\020\001\022\035" +
          "\012\031OpenRecommMeToFriendsMask\020\001\022\035\012\031Ope" +
          "nRecommFriendsToMeMask\020\001\022 \012\034OpenRcvPushStrang" +
          "erSixinMask\020\001\022\033\012\027OpenRcvPushDingFeedMask\020" +
          "\003\022\036\012\032OpenRcvPushDingCommentMask\020\003\022\032" +
          "\012\026OpenRcvPushCommentMask\020\003\022\027\012\023OpenRc" +
          "vPushAiteMask\020\003\022\034\012\030OpenRcvPushFansSixinMas" +
          "k\020\001\022\033\012\027OpenRcvPushFollowMeMask\020\001\022" +
          "$\012 OpenRcvPushMyInterestNewFeedMask\020\001\022\036\012\032" +
          "OpenRcvPushFriendsJoinMask\020\001\022\036\012\032OpenRcvPus" +
          "hRecommFeedsMask\020\001\022\035\012\031OpenShowMyPraisedInf" +
          "oMask\020\001\022\035\012\031OpenPersonalRecommendMask\020\001" +
          "\022\036\012\032CloseCanBindTxVideoUIDMask\020\001\022\030\012" +
          "\024CloseShowContactMask\020\001\022\034\012\030CloseShowGro" +
          "upJoinedMask\020\001\032\002\020\001*\227\001\012\031PersonC" +
          "hangeSubActionType\022\024\012\020SubActionUnknown\020\000\022" +
          "\023\012\017SubActionSecHit\020\001\022\031\012\025SubAction" +
          "CancelSecHit\020\002\022\030\012\024SubActionBlockPerson\020" +
          "\003\022\032\012\026SubActionUnBlockPerson\020\004*\375\001\012" +
          "\010CutField\022\014\012\010PersonID\020\000\022\013\012\007" +
          "UnionID\020\001\022\010\012\004Type\020\002\022\012\012\006O" +
          "penID\020\003\022\011\012\005BizID\020\004\022\010\012\004Ni" +
          "ck\020\005\022\012\012\006Avatar\020\006\022\007\012\003Sex\020" +
          "\007\022\015\012\011BirthYear\020\010\022\013\012\007Country" +
          "\020\011\022\014\012\010Province\020\012\022\010\012\004City" +
          "\020\013\022\011\012\005Title\020\014\022\010\012\004Desc\020" +
          "\015\022\012\012\006Status\020\016\022\015\012\011LoginTime\020" +
          "\017\022\016\012\012CreateTime\020\020\022\016\012\012Update" +
          "Time\020\021\022\022\012\016SecurityStatus\020\022*3\012\016" +
          "PushSwitchType\022\007\012\003All\020\000\022\017\012\013MyI" +
          "nterests\020\001\022\007\012\003Off\020\002*)\012\016BoolSwi" +
          "tchType\022\012\012\006BoolOn\020\000\022\013\012\007BoolOff" +
          "\020\001*1\012\023WaterMarkSwitchType\022\014\012\010NickTyp" +
          "e\020\000\022\014\012\010WeishiID\020\001*\216\005\012\020Sw" +
          "itchTypeOffset\022\023\012\017WaterMarkOffset\020\000\022\032" +
          "\012\026OpenDingFeedListOffset\020\001\022\036\012\032OpenRi" +
          "chDingFeedListOffset\020\002\022\037\012\033OpenRecommMeToFr" +
          "iendsOffset\020\003\022\037\012\033OpenRecommFriendsToMeOffs" +
          "et\020\004\022\"\012\036OpenRcvPushStrangerSixinOffset\020\005" +
          "\022\035\012\031OpenRcvPushDingFeedOffset\020\006\022 \012\034" +
          "OpenRcvPushDingCommentOffset\020\010\022\034\012\030OpenRcvP" +
          "ushCommentOffset\020\012\022\031\012\025OpenRcvPushAiteOffse" +
          "t\020\014\022\036\012\032OpenRcvPushFansSixinOffset\020\016\022" +
          "\035\012\031OpenRcvPushFollowMeOffset\020\017\022&\012\"Open" +
          "RcvPushMyInterestNewFeedOffset\020\020\022 \012\034OpenRcvPu" +
          "shFriendsJoinOffset\020\021\022 \012\034OpenRcvPushRecommFee" +
          "dsOffset\020\022\022\037\012\033OpenShowMyPraisedInfoOffset\020" +
          "\023\022\037\012\033OpenPersonalRecommendOffset\020\024\022 " +
          "\012\034CloseCanBindTxVideoUIDOffset\020\025\022\032\012\026" +
          "CloseShowContactOffset\020\026\022\036\012\032CloseShowGroup" +
          "JoinedOffset\020\027*\204\001\012\012PersonPart\022\011\012\005" +
          "BASIC\020\000\022\012\012\006MARKER\020\001\022\017\012\013P" +
          "RIVATEINFO\020\002\022\012\012\006CERTIF\020\003\022\017\012" +
          "\013INVITEDINFO\020\004\022\016\012\012UPDATEINFO\020\005\022" +
          "\021\012\015RELATEDIDDATA\020\006\022\016\012\012AUTHRECORD\020" +
          "\007*\270\001\012\026PersonChangeActionType\022\030\012\024P" +
          "ersonChangeRegister\020\000\022\026\012\022PersonChangeDelet" +
          "e\020\001\022\026\012\022PersonChangeModify\020\002\022\030\012" +
          "\024PersonChangeTransfer\020\003\022\034\012\030PersonChange" +
          "DeleteCommit\020\004\022\034\012\030PersonChangeDeleteCancel" +
          "\020\005Bz\0127com.tencent.trpcprotocol.jalvofenUser.common." +
          "personBaseP\001Z=src.vcs.example/trpcprotocol/jalvofen_user/" +
          "common_person_baseb\006proto3"
      }, new Descriptors.FileDescriptor[] {
              userBase.getFileDescriptor(),
              jalvofenUser.getDescriptor()
            });

    /**
     * Index 0 is the first top-level message in the schema's declaration order. If messages are
     * reordered in the schema, this lookup and the get(1) further down silently resolve to a
     * different message type, with no compile error.
     */
    public static final Descriptors.Descriptor cutBusinessDescriptor =
      getDescriptor().getMessageTypes().get(0);
  /**
   * Names are matched to the descriptor's fields by position, not by lookup. Each of the fourteen
   * entries must line up with the field at the same index, and an entry out of step pairs one
   * field's name with another field's descriptor. Accessor methods are resolved only later, when
   * ensureFieldAccessorsInitialized is called with the message and builder classes.
   */
  public static final GeneratedMessageV3.FieldAccessorTable cutBusinessAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(cutBusinessDescriptor,
      new String[] {
          "BizID", "Nick", "Avatar", "Sex", "BirthYear", "Country", "Province", "City", "Title", "Desc", 
          "Status", "LoginTime", "UpdateTime", "SecurityStatus"
      });
  /**
   * TitleEntry is taken as the first nested type of CutBusiness rather than found by name. It
   * therefore depends on both index lookups, the get(0) on top-level messages and this one, still
   * pointing at the intended types.
   */
  public static final Descriptors.Descriptor titleEntryDescriptor =
      cutBusinessDescriptor.getNestedTypes().get(0);

  static {
    // The TitleEntry accessor table is built but not kept.
    new GeneratedMessageV3.FieldAccessorTable(titleEntryDescriptor,
        new String[] {
            "Key", "Value"
        });
  }

    /**
     * TitleInfo is found as the second top-level message. Like CutBusiness, it relies on
     * fileDescriptor having been assigned above, since static fields are set in source order.
     */
    public static final Descriptors.Descriptor titleInfoDescriptor =
      getDescriptor().getMessageTypes().get(1);
  /**
   * Holds a single name, Desc, so it maps only TitleInfo's first field. Unlike the TitleEntry
   * table in the static block above, this table is kept in a field for later use.
   */
  public static final GeneratedMessageV3.FieldAccessorTable titleInfoAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(titleInfoDescriptor,
      new String[] {
          "Desc"
      });
  
  static {
    // These two calls exist only to trigger class initialization of the dependency classes, and
    // the returned descriptors are discarded. By this point both were already read once while
    // fileDescriptor was being built.
    userBase.getFileDescriptor();
    jalvofenUser.getDescriptor();
  }
  
  /**
   * Returns the shared descriptor built at the top of the class. A static initializer placed above
   * fileDescriptor that called this would get null, because Java assigns static fields in textual
   * order. After class initialization completes, it returns the same object on every call.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  // Names that CutBusiness reads.
  public static final Descriptors.Descriptor internal_static_trpc_personbase_CutBusiness_descriptor = cutBusinessDescriptor;
  /**
   * These aliases copy references, so they name exactly the same objects as cutBusinessDescriptor
   * and cutBusinessAccessorTable. They must stay below the fields they copy; moved above them,
   * they would capture null during initialization and keep it.
   */
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_personbase_CutBusiness_fieldAccessorTable = cutBusinessAccessorTable;
  /**
   * Refers to the same object as titleEntryDescriptor, so an identity comparison between the two
   * names holds. No accessor-table alias is paired with it here.
   */
  public static final Descriptors.Descriptor internal_static_trpc_personbase_CutBusiness_TitleEntry_descriptor = titleEntryDescriptor;
}
