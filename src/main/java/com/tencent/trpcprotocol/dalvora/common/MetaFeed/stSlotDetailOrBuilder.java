/*
 * Declares the read side of a slot-detail message: id, URL and description strings with byte
 * forms, plus int scalars for type, replace flag, duration and source.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by stSlotDetail and its builder.
 */
public interface stSlotDetailOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getSlotID();

    ByteString getSlotIDBytes();

    int getSlotType();

    int getIsReplace();

    int getDuration();

    /**
     * getVedioID and getVideoID are two separate accessors, each backed by its own field, so a
     * value in one does not show up in the other.
     */
    String getVedioID();

    ByteString getVedioIDBytes();

    String getResourceURL();

    ByteString getResourceURLBytes();

    String getDesc();

    ByteString getDescBytes();

    String getVideoID();

    ByteString getVideoIDBytes();

    String getMaterialID();

    ByteString getMaterialIDBytes();

    int getFrom();
}
