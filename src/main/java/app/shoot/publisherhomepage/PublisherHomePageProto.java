/*
 * Builds a protobuf file descriptor with no dependency descriptors and exposes a Descriptor and a
 * FieldAccessorTable for each of three message types. The first static block sets fileDescriptor,
 * and the Descriptor field initializers after it read that value through getDescriptor(), so the
 * block must come first. The last static block builds the accessor tables from those fields.
 */
package app.shoot.publisherhomepage;

public final class PublisherHomePageProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    String[] descriptorData = {
      "\n3shoot/publisher_home_page/publisher_ho" +
      "me_page.proto\022\036trpc.shoot.publisher_home" +
      "_page\"$\n\014GetBannerReq\022\024\n\014showPosition\030\001 \001" +
      "(\005\"J\n\014GetBannerRsp\022:\n\004list\030\001 \003(\0132,.trpc." +
      "shoot.publisher_home_page.BannerConfig\"l" +
      "\n\014BannerConfig\022\020\n\010bannerID\030\001 \001(\t\022\022\n\nbann" +
      "erName\030\002 \001(\t\022\024\n\014showPosition\030\003 \001(\005\022\016\n\006sch" +
      "ema\030\004 \001(\t\022\020\n\010thumbUrl\030\005 \001(\tB\206\001\nBcom.tenc" +
      "ent.trpcprotocol.shoot.publisherHomePage" +
      ".publisherHomePageP\001Z6vcs.srv.example/trp" +
      "cprotocol/shoot/publisher_home_page\242\002\005TV" +
      "CPBb\006proto3"
    };
    // With an empty dependency array, every type the data refers to must be defined in the data
    // itself. Otherwise building fails and the class cannot initialize.
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
  }

  public static final com.google.protobuf.Descriptors.Descriptor
    bannerReqDescriptor =
    getDescriptor().getMessageTypes().get(0);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      bannerReqAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor
    bannerRspDescriptor =
    getDescriptor().getMessageTypes().get(1);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      bannerRspAccessorTable;

  /**
   * Indices 0, 1 and 2 follow the order in which the message types are declared in the data.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    bannerConfigDescriptor =
    getDescriptor().getMessageTypes().get(2);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      bannerConfigAccessorTable;

  static {
    bannerReqAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        bannerReqDescriptor,
        new String[] { "ShowPosition", });
    bannerRspAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        bannerRspDescriptor,
        new String[] { "List", });
    // Each table is tied to its own Descriptor, so ShowPosition here and ShowPosition in the
    // request table resolve against different messages. Names pair with fields by position.
    bannerConfigAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        bannerConfigDescriptor,
        new String[] { "BannerID", "BannerName", "ShowPosition", "Schema", "ThumbUrl", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
