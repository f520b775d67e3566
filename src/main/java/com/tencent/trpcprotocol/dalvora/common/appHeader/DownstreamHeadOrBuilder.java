/*
 * Exposes the downstream header fields for reading: client IP string, request id, return code,
 * server timestamp and an optional Ticket.
 */
package com.tencent.trpcprotocol.dalvora.common.appHeader;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by DownstreamHead and its builder.
 */
public interface DownstreamHeadOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getClientIP();

    ByteString getClientIPBytes();

    int getRequestID();

    int getRet();

    long getServerTimestamp();

    /**
     * When hasTicket is false this yields the default Ticket, not null.
     */
    Ticket getTicket();

    TicketOrBuilder getTicketOrBuilder();

    boolean hasTicket();
}
