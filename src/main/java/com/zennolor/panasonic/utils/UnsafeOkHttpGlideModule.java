/*
 * Glide module found through its @GlideModule annotation. It replaces the loader that fetches
 * GlideUrl models as InputStreams with one backed by an OkHttp client built by RetrofitManager.
 * Image URLs then go through that client's configuration.
 */
package com.zennolor.panasonic.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.zennolor.panasonic.net.RetrofitManager;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class UnsafeOkHttpGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The client comes from RetrofitManager, so image loads share its settings.
        OkHttpClient okHttpClient = RetrofitManager.getUnsafeOkHttpClient()
                .build();

        // replace drops the default loaders for this model and data pair, so URL image loads use
        // only this OkHttp-backed one.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
