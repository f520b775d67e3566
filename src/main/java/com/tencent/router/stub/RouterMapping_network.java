/*
 * Binds the eleven network-layer service interfaces to their implementations in Router, all in
 * LAZY_SINGLETON mode. The module has no pages and an empty init(). This code only fills the
 * registry during RouterInitializer's first pass; nothing here opens a connection or sends a
 * request.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;

import app.platform.videocut.foundation.network.ChannelServiceImpl;
import app.platform.videocut.foundation.network.ConnectionServiceImpl;
import app.platform.videocut.foundation.network.TransportService;
import app.platform.videocut.foundation.network.TransportServiceImpl;
import app.platform.videocut.foundation.network.impl.QueryServiceImpl;
import app.platform.videocut.foundation.network.impl.ReportServiceImpl;
import app.platform.videocut.foundation.network.impl.RequestServiceImpl;
import app.platform.videocut.foundation.network.impl.ResourceNetworkServiceImpl;
import app.platform.videocut.foundation.network.impl.ResponseServiceImpl;
import app.platform.videocut.foundation.network.impl.TokenServiceImpl;
import app.platform.videocut.foundation.network.impl.UpdateServiceImpl;
import app.platform.videocut.foundation.network.impl.UserServiceImpl;
import app.platform.videocut.foundation.service.ChannelService;
import app.platform.videocut.foundation.service.ConnectionService;
import app.platform.videocut.foundation.service.QueryService;
import app.platform.videocut.foundation.service.ReportService;
import app.platform.videocut.foundation.service.RequestService;
import app.platform.videocut.foundation.service.ResponseService;
import app.platform.videocut.foundation.service.TokenService;
import app.platform.videocut.foundation.service.UpdateService;
import app.platform.videocut.foundation.service.UserService;
import app.platform.videocut.resource.ResourceNetworkService;

public final class RouterMapping_network {

    public static final void init() {
    }

    /**
     * Each line pairs one interface with one implementation, and no interface appears twice in
     * this method. Most interfaces come from the foundation service package, but TransportService
     * sits beside its implementation in the foundation network package.
     */
    public static final void map() {
        Router.registerService(RequestService.class, RequestServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(ResponseService.class, ResponseServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(ConnectionService.class, ConnectionServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(ChannelService.class, ChannelServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(TokenService.class, TokenServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(UserService.class, UserServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(QueryService.class, QueryServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(UpdateService.class, UpdateServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(ReportService.class, ReportServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(TransportService.class, TransportServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        // ResourceNetworkService is declared in the resource package, yet it is registered here
        // rather than in the resource mapping. A change to its binding must be made in this file.
        Router.registerService(ResourceNetworkService.class, ResourceNetworkServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
