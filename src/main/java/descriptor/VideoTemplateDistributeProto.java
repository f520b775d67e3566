/*
 * Builds the protobuf file descriptor for a set of video-template distribution messages once, at
 * class initialization, and binds one Descriptor per message and one FieldAccessorTable per
 * top-level message into static fields. The static block parses the serialized descriptor held in
 * string literals and links it against MetaFeedProto's descriptor. It then looks up each top-level
 * message by position and each map-entry type by nested position. Message classes read these
 * fields, through getDescriptor or the short alias names at the end, to drive reflection-based
 * field access. Each field is assigned during class initialization, so the order of the static
 * block and the field initializers after it matters.
 */
package descriptor;

import app.metafeed.proto.MetaFeedProto;
import com.google.protobuf.Descriptors;

public final class VideoTemplateDistributeProto {
  /**
   * Calling this first triggers class initialization, so callers outside this class get the
   * descriptor built by the static block. Inside the static block it is only valid after the
   * assignment of descriptor has run.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once in the static block. Every getDescriptor call in that block depends on this
   * assignment having already happened.
   */
  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into concatenated literals. The protobuf runtime reads each
    // char as one byte, so escapes such as \012 are raw bytes, not text, and must not be edited by
    // hand.
    String[] descriptorData = {
        "\012=tvc/video_template_distribute/video_template_distribute" +
        ".proto\022\"trpc.tvc.video_template_distribute\032\035weishi" +
        "/common/meta_feed.proto\"4\012\010UserInfo\022\012\012\002id" +
        "\030\001 \001(\011\022\014\012\004nick\030\002 \001(\011\022" +
        "\016\012\006avatar\030\003 \001(\011\"d\012\010CateInfo\022\012" +
        "\012\002id\030\001 \001(\011\022\014\012\004name\030\002 \001" +
        "(\011\022>\012\010subcates\030\003 \003(\0132,.trpc.tvc.vide" +
        "o_template_distribute.CateInfo\"\220\002\012\010CardInfo\022" +
        "@\012\012authorInfo\030\001 \001(\0132,.trpc.tvc.video_templ" +
        "ate_distribute.UserInfo\0228\012\014materialInfo\030\002 \001" +
        "(\0132\".trpc.weishi.common.stMetaMaterial\022\022\012\012au" +
        "ditState\030\004 \001(\005\022\023\012\013isCollected\030\005" +
        " \001(\005\0223\012\011shareInfo\030\006 \001(\0132 .trpc.da" +
        "lvora.common.stShareInfo\022\023\012\013auditReason\030\007 " +
        "\001(\011\022\025\012\015postTimestamp\030\010 \001(\005\"X\012" +
        "\026GetTemplateCateListRsp\022>\012\010cateList\030\001 \003" +
        "(\0132,.trpc.tvc.video_template_distribute.CateInfo\"`\012\031" +
        "GetTemplateInfosByCateReq\022\016\012\006cateID\030\001 \001" +
        "(\011\022\022\012\012attachInfo\030\002 \001(\011\022\020\012" +
        "\010pageSize\030\003 \001(\005\022\015\012\005isNew\030\004 " +
        "\001(\005\"\201\001\012\031GetTemplateInfosByCateRsp\022>\012" +
        "\010cardList\030\001 \003(\0132,.trpc.tvc.video_template_dis" +
        "tribute.CardInfo\022\022\012\012attachInfo\030\002 \001(\011" +
        "\022\020\012\010isFinish\030\003 \001(\005\"\363\001\012\033" +
        "BatchGetTemplateInfoByIDReq\022\026\012\016materialIDList\030" +
        "\001 \003(\011\022\017\012\007isAudit\030\002 \001(\005\022a" +
        "\012\011extraInfo\030\003 \003(\0132N.trpc.tvc.video_templat" +
        "e_distribute.BatchGetTemplateInfoByIDReq.ExtraInfoEntry\022\026" +
        "\012\016templateFilter\030\004 \001(\005\0320\012\016ExtraIn" +
        "foEntry\022\013\012\003key\030\001 \001(\011\022\015\012\005" +
        "value\030\002 \001(\011:\0028\001\"\326\003\012\033BatchGetT" +
        "emplateInfoByIDRsp\022i\012\015templateInfos\030\001 \003(\013" +
        "2R.trpc.tvc.video_template_distribute.BatchGetTemplateInfoBy" +
        "IDRsp.TemplateInfosEntry\022{\012\026unuseableTemplateInfos\030" +
        "\002 \003(\0132[.trpc.tvc.video_template_distribute.BatchGet" +
        "TemplateInfoByIDRsp.UnuseableTemplateInfosEntry\032b\012\022" +
        "TemplateInfosEntry\022\013\012\003key\030\001 \001(\011\022;" +
        "\012\005value\030\002 \001(\0132,.trpc.tvc.video_template_di" +
        "stribute.CardInfo:\0028\001\032k\012\033UnuseableTemplateInf" +
        "osEntry\022\013\012\003key\030\001 \001(\011\022;\012\005val" +
        "ue\030\002 \001(\0132,.trpc.tvc.video_template_distribute.Ca" +
        "rdInfo:\0028\001\"'\012\026GetTemplateCateListReq\022\015\012" +
        "\005isNew\030\004 \001(\005*>\012\022TemplateFilterType\022\027" +
        "\012\023UseableTemplateOnly\020\000\022\017\012\013AllTempla" +
        "te\020\001B\224\001\012Lcom.tencent.trpcprotocol.tvc.videoTe" +
        "mplateDistribute.videoTemplateDistributeP\001Z:repo.xy.examp" +
        "le/trpcprotocol/tvc/video_template_distribute\242\002\005TVC" +
        "PBb\006proto3"
    };
    // Parses the bytes and resolves references to types from the dependency file against
    // MetaFeedProto's descriptor. If the bytes are malformed or a referenced type is missing
    // there, the build throws and class initialization of this class fails.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {
        MetaFeedProto.getDescriptor(),
      });
    // Top-level messages are fetched by their position in the serialized descriptor, not by name.
    // If messages are reordered in the bytes, every index below must shift with them, or fields
    // get bound to the wrong message.
    internal_static_trpc_tvc_video_template_distribute_UserInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The descriptor is read through the qualified class name because the field is declared later
    // in the class; a simple-name read here would be an illegal forward reference. The library
    // pairs the names with the message's fields by position and uses them to locate the getX and
    // setX accessors on the message class.
    internal_static_trpc_tvc_video_template_distribute_UserInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_UserInfo_descriptor,
        new String[] { "Id", "Nick", "Avatar", });
    internal_static_trpc_tvc_video_template_distribute_CateInfo_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Pairs CateInfo's fields with the accessor stems Id, Name and Subcates, in that order.
    internal_static_trpc_tvc_video_template_distribute_CateInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_CateInfo_descriptor,
        new String[] { "Id", "Name", "Subcates", });
    internal_static_trpc_tvc_video_template_distribute_CardInfo_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Seven names for CardInfo; each must stay in the same position as its field in the
    // descriptor, because the table matches them by index.
    internal_static_trpc_tvc_video_template_distribute_CardInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_CardInfo_descriptor,
        new String[] { "AuthorInfo", "MaterialInfo", "AuditState", "IsCollected", "ShareInfo", "AuditReason", "PostTimestamp", });
    // Index 3 is a response message; its request counterpart sits at index 8, so indices follow
    // declaration order in the descriptor rather than request and response pairing.
    internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListRsp_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListRsp_descriptor,
        new String[] { "CateList", });
    // Index 4 is the by-category request, whose accessor names follow on the next statement.
    internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_descriptor,
        new String[] { "CateID", "AttachInfo", "PageSize", "IsNew", });
    // Index 5 is the by-category response, with CardList, AttachInfo and IsFinish as its accessor
    // stems.
    internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateRsp_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateRsp_descriptor,
        new String[] { "CardList", "AttachInfo", "IsFinish", });
    // Index 6 is the batch-by-ID request; its map entry type is looked up from this descriptor
    // right after its table is built.
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor,
        new String[] { "MaterialIDList", "IsAudit", "ExtraInfo", "TemplateFilter", });
    // The protobuf runtime represents a map field as a nested entry message type, so ExtraInfo's
    // key and value type is the first nested type of the request descriptor.
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_ExtraInfoEntry_descriptor =
      VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor.getNestedTypes().get(0);
    // map entry accessor tables are built but not kept
    new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_ExtraInfoEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 7, the batch-by-ID response, owns two map fields whose entry types are fetched next.
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_descriptor,
        new String[] { "TemplateInfos", "UnuseableTemplateInfos", });
    // The two map entry types are nested in declaration order: position 0 backs TemplateInfos and
    // position 1 backs UnuseableTemplateInfos. Swapping the two positions would swap the entry
    // types the two maps use.
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_TemplateInfosEntry_descriptor =
      VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_descriptor.getNestedTypes().get(0);
    new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_TemplateInfosEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_UnuseableTemplateInfosEntry_descriptor =
      VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_descriptor.getNestedTypes().get(1);
    new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_UnuseableTemplateInfosEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 8 is the last top-level message, so the descriptor must contain at least nine messages
    // or get throws.
    internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListReq_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplateDistributeProto.internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListReq_descriptor,
        new String[] { "IsNew", });
    // Touches the dependency class again once every descriptor is bound; the returned value is
    // discarded.
    MetaFeedProto.getDescriptor();
  }

  /**
   * These final fields have no initializer. Java requires each to be assigned exactly once by the
   * static block above, which is why every one of them appears there as an assignment target.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_UserInfo_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_distribute_UserInfo_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_CateInfo_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_distribute_CateInfo_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_CardInfo_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_distribute_CardInfo_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListRsp_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListRsp_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateRsp_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateRsp_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_fieldAccessorTable;
  /**
   * The map entry descriptors keep no accessor table field; only the entry type itself is stored.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_ExtraInfoEntry_descriptor;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_TemplateInfosEntry_descriptor;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_UnuseableTemplateInfosEntry_descriptor;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListReq_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_distribute_GetTemplateCateListReq_fieldAccessorTable;
  
  // Names that the message classes of this file read.
  public static final com.google.protobuf.Descriptors.Descriptor batchGetTemplateInfoByIDReqDescriptor = internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor;
  /**
   * Static initializers run in textual order, so these aliases copy values the static block has
   * already set. Moved above that block, they would capture null. Only some messages get a short
   * name here; UserInfo, CateInfo, both category-list messages and the by-category response are
   * reached through the long names only.
   */
  public static final com.google.protobuf.Descriptors.Descriptor batchGetTemplateInfoByIDReqExtraInfoEntryDescriptor = internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_ExtraInfoEntry_descriptor;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable batchGetTemplateInfoByIDReqFieldAccessorTable = internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor batchGetTemplateInfoByIDRspDescriptor = internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_descriptor;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable batchGetTemplateInfoByIDRspFieldAccessorTable = internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor cardInfoDescriptor = internal_static_trpc_tvc_video_template_distribute_CardInfo_descriptor;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable cardInfoFieldAccessorTable = internal_static_trpc_tvc_video_template_distribute_CardInfo_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor getTemplateInfosByCateReqDescriptor = internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_descriptor;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getTemplateInfosByCateReqFieldAccessorTable = internal_static_trpc_tvc_video_template_distribute_GetTemplateInfosByCateReq_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor templateInfosEntryDescriptor = internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_TemplateInfosEntry_descriptor;
  public static final com.google.protobuf.Descriptors.Descriptor unuseableTemplateInfosEntryDescriptor = internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDRsp_UnuseableTemplateInfosEntry_descriptor;
}
