/*
 * Stand-in for ShareSDK, which is not served: only the members that this app calls. Each platform
 * hands its share to the WeChat app (see Platform).
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
