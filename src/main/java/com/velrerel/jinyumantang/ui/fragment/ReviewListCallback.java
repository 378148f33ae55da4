/*
 * Turns one page of review-list data into CommonListFragment's items and adapter, choosing how to
 * parse it by the fragment's category. For the waiting-approve and waiting-review paths, fastjson
 * parses the whole response into a ReviewBean. For the done-approve and done-review paths, the
 * bean is built by hand from size, page, total and a data array of typed entries. The per-type
 * lists are then appended to items in a fixed order, the adapter is refilled from items, and the
 * paging flags on recycler_reviews are set from page, size and total.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.Carousel;
import com.velrerel.jinyumantang.bean.Course;
import com.velrerel.jinyumantang.bean.Extended;
import com.velrerel.jinyumantang.bean.Inquire;
import com.velrerel.jinyumantang.bean.Plan;
import com.velrerel.jinyumantang.bean.Quiz;
import com.velrerel.jinyumantang.bean.QuizGame;
import com.velrerel.jinyumantang.bean.ReviewBean;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.JsonArrayReader;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

class ReviewListCallback implements NetworkCallback {
    final CommonListFragment commonListFragment;
    final boolean loadMore;

    ReviewListCallback(CommonListFragment commonListFragment, boolean loadMore) {
        this.commonListFragment = commonListFragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(ApiResult returnObject) {
        // The refresh spinner stops first in every outcome, including the early return for
        // unusable data.
        this.commonListFragment.slRefresh.setRefreshing(false);
        // When data is null or not a RequestParams, loading more is disabled, and items and the
        // adapter are left untouched.
        if (returnObject.data == null || !(returnObject.data instanceof RequestParams)) {
            this.commonListFragment.recycler_reviews.setLoadingMoreEnabled(false);
            return;
        }
        RequestParams requestParams = (RequestParams) returnObject.data;
        // bean is assigned by one of the two category branches below, which between them match
        // four path constants.
        ReviewBean bean = null;
        if (ApiConstants.listWaitingApprovePath.equals(this.commonListFragment.category) || ApiConstants.listWaitingReviewPath.equals(this.commonListFragment.category)) {
            bean = JSON.parseObject(requestParams.toString(), ReviewBean.class);
        }
        // Done lists are read field by field because each array entry wraps its payload under a
        // key chosen by its contentType.
        if (ApiConstants.listDoneApprovePath.equals(this.commonListFragment.category) || ApiConstants.listDoneReviewPath.equals(this.commonListFragment.category)) {
            bean = new ReviewBean();
            // Any exception thrown while reading is logged and swallowed, so the bean keeps what
            // was gathered before it. For example, if the third of five entries throws, the first
            // two stay in their lists and the last three are skipped.
            try {
                bean.setSize(requestParams.getInt("size"));
                bean.setPage(requestParams.getInt("page"));
                bean.setTotal(requestParams.getInt("total"));
                // A null array leaves the bean with only its paging fields.
                JsonArrayReader array = requestParams.getArray("data");
                if (array != null) {
                    int count = array.size();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            RequestParams requestParams2 = array.get(i);
                            Plan plan;
                            Inquire inquire;
                            Course course;
                            Carousel carousel;
                            QuizGame quizGame;
                            Quiz quiz;
                            Extended extended;
                            // contentType selects both the payload key and the target list. A
                            // value not listed here is skipped, and so is an entry whose payload
                            // key is absent.
                            switch (requestParams2.requireString("contentType")) {
                                // This type reads its payload from inquireList, not from a key
                                // named after the type.
                                case "inquire":
                                    if (requestParams2.hasKey("inquireList")) {
                                        inquire = JSON.parseObject(requestParams2.getObject("inquireList").toString(), Inquire.class);
                                        bean.getInquire().add(inquire);
                                    }
                                    break;
                                case "plan":
                                    if (requestParams2.hasKey("plan")) {
                                        plan = JSON.parseObject(requestParams2.getObject("plan").toString(), Plan.class);
                                        bean.getPlan().add(plan);
                                    }
                                    break;
                                case "course":
                                    if (requestParams2.hasKey("course")) {
                                        course = JSON.parseObject(requestParams2.getObject("course").toString(), Course.class);
                                        bean.getCourse().add(course);
                                    }
                                    break;
                                case "carousel":
                                    if (requestParams2.hasKey("carousel")) {
                                        carousel = JSON.parseObject(requestParams2.getObject("carousel").toString(), Carousel.class);
                                        bean.getCarousel().add(carousel);
                                    }
                                    break;
                                case "quizGame":
                                    if (requestParams2.hasKey("quizGame")) {
                                        quizGame = JSON.parseObject(requestParams2.getObject("quizGame").toString(), QuizGame.class);
                                        bean.getQuizGame().add(quizGame);
                                    }
                                    break;
                                case "quiz":
                                    if (requestParams2.hasKey("quiz")) {
                                        quiz = JSON.parseObject(requestParams2.getObject("quiz").toString(), Quiz.class);
                                        bean.getQuiz().add(quiz);
                                    }
                                    break;
                                // This type likewise reads from extendedInterest rather than a key
                                // named "extended".
                                case "extended":
                                    if (requestParams2.hasKey("extendedInterest")) {
                                        extended = JSON.parseObject(requestParams2.getObject("extendedInterest").toString(), Extended.class);
                                        bean.getExtended().add(extended);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("123123", e.toString());
            }
        }
        // On a first load or refresh, both items and the adapter are emptied before new entries
        // arrive. When loading more, the new page is appended after the existing items.
        if (!this.loadMore) {
            this.commonListFragment.items.clear();
            this.commonListFragment.adapter.clear();
            this.commonListFragment.adapter.notifyDataSetChanged();
        }
        // Types are appended in a fixed order: plan, carousel, course, inquire, quiz, quizGame,
        // extended. Within each page, items is therefore grouped by type rather than kept in the
        // order of the server's array.
        if (bean.getPlan() != null && bean.getPlan().size() > 0) {
            this.commonListFragment.items.addAll(bean.getPlan());
        }
        if (bean.getCarousel() != null && bean.getCarousel().size() > 0) {
            this.commonListFragment.items.addAll(bean.getCarousel());
        }
        if (bean.getCourse() != null && bean.getCourse().size() > 0) {
            this.commonListFragment.items.addAll(bean.getCourse());
        }
        if (bean.getInquire() != null && bean.getInquire().size() > 0) {
            this.commonListFragment.items.addAll(bean.getInquire());
        }
        if (bean.getQuiz() != null && bean.getQuiz().size() > 0) {
            this.commonListFragment.items.addAll(bean.getQuiz());
        }
        if (bean.getQuizGame() != null && bean.getQuizGame().size() > 0) {
            this.commonListFragment.items.addAll(bean.getQuizGame());
        }
        if (bean.getExtended() != null && bean.getExtended().size() > 0) {
            this.commonListFragment.items.addAll(bean.getExtended());
        }
        // This return fires only when items holds nothing. On a load-more, that happens only if
        // nothing had been loaded before.
        if (this.commonListFragment.items == null || this.commonListFragment.items.size() <= 0) {
            this.commonListFragment.recycler_reviews.setLoadingMoreEnabled(false);
            return;
        }
        // The adapter is rebuilt from the whole items list rather than receiving just the new
        // page, which keeps its contents equal to items.
        this.commonListFragment.adapter.clear();
        this.commonListFragment.adapter.addItems(this.commonListFragment.items);
        // More pages remain while page times size is below total. For example, page 2 with size 10
        // and total 25 gives 20 < 25, so loading more stays on; page 3 gives 30, which falls
        // through to the end state.
        if (bean.getPage() * bean.getSize() < bean.getTotal()) {
            this.commonListFragment.recycler_reviews.setLoadingMoreEnabled(true);
            this.commonListFragment.recycler_reviews.setNoMore(false);
            return;
        }
        // All pages are loaded, so loading more is turned off and noMore is set.
        this.commonListFragment.recycler_reviews.setLoadingMoreEnabled(false);
        this.commonListFragment.recycler_reviews.setNoMore(true);
    }

    @Override
    public void onServerError(int code, String error) {
        // A server error stops the spinner and shows the message but leaves the list and paging
        // flags unchanged.
        this.commonListFragment.slRefresh.setRefreshing(false);
        ToastUtil.showText(this.commonListFragment.getActivity(), error);
    }
}
