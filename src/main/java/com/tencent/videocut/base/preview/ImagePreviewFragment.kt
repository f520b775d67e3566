/*
 * Shows one image, either a remote url or a local file path taken from the router arguments, and
 * lets the user save it to the gallery. onCreate injects the arguments and closes the host when
 * both are empty. onViewCreated wires the clicks, then loadImage starts the remote load with a
 * loading animation, shows any local file at once and registers the permission launcher. Saving
 * asks PermissionService for storage access; if access is missing, a dialog uses that launcher,
 * and a grant calls saveImage again. With access, the displayed bitmap is written to MediaStore on
 * the IO dispatcher and then handed to the media scanner.
 */
package com.tencent.videocut.base.preview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.core.Router
import com.tencent.videocut.utils.FileUtils
import app.config2.GlobalContext
import shared.sdk.foundation.core.permission.PermissionService
import shared.core.app.base.preview.R
import shared.core.app.base.preview.databinding.FragmentImagePreviewBinding
import app.image.ImageLoader2 as ImageLoader
import com.tencent.videocut.utils.DebounceClickListener
import app.util.ScreenUtils
import shared.core.app.utils.condition.FalseResult
import shared.core.app.utils.condition.TrueResult
import com.tencent.videocut.utils.thread.ThreadUtils
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import shared.core.ui.pag.PagViewHelper
import app.feedback.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 只是简单的预览图片
 */
class ImagePreviewFragment : BaseFragment() {

    companion object {
    }

    /**
     * Filled by Router.inject from the "url" argument; an empty value means there is no remote
     * image to load.
     */
    @Autowired(key = "url")
    @JvmField
    var imageUrl = ""

    /**
     * Filled from the "path" argument; a non-empty value also makes saveImage skip writing and
     * only show the success toast.
     */
    @Autowired(key = "path")
    @JvmField
    var imagePath = ""

    /**
     * Resolved through Router on first use and reused for every permission check after that.
     */
    private val permissionServiceLazy = lazy {
        Router.getService(PermissionService::class.java)
    }
    private lateinit var binding: FragmentImagePreviewBinding
    /**
     * Null until loadImage registers it; it is passed to the permission dialog so the grant result
     * comes back to this fragment.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    private fun getPermissionService(): PermissionService {
        return permissionServiceLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // With neither source there is nothing to show, so the host activity is closed.
        if (imageUrl.isEmpty() && imagePath.isEmpty()) {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentImagePreviewBinding.inflate(inflater)
        FragmentViewHelper.attach(this, binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadImage()
    }

    private fun initView() {
        // Saving can be started from the button or by a long press on the image, and both paths
        // share the same permission checks.
        binding.saveButton.setOnClickListener(DebounceClickListener {
            saveImage()
        })
        // A tap on the image closes the preview just like the back button, and the click is
        // reported after finish is requested.
        binding.image.setOnClickListener {
            activity?.finish()
            ClickReporter.getInstance().reportClick(it)
        }
        binding.image.setOnLongClickListener {
            saveImage()
            true
        }
        binding.backButton.setOnClickListener(DebounceClickListener {
            activity?.finish()
        })
    }

    private fun loadImage() {
        // 设置loading
        val url = imageUrl.takeIf { it.isNotEmpty() }
        url?.also {
            showLoading()
            ImageLoader.with(this)
                .asBitmap()
                .apply {
                    load(it)
                    into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            hideLoading()
                            binding.image.setImageBitmap(resource)
                            // The zoom is applied in a posted task, after the bitmap has been set.
                            // For example, a 4000 px tall bitmap on a 2000 px screen gives a ratio
                            // of 2, which becomes both the minimum and the current zoom.
                            ThreadUtils.postTask(Runnable {
                                val aspectRadio =
                                    resource.height * 1f / ScreenUtils.getScreenHeight(binding.root.context)
                                // A bitmap no taller than the screen keeps the view's default
                                // zoom.
                                if (!(aspectRadio > 1f)) {
                                    return@Runnable
                                }
                                binding.image.setMinZoom(aspectRadio)
                                binding.image.setZoom(aspectRadio, 0.5f, 0f)
                            })
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        // On failure only the animation stops, and the image stays empty.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            hideLoading()
                        }
                    })
                }
        }
        // This runs even when a url was given. The file is shown at once, and the url's bitmap
        // replaces it if that load succeeds.
        if (FileUtils.exists(imagePath)) {
            binding.image.setImageURI(Uri.fromFile(File(imagePath)))
        }

        // Registration happens each time the view is created, so the launcher exists before any
        // save can ask for permission.
        registerPermissionLauncher()
    }

    private fun registerPermissionLauncher() {
        // The service is told the outcome first. Only a grant retries the save, and a denial ends
        // the flow here.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            getPermissionService().onStoragePermissionResult(isGranted)
            if (isGranted) {
                saveImage()
                TrueResult()
            } else {
                FalseResult(isGranted)
            }
        }
    }

    private fun saveImage() {
        if (imagePath.isNotEmpty()) {
            ToastUtil.show(context, R.string.save_image_success)
            return
        }

        // The dialog title includes the app label from getAppName. If the fragment has no
        // activity, nothing happens.
        if (!getPermissionService().hasStoragePermission(binding.root.context)) {
            activity?.let { fragmentActivity ->
                getPermissionService().showStoragePermissionDialog(
                    fragmentActivity,
                    permissionLauncher,
                    resources.getString(R.string.base_permission_request_title_storage, getAppName(fragmentActivity)),
                    resources.getString(R.string.base_permission_request_save_image_desc)
                )
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                // Only a BitmapDrawable can be saved, so a missing or other drawable makes the
                // save do nothing.
                val isDrawable = binding.image.drawable is BitmapDrawable
                if (isDrawable) {
                    val bitmap = (binding.image.drawable as BitmapDrawable).bitmap
                    val url = withContext(Dispatchers.IO) {
                        // The title is the current time in milliseconds. A null return means the
                        // insert produced no uri, so no toast is shown and no scan is requested.
                        MediaStore.Images.Media.insertImage(
                            GlobalContext.get().contentResolver, bitmap,
                            System.currentTimeMillis().toString(), "saved_image_file"
                        )
                    }
                    url?.let {
                        ToastUtil.show(context, R.string.save_image_success)
                        scanMediaFile(it)
                    }
                    TrueResult()
                } else {
                    FalseResult(isDrawable)
                }
            }
        }
    }

    private fun scanMediaFile(
        url: String
    ) {
        // Asks the media scanner to index the returned uri.
        GlobalContext.get().sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse(url)
            )
        )
    }

    private fun showLoading() {
        // Runs only for remote loads, and hideLoading stops the animation on both success and
        // failure.
        binding?.also {
            it.loadingView.setScaleMode(1)
            PagViewHelper.play(it.loadingView, "ui_res/icon_loading.pag")
        }
    }

    private fun hideLoading() {
        binding?.also {
            PagViewHelper.stop(it.loadingView)
        }
    }

    /**
     * Reads the label the package manager reports for this application, which is used in the
     * storage permission title.
     */
    private fun getAppName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
