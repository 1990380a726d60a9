/*
 * Dagger Factory for the ApiService from NetworkModule.provideDefaultApi. Each get() calls the
 * module afresh, so it builds a new ApiClient with its no-argument constructor and takes the
 * mobile service. A null result throws NullPointerException instead of being passed on.
 */
package cors.csert.di.modules;

import cors.csert.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultApiFactory implements Factory<ApiService> {
  private final NetworkModule module;

  public DefaultApiFactory(NetworkModule module) {
    this.module = module;
  }

  public static ApiService provideInstance(NetworkModule module) {
    return proxyProvideDefaultApi(module);
  }

  public static DefaultApiFactory create(NetworkModule module) {
    return new DefaultApiFactory(module);
  }

  /** Proxies {@link NetworkModule#provideDefaultApi()}. */
  public static ApiService proxyProvideDefaultApi(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDefaultApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService get() {
    return provideInstance(module);
  }
}
