/*
 * Adds no behaviour of its own: the constructor hands the data list and layout resource straight
 * to GridItemAdapter, which does all the binding.
 */
package app.media.module.ui.adapter;

import java.util.ArrayList;

/**
 * A ListView adapter over a list: the same item binding as {@link GridItemAdapter}, under the name
 * the list screens use.
 */
public abstract class ListItemAdapter<T> extends GridItemAdapter<T> {

    public ListItemAdapter(ArrayList<T> data, int layoutRes) {
        super(data, layoutRes);
    }
}
