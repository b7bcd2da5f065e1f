/*
 * Adapter that lets each ListItem pick its own row view type and build its own view. The number of
 * view types is the number of TrainingRowType values.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co.il.torritix.turkishsport.adapters2.TrainingRowType;
import co.il.torritix.turkishsport.callbacks.ListItem;

import java.util.List;

/**An Adapter that allows {@link ListItem} to control their respective {@link View}**/
public class ListItemAdapter extends ArrayAdapter<ListItem> {

    private LayoutInflater inflater; 

    public ListItemAdapter(Context context, List<ListItem> list) {
        super(context, 0, list);
        inflater = LayoutInflater.from(context);
    }

    /**
     * ListView needs each getItemViewType result to lie between 0 and this count minus 1; with
     * three enum values, for example, types 0 to 2 are valid.
     */
    @Override
    public int getViewTypeCount() {
        return TrainingRowType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(inflater, convertView, parent, position);
    }
}
