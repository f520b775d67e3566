package app.network.proxy

/**
 * 方法参数的描述信息，通过参数的注解类型区分参数的用途。
 * @param position 对应的参数处于哪个位置
 * @param clazz 参数类型
 * @param annotation 注解类型
 */
data class ArgumentInfo(
    val position: Int,
    val clazz: Class<*>,
    val annotation: Class<*>
)
