/*
 * Fills each bound field of a LoadingView by looking up its id under the source view and checking
 * its class, and the quoted field name appears in any error message. findRequiredViewAsType throws
 * IllegalStateException when an id is absent or has the wrong class, so the inflated layout must
 * hold all nine views.
 */
package com.peltavel.water.client.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.water.client.R;

public class LoadingView_ViewBinding implements Unbinder {
    /**
     * Runs inside ButterKnife.bind, so every field is set before inflateLayout goes on to
     * updateVisibility.
     */
    public LoadingView_ViewBinding(LoadingView target, View source) {
        target.mListEmpty_Layout = Utils.findRequiredViewAsType(source, R.id.loading_layout_list_empty, "field 'mListEmpty_Layout'", LinearLayout.class);
        target.mListEmpty_Tv = Utils.findRequiredViewAsType(source, R.id.loading_list_empty_tv, "field 'mListEmpty_Tv'", TextView.class);
        target.mFailed_Layout = Utils.findRequiredViewAsType(source, R.id.loading_layout_network_failed, "field 'mFailed_Layout'", LinearLayout.class);
        target.mFailed_Tv_Title = Utils.findRequiredViewAsType(source, R.id.loading_failed_tv_title, "field 'mFailed_Tv_Title'", TextView.class);
        target.mFailed_Tv_Description = Utils.findRequiredViewAsType(source, R.id.loading_failed_tv_description, "field 'mFailed_Tv_Description'", TextView.class);
        target.mFailed_Btn_Retry = Utils.findRequiredViewAsType(source, R.id.loading_btn_failed_retry, "field 'mFailed_Btn_Retry'", Button.class);
        target.mLoading_Layout = Utils.findRequiredViewAsType(source, R.id.loading_layout_loading, "field 'mLoading_Layout'", LinearLayout.class);
        target.mLoading_Progressbar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoading_Progressbar'", ProgressBar.class);
        target.mLoading_Tv_Title = Utils.findRequiredViewAsType(source, R.id.loading_tv_title, "field 'mLoading_Tv_Title'", TextView.class);
    }

    /**
     * Leaves the fields set, so after unbind the LoadingView still holds its views.
     */
    @Override
    public void unbind() {
    }
}
