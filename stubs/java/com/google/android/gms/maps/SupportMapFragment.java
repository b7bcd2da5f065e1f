// Stand-in for Google Play services maps: com.google.android.gms.maps.SupportMapFragment (the project
// called it by the obfuscated name com.google.android.gms.maps.ay). Its view is a plain drawn map
// (MapSurface); getMap() gives the GoogleMap behind that view, or null while there is no view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapSurface surface = new MapSurface(getActivity());
        map = new GoogleMap(surface);
        return surface;
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    public final GoogleMap getMap() {
        return map;
    }
}
