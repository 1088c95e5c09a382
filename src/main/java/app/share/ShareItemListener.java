/*
 * ShareAdapter calls this with the tapped view, its position and the ShareChannel at that
 * position, typed as Object.
 */
package app.share;

import android.view.View;

/**
 * Told which share target was tapped in the share panel.
 */
public interface ShareItemListener {
    void onItemClick(View view, int position, Object data);
}
