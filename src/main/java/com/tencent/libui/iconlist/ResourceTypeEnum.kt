package com.tencent.libui.iconlist

/**
 * Kinds of source an icon image can be loaded from.
 */
enum class ResourceTypeEnum {

    /**
     * 本地图片路径
     */
    PATH,

    /**
     * url 路径
     */
    URL,

    /**
     * 图片BitMap
     */
    BITMAP,

    /**
     * assets 相对路径
     */
    ASSETS_PATH,

    /**
     * Byte[]
     */
    BYTE_ARRAY,

    /**
     * URI
     */
    URI,

    /**
     * res/drawable资源ID
     */
    RES_ID
}
