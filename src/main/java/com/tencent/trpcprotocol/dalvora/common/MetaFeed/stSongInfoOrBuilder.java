/*
 * Read-only accessor contract for the stSongInfo message fields, extending protobuf's
 * MessageOrBuilder so a caller can read from either a built message or one still being assembled.
 * Each text field has a String getter plus a ByteString getter that return the same value, the
 * second as UTF-8 bytes. The numeric fields come back as int, except getUiId, which is a long.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface stSongInfoOrBuilder extends
        MessageOrBuilder {

    /**
     * Read together with getStrMidBytes; both views describe one field, so a change to either form
     * shows in the other.
     */
    String getStrMid();

    ByteString
    getStrMidBytes();

    String getStrName();

    ByteString
    getStrNameBytes();

    int getIPlayTime();

    int getCopyright();

    int getIIsOnly();

    int getIPlayable();

    String getStrPlayUrl();

    ByteString
    getStrPlayUrlBytes();

    String getStrPlayUrlStandard();

    ByteString
    getStrPlayUrlStandardBytes();

    String getStrPlayUrlHq();

    ByteString
    getStrPlayUrlHqBytes();

    int getITryEnd();

    int getITryBegin();

    int getITrySize();

    String getStrPlayUrlSq();

    ByteString
    getStrPlayUrlSqBytes();

    int getISizeStandard();

    int getISizeHq();

    int getISizeSq();

    /**
     * The only 64-bit number in this contract; every other numeric getter returns int.
     */
    long getUiId();

    String getStrGenre();

    ByteString
    getStrGenreBytes();

    String getStrLanguage();

    ByteString
    getStrLanguageBytes();

    int getISource();

    int getISize();

    String getStrH5Url();

    ByteString
    getStrH5UrlBytes();

    String getPublicTime();

    ByteString
    getPublicTimeBytes();

    String getSongTitle();

    ByteString
    getSongTitleBytes();

    String getSongDescription();

    ByteString
    getSongDescriptionBytes();
}
