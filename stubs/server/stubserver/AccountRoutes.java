package stubserver;

import com.google.gson.JsonObject;

/**
 * The stand-in server's account paths: app version, SMS codes, register, the two logins, logout,
 * the WeChat/QQ logins with their phone binding, the user's roles and the my-info profile. Body keys are the ones the app's screens send
 * (LoginActivity, RegisterActivity, ApiManager.sendVerifyCode).
 */
final class AccountRoutes {
    /** The code login/thirdLogin answers for a third-party account no user has bound yet. */
    static final int THIRD_NOT_BOUND = 100;

    private final StubServer s;

    AccountRoutes(StubServer server) {
        this.s = server;
    }

    void install() {
        s.route("Version/getLastVersion", false, this::lastVersion);
        s.route("login/sendVerifyCode", false, this::sendVerifyCode);
        s.route("login/register", false, this::register);
        s.route("login/userLogin", false, this::userLogin);
        s.route("login/mobileLogin", false, this::mobileLogin);
        s.route("login/logout", false, this::logout);
        s.route("login/thirdLogin", false, this::thirdLogin);
        s.route("login/thirdLoginBind", false, this::thirdLoginBind);
        // The Mine tab asks for the roles when logged out too: a guest gets a plain failure, no -300.
        s.route("user/info", false, call -> call.user() == null ? Reply.fail("请先登录") : Reply.ok(call.user().roleInfo()));
        s.route("usercenter/getMyInfo", true, call -> Reply.ok(call.user().myInfo()));
    }

    /** Body {type: 1}. Data as the app's BaseUrlBean reads it. */
    private Reply lastVersion(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("androidVersionCode", s.androidVersionCode);
        o.addProperty("androidDownloadUrl", s.androidDownloadUrl);
        o.addProperty("downloadUrl", s.androidDownloadUrl);
        o.addProperty("isOnline", 1);
        o.addProperty("serviceMobile", s.serviceMobile);
        return Reply.ok(o);
    }

    /** Body {mobile, type}: 0 register, 1 login, 2 password, 3 third-party bind, 4 bind mobile. */
    private Reply sendVerifyCode(Call call) {
        String mobile = call.str("mobile");
        int type = call.integer("type", -1);
        if (!mobile.matches("1\\d{10}")) return Reply.fail("手机号格式不正确");
        boolean known = s.userByMobile(mobile) != null;
        switch (type) {
            case StubServer.CODE_REGISTER:
                if (known) return Reply.fail("该手机号已注册");
                break;
            case StubServer.CODE_BIND:
                if (known) return Reply.fail("该手机号已被绑定");
                break;
            case StubServer.CODE_LOGIN:
            case StubServer.CODE_PASSWORD:
                if (!known) return Reply.fail("该手机号未注册");
                break;
            case StubServer.CODE_THIRD_BIND:
                break;
            default:
                return Reply.fail("验证码类型错误");
        }
        s.newCode(mobile, type);
        return Reply.ok("验证码已发送");
    }

    /** Body {userName, mobile, password, verifyCode}. */
    private Reply register(Call call) {
        String userName = call.str("userName");
        String mobile = call.str("mobile");
        String password = call.str("password");
        if (userName.isEmpty()) return Reply.fail("请输入用户名");
        if (!mobile.matches("1\\d{10}")) return Reply.fail("手机号格式不正确");
        if (password.isEmpty()) return Reply.fail("请输入密码");
        if (s.userByMobile(mobile) != null) return Reply.fail("该手机号已注册");
        if (findUser(userName) != null) return Reply.fail("该用户名已被使用");
        if (!s.useCode(mobile, StubServer.CODE_REGISTER, call.str("verifyCode"))) return Reply.fail("验证码错误");
        int id = s.addUser(userName, password, mobile);
        JsonObject data = new JsonObject();
        data.addProperty("userID", id);
        return Reply.ok("注册成功", data);
    }

    /** Body {userName, password}; userName may also be the phone number. */
    private Reply userLogin(Call call) {
        String userName = call.str("userName");
        if (userName.isEmpty()) return Reply.fail("请输入用户名");
        User u = findUser(userName);
        if (u == null) return Reply.fail("用户不存在");
        if (!u.password.equals(call.str("password"))) return Reply.fail("密码错误");
        return Reply.ok("登录成功", u.loginData(s.issueToken(u.id)));
    }

    /** Body {mobile, verifyCode}. */
    private Reply mobileLogin(Call call) {
        String mobile = call.str("mobile");
        User u = s.userByMobile(mobile);
        if (u == null) return Reply.fail("该手机号未注册");
        if (!s.useCode(mobile, StubServer.CODE_LOGIN, call.str("verifyCode"))) return Reply.fail("验证码错误");
        return Reply.ok("登录成功", u.loginData(s.issueToken(u.id)));
    }

    /** Body {userID}; ends the session of the token sent. Always succeeds. */
    private Reply logout(Call call) {
        s.tokens.remove(call.token);
        return Reply.ok("退出成功");
    }

    /**
     * Body {thirdId, thirdType}: 1 WeChat (unionid), 2 QQ (open id). An account bound to a user logs
     * in; an unknown one answers code 100, which the app takes as "bind a phone first".
     */
    private Reply thirdLogin(Call call) {
        String thirdId = call.str("thirdId");
        int thirdType = call.integer("thirdType", -1);
        if (thirdType != 1 && thirdType != 2) return Reply.fail("第三方类型错误");
        if (thirdId.isEmpty() || "null".equals(thirdId)) return Reply.fail("第三方账号无效");
        User u = ProfileRoutes.byThirdId(s, thirdType, thirdId);
        if (u == null) return Reply.fail(THIRD_NOT_BOUND, "请绑定手机号");
        return Reply.ok("登录成功", u.loginData(s.issueToken(u.id)));
    }

    /**
     * Body {mobile, verifyCode, thirdType, name, avatar, thirdId}: binds the third-party account to
     * the user with this phone (a new user named after the profile when the phone is unknown) with a
     * code of type 3, and logs that user in.
     */
    private Reply thirdLoginBind(Call call) {
        String mobile = call.str("mobile");
        String thirdId = call.str("thirdId");
        int thirdType = call.integer("thirdType", -1);
        if (!mobile.matches("1\\d{10}")) return Reply.fail("手机号格式不正确");
        if (thirdType != 1 && thirdType != 2) return Reply.fail("第三方类型错误");
        if (thirdId.isEmpty() || "null".equals(thirdId)) return Reply.fail("第三方账号无效");
        if (ProfileRoutes.byThirdId(s, thirdType, thirdId) != null) return Reply.fail("该账号已绑定其他用户");
        User u = s.userByMobile(mobile);
        if (u != null && !(thirdType == 1 ? u.weixin : u.qq).isEmpty()) return Reply.fail("该手机号已绑定其他账号");
        if (!s.useCode(mobile, StubServer.CODE_THIRD_BIND, call.str("verifyCode"))) return Reply.fail("验证码错误");
        if (u == null) {
            u = s.user(s.addUser(mobile, java.util.UUID.randomUUID().toString(), mobile));
            if (!call.str("name").isEmpty()) u.name = call.str("name");
            u.avatar = call.str("avatar");
        }
        if (thirdType == 1) {
            u.weixin = thirdId;
        } else {
            u.qq = thirdId;
        }
        return Reply.ok("绑定成功", u.loginData(s.issueToken(u.id)));
    }

    private User findUser(String userNameOrMobile) {
        for (User u : s.users.values()) {
            if (userNameOrMobile.equals(u.userName)) return u;
        }
        return s.userByMobile(userNameOrMobile);
    }
}
