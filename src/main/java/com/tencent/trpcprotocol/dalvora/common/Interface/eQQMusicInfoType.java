package com.tencent.trpcprotocol.dalvora.common.Interface;

/**
 * Which part of a QQ music entry to fetch (enum eQQMusicInfoType of trpc.dalvora.common, see InterfaceProto).
 */
public enum eQQMusicInfoType {
    eQQMusicInfoType_eMusicFull(0),
    eQQMusicInfoType_eMusicLyric(1);

    private final int value;

    eQQMusicInfoType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }
}
