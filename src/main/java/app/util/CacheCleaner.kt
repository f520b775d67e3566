package app.util

/**
 * Closes a branch that was decided on [flag]; it keeps the flag and does no work of its own.
 */
class CacheCleaner(val flag: Boolean)
