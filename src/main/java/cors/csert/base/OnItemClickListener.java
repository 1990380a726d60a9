/*
 * Click callback carrying the item's position; BaseActivity's navigation menu passes one to
 * MenuAdapter.
 */
package cors.csert.base;

public interface OnItemClickListener {

    void onItemClick(int position);
}
