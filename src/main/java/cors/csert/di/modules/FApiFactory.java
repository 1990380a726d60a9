/*
 * Dagger Factory for the ApiService from NetworkModule.provideFApi. No instance is kept, so every
 * get() builds a new ApiClient on that method's base URL. A null service is rejected with
 * NullPointerException.
 */
package cors.csert.di.modules;

import cors.csert.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FApiFactory implements Factory<ApiService> {
  private final NetworkModule module;

  public FApiFactory(NetworkModule module) {
    this.module = module;
  }

  public static ApiService provideInstance(NetworkModule module) {
    return proxyProvideFApi(module);
  }

  public static FApiFactory create(NetworkModule module) {
    return new FApiFactory(module);
  }

  /** Proxies {@link NetworkModule#provideFApi()}. */
  public static ApiService proxyProvideFApi(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService get() {
    return provideInstance(module);
  }
}
