/*
 * Lazily builds border views and keeps them in one map so each is created once per key.
 * getOrCreateView sends MASK requests to getMaskView, which keys its entries by the mask key
 * itself. The other listed scenes are keyed by the scene's name string. Each view is built from
 * the context's f() result, and some variants also get the edit context attached. removeView and
 * clear evict entries, and the next request for an evicted key builds a fresh view.
 */
package app.border

import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.border.EditViewContext.EditScene
import com.tencent.videocut.base.edit.border.FrameBorderView
import com.tencent.videocut.base.edit.border.MultiMediaBorderView
import com.tencent.videocut.base.edit.border.PipBorderView
import com.tencent.videocut.base.edit.border.StickerBorderView
import com.tencent.videocut.base.edit.border.TemplateDashBorderView
import com.tencent.videocut.base.edit.border.UndeletableStickerBorderView
import com.tencent.videocut.base.edit.mask.HeartMask
import com.tencent.videocut.base.edit.mask.LinearMask
import com.tencent.videocut.base.edit.mask.MirrorMask
import com.tencent.videocut.base.edit.mask.MoonMask
import com.tencent.videocut.base.edit.mask.OvalMask
import com.tencent.videocut.base.edit.mask.RectMask
import com.tencent.videocut.base.edit.mask.StarMask
import com.tencent.videocut.model.MaskType

class BorderViewCache {
    /**
     * Values are nullable, and a stored null is treated like a missing entry, so the next request
     * rebuilds it.
     */
    val borderViewCacheMap = HashMap<Any, EditBorderView?>()

    fun getOrCreateView(
        scene: EditScene,
        context: EditViewContext,
        key: Any?
    ): EditBorderView? {
        // Scenes not handled below return null and cache nothing.
        return when (scene) {
            EditScene.MASK -> getMaskView(key, context)
            EditScene.STICKER -> {
                // Keyed by the scene name, so repeated STICKER requests return the same instance
                // until it is removed or cleared.
                if (borderViewCacheMap[EditScene.STICKER.name] == null) {
                    borderViewCacheMap[EditScene.STICKER.name] =
                        StickerBorderView(context.f()).apply {
                            // Only the two sticker variants get the edit context attached here;
                            // the frame, multimedia, pip and template views do not.
                            setEditContext(context)
                        }
                }
                borderViewCacheMap[EditScene.STICKER.name]
            }
            EditScene.FRAME -> {
                if (borderViewCacheMap[EditScene.FRAME.name] == null) {
                    borderViewCacheMap[EditScene.FRAME.name] = FrameBorderView(
                        context.f()
                    )
                }
                borderViewCacheMap[EditScene.FRAME.name]
            }
            EditScene.MULTIMEDIA -> {
                if (borderViewCacheMap[EditScene.MULTIMEDIA.name] == null) {
                    borderViewCacheMap[EditScene.MULTIMEDIA.name] = MultiMediaBorderView(
                        context.f()
                    )
                }
                borderViewCacheMap[EditScene.MULTIMEDIA.name]
            }
            EditScene.PIP -> {
                if (borderViewCacheMap[EditScene.PIP.name] == null) {
                    borderViewCacheMap[EditScene.PIP.name] = PipBorderView(
                        context.f()
                    )
                }
                borderViewCacheMap[EditScene.PIP.name]
            }
            EditScene.TEMPLATE -> {
                if (borderViewCacheMap[EditScene.TEMPLATE.name] == null) {
                    borderViewCacheMap[EditScene.TEMPLATE.name] = TemplateDashBorderView(
                        context.f()
                    )
                }
                borderViewCacheMap[EditScene.TEMPLATE.name]
            }
            EditScene.UNDELETABLE_STICKER -> {
                if (borderViewCacheMap[EditScene.UNDELETABLE_STICKER.name] == null) {
                    borderViewCacheMap[EditScene.UNDELETABLE_STICKER.name] =
                        UndeletableStickerBorderView(
                            context.f()
                        ).apply {
                            setEditContext(context)
                        }
                }
                borderViewCacheMap[EditScene.UNDELETABLE_STICKER.name]
            }
            else -> null
        }
    }

    fun getMaskView(key: Any?, gestureContext: EditViewContext): EditBorderView? {
        // A null key or MaskType.NULL returns null and leaves the cache untouched.
        if (key == null || key == MaskType.NULL) {
            return null
        }
        // Cached per mask key, so two RECT requests return the same RectMask.
        if (borderViewCacheMap[key] == null) {
            val context = gestureContext.f()
            // Any other non-null key falls back to a LinearMask but is cached under its own key.
            val maskView = when (key) {
                MaskType.LINEAR -> LinearMask(
                    context
                )
                MaskType.MIRROR -> MirrorMask(
                    context
                )
                // Only the RECT and OVAL masks receive the gesture context.
                MaskType.RECT -> RectMask(
                    context
                ).also { it.setEditContext(gestureContext) }
                MaskType.OVAL -> OvalMask(
                    context
                ).also { it.setEditContext(gestureContext) }
                MaskType.STAR -> StarMask(
                    context
                )
                MaskType.MOON -> MoonMask(
                    context
                )
                MaskType.HEART -> HeartMask(
                    context
                )
                else -> LinearMask(
                    context
                )
            }
            borderViewCacheMap[key] = maskView
        }
        return borderViewCacheMap[key]

    }


    fun removeView(view: EditBorderView) {
        // MutableCollection.remove drops a single matching entry, so a view cached under two keys
        // would keep its second entry.
        borderViewCacheMap.values.remove(view)
    }

    fun clear() {
        // Empties both scene and mask entries, so every later request constructs new views.
        borderViewCacheMap.clear()
    }

}
