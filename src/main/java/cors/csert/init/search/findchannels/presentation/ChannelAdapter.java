/*
 * Shows channels in a RecyclerView, one row per ChannelModel, with its icon loaded through
 * GlideHelper and its name as text. The adapter keeps a reference to the list it is given and does
 * not copy it; setChannels swaps that reference and redraws every row. A tap on a row reports the
 * adapter position to the OnItemClickListener, and the caller maps that position back to a channel
 * through getChannels.
 */
package cors.csert.init.search.findchannels.presentation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cors.csert.base.OnItemClickListener;
import cors.csert.init.search.findchannels.model.ChannelModel;
import cors.csert.ui.GlideHelper;
import cors.csetr.R;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    /**
     * These are the current rows; setChannels replaces the whole list, so getChannels returns
     * whichever list was set last.
     */
    private List<ChannelModel> channels;
    private final OnItemClickListener itemClickListener;

    public ChannelAdapter(@NonNull List<ChannelModel> videos, @NonNull OnItemClickListener itemClickListener) {
        this.channels = videos;
        this.itemClickListener = itemClickListener;
    }

    public List<ChannelModel> getChannels() {
        return channels;
    }

    @Override
    public ChannelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself later, but passing the parent
        // still applies its layout params to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ChannelModel channel = channels.get(position);

        // Glide replaces any earlier request on the same ImageView, so a recycled holder shows
        // this row's icon and not the icon of the row it showed before.
        GlideHelper.with(context)
                .asBitmap()
                .load(channel.getIconUrl())
                .centerCrop()
                .into(holder.isIcon);

        holder.isName.setText(channel.getName());
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public void setChannels(@NonNull List<ChannelModel> channels) {
        this.channels = channels;
        // notifyDataSetChanged rebinds all rows at once, with no per-item change animations.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.isIcon)
        ImageView isIcon;
        @BindView(R.id.isName)
        TextView isName;

        public ViewHolder(View view) {
            super(view);

            // Fills isIcon and isName, which onBindViewHolder uses, so this must run before any
            // bind.
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is
                    // pending; such a tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    itemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
