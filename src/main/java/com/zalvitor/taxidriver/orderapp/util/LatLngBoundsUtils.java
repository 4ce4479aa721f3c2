package com.zalvitor.taxidriver.orderapp.util;

public class LatLngBoundsUtils {

    /**
     * Bounds centred on center that hold every position: each position is also mirrored through
     * center, so the camera keeps center in the middle of the map.
     */
    public static MyMap.MyLatLngBounds fromCenterAndPositions(MyLatLng center, MyLatLng... positions) {
        MyMap.MyLatLngBounds.Builder builder = new MyMap.MyLatLngBounds.Builder().include(center);
        for (MyLatLng position : positions) {
            builder.include(position)
                    .include(new MyLatLng(2 * center.getLatitude() - position.getLatitude(),
                            2 * center.getLongitude() - position.getLongitude()));
        }
        return builder.build();
    }
}
