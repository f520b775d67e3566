/*
 * Holds the log tag used by ServiceManager's debug logging.
 */
package com.tencent.tav.router.core.service

const val TAG = "ServiceManager"
