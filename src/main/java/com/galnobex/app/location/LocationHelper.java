/*
 * Process-wide singleton that scans the last known position of every enabled location provider and
 * keeps the newest one, by its time, in location. It asks for no new position, so the stored value
 * is only as recent as what the system already has. Each call can only replace it with a later
 * reading.
 */
package com.galnobex.app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.galnobex.app.MyApplication;

/**
 * 定位：取系统最近一次位置（附近的人用）
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    private Location location;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    public void startLocaltion() {
        LocationManager lm = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : lm.getProviders(true)) {
                Location last = lm.getLastKnownLocation(provider);
                // A provider with no cached position is skipped. If none has one, location stays
                // null, or keeps the value from an earlier call.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException ignored) {
            // no location permission: nearby keeps its permission view
        }
    }
}
