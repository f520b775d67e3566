/*
 * Converts z-axis rotation between degrees and quaternions through radian Euler angles; a null
 * rotation reads as 0, and 57.29578 is degrees per radian.
 */
package app.delay

import com.tencent.tavcut.composition.model.component.Quat
import com.tencent.tavcut.composition.model.component.ScreenTransform
import com.tencent.tavcut.composition.model.component.Vec3
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** 角度转换 */
fun ScreenTransform.getRotationDegrees(): Float = rotation?.toEulerAngles()?.z?.times(57.29578f) ?: 0f

/** 角度转换 */
fun Float.toQuaternion(): Quat = eulerAnglesToQuaternion(0f, 0f, this / 57.29578f)

/** 四元数转欧拉角 */
fun Quat.toEulerAngles(): Vec3 {
    // roll (x-axis rotation)
    val sinRCosP = 2 * (w * x + y * z)
    val cosRCosP = w * w - x * x - y * y + z * z
    val roll = atan2(sinRCosP, cosRCosP)

    // pitch (y-axis rotation)
    val sinP = -2 * (x * z - w * y)
    val pitch = asin(sinP)

    // yaw (z-axis rotation)
    val sinYCosP = 2 * (x * y + w * z)
    val cosYCosP = w * w + x * x - y * y - z * z
    // Example: a pure z rotation θ has x=y=0, z=sin(θ/2), w=cos(θ/2), so yaw = atan2(sin θ, cos θ)
    // = θ, within (-π, π].
    val yaw = atan2(sinYCosP, cosYCosP)

    return Vec3(roll, pitch, yaw)
}

/** 欧拉角转四元数 */
fun eulerAnglesToQuaternion(x: Float, y: Float, z: Float): Quat {
    // Half angles are needed because a quaternion encodes a rotation θ through the sine and cosine
    // of θ/2.
    val cosHalf = Vec3(cos(x * 0.5f), cos(y * 0.5f), cos(z * 0.5f))
    val sinHalf = Vec3(sin(x * 0.5f), sin(y * 0.5f), sin(z * 0.5f))

    // With all angles zero every sine is 0 and every cosine 1, giving (0, 0, 0, 1); z = π/2 gives
    // about 0.7071 in the third and fourth components.
    return Quat(
        sinHalf.x * cosHalf.y * cosHalf.z - cosHalf.x * sinHalf.y * sinHalf.z,
        cosHalf.x * sinHalf.y * cosHalf.z + sinHalf.x * cosHalf.y * sinHalf.z,
        cosHalf.x * cosHalf.y * sinHalf.z - sinHalf.x * sinHalf.y * cosHalf.z,
        cosHalf.x * cosHalf.y * cosHalf.z + sinHalf.x * sinHalf.y * sinHalf.z
    )
}
