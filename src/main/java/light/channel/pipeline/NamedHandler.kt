/*
 * A base handler named after its class, with a flag that blocks repeat adds.
 */
package light.channel.pipeline

abstract class NamedHandler: Named {

    var added = false //是否被添加

    override fun getName(): String {
        return javaClass.simpleName
    }
}
