/*
 * Declares the read side of a message of related list-id strings, each also available as bytes,
 * plus int scalars for display flags, follow status and relation type.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by PersonRelatedIDData and its builder.
 */
public interface PersonRelatedIDDataOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getFeedlistTimeID();

    ByteString getFeedlistTimeIDBytes();

    String getFeedlistHotID();

    ByteString getFeedlistHotIDBytes();

    String getRelatedFeedlistID();

    ByteString getRelatedFeedlistIDBytes();

    String getFollowerlistID();

    ByteString getFollowerlistIDBytes();

    String getInteresterlistID();

    ByteString getInteresterlistIDBytes();

    String getChatlistID();

    ByteString getChatlistIDBytes();

    String getFeedlistPraiseID();

    ByteString getFeedlistPraiseIDBytes();

    /**
     * A proto3 int, so unset and 0 read back the same.
     */
    int getIsShowPOI();

    int getIsShowGender();

    int getFollowStatus();

    int getRelationType();
}
