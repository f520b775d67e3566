/*
 * Inflates the no-permission layout into this ConstraintLayout and fills its title and request
 * button with strings formatted with the app name. The host reacts to the button through
 * setOnRequestClickListener, because the view asks for no permission itself.
 */
package com.tencent.videocut.picker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import common.modules.app.picker.PermissionStrings
import common.modules.app.picker.PickerStrings
import common.modules.app.picker.databinding.NoPermissionLayoutBinding
import com.tencent.videocut.utils.ResourceUtil

/**
 * 选择媒体中没有存储权限的指引View
 */
class NoStoragePermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: NoPermissionLayoutBinding

    init {
        // Passing true attaches the inflated layout as this view's children, so no separate
        // addView is needed.
        binding = NoPermissionLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val appName = ResourceUtil.getString(PermissionStrings.te_permission_user_app_name, context)

        binding.primaryTitle.text =
            context.getString(PickerStrings.media_request_permission_guide_title_default, appName)

        binding.requestBtn.text = context.getString(PickerStrings.request_storage_btn_text, appName)
    }

    fun setOnRequestClickListener(listener: View.OnClickListener) {
        binding.requestBtn.setOnClickListener(listener)
    }
}
