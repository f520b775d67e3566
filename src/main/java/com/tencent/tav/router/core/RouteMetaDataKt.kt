/*
 * Converts between the parcelable RouteMetaData and the in-memory RouteMeta, so a route can be
 * stored in a Bundle and later rebuilt around a Navigator.
 */
package com.tencent.tav.router.core

import com.tencent.tav.router.core.navigation.Navigator
import com.tencent.tav.router.core.navigation.getValidUri

/**
 * A null uriString or action becomes an empty string before it is passed on.
 */
internal fun RouteMetaData.toRouteMeta(navigator: Navigator): RouteMeta {
    return RouteMeta(
        getValidUri(uriString ?: ""),
        navigator
    ).withAction(action ?: "")
        .withTransition(enterAnim, exitAnim)
        .withAll(extras)
        .withOptionsCompat(optionsCompat)
        .withNotIntercepted(notIntercepted)
        .interceptionTimeout(interceptionTimeout)
}

/**
 * Takes the options from optionsBundle, the timeout from getTimeout() and the URI string from
 * sourceUri.
 */
internal fun RouteMeta.toRouteMetaData(): RouteMetaData {
    return RouteMetaData(
        action = action,
        enterAnim = enterAnim,
        exitAnim = exitAnim,
        extras = extras,
        optionsCompat = optionsBundle,
        notIntercepted = notIntercepted,
        interceptionTimeout = getTimeout(),
        uriString = sourceUri?.toString()
    )
}
