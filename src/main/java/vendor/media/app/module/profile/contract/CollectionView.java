/*
 * Callback contract for the favorites list. The presenter reports either one loaded page of
 * CollectionEntity items or an error text.
 */
package vendor.media.app.module.profile.contract;

import com.quadavex.media.entity.CollectionEntity;

import java.util.List;

/**
 * CollectionActivity and CollectionPresenter.
 */
public interface CollectionView {

    /**
     * Implemented by CollectionActivity.
     */
    interface CollectionListener {
        void onError(String err);

        void onCollectionsLoaded(List<CollectionEntity> loaded);
    }
}
