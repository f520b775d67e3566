/*
 * Receives callbacks from the XG push SDK by extending XGPushBaseReceiver, and every callback has
 * an empty body. Results for registration, unregistration, tags, attributes and accounts all
 * arrive here and are dropped without side effects, as do text messages and events for
 * notifications being shown or clicked.
 */
package com.tencent.videocut.module.push.receiver

import android.content.Context
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage

/**
 * None of the overrides read the error codes or result objects they are given. To change push
 * behaviour, fill in the matching callback below.
 */
class MessageReceiver : XGPushBaseReceiver() {

    override fun onRegisterResult(context: Context?, errorCode: Int, message: XGPushRegisterResult?) {
    }

    override fun onUnregisterResult(context: Context?, errorCode: Int) {
    }

    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String) {
    }

    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String) {
    }

    override fun onQueryTagsResult(context: Context?, errorCode: Int, data: String, operateName: String) {
    }

    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
    }

    override fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?) {
    }

    override fun onNotificationShowedResult(context: Context?, message: XGPushShowedResult?) {
    }

    override fun onSetAttributeResult(context: Context?, errorCode: Int, attributeName: String?) {
    }

    override fun onDeleteAttributeResult(context: Context?, errorCode: Int, attributeName: String?) {
    }

    override fun onSetAccountResult(context: Context, errorCode: Int, accountName: String?) {
    }

    override fun onDeleteAccountResult(context: Context, errorCode: Int, accountName: String?) {
    }
}
