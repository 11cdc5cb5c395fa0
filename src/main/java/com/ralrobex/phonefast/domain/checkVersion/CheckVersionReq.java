/*
 * Carries the app's current version string for a version-check request, as its only field.
 */
package com.ralrobex.phonefast.domain.checkVersion;

/**
 * @description 检查版本
 **/
public class CheckVersionReq {

    private String currentVersion;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}
