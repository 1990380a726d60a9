/*
 * Overwrites a VideoUseCase's package-private helper, replacing the value its constructor set.
 */
package cors.csert.likes.video.factory;

import cors.csert.network.ApiService;

public final class VideoUseCaseInjector {
    public static void injectHelper(VideoUseCase instance, ApiService helper) {
        instance.helper = helper;
    }
}
