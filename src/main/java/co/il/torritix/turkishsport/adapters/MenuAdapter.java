/*
 * Shows menu entries as rows with a bold title and an icon that is either a PNG or an SVG
 * resource. setMenuItems replaces the list. getView reuses the inflated row but looks up its views
 * on every bind, because no holder is kept.
 */
package co.il.torritix.turkishsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.ui.MenuItem;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.caverock.androidsvg.SVGImageView;

import java.util.List;

public class MenuAdapter extends ArrayAdapter<MenuItem> {
	private final LayoutInflater inflater;
	private FontLoader fontProvider;
	
	public MenuAdapter(final Context context) {
		super(context, android.R.layout.simple_list_item_2);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontProvider = new FontLoader(context);
	}
	
	/**
	 * A null list leaves the menu empty after the clear. The clear and each add refresh attached
	 * views.
	 */
	public void setMenuItems(final List<MenuItem> menuItems) {
		clear();
		
		if (menuItems != null) {
			for (MenuItem item : menuItems) {
				add(item);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.elite_turkish_menu_item, parent, false);
		}

		final MenuItem menuItem = getItem(position);
	
		TextView title = (TextView)convertView.findViewById(R.id.title);
		SVGImageView imageView = (SVGImageView)convertView.findViewById(R.id.image);
		ImageView imageAsPngView = (ImageView)convertView.findViewById(R.id.imageAsPng); 
		
		// On every bind, one of the two image views is shown and the other hidden. A recycled row
		// that held the other kind of icon therefore shows only the right one.
		if (menuItem.isPng()) {
			imageAsPngView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
			imageAsPngView.setImageResource(menuItem.getResourceId());
		} else {
			imageAsPngView.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(menuItem.getResourceId());
		}
		title.setText(menuItem.getTitle());
		title.setTypeface(fontProvider.getBoldTypeface());
		
		return convertView;
	}
}
