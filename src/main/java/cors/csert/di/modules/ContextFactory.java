/*
 * Dagger Factory that supplies the Context held by an AppContextModule. Every get() reads the same
 * stored field, so it returns the one object the module was built with, which App sets to itself.
 * If that field is null, checkNotNull throws NullPointerException.
 */
package cors.csert.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public ContextFactory(AppContextModule module) {
    this.module = module;
  }

  public static Context provideInstance(AppContextModule module) {
    return proxyProvideContext(module);
  }

  public static ContextFactory create(AppContextModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link AppContextModule#getContext()}. */
  public static Context proxyProvideContext(AppContextModule instance) {
    return Preconditions.checkNotNull(
        instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }
}
