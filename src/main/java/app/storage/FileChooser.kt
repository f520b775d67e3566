/*
 * Lets a web view's file input pick a file through the system content chooser. An open call stores
 * one pending callback and launches the chooser. The host activity must forward its
 * onActivityResult here, and deliverResult then hands the picked Uri to the pending callback and
 * clears it.
 */
package app.storage

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.res.anim3.StringIds
import app.base.web.client.ChromeClient
import app.base.web.client.ValueReceiver

class FileChooser(private val activity: Activity) {
    /**
     * While a callback is non-null, a new open call of the same kind is ignored, so each callback
     * must be cleared through deliverResult.
     */
    private var uploadCallback: ValueReceiver<Uri>? = null
    private var uploadCallbacks: ValueReceiver<Array<Uri>>? = null
    private val mimeTypes = setOf("image/*", "video/*", "audio/*")


    private fun startFileChooser(type: String) {
        if (!StoragePermission.hasStoragePermission()) {
            StoragePermission.showPermissionDialog(activity, false)
            // Without storage permission the request ends at once with null, which clears the
            // pending callback so that later requests are not blocked.
            deliverResult(null)
            return
        }

        val acceptedType = if (!mimeTypes.contains(type)) "*/*" else type
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = acceptedType
        activity.startActivityForResult(Intent.createChooser(i, activity.getString(StringIds.choose_file)), FILE_CHOOSER)
    }

    private fun cancelChooser() {
        if (!activity.isFinishing) {
            activity.setResult(Activity.RESULT_FIRST_USER + 1)
            activity.finish()
        }
    }


    fun openFileChooser(uploadMsg: ValueReceiver<Uri>, acceptType: String) {
        if (uploadCallback != null) return
        uploadCallback = uploadMsg
        startFileChooser(acceptType)
    }

    @TargetApi(21)
    fun openFileChooserV5(uploadMsg: ValueReceiver<Array<Uri>>, fileChooserParams: ChromeClient.ChooserParams?) {
        if (uploadCallbacks != null) return
        uploadCallbacks = uploadMsg
        val types = fileChooserParams?.acceptTypes()
        val acceptType: String = if (types == null || types.isEmpty()) "" else types[0]
        startFileChooser(acceptType)
    }


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILE_CHOOSER) {
            deliverResult(if (data != null && resultCode == Activity.RESULT_OK) data.data else null)
        } else if (requestCode == FILE_CHOOSER_CANCEL) {
            if (resultCode == Activity.RESULT_FIRST_USER + 1) {
                cancelChooser()
            }
        }
    }

    private fun deliverResult(result: Uri?) {
        if (uploadCallback != null) {
            uploadCallback?.onReceiveValue(result)
            uploadCallback = null
        } else if (uploadCallbacks != null) {
            // The array callback gets an empty array, not null, when nothing was picked.
            uploadCallbacks?.onReceiveValue(if (result != null) arrayOf(result) else arrayOf())
            uploadCallbacks = null
        }
    }

    companion object {
        const val FILE_CHOOSER = 1
        const val FILE_CHOOSER_CANCEL = 1998
    }
}
