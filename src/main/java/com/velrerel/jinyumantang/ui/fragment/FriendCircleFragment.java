/*
 * Builds the circle screen from fragment_circle. It sizes a status bar spacer, binds views with
 * Butter Knife, and fills a LoadMoreRecyclerView with 40 sample Friend entries shown through
 * FriendAdapter below an inflated header. FriendCircleScrollListener uses this fragment's scrollY,
 * headerView and llTitle to fade the title, and FriendItemListener is attached as the discuss
 * listener. Setup must run after binding, because recyclerView is null until then, and
 * onDestroyView unbinds.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.BaseFragment;
import com.velrerel.jinyumantang.bean.Friend;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.ui.adapter.FriendAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Circle screen variant filled with locally generated sample data. It has no network requests,
 * refresh or event-bus registration.
 */
public class FriendCircleFragment extends BaseFragment {
    private FriendAdapter adapter;
    /**
     * Set in setupRecyclerView; the scroll listener reads the heights of its rl_user_option and
     * toolbar views on every scroll.
     */
    View headerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set in onCreateView; onDestroyView calls unbind on it, which nulls the bound view fields.
     */
    Unbinder unbinder;
    private View rootView;
    private LayoutInflater inflater;
    /**
     * The adapter holds this same list object; it is never replaced, only cleared and refilled.
     */
    private List<Friend> friends = new ArrayList();
    /**
     * Package-visible; FriendCircleScrollListener adds each dy to it and reads it back.
     */
    int scrollY = 0;
    private int lastScrollY = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.inflater = layoutInflater;
        // attachToRoot is false because the fragment framework attaches the returned view. The
        // holder view's height is then set to the status bar height, and that cast needs the
        // holder's parent to be a LinearLayout, or it throws.
        this.rootView = layoutInflater.inflate(R.layout.fragment_circle, viewGroup, false);
        ((LinearLayout.LayoutParams) this.rootView.findViewById(R.id.holder).getLayoutParams()).height = ScreenUtils.getStatusBarHeight(getActivity());
        // Binding must follow inflation and come before setupRecyclerView, which uses
        // recyclerView.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // The same as in CircleFragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setupRecyclerView();
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, ivBack, tvTitle, llTitle and recyclerView are null, so no scroll callback
        // may run past this point.
        this.unbinder.unbind();
    }

    private void setupRecyclerView() {
        // The sample list must be filled before the adapter is created over it.
        loadSampleData();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new FriendAdapter(this.friends);
        this.adapter.setOnDiscussBtnListener(new FriendItemListener(this));
        this.recyclerView.setAdapter(this.adapter);
        // Inflated against recyclerView for its layout params but not attached; addHeaderView puts
        // it into the list.
        this.headerView = this.inflater.inflate(R.layout.view_circle_header, this.recyclerView, false);
        this.recyclerView.addHeaderView(this.headerView);
        // Added after headerView is set, because the listener reads headerView on every scroll.
        this.recyclerView.addOnScrollListener(new FriendCircleScrollListener(this));
    }

    // Approximate scroll distance, assuming all items share the first visible item's height.
    public int getScrollOffset() {
        // Any other layout manager, or none, gives 0.
        if (this.recyclerView.getLayoutManager() == null || !(this.recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
        // Example: position 2, item height 300 px, top -120 px gives 2 × 300 + 120 = 720.
        return (findViewByPosition.getHeight() * findFirstVisibleItemPosition) - findViewByPosition.getTop();
    }

    private void loadSampleData() {
        // Clearing first keeps the list at exactly 40 entries if this runs again.
        this.friends.clear();
        // Each of the 40 entries gets its own lists: three copies of one image resource and five
        // identical discussion strings.
        for (int i = 0; i < 40; i++) {
            // Only the image and discussion lists are set; all other Friend fields keep their
            // default values.
            Friend friend = new Friend();
            ArrayList<Integer> arrayList = new ArrayList<>();
            // Entries are drawable resource ids boxed as Integer, not URLs.
            arrayList.add(Integer.valueOf(R.mipmap.img_friend_sample));
            arrayList.add(Integer.valueOf(R.mipmap.img_friend_sample));
            arrayList.add(Integer.valueOf(R.mipmap.img_friend_sample));
            ArrayList<String> arrayList2 = new ArrayList<>();
            // One fixed sample string, repeated five times.
            arrayList2.add("试点分级考试的恢复时间款到发货扣水电费水电费");
            arrayList2.add("试点分级考试的恢复时间款到发货扣水电费水电费");
            arrayList2.add("试点分级考试的恢复时间款到发货扣水电费水电费");
            arrayList2.add("试点分级考试的恢复时间款到发货扣水电费水电费");
            arrayList2.add("试点分级考试的恢复时间款到发货扣水电费水电费");
            friend.setImageList(arrayList);
            friend.setDiscussContents(arrayList2);
            this.friends.add(friend);
        }
    }
}
