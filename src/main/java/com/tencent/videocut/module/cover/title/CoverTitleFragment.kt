/*
 * Binds the cover editor's close, save and export-to-album buttons to two view models shared with
 * the hosting activity. Saving first rejects a cover whose resolution is too low. An unmodified
 * cover finishes at once with the editing media model. A modified one shows a loading dialog,
 * renders a bitmap at the chosen time offset on the IO dispatcher, writes it to the draft's cover
 * path and records that path with the draft service. Back on the main thread the dialog is
 * dismissed and completion is reported with the new path.
 */
package com.tencent.videocut.module.cover.title

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.base.edit.draft.DraftCoverSaver
import com.tencent.videocut.base.edit.export.ExportPermissionRequester
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.operator.viewmodel.CoverOperatorViewModel

import g.i.y.cache.CacheService
import app.config2.GlobalContext
import app.draft.db.DraftService
import lib.core.edit.module.cover.R
import com.tencent.videocut.module.cover.databinding.CoverFragmentTitleBinding
import com.tencent.videocut.module.cover.operator.viewmodel.CoverOperatorViewModelFactory
import com.tencent.videocut.module.cover.report.CoverReporter
import com.tencent.videocut.utils.DebounceClickListener
import video.report.api.ui.base.BaseFragment
import app.core.render.RenderHelper
import app.ui.dialog.LoadingDialog
import app.feedback.util.ToastUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoverTitleFragment : BaseFragment(R.layout.cover_fragment_title) {

    private lateinit var binding: CoverFragmentTitleBinding

    private val coverViewModel: CoverViewModel by activityViewModels()
    /**
     * The factory reads the session and store from coverViewModel, so the operator view model is
     * built over the same session and store, both scoped to the activity.
     */
    private val coverOperatorViewModel: CoverOperatorViewModel by activityViewModels {
        CoverOperatorViewModelFactory(coverViewModel.session, coverViewModel.getStore())
    }

    /**
     * 缓存层接口
     */
    private val cacheService: CacheService by lazy {
        Router.getService(CacheService::class.java)
    }
    private val permissionRequester by lazy { ExportPermissionRequester() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be assigned before initView and initLabels, which both read it.
        binding = CoverFragmentTitleBinding.bind(view)
        initView()
        initLabels()
    }

    private fun initLabels() {
        CoverReporter.bindElement(binding.coverEditClose, "back")
        CoverReporter.bindPageElement(binding.coverExport, "cover_export_photo")
        CoverReporter.bindElement(binding.coverEditFinish, "cover_save")
    }

    private fun initView() {
        binding.coverEditClose.setOnClickListener(DebounceClickListener {
            coverOperatorViewModel.clickClose(activity)
        })
        binding.coverEditFinish.setOnClickListener(DebounceClickListener {
            coverEditFinish()
        })
        binding.coverExport.setOnClickListener(DebounceClickListener {
            // When the permission check returns false, the export is skipped for this click.
            if (!permissionRequester.checkAndRequestPermission(activity, true)) return@DebounceClickListener
            coverOperatorViewModel.exportToAlbum()
        })
    }

    private fun coverEditFinish() {
        // This check runs first, so a too-small cover is neither saved nor finished; the user only
        // sees a toast.
        if (coverViewModel.isCoverResolutionTooLow()) {
            ToastUtil.showToast(binding.root.context, R.string.cover_mini_resolution_tips)
            return
        }
        // Only a modified cover goes through rendering and saving; otherwise the screen finishes
        // with the current editing media model and writes no file.
        if (coverViewModel.isCoverModified()) {
            val dialog = createExportDialog()
            val timeOffset = coverOperatorViewModel.coverExportTimeOffset
            val backgroundModel: BackgroundModel? = coverOperatorViewModel.select { it.mediaModel.backgroundModel }
            val renderSize: SizeF? = backgroundModel?.renderSize
            // With no background model or render size, the cover is rendered at 720 by 1280; a
            // width of 1080.6 would be truncated to 1080 by toInt.
            val renderWidth = renderSize?.width?.toInt() ?: 720
            val renderHeight = renderSize?.height?.toInt() ?: 1280
            // Rendering, saving and the draft update run on the IO dispatcher inside
            // lifecycleScope, so they are cancelled when the fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                // 调用导出接口
                val exportGenerator = RenderHelper.createCoverProvider(
                    coverOperatorViewModel.session.renderModel,
                    Size(renderWidth, renderHeight)
                )
                val bitmap = exportGenerator.getBitmap(timeOffset)
                val uuid = coverOperatorViewModel.select { it.mediaModel.uuid }
                // The path comes from the draft's uuid, and the same path is written to disk,
                // stored through updateCover and passed to clickComplete.
                val coverPath = DraftCoverSaver.getCoverPath(cacheService, GlobalContext.getContext(), uuid)
                DraftCoverSaver.saveCover(uuid, bitmap, coverPath, null)
                val draftService = Router.getService(DraftService::class.java)
                draftService.updateCover(uuid, coverPath)
                launch(Dispatchers.Main) {
                    // Completion is reported only while the dialog is still showing; if it was
                    // dismissed in another way, the saved cover stays but clickComplete is not
                    // called.
                    if (dialog.isShowing()) {
                        // 关闭弹窗
                        dialog.dismiss()
                        coverOperatorViewModel.clickComplete(
                            activity,
                            coverPath,
                            coverViewModel.getEditingMediaModel(),
                            coverViewModel.getFirstAlbumClip()
                        )
                    }
                }
                // The provider from createCoverProvider is released at the end of the IO block,
                // after the bitmap has been saved.
                exportGenerator.release()
            }
        } else {
            coverOperatorViewModel.finishWithResult(activity, coverViewModel.getEditingMediaModel())
        }
    }

    /**
     * The dialog is created, given the exporting message and shown before the background work
     * starts, so coverEditFinish can later check isShowing on it.
     */
    private fun createExportDialog(): LoadingDialog {
        val exportDialog = LoadingDialog(requireContext()).apply {
            createDialog()
            setMessage(getString(R.string.cover_doing_export))
            show()
        }
        return exportDialog
    }
}
