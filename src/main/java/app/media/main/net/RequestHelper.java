/*
 * Subscribes a Retrofit Observable on the IO scheduler, delivers its result on the main thread,
 * and sorts each reply by its result code into the callback's two methods.
 */
package app.media.main.net;

import com.quadavex.media.entity.Data;

import app.common.ExceptionMessages;
import app.common.ResultCode;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs one request off the main thread and hands its outcome to the callback on the main thread.
 */
public class RequestHelper {

    /**
     * Receives the whole reply on success. Otherwise onError gets the server's message, or the
     * message of the failure from ExceptionMessages.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        void onError(String message);
    }

    /**
     * A reply is a success only when its code is ResultCode.SUCCESS.
     */
    public static <T extends Data<?>> void request(Observable<T> observable, Callback<T> callback) {
        // The request runs on an IO thread and results come back on the main thread; without
        // observeOn, the callbacks would run on a thread where views cannot be touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A reply that arrives with any other code, such as a refused action, goes to
                    // onError with its own message.
                    if (result.getCode() == ResultCode.SUCCESS) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result.getMsg());
                    }
                }, throwable -> callback.onError(ExceptionMessages.toMessage(throwable)));
    }
}
