/*
 * Inspects each inbound message and always passes it on unchanged. A CmdResponse whose header ret
 * matches one of three codes gets a long toast, and one whose localCode is 10302006 triggers
 * redirectToLogin. Errors are logged and forwarded untouched, so this handler only adds side
 * effects and never stops the pipeline.
 */
package transfer.channel

import android.widget.Toast
import light.channel.pipeline.ChannelContext
import light.channel.pipeline.InboundHandler
import light.channel.pipeline.NamedHandler
import app.ui.ToastUtils
import app.config2.AppContextHolder
import app.network.ipc.CmdResponse
import app.network.ipc.StringIds
import transfer.threadname.ThreadNames
import app.device.service.LoginManager
import app.thread.MainThreadDispatcher
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder

class BlackListHandler : InboundHandler, NamedHandler() {
    override fun channelRead(ctx: ChannelContext?, seqId: Long, msg: Any?) {
        Logger.d("TransferChannel", "BlackListHandler[${ThreadNames.currentThreadName}]:read:seqId:$seqId, content:${msg?.javaClass}")
        if (msg is CmdResponse) {
            // A null header maps to -1, which matches no branch, so no toast is shown.
            when (msg.header?.ret ?: -1) {
                -2001001 -> ToastUtils.showToastWithDuration(AppContextHolder.appContext, "该用户被系统屏蔽，操作失败", Toast.LENGTH_LONG)
                -2001002 -> ToastUtils.showToastWithDuration(AppContextHolder.appContext, "您已拉黑了这位用户，取消黑名单后再操作", Toast.LENGTH_LONG)
                -2001003 -> ToastUtils.showToastWithDuration(AppContextHolder.appContext, "由于用户权限设置，操作失败", Toast.LENGTH_LONG)
            }
            // This is checked separately from ret, so one response can both show a toast and
            // redirect.
            if (msg.localCode == 10302006) {
                Logger.d("TransferChannel", "User is in black list detect when request cmd: ${msg.cmd}")
                redirectToLogin()
            }
        }
        ctx?.fireChannelRead(seqId, msg)
    }

    override fun channelError(ctx: ChannelContext?, seqId: Long, msg: Any?, exceptionMaker: String?, cause: Throwable?) {
        Logger.d(
            "TransferChannel",
            "BlackListHandler[${ThreadNames.currentThreadName}]:exceptionCaught:seqId:$seqId, content:${msg?.javaClass}, exceptionMaker:$exceptionMaker, cause:$cause"
        )
        ctx?.fireError(seqId, msg, exceptionMaker, cause)
    }

    /**
     * Does nothing when Router has no app context. Otherwise the toast, the logout and the
     * navigation to the route built from scheme "tvc" and host "login" run in that order on the
     * main thread.
     */
    internal fun redirectToLogin() {
        val appContext = Router.getAppContext() ?: return
        MainThreadDispatcher.runOnMainThread {
            ToastUtils.showToastRes(appContext, StringIds.account_is_in_blacklist)
            Router.getService(LoginManager::class.java).logout(appContext)
            Router.build(UriBuilder.scheme("tvc").host("login").buildStr()).navigate(appContext)
        }
    }
}
