/*
 * Dagger Factory for the ApiService from NetworkModule.provideCApi. Nothing is cached, so each
 * get() runs the module method again and builds a new ApiClient on that method's base URL. A null
 * service is rejected with NullPointerException.
 */
package cors.csert.di.modules;

import cors.csert.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CApiFactory implements Factory<ApiService> {
  private final NetworkModule module;

  public CApiFactory(NetworkModule module) {
    this.module = module;
  }

  public static ApiService provideInstance(NetworkModule module) {
    return proxyProvideCApi(module);
  }

  public static CApiFactory create(NetworkModule module) {
    return new CApiFactory(module);
  }

  /** Proxies {@link NetworkModule#provideCApi()}. */
  public static ApiService proxyProvideCApi(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService get() {
    return provideInstance(module);
  }
}
