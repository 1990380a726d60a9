/*
 * Shows a list of comment strings in a RecyclerView, one row per string, and reports taps by
 * adapter position. onCreateViewHolder inflates item_available_comments, and the ViewHolder
 * constructor binds its views and attaches the click listener. onBindViewHolder sets only the
 * comment text, leaving the image and title as the layout defines them. The adapter stores the
 * list reference it is given, and getItems returns that same reference, so changes made through it
 * appear only after the RecyclerView is notified.
 */
package cors.csert.comments.availablecomments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cors.csert.base.OnItemClickListener;
import cors.csetr.R;

import java.util.List;

public class AvailableCommentAdapter extends RecyclerView.Adapter {

    private final OnItemClickListener itemClickListener;
    private List<String> items;

    public AvailableCommentAdapter(List<String> items, OnItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_available_comments, parent, false);
        return new ViewHolder(view);
    }

    public List<String> getItems() {
        return items;
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        viewHolder.itemView.getContext();
        viewHolder.ivTextComment.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's own ViewHolder
        // type.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iaUserImage)
        ImageView iaUserImage;
        @BindView(R.id.ivTitle)
        TextView ivTitle;
        @BindView(R.id.ivTextComment)
        TextView ivTextComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during layout
                    // changes; such a tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The position is an index into items, so a listener can read the tapped
                    // string with getItems().get(position).
                    itemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }


    }
}
