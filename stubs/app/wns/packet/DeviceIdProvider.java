// Stand-in for the WNS SDK's device id holder (app.wns.packet): keeps the ids that the app hands the SDK and gives the device and process ids back.
package app.wns.packet;

import android.app.Application;

public class DeviceIdProvider {

    private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    private volatile String imei;
    private volatile String androidId;
    private volatile String manufacturerInfo;
    private volatile String phoneModel;

    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setManufacturerInfo(String manufacturerInfo) {
        this.manufacturerInfo = manufacturerInfo;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    /** The IMEI when the app gave one, else the Android id, else "". */
    public String getDeviceId() {
        if (imei != null && !imei.isEmpty()) return imei;
        return androidId == null ? "" : androidId;
    }

    public String getProcessName() {
        return Application.getProcessName();
    }
}
