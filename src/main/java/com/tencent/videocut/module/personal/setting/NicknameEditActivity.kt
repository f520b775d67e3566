/*
 * Lets the user edit their nickname, truncating it by measured width and showing how much of the
 * limit is used. onCreate inflates the binding and initView wires up the screen. It attaches a
 * text watcher, seeds the field with the current nickname and makes the done button submit the
 * text to StateService. The submit result either refreshes the login session and closes the
 * screen, or shows a failure toast. A keyboard-height helper toggles cursor visibility and decides
 * whether back closes the keyboard or the page, and it is released in onDestroy.
 */
package com.tencent.videocut.module.personal.setting

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import app.device.service.LoginManager
import app.personal.binding.NicknameEditBinding as ActivityNicknameEditBinding
import app.res5.ColorRes
import app.resources.drawable.DrawableIds
import app.resources.drawable.StringResources
import app.resources.drawable.UserInfoHelper
import app.service.api.StateService
import app.ui.ToastUtils
import app.util.ClickThrottleListener
import app.util.KeyboardHeightHelper
import app.util.KeyboardUtils
import video.report.api.ClickTracker

@Page(hostAndPath = "nickname_edit")
class NicknameEditActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNicknameEditBinding
    private var keyboardHelper: KeyboardHeightHelper? = null

    /**
     * Reads activity.binding, so it may only fire after binding is assigned in onCreate. It
     * restyles the done button, updates the counter and rewrites the field whenever truncation
     * changed the text.
     */
    class NicknameTextWatcher(private val et: EditText, private val activity: NicknameEditActivity) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val editDone = activity.binding.editDone
            // Only non-null empty text disables the done button; a null Editable falls into the
            // enabling branch.
            if (s != null && s.isEmpty()) {
                editDone.setTextColor(ContextCompat.getColor(activity, ColorRes.black_99))
                editDone.background = ContextCompat.getDrawable(activity, DrawableIds.btn_edit_done_disable)
                editDone.isClickable = false
            } else {
                editDone.setTextColor(ContextCompat.getColor(activity, ColorRes.common_assist_c2))
                editDone.background = ContextCompat.getDrawable(activity, DrawableIds.btn_edit_done_enable)
                editDone.isClickable = true
            }

            val nickName = s?.toString().orEmpty()
            // truncateByWidth yields a measured width and the text cut to the limit. The counter
            // shows the width capped at 32, so over-long input still reads 32.
            val (width, result) = UserInfoHelper.truncateByWidth(nickName, NICKNAME_MAX_LENGTH)
            val curInputLen = NICKNAME_MAX_LENGTH.coerceAtMost(width)
            val inputNumber = activity.binding.inputNumber
            val moduleLabel =
                activity.getString(StringResources.tavcut_personal_edit_input_num, curInputLen)
            inputNumber.text = moduleLabel

            // setText below re-triggers this watcher. On that second pass the text already equals
            // the truncated result, so this return stops the recursion.
            if (s.toString() == result) {
                return
            }
            et.setText(result)
            // Moves the cursor to the end because replacing the text would otherwise reset its
            // position.
            et.setSelection(result.length)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // 不需要处理
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 不需要处理
        }
    }

    private fun initView() {
        // Shows 0 only until setText further down fires the watcher, which then overwrites the
        // counter.
        binding.inputNumber.text =
            getString(StringResources.tavcut_personal_edit_input_num, 0)

        binding.titleBar.setLeftBtnClickListener {
            dismissKeyboardOrFinish()
            ClickTracker.getInstance().onViewClicked(it)
        }

        val nicknameInput = binding.nicknameInput
        nicknameInput.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        nicknameInput.setTextColor(ContextCompat.getColor(this, ColorRes.black_30))

        // The watcher is attached before the initial setText so the seeded nickname also drives
        // the counter and the done button state.
        nicknameInput.addTextChangedListener(NicknameTextWatcher(nicknameInput, this))
        val oldNickName = UserInfoHelper.getNickname().orEmpty()
        val (_, result) = UserInfoHelper.truncateByWidth(oldNickName, NICKNAME_MAX_LENGTH)

        nicknameInput.setText(result)
        nicknameInput.setSelection(result.length)

        // Each throttled click starts a new StateService observation with the current text, tied
        // to this activity's lifecycle. Every Boolean it delivers goes to handleUpdateResult.
        binding.editDone.setOnClickListener(ClickThrottleListener {
            Router.getService(StateService::class.java).observeState(binding.nicknameInput.text.toString())
                .observe(this, Observer {
                    handleUpdateResult(it)
                })
        })
    }

    private fun initKeyboardHelper() {
        // The cursor is shown while the keyboard reports a height and hidden once the keyboard is
        // hidden.
        keyboardHelper = KeyboardHeightHelper(binding.rootView).apply {
            addListener(object : KeyboardHeightHelper.KeyboardHeightListener {
                override fun onKeyboardHeightChanged(height: Int) {
                    binding.nicknameInput.isCursorVisible = true
                }

                override fun onKeyboardHidden() {
                    binding.nicknameInput.isCursorVisible = false
                }
            })
        }
    }

    /**
     * Back and the title-bar left button share one rule: the first press closes an open keyboard,
     * and a later press finishes.
     */
    override fun onBackPressed() {
        dismissKeyboardOrFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNicknameEditBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        initView()

        initKeyboardHelper()
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHelper?.release()
        keyboardHelper = null
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // Deferred until the enter animation ends, then the keyboard is opened on the nickname
        // field.
        KeyboardUtils.showKeyboard(binding.nicknameInput)
    }

    private fun dismissKeyboardOrFinish() {
        // With no helper, as after onDestroy, or with the keyboard not shown, the activity
        // finishes. Otherwise only the keyboard is closed.
        keyboardHelper?.let {
            if (keyboardHelper?.isShown == true) {
                KeyboardUtils.closeKeyboard(binding.nicknameInput)
            } else {
                finish()
            }
        } ?: finish()
    }

    /**
     * On true, the session is refreshed before finishing so other screens can pick up the new
     * nickname. On false, a toast is shown and the page stays open for another try.
     */
    private fun handleUpdateResult(workInfos: Boolean) {
        if (workInfos) {
            Router.getService(LoginManager::class.java).refreshSession()
            finish()
        } else {
            ToastUtils.showToastRes(this, StringResources.tavcut_personal_edit_nickname_failed)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The tracker is called before and after normal dispatch, and the second call is given
        // whether the event was handled.
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, event, false, true)
        val dispatchTouchEvent = super.dispatchTouchEvent(event)
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, event, dispatchTouchEvent, false)
        return dispatchTouchEvent
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onActivityConfigurationChanged(this, newConfig)
    }

    companion object {
        /**
         * Used both as the width limit passed to truncateByWidth and as the cap on the displayed
         * count.
         */
        private const val NICKNAME_MAX_LENGTH = 32
    }
}
