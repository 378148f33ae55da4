/*
 * Holds the app's settings as public static fields: base addresses, page addresses built by
 * joining the page base with a page name, key names for passing extras between activities, numeric
 * codes, and relative API paths. None of the fields is final, so any code can reassign one at
 * runtime and every later reader sees the new value. The API paths are not full addresses. When
 * ApiManager is given one as its tag, it splits the path at the last slash into a base segment,
 * which it appends to RetrofitClient.baseUrl, and an endpoint name. For example,
 * sendVerifyCodePath becomes base "login/" and endpoint "sendVerifyCode".
 */
package com.velrerel.jinyumantang.api;
import com.velrerel.jinyumantang.R;

/**
 * 项目的常量类
 */

public class ApiConstants {

    /**
     * The page addresses below are built from h5BaseUrl, not from this field. ApiManager takes its
     * base address from RetrofitClient.baseUrl, so changing this value alone changes neither.
     */
    public static String apiBaseUrl = "https://api.service.example/";
    /**
     * Every page address below is computed once, when the class is initialised, by concatenating
     * this value with a page name. Because the fields are static and not final, assigning a new
     * value here at runtime does not update articleUrl, integralUrl or the others: they keep the
     * old prefix unless each one is rebuilt too. articleUrl ends in a parameter name and an equals
     * sign, so callers append the id directly; id 42 gives h5BaseUrl + "article?articleId=42".
     */
    public static String h5BaseUrl = "https://h5.service.example/";
    /**
     * Written out in full rather than built from h5BaseUrl. It does not follow h5BaseUrl and has
     * to be changed on its own if the page host changes.
     */
    public static String privacyPolicyUrl = "https://h5.service.example/privacyPolicy";

    /***** h5页面 *******************************************************************************************************/
    public static String articleUrl = h5BaseUrl + "article?articleId=";
    // 积分
    public static String integralUrl = h5BaseUrl + "integral";
    // 积分详情
    public static String integralDetailsUrl = h5BaseUrl + "integralDetails";
    // 积分等级规则
    public static String integralLevelRuleUrl = h5BaseUrl + "integralLevelRule";
    // 我的订单
    public static String myOrdersUrl = h5BaseUrl + "myOrders";
    // 问卷列表
    public static String surveyListUrl = h5BaseUrl + "surveyList";
    // 收藏商品
    public static String goodsCollectUrl = h5BaseUrl + "goodsCollect";
    // 收藏课程
    public static String classCollectUrl = h5BaseUrl + "classCollect";
    // 学习测试
    public static String studyTestUrl = h5BaseUrl + "studyTest";
    // 趣味问答
    public static String quizGameListUrl = h5BaseUrl + "quizGameList";
    // 积分中心
    public static String integralCenterUrl = h5BaseUrl + "integralCenter";
    // 外部文章
    public static String outArticleUrl = h5BaseUrl + "outArticle";
    // 我的课程
    public static String myCurriculumUrl = h5BaseUrl + "myCurriculum";

    /***** activity间传参的Key *******************************************************************************************/
    //    URL地址
    public static String urlExtraKey = "url";
    //    课程id
    public static String courseIdExtraKey = "courseId";
    //    Web页面标题
    public static String webTitleExtraKey = "web_title";
    //    搜索标签
    public static String searchTagExtraKey = "SEARCH_TAG";
    //    分享标识
    public static String shareFlagExtraKey = "SHARE_FLAG";
    //    选择文件的标识
    public static String selectedFileKey = "SELECTED_FILE_KEY";
    //    修改类型
    public static String modTypeKey = "MOD_TYPE";
    //    第三方登录的类型
    public static String thirdTypeKey = "THIRD_TYPE";
    //    第三方登录的数据
    public static String thirdDataKey = "THIRD_DATA";
    //    第三方登录的unionId
    public static String thirdUnionIdKey = "THIRD_UNIONID";
    //    位置
    public static String positionKey = "POSITION";
    //    圈子对象
    public static String circleItemTagKey = "CIRCLE_ITEM_TAG";
    //    圈子的userId
    public static String circleUserIdTagKey = "CIRCLE_USER_ID_TAG";
    //    圈子的headImage
    public static String circleHeadImageTagKey = "CIRCLE_HEAD_IMAGE_TAG";
    //    圈子的userName
    public static String circleNameTagKey = "CIRCLE_NAME_TAG";
    //    文章类型
    public static String articleTypeKey = "ARTICLE_TYPE";
    /******微信分享相关  ***************************************************************************************************/
    public static String wxShareTypeKey = "EXTRA_KEY_WX_SHARE_TYPE";
    //    图片地址
    public static String shareImageUrlKey = "EXTRA_KEY_SHARE_IMAGE_URL";
    //    分享出去的地址
    public static String shareWechatUrlKey = "EXTRA_KEY_SHARE_WECHAT_URL";
    //    分享主题
    public static String shareWechatTitleKey = "EXTRA_KEY_SHARE_WECHAT_TITLE";
    //    分享信息
    public static String shareWechatDescriptionKey = "EXTRA_KEY_SHARE_WECHAT_DESCRIPTION";

    /***** 网络请求参数常量 ***********************************************************************************************/
    //    默认头像地址
    public static String avatarDefaultUrl = "https://avatar.service.example/default.jpg";
    /**
     * Holds a style resource id from the generated R class. That number is assigned at build time,
     * so it must be read through this field or R.style.DialogTheme and never copied elsewhere as a
     * literal. Reassigning the field makes later readers use a different style.
     */
    public static int dialogThemeResId = R.style.DialogTheme;
    /**
     * The codes 1 to 8 and 20 are named only by their value. Nothing in this class gives them a
     * meaning, so what each selects is decided by the code that reads it. Changing a value changes
     * the result of every comparison made against it.
     */
    public static int typeOne = 1;
    public static int typeTwo = 2;
    public static int typeThree = 3;
    public static int typeFour = 4;
    public static int typeFive = 5;
    public static int typeSix = 6;
    public static int typeSeven = 7;
    public static int typeEight = 8;
    /**
     * The sequence jumps from 8 to 20, so a code between them has no named field here.
     */
    public static int typeTwenty = 20;
    // 拍照的请求码
    public static int takePhotoCode = 100;
    // 每页条数
    public static int pageSize = 20;

    /***** api地址常量 *******************************************************************************************************/
    // 发送验证码路径
    public static String sendVerifyCodePath = "login/sendVerifyCode";
    // 注册路径
    public static String registerPath = "login/register";
    // 用户登录路径
    public static String userLoginPath = "login/userLogin";
    // 手机验证码登录路径
    public static String mobileLoginPath = "login/mobileLogin";
    // 退出登录路径
    public static String logoutPath = "login/logout";
    // 使用第三方授权登录路径
    public static String thirdLoginPath = "login/thirdLogin";
    // 绑定第三方授权路径
    public static String thirdLoginBindPath = "login/thirdLoginBind";
    // 获取课程分类列表路径
    public static String courseCategoriesPath = "course/categories";
    // 获取课程列表路径
    public static String coursesPath = "course/courses";
    // 收藏/取消收藏课程路径
    public static String courseCollectionPath = "course/collection";
    // 点赞/取消点赞课程路径
    public static String courseLikePath = "course/like";
    // 获取搜索关键字列表路径
    public static String searchTermsPath = "course/searchTerms";
    // 搜索课程文章路径
    public static String courseSearchPath = "course/search";
    // 拓展点列表路径
    public static String extendedInterestCoursesPath = "course/extendedInterestCourses";
    // 拓展点课程详情路径
    public static String extendedInterestCourseDetailPath = "course/extendedInterestCourseDetail";
    // 课程/文章详情路径
    public static String courseDetailPath = "course/detail";
    // 课程/文章分享路径
    public static String courseSharePath = "course/share";
    // 获取轮播图路径
    public static String carouselGetPath = "Carousel/get";
    // 获取最新版本路径
    public static String lastVersionPath = "Version/getLastVersion";
    // 圈子首页数据列表路径
    public static String circleHomePath = "circle/getCircleHome";
    // 上传圈子图片路径
    public static String uploadCircleImagePath = "circle/uploadCircleImage";
    // 上传圈子视频路径
    public static String uploadCircleVideoPath = "circle/uploadCircleVideo";
    // 自己发表的圈子路径
    public static String myCirclePath = "circle/getMyCircle";
    // 评论圈子路径
    public static String commitCommentPath = "circle/commitComment";
    // 发表圈子路径
    public static String postCirclePath = "circle/postCircle";
    // 待审核圈子列表路径
    public static String waitForExamineListPath = "circle/getWaitForExamineList";
    // 审核圈子路径
    public static String examinePath = "circle/examine";
    // 圈子点赞/取消路径
    public static String circleLikePath = "circle/like";
    // 圈子分享路径
    public static String circleSharePath = "circle/share";
    // 获取圈子默认封面路径
    public static String defaultCircleBackgroundPath = "circle/defaultCircleBackground";
    // 圈子审核不通过原因列表路径
    public static String rejectReasonsPath = "circle/rejectReasons";
    // 删除圈子路径
    public static String deleteCirclePath = "circle/deleteCircle";
    // 举报圈子路径
    public static String complaintCirclePath = "circle/complaintCircle";
    // 屏蔽圈子路径
    public static String blockCirclePath = "circle/blockCircle";
    // 圈子屏蔽用户路径
    public static String blockUserPath = "circle/blockUser";
    // 设置用户密码路径
    public static String setUserPasswordPath = "usercenter/setUserPassword";
    // 忘记密码重设密码路径
    public static String forgetPasswordPath = "usercenter/forgetPassword";
    // 绑定手机路径
    public static String bindMobilePath = "usercenter/bindMobile";
    // 获取用户信息路径
    public static String myInfoPath = "usercenter/getMyInfo";
    // 编辑个人信息路径
    public static String editMyInfoPath = "usercenter/editMyInfo";
    // 投诉建议路径
    public static String makeComplaintsPath = "usercenter/makeComplaints";
    // 获取绑定手机状态路径
    public static String bindMobileStatusPath = "usercenter/getBindMobile";
    // 获取第三方绑定状态路径
    public static String thirdBindStatusPath = "usercenter/getThirdBind";
    // 绑定第三方路径
    public static String bindThirdPath = "usercenter/bindThird";
    // 课程或文章完成进度路径
    public static String courseProcessPath = "usercenter/courseProcess";
    // 获取进度列表路径
    public static String courseProcessListPath = "usercenter/courseProcessList";
    // 获取进度列表详情路径
    public static String courseProcessDetailListPath = "usercenter/courseProcessDetailList";
    // 我的学习统计路径
    public static String statisticsPath = "usercenter/statistics";
    // 积分排行榜路径
    public static String pointRankPath = "usercenter/pointRank";
    // 用户任务状态路径
    public static String taskStatusPath = "usercenter/taskStatus";
    // 每日签到路径
    public static String dailyCheckinPath = "usercenter/dailyCheckin";
    // 邀请地址路径
    public static String invitationUrlPath = "usercenter/invitationUrl";
    // 学校列表路径
    public static String schoolsPath = "usercenter/schools";
    // 消息列表路径
    public static String messagesPath = "usercenter/messages";
    // 获取趣味问答路径
    public static String quizGamePath = "quiz/getGame";
    // 已登录用户信息
    public static String userInfoPath = "user/info";
    // 用于审批的待处理列表
    public static String listWaitingApprovePath = "review/listWaitingApprove";
    // 用于审批的已处理列表
    public static String listDoneApprovePath = "review/listDoneApprove";
    // 用于审核的待处理列表
    public static String listWaitingReviewPath = "review/listWaitingReview";
    // 用于审核的已处理列表
    public static String listDoneReviewPath = "review/listDoneReview";
    // 极光推送注册路径
    public static String jpushRegisterPath = "jpush/register";
    // 审核路径
    public static String doReviewPath = "review/doReview";
    // 审批路径
    public static String doApprovePath = "review/doApprove";

    /**
     * A global flag, false by default. As a plain static field, a change made anywhere is seen by
     * every code path that reads it afterwards.
     */
    public static boolean debugMode = false;
}
