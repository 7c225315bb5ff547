/*
 * Installs one AppModelLoader factory into Glide's model-loader registry in place of the factories
 * it held, tearing down each factory that the replace call hands back and emptying the loader
 * cache.
 */
package com.welmero.newcolor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import loader.AppModelLoader;
import model.LoaderFactory;
import model.LoaderRegistry;
import module.BaseGlideModule;

import java.util.ArrayList;

public class AppGlide extends BaseGlideModule {

    @Override
    public final void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        AppModelLoader.Factory factory = new AppModelLoader.Factory();
        LoaderRegistry loaderRegistry = registry.modelLoaderRegistry;
        // The swap, teardown and cache clear all run under the registry's own lock, so code that
        // locks the same registry never sees the new factory next to loaders cached from the old
        // ones.
        synchronized (loaderRegistry) {
            // tear down the factories handed back and drop the cached loaders
            for (LoaderFactory oldFactory : (ArrayList<LoaderFactory>) loaderRegistry.factories.replace(factory)) {
                oldFactory.teardown();
            }
            loaderRegistry.cache.loaders.clear();
        }
    }

    @Override
    public final void applyOptions() {
        throw null;
    }

}
