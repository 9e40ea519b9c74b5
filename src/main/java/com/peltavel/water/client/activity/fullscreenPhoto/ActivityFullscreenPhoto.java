package com.peltavel.water.client.activity.fullscreenPhoto;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.glide.BaseActivity;

import butterknife.ButterKnife;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.peltavel.water.client.R;

import common.helper.AppHelper;

public class ActivityFullscreenPhoto extends BaseActivity {

    public GestureImageView mFullscreenPhotoImg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_photo);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The empty title leaves only the up button on the toolbar.
        getSupportActionBar().setTitle("");
        // If the extra is absent, this is null, and it is passed to the loader unchanged.
        String imageUri = getIntent().getStringExtra("image_uri");

        AppHelper.with(this)
                .load(imageUri)
                .into(mFullscreenPhotoImg);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true consumes the home press, so super does not handle it as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
