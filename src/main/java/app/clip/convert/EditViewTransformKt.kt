package app.clip.convert

import android.graphics.PointF
import app.render.transform.EditViewTransform
import com.tencent.tavcut.composition.model.component.Size

/** The transform grown by [padding] view pixels on every side (a border drawn around the item). */
fun EditViewTransform.withPadding(padding: Int): EditViewTransform = copy(
    position = PointF(position.x - padding, position.y - padding),
    size = Size(size.width + 2 * padding, size.height + 2 * padding)
)
