/*
 * Pairs an unzip success flag with a path string.
 */
package app.download.status

data class UnzipResult(val isSuccess: Boolean, val path: String)
