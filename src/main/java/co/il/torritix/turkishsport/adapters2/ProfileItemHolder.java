/*
 * Caches a profile row's child views so recycled rows skip findViewById lookups.
 */
package co.il.torritix.turkishsport.adapters2;

import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;

class ProfileItemHolder {

    public SVGImageView image;
    public TextView additionalText;
    public SVGImageView iconGoTo;

    TextView titleText;

}
