/*
 * Shows a list of MenuItem rows in a RecyclerView, each with an icon and a title, and reports row
 * clicks. onBindViewHolder reads the item at a position and styles the row by its selected flag. A
 * click passes the adapter position to the listener and then redraws every row, so any selection
 * the listener changed in the list shows up. The adapter keeps the list reference it was given, so
 * changes made to that list elsewhere appear on the next bind.
 */
package cors.csert.menu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cors.csetr.R;
import cors.csert.base.OnItemClickListener;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder>{

    private List<MenuItem> items;
    private OnItemClickListener listener;

    public MenuAdapter(List<MenuItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        MenuItem item = items.get(i);
        Context context = holder.itemView.getContext();

        holder.itemMenu.setSelected(item.isSelected());
        // The normal icon is always set first and replaced below only for a selected item, so a
        // recycled holder last bound as selected gets its normal icon back.
        holder.imIcon.setImageDrawable(ContextCompat.getDrawable(context, item.getIcon()));
        holder.imText.setText(item.getTitle());

        // The text color is set in both branches because holders are reused. Without the else
        // branch, a row last bound as selected would keep its white text.
        if (item.isSelected()){
            holder.imText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.imIcon.setImageDrawable(ContextCompat.getDrawable(context, item.getSelectedIcon()));
        } else {
            holder.imText.setTextColor(ContextCompat.getColor(context, R.color.blac));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The class is not static, so the click handler can reach the adapter's listener and call
     * notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imIcon)
        ImageView imIcon;
        @BindView(R.id.imText)
        TextView imText;
        @BindView(R.id.itemMenu)
        LinearLayout itemMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click while the row's removal is pending gets -1 (NO_POSITION) and is
                    // dropped. Otherwise all rows are then redrawn, so the new selection shows.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClick(getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }
    }
}
