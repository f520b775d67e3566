/*
 * Resolves the folder where camera pictures are stored, defaulting to Camera under the public DCIM
 * directory.
 */
package app.util

import android.os.Build
import android.os.Environment
import com.tencent.videocut.utils.FileUtils
import java.io.File
import java.util.Locale

object CameraDir {

    private val cameraPath: String = Environment.getExternalStorageDirectory().absolutePath + File.separator + "相机/"

    val cameraDirectory: String
        get() {
            // Recomputed on every read; the result always ends with a slash.
            var dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/Camera/"
            
            // vivo devices keep camera pictures in their own folder when it exists
            if ("vivo" == Build.MANUFACTURER.lowercase(Locale.getDefault())) {
                // cameraPath is built once when the object loads, and the manufacturer match above
                // ignores case.
                if (FileUtils.exists(cameraPath)) {
                    dir = Environment.getExternalStorageDirectory().absolutePath + File.separator + "相机/"
                }
            }
            return dir
        }
}
