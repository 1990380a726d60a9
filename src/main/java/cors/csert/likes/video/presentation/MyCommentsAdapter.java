/*
 * RecyclerView adapter that shows VideoItem rows from the item_comment layout, each with a
 * thumbnail, a shared user avatar, a title and a formatted view count; the comment count and its
 * icon are always hidden. onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder
 * and bindItem, and addItems appends data and sets the avatar URL used by every row. Tapping a
 * row's imGetComments area reports that row's adapter position to an OnItemClickListener.
 */
package cors.csert.likes.video.presentation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import cors.csert.base.OnItemClickListener;
import cors.csert.likes.video.model.VideoItem;
import cors.csert.ui.DensityUtils;
import cors.csert.ui.GlideHelper;
import cors.csert.ui.NumberFormatter;
import cors.csetr.R;

import java.util.List;

public class MyCommentsAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored by reference, so addItems appends to that same list.
     */
    private List<VideoItem> items;
    /**
     * Null until addItems sets it. One URL serves all rows, and an empty string is replaced by the
     * first bound item's own URL.
     */
    private String userImageUrl;
    private OnItemClickListener listener;

    public MyCommentsAdapter(List<VideoItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(parentView);
    }

    public List<VideoItem> getItems() {
        return items;
    }

    public void bindItem(ViewHolder holder, int position) {
        VideoItem youtubeVideo = items.get(position);
        // Hidden on every bind, even for a null item, since this runs before the null check.
        holder.imCountComment.setVisibility(View.GONE);
        holder.imIcComment.setVisibility(View.GONE);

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
                            .into(holder.imIcon);
                } else {
                    // A recycled row drops the previous item's thumbnail.
                    GlideHelper.with(context).clear(holder.imIcon);
                }
            }
//user img
            {
                // an empty url means "take it from the first bound item"
                if ("".equals(userImageUrl)) {
                    // After this assignment the field is no longer empty, so only the first row
                    // bound after addItems supplies the URL and later rows reuse it.
                    userImageUrl = youtubeVideo.getUserImageUrl();
                }
                if (userImageUrl != null) {
                    // Corners are rounded to 20 dp converted to pixels, and the placeholder shows
                    // until the image loads.
                    GlideHelper.with(context)
                            .asBitmap()
                            .load(userImageUrl)
                            .apply(new RequestOptions()
                                    .transforms(new Transformation[]{new RoundedCorners(DensityUtils.dpToPx(20))}))
                            .placeholder(R.drawable.ic_youtube)
                            .into(holder.imUserImage);
                }
            }
            {
                holder.ivTitle.setText(youtubeVideo.getTitle());
            }
//text count view
            {
                // Long.parseLong throws NumberFormatException for null, empty or non-numeric text,
                // and the catch then shows the no-views string. A value like 1500 goes through the
                // plural formatter instead.
                try {
                    holder.imCountViews.setText(NumberFormatter
                            .formatCountPlural(Long.parseLong(youtubeVideo
                                            .getViewCount()),
                                    context, R.plurals.video_views));
                } catch (Exception e) {
                    holder.imCountViews.setText(context.getString(R
                            .string.no_views_video));
                }
            }
        }
    }

    /**
     * Appends rather than replaces, overwrites the avatar URL even with null, then redraws every
     * row.
     */
    public void addItems(List<VideoItem> items, String userImageUrl) {
        this.items.addAll(items);
        this.userImageUrl = userImageUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imIcon)
        ImageView imIcon;
        @BindView(R.id.imCountViews)
        TextView imCountViews;
        @BindView(R.id.imCountComment)
        TextView imCountComment;
        @BindView(R.id.imIcComment)
        ImageView imIcComment;
        @BindView(R.id.imIconPlay)
        ImageView imIconPlay;
        @BindView(R.id.frameLike)
        FrameLayout frameLike;
        @BindView(R.id.imUserImage)
        ImageView imUserImage;

        @BindView(R.id.ivTitle)
        TextView ivTitle;
        @BindView(R.id.imGetComments)
        LinearLayout imGetComments;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener is set, since imGetComments is null until it is bound.
            ButterKnife.bind(this, itemView);
            imGetComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition reads the position at click time and can be
                    // RecyclerView.NO_POSITION (-1) during updates. The value is passed on
                    // unchanged.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
