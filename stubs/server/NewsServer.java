package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

/**
 * Stand-in for the app's news server, which can't be had here. It answers, under /app/, the
 * endpoints of app.net.api.ApiService that the app calls, in the envelope that Data and Data1 read.
 * Content comes from a JSON seed file; accounts, tokens and each user's records are kept in memory.
 * A verify code is written to the log in place of an SMS. Passwords may come RSA-encrypted with the
 * key from user/getPublicKey.do (Base64 X.509 key; Base64 RSA/ECB/PKCS1Padding cipher text).
 *
 * <p>Start: {@code java -cp <classpath> server.NewsServer stubs/server/seed.json 8080}; in-process:
 * {@link #start(Path, int)} (port 0 picks a free port), {@link #port()}, {@link #stop()}.
 */
public final class NewsServer {
    private static final Logger LOG = Logger.getLogger(NewsServer.class.getName());
    /** ResultCode.SUCCESS in the app; any other code is a failure whose msg the app shows. */
    private static final int SUCCESS = 1;
    private static final int FAILURE = 0;
    private static final String BASE = "/app/";
    private static final String FILES = "files/";

    /** A request that the server refuses: answered with FAILURE and this message. */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message, null, false, false);
        }
    }

    private interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    /** One user's account and records. */
    private static final class Account {
        final JsonObject info = new JsonObject();
        String password;
        String invitationCode;
        String boundCode;
        int score;
        LocalDate day = LocalDate.now();
        final Map<String, Integer> today = new HashMap<>();
        final Set<String> firsts = new LinkedHashSet<>();
        final Map<Long, JsonObject> favorites = new LinkedHashMap<>();
        final List<JsonObject> comments = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> invited = new ArrayList<>();
        final List<JsonObject> exposures = new ArrayList<>();
        final List<JsonObject> signUps = new ArrayList<>();
        final List<JsonObject> feedbacks = new ArrayList<>();
        final List<JsonObject> publications = new ArrayList<>();
        final List<JsonObject> surveyAnswers = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final HttpServer http;
    private final KeyPair keys;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, Account> thirdUsers = new HashMap<>();
    private final Map<Long, Set<Account>> praises = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();

    private NewsServer(JsonObject seed, Path shipped, int port) throws Exception {
        this.seed = seed;
        if (Files.isDirectory(shipped)) {
            try (DirectoryStream<Path> list = Files.newDirectoryStream(shipped)) {
                for (Path file : list) {
                    files.put(file.getFileName().toString(), Files.readAllBytes(file));
                }
            }
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        routes();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext(BASE, this::serve);
        http.start();
        LOG.info("news server on port " + port());
    }

    /**
     * Starts a server on the given seed file; port 0 picks a free port. The files in the folder
     * "files" beside the seed are served under files/, and a seed string "files/x" reaches the app
     * as that file's URL on the host the request came to.
     */
    public static NewsServer start(Path seedFile, int port) throws Exception {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        return new NewsServer(new Gson().fromJson(text, JsonObject.class), seedFile.resolveSibling(FILES), port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The verify code last sent to this phone and not yet used: what the user reads off the SMS. */
    public synchronized String verifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: server.NewsServer <seed.json> <port>");
            System.exit(2);
        }
        start(Paths.get(args[0]), Integer.parseInt(args[1]));
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // Content from the seed.
        get("module/getModuleList.do", c -> ok(array(items("modules"))));
        get("articleType/getArticleTypeList.do", c -> ok(array(items("articleTypes"))));
        get("article/getArticleListByArticleTypeId.do", c -> {
            List<JsonObject> list = where("articles", "articleTypeId", c.param("articleTypeId"));
            return page(c, filter(list, a -> !bool(a, "isTop")), "data", array(filter(list, a -> bool(a, "isTop"))));
        });
        get("article/getArticleListByArticleSpecialTopicId.do",
                c -> page(c, where("articles", "articleSpecialTopicId", c.param("articleSpecialTopicId"))));
        get("article/searchArticleByKeyWord.do", c -> {
            String keyWord = c.param("keyWord") == null ? "" : c.param("keyWord");
            return page(c, filter(items("articles"), a -> text(a, "articleTitle").contains(keyWord)), "data1", new JsonPrimitive(keyWord));
        });
        get("article/getArticleDetail.do", c -> ok(articleDetail(c, "readArticleScoreOfToday", "maxReadArticleOfDay")));
        get("article/getArticlePictureDetail.do", c -> ok(articleDetail(c, null, null)));
        get("article/getArticleVideoDetail.do", c -> ok(articleDetail(c, "readVideoOfToday", "maxReadVideoOfDay")));
        get("article/getSectionNameByArticleId.do", c -> {
            List<JsonObject> sections = where("subjects", "specialTopicArticleId", c.param("specialTopicArticleId"));
            JsonArray names = new JsonArray();
            sections.forEach(s -> names.add(text(s, "sectionName")));
            return okWithData1(array(sections), names);
        });
        get("appstartadpage/getAppStartAdpage.do", c -> ok(seed.get("startAdPage")));
        get("appSet/getAppAllSet.do", c -> ok(seed.get("appSettings")));
        get("appAboutOurProduct/getAboutOurProduct.do", c -> ok(seed.get("about")));
        get("user/getUserAgreement.do", c -> ok(seed.get("agreement")));
        get("user/getAppPrivacyPolicy.do", c -> ok(seed.get("privacyPolicy")));
        get("tbpaper/getNewPaper.do", c -> ok(seed.get("paper")));
        post("tbpaper/getShareInfoByPaperUrl.do", c -> {
            String url = URLDecoder.decode(c.body("paperUrl"), "UTF-8");
            return ok(first(where("paperShares", "paperUrl", url), "没有该版面的分享信息"));
        });
        get("appServiceLibrary/getAppServiceLibraryList.do", c -> ok(array(items("serviceLibrary"))));
        get("videoType/getVideoTypeList.do", c -> ok(array(items("videoTypes"))));
        get("videoType/getVideoByTypeId.do", c -> page(c, where("articles", "typeId", c.param("typeId"))));
        get("appLive/getLiveTypeList.do", c -> ok(array(items("liveTypes"))));
        get("appLive/getLiveListByTypeId.do", c -> {
            List<JsonObject> list = where("lives", "typeId", c.param("typeId"));
            return page(c, filter(list, l -> !bool(l, "isTop")), "data", array(filter(list, l -> bool(l, "isTop"))));
        });
        get("appLive/getLiveContentByLiveId.do", c -> page(c, where("liveContents", "liveId", c.param("liveId"))));
        get("appBrokeNewsType/getAppBrokeNewsTypeList.do", c -> ok(array(items("exposureTypes"))));
        get("appBrokeNewsType/getCanSubmitAppBrokeNewsTypeList.do",
                c -> ok(array(filter(items("exposureTypes"), t -> !t.has("canSubmit") || bool(t, "canSubmit")))));
        get("appBrokeNews/searchAppBrokeNewsList.do", c -> page(c, where("exposures", "typeId", c.param("typeId"))));
        get("appBrokeNews/getAppBrokeNewsById.do", c -> {
            Account a = c.userOrNull();
            List<JsonObject> all = new ArrayList<>(items("exposures"));
            if (a != null) {
                all.addAll(a.exposures);
            }
            return ok(first(where(all, "id", c.param("id")), "爆料不存在"));
        });
        get("scoreRole/getScoreRole.do", c -> ok(seed.get("scoreRule")));
        get("scoreProduct/getScoreProductList.do", c -> page(c, items("scoreProducts")));
        get("scoreProduct/getProductById.do", c -> ok(find("scoreProducts", c.param("id"))));
        // The app sends its page number as delFlag; one page holds every event.
        get("eventRegistration/getEventRegistrationList.do", c -> ok(array(c.intParam("delFlag", 1) > 1 ? new ArrayList<>() : items("events"))));
        get("eventRegistration/getEventRegistrationDetailById.do", c -> ok(find("events", c.param("id"))));
        get("eventRegistration/getEventRegistrationFieldById.do", c -> {
            Account a = c.userOrNull();
            JsonObject code = a == null ? null : first(where(a.signUps, "eventRegistrationId", c.param("id")), null);
            return okWithData1(array(where("signUpFields", "eventRegistrationId", c.param("id"))), code);
        });
        get("politicalSituation/getPoliticalSituationList.do", c -> page(c, items("leaders")));
        get("politicalSituation/getLeaderCurriculumVitaeById.do", c -> ok(find("curriculumVitaes", c.param("id"))));
        get("onlineSurvey/getEnableOnlineSurvey.do", c -> ok(seed.get("survey")));

        // Accounts.
        get("user/getPublicKey.do", c -> ok(new JsonPrimitive(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()))));
        get("phoneVerifyCode/getRegisterUserToken.do", c -> {
            String token = newToken();
            deviceTokens.put(token, required(c.param("deviceId"), "缺少设备号"));
            return ok(new JsonPrimitive(token));
        });
        get("phoneVerifyCode/getPhoneVerifyCode.do", c -> {
            String device = deviceTokens.get(c.token());
            if (tokens.get(c.token()) == null && (device == null || !device.equals(c.param("deviceId")))) {
                throw new Refused("请求无效，请重试");
            }
            String phone = phone(c.param("phoneNumber"));
            String code = String.format("%06d", random.nextInt(1000000));
            verifyCodes.put(phone, code);
            LOG.info("SMS to " + phone + ": verify code " + code);
            return message("验证码已发送");
        });
        post("user/registeredUser.do", c -> {
            String phone = phone(c.body("userPhone"));
            if (accounts.containsKey(phone)) {
                throw new Refused("该手机号已注册");
            }
            String password = newPassword(c);
            useCode(phone, c.body("phoneVerifyCode"));
            return ok(login(register(phone, password, null, null)));
        });
        post("user/loginByUser.do", c -> {
            Account a = accounts.get(phone(c.body("userPhone")));
            String code = c.body("phoneVerifyCode");
            if (code != null && !code.isEmpty()) {
                useCode(phone(c.body("userPhone")), code);
            } else if (a == null || !a.password.equals(password(c.body("userPassword")))) {
                throw new Refused("账号或密码错误");
            }
            if (a == null) {
                throw new Refused("该手机号未注册");
            }
            return ok(login(a));
        });
        post("user/resetPasswordByPhone.do", c -> {
            Account a = accounts.get(phone(c.body("userPhone")));
            if (a == null) {
                throw new Refused("该手机号未注册");
            }
            String password = newPassword(c);
            useCode(phone(c.body("userPhone")), c.body("phoneVerifyCode"));
            a.password = password;
            return message("密码重置成功");
        });
        post("user/loginByThirdUser.do", c -> {
            Account a = thirdUsers.get(thirdKey(c));
            // No data: this third-party user is not bound to a phone yet and must register.
            return a == null ? reply(SUCCESS, "请绑定手机号", null) : ok(login(a));
        });
        post("user/bindThirdUserByUserPhone.do", c -> {
            String phone = phone(c.body("userPhone"));
            useCode(phone, c.body("phoneVerifyCode"));
            Account a = accounts.get(phone);
            if (a == null) {
                a = register(phone, password(required(c.body("userPassword"), "请输入密码")), c.body("nickName"), c.body("userImg"));
            }
            thirdUsers.put(thirdKey(c), a);
            return ok(login(a));
        });
        post("user/getUserInfoByPhoneNumber.do", c -> ok(user(c.user(), c.token())));
        post("user/updateUserImgByPhoneNumber.do", c -> {
            Account a = c.user();
            for (Map.Entry<String, JsonElement> e : c.json().entrySet()) {
                if (!e.getKey().equals("userPhone") && !e.getKey().equals("token")) {
                    a.info.add(e.getKey(), e.getValue());
                }
            }
            return ok(user(a, c.token()));
        });
        post("user/logOutUser.do", c -> {
            c.user();
            tokens.remove(c.token());
            return message("已退出登录");
        });
        post("appDownloadRecord/submit.do", c -> {
            devices.add(stamp(c.json()));
            return message("设备已登记");
        });

        // Each user's records.
        get("userFavorite/addUserFavorite.do", c -> {
            Account a = c.user();
            JsonObject article = find("articles", c.param("favoriteSourceId"));
            long id = article.get("id").getAsLong();
            if ("1".equals(c.param("favoriteType"))) {
                a.favorites.remove(id);
                return message("已取消收藏");
            }
            if (!a.favorites.containsKey(id)) {
                JsonObject favorite = stamp(new JsonObject());
                favorite.addProperty("favoriteSourceId", id);
                favorite.addProperty("favoriteRecordTitle", text(article, "articleTitle"));
                favorite.add("contentModelId", article.get("contentModelId"));
                favorite.add("articleCoverPicture", article.get("articleCoverPicture"));
                favorite.add("articleUrl", article.get("articleUrl"));
                a.favorites.put(id, favorite);
                earn(a, "collectArticleOfToday", "maxCollectArticleOfDay");
            }
            return message("收藏成功");
        });
        post("user/getMyFavoriteRecord.do", c -> page(c, newestFirst(c.user().favorites.values())));
        get("userPraise/addUserPraise.do", c -> {
            Account a = c.user();
            long id = find("articles", c.param("praiseSourceId")).get("id").getAsLong();
            Set<Account> users = praises.computeIfAbsent(id, k -> new LinkedHashSet<>());
            if ("1".equals(c.param("praiseType"))) {
                users.remove(a);
                return message("已取消点赞");
            }
            users.add(a);
            return message("点赞成功");
        });
        get("userComment/addUserComment.do", c -> {
            Account a = c.user();
            JsonObject article = find("articles", c.param("commentSourceId"));
            JsonObject comment = stamp(new JsonObject());
            comment.addProperty("commentSourceId", article.get("id").getAsLong());
            comment.addProperty("commentContent", required(c.param("commentContent"), "请输入评论内容"));
            comment.addProperty("articleTitle", text(article, "articleTitle"));
            comment.add("nickName", a.info.get("nickName"));
            comment.add("userImg", a.info.get("userImg"));
            comments.add(comment);
            a.comments.add(comment);
            earnFirst(a, "currentFirstSubmitComment", "firstSubmitComment");
            earn(a, "submitCommentOfToday", "maxCommentOfDay");
            return message("评论成功");
        });
        get("userComment/getPassUserCommentList.do",
                c -> page(c, newestFirst(where(comments, "commentSourceId", c.param("commentSourceId")))));
        post("user/getMyCommentRecord.do", c -> page(c, newestFirst(c.user().comments)));
        get("userScore/getUserScore.do", c -> ok(integral(c.user())));
        get("scoreOrder/purchaseCommodity.do", c -> {
            Account a = c.user();
            JsonObject product = find("scoreProducts", c.param("productId"));
            int price = product.get("productScore").getAsInt();
            if (product.has("productStock") && product.get("productStock").getAsInt() <= 0) {
                throw new Refused("商品已兑换完");
            }
            if (a.score < price) {
                throw new Refused("积分不足");
            }
            a.score -= price;
            if (product.has("productStock")) {
                product.addProperty("productStock", product.get("productStock").getAsInt() - 1);
            }
            JsonObject order = stamp(product.deepCopy());
            order.remove("productStock");
            order.addProperty("productId", product.get("id").getAsLong());
            a.orders.add(order);
            return ok(new JsonPrimitive(order.get("id").getAsString()));
        });
        get("scoreOrder/getUserOrderList.do", c -> page(c, newestFirst(c.user().orders)));
        get("scoreOrder/getOrderById.do", c -> ok(first(where(c.user().orders, "id", c.param("id")), "订单不存在")));
        get("invitationCode/getMyAppInvitationCode.do", c -> {
            Account a = c.user();
            while (a.invitationCode == null) {
                String code = Long.toString(1_000_000L + random.nextInt(9_000_000), 36).toUpperCase();
                if (accounts.values().stream().noneMatch(o -> code.equals(o.invitationCode))) {
                    a.invitationCode = code;
                }
            }
            JsonObject entity = seed.has("invitation") ? seed.getAsJsonObject("invitation").deepCopy() : new JsonObject();
            entity.addProperty("myInvitationCode", a.invitationCode);
            return ok(entity);
        });
        get("invitationCode/bindInvitationCode.do", c -> {
            Account a = c.user();
            String code = required(c.param("invitationCode"), "请输入邀请码").trim().toUpperCase();
            if (a.boundCode != null) {
                throw new Refused("您已绑定过邀请码");
            }
            Account owner = accounts.values().stream().filter(o -> code.equals(o.invitationCode)).findFirst()
                    .orElseThrow(() -> new Refused("邀请码不存在"));
            if (owner == a) {
                throw new Refused("不能绑定自己的邀请码");
            }
            a.boundCode = code;
            JsonObject record = stamp(new JsonObject());
            record.add("nickName", a.info.get("nickName"));
            record.add("userImg", a.info.get("userImg"));
            record.add("userPhone", a.info.get("userPhone"));
            owner.invited.add(record);
            return message("绑定成功");
        });
        get("invitationCode/getMyInvitationDetail.do", c -> page(c, newestFirst(c.user().invited)));
        post("appBrokeNews/submit.do", c -> {
            c.user().exposures.add(stamp(c.json()));
            return message("提交成功，请等待审核");
        });
        get("appBrokeNews/searchMyAppBrokeNewsList.do", c -> page(c, newestFirst(c.user().exposures)));
        post("eventRegistration/submitEventRegistrationRecord.do", c -> {
            Account a = c.user();
            JsonObject event = find("events", c.param("eventRegistrationId"));
            JsonObject done = first(where(a.signUps, "eventRegistrationId", c.param("eventRegistrationId")), null);
            if (done != null) {
                throw new Refused("您已报名，报名号:" + text(done, "eventRegistrationCode"));
            }
            int now = event.get("numberApplicantsNow").getAsInt();
            if (now >= event.get("numberApplicantsMax").getAsInt()) {
                throw new Refused("名额已满");
            }
            event.addProperty("numberApplicantsNow", now + 1);
            JsonObject signUp = stamp(new JsonObject());
            signUp.addProperty("eventRegistrationId", event.get("id").getAsLong());
            signUp.addProperty("eventRegistrationCode", String.format("%s%04d", text(event, "id"), now + 1));
            signUp.addProperty("answerUser", c.param("answerUser"));
            a.signUps.add(signUp);
            return ok(signUp);
        });
        get("eventRegistration/getMyEventRegistrationList.do", c -> {
            List<JsonObject> mine = new ArrayList<>();
            newestFirst(c.user().signUps).forEach(s -> {
                JsonObject event = find("events", text(s, "eventRegistrationId")).deepCopy();
                event.add("eventRegistrationCode", s.get("eventRegistrationCode"));
                mine.add(event);
            });
            return page(c, mine);
        });
        post("appFeedBack/submit.do", c -> {
            c.user().feedbacks.add(stamp(c.json()));
            return message("感谢您的反馈");
        });
        post("appPublication/submit.do", c -> {
            c.user().publications.add(stamp(c.json()));
            return message("投稿成功，请等待审核");
        });
        post("onlineSurveyRecord/addOnlineSurveyRecord.do", c -> {
            Account a = c.user();
            JsonObject survey = seed.getAsJsonObject("survey");
            if (survey == null || !text(survey, "id").equals(c.param("onlineSurveyId"))) {
                throw new Refused("调查不存在或已结束");
            }
            if (!where(a.surveyAnswers, "onlineSurveyId", c.param("onlineSurveyId")).isEmpty()) {
                throw new Refused("您已参与过本次调查");
            }
            JsonObject answer = stamp(new JsonObject());
            answer.addProperty("onlineSurveyId", c.param("onlineSurveyId"));
            answer.addProperty("questionAnswerUser", required(c.param("questionAnswerUser"), "请填写答案"));
            a.surveyAnswers.add(answer);
            return message("提交成功");
        });
        post("file/uploadImage.do", c -> {
            byte[][] part = c.file();
            String name = ids.incrementAndGet() + "-" + new String(part[0], StandardCharsets.UTF_8).replaceAll("[^A-Za-z0-9._-]", "");
            files.put(name, part[1]);
            return ok(new JsonPrimitive("http://" + c.exchange.getRequestHeaders().getFirst("Host") + BASE + FILES + name));
        });
    }

    private void get(String path, Handler handler) {
        routes.put("GET " + path, handler);
    }

    private void post(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith(FILES) && "GET".equals(exchange.getRequestMethod())) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path.substring(FILES.length()));
                }
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
            if (handler == null) {
                send(exchange, 404, reply(FAILURE, "接口不存在", null).toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
                return;
            }
            JsonObject reply;
            synchronized (this) {
                try {
                    reply = handler.handle(new Call(exchange, body));
                } catch (Refused e) {
                    reply = reply(FAILURE, e.getMessage(), null);
                }
            }
            LOG.info(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.get("code"));
            String filesUrl = "\"http://" + exchange.getRequestHeaders().getFirst("Host") + BASE + FILES;
            send(exchange, 200, gson.toJson(reply).replace("\"" + FILES, filesUrl).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            LOG.warning(path + ": " + e);
            send(exchange, 500, reply(FAILURE, "服务器错误", null).toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: query and form parameters, the JSON body, the caller's token. */
    private final class Call {
        final HttpExchange exchange;
        final byte[] body;
        final Map<String, String> params = new HashMap<>();
        private JsonObject json;

        Call(HttpExchange exchange, byte[] body) throws IOException {
            this.exchange = exchange;
            this.body = body;
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        JsonObject json() {
            if (json == null) {
                try {
                    json = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                } catch (JsonParseException e) {
                    throw new Refused("请求格式错误");
                }
                if (json == null) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        String body(String name) {
            JsonElement value = json().get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        String token() {
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            return token == null ? "" : token;
        }

        /** The logged-in user, or null; a new day starts the user's daily score counts afresh. */
        Account userOrNull() {
            Account a = tokens.get(token());
            if (a != null && !a.day.equals(LocalDate.now())) {
                a.day = LocalDate.now();
                a.today.clear();
            }
            return a;
        }

        Account user() {
            Account a = userOrNull();
            if (a == null) {
                throw new Refused(token().isEmpty() ? "请先登录" : "登录已失效，请重新登录");
            }
            return a;
        }

        /** The uploaded file: {name, bytes}, from the first multipart part with a file name, else the whole body. */
        byte[][] file() {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return new byte[][] {"upload".getBytes(StandardCharsets.UTF_8), body};
            }
            String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("filename=\"");
                if (end > 0 && nameAt > 0 && nameAt < end) {
                    String fileName = part.substring(nameAt + 10, part.indexOf('"', nameAt + 10));
                    String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                    return new byte[][] {fileName.getBytes(StandardCharsets.ISO_8859_1), content.getBytes(StandardCharsets.ISO_8859_1)};
                }
            }
            throw new Refused("请选择要上传的文件");
        }
    }

    // ---------------------------------------------------------------- replies

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject ok(JsonElement data) {
        return reply(SUCCESS, "成功", data);
    }

    /** A Data1 reply: the first payload in data, the second in data1. */
    private static JsonObject okWithData1(JsonElement data, JsonElement data1) {
        JsonObject reply = ok(data);
        reply.add("data1", data1);
        return reply;
    }

    /** A success with only a message, also given as data for Data&lt;String&gt; readers. */
    private static JsonObject message(String msg) {
        return reply(SUCCESS, msg, new JsonPrimitive(msg));
    }

    private static JsonObject page(Call c, List<JsonObject> list) {
        return page(c, list, null, null);
    }

    /**
     * One page of list, as page and limit ask (page from 1; no limit: all). With other, a Data1
     * reply: the page in data when pageKey is "data", else in data1, and other in the remaining one.
     */
    private static JsonObject page(Call c, List<JsonObject> list, String pageKey, JsonElement other) {
        int limit = c.intParam("limit", 0) > 0 ? c.intParam("limit", 0) : Math.max(1, list.size());
        int from = Math.min(list.size(), (Math.max(1, c.intParam("page", 1)) - 1) * limit);
        JsonArray page = array(list.subList(from, Math.min(list.size(), from + limit)));
        return other == null ? ok(page) : "data".equals(pageKey) ? okWithData1(page, other) : okWithData1(other, page);
    }

    // ---------------------------------------------------------------- seed and records

    private List<JsonObject> items(String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement value = seed.get(key);
        if (value != null && value.isJsonArray()) {
            value.getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    private List<JsonObject> where(String key, String field, String value) {
        return where(items(key), field, value);
    }

    private static List<JsonObject> where(List<JsonObject> list, String field, String value) {
        return filter(list, o -> value != null && text(o, field).equals(value));
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    private JsonObject find(String key, String id) {
        return first(where(key, "id", id), "内容不存在");
    }

    private static JsonObject first(List<JsonObject> list, String missing) {
        if (list.isEmpty() && missing != null) {
            throw new Refused(missing);
        }
        return list.isEmpty() ? null : list.get(0);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static List<JsonObject> newestFirst(Collection<JsonObject> records) {
        List<JsonObject> list = new ArrayList<>(records);
        Collections.reverse(list);
        return list;
    }

    private static String text(JsonObject o, String field) {
        return text(o, field, "");
    }

    private static String text(JsonObject o, String field, String fallback) {
        JsonElement value = o.get(field);
        if (value == null || value.isJsonNull()) {
            return fallback;
        }
        // Numbers read back as written in the seed, so "3" matches 3 and 3.0 alike.
        return value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
                ? Long.toString(value.getAsLong()) : value.getAsString();
    }

    private static boolean bool(JsonObject o, String field) {
        String value = text(o, field);
        return value.equals("true") || value.equals("1");
    }

    private static String required(String value, String missing) {
        if (value == null || value.trim().isEmpty()) {
            throw new Refused(missing);
        }
        return value;
    }

    /** Gives a created record its id and creation time. */
    private JsonObject stamp(JsonObject record) {
        record.addProperty("id", ids.incrementAndGet());
        record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return record;
    }

    /** The article with this user's praise and favorite state (type 0 = done, 1 = not) and its praise totals. */
    private JsonObject articleDetail(Call c, String todayField, String maxField) {
        JsonObject article = find("articles", c.param("id")).deepCopy();
        Account a = c.userOrNull();
        long id = article.get("id").getAsLong();
        Set<Account> praised = praises.getOrDefault(id, new LinkedHashSet<>());
        JsonArray names = new JsonArray();
        praised.forEach(u -> names.add(u.info.get("nickName")));
        article.addProperty("praiseCount", (article.has("praiseCount") ? article.get("praiseCount").getAsInt() : 0) + praised.size());
        article.add("praiseUserNames", names);
        article.addProperty("praiseType", a != null && praised.contains(a) ? 0 : 1);
        article.addProperty("favoriteType", a != null && a.favorites.containsKey(id) ? 0 : 1);
        if (a != null && todayField != null) {
            if (todayField.startsWith("readArticle")) {
                earnFirst(a, "currentFirstReadNewsScore", "firstReadNewsScore");
            }
            earn(a, todayField, maxField);
        }
        return article;
    }

    // ---------------------------------------------------------------- accounts and score

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new account with the seed's starting score; the nickname defaults to the phone's last digits. */
    private Account register(String phone, String password, String nickName, String userImg) {
        Account a = new Account();
        a.info.addProperty("userPhone", phone);
        a.info.addProperty("nickName", nickName == null ? "用户" + phone.substring(phone.length() - 4) : nickName);
        a.info.addProperty("userImg", userImg);
        a.password = password;
        a.score = seed.has("newUserScore") ? seed.get("newUserScore").getAsInt() : 0;
        accounts.put(phone, a);
        return a;
    }

    /** Logs the user in with a new token; the reply is the user as LoginEntity reads it. */
    private JsonObject login(Account a) {
        String token = newToken();
        tokens.put(token, a);
        return user(a, token);
    }

    private static JsonObject user(Account a, String token) {
        JsonObject entity = a.info.deepCopy();
        entity.addProperty("token", token);
        return entity;
    }

    private static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new Refused("请输入正确的手机号");
        }
        return phone.trim();
    }

    /** The verify code must be the one last sent to this phone; it is used up here. */
    private void useCode(String phone, String code) {
        if (code == null || !code.equals(verifyCodes.get(phone))) {
            throw new Refused("验证码错误");
        }
        verifyCodes.remove(phone);
    }

    private String newPassword(Call c) {
        String password = password(required(c.body("userPassword"), "请输入密码"));
        String again = c.body("reUserPassword");
        if (again != null && !password(again).equals(password)) {
            throw new Refused("两次输入的密码不一致");
        }
        return password;
    }

    /** A password as sent: RSA-decrypted when it was encrypted with the public key, else as it is. */
    private String password(String sent) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return sent;
        }
    }

    private static String thirdKey(Call c) {
        String type = required(c.body("thirdType"), "缺少第三方类型");
        String union = c.body("wechat".equals(type) ? "wechatUnionId" : "qq".equals(type) ? "qqUnionId" : "sinaUnionId");
        return type + ":" + required(union, "缺少第三方账号");
    }

    /** Adds one action's points, up to that action's daily maximum from the seed's score rules. */
    private void earn(Account a, String todayField, String maxField) {
        JsonObject rules = seed.getAsJsonObject("integral");
        int max = rules != null && rules.has(maxField) ? rules.get(maxField).getAsInt() : 0;
        int per = rules != null && rules.has("scorePerAction") ? rules.get("scorePerAction").getAsInt() : 1;
        int points = Math.min(per, max - a.today.getOrDefault(todayField, 0));
        if (points > 0) {
            a.today.merge(todayField, points, Integer::sum);
            a.score += points;
        }
    }

    /** Adds a one-time bonus from the seed's score rules the first time the user does this. */
    private void earnFirst(Account a, String doneField, String bonusField) {
        JsonObject rules = seed.getAsJsonObject("integral");
        if (rules != null && rules.has(bonusField) && a.firsts.add(doneField)) {
            a.today.put(doneField, rules.get(bonusField).getAsInt());
            a.score += rules.get(bonusField).getAsInt();
        }
    }

    private JsonObject integral(Account a) {
        JsonObject entity = new JsonObject();
        JsonObject rules = seed.getAsJsonObject("integral");
        if (rules != null) {
            rules.entrySet().forEach(e -> entity.add(e.getKey(), e.getValue()));
        }
        entity.addProperty("userAllScore", a.score);
        int todayTotal = 0;
        for (Map.Entry<String, Integer> e : a.today.entrySet()) {
            entity.addProperty(e.getKey(), e.getValue());
            todayTotal += e.getValue();
        }
        entity.addProperty("allScoreOfToday", todayTotal);
        return entity;
    }
}
