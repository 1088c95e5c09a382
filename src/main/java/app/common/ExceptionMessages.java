/*
 * Maps a throwable to a short Chinese message for display by testing its type in a fixed order.
 * The network-related types share one message. Any other type, including null, gets the generic
 * request-error message.
 */
package app.common;

import android.accounts.NetworkErrorException;

import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionMessages {
    public static String toMessage(Throwable throwable) {
        if (throwable instanceof NullPointerException) {
            return "空异常";
        } else if (throwable instanceof NetworkErrorException) {
            return "网络异常";
        } else if (throwable instanceof JSONException) {
            return "解析异常";
        } else if (throwable instanceof HttpException) {
            return "网络异常";
        } else if (throwable instanceof UnknownServiceException) {
            return "服务器不存在";
        } else if (throwable instanceof UnknownHostException) {
            return "网络异常";
        }
        return "请求错误";
    }
}
