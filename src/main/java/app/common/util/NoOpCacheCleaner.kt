package app.common.util

/**
 * Closes a branch that needs no further work.
 */
class NoOpCacheCleaner
