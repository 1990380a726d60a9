/*
 * Dagger Factory for SettingsStore. Each get() asks the preferences Provider for a
 * SharedPreferences and hands it to StorageModule.providePreferencesStore, which wraps it in a new
 * SettingsStore, so two calls give two separate store objects. That module method is
 * package-private, which this factory can call because it sits in the same package. A null store
 * is rejected with NullPointerException.
 */
package cors.csert.di.modules;

import android.content.SharedPreferences;

import cors.csert.limits.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<SettingsStore> {
  private final StorageModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(
      StorageModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /** Proxies {@link StorageModule#providePreferencesStore(SharedPreferences)}. */
  public static SettingsStore proxyProvidePreferencesStore(
      StorageModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.providePreferencesStore(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsStore provideInstance(
      StorageModule module, Provider<SharedPreferences> preferencesProvider) {
    return proxyProvidePreferencesStore(module, preferencesProvider.get());
  }

  public static PreferencesStoreFactory create(
      StorageModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(module, preferencesProvider);
  }

  @Override
  public SettingsStore get() {
    return provideInstance(module, preferencesProvider);
  }
}
