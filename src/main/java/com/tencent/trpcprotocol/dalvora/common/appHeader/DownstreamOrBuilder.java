/*
 * Declares the read side of a downstream envelope: an optional DownstreamHead and an ordered
 * repeated list of Response messages.
 */
package com.tencent.trpcprotocol.dalvora.common.appHeader;

import java.util.List;

/**
 * Read-only view shared by Downstream and its builder.
 */
public interface DownstreamOrBuilder extends com.google.protobuf.MessageOrBuilder {

    boolean hasHead();

    DownstreamHead getHead();

    DownstreamHeadOrBuilder getHeadOrBuilder();

    /**
     * Responses keep the order they were added in. An empty list, not null, means none.
     */
    List<Response> getResponseList();

    List<? extends ResponseOrBuilder> getResponseOrBuilderList();

    int getResponseCount();

    Response getResponse(int index);

    ResponseOrBuilder getResponseOrBuilder(int index);
}
