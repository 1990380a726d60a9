package cors.csert.likes.video.factory;

import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

/**
 * Holds a SettingsStore and an ApiService; the helper field is package-private so
 * VideoUseCaseInjector can overwrite it after construction.
 */
public class VideoUseCase {
    private SettingsStore repository;

    ApiService helper;

    public VideoUseCase(SettingsStore repository, ApiService helper) {
        this.repository = repository;
        this.helper = helper;
    }

    public String getTitle() {
        return repository.getPhotoUrl();
    }
}
