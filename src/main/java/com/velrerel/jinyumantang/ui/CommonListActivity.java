/*
 * Hosts two list fragments behind a pair of tab labels, one for items still waiting and one for
 * items already handled. The commonType intent extra chooses approval (0) or review (1) wording
 * and the API path each CommonListFragment is given. The tab listeners receive this activity and
 * their fragment, and showFragment hides the current fragment and shows or adds the chosen one in
 * vp_container.
 */
package com.velrerel.jinyumantang.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.ui.fragment.CommonListFragment;

import java.util.ArrayList;
import java.util.List;

public class CommonListActivity extends AppCompatActivity {
    @BindView(R.id.leftTextView)
    TextView leftTextView;
    @BindView(R.id.rightTextView)
    TextView rightTextView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment now on screen; null until the first showFragment call.
     */
    private Fragment currentFragment;
    /**
     * Defaults to 0, the approval layout, when the extra is absent.
     */
    private int commonType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments restored after a recreation (a rotation, say) would lose their category and lie
        // under the two made below, which the tabs switch; so none are restored.
        super.onCreate(null);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);

        commonType = getIntent().getIntExtra("commonType", 0);

        // The left tab starts selected to match the waiting fragment that either case shows first.
        leftTextView.setSelected(true);
        rightTextView.setSelected(false);

        // Any other commonType sets no title or tab text, creates no fragments and wires only the
        // back button.
        switch (commonType) {
            case 0:
                tv_title.setText("内容审批");
                leftTextView.setText("待审批");
                rightTextView.setText("已审批");

                CommonListFragment waitingFragment = new CommonListFragment();
                waitingFragment.setCategory(ApiConstants.listWaitingApprovePath);

                CommonListFragment doneFragment = new CommonListFragment();
                doneFragment.setCategory(ApiConstants.listDoneApprovePath);

                fragments.add(waitingFragment);
                fragments.add(doneFragment);

                showFragment(waitingFragment);

                leftTextView.setOnClickListener(new CommonListLeftTabListener(this, waitingFragment));

                rightTextView.setOnClickListener(new CommonListRightTabListener(this, doneFragment));
                break;
            case 1:
                tv_title.setText("内容审核");
                leftTextView.setText("待审核");
                rightTextView.setText("已审核");

                CommonListFragment waitingReviewFragment = new CommonListFragment();
                waitingReviewFragment.setCategory(ApiConstants.listWaitingReviewPath);

                CommonListFragment doneReviewFragment = new CommonListFragment();
                doneReviewFragment.setCategory(ApiConstants.listDoneReviewPath);

                fragments.add(waitingReviewFragment);
                fragments.add(doneReviewFragment);

                showFragment(waitingReviewFragment);

                leftTextView.setOnClickListener(new CommonListLeftTabSelectListener(this, waitingReviewFragment));

                rightTextView.setOnClickListener(new CommonListRightTabSelectListener(this, doneReviewFragment));
                break;
        }

        ivBack.setOnClickListener(new FinishOnClickListener(this));
    }

    /**
     * Does nothing for null. A fragment is added to vp_container only the first time it is chosen;
     * after that it is just shown again, so each fragment keeps its views and state while hidden.
     */
    final void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(R.id.vp_container, fragment);
                } else {
                    transaction.add(R.id.vp_container, fragment);
                }
            }
            // Recorded before commit; commit schedules the transaction rather than running it at
            // once, so this field can run ahead of the screen briefly.
            currentFragment = fragment;
            transaction.commit();
        }
    }
}
