/*
 * Bottom panel that lists curve-speed templates in a horizontal RecyclerView and reports the
 * chosen template through RateCallback. The list comes from a provider's LiveData bound with
 * bindResProvider, and each new list replaces rateModels wholesale. Tapping a downloaded item
 * selects it; tapping any other item starts a download, records it as pendingRate and selects it
 * automatically once its download finishes. Finished download paths are cached by material id in
 * downloadPaths and merged into a model before it is selected. bindResProvider has to run before
 * any download can start, because downloadRate needs its lifecycle owner.
 */
package com.tencent.videocut.module.edit.main.cut.videorate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.report.helper.ReportHelper
import app.shared.editor.base.edit.R as BaseEditR
import app.shared.editor.base.edit.cut.videorate.PendingRate
import app.shared.editor.base.edit.download.DownloadStateMapper
import app.shared.editor.base.edit.resource.curverate.CurveRateModelConverter
import app.shared.editor.base.edit.resource.curverate.CurveResProvider
import app.shared.editor.display.DisplayUtil
import download.core.DownloadInfo as DownloadResult
import app.shared.editor.module.edit.R
import app.shared.editor.module.edit.databinding.LayoutCurveVideoRateBinding
import app.shared.editor.resource.ResDownloadService
import com.tencent.report.sdk.event.collect.ClickReporter
import app.guide.iconlist.adapter.SpaceItemDecoration
import app.feedback.util.ToastUtil
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.libui.widget.sticker.StickerEntry.DownloadState
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.cut.videorate.CurveRateResProvider
import com.tencent.videocut.base.edit.cut.videorate.model.CurveRateModel
import com.tencent.videocut.base.edit.cut.videorate.model.isAvailable
import com.tencent.videocut.entity.MaterialEntity

/**
 * 曲线变速
 */
internal class CurveVideoRateLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflating with this as parent attaches the layout's views directly to the panel.
     */
    private val viewBinding: LayoutCurveVideoRateBinding = LayoutCurveVideoRateBinding.inflate(LayoutInflater.from(context), this)
    private val centerLayoutManager by lazy { CenterLayoutManager(context) }
    private val rateAdapter = RateAdapter()
    /**
     * Replaced wholesale by dataObserver; updateDownloadState changes downloadState on these
     * elements in place.
     */
    private var rateModels: List<CurveRateModel> = listOf()
    private val resDownloadService: ResDownloadService by lazy { Router.getService(ResDownloadService::class.java) }
    /**
     * Set by bindResProvider; while it is null, downloadRate does nothing.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Holds the last item tapped before it was downloaded. A later tap replaces it, so only that
     * item is auto-selected when its download finishes.
     */
    private var pendingRate: PendingRate? = null

    /**
     * Kept so that dataObserver can be detached from the old source when the panel is bound again.
     */
    private var resLiveData: LiveData<List<CurveRateModel>>? = null

    /**
     * The selected position is looked up again by material id, so the selection follows its item
     * even if the new list has a different order.
     */
    private val dataObserver = Observer<List<CurveRateModel>> {
        rateModels = it
        rateAdapter.notifyDataSetChanged()
        val selectPosition = rateAdapter.selectedPosition
        if (selectPosition > -1) {
            viewBinding.list.smoothScrollToPosition(selectPosition)
        }
    }

    /** 记录每个曲线变速模板的下载路径，按id存储：materialId -> path */
    private val downloadPaths = mutableMapOf<String, String>()

    /**
     * Each status update is mapped to a DownloadState and applied to the matching row. On
     * DOWNLOADED the path is cached, and the item is selected only if both its material id and
     * category id match pendingRate. For example, if A is tapped and then B, pendingRate is B, so
     * A finishing only updates A's row.
     */
    private val downloadObserver: Observer<DownloadResult<MaterialEntity>> = Observer {
        val downloadState = DownloadStateMapper.toDownloadState(it.status)
        updateDownloadState(it.entity.id, downloadState)
        if (downloadState == DownloadState.DOWNLOADED) {
            cacheDownloadPath(it)
            val pending = pendingRate
            if (pending != null) {
                val model = CurveRateModelConverter.convert(it.entity, it.entity.nonNullDownloadInfo)
                if (pending.materialId == model.materialId && pending.categoryId == model.categoryId) {
                    onRateSelected(model)
                }
            }
        }
    }

    init {
        initViews()
    }

    private fun initViews() {
        setBackgroundResource(R.drawable.bg_function_panel)
        // Bottom padding comes from the shared panel dimension so the list sits above the panel's
        // lower edge.
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.bottom_panel_bottom_padding))
        // With no animator, notifyItemChanged calls for progress or selection rebind rows without
        // the default change animation.
        viewBinding.list.itemAnimator = null
        viewBinding.list.layoutManager = centerLayoutManager
        // The same 10dp value is passed for all three spacing arguments.
        val space = DisplayUtil.dp2px(10f)
        viewBinding.list.addItemDecoration(
            SpaceItemDecoration(space, space, space)
        )
        viewBinding.list.adapter = rateAdapter
    }

    private fun cacheDownloadPath(result: DownloadResult<MaterialEntity>) {
        downloadPaths[result.entity.id] = result.savePath
    }

    /**
     * A cached path overrides the model's own save path and marks it DOWNLOADED. A model with no
     * cache entry is returned unchanged. This lets a model from the provider list count as
     * downloaded after this panel has downloaded it.
     */
    private fun CurveRateModel.applyCachedPath(): CurveRateModel {
        val path = downloadPaths[materialId] ?: return this
        return copy(savePath = path, downloadState = DownloadState.DOWNLOADED)
    }

    /**
     * Models that fail isAvailable are ignored: the selection does not change and no callback is
     * made. Selection always animates here.
     */
    private fun onRateSelected(rate: CurveRateModel) {
        val curveRateModel = rate.applyCachedPath()
        if (!curveRateModel.isAvailable()) return
        rateAdapter.setSelected(curveRateModel.materialId, true)
        pageCallback?.onRateSelected(curveRateModel)
    }

    /**
     * select a rate by material id
     * @param id rate material id
     * @param needAnimate should have animate
     */
    fun setSelectedRate(id: String?, needAnimate: Boolean) {
        rateAdapter.setSelected(id, needAnimate)
    }

    private fun removeResObserver() {
        resLiveData?.removeObserver(dataObserver)
    }

    fun bindResProvider(lifecycleOwner: LifecycleOwner, provider: CurveResProvider) {
        // Detaching first keeps repeated binds from leaving older providers feeding dataObserver.
        removeResObserver()
        this.lifecycleOwner = lifecycleOwner
        resLiveData = provider.getResLiveData()
        resLiveData?.observe(lifecycleOwner, dataObserver)
    }

    private fun downloadRate(rate: CurveRateModel) {
        // Returns silently without an owner or a downloadable entity. Each call observes a new
        // LiveData from the service with the shared downloadObserver.
        val owner = lifecycleOwner ?: return
        val entity = rate.materialEntity ?: return
        pendingRate = PendingRate(rate.categoryId, rate.materialId)
        resDownloadService.download(entity).observe(owner, downloadObserver)
    }

    /**
     * An error shows a toast first. An id that is not in the current list gets only the toast,
     * with no row update.
     */
    private fun updateDownloadState(id: String, downloadState: DownloadState) {
        if (downloadState == DownloadState.DOWNLOADED_ERROR) {
            // 下载失败
            ToastUtil.showToast(context, BaseEditR.string.network_error_try_again)
        }

        val adapterPos = rateModels.indexOfFirst { it.materialId == id }
        if (adapterPos > -1) {
            // Changes the model in place, so the next bind and the click listener see the new
            // state.
            rateModels.getOrNull(adapterPos)?.downloadState = downloadState
            rateAdapter.notifyItemChanged(adapterPos)
        }
    }

    fun setPageCallback(callback: RateCallback) {
        pageCallback = callback
    }

    // consume all touches so they don't reach the views below the panel
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * The selection is stored as a material id rather than a position, so it survives list
     * replacement; the position is computed when needed.
     */
    private inner class RateAdapter : RecyclerView.Adapter<RateViewHolder>() {
        private var selectedRateId: String? = null
        val selectedPosition: Int
            get() = indexOfRate(selectedRateId)

        fun setSelected(id: String?, withAnimate: Boolean) {
            // The old position is looked up before the id is replaced, so both the old row and the
            // new row get rebound.
            val lastSelectedPos = indexOfRate(selectedRateId)
            val newSelectedPos = indexOfRate(id)
            selectedRateId = id
            refreshSelection(newSelectedPos, lastSelectedPos, withAnimate)
        }

        /**
         * A position of -1 means the id is not in the list, and that row is skipped. Scrolling
         * happens only for a found new position.
         */
        private fun refreshSelection(newSelectedPos: Int, lastSelectedPos: Int, withAnimate: Boolean) {
            if (lastSelectedPos > -1) {
                notifyItemChanged(lastSelectedPos)
            }
            if (newSelectedPos > -1) {
                notifyItemChanged(newSelectedPos)
                if (withAnimate) {
                    viewBinding.list.smoothScrollToPosition(newSelectedPos)
                } else {
                    viewBinding.list.scrollToPosition(newSelectedPos)
                }
            }
        }

        private fun indexOfRate(rateId: String?): Int {
            if (rateId == null) {
                return -1
            }
            return rateModels.indexOfFirst { it.materialId == rateId }
        }

        override fun getItemCount(): Int = rateModels.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
            return RateViewHolder(VideoRateItemView(parent.context))
        }

        override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
            // The labelled run lets the early returns skip the binding while still reaching
            // reportBind below.
            run bind@{
                val itemView = holder.itemView as? VideoRateItemView ?: return@bind
                val item = rateModels.getOrNull(position) ?: return@bind

                itemView.tag = item.materialId
                itemView.setTitle(item.name)
                itemView.setIcon(item.cover)
                itemView.setSelected(selectedRateId == item.materialId)
                // Only the selected item is editable, and never the default rate.
                itemView.setEditable(itemView.isSelected && !CurveRateResProvider.isDefaultRate(item.materialId))
                // Other states leave the progress indicator and download icon as they were last
                // bound.
                when (item.downloadState) {
                    DownloadState.DOWNLOADING -> {
                        itemView.showProgress()
                        itemView.setDownloadIcon(false)
                    }
                    DownloadState.DOWNLOADED -> {
                        itemView.hideProgress()
                        itemView.setDownloadIcon(false)
                    }
                    DownloadState.DOWNLOADED_ERROR, DownloadState.DOWNLOAD_NOT_STARTED -> {
                        itemView.hideProgress()
                        itemView.setDownloadIcon(true)
                    }
                    else -> {}
                }

                // Captures the model bound at this position. A downloaded item is selected; any
                // other item starts or restarts its download.
                val onClickListener = View.OnClickListener {
                    if (item.downloadState == DownloadState.DOWNLOADED) {
                        this@CurveVideoRateLayout.onRateSelected(item)
                    } else {
                        downloadRate(item)
                    }
                    ClickReporter.getInstance().report(it)
                }
                itemView.setOnClickListener(onClickListener)
                // The custom group gets the same listener, so tapping it acts like tapping the
                // item.
                itemView.viewBinding.customGroup.setOnClickListener(onClickListener)

                ReportHelper.report(
                    holder.itemView,
                    CurveRateResProvider.getReportKey(item.materialId),
                    item.materialId,
                    CurveRateResProvider.getReportExtra(item.materialId)
                )
                // The exposure id for the custom group is the material id with "adjust" appended.
                ReportHelper.report(
                    itemView.viewBinding.customGroup,
                    "edit_speed_curve_edit",
                    item.materialId + "adjust",
                    CurveRateResProvider.getReportExtra(item.materialId)
                )
            }
            // Sits outside the labelled block, so it runs even when the binding above returned
            // early.
            ClickReporter.getInstance().reportBind(holder, position, getItemId(position))
        }
    }

    private class RateViewHolder(view: VideoRateItemView) : RecyclerView.ViewHolder(view)

    /**
     * 曲线变速回调
     */
    internal interface RateCallback {
        /**
         * 选中曲线变速模板
         * @param rate 曲线变速模板
         */
        fun onRateSelected(rate: CurveRateModel)
    }

    /**
     * Set by setPageCallback; while it is null, a selection only updates the list.
     */
    private var pageCallback: RateCallback? = null

}
