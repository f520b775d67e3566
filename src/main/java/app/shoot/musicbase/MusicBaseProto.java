/*
 * Builds a protobuf file descriptor, resolved against three dependency descriptors, and exposes a
 * Descriptor and a FieldAccessorTable for each of three message types. fileDescriptor is set in
 * the first static block, which must stay ahead of the field initializers that call
 * getDescriptor(), because static initializers run in textual order. The second static block then
 * builds the accessor tables from those Descriptor fields and touches each dependency class.
 */
package app.shoot.musicbase;

import dalvora.common.api.InterfaceProto;

public final class MusicBaseProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    String[] descriptorData = {
        "\012!shoot/music_base/music_base.proto\022\025trpc.shoot.mus" +
        "ic_base\032\"dalvora/common/dalvora_music.proto\032\037weish" +
        "i/common/king_public.proto\032\035weishi/common/interface.pr" +
        "oto\"R\012\022GetCategoryTreeRsp\022<\012\012categories\030\001" +
        " \003(\0132(.trpc.shoot.music_base.MusicMetaCategory\"b\012\022" +
        "GetCategoryTreeReq\022\017\012\007nothing\030\001 \001(\011\022" +
        ";\012\014platformType\030\002 \001(\0162%.trpc.dalvora.commo" +
        "n.EAPPPlatformType\"\224\001\012\021MusicMetaCategory\022\012" +
        "\012\002id\030\001 \001(\011\022\014\012\004name\030\002 \001" +
        "(\011\022\020\012\010thumbURL\030\003 \001(\011\022?\012\015" +
        "subCategories\030\004 \003(\0132(.trpc.shoot.music_base.Musi" +
        "cMetaCategory\022\022\012\012musicCount\030\005 \001(\005Bm\012" +
        "2com.tencent.trpcprotocol.shoot.musicBase.musicBaseP\001Z-vc" +
        "s.srv.example/trpcprotocol/shoot/music_base\242\002\005TVCPB" +
        "b\006proto3"
    };
    // Every file the descriptor data imports must be in this array, or the build throws and class
    // initialization fails. The InterfaceProto entry comes from the import above.
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.tencent.trpcprotocol.dalvora.common.Music.DalvoraMusic.getDescriptor(),
          com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic.getDescriptor(),
          InterfaceProto.getDescriptor(),
        });
  }

  public static final com.google.protobuf.Descriptors.Descriptor
    categoryTreeRspDescriptor =
    getDescriptor().getMessageTypes().get(0);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      categoryTreeRspAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor
    categoryTreeReqDescriptor =
    getDescriptor().getMessageTypes().get(1);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      categoryTreeReqAccessorTable;

  /**
   * Index 2 is the third message type in declaration order. The three indices here must follow
   * that order, or a Descriptor would point at the wrong message.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    musicMetaCategoryDescriptor =
    getDescriptor().getMessageTypes().get(2);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      musicMetaCategoryAccessorTable;

  static {
    categoryTreeRspAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        categoryTreeRspDescriptor,
        new String[] { "Categories", });
    // Two names for the request table, in field order. With fewer names than fields, the library
    // fails when it later resolves the accessors.
    categoryTreeReqAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        categoryTreeReqDescriptor,
        new String[] { "Nothing", "PlatformType", });
    musicMetaCategoryAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        musicMetaCategoryDescriptor,
        new String[] { "Id", "Name", "ThumbURL", "SubCategories", "MusicCount", });
    // These calls discard their results and only make sure each dependency class is initialized
    // before this one finishes.
    com.tencent.trpcprotocol.dalvora.common.Music.DalvoraMusic.getDescriptor();
    com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic.getDescriptor();
    InterfaceProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
