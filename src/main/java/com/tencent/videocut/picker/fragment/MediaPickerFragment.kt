/*
 * Shows a media picker that, once permission is granted, reads its settings from the activity
 * intent, builds one media list page per allowed media type, and places those pages in a pager
 * with a tab strip. The setup order is onPermissionGranted, then initConfig, then
 * observeViewModels, then initViews, because the page and tab setup reads the pickersConfig that
 * initConfig stores. Both view models are scoped to the activity, so the list fragments share
 * them. Clicks from the lists come back through the select view model's click LiveData.
 * Compression state and progress from the picker view model drive a loading dialog that is created
 * on first use.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.observe
import androidx.viewpager.widget.ViewPager
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.picker.data.ClickPositionType
import com.tencent.videocut.picker.selector.MultiMediaSelector
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import app.config2.GlobalContext
import app.res4.MediaData
import app.picker.adapter.AlbumAdapter as MediaSelectAdapter
import app.res4.PickersConfig
import core.suite.cut.picker.R
import app.picker.adapter.MediaListPagerAdapter
import app.picker.fragment.PermissionCheckFragment
import app.picker.callback.PickerController
import app.picker.binding.MediaPickerTabBinding as MediaPickerFragmentBinding
import app.picker.IndexListener
import g.i.y.w.media.select.MediaSelectOperator
import video.report.api.ClickTracker
import app.ui.dialog.LoadingDialog2
import app.ui.ToastUtils

open class MediaPickerFragment : PermissionCheckFragment(R.layout.media_picker_fragment),
    IndexListener {

    lateinit var binding: MediaPickerFragmentBinding
    /**
     * Holds the last margin that was asked for, so a value set before the views exist can be
     * applied later by initViews.
     */
    private var viewPagersMargin = 0
    private var pagerAdapter: MediaListPagerAdapter? = null
    private var pickersConfig: PickersConfig? = null
    /**
     * Keys are media types (0 video, 1 image). The linked map keeps insertion order, and that
     * order is the page order, so keys.toList()[position] turns a page index into a media type.
     */
    val mediaFragments = linkedMapOf<Int, MediaListFragment>()
    /**
     * Compared in observeItemClick against each page's media type to decide which observer handles
     * a click.
     */
    var currentMediaType = 0
    val pickerViewModelLazy by activityViewModels<MediaPickerViewModel>()
    val selectViewModelLazy by activityViewModels<MediaSelectViewModel>()
    private val mediaAdapter: MediaSelectAdapter = MediaSelectAdapter()

    private var compressDialogInstance: LoadingDialog2? = null

    /**
     * Built on first access and then reused. It uses binding.root.context, so it must not be read
     * before onViewCreated. Its cancel button stops compression through the view model, calls
     * isAlive on the dialog, and records the click.
     */
    open val compressDialog: LoadingDialog2?
        get() {
            if (compressDialogInstance == null) {
                compressDialogInstance = LoadingDialog2(binding.root.context).apply {
                    createDialog()
                    setCancelClickListener { view ->
                        pickerViewModelLazy.cancelCompress()
                        isAlive()
                        ClickTracker.getInstance().trackClick(view)
                    }
                    setDescription(GlobalContext.getContext().getString(R.string.compress_title))
                }
            }
            return compressDialogInstance
        }

    private fun initConfig() {
        // This must run before createMediaSelector, which reads pickersFromScence from the view
        // model.
        activity?.intent?.let { pickerViewModelLazy.readPickersFromScene(it) }
        // Falls back to PickersConfig(3) when there is no activity or no extra. Type 3 is the only
        // value that shows the tab strip and allows scrolling to the saved tab.
        pickersConfig = activity?.intent?.getParcelableExtra("pickers_config")
            ?: PickersConfig(3)

        // The operator comes from the overridable createMediaSelector, so a subclass can change
        // how selection works.
        selectViewModelLazy.setOperator(
            createMediaSelector(
                pickerViewModelLazy.pickersFromScence,
                selectViewModelLazy,
                pickerViewModelLazy, pickersConfig!!
            )
        )

        pickerViewModelLazy.updatePickersConfig(pickersConfig!!)
    }

    private fun createFragments() {
        // select type 1: images only, 2: videos only, otherwise both; media type 0 is video, 1 is image
        when (pickersConfig?.selectType) {
            1 -> addMediaFragment(1)
            2 -> addMediaFragment(0)
            else -> {
                addMediaFragment(0)
                addMediaFragment(1)
            }
        }
    }

    private fun setupViewPager() {
        createFragments()

        pagerAdapter = MediaListPagerAdapter(childFragmentManager).apply {
            // Pages get the map's values in insertion order, which matches the key order that
            // onPageScrolled depends on.
            setFragments(mediaFragments.values.toList())
        }

        binding.vpMediaList.apply {
            adapter = pagerAdapter
            pageEnable = false
            animationEnable = false
        }

        binding.vpMediaList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Pages map to media types through the map's insertion order, so currentMediaType
                // holds a media type, not a page index. With both tabs, page 0 gives type 0
                // (video) and page 1 gives type 1 (image). This runs on every scroll frame, so the
                // filter is reapplied repeatedly during a swipe.
                currentMediaType = mediaFragments.keys.toList()[position]
                pickerViewModelLazy.applyMediaFilter(currentMediaType)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })

        binding.tlMediaTitle.setupWithViewPager(binding.vpMediaList)

        // Any value other than 3 hides the tabs. A value such as 0 still reaches the else branch
        // of createFragments and adds both pages, but with no tab strip.
        if (pickersConfig?.selectType != 3) {
            binding.tlMediaTitle.visibility = View.GONE
        }

        // 滚动到选中的tab
        scrollToSelectedItem()
    }

    private fun observeViewModels() {
        pickerViewModelLazy.getAlbumListLiveData().observe(viewLifecycleOwner) { list ->
            mediaAdapter.setAlbums(list)
        }

        // State 0 calls isReady and every other state calls isAlive. Reading compressDialog here
        // creates the dialog on the first state it receives.
        pickerViewModelLazy.getStateLiveData().observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    compressDialog?.isReady()
                }
                else -> {
                    compressDialog?.isAlive()
                }
            }
        }
        pickerViewModelLazy.getProgressLiveData().observe(viewLifecycleOwner) {
            // Reading compressDialog in this check also creates the dialog if it does not exist
            // yet. Progress is only forwarded while the dialog is showing, and the value is
            // multiplied by 100 first.
            if (compressDialog?.isShowing == true) {
                compressDialog?.setProgress((it * 100))
            }
        }
    }

    private fun initViews() {
        setupViewPager()
        // Applies any margin that onIndex stored before the binding was ready.
        setViewPagersMargin(viewPagersMargin)
    }

    protected open fun showTemplateTimeNotEnoughTip() {
        ToastUtils.showCenterToast(
            binding.root.context,
            binding.root.context.getString(R.string.template_apply_time_not_enough)
        )
    }

    /**
     * With both tabs, key 0 is on page 0 and key 1 is on page 1, so the matching key can be used
     * directly as the page index. lastMediaType must be one of the keys, because first needs a
     * match.
     */
    private fun scrollToSelectedItem() {
        pickersConfig?.let {
            if (it.selectType != 3) {
                return
            }
            binding.vpMediaList.currentItem =
                mediaFragments.keys.first { key -> key == pickerViewModelLazy.getMediaConfig().lastMediaType }
        }
    }

    /**
     * The same LiveData gets one observer per page, and each observer only acts when its page type
     * equals currentMediaType. For example, with both pages present and the image page showing,
     * only the observer for type 1 handles a click, so each click is handled once.
     */
    private fun observeItemClick(position: Int) {
        selectViewModelLazy.clickMediaLiveData.observe(viewLifecycleOwner) {
            if (currentMediaType == position) {
                when (it.clickType) {
                    ClickPositionType.THUMBNAIL_CLICK -> {
                        selectMedia(it.mediaData)
                    }
                    ClickPositionType.THUMBNAIL_DISABLE_CLICK -> {
                        showTemplateTimeNotEnoughTip()
                    }
                    ClickPositionType.PREVIEW_CLICK -> {
                        previewMedia(it.mediaData, position)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * position is a media type. A fragment the fragment manager kept under the type's tag is
     * reused. Otherwise a new one is created with mediaType in its arguments. The null check keeps
     * a type from being added twice.
     */
    private fun addMediaFragment(position: Int) {
        if (mediaFragments[position] == null) {
            val tag =
                if (position == 0) MEDIA_FRAGMENT_VIDEO_TAG else MEDIA_FRAGMENT_IMAGE_TAG
            val fragmentIn = childFragmentManager.findFragmentByTag(tag) as MediaListFragment?
            val fragment = if (fragmentIn != null) {
                fragmentIn.also { observeItemClick(position) }
            } else {
                MediaListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("mediaType", position)
                        putParcelable(
                            "mediaListConfig",
                            MediaListFragment.MediaListConfig()
                        )
                    }
                }.also {
                    // The click observer is registered both when a new list fragment is created
                    // and when one is reused from the fragment manager.
                    observeItemClick(position)
                }
            }
            mediaFragments[position] = fragment
        }
    }

    override fun onPermissionGranted() {
        initConfig()
        observeViewModels()
        initViews()
    }

    /**
     * Stores each added list fragment under the same tags that addMediaFragment uses for lookup,
     * so the same instances can be found again after the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mediaFragments[1]?.let {
            if (it.isAdded) childFragmentManager.putFragment(
                outState,
                MEDIA_FRAGMENT_IMAGE_TAG,
                it!!
            )
        }
        mediaFragments[0]?.let {
            if (it.isAdded) childFragmentManager.putFragment(
                outState,
                MEDIA_FRAGMENT_VIDEO_TAG,
                it!!
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = MediaPickerFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A subclass hook. The shown code in this fragment does not call it.
     */
    open fun createSelectedFragment(): SelectedFragment {
        return SelectedMediaFragment()
    }

    open fun isPreviewEnabled(): Boolean {
        return false
    }

    /**
     * Returns 0 when the fragment has no context.
     */
    open fun getSelectedPeekHeight(): Int {
        return context?.resources?.getDimensionPixelSize(R.dimen.selected_fragment_default_peek_height)
            ?: 0
    }

    open fun getSelectedAllHeight(): Int {
        return context?.resources?.getDimensionPixelSize(R.dimen.selected_fragment_all_height) ?: 0
    }

    /**
     * The index from IndexListener is used as the pager's bottom margin.
     */
    override fun onIndex(index: Int) = setViewPagersMargin(index)

    /**
     * The value is a bottom margin in pixels. For example, 120 leaves 120 px below the pager. The
     * value is always stored first, even when it cannot be applied yet.
     */
    fun setViewPagersMargin(index: Int) {
        viewPagersMargin = index
        // the view may not exist yet; the stored margin is applied once the views are set up
        if (!::binding.isInitialized) {
            return
        }
        val lp: ViewGroup.MarginLayoutParams? =
            binding.vpMediaList.layoutParams as ViewGroup.MarginLayoutParams?
        lp?.setMargins(0, 0, 0, index)
        // Setting layoutParams again makes the view use the changed margins.
        binding.vpMediaList.layoutParams = lp
    }

    /**
     * The default ignores jumpParams and wraps a MultiMediaSelector built from config in a
     * MediaSelectOperator over both view models.
     */
    protected open fun createMediaSelector(
        jumpParams: PickersFromScence,
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        config: PickersConfig
    ): PickerController {
        return MediaSelectOperator(
            selectViewModel,
            pickerViewModel,
            MultiMediaSelector(config)
        )
    }

    /**
     * Only a refused selection is handled here, with a toast about the maximum count. The actual
     * selection is done by the select view model's canSelect.
     */
    protected open fun selectMedia(mediaData: MediaData) {
        val ret = selectViewModelLazy.canSelect(mediaData)
        if (!ret) {
            ToastUtils.showToastRes(
                context,
                R.string.tavcut_picker_max_select_count_warn
            )
        }
    }

    /**
     * Sends the filtered list for this page's media type together with the tapped item, so the
     * preview can start at that item within its page.
     */
    protected open fun previewMedia(mediaData: MediaData, position: Int) {
        pickerViewModelLazy.postShowData(
            pickerViewModelLazy.getFilteredMediaList(position),
            mediaData
        )
    }

    companion object {
        /**
         * These tags are shared by the lookup in addMediaFragment and the saving in
         * onSaveInstanceState, so they must stay in step.
         */
        const val MEDIA_FRAGMENT_VIDEO_TAG = "video_fragment"
        const val MEDIA_FRAGMENT_IMAGE_TAG = "image_fragment"
    }

}
