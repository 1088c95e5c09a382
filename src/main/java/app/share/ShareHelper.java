/*
 * Shares a webpage link (title, summary, target URL and an optional image) to WeChat, QQ or Weibo,
 * and offers a bottom popup grid for choosing the channel. showSharePopup builds the channel list
 * from two parallel static arrays and maps the clicked position to a public shareTo method. Each
 * shareTo method forwards to a private sender that fills in that platform's message type. The
 * WeChat and Weibo senders first load a 100x100 bitmap with Glide and send only once it is ready,
 * shrinking it with compressThumbnail; QQ is given an image URL instead. Each call builds and
 * registers a new platform client, so no client is shared between calls.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.share.R;
import com.example.share.ShareAdapter;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    // 微信AppID
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    // QQ AppID
    public static final String qqAppId = "YOUR_QQ_APP_ID";
    // 微博AppID、回调及Scope
    public static final String weiboAppId = "YOUR_WEIBO_APP_KEY";
    public static final String weiboRedirectUrl = "http://www.weibo.com";
    /**
     * Comma-separated permission list, passed as the scope when AuthInfo is built for Weibo.
     */
    public static final String weiboScope =
            "email,direct_messages_read,direct_messages_write," +
                    "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                    "follow_app_official_microblog," + "invitation_write";

    /**
     * Popup labels; index i pairs with shareChannelIcons[i] and with click position i in
     * showSharePopup, so all three must keep the same order.
     */
    private static String[] shareChannelNames = {
            "微信",
            "微信朋友圈",
            "微信收藏",
            "QQ",
            "新浪微博"
    };

    /**
     * Icons in the same order as shareChannelNames; the popup loop reads both arrays up to the
     * length of the names array.
     */
    private static int[] shareChannelIcons = {
            R.drawable.umeng_socialize_wechat,
            R.drawable.umeng_socialize_wxcircle,
            R.drawable.umeng_socialize_fav,
            R.drawable.umeng_socialize_qq,
            R.drawable.umeng_socialize_sina
    };

    /**
     * scene is one of the SendMessageToWX.Req scene constants, which choose chat, timeline or
     * favorites.
     */
    public static void shareToWeChat(Context context, ShareInfo info, int scene) {
        sendWeChatWebpage(context, info, scene);
    }

    public static void shareToQQ(Activity activity, ShareInfo info) {
        sendQQWebpage(activity, info);
    }

    public static void shareToWeibo(Activity activity, ShareInfo info) {
        sendWeiboWebpage(activity, info);
    }

    /**
     * Public entry to compressThumbnail, also used by the Glide callbacks below.
     */
    public static byte[] thumbnailBytes(Bitmap bitmap) {
        return compressThumbnail(bitmap);
    }

    private static void sendQQWebpage(Activity activity, ShareInfo info) {
        Bundle bundle = new Bundle();
        // Request type 1 is passed to the QQ SDK together with the title, summary, target URL and
        // image URL below.
        bundle.putInt("req_type", 1);
        bundle.putString("title", info.title);
        bundle.putString("summary", info.summary);
        bundle.putString("targetUrl", info.targetUrl);
        // A null or empty imageUrl is replaced by a fixed default icon URL, so QQ always receives
        // an image link.
        String imageUrl = (info.imageUrl == null || info.imageUrl.length() == 0) ?
                        "http://cdn.example/public/icon/appshare.png" : info.imageUrl;
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("appName", "示例应用");

        // A new Tencent instance is made for every share, using the QQ AppID and this activity.
        Tencent tencent = Tencent.createInstance(qqAppId, activity);
        tencent.shareToQQ(activity, bundle, new IUiListener() {
            @Override public void onCancel() {
            }

            // Only errors give the user feedback, as a short toast with the SDK's message; cancel,
            // warning and completion are ignored.
            @Override public void onError(UiError uiError) {
                Toast.makeText(activity, uiError.errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override public void onWarning(int i) {

            }

            @Override public void onComplete(Object o) {

            }
        });
    }

    private static void sendWeiboWebpage(Activity activity, ShareInfo info) {
        AuthInfo authInfo = new AuthInfo(
                activity,
                weiboAppId,
                weiboRedirectUrl,
                weiboScope
        );

        IWBAPI wbapi = WBAPIFactory.createWBAPI(activity);
        // The app must be registered with AuthInfo before shareMessage is called in the Glide
        // callback.
        wbapi.registerApp(activity, authInfo);
        wbapi.setLoggerEnable(true);

        WeiboMultiMessage message = new WeiboMultiMessage();

        WebpageObject mediaObject = new WebpageObject();
        mediaObject.actionUrl = info.targetUrl;
        mediaObject.description = info.summary;
        mediaObject.title = info.title;
        // The default text is the same as the title.
        mediaObject.defaultText = mediaObject.title;

        TextObject textObject = new TextObject();
        textObject.text = info.title;

        // An empty string counts as no image, so the load below falls back to the launcher
        // drawable.
        String imageUrl = (info.imageUrl == null || info.imageUrl.length() == 0) ? null : info.imageUrl;
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl == null ? R.drawable.ic_launcher : imageUrl)
                .into(new SimpleTarget<Bitmap>(100, 100) {
                    // Runs later on Glide's callback; the message is put together and sent only
                    // here, so if the image never loads, nothing is shared.
                    @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mediaObject.thumbData = thumbnailBytes(resource);
                        message.mediaObject = mediaObject;
                        message.textObject = textObject;
                        wbapi.shareMessage(activity, message, false);
                    }
                });
    }

    private static void sendWeChatWebpage(Context context, ShareInfo info, int scene) {
        // The try covers only the setup done synchronously; the Glide callback runs after this
        // method returns, so exceptions thrown inside it are outside this catch.
        try {
            // registerApp must run on this client before sendReq can deliver the request.
            IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId, true);
            api.registerApp(wechatAppId);

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = info.targetUrl;

            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = info.title;
            msg.description = info.summary;

            String imageUrl = (info.imageUrl == null || info.imageUrl.length() == 0) ? null : info.imageUrl;
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl == null ? R.drawable.ic_launcher : imageUrl)
                    .into(new SimpleTarget<Bitmap>(100, 100) {
                        // Sending waits for the thumbnail; thumbData is set to the compressed
                        // bytes before the request is built.
                        @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            msg.thumbData = thumbnailBytes(resource);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time in milliseconds, as a string, serves as the
                            // transaction id of the request.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = scene;

                            api.sendReq(req);
                        }
                    });
        } catch (Exception e) {
        }
    }

    public static void showSharePopup(
            Activity activity,
            ShareInfo info,
            View anchor
    ) {
        View sharePop = View.inflate(activity, R.layout.share_layout, null);
        PopupWindow popupWindow = new PopupWindow(sharePop, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that, together with the outside-touchable and focusable
        // flags, touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        TextView cancel = sharePop.findViewById(R.id.cancel);
        RecyclerView mRecyclerView = sharePop.findViewById(R.id.recycler);
        View cover = sharePop.findViewById(R.id.cover);

        List<ShareChannel> list = new ArrayList<>();
        // The item count comes from the names array; if the icons array were shorter, indexing it
        // here would throw.
        for (int i = 0; i < shareChannelNames.length; i++) {
            ShareChannel channel = new ShareChannel(shareChannelNames[i], shareChannelIcons[i]);
            list.add(channel);
        }

        ShareAdapter mAdapter = new ShareAdapter(list, activity, new ShareItemListener() {
            @Override public void onItemClick(View view, int position, Object data) {
                // Positions follow the array order: 0 chat, 1 timeline, 2 favorites (all WeChat),
                // 3 QQ, 4 Weibo; any other position shares nothing.
                if (position == 0) {
                    shareToWeChat(activity, info, SendMessageToWX.Req.WXSceneSession);
                } else if (position == 1) {
                    shareToWeChat(activity, info, SendMessageToWX.Req.WXSceneTimeline);
                } else if (position == 2) {
                    shareToWeChat(activity, info, SendMessageToWX.Req.WXSceneFavorite);
                } else if (position == 3) {
                    shareToQQ(activity, info);
                } else if (position == 4) {
                    shareToWeibo(activity, info);
                }
                // The popup is dismissed after every item click, even one for which no share
                // starts.
                popupWindow.dismiss();
            }
        });
        // Four columns, so the five channels fill one row of four and a second row of one.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        mRecyclerView.setAdapter(mAdapter);

        cancel.setOnClickListener(v -> popupWindow.dismiss());
        cover.setOnClickListener(v -> popupWindow.dismiss());

        // Shown at the bottom of the window that holds anchor, with no offset.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The image is first encoded as JPEG at quality 100; while the result is over 32 KB by integer
     * division (33,792 bytes or more), it is re-encoded at 90, then 80, and so on.
     */
    private static byte[] compressThumbnail(Bitmap image) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, output);
        int options = 90;
        // For example, 50 KB at quality 100 gives a retry at 90; if that gives 40 KB, the next try
        // is at 80; 30 KB then ends the loop.
        while (output.toByteArray().length / 1024 > 32) {
            output.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, output);
            // The quality value is lowered only after it has been used, so each pass uses the
            // value set by the pass before.
            options -= 10;
        }
        return output.toByteArray();
    }
}
