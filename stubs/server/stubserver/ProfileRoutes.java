package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * The stand-in server's user-centre paths of the account screens: the bound phone, passwords,
 * third-party bindings, the profile editor and its school list, the invitation link and the push
 * device registration. Body keys are the ones the app's screens send (BindMobileActivity,
 * ModPasswordActivity, AccountManagerActivity, MyInfoActivity, RecommendActivity, MainActivity).
 */
final class ProfileRoutes {
    /** The schools usercenter/schools lists, in this order. */
    static final List<String> SCHOOLS = Arrays.asList("第一中学", "实验小学", "外国语学校");

    private final StubServer s;

    ProfileRoutes(StubServer server) {
        this.s = server;
    }

    void install() {
        s.route("usercenter/getBindMobile", true, call -> Reply.ok(mobileOf(call.user())));
        s.route("usercenter/bindMobile", true, this::bindMobile);
        s.route("usercenter/setUserPassword", true, this::setUserPassword);
        s.route("usercenter/forgetPassword", false, this::forgetPassword);
        s.route("usercenter/getThirdBind", true, this::thirdBind);
        s.route("usercenter/bindThird", true, this::bindThird);
        s.route("usercenter/editMyInfo", true, this::editMyInfo);
        s.route("usercenter/schools", true, this::schools);
        s.route("usercenter/invitationUrl", true, this::invitationUrl);
        s.route("jpush/register", true, this::pushRegister);
    }

    private static JsonObject mobileOf(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("mobile", u.mobile == null ? "" : u.mobile);
        return o;
    }

    /** Body {mobile, verifyCode}: binds or changes the phone with a code of type 4 sent to the new number. */
    private Reply bindMobile(Call call) {
        String mobile = call.str("mobile");
        if (!mobile.matches("1\\d{10}")) return Reply.fail("手机号格式不正确");
        User other = s.userByMobile(mobile);
        if (other != null && other != call.user()) return Reply.fail("该手机号已被绑定");
        if (!s.useCode(mobile, StubServer.CODE_BIND, call.str("verifyCode"))) return Reply.fail("验证码错误");
        call.user().mobile = mobile;
        return Reply.ok("绑定成功", mobileOf(call.user()));
    }

    /** Body {verifyCode, password}: the code (type 2) went to the user's bound phone. */
    private Reply setUserPassword(Call call) {
        User u = call.user();
        String password = call.str("password");
        if (password.length() < 6) return Reply.fail("密码不能少于6位");
        if (u.mobile == null || !s.useCode(u.mobile, StubServer.CODE_PASSWORD, call.str("verifyCode"))) return Reply.fail("验证码错误");
        u.password = password;
        return Reply.ok("密码修改成功");
    }

    /** Body {verifyCode, password, mobile}: resets the password of the account with this phone. */
    private Reply forgetPassword(Call call) {
        String mobile = call.str("mobile");
        String password = call.str("password");
        User u = s.userByMobile(mobile);
        if (u == null) return Reply.fail("该手机号未注册");
        if (password.length() < 6) return Reply.fail("密码不能少于6位");
        if (!s.useCode(mobile, StubServer.CODE_PASSWORD, call.str("verifyCode"))) return Reply.fail("验证码错误");
        u.password = password;
        return Reply.ok("密码重置成功");
    }

    /** Data as the app's ThirdBean reads it: {qq, weixin}, "" when unbound. */
    private Reply thirdBind(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("qq", call.user().qq);
        o.addProperty("weixin", call.user().weixin);
        return Reply.ok(o);
    }

    /** Body {thirdId, thirdType}: 1 WeChat (unionid), 2 QQ (open id). */
    private Reply bindThird(Call call) {
        String thirdId = call.str("thirdId");
        int thirdType = call.integer("thirdType", -1);
        if (thirdType != 1 && thirdType != 2) return Reply.fail("第三方类型错误");
        if (thirdId.isEmpty() || "null".equals(thirdId)) return Reply.fail("第三方账号无效");
        User owner = byThirdId(s, thirdType, thirdId);
        if (owner != null && owner != call.user()) return Reply.fail("该账号已绑定其他用户");
        if (thirdType == 1) {
            call.user().weixin = thirdId;
        } else {
            call.user().qq = thirdId;
        }
        return Reply.ok("绑定成功");
    }

    /**
     * Body {name, sex, type, address, province, city, region, avatar} plus school, grade, schoolClass,
     * studentId for a student (type 1) or company for an organisation (type 2). A student may not
     * change type; an empty avatar keeps the current one.
     */
    private Reply editMyInfo(Call call) {
        User u = call.user();
        // The Mine tab's avatar change sends the uploaded picture's URL alone.
        if (!call.has("name") && call.has("avatar")) {
            if (s.circle() == null || s.circle().uploaded(call.str("avatar")) == null) return Reply.fail("头像不存在，请重新上传");
            u.avatar = call.str("avatar");
            return Reply.ok("头像修改成功");
        }
        String name = call.str("name").trim();
        int sex = call.integer("sex", -1);
        int type = call.integer("type", -1);
        if (name.isEmpty()) return Reply.fail("请输入姓名");
        if (sex < 0 || sex > 2) return Reply.fail("性别错误");
        if (type < 1 || type > 3) return Reply.fail("会员类型错误");
        if (u.type == 1 && type != 1) return Reply.fail("学生不能修改会员类型");
        if (type == 1 && !call.str("school").isEmpty() && !SCHOOLS.contains(call.str("school"))) return Reply.fail("学校不存在");
        u.name = name;
        u.sex = sex;
        u.type = type;
        if (type == 1) {
            u.school = call.str("school");
            u.grade = call.str("grade");
            u.schoolClass = call.str("schoolClass");
            u.studentId = call.str("studentId");
        } else if (type == 2) {
            u.company = call.str("company");
        }
        u.address = call.str("address");
        u.province = call.str("province");
        u.city = call.str("city");
        u.region = call.str("region");
        if (!call.str("avatar").isEmpty()) u.avatar = call.str("avatar");
        return Reply.ok("保存成功");
    }

    /** Data: [{id, name}] as the app's SchoolBean reads it. */
    private Reply schools(Call call) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < SCHOOLS.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("name", SCHOOLS.get(i));
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** Body {type}: the user's invitation page, {url}. */
    private Reply invitationUrl(Call call) {
        int type = call.integer("type", -1);
        if (type < 1) return Reply.fail("类型错误");
        JsonObject o = new JsonObject();
        o.addProperty("url", "https://h5.service.example/invite?code=" + inviteCode(call.user()) + "&type=" + type);
        return Reply.ok(o);
    }

    /** The user's invitation code, fixed per user. */
    static String inviteCode(User u) {
        return Integer.toString(u.id * 7919 + 100000, 36).toUpperCase();
    }

    /** The user bound to this WeChat (type 1) or QQ (type 2) account, or null. */
    static User byThirdId(StubServer s, int thirdType, String thirdId) {
        for (User u : s.users.values()) {
            if (thirdId.equals(thirdType == 1 ? u.weixin : u.qq)) return u;
        }
        return null;
    }

    /** Body {platform, id}: the device's push registration id for the logged-in user. */
    private Reply pushRegister(Call call) {
        String platform = call.str("platform");
        String id = call.str("id");
        if (!"android".equals(platform) && !"ios".equals(platform)) return Reply.fail("平台错误");
        if (id.isEmpty()) return Reply.fail("注册ID不能为空");
        call.user().pushId = id;
        return Reply.ok("注册成功");
    }
}
