/*
 * Exposes a token request for reading: a person id string and an optional Ticket.
 */
package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

import com.google.protobuf.ByteString;
import com.tencent.trpcprotocol.dalvora.common.appHeader.Ticket;
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketOrBuilder;

/**
 * Read-only view shared by GetWXAccessTokenReq and its builder.
 */
public interface GetWXAccessTokenReqOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getPersonID();

    ByteString getPersonIDBytes();

    /**
     * Tells a missing ticket apart from an empty one, since getTicket returns a default Ticket
     * when none was set.
     */
    boolean hasTicket();

    Ticket getTicket();

    TicketOrBuilder getTicketOrBuilder();
}
