/*
 * ButterKnife finds this class from the nested holder's name when ViewHolderLoading binds itself.
 * It stores the row's loading widget in mLoadingView and throws if the row lacks it.
 */
package com.peltavel.water.client.activity.main;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.water.client.R;
import com.peltavel.water.client.widget.LoadingView;

public class ActivityMain$Adapter$ViewHolderLoading_ViewBinding implements Unbinder {
    public ActivityMain$Adapter$ViewHolderLoading_ViewBinding(ActivityMain.Adapter.ViewHolderLoading target, View source) {
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.item_loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
    }
}
