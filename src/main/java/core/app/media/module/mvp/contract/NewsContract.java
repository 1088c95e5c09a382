/*
 * Declares how NewsPresenter hands a channel page to its view: the page's items, the top-of-list
 * items and the headline items in one call, or an error message.
 */
package core.app.media.module.mvp.contract;

import com.quadavex.media.entity.NewsItemEntity;

import java.util.List;

/**
 * NewsFragment and NewsPresenter.
 */
public interface NewsContract {

    /**
     * Implemented by NewsFragment.
     */
    interface NewsListener {
        void onNewsLoaded(List<NewsItemEntity> newItems, List<NewsItemEntity> topOfList, List<NewsItemEntity> headlineList);

        void onError(String error);
    }
}
