// Stand-in for Google Maps' SupportMapFragment: a plain Fragment holding a GoogleMap stand-in; its view lists the camera and markers as text.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;
    private TextView mapView;

    public void getMapAsync(final OnMapReadyCallback callback) {
        // requireContext makes this throw while the fragment is detached; the Maps SDK waits and
        // delivers the map once it is ready.
        final GoogleMap ready = getMap();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(ready);
            }
        });
    }

    private GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap(requireContext().getApplicationContext(), new GoogleMap.OnChangeListener() {
                @Override
                public void onMapChanged(GoogleMap changed) {
                    showMap();
                }
            });
        }
        return map;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Draws no map: the view only shows the camera position and each marker's title and
        // snippet as text.
        mapView = new TextView(inflater.getContext());
        mapView.setBackgroundColor(Color.rgb(170, 211, 223));
        mapView.setTextColor(Color.BLACK);
        showMap();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        mapView = null;
        super.onDestroyView();
    }

    private void showMap() {
        if (mapView == null || map == null) {
            return;
        }
        StringBuilder text = new StringBuilder(map.getCameraPosition().toString());
        for (Marker marker : map.getMarkers()) {
            text.append('\n').append(marker.getTitle()).append(" - ").append(marker.getSnippet());
        }
        mapView.setText(text);
    }
}
