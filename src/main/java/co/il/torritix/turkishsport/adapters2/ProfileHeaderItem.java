/*
 * Header row for a profile list that fills one text view with the title in the regular font. The
 * layout is inflated only when no view is passed in for reuse, and the text and typeface are set
 * on every call, so a recycled header shows this item's title.
 */
package co.il.torritix.turkishsport.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.callbacks.ListItem;
import co.il.torritix.turkishsport.fonts.FontLoader;

public class ProfileHeaderItem implements ListItem {
	private Context context;
	private String title;
	private FontLoader typefaces;

    public ProfileHeaderItem(String title, Context ctx) {
		super();
		this.context = ctx;
		this.title = title;
		this.typefaces = new FontLoader(ctx);
	}

	@Override
	public int getViewType() {
		// HEADER_ITEM is declared second in ProfileRowType, so this returns 1; reordering the enum
		// changes the value.
		return ProfileRowType.HEADER_ITEM.ordinal();
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView,
			ViewGroup parent, int position) {
		if (convertView == null) {
			convertView = inflater.inflate(
		            R.layout.elite_turkish_user_profile_header, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(R.id.text);
		text.setText(title);
		text.setTypeface(typefaces.getRegularTypeface());
		
		return convertView;
	}
}
