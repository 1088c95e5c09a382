/*
 * Declares the Retrofit endpoint table that the network layer turns into HTTP requests against the
 * base URL of whatever Retrofit instance creates it. Most methods return an RxJava3 Observable,
 * which sends its request only when subscribed, emits the decoded wrapper once and errors on a
 * non-2xx response. Three upload methods return Call instead, which sends nothing until execute or
 * enqueue is called. Authenticated endpoints take the token as an Authorization header argument,
 * so callers pass it on every call. POST endpoints either send a RequestBody the caller builds,
 * often with an explicit Content-Type, or send form fields or query parameters.
 */
package app.net.api;

import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.entity.CommentEntity;
import com.quadavex.media.entity.CurriculumVitaeEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.ExDetailsEntity;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.InviteRecordEntity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.LiveEntity;
import com.quadavex.media.entity.LiveTabEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.NewsPicEntity;
import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.entity.RuleEntity;
import com.quadavex.media.entity.SearchEntity;
import com.quadavex.media.entity.ShareEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.entity.SquareEntity;
import com.quadavex.media.entity.SubjectEntity;
import com.quadavex.media.entity.SurveryTitleEntity;
import com.quadavex.media.entity.VideoEntity;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.entity.WebViewEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Paging is by page and limit query values, and the wrapper carries two lists of
     * NewsItemEntity. The two type parameters of Data1 decide how the response is split, so both
     * must match the server payload.
     */
    @GET("article/getArticleListByArticleTypeId.do")
    Observable<Data1<List<NewsItemEntity>, List<NewsItemEntity>>>
    getArticleListByTypeId(@Query("page") int page, @Query("limit")int limit,  @Query("articleTypeId") int articleTypeId);

    /**
     * keyWord and type go out as URL-encoded query values; Retrofit omits a query parameter whose
     * value is null, so a null keyword sends no keyWord key at all.
     */
    @GET("article/searchArticleByKeyWord.do")
    Observable<Data1<String, List<SearchEntity>>>
    searchArticlesByKeyword(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("keyWord") String keyWord,
            @Query("type") String type
    );

    /**
     * Retrofit skips a header whose value is null, so a null token sends the request with no
     * Authorization header rather than an empty one.
     */
    @GET("invitationCode/getMyInvitationDetail.do")
    Observable<Data<List<InviteRecordEntity>>>
    getMyInvitationDetail(
            @Header("Authorization")String token,
            @Query("page") int page,
            @Query("limit") int limit);


    @GET("tbpaper/getNewPaper.do")
    Observable<Data<PaperEntity>> getNewPaper();

    @GET("articleType/getArticleTypeList.do")
    Observable<Data<List<NewsEntity>>> getArticleTypeList();

    /**
     * A comment is posted with GET, so its text travels URL-encoded in the query string under
     * commentSourceId and commentContent. The Java parameter name articleId has no effect on the
     * wire.
     */
    @GET("userComment/addUserComment.do")
    Observable<Data<String>> addUserComment(@Header("Authorization") String token, @Query("commentSourceId")int articleId, @Query("commentContent")String commentContent);

    @GET("scoreOrder/purchaseCommodity.do")
    Observable<Data<String>> purchaseCommodity(@Header("Authorization") String token, @Query("productId")int productId);

    @FormUrlEncoded
    @POST("user/getMyFavoriteRecord.do")
    Observable<Data<List<CollectionEntity>>> getMyFavoriteRecord(@Header("Authorization") String token, @Field("page") int page, @Field("limit") int limit);

    @GET("article/getArticlePictureDetail.do")
    Observable<Data<NewsPicEntity>> getArticlePictureDetail(@Header("Authorization") String token, @Query("id")int id);

    @GET("module/getModuleList.do")
    Observable<Data<List<NavBarEntity>>>
    getModuleList();

    @GET("politicalSituation/getPoliticalSituationList.do")
    Observable<Data<List<PoliticalSitPeopleEntity>>> getPoliticalSituationList(@Header("Authorization") String token, @Query("page") int page, @Query("limit") int limit);
    /**
     * When a Content-Type header is passed alongside a RequestBody, Retrofit uses that header's
     * media type in place of the one the body was created with. A malformed value fails when the
     * request is built.
     */
    @POST("user/loginByThirdUser.do")
    Observable<Data<LoginEntity>>
    loginByThirdUser(@Header("Content-Type") String contentType, @Body RequestBody requestBody);

    @GET("scoreOrder/getUserOrderList.do")
    Observable<Data<List<ProductOrderInfo>>> getUserOrderList(@Header("Authorization") String token, @Query("page")int page, @Query("limit")int limit);

    @GET("appLive/getLiveContentByLiveId.do")
    Observable<Data<List<LiveContentEntity>>> getLiveContentByLiveId(@Header("Authorization") String token, @Query("liveId")int liveId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Same endpoint as uploadImage below, but returned as a Call. This lets a caller run it
     * synchronously with execute off the main thread, or with enqueue, outside an Rx chain.
     */
    @POST("file/uploadImage.do")
    Call<Data<String>> uploadImageCall(@Body RequestBody requestBody);


    /**
     * The id here is a long, whereas the other detail lookups take an int id.
     */
    @GET("appBrokeNews/getAppBrokeNewsById.do")
    Observable<Data<ExDetailsEntity>> getAppBrokeNewsById(@Header("Authorization") String token, @Query("id")long id);

    @GET("videoType/getVideoTypeList.do")
    Observable<Data<List<NewsEntity>>>
    getVideoTypeList();

    /**
     * Sends the phone number, device id and codeIndex as query values alongside the token header.
     * All three are strings, so null ones are dropped from the URL.
     */
    @GET("phoneVerifyCode/getPhoneVerifyCode.do")
    Observable<Data<String>>
    getPhoneVerifyCode(@Header("Authorization") String token,@Query("phoneNumber") String phoneNumber,
               @Query("deviceId") String deviceId, @Query("codeIndex") String codeIndex);

    @GET("videoType/getVideoByTypeId.do")
    Observable<Data<List<VideoListEntity>>>
    getVideoByTypeId(@Query("page") int page, @Query("limit") int limit,  @Query("typeId") int typeId);

    /**
     * This call takes no arguments and no token, so it can run before any login.
     */
    @GET("appSet/getAppAllSet.do")
    Observable<Data<GetAllSetEntity>>
    getAppAllSet();

    @GET("user/getPublicKey.do")
    Observable<Data<String>>
    getPublicKey();

    @GET("politicalSituation/getAboutNewsById.do")
    Observable<Data<List<NewsItemEntity>>>
    getAboutNewsById(@Header("Authorization") String token,@Query("id") int id,
                    @Query("page") int page, @Query("limit") int limit);

    @GET("scoreProduct/getScoreProductList.do")
    Observable<Data<List<InventoryGoodsEntity>>> getScoreProductList(@Header("Authorization") String token,
                                                             @Query("page") int page,
                                                             @Query("limit") int limit);

    @POST("appFeedBack/submit.do")
    Observable<Data<String>>
    submitAppFeedBack(@Header("Authorization") String token, @Header("Content-Type") String contentType, @Body RequestBody requestBody);

    /**
     * Registration and the login methods share the LoginEntity response type. Each sends a
     * caller-built body with an explicit Content-Type and no Authorization header.
     */
    @POST("user/registeredUser.do")
    Observable<Data<LoginEntity>>
    registeredUser(@Header("Content-Type") String contentType, @Body RequestBody requestBody);

    @POST("file/uploadVideo.do")
    Call<Data<String>> uploadVideoCall(@Body RequestBody requestBody);

    /**
     * Needs only the device id; no Authorization header is sent.
     */
    @GET("phoneVerifyCode/getRegisterUserToken.do")
    Observable<Data<String>>
    getRegisterUserToken(@Query("deviceId") String deviceId);

    @GET("article/getArticleListByArticleSpecialTopicId.do")
    Observable<Data<List<NewsItemEntity>>>
    getArticleListBySpecialTopicId(@Query("page") int page, @Query("limit")int limit,  @Query("articleSpecialTopicId") int articleSpecialTopicId);

    @POST("user/loginByUser.do")
    Observable<Data<LoginEntity>>
    loginByUser(@Header("Content-Type") String contentType, @Body RequestBody requestBody);

    @GET("appServiceLibrary/getAppServiceLibraryList.do")
    Observable<Data<List<SquareEntity>>>
    getAppServiceLibraryList();

    @GET("scoreRole/getScoreRole.do")
    Observable<Data<RuleEntity>>
    getScoreRole();

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * segment of the base URL, while the other relative paths append to it. This POST has no body
     * parameter, so Retrofit sends an empty body.
     */
    @POST("/app/user/logOutUser.do")
    Observable<Data<String>>
    logOutUser(@Header("Authorization") String token);

    /**
     * A POST that carries the paper URL in the caller's RequestBody rather than in a query value.
     */
    @POST("tbpaper/getShareInfoByPaperUrl.do")
    Observable<Data<ShareEntity>>
    getShareInfoByPaperUrl(@Header("Content-Type") String contentType, @Body RequestBody requestBody);

    /**
     * Data1 here pairs a list of SingUpPopShowEntity with a single SingUpCodeEntity in one
     * response.
     */
    @GET("eventRegistration/getEventRegistrationFieldById.do")
    Observable<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>>
    getEventRegistrationFieldById(@Header("Authorization") String token,@Query("id") int id);

    @POST("appBrokeNews/submit.do")
    Observable<Data<String>>
    submitAppBrokeNews(@Header("Authorization") String token, @Header("Content-Type") String contentType, @Body RequestBody requestBody);

    /**
     * Data<Object> leaves the payload type undeclared; what it decodes to depends on the converter
     * registered with the Retrofit instance.
     */
    @POST("appDownloadRecord/submit.do")
    Observable<Data<Object>>
    submitAppDownloadRecord(@Header("Content-Type") String contentType, @Body RequestBody requestBody);

    /**
     * delFlag is sent as an int query value as given; this method applies no default.
     */
    @GET("eventRegistration/getEventRegistrationList.do")
    Observable<Data<List<ActivityItemmEntity>>>
    getEventRegistrationList(@Header("Authorization") String token,@Query("delFlag") int delFlag);

    @GET("eventRegistration/getMyEventRegistrationList.do")
    Observable<Data<List<ActivityItemmEntity>>>
    getMyEventRegistrationList(@Header("Authorization") String token,@Query("page") int page,
                                                @Query("limit") int limit);

    /**
     * Binding uses GET with the code in the query string; the response payload is left as Object.
     */
    @GET("invitationCode/bindInvitationCode.do")
    Observable<Data<Object>>
    bindInvitationCode(@Header("Authorization")String token, @Query("invitationCode") String invitationCode);

    @GET("article/getArticleVideoDetail.do")
    Observable<Data<VideoEntity>>
    getArticleVideoDetail(@Header("Authorization") String token, @Query("id")int id);

    @POST("user/resetPasswordByPhone.do")
    Observable<Data<Object>>
    resetPasswordByPhone(@Header("Content-Type") String contentType, @Body RequestBody requestBody);

    /**
     * The fixed appType=android query is part of the path string, so every call sends it without a
     * parameter.
     */
    @GET("appAboutOurProduct/getAboutOurProduct.do?appType=android")
    Observable<Data<AboutEntity>>
    getAboutOurProduct();
    /**
     * The registration answers go in the query string, not a body. Since there is no body
     * parameter, Retrofit sends an empty body, to which the Content-Type argument still applies.
     */
    @POST("eventRegistration/submitEventRegistrationRecord.do")
    Observable<Data<SingUpCodeEntity>>
    submitEventRegistrationRecord( @Header("Authorization")String token,@Header("Content-Type") String contentType,  @Query("eventRegistrationId")int eventRegistrationId,  @Query("answerUser")String answerUser);

    /**
     * The blank line does not detach the annotations; both still apply to getMyCommentRecord.
     */
    @FormUrlEncoded
    @POST("user/getMyCommentRecord.do")

    Observable<Data<List<CommentEntity>>>
    getMyCommentRecord(@Header("Authorization")String token,@Field("page") int page, @Field("limit") int limit);

    /**
     * Like submitEventRegistrationRecord, this sends the survey answers as a query value with an
     * empty POST body.
     */
    @POST("onlineSurveyRecord/addOnlineSurveyRecord.do")
    Observable<Data<String>>
    addOnlineSurveyRecord(@Header("Authorization")String token,@Header("Content-Type") String contentType,  @Query("onlineSurveyId") int onlineSurveyId,  @Query("questionAnswerUser") String questionAnswerUser);

    @GET("invitationCode/getMyAppInvitationCode.do")
    Observable<Data<InviteCodeEntity>>
    getMyAppInvitationCode(@Header("Authorization")String token);

    @GET("politicalSituation/getLeaderCurriculumVitaeById.do")
    Observable<Data<CurriculumVitaeEntity>>
    getLeaderCurriculumVitaeById(@Header("Authorization")String token,  @Query("id") int id);
    @GET("onlineSurvey/getEnableOnlineSurvey.do")
    Observable<Data<SurveryTitleEntity>>
    getEnableOnlineSurvey();
    @GET("user/getUserAgreement.do?appType=android")
    Observable<Data<WebViewEntity>>
    getUserAgreement();

    /**
     * praiseType is forwarded unchanged as an int; its allowed values are set by the server, not
     * here.
     */
    @GET("userPraise/addUserPraise.do")
    Observable<Data<String>>
    addUserPraise( @Header("Authorization")String token, @Query("praiseSourceId") int praiseSourceId, @Query("praiseType") int praiseType);

    @GET("scoreOrder/getOrderById.do")
    Observable<Data<ProductOrderInfo>>
    getOrderById(@Header("Authorization")String token,  @Query("id") int id);

    @GET("appBrokeNews/searchMyAppBrokeNewsList.do")
    Observable<Data<List<NewsExItemEntity>>>
    searchMyAppBrokeNewsList(@Header("Authorization") String token,
                                            @Query("page") int page,
                                            @Query("limit") int limit);

    /**
     * The lookup is a POST whose phone number rides in the caller's RequestBody, together with the
     * token and an explicit Content-Type.
     */
    @POST("user/getUserInfoByPhoneNumber.do")
    Observable<Data<LoginEntity>>
    getUserInfoByPhoneNumber(@Header("Authorization") String token,@Header("Content-Type") String contentType, @Body RequestBody requestBody);

    @GET("userScore/getUserScore.do")
    Observable<Data<MyIntegralEntity>>
    getUserScore(@Header("Authorization") String token);

    @GET("appLive/getLiveTypeList.do")
    Observable<Data<List<LiveTabEntity>>>
    getLiveTypeList(@Header("Authorization") String token);

    @POST("appPublication/submit.do")
    Observable<Data<String>>
    submitAppPublication(@Header("Authorization") String token, @Header("Content-Type") String contentType, @Body RequestBody requestBody);

    @GET("user/getAppPrivacyPolicy.do?appType=android")
    Observable<Data<WebViewEntity>>
    getAppPrivacyPolicy();

    @GET("appBrokeNewsType/getCanSubmitAppBrokeNewsTypeList.do")
    Observable<Data<List<ExposureTypeEntity>>>
    getCanSubmitAppBrokeNewsTypeList();

    /**
     * Observable form of uploadImageCall, against the same endpoint, for use inside Rx chains.
     */
    @POST("file/uploadImage.do") Observable<Data<String>>
    uploadImage(@Body RequestBody requestBody);

    /**
     * Data1 here pairs a list of SubjectEntity with a list of strings, keyed by
     * specialTopicArticleId.
     */
    @GET("article/getSectionNameByArticleId.do")
    Observable<Data1<List<SubjectEntity>, List<String>>> getSectionNameByArticleId(@Query("specialTopicArticleId") int specialTopicArticleId);
    /**
     * typeId is a long here, while getVideoByTypeId and getLiveListByTypeId take an int.
     */
    @GET("appBrokeNews/searchAppBrokeNewsList.do")
    Observable<Data<List<NewsExItemEntity>>> searchAppBrokeNewsList(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("typeId") long typeId);

    /**
     * Although it pages with page and limit, the wrapper is declared to hold one NewsItemEntity,
     * not a list.
     */
    @GET("article/searchArticle.do")
    Observable<Data<NewsItemEntity>> searchArticle(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("articleTitle") String articleTitle);

    @GET("scoreProduct/getProductById.do")
    Observable<Data<InventoryGoodsEntity>> getProductById(@Header("Authorization") String token, @Query("id") int id);

    /**
     * Unlike the agreement and about endpoints, appType is a caller argument here, so the caller
     * chooses the platform value.
     */
    @GET("appstartadpage/getAppStartAdpage.do")
    Observable<Data<SplashEntity>>
    getAppStartAdpage(@Query("appType") String type);

    @POST("user/updateUserImgByPhoneNumber.do")
    Observable<Data<LoginEntity>>
    updateUserImgByPhoneNumber(@Header("Authorization") String token, @Header("Content-Type") String contentType, @Body RequestBody requestBody);

    @GET("eventRegistration/getEventRegistrationDetailById.do")
    Observable<Data<ActivityDetailsEntity>> getEventRegistrationDetailById(@Header("Authorization")String token,
                                                                  @Query("id") int id);

    /**
     * Both halves of Data1 are lists of LiveEntity; paging uses page and limit as query values.
     */
    @GET("appLive/getLiveListByTypeId.do")
    Observable<Data1<List<LiveEntity>, List<LiveEntity>>>
    getLiveListByTypeId(@Header("Authorization") String token, @Query("typeId") int typeId,
                        @Query("page") int page, @Query("limit") int limit);

    /**
     * Same Call pattern as the image and video uploads; the caller's RequestBody decides the
     * upload's format.
     */
    @POST("file/uploadAudio.do")
    Call<Data<String>> uploadAudioCall(@Body RequestBody requestBody);
    @POST("user/bindThirdUserByUserPhone.do")
    Observable<Data<LoginEntity>>
    bindThirdUserByUserPhone(@Header("Content-Type") String contentType, @Body RequestBody requestBody);

    /**
     * favoriteType is forwarded unchanged; its allowed values are set by the server.
     */
    @GET("userFavorite/addUserFavorite.do")
    Observable<Data<String>>
    addUserFavorite( @Header("Authorization")String token,@Query("favoriteSourceId") int favoriteSourceId,
                     @Query("favoriteType") int favoriteType);
    /**
     * No token is sent, so comments for a source can be fetched without logging in.
     */
    @GET("userComment/getPassUserCommentList.do")
    Observable<Data<List<NewsCommentEntity>>>
    getPassUserCommentList(@Query("page") int page,
                           @Query("limit") int limit,
                           @Query("commentSourceId") int commentSourceId);
    @GET("appBrokeNewsType/getAppBrokeNewsTypeList.do")
    Observable<Data<List<ExposureTypeEntity>>>
    getAppBrokeNewsTypeList();

    @GET("article/getArticleDetail.do")
    Observable<Data<NewsDetailEntity>>
    getArticleDetail(@Header("Authorization") String token, @Query("id") int id);

    /**
     * Sends page and limit as form fields, as getMyFavoriteRecord and getMyCommentRecord do.
     */
    @FormUrlEncoded
    @POST("user/getMyPaperRecord.do")
    Observable<Data<Object>> getMyPaperRecord(@Header("Authorization") String token, @Field("page") int page, @Field("limit") int limit);

    /**
     * Same page and limit inputs, but sent as query values on a GET.
     */
    @GET("user/getMyRecordList.do")
    Observable<Data<Object>> getMyRecordList(@Header("Authorization") String token, @Query("page") int page, @Query("limit") int limit);

    @GET("tbpaper/getShareUrlById.do")
    Observable<Data<String>> getShareUrlById(@Header("Authorization") String token, @Query("id") int id);

    @GET("appFeedBackType/getAppFeedBackTypeList.do")
    Observable<Data<Object>> getAppFeedBackTypeList();
}
