// Stand-in for the WeChat OpenSDK (outside service): a message's ext info.
package com.tencent.mm.opensdk.modelmsg

class WXMediaMessage {
    @JvmField var messageExt: String? = null
}
