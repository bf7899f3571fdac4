/*
 * Plain Lombok data holder for a named, addressed point at a latitude and longitude, with an
 * optional snapshot and a selection flag.
 */
package com.zentaro.app.helpers.objs;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data@NoArgsConstructor
public class EduPoi {
    double latitude;
    double longitude;
    String name;
    String address;
    String snapshot;
    boolean selected = false;

    /**
     * Leaves snapshot null and selected false.
     */
    public EduPoi(double latitude, double longitude, String name, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
    }
}
