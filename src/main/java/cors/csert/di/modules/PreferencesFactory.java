/*
 * Dagger Factory for SharedPreferences. It takes its Context from a Provider at each get(), not at
 * construction, and passes it to StorageModule.providePreferences, which returns the default
 * shared preferences for that context. A null result throws NullPointerException. Nothing is
 * cached here; the provider alone decides which Context is used on each call.
 */
package cors.csert.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /** Proxies {@link StorageModule#providePreferences(Context)}. */
  public static SharedPreferences proxyProvidePreferences(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providePreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferences provideInstance(
      StorageModule module, Provider<Context> contextProvider) {
    return proxyProvidePreferences(module, contextProvider.get());
  }

  public static PreferencesFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }
}
