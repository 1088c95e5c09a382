package com.mob;

/** Stand-in for MobTech's MobSDK: the privacy-policy consent gate of ShareSDK, which has nothing to unlock here. */
public class MobSDK {

    /**
     * @param callback the SDK's result callback; the app passes null
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
