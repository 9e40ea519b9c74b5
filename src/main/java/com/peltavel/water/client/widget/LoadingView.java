/*
 * Covers a list or screen with one of three panels chosen by a single int status: 10 shows the
 * progress panel, 20 the failure panel with its retry button, 30 the empty-list panel, and 0 hides
 * the whole view. The layout is inflated and bound once during construction, after which callers
 * change only the status, the empty-list text and the retry listener. Any other nonzero status
 * shows the container with all three panels hidden.
 */
package com.peltavel.water.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavel.water.client.R;

public class LoadingView extends FrameLayout {
    @BindView(R.id.loading_layout_list_empty)
    public LinearLayout mListEmpty_Layout;

    @BindView(R.id.loading_list_empty_tv)
    public TextView mListEmpty_Tv;


    @BindView(R.id.loading_layout_network_failed)
    public LinearLayout mFailed_Layout;

    @BindView(R.id.loading_failed_tv_title)
    public TextView mFailed_Tv_Title;

    @BindView(R.id.loading_failed_tv_description)
    public TextView mFailed_Tv_Description;

    @BindView(R.id.loading_btn_failed_retry)
    public Button mFailed_Btn_Retry;


    @BindView(R.id.loading_layout_loading)
    public LinearLayout mLoading_Layout;

    @BindView(R.id.loading_progress)
    public ProgressBar mLoading_Progressbar;

    @BindView(R.id.loading_tv_title)
    public TextView mLoading_Tv_Title;


    /**
     * Starts at 0, and field initializers run before the constructor body, so the view is GONE as
     * soon as inflateLayout finishes.
     */
    public int status = 0;
    public View rootView;


    public LoadingView(Context context) {
        super(context);
        inflateLayout();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    /**
     * Final because every constructor calls it. Inflating with this as parent attaches the layout
     * as a child, and binding must come before updateVisibility, which reads the bound panels.
     */
    public final void inflateLayout() {
        rootView = inflate(getContext(), R.layout.layout_loading, this);
        ButterKnife.bind(this, rootView);

        updateVisibility();
    }

    /**
     * Each check skips setVisibility when the state already matches. Example: status 20 makes the
     * view VISIBLE and the failure panel VISIBLE, while the loading and empty panels go GONE.
     */
    public void updateVisibility() {
        if (status == 0) {
            if (this.getVisibility() != View.GONE)
                this.setVisibility(View.GONE);
        } else {
            if (this.getVisibility() != View.VISIBLE)
                this.setVisibility(View.VISIBLE);
        }

        if (status == 10) {
            if (mLoading_Layout.getVisibility() != View.VISIBLE)
                mLoading_Layout.setVisibility(View.VISIBLE);
        } else {
            if (mLoading_Layout.getVisibility() != View.GONE)
                mLoading_Layout.setVisibility(View.GONE);
        }

        if (status == 20) {
            if (mFailed_Layout.getVisibility() != View.VISIBLE)
                mFailed_Layout.setVisibility(View.VISIBLE);
        } else {
            if (mFailed_Layout.getVisibility() != View.GONE)
                mFailed_Layout.setVisibility(View.GONE);
        }

        if (status == 30) {
            if (mListEmpty_Layout.getVisibility() != View.VISIBLE)
                mListEmpty_Layout.setVisibility(View.VISIBLE);
        } else {
            if (mListEmpty_Layout.getVisibility() != View.GONE)
                mListEmpty_Layout.setVisibility(View.GONE);
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes a string resource id, not text; an id with no string resource throws
     * Resources.NotFoundException.
     */
    public void setMessageEmptyList(int stringId){
        mListEmpty_Tv.setText(stringId);
    }

    public void setOnRetryClickListener(OnClickListener onClickListener) {
        mFailed_Btn_Retry.setOnClickListener(onClickListener);
    }

    /**
     * Changes the status and refreshes the panels in one step, whereas writing the public field
     * directly leaves them as they were.
     */
    public void setStatus(int newStatus) {
        this.status = newStatus;
        updateVisibility();
    }
}
