/*
 * Shows a list of integers as text rows and reports taps by adapter position. Each row's holder
 * binds its views by annotation and attaches its own click handler. That handler forwards the
 * position to the listener given at construction, which looks up the matching item itself.
 */
package cors.csert.comments.getcomments.presentation;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cors.csert.base.OnItemClickListener;
import cors.csetr.R;

import java.util.List;

public class GetCommentsAdapter extends RecyclerView.Adapter<GetCommentsAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller's list and this adapter share the same items.
     */
    private List<Integer> items;
    private OnItemClickListener itemClickListener;

    public GetCommentsAdapter(List<Integer> items, OnItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The integer is shown as its decimal text, e.g. 25 becomes "25".
        holder.igtCommentTxt.setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.igtCommentTxt)
        TextView igtCommentTxt;
        @BindView(R.id.igtItem)
        LinearLayout igtItem;

        public ViewHolder(View itemView) {
            super(itemView);

            //ButterKnife
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the row is removed or awaiting
                    // a layout pass, so such taps are dropped rather than passing -1 to a listener
                    // that indexes a list.
                    if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(ViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }
    }
}
