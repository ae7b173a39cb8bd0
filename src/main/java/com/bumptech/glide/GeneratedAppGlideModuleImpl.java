/*
 * Passes Glide's setup on to UnsafeOkHttpGlideModule. The constructor creates one instance of it,
 * and applyOptions, registerComponents and the manifest-parsing switch each hand their work to
 * that instance. The request manager factory gives Glide a GlideRequests from every build call, so
 * requests made through Glide start from that type.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.zennolor.panasonic.utils.GlideRequests;
import com.zennolor.panasonic.utils.UnsafeOkHttpGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The registration that Glide's annotation processor generates for the app's @GlideModule: Glide
 * finds this class by name and runs UnsafeOkHttpGlideModule through it, and its request managers
 * are GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final UnsafeOkHttpGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    // The context argument is not used here; the module is built with no arguments.
    appGlideModule = new UnsafeOkHttpGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Whatever the module answers decides whether Glide also reads modules declared in the
    // manifest.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no library module is excluded from Glide's setup.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new RequestManagerRetriever.RequestManagerFactory() {
      @Override
      @NonNull
      public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Each call returns a new GlideRequests bound to the given lifecycle and tree node.
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
