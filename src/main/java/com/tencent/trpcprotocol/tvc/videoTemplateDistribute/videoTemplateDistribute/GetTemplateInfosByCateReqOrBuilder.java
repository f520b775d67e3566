/*
 * Accessors of a category template request, shared by the message and its builder: category ID and
 * attach info, each as String or ByteString, plus page size and isNew.
 */
package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by GetTemplateInfosByCateReq and its builder.
 */
public interface GetTemplateInfosByCateReqOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getCateID();

    ByteString getCateIDBytes();

    String getAttachInfo();

    ByteString getAttachInfoBytes();

    int getPageSize();

    int getIsNew();
}
