package cn.sharesdk.framework;

/** Stand-in for ShareSDK's PlatformDb: the stored authorization of a platform, always empty as nobody signs in. */
public class PlatformDb {

    PlatformDb() {
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getToken() {
        return null;
    }

    /** The stored data as JSON. */
    public String exportData() {
        return "{}";
    }
}
