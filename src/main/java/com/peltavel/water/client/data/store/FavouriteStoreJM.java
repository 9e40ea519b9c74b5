package com.peltavel.water.client.data.store;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

/**
 * Appears only in ApiInterface signatures; nothing in the app reads it, so it has no members.
 */
public class FavouriteStoreJM extends JsonModel implements IJsonModel {
}
