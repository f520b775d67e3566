package app.tvc.tvclogin;

import dalvora.common.appheader.AppHeader;

/**
 * Six messages, each with its own descriptor and reflection table, all bound during class
 * initialization.
 */
public final class TvcLoginProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    String[] descriptorData = {
      "\n\035tvc/tvc_login/tvc_login.proto\022\022trpc.tv" +
      "c.tvc_login\032\036weishi/common/app_header.pr" +
      "oto\"<\n\016GetPersonIDReq\022*\n\006ticket\030\001 \001(\0132\032." +
      "trpc.dalvora.common.Ticket\"\235\001\n\016GetPersonI" +
      "DRsp\022\020\n\010personID\030\001 \001(\t\022*\n\006ticket\030\002 \001(\0132\032" +
      ".trpc.dalvora.common.Ticket\022\035\n\025accessToke" +
      "nExpireTime\030\005 \001(\003\022\036\n\026refreshTokenExpireT" +
      "ime\030\006 \001(\003\022\016\n\006status\030\007 \001(\005\"S\n\023GetWXAccess" +
      "TokenReq\022\020\n\010personID\030\001 \001(\t\022*\n\006ticket\030\002 \001" +
      "(\0132\032.trpc.dalvora.common.Ticket\"\200\001\n\023GetWX" +
      "AccessTokenRsp\022*\n\006ticket\030\001 \001(\0132\032.trpc.we" +
      "ishi.common.Ticket\022\035\n\025accessTokenExpireT" +
      "ime\030\002 \001(\003\022\036\n\026refreshTokenExpireTime\030\003 \001(" +
      "\003\"\024\n\022GetAnonymousUIDReq\"!\n\022GetAnonymousUI" +
      "DRsp\022\013\n\003uid\030\001 \001(\t*7\n\016DalvoraAuthType\022\r\n\tN" +
      "illValue\020\000\022\n\n\006QQAuth\020\001\022\n\n\006WXAuth\020\003*Y\n\nAu" +
      "thStatus\022\023\n\017StatusUndefined\020\000\022\014\n\010StatusO" +
      "K\020\001\022\025\n\021StatusNeedRefresh\020\002\022\021\n\rStatusUnkn" +
      "own\020\003*:\n\017CheckAuthSource\022\021\n\rSourceUnknow" +
      "n\020\000\022\024\n\020SourceSettlement\020\001Bf\n.com.tencent" +
      ".trpcprotocol.tvc.tvcLogin.tvcLoginP\001Z*v" +
      "cs.srv.example/trpcprotocol/tvc/tvc_logi" +
      "n\242\002\005TVCPBb\006proto3"
    };
    // The AppHeader descriptor must be passed because the data refers to a type declared there.
    // Without it, the build fails and this class cannot load.
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          AppHeader.getDescriptor(),
        });
  }

  /**
   * Indices 0 to 5 must follow the message order in the descriptor data. Each table below pairs
   * with the descriptor at the same position.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    getPersonIDReqDescriptor =
    getDescriptor().getMessageTypes().get(0);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getPersonIDReqAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor
    getPersonIDRspDescriptor =
    getDescriptor().getMessageTypes().get(1);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getPersonIDRspAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor
    getWXAccessTokenReqDescriptor =
    getDescriptor().getMessageTypes().get(2);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getWXAccessTokenReqAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor
    getWXAccessTokenRspDescriptor =
    getDescriptor().getMessageTypes().get(3);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getWXAccessTokenRspAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor
    getAnonymousUIDReqDescriptor =
    getDescriptor().getMessageTypes().get(4);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getAnonymousUIDReqAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor
    getAnonymousUIDRspDescriptor =
    getDescriptor().getMessageTypes().get(5);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getAnonymousUIDRspAccessorTable;

  static {
    // One name for the single field. It must match the accessor spelling, or reflection fails on
    // first use.
    getPersonIDReqAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getPersonIDReqDescriptor,
        new String[] { "Ticket", });
    // Five names, one per field, in declaration order. The count must equal the message's field
    // count.
    getPersonIDRspAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getPersonIDRspDescriptor,
        new String[] { "PersonID", "Ticket", "AccessTokenExpireTime", "RefreshTokenExpireTime", "Status", });
    // PersonID and Ticket also appear in other tables. Names are resolved only against this
    // table's own descriptor.
    getWXAccessTokenReqAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getWXAccessTokenReqDescriptor,
        new String[] { "PersonID", "Ticket", });
    getWXAccessTokenRspAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getWXAccessTokenRspDescriptor,
        new String[] { "Ticket", "AccessTokenExpireTime", "RefreshTokenExpireTime", });
    // The names array is empty because this request message has no fields. The table is still
    // built so reflective access works.
    getAnonymousUIDReqAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getAnonymousUIDReqDescriptor,
        new String[] { });
    getAnonymousUIDRspAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getAnonymousUIDRspDescriptor,
        new String[] { "Uid", });
    // Forces AppHeader's class to initialize. The result is discarded.
    AppHeader.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
