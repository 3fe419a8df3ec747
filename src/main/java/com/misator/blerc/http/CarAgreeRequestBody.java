/*
 * JSON body for submitCarAgree. Gson writes each field under the snake_case key named in its
 * SerializedName annotation.
 */
package com.misator.blerc.http;

import com.google.gson.annotations.SerializedName;

public class CarAgreeRequestBody {
    /**
     * Boxed Long, so it may be null. A default Gson setup leaves null fields out of the JSON.
     */
    @SerializedName("agree_at")
    private Long agreeAt;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("miui_version")
    private String miuiVersion;
    @SerializedName("isn")
    private String isn;

    /**
     * Note the argument order: isn comes before miuiVersion, unlike the field order. Since both
     * are Strings, the compiler will not catch a swap.
     */
    public CarAgreeRequestBody(Long agreeAt, String appVersion, String isn, String miuiVersion) {
        this.agreeAt = agreeAt;
        this.appVersion = appVersion;
        this.isn = isn;
        this.miuiVersion = miuiVersion;
    }

    public void setAgreeAt(Long agreeAt) {
        this.agreeAt = agreeAt;
    }

    public Long getAgreeAt() {
        return agreeAt;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setIsn(String isn) {
        this.isn = isn;
    }

    public String getIsn() {
        return isn;
    }

    public void setMiuiVersion(String miuiVersion) {
        this.miuiVersion = miuiVersion;
    }

    public String getMiuiVersion() {
        return miuiVersion;
    }
}
