/*
 * Serializes the runtime subclass with a fresh default Gson, including all non-static fields.
 */
package com.peltavel.water.client.data;

import com.google.gson.Gson;

public class JsonModel {

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
