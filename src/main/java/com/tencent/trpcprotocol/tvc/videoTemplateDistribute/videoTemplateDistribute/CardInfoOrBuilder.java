/*
 * Read-only accessors of a card, implemented by the message and its builder alike: the audit
 * reason (as text or raw bytes) and audit state, the author, material and share sub-messages each
 * with a has-check, the collected flag and the post timestamp.
 */
package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterialOrBuilder;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stShareInfo;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stShareInfoOrBuilder;

/**
 * Read-only view shared by CardInfo and its builder.
 */
public interface CardInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * The audit reason as a ByteString, for callers that want the bytes undecoded.
     */
    com.google.protobuf.ByteString getAuditReasonBytes();

    String getAuditReason();

    int getAuditState();

    boolean hasAuthorInfo();

    boolean hasMaterialInfo();

    UserInfo getAuthorInfo();

    UserInfoOrBuilder getAuthorInfoOrBuilder();

    stMetaMaterial getMaterialInfo();

    stMetaMaterialOrBuilder getMaterialInfoOrBuilder();

    int getIsCollected();

    boolean hasShareInfo();

    stShareInfo getShareInfo();

    stShareInfoOrBuilder getShareInfoOrBuilder();

    int getPostTimestamp();
}
