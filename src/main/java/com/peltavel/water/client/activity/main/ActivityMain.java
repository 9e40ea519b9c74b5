/*
 * Lists the signed-in user's documents one page at a time and handles the drawer, logout and
 * double-back exit. fetchDocuments appends a loading row (view type 124) and enqueues the request.
 * The answer arrives as a DocumentListResult on the main thread, where onGetAllDocumentEvent swaps
 * that row for the page's documents or re-binds it to show an error or empty state. Binding the
 * last document asks for the next page, and the loading row's retry calls fetchDocuments again.
 * The documents, page, loading and hasError fields are shared with the inner Adapter, and every
 * access runs on the main thread.
 */
package com.peltavel.water.client.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBarDrawerToggle;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.about.ActivityAbout;
import com.peltavel.water.client.activity.addDocument.ActivityAddDocument;
import com.peltavel.water.client.activity.address.addAddress.ActivityAddAddress;
import com.peltavel.water.client.activity.login.ActivityLogin;
import com.peltavel.water.client.activity.splash.ActivitySplash;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.database.UserManager;
import com.peltavel.water.client.data.document.JmDocument;
import com.peltavel.water.client.data.document.JmDocumentList;
import com.peltavel.water.client.data.profile.UserAccountJM;
import com.peltavel.water.client.widget.LoadingView;

import app.glide.BaseActivity;
import app.network.ApiClient;
import app.network.DocumentListCallback;
import app.result.account.UserAccountResponse;
import app.result.api.DocumentListResult;

import common.message.MessageHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the user's paged document list and the navigation drawer.
 */
public class ActivityMain extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout mDrawerLayout;
    public NavigationView mNavigationView;
    public Toolbar mToolbar;
    public RecyclerView mRecyclerView;

    /**
     * The adapter's backing list holds real documents in arrival order. It also holds at most one
     * loading row, kept at the end while a request is pending or to show the error and empty
     * states.
     */
    public List<JmDocument> documents;
    /**
     * This is the last successful page response, and its hasNextPage gates further paging. The
     * initial empty instance is never asked while page is 0.
     */
    public JmDocumentList documentList;
    /**
     * Page number sent with the next request. It starts at 0 and grows only after a successful
     * page that reports another page.
     */
    public long page;

    public UserAccountJM userAccount;
    public Adapter adapter;
    /**
     * True from enqueueing a request until its result event arrives. While true, fetchDocuments
     * refuses new requests and the loading row binds to status 10.
     */
    public boolean loading;
    /**
     * Set by a failed result and cleared by the next fetch or a success. While set, the loading
     * row binds to status 20.
     */
    public boolean hasError;

    /**
     * Stays true for 3500 ms after a first back press, and a second press in that window exits.
     */
    public boolean exitPending;
    public TextView tvNavName;
    public TextView tvNavCredit;

    /**
     * Shared by the retry listener and the delayed next-page request. Both ignore the returned
     * boolean.
     */
    public static boolean retryFetch(ActivityMain main) {
        return main.fetchDocuments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);


        // The check comes after EventBus registration, so the early return still leaves
        // onDestroy's unregister balanced.
        if (UserManager.getInstance(this).isAuthenticated()) {
            userAccount = SPrefs.getInstance(this).getUserAccount();
        } else {
            Log.d("login", "false");
            startActivity(new Intent(this, ActivitySplash.class));
            finish();
            return;
        }

        setSupportActionBar(mToolbar);

        documents = new ArrayList<>();
        documentList = new JmDocumentList();
        adapter = new Adapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(adapter);

        tvNavName = mNavigationView.getHeaderView(0).findViewById(R.id.nav_tv_name);
        tvNavCredit = mNavigationView.getHeaderView(0).findViewById(R.id.nav_tv_credit);
        updateNavHeader();

        fetchDocuments();

        mNavigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.app_name_fa, R.string.app_name_fa);
        mDrawerLayout.addDrawerListener(toggle);
        // Enable the drawer indicator and sync it with the drawer's current state
        if (!toggle.isDrawerIndicatorEnabled()) {
            toggle.setDrawerIndicatorEnabled(true);
        }
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            toggle.onDrawerOpened(mDrawerLayout);
        } else {
            toggle.onDrawerClosed(mDrawerLayout);
        }
        if (toggle.isDrawerIndicatorEnabled()) {
            toggle.syncState();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 547 comes from addNewDoc and 1254 from tapping a document row. Either one returning
        // RESULT_OK rebuilds the list. Resetting page to 0 makes fetchDocuments skip its
        // hasNextPage check even if the old response had no next page.
        if ((requestCode == 547 || requestCode == 1254) && resultCode == RESULT_OK) {
            documents.clear();
            adapter.notifyDataSetChanged();
            page = 0;
            fetchDocuments();
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START))
            mDrawerLayout.closeDrawer(GravityCompat.START);
        else {
            if (exitPending)
                super.onBackPressed();
            else {
                exitPending = true;
                MessageHelper.show(getString(R.string.msg_back_again_to_exit), this);
                // The reset runs on the main-thread queue, so a second press after 3500 ms only
                // shows the warning again.
                mDrawerLayout.postDelayed(new Runnable() {
                    public void run() {
                        exitPending = false;
                    }
                }, 3500);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserAccountResponse event) {
        updateNavHeader();
    }

    /**
     * loading is cleared before any branch, so the re-bound row shows an error or empty state and
     * fetchDocuments may run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAllDocumentEvent(DocumentListResult event) {
        loading = false;
        switch (event.resolveStatus()) {
            // These codes count as failure. The loading row stays and is re-bound with hasError
            // set, and its retry asks for the same page again.
            case -200:
            case -150:
            case -100:
            case 404:
                hasError = true;
                removeLoadingItemView();
                break;
            case 200:
                if (event.getData().getStatus() == 1) {
                    hasError = false;
                    // An empty first page keeps the loading row and re-binds it. With loading and
                    // hasError both false and no real documents, the row shows the empty-list
                    // message.
                    if (hasNoRealDocuments() && event.getData().getDocumentList().isEmpty())
                        removeLoadingItemView();
                    else {
                        // The loading row is removed first so oldSize counts only documents. For
                        // example, with 20 documents and a page of 20, positions 20 to 39 are
                        // reported inserted.
                        clearLoadingItems();
                        documentList = event.getData();
                        int oldSize = documents.size();
                        documents.addAll(event.getData().getDocumentList());
                        adapter.notifyItemRangeInserted(oldSize, event.getData().getDocumentList().size());
                        // On a last page, page stays unchanged, and fetchDocuments then refuses
                        // further calls.
                        if (event.getData().hasNextPage())
                            page++;
                    }
                } else {
                    // A 200 reply whose body status is not 1 is handled like a network failure.
                    hasError = true;
                    removeLoadingItemView();
                }
                break;
        }
    }

    /**
     * True when the list is empty or holds only loading rows. This separates an empty result from
     * the end of a non-empty list.
     */
    public final boolean hasNoRealDocuments() {
        if (documents.isEmpty())
            return true;
        for (JmDocument c : documents) {
            if (c.getViewType() != 124)
                return false;
        }
        return true;
    }

    public void addNewDoc() {
        startActivityForResult(new Intent(this, ActivityAddDocument.class), 547);
    }

    // Requests the next page; returns false while a request runs or when no page is left
    public final boolean fetchDocuments() {
        if (loading)
            return false;
        // Page 0 is always allowed. After that, the last response must report a next page.
        if (page != 0 && !documentList.hasNextPage())
            return false;

        loading = true;
        // Resetting hasError before inserting the row makes it bind to status 10 rather than the
        // old error.
        hasError = false;

        // A leftover error or empty row is removed first, so the list never holds two loading
        // rows.
        clearLoadingItems();
        JmDocument loadingItem = new JmDocument();
        loadingItem.setViewType(124);
        documents.add(loadingItem);
        adapter.notifyItemInserted(documents.size() - 1);

        ApiClient apiClient = ApiClient.getInstance(this);
        // This sends the current page and the stored account's token. page itself changes only in
        // onGetAllDocumentEvent.
        apiClient.api.getDocumentList(SPrefs.getInstance(apiClient.context).getUserAccount().getToken(), page).enqueue(new DocumentListCallback(apiClient));
        return true;
    }

    public final void clearLoadingItems() {
        for (JmDocument c : documents) {
            if (c.getViewType() == 124) {
                int i = documents.indexOf(c);
                documents.remove(i);
                adapter.notifyItemRemoved(i);
                // fetchDocuments keeps at most one; going on would make the iterator throw
                // ConcurrentModificationException after the removal.
                break;
            }
        }
    }

    /**
     * The row is kept but reported as changed, so onBindViewHolder re-binds it and picks status 20
     * or the empty message from the current flags.
     */
    public final void removeLoadingItemView() {
        for (JmDocument c : documents) {
            if (c.getViewType() == 124) {
                int i = documents.indexOf(c);
                adapter.notifyItemRangeChanged(i, 1);
            }
        }
    }

    /**
     * Confirming stores a fresh UserAccountJM over the saved account, then opens ActivitySplash
     * and closes this screen. Cancelling only dismisses the dialog.
     */
    public final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_logout);
        builder.setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int which) {
                dlg.dismiss();
                // This screen is closing: the guest header that the save announces would open this dialog again.
                EventBus.getDefault().unregister(ActivityMain.this);
                UserAccountJM userAccount = new UserAccountJM();
                SPrefs.getInstance(ActivityMain.this).saveUserAccount(userAccount);
                startActivity(new Intent(ActivityMain.this, ActivitySplash.class));
                finish();
            }
        });
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.show();
    }

    /**
     * Both branches clear the credit text. The signed-in branch reloads userAccount from SPrefs
     * and shows the first and last name separated by a space.
     */
    public final void updateNavHeader() {
        if (UserManager.getInstance(this).isAuthenticated()) {
            userAccount = SPrefs.getInstance(this).getUserAccount();
            mNavigationView.getMenu().setGroupVisible(R.id.group_main_guest, false);
            mNavigationView.getMenu().setGroupVisible(R.id.group_main_logged_in, true);
            tvNavCredit.setText("");
            tvNavName.setText(userAccount.getName() + " " + userAccount.getLastName());

        } else {
            // The guest branch switches to the guest menu group and name, then opens the logout
            // dialog.
            mNavigationView.getMenu().setGroupVisible(R.id.group_main_guest, true);
            mNavigationView.getMenu().setGroupVisible(R.id.group_main_logged_in, false);
            tvNavCredit.setText("");
            tvNavName.setText(getString(R.string.guest_user));
            showLogoutDialog();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_login) {
            startActivity(new Intent(this, ActivityLogin.class));
        } else if (id == R.id.nav_logout) {
            showLogoutDialog();
        } else if (id == R.id.nav_map) {
            startActivity(new Intent(this, ActivityAddAddress.class));
        } else if (id == R.id.nav_about) {
            startActivity(new Intent(this, ActivityAbout.class));
        }
        // Every selection closes the drawer and returns true, including ids with no branch above.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Document rows use view type 251 and loading rows use 124. Any other type passed to
     * onCreateViewHolder also gets a loading row.
     */
    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                // Here we can switch layouts between items, and return a suitable viewHolder
                case 251:
                    View view = LayoutInflater.from(ActivityMain.this).inflate(R.layout.item_document, parent, false);
                    ViewHolder holder = new ViewHolder(view);
                    // The position is read at click time, because rows shift as loading rows come
                    // and go. The opened screen gets the document under the extra key data and
                    // answers with request code 1254.
                    holder.mLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ActivityMain.this, ActivityAddDocument.class);
                            intent.putExtra("data", documents.get(holder.getAdapterPosition()));
                            startActivityForResult(intent, 1254);
                        }
                    });
                    return holder;
                case 124:
                default:
                    View loadingView = LayoutInflater.from(ActivityMain.this).inflate(R.layout.item_loading, parent, false);
                    ViewHolderLoading loadingHolder = new ViewHolderLoading(loadingView);
                    loadingHolder.mLoadingView.setOnRetryClickListener(view1 -> retryFetch(ActivityMain.this));
                    return loadingHolder;
            }
        }

        @Override
        public int getItemCount() {
            return documents.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (documents.get(position).getViewType() == 124)
                return 124;
            return 251;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Switch between holders and bind data to its views
            switch (holder.getItemViewType()) {
                case 251:
                    ViewHolder viewHolder = (ViewHolder) holder;

                    viewHolder.mTvId.setText(documents.get(position).getDocumentId());
                    viewHolder.mTvDate.setText(documents.get(position).getDate());

                    String ownersName = documents.get(position).getOwnersName(true);
                    if (ownersName.equals(""))
                        ownersName = getString(R.string.unknown);

                    viewHolder.mTvOwnerName.setText(ownersName);
                    viewHolder.mTvStatus.setText(documents.get(position).getDocumentStatus(ActivityMain.this));
                    viewHolder.mTvStatus.setTextColor(documents.get(position).getDocumentStatusColor(ActivityMain.this));

                    if (position == documents.size() - 1) {
                        Log.d("load", "true");
                        // The fetch is posted rather than called, because fetchDocuments inserts a
                        // row and notifies the adapter, which RecyclerView rejects during layout.
                        // Repeated binds may queue several posts, but the loading guard lets only
                        // the first one send a request.
                        if (documentList.hasNextPage() && !loading) {
                            // Request the next page once the last document is bound
                            mRecyclerView.postDelayed(() -> retryFetch(ActivityMain.this), 1);
                        }
                    }
                    break;

                case 124:
                    ViewHolderLoading holderLoading = (ViewHolderLoading) holder;
                    // The flags are tested in order: loading gives status 10, otherwise hasError
                    // gives 20, otherwise an empty list gives 30 with its message. If none holds,
                    // the view keeps its previous status.
                    if (loading) {
                        Log.d("isloading ->", "true");
                        holderLoading.mLoadingView.setStatus(10);
                    } else if (hasError) {
                        holderLoading.mLoadingView.setStatus(20);
                    } else if (hasNoRealDocuments()) {
                        holderLoading.mLoadingView.setMessageEmptyList(R.string.msg_document_list_is_empty);
                        holderLoading.mLoadingView.setStatus(30);
                    }
                    break;
            }
        }

        public class ViewHolderLoading extends RecyclerView.ViewHolder {
            public LoadingView mLoadingView;

            public ViewHolderLoading(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTvId;
            public TextView mTvDate;
            public TextView mTvDateTitle;
            public TextView mTvOwnerName;
            public TextView mTvStatus;
            public View mLayout;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
