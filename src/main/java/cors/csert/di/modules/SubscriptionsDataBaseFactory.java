/*
 * Dagger Factory for MySubscriptionsDataBase. Each get() takes a Context from the provider and
 * calls StorageModule.provideSubscriptionsDataBase, which builds a fresh Room database object on
 * the same file. No instance is cached here, so two get() calls return two separate database
 * objects. A null result throws NullPointerException with the @Provides message.
 */
package cors.csert.di.modules;

import android.content.Context;

import cors.csert.subcribers.db.MySubscriptionsDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionsDataBaseFactory implements Factory<MySubscriptionsDataBase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public SubscriptionsDataBaseFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /** Proxies {@link StorageModule#provideSubscriptionsDataBase(Context)}. */
  public static MySubscriptionsDataBase proxyProvideSubscriptionsDataBase(
      StorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSubscriptionsDataBase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MySubscriptionsDataBase provideInstance(
      StorageModule module, Provider<Context> contextProvider) {
    return proxyProvideSubscriptionsDataBase(module, contextProvider.get());
  }

  public static SubscriptionsDataBaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new SubscriptionsDataBaseFactory(module, contextProvider);
  }

  @Override
  public MySubscriptionsDataBase get() {
    return provideInstance(module, contextProvider);
  }
}
