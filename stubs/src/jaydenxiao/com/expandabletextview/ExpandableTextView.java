// Stand-in for jaydenxiao's ExpandableTextView (library not served): text folded to five lines with a 全文/收起 toggle, state kept per list position.
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {
    private static final int MAX_COLLAPSED_LINES = 5;
    private final TextView mTv;
    private final TextView mToggle;
    private final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();
    private int mPosition;
    private boolean mRelayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTv = new TextView(context);
        mTv.setTextSize(15);
        mTv.setTextColor(0xFF333333);
        addView(mTv);
        mToggle = new TextView(context);
        mToggle.setTextSize(15);
        mToggle.setTextColor(0xFF3F6CB4);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollapsedStatus.put(mPosition, !mCollapsedStatus.get(mPosition, true));
                mRelayout = true;
                requestLayout();
            }
        });
        addView(mToggle);
    }

    public void setText(CharSequence text, int position) {
        mPosition = position;
        mTv.setText(text);
        mRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        mToggle.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        boolean collapsed = mCollapsedStatus.get(mPosition, true);
        mTv.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggle.setText(collapsed ? "全文" : "收起");
        mToggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
