/*
 * Callbacks for pull-to-refresh, load-more and end-of-refresh events on a refresh layout.
 */
package app.callback;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshListener {

    void onRefresh(SmartRefreshLayout layout);

    void onLoadMore(SmartRefreshLayout layout);

    void onRefreshFinish(SmartRefreshLayout empty);

}
