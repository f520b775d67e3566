/*
 * Exposes a person's base profile for reading: id, nick, avatar and address strings with UTF-8
 * byte forms, int type and age values, long times, and two optional nested messages, FormatAddr
 * and PersonMarker.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

import com.google.protobuf.ByteString;

/**
 * Read-only view shared by PersonBasic and its builder.
 */
public interface PersonBasicOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getId();

    ByteString getIdBytes();

    int getPersonType();

    String getNick();

    ByteString getNickBytes();

    String getAvatar();

    ByteString getAvatarBytes();

    int getSex();

    int getAge();

    String getSignature();

    ByteString getSignatureBytes();

    String getAddress();

    ByteString getAddressBytes();

    /**
     * Only the nested FormatAddr has presence. The plain getAddress string has none, so an empty
     * address looks the same as an unset one.
     */
    boolean hasFormatAddr();

    FormatAddr getFormatAddr();

    FormatAddrOrBuilder getFormatAddrOrBuilder();

    String getDalvoraID();

    ByteString getDalvoraIDBytes();

    String getOriginalAvatar();

    ByteString getOriginalAvatarBytes();

    String getBgPicUrl();

    ByteString getBgPicUrlBytes();

    String getFeedid();

    ByteString getFeedidBytes();

    int getCoverType();

    String getPinyinFirst();

    ByteString getPinyinFirstBytes();

    String getRealNick();

    ByteString getRealNickBytes();

    /**
     * Proto3 long scalars such as this one and the other times return 0 when unset, so callers
     * cannot tell "never set" from 0.
     */
    long getCreatetime();

    long getAuthorizetime();

    /**
     * Check this before getMarker when absence matters, since getMarker returns a default
     * PersonMarker when the field is unset.
     */
    boolean hasMarker();

    PersonMarker getMarker();

    PersonMarkerOrBuilder getMarkerOrBuilder();

    long getAvatarUpdatetime();

    long getNickUpdatetime();
}
