/*
 * Hosts the template editing screen. Route extras are injected into fields, a saved media model
 * can replace the routed one, and initData seeds the TemplateEditViewModel store either from the
 * routed template and media model or from a draft loaded by id. After that the activity mostly
 * reacts to store state through selectLiveData observers. Menu scenes swap fragments in the
 * operation container, bottom detail state pushes or pops one back-stack fragment in the bottom
 * container, and jump state routes to other pages. Exit state and back presses lead into
 * onExitRequested, while needExitConfirm and shouldSaveOnDestroy are shared by the exit dialog,
 * activity results and onDestroy.
 */
package com.tencent.videocut.template.edit.main

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.video.render.thumbnail.ThumbnailParams
import com.tencent.report.sdk.event.collect.ClickReporter as EventCollector
import app.ui.dialog.BaseDialog
import app.config2.AppContextHolder
import app.edit.common.Checkable
import app.edit.action2.RequestRenderAction
import app.page.PageSource
import app.draft.db.DraftService
import app.clip.convert.getCurRes
import app.common.video.template.edit.R
import app.template.ui.binding2.TemplateEditMainBinding
import app.template.edit.scene.ExtendedFragmentFactory
import app.template.mapper.findTemplateEditScene
import app.editor.state.BottomFragmentState
import app.editor.state.JumpAnimation
import app.edit.action.CloseBottomDetailAction
import app.edit.action.InitTemplateAction
import app.edit.action.PlaceholderAction
import app.edit.action.SplitAction
import app.template.viewmodel.ServiceViewModelFactory
import app.util.PathUtils
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TemplateModel
import com.tencent.videocut.model.TemplateSlotModel
import com.tencent.videocut.template.Template
import com.tencent.videocut.template.edit.main.helper.FragmentHeightHelper
import com.tencent.videocut.template.edit.main.media.MediaCutFragment
import com.tencent.videocut.template.edit.main.menu.MenuFragment
import com.tencent.videocut.template.edit.main.record.RecordFragment
import com.tencent.videocut.template.edit.main.text.TextEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Page(hostAndPath = "templateEdit")
class TemplateEditActivity : BaseBlackThemeActivity(), PageSource {

    /**
     * Filled from the intent by inject; onCreate sets needExitConfirm to its negation, so pages
     * opened from a draft finish without the exit dialog.
     */
    @Autowired(key = "key_is_from_draft")
    @JvmField
    var isFromDraft: Boolean = false

    /**
     * Together with template, this decides in initData whether the store is seeded from route data
     * or from a draft; on recreation onCreate overwrites it with the saved value.
     */
    @RouterParam(key = KEY_MEDIA_MODEL)
    @JvmField
    var mediaModel: MediaModel? = null

    @RouterParam(key = KEY_TEMPLATE)
    @JvmField
    var template: Template? = null

    @RouterParam(key = KEY_TEMPLATE_ID)
    @JvmField
    var templateId: String? = null

    @RouterParam(key = KEY_TEMPLATE_CATEGORY_ID)
    @JvmField
    var templateCategoryId: String? = null

    /**
     * Read only on the draft path of initData, that is when mediaModel or template is null; an
     * empty id is still passed to loadDraft.
     */
    @RouterParam(key = DRAFT_ID)
    @JvmField
    var draftId: String = ""

    /**
     * Becomes the slots of the TemplateModel built in initData.
     */
    @RouterParam(key = KEY_SLOT_LIST)
    @JvmField
    var slotList: ArrayList<TemplateSlotModel> = arrayListOf()

    @RouterParam(key = KEY_FROM)
    @JvmField
    var pageFrom: String = ""

    private lateinit var viewBinding: TemplateEditMainBinding
    /**
     * Holds the class name of the last fragment added by showBottomFragment; onBackPressed checks
     * the fragment under this tag first.
     */
    private var currentFragmentTag: String = ""
    /**
     * Holds operation-container fragments keyed by class name, created lazily by switchScene;
     * switchScene hides every entry before showing one, which lets onBackPressed take the first
     * visible one.
     */
    private val fragmentMap = mutableMapOf<String, Fragment>()

    private val viewModel by viewModels<TemplateEditViewModel> { ServiceViewModelFactory() }
    private val fragmentHeightHelper: FragmentHeightHelper by lazy { FragmentHeightHelper() }

    /**
     * When true, onExitRequested shows the exit dialog instead of finishing; an export-finish
     * result clears it.
     */
    private var needExitConfirm: Boolean = false
    /**
     * Handed to viewModel.release in onDestroy; only the dialog's no-save button sets it to false.
     */
    private var shouldSaveOnDestroy: Boolean = true
    private val fragmentLifecycleCallback = ExtendedFragmentFactory()

    companion object {

        private const val DRAFT_ID = "draft_id"

        private const val KEY_MEDIA_MODEL = "key_media_model"

        private const val KEY_TEMPLATE = "key_template"

        private const val KEY_TEMPLATE_ID = "key_template_id"

        private const val KEY_TEMPLATE_CATEGORY_ID = "key_template_category_id"

        private const val KEY_SLOT_LIST = "key_slot_list"

        private const val KEY_FROM = "page_from"

        // onSaveInstanceState stores the store's current media model under this key, and onCreate
        // reads it back into mediaModel.
        private const val EXTRA_SAVED_TEMPLATE_MEDIA_MODEL = "saved_template_media_model"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is installed and fields are injected before super.onCreate, which may
        // already restore fragments and must find route values in place.
        supportFragmentManager.fragmentFactory = fragmentLifecycleCallback
        Router.inject(this)
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding = TemplateEditMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        needExitConfirm = isFromDraft.not()
        initTouchMask()
        observeViewModel()
        // A saved model replaces the routed one, so a recreated page restarts from its edited
        // media. If the bundle holds no model, mediaModel becomes null and initData takes the
        // draft path.
        savedInstanceState?.let { bundle ->
            mediaModel = bundle.getParcelable<MediaModel>(EXTRA_SAVED_TEMPLATE_MEDIA_MODEL)
        }
        // initData runs after the observers are registered, so they see the state produced by
        // InitTemplateAction.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The save flag reflects the exit path taken: false only after the dialog's no-save
        // choice.
        viewModel.release(this, shouldSaveOnDestroy)
    }

    override fun onResume() {
        super.onResume()
        // Each resume requests a fresh render, for example after returning from a page opened by
        // the jump observer.
        viewModel.dispatch(RequestRenderAction())
    }

    override fun getPageParams(): Map<String, String> = mapOf("mode_id" to getTemplateId(), "page_from" to pageFrom)

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Preview progress is cleared after the system restores view state.
        viewModel.clearPreviewProgress()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The store's media model is saved instead of the mediaModel field, so edits made since
        // launch are kept.
        outState.putParcelable(EXTRA_SAVED_TEMPLATE_MEDIA_MODEL, viewModel.query { it.mediaModel })
    }

    override fun onBackPressed() {
        // This is true unless the fragment under currentFragmentTag is an added Checkable whose
        // isChecked returns true; in that case the back press is swallowed with no further action.
        val fragmentChecked = supportFragmentManager.findFragmentByTag(currentFragmentTag)
            .let { fragment ->
                fragment !is Checkable || fragment.isAdded.not() || fragment.isChecked().not()
            }
        if (fragmentChecked.not()) {
            return
        }
        // The same test is applied to the first visible operation fragment; if it is a Checkable
        // reporting checked, nothing happens.
        val fragmentMenuChecked = fragmentMap.values.firstOrNull { fragment -> fragment.isVisible }
            .let { fragment ->
                fragment !is Checkable || fragment.isChecked().not()
            }
        if (fragmentMenuChecked) {
            // Back first closes an open bottom detail and leads to exit only when none is shown; a
            // null fragment class falls back to Fragment::class.java.
            val isBottomDetailShowing = viewModel.query { state -> state.detailFragmentState.bottom.isShow }
            if (isBottomDetailShowing) {
                val bottomFragmentClass =
                    viewModel.query { it.detailFragmentState.bottom.fragmentClass } ?: Fragment::class.java
                viewModel.dispatch(CloseBottomDetailAction(fragmentClass = bottomFragmentClass))
            } else {
                onExitRequested()
            }
        }
    }

    override fun getPageId(): String {
        return "10100007"
    }

    private fun observeViewModel() {
        // A null scene is ignored, so the current operation fragment stays.
        viewModel.selectLiveData { state -> state.menuState.findTemplateEditScene() }
            .observe(this) { scene -> scene?.let { switchScene(it) } }
        viewModel.selectLiveData { it.menuState.visible }
            .observe(this) { isVisible -> viewBinding.menuContainer.isVisible = isVisible }
        // Showing adds one back-stack entry through showBottomFragment, and hiding pops that entry
        // and makes the container non-clickable again.
        viewModel.selectLiveData { it.detailFragmentState.bottom }
            .observe(this) { bottomFragmentState: BottomFragmentState ->
                if (bottomFragmentState.isShow) {
                    bottomFragmentState.fragmentClass?.let {
                        showBottomFragment(
                            it,
                            bottomFragmentState.arguments,
                            bottomFragmentState.needAnimation
                        )
                        viewBinding.bottomContainer.isClickable =
                            bottomFragmentState.clickableWhenVisible
                    }
                } else {
                    supportFragmentManager.popBackStack()
                    viewBinding.bottomContainer.isClickable = false
                }
            }
        viewModel.selectLiveData { it.detailFragmentState.jumpActivity }.observe(this) {
            // Only the text before the first "@" is used as the route host, so "a@b" routes to
            // host "a". A blank host means no navigation. The extras are copied into a new Bundle.
            val hostPath = it.schema.split("@")[0]
            if (hostPath.isNotBlank()) {
                Router.build(UriBuilder.scheme("tvc").host(hostPath).build())
                    .withAll(it.bundle.let { bundle -> Bundle().apply { putAll(bundle) } })
                    .apply {
                        it.animation?.let { animation: JumpAnimation ->
                            withOptionsCompat(
                                ActivityOptionsCompat.makeCustomAnimation(
                                    this@TemplateEditActivity,
                                    animation.enterResId,
                                    animation.exitResId
                                )
                            )
                        }
                    }.navigate(this@TemplateEditActivity, it.reqCode)
            }
        }
        // Exit state goes through the same confirmation rule as the back button.
        viewModel.selectLiveData { it.exitState }.observe(this) { isExit ->
            if (isExit) {
                onExitRequested()
            }
        }
        // 主轨、画中画当前用的素材发生变化时更新缩略图
        viewModel.selectLiveData { state -> state.mediaModel.mediaClips.map { it.resource?.getCurRes()?.path to it.resource?.getCurRes()?.selectStart } }
            .observe(this) { updateThumbProvider() }
        // Picture-in-picture clips use the same (path, selectStart) pairs; either observer
        // rebuilds the providers for both tracks.
        viewModel.selectLiveData { state -> state.mediaModel.pips.map { it.mediaClip?.resource?.getCurRes()?.path to it.mediaClip?.resource?.getCurRes()?.selectStart } }
            .observe(this) { updateThumbProvider() }
        // The text editor's translation is applied to the preview container found in the root
        // view.
        viewModel.selectLiveData { it.textEditState.transY }
            .observe(this) { translationY -> viewBinding.root.findViewById<View>(R.id.preview_container).translationY = translationY }
        // While an edit view is being moved, the touch mask is shown; its click listener makes it
        // clickable, so it takes taps meant for views beneath.
        viewModel.selectLiveData { it.previewState.isMovingEditView }
            .observe(this) { isChecked -> viewBinding.touchMask.isVisible = isChecked }
    }

    override fun finish() {
        super.finish()
        setResult(Activity.RESULT_CANCELED)
        // 平移退出动画
        overridePendingTransition(R.anim.nothing, R.anim.right_out)
    }

    private fun initTouchMask() {
        viewBinding.touchMask.setOnClickListener(NoOpClickListener)
    }

    private fun showExitDialog() {
        TwoButtonDialog(this).apply {
            createDialog()
            setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onNegativeClick(dialog: BaseDialog<*>?) {
                    // Clearing the flag before finish makes onDestroy release the session without
                    // saving, after SplitAction and createHistory(null) run.
                    shouldSaveOnDestroy = false
                    viewModel.dispatch(SplitAction())
                    Router.getService(DraftService::class.java).createHistory(null)
                    finish() // 不保存到草稿
                }

                // The save flag stays true here, so the save happens through onDestroy's release
                // call.
                override fun onPositiveClick(dialog: BaseDialog<*>?) {
                    //保存到草稿
                    finish()
                }

                override fun onDismissDialog(dialog: BaseDialog<*>?) {
                    // This is dispatched when the dialog is dismissed.
                    viewModel.dispatch(PlaceholderAction())
                }
            })
            // The dialog cannot be cancelled, so only the two buttons close it.
            setCancelable(false)
            val title = resources.getString(R.string.exit_template_title)
            setTitleText(title)
            setPositiveText(resources.getString(R.string.template_exit_and_save))
            setNegativeText(resources.getString(R.string.template_exit_not_save))
            show()
        }
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    /**
     * 视频发生改变，更新所有缩略图
     */
    private fun updateThumbProvider() {
        // The key covers picture-in-picture pairs followed by main-track pairs. For example, main
        // clips [(a, 0), (b, 500)] with no pips give the string "[(a, 0), (b, 500)]", and that
        // string is hashed.
        val model = viewModel.query { it.mediaModel }
        val pathArray =
            model.pips.map { it.mediaClip?.resource?.getCurRes()?.path to it.mediaClip?.resource?.getCurRes()?.selectStart } +
                model.mediaClips.map { it.resource?.getCurRes()?.path to it.resource?.getCurRes()?.selectStart }

        // If the hash returns null, the fixed string "TemplateEditActivity" is used as the key.
        val key = PathUtils.hash(pathArray.toString()) ?: "TemplateEditActivity"
        // Providers are prepared from the session's current render model under that key, with
        // "TemplateEditActivity" as the second argument.
        ThumbnailProviderManager.prepare(
            listOf(
                ThumbnailParams.create(
                    viewModel.tavSession.getRenderModel(),
                    key,
                )
            ),
            "TemplateEditActivity",
        )
    }

    private fun initData() {
        // The route path attaches the menu and dispatches synchronously; null template or category
        // ids become empty strings.
        if (mediaModel != null && template != null) {
            MenuFragment.attach(this)
            viewModel.dispatch(
                InitTemplateAction(
                    TemplateModel(
                        materialId = templateId ?: "",
                        template = template!!,
                        slots = slotList,
                        categoryId = templateCategoryId ?: ""
                    ),
                    mediaModel!!,
                    isFromDraft = isFromDraft
                )
            )
        } else {
            // On the draft path, the load runs in a main-dispatcher coroutine. If the draft or its
            // templateModel is null, nothing is dispatched and the store stays uninitialized.
            lifecycleScope.launch(Dispatchers.Main) {
                val draft = Router.getService(DraftService::class.java).loadDraft(draftId)
                draft?.templateModel?.let {
                    viewModel.dispatch(InitTemplateAction(it, draft.mediaModel, isFromDraft))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
        // Every added fragment receives the result after super has handled it.
        supportFragmentManager.fragments.forEach {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }

		// For request code 9 the view model handles the return. If the result also carries
		// is_click_export_finish, the page exits without the dialog, saves on destroy and opens
		// the home route using the application context.
		if (requestCode == 9) {
            val isClickExportFinish = data?.getBooleanExtra("is_click_export_finish", false) ?: false
			viewModel.handleReturnFromVideoEdit(this)
            if (isClickExportFinish) {
                needExitConfirm = false
                shouldSaveOnDestroy = true
                onExitRequested()
				Router.open(AppContextHolder.getAppContext(), UriBuilder.scheme("tvc").host("home").build())
            }
		}
	}

    private fun onExitRequested() {
        // needExitConfirm is the only switch between the dialog and finishing at once.
        if (needExitConfirm) {
            showExitDialog()
        } else {
            finish()
        }
    }

    // The page is reported as it is created, before initData gives the store a state: then the route's template id.
    private fun getTemplateId() = viewModel.store.state?.templateModel?.materialId ?: templateId.orEmpty()

    private fun showBottomFragment(
        fragmentClass: Class<out Fragment>,
        arguments: Bundle?,
        needAnimation: Boolean
    ) {
        // If a fragment tagged with this class name already exists, nothing changes, and new
        // arguments are not applied to it.
        supportFragmentManager.findFragmentByTag(fragmentClass.name) ?: run {
            // The previous bottom entry is popped so the back stack holds at most the new entry.
            supportFragmentManager.popBackStack()
            // The container height is set before the replace so the fragment is laid out at the
            // helper's height.
            updateBottomHeight(fragmentClass)
            supportFragmentManager.beginTransaction().let { transaction ->
                if (needAnimation) {
                    transaction.setCustomAnimations(
                        R.anim.fragment_bottom_fade_in,
                        R.anim.fragment_bottom_fade_out,
                        R.anim.fragment_bottom_fade_in,
                        R.anim.fragment_bottom_fade_out
                    )
                }
                transaction.replace(R.id.bottom_container, fragmentClass, arguments, fragmentClass.name)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            currentFragmentTag = fragmentClass.name
        }
    }

    private fun switchScene(scene: TemplateEditScene, bundle: Bundle? = null) {
        // The when expression covers every scene, so each value maps to one fragment class.
        val fragmentClass = when (scene) {
            TemplateEditScene.CLIP -> MediaCutFragment::class.java
            TemplateEditScene.RECORD -> RecordFragment::class.java
            TemplateEditScene.TEXT -> TextEditFragment::class.java
        }
        // Each known fragment is hidden in its own transaction; a missing fragment is created,
        // stored in fragmentMap and added, then shown. The bundle only reaches newly created
        // fragments.
        fragmentMap.onEach { (_, fragment) ->
            supportFragmentManager.beginTransaction().let {
                it.hide(fragment)
                it.commit()
            }
        }.let { fragment ->
            fragment[fragmentClass.name] ?: run {
                val newFragment = when (fragmentClass) {
                    RecordFragment::class.java -> RecordFragment()
                    TextEditFragment::class.java -> TextEditFragment()
                    else -> MediaCutFragment()
                }.apply { arguments = bundle }
                fragmentMap[fragmentClass.name] = newFragment
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.operation_container, newFragment)
                    commit()
                }
                newFragment
            }
        }.let { fragment ->
            supportFragmentManager.beginTransaction().let {
                it.show(fragment)
                it.commit()
            }
        }
    }

    private fun updateBottomHeight(fragmentClass: Class<out Fragment>) {
        // The container height comes from the helper for the given fragment class.
        viewBinding.bottomContainer.layoutParams.height = fragmentHeightHelper.getHeight(fragmentClass)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The collector is called before dispatch with false and after dispatch with super's
        // result.
        EventCollector.getInstance().onDispatchTouchEvent(this, event, false, true)
        val dispatched = super.dispatchTouchEvent(event)
        EventCollector.getInstance().onDispatchTouchEvent(this, event, dispatched, false)
        return dispatched
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Configuration changes are forwarded to the collector after super has applied them.
        EventCollector.getInstance().onConfigurationChanged(this, configuration)
    }

}
