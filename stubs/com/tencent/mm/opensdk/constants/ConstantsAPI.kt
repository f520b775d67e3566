// Stand-in for the WeChat OpenSDK (outside service): command type numbers.
package com.tencent.mm.opensdk.constants

object ConstantsAPI {
    const val COMMAND_SENDAUTH = 1
    const val COMMAND_SENDMESSAGE_TO_WX = 2
    const val COMMAND_SHOWMESSAGE_FROM_WX = 4
}
