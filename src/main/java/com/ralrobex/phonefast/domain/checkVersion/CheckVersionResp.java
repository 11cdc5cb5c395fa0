/*
 * Holds a version-check reply: the latest version string and its download location. No comparison
 * with the current version happens here.
 */
package com.ralrobex.phonefast.domain.checkVersion;

/**
 * @description 检查版本
 **/
public class CheckVersionResp {

    private String latestVersion;

    private String downloadUrl;

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
