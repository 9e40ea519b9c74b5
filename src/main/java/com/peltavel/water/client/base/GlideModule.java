/*
 * Registers an app-level Glide module with no overrides, so Glide keeps its default options.
 */
package com.peltavel.water.client.base;

import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {

}
