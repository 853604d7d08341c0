/*
 * Callback that receives the item behind a tapped row, typed by T.
 */
package app.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
