/*
 * Exposes the SDK constraints of a material for reading: int version bounds, string forms of the
 * min and max versions, and a repeated string list.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;

/**
 * Read-only view shared by stMetaMaterialSdkInfo and its builder.
 */
public interface stMetaMaterialSdkInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

    int getIsSdk();

    int getSdkMinVersion();

    int getSdkMaxVersion();

    int getSdkMinSptVersion();

    ProtocolStringList getSdkAndroidGraysList();

    int getSdkAndroidGraysCount();

    String getSdkAndroidGrays(int index);

    ByteString getSdkAndroidGraysBytes(int index);

    /**
     * The string version is a field of its own next to getSdkMinVersion. No conversion between the
     * two is shown, so read whichever one the producer fills.
     */
    String getSdkMinVersionStr();

    ByteString getSdkMinVersionStrBytes();

    String getSdkMaxVersionStr();

    ByteString getSdkMaxVersionStrBytes();
}
