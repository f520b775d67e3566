/*
 * Inspects an API interface method by reflection and builds the handler that will execute it. A
 * void method with @HeaderParam and @CallbackParam parameters gets a VoidApiMethod; one returning
 * exactly LiveData<CmdResponse> with a @HeaderParam parameter gets a LiveDataApiMethod; anything
 * else yields null. Each handler receives ArgumentInfo entries locating the annotated parameters,
 * added in the order header, retry, body, callback, with absent ones left out.
 */
package app.network.proxy

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.network.callback.param.BodyParam
import app.network.callback.param.CallbackParam
import app.network.callback.param.RequestParam as HeaderParam
import app.network.callback.param.RetryParam
import com.tencent.logger.Logger
import com.tencent.videocut.base.network.transfer.proxy.ApiMethod
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.ArrayList

private const val logTag = "MethodProxyGenerator"

/**
 * 〔查找方法内注解类型的参数〕
 * 查找方法参数中第一个标记了指定注解类型的参数
 */
private fun findAnnotatedParam(method: Method, targetAnnotation: Class<*>): ArgumentInfo? {
    val annotations = method.parameterAnnotations
    val parameterTypes = method.parameterTypes

    if (null == annotations || null == parameterTypes) return null

    // parameterAnnotations holds one array per parameter, so the index found is the parameter
    // position; for send(@HeaderParam h: String, @BodyParam b: ByteArray) with BodyParam as
    // target, the result is 1. Matching needs the exact annotation class.
    val position = annotations.indexOfFirst {
        val result = it != null && it.any { annotation ->
            annotation.annotationClass.java == targetAnnotation
        }
        result
    }

    // indexOfFirst gives -1 when no parameter carries the annotation, and null is returned then.
    if (position == -1 || parameterTypes.size < position) return null

    return ArgumentInfo(position, parameterTypes[position], targetAnnotation)
}

/**
 * 〔查找回调参数〕
 */
fun findCallbackParam(method: Method) = findAnnotatedParam(method, CallbackParam::class.java)

/**
 * 〔查找Body参数〕
 */
fun findBodyParam(method: Method) = findAnnotatedParam(method, BodyParam::class.java)

/**
 * 〔查找头部参数〕
 */
fun findHeaderParam(method: Method) = findAnnotatedParam(method, HeaderParam::class.java)

fun findRetryParam(method: Method) = findAnnotatedParam(method, RetryParam::class.java)

/**
 * 〔创建 VoidApiMethod〕
 */
fun createCallbackMethod(method: Method): VoidApiMethod {
    val list = ArrayList<ArgumentInfo>()
    findHeaderParam(method)?.let { list.add(it) }
    findRetryParam(method)?.let { list.add(it) }
    findBodyParam(method)?.let { list.add(it) }
    findCallbackParam(method)?.let { list.add(it) }
    return VoidApiMethod(list)
}

// 创建 LiveDataApiMethod
fun createLiveDataMethod(method: Method): LiveDataApiMethod {
    // No callback entry is collected, because LiveDataApiMethod supplies its own listener.
    val list = ArrayList<ArgumentInfo>()
    findHeaderParam(method)?.let { list.add(it) }
    findRetryParam(method)?.let { list.add(it) }
    findBodyParam(method)?.let { list.add(it) }
    return LiveDataApiMethod(list)
}

internal fun generateApiMethod(method: Method): ApiMethod<*>? {
    Logger.instance.log(logTag, "generateApiMethod [${method}]")
    // A void method cannot also return LiveData, so at most one branch matches.
    return when {
        isCallbackMethod(method) -> createCallbackMethod(method)
        isLiveDataMethod(method) -> createLiveDataMethod(method)
        else -> null
    }
}

/**
 * 方法是否存在带有 @CallbackParam 注解的参数
 */
internal fun hasCallbackParam(method: Method) = findCallbackParam(method) != null

/**
 * 方法是否存在带有 @HeaderParam 注解的参数
 */
internal fun hasHeaderParam(method: Method) = findHeaderParam(method) != null


/**
 * Void.TYPE is the primitive void, which Unit-returning Kotlin interface functions compile to.
 */
internal fun returnsValue(method: Method) = method.returnType != Void.TYPE

/**
 * 判断是否采用回调方式
 * 判定的依据是：方法没有返回值，并且方法需要包含 @HeaderParam、@CallbackParam 标注的参数
 */
internal fun isCallbackMethod(method: Method) = !returnsValue(method) && hasHeaderParam(method) && hasCallbackParam(method)

/**
 * 判断返回值是否为 LiveData<CmdResponse>
 **/
internal fun returnsLiveData(method: Method): Boolean {
    val returnType = method.genericReturnType
    // A raw LiveData, a MutableLiveData or a LiveData<out CmdResponse> return fails these checks,
    // since the type must be exactly LiveData parameterized with CmdResponse.
    if (returnType !is ParameterizedType) return false
    if (returnType.rawType != LiveData::class.java) return false
    val params = returnType.actualTypeArguments
    if (params.size != 1) return false

    // 泛型参数为CmdResponse
    return params[0] == CmdResponse::class.java
}

/**
 * 判断是否采用 androidx.lifecycle.LiveData 模式
 * 判定依据是方法需包含 @HeaderParam 标注的参数、LiveData<CmdResponse> 返回值
 */
internal fun isLiveDataMethod(method: Method) = returnsLiveData(method) && hasHeaderParam(method)
