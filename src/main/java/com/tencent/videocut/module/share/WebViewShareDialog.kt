/*
 * Presents a full-screen bottom sheet with a four-column grid of share channels for a given URL,
 * and hands the chosen channel to a ShareListener. Construction inflates the layout, sets it as
 * content, fills the grid through ShareAdapter and registers the dialog for page reporting.
 * setShareListener passes the listener straight to that adapter.
 */
package com.tencent.videocut.module.share

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.report7.ElementReporter
import app.core.feature.web.share.ShareDatumModel
import app.core.feature.web.share.ShareListener
import app.edit.core.DimenRes
import app.res.anim3.DrawableRes
import app.res.anim3.StringIds
import app.edit.core.ViewIds
import app.share.binding.ShareDialogBinding
import app.util.ClickThrottleListener
import app.ui.spacing.GridEdgeDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class WebViewShareDialog(context: Context, private val shareUrl: String) : BottomSheetDialog(context) {

    /**
     * Property initialisers run in declaration order, so this is set before the init block that
     * relies on it.
     */
    private val binding = ShareDialogBinding.inflate(layoutInflater)

    // 分享列表
    private val shareItems: List<ShareDatumModel> by lazy {
        listOf(
            ShareDatumModel(
                DrawableRes.icon_details_share_pyq,
                StringIds.share_pyq,
                ShareOperationType.WX_TIMELINE
            ),
            ShareDatumModel(
                DrawableRes.icon_details_share_wx,
                StringIds.share_wx,
                ShareOperationType.WX
            ),
            ShareDatumModel(
                DrawableRes.icon_details_share_qzone,
                StringIds.share_qzone,
                ShareOperationType.Q_ZONE
            ),
            ShareDatumModel(
                DrawableRes.icon_details_share_qq,
                StringIds.share_qq,
                ShareOperationType.QQ
            ),
        )
    }

    // 分享适配器
    private val shareAdapter: ShareAdapter by lazy {
        ShareAdapter(context, shareUrl)
    }

    init {
        // 创建并设置内容视图
        setContentView(binding.root)
        // 初始化视图
        initView(binding)
        ElementReporter.bindDialogPage(this)
    }

    /**
     * init calls this, so every dialog gets a transparent sheet background and a window that
     * matches its parent in both width and height.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        // 设置 BottomSheet 背景的颜色
        findViewById<View>(ViewIds.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, // 设置宽度为全屏
            WindowManager.LayoutParams.MATCH_PARENT // 设置高度为全屏
        )
    }

    private fun initView(binding: ShareDialogBinding) {
        binding.templateShareList.apply {
            // With four items and four columns, the grid shows a single row.
            layoutManager = GridLayoutManager(
                context,
                4, // 每行4个
                RecyclerView.VERTICAL,
                false
            )
            // 设置 RecyclerView 的内边距
            addItemDecoration(
                GridEdgeDecoration(
                    context.resources.getDimensionPixelSize(DimenRes.d25),
                    0,
                    Rect()
                )
            )

            // 设置适配器
            adapter = shareAdapter
            // Touching shareAdapter here creates it during construction, so a later
            // setShareListener call reuses the same instance.
            shareAdapter.setItems(shareItems)
        }
        // 关闭弹窗按钮监听
        binding.cancelButton.setOnClickListener(ClickThrottleListener {
            // BottomSheetDialog cancels itself when its sheet reaches STATE_HIDDEN, so this closes
            // the dialog.
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        })
    }

    fun setShareListener(shareListener: ShareListener) {
        shareAdapter.shareListener = shareListener
    }

}
