/*
 * Gives read access to a token reply: an optional Ticket and two long expiry times.
 */
package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

import com.tencent.trpcprotocol.dalvora.common.appHeader.Ticket;
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketOrBuilder;

/**
 * Read-only view shared by GetWXAccessTokenRsp and its builder.
 */
public interface GetWXAccessTokenRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    boolean hasTicket();

    Ticket getTicket();

    TicketOrBuilder getTicketOrBuilder();

    /**
     * A long scalar, returned as 0 when unset. Its unit is not shown here.
     */
    long getAccessTokenExpireTime();

    long getRefreshTokenExpireTime();
}
