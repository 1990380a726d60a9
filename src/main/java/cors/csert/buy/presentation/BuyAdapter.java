/*
 * Grid adapter that shows one row per PriceOption and reports taps to a listener by adapter
 * position. Each row shows the option's count and price. Whether a subscriber was passed decides
 * the row style. Without one, the like or dislike icon follows isLike. With one, a subscribe icon
 * is set and the like views are hidden. The list is held by reference and is not changed here.
 */
package cors.csert.buy.presentation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cors.csert.base.OnItemClickListener;
import cors.csert.buy.model.PriceOption;
import cors.csert.subcribers.getsubscribers.model.ChannelInfo;
import cors.csetr.R;

import java.util.List;

public class BuyAdapter extends RecyclerView.Adapter<BuyAdapter.ViewHolder> {

    private List<PriceOption> items;
    /**
     * When non-null, every row uses the subscriber style.
     */
    private ChannelInfo subscriber;
    private boolean isLike;
    private OnItemClickListener listener;

    public BuyAdapter(List<PriceOption> items,
                      ChannelInfo subscriber,
                      boolean isLike,
                      OnItemClickListener listener) {
        this.items = items;
        this.isLike = isLike;
        this.listener = listener;
        this.subscriber = subscriber;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_price_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        PriceOption item = items.get(position);
        Context context = viewHolder.itemView.getContext();

        viewHolder.mLikeCount.setText(item.getLikeCount());
        viewHolder.mPriceLike.setText(item.getPriceLike());

        // Recycled rows are not restored to visible. That holds up because subscriber is fixed for
        // the adapter's life, so every row takes the same branch.
        if (subscriber == null) {
            Drawable iconDraw = ContextCompat.getDrawable(context,
                    isLike ? R.drawable.ic_like_buy : R.drawable.ic_dislike_buy);
            viewHolder.mLike.setImageDrawable(iconDraw);
        } else {
            Drawable iconDraw = ContextCompat.getDrawable(context, R.drawable.ic_subscribe);
            viewHolder.iconBuy.setImageDrawable(iconDraw);
            viewHolder.mLike.setVisibility(View.GONE);
            viewHolder.mLikeCount.setVisibility(View.GONE);
            viewHolder.equally.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, not static, so the click handler can reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ipoLikeCount)
        TextView mLikeCount;
        @BindView(R.id.ipoLike)
        ImageView mLike;
        @BindView(R.id.ipoPriceLike)
        TextView mPriceLike;
        @BindView(R.id.iconBuy)
        ImageView iconBuy;
        @BindView(R.id.equally)
        TextView equally;

        public ViewHolder(final View view) {
            super(view);
            // Fills the @BindView fields through the generated BuyAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the row has no adapter position (NO_POSITION, which is -1), such
                    // as during removal, is dropped so the listener never gets -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
