/*
 * Reverse geocodes from a fixed list of places, read once from places.json and shared by every
 * instance; Baidu's GeoCoder instead queries its online service and can answer with a result that
 * carries an error, while this one never goes online and its results never carry an error.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for Baidu's GeoCoder. A reverse geocode answers, on the main thread, from the places in
 * places.json beside this class (read from the class path): up to 10 of them, nearest first, and the
 * address of the nearest one.
 */
public class GeoCoder {
    private static final int MAX_POIS = 10;
    private static List<PoiInfo> places;

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        List<PoiInfo> near = new ArrayList<>(places());
        Collections.sort(near, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(point, a.location), distance(point, b.location));
            }
        });
        near = new ArrayList<>(near.subList(0, Math.min(MAX_POIS, near.size())));
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, near.isEmpty() ? "" : near.get(0).address, near);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    /**
     * Results that arrive later are dropped.
     */
    public void destroy() {
        listener = null;
    }

    /**
     * Squared, in degrees of latitude; enough to order places.
     */
    private static double distance(LatLng a, LatLng b) {
        double dLat = a.latitude - b.latitude;
        double dLng = (a.longitude - b.longitude) * Math.cos(Math.toRadians(a.latitude));
        return dLat * dLat + dLng * dLng;
    }

    private static synchronized List<PoiInfo> places() {
        if (places == null) {
            List<PoiInfo> list = new ArrayList<>();
            try (InputStream in = GeoCoder.class.getResourceAsStream("places.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(bytes.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject place = array.getJSONObject(i);
                    PoiInfo poi = new PoiInfo();
                    poi.name = place.getString("name");
                    poi.address = place.getString("address");
                    poi.location = new LatLng(place.getDouble("latitude"), place.getDouble("longitude"));
                    list.add(poi);
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("places.json", e);
            }
            places = list;
        }
        return places;
    }
}
