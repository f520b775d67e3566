/*
 * Shows the templates of one sub-category in a single-column grid whose cells play a looping video
 * preview through the view model's player, which is scoped to the activity and so shared by every
 * fragment in it. The adapter drives playback through playerCallback: when a cell's texture is
 * ready, the player is reset and given a new Surface and URL, and clicks go to the view model. Two
 * observers feed the adapter, one for the template list and one for the selected sub-category, and
 * both end in scrollToCategory. When the player prepares, the video is scaled to fill the last
 * preview view, and while the fragment is resumed the time from play request to prepare is
 * reported.
 */
package com.tencent.videocut.template.fragment

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import video.report.api.ui.base.BaseFragment
import app.common.module.report.event.Reporter
import app.template.ui.binding.RecyclerBinding as FragmentTavcutTemplateListBinding
import app.preview.PreviewCallback
import app.template.adapter.switchmap.SnapScrollListener
import resource.ids.Player
import resource.ids.VideoInfo2
import app.ui.spacing.GridEdgeDecoration
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.template.R
import com.tencent.videocut.template.TemplateListDataViewModel
import com.tencent.videocut.template.adapter.TemplateListVerticalAdapter
import kotlin.math.max

class TemplateListHorizontalFragment : BaseFragment(R.layout.fragment_tavcut_template_list),
    Player.OnPreparedListener {

    private val viewModel by activityViewModels<TemplateListDataViewModel>()
    private val adapter by lazy {
        TemplateListVerticalAdapter()
    }

    /**
     * Set from onSurfaceReady to the view that last asked for playback; the prepared listener
     * added in onViewCreated transforms it, and it stays null until the first preview.
     */
    private var textureView: TextureView? = null

    /**
     * One column, so the grid lays items out as a single list.
     */
    private var columnCount = 1
    /**
     * Read once from the arguments set by newInstance, with an empty string when none is present.
     */
    private val subCategoryId: String by lazy {
        arguments?.getString(ARG_SUB_CATEGORY_ID) ?: ""
    }

    /**
     * The one Surface currently given to the player, released before a new one replaces it so at
     * most one is held.
     */
    private var playSurface: Surface? = null

    private val playerCallback = object : PreviewCallback {
        // The player is reset before the old Surface is released and a new surface and data source
        // are set, so the previous source is cleared before its surface goes away.
        override fun onSurfaceReady(videoUrl: String, surfaceTexture: SurfaceTexture?, videoView: TextureView) {
            textureView = videoView
            with(viewModel) {
                videoPlayer.reset()
                playSurface?.release()
                val surface = Surface(surfaceTexture)
                playSurface = surface
                videoPlayer.setSurface(surface)
                videoPlayer.setDataSource(requireContext(), VideoInfo2.Builder(videoUrl, null).build())
                videoPlayer.setLoopback(true)
            }
        }

        override fun onPreviewPause() {
            viewModel.videoPlayer.start()
        }

        override fun onPreviewStop() {
            viewModel.videoPlayer.pause()
        }

        override fun onMaterialClick(materialEntity: MaterialEntity) {
            viewModel.onSelectTemplate.invoke(materialEntity)
        }

        override fun onPreviewStart() {
            viewModel.videoPlayer.reset()
        }
    }

    override fun onPause() {
        super.onPause()
        // Latency reports come only while the fragment is resumed; onResume adds the listener
        // back.
        viewModel.videoPlayer.eventRegistry.preparedRegistry
            .removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.videoPlayer.eventRegistry.preparedRegistry
            .addListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Stops the adapter's preview once the fragment is no longer visible.
        adapter.pausePlaying()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTavcutTemplateListBinding.bind(view)
        binding.recyclerView.adapter = adapter
        adapter.setHolderListener(playerCallback)
        val layoutManager = GridLayoutManager(requireContext(), columnCount)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(GridEdgeDecoration(20, 20))
        binding.recyclerView.addOnScrollListener(
            SnapScrollListener(layoutManager, adapter)
        )
        // A null data field leaves the list as it is; after each new list, scrollToCategory runs
        // again with the current selection, so a selection made before the data arrived still
        // takes effect.
        viewModel.getTemplateBySubCategory(subCategoryId)
            .observe(viewLifecycleOwner) { templateList ->
                templateList.data?.run {
                    adapter.submitList(this)
                    scrollToCategory(
                        viewModel.selectedSubCategory.value,
                        layoutManager
                    )
                }
            }
        viewModel.selectedSubCategory.observe(viewLifecycleOwner) { entity ->
            scrollToCategory(entity, layoutManager)
        }

        // Runs on every prepare, once the player knows the video size, and fits the picture to the
        // last preview view.
        viewModel.videoPlayer.eventRegistry
            .preparedRegistry.addListener(object : Player.OnPreparedListener {
                override fun onPrepared(mp: Player) {
                    textureView?.apply {
                        adjustVideoTransform(this, mp)
                    }
                }
            })
    }

    override fun onPrepared(mp: Player) {
        // Milliseconds from the adapter's last play request to the player being prepared.
        Reporter.reportStartPlayEndEvent(
            "",
            System.currentTimeMillis() - adapter.getLastPlayTime(),
            ""
        )
    }

    /**
     * Example: for a 1080x1920 view and a 1920x1080 video, scaleFactor is max(0.5625, 1.778) =
     * 1.778; the first postScale multiplies x by 1.778 and y by 0.5625 about the centre, restoring
     * a 1920x1080 picture, and the second scales it to about 3413x1920, which fills the height and
     * crops both sides equally.
     */
    private fun adjustVideoTransform(textureView: TextureView, player: Player) {
        val videoWidth = player.videoWidth
        val videoHeight = player.videoHeight
        val viewWidth = textureView.width.toFloat()
        val viewHeight = textureView.height.toFloat()

        val transform = Matrix()

        // 取较大的缩放比例，保持视频比例铺满视图（居中裁剪）
        val scaleFactor = max(viewWidth / videoWidth.toFloat(), viewHeight / videoHeight.toFloat())

        // 先还原视频被拉伸到视图尺寸的变形
        transform.postScale(
            videoWidth.toFloat() / viewWidth,
            videoHeight.toFloat() / viewHeight,
            viewWidth / 2,
            viewHeight / 2
        )
        // 应用缩放变换
        transform.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2)
        textureView.setTransform(transform)
    }

    private fun scrollToCategory(
        entity: CategoryEntity?,
        layoutManager: GridLayoutManager,
    ) {
        // Ignores selections of other sub-categories; a null selection also returns here, since
        // subCategoryId is never null.
        if (entity?.id != subCategoryId) {
            // 不属于当前fragment
            return
        }
        // This is -1 when no item is fully visible, such as with an empty list or before layout,
        // and position 0 is used then.
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val position = if (firstVisible == -1) 0 else firstVisible
        adapter.refreshAt(position)
    }

    companion object {
        private const val ARG_SUB_CATEGORY_ID = "extra_sub_category_id"
        /**
         * The id goes into the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(subCategoryId: String): Fragment {
            val fragment = TemplateListHorizontalFragment()

            val args = Bundle()
            args.putString(ARG_SUB_CATEGORY_ID, subCategoryId)
            fragment.arguments = args

            return fragment
        }
    }
}
