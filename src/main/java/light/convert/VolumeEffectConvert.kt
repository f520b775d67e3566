/*
 * Copies the offsets, start, end and duration of a composition volume effect onto a new org.light
 * VolumeEffect, field by field, with no conversion.
 */
package light.convert

import com.tencent.tavcut.composition.model.component.VolumeEffect as TavVolumeEffect
import org.light.VolumeEffect

fun TavVolumeEffect.toLightVolumeEffect(): VolumeEffect {
    val effect = VolumeEffect()
    effect.startOffset = this.startOffset
    effect.endOffset = this.endOffset
    effect.start = this.start
    effect.end = this.end
    effect.duration = this.duration
    return effect
}
