package cors.csert.likes.video.presentation;

import cors.csert.likes.video.factory.VideoUseCase;
import cors.csert.network.ApiService;

public final class VideoPresenterInjector {

    public static void injectUseCase(VideoPresenter target, VideoUseCase useCase) {
        target.useCase = useCase;
    }

    public static void injectApiService(VideoPresenter target, ApiService apiService) {
        target.apiService = apiService;
    }
}
