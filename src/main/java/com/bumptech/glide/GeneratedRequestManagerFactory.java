package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import cors.csert.ui.GlideRequestManager;

/**
 * Written by hand in the form Glide's annotation processor generates: builds the app's
 * GlideRequestManager for every RequestManager Glide hands out.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  public RequestManager build(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    return new GlideRequestManager(glide, lifecycle, treeNode, context);
  }
}
