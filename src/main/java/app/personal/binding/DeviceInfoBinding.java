/*
 * Binds an already inflated device information screen. bind resolves seven device-info rows and a
 * title bar from the given root, wrapping each row in an InfoItemBinding. The constructor stores
 * the wrappers under deviceInfo-prefixed fields, and the root must be a LinearLayout. Lookups run
 * in a fixed order, so the first absent id is the one reported, and any later ones are never
 * checked.
 */
package app.personal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res4.IdRes;

import com.tencent.libui.widget.CommonTitleBar;

public final class DeviceInfoBinding {
  /**
   * Filled from the constructor parameter ip, which comes from the device_info_ip row.
   */
  public final @NonNull InfoItemBinding deviceInfoIp;

  public final @NonNull InfoItemBinding deviceInfoLanguage;

  public final @NonNull InfoItemBinding deviceInfoMac;

  public final @NonNull InfoItemBinding deviceInfoNetworkProvider;

  public final @NonNull InfoItemBinding deviceInfoOs;

  public final @NonNull InfoItemBinding deviceInfoOsVersion;

  public final @NonNull InfoItemBinding deviceInfoScreen;

  public final @NonNull CommonTitleBar titleBar;

  /**
   * Parameter names drop the deviceInfo prefix used by the fields. Seven parameters share the
   * InfoItemBinding type, so only their position ties each one to its field, and a swapped pair
   * would still compile.
   */
  public DeviceInfoBinding(@NonNull LinearLayout root, @NonNull InfoItemBinding ip,
      @NonNull InfoItemBinding language, @NonNull InfoItemBinding mac,
      @NonNull InfoItemBinding networkProvider, @NonNull InfoItemBinding os,
      @NonNull InfoItemBinding osVersion, @NonNull InfoItemBinding screen,
      @NonNull CommonTitleBar titleBar) {
    // Each assignment maps a short parameter name to the matching prefixed field, for example
    // language to deviceInfoLanguage.
    this.deviceInfoIp = ip;
    this.deviceInfoLanguage = language;
    this.deviceInfoMac = mac;
    this.deviceInfoNetworkProvider = networkProvider;
    this.deviceInfoOs = os;
    this.deviceInfoOsVersion = osVersion;
    this.deviceInfoScreen = screen;
    this.titleBar = titleBar;
  }

  public static @NonNull DeviceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // This is overwritten with the current field label before each lookup, so a break carries the
    // name of the view that was not found.
    String missingId;
    // Any null lookup jumps past the return to the throw after this block, while success leaves
    // through the return inside it.
    missingId: {
      id = IdRes.device_info_ip;
      missingId = "deviceInfoIp";
      View deviceInfoIp = rootView.findViewById(id);
      if (deviceInfoIp == null) {
        break missingId;
      }
      // Wrapping happens right after each lookup, so earlier rows are bound even if a later lookup
      // fails.
      InfoItemBinding deviceInfoIpBinding = InfoItemBinding.bind(deviceInfoIp);

      id = IdRes.device_info_language;
      missingId = "deviceInfoLanguage";
      View deviceInfoLanguage = rootView.findViewById(id);
      if (deviceInfoLanguage == null) {
        break missingId;
      }
      InfoItemBinding deviceInfoLanguageBinding = InfoItemBinding.bind(deviceInfoLanguage);

      id = IdRes.device_info_mac;
      missingId = "deviceInfoMac";
      View deviceInfoMac = rootView.findViewById(id);
      if (deviceInfoMac == null) {
        break missingId;
      }
      InfoItemBinding deviceInfoMacBinding = InfoItemBinding.bind(deviceInfoMac);

      id = IdRes.device_info_network_provider;
      missingId = "deviceInfoNetworkProvider";
      View deviceInfoNetworkProvider = rootView.findViewById(id);
      if (deviceInfoNetworkProvider == null) {
        break missingId;
      }
      // Binds the network provider row.
      InfoItemBinding deviceInfoNetworkProviderBinding =
          InfoItemBinding.bind(deviceInfoNetworkProvider);

      id = IdRes.device_info_os;
      missingId = "deviceInfoOs";
      View deviceInfoOs = rootView.findViewById(id);
      if (deviceInfoOs == null) {
        break missingId;
      }
      InfoItemBinding deviceInfoOsBinding = InfoItemBinding.bind(deviceInfoOs);

      id = IdRes.device_info_os_version;
      missingId = "deviceInfoOsVersion";
      View deviceInfoOsVersion = rootView.findViewById(id);
      if (deviceInfoOsVersion == null) {
        break missingId;
      }
      InfoItemBinding deviceInfoOsVersionBinding = InfoItemBinding.bind(deviceInfoOsVersion);

      id = IdRes.device_info_screen;
      missingId = "deviceInfoScreen";
      View deviceInfoScreen = rootView.findViewById(id);
      if (deviceInfoScreen == null) {
        break missingId;
      }
      InfoItemBinding deviceInfoScreenBinding = InfoItemBinding.bind(deviceInfoScreen);

      // The title bar is looked up last, so it is reported only when all seven info rows are
      // present.
      id = IdRes.title_bar;
      missingId = "titleBar";
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and otherwise throws
      // ClassCastException.
      return new DeviceInfoBinding((LinearLayout) rootView, deviceInfoIpBinding,
          deviceInfoLanguageBinding, deviceInfoMacBinding, deviceInfoNetworkProviderBinding,
          deviceInfoOsBinding, deviceInfoOsVersionBinding, deviceInfoScreenBinding, titleBar);
    }
    // For example, if both device_info_mac and device_info_os are absent, the mac lookup runs
    // first, so the message names "deviceInfoMac".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
