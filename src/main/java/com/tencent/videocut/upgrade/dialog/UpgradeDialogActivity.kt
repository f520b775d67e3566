/*
 * Shows the upgrade prompt as a wrap-content Activity built from the UpgradeStrategy passed in the
 * intent. onCreate inflates the layout and lets the Router fill strategy. It then binds the title
 * and splits the description into one list row per line. The positive button starts the download
 * through UpgradeManager and closes the screen; the negative button only closes it. Touch and
 * configuration events are forwarded to ClickTracker.
 */
package com.tencent.videocut.upgrade.dialog

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.upgrade.bean.UpgradeStrategy
import com.tencent.vcut.R
import video.report.api.ClickTracker
import app.modules.upgrade.core.UpgradeManager
import lib.core.app.databinding.DialogCenterUpgradeBinding
import lib.core.app.databinding.DialogCenterUpgradeViewholderBinding
import app.config2.GlobalContext
import com.tencent.videocut.utils.DebounceClickListener
import app.feedback.util.ToastUtil

/**
 * title: UpgradeDialogActivity
 * project: VideoCut
 * description: 去升级的activity，点击按钮，开始下载。
 */

@Page(hostAndPath = "upgrade_dialog")
class UpgradeDialogActivity : Activity() {
    /**
     * Stays null until Router.inject runs in onCreate; a missing extra leaves the title blank and
     * the list empty.
     */
    @JvmField
    @Autowired(key = "key_strategy")
    var strategy: UpgradeStrategy? = null

    private lateinit var binding: DialogCenterUpgradeBinding
    private val adapter = DescriptionAdapter()
    private val upgradeManager = UpgradeManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCenterUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must precede bindData, which reads strategy.
        Router.inject(this)
        bindData()
        initEvents()
    }

    private fun initEvents() {
        binding.positiveBtn.setOnClickListener(DebounceClickListener {
            Logger.d("UpgradeTag_UpgradeDialogActivity", "点击开始下载..")
            upgradeManager.startDownload()
            ToastUtil.showToast(GlobalContext.getContext(), "")
            finish()
        })
        binding.negativeBtn.setOnClickListener(DebounceClickListener {
            Logger.d("UpgradeTag_UpgradeDialogActivity", "")
            finish()
        })
    }

    override fun onStart() {
        // Applied on every start so the window takes the dialog background and sizes to its
        // content instead of filling the screen.
        window?.let {
            it.setBackgroundDrawableResource(R.drawable.dialog_background)
            it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        super.onStart()
    }

    private fun bindData() {
        val title = strategy?.clientInfo?.title
        binding.titleTv.setText(title)
        val description = strategy?.clientInfo?.description
        adapter.setDescription(description)
        // A one-span grid lays the description rows out as a single column.
        val manager = GridLayoutManager(this, 1)
        binding.descriptionTvRecycler.setAdapter(adapter)
        binding.descriptionTvRecycler.setLayoutManager(manager)
        binding.positiveBtn.setText(getString(R.string.now_to_upgrade))
        binding.negativeBtn.setText(getString(R.string.next_time_to_say_upgrade))
}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The tracker is told about each event before dispatch, and again afterwards with the real
        // handled result ret.
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, false, true)
        val ret = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, ret, false)
        return ret
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig)
    }

    private inner class DescriptionAdapter : RecyclerView.Adapter<DescriptionViewHolder>() {

        var descriptions: List<String>? = null

        /**
         * A null description leaves the list null, giving zero rows; each newline starts a row, so
         * "a\nb" gives two rows and a trailing newline adds an empty last row. No change
         * notification is sent, so this must run before the adapter is attached, as bindData does.
         */
        fun setDescription(s: String?) {
            descriptions = s?.split("\n")
        }

        override fun getItemCount(): Int {
            return descriptions?.size ?: 0
        }

        override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
            holder.binding.mainText.setText(descriptions?.get(position) ?: "")
            // getItemId is not overridden, so RecyclerView's default NO_ID is passed here.
            ClickTracker.getInstance().bindItem(holder, position, getItemId(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
            return DescriptionViewHolder(
                DialogCenterUpgradeViewholderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can reach mainText directly.
     */
    private inner class DescriptionViewHolder(val binding: DialogCenterUpgradeViewholderBinding) : RecyclerView.ViewHolder(binding.root)
}
