package tvc.videotemplatepost;

import app.metafeed.proto.MetaFeedProto;

/**
 * Holds the parsed file descriptor for the template post messages and their accessor tables. All
 * fields are set once in the static block.
 */
public final class VideoTemplatePostProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Joined into one serialized descriptor and parsed as bytes. Editing any piece changes the
    // parsed file and the indices used below.
    String[] descriptorData = {
      "\n1tvc/video_template_post/video_template_" +
      "post.proto\022\034trpc.tvc.video_template_post" +
      "\032\035weishi/common/meta_feed.proto\"%\n\017Templ" +
      "atePostRsp\022\022\n\nmaterialID\030\001 \001(\t\"\316\003\n\017Templ" +
      "atePostReq\022\022\n\npackageURL\030\001 \001(\t\022\017\n\007videoI" +
      "D\030\002 \001(\t\022\r\n\005title\030\003 \001(\t\022\014\n\004desc\030\004 \001(\t\022\020\n\b" +
      "thumbURL\030\005 \001(\t\022\027\n\017thumbResolution\030\006 \001(\t\022" +
      "\020\n\010duration\030\007 \001(\005\0222\n\010slotInfo\030\010 \003(\0132 .tr" +
      "pc.dalvora.common.stSlotDetail\022\023\n\013includeM" +
      "IDs\030\t \003(\t\022\025\n\rneedAbilities\030\n \003(\t\022\027\n\017incl" +
      "udeMusicIDs\030\013 \003(\t\022O\n\textraInfo\030\014 \003(\0132<.t" +
      "rpc.tvc.video_template_post.TemplatePostR" +
      "eq.ExtraInfoEntry\022@\n\010postType\030\r \001(\0162..tr" +
      "pc.tvc.video_template_post.TemplatePostTy" +
      "pe\0320\n\016ExtraInfoEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005valu" +
      "e\030\002 \001(\t:\0028\001*J\n\020TemplatePostType\022\032\n\026TEMPL" +
      "ATE_POST_TYPE_TVC\020\000\022\032\n\026TEMPLATE_POST_TYPE" +
      "_MSJ\020\001B\202\001\n@com.tencent.trpcprotocol.tvc." +
      "videoTemplatePost.videoTemplatePostP\001Z4r" +
      "epo.xy.example/trpcprotocol/tvc/video_te" +
      "mplate_post\242\002\005TVCPBb\006proto3"
    };
    // The imported file's descriptor must be passed here, in import order. A build failure
    // surfaces as ExceptionInInitializerError and leaves the class unusable.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {
        MetaFeedProto.getDescriptor(),
      });
    // Top-level messages are indexed in declaration order. Index 0 binds whichever message comes
    // first in the serialized data.
    internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_trpc_tvc_video_template_post_TemplatePostRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplatePostProto.internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor,
        new String[] { "MaterialID", });
    internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Thirteen names, one per field, in declaration order. Each is used to find accessor methods
    // by name, so spelling must match the message class.
    internal_static_trpc_tvc_video_template_post_TemplatePostReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplatePostProto.internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor,
        new String[] { "PackageURL", "VideoID", "Title", "Desc", "ThumbURL", "ThumbResolution", "Duration", "SlotInfo", "IncludeMIDs", "NeedAbilities", "IncludeMusicIDs", "ExtraInfo", "PostType", });
    // Read from the parent's nested types, so the parent descriptor must be assigned first. Index
    // 0 is the only nested type here.
    internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_descriptor =
      VideoTemplatePostProto.internal_static_trpc_tvc_video_template_post_TemplatePostReq_descriptor.getNestedTypes().get(0);
    // map entry accessor table is built but not kept
    new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        VideoTemplatePostProto.internal_static_trpc_tvc_video_template_post_TemplatePostReq_ExtraInfoEntry_descriptor,
        new String[] { "Key", "Value", });
    // Forces the imported file's class to be initialised. The result is not used.
    MetaFeedProto.getDescriptor();
  }

  /**
   * Declared after the static block but assigned inside it. Each blank final must get exactly one
   * assignment there.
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
  }
