package com.dalnerio.core.app;

/**
 * Stand-in for the dalnerio ad SDK's download-app details (com.dalnerio, not served by any
 * registry): the fields that an ad's app card shows.
 */
public class AppInfo {
    private String appName;
    private String recordNumber;
    private String version;
    private String developer;
    private String permissionUrl;
    private String permissions;
    private String privacyUrl;
    private String functionUrl;
    private boolean hideLinks;
    private boolean permissionLayer;

    public String getAppName() { return appName; }
    public String getRecordNumber() { return recordNumber; }
    public String getVersion() { return version; }
    public String getDeveloper() { return developer; }
    public String getPermissionUrl() { return permissionUrl; }
    public String getPermissions() { return permissions; }
    public String getPrivacyUrl() { return privacyUrl; }
    public String getFunctionUrl() { return functionUrl; }
    public boolean isHideLinks() { return hideLinks; }
    public boolean hasPermissionLayer() { return permissionLayer; }
}
