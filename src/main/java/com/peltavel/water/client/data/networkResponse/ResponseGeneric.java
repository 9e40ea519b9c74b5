package com.peltavel.water.client.data.networkResponse;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's plain answer: a status and a message (for a text request, the message is the text).
 */
public class ResponseGeneric extends JsonModel implements IJsonModel {

    @Expose
    @SerializedName("status")
    public int mStatus;

    @Expose
    @SerializedName("message")
    public String mMessage;

    public int getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }
}
