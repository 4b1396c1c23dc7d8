// Stand-in for Google Maps' GoogleMap: keeps its camera, markers, map type and settings (no tiles are drawn).
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    interface OnChangeListener {
        void onMapChanged(GoogleMap map);
    }

    private final Context context;
    private final OnChangeListener changeListener;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    GoogleMap(Context context, OnChangeListener changeListener) {
        this.context = context;
        this.changeListener = changeListener;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        changeListener.onMapChanged(this);
    }

    /**
     * Applies the update at once and notifies the listener, unlike Google Maps, whose
     * animateCamera moves the camera gradually.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        changeListener.onMapChanged(this);
        return marker;
    }

    public void clear() {
        markers.clear();
        changeListener.onMapChanged(this);
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void setMapType(int type) {
        this.mapType = type;
        changeListener.onMapChanged(this);
    }

    /**
     * Only stores the flag; Google Maps throws a SecurityException here without a location
     * permission, which this stub never checks.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    /** The device's last known location while the my-location layer is on, else null. */
    public Location getMyLocation() {
        if (!myLocationEnabled) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
