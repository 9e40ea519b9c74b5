/*
 * Shows one text page, choosing it by the intent extra "message_id". loadContent sets the toolbar
 * title, then either fills the TextView with text bundled in the app or sends a network request.
 * The reply comes back as a GenericResult event on the main thread, and onGetTextEvent uses it to
 * update the text and the loading view. The activity stays registered on the default EventBus from
 * onCreate until onDestroy, and the retry button runs loadContent again.
 */
package com.peltavel.water.client.activity.textActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavel.water.client.R;
import com.peltavel.water.client.widget.LoadingView;

import app.water.client.core.base.BaseActivity;
import app.network.ApiClient;
import app.network.GenericResponseCallback;
import app.result.api.GenericResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityText extends BaseActivity {

    @BindView(R.id.activity_text_tv)
    TextView mTv;
    @BindView(R.id.activity_text_loading_view)
    LoadingView mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text);

        ButterKnife.bind(this);

        // Registration must happen before loadContent sends its request, because the reply only
        // reaches onGetTextEvent while this activity is registered.
        EventBus.getDefault().register(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because a toolbar was just installed; the up arrow
        // it enables is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadContent();
        mLoadingView.setOnRetryClickListener(v -> {
            loadContent();
        });

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every GenericResult posted while this activity is registered and does not check
     * which request it came from. Each listed failure code sets the same status 20. Any code not
     * listed leaves the view unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTextEvent(GenericResult event) {
        switch (event.getCode()) {
            case 404:
                mLoadingView.setStatus(20);
                break;
            case -200:
            case -100:
                mLoadingView.setStatus(20);
                break;
            case -150:
                mLoadingView.setStatus(20);
                break;
            case 200:
                // Only code 200 writes text, taking it from the first item of the result.
                mTv.setText(event.getFirst().getMessage());

                mLoadingView.setStatus(0);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true tells the framework that the up press was handled here.
        return true;
    }

    private void loadContent() {
        mLoadingView.setStatus(10);

        // A missing extra gives id 2, the rules page, which is fetched from the API. An id of 3
        // loads the license locally. Any other id, such as 5, keeps the current title and is still
        // requested.
        int id = getIntent().getIntExtra("message_id", 2);
        if (id == 2) {
            getSupportActionBar().setTitle(R.string.rules);
        } else if (id == 1) {
            getSupportActionBar().setTitle(R.string.tutorial);
        } else if (id == 3) {
            getSupportActionBar().setTitle(R.string.open_source_license);
        }

        // The open source license text is bundled with the app, so nothing is fetched for it
        if (id == 3) {
            mLoadingView.setStatus(0);
            mTv.setText(R.string.open_source_license_text);
            return;
        }

        ApiClient apiClient = ApiClient.getInstance(this);
        apiClient.mApiService.getSimpleText(id).enqueue(new GenericResponseCallback(apiClient));

    }

}
