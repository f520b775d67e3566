/*
 * Declares the read side of a paged template reply with the same shape as the collection reply: a
 * repeated CardInfo list, an attach-info string and an int finish flag, shared by the message and
 * its builder.
 */
package com.tencent.trpcprotocol.tvc.userPage.userPage;

import com.google.protobuf.ByteString;
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo;
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfoOrBuilder;
import java.util.List;

/**
 * Read-only view shared by GetUserTemplatesRsp and its builder.
 */
public interface GetUserTemplatesRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    List<CardInfo> getCardListList();

    List<? extends CardInfoOrBuilder> getCardListOrBuilderList();

    int getCardListCount();

    CardInfo getCardList(int index);

    CardInfoOrBuilder getCardListOrBuilder(int index);

    String getAttachInfo();

    ByteString getAttachInfoBytes();

    int getIsFinish();
}
