// Stand-in for the WeChat OpenSDK (outside service): a message (title, text, thumbnail, media object, ext info).
package com.tencent.mm.opensdk.modelmsg

class WXMediaMessage(@JvmField var mediaObject: IMediaObject? = null) {
    @JvmField var messageExt: String? = null
    @JvmField var title: String? = null
    @JvmField var description: String? = null
    @JvmField var thumbData: ByteArray? = null

    interface IMediaObject
}
