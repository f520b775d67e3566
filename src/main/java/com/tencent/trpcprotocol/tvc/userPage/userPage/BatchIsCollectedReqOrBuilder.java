/*
 * Gives read access to a request holding a repeated list of material id strings and a person id
 * string.
 */
package com.tencent.trpcprotocol.tvc.userPage.userPage;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;

/**
 * Read-only view shared by BatchIsCollectedReq and its builder.
 */
public interface BatchIsCollectedReqOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * Index i ranges from 0 to getMaterialIDsCount() minus 1.
     */
    String getMaterialIDs(int i);

    ByteString getMaterialIDsBytes(int i);

    int getMaterialIDsCount();

    ProtocolStringList getMaterialIDsList();

    String getPersonID();

    ByteString getPersonIDBytes();
}
