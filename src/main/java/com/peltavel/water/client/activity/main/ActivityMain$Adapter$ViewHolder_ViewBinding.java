/*
 * Created when a document row's ViewHolder calls ButterKnife.bind, it fills the holder's five text
 * fields and its clickable layout from the inflated item view by id. Each lookup throws if its
 * view is missing, so the item layout must keep all six ids.
 */
package com.peltavel.water.client.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.water.client.R;

public class ActivityMain$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ActivityMain$Adapter$ViewHolder_ViewBinding(ActivityMain.Adapter.ViewHolder target, View source) {
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.item_doc_tv_id, "field 'mTvId'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.item_doc_tv_date, "field 'mTvDate'", TextView.class);
        target.mTvDateTitle = Utils.findRequiredViewAsType(source, R.id.item_doc_tv_date_title, "field 'mTvDateTitle'", TextView.class);
        target.mTvOwnerName = Utils.findRequiredViewAsType(source, R.id.item_doc_tv_owner_name, "field 'mTvOwnerName'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.item_doc_tv_status, "field 'mTvStatus'", TextView.class);
        // mLayout is kept as a plain View because only its click listener, set in
        // onCreateViewHolder, is needed.
        target.mLayout = Utils.findRequiredView(source, R.id.item_doc_layout, "field 'mLayout'");
    }

    @Override
    public void unbind() {
    }
}
