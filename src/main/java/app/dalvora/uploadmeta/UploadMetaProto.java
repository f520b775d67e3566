/*
 * Builds a protobuf file descriptor from serialized descriptor data and exposes a Descriptor and a
 * FieldAccessorTable for each of two message types. Java runs static initializers in textual
 * order, so the first static block sets fileDescriptor before the field initializers below call
 * getDescriptor(). If those fields were moved above that block, getDescriptor() would return null
 * and class initialization would fail.
 */
package app.dalvora.uploadmeta;

public final class UploadMetaProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    String[] descriptorData = {
        "\012%dalvora/common/upload_meta.tars.proto\022\023trpc.dalvo" +
        "ra.common\032\037weishi/common/king_public.proto\"\240\001\012" +
        "\017VideoUploadInfo\022\015\012\005Width\030\001 \001(\015\022" +
        "\016\012\006Height\030\002 \001(\015\022\020\012\010Duration" +
        "\030\003 \001(\015\022\017\012\007Bitrate\030\004 \001(\015\022" +
        "\034\012\024TemplateBusinessType\030\005 \001(\015\022\033\012" +
        "\023TranscodingPriority\030\006 \001(\015\022\020\012\010Key" +
        "Frame\030\007 \003(\015\"\315\001\012\017ApplyUploadMeta\022" +
        "-\012\010AuthInfo\030\001 \001(\0132\033.trpc.dalvora.common" +
        ".stAuth\022\013\012\003Qua\030\002 \001(\011\0228\012\012Vid" +
        "eoParam\030\003 \001(\0132$.trpc.dalvora.common.VideoUploadI" +
        "nfo\022\015\012\005iChid\030\004 \001(\005\022\020\012\010fi" +
        "leName\030\005 \001(\011\022\017\012\007netType\030\006 \001" +
        "(\011\022\022\012\012netCarrier\030\007 \001(\011B:\0126com." +
        "tencent.trpcprotocol.tavcut.common.UploadMeta.tarsP\001b\006" +
        "proto3"
    };
    // Parses the data and links it against the listed dependency descriptor. If a referenced type
    // cannot be resolved, the library throws and this class fails to initialize.
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic.getDescriptor(),
        });
  }

  /**
   * Index 0 is the first message type in declaration order. An index past the last type throws
   * IndexOutOfBoundsException during class initialization.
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
    // Names pair with the descriptor's fields by position, so their count and order must follow
    // the fields. Accessor names such as getWidth and setWidth are derived from them.
    videoUploadInfoAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        videoUploadInfoDescriptor,
        new String[] { "Width", "Height", "Duration", "Bitrate", "TemplateBusinessType", "TranscodingPriority", "KeyFrame", });
    applyUploadMetaAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        applyUploadMetaDescriptor,
        new String[] { "AuthInfo", "Qua", "VideoParam", "IChid", "FileName", "NetType", "NetCarrier", });
    // Its value is discarded; the call only ensures the dependency class has been initialized.
    com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
