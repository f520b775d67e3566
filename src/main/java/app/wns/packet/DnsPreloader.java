/*
 * Starts a background thread that resolves the default host once, discarding both the addresses
 * and any failure.
 */
package app.wns.packet;

import app.wns.sdk.config.HostConfig;

import java.net.InetAddress;

/**
 * dns 预加载
 * 
 */
public class DnsPreloader {
	public static void preloadDns() {
		new Thread(new Runnable() {
			public void run() {
				try {
					InetAddress.getAllByName(HostConfig.defaultHost);
				} catch (Exception e) {
				}
			}
		}, "WNSThread#Main#DNS").start();
	}
}
