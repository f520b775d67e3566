/*
 * Runs the draft box screen. It hosts a draft list fragment, a highlight mask, a floating
 * three-button menu for one draft, a bottom delete bar and a rename fragment. LiveData from
 * DraftViewModel drives each view update, and clicks call back into the view model, which emits
 * new states. The menu views live in menuBinding: updateMenu inflates them, and setMenuListeners,
 * showMenu and removeMenuView act on them. onCreate must inflate binding before any other step,
 * because every later method reads it.
 */
package com.tencent.videocut.draft

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.draft.binding.DraftThreeButtonMenuBinding
import draft.model.DraftDataWrapper
import draft.model.DraftViewConfig
import app.page.PageSource
import app.device.service.AuthService
import app.core.editor.draft.R
import app.draft.ui.ActivityDraftBinding
import app.draft.DraftOperations
import app.edit.mapping.ActivityTracker
import app.report7.ReportListener
import app.util.ClickThrottleListener
import video.report.api.ClickTracker
import app.ui.dialog.BaseDialog
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.base.draft.adapter.DraftListAdapter
import com.tencent.videocut.base.draft.data.DraftDeleteViewState
import com.tencent.videocut.base.draft.data.DraftScene
import com.tencent.videocut.base.draft.data.EditDraftAction
import com.tencent.videocut.base.draft.fragment.DraftListFragment
import com.tencent.videocut.base.draft.fragment.DraftViewModel
import com.tencent.videocut.base.draft.fragment.RenameDraftFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Page(hostAndPath = "host_draft")
class DraftActivity : BaseBlackThemeActivity(), PageSource, ActivityTracker.TrackedActivity {

    /**
     * Fixed page id required by the PageSource contract; every call returns the same value.
     */
    override fun getPageId(): String {
        return "page_draft_home"
    }

    /**
     * Holds the menu inflated by the latest updateMenu(true, ...) call. It is null until the first
     * popup, and removeMenuView detaches its root without clearing this field.
     */
    private var menuBinding: DraftThreeButtonMenuBinding? = null
    private lateinit var binding: ActivityDraftBinding
    private val viewModel: DraftViewModel by viewModels()
    /**
     * The lookup by tag runs once, on first access. A null result, meaning no fragment carries
     * that tag, is cached too, so every later use is skipped.
     */
    private val draftListFragment: DraftListFragment? by lazy {
        supportFragmentManager.findFragmentByTag(getString(R.string.draft_list_fragment_tag)) as? DraftListFragment
    }

    /**
     * Re-reads singleDraft on each access, so report params use the draft selected at that moment.
     * A missing id becomes "" inside a one-element list before toReportString.
     */
    private val currentDraftId: String
        get() {
            val id = viewModel.getEditState().singleDraft?.id
            return with(DraftOperations) { listOf(id ?: "").toReportString() }
        }

    /**
     * Sets the exit animation after finish, so the screen slides out to the right with no enter
     * animation for the page below.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.right_out)
    }

    /**
     * Order matters: initView must set the list fragment's arguments and click handlers before the
     * observers and report hooks start, and every step needs binding inflated first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDraftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        observeViewModel()
        initDraftList()
        checkTempDraft()
    }

    /**
     * Each observer is bound to this activity's lifecycle and stops once it is destroyed.
     */
    private fun observeViewModel() = with(viewModel) {
        getDeleteViewState().observe(this@DraftActivity) { updateDeleteView(it) }
        // A null item list is ignored; otherwise the mask highlights those items with its appear
        // animation.
        getItemsLiveData().observe(this@DraftActivity) {
            it?.apply {
                val anim = AnimationUtils.loadAnimation(this@DraftActivity, R.anim.home_mask_appear_animation)
                binding.mvEditMask.setHighlights(it, anim)
            }
        }
        // When rename ends (false), the mask and menu are hidden first, then the rename fragment
        // is removed; true opens the fragment.
        getRenameDraftLiveData().observe(this@DraftActivity) {
            if (!it) hideEditMask()
            showRenameFragment(it)
        }
        // A null position hides the mask unless a rename is in progress. In that case
        // updateMenu(true, null) still runs, and because lp is null it takes the fade-out branch.
        getPopupPosition().observe(this@DraftActivity) {
            if (it == null && viewModel.getEditState().editAction != EditDraftAction.DRAFT_RENAME) {
                hideEditMask()
                return@observe
            }
            updateMenu(true, it)
        }
        // Example: three drafts give a title formatted with 3 and a visible edit button; an empty
        // list hides the edit button.
        getDraftListByScene("video_edit").observe(this@DraftActivity) {
            binding.title.text = getString(R.string.tavcut_draft_box, it.size)
            binding.editDraft.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Attaches report hooks only. delete_position is 1 for the bottom delete bar and 2 for the
     * single-draft menu in showMenu.
     */
    private fun initDraftList() {
        draftListFragment?.setItemReportListener(ItemClickListener())
        DraftOperations.openEdit(binding.editDraft)
        DraftOperations.openDelete(binding.clDeleteContainer, object : ReportListener {
            override fun getParam(): Map<String, Any> {
                // Ids are read when getParam is called, so they reflect the drafts selected at
                // report time, not at setup.
                val ids = viewModel.getEditState().draftList.map { it.id }
                return mapOf(
                    "draft_id" to with(DraftOperations) { ids.toReportString() },
                    "delete_position" to 1
                )
            }
        })
    }

    /**
     * Tapping the mask dismisses the popup in the view model, fades the mask and fades out the
     * floating menu.
     */
    private fun initView() {
        binding.mvEditMask.setOnClickListener(ClickThrottleListener {
            viewModel.dismissPopup()
            binding.mvEditMask.fadeOut()
            updateMenu(false, null)
        })
        binding.clDeleteContainer.setOnClickListener(ClickThrottleListener { showDeleteConfirmDialog() })

        binding.editDraft.setOnClickListener(ClickThrottleListener {
            // The edit button toggles delete mode; the resulting view state arrives through
            // getDeleteViewState.
            viewModel.setDeleteMode(!viewModel.isDeleteModeVisible())
        })

        binding.backBtn.setOnClickListener(ClickThrottleListener { finish() })

        // Arguments go only to a fragment already found by tag; if none exists, nothing is
        // configured.
        draftListFragment?.apply {
            arguments = Bundle().apply {
                putString("draft_scene", "video_edit")
                putParcelable(
                    "draft_view_config",
                    DraftViewConfig(
                        draftScene = DraftScene.TX_VIDEO,
                        emptyImgSrcId = R.drawable.icon_material_empty
                    )
                )
            }
        }
    }

    override fun onBackPressed() {
        // The view model gets the back press first, and a true result keeps the activity open.
        if (viewModel.handleBackPressed()) return
        super.onBackPressed()
    }

    /**
     * Hides and detaches the current menu root without animation; does nothing if no menu was ever
     * inflated.
     */
    private fun removeMenuView() {
        menuBinding?.root?.let {
            it.visibility = View.GONE
            binding.root.removeView(it)
        }
    }

    private fun hideEditMask() {
        binding.mvEditMask.visibility = View.GONE
        removeMenuView()
    }

    /**
     * Deletion happens only on the positive button. The negative button does nothing, and the
     * dialog cannot be cancelled, so the user must pick one.
     */
    private fun showDeleteConfirmDialog() {
        TwoButtonDialog(this@DraftActivity).apply {
            createDialog()
            setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onPositiveClick(dialog: BaseDialog<*>?) {
                    viewModel.confirmDelete()
                }

                override fun onNegativeClick(dialog: BaseDialog<*>?) {
                }
            })
            setCancelable(false)
            setTitleResId(R.string.creation_quest_delete_drafts)
            setPositiveTextResId(R.string.tavcut_confirm_delete_daft)
            setNegativeTextResId(R.string.cancel)

            applyRedStyle()
            show()
        }
    }

    /**
     * Needs menuBinding set by updateMenu and returns null otherwise. The delete hook reads
     * currentDraftId lazily in getParam, while the edit and copy hooks get the id evaluated once,
     * here.
     */
    private fun showMenu() = menuBinding?.run {
        DraftOperations.openDelete(llDeleteDraft, object : ReportListener {
            override fun getParam(): Map<String, Any> {
                return mapOf(
                    "draft_id" to currentDraftId,
                    "delete_position" to 2
                )
            }
        })

        DraftOperations.openEditFloat(root, currentDraftId)

        DraftOperations.openCopyIcon(llCopyDraft, currentDraftId)
    }

    /**
     * Shared disabled look for the delete bar; clicks are turned off along with the grey styling.
     */
    private fun disableDeleteButton() {
        binding.tvDeleteText.setTextColor(ContextCompat.getColor(this@DraftActivity, R.color.light_gray_text_color_a6))
        binding.ivDeleteIcon.setImageResource(R.drawable.icon_creation_btn_delete)
        binding.clDeleteContainer.setBackgroundColor(ContextCompat.getColor(this@DraftActivity, R.color.common_disable_btn_bg_color_b8))
        binding.clDeleteContainer.isClickable = false
    }

    /**
     * Each of the three menu actions ends with dismissPopup, which feeds back into the
     * popup-position observer.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setMenuListeners() = menuBinding?.apply {
        llCopyDraft.setOnClickListener(ClickThrottleListener {
            viewModel.getEditState().singleDraft?.apply {
                viewModel.copyDraft(this)
            }
            viewModel.dismissPopup()
        })
        llDeleteDraft.setOnClickListener(ClickThrottleListener {
            // Showing the dialog returns at once, so startSingleDelete and dismissPopup run before
            // the user answers it.
            showDeleteConfirmDialog()
            viewModel.startSingleDelete()
            viewModel.dismissPopup()
        })

        renameDraft.setOnClickListener(ClickThrottleListener {
            // The menu is removed immediately, without a fade, so it is already gone when the
            // rename fragment is shown.
            removeMenuView()
            viewModel.toggleRenameState()
            viewModel.dismissPopup()
        })
    }

    /**
     * Each non-null temp draft is saved on the IO dispatcher under the current account id. The
     * coroutine is tied to lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    private fun checkTempDraft() {
        viewModel.getTempDraft().observe(this@DraftActivity) { draftHolder ->
            draftHolder ?: return@observe
            lifecycleScope.launch(Dispatchers.IO) {
                draftHolder.save(Router.getService(AuthService::class.java).accountId)
            }
        }
    }

    /**
     * A nested, not inner, class, so it holds no reference to the activity. Each bound item gets a
     * report hook on its more button, keyed by that draft's id.
     */
    class ItemClickListener : DraftListAdapter.BindListener {
        override fun onItemBound(holder: DraftListAdapter.DraftItemViewHolder, position: Int, data: DraftDataWrapper) {
            DraftOperations.openMore(holder.moreButton, data.metadata.id)
        }
    }

    /**
     * The view must have nonzero width and height, since createBitmap rejects zero sizes;
     * showRenameFragment checks this before calling.
     */
    private fun captureBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * params.first is an optional background resource id and params.second the menu layout params.
     * show=true with null params falls through to the fade-out branch.
     */
    private fun updateMenu(show: Boolean, params: Pair<Int, ConstraintLayout.LayoutParams?>?) {
        val backgroundDrawable = params?.first
        val lp = params?.second

        if (show && lp != null) {
            // A fresh menu is inflated on every show and replaces the previous binding reference.
            menuBinding = DraftThreeButtonMenuBinding.inflate(LayoutInflater.from(this@DraftActivity))
            menuBinding?.root?.let { root ->
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                root.layoutParams = lp
                binding.root.addView(root)

                if (backgroundDrawable != null) {
                    root.setBackgroundResource(backgroundDrawable)
                }

                AnimationUtils.loadAnimation(root.context, R.anim.top_in_and_alpha_animation).let {
                    root.startAnimation(it)
                }
            }

            // Listeners and report hooks are attached only after the new binding exists, since
            // both act on menuBinding.
            setMenuListeners()
            showMenu()
        } else {
            // Fades the menu out and detaches it only when the animation ends; with no menu,
            // nothing happens.
            menuBinding?.root?.apply {
                AnimationUtils.loadAnimation(this@DraftActivity, R.anim.fade_out_animation).let {
                    it.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationEnd(animation: Animation?) {
                            removeMenuView()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationStart(animation: Animation?) {}
                    })
                    startAnimation(it)
                }
            }
        }
    }

    /**
     * Maps the delete-bar state to visuals. STATE_INIT_VISIBLE slides the bar in but leaves it
     * disabled until a selection makes it clickable.
     */
    private fun updateDeleteView(viewState: DraftDeleteViewState) {
        when (viewState) {
            DraftDeleteViewState.STATE_INIT_VISIBLE -> {
                AnimationUtils.loadAnimation(
                    binding.root.context,
                    R.anim.bot_in_then_alpha_animation
                ).also {
                    binding.clDeleteContainer.startAnimation(it)
                }
                disableDeleteButton()
                binding.clDeleteContainer.visibility = View.VISIBLE
            }

            DraftDeleteViewState.STATE_VISIBLE_AND_CLICKABLE -> {
                binding.tvDeleteText.setTextColor(ContextCompat.getColor(this@DraftActivity, R.color.white))
                binding.ivDeleteIcon.setImageResource(R.drawable.icon_creation_btn_delete_pre)
                binding.clDeleteContainer.setBackgroundColor(ContextCompat.getColor(this@DraftActivity, R.color.common_warm_c4))
                binding.clDeleteContainer.isClickable = true
            }

            DraftDeleteViewState.STATE_VISIBLE_AND_UNCLICKABLE -> disableDeleteButton()

            DraftDeleteViewState.STATE_GONE -> {
                // Clears any bar animation before hiding the bar.
                binding.clDeleteContainer.animation = null
                binding.clDeleteContainer.visibility = View.GONE
            }

            else -> {}
        }

        // Runs for every state: in delete mode the back button is hidden and the edit button reads
        // cancel.
        if (viewModel.isDeleteModeVisible()) {
            binding.backBtn.visibility = View.GONE
            binding.editDraft.text = getString(R.string.tavcut_cancel)
        } else {
            binding.backBtn.visibility = View.VISIBLE
            binding.editDraft.text = getString(R.string.tavcut_edit_draft)
        }
    }

    private fun showRenameFragment(show: Boolean) {
        if (show) {
            // Before layout the root has no size yet, so the call is retried after layout. The
            // retry re-reads the LiveData value, so a rename closed in the meantime is not
            // reopened.
            if (binding.root.width == 0 || binding.root.height == 0) {
                binding.root.post { showRenameFragment(viewModel.getRenameDraftLiveData().value == true) }
                return
            }
            // Reuses a rename fragment already registered under the tag, or creates a new one.
            val renameFragment =
                supportFragmentManager.findFragmentByTag("javaClass") as? RenameDraftFragment
                    ?: RenameDraftFragment()
            binding.flRenameFragmentContainer.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .apply {
                    this.replace(
                        R.id.fl_rename_fragment_container,
                        renameFragment,
                        "javaClass"
                    )
                    commit()
                }
            val fragBundle = Bundle()
            // Passes a snapshot of the whole screen as "bg_bitmap" for the rename fragment's
            // background.
            fragBundle.putParcelable("bg_bitmap", captureBitmap(binding.root))
            renameFragment.arguments = fragBundle
        } else {
            // If no fragment carries the tag, only the container is hidden.
            supportFragmentManager.findFragmentByTag("javaClass")?.apply {
                supportFragmentManager.beginTransaction().remove(this).commit()
            }
            binding.flRenameFragmentContainer.visibility = View.GONE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The tracker is notified before dispatch with consumed=false, then after dispatch with
        // the real result. The dispatch result is returned unchanged.
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, false, true)
        val isConsume = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, isConsume, false)
        return isConsume
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards configuration changes to the same tracker used for touch events.
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig)
    }
}
