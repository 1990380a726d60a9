/*
 * Callback for a delete tap on the adapter item at position.
 */
package cors.csert.order.presentation;

public interface OnDeleteClickListener {

    void onDeleteClick(int position);

}
