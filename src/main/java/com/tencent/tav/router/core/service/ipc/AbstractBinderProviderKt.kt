/*
 * Declares a file-private log tag for the binder provider.
 */
package com.tencent.tav.router.core.service.ipc

private const val TAG = "BinderProvider"
