/*
 * Lists fitness complexes by name and shows an extra container section only on the last row. The
 * constructor adds the given items to a fresh backing list, and setComplexes replaces them and
 * refreshes the list. getView reuses inflated rows through a FitnessComplexViewHolder kept in each
 * row's tag.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.FitnessComplex;
import co.il.torritix.turkishsport.fonts.FontLoader;

import java.util.ArrayList;
import java.util.List;

public class FitnessComplexAdapter extends ArrayAdapter<FitnessComplex> {
	Context context; 
    int layoutResource; 
    final String sourceFile = "AutocompleteCustomArrayAdapter.java"; 
	private FontLoader fontProvider;

	public FitnessComplexAdapter(final Context context, final int layoutResource, final ArrayList<FitnessComplex> items) {
		// The adapter gets its own empty list, so later clear and add calls change that list and
		// not the caller's items.
		super(context, layoutResource, new ArrayList<FitnessComplex>());
		this.layoutResource = layoutResource; 
        this.context = context; 
        fontProvider = new FontLoader(context);
        // ArrayAdapter.addAll exists only from API level 11, so older devices add the items one by
        // one. On either path the items must not be null.
        if (Build.VERSION.SDK_INT >= 11) {
			addAll(items);
		} else {
			for (FitnessComplex item : items) {
				add(item);
			}
		}
	}
	
	public void setComplexes(final List<FitnessComplex> items) {
		clear();
		
		if (items != null) {
			for (FitnessComplex item : items) {
				add(item);
			}
		}

		// Refreshes the list once more after all items are in. With a null list, the adapter is
		// left empty after the clear.
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FitnessComplexViewHolder mFitnessComplexViewHolder;
		
        View view = convertView; 
        if (view == null) { 
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
            view = inflater.inflate(layoutResource, parent, false); 
            mFitnessComplexViewHolder = new FitnessComplexViewHolder();
            mFitnessComplexViewHolder.nameText = (TextView)view.findViewById(R.id.titleText);           
            mFitnessComplexViewHolder.nameText.setTypeface(fontProvider.getRegularTypeface());
            mFitnessComplexViewHolder.container = (RelativeLayout)view.findViewById(R.id.lastTextContainer);
            mFitnessComplexViewHolder.lastTitleText = (TextView)view.findViewById(R.id.titleTextLast);
            mFitnessComplexViewHolder.lastTitleText.setTypeface(fontProvider.getRegularTypeface());
            mFitnessComplexViewHolder.container.setClickable(true);
            mFitnessComplexViewHolder.container.setOnClickListener(new View.OnClickListener() {
            	@Override
            	public void onClick(View v) {
            	}
            });
            view.setTag(mFitnessComplexViewHolder);
        } else {
        	mFitnessComplexViewHolder = (FitnessComplexViewHolder)view.getTag();
        } 

        final FitnessComplex complex = getItem(position);
        mFitnessComplexViewHolder.nameText.setText(complex.getName());
        // The container is hidden first because a recycled row may still show it from an earlier
        // last position. With five items, only position 4 shows it.
        mFitnessComplexViewHolder.container.setVisibility(RelativeLayout.GONE);
        if (position == getCount()-1) {
        	mFitnessComplexViewHolder.container.setVisibility(RelativeLayout.VISIBLE);
        }
        
        return view; 
	}

}
