/*
 * String constants shared across the router: two class-name prefixes, extra keys namespaced under
 * the router package, a binder lookup key and method name, and the stub package name.
 */
package com.tencent.tav.router.core

const val ROUTER_INITIALIZER = "RouterInitializer"
const val ROUTER_MAPPING_PREFIX = "RouterMapping"
const val ROUTER_KEY_REQUEST_CODE = "com.tencent.tav.router.requestCode"
const val ROUTER_KEY_RAW_URI = "com.tencent.tav.router.uri"
const val ROUTER_KEY_ROUTE_META = "com.tencent.tav.router.meta"

const val GET_BINDER_KEY = "key_binder"
const val GET_BINDER_METHOD = "get_binder"

const val STUB_PACKAGE_NAME ="com.tencent.tav.router.stub"
