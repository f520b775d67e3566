/*
 * Loads an IconResource into an ImageView through ImageLoader2. The resource's type tag picks how
 * its object is cast and passed to load, the lifecycle owner picks which request manager scopes
 * the request, and placeholder, override size and scale type are applied before into. When the
 * type is unknown or the object does not match its type, the view's bitmap is cleared instead.
 */
package app.ui.enummap

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.image.ImageLoader2
import app.image.request.RequestManagerWrapper
import app.image.request.RequestWrapper
import com.tencent.libui.iconlist.ResourceTypeEnum

/**
 * 统一的 图片加载
 *
 */
object IconImageLoader {

    /**
     * @param lifecycleOwner 决定了请求的生命周期，不是Activity或Fragment时由view决定
     */
    fun loadImage(
        lifecycleOwner: LifecycleOwner?,
        view: ImageView,
        res: IconResource?,
        placeDrawable: Drawable?,  //占位图
        realSize: Size?,
        scaleType: ScaleType?,
    ) {
        if (res == null) {
            // A null resource returns without touching the view, so whatever it showed before
            // stays.
            return
        }
        val request = buildRequest(lifecycleOwner, view, res)
        if (request != null) {
            // Each option is applied only when given, leaving the loader's defaults otherwise.
            if (placeDrawable != null) {
                request.placeholderDrawable(placeDrawable)
            }
            if (realSize != null) {
                request.overrideSize(realSize.width, realSize.height)
            }
            if (scaleType != null) {
                applyScaleType(request, scaleType)
            }
            request.into(view)
        } else {
            view.setImageBitmap(null) //清空之前显示的图片
        }
    }

    /**
     * @param lifecycleOwner 决定了请求的生命周期，不是Activity或Fragment时由view决定
     */
    private fun getRequestManager(
        lifecycleOwner: LifecycleOwner?,
        view: ImageView
    ): RequestManagerWrapper {
        // An Activity or Fragment ties the request to that component's lifecycle; any other owner,
        // or null, falls back to the view.
        return when (lifecycleOwner) {
            is Activity -> {
                ImageLoader2.with(lifecycleOwner)
            }
            is Fragment -> {
                ImageLoader2.with(lifecycleOwner)
            }
            else -> {
                ImageLoader2.with(view)
            }
        }
    }

    /**
     * Only three scale types have loader equivalents; the rest leave the loader's default, and the
     * same request object is returned.
     */
    private fun applyScaleType(request: RequestWrapper<Drawable>, scaleType: ScaleType): RequestWrapper<Drawable> {
        when (scaleType) {
            ScaleType.FIT_CENTER -> {request.fitCenter()}
            ScaleType.CENTER_CROP -> {request.centerCrop()}
            ScaleType.CENTER_INSIDE -> {request.centerInside()}
            else -> {}
        }
        return request
    }

    /**
     * 根据当前type构建相应的Request数据
     * 资源类型定义在[ResourceTypeEnum]枚举中 通过这些类型值进行判断
     * 类型与资源不匹配时返回null
     */
    private fun buildRequest(
        lifecycleOwner: LifecycleOwner?,
        view: ImageView,
        res: IconResource,
    ): RequestWrapper<Drawable>? {

        // Each branch returns only when the cast matches, e.g. a BITMAP type holding a String
        // falls through to the final null.
        val resource = res.getResource()
        when (res.getType()) {
            ResourceTypeEnum.BITMAP -> {
                (resource as? Bitmap)?.also {
                    return getRequestManager(lifecycleOwner, view).load(it)
                }
            }
            ResourceTypeEnum.ASSETS_PATH -> {
                (resource as? String)?.also {
                    return getRequestManager(lifecycleOwner, view).load("file:///android_asset/$it")
                }
            }
            ResourceTypeEnum.BYTE_ARRAY -> {
                (resource as? ByteArray)?.also {
                    return getRequestManager(lifecycleOwner, view).load(it)
                }
            }
            // URLs and file paths are both plain strings handed to the loader unchanged.
            ResourceTypeEnum.URL,
            ResourceTypeEnum.PATH -> {
                (resource as? String)?.also {
                    return getRequestManager(lifecycleOwner, view).load(it)
                }
            }
            ResourceTypeEnum.RES_ID -> {
                (resource as? Int)?.also {
                    return getRequestManager(lifecycleOwner, view).load(it)
                }
            }
            ResourceTypeEnum.URI -> {
                (resource as? Uri)?.also {
                    return getRequestManager(lifecycleOwner, view).load(it)
                }
            }
            else -> {
                return null
            }
        }
        return null
    }

    fun clearImage(lifecycleOwner: LifecycleOwner?, view: ImageView) {
        // Uses the same owner choice as getRequestManager, so the clear targets the manager that
        // started the request.
        when (lifecycleOwner) {
            is Activity -> {
                ImageLoader2.clear(lifecycleOwner, view)
            }
            is Fragment -> {
                ImageLoader2.clear(lifecycleOwner, view)
            }
            else -> {
                ImageLoader2.clear(view)
            }
        }
    }
}
