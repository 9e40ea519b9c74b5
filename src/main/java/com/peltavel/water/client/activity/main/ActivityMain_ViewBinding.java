/*
 * Binds ActivityMain's drawer, navigation view, toolbar and list from the activity layout when
 * onCreate calls ButterKnife.bind, before any of them is used. Each lookup throws if its id is
 * missing or has the wrong type. The floating action button is not stored in a field and only gets
 * a debounced click listener.
 */
package com.peltavel.water.client.activity.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.peltavel.water.client.R;

public class ActivityMain_ViewBinding implements Unbinder {
    public ActivityMain_ViewBinding(final ActivityMain target, View source) {
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Tapping main_fab runs addNewDoc, which opens ActivityAddDocument for a result. A
        // successful return makes ActivityMain reload its list from page 0.
        View view = Utils.findRequiredView(source, R.id.main_fab, "method 'addNewDoc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNewDoc();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
