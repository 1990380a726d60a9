package com.bumptech.glide;

import android.content.Context;

import cors.csert.ui.AppGlideConfig;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in the form Glide's annotation processor generates for the app's
 * AppGlideModule (no processor runs for Glide here). Glide loads it by name and builds every
 * RequestManager through its factory, so GlideHelper's casts to GlideRequestManager hold.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final AppGlideConfig appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new AppGlideConfig();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
