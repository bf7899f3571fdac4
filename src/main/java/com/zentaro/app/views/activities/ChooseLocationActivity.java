/*
 * Lets the user pick a place on a Baidu map and sends it, with a map snapshot, as a PoiEvent. A
 * touch-driven pan or zoom keeps the anchor marker at the map centre. When the movement ends, that
 * centre is reverse-geocoded, and the result fills poiAdapter with the address itself followed by
 * nearby POIs. Choosing a list entry arrives as a PoiSelectedEvent, which stores eduPoi and
 * recentres the map without a new search. The send button snapshots the map, saves a 400x300
 * thumbnail, attaches its path to eduPoi, fires the event and closes.
 */
package com.zentaro.app.views.activities;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.MotionEvent;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.events.LocationEvent;
import com.zentaro.app.events.PoiEvent;
import com.zentaro.app.events.PoiSelectedEvent;
import com.zentaro.app.helpers.FileHelper;
import com.zentaro.app.helpers.LocationHelper;
import com.zentaro.app.helpers.objs.EduPoi;
import com.zentaro.app.helpers.objs.PictureUsage;
import com.zentaro.app.views.adapters.PoiAdapter;
import com.fendalix.base.Setting;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.LoadingView;

import java.util.ArrayList;
import java.util.List;

import roboguice.event.EventThread;
import roboguice.event.Observes;

/**
 * 选择位置
 */

@LojaContent(id = R.layout.choose_location_activity,title = R.string.choose_location_title)
public class ChooseLocationActivity extends LojaActivity{

    @InjectView(R.id.map_view)
    MapView mapView;
    @InjectView(R.id.list_view)
    ListView listView;
    @InjectView(R.id.loading_view)
    LoadingView loadingView;

    @Inject
    LocationHelper locationHelper;
    @Inject
    PoiAdapter poiAdapter;
    @Inject
    FileHelper fileHelper;
    @Inject
    ConfigDao configDao;

    /**
     * The place to send. It is null until a PoiSelectedEvent arrives, and the send button refuses
     * to act while it is null.
     */
    EduPoi eduPoi;
    /**
     * Set by any map touch and cleared before each programmatic map move, so that only user-driven
     * moves end in a POI search.
     */
    boolean isTouch = false;

    BaiduMap map;
    GeoCoder geoCoder;
    /**
     * Shows the device's own fix; it is kept separate from anchorMarker, which marks the point
     * being searched.
     */
    Marker locationMarker;
    Marker anchorMarker;

    /**
     * Executes the snapshot-saving LojaTask; the path returned by its onExecute is passed to its
     * onSuccess.
     */
    @InjectAsync(isShowCover = true)
    LojaAsync<String> getSnapshotAsync;

    /**
     * Creates map and geoCoder, which initView and anchorPosition use, so this method must have
     * run before them.
     */
    @Override
    protected void initData() {
        map = mapView.getMap();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            /**
             * Poi搜索
             * @param reverseGeoCodeResult
             */
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A fresh list is built for each result and added after anchorPosition has cleared
                // the adapter, so entries from the previous search never mix in.
                List<EduPoi> eduPois = new ArrayList<EduPoi>();
                // A failed search has no location; the list stays empty and loading ends.
                if(reverseGeoCodeResult == null || reverseGeoCodeResult.getLocation() == null){
                    // Ends the loading state shown by anchorPosition even though nothing is
                    // listed, so the spinner does not stay up.
                    loadingView.loadSuccess();
                    return;
                }
                // 当前位置
                eduPois.add(new EduPoi(reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude, "[位置]", reverseGeoCodeResult.getAddress()));
                // POI集合
                List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
                // When the POI list is empty, only the address entry at index 0 is listed.
                if(CheckUtils.notEmpty(poiInfos)){
                    for (PoiInfo poiInfo: poiInfos) {
                        eduPois.add(new EduPoi(poiInfo.location.latitude, poiInfo.location.longitude, poiInfo.name, poiInfo.address));
                    }
                }
                // For example, a result with 3 POIs yields 4 entries: the address at index 0, then
                // the POIs in the order returned. select(0) then marks the address entry.
                poiAdapter.addItems(eduPois);
                poiAdapter.select(0);
                loadingView.loadSuccess();
            }
        });
    }

    @Override
    protected void initView() {
        // The header feature button acts as send and triggers onClickHeaderFeature.
        lojaContainer.setButtonFeature(R.string.send);

        listView.setAdapter(poiAdapter);

        // Hides the map's built-in zoom buttons.
        mapView.showZoomControls(false);

        // 定位图标
        BitmapDescriptor locationMarkerDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.location_marker);
        // 定位图标Options
        MarkerOptions locationOptions = new MarkerOptions().position(new LatLng(0, 0)).icon(locationMarkerDescriptor).zIndex(9);
        // 定位图标
        locationMarker = (Marker)map.addOverlay(locationOptions);

        // 定位图标
        updateLocation(locationHelper.getLocation());

        // 已保存的定位坐标
        double lat = configDao.getValue(Setting.LOCATION_LATITUDE, 30.0);
        double lng = configDao.getValue(Setting.LOCATION_LONGITUDE, 120.0);
        // This saved point, not the live fix, is where the anchor starts and where the first
        // search runs. The values 30.0 and 120.0 apply only when nothing has been saved.
        LatLng point = new LatLng(lat, lng);

        // 点击图标
        BitmapDescriptor anchorMarkerDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.anchor_marker);
        // 点击图标Options
        MarkerOptions anchorOptions = new MarkerOptions().position(point).icon(anchorMarkerDescriptor).draggable(false).zIndex(10);
        // 点击图标
        anchorMarker = (Marker)map.addOverlay(anchorOptions);

        // 地图点击事件
        map.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch marks the next finished status change as user-driven, which lets it
                // start a search.
                isTouch = true;
            }
        });

        // 地图状态改变事件
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // 地图状态改变起点时，把点击图标的位置放到地图中心点
                anchorMarker.setPosition(map.getMapStatus().bound.getCenter());
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // 地图状态改变时，把点击图标的位置放到地图中心点
                anchorMarker.setPosition(map.getMapStatus().bound.getCenter());
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 地图状态改变终点时，若由触摸引起则在中心点搜索POI
                LatLng center = map.getMapStatus().bound.getCenter();
                // Programmatic moves leave isTouch false, so they end without replacing the list.
                if(isTouch)
                anchorPosition(center);
            }
        });

        // The first search at the saved point runs directly, since the animation below is not
        // allowed to trigger one.
        anchorPosition(point);

        // 程序移动地图时不触发POI搜索
        isTouch = false;
        // 移动地图位置
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 18));
    }

    /**
     * 根据点击位置搜索POI
     * @param point
     */
    private void anchorPosition(LatLng point) {
        // 移动到点击位置
        anchorMarker.setPosition(point);
        // 清空POI列表
        poiAdapter.clear();
        // 显示加载中
        loadingView.showLoading();
        // POI搜索
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    /**
     * 更新定位图标
     * @param location
     */
    private void updateLocation(BDLocation location){
        // A null fix leaves the marker where it is, which is at (0,0) until the first real fix
        // arrives. The zIndex values draw the anchor (10) above this marker (9) where the two
        // overlap.
        if(location != null)
            locationMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /**
     * 完成位置选择
     */
    @OnClick(R.id.loja_header_feature_block)
    void onClickHeaderFeature(){
        // With no entry chosen yet, a toast asks the user to pick a location and nothing is sent.
        if(eduPoi == null)
            app.showToast("请选择一个位置~");
        else{
            // 截地图
            map.snapshot(new BaiduMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(final Bitmap bitmap) {
                    getSnapshotAsync.execute(new LojaTask<String>() {
                        @Override
                        protected String onExecute() throws Exception {
                            // extractThumbnail scales the snapshot to cover 400x300 and keeps the
                            // centre. For example, a 1080x1920 snapshot is scaled to about
                            // 400x711, then its middle 300 rows are kept.
                            return fileHelper.savePicture(PictureUsage.MAP, ThumbnailUtils.extractThumbnail(bitmap, 400, 300));
                        }

                        @Override
                        protected void onSuccess(String snapshotPath) throws Exception {
                            // The path is set on eduPoi before the event fires, so listeners
                            // receive the snapshot together with the place.
                            eduPoi.setSnapshot(snapshotPath);
                            app.fire(new PoiEvent(eduPoi));
                            // Closes the screen only after the PoiEvent has been fired.
                            finish();
                        }
                    });
                }
            });
        }
    }

    /**
     * 定位
     * @param locationEvent
     */
    @OnEvent
    void onEvent(@Observes(EventThread.UI)LocationEvent locationEvent){
        BDLocation location = locationEvent.getLocation();
        // Live fixes move only the location marker; they never move the anchor or start a search.
        updateLocation(location);
    }

    /**
     * POI选择
     * @param poiSelectedEvent
     */
    @OnEvent
    void onEvent(@Observes(EventThread.UI)PoiSelectedEvent poiSelectedEvent){
        eduPoi = poiSelectedEvent.getPoi();

        // Clearing isTouch keeps the recentring animation from starting a new search, which would
        // clear the list the user just chose from.
        isTouch = false;
        map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(eduPoi.getLatitude(), eduPoi.getLongitude()))
                , 18);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // geoCoder is released along with the map view, so no reverse-geocode result can arrive
        // after the views are gone.
        geoCoder.destroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView is told about resume and pause, as well as destroy, so that it follows the
        // activity's lifecycle.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
}
