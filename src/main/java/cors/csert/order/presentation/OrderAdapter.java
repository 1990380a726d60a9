/*
 * Lists OrderItem rows, each showing the order photo, a progress bar with cnt/likes text, an
 * optional play icon and a cancel button. onBindViewHolder loads the photo through GlideHelper and
 * greys out rows whose count has reached likes. The cancel button passes the row's adapter
 * position to OnDeleteClickListener; the adapter itself removes nothing. setItems swaps in a whole
 * new list and redraws every row.
 */
package cors.csert.order.presentation;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cors.csetr.R;
import cors.csert.order.model.OrderItem;
import cors.csert.ui.GlideHelper;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private List<OrderItem> items;
    private final OnDeleteClickListener cancelListener;
    /**
     * This flag is fixed per adapter, so every row gets the same play icon visibility.
     */
    private boolean showPlayIcon;

    public OrderAdapter(List<OrderItem> items, OnDeleteClickListener cancelListener, boolean showPlayIcon) {
        this.items = items;
        this.cancelListener = cancelListener;
        this.showPlayIcon = showPlayIcon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the held list itself, so a caller can look up the item at a position reported to
     * cancelListener.
     */
    public List<OrderItem> getItems() {
        return items;
    }

    @Override
    public void  onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        OrderItem item = items.get(position);

        GlideHelper.with(context).asBitmap().load(item.getPhotoUrl()).centerCrop().into(holder.ioIcon);

        // For example, count 3 and likes 10 give the text 3/10 and a bar filled to 3 of 10.
        holder.ioProgressText.setText(String.format("%s/%s", String.valueOf(item.getCount()), String.valueOf(item.getLikes())));
        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current maximum. The reverse order could clip the value against a maximum left over from
        // a recycled row.
        holder.ioProgressBar.setMax(item.getLikes());
        holder.ioProgressBar.setProgress(item.getCount());

        holder.ioPlayIcon.setVisibility(showPlayIcon ? View.VISIBLE : View.GONE);

        // Both branches set a background because holders are reused. For example, count 10 with
        // likes 10 gives grey, and count 9 gives transparent.
        if (item.getCount() >= item.getLikes()){
            holder.itemOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
        } else {
            holder.itemOrder.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * This replaces the list reference rather than its contents, and redraws every row because no
     * finer change is known.
     */
    public void setItems(List<OrderItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The class is not static, so the cancel click can reach the adapter's cancelListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ioIcon)
        ImageView ioIcon;
        @BindView(R.id.ioLikeCountIcon)
        ImageView ioLikeCountIcon;
        @BindView(R.id.ioLikeCountText)
        TextView ioLikeCountText;
        @BindView(R.id.ioFrameIcon)
        FrameLayout ioFrameIcon;
        @BindView(R.id.ioCancel)
        ImageView ioCancel;
        @BindView(R.id.ioProgressBar)
        ProgressBar ioProgressBar;
        @BindView(R.id.ioProgressText)
        TextView ioProgressText;
        @BindView(R.id.ioProgressLayout)
        LinearLayout ioProgressLayout;
        @BindView(R.id.ioPlayIcon)
        ImageView ioPlayIcon;
        @BindView(R.id.itemOrder)
        ConstraintLayout itemOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ioCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click while the row's removal is pending gets -1 (NO_POSITION) and is
                    // dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    cancelListener.onDeleteClick(getAdapterPosition());
                }
            });
        }
    }
}
