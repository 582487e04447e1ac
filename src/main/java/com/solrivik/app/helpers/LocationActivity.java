package com.solrivik.app.helpers;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Base activity for screens that need the device location (through Android's LocationManager).
 */
public class LocationActivity extends AppCompatActivity {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    public interface LocationListener {
        void location(Location location);
    }

    /* asks for the location permission, then calls back once with a location (null when no provider is on) */
    protected void requestLocation(LocationListener listener) {
        PermissionsUtil.askPermission(this, PermissionsUtil.LOCATION, isGranted -> {
            if (isGranted) {
                findLocation(listener);
            }
        });
    }

    private void findLocation(LocationListener listener) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> enabled = manager.getProviders(true);
        for (String provider : PROVIDERS) {
            if (enabled.contains(provider)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    listener.location(last);
                    return;
                }
            }
        }
        for (String provider : PROVIDERS) {
            if (enabled.contains(provider)) {
                manager.requestSingleUpdate(provider, new android.location.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        listener.location(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, Looper.getMainLooper());
                return;
            }
        }
        listener.location(null);
    }

    /*
     * Subclasses that do not forward the result themselves rely on this. Those that do
     * (HomeForDealerActivity calls super first) deliver it a second time, which PermissionsUtil
     * ignores because the listener is gone after the first delivery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
