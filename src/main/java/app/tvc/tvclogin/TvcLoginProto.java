/*
 * Builds a protobuf file descriptor, resolved against the AppHeader descriptor, and exposes a
 * Descriptor and a FieldAccessorTable for each of six message types. The first static block must
 * run before the Descriptor field initializers, which read fileDescriptor through getDescriptor().
 * Because static initializers run in textual order, a reordering would make those initializers see
 * null. The final static block builds the accessor tables from those Descriptor fields, then
 * touches AppHeader so that class is initialized.
 */
package app.tvc.tvclogin;

import dalvora.common.appheader.AppHeader;

public final class TvcLoginProto {
  /**
   * Returns the shared descriptor that every Descriptor field below is derived from. It holds a
   * value only once the static block after it has run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    String[] descriptorData = {
        "\012\035tvc/tvc_login/tvc_login.proto\022\022trpc.tvc.tvc_lo" +
        "gin\032\036weishi/common/app_header.proto\"=\012\016GetPerso" +
        "nIDReq\022+\012\006ticket\030\001 \001(\0132\033.trpc.dalvor" +
        "a.common.Ticket\"\236\001\012\016GetPersonIDRsp\022\020\012\010" +
        "personID\030\001 \001(\011\022+\012\006ticket\030\002 \001(\013" +
        "2\033.trpc.dalvora.common.Ticket\022\035\012\025accessTokenE" +
        "xpireTime\030\005 \001(\003\022\036\012\026refreshTokenExpir" +
        "eTime\030\006 \001(\003\022\016\012\006status\030\007 \001(\005" +
        "\"T\012\023GetWXAccessTokenReq\022\020\012\010personID\030\001" +
        " \001(\011\022+\012\006ticket\030\002 \001(\0132\033.trpc.da" +
        "lvora.common.Ticket\"\200\001\012\023GetWXAccessTokenRsp\022" +
        "*\012\006ticket\030\001 \001(\0132\032.trpc.weishi.common.Ti" +
        "cket\022\035\012\025accessTokenExpireTime\030\002 \001(\003\022" +
        "\036\012\026refreshTokenExpireTime\030\003 \001(\003\"\024\012" +
        "\022GetAnonymousUIDReq\"!\012\022GetAnonymousUIDRsp\022\013\012" +
        "\003uid\030\001 \001(\011*8\012\017DalvoraAuthType\022\015\012" +
        "\011NillValue\020\000\022\012\012\006QQAuth\020\001\022\012\012" +
        "\006WXAuth\020\003*Y\012\012AuthStatus\022\023\012\017Status" +
        "Undefined\020\000\022\014\012\010StatusOK\020\001\022\025\012" +
        "\021StatusNeedRefresh\020\002\022\021\012\015StatusUnknown\020" +
        "\003*:\012\017CheckAuthSource\022\021\012\015SourceUnknown\020" +
        "\000\022\024\012\020SourceSettlement\020\001Bf\012.com.tence" +
        "nt.trpcprotocol.tvc.tvcLogin.tvcLoginP\001Z*vcs.srv.example/" +
        "trpcprotocol/tvc/tvc_login\242\002\005TVCPBb\006proto3"
    };
    // AppHeader comes from the import above and must supply the types the data refers to from
    // another file. If linking fails, the library throws and TvcLoginProto cannot initialize.
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          AppHeader.getDescriptor(),
        });
  }

  /**
   * Indices 0 through 5 of getMessageTypes() follow the order of declaration in the data. An index
   * beyond the last message throws IndexOutOfBoundsException while the class initializes.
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
    // Each name array pairs with its message's fields by position. The library turns a name such
    // as Ticket into accessor names like getTicket and setTicket.
    getPersonIDReqAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getPersonIDReqDescriptor,
        new String[] { "Ticket", });
    // The response has five names here, so a field added to or removed from the message needs the
    // same change in the same position.
    getPersonIDRspAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getPersonIDRspDescriptor,
        new String[] { "PersonID", "Ticket", "AccessTokenExpireTime", "RefreshTokenExpireTime", "Status", });
    getWXAccessTokenReqAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getWXAccessTokenReqDescriptor,
        new String[] { "PersonID", "Ticket", });
    getWXAccessTokenRspAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getWXAccessTokenRspDescriptor,
        new String[] { "Ticket", "AccessTokenExpireTime", "RefreshTokenExpireTime", });
    // The empty array matches a request message with no fields.
    getAnonymousUIDReqAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getAnonymousUIDReqDescriptor,
        new String[] { });
    getAnonymousUIDRspAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getAnonymousUIDRspDescriptor,
        new String[] { "Uid", });
    // The result is discarded; the call only makes sure AppHeader is initialized.
    AppHeader.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
