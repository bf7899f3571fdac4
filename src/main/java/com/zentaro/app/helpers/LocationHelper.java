/*
 * Tracks the device location with the Baidu LocationClient and maps it to a stored City. The
 * constructor configures and starts the client. One listener handles each fix: it saves the
 * coordinates through configDao, sets AppUtils.sLocationCity, sets the account's city only on the
 * first successful fix ever, fires LocationEvent, and then stops the client, so start() must be
 * called again for a new fix. getCities builds the city picker list with the user's city selected.
 */
package com.zentaro.app.helpers;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.CityDao;
import com.zentaro.app.db.models.City;
import com.zentaro.app.events.LocationEvent;
import com.fendalix.base.AppUtils;
import com.fendalix.base.Setting;
import com.fendalix.base.db.LojaHelper;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class LocationHelper
        extends LojaHelper {

    @Inject CityDao cityDao;
    @Inject AccountHelper accountHelper;

    LocationClient locationClient;
    BDLocation location;

    @Inject
    LocationHelper(Application application) {
        if (locationClient == null) {
            locationClient = new LocationClient(application);

            LocationClientOption option = new LocationClientOption();
            // Uses high-accuracy mode and bd09ll coordinates, requests a fix every 5000 ms, and
            // turns on GPS. The address is requested because the city is matched by its name.
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //LocationMode.Hight_Accuracy, LocationMode.Battery_Saving  默认高精度
            option.setCoorType("bd09ll"); //gcj02 / bd09ll / bd09  默认gcj02
            option.setScanSpan(5000);
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            locationClient.setLocOption(option);

            locationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    try {
                        // A fix counts only if it carries a non-empty city name, since the City
                        // row is looked up by that name.
                        boolean isSuccess = (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity()));
                        if (isSuccess) {
                            location = bdLocation;

                            City city = cityDao.getCityByName(location.getCity());

                            if (city != null) {
                                AppUtils.sLocationCity = city;

                                // Read before IS_EVER_LOCATED is saved below, so only the first
                                // successful fix sets the account's city; later fixes leave it
                                // unchanged.
                                if (!(Boolean) configDao.getValue(Setting.IS_EVER_LOCATED)) {
                                    accountHelper.setCity(city);
                                }
                            }

                            // Saved even when no City row matches the reported name. MapHelper
                            // reads the saved coordinates as its starting map position.
                            configDao.save(Setting.IS_EVER_LOCATED, true);
                            configDao.save(Setting.LOCATION_LATITUDE, location.getLatitude());
                            configDao.save(Setting.LOCATION_LONGITUDE, location.getLongitude());
                            app.fire(new LocationEvent(true, location));
                        }
                        else {
                            app.fire(new LocationEvent(false, null));
                        }

                        // Called after both success and failure, so each start yields one reported
                        // fix. If anything above throws, the exception is logged and this stop is
                        // skipped.
                        stop();
                    }
                    catch (Exception e) {
                        L.se(e);
                    }
                }
            });
            locationClient.start();
        }
    }

    public List<City> getCities() {
        List<City> cities = cityDao.queryForAllNormal();
        if (cities == null) {
            cities = new ArrayList<>();
        }

        //加入"不限"城市
        cities.add(0, City.getNoLimitDefault());

        // The user must have a non-null city here.
        City userCity = getUser().getCity();

        // 将用户所在城市置为默认选中项
        if (CheckUtils.notEmpty(cities)) {
            boolean isDefaultSeted = false;
            for (City city : cities) {
                // The first city with a matching id is selected. When none matches, the no-limit
                // entry is selected instead.
                if (city.getId() == userCity.getId()) {
                    city.setSelected(true);
                    isDefaultSeted = true;
                    break;
                }
            }
            if (!isDefaultSeted) {
                cities.get(0).setSelected(true);
            }
            return cities;
        }
        return cities;
    }

    public void start() {
        // Restarts the client if the listener stopped it, then asks for a fix.
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
        locationClient.requestLocation();
    }

    public void stop() {
        locationClient.stop();
    }

    public BDLocation getLocation() {
        // Returns the last successful fix, or null until one has arrived.
        return location;
    }
}
