/*
 * Thumbnail provider that returns a new black RGB_565 bitmap of the set size on every call,
 * whatever the timestamp; release has nothing to free.
 */
package g.i.y.v.c.t.blankbitmap

import android.graphics.Bitmap
import android.graphics.Color
import media.editor.widget.thumbnail.provider.BitmapProvider

class BlankBitmap(val width: Int, val height: Int) : BitmapProvider {

    override fun getBitmap(ptsUs: Long): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        bitmap.eraseColor(Color.BLACK)
        return bitmap
    }

    override fun release() {
    }
}
