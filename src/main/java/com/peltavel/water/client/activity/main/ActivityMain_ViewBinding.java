package com.peltavel.water.client.activity.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.d_2;

import com.google.android.material.navigation.NavigationView;
import com.peltavel.water.client.R;

/**
 * Binds the drawer, navigation view, toolbar and document list onto ActivityMain.
 */
public class ActivityMain_ViewBinding implements Unbinder {
    public ActivityMain_ViewBinding(final ActivityMain target, View source) {
        target.mDrawerLayout = d_2.b(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = d_2.b(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mToolbar = d_2.b(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = d_2.b(source, R.id.main_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The floating button gets no field; its only role is to call addNewDoc() on click.
        View view = d_2.a(source, R.id.main_fab, "method 'addNewDoc'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.addNewDoc();
            }
        });
    }
}
