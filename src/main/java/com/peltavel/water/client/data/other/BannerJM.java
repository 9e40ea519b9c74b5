package com.peltavel.water.client.data.other;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

/**
 * Appears only in ApiInterface signatures; nothing in the app reads it, so it has no members.
 */
public class BannerJM extends JsonModel implements IJsonModel {
}
