/*
 * Connects StudyFragment's annotated view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each required view by id, checks its type and stores
 * it in the fragment. unbind sets every one of those fields back to null and drops the fragment.
 * StudyFragment calls unbind from onDestroyView, and the fragment and its callbacks test
 * tvIntegral or refreshLayout for null so they skip work once that has happened.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;
import com.velrerel.jinyumantang.widget.LoadingView;
import com.stx.xhb.xbanner.XBanner;

public class StudyFragment_ViewBinding<T extends StudyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StudyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of another type fails here, and the string names the field in the
    // error.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.firstTab = Utils.findRequiredViewAsType(source, R.id.first_tab, "field 'firstTab'", TabLayout.class);
    target.secondTab = Utils.findRequiredViewAsType(source, R.id.second_tab, "field 'secondTab'", TabLayout.class);
    target.studyRecycle = Utils.findRequiredViewAsType(source, R.id.study_recycle, "field 'studyRecycle'", LoadMoreRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.thirdTab = Utils.findRequiredViewAsType(source, R.id.third_tab, "field 'thirdTab'", TabLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", XBanner.class);
    target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    target.nsvStudy = Utils.findRequiredViewAsType(source, R.id.nsv_study, "field 'nsvStudy'", NestedScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is refused with an exception, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntegral = null;
    target.ivSearch = null;
    target.ivScan = null;
    target.firstTab = null;
    target.secondTab = null;
    target.studyRecycle = null;
    target.refreshLayout = null;
    target.thirdTab = null;
    target.loadingView = null;
    target.tvRank = null;
    target.homeBanner = null;
    target.ivBackTop = null;
    target.nsvStudy = null;

    // Dropping the fragment reference is what lets the check above catch a repeated call.
    this.target = null;
  }
}
