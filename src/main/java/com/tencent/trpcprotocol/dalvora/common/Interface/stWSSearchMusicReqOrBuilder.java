/*
 * Reads a music search request: the AttachInfo, StrSearch and BusinessID strings, each also as a
 * ByteString, plus the ints IPage, INum and IType.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by stWSSearchMusicReq and its builder.
 */
public interface stWSSearchMusicReqOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getAttachInfo();

    ByteString getAttachInfoBytes();

    String getStrSearch();

    ByteString getStrSearchBytes();

    int getIPage();

    int getINum();

    int getIType();

    String getBusinessID();

    ByteString getBusinessIDBytes();
}
