package app.login.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData

/**
 * Login can start from an Activity or from any Context. onActivityResult may get null data.
 * onLoginSuccess returns a Boolean the caller can check.
 */
interface LoginHandler {

    /**
     * 开始登录
     *
     * @param activity      上下文[Activity]
     */
    fun startLogin(activity: Activity)

    /**
     * 开始登录
     *
     * @param context       上下文[Context]
     */
    fun startLoginFromContext(context: Context)

    /**
     * 是否已登录
     *
     * @return  是否已登录
     */
    fun isLoggedIn(): Boolean

    /**
     * 登录成功回调
     *
     * @param bundle 登录信息
     * @return  是否成功
     */
    fun onLoginSuccess(bundle: AuthSuccessData): Boolean

    /**
     * 登录失败回调
     *
     * @param errData 登录失败信息
     */
    fun onLoginFailed(errData: AuthFailData)

    /**
     * Activity结果回调
     *
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 返回数据
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data : Intent?)

    /**
     * 判断qq是否安装
     */
    fun isQqInstalled(context: Context):Boolean
}
