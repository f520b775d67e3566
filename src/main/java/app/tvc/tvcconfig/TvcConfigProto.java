/*
 * Builds a protobuf file descriptor with no dependencies. It exposes Descriptors for a request
 * message, a response message and the response's first nested type, plus accessor tables for the
 * two top-level messages. Fields and static blocks run in textual order. This order sets
 * fileDescriptor before getDescriptor() is read, and sets getGlobalConfigRspDescriptor before the
 * nested lookup uses it.
 */
package app.tvc.tvcconfig;

public final class TvcConfigProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    String[] descriptorData = {
      "\n\037tvc/tvc_config/tvc_config.proto\022\023trpc." +
      "tvc.tvc_config\"\024\n\022GetGlobalConfigReq\"\202\001\n" +
      "\022GetGlobalConfigRsp\022?\n\004data\030\001 \003(\01321.trpc" +
      ".tvc.tvc_config.GetGlobalConfigRsp.DataEn" +
      "try\032+\n\tDataEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002" +
      " \001(\t:\0028\001Bi\n0com.tencent.trpcprotocol.tvc" +
      ".tvcConfig.tvcConfigP\001Z+vcs.srv.example/" +
      "trpcprotocol/tvc/tvc_config\242\002\005TVCPBb\006pro" +
      "to3"
    };
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
  }

  public static final com.google.protobuf.Descriptors.Descriptor
    getGlobalConfigReqDescriptor =
    getDescriptor().getMessageTypes().get(0);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getGlobalConfigReqAccessorTable;

  public static final com.google.protobuf.Descriptors.Descriptor
    getGlobalConfigRspDescriptor =
    getDescriptor().getMessageTypes().get(1);
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getGlobalConfigRspAccessorTable;

  /**
   * getNestedTypes().get(0) is the first type declared inside the response message; the file's
   * top-level list from getMessageTypes() does not contain it.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    dataEntryDescriptor =
    getGlobalConfigRspDescriptor.getNestedTypes().get(0);

  static {
    // An empty name array suits only a message with no fields, since names pair with fields by
    // position.
    getGlobalConfigReqAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getGlobalConfigReqDescriptor,
        new String[] { });
    getGlobalConfigRspAccessorTable =
      new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        getGlobalConfigRspDescriptor,
        new String[] { "Data", });
    // The map entry's accessor table is built but not kept.
    new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        dataEntryDescriptor,
        new String[] { "Key", "Value", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
