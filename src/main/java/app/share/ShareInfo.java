package app.share;

/**
 * 分享内容：ShareHelper 分享到微信、QQ、微博的网页（标题、摘要、链接、缩略图）。
 */
public class ShareInfo {

    /** 标题 */
    public String title;

    /** 摘要 */
    public String summary;

    /** 点击分享后打开的链接 */
    public String targetUrl;

    /** 缩略图地址，为空时 ShareHelper 用应用图标 */
    public String imageUrl;
}
