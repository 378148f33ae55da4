/*
 * Holds one account as plain public fields with no checks, so a test can set any value at any
 * time. The constructor copies userName into name. loginData, myInfo and roleInfo each build a new
 * Gson object from the fields' values at the time of the call.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A user account held by the stand-in server. Fields are public so a test can shape a user
 * (e.g. {@code server.user(id).roles.add("内容审核")} or {@code .type = 1}).
 */
public final class User {
    public final int id;
    public String userName;
    public String password;
    public String mobile;
    /** Display name; the app falls back to a default label when it is empty. */
    public String name;
    public String avatar = "";
    /** 1 男, 2 女, 0 unset. */
    public int sex;
    /** Member type, sent as userType at login and type in my-info: 1 学生, 2 机构, 3 普通会员. */
    public int type = 3;
    /** 1 admin, 0 not. */
    public int isAdmin;
    public String school = "";
    public String grade = "";
    public String schoolClass = "";
    public String studentId = "";
    public String company = "";
    public String province = "";
    public String city = "";
    public String region = "";
    public String address = "";
    /** Bound third-party accounts (login/thirdLogin thirdId): WeChat unionid and QQ open id; "" when unbound. */
    public String weixin = "";
    public String qq = "";
    /** The push registration id last sent to jpush/register; "" before any. */
    public String pushId = "";
    public int point;
    public int pointLevel = 1;
    public int organizationId = 1;
    /** Role names, e.g. "内容审核" (content review) or "内容审批" (content approval). */
    public final List<String> roles = new ArrayList<String>();
    public final List<Integer> roleIds = new ArrayList<Integer>();

    User(int id, String userName, String password, String mobile) {
        this.id = id;
        this.userName = userName;
        this.password = password;
        this.mobile = mobile;
        this.name = userName;
    }

    /** The data of a login reply: what the app saves as its logged-in user. */
    public JsonObject loginData(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("userID", id);
        o.addProperty("userId", id);
        o.addProperty("token", token);
        o.addProperty("userType", type);
        o.addProperty("isAdmin", isAdmin);
        o.addProperty("userName", userName);
        o.addProperty("name", name);
        o.addProperty("mobile", mobile);
        o.addProperty("avatar", avatar);
        return o;
    }

    /** The data of usercenter/getMyInfo (the app's MyInfoBean). */
    JsonObject myInfo() {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userName", userName);
        o.addProperty("name", name);
        o.addProperty("avatar", avatar);
        o.addProperty("sex", sex);
        o.addProperty("type", type);
        o.addProperty("telephone", mobile);
        o.addProperty("school", school);
        o.addProperty("grade", grade);
        o.addProperty("schoolClass", schoolClass);
        o.addProperty("studentId", studentId);
        o.addProperty("company", company);
        o.addProperty("province", province);
        o.addProperty("city", city);
        o.addProperty("region", region);
        o.addProperty("address", address);
        o.addProperty("point", point);
        o.addProperty("pointLevel", pointLevel);
        return o;
    }

    /** The data of user/info (the app's UserRole). */
    JsonObject roleInfo() {
        JsonObject o = new JsonObject();
        o.addProperty("organizationId", organizationId);
        JsonArray ids = new JsonArray();
        for (Integer i : roleIds) ids.add(i);
        JsonArray names = new JsonArray();
        for (String r : roles) names.add(r);
        o.add("roleIds", ids);
        o.add("roles", names);
        return o;
    }
}
