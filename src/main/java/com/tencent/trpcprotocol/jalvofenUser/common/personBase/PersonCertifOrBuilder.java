/*
 * Gives read access to certification fields: int medal and grade, plus description, icon and
 * jump-URL strings with byte forms.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by PersonCertif and its builder.
 */
public interface PersonCertifOrBuilder extends com.google.protobuf.MessageOrBuilder {

    int getMedal();

    int getGrade();

    String getDescFromOperator();

    ByteString getDescFromOperatorBytes();

    String getCertifDesc();

    ByteString getCertifDescBytes();

    String getCertifIcon();

    ByteString getCertifIconBytes();

    String getCertifJumpURL();

    ByteString getCertifJumpURLBytes();
}
