/*
 * Holds a mutable start and end time; nothing checks that start precedes end.
 */
package app.template.attribute.enummap

data class EffectGroupModelTimeRange(var startTime: Long, var endTime: Long)
