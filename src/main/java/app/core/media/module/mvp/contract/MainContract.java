/*
 * Declares the callbacks MainPresenter uses: the navigation modules or their error, and the about
 * data.
 */
package app.core.media.module.mvp.contract;

import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.NavBarEntity;

import java.util.List;

/**
 * MainActivity and MainPresenter.
 */
public interface MainContract {

    /**
     * Implemented by MainActivity.
     */
    interface View {
        void onNavBarSuccess(List<NavBarEntity> datas);

        void onNavBarError(String msg);

        void onBountyCount(String bountyCount);

        void onAbout(AboutEntity entity);
    }
}
