package app.user.personbase;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.tencent.trpcprotocol.dalvora.common.user_base.userBase;
import com.tencent.trpcprotocol.dalvora.common.jalvofen_user.jalvofenUser;

/**
 * Holds the descriptor for person_base.proto and the descriptors and accessor tables for its
 * message types. Everything is built once, during class initialization.
 */
public final class PersonBaseProto {
  
  /**
   * The serialized descriptor must stay byte-exact, and the dependency array must list the
   * imported files in the same order the serialized data imports them. Otherwise building the
   * descriptor fails and the class cannot initialize. This field must stay declared before every
   * field that calls getDescriptor(). Static fields initialize in source order, so moving it lower
   * would make those calls see null.
   */
  public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(new String[] {
              "\n#jalvofen_user/common/person_base.proto\022\026trpc.jalvofen_user.common\032"
                  + ")dalvora/common/user_center/user_base.proto\032*dalvora"
                  + "/common/user_center/jalvofen_user.proto\"\370\002\n"
                  + "\013CutBusiness\022\r\n\005bizID\030\001 \001(\t\022\f\n\004nick\030\002"
                  + " \001(\t\022\016\n\006avatar\030\003 \001(\t\022\013\n\003sex\030\004 \001(\005\022\021\n\tbi"
                  + "rthYear\030\005 \001(\005\022\017\n\007country\030\006 \001(\t\022\020\n\010provi"
                  + "nce\030\007 \001(\t\022\f\n\004city\030\010 \001(\t\022=\n\005title\030\t \003(\0132."
                  + ".trpc.jalvofen_user.common.CutBusiness.Title"
                  + "Entry\022\f\n\004desc\030\n \001(\t\022\016\n\006status\030\013 \001(\005\022\021\n\tl"
                  + "oginTime\030\f \001(\003\022\022\n\nupdateTime\030\r \001(\003\022\026\n\016s"
                  + "ecurityStatus\030\016 \001(\005\032O\n\nTitleEntry\022\013\n\003ke"
                  + "y\030\001 \001(\005\0220\n\005value\030\002 \001(\0132!.trpc.jalvofen_user"
                  + ".common.TitleInfo:\0028\001\"\031\n\tTitleInfo\022\014\n\004de"
                  + "sc\030\001 \001(\t*\220\004\n\nSwitchType\022\r\n\tWaterMark\020\000\022\024"
                  + "\n\020OpenDingFeedList\020\001\022\030\n\024OpenRichDingFeedL"
                  + "ist\020\002\022\031\n\025OpenRecommMeToFriends\020\003\022\031\n\025Open"
                  + "RecommFriendsToMe\020\004\022\034\n\030OpenRcvPushStrange"
                  + "rSixin\020\005\022\027\n\023OpenRcvPushDingFeed\020\006\022\032\n\026Ope"
                  + "nRcvPushDingComment\020\007\022\026\n\022OpenRcvPushComm"
                  + "ent\020\010\022\023\n\017OpenRcvPushAite\020\t\022\030\n\024OpenRcvPus"
                  + "hFansSixin\020\n\022\027\n\023OpenRcvPushFollowMe\020\013\022 \n"
                  + "\034OpenRcvPushMyInterestNewFeed\020\014\022\032\n\026OpenRc"
                  + "vPushFriendsJoin\020\r\022\032\n\026OpenRcvPushRecommFe"
                  + "eds\020\016\022\031\n\025OpenShowMyPraisedInfo\020\017\022\031\n\025OpenP"
                  + "ersonalRecommend\020\020\022\032\n\026CloseCanBindTxVideo"
                  + "UID\020\021\022\024\n\020CloseShowContact\020\022\022\030\n\024CloseSho"
                  + "wGroupJoined\020\023*\371\004\n\016SwitchTypeMask\022\017\n\013Inv"
                  + "alidMask\020\000\022\021\n\rWaterMarkMask\020\001\022\030\n\024OpenDin"
                  + "gFeedListMask\020\001\022\034\n\030OpenRichDingFeedListMa"
                  + "sk\020\001\022\035\n\031OpenRecommMeToFriendsMask\020\001\022\035\n\031O"
                  + "penRecommFriendsToMeMask\020\001\022 \n\034OpenRcvPush"
                  + "StrangerSixinMask\020\001\022\033\n\027OpenRcvPushDingFee"
                  + "dMask\020\003\022\036\n\032OpenRcvPushDingCommentMask\020\003\022\032"
                  + "\n\026OpenRcvPushCommentMask\020\003\022\027\n\023OpenRcvPush"
                  + "AiteMask\020\003\022\034\n\030OpenRcvPushFansSixinMask\020\001\022"
                  + "\033\n\027OpenRcvPushFollowMeMask\020\001\022$\n OpenRcvPushM"
                  + "yInterestNewFeedMask\020\001\022\036\n\032OpenRcvPushFrie"
                  + "ndsJoinMask\020\001\022\036\n\032OpenRcvPushRecommFeedsMa"
                  + "sk\020\001\022\035\n\031OpenShowMyPraisedInfoMask\020\001\022\035\n\031Op"
                  + "enPersonalRecommendMask\020\001\022\036\n\032CloseCanBind"
                  + "TxVideoUIDMask\020\001\022\030\n\024CloseShowContactMask\020\001"
                  + "\022\034\n\030CloseShowGroupJoinedMask\020\001\032\002\020\001*\227\001\n\031P"
                  + "ersonChangeSubActionType\022\024\n\020SubActionUnk"
                  + "nown\020\000\022\023\n\017SubActionSecHit\020\001\022\031\n\025SubActionC"
                  + "ancelSecHit\020\002\022\030\n\024SubActionBlockPerson\020\003\022\032"
                  + "\n\026SubActionUnBlockPerson\020\004*\375\001\n\010CutField\022\014"
                  + "\n\010PersonID\020\000\022\013\n\007UnionID\020\001\022\010\n\004Type\020\002\022\n\n\006"
                  + "OpenID\020\003\022\t\n\005BizID\020\004\022\010\n\004Nick\020\005\022\n\n\006Avatar\020"
                  + "\006\022\007\n\003Sex\020\007\022\r\n\tBirthYear\020\010\022\013\n\007Country\020\t\022\014"
                  + "\n\010Province\020\n\022\010\n\004City\020\013\022\t\n\005Title\020\014\022\010\n\004Des"
                  + "c\020\r\022\n\n\006Status\020\016\022\r\n\tLoginTime\020\017\022\016\n\nCreate"
                  + "Time\020\020\022\016\n\nUpdateTime\020\021\022\022\n\016SecurityStatus"
                  + "\020\022*3\n\016PushSwitchType\022\007\n\003All\020\000\022\017\n\013MyInter"
                  + "ests\020\001\022\007\n\003Off\020\002*)\n\016BoolSwitchType\022\n\n\006Boo"
                  + "lOn\020\000\022\013\n\007BoolOff\020\001*1\n\023WaterMarkSwitchTyp"
                  + "e\022\014\n\010NickType\020\000\022\014\n\010WeishiID\020\001*\216\005\n\020Switch"
                  + "TypeOffset\022\023\n\017WaterMarkOffset\020\000\022\032\n\026OpenD"
                  + "ingFeedListOffset\020\001\022\036\n\032OpenRichDingFeedL"
                  + "istOffset\020\002\022\037\n\033OpenRecommMeToFriendsOffse"
                  + "t\020\003\022\037\n\033OpenRecommFriendsToMeOffset\020\004\022\"\n\036"
                  + "OpenRcvPushStrangerSixinOffset\020\005\022\035\n\031OpenR"
                  + "cvPushDingFeedOffset\020\006\022 \n\034OpenRcvPushDing"
                  + "CommentOffset\020\010\022\034\n\030OpenRcvPushCommentOffs"
                  + "et\020\n\022\031\n\025OpenRcvPushAiteOffset\020\014\022\036\n\032OpenRc"
                  + "vPushFansSixinOffset\020\016\022\035\n\031OpenRcvPushFoll"
                  + "owMeOffset\020\017\022&\n\"OpenRcvPushMyInterestNewF"
                  + "eedOffset\020\020\022 \n\034OpenRcvPushFriendsJoinOffs"
                  + "et\020\021\022 \n\034OpenRcvPushRecommFeedsOffset\020\022\022\037\n"
                  + "\033OpenShowMyPraisedInfoOffset\020\023\022\037\n\033OpenPer"
                  + "sonalRecommendOffset\020\024\022 \n\034CloseCanBindTx"
                  + "VideoUIDOffset\020\025\022\032\n\026CloseShowContactOffse"
                  + "t\020\026\022\036\n\032CloseShowGroupJoinedOffset\020\027*\204\001\n\n"
                  + "PersonPart\022\t\n\005BASIC\020\000\022\n\n\006MARKER\020\001\022\017\n\013PRI"
                  + "VATEINFO\020\002\022\n\n\006CERTIF\020\003\022\017\n\013INVITEDINFO\020\004\022"
                  + "\016\n\nUPDATEINFO\020\005\022\021\n\rRELATEDIDDATA\020\006\022\016\n\nAU"
                  + "THRECORD\020\007*\270\001\n\026PersonChangeActionType\022\030\n"
                  + "\024PersonChangeRegister\020\000\022\026\n\022PersonChangeDe"
                  + "lete\020\001\022\026\n\022PersonChangeModify\020\002\022\030\n\024PersonC"
                  + "hangeTransfer\020\003\022\034\n\030PersonChangeDeleteComm"
                  + "it\020\004\022\034\n\030PersonChangeDeleteCancel\020\005Bt\n4com"
                  + ".tencent.trpcprotocol.jalvofenUser.common.p"
                  + "ersonBaseP\001Z:src.vcs.example/trpcprotoco"
                  + "l/jalvofen_user/common_person_baseb\006proto3"
            }, new Descriptors.FileDescriptor[] {
              userBase.getFileDescriptor(),
              jalvofenUser.getDescriptor()
            });

    /**
     * Index 0 is the first top-level message in the serialized descriptor. Reordering messages
     * there shifts this index and the one for titleInfoDescriptor.
     */
    public static final Descriptors.Descriptor cutBusinessDescriptor =
      getDescriptor().getMessageTypes().get(0);
  /**
   * There is one name per field, in field-number order: fourteen names for fourteen fields. The
   * library derives accessor method names from these, such as "get" + name. A missing, extra or
   * misspelled entry misaligns the fields or fails when the accessors are first resolved.
   */
  public static final GeneratedMessageV3.FieldAccessorTable cutBusinessAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(cutBusinessDescriptor,
      new String[] {
          "BizID", "Nick", "Avatar", "Sex", "BirthYear", "Country", "Province", "City", "Title", "Desc", 
          "Status", "LoginTime", "UpdateTime", "SecurityStatus"
      });
  /**
   * This is the first nested type of the first message, so it depends on that message's
   * nested-type order. The map-entry type behind the Title field has Key and Value fields.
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
     * Index 1 is the second top-level message. It must agree with the order in the serialized
     * descriptor.
     */
    public static final Descriptors.Descriptor titleInfoDescriptor =
      getDescriptor().getMessageTypes().get(1);
  /**
   * There is a single accessor name, matching the message's only field.
   */
  public static final GeneratedMessageV3.FieldAccessorTable titleInfoAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(titleInfoDescriptor,
      new String[] {
          "Desc"
      });
  
  static {
    // These return values are discarded. The calls only make sure both dependency classes are
    // initialized. They already were by the time fileDescriptor was built, because it was passed
    // their descriptors.
    userBase.getFileDescriptor();
    jalvofenUser.getDescriptor();
  }
  
  /**
   * This returns whatever fileDescriptor currently holds. Before that field's initializer has run,
   * this is null, which is why field order in this class matters.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
