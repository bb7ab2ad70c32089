/*
 * Glide app module whose applyOptions leaves the builder unchanged, so Glide runs with its default
 * options.
 */
package com.talvilia.cashpos.app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class FsAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
