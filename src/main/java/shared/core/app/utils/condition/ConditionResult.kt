package shared.core.app.utils.condition

/**
 * Outcome of a checked step: [TrueResult] when it went ahead, [FalseResult] with the value that
 * stopped it otherwise.
 */
sealed class ConditionResult

class TrueResult : ConditionResult()

class FalseResult(val value: Boolean) : ConditionResult()
