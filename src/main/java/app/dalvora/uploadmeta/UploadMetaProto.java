package app.dalvora.uploadmeta;

/**
 * Two messages, two reflection tables. The single import is passed to the build and touched again
 * at the end of initialization.
 */
public final class UploadMetaProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    String[] descriptorData = {
      "\n$dalvora/common/upload_meta.tars.proto\022" +
      "\022trpc.dalvora.common\032\037weishi/common/king_" +
      "public.proto\"\240\001\n\017VideoUploadInfo\022\r\n\005Widt" +
      "h\030\001 \001(\r\022\016\n\006Height\030\002 \001(\r\022\020\n\010Duration\030\003 \001(" +
      "\r\022\017\n\007Bitrate\030\004 \001(\r\022\034\n\024TemplateBusinessTy" +
      "pe\030\005 \001(\r\022\033\n\023TranscodingPriority\030\006 \001(\r\022\020\n" +
      "\010KeyFrame\030\007 \003(\r\"\313\001\n\017ApplyUploadMeta\022,\n\010A" +
      "uthInfo\030\001 \001(\0132\032.trpc.dalvora.common.stAut" +
      "h\022\013\n\003Qua\030\002 \001(\t\0227\n\nVideoParam\030\003 \001(\0132#.tr" +
      "pc.dalvora.common.VideoUploadInfo\022\r\n\005iChi" +
      "d\030\004 \001(\005\022\020\n\010fileName\030\005 \001(\t\022\017\n\007netType\030\006 \001" +
      "(\t\022\022\n\nnetCarrier\030\007 \001(\tB:\n6com.tencent.tr" +
      "pcprotocol.tavcut.common.UploadMeta.tars" +
      "P\001b\006proto3"
    };
    // One imported file, so exactly one dependency descriptor. It must already be built when this
    // runs.
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic.getDescriptor(),
        });
  }

  /**
   * This must stay below the static block that sets fileDescriptor, because initializers run top
   * to bottom.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    videoUploadInfoDescriptor =
    getDescriptor().getMessageTypes().get(0);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      videoUploadInfoAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor
    applyUploadMetaDescriptor =
    getDescriptor().getMessageTypes().get(1);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      applyUploadMetaAccessorTable;

  static {
    videoUploadInfoAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        videoUploadInfoDescriptor,
        new String[] { "Width", "Height", "Duration", "Bitrate", "TemplateBusinessType", "TranscodingPriority", "KeyFrame", });
    // Seven names in field order. IChid must match the accessor spelling exactly, or reflection
    // fails on first use.
    applyUploadMetaAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        applyUploadMetaDescriptor,
        new String[] { "AuthInfo", "Qua", "VideoParam", "IChid", "FileName", "NetType", "NetCarrier", });
    // Forces the imported class to initialize. The return value is unused.
    com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
