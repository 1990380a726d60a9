package cors.csert.likes.video.presentation;

import cors.csert.base.BaseView;
import cors.csert.likes.video.model.VideoItem;

import java.util.List;

public interface VideoView extends BaseView {

    /**
     * userImageUrl is the signed-in user's avatar, shown on every row.
     */
    void showVideos(List<VideoItem> videos, String userImageUrl);
}
