/*
 * Reads a music search response holding three repeated message lists, VecTopRcmd and VecMusic of
 * stMusicFullInfo and VecMatMusic of stMetaMaterial, plus the repeated string list VecAbout.
 * Alongside them sit the SearchId, StrKeyword, AttachInfo and StrMsg strings and the ints
 * IIsFinished, ITotalNum, ICurPage, ICurNum, IRet and ISubRet. Each repeated message field offers
 * a list, an OrBuilder list, a count and zero-based index getters in both forms.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterialOrBuilder;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfoOrBuilder;
import java.util.List;

/**
 * Read-only view shared by stWSSearchMusicRsp and its builder.
 */
public interface stWSSearchMusicRspOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getSearchId();

    ByteString getSearchIdBytes();

    List<stMusicFullInfo> getVecTopRcmdList();

    List<? extends stMusicFullInfoOrBuilder> getVecTopRcmdOrBuilderList();

    int getVecTopRcmdCount();

    stMusicFullInfo getVecTopRcmd(int index);

    stMusicFullInfoOrBuilder getVecTopRcmdOrBuilder(int index);

    List<stMusicFullInfo> getVecMusicList();

    List<? extends stMusicFullInfoOrBuilder> getVecMusicOrBuilderList();

    int getVecMusicCount();

    stMusicFullInfo getVecMusic(int index);

    stMusicFullInfoOrBuilder getVecMusicOrBuilder(int index);

    int getIIsFinished();

    String getStrKeyword();

    ByteString getStrKeywordBytes();

    int getITotalNum();

    int getICurPage();

    int getICurNum();

    int getISubRet();

    int getIRet();

    String getAttachInfo();

    ByteString getAttachInfoBytes();

    String getStrMsg();

    ByteString getStrMsgBytes();

    /**
     * VecAbout comes as a ProtocolStringList; getVecAboutBytes(index) gives the same element as
     * its UTF-8 ByteString, since protobuf strings are UTF-8.
     */
    ProtocolStringList getVecAboutList();

    int getVecAboutCount();

    String getVecAbout(int index);

    ByteString getVecAboutBytes(int index);

    List<stMetaMaterial> getVecMatMusicList();

    List<? extends stMetaMaterialOrBuilder> getVecMatMusicOrBuilderList();

    int getVecMatMusicCount();

    stMetaMaterial getVecMatMusic(int index);

    stMetaMaterialOrBuilder getVecMatMusicOrBuilder(int index);
}
