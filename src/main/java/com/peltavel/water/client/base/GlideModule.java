package com.peltavel.water.client.base;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds no options, so Glide defaults apply.
 */
@com.peltavel.water.client.base.GlideModule
public final class GlideModule extends AppGlideModule {

}
