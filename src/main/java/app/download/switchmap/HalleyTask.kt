/*
 * Bridges Halley download objects and the app's download types. Extension functions wrap a
 * DownloaderTask in a HalleyDownloadTask bound to a listener proxy, unwrap it again, look up a
 * task by save path, and translate the priority and category enums. Wrapping builds the wrapper
 * first and then binds it to its proxy.
 */
package app.download.switchmap

import download.core.DownloadTask
import app.wrapper.Supplier
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.halley.downloader.DownloaderTaskCategory
import com.tencent.halley.downloader.DownloaderTaskPriority
import com.tencent.videocut.download.DownloadPriority
import com.tencent.videocut.download.DownloadTaskCategory
import com.tencent.videocut.download.halley.HalleyListenerProxy

internal fun DownloaderTask.toIDownloadTask(
    listenerProxy: HalleyListenerProxy,
    tag: String = ""
): DownloadTask {
    // The wrapper is bound to the caller's proxy after it is constructed; `also` still returns the
    // wrapper.
    return HalleyDownloadTask(this, listenerProxy, tag).also {
        listenerProxy.bindTask(it)
    }
}

/**
 * 创建一个未注册事件监听器的下载任务代理
 */
internal fun DownloaderTask.toIDownloadTaskWithoutCreateNewTask(): DownloadTask {
    // A fresh proxy is made on each call, so two wrappers of the same DownloaderTask do not share
    // listeners.
    val halleyProxy = HalleyListenerProxy()
    return HalleyDownloadTask(
        this,
        halleyProxy
    ).also {
        halleyProxy.bindTask(it)
    }
}

internal fun g.i.g.b.findTask(path: String): DownloaderTask? {
    // Matches savePath by exact string and takes the first hit; returns null when nothing matches.
    return this.a().firstOrNull { it.savePath == path }
}

/*

    Halley -> Official

 */

internal fun DownloaderTaskPriority.toDownloadPriority(): DownloadPriority {
    // One-to-one mapping, the inverse of toHalleyPriority; the exhaustive when stops compiling if
    // the source enum gains a constant.
    return when (this) {
        DownloaderTaskPriority.LOW -> DownloadPriority.LOW
        DownloaderTaskPriority.NORMAL -> DownloadPriority.NORMAL
        DownloaderTaskPriority.HIGH -> DownloadPriority.HIGH
        DownloaderTaskPriority.URGENT -> DownloadPriority.URGENT
    }
}

/*

    Official -> Halley

 */

internal fun DownloadPriority.toHalleyPriority(): DownloaderTaskPriority {
    return when (this) {
        DownloadPriority.LOW -> DownloaderTaskPriority.LOW
        DownloadPriority.NORMAL -> DownloaderTaskPriority.NORMAL
        DownloadPriority.HIGH -> DownloaderTaskPriority.HIGH
        DownloadPriority.URGENT -> DownloaderTaskPriority.URGENT
    }
}

internal fun DownloadTask.toHalleyTask(): DownloaderTask {
    // Only a Supplier whose get() yields a DownloaderTask can be unwrapped; both other cases throw
    // IllegalAccessException naming the runtime class.
    return if (this is Supplier<*>) {
        val got = get()
        if (got is DownloaderTask) {
            got
        } else throw IllegalAccessException(
            "Can not get halley proxy instance from "
                    + this::class.java.simpleName
        )
    } else {
        throw IllegalAccessException(
            "Can not get halley proxy instance from "
                    + this::class.java.simpleName
        )
    }
}

internal fun DownloadTaskCategory.toHalleyCategory(): DownloaderTaskCategory {
    return when (this) {
        DownloadTaskCategory.MASS -> DownloaderTaskCategory.Cate_DefaultMass
        DownloadTaskCategory.EASE -> DownloaderTaskCategory.Cate_DefaultEase
        DownloadTaskCategory.CUSTOM_MASS1 -> DownloaderTaskCategory.Cate_CustomMass1
        DownloadTaskCategory.CUSTOM_MASS2 -> DownloaderTaskCategory.Cate_CustomMass2
    }
}
