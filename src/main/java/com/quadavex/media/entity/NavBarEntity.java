/*
 * Describes one bottom navigation module: an id, a display name, a normal icon address, a selected
 * icon address and a web address, all read-only once the object is filled.
 */
package com.quadavex.media.entity;

/**
 * A bottom navigation module: its id picks the page, with its name, icons and web address.
 */
public class NavBarEntity {
    private int id;
    private String moduleName;
    private String appModuleIcon;
    /**
     * The icon shown while this module is the selected tab; appModuleIcon is the other state.
     */
    private String appModuleSelectIcon;
    private String appModuleUrl;

    public int getId() {
        return id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getAppModuleIcon() {
        return appModuleIcon;
    }

    public String getAppModuleSelectIcon() {
        return appModuleSelectIcon;
    }

    public String getAppModuleUrl() {
        return appModuleUrl;
    }
}
