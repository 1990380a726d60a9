/*
 * RecyclerView adapter that fills item_video rows with a VideoItem's thumbnail, a shared user
 * avatar, the title and a formatted view count, and blanks the like and dislike count texts.
 * onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and bindItem, and addItems
 * appends data and sets the avatar URL used by every row. Each row's like and dislike areas report
 * to an OrderLikesListener with a true or false flag and the row's adapter position.
 */
package cors.csert.likes.video.presentation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import cors.csert.likes.video.model.VideoItem;
import cors.csert.ui.DensityUtils;
import cors.csert.ui.GlideHelper;
import cors.csert.ui.NumberFormatter;
import cors.csetr.R;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference, so addItems grows the caller's own list.
     */
    private List<VideoItem> items;
    /**
     * Set only by addItems and shared by all rows. An empty string gets no special handling here.
     */
    private String userImageUrl;
    private OrderLikesListener listener;

    public VideoAdapter(List<VideoItem> items, OrderLikesListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video, parent, false);
        return new ViewHolder(parentView);
    }

    public List<VideoItem> getItems() {
        return items;
    }

    public void bindItem(ViewHolder holder, int position) {
        VideoItem youtubeVideo = items.get(position);
        // A null entry leaves the row's views untouched.
        if (youtubeVideo != null) {
            Context context = holder.itemView.getContext();
            //img of video
            {
                if (youtubeVideo.getThumbnailForWatch() != null) {
                    String imgUrl = youtubeVideo.getThumbnailForWatch();

                    GlideHelper.with(context)
                            .asBitmap()
                            .load(imgUrl)
                            .centerCrop()
                            .into(holder.ivIcon);
                } else {
                    // A recycled row drops the previous item's thumbnail.
                    GlideHelper.with(context).clear(holder.ivIcon);
                }
            }
//user img
            {
                // With a null URL no load runs, and the ImageView keeps what it last showed.
                if (userImageUrl != null) {
                    // The avatar gets 20 dp rounded corners, converted to pixels, and a
                    // placeholder until loading finishes.
                    GlideHelper.with(context)
                            .asBitmap()
                            .load(userImageUrl)
                            .apply(new RequestOptions()
                                    .transforms(new Transformation[]{new RoundedCorners(DensityUtils.dpToPx(20))}))
                            .placeholder(R.drawable.ic_youtube)
                            .into(holder.ivUserImage);
                }
            }
            {
                holder.ivTitle.setText(youtubeVideo.getTitle());
            }
//text count view
            {
                // Long.parseLong throws NumberFormatException on null, empty or non-numeric
                // counts, and the catch turns these into the no-views string. A count such as 42
                // is formatted through the video_views plurals.
                try {
                    holder.ivViewCount.setText(NumberFormatter
                            .formatCountPlural(Long.parseLong(youtubeVideo
                                            .getViewCount()),
                                    context, R.plurals.video_views));
                } catch (Exception e) {
                    holder.ivViewCount.setText(context.getString(R
                            .string.no_views_video));
                }

                // Both count texts are set empty on each non-null bind, so a recycled row does not
                // carry over earlier counts.
                holder.ivLikeCount.setText("");
                holder.ivDislikeCount.setText("");

            }
        }
    }

    /**
     * Appends the new items, replaces the avatar URL even with null, and redraws the whole list.
     */
    public void addItems(List<VideoItem> items, String userImageUrl) {
        this.items.addAll(items);
        this.userImageUrl = userImageUrl;
        notifyDataSetChanged();
    }

    /**
     * Returns the URL last passed to addItems, or null before any call.
     */
    public String getUserImageUrl() {
        return userImageUrl;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.ivIconPlay)
        ImageView ivIconPlay;
        @BindView(R.id.ivUserImage)
        ImageView ivUserImage;

        @BindView(R.id.ivTitle)
        TextView ivTitle;
        @BindView(R.id.ivViewCount)
        TextView ivViewCount;
        @BindView(R.id.ivLikeCount)
        TextView ivLikeCount;
        @BindView(R.id.ivDislikeCount)
        TextView ivDislikeCount;

        @BindView(R.id.ivGetLike)
        LinearLayout ivGetLike;
        @BindView(R.id.ivGetDislike)
        LinearLayout ivGetDislike;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding comes before the click setup because ivGetLike and ivGetDislike are null
            // until bound.
            ButterKnife.bind(this, itemView);
            ivGetLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // true marks the like area and false the dislike area. getAdapterPosition is
                    // read at click time and can be NO_POSITION (-1) during updates.
                    listener.onClickOrderLikes(true, getAdapterPosition());
                }
            });
            ivGetDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickOrderLikes(false, getAdapterPosition());
                }
            });
        }
    }
}
