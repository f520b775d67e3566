package com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by TemplatePostRsp and its builder.
 */
public interface TemplatePostRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getMaterialID();

    ByteString getMaterialIDBytes();
}
