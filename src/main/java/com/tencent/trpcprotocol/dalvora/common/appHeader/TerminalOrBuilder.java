/*
 * Declares the read side of a terminal-identifier message, made up only of string fields, each
 * also exposed as UTF-8 bytes.
 */
package com.tencent.trpcprotocol.dalvora.common.appHeader;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by Terminal and its builder.
 */
public interface TerminalOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * Returns an empty string, not null, when the field is unset. The matching Bytes getter gives
     * the same text as UTF-8 ByteString.
     */
    String getImei();

    ByteString getImeiBytes();

    String getAndroidID();

    ByteString getAndroidIDBytes();

    String getIdfa();

    ByteString getIdfaBytes();

    String getIdfv();

    ByteString getIdfvBytes();

    String getImsi();

    ByteString getImsiBytes();

    String getImsi2();

    ByteString getImsi2Bytes();

    String getImei2();

    ByteString getImei2Bytes();

    String getQqGuid();

    ByteString getQqGuidBytes();

    String getMac();

    ByteString getMacBytes();
}
