/*
 * Provides factory functions for the editing model types. Each one makes a default instance, opens
 * its builder, lets the caller's block set fields on that builder and returns the built result.
 * Callers can then write buildX { ... } instead of chaining builder calls by hand. Any field the
 * block leaves unset keeps the value of the default instance it started from.
 */
package app.model.builder

import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.LutFilterModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.PointF
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.model.Transform

import app.clip.convert.createDefault

/**
 * The block runs once, with the builder as its receiver, so its setters can be called without a
 * qualifier. also hands that same builder on to build.
 */
fun buildAudioModel(input: AudioModel.Builder.() -> Unit): AudioModel {
    return AudioModel()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildBackgroundModel(input: BackgroundModel.Builder.() -> Unit): BackgroundModel {
    return BackgroundModel()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

/**
 * Unlike the other builders, this one starts from ColorFilterModel.createDefault() rather than the
 * no-argument constructor, so unset fields keep whatever createDefault sets.
 */
fun buildColorFilterModel(input: ColorFilterModel.Builder.() -> Unit): ColorFilterModel {
    return ColorFilterModel.createDefault()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildFilterModel(input: FilterModel.Builder.() -> Unit): FilterModel {
    return FilterModel()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildLutFilterModel(input: LutFilterModel.Builder.() -> Unit): LutFilterModel {
    return LutFilterModel()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildMediaClip(input: MediaClip.Builder.() -> Unit): MediaClip {
    return MediaClip()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildMediaModel(input: MediaModel.Builder.() -> Unit): MediaModel {
    return MediaModel()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildPipModel(input: PipModel.Builder.() -> Unit): PipModel {
    return PipModel()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildPointF(input: PointF.Builder.() -> Unit): PointF {
    return PointF()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildResourceModel(input: ResourceModel.Builder.() -> Unit): ResourceModel {
    return ResourceModel()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildSpecialEffectModel(input: SpecialEffectModel.Builder.() -> Unit): SpecialEffectModel {
    return SpecialEffectModel()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildTransform(input: Transform.Builder.() -> Unit): Transform {
    return Transform()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}
