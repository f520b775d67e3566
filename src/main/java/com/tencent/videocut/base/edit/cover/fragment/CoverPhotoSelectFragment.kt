/*
 * Lets the user pick a cover photo and keeps its thumbnail in step with the edit state. The select
 * button passes the host activity and the media-model projection to the processor that the view
 * model supplies. Two observers, tied to the parent fragment's view lifecycle, then act on state
 * changes. One redraws the thumbnail when the cover clip changes. The other, when the render size
 * differs from the size stored with the cover, crops the source image to that size into a new
 * cached PNG and dispatches the updated clip.
 */
package com.tencent.videocut.base.edit.cover.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.videocut.editor.base.context.AppContextHolder
import app.videocut.editor.base.edit.R
import app.videocut.editor.base.edit.databinding.FragmentCoverPhotoSelectBinding
import app.videocut.editor.base.edit.redux.cover.CoverState
import app.videocut.editor.base.edit.redux.cover.action.UpdateCoverClip
import app.image.ImageLoader2 as ImageLoader
import g.i.y.cache.CacheService
import app.edit.state.EditState
import com.tencent.videocut.utils.DebounceClickListener
import video.report.api.ui.base.BaseFragment
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.cover.EditCoverViewModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.BitmapUtil

/**
 * The two lambdas pick the cover slice and the media model out of the edit state, so every state
 * read below goes through them.
 */
class CoverPhotoSelectFragment(
val viewModel: EditCoverViewModel,
private val coverState: (EditState) -> CoverState,
private val mediaModelTransform: (EditState) -> MediaModel
) : BaseFragment(R.layout.fragment_cover_photo_select) {

    /**
     * Set in onViewCreated before initObserver runs, because both observers write to the thumbnail
     * view through it.
     */
    private lateinit var binding: FragmentCoverPhotoSelectBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCoverPhotoSelectBinding.bind(view)
        binding.selectButton.setOnClickListener(DebounceClickListener {
            val coverProcessor = viewModel.getCoverProcessor()
            coverProcessor(requireActivity() as AppCompatActivity, mediaModelTransform)
        })
        initObserver()
    }

    private fun initObserver() {
        // If there is no parent fragment, no observer is registered and the thumbnail never
        // updates.
        parentFragment?.viewLifecycleOwner?.let { viewLifecycleOwner ->
            viewModel.select { coverState(it).coverClip }.observe(viewLifecycleOwner) { clip ->
                if (clip != null) {
                    // After a resize this path points at the cropped PNG that the second observer
                    // dispatched.
                    ImageLoader.load(this, clip.resource?.orgRes?.path).into(binding.coverThumbnail)
                } else {
                    ImageLoader.clear(binding.coverThumbnail)
                }
            }

            // When the render size changes, the cover image is cropped and scaled again to the new size.
            viewModel.select { mediaModelTransform(it).backgroundModel?.renderSize }.observe(viewLifecycleOwner) { curCoverRenderSize ->
                val curClip = viewModel.selectCurrent { coverState(it).coverClip }
                val oldCoverRenderSize = viewModel.selectCurrent { coverState(it).coverRenderSize }
                // Work is done only when a clip and a new size exist and the size has changed; for
                // example, a stored 720x1280 and a new 1080x1920 go on to crop.
                if (curClip == null || curCoverRenderSize == null || oldCoverRenderSize == curCoverRenderSize) return@observe
                val cacheService = Router.getService(CacheService::class.java)
                val newPath =
                    "${cacheService.getCacheDir(AppContextHolder.getContext())}/image/${System.currentTimeMillis()}"
                val pngPath = "$newPath.png"
                // The crop reads orgPath rather than path, so every resize starts from the source
                // image and not from an earlier crop.
                val croppedFilePath = curClip.resource?.orgRes?.orgPath ?: return@observe
                if (curClip.cropInfo?.realClipRect == null) return@observe
                curClip.cropInfo?.realClipRect?.let {
                    BitmapUtil.cropAndSave(
                        croppedFilePath,
                        android.graphics.Rect(it.left, it.top, it.right, it.bottom),
                        pngPath,
                        android.util.SizeF(
                            curCoverRenderSize.width,
                            curCoverRenderSize.height
                        )
                    )
                }

                // Only orgRes.path moves to the new PNG, and orgPath keeps the source for later
                // crops.
                curClip.copy(
                    resource = curClip.resource?.copy(
                        orgRes = curClip.resource?.orgRes?.copy(path = pngPath)
                    )
                ).let {
                    it.copy(
                        resource = it.resource?.copy(uuid = curClip.resource?.uuid ?: "")
                    )
                }.let {
                    // Dispatching changes coverClip, which fires the first observer to load the
                    // new PNG.
                    viewModel.dispatch(UpdateCoverClip(it))
                }
            }
        }
    }
}
