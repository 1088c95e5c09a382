/*
 * Adapts a list for a GridView and recycles item views: a new view is inflated from layoutRes with
 * a ViewHolder kept in its tag, and a reused view gets its holder back, so bindView only has to
 * fill in views. ViewHolder caches each findViewById result by id.
 */
package app.media.module.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A GridView adapter over a list: each item is inflated from the given layout and handed to
 * {@link #bindView} with a holder that finds its views.
 */
public abstract class GridItemAdapter<T> extends BaseAdapter {

    private final ArrayList<T> data;
    private final int layoutRes;

    public GridItemAdapter(ArrayList<T> data, int layoutRes) {
        this.data = data;
        this.layoutRes = layoutRes;
    }

    public abstract void bindView(ViewHolder holder, T item);

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for items.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With attachToRoot false, the GridView adds the view itself, while parent still
            // supplies the layout params.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A reused view still shows the previous item's values, so bindView must set every view it
        // uses.
        bindView(holder, getItem(position));
        return convertView;
    }

    /**
     * Finds an item's views by id, each once.
     */
    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        /**
         * The id must name a TextView, or the cast throws; returning this lets calls be chained.
         */
        public ViewHolder setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }
    }
}
