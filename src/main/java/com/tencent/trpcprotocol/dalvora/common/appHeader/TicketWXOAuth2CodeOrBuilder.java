package com.tencent.trpcprotocol.dalvora.common.appHeader;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by TicketWXOAuth2Code and its builder.
 */
public interface TicketWXOAuth2CodeOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getCode();

    ByteString getCodeBytes();

    String getAppID();

    ByteString getAppIDBytes();
}
