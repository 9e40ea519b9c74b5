package com.peltavel.water.client.data.other;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the version check: status 1 no update, 2 optional update, 3 forced update; url is where the
 * update is found.
 */
public class CheckForUpdateResponse extends JsonModel implements IJsonModel {

    @Expose
    @SerializedName("status")
    public int mStatus;

    @Expose
    @SerializedName("url")
    public String mUrl;

    public int getStatus() {
        return mStatus;
    }

    public String getUpdateURL() {
        return mUrl;
    }
}
