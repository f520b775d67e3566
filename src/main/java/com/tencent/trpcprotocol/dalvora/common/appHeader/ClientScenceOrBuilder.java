/*
 * Declares the read side of a client-scene message: page and channel strings, int flags, two long
 * timestamps and two enum fields, each exposed both as a raw number and as a typed constant.
 */
package com.tencent.trpcprotocol.dalvora.common.appHeader;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by ClientScence and its builder.
 */
public interface ClientScenceOrBuilder extends com.google.protobuf.MessageOrBuilder {

    int getIsForeground();

    int getCallType();

    String getCallFrom();

    ByteString getCallFromBytes();

    String getSchema();

    ByteString getSchemaBytes();

    String getLastPageID();

    ByteString getLastPageIDBytes();

    String getPageID();

    ByteString getPageIDBytes();

    int getSceneMode();

    String getPreChannelID();

    ByteString getPreChannelIDBytes();

    long getStartupTimeStamp();

    long getActiveTimeStamp();

    String getChannelID();

    ByteString getChannelIDBytes();

    /**
     * The raw number survives as sent, even when this build's ScenceType has no constant for it.
     */
    int getScenceTypeValue();

    /**
     * Maps the raw number to a constant. Under proto3 enum handling an unknown number yields
     * UNRECOGNIZED, so use getScenceTypeValue to keep the exact value.
     */
    ScenceType getScenceType();

    int getAccessTypeValue();

    AccessType getAccessType();
}
