/*
 * Base for API call objects whose invoke turns a raw argument array into a result. The find
 * helpers read argumentList to locate the argument tagged with a given annotation class, and
 * return null when it is missing, null or of another type. doSendRequest runs on the main
 * dispatcher and sends a CmdRequest built from the processed header and the body's command text
 * through the network service.
 */
package com.tencent.videocut.base.network.transfer.proxy

import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.network.callback.param.BodyParam as Body
import app.network.callback.param.RequestParam as Header
import app.network.callback.param.RetryParam as HeaderMap
import app.network.proxy.ArgumentInfo
import app.device.service.AppVersionInfo
import app.device.service.NetworkService
import app.device.service.UpstreamService as RequestService
import com.google.protobuf.Message
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ApiMethod<T>(
    protected val argumentList: List<ArgumentInfo>
) {
    abstract operator fun invoke(args: Array<Any?>): T

    /**
     * Becomes the processName of each CmdRequest; by default it is the commitId of the
     * AppVersionInfo service, and subclasses may override it.
     */
    protected open fun getServiceName() = Router.getService(AppVersionInfo::class.java).commitId

    fun doSendRequest(
        reqHeader: Message?,
        reqBody: Message?,
        additionalHeaders: Map<String, String>?,
        callback: CmdResponseListener?,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // The header is processed before the body check, so this call happens even when no
            // request is sent.
            val header = Router.getService(RequestService::class.java).processUpstreamHead(reqHeader as? UpstreamHead)

            // Without a body nothing is sent and the callback is never notified.
            reqBody ?: return@launch
            val cmd = Router.getService(RequestService::class.java).toText(reqBody)
            val request = CmdRequest(
                cmd = cmd, header = header, body = reqBody, processName = getServiceName()
            )

            Router.getService(NetworkService::class.java).request(cmd = request, listener = callback)
        }

    }

    protected fun findMapArgument(args: Array<Any?>): Map<String, String>? =
        findArgument(args, HeaderMap::class.java) as? Map<String, String>

    protected fun findBodyArgument(args: Array<Any?>): Message? =
        findArgument(args, Body::class.java) as? Message

    protected fun findHeaderArgument(args: Array<Any?>): Message? =
        findArgument(args, Header::class.java) as? Message

    protected fun findArgument(args: Array<Any?>, annotationMatched: Class<*>): Any? {
        val argumentInfo =
            argumentList.firstOrNull { it.annotation == annotationMatched } ?: return null

        // A position past the last index means the argument was not passed; for example, size 2
        // with position 2 gives 1 < 2.
        if (args.size - 1 < argumentInfo.position) {
            return null
        }

        // A null argument at the annotated position is treated as absent and yields null.
        val argument = args[argumentInfo.position] ?: return null
        if (!isAssignable(argument.javaClass, argumentInfo.clazz)) {
            return null
        }

        return argument
    }

    /**
     * 判断 c1 是否可以赋值为 c2
     */
    protected fun isAssignable(c1: Class<*>, c2: Class<*>): Boolean {
        // Matches only the same class, its immediate superclass, or an interface declared directly
        // on it; deeper ancestors return false.
        if (c1 == c2 || c1.superclass == c2 || c1.genericInterfaces.contains(c2)) {
            return true
        }
        return false
    }
}
