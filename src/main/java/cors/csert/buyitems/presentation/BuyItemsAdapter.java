/*
 * Lists Play Billing SKU details as rows showing title and price, and reports taps by adapter
 * position to the given listener. Every row uses one layout. bindItem gives the last row a
 * highlight background, white text and a white icon, and gives the rest the plain background. The
 * icon set is chosen by itemType: "subscribers" and "comments" get their own icons, and any other
 * value gets the like icon.
 */
package cors.csert.buyitems.presentation;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;

import cors.csert.base.OnItemClickListener;
import cors.csetr.R;

import java.util.List;

/**
 * Extends the raw Adapter, so onCreateViewHolder and onBindViewHolder work on the base holder
 * type, and onBindViewHolder casts to ViewHolder.
 */
public class BuyItemsAdapter extends RecyclerView.Adapter  {
    /**
     * The caller's list is kept as given, so its order is the row order.
     */
    private List<SkuDetails> items;
    private OnItemClickListener itemClickListener;
    /**
     * Only the exact strings "subscribers" and "comments" change the icon; null or any other value
     * uses the like icons.
     */
    private String itemType;

    public BuyItemsAdapter(List<SkuDetails> items, String type, OnItemClickListener listener) {
        this.items = items;
        this.itemClickListener = listener;
        this.itemType = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iblCount)
        TextView mCount;
        @BindView(R.id.iblPrice)
        TextView mPrice;
        @BindView(R.id.iblItem)
        ConstraintLayout mItem;
        @BindView(R.id.iblLike)
        ImageView mLike;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during layout
                    // changes; such a tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    itemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * setBackground needs API 16, so older versions use the deprecated setBackgroundDrawable with
     * the same drawable.
     */
    private void setItemBackground(ConstraintLayout ll, int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ll.setBackgroundDrawable(ContextCompat.getDrawable(ll.getContext(), resId));
        } else {
            ll.setBackground(ContextCompat.getDrawable(ll.getContext(), resId));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates item_buy_like with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_like, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    /**
     * With four items, pos 3 gets the highlighted look and pos 0 to 2 get the plain one; a single
     * item is always highlighted.
     */
    public void bindItem(ViewHolder holder, int pos) {
        SkuDetails variant = items.get(pos);
        int resId;
        int textColor;
        Context context = holder.itemView.getContext();

        // Text, text colors, background and icon are all set on every bind, so a recycled holder
        // keeps nothing from its previous row.
        holder.mCount.setText(variant.getTitle());
        holder.mPrice.setText(variant.getPrice());
        // The last item is highlighted
        if (pos == items.size() - 1) {
            setItemBackground(holder.mItem, R.drawable.bg_buy_price);
            textColor = ContextCompat.getColor(context, R.color.white);
            holder.mCount.setTextColor(textColor);
            holder.mPrice.setTextColor(textColor);
            resId = R.drawable.ic_like_white;
            if ("subscribers".equals(itemType)) {
                resId = R.drawable.ic_subscr_white;
            } else if ("comments".equals(itemType)) {
                resId = R.drawable.ic_comm_white;
            }
        } else {
            setItemBackground(holder.mItem, R.drawable.bg_btn_login);
            holder.mCount.setTextColor(ContextCompat.getColor(context, R.color.black));
            // The grey price color is parsed from a literal rather than taken from a color
            // resource.
            holder.mPrice.setTextColor(Color.parseColor("#6F6F6F"));
            resId = R.drawable.ic_like;
            if ("subscribers".equals(itemType)) {
                resId = R.drawable.ic_subscribe;
            } else if ("comments".equals(itemType)) {
                resId = R.drawable.ic_comm;
            }
        }
        holder.mLike.setImageDrawable(ContextCompat.getDrawable(context, resId));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
