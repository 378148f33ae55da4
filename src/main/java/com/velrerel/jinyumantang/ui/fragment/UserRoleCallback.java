/*
 * Handles the user-role reply for MineFragment. It parses the reply with fastjson into UserRole
 * and shows or hides the content-review and content-approval layouts by the role names it
 * contains.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.UserRole;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.json.RequestParams;

class UserRoleCallback implements NetworkCallback {
    final MineFragment fragment;

    UserRoleCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        try {
            // Any exception here, such as data that is not a RequestParams or JSON that does not
            // parse, is swallowed and leaves both layouts unchanged.
            UserRole userRole = JSON.parseObject(
                    ((RequestParams) result.data).toString(),
                    UserRole.class);
            // Show the review and approval entries only for users holding those roles
            if (userRole.getRoles() != null && userRole.getRoles().size() > 0) {
                // Each layout is decided on its own, so a user with both roles sees both; a null
                // or empty role list skips this block and leaves both layouts as they were.
                if (userRole.getRoles().contains("内容审核")) {
                    this.fragment.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.contentLayout.setVisibility(View.GONE);
                }
                if (userRole.getRoles().contains("内容审批")) {
                    this.fragment.contentApproveLayout.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.contentApproveLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Server errors are ignored: no toast and no visibility change.
     */
    @Override
    public void onServerError(int errorCode, String message) {
    }
}
