/*
 * Profile list row bound to a MyProfileItem that shows an icon, a title, and either extra-info
 * text or a go-to icon. On first use it inflates the row, caches the child views in a
 * ProfileItemHolder stored as the view's tag, and sets the fonts once. Recycled views get the
 * holder back from the tag and are only rebound.
 */
package co.il.torritix.turkishsport.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.callbacks.ListItem;
import co.il.torritix.turkishsport.entities.ui.MyProfileItem;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.caverock.androidsvg.SVGImageView;

public class ProfileItem implements ListItem {

    /**
     * Set only by the one-argument constructor; getView reads it without a null check, so it must
     * be present before the row is drawn.
     */
    private MyProfileItem profileItem;

    public MyProfileItem getProfileItem() {
        return profileItem;
    }

    public ProfileItem() {
        super();
    }

    public ProfileItem(MyProfileItem profileItem) {
        super();
        this.profileItem = profileItem;
    }

    @Override
    public int getViewType() {
        return ProfileRowType.LIST_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView,
            ViewGroup parent, int position) {

        ProfileItemHolder holder = null;

        if (convertView == null) {

            convertView = inflater.inflate(
                    R.layout.elite_turkish_user_profile_listitem, parent, false);

            SVGImageView image = (SVGImageView) convertView
                    .findViewById(R.id.image);

            TextView titleText = (TextView) convertView
                    .findViewById(R.id.titleText);

            SVGImageView iconGoTo = (SVGImageView) convertView
                    .findViewById(R.id.iconGoTo);

            TextView additonalText = (TextView) convertView
                    .findViewById(R.id.additonalText);

            // Cache the views
            holder = new ProfileItemHolder();

            holder.image = image;
            holder.titleText = titleText;
            holder.iconGoTo = iconGoTo;
            holder.additionalText = additonalText;

            // Set the typeface
            FontLoader typefaces = new FontLoader(inflater.getContext());
            holder.titleText.setTypeface(typefaces.getRegularTypeface());

            holder.additionalText.setTypeface(typefaces.getRegularTypeface());

            // set the tag
            convertView.setTag(holder);
        } else {
            // The cast relies on every reused row having been tagged by the branch above; a view
            // tagged with another holder type would throw ClassCastException.
            holder = (ProfileItemHolder) convertView.getTag();
        }

        holder.image.setImageResource(profileItem.getResourceId());

        holder.titleText.setText(profileItem.getTitle());

        // Exactly one of the extra text and the go-to icon is visible. When info is present, the
        // text is shown and the icon hidden; when it is null, the reverse. Both visibilities are
        // set each time because a recycled row may carry the other state.
        if(profileItem.getAdditonalInfo() != null) {
            holder.additionalText.setText(profileItem.getAdditonalInfo());

            holder.additionalText.setVisibility(View.VISIBLE);

            holder.iconGoTo.setVisibility(View.GONE);

        } else {
            holder.additionalText.setVisibility(View.GONE);

            holder.iconGoTo.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
