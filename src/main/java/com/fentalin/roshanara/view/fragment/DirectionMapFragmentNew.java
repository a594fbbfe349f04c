/*
 * onCreateView registers for the map and, when a last known location exists, asks the direction
 * presenter for a route between two "latitude,longitude" strings. drawPath decodes the first
 * route's overview polyline into route, and onMapReady stores the map. Each callback checks for
 * the other's result and calls drawRoute only when both are set, so drawing waits for the later of
 * the two. Without a location, origin and destination stay null and no route is requested.
 */
package com.fentalin.roshanara.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.fentalin.roshanara.R;
import com.fentalin.roshanara.interfaces.OnBackPressedListener;
import com.fentalin.roshanara.model.direction.MapModel;
import com.fentalin.roshanara.presenter.GoogleDirectionPresenter;
import com.fentalin.roshanara.presenter.GoogleDirectionPresenterImpl;
import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.base.BaseFragment;
import com.fentalin.roshanara.view.viewinterfaces.GoogleDirectionPresenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Route from the device's last known location to the club ("Latitude", "Longitude" arguments).
 * The route is asked for at once; whichever of the route and the map comes last draws it.
 */
public class DirectionMapFragmentNew extends BaseFragment implements GoogleDirectionPresenterView,
        OnMapReadyCallback, OnBackPressedListener {

    /**
     * Null until onMapReady; drawPath tests it to decide between drawing now and leaving the
     * drawing to onMapReady.
     */
    private GoogleMap map;
    private LatLng origin, destination;
    /**
     * Decoded route, null until drawPath succeeds; onMapReady tests it the same way.
     */
    private List<LatLng> route;
    GoogleDirectionPresenter googleDirectionPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_direction_map_fragment, container, false);
        MainActivityFirst.getInstance().setTitle("Get Direction");
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        googleDirectionPresenter = new GoogleDirectionPresenterImpl(this, getActivity());
        // Read at once from cached fixes, with no location updates requested, so a device that has
        // no cached fix gets the error toast.
        Location location = getLastKnownLocation();
        if (location == null) {
            showError("Current location is not available");
        } else {
            origin = new LatLng(location.getLatitude(), location.getLongitude());
            // Coordinates arrive as strings in the arguments; a non-numeric value throws
            // NumberFormatException here.
            destination = new LatLng(Double.parseDouble(getArguments().getString("Latitude")),
                    Double.parseDouble(getArguments().getString("Longitude")));
            // Each end is sent as latitude and longitude joined by a comma from the double values,
            // for example 28.68,77.19.
            googleDirectionPresenter.getDirectionPath(origin.latitude + "," + origin.longitude,
                    destination.latitude + "," + destination.longitude);
        }
        return view;
    }

    /**
     * The most accurate last fix over the enabled providers; ContactUsFragment opens this screen
     * only once ACCESS_FINE_LOCATION is granted.
     */
    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked; a disabled provider is skipped even if it holds a fix.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // A lower getAccuracy() is a smaller radius, so it wins: a 12 m fix beats a 40 m one
            // whatever the provider order.
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                best = location;
            }
        }
        return best;
    }

    @Override
    public void drawPath(MapModel mapModel) {
        // With no routes, the reply's status is shown and route stays null, so nothing is ever
        // drawn.
        if (mapModel.getRoutes() == null || mapModel.getRoutes().isEmpty()) {
            showError("No route found: " + mapModel.getStatus());
            return;
        }
        // Only the first route is drawn; any other routes in the reply are ignored.
        route = decodePoly(mapModel.getRoutes().get(0).getOverviewPolyline().getPoints());
        if (map != null) {
            drawRoute();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (route != null) {
            drawRoute();
        }
    }

    private void drawRoute() {
        map.addPolyline(new PolylineOptions().addAll(route).width(12).color(Color.BLUE));
        map.addMarker(new MarkerOptions().position(origin).title("You are here"));
        map.addMarker(new MarkerOptions().position(destination).title("Club"));
        // The bounds take in both markers and every route point, so the camera fits the whole path
        // even where it bulges past the two ends.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder().include(origin).include(destination);
        for (LatLng point : route) {
            bounds.include(point);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Passing the screen size avoids needing the map to be laid out, which the overload
        // without width and height requires; 100 is the padding in pixels.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), metrics.widthPixels, metrics.heightPixels, 100));
    }

    /**
     * Decodes Google's encoded polyline: per point, latitude then longitude deltas in 1e-5
     * degrees, zigzag-signed, in 5-bit groups offset by 63, 0x20 marking a following group.
     */
    static List<LatLng> decodePoly(String encoded) {
        List<LatLng> points = new ArrayList<>();
        // lat and lng accumulate the deltas, so each point is the running sum of all earlier
        // deltas, in units of 1e-5 degrees.
        int index = 0, lat = 0, lng = 0;
        // An empty string gives an empty list; a string that ends partway through a value throws
        // StringIndexOutOfBoundsException from charAt.
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int b, shift = 0, result = 0;
                do {
                    // Example: '?' minus 63 gives 0, a final group; '_' gives 32, which has the
                    // 0x20 continuation bit set.
                    b = encoded.charAt(index++) - 63;
                    // Groups arrive least significant first, so each is shifted 5 bits further
                    // left than the last.
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Zigzag sign: an odd result is negative. For example, result 3 gives ~1 = -2, and
                // result 2 gives 1.
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            // Example: an accumulated lat of 3850000 becomes 38.5 degrees.
            points.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return points;
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back returns to ContactUsFragment, the screen that opens this one, replacing
        // container_main without a back stack entry.
        ContactUsFragment contactUsFragment = new ContactUsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, contactUsFragment).commit();
    }
}
