/*
 * Names a handler; the name is reported with errors it throws.
 */
package light.channel.pipeline

interface Named {
    fun getName(): String
}
