/*
 * Keeps one TemplateCardDispatcher per Activity, keyed by the activity's hashCode, and broadcasts
 * card updates and deletions to every stored dispatcher. getDispatcher has to run for an activity
 * before observe or unobserve, because those do nothing when no dispatcher is stored. An entry
 * stays in the map until removeDispatcher drops it. The map has no synchronization, and
 * dispatching uses LiveData setValue, so calls belong on the main thread.
 */
package app.template.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tencent.videocut.entity.template.TemplateCardEntity

/**
 * 模板卡片分发注册中心
 */
object TemplateCardDispatcherRegistry {

    private val dispatchers = mutableMapOf<Int, TemplateCardDispatcher>()

    /**
     * 获取模板卡片分发，不存在时创建
     */
    fun getDispatcher(activity: Activity): TemplateCardDispatcher {
        // The key is the hash code, so the map holds no activity reference; activities with equal
        // hash codes would share one dispatcher.
        val key = activity.hashCode()
        var dispatcher = dispatchers[key]
        if (dispatcher == null) {
            dispatcher = TemplateCardDispatcher()
            dispatchers[key] = dispatcher
        }
        return dispatcher
    }

    /**
     * 移除模板卡片分发
     */
    fun removeDispatcher(activity: Activity) {
        dispatchers.remove(activity.hashCode())
    }

    /**
     * 观察模板卡片
     */
    fun observe(
        activity: Activity,
        owner: LifecycleOwner,
        observer: Observer<TemplateCardEntity>
    ) {
        // This is silently ignored when no dispatcher was created for this activity.
        dispatchers[activity.hashCode()]?.observe(owner, observer)
    }

    /**
     * 交给该Activity的分发器的unobserve处理
     */
    fun unobserve(
        activity: Activity,
        owner: LifecycleOwner,
        observer: Observer<TemplateCardEntity>
    ) {
        dispatchers[activity.hashCode()]?.unobserve(owner, observer)
    }

    /**
     * 为所有注册的Activity分发更新
     */
    fun dispatchUpdate(data: TemplateCardEntity) {
        // Every stored dispatcher receives the same entity, including the one for the activity
        // that made the change.
        dispatchers.forEach { (_, dispatcher) ->
            dispatcher.dispatchUpdate(data)
        }
    }

    /**
     * 为所有注册的Activity分发删除
     */
    fun dispatchRemove(data: TemplateCardEntity) {
        dispatchers.forEach { (_, dispatcher) ->
            dispatcher.dispatchDelete(data)
        }
    }
}
