/*
 * Declares the read side of a person-change record: an action enum, a long change time, optional
 * before and after PersonChangeData snapshots, and a repeated list of PersonUpdateField.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import java.util.List;

/**
 * Read-only view shared by PersonChangeInfo and its builder.
 */
public interface PersonChangeInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * The raw enum number. getActionType maps it to PersonChangeActionType, giving UNRECOGNIZED
     * for numbers this build does not know.
     */
    int getActionTypeValue();

    PersonChangeActionType getActionType();

    long getPersonChangeTime();

    /**
     * The before and after snapshots have independent presence, so either may be absent without
     * the other.
     */
    boolean hasBeforeChangePersonData();

    PersonChangeData getBeforeChangePersonData();

    PersonChangeDataOrBuilder getBeforeChangePersonDataOrBuilder();

    boolean hasAfterChangePersonData();

    PersonChangeData getAfterChangePersonData();

    PersonChangeDataOrBuilder getAfterChangePersonDataOrBuilder();

    List<PersonUpdateField> getUpdateFieldsList();

    List<? extends PersonUpdateFieldOrBuilder> getUpdateFieldsOrBuilderList();

    int getUpdateFieldsCount();

    PersonUpdateField getUpdateFields(int index);

    PersonUpdateFieldOrBuilder getUpdateFieldsOrBuilder(int index);
}
