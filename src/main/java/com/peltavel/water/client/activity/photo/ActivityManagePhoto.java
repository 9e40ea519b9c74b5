/*
 * Screen that lists a document's attached files, lets the user add a cropped photo or remove
 * files, and hands the edited list back to its caller. The list comes from the "files" intent
 * extra and is shared by the activity and its Adapter, which renders it and removes from it in
 * place. Adding a file runs addNewFileClick, then the crop activity, onActivityResult, a Glide
 * bitmap load, PhotoSaveTask and finally askFileDescription. Upload and removal outcomes arrive on
 * the main thread as EventBus events; each handler hides the progress dialog, reports the result
 * and offers a retry that re-sends the same request. The bus registration lasts from onCreate to
 * onDestroy.
 */
package com.peltavel.water.client.activity.photo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.BaseActivity;
import app.glide.GlideRequestBuilder;
import app.glide.GlideRequestOptions;
import app.network.ApiClient;
import app.result.api.GenericHeaderResult;
import app.result.api.GenericLabeledResult;
import app.save.FileNameCallback;
import app.save.PhotoSaveTask;
import app.ui.photo.AdapterDeleteClickListener;
import app.ui.photo.EmptyClickListener;
import app.ui.photo.PhotoSaveCallbackImpl;

import butterknife.ButterKnife;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peltavel.water.client.R;
import com.peltavel.water.client.data.document.file.JmFile;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import common.helper.AppHelper;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityManagePhoto extends BaseActivity {

    /**
     * Created by the first showProgress and afterwards only shown or hidden, so one dialog serves
     * every request until onDestroy dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * True from showProgress until the next hideProgress.
     */
    public boolean progressVisible;


    public Toolbar mToolbar;
    public RecyclerView mRecyclerView;

    /**
     * The adapter renders this same list and onBackPressed returns it, so a removal made in the
     * adapter is what the caller receives.
     */
    public List<JmFile> files;
    public Adapter adapter;
    public String docId;

    /**
     * Loaded once in onCreate and reused for every row that is not an image.
     */
    public Drawable placeholderDrawable;

    /**
     * Keeps no copy of its own: every position refers straight into the activity's files list.
     */
    public class Adapter extends RecyclerView.Adapter {

        public final ActivityManagePhoto activity = ActivityManagePhoto.this;

        /**
         * The fields are filled by ButterKnife.bind in the constructor, so they are set before
         * onCreateViewHolder attaches listeners to them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView mImg;
            public View mImgRemove;
            public TextView mTvName;
            public FrameLayout mLayout;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {

            // attachToRoot is false because RecyclerView adds the item view itself; the parent
            // only supplies layout params.
            View v = LayoutInflater.from(ActivityManagePhoto.this).inflate(R.layout.item_file,
                    parent, false);

            ViewHolder holder = new ViewHolder(v);

            holder.mLayout.setOnClickListener(EmptyClickListener.INSTANCE);

            //set remove button click listener
            holder.mImgRemove.setOnClickListener(v1 -> {
                // The listener is set once per holder, not on each bind, so the holder rather than
                // a captured position identifies the row. The positive button hands the adapter
                // and holder to AdapterDeleteClickListener; cancel just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityManagePhoto.this);
                builder.setTitle(R.string.msg_remove_file);
                builder.setPositiveButton(R.string.action_remove, new AdapterDeleteClickListener(this, holder));
                builder.setNegativeButton(R.string.action_cancel, null);
                builder.show();
            });


            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder1,
                                     final int position) {

            ViewHolder holder = (ViewHolder) holder1;
            // position indexes files, and it stays valid because getItemCount reports
            // files.size().
            holder.mTvName.setText(files.get(position).getDescription());

            // Images load from getUrl(true) and are center-cropped; any other file type shows the
            // shared placeholder, fit-centered in the same ImageView.
            if (files.get(position).isImage()) {
                GlideRequestOptions options = new GlideRequestOptions().centerCrop();
                AppHelper.with(ActivityManagePhoto.this)
                        .applyOptions(options)
                        .load(files.get(position).getUrl(true))
                        .into(holder.mImg);
            } else {
                GlideRequestOptions options = (GlideRequestOptions) new GlideRequestOptions()
                        .fitCenter();
                ((GlideRequestBuilder) AppHelper.with(ActivityManagePhoto.this)
                        .applyOptions(options)
                        .asDrawable()
                        .load(placeholderDrawable))
                        .into(holder.mImg);
            }


        }

        /**
         * Drops every entry whose id equals id and notifies each removal so its row animates out.
         * Matches are collected first because removing from files inside a for-each over it would
         * throw ConcurrentModificationException. With ids [a, b, a] and id a, the first match is
         * removed at 0, leaving [b, a], and the second is then found at 1.
         */
        public void removeFilesById(String id) {
            List<JmFile> files_del = new ArrayList<>();
            for (JmFile file : files) {
                if (file.getId().equals(id))
                    files_del.add(file);
            }
            for (JmFile file : files_del) {
                int idx = files.indexOf(file);
                // Removed at once, so the next match's position counts this removal.
                files.remove(idx);
                notifyItemRemoved(idx);
            }
            files.removeAll(files_del);
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }


    /**
     * Called from the PhotoSaveTask callback with the saved file name; it opens an input dialog
     * asking for a description, with a PhotoSaveCallbackImpl built from the activity and that name
     * as the callback.
     */
    public static void askFileDescription(ActivityManagePhoto activity, String filename) {
        AppHelper.showInputDialog(activity, null, activity.getString(R.string.file_description),
                new PhotoSaveCallbackImpl(activity, filename));
    }

    public void addNewFileClick() {
        // RESIZE_INSIDE with 800 by 800 shrinks a larger crop to fit inside that box while keeping
        // its aspect ratio, so a 1600 by 1200 crop becomes 800 by 600. The value 42 is the
        // output's compression quality.
        CropImageOptions options = new CropImageOptions();
        CropImageView.RequestSizeOptions sizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        options.outputRequestWidth = 800;
        options.outputRequestHeight = 800;
        options.outputRequestSizeOptions = sizeOptions;
        options.outputCompressQuality = 42;
        options.cropMenuCropButtonTitle = getString(R.string.action_ok);
        options.guidelines = CropImageView.Guidelines.ON;

        // Checks the option values before they are parcelled into the intent.
        options.validate();

        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        // The source is left null. Request code 203 is the value onActivityResult compares against
        // to recognise this result.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        startActivityForResult(intent, 203);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the toolbar, the list
        // and the add button in this layout.
        setContentView(R.layout.activity_manage_photo);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        placeholderDrawable = getResources().getDrawable(R.drawable.ic_file_large);
        // A missing extra yields null, which is replaced with an empty list so that neither the
        // adapter nor onBackPressed sees null.
        files = getIntent().getParcelableArrayListExtra("files");
        docId = getIntent().getStringExtra("doc_id");
        if (files == null)
            files = new ArrayList<>();

        adapter = new Adapter();
        mRecyclerView.setHasFixedSize(true);
        // A span count of 1 gives a single column of rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            CropImage.ActivityResult cropResult = null;
            if (data != null)
                cropResult = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");

            if (resultCode == RESULT_OK) {
                // Glide decodes the image at the cropped URI into a Bitmap. onResourceReady runs
                // once loading finishes, and PhotoSaveTask then saves the bitmap and passes the
                // resulting file name to the callback.
                RequestBuilder<Bitmap> builder =
                        AppHelper.with(this).asBitmap();
                builder.load(cropResult.getUri());

                builder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        FileNameCallback callback =
                                filename -> askFileDescription(ActivityManagePhoto.this, filename);
                        new PhotoSaveTask(resource, callback).execute();
                    }
                });

            } else if (resultCode == 204) {
                // Any other result code apart from RESULT_OK and this one is ignored.
                Exception error = cropResult.getError();
                Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK, even when nothing changed, and finishes without calling super.
        // The cast holds because files is either the ArrayList read from the extra or a new
        // ArrayList.
        Intent result = new Intent();
        result.putParcelableArrayListExtra("files", (ArrayList<JmFile>) files);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops event handlers from running against a screen that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        // hideProgress only hides the dialog; its window goes with the screen.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed, so the file list is returned on both paths.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Progress is hidden first, whatever the result. Codes -150 and 404 get an internet-error
     * title and -200 and -100 a server-error title, with the same retry action in both cases. Any
     * other code only hides the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadFileEvent(GenericHeaderResult response) {
        hideProgress();

        switch (response.getResultCode()) {
            case 200:
                // status 1 means the server accepted the request
                if (response.getResponse().getStatus() == 1)
                    Toast.makeText(this, R.string.msg_file_uploaded_succesfully, Toast.LENGTH_SHORT).show();
                else {
                    // The dialog message is the server's message with the status number appended
                    // directly after it.
                    new AlertDialog.Builder(this)
                            .setMessage(response.getResponse().getMessage() +
                                    response.getResponse().getStatus())
                            .setPositiveButton(R.string.action_ok, null)
                            .show();
                }
                break;
            case -150:
            case 404:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.msg_error_internet)
                        .setPositiveButton(R.string.action_retry, (dialog, which) -> {
                            // The retry re-sends the doc id and files carried in the response
                            // header, so its outcome comes back through this same handler.
                            showProgress();
                            ApiClient.getInstance(ActivityManagePhoto.this)
                                    .uploadFile(response.header.getDocId(), response.header.getFiles());
                        })
                        .setNegativeButton(R.string.action_cancel, null)
                        .show();
                break;
            case -200:
            case -100:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.msg_error_server)
                        .setPositiveButton(R.string.action_retry, (dialog, which) -> {
                            showProgress();
                            ApiClient.getInstance(ActivityManagePhoto.this)
                                    .uploadFile(response.header.getDocId(), response.header.getFiles());
                        })
                        .setNegativeButton(R.string.action_cancel, null)
                        .show();
                break;
        }
    }

    /**
     * Uses the same branching as onUploadFileEvent. label holds the file id, which is used both to
     * drop the file from the list and to repeat the removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveFileEvent(GenericLabeledResult response) {
        hideProgress();

        switch (response.getResultCode()) {
            case 200:
                // status 1 means the server accepted the request
                if (response.getResponse().getStatus() == 1) {
                    Toast.makeText(this, R.string.msg_file_removed_succesfully, Toast.LENGTH_SHORT).show();
                    adapter.removeFilesById(response.label);
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage(response.getResponse().getMessage() +
                                    response.getResponse().getStatus())
                            .setPositiveButton(R.string.action_ok, null)
                            .show();
                }
                break;
            case -150:
            case 404:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.msg_error_internet)
                        .setPositiveButton(R.string.action_retry, (dialog, which) -> {
                            showProgress();
                            ApiClient.getInstance(ActivityManagePhoto.this)
                                    .removeFile(response.label);
                        })
                        .setNegativeButton(R.string.action_cancel, null)
                        .show();

                break;
            case -200:
            case -100:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.msg_error_server)
                        .setPositiveButton(R.string.action_retry, (dialog, which) -> {
                            showProgress();
                            ApiClient.getInstance(ActivityManagePhoto.this)
                                    .removeFile(response.label);
                        })
                        .setNegativeButton(R.string.action_cancel, null)
                        .show();
                break;
        }
    }

    /**
     * Calls hide rather than dismiss, which keeps the dialog so showProgress can show it again.
     */
    public void hideProgress() {
        progressVisible = false;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
    }

    public void showProgress() {
        progressVisible = true;
        if (progressDialog == null) {
            // The dialog is indeterminate and not cancelable, so the back key cannot close it;
            // only hideProgress or onDestroy does.
            progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, false);
        } else {
            progressDialog.show();
        }
    }
}
