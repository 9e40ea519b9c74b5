package com.peltavel.water.client.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.d_2;

import com.peltavel.water.client.R;

/**
 * Fills ViewHolder's fields from the item_document ids. mLayout is bound as a plain View because
 * only its click listener is used.
 */
public class ActivityMain$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ActivityMain$Adapter$ViewHolder_ViewBinding(ActivityMain.Adapter.ViewHolder target, View source) {
        target.mTvId = d_2.b(source, R.id.item_doc_tv_id, "field 'mTvId'", TextView.class);
        target.mTvDate = d_2.b(source, R.id.item_doc_tv_date, "field 'mTvDate'", TextView.class);
        target.mTvDateTitle = d_2.b(source, R.id.item_doc_tv_date_title, "field 'mTvDateTitle'", TextView.class);
        target.mTvOwnerName = d_2.b(source, R.id.item_doc_tv_owner_name, "field 'mTvOwnerName'", TextView.class);
        target.mTvStatus = d_2.b(source, R.id.item_doc_tv_status, "field 'mTvStatus'", TextView.class);
        target.mLayout = d_2.a(source, R.id.item_doc_layout, "field 'mLayout'");
    }
}
