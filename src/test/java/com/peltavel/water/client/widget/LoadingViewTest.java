package com.peltavel.water.client.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.glide.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {

    @Test
    public void showsThePanelOfEachStatusAndRetryCallsBack() {
        LoadingView view = new LoadingView(Robolectric.buildActivity(BaseActivity.class).setup().get());
        assertEquals(View.GONE, view.getVisibility());

        int[][] shown = {{10, View.VISIBLE, View.GONE, View.GONE}, {20, View.GONE, View.VISIBLE, View.GONE},
                {30, View.GONE, View.GONE, View.VISIBLE}};
        for (int[] row : shown) {
            view.setStatus(row[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(row[1], view.mLoading_Layout.getVisibility());
            assertEquals(row[2], view.mFailed_Layout.getVisibility());
            assertEquals(row[3], view.mListEmpty_Layout.getVisibility());
        }
        view.setStatus(0);
        assertEquals(View.GONE, view.getVisibility());

        boolean[] retried = {false};
        view.setOnRetryClickListener(v -> retried[0] = true);
        view.mFailed_Btn_Retry.performClick();
        assertTrue(retried[0]);
    }
}
