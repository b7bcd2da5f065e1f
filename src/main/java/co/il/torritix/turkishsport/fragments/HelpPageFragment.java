/*
 * One page of the help pager: an SVG icon above HTML-formatted text. newInstance sets content and
 * iconRes on fields rather than in arguments, so they survive re-creation only through
 * onSaveInstanceState and the restore in onCreate. Until a value is set, they hold "???" and -1.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.caverock.androidsvg.SVGImageView;

public final class HelpPageFragment extends Fragment {
    private static final String CONTENT_KEY = "TestFragment:Content";
    private static final String ICON_KEY = "TestFragment:Icon";

    private String content = "???";
    private int iconRes = -1;
    private FontLoader typefaceProvider;


    /**
     * The values go on fields, so a system re-creation without saved state falls back to the
     * defaults.
     */
    public static Fragment newInstance(String content, int iconResource) {
        HelpPageFragment fragment = new HelpPageFragment();
        fragment.content = content;
        fragment.iconRes = iconResource;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each key is restored separately and only when present.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(CONTENT_KEY)) {
            content = savedInstanceState.getString(CONTENT_KEY);
        }
        if ((savedInstanceState != null) && savedInstanceState.containsKey(ICON_KEY)) {
            iconRes = savedInstanceState.getInt(ICON_KEY);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        typefaceProvider = new FontLoader(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.elite_turkish_help_pager_item, container, false);
        SVGImageView imgHelp = (SVGImageView) rootView.findViewById(R.id.imgHelp);
        imgHelp.setImageResource(iconRes);
        TextView contentText = (TextView) rootView.findViewById(R.id.contentText);
        contentText.setTypeface(typefaceProvider.getRegularTypeface());
        // The content is parsed as HTML, so tags in it are rendered as formatting.
        contentText.setText(Html.fromHtml(content));
        return rootView;
    }

    /**
     * Saves both values under the keys that onCreate restores.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CONTENT_KEY, content);
        outState.putInt(ICON_KEY, iconRes);
    }
}
