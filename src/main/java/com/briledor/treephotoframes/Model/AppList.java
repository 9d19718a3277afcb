/*
 * Holds one app name and one logo string, both read from assets/apps.json by SplashActivity and
 * never changed afterwards.
 */
package com.briledor.treephotoframes.Model;

/**
 * One entry of the "more apps" lists: a name and a logo that Glide resolves.
 */
public class AppList {
    private String name;
    private String logo;

    public AppList(String name, String logo) {
        this.name = name;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
