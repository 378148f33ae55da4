/*
 * Drives the study home screen: a banner, three levels of category tabs, a paged list that loads
 * more as the user scrolls, and a points-and-rank header shown only to logged-in users.
 * onCreateView binds the views, and initViews wires the listeners and requests the categories; the
 * categories callback then builds the first-level tabs, and the tab, refresh and load-more
 * listeners fetch articles or interests by category. Package-visible fields such as page,
 * categoryId, courseCategory, useSelectedCategory, articles and the bound views are state shared
 * with those helper listeners and callbacks, which read and write them. EventBus registration
 * lasts from onCreate to onDestroy, which is longer than the view lives, so the event handlers and
 * callbacks check a bound view for null first.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.BaseFragment;
import com.velrerel.jinyumantang.base.LoginEvent;
import com.velrerel.jinyumantang.base.LogoutEvent;
import com.velrerel.jinyumantang.bean.BannerBean;
import com.velrerel.jinyumantang.bean.ExtendInterestBean;
import com.velrerel.jinyumantang.bean.StudyArticleBean;
import com.velrerel.jinyumantang.bean.StudyTitleBean;
import com.velrerel.jinyumantang.common.FragmentUtil;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.ui.MainActivity;
import com.velrerel.jinyumantang.ui.SearchActivity;
import com.velrerel.jinyumantang.ui.WebActivity;
import com.velrerel.jinyumantang.ui.adapter.ArticleAdapter;
import com.velrerel.jinyumantang.ui.adapter.NewsAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;
import com.velrerel.jinyumantang.widget.LoadingView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明: 首页学习Fragment
 */
public class StudyFragment extends BaseFragment implements View.OnClickListener, LoadMoreRecyclerView.OnLoadMoreListener {
    @BindView(R.id.tv_integral) TextView tvIntegral;
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.iv_scan) ImageView ivScan;
    @BindView(R.id.first_tab) TabLayout firstTab;
    @BindView(R.id.second_tab) TabLayout secondTab;
    @BindView(R.id.study_recycle) LoadMoreRecyclerView studyRecycle;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;

    @BindView(R.id.third_tab) TabLayout thirdTab;
    @BindView(R.id.loading_view) LoadingView loadingView;
    @BindView(R.id.tv_rank) TextView tvRank;
    @BindView(R.id.home_banner) XBanner homeBanner;

    /**
     * The category sent by load-more requests for interests while useSelectedCategory is true.
     */
    int courseCategory;
    ArticleAdapter articleAdapter;
    /**
     * Rows of the article list. onActivityResult indexes this list by the position returned from
     * WebActivity, so its order must match the adapter's.
     */
    ArrayList<StudyArticleBean.DataBean> articles = new ArrayList<>();
    NewsAdapter newsAdapter;
    @BindView(R.id.iv_back_top) ImageView ivBackTop;
    @BindView(R.id.nsv_study) NestedScrollView nsvStudy;
    List<ExtendInterestBean.DataBean> interests = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Makes the point-rank load in onResume run only once; the first run clears it.
     */
    boolean firstLoad = true;
    /**
     * Holds the bindings made in onCreateView. Releasing them in onDestroyView sets every bound
     * view field back to null.
     */
    Unbinder unbinder;
    List<StudyTitleBean.ChildrenBeanX> childTitles;
    List<StudyTitleBean> titles = new ArrayList<>();
    /**
     * The page number sent with every article and interest request. onLoadMore raises it before it
     * requests, so after page 1 the next request asks for page 2.
     */
    int page = 1;
    /**
     * The category sent by load-more requests for articles while useSelectedCategory is false.
     */
    int categoryId = 0;
    /**
     * Chooses what onLoadMore fetches: true loads interests for courseCategory, and false loads
     * articles for categoryId.
     */
    boolean useSelectedCategory = false;
    List<BannerBean> banners = new ArrayList<>();
    private boolean initialized = false;
    /**
     * Running sum of vertical scroll deltas, kept by BackTopScrollListener; while it is above zero
     * the back-to-top button is shown.
     */
    int scrollOffset = 0;

    /**
     * Inflates the layout, binds the views, sets them up and asks for banners; it requires API 23
     * because initViews does.
     */
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View viewPager = inflater.inflate(R.layout.fragment_study, container, false);
        // The study layout's existing params object is changed in place, so the layout takes the
        // full screen height measured from the activity.
        View studyLayout = viewPager.findViewById(R.id.y_study_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) studyLayout.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(getActivity());
        // Binding has to come before initViews, because initViews reads the bound view fields.
        unbinder = ButterKnife.bind(this, viewPager);
        initViews();
        // Banners are requested here and again on every onResume.
        loadBanners();
        return viewPager;
    }

    /**
     * Registers for login and logout events once per fragment instance rather than once per view,
     * so events can arrive while no view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters only while registered, pairing with the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * On login, shows the points and rank texts and requests their values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent eventIndex) {
        // With the view gone the fragment still listens; a new view shows the login state itself.
        if (tvIntegral == null) {
            return;
        }
        tvIntegral.setVisibility(View.VISIBLE);
        tvRank.setVisibility(View.VISIBLE);
        loadPointRank();
    }

    /**
     * On logout, only hides the points and rank texts; the text already set in them stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent eventIndex) {
        if (tvIntegral == null) {
            return;
        }
        tvIntegral.setVisibility(View.GONE);
        tvRank.setVisibility(View.GONE);
    }

    /**
     * Releasing the bindings sets the bound view fields to null, and the callbacks' null checks
     * rely on this to ignore late replies.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sets up the views once for each created view: banner, refresh, list, header visibility,
     * click listeners and tab listeners, and then requests the categories.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initViews() {
        // Both header texts start hidden and are shown below only for a logged-in user.
        tvIntegral.setVisibility(View.GONE);
        tvRank.setVisibility(View.GONE);
        // The banner height is two fifths of the screen width; a 1080-pixel-wide screen gives 1080
        // * 2 / 5 = 432, with integer division dropping any fraction.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(getContext()) * 2 / 5);
        homeBanner.setLayoutParams(layoutParams);
        //设置切换效果
        homeBanner.setPageTransformer(Transformer.Default);
        //加载广告图片
        homeBanner.loadImage(new BannerImageLoader(this));
        // 设置广告图片点击事件
        homeBanner.setOnItemClickListener(new BannerClickListener(this));
        refreshLayout.setOnRefreshListener(new StudyRefreshListener(this));
        // The list gets a vertical layout and this fragment as its load-more listener, which leads
        // to onLoadMore.
        studyRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        //加载更多监听
        studyRecycle.setLoadingListener(this);
        // 启用加载更多
        studyRecycle.setLoadingMoreEnabled(true);
        //展示排名积分
        if (UserManager.getInstance().isLoggedIn()) {
            tvIntegral.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.VISIBLE);
            loadPointRank();
        } else {
            tvIntegral.setVisibility(View.GONE);
            tvRank.setVisibility(View.GONE);
        }
        tvIntegral.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivBackTop.setOnClickListener(this);
        // Tab listeners are attached before the categories are requested, so the tab selection
        // made in the categories callback reaches them.
        setTabListeners();
        //请求分类数据
        loadTitles();
        // View.OnScrollChangeListener exists only from API 23, which is why this method and
        // onCreateView require M.
        nsvStudy.setOnScrollChangeListener(new BackTopScrollListener(this));

    }

    //请求分类数据
    final void loadTitles() {
        // Posts an empty request for the course categories while a loading dialog shows;
        // StudyTitleCallback rebuilds the tabs from the reply.
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(getContext());
        builder.setMessage(getContext().getString(R.string.request));
        ApiManager.getInstance().postJson(ApiConstants.courseCategoriesPath, new RequestParams(), new StudyTitleCallback(this),
                builder.build());
    }

    private void setTabListeners() {
        // Each tab level gets its own listener, and each listener holds this fragment.
        firstTab.addOnTabSelectedListener(new StudyFirstTabListener(this));
        secondTab.addOnTabSelectedListener(new StudySecondTabListener(this));
        thirdTab.addOnTabSelectedListener(new StudyThirdTabListener(this));
    }

    /**
     * Requests banners with sort set to 1 and no loading dialog, so the repeated call from
     * onResume runs without a dialog.
     */
    final void loadBanners() {
        RequestParams params = new RequestParams();
        params.put("sort", 1);
        ApiManager.getInstance().postJson(ApiConstants.carouselGetPath, params, new BannerDataCallback(this), null);
    }

    /**
     * Routes header taps to the points detail page, scanning, search, or back to top.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //积分详情
            case R.id.tv_integral:
                // The points page is opened only when the login check passes, with the user's
                // token added as a query parameter.
                if (FragmentUtil.checkLogin(getContext())) {
                    Intent signInIntent = new Intent(getContext(), WebActivity.class);
                    signInIntent.putExtra(ApiConstants.urlExtraKey, ApiConstants.integralDetailsUrl + "?token=" + UserManager.getInstance().getUserInfo().getString("token"));
                    startActivity(signInIntent);
                }
                break;
            //扫一扫
            case R.id.iv_scan:
                // Scanning is handed to MainActivity; under any other host activity the tap does
                // nothing.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).scanCode();
                }
                break;
            //搜索
            case R.id.iv_search:
                Intent searchIntent = new Intent(getContext(), SearchActivity.class);
                startActivity(searchIntent);
                break;
            //回到顶部
            case R.id.iv_back_top:
                // Jumping to the top fires a scroll change whose delta is minus the current
                // position, which brings BackTopScrollListener's sum back down and hides the
                // button.
                nsvStudy.scrollTo(0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Requests points and rank only for a logged-in user, so the many callers need no login check
     * of their own.
     */
    private void loadPointRank() {
        if (UserManager.getInstance().isLoggedIn()) {
            ApiManager.getInstance().postJson(ApiConstants.pointRankPath, new RequestParams(), new PointRankCallback(this), null);
        }
    }

    /**
     * Appends one tab for each entry, in list order, so tab index matches list index; tabs already
     * present stay.
     */
    final void addThirdLevelTabs(TabLayout tabLayout, List<StudyTitleBean.ChildrenBeanX.ChildrenBean> categoryThird) {
        for (int i = 0; i < categoryThird.size(); i++) {
            String name = categoryThird.get(i).getName();
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
    }

    /**
     * Like the third level, it appends tabs in list order without clearing the existing ones.
     */
    final void addSecondLevelTabs(TabLayout tabLayout, List<StudyTitleBean.ChildrenBeanX> categorySecond) {
        for (int i = 0; i < categorySecond.size(); i++) {
            String name = categorySecond.get(i).getName();
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
    }

    /**
     * Requests articles for a category as a non-load-more request; the page sent is whatever the
     * page field holds.
     */
    void loadArticles(boolean showLoader, int cid) {
        requestArticles(showLoader, false, cid);
    }

    /**
     * Requests interests for a category as a non-load-more request.
     */
    final void loadCategoryInterests(int cid) {
        loadInterests(cid, false);
    }

    /**
     * Posts an interest request for the category at the current page while a loading dialog shows,
     * and passes loadMore on to InterestListCallback.
     */
    void loadInterests(int cid, final boolean loadMore) {
        RequestParams params = new RequestParams();
        params.put("courseCategory", cid);
        params.put("page", page);
        // Page size for every interest request.
        params.put("size", ApiConstants.typeTwenty);
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(getContext());
        builder.setMessage(getContext().getString(R.string.request));
        ApiManager.getInstance().postJson(ApiConstants.extendedInterestCoursesPath, params, new InterestListCallback(this, loadMore),
                builder.build());
    }

    /***
     * 添加一级导航TabLayout数据
     **/
    void addFirstLevelTabs(TabLayout firstTab, List<StudyTitleBean> titleList) {
        // Tabs follow the list order, so StudyTitleCallback can select a title's tab by its list
        // index after it clears the tabs.
        for (int i = 0; i < titleList.size(); i++) {
            StudyTitleBean bean = titleList.get(i);
            String name = bean.getName();
            firstTab.addTab(firstTab.newTab().setText(name));
        }
    }

    /**
     * Refreshes points and rank each time the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadPointRank();
        }
    }

    /**
     * Also refreshes them when the fragment is shown again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            return;
        loadPointRank();
    }

    /**
     * Any OK result refreshes points and rank, since the opened page may have changed them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadPointRank();
            // For an article opened from the list, copies the like, comment and collect values
            // sent back into the row at the returned position, with any missing extra becoming 0,
            // and then redraws the whole list.
            if (requestCode == ApiConstants.typeEight) {//修改点赞图标显示状态
                int position = data.getIntExtra(ApiConstants.positionKey, -1);
                int likeCount = data.getIntExtra("likeCount", 0);
                int commentCount = data.getIntExtra("commentCount", 0);
                int hasCollected = data.getIntExtra("hasCollected", 0);
                int hasLiked = data.getIntExtra("hasLiked", 0);
                StudyArticleBean.DataBean dataBean = articles.get(position);
                dataBean.setLikeCount(likeCount);
                dataBean.setCommentCount(commentCount);
                dataBean.setHasCollected(hasCollected);
                dataBean.setHasLiked(hasLiked);
                articleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The page is raised before the request, so each scroll to the end asks for the next page of
     * whichever list is showing.
     */
    @Override
    public void onLoadMore() {
        page++;
        if (useSelectedCategory)
            loadInterests(this.courseCategory, true);
        else
            requestArticles(false, true, categoryId);
    }

    /**
     * Banners reload on every resume; the point-rank load here is guarded by initialized and
     * firstLoad, so it runs at most once.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBanners();
        if (initialized) {
            if (firstLoad) {
                firstLoad = false;
                loadPointRank();
            }
        }
    }

    /**
     * Posts an article request for the category at the current page, using the same size constant
     * as interest requests, while a loading dialog shows; StudyArticleCallback is told whether the
     * reply is a load-more.
     */
    private void requestArticles(boolean showLoader, final boolean loadMore, int cid) {
        RequestParams params = new RequestParams();
        params.put("courseCategory", cid);
        params.put("page", page);
        params.put("size", ApiConstants.typeTwenty);
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(getContext());
        builder.setMessage(getString(R.string.request));
        ApiManager.getInstance().postJson(ApiConstants.coursesPath,params,new StudyArticleCallback(this, loadMore),
                builder.build());
    }
}
