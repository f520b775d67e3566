/*
 * Exposes private person fields for reading: three strings with UTF-8 byte forms and two long
 * registration times.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by PersonPrivateInfo and its builder.
 */
public interface PersonPrivateInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getPhoneNum();

    ByteString getPhoneNumBytes();

    String getName();

    ByteString getNameBytes();

    String getIdNum();

    ByteString getIdNumBytes();

    long getPhoneRegisttime();

    long getIdNumRegisttime();
}
