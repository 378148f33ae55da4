/*
 * The view and click handlers are built in the constructor, so setup must be called before show to
 * set the mode, the item and the callback and to give the dialog its title. Commit runs submit,
 * which reads the radio group and the reason, disables the button and posts JSON. SubmitCallback
 * then re-enables the button, shows a toast and reports the outcome. The dialog stays open after a
 * submission whatever its outcome; only cancel dismisses it here.
 */
package com.velrerel.jinyumantang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.ui.callback.CommitListener;

/**
 * Pass/reject dialog for one content item. Mode 0 reviews (posts ApiConstants.doReviewPath),
 * mode 1 approves (posts ApiConstants.doApprovePath). The request carries contentId, contentType,
 * isPass (1 pass, 0 reject) and reason. The ReviewCallback gets 0 when the server accepts the
 * decision, or the error code; after an accepted decision the CommitListener is told as well.
 */
public class ReviewDialog extends Dialog {
    private int mode;
    private int contentId;
    private String contentType;
    private ReviewCallback reviewCallback;
    private CommitListener commitListener;

    private TextView titleView;
    private RadioGroup resultGroup;
    private EditText reasonEdit;
    private Button commitButton;

    public ReviewDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_review);
        titleView = (TextView) findViewById(R.id.tv_review_title);
        resultGroup = (RadioGroup) findViewById(R.id.rg_review_result);
        reasonEdit = (EditText) findViewById(R.id.et_review_reason);
        commitButton = (Button) findViewById(R.id.btn_review_commit);
        findViewById(R.id.btn_review_cancel).setOnClickListener(new CancelClick());
        // Both handlers are inner classes so they can reach the dialog's fields and submit.
        commitButton.setOnClickListener(new CommitClick());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Width is four fifths of the screen, for example 864 pixels on a 1080-pixel-wide
            // display; the height follows the content.
            getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * @param mode        0 review, 1 approve
     * @param contentId   id of the item
     * @param contentType its kind, e.g. "carousel" or "extended"
     * @param callback    told the outcome of each submission
     */
    public void setup(int mode, int contentId, String contentType, ReviewCallback callback) {
        this.mode = mode;
        this.contentId = contentId;
        this.contentType = contentType;
        this.reviewCallback = callback;
        // Any mode other than 0 gets the approval title, matching submit, where any non-zero mode
        // posts to doApprovePath.
        titleView.setText(mode == 0 ? "内容审核" : "内容审批");
    }

    public void setOnCommitListener(CommitListener listener) {
        this.commitListener = listener;
    }

    final void submit() {
        RequestParams params = new RequestParams();
        params.put("contentId", contentId);
        params.put("contentType", contentType);
        // Only the reject button maps to 0. Any other checked id, including -1 when nothing is
        // checked, sends 1, a pass.
        params.put("isPass", resultGroup.getCheckedRadioButtonId() == R.id.rb_review_reject ? 0 : 1);
        // The reason is trimmed and may be empty; nothing here requires one for a rejection.
        params.put("reason", reasonEdit.getText().toString().trim());
        // Disabled until the answer arrives, so one tap sends one decision.
        commitButton.setEnabled(false);
        ApiManager.getInstance().postJson(mode == 0 ? ApiConstants.doReviewPath : ApiConstants.doApprovePath,
                params, new SubmitCallback(), null);
    }

    private class CancelClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    private class CommitClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            submit();
        }
    }

    /**
     * Both paths re-enable the commit button so the user can submit again; without that, the
     * button would stay disabled after a failure.
     */
    private class SubmitCallback implements NetworkCallback {
        @Override
        public void onSuccess(ApiResult result) {
            commitButton.setEnabled(true);
            ToastUtil.showText(getContext(), mode == 0 ? "审核已提交" : "审批已提交");
            if (reviewCallback != null) {
                reviewCallback.onResult(0);
            }
            if (commitListener != null) {
                // The CommitListener is told only on success, after the ReviewCallback.
                commitListener.commit();
            }
        }

        @Override
        public void onServerError(int code, String message) {
            commitButton.setEnabled(true);
            ToastUtil.showText(getContext(), message);
            if (reviewCallback != null) {
                // A code of 0 becomes -1, so a 0 from the callback always means accepted.
                reviewCallback.onResult(code != 0 ? code : -1);
            }
        }
    }
}
