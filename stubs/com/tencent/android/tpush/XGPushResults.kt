// Stand-in for the XG (TPNS) push SDK (outside service): the message and result types its receiver is handed.
package com.tencent.android.tpush

class XGPushRegisterResult

class XGPushTextMessage

class XGPushClickedResult

class XGPushShowedResult
