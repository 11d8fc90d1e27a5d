// Plain stand-in for the share SDK's platform list, each with the name the share picker shows.
package cn.pelrito.ytcore.data;

public enum YtPlatform {
    PLATFORM_QQ("QQ"),
    PLATFORM_QZONE("QQ空间"),
    PLATFORM_RENN("人人网"),
    PLATFORM_SINAWEIBO("新浪微博"),
    PLATFORM_TENCENTWEIBO("腾讯微博"),
    PLATFORM_WECHATMOMENTS("微信朋友圈"),
    PLATFORM_MESSAGE("短信");

    public final String label;

    YtPlatform(String label) {
        this.label = label;
    }
}
