/*
 * Router service returning the server time in milliseconds as a Long.
 */
package app.device.service

import com.tencent.tav.router.core.IService

interface ServerTimeService: IService {
    fun getServerTimeMs(): Long
}
