/*
 * Caches the row views SingleChoiceAdapter looks up once per inflated row; it is stored as the
 * row's tag.
 */
package co.il.torritix.turkishsport.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

/** Holder for the row views. **/

class ViewHolder {
    TextView title;
    RadioButton radio;
    View rootView;
    final SingleChoiceAdapter adapter;

    ViewHolder(SingleChoiceAdapter adapter) {
        this.adapter = adapter;
    }
}
