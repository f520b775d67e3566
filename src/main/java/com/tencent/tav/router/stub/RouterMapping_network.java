/*
 * Binds eleven service interfaces from the device, network-IPC and media packages to
 * implementation classes, all in LAZY_SINGLETON mode. Callers run map() to perform the
 * registrations, and init() registers nothing. Each Router.registerService call pairs one
 * interface with one concrete class, so looking up an interface depends on its line here having
 * run. The pairing is set by the line and not by the names: several interfaces, such as
 * RouteParams or ServerTimeService, are bound to classes with unrelated names.
 */
package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;

import app.device.service.AppVersionInfo;
import app.device.service.ChannelInfo;
import app.device.service.ConfigService;
import app.device.service.DeviceInfoService;
import app.device.service.NetworkService;
import app.device.service.RouteParams;
import app.device.service.ServerTimeService;
import app.device.service.TransferApiProvider;
import app.device.service.UpstreamService;
import app.network.ipc.ApiProxyService;
import app.network.ipc.MultiProcessNetworkService;
import app.network.ipc.NetworkIpcService;
import app.network.ipc.NetworkServiceImpl;
import app.device.DeviceServiceImpl;
import app.device.EmptyExtraService;
import app.device.IdGeneratorService;
import app.device.NoopService;
import app.device.PackageInfoService;
import app.device.PreferencesService;
import app.device.RequestHeaderService;
import app.device.StubCallInfoService;
import app.media2.BinderService;

public final class RouterMapping_network{
    /**
     * The body is empty. Calling it only loads the class, and nothing is registered until map()
     * runs.
     */
    public static final void init(){}

    public static final void map() {
        // The arguments go interface first, implementation second, then creation mode; swapping
        // the first two would bind the wrong type.
        Router.registerService(RouteParams.class, StubCallInfoService.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(DeviceInfoService.class, DeviceServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(TransferApiProvider.class, ApiProxyService.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(NetworkService.class, NetworkServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(AppVersionInfo.class, PackageInfoService.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(ChannelInfo.class, EmptyExtraService.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(ConfigService.class, PreferencesService.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(UpstreamService.class, RequestHeaderService.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(ServerTimeService.class, IdGeneratorService.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        // MultiProcessNetworkService has its own binding, separate from the NetworkService binding
        // above, so the two interfaces resolve to different classes.
        Router.registerService(MultiProcessNetworkService.class, NetworkIpcService.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(BinderService.class, NoopService.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
    }
}
