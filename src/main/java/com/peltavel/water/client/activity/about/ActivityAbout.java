package com.peltavel.water.client.activity.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.textActivity.ActivityText;

import app.glide.BaseActivity;

/**
 * About screen: opens the bundled open-source licence and calls support. The clicks are wired by
 * ActivityAbout_ViewBinding.
 */
public class ActivityAbout extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
    }

    public void onOpenSourceClicked() {
        // Id 3 is the licence text bundled in the resources; ActivityText fetches nothing for it.
        Intent intent = new Intent(this, ActivityText.class);
        intent.putExtra("message_id", 3);
        startActivity(intent);
    }

    public void onClickCallSupport() {
        // ACTION_DIAL only fills in the number, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.support_phone_number)));
        startActivity(intent);
    }
}
