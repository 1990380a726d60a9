/*
 * Reads the stored photo URL and channel ID from a SettingsStore and passes video-list requests
 * unchanged to an ApiService, returning its Single<List<VideoItem>> without subscribing to it.
 */
package cors.csert.likes.video.factory;

import io.reactivex.Single;

import cors.csert.likes.video.model.VideoItem;
import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

import java.util.List;
import java.util.Map;

public class VideoUseCase {
    private SettingsStore repository;

    /**
     * Package-private so that VideoUseCaseInjector can overwrite it after construction.
     */
    ApiService helper;

    public VideoUseCase(SettingsStore repository, ApiService helper) {
        this.repository = repository;
        this.helper = helper;
    }

    public String getPhotoUrl() {
        return repository.getPhotoUrl();
    }

    public String getChannelId() {
        return repository.getChannelId();
    }

    public Single<List<VideoItem>> fetchVideos(Map<String, String> params) {
        return helper.fetchVideos(params);
    }
}
