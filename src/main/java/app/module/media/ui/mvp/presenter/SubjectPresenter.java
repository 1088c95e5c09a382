/*
 * Makes two requests in order. getSubject loads the subject's sections along with a list of
 * titles, and getNewsList then loads pages of whichever section the screen picks. Both callbacks
 * drop replies that arrive after the view has detached.
 */
package app.module.media.ui.mvp.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.SubjectEntity;

import java.util.List;

import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import app.module.media.ui.mvp.contract.SubjectContract;

/**
 * Loads a subject (专题): its sections, then the articles of one section a page at a time.
 */
public class SubjectPresenter extends BasePresenter<SubjectContract.IView> {

    /**
     * id names the subject. The reply is a Data1 that carries two payloads, so both reach the
     * screen in a single callback.
     */
    public void getSubject(int id) {
        MediaApi.getInstance().getSectionNames(id, new RequestHelper.Callback<Data1<List<SubjectEntity>, List<String>>>() {
            @Override
            public void onSuccess(Data1<List<SubjectEntity>, List<String>> data) {
                if (!isViewAttached()) return;
                // getData holds the sections and getData1 the title strings, and they are handed
                // over as a pair.
                getView().onSubjectsLoaded(data.getData(), data.getData1());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onLoadFailed(message);
            }
        });
    }

    /**
     * sectionId goes to getNewsList first, ahead of page and pageSize. A failure goes to
     * onRefreshFailed rather than onLoadFailed, so the screen can tell a failed page from a failed
     * subject.
     */
    public void getNewsList(int page, int pageSize, int sectionId) {
        MediaApi.getInstance().getNewsList(sectionId, page, pageSize, new RequestHelper.Callback<Data<List<NewsItemEntity>>>() {
            @Override
            public void onSuccess(Data<List<NewsItemEntity>> data) {
                if (!isViewAttached()) return;
                getView().onNewsLoaded(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onRefreshFailed(message);
            }
        });
    }
}
