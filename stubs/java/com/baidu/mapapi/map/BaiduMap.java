// Stand-in for Baidu's map engine: keeps the map status and the touch listener; draws nothing.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

public class BaiduMap {
    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private MapStatus status = new MapStatus(null, 12f);
    OnMapTouchListener touchListener;

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
    }

    /**
     * Applies the update at once in this stub, whereas Baidu's animates the change over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void clear() {
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }
}
