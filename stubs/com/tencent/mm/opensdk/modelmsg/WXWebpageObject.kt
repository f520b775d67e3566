// Stand-in for the WeChat OpenSDK (outside service): a web page link inside a message.
package com.tencent.mm.opensdk.modelmsg

class WXWebpageObject : WXMediaMessage.IMediaObject {
    @JvmField var webpageUrl: String? = null
}
