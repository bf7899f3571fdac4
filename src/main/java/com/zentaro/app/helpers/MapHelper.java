/*
 * Renders map snapshots for EduMessage records. An offscreen Baidu MapView holds one anchor
 * marker. getSnapshot moves the marker and the camera to a message's coordinates, captures the
 * map, and saves the bitmap as a local PNG through FileHelper. It then stores that path as the
 * message's picture and fires EduMessageEvent. The map and marker are shared, so snapshotBusy and
 * pendingMessages, guarded by the queue's monitor, let one snapshot run at a time, and
 * onSnapshotDone starts the next one.
 */
package com.zentaro.app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Queue;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.R;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.db.daos.EduMessageDao;
import com.zentaro.app.db.models.EduMessage;
import com.zentaro.app.events.EduMessageEvent;
import com.zentaro.app.helpers.objs.PictureUsage;
import com.fendalix.base.Setting;
import com.fendalix.base.db.LojaHelper;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;

@Singleton
public class MapHelper
        extends LojaHelper {

    @Inject EduMessageDao eduMessageDao;
    @Inject FileHelper fileHelper;
    /**
     * Runs the snapshot setup; configured with isIgnoreError set.
     */
    @InjectAsync(isIgnoreError = true) LojaAsync<Void> getSnapshotAsync;

    MapView mapView;
    BaiduMap map;
    Marker anchorMarker;

    /**
     * Holds messages that arrive while a snapshot is in progress. Its monitor also guards
     * snapshotBusy.
     */
    private final Queue<EduMessage> pendingMessages = new ArrayDeque<EduMessage>();
    private boolean snapshotBusy;

    @Inject
    public MapHelper(Context context, ConfigDao configDao) {
        mapView = new MapView(context);
        mapView.setLayoutParams(new ViewGroup.LayoutParams(200, 150));

        map = mapView.getMap();

        // Starts at the last location saved by LocationHelper, or at 30, 120 when none is stored.
        double lat = configDao.getValue(Setting.LOCATION_LATITUDE, 30d);
        double lng = configDao.getValue(Setting.LOCATION_LONGITUDE, 120d);
        LatLng point = new LatLng(lat, lng);
        BitmapDescriptor anchorMarkerDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.anchor_marker);
        // Placed at zIndex 10.
        MarkerOptions anchorOptions = new MarkerOptions().position(point).icon(anchorMarkerDescriptor).zIndex(10);
        anchorMarker = (Marker) map.addOverlay(anchorOptions);
    }

    /**
     * The map and marker are shared by all callers, so calls are handled one at a time, and each
     * moves them to the message's position.
     */
    public void getSnapshot(final EduMessage eduMessage) {
        synchronized (pendingMessages) {
            // E.g. calls for A, B and C: A runs while B and C are queued. A's completion starts B,
            // and B's starts C.
            if (snapshotBusy) {
                pendingMessages.add(eduMessage);
                return;
            }
            snapshotBusy = true;
        }
        getSnapshotAsync.execute(new LojaTask<Void>() {
            @Override
            protected Void onExecute() throws Exception {
                try {
                    LatLng point = new LatLng(eduMessage.getLatitude(), eduMessage.getLongitude());
                    anchorMarker.setPosition(point);
                    // Centres on the point at zoom level 18.
                    map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 18.0f));

                    map.snapshot(new BaiduMap.SnapshotReadyCallback() {
                        @Override
                        public void onSnapshotReady(Bitmap bitmap) {
                            try {
                                // Holds the local absolute path from savePictureToLocal, or null
                                // if the directory could not be created.
                                String url = fileHelper.savePictureToLocal(PictureUsage.MAP, bitmap);

                                // The message is reloaded by id before saving. Nothing is saved or
                                // fired if the row is gone or the path is null or empty.
                                EduMessage dbMessage = eduMessageDao.queryForId(eduMessage.getId());
                                if (dbMessage != null && CheckUtils.notEmpty(url)) {
                                    dbMessage.setPicture(url);
                                    eduMessageDao.save(dbMessage);
                                    app.fire(new EduMessageEvent(dbMessage));
                                }
                            } finally {
                                // Runs in finally so the queue moves on even when saving throws.
                                onSnapshotDone();
                            }
                        }
                    });
                } catch (Exception e) {
                    // If setup throws before the snapshot callback is registered, the busy flag is
                    // released here. The exception is then rethrown to the async runner.
                    onSnapshotDone();
                    throw e;
                }
                return null;
            }
        });
    }

    private void onSnapshotDone() {
        EduMessage next;
        synchronized (pendingMessages) {
            // Clears the busy flag and takes the next message in one locked step. getSnapshot is
            // then called outside the lock; a new call arriving in that gap may start first, and
            // next is then queued behind it.
            snapshotBusy = false;
            next = pendingMessages.poll();
        }
        if (next != null) {
            getSnapshot(next);
        }
    }
}
