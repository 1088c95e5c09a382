/*
 * Declares the search callbacks: the keyword a result belongs to together with its items, or an
 * error message on failure.
 */
package core.app.media.module.mvp.contract;

import com.quadavex.media.entity.SearchEntity;

import java.util.List;

/**
 * SearchActivity and SearchPresenter.
 */
public interface SearchContract {

    /**
     * Implemented by SearchActivity.
     */
    interface View {
        void onSearchResult(String keyword, List<SearchEntity> list);

        void onSearchError(String msg);
    }
}
