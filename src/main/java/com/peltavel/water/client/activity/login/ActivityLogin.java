/*
 * Declares no members; all its behaviour comes from BaseActivity.
 */
package com.peltavel.water.client.activity.login;

import app.glide.BaseActivity;

public class ActivityLogin extends BaseActivity {
}
