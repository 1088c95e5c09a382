/*
 * Connects the events screen to MediaApi: each method starts one request, and its callback passes
 * the reply's payload to the matching ActivityListView method. Every callback first checks
 * isViewAttached, because the reply can arrive after detachView has cleared the screen, and
 * getView() would then return null. The usual order is the list, then the details of a chosen
 * event, then the sign-up fields, then signUp with the filled answers.
 */
package app.frame.media.ui.activity.presenter;

import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;

import java.util.List;

import app.frame.media.ui.activity.contract.view.ActivityListView;
import app.media.api.MediaApi;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;

/**
 * Loads the events list, an event's details and sign-up form, and submits the user's answers. A
 * failed load reaches onError, a refused sign-up onFailure.
 */
public class ActivityListPresenter extends BasePresenter<ActivityListView> {

    /**
     * Page 1 reaches onActivityList, later pages onMoreActivityList.
     */
    public void getActivityList(int page) {
        MediaApi.getInstance().getActivities(page, new RequestHelper.Callback<Data<List<ActivityItemmEntity>>>() {
            @Override
            public void onSuccess(Data<List<ActivityItemmEntity>> data) {
                // Returning here drops the page; nothing keeps it for a later attach.
                if (!isViewAttached()) return;
                // The callback reads the page of its own call, so two requests in flight each
                // report to the right method.
                if (page == 1) {
                    getView().onActivityList(data.getData());
                } else {
                    getView().onMoreActivityList(data.getData());
                }
            }

            @Override
            public void onError(String message) {
                // The list, details and fields requests all share this one error callback on the
                // view.
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }

    public void getActivityDetails(int id) {
        MediaApi.getInstance().getActivityDetail(id, new RequestHelper.Callback<Data<ActivityDetailsEntity>>() {
            @Override
            public void onSuccess(Data<ActivityDetailsEntity> data) {
                if (!isViewAttached()) return;
                getView().onActivityDetails(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }

    /**
     * The form's fields come with the user's registration number, empty when not yet signed up.
     */
    public void getSignUpFields(int id) {
        MediaApi.getInstance().getSignUpInfo(id, new RequestHelper.Callback<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>>() {
            @Override
            public void onSuccess(Data1<List<SingUpPopShowEntity>, SingUpCodeEntity> data) {
                if (!isViewAttached()) return;
                // Passes both payloads of the Data1 reply in one call: getData() is the field list
                // and getData1() is the registration entity.
                getView().onSignUpFields(data.getData(), data.getData1());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onError(message);
            }
        });
    }

    /**
     * answers is "fieldId:value" per field, joined by "--!1--".
     */
    public void signUp(int id, String answers) {
        // Example answers for two fields: "12:Tom--!1--13:555". The string goes to MediaApi
        // unchanged.
        MediaApi.getInstance().signUp(id, answers, new RequestHelper.Callback<Data<SingUpCodeEntity>>() {
            @Override
            public void onSuccess(Data<SingUpCodeEntity> data) {
                if (!isViewAttached()) return;
                // Only the entity's registration code reaches the screen.
                getView().onSignUpSuccess(data.getData().getEventRegistrationCode());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onFailure(message);
            }
        });
    }
}
