/*
 * Declares the two results HomePresenter delivers to the home screen: the loaded list of article
 * types, or an error message.
 */
package core.app.media.module.mvp.contract;

import com.quadavex.media.entity.NewsEntity;

import java.util.List;

/**
 * HomeFragment and HomePresenter.
 */
public interface HomeContract {

    /**
     * Implemented by HomeFragment.
     */
    interface View {
        void onNewsTypesLoaded(List<NewsEntity> types);

        void onNewsTypesError(String msg);
    }
}
