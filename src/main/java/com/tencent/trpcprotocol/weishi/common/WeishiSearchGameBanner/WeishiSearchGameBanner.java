package com.tencent.trpcprotocol.weishi.common.WeishiSearchGameBanner;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;

/**
 * Descriptor of weishi/common/weishi_search_game_banner.proto, which interface.proto imports. None of its messages is
 * read by the app, so the file declares only its name and package.
 */
public final class WeishiSearchGameBanner {

  private static final Descriptors.FileDescriptor descriptor;

  static {
    try {
      descriptor = Descriptors.FileDescriptor.buildFrom(
          DescriptorProtos.FileDescriptorProto.newBuilder()
              .setName("weishi/common/weishi_search_game_banner.proto")
              .setPackage("trpc.weishi.common")
              .setSyntax("proto3")
              .build(),
          new Descriptors.FileDescriptor[0]);
    } catch (Descriptors.DescriptorValidationException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  private WeishiSearchGameBanner() {
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
