/*
 * Builds, at class initialization, the protobuf file descriptor for a template posting request and
 * response and stores each message's Descriptor and FieldAccessorTable in static fields. The
 * static block parses serialized descriptor bytes, links them against MetaFeedProto's descriptor,
 * then fetches messages by position and the request's map entry type by nested position. Field
 * initializers at the end copy those values into shorter alias names, which works only because
 * they run after the static block.
 */
package tvc.videotemplatepost;

import app.metafeed.proto.MetaFeedProto;

public final class VideoTemplatePostProto {
  /**
   * Any call triggers class initialization, so external callers receive the descriptor already
   * built by the static block.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Set once in the static block; the lookups that follow it there read it through getDescriptor.
   */
  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes, one byte per char as read by the protobuf runtime; escape
    // sequences are data and must stay intact.
    String[] descriptorData = {
        "\0121tvc/video_template_post/video_template_post.proto\022\034" +
        "trpc.tvc.video_template_post\032\035weishi/common/meta_feed." +
        "proto\"%\012\017TemplatePostRsp\022\022\012\012materialID\030" +
        "\001 \001(\011\"\317\003\012\017TemplatePostReq\022\022\012\012" +
        "packageURL\030\001 \001(\011\022\017\012\007videoID\030\002 " +
        "\001(\011\022\015\012\005title\030\003 \001(\011\022\014\012" +
        "\004desc\030\004 \001(\011\022\020\012\010thumbURL\030\005 \001" +
        "(\011\022\027\012\017thumbResolution\030\006 \001(\011\022\020" +
        "\012\010duration\030\007 \001(\005\0223\012\010slotInfo\030\010" +
        " \003(\0132!.trpc.dalvora.common.stSlotDetail\022\023\012\013" +
        "includeMIDs\030\011 \003(\011\022\025\012\015needAbilities\030" +
        "\012 \003(\011\022\027\012\017includeMusicIDs\030\013 \003(\011" +
        "\022O\012\011extraInfo\030\014 \003(\0132<.trpc.tvc.video_te" +
        "mplate_post.TemplatePostReq.ExtraInfoEntry\022@\012\010postT" +
        "ype\030\015 \001(\0162..trpc.tvc.video_template_post.Templat" +
        "ePostType\0320\012\016ExtraInfoEntry\022\013\012\003key\030\001" +
        " \001(\011\022\015\012\005value\030\002 \001(\011:\0028\001*" +
        "J\012\020TemplatePostType\022\032\012\026TEMPLATE_POST_TYPE_" +
        "TVC\020\000\022\032\012\026TEMPLATE_POST_TYPE_MSJ\020\001B\202" +
        "\001\012@com.tencent.trpcprotocol.tvc.videoTemplatePost.vide" +
        "oTemplatePostP\001Z4repo.xy.example/trpcprotocol/tvc/video_t" +
        "emplate_post\242\002\005TVCPBb\006proto3"
    };
    // A malformed byte sequence or a type that cannot be resolved against MetaFeedProto's
    // descriptor makes this throw, which fails class initialization.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {
        MetaFeedProto.getDescriptor(),
      });
    // In this file the response is at index 0 and the request at index 1; the indices track
    // message order in the bytes, not names.
    internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The qualified name avoids an illegal forward reference, since the field is declared later in
    // the class.
    internal_static_trpc_tvc_video_template_post_TemplatePostRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplatePostProto.internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor,
        new String[] { "MaterialID", });
    internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The thirteen names are matched to the request's fields by position and give the stems of its
    // accessor methods.
    internal_static_trpc_tvc_video_template_post_TemplatePostReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplatePostProto.internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor,
        new String[] { "PackageURL", "VideoID", "Title", "Desc", "ThumbURL", "ThumbResolution", "Duration", "SlotInfo", "IncludeMIDs", "NeedAbilities", "IncludeMusicIDs", "ExtraInfo", "PostType", });
    // ExtraInfo is a map, so its entry type is the request's first nested type.
    internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_descriptor =
      VideoTemplatePostProto.internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor.getNestedTypes().get(0);
    // map entry accessor table is built but not kept
    new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplatePostProto.internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_descriptor,
        new String[] { "Key", "Value", });
    // Touches the dependency class again after setup; the result is discarded.
    MetaFeedProto.getDescriptor();
  }

  /**
   * Blank finals, each assigned exactly once by the static block above.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_post_TemplatePostRsp_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor;
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_trpc_tvc_video_template_post_TemplatePostReq_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_descriptor;
  
  // Names that the message classes of this file read.
  public static final com.google.protobuf.Descriptors.Descriptor extraInfoEntryDescriptor = internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_descriptor;
  /**
   * Reads values the static block already set, because static initializers execute in textual
   * order.
   */
  public static final com.google.protobuf.Descriptors.Descriptor templatePostReqDescriptor = internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable templatePostReqFieldAccessorTable = internal_static_trpc_tvc_video_template_post_TemplatePostReq_fieldAccessorTable;
  public static final com.google.protobuf.Descriptors.Descriptor templatePostRspDescriptor = internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable templatePostRspFieldAccessorTable = internal_static_trpc_tvc_video_template_post_TemplatePostRsp_fieldAccessorTable;
}
