/*
 * A plain mutable record: each setter stores its argument unchanged, with no checks, so any field
 * may be null or empty. A field never set keeps its Java default: null for the strings, 0 for
 * versionCode and timeZoneOffset. Most values are text, even numeric-looking ones such as
 * sdkVersion, resolution and density; only versionCode and timeZoneOffset are ints.
 */
package com.ixreren.touch;

/**
 * The device and app facts the app collects at start.
 */
public class ClientInfo {
    private String macAddress;
    private String model;
    private String brand;
    private String operator;
    private String versionName;
    private int versionCode;
    private String osVersion;
    private String sdkVersion;
    private String abi;
    private String resolution;
    private String density;
    /**
     * An int kept as the caller gives it; nothing here converts its unit.
     */
    private int timeZoneOffset;
    private String androidId;

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
