/*
 * Shows a debug screen with two settings: a spinner that picks the network environment, and a list
 * of feature flags with on/off switches. The spinner reads and writes NetworkEnvStore, matching
 * spinner positions to NetworkEnv ordinals. It asks for confirmation in a dialog before it saves a
 * new environment and posts RestartTasks.RESTART. Flag rows are built from FeatureFlags.features
 * with their current state read from PermissionService, and each toggle is written straight back
 * through the same service. Touch and configuration events go to ClickTracker around the normal
 * handling.
 */
package com.tencent.videocut.setting

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.thread.MainThreadDispatcher
import app.ui.binding3.FeatureConfigBinding as ActivityFeatureConfigBinding
import config.list.ConfigItemAdapter
import app.core.cut.featureconfig.RestartTasks
import app.config.FeatureFlags.FeatureFlag
import app.config.FeatureFlags
import app.device.service.PermissionService
import app.network.config.NetworkEnvStore
import video.report.api.ClickTracker
import app.ui.dialog.BaseDialog
import app.ui.ToastUtils
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.base.interfaces.NetworkEnv

@Page(hostAndPath = "feature_config")
class FeatureConfigActivity : AppCompatActivity() {

    companion object

    private lateinit var binding: ActivityFeatureConfigBinding
    private var configAdapter: ConfigItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeatureConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initTitleBar()
    }

    private fun initTitleBar() {
        binding.titleBar.run {
            setLeftBtnClickListener { view ->
                finish()
                ClickTracker.getInstance().trackClick(view)
            }
            setTitleText(getString(R.string.feature_config))
        }
    }

    private fun initData() {
        // Labels are matched to NetworkEnv by index, so their order has to follow NetworkEnv's
        // declaration order, since the selected position is passed straight to NetworkEnv.values()
        // below.
        val dataList = arrayOf("正式环境", "预发布环境")
        val adapter = ArrayAdapter(this, R.layout.feature_config_spinner_item, dataList)
        binding.spNetEnv.run {
            this.adapter = adapter
            // Selecting the stored environment before the listener is attached makes the spinner
            // start on the saved value.
            setSelection(NetworkEnvStore.getNetworkEnv().ordinal)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Only a real change opens the dialog. Callbacks that report the environment
                    // already stored do nothing, such as the spinner's first selection or the
                    // reset done on cancel.
                    if (NetworkEnvStore.getNetworkEnv().ordinal != position) {
                        TwoButtonDialog(this@FeatureConfigActivity).run {
                            createDialog()
                            setListener(object : TwoButtonDialog.ButtonClickListener {
                                override fun onNegativeClick(baseDialog: BaseDialog<*>?) {
                                    // Cancelling puts the spinner back on the stored environment;
                                    // this fires onItemSelected again, but the check above ignores
                                    // it.
                                    binding.spNetEnv.setSelection(NetworkEnvStore.getNetworkEnv().ordinal)
                                }

                                override fun onPositiveClick(baseDialog: BaseDialog<*>?) {
                                    // The new environment is saved first, and only then is
                                    // RestartTasks.RESTART posted to the main thread with a 1000
                                    // ms delay.
                                    NetworkEnvStore.setNetworkEnv(NetworkEnv.values()[position])
                                    MainThreadDispatcher.postToMainThreadDelayed(RestartTasks.RESTART, 1000L)
                                }
                            })
                            setTitleResId(R.string.switch_env_dialog_title)
                            setDescriptionRes(R.string.switch_env_dialog_desc)
                            setPositiveTextResId(R.string.tavcut_confirm)
                            setNegativeTextResId(R.string.cancel)
                            applyRedStyle()
                            show()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
        // Each toggle shows a short toast with the flag's description and new state, then saves
        // the state through PermissionService; a null flag only gets the toast, which then shows
        // "null".
        configAdapter = ConfigItemAdapter(this, object : ConfigItemAdapter.ConfigItemViewHolder.OnItemCheckedListener {
            override fun onItemChecked(flag: FeatureFlag?, checked: Boolean) {
                ToastUtils.showToastWithDuration(
                    this@FeatureConfigActivity,
                    " ${flag?.description}  $checked",
                    Toast.LENGTH_SHORT
                )
                if (flag != null) {
                    val permissionService: PermissionService = Router.getService(PermissionService::class.java)
                    permissionService.setFlag(flag.id, checked)
                }
            }
        })
        // Rows are fresh FeatureFlag copies whose third argument is the current PermissionService
        // state, not the value declared in FeatureFlags.features.
        val itemList = FeatureFlags.features.map {
            val permissionService: PermissionService = Router.getService(PermissionService::class.java)
            val hasFeature = permissionService.hasFlag(it.id)

            FeatureFlag(it.id, it.description, hasFeature)
        }
        configAdapter?.setItems(itemList)
        binding.rvConfigList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvConfigList.adapter = configAdapter
    }

    /**
     * ClickTracker sees each touch twice: before dispatch with result false and a true last flag,
     * and after dispatch with the real result and a false last flag.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ClickTracker.getInstance().trackTouch(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().trackTouch(this, ev, result, false)
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().trackConfigurationChanged(this, newConfig)
    }

}
