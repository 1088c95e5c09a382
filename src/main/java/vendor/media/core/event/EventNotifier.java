/*
 * A static listener registry shared by the whole process. register and unregister edit one list,
 * and post walks that list, calling each listener in the order it registered.
 */
package vendor.media.core.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide events: a code and its data (code 100: the saved login changed, data the LoginEntity),
 * handed to every registered listener on the posting thread.
 */
public class EventNotifier {

    /**
     * A copy-on-write list lets a listener register or unregister during post; the running post
     * keeps iterating the snapshot it started with. Duplicates are kept, so a listener registered
     * twice gets each event twice until it is removed twice.
     */
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void register(Listener listener) {
        listeners.add(listener);
    }

    public static void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public static void post(int code, Object data) {
        for (Listener listener : listeners) {
            listener.onEvent(code, data);
        }
    }

    public interface Listener {
        void onEvent(int code, Object data);
    }
}
