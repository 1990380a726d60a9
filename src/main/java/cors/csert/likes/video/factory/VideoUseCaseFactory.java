/*
 * Builds VideoUseCase instances in two steps: it constructs one with a SettingsStore and an
 * ApiService, then has VideoUseCaseInjector overwrite its helper with an ApiService from a
 * separate provider. get() draws from all three providers on each call, so each call returns a new
 * instance.
 */
package cors.csert.likes.video.factory;

import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoUseCaseFactory implements Factory<VideoUseCase> {
    private Provider<SettingsStore> repositoryProvider;

    private Provider<ApiService> helperProvider;

    private Provider<ApiService> injectorProvider;

    public VideoUseCaseFactory(Provider<SettingsStore> repositoryProvider,
                               Provider<ApiService> helperProvider,
                               Provider<ApiService> injectorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
        this.injectorProvider = injectorProvider;
    }

    /**
     * Builds without the injection step, so helper keeps the value given to the constructor.
     */
    public static VideoUseCase create(SettingsStore repository, ApiService helper) {
        return new VideoUseCase(repository, helper);
    }

    public static VideoUseCase createInjected(
            Provider<SettingsStore> repositoryProvider,
            Provider<ApiService> helperProvider,
            Provider<ApiService> injectorProvider) {
        VideoUseCase instance = create(repositoryProvider.get(), helperProvider.get());
        // Runs after construction, so the final helper comes from injectorProvider, not from
        // helperProvider.
        VideoUseCaseInjector.injectHelper(instance, injectorProvider.get());
        return instance;
    }

    @Override
    public VideoUseCase get() {
        return createInjected(repositoryProvider, helperProvider, injectorProvider);
    }
}
