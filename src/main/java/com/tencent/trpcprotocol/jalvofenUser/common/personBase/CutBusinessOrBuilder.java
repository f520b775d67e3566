/*
 * Declares the read side of a per-business profile message: string profile fields with byte forms,
 * int status and sex values, long login and update times, and a map from int to TitleInfo.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import com.google.protobuf.ByteString;
import java.util.Map;

/**
 * Read-only view shared by CutBusiness and its builder.
 */
public interface CutBusinessOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * Keys are primitive int, and missing keys give false here.
     */
    boolean containsTitle(int key);

    String getAvatar();

    ByteString getAvatarBytes();

    int getBirthYear();

    String getBizID();

    ByteString getBizIDBytes();

    String getCity();

    ByteString getCityBytes();

    String getCountry();

    ByteString getCountryBytes();

    String getDesc();

    ByteString getDescBytes();

    long getLoginTime();

    String getNick();

    ByteString getNickBytes();

    String getProvince();

    ByteString getProvinceBytes();

    int getSecurityStatus();

    int getSex();

    int getStatus();

    Map<Integer, TitleInfo> getTitle();

    int getTitleCount();

    Map<Integer, TitleInfo> getTitleMap();

    /**
     * Returns defaultValue when the int key is missing. getTitleOrThrow raises
     * IllegalArgumentException in that case.
     */
    TitleInfo getTitleOrDefault(int key, TitleInfo defaultValue);

    TitleInfo getTitleOrThrow(int key);

    /**
     * A long scalar. Unset reads back as 0.
     */
    long getUpdateTime();
}
