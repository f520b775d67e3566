/*
 * Exposes terminal hardware and OS details for reading: string fields with byte forms, and int
 * scalars for API level, CPU cores and frequencies, and RAM size.
 */
package com.tencent.trpcprotocol.dalvora.common.appHeader;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by TerminalExtra and its builder.
 */
public interface TerminalExtraOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getAbiList();

    ByteString getAbiListBytes();

    int getApiLevel();

    /**
     * A proto3 int, so 0 is returned both when the count was never set and when it was set to 0.
     */
    int getCpuCoresNum();

    int getCpuMaxFreq();

    int getCpuMinFreq();

    String getCpuName();

    ByteString getCpuNameBytes();

    String getOsVersion();

    ByteString getOsVersionBytes();

    int getRamSize();

    String getUiVersion();

    ByteString getUiVersionBytes();
}
