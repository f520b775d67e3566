package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.ByteString;
import java.util.Map;

/**
 * Read-only view shared by stBriefMetaMaterial and its builder.
 */
public interface stBriefMetaMaterialOrBuilder extends com.google.protobuf.MessageOrBuilder {

    String getId();

    ByteString getIdBytes();

    String getMaterialType();

    ByteString getMaterialTypeBytes();

    String getName();

    ByteString getNameBytes();

    /** The builder has no own form of this; it answers from the map. */
    default boolean containsPackageUrls(int key) {
        return getPackageUrlsMap().containsKey(key);
    }

    Map<Integer, String> getPackageUrls();

    int getPackageUrlsCount();

    Map<Integer, String> getPackageUrlsMap();

    String getPackageUrlsOrDefault(int i, String str);

    String getPackageUrlsOrThrow(int i);

    String getSmallThumbURL();

    ByteString getSmallThumbURLBytes();

    int getVersion();
}
