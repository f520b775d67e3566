/*
 * Hosts a media picker screen that reads a PickersConfig from the activity intent, builds one or
 * two media list pages in a tabbed ViewPager, binds an album selector and attaches a bottom
 * fragment for the selected media. Two activity-scoped view models are shared with the other
 * fragments of the same activity. The picker view model drives the album list, the preview panel,
 * the compression dialog and the selected album label through LiveData observers. initViews must
 * run loadIntentConfig before setupViews, because the choice of pages depends on config. A
 * compression state of 0 shows the progress dialog and any other value hides it.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.tencent.common.widget.decoration.GridSpacingItemDecoration
import com.tencent.report.sdk.event.collect.ClickReporter as ClickEventCollector
import app.config2.GlobalContext
import com.tencent.videocut.picker.MediaAlbumPresenter
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.PickersConfig
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.picker.R
import com.tencent.videocut.picker.adapter.MediaListAdapter
import com.tencent.videocut.picker.adapter.MediaPagerAdapter
import com.tencent.videocut.picker.base.BaseMediaPickerFragment
import com.tencent.videocut.picker.contract.IMediaPicker
import com.tencent.videocut.picker.contract.IMediaSelectPresenter
import com.tencent.videocut.picker.databinding.FragmentTxVideoMediaPickerBinding
import com.tencent.videocut.picker.dialog.CompressProgressDialog
import com.tencent.videocut.picker.preview.MediaPreviewFragment
import com.tencent.videocut.picker.presenter.MultiMediaSelectPresenter
import com.tencent.videocut.picker.selector.MultiMediaSelector
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import app.util.DensityUtils

/**
 * Subclasses can change the preview mode and the selection presenter through the two open hooks.
 * All other wiring stays fixed.
 */
open class TxVideoMediaPickerFragment : BaseMediaPickerFragment(R.layout.fragment_tx_video_media_picker), IMediaPicker {

    /**
     * activityViewModels scopes the instance to the host activity, so sibling fragments get the
     * same view model. The Lazy is only resolved on first access through the getter below.
     */
    private val pickerViewModelDelegate: Lazy<MediaPickerViewModel> = activityViewModels()

    private val selectViewModelDelegate: Lazy<MediaSelectViewModel> = activityViewModels()

    private val pickerViewModel: MediaPickerViewModel
        get() = pickerViewModelDelegate.value

    private val selectViewModel: MediaSelectViewModel
        get() = selectViewModelDelegate.value

    /**
     * Stays null until loadIntentConfig runs. If the intent carries no config, it falls back to
     * PICK_TYPE_ALL.
     */
    var config: PickersConfig? = null

    val mediaPresenter = MediaAlbumPresenter()


    /**
     * Created on demand by ensureCompressDialog and cached here. It is dismissed and cleared in
     * onDestroyView so the next view builds a new one.
     */
    var compressDialog: CompressProgressDialog? = null

    /**
     * Keyed by MEDIA_TYPE_VIDEO or MEDIA_TYPE_IMAGE. mutableMapOf keeps insertion order, so the
     * order in ensureMediaFragments decides the order of the pager pages.
     */
    val mediaFragments = mutableMapOf<Int, MediaListFragment>()

    lateinit var binding: FragmentTxVideoMediaPickerBinding

    var pagerAdapter: MediaPagerAdapter? = null

    /**
     * Handler for the dialog's cancel button. It stops compression in the view model first, then
     * closes the dialog, then reports the click.
     */
    class ConfirmClickListener(
        private val dialog: CompressProgressDialog,
        private val fragment: TxVideoMediaPickerFragment
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            fragment.pickerViewModel.cancelCompress()
            dialog.dismiss()
            ClickEventCollector.getInstance().onViewClicked(view)
        }
    }

    /**
     * binding is assigned before super.onViewCreated runs, so it is ready when the base
     * implementation continues. Reading a lateinit property before assignment throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentTxVideoMediaPickerBinding.bind(view)
        binding.titleBar.setLeftBtnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                activity?.finish()
                ClickEventCollector.getInstance().onViewClicked(view)
            }
        })
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * loadIntentConfig must come first, since setupViews reads config to decide which pages and
     * tabs to build.
     */
    override fun initViews() {
        loadIntentConfig()
        observeViewModels()
        setupViews()
    }

    /**
     * Passed straight to MediaPreviewFragment.showPreview. The default is 0.
     */
    open fun getPreviewMode(): Int {
        return 0
    }

    /**
     * The default presenter allows multi-selection through a MultiMediaSelector built from config.
     * jumpParams is not used here and is only available to overrides.
     */
    open fun createPresenter(
        jumpParams: PickersFromScence,
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        config: PickersConfig
    ): IMediaSelectPresenter {
        return MultiMediaSelectPresenter(
            selectViewModel, pickerViewModel,
            MultiMediaSelector(config)
        )
    }


    /**
     * An empty list removes the preview and collapses its container. Otherwise the preview opens
     * at selectPos with this screen's colors, drawables and the size value 22.
     */
    private fun updatePreview(list: List<MediaData>, selectPos: Int) {
        if (list.isNullOrEmpty()) {
            MediaPreviewFragment.hidePreview(childFragmentManager)
            binding.flPreviewContainer.visibility = View.GONE
        } else {
            MediaPreviewFragment.showPreview(
                R.id.fl_preview_container,
                childFragmentManager,
                list,
                getPreviewMode(),
                selectPos,
                MediaPreviewFragment.PreviewStyle(
                        R.color.tx_video_fragment_bg,
                        R.drawable.bg_tx_video_btn_go_next,
                        R.drawable.bg_tx_video_btn_go_next_disable,
                        R.drawable.tx_video_media_select,
                        R.drawable.tx_video_media_unselect,
                        22
                )
            )
            binding.flPreviewContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Hands the album UI views, this picker and the shared picker view model to mediaPresenter.
     * Album data reaches it later through setAlbumList in observeViewModels.
     */
    private fun bindPresenter() {
        val bottomMediaAlbumArea = binding.flPreviewContainer
        val ctx = bottomMediaAlbumArea.context
        val mediaListRecycle = binding.rvAlbumList
        val fControllerUiGroup = binding.clLayoutAlbum
        val fAlbumListUiGroup = binding.llAlbumList
        val fSelectAlbum = binding.tvAlbumSelected
        val fAlbumArrow = binding.ivAlbumIndicator
        mediaPresenter.bind(
            ctx, mediaListRecycle, this, fControllerUiGroup,
            fSelectAlbum, fAlbumListUiGroup, fAlbumArrow, pickerViewModel
        )
    }

    override fun onPageShow() {
        mediaPresenter.onPageShow()
    }

    override fun onPageHide() {
        mediaPresenter.onPageHide()
    }

    override fun onBackPressed(): Boolean {
        return mediaPresenter.onBackPressed()
    }

    /**
     * Builds one grid page in 4 columns for a single media type. Tapping an item previews the full
     * list of that type, starting from the item. Tapping the select control passes the item to
     * selectViewModel.
     */
    fun createMediaListFragment(mediaType: Int): MediaListFragment {
        return MediaListFragment(
            mediaType,
            MediaListFragment.ListConfig(4),
            selectedMediaAdapterProducer = { _, _ ->
                val adapter = MediaListAdapter()
                adapter.setOnItemClickListener(object : MediaListAdapter.OnItemClickListener {
                    override fun onItemClick(item: MediaData) {
                        pickerViewModel.previewMedia(pickerViewModel.getMediaList(mediaType), item)
                    }

                    override fun onSelectClick(item: MediaData) {
                        selectViewModel.selectMedia(item)
                    }
                })
                adapter
            },
            spaceDecoration = GridSpacingItemDecoration(
                DensityUtils.dp2px(12f),
                MEDIA_COLUMN,
                DensityUtils.dp2px(79f)
            )
        )
    }

    /**
     * parseIntent must run before getFromScene is read for the presenter. The presenter is
     * installed before setPickersConfig is called.
     */
    private fun loadIntentConfig() {
        val intent = activity?.intent
        intent?.let {
            pickerViewModel.parseIntent(it)
        }
        val pickerConfig = intent?.getParcelableExtra<PickersConfig>(PICKER_CONFIG) ?: PickersConfig(PICK_TYPE_ALL)
        config = pickerConfig
        selectViewModel.setSelectPresenter(
            createPresenter(
                pickerViewModel.getFromScene(),
                selectViewModel,
                pickerViewModel,
                pickerConfig
            )
        )
        pickerViewModel.setPickersConfig(pickerConfig)
    }

    private fun setupViews() {
        setupViewPager()
        bindPresenter()
        attachSelectedMediaFragment()
    }

    /**
     * The tab strip is only visible when both media types are shown. For a single type it is
     * hidden.
     */
    private fun setupViewPager() {
        ensureMediaFragments()
        pagerAdapter = MediaPagerAdapter(childFragmentManager)
        pagerAdapter?.setFragments(mediaFragments.values.toList())
        binding.vpMediaList.adapter = pagerAdapter
        binding.tlMediaTitle.setupWithViewPager(binding.vpMediaList)
        if (config?.getPickType() != PICK_TYPE_ALL) {
            binding.tlMediaTitle.visibility = View.GONE
        }
    }

    /**
     * For example, pick type 1 gives only an image page and 2 gives only a video page. 3, any
     * other value or a null config gives a video page followed by an image page.
     */
    private fun ensureMediaFragments() {
        val pickType = config?.getPickType()
        if (pickType == PICK_TYPE_IMAGE) {
            ensureMediaFragment(MEDIA_TYPE_IMAGE)
        } else if (pickType == PICK_TYPE_VIDEO) {
            ensureMediaFragment(MEDIA_TYPE_VIDEO)
        } else {
            ensureMediaFragment(MEDIA_TYPE_VIDEO)
            ensureMediaFragment(MEDIA_TYPE_IMAGE)
        }
    }

    /**
     * A fragment the manager already holds under the tag is reused before a new one is created.
     * This avoids duplicate pages after the screen is recreated.
     */
    private fun ensureMediaFragment(mediaType: Int) {
        if (mediaFragments[mediaType] == null) {
            val tag = if(mediaType == MEDIA_TYPE_VIDEO) VIDEO_FRAGMENT_TAG else IMAGE_FRAGMENT_TAG
            (childFragmentManager.findFragmentByTag(tag) as MediaListFragment?)?.let {
                mediaFragments[mediaType] = it
            } ?: kotlin.run {
                mediaFragments[mediaType] = createMediaListFragment(mediaType)
            }
        }
    }

    private fun observeViewModels() {
        pickerViewModel.getAlbumGroups().observe(viewLifecycleOwner, Observer { mediaAlbumGroupList ->
            mediaPresenter.setAlbumList(mediaAlbumGroupList)
        })
        // Only a state of exactly 0 shows the dialog. A null or any other value dismisses it.
        pickerViewModel.getCompressState().observe(viewLifecycleOwner, Observer { type ->
            if (type == null || type != 0) {
                ensureCompressDialog()?.dismiss()
            } else {
                ensureCompressDialog()?.show()
            }
        })

        pickerViewModel.getPreviewData().observe(viewLifecycleOwner, Observer { pair ->
            updatePreview(pair.first, pair.second)
        })

        // The value is multiplied by 100 before it reaches the dialog, so 0.42 becomes 42.
        pickerViewModel.getCompressProgress().observe(viewLifecycleOwner, Observer { percentage ->
            ensureCompressDialog().updateProgress(percentage * 100)
        })
        pickerViewModel.getSelectedAlbumName().observe(viewLifecycleOwner, Observer { selectedFolder ->
            binding.tvAlbumSelected.text = selectedFolder
        })
    }

    /**
     * Builds the dialog once, then returns the cached instance. create() runs before the cancel
     * listener and the title are set, and the title text comes from the global context.
     */
    private fun ensureCompressDialog(): CompressProgressDialog {
        return compressDialog ?: kotlin.run {
            val ctx = binding.root.context
            val dialog = CompressProgressDialog(ctx)
            dialog.create()
            dialog.setOnCancelClickListener(ConfirmClickListener(dialog, this))
            val title = GlobalContext.getContext().getString(R.string.compress_title)
            dialog.setTitle(title)
            compressDialog = dialog
            dialog
        }
    }

    /**
     * Dismissing here closes a window tied to the destroyed view. Clearing the field makes the
     * next view create a fresh dialog with its own context.
     */
    override fun onDestroyView() {
        compressDialog?.dismiss()
        compressDialog = null
        super.onDestroyView()
    }

    /**
     * Only list fragments that are currently added are written into outState, each under its tag
     * key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mediaFragments[MEDIA_TYPE_IMAGE]?.let {
            if (it.isAdded) {
                childFragmentManager.putFragment(outState, IMAGE_FRAGMENT_TAG, it)
            }
        }
        mediaFragments[MEDIA_TYPE_VIDEO]?.let {
            if (it.isAdded) {
                childFragmentManager.putFragment(outState, VIDEO_FRAGMENT_TAG, it)
            }
        }
    }

    /**
     * Reuses the bottom fragment found under TAG_BOTTOM, or creates a new one. replace keeps a
     * single instance in the container.
     */
    private fun attachSelectedMediaFragment() {
        val selectedMediaFragment = (childFragmentManager.findFragmentByTag(TAG_BOTTOM))
            as? TxVideoSelectedMediaFragment
            ?: TxVideoSelectedMediaFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_selected_media_container, selectedMediaFragment, TAG_BOTTOM);
        transaction.commit()
    }

    companion object {
        private const val VIDEO_FRAGMENT_TAG = "video_fragment"
        private const val IMAGE_FRAGMENT_TAG = "image_fragment"
        private const val TAG_BOTTOM = "TxVideoMediaPickerFragment_Bottom"
        private const val PICKER_CONFIG = "pickers_config"
        /**
         * Must agree with ListConfig(4) in createMediaListFragment for the spacing to line up.
         */
        private const val MEDIA_COLUMN = 4

        // Keys of mediaFragments
        private const val MEDIA_TYPE_VIDEO = 0
        private const val MEDIA_TYPE_IMAGE = 1

        // Values of PickersConfig.getPickType()
        private const val PICK_TYPE_IMAGE = 1
        private const val PICK_TYPE_VIDEO = 2
        private const val PICK_TYPE_ALL = 3
    }
}
