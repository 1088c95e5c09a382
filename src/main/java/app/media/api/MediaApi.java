/*
 * Wraps each backend request the app makes in one method on a single shared instance. Each request
 * method gathers its arguments, asks the Retrofit-created ApiService for a call, and hands that
 * call with the caller's callback to RequestHelper.request. Methods that need a logged-in user
 * read the token through getToken, which looks it up in the stored login on every call, so a login
 * or logout takes effect on the next request. Write calls put their fields into a HashMap, or
 * serialize an entity with Gson, and wrap the JSON in a RequestBody. The JSON content type string
 * is passed to the ApiService method as a separate argument. The only state is the eagerly built
 * instance and its ApiService, created once in the private constructor.
 */
package app.media.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.entity.CurriculumVitaeEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.LiveTabEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.entity.RequestContributeEntity;
import com.quadavex.media.entity.RuleEntity;
import com.quadavex.media.entity.SerializableHashMap;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;

import app.media.base.http.RetrofitManager;
import app.media.base.util.JsonUtil;
import app.media.main.net.RequestHelper;
import app.net.api.ApiService;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MediaApi {
    /**
     * Created when the class is first loaded, so the constructor, and with it
     * RetrofitManager.getInstance(), runs at that moment; getInstance only returns this reference
     * and never builds another.
     */
    private static MediaApi instance = new MediaApi();

    public void getServiceLibraries(RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getAppServiceLibraryList(), callback);
    }

    /**
     * Callers pass typeId first, but the ApiService method takes it last, after pageNum and
     * pageSize. All three are ints, so swapping them in either signature would still compile and
     * would silently send the wrong values.
     */
    public void getVideosByType(int typeId, int pageNum, int pageSize, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getVideoByTypeId(pageNum, pageSize, typeId), callback);
    }

    public void getSectionNames(int articleId, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getSectionNameByArticleId(articleId), callback);
    }


    /**
     * As in getVideosByType, articleId moves from first to last position in the ApiService call.
     */
    public void getComments(int articleId, int pageNum, int pageSize, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getPassUserCommentList(pageNum, pageSize, articleId), callback);
    }

    /**
     * typeId is forwarded as the special-topic id and again goes after the paging arguments; the
     * callback is typed so the response arrives as a Data wrapping a list of NewsItemEntity.
     */
    public void getNewsList(int typeId, int pageNum, int pageSize, RequestHelper.Callback<Data<List<NewsItemEntity>>> callback) {
        RequestHelper.request(apiService.getArticleListBySpecialTopicId(pageNum, pageSize, typeId), callback);
    }


    /**
     * des is not sent.
     */
    public void getArticleTypes(String des, RequestHelper.Callback<Data<List<NewsEntity>>> callback) {
        RequestHelper.request(apiService.getArticleTypeList(), callback);
    }

    public void getMyComments(int pageNum, int pageSize, RequestHelper.Callback callback) {
        // The token is fetched at call time; with no stored login getToken yields null, and that
        // null is passed to the ApiService method unchanged.
        RequestHelper.request(apiService.getMyCommentRecord(getToken(), pageNum, pageSize), callback);
    }

    public void getProductOrder(int orderId, RequestHelper.Callback<Data<ProductOrderInfo>> callback) {
        RequestHelper.request(apiService.getOrderById(getToken(), orderId), callback);
    }

    public void getRegisterUserToken(String deviceId, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getRegisterUserToken(deviceId), callback);
    }

    /**
     * Builds a four-key JSON object from the arguments; null arguments are still put into the map.
     * The same submitAppBrokeNews endpoint is used by submitExposure, which sends a
     * Gson-serialized AddExposureData instead of this map.
     */
    public void submitAction(String eventId, String title, String address, String remark, RequestHelper.Callback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("eventId", eventId);
        param.put("title", title);
        param.put("address", address);
        param.put("remark", remark);
        // The RequestBody itself is tagged text/plain; the JSON content type reaches the
        // ApiService method only as the string argument next to the body. The same pairing is
        // repeated in every write method below.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), JsonUtil.toJson(param));
        RequestHelper.request(apiService.submitAppBrokeNews(getToken(), "application/json;charset=utf-8", body), callback);
    }

    public void getPoliticalSitPeople(int pageNum, int pageSize, RequestHelper.Callback<Data<List<PoliticalSitPeopleEntity>>> callback) {
        RequestHelper.request(apiService.getPoliticalSituationList(getToken(), pageNum, pageSize), callback);
    }

    public void getInviteCode(RequestHelper.Callback<Data<InviteCodeEntity>> callback) {
        RequestHelper.request(apiService.getMyAppInvitationCode(getToken()), callback);
    }

    public void getInviteRecords(int pageNum, int pageSize, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getMyInvitationDetail(getToken(), pageNum, pageSize), callback);
    }

    /**
     * Calls that do not go through getToken, such as this one, send no token whatever the login
     * state.
     */
    public void getAgreement(RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getUserAgreement(), callback);
    }

    public void getInventoryGoods(int goodId, RequestHelper.Callback<Data<InventoryGoodsEntity>> callback) {
        RequestHelper.request(apiService.getProductById(getToken(), goodId), callback);
    }

    public void purchaseCommodity(int goodId, String userScore, RequestHelper.Callback callback) {
        // Only the product id is sent; userScore is not part of the request.
        RequestHelper.request(apiService.purchaseCommodity(getToken(), goodId), callback);
    }

    public void getRule(RequestHelper.Callback<Data<RuleEntity>> callback) {
        RequestHelper.request(apiService.getScoreRole(), callback);
    }


    public void getInventoryGoodsList(int pageNum, int pageSize, RequestHelper.Callback<Data<List<InventoryGoodsEntity>>> callback) {
        RequestHelper.request(apiService.getScoreProductList(getToken(), pageNum, pageSize), callback);
    }

    public void getMyIntegral(RequestHelper.Callback<Data<MyIntegralEntity>> callback) {
        RequestHelper.request(apiService.getUserScore(getToken()), callback);
    }


    public void getExposureTypes(RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getAppBrokeNewsTypeList(), callback);
    }

    /**
     * Serializes the whole entity with a new Gson instance instead of JsonUtil; Gson by default
     * leaves out fields that are null, so unset fields are absent from the body rather than sent
     * as null.
     */
    public void submitContribution(RequestContributeEntity entity, RequestHelper.Callback callback) {
        String json = new Gson().toJson(entity);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.submitAppPublication(getToken(), "application/json;charset=utf-8", body), callback);
    }


    /**
     * Assigned once in the constructor and never reassigned; every request method reads it.
     */
    private ApiService apiService;

    public static MediaApi getInstance() {
        return instance;
    }

    /**
     * Private, so the static instance is the only one ever created.
     */
    private MediaApi() {
        apiService = RetrofitManager.getInstance().create(ApiService.class);
    }

    // Returns null when no user is logged in.
    public String getToken() {
        // Reads the stored login on every call instead of caching the token, so a login saved
        // after this object exists is used by the very next request.
        LoginEntity login = AppPreferences.getInstance().getLogin();
        return login == null ? null : login.getToken();
    }

    public void signUp(int id, String answers, RequestHelper.Callback callback) {
        // id and answers go to the ApiService method as separate arguments next to the content
        // type string; no JSON body is built here.
        RequestHelper.request(apiService.submitEventRegistrationRecord(getToken(), "application/json;charset=utf-8", id, answers), callback);
    }

    /**
     * Sends a one-key JSON object through updateUserImgByPhoneNumber, the same endpoint that
     * updateProfile and updateAvatar use; only the keys placed in the map differ between the
     * three.
     */
    public void updateNickname(String nickName, RequestHelper.Callback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("nickName", nickName);
        String json = JsonUtil.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.updateUserImgByPhoneNumber(getToken(), "application/json;charset=utf-8", body), callback);
    }

    public void getUserDetail(RequestHelper.Callback callback) {
        // Posts an empty JSON object as the body; submitAuthorizedPayload calls the same endpoint
        // with a body that carries the token.
        RequestHelper.request(apiService.getUserInfoByPhoneNumber(getToken(), "application/json;charset=utf-8", RequestBody.create(MediaType.parse("text/plain"), "{}")), callback);
    }

    // Only non-empty fields are sent.
    public void updateProfile(String name, String birthday, String gender, String desc, String email, String address, RequestHelper.Callback callback) {
        Map<String, String> param = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out. For
        // example, name "Ann" with every other argument null gives a map holding only
        // nickName=Ann; with all six empty the map is empty when serialized.
        if (!TextUtils.isEmpty(name)) {
            param.put("nickName", name);
        }
        if (!TextUtils.isEmpty(birthday)) {
            param.put("userBirthday", birthday);
        }
        if (!TextUtils.isEmpty(gender)) {
            param.put("userGender", gender);
        }
        if (!TextUtils.isEmpty(desc)) {
            param.put("userIntroduce", desc);
        }
        if (!TextUtils.isEmpty(email)) {
            param.put("userEmail", email);
        }
        if (!TextUtils.isEmpty(address)) {
            param.put("userAddress", address);
        }

        String json = JsonUtil.toJson(param);

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.updateUserImgByPhoneNumber(getToken(), "application/json;charset=utf-8", body), callback);
    }

    public void updateAvatar(String url, String name, RequestHelper.Callback callback) {


        Map<String, String> param = new HashMap<>();
        // userImg is put unconditionally, even when url is null, while nickName is added only when
        // it is non-empty.
        param.put("userImg", url);
        if (!TextUtils.isEmpty(name)) {
            param.put("nickName", name);
        }

        String json = JsonUtil.toJson(param);

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.updateUserImgByPhoneNumber(getToken(), "application/json;charset=utf-8", body), callback);
    }


    public void uploadFile(RequestBody body, RequestHelper.Callback callback) {
        // The caller builds the whole body, including any multipart parts; no token and no content
        // type string are passed here.
        RequestHelper.request(apiService.uploadImage(body), callback);
    }

    public void getExposureList(int pageNum, int pageSize, long typeId, RequestHelper.Callback callback) {
        // typeId is a long here, unlike the int ids elsewhere, and it is placed after the paging
        // arguments.
        RequestHelper.request(apiService.searchAppBrokeNewsList(pageNum, pageSize, typeId), callback);
    }

    public void getSubmittableExposureTypes(RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getCanSubmitAppBrokeNewsTypeList(), callback);
    }

    public void getExposureDetail(long id, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getAppBrokeNewsById(getToken(), id), callback);
    }


    public void submitFeedback(String content, String contact, String image, RequestHelper.Callback callback) {
        Map<String, String> param = new HashMap<>();
        // All three feedback fields are put even when null or empty, unlike updateProfile, which
        // filters its fields.
        param.put("feedBackContent", content);
        param.put("feedBackContact", contact);
        param.put("feedBackImage", image);
        String json = JsonUtil.toJson(param);

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.submitAppFeedBack(getToken(), "application/json;charset=utf-8", body), callback);
    }

    public void getModules(RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getModuleList(), callback);
    }

    public void getActivities(int pageNum, RequestHelper.Callback<Data<List<ActivityItemmEntity>>> callback) {
        // Only the page number is sent; unlike getMyActivities, no page size is passed.
        RequestHelper.request(apiService.getEventRegistrationList(getToken(), pageNum), callback);
    }

    public void getMyActivities(int pageNum, int pageSize, RequestHelper.Callback<Data<List<ActivityItemmEntity>>> callback) {
        RequestHelper.request(apiService.getMyEventRegistrationList(getToken(), pageNum, pageSize), callback);
    }

    public void getActivityDetail(int eventRegistrationId, RequestHelper.Callback<Data<ActivityDetailsEntity>> callback) {
        RequestHelper.request(apiService.getEventRegistrationDetailById(getToken(), eventRegistrationId), callback);
    }

    /**
     * Unlike the Data-typed callbacks, this one uses Data1 with two type arguments: a list of
     * SingUpPopShowEntity and a SingUpCodeEntity.
     */
    public void getSignUpInfo(int eventRegistrationId, RequestHelper.Callback<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>> callback) {
        RequestHelper.request(apiService.getEventRegistrationFieldById(getToken(), eventRegistrationId), callback);
    }

    public void getCurriculumVitae(int id, RequestHelper.Callback<Data<CurriculumVitaeEntity>> callback) {
        RequestHelper.request(apiService.getLeaderCurriculumVitaeById(getToken(), id), callback);
    }


    public void getVideoTypes(RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getVideoTypeList(), callback);
    }

    public void getLives(int typeId, int pageNum, int pageSize, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getLiveListByTypeId(getToken(), typeId, pageNum, pageSize), callback);
    }

    public void getLiveContents(int liveId, int pageNum, int pageSize, RequestHelper.Callback<Data<List<LiveContentEntity>>> callback) {
        RequestHelper.request(apiService.getLiveContentByLiveId(getToken(), liveId, pageNum, pageSize), callback);
    }

    public void getLiveTabs(RequestHelper.Callback<Data<List<LiveTabEntity>>> callback) {
        RequestHelper.request(apiService.getLiveTypeList(getToken()), callback);
    }

    public void getPrivacyPolicy(RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getAppPrivacyPolicy(), callback);
    }

    public void getStartAd(RequestHelper.Callback callback) {
        // The platform is fixed to the literal "android".
        RequestHelper.request(apiService.getAppStartAdpage("android"), callback);
    }

    public void getAbout(RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getAboutOurProduct(), callback);
    }

    public void getMyPaperRecords(int pageNum, int pageSize, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getMyPaperRecord(getToken(), pageNum, pageSize), callback);
    }

    public void getMyFavorites(int pageNum, int pageSize, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getMyFavoriteRecord(getToken(), pageNum, pageSize), callback);
    }

    public void getMyExposures(int pageNum, int pageSize, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.searchMyAppBrokeNewsList(getToken(), pageNum, pageSize), callback);
    }

    public void getRecordList(int pageNum, int pageSize, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getMyRecordList(getToken(), pageNum, pageSize), callback);
    }

    public void getListByKeyword(int pageNum, int pageSize, String keyword, String params, RequestHelper.Callback callback) {
        // keyword and params are passed through as plain strings, with no encoding or JSON
        // wrapping here.
        RequestHelper.request(apiService.searchArticlesByKeyword(pageNum, pageSize, keyword, params), callback);
    }

    public void getArticlesByType(int id, int pageNum, int pageSize, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getArticleListByTypeId(pageNum, pageSize, id), callback);
    }

    public void getArticleDetail(int id, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getArticleDetail(getToken(), id), callback);
    }

    // The paper URL is URL-encoded before being put into the JSON body.
    public void getPaperShareInfo(String paperUrl, RequestHelper.Callback callback) {
        Map<String, String> param = new HashMap<>();
        // URLEncoder.encode(String) with no charset uses the platform default encoding, turning
        // reserved characters into percent escapes and spaces into '+'. For example, "a b/c"
        // becomes "a+b%2Fc", and that encoded string is what goes into the JSON.
        param.put("paperUrl", URLEncoder.encode(paperUrl));
        String json = JsonUtil.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.getShareInfoByPaperUrl("application/json;charset=utf-8", body), callback);
    }

    public void getPaperShareUrl(int paperId, RequestHelper.Callback<Data<String>> callback) {
        RequestHelper.request(apiService.getShareUrlById(getToken(), paperId), callback);
    }

    /**
     * Posts to the same share-info endpoint as getPaperShareInfo but puts url into paperUrl
     * unencoded. For a URL with spaces or reserved characters the two methods therefore send
     * different bodies.
     */
    public void getByUrl(String url, RequestHelper.Callback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("paperUrl", url);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), JsonUtil.toJson(param));
        RequestHelper.request(apiService.getShareInfoByPaperUrl("application/json;charset=utf-8", body), callback);
    }

    public void getNewestPaper(RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getNewPaper(), callback);
    }

    public void getPictureById(int articleId, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getArticlePictureDetail(getToken(), articleId), callback);
    }

    public void getVideoDetail(int articleId, RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getArticleVideoDetail(getToken(), articleId), callback);
    }


    public void getOrders(int pageNum, int pageSize, RequestHelper.Callback<Data<List<ProductOrderInfo>>> callback) {
        RequestHelper.request(apiService.getUserOrderList(getToken(), pageNum, pageSize), callback);
    }

    public void getFeedbackList(RequestHelper.Callback callback) {
        RequestHelper.request(apiService.getAppFeedBackTypeList(), callback);
    }

    public void loginWithParams(Map<String, String> params, RequestHelper.Callback<Data<LoginEntity>> callback) {
        // The caller's map is serialized exactly as given; no token is added and no keys are
        // added.
        String json = JsonUtil.toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.loginByThirdUser("application/json;charset=utf-8", body), callback);
    }

    public void registerWithExtras(String phoneNumber, String password, String code, SerializableHashMap params, RequestHelper.Callback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("userPhone", phoneNumber);
        param.put("userPassword", password);
        param.put("phoneVerifyCode", code);

        // putAll runs after the three fixed keys, so an entry in params named userPhone,
        // userPassword or phoneVerifyCode replaces the value set above. A null params throws a
        // NullPointerException here, before any request is made.
        param.putAll(params.getMap());
        String json = JsonUtil.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        // Uses the plain "application/json" string without a charset, as do reportPhoneInfo,
        // resetPassword and registerByPhone.
        RequestHelper.request(apiService.bindThirdUserByUserPhone("application/json", body), callback);
    }

    public void submitExposure(AddExposureData data, RequestHelper.Callback callback) {
        // Serialized with Gson as in submitContribution, then posted to the same endpoint that
        // submitAction uses with its map-built body.
        String json = new Gson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.submitAppBrokeNews(getToken(), "application/json;charset=utf-8", body), callback);
    }

    public void getAllSettings(RequestHelper.Callback<Data<GetAllSetEntity>> callback) {
        RequestHelper.request(apiService.getAppAllSet(), callback);
    }

    public void submitSurveyAnswers(int surveyId, String answers, RequestHelper.Callback callback) {
        // surveyId and answers are passed straight through without a JSON body.
        RequestHelper.request(apiService.addOnlineSurveyRecord(getToken(), "application/json;charset=utf-8", surveyId, answers), callback);
    }

    public void loginWithPassword(String userPhone, String password, RequestHelper.Callback callback) {
        // Sends phone and password as JSON with no token argument, and posts to a different
        // endpoint from loginWithParams.
        Map<String, String> param = new HashMap<>();
        param.put("userPhone", userPhone);
        param.put("userPassword", password);
        String json = JsonUtil.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.loginByUser("application/json;charset=utf-8", body), callback);
    }

    public void reportPhoneInfo(String phoneSystemName, String modelName, String phoneSystemVersion, String currentPhoneImei, RequestHelper.Callback<Data<Object>> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("phoneSystemName", phoneSystemName);
        // The modelName argument is sent under the key phoneModelName; the other three keys match
        // their parameter names. No token is passed.
        param.put("phoneModelName", modelName);
        param.put("phoneSystemVersion", phoneSystemVersion);
        param.put("currentPhoneImei", currentPhoneImei);
        String json = JsonUtil.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.submitAppDownloadRecord("application/json", body), callback);
    }

    // The password is sent twice, as password and as its confirmation.
    public void resetPassword(String phone, String password, String validateNum, RequestHelper.Callback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("userPhone", phone);
        param.put("userPassword", password);
        param.put("reUserPassword", password);
        // The verification code goes with the new password in one body; no token is passed, so
        // this runs the same whether or not a login is stored.
        param.put("phoneVerifyCode", validateNum);

        String json = JsonUtil.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.resetPasswordByPhone("application/json", body), callback);
    }

    // The token is passed as a parameter and also inside the JSON body.
    public void submitAuthorizedPayload(RequestHelper.Callback callback) {
        Map<String, String> param = new HashMap<>();
        // With no stored login, the map holds Authorization mapped to null and the token argument
        // below is null as well; getToken is read twice, once for the body and once for the
        // argument.
        param.put("Authorization", getToken());
        String json = JsonUtil.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.getUserInfoByPhoneNumber(getToken(), "application/json;charset=utf-8", body), callback);
    }

    public void registerByPhone(String phone, String password, String phoneValidateCode, RequestHelper.Callback callback) {
        // Builds the same three keys as the fixed part of registerWithExtras but adds no extra
        // entries, and posts to registeredUser instead of bindThirdUserByUserPhone.
        Map<String, String> param = new HashMap<>();
        param.put("userPhone", phone);
        param.put("userPassword", password);
        param.put("phoneVerifyCode", phoneValidateCode);
        String json = JsonUtil.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        RequestHelper.request(apiService.registeredUser("application/json", body), callback);
    }
}
