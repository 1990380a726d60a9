/*
 * Dagger Factory for the ApiService from NetworkModule.provideAltDefaultApi. get() goes through
 * provideInstance and the proxy to the module on every call, with no caching, so each call builds
 * a new ApiClient and takes its web service. A null result throws NullPointerException with the
 * @Provides message.
 */
package cors.csert.di.modules;

import cors.csert.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AltDefaultApiFactory implements Factory<ApiService> {
  private final NetworkModule module;

  public AltDefaultApiFactory(NetworkModule module) {
    this.module = module;
  }

  public static ApiService provideInstance(NetworkModule module) {
    return proxyProvideAltDefaultApi(module);
  }

  public static AltDefaultApiFactory create(NetworkModule module) {
    return new AltDefaultApiFactory(module);
  }

  /** Proxies {@link NetworkModule#provideAltDefaultApi()}. */
  public static ApiService proxyProvideAltDefaultApi(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAltDefaultApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService get() {
    return provideInstance(module);
  }
}
