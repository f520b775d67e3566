/*
 * Factory that creates a new BlankBitmap provider with its width and height on each createProvider
 * call, and reports its type as 1.
 */
package g.i.y.v.c.t.blankbitmap

import media.editor.widget.thumbnail.factory.BitmapProviderFactory
import media.editor.widget.thumbnail.provider.BitmapProvider

class BlankBitmapFactory(val width: Int, val height: Int) : BitmapProviderFactory {

    override fun createProvider(): BitmapProvider {
        return BlankBitmap(width, height)
    }

    override fun getType(): Int {
        return 1
    }
}
