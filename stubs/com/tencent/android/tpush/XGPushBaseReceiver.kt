// Stand-in for the XG (TPNS) push SDK (outside service): the broadcast receiver an app extends; without a push service it is never sent anything.
package com.tencent.android.tpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class XGPushBaseReceiver : BroadcastReceiver() {
    /**
     * Ignores each broadcast and calls no callback below, unlike the XG SDK's receiver, which
     * hands each push broadcast to its callback.
     */
    override fun onReceive(context: Context?, intent: Intent?) {}

    abstract fun onRegisterResult(context: Context?, errorCode: Int, message: XGPushRegisterResult?)

    abstract fun onUnregisterResult(context: Context?, errorCode: Int)

    abstract fun onSetTagResult(context: Context?, errorCode: Int, tagName: String)

    abstract fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String)

    abstract fun onQueryTagsResult(context: Context?, errorCode: Int, data: String, operateName: String)

    abstract fun onTextMessage(context: Context, message: XGPushTextMessage)

    abstract fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?)

    abstract fun onNotificationShowedResult(context: Context?, message: XGPushShowedResult?)

    abstract fun onSetAttributeResult(context: Context?, errorCode: Int, attributeName: String?)

    abstract fun onDeleteAttributeResult(context: Context?, errorCode: Int, attributeName: String?)

    abstract fun onSetAccountResult(context: Context, errorCode: Int, accountName: String?)

    abstract fun onDeleteAccountResult(context: Context, errorCode: Int, accountName: String?)
}
