/*
 * Dagger Factory for the ApiService from NetworkModule.provideMainApi. Every get() runs the module
 * method again with no caching, creating a new ApiClient on its base URL each time. A null result
 * fails with NullPointerException.
 */
package cors.csert.di.modules;

import cors.csert.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainApiFactory implements Factory<ApiService> {
  private final NetworkModule module;

  public MainApiFactory(NetworkModule module) {
    this.module = module;
  }

  public static ApiService provideInstance(NetworkModule module) {
    return proxyProvideMainApi(module);
  }

  public static MainApiFactory create(NetworkModule module) {
    return new MainApiFactory(module);
  }

  /** Proxies {@link NetworkModule#provideMainApi()}. */
  public static ApiService proxyProvideMainApi(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService get() {
    return provideInstance(module);
  }
}
