/*
 * JSON body for uploadCarInfo, posted to "car". Gson names each of the six fields by its
 * SerializedName key. The setters let a caller change any value after construction, before the
 * body is sent.
 */
package com.misator.blerc.http;

import com.google.gson.annotations.SerializedName;

public class CarInfoRequestBody {
    /**
     * With a default Gson setup, any field left null is left out of the JSON instead of being sent
     * as null.
     */
    @SerializedName("isn")
    private String isn;
    @SerializedName("sdk_version")
    private String sdkVersion;
    @SerializedName("bluetooth_name")
    private String bluetoothName;
    @SerializedName("software_version")
    private String softwareVersion;
    @SerializedName("hardware_version")
    private String hardwareVersion;
    @SerializedName("phone_model")
    private String phoneModel;

    /**
     * Parameters follow the field order. All six are Strings, so passing them in the wrong order
     * compiles and silently sends the values under the wrong keys.
     */
    public CarInfoRequestBody(String isn, String sdkVersion, String bluetoothName, String softwareVersion, String hardwareVersion, String phoneModel) {
        this.isn = isn;
        this.sdkVersion = sdkVersion;
        this.bluetoothName = bluetoothName;
        this.softwareVersion = softwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.phoneModel = phoneModel;
    }

    public void setIsn(String isn) {
        this.isn = isn;
    }

    public String getIsn() {
        return isn;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneModel() {
        return phoneModel;
    }
}
