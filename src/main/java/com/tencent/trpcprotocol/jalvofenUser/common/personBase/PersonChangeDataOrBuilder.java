/*
 * Bundles three optional nested messages, PersonBasic, AuthRecord and PersonMarker, each with its
 * own presence check, for reading by the message and its builder.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

/**
 * Read-only view shared by PersonChangeData and its builder.
 */
public interface PersonChangeDataOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * Each part can be set on its own, so one change record may carry any subset of the three.
     */
    boolean hasPersonBasic();

    PersonBasic getPersonBasic();

    PersonBasicOrBuilder getPersonBasicOrBuilder();

    boolean hasAuthRecord();

    AuthRecord getAuthRecord();

    AuthRecordOrBuilder getAuthRecordOrBuilder();

    boolean hasPersonMarker();

    PersonMarker getPersonMarker();

    PersonMarkerOrBuilder getPersonMarkerOrBuilder();
}
