/*
 * Mutable reference-line endpoints and color, defaulting to blue at the origin.
 */
package app.border

import android.graphics.Color

class RefLineStyle() {
    var startX = 0F
    var startY = 0F
    var endX = 0F
    var endY = 0F
    var color = Color.BLUE
}
