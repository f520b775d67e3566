/*
 * Hands out one shared, lazily built border overlay view per editing scene, and one per mask type
 * when editing masks. Every view is created on first request and stored in a single map: scene
 * views are keyed by their enum name string, and mask views by the mask type value itself. Later
 * requests return the stored view, so an edit context passed after a view exists is ignored.
 * removeBorderView and clearBorderViews drop entries, so the next request builds a fresh view.
 */
package com.tencent.videocut.base.edit.border

import com.tencent.videocut.base.edit.border.EditViewContext.EditScene
import com.tencent.videocut.base.edit.mask.HeartMask
import com.tencent.videocut.base.edit.mask.LinearMask
import com.tencent.videocut.base.edit.mask.MirrorMask
import com.tencent.videocut.base.edit.mask.MoonMask
import com.tencent.videocut.base.edit.mask.OvalMask
import com.tencent.videocut.base.edit.mask.RectMask
import com.tencent.videocut.base.edit.mask.StarMask
import com.tencent.videocut.model.MaskType
import app.border.EditBorderView


class BorderViewFactory {
    companion object {
        /**
         * Process-wide instance built on first access; the SYNCHRONIZED lazy mode makes concurrent
         * first accesses still share one factory.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BorderViewFactory() }
    }

    /**
     * Cache of built views with mixed keys: EditScene name strings for scene views and the raw
     * maskType object for mask views, which is why the key type is Any.
     */
    private val borderViewCacheMap = hashMapOf<Any, EditBorderView>()

    /**
     * Returns the cached view for the scene, building it on the first call. MASK delegates to
     * getMaskBorderView, and every other scene ignores maskType. Scenes not listed below yield
     * null and cache nothing.
     */
    fun getBorderView(scene: EditScene, context: EditViewContext, maskType: Any?): EditBorderView? {
        return when (scene) {
            EditScene.STICKER -> {
                // Sticker views get the edit context only here, at creation, so a later call with
                // another context still returns the view bound to the first one.
                if (borderViewCacheMap[EditScene.STICKER.name] == null) {
                    StickerBorderView(context.getContext()).apply {
                        setEditContext(context)
                    }.apply {
                        borderViewCacheMap[EditScene.STICKER.name] = this
                    }
                }
                borderViewCacheMap[EditScene.STICKER.name]
            }
            EditScene.MASK -> {
                getMaskBorderView(maskType, context)
            }
            EditScene.FRAME -> {
                if (borderViewCacheMap[EditScene.FRAME.name] == null) {
                    // Frame, multimedia, pip and template views are built from the Android context
                    // alone, without setEditContext.
                    borderViewCacheMap[EditScene.FRAME.name] = FrameBorderView(context.getContext())
                }
                borderViewCacheMap[EditScene.FRAME.name]
            }
            EditScene.MULTIMEDIA -> {
                if (borderViewCacheMap[EditScene.MULTIMEDIA.name] == null) {
                    borderViewCacheMap[EditScene.MULTIMEDIA.name] = MultiMediaBorderView(context.getContext())
                }
                borderViewCacheMap[EditScene.MULTIMEDIA.name]
            }
            EditScene.UNDELETABLE_STICKER -> {
                if (borderViewCacheMap[EditScene.UNDELETABLE_STICKER.name] == null) {
                    UndeletableStickerBorderView(context.getContext()).apply {
                        setEditContext(context)
                    }.apply {
                        borderViewCacheMap[EditScene.UNDELETABLE_STICKER.name] = this
                    }
                }
                borderViewCacheMap[EditScene.UNDELETABLE_STICKER.name]
            }
            EditScene.PIP -> {
                if (borderViewCacheMap[EditScene.PIP.name] == null) {
                    borderViewCacheMap[EditScene.PIP.name] = PipBorderView(context.getContext())
                }
                borderViewCacheMap[EditScene.PIP.name]
            }
            EditScene.TEMPLATE -> {
                if (borderViewCacheMap[EditScene.TEMPLATE.name] == null) {
                    borderViewCacheMap[EditScene.TEMPLATE.name] = TemplateDashBorderView(context.getContext())
                }
                borderViewCacheMap[EditScene.TEMPLATE.name]
            }
            else -> null
        }
    }

    /**
     * Null or MaskType.NULL means no mask: it returns null without touching the cache. Any other
     * value builds one view per maskType key and reuses it afterwards.
     */
    fun getMaskBorderView(maskType: Any?, context: EditViewContext): EditBorderView? {
        return if (maskType == null || maskType == MaskType.NULL) {
            null
        } else {
            if (borderViewCacheMap[maskType] == null) {
                context.getContext().run {
                    when (maskType) {
                        MaskType.LINEAR -> {
                            LinearMask(this)
                        }
                        MaskType.MIRROR -> {
                            MirrorMask(this)
                        }
                        MaskType.RECT -> {
                            // Of all the mask views, only the rect mask receives the edit context.
                            RectMask(this).apply {
                                setEditContext(context)
                            }
                        }
                        MaskType.OVAL -> {
                            OvalMask(this)
                        }
                        MaskType.STAR -> {
                            StarMask(this)
                        }
                        MaskType.MOON -> {
                            MoonMask(this)
                        }
                        MaskType.HEART -> {
                            HeartMask(this)
                        }
                        else -> {
                            // 未知类型按线性蒙板初始化
                            LinearMask(this)
                        }
                    }
                }.run {
                    // Stored under the requested maskType, so an unknown type backed by a
                    // LinearMask keeps its own entry, separate from MaskType.LINEAR's.
                    borderViewCacheMap[maskType] = this
                }
            }
            borderViewCacheMap[maskType]
        }
    }

    /**
     * Removes by value rather than key, since callers hold the view and not its key; the map's
     * values view removes a single matching entry.
     */
    fun removeBorderView(borderView: EditBorderView) {
        borderViewCacheMap.values.remove(borderView)
    }

    /**
     * Drops every cached view, so the next request for any scene or mask builds a new one.
     */
    fun clearBorderViews() {
        borderViewCacheMap.clear()
    }
}
