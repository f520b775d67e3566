/*
 * Router service contract for reporting a login result; every argument is nullable.
 */
package app.res3

import com.tencent.tav.router.core.IService

interface LoginTracker : IService {

    fun reportRegisterLogin(loginType: String?, loginStatus: String?, failCode: String?, loginEventType: String?, loginSource: String?)
}
