package com.peltavel.water.client.data.wallet;

import com.peltavel.water.client.data.IJsonModel;
import com.peltavel.water.client.data.JsonModel;

/**
 * Appears only in ApiInterface signatures; nothing in the app reads it, so it has no members.
 */
public class UserCreditJm extends JsonModel implements IJsonModel {
}
