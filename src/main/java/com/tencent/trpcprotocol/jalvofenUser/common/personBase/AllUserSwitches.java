package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import protocol.weseeuser.personbase.PersonBaseProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.tencent.trpcprotocol.jalvofenUser.common.personBase.AllUserSwitches}
 */
public final class AllUserSwitches extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.jalvofenUser.common.personBase.AllUserSwitches)
    AllUserSwitchesOrBuilder {
public static final long serialVersionUID = 0L;
  // Use AllUserSwitches.newBuilder() to construct.
  private AllUserSwitches(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Defaults for a fresh message: every switch is 0. The parsing constructor calls this first, so
   * fields missing from the input read back as 0.
   */
  public AllUserSwitches() {
    waterMark_ = 0;
    openDingFeedList_ = 0;
    openRichDingFeedList_ = 0;
    openRecommMeToFriends_ = 0;
    openRecommFriendsToMe_ = 0;
    openRcvPushStrangerSixin_ = 0;
    openRcvPushDingFeed_ = 0;
    openRcvPushDingComment_ = 0;
    openRcvPushComment_ = 0;
    openRcvPushAite_ = 0;
    openRcvPushFansSixin_ = 0;
    openRcvPushFollowMe_ = 0;
    openRcvPushMyInterestNewFeed_ = 0;
    openRcvPushFriendsJoin_ = 0;
    openRcvPushRecommFeeds_ = 0;
    openShowMyPraisedInfo_ = 0;
    openPersonalRecommend_ = 0;
    closeCanBindTxVideoUID_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new AllUserSwitches();
  }

  /**
   * The fields seen during parsing that this class does not know. For a message made by a builder,
   * these are whatever the builder held.
   */
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parsing constructor. It starts from this(), so every field missing from the input stays 0. It
   * reads tags until the end of input (tag 0) or until parseUnknownField declines a tag. A field
   * that appears twice keeps the last value read, since each case simply assigns.
   */
  private AllUserSwitches(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left by 3, ORed with the wire type. Every known
        // field here is a varint (wire type 0), so field n arrives as tag 8n: field 1 is 8, field
        // 15 is 120, field 18 is 144. A known field number sent with a different wire type
        // produces another tag and falls through to default, where it is kept as an unknown field.
        int tag = input.readTag();
        // Fields may arrive in any order. Each case sets only its own field, so input order does
        // not matter.
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            // readEnum yields the raw int without checking it against the enum. A number with no
            // matching constant is stored as is: the Value getter returns it, and the enum getter
            // reports UNRECOGNIZED.
            int rawValue = input.readEnum();

            openDingFeedList_ = rawValue;
            break;
          }
          case 16: {
            int rawValue = input.readEnum();

            openRichDingFeedList_ = rawValue;
            break;
          }
          case 24: {
            int rawValue = input.readEnum();

            openRecommMeToFriends_ = rawValue;
            break;
          }
          case 32: {
            int rawValue = input.readEnum();

            openRecommFriendsToMe_ = rawValue;
            break;
          }
          case 40: {
            int rawValue = input.readEnum();

            openRcvPushStrangerSixin_ = rawValue;
            break;
          }
          case 48: {
            int rawValue = input.readEnum();

            openRcvPushDingFeed_ = rawValue;
            break;
          }
          case 56: {
            int rawValue = input.readEnum();

            openRcvPushDingComment_ = rawValue;
            break;
          }
          case 64: {
            int rawValue = input.readEnum();

            openRcvPushComment_ = rawValue;
            break;
          }
          case 72: {
            int rawValue = input.readEnum();

            openRcvPushAite_ = rawValue;
            break;
          }
          case 80: {
            int rawValue = input.readEnum();

            openRcvPushFansSixin_ = rawValue;
            break;
          }
          case 88: {
            int rawValue = input.readEnum();

            openRcvPushFollowMe_ = rawValue;
            break;
          }
          case 96: {
            int rawValue = input.readEnum();

            openRcvPushMyInterestNewFeed_ = rawValue;
            break;
          }
          case 104: {
            int rawValue = input.readEnum();

            openRcvPushFriendsJoin_ = rawValue;
            break;
          }
          case 112: {
            int rawValue = input.readEnum();

            openRcvPushRecommFeeds_ = rawValue;
            break;
          }
          // Tag 120 is field 15, waterMark, a WaterMarkSwitchType. It sits between the
          // BoolSwitchType fields 14 and 16.
          case 120: {
            int rawValue = input.readEnum();

            waterMark_ = rawValue;
            break;
          }
          case 128: {
            int rawValue = input.readEnum();

            openShowMyPraisedInfo_ = rawValue;
            break;
          }
          case 136: {
            int rawValue = input.readEnum();

            openPersonalRecommend_ = rawValue;
            break;
          }
          case 144: {
            int rawValue = input.readEnum();

            closeCanBindTxVideoUID_ = rawValue;
            break;
          }
          // Tags this class does not know are kept in unknownFields rather than dropped.
          // parseUnknownField returns false for an end-group tag, which ends this message.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message travels with the exception, so Builder.mergeFrom can still merge
      // the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped so callers see one exception type, with the partial message
      // attached in the same way.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike. The unfinished message handed out with an exception
      // therefore still carries the unknown fields gathered so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return PersonBaseProto.internal_static_com_tencent_trpcprotocol_jalvofenUser_common_person_QQMusicProto_descriptor;
  }

  /**
   * ensureFieldAccessorsInitialized fills the reflective accessor table on first use. It binds
   * each descriptor field to the getters and setters of this class and its Builder by name.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return PersonBaseProto.internal_static_com_tencent_trpcprotocol_jalvofenUser_common_person_QQMusicProto_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AllUserSwitches.class, AllUserSwitches.Builder.class);
  }

  /**
   * Field 1, carried under tag 8 (1 << 3, wire type 0).
   */
  public static final int OPENDINGFEEDLIST_FIELD_NUMBER = 1;
  /**
   * Holds the raw wire number, not the enum constant, so any int may appear here, including
   * numbers BoolSwitchType does not define.
   */
  public int openDingFeedList_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openDingFeedList = 1;</code>
   * @return The enum numeric value on the wire for openDingFeedList.
   */
  public int getOpenDingFeedListValue() {
    return openDingFeedList_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openDingFeedList = 1;</code>
   * @return The openDingFeedList.
   */
  public BoolSwitchType getOpenDingFeedList() {
    // valueOf returns null for a number with no constant. Mapping that to UNRECOGNIZED means this
    // getter never returns null.
    BoolSwitchType result = BoolSwitchType.valueOf(openDingFeedList_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 2, tag 16.
   */
  public static final int OPENRICHDINGFEEDLIST_FIELD_NUMBER = 2;
  public int openRichDingFeedList_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRichDingFeedList = 2;</code>
   * @return The enum numeric value on the wire for openRichDingFeedList.
   */
  public int getOpenRichDingFeedListValue() {
    return openRichDingFeedList_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRichDingFeedList = 2;</code>
   * @return The openRichDingFeedList.
   */
  public BoolSwitchType getOpenRichDingFeedList() {
    BoolSwitchType result = BoolSwitchType.valueOf(openRichDingFeedList_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 3, tag 24.
   */
  public static final int OPENRECOMMMETOFRIENDS_FIELD_NUMBER = 3;
  public int openRecommMeToFriends_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommMeToFriends = 3;</code>
   * @return The enum numeric value on the wire for openRecommMeToFriends.
   */
  public int getOpenRecommMeToFriendsValue() {
    return openRecommMeToFriends_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommMeToFriends = 3;</code>
   * @return The openRecommMeToFriends.
   */
  public BoolSwitchType getOpenRecommMeToFriends() {
    BoolSwitchType result = BoolSwitchType.valueOf(openRecommMeToFriends_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 4, tag 32.
   */
  public static final int OPENRECOMMFRIENDSTOME_FIELD_NUMBER = 4;
  public int openRecommFriendsToMe_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommFriendsToMe = 4;</code>
   * @return The enum numeric value on the wire for openRecommFriendsToMe.
   */
  public int getOpenRecommFriendsToMeValue() {
    return openRecommFriendsToMe_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommFriendsToMe = 4;</code>
   * @return The openRecommFriendsToMe.
   */
  public BoolSwitchType getOpenRecommFriendsToMe() {
    BoolSwitchType result = BoolSwitchType.valueOf(openRecommFriendsToMe_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 5, tag 40.
   */
  public static final int OPENRCVPUSHSTRANGERSIXIN_FIELD_NUMBER = 5;
  public int openRcvPushStrangerSixin_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
   * @return The enum numeric value on the wire for openRcvPushStrangerSixin.
   */
  public int getOpenRcvPushStrangerSixinValue() {
    return openRcvPushStrangerSixin_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
   * @return The openRcvPushStrangerSixin.
   */
  public BoolSwitchType getOpenRcvPushStrangerSixin() {
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushStrangerSixin_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 6, tag 48. From here through field 9 the fields are PushSwitchType, and writeTo compares
   * them with All instead of BoolOn.
   */
  public static final int OPENRCVPUSHDINGFEED_FIELD_NUMBER = 6;
  public int openRcvPushDingFeed_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingFeed = 6;</code>
   * @return The enum numeric value on the wire for openRcvPushDingFeed.
   */
  public int getOpenRcvPushDingFeedValue() {
    return openRcvPushDingFeed_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingFeed = 6;</code>
   * @return The openRcvPushDingFeed.
   */
  public PushSwitchType getOpenRcvPushDingFeed() {
    // As with the BoolSwitchType getters, a number PushSwitchType does not define comes back as
    // UNRECOGNIZED, never null.
    PushSwitchType result = PushSwitchType.valueOf(openRcvPushDingFeed_);
    return result == null ? PushSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 7, tag 56.
   */
  public static final int OPENRCVPUSHDINGCOMMENT_FIELD_NUMBER = 7;
  public int openRcvPushDingComment_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingComment = 7;</code>
   * @return The enum numeric value on the wire for openRcvPushDingComment.
   */
  public int getOpenRcvPushDingCommentValue() {
    return openRcvPushDingComment_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingComment = 7;</code>
   * @return The openRcvPushDingComment.
   */
  public PushSwitchType getOpenRcvPushDingComment() {
    PushSwitchType result = PushSwitchType.valueOf(openRcvPushDingComment_);
    return result == null ? PushSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 8, tag 64.
   */
  public static final int OPENRCVPUSHCOMMENT_FIELD_NUMBER = 8;
  public int openRcvPushComment_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushComment = 8;</code>
   * @return The enum numeric value on the wire for openRcvPushComment.
   */
  public int getOpenRcvPushCommentValue() {
    return openRcvPushComment_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushComment = 8;</code>
   * @return The openRcvPushComment.
   */
  public PushSwitchType getOpenRcvPushComment() {
    PushSwitchType result = PushSwitchType.valueOf(openRcvPushComment_);
    return result == null ? PushSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 9, tag 72.
   */
  public static final int OPENRCVPUSHAITE_FIELD_NUMBER = 9;
  public int openRcvPushAite_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushAite = 9;</code>
   * @return The enum numeric value on the wire for openRcvPushAite.
   */
  public int getOpenRcvPushAiteValue() {
    return openRcvPushAite_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushAite = 9;</code>
   * @return The openRcvPushAite.
   */
  public PushSwitchType getOpenRcvPushAite() {
    PushSwitchType result = PushSwitchType.valueOf(openRcvPushAite_);
    return result == null ? PushSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 10, tag 80. The fields return to BoolSwitchType here.
   */
  public static final int OPENRCVPUSHFANSSIXIN_FIELD_NUMBER = 10;
  public int openRcvPushFansSixin_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFansSixin = 10;</code>
   * @return The enum numeric value on the wire for openRcvPushFansSixin.
   */
  public int getOpenRcvPushFansSixinValue() {
    return openRcvPushFansSixin_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFansSixin = 10;</code>
   * @return The openRcvPushFansSixin.
   */
  public BoolSwitchType getOpenRcvPushFansSixin() {
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFansSixin_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 11, tag 88.
   */
  public static final int OPENRCVPUSHFOLLOWME_FIELD_NUMBER = 11;
  public int openRcvPushFollowMe_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFollowMe = 11;</code>
   * @return The enum numeric value on the wire for openRcvPushFollowMe.
   */
  public int getOpenRcvPushFollowMeValue() {
    return openRcvPushFollowMe_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFollowMe = 11;</code>
   * @return The openRcvPushFollowMe.
   */
  public BoolSwitchType getOpenRcvPushFollowMe() {
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFollowMe_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 12, tag 96.
   */
  public static final int OPENRCVPUSHMYINTERESTNEWFEED_FIELD_NUMBER = 12;
  public int openRcvPushMyInterestNewFeed_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
   * @return The enum numeric value on the wire for openRcvPushMyInterestNewFeed.
   */
  public int getOpenRcvPushMyInterestNewFeedValue() {
    return openRcvPushMyInterestNewFeed_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
   * @return The openRcvPushMyInterestNewFeed.
   */
  public BoolSwitchType getOpenRcvPushMyInterestNewFeed() {
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushMyInterestNewFeed_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 13, tag 104.
   */
  public static final int OPENRCVPUSHFRIENDSJOIN_FIELD_NUMBER = 13;
  public int openRcvPushFriendsJoin_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
   * @return The enum numeric value on the wire for openRcvPushFriendsJoin.
   */
  public int getOpenRcvPushFriendsJoinValue() {
    return openRcvPushFriendsJoin_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
   * @return The openRcvPushFriendsJoin.
   */
  public BoolSwitchType getOpenRcvPushFriendsJoin() {
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFriendsJoin_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 14, tag 112.
   */
  public static final int OPENRCVPUSHRECOMMFEEDS_FIELD_NUMBER = 14;
  public int openRcvPushRecommFeeds_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
   * @return The enum numeric value on the wire for openRcvPushRecommFeeds.
   */
  public int getOpenRcvPushRecommFeedsValue() {
    return openRcvPushRecommFeeds_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
   * @return The openRcvPushRecommFeeds.
   */
  public BoolSwitchType getOpenRcvPushRecommFeeds() {
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushRecommFeeds_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 15, tag 120: the last field number with a one-byte tag, and the only WaterMarkSwitchType
   * field.
   */
  public static final int WATERMARK_FIELD_NUMBER = 15;
  public int waterMark_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.WaterMarkSwitchType waterMark = 15;</code>
   * @return The enum numeric value on the wire for waterMark.
   */
  public int getWaterMarkValue() {
    return waterMark_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.WaterMarkSwitchType waterMark = 15;</code>
   * @return The waterMark.
   */
  public WaterMarkSwitchType getWaterMark() {
    // An undefined WaterMarkSwitchType number maps to UNRECOGNIZED rather than null.
    WaterMarkSwitchType result = WaterMarkSwitchType.valueOf(waterMark_);
    return result == null ? WaterMarkSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 16, tag 128: the first field whose tag takes two bytes on the wire.
   */
  public static final int OPENSHOWMYPRAISEDINFO_FIELD_NUMBER = 16;
  public int openShowMyPraisedInfo_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openShowMyPraisedInfo = 16;</code>
   * @return The enum numeric value on the wire for openShowMyPraisedInfo.
   */
  public int getOpenShowMyPraisedInfoValue() {
    return openShowMyPraisedInfo_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openShowMyPraisedInfo = 16;</code>
   * @return The openShowMyPraisedInfo.
   */
  public BoolSwitchType getOpenShowMyPraisedInfo() {
    BoolSwitchType result = BoolSwitchType.valueOf(openShowMyPraisedInfo_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 17, tag 136.
   */
  public static final int OPENPERSONALRECOMMEND_FIELD_NUMBER = 17;
  public int openPersonalRecommend_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openPersonalRecommend = 17;</code>
   * @return The enum numeric value on the wire for openPersonalRecommend.
   */
  public int getOpenPersonalRecommendValue() {
    return openPersonalRecommend_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openPersonalRecommend = 17;</code>
   * @return The openPersonalRecommend.
   */
  public BoolSwitchType getOpenPersonalRecommend() {
    BoolSwitchType result = BoolSwitchType.valueOf(openPersonalRecommend_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Field 18, tag 144.
   */
  public static final int CLOSECANBINDTXVIDEOUID_FIELD_NUMBER = 18;
  public int closeCanBindTxVideoUID_;
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
   * @return The enum numeric value on the wire for closeCanBindTxVideoUID.
   */
  public int getCloseCanBindTxVideoUIDValue() {
    return closeCanBindTxVideoUID_;
  }
  /**
   * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
   * @return The closeCanBindTxVideoUID.
   */
  public BoolSwitchType getCloseCanBindTxVideoUID() {
    BoolSwitchType result = BoolSwitchType.valueOf(closeCanBindTxVideoUID_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Cache for isInitialized: -1 means not checked, 0 false, 1 true. No field here is required, so
   * the check only ever stores and returns true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes each field only when its value differs from the enum constant it is compared with:
   * BoolOn for the BoolSwitchType fields, All for the PushSwitchType fields 6 to 9, and NickType
   * for waterMark. Fields go out in field-number order 1 to 18, whatever order they are declared
   * in. Unknown fields are appended last.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // getSerializedSize uses the same per-field condition. If one is changed without the other,
    // the memoized size no longer matches the bytes writeTo produces.
    if (openDingFeedList_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(1, openDingFeedList_);
    }
    if (openRichDingFeedList_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(2, openRichDingFeedList_);
    }
    if (openRecommMeToFriends_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(3, openRecommMeToFriends_);
    }
    if (openRecommFriendsToMe_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(4, openRecommFriendsToMe_);
    }
    if (openRcvPushStrangerSixin_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(5, openRcvPushStrangerSixin_);
    }
    if (openRcvPushDingFeed_ != PushSwitchType.All.getNumber()) {
      output.writeEnum(6, openRcvPushDingFeed_);
    }
    if (openRcvPushDingComment_ != PushSwitchType.All.getNumber()) {
      output.writeEnum(7, openRcvPushDingComment_);
    }
    if (openRcvPushComment_ != PushSwitchType.All.getNumber()) {
      output.writeEnum(8, openRcvPushComment_);
    }
    if (openRcvPushAite_ != PushSwitchType.All.getNumber()) {
      output.writeEnum(9, openRcvPushAite_);
    }
    if (openRcvPushFansSixin_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(10, openRcvPushFansSixin_);
    }
    if (openRcvPushFollowMe_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(11, openRcvPushFollowMe_);
    }
    if (openRcvPushMyInterestNewFeed_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(12, openRcvPushMyInterestNewFeed_);
    }
    if (openRcvPushFriendsJoin_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(13, openRcvPushFriendsJoin_);
    }
    if (openRcvPushRecommFeeds_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(14, openRcvPushRecommFeeds_);
    }
    // waterMark is field 15, so it is written between fields 14 and 16. Its place on the wire
    // follows its number, not its first position in the constructor, clear or buildPartial.
    if (waterMark_ != WaterMarkSwitchType.NickType.getNumber()) {
      output.writeEnum(15, waterMark_);
    }
    if (openShowMyPraisedInfo_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(16, openShowMyPraisedInfo_);
    }
    if (openPersonalRecommend_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(17, openPersonalRecommend_);
    }
    if (closeCanBindTxVideoUID_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(18, closeCanBindTxVideoUID_);
    }
    // Unknown fields collected during parsing are written back unchanged. Fields from a schema
    // this class does not know therefore survive a parse-and-write cycle.
    unknownFields.writeTo(output);
  }

  /**
   * Returns the exact byte count writeTo will produce and caches it in memoizedSize, where -1
   * means not yet computed.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Tag size depends on the field number. Fields 1 to 15 take a one-byte tag, because 15 << 3 =
    // 120 fits in seven bits. Fields 16 to 18 take two, because 16 << 3 = 128 needs a second
    // varint byte. An enum value from 0 to 127 adds one byte, so field 3 holding 2 costs 2 bytes
    // and field 17 holding 2 costs 3. A negative value is sign-extended and costs 10 bytes plus
    // the tag.
    if (openDingFeedList_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, openDingFeedList_);
    }
    if (openRichDingFeedList_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(2, openRichDingFeedList_);
    }
    if (openRecommMeToFriends_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(3, openRecommMeToFriends_);
    }
    if (openRecommFriendsToMe_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(4, openRecommFriendsToMe_);
    }
    if (openRcvPushStrangerSixin_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(5, openRcvPushStrangerSixin_);
    }
    if (openRcvPushDingFeed_ != PushSwitchType.All.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(6, openRcvPushDingFeed_);
    }
    if (openRcvPushDingComment_ != PushSwitchType.All.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(7, openRcvPushDingComment_);
    }
    if (openRcvPushComment_ != PushSwitchType.All.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(8, openRcvPushComment_);
    }
    if (openRcvPushAite_ != PushSwitchType.All.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(9, openRcvPushAite_);
    }
    if (openRcvPushFansSixin_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(10, openRcvPushFansSixin_);
    }
    if (openRcvPushFollowMe_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(11, openRcvPushFollowMe_);
    }
    if (openRcvPushMyInterestNewFeed_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(12, openRcvPushMyInterestNewFeed_);
    }
    if (openRcvPushFriendsJoin_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(13, openRcvPushFriendsJoin_);
    }
    if (openRcvPushRecommFeeds_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(14, openRcvPushRecommFeeds_);
    }
    if (waterMark_ != WaterMarkSwitchType.NickType.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(15, waterMark_);
    }
    if (openShowMyPraisedInfo_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(16, openShowMyPraisedInfo_);
    }
    if (openPersonalRecommend_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(17, openPersonalRecommend_);
    }
    if (closeCanBindTxVideoUID_ != BoolSwitchType.BoolOn.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(18, closeCanBindTxVideoUID_);
    }
    // Unknown fields count toward the size because writeTo emits them too.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // A message of another class is compared by the superclass, not field by field here.
    if (!(obj instanceof AllUserSwitches)) {
      return super.equals(obj);
    }
    AllUserSwitches other = (AllUserSwitches) obj;

    // Compares raw numbers, not enum constants. Two messages holding different unrecognized
    // numbers are unequal even though both enum getters return UNRECOGNIZED. Unknown fields also
    // take part in equality.
    if (waterMark_ != other.waterMark_) return false;
    if (openDingFeedList_ != other.openDingFeedList_) return false;
    if (openRichDingFeedList_ != other.openRichDingFeedList_) return false;
    if (openRecommMeToFriends_ != other.openRecommMeToFriends_) return false;
    if (openRecommFriendsToMe_ != other.openRecommFriendsToMe_) return false;
    if (openRcvPushStrangerSixin_ != other.openRcvPushStrangerSixin_) return false;
    if (openRcvPushDingFeed_ != other.openRcvPushDingFeed_) return false;
    if (openRcvPushDingComment_ != other.openRcvPushDingComment_) return false;
    if (openRcvPushComment_ != other.openRcvPushComment_) return false;
    if (openRcvPushAite_ != other.openRcvPushAite_) return false;
    if (openRcvPushFansSixin_ != other.openRcvPushFansSixin_) return false;
    if (openRcvPushFollowMe_ != other.openRcvPushFollowMe_) return false;
    if (openRcvPushMyInterestNewFeed_ != other.openRcvPushMyInterestNewFeed_) return false;
    if (openRcvPushFriendsJoin_ != other.openRcvPushFriendsJoin_) return false;
    if (openRcvPushRecommFeeds_ != other.openRcvPushRecommFeeds_) return false;
    if (openShowMyPraisedInfo_ != other.openShowMyPraisedInfo_) return false;
    if (openPersonalRecommend_ != other.openPersonalRecommend_) return false;
    if (closeCanBindTxVideoUID_ != other.closeCanBindTxVideoUID_) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * The result is cached in memoizedHashCode, where 0 means not computed, so a message whose hash
   * happens to be 0 is recomputed on every call. The hash mixes the descriptor, each field number
   * with its raw value, and the unknown fields. It uses the same inputs as equals, so equal
   * messages hash alike.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + WATERMARK_FIELD_NUMBER;
    hash = (53 * hash) + waterMark_;
    hash = (37 * hash) + OPENDINGFEEDLIST_FIELD_NUMBER;
    hash = (53 * hash) + openDingFeedList_;
    hash = (37 * hash) + OPENRICHDINGFEEDLIST_FIELD_NUMBER;
    hash = (53 * hash) + openRichDingFeedList_;
    hash = (37 * hash) + OPENRECOMMMETOFRIENDS_FIELD_NUMBER;
    hash = (53 * hash) + openRecommMeToFriends_;
    hash = (37 * hash) + OPENRECOMMFRIENDSTOME_FIELD_NUMBER;
    hash = (53 * hash) + openRecommFriendsToMe_;
    hash = (37 * hash) + OPENRCVPUSHSTRANGERSIXIN_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushStrangerSixin_;
    hash = (37 * hash) + OPENRCVPUSHDINGFEED_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushDingFeed_;
    hash = (37 * hash) + OPENRCVPUSHDINGCOMMENT_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushDingComment_;
    hash = (37 * hash) + OPENRCVPUSHCOMMENT_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushComment_;
    hash = (37 * hash) + OPENRCVPUSHAITE_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushAite_;
    hash = (37 * hash) + OPENRCVPUSHFANSSIXIN_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushFansSixin_;
    hash = (37 * hash) + OPENRCVPUSHFOLLOWME_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushFollowMe_;
    hash = (37 * hash) + OPENRCVPUSHMYINTERESTNEWFEED_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushMyInterestNewFeed_;
    hash = (37 * hash) + OPENRCVPUSHFRIENDSJOIN_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushFriendsJoin_;
    hash = (37 * hash) + OPENRCVPUSHRECOMMFEEDS_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushRecommFeeds_;
    hash = (37 * hash) + OPENSHOWMYPRAISEDINFO_FIELD_NUMBER;
    hash = (53 * hash) + openShowMyPraisedInfo_;
    hash = (37 * hash) + OPENPERSONALRECOMMEND_FIELD_NUMBER;
    hash = (53 * hash) + openPersonalRecommend_;
    hash = (37 * hash) + CLOSECANBINDTXVIDEOUID_FIELD_NUMBER;
    hash = (53 * hash) + closeCanBindTxVideoUID_;
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every overload delegates to PARSER. The ByteBuffer, ByteString and byte[] forms report
   * malformed input as InvalidProtocolBufferException.
   */
  public static AllUserSwitches parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AllUserSwitches parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AllUserSwitches parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AllUserSwitches parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AllUserSwitches parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AllUserSwitches parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream forms let I/O failures through as IOException instead of wrapping them.
   */
  public static AllUserSwitches parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static AllUserSwitches parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then only that many bytes. Several messages written with
   * their lengths can therefore be read back one after another from the same stream.
   */
  public static AllUserSwitches parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static AllUserSwitches parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AllUserSwitches parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static AllUserSwitches parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * A fresh builder with every field 0, obtained through the default instance.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The default's builder starts with every field at 0. Merging then copies the prototype's
   * nonzero fields and its unknown fields, giving the same content as prototype.toBuilder().
   */
  public static Builder newBuilder(AllUserSwitches prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a fresh builder. Any other message is
    // merged into a new builder. Skipping zero fields loses nothing there, because a new builder
    // starts with every field at 0.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is nested in another builder, so that edits here are reported to the
   * enclosing one.
   */
  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.tencent.trpcprotocol.jalvofenUser.common.personBase.AllUserSwitches}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.jalvofenUser.common.personBase.AllUserSwitches)
      AllUserSwitchesOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PersonBaseProto.internal_static_com_tencent_trpcprotocol_jalvofenUser_common_person_QQMusicProto_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PersonBaseProto.internal_static_com_tencent_trpcprotocol_jalvofenUser_common_person_QQMusicProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AllUserSwitches.class, AllUserSwitches.Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.jalvofenUser.common.personBase.AllUserSwitches.newBuilder()
    private Builder() {
      // A builder made this way has no parent, so onChanged has no one to notify.
      maybeForceBuilderInitialization();
    }

    /**
     * Child builder: its onChanged calls are passed on to parent.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * This message has no message-typed fields, so there are no nested field builders to create
     * and the body does nothing.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to 0. super.clear also drops the unknown fields. Returns this for
     * chaining.
     */
    @Override
    public Builder clear() {
      super.clear();
      waterMark_ = 0;

      openDingFeedList_ = 0;

      openRichDingFeedList_ = 0;

      openRecommMeToFriends_ = 0;

      openRecommFriendsToMe_ = 0;

      openRcvPushStrangerSixin_ = 0;

      openRcvPushDingFeed_ = 0;

      openRcvPushDingComment_ = 0;

      openRcvPushComment_ = 0;

      openRcvPushAite_ = 0;

      openRcvPushFansSixin_ = 0;

      openRcvPushFollowMe_ = 0;

      openRcvPushMyInterestNewFeed_ = 0;

      openRcvPushFriendsJoin_ = 0;

      openRcvPushRecommFeeds_ = 0;

      openShowMyPraisedInfo_ = 0;

      openPersonalRecommend_ = 0;

      closeCanBindTxVideoUID_ = 0;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return PersonBaseProto.internal_static_com_tencent_trpcprotocol_jalvofenUser_common_person_QQMusicProto_descriptor;
    }

    @Override
    public AllUserSwitches getDefaultInstanceForType() {
      return AllUserSwitches.getDefaultInstance();
    }

    /**
     * isInitialized is always true for this type, so this never throws and gives the same result
     * as buildPartial.
     */
    @Override
    public AllUserSwitches build() {
      AllUserSwitches result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies every builder field into a new message. Unknown fields go through the
     * AllUserSwitches(Builder) constructor. onBuilt marks the builder clean so that its next
     * change notifies a parent builder again.
     */
    @Override
    public AllUserSwitches buildPartial() {
      AllUserSwitches result = new AllUserSwitches(this);
      result.waterMark_ = waterMark_;
      result.openDingFeedList_ = openDingFeedList_;
      result.openRichDingFeedList_ = openRichDingFeedList_;
      result.openRecommMeToFriends_ = openRecommMeToFriends_;
      result.openRecommFriendsToMe_ = openRecommFriendsToMe_;
      result.openRcvPushStrangerSixin_ = openRcvPushStrangerSixin_;
      result.openRcvPushDingFeed_ = openRcvPushDingFeed_;
      result.openRcvPushDingComment_ = openRcvPushDingComment_;
      result.openRcvPushComment_ = openRcvPushComment_;
      result.openRcvPushAite_ = openRcvPushAite_;
      result.openRcvPushFansSixin_ = openRcvPushFansSixin_;
      result.openRcvPushFollowMe_ = openRcvPushFollowMe_;
      result.openRcvPushMyInterestNewFeed_ = openRcvPushMyInterestNewFeed_;
      result.openRcvPushFriendsJoin_ = openRcvPushFriendsJoin_;
      result.openRcvPushRecommFeeds_ = openRcvPushRecommFeeds_;
      result.openShowMyPraisedInfo_ = openShowMyPraisedInfo_;
      result.openPersonalRecommend_ = openPersonalRecommend_;
      result.closeCanBindTxVideoUID_ = closeCanBindTxVideoUID_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * A message of this type takes the typed merge below. Any other message goes through the
     * superclass's descriptor-based merge.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof AllUserSwitches) {
        return mergeFrom((AllUserSwitches)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Copies only the fields whose value in other is nonzero, so a 0 in other never overwrites
     * this builder. For example, if this builder has waterMark 2 and other has 0, it stays 2; if
     * other has 3, it becomes 3. Unknown fields are merged, and onChanged runs once at the end.
     */
    public Builder mergeFrom(AllUserSwitches other) {
      // Merging the shared default instance would change nothing, so it returns at once without
      // calling onChanged.
      if (other == AllUserSwitches.getDefaultInstance()) return this;
      if (other.waterMark_ != 0) {
        setWaterMarkValue(other.getWaterMarkValue());
      }
      if (other.openDingFeedList_ != 0) {
        setOpenDingFeedListValue(other.getOpenDingFeedListValue());
      }
      if (other.openRichDingFeedList_ != 0) {
        setOpenRichDingFeedListValue(other.getOpenRichDingFeedListValue());
      }
      if (other.openRecommMeToFriends_ != 0) {
        setOpenRecommMeToFriendsValue(other.getOpenRecommMeToFriendsValue());
      }
      if (other.openRecommFriendsToMe_ != 0) {
        setOpenRecommFriendsToMeValue(other.getOpenRecommFriendsToMeValue());
      }
      if (other.openRcvPushStrangerSixin_ != 0) {
        setOpenRcvPushStrangerSixinValue(other.getOpenRcvPushStrangerSixinValue());
      }
      if (other.openRcvPushDingFeed_ != 0) {
        setOpenRcvPushDingFeedValue(other.getOpenRcvPushDingFeedValue());
      }
      if (other.openRcvPushDingComment_ != 0) {
        setOpenRcvPushDingCommentValue(other.getOpenRcvPushDingCommentValue());
      }
      if (other.openRcvPushComment_ != 0) {
        setOpenRcvPushCommentValue(other.getOpenRcvPushCommentValue());
      }
      if (other.openRcvPushAite_ != 0) {
        setOpenRcvPushAiteValue(other.getOpenRcvPushAiteValue());
      }
      if (other.openRcvPushFansSixin_ != 0) {
        setOpenRcvPushFansSixinValue(other.getOpenRcvPushFansSixinValue());
      }
      if (other.openRcvPushFollowMe_ != 0) {
        setOpenRcvPushFollowMeValue(other.getOpenRcvPushFollowMeValue());
      }
      if (other.openRcvPushMyInterestNewFeed_ != 0) {
        setOpenRcvPushMyInterestNewFeedValue(other.getOpenRcvPushMyInterestNewFeedValue());
      }
      if (other.openRcvPushFriendsJoin_ != 0) {
        setOpenRcvPushFriendsJoinValue(other.getOpenRcvPushFriendsJoinValue());
      }
      if (other.openRcvPushRecommFeeds_ != 0) {
        setOpenRcvPushRecommFeedsValue(other.getOpenRcvPushRecommFeedsValue());
      }
      if (other.openShowMyPraisedInfo_ != 0) {
        setOpenShowMyPraisedInfoValue(other.getOpenShowMyPraisedInfoValue());
      }
      if (other.openPersonalRecommend_ != 0) {
        setOpenPersonalRecommendValue(other.getOpenPersonalRecommendValue());
      }
      if (other.closeCanBindTxVideoUID_ != 0) {
        setCloseCanBindTxVideoUIDValue(other.getCloseCanBindTxVideoUIDValue());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field of this message is required, so a builder is always complete.
      return true;
    }

    /**
     * Parses one message from input and merges it into this builder. The finally block merges
     * whatever was parsed even when parsing fails, so fields read before a malformed byte remain
     * in the builder while the exception propagates.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      AllUserSwitches parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (AllUserSwitches) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when one caused the failure;
        // otherwise it rethrows the protocol exception itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * The builder holds the same raw numbers as the message. They start at 0, matching a new
     * message.
     */
    public int waterMark_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.WaterMarkSwitchType waterMark = 15;</code>
     * @return The enum numeric value on the wire for waterMark.
     */
    public int getWaterMarkValue() {
      return waterMark_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.WaterMarkSwitchType waterMark = 15;</code>
     * @param value The enum numeric value on the wire for waterMark to set.
     * @return This builder for chaining.
     */
    public Builder setWaterMarkValue(int value) {
      
      // No range check: any int is stored and later written as is. getWaterMark reports a number
      // WaterMarkSwitchType lacks as UNRECOGNIZED.
      waterMark_ = value;
      // onChanged tells a parent builder, if any, that this one changed. Every setter and clear
      // method ends with it.
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.WaterMarkSwitchType waterMark = 15;</code>
     * @return The waterMark.
     */
    public WaterMarkSwitchType getWaterMark() {
      WaterMarkSwitchType result = WaterMarkSwitchType.valueOf(waterMark_);
      return result == null ? WaterMarkSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.WaterMarkSwitchType waterMark = 15;</code>
     * @param value The waterMark to set.
     * @return This builder for chaining.
     */
    public Builder setWaterMark(WaterMarkSwitchType value) {
      // null is rejected before anything changes. Otherwise the stored value is the constant's
      // wire number.
      if (value == null) {
        throw new NullPointerException();
      }
      
      waterMark_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.WaterMarkSwitchType waterMark = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearWaterMark() {
      
      // Sets 0, the value mergeFrom treats as absent and will not copy from another message.
      waterMark_ = 0;
      onChanged();
      return this;
    }

    public int openDingFeedList_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openDingFeedList = 1;</code>
     * @return The enum numeric value on the wire for openDingFeedList.
     */
    public int getOpenDingFeedListValue() {
      return openDingFeedList_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openDingFeedList = 1;</code>
     * @param value The enum numeric value on the wire for openDingFeedList to set.
     * @return This builder for chaining.
     */
    public Builder setOpenDingFeedListValue(int value) {
      
      // Like every set…Value method, this stores the number unchecked. Use the enum setter to be
      // limited to defined constants.
      openDingFeedList_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openDingFeedList = 1;</code>
     * @return The openDingFeedList.
     */
    public BoolSwitchType getOpenDingFeedList() {
      BoolSwitchType result = BoolSwitchType.valueOf(openDingFeedList_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openDingFeedList = 1;</code>
     * @param value The openDingFeedList to set.
     * @return This builder for chaining.
     */
    public Builder setOpenDingFeedList(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Stores the constant's number, so the Value getter afterwards returns value.getNumber().
      openDingFeedList_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openDingFeedList = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenDingFeedList() {
      
      // Sets 0, the value a new builder starts with.
      openDingFeedList_ = 0;
      onChanged();
      return this;
    }

    public int openRichDingFeedList_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRichDingFeedList = 2;</code>
     * @return The enum numeric value on the wire for openRichDingFeedList.
     */
    public int getOpenRichDingFeedListValue() {
      return openRichDingFeedList_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRichDingFeedList = 2;</code>
     * @param value The enum numeric value on the wire for openRichDingFeedList to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRichDingFeedListValue(int value) {
      
      openRichDingFeedList_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRichDingFeedList = 2;</code>
     * @return The openRichDingFeedList.
     */
    public BoolSwitchType getOpenRichDingFeedList() {
      BoolSwitchType result = BoolSwitchType.valueOf(openRichDingFeedList_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRichDingFeedList = 2;</code>
     * @param value The openRichDingFeedList to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRichDingFeedList(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRichDingFeedList_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRichDingFeedList = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRichDingFeedList() {
      
      openRichDingFeedList_ = 0;
      onChanged();
      return this;
    }

    public int openRecommMeToFriends_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommMeToFriends = 3;</code>
     * @return The enum numeric value on the wire for openRecommMeToFriends.
     */
    public int getOpenRecommMeToFriendsValue() {
      return openRecommMeToFriends_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommMeToFriends = 3;</code>
     * @param value The enum numeric value on the wire for openRecommMeToFriends to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRecommMeToFriendsValue(int value) {
      
      openRecommMeToFriends_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommMeToFriends = 3;</code>
     * @return The openRecommMeToFriends.
     */
    public BoolSwitchType getOpenRecommMeToFriends() {
      BoolSwitchType result = BoolSwitchType.valueOf(openRecommMeToFriends_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommMeToFriends = 3;</code>
     * @param value The openRecommMeToFriends to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRecommMeToFriends(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRecommMeToFriends_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommMeToFriends = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRecommMeToFriends() {
      
      openRecommMeToFriends_ = 0;
      onChanged();
      return this;
    }

    public int openRecommFriendsToMe_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommFriendsToMe = 4;</code>
     * @return The enum numeric value on the wire for openRecommFriendsToMe.
     */
    public int getOpenRecommFriendsToMeValue() {
      return openRecommFriendsToMe_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommFriendsToMe = 4;</code>
     * @param value The enum numeric value on the wire for openRecommFriendsToMe to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRecommFriendsToMeValue(int value) {
      
      openRecommFriendsToMe_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommFriendsToMe = 4;</code>
     * @return The openRecommFriendsToMe.
     */
    public BoolSwitchType getOpenRecommFriendsToMe() {
      BoolSwitchType result = BoolSwitchType.valueOf(openRecommFriendsToMe_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommFriendsToMe = 4;</code>
     * @param value The openRecommFriendsToMe to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRecommFriendsToMe(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRecommFriendsToMe_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRecommFriendsToMe = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRecommFriendsToMe() {
      
      openRecommFriendsToMe_ = 0;
      onChanged();
      return this;
    }

    public int openRcvPushStrangerSixin_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
     * @return The enum numeric value on the wire for openRcvPushStrangerSixin.
     */
    public int getOpenRcvPushStrangerSixinValue() {
      return openRcvPushStrangerSixin_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
     * @param value The enum numeric value on the wire for openRcvPushStrangerSixin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushStrangerSixinValue(int value) {
      
      openRcvPushStrangerSixin_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
     * @return The openRcvPushStrangerSixin.
     */
    public BoolSwitchType getOpenRcvPushStrangerSixin() {
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushStrangerSixin_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
     * @param value The openRcvPushStrangerSixin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushStrangerSixin(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRcvPushStrangerSixin_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushStrangerSixin() {
      
      openRcvPushStrangerSixin_ = 0;
      onChanged();
      return this;
    }

    public int openRcvPushDingFeed_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingFeed = 6;</code>
     * @return The enum numeric value on the wire for openRcvPushDingFeed.
     */
    public int getOpenRcvPushDingFeedValue() {
      return openRcvPushDingFeed_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingFeed = 6;</code>
     * @param value The enum numeric value on the wire for openRcvPushDingFeed to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushDingFeedValue(int value) {
      
      openRcvPushDingFeed_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingFeed = 6;</code>
     * @return The openRcvPushDingFeed.
     */
    public PushSwitchType getOpenRcvPushDingFeed() {
      PushSwitchType result = PushSwitchType.valueOf(openRcvPushDingFeed_);
      return result == null ? PushSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingFeed = 6;</code>
     * @param value The openRcvPushDingFeed to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushDingFeed(PushSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRcvPushDingFeed_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingFeed = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushDingFeed() {
      
      openRcvPushDingFeed_ = 0;
      onChanged();
      return this;
    }

    public int openRcvPushDingComment_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingComment = 7;</code>
     * @return The enum numeric value on the wire for openRcvPushDingComment.
     */
    public int getOpenRcvPushDingCommentValue() {
      return openRcvPushDingComment_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingComment = 7;</code>
     * @param value The enum numeric value on the wire for openRcvPushDingComment to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushDingCommentValue(int value) {
      
      openRcvPushDingComment_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingComment = 7;</code>
     * @return The openRcvPushDingComment.
     */
    public PushSwitchType getOpenRcvPushDingComment() {
      PushSwitchType result = PushSwitchType.valueOf(openRcvPushDingComment_);
      return result == null ? PushSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingComment = 7;</code>
     * @param value The openRcvPushDingComment to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushDingComment(PushSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRcvPushDingComment_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushDingComment = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushDingComment() {
      
      openRcvPushDingComment_ = 0;
      onChanged();
      return this;
    }

    public int openRcvPushComment_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushComment = 8;</code>
     * @return The enum numeric value on the wire for openRcvPushComment.
     */
    public int getOpenRcvPushCommentValue() {
      return openRcvPushComment_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushComment = 8;</code>
     * @param value The enum numeric value on the wire for openRcvPushComment to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushCommentValue(int value) {
      
      openRcvPushComment_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushComment = 8;</code>
     * @return The openRcvPushComment.
     */
    public PushSwitchType getOpenRcvPushComment() {
      PushSwitchType result = PushSwitchType.valueOf(openRcvPushComment_);
      return result == null ? PushSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushComment = 8;</code>
     * @param value The openRcvPushComment to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushComment(PushSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRcvPushComment_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushComment = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushComment() {
      
      openRcvPushComment_ = 0;
      onChanged();
      return this;
    }

    public int openRcvPushAite_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushAite = 9;</code>
     * @return The enum numeric value on the wire for openRcvPushAite.
     */
    public int getOpenRcvPushAiteValue() {
      return openRcvPushAite_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushAite = 9;</code>
     * @param value The enum numeric value on the wire for openRcvPushAite to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushAiteValue(int value) {
      
      openRcvPushAite_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushAite = 9;</code>
     * @return The openRcvPushAite.
     */
    public PushSwitchType getOpenRcvPushAite() {
      PushSwitchType result = PushSwitchType.valueOf(openRcvPushAite_);
      return result == null ? PushSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushAite = 9;</code>
     * @param value The openRcvPushAite to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushAite(PushSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRcvPushAite_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.PushSwitchType openRcvPushAite = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushAite() {
      
      openRcvPushAite_ = 0;
      onChanged();
      return this;
    }

    public int openRcvPushFansSixin_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFansSixin = 10;</code>
     * @return The enum numeric value on the wire for openRcvPushFansSixin.
     */
    public int getOpenRcvPushFansSixinValue() {
      return openRcvPushFansSixin_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFansSixin = 10;</code>
     * @param value The enum numeric value on the wire for openRcvPushFansSixin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFansSixinValue(int value) {
      
      openRcvPushFansSixin_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFansSixin = 10;</code>
     * @return The openRcvPushFansSixin.
     */
    public BoolSwitchType getOpenRcvPushFansSixin() {
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFansSixin_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFansSixin = 10;</code>
     * @param value The openRcvPushFansSixin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFansSixin(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRcvPushFansSixin_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFansSixin = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushFansSixin() {
      
      openRcvPushFansSixin_ = 0;
      onChanged();
      return this;
    }

    public int openRcvPushFollowMe_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFollowMe = 11;</code>
     * @return The enum numeric value on the wire for openRcvPushFollowMe.
     */
    public int getOpenRcvPushFollowMeValue() {
      return openRcvPushFollowMe_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFollowMe = 11;</code>
     * @param value The enum numeric value on the wire for openRcvPushFollowMe to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFollowMeValue(int value) {
      
      openRcvPushFollowMe_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFollowMe = 11;</code>
     * @return The openRcvPushFollowMe.
     */
    public BoolSwitchType getOpenRcvPushFollowMe() {
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFollowMe_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFollowMe = 11;</code>
     * @param value The openRcvPushFollowMe to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFollowMe(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRcvPushFollowMe_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFollowMe = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushFollowMe() {
      
      openRcvPushFollowMe_ = 0;
      onChanged();
      return this;
    }

    public int openRcvPushMyInterestNewFeed_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
     * @return The enum numeric value on the wire for openRcvPushMyInterestNewFeed.
     */
    public int getOpenRcvPushMyInterestNewFeedValue() {
      return openRcvPushMyInterestNewFeed_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
     * @param value The enum numeric value on the wire for openRcvPushMyInterestNewFeed to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushMyInterestNewFeedValue(int value) {
      
      openRcvPushMyInterestNewFeed_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
     * @return The openRcvPushMyInterestNewFeed.
     */
    public BoolSwitchType getOpenRcvPushMyInterestNewFeed() {
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushMyInterestNewFeed_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
     * @param value The openRcvPushMyInterestNewFeed to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushMyInterestNewFeed(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRcvPushMyInterestNewFeed_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushMyInterestNewFeed() {
      
      openRcvPushMyInterestNewFeed_ = 0;
      onChanged();
      return this;
    }

    public int openRcvPushFriendsJoin_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
     * @return The enum numeric value on the wire for openRcvPushFriendsJoin.
     */
    public int getOpenRcvPushFriendsJoinValue() {
      return openRcvPushFriendsJoin_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
     * @param value The enum numeric value on the wire for openRcvPushFriendsJoin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFriendsJoinValue(int value) {
      
      openRcvPushFriendsJoin_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
     * @return The openRcvPushFriendsJoin.
     */
    public BoolSwitchType getOpenRcvPushFriendsJoin() {
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFriendsJoin_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
     * @param value The openRcvPushFriendsJoin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFriendsJoin(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRcvPushFriendsJoin_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushFriendsJoin() {
      
      openRcvPushFriendsJoin_ = 0;
      onChanged();
      return this;
    }

    public int openRcvPushRecommFeeds_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
     * @return The enum numeric value on the wire for openRcvPushRecommFeeds.
     */
    public int getOpenRcvPushRecommFeedsValue() {
      return openRcvPushRecommFeeds_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
     * @param value The enum numeric value on the wire for openRcvPushRecommFeeds to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushRecommFeedsValue(int value) {
      
      openRcvPushRecommFeeds_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
     * @return The openRcvPushRecommFeeds.
     */
    public BoolSwitchType getOpenRcvPushRecommFeeds() {
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushRecommFeeds_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
     * @param value The openRcvPushRecommFeeds to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushRecommFeeds(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openRcvPushRecommFeeds_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushRecommFeeds() {
      
      openRcvPushRecommFeeds_ = 0;
      onChanged();
      return this;
    }

    public int openShowMyPraisedInfo_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openShowMyPraisedInfo = 16;</code>
     * @return The enum numeric value on the wire for openShowMyPraisedInfo.
     */
    @Override public int getOpenShowMyPraisedInfoValue() {
      return openShowMyPraisedInfo_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openShowMyPraisedInfo = 16;</code>
     * @param value The enum numeric value on the wire for openShowMyPraisedInfo to set.
     * @return This builder for chaining.
     */
    public Builder setOpenShowMyPraisedInfoValue(int value) {
      
      openShowMyPraisedInfo_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openShowMyPraisedInfo = 16;</code>
     * @return The openShowMyPraisedInfo.
     */
    @Override
    public BoolSwitchType getOpenShowMyPraisedInfo() {
      BoolSwitchType result = BoolSwitchType.valueOf(openShowMyPraisedInfo_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openShowMyPraisedInfo = 16;</code>
     * @param value The openShowMyPraisedInfo to set.
     * @return This builder for chaining.
     */
    public Builder setOpenShowMyPraisedInfo(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openShowMyPraisedInfo_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openShowMyPraisedInfo = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenShowMyPraisedInfo() {
      
      openShowMyPraisedInfo_ = 0;
      onChanged();
      return this;
    }

    public int openPersonalRecommend_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openPersonalRecommend = 17;</code>
     * @return The enum numeric value on the wire for openPersonalRecommend.
     */
    @Override public int getOpenPersonalRecommendValue() {
      return openPersonalRecommend_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openPersonalRecommend = 17;</code>
     * @param value The enum numeric value on the wire for openPersonalRecommend to set.
     * @return This builder for chaining.
     */
    public Builder setOpenPersonalRecommendValue(int value) {
      
      openPersonalRecommend_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openPersonalRecommend = 17;</code>
     * @return The openPersonalRecommend.
     */
    @Override
    public BoolSwitchType getOpenPersonalRecommend() {
      BoolSwitchType result = BoolSwitchType.valueOf(openPersonalRecommend_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openPersonalRecommend = 17;</code>
     * @param value The openPersonalRecommend to set.
     * @return This builder for chaining.
     */
    public Builder setOpenPersonalRecommend(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      openPersonalRecommend_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType openPersonalRecommend = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenPersonalRecommend() {
      
      openPersonalRecommend_ = 0;
      onChanged();
      return this;
    }

    public int closeCanBindTxVideoUID_ = 0;
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
     * @return The enum numeric value on the wire for closeCanBindTxVideoUID.
     */
    public int getCloseCanBindTxVideoUIDValue() {
      return closeCanBindTxVideoUID_;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
     * @param value The enum numeric value on the wire for closeCanBindTxVideoUID to set.
     * @return This builder for chaining.
     */
    public Builder setCloseCanBindTxVideoUIDValue(int value) {
      
      closeCanBindTxVideoUID_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
     * @return The closeCanBindTxVideoUID.
     */
    @Override
    public BoolSwitchType getCloseCanBindTxVideoUID() {
      BoolSwitchType result = BoolSwitchType.valueOf(closeCanBindTxVideoUID_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
     * @param value The closeCanBindTxVideoUID to set.
     * @return This builder for chaining.
     */
    public Builder setCloseCanBindTxVideoUID(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      closeCanBindTxVideoUID_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.tencent.trpcprotocol.jalvofenUser.common.personBase.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearCloseCanBindTxVideoUID() {
      
      closeCanBindTxVideoUID_ = 0;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.jalvofenUser.common.personBase.AllUserSwitches)
  }

  // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.jalvofenUser.common.personBase.AllUserSwitches)
  public static final AllUserSwitches DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so every field is 0 and there are no unknown fields.
    // toBuilder and mergeFrom recognise it by identity.
    DEFAULT_INSTANCE = new AllUserSwitches();
  }

  public static AllUserSwitches getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser for this type. parsePartialFrom goes through the parsing constructor. The
   * checking parseFrom forms on AbstractParser also test isInitialized, which always passes here.
   */
  public static final Parser<AllUserSwitches>
      PARSER = new AbstractParser<AllUserSwitches>() {
    @Override
    public AllUserSwitches parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // A new message is created for every parse. The input stream is read but not closed here.
      return new AllUserSwitches(input, extensionRegistry);
    }
  };

  public static Parser<AllUserSwitches> parser() {
    return PARSER;
  }

  @Override
  public Parser<AllUserSwitches> getParserForType() {
    return PARSER;
  }

  @Override
  public AllUserSwitches getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
