package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of login and account: register, codes, login, logout, passwords, user info, qiniu token.
 * Seed section "login" (its "users" are loaded into State.users).
 *
 * Codes: the stand-in sends no SMS, call or picture. It accepts one fixed code each and refuses any other:
 * the picture code is {@link #PICTURE_CODE} (the picture shows it), the SMS/voice code is {@link #SMS_CODE}.
 * An SMS/voice code counts only for the phone and the randomNum of a code sent before (10 minutes).
 */
class LoginEndpoints {

    static final String PICTURE_CODE = "1234";
    static final String SMS_CODE = "123456";
    private static final long CODE_LIFE = 10 * 60 * 1000L;

    static void register(StubServer s) {
        // real-name authentication and message switches
        AccountEndpoints.register(s);

        // 手机号是否已注册
        s.get("user/users/users/mobile/{mobileNo}", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("exist", r.server.state.user(phone(r, "mobileNo")) != null);
            return out;
        });

        // 图形验证码 (an image the app fetches itself): shows the fixed picture code, noted for the phone
        s.get("user/users/randomCode", r -> {
            String mobile = r.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return new StubServer.Raw(400, "text/plain", "bad mobile".getBytes(StandardCharsets.UTF_8));
            }
            r.server.state.map("pictureCodes").put(mobile, PICTURE_CODE);
            return new StubServer.Raw(200, "image/png", Png.digits(PICTURE_CODE, 8));
        });

        // 校验图形验证码
        s.get("user/users/randomCode/{randomCode}/{mobile}", r -> {
            String issued = (String) r.server.state.map("pictureCodes").get(r.param("mobile"));
            if (issued == null) {
                throw new StubServer.ApiError("20008", "图形验证码已失效，请刷新");
            }
            if (!issued.equalsIgnoreCase(r.param("randomCode"))) {
                throw new StubServer.ApiError("20003", "图形验证码错误");
            }
            return null;
        });

        // 发送短信/语音验证码: noted for the phone and the app's randomNum
        s.post("user/users/validation/code", r -> {
            String mobile = phone(r, "mobile");
            String randomNum = r.required("randomNum");
            r.server.state.map("smsCodes").put(mobile, new String[]{randomNum, String.valueOf(System.currentTimeMillis())});
            return null;
        });

        // 校验短信验证码: a right code marks the phone verified (for registering)
        s.get("user/users/mobile/{mobileNo}/{authCode}/{randomNum}", r -> {
            String mobile = phone(r, "mobileNo");
            checkSmsCode(r, mobile, r.param("authCode"), r.param("randomNum"));
            r.server.state.map("verifiedPhones").put(mobile, System.currentTimeMillis());
            return null;
        });

        // 注册 (JSON body mobile, password, recommendMobile): needs the phone's code checked before
        s.post("user/users/regis/mobile", r -> {
            String mobile = phone(r, "mobile");
            String password = r.required("password");
            String referrer = r.param("recommendMobile");
            State state = r.server.state;
            synchronized (state) {
                if (state.user(mobile) != null) {
                    throw new StubServer.ApiError("20006", "该手机号已注册");
                }
                Object verified = state.map("verifiedPhones").get(mobile);
                if (verified == null || System.currentTimeMillis() - (Long) verified > 3 * CODE_LIFE) {
                    throw new StubServer.ApiError("20008", "请先验证手机号");
                }
                checkPassword(password);
                if (referrer != null && !referrer.isEmpty()) {
                    if (referrer.equals(mobile) || state.user(referrer) == null) {
                        throw new StubServer.ApiError("20007", "推荐人不存在");
                    }
                }
                State.User u = state.addUser(mobile, password);
                if (referrer != null && !referrer.isEmpty()) {
                    u.info.addProperty("recommendMobile", referrer);
                }
                state.map("verifiedPhones").remove(mobile);
                state.map("smsCodes").remove(mobile);
            }
            return null;
        });

        // 密码登录 (form accoutNo, password)
        s.post("user/users/login/password", r -> {
            State.User u = r.server.state.user(r.required("accoutNo"));
            if (u == null) {
                throw new StubServer.ApiError("20004", "该用户不存在");
            }
            if (!u.password.equals(r.required("password"))) {
                throw new StubServer.ApiError("20005", "账号或密码错误");
            }
            return login(r, u);
        });

        // 验证码登录 (form mobile, authCode, randomNum)
        s.post("user/users/login/msg", r -> {
            String mobile = phone(r, "mobile");
            checkSmsCode(r, mobile, r.param("authCode"), r.param("randomNum"));
            State.User u = r.server.state.user(mobile);
            if (u == null) {
                throw new StubServer.ApiError("20004", "该手机号未注册，请先注册");
            }
            return login(r, u);
        });

        // 退出登录: ends the request's login
        s.get("user/users/loginOut", r -> {
            r.server.state.logout(r.token());
            return "退出成功";
        });

        // 忘记密码/修改密码 (form mobile, randomNum, authCode, password): every login of the account ends
        s.post("user/users/password/message", r -> {
            String mobile = phone(r, "mobile");
            State.User u = r.server.state.user(mobile);
            if (u == null) {
                throw new StubServer.ApiError("20004", "该手机号未注册");
            }
            checkSmsCode(r, mobile, r.param("authCode"), r.param("randomNum"));
            String password = r.required("password");
            checkPassword(password);
            u.password = password;
            r.server.state.logoutAll(u);
            return null;
        });

        // 用户信息 (UserAccountInfoBean): other endpoint classes add their counts with s.extend("GET", "user/users", ...)
        s.get("user/users", r -> {
            State.User u = r.user();
            JsonObject out = new JsonObject();
            out.add("user", u.info.deepCopy());
            out.addProperty("msgUnReadNum", 0);
            return out;
        });

        // 修改个人资料 (form headUrl, nickname, sex, birthDay; each optional)
        s.post("user/users", r -> {
            State.User u = r.user();
            String nickname = r.param("nickname");
            if (nickname != null && !nickname.matches("[A-Za-z0-9\\u4e00-\\u9fa5]{1,14}")) {
                throw new StubServer.ApiError("20009", "昵称为1-14位字母、数字或汉字");
            }
            String sex = r.param("sex");
            if (sex != null && !sex.isEmpty() && !sex.matches("[012]")) {
                throw new StubServer.ApiError("20009", "性别不正确");
            }
            synchronized (u) {
                for (String key : new String[]{"headUrl", "nickname", "sex", "birthDay"}) {
                    String v = r.param(key);
                    if (v != null) {
                        u.info.addProperty(key, v);
                    }
                }
            }
            return null;
        });

        // 更换手机号 (form mobile, randomNum, authCode of the new number)
        s.post("user/users/updateMobile", r -> {
            State.User u = r.user();
            String mobile = phone(r, "mobile");
            State state = r.server.state;
            synchronized (state) {
                if (state.user(mobile) != null) {
                    throw new StubServer.ApiError("20006", "该手机号已注册");
                }
                checkSmsCode(r, mobile, r.param("authCode"), r.param("randomNum"));
                state.users.remove(u.phone);
                u.phone = mobile;
                u.info.addProperty("mobile", mobile);
                state.users.put(mobile, u);
            }
            return null;
        });

        // 首次登录红包: the seed's amount once per account (noted in the account's red packets), then 0
        s.post("user/users/firstLogin", r -> {
            State.User u = r.user();
            JsonObject out = new JsonObject();
            String amount = "0";
            synchronized (u) {
                if (!u.firstLoginDone) {
                    u.firstLoginDone = true;
                    amount = State.str(r.server.state.seed("login").getAsJsonObject(), "firstLoginRedPacket");
                    JsonObject packet = new JsonObject();
                    packet.addProperty("id", r.server.state.nextId());
                    packet.addProperty("amount", amount);
                    packet.addProperty("source", "首次登录红包");
                    packet.addProperty("createTime", System.currentTimeMillis());
                    r.server.state.list("redPackets:" + u.id).add(packet);
                }
            }
            out.addProperty("activeType", 1);
            out.addProperty("amount", amount);
            return out;
        });

        // 七牛上传凭证: a token of the qiniu form (accessKey:sign:policy) that the upload below accepts
        s.get("user/users/qiniu/token", r -> {
            String policy = "{\"scope\":\"lovego\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // A Qiniu token is the access key, an HMAC-SHA1 sign of the encoded policy, then the
            // policy. Here the middle part is a random id, so only this server's qiniuTokens
            // accept the token.
            String token = "standin:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            r.server.state.map("qiniuTokens").put(token, System.currentTimeMillis());
            JsonObject out = new JsonObject();
            out.addProperty("token", token);
            out.addProperty("qiniuImageBaseUrl", r.server.baseUrl());
            return out;
        });

        // 七牛表单上传 (the qiniu SDK posts multipart token, key, file to its upload host: point it at this server)
        s.post("", r -> {
            Map<String, Req.Part> parts = r.multipart();
            Req.Part token = parts.get("token");
            Req.Part file = parts.get("file");
            JsonObject out = new JsonObject();
            // Qiniu also checks the token's sign and the policy's deadline. This stub only looks
            // the token up in qiniuTokens, so a token issued here never expires.
            if (token == null || file == null || !r.server.state.map("qiniuTokens").containsKey(token.text())) {
                out.addProperty("error", token == null || file == null ? "missing token or file" : "bad token");
                return qiniu(401, out);
            }
            // Without a key, Qiniu names the file by its hash. This stub uses the part's filename,
            // else a fresh id.
            String key = parts.containsKey("key") ? parts.get("key").text()
                    : (file.filename != null ? file.filename : r.server.state.nextId());
            r.server.state.map("qiniuFiles").put(key, file.data);
            out.addProperty("key", key);
            // Qiniu answers with the file's etag, a SHA-1 based hash. This stub gives
            // Arrays.hashCode in hex, which matches no value Qiniu would return.
            out.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file.data)));
            return qiniu(200, out);
        });
    }

    /**
     * The uploaded files, at qiniuImageBaseUrl + key: the server's root, where the screens put the key after the
     * API base URL. StubServer routes GET {key} here last, so it also takes the GETs that no route answers.
     */
    static Object file(Req r) {
        byte[] data = (byte[]) r.server.state.map("qiniuFiles").get(r.param("key"));
        return data == null ? StubServer.noRoute("GET", r.path) : new StubServer.Raw(200, "image/jpeg", data);
    }

    /** A phone parameter, refused unless it is a mainland mobile number. */
    private static String phone(Req r, String name) {
        String mobile = r.required(name);
        if (!mobile.matches("1\\d{10}")) {
            throw new StubServer.ApiError("20001", "请输入正确的手机号");
        }
        return mobile;
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new StubServer.ApiError("20009", "密码为6-20位");
        }
    }

    /** Accepts only {@link #SMS_CODE} for a code sent to {@code mobile} with this randomNum in the last 10 minutes. */
    private static void checkSmsCode(Req r, String mobile, String code, String randomNum) {
        String[] sent = (String[]) r.server.state.map("smsCodes").get(mobile);
        if (sent == null || randomNum == null || !sent[0].equals(randomNum)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFE) {
            throw new StubServer.ApiError("20008", "验证码已失效，请重新获取");
        }
        if (!SMS_CODE.equals(code)) {
            throw new StubServer.ApiError("20002", "验证码错误");
        }
    }

    private static JsonObject login(Req r, State.User u) {
        if (u.frozen) {
            // 33150 is for a login that is frozen meanwhile (Req.user()); HttpExceptionEngine blanks its message
            throw new StubServer.ApiError("20011", "您的账号已被冻结，请联系客服");
        }
        State.Session session = r.server.state.login(u);
        JsonObject out = new JsonObject();
        out.addProperty("sessionId", session.sessionId);
        out.addProperty("token", session.token);
        out.add("user", u.info.deepCopy());
        return out;
    }

    private static StubServer.Raw qiniu(int status, JsonObject body) {
        return new StubServer.Raw(status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8))
                .header("X-Reqid", UUID.randomUUID().toString());
    }
}
