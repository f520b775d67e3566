/*
 * Fixed message function for the case where a request's package URL is empty.
 */
package com.tencent.videocut.module.contribute.main

object EmptyPackageUrlMessage: () -> String {
    override operator fun invoke(): String {
        return "request packageUrl is empty"
    }
}
