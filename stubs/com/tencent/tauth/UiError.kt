// Stand-in for the QQ sign-in SDK (tauth, outside service): a sign-in error.
package com.tencent.tauth

class UiError(@JvmField val errorCode: Int, @JvmField val errorMessage: String?, @JvmField val errorDetail: String?)
