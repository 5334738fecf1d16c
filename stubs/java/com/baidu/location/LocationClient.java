// Stand-in for Baidu's location client: once started, a fix every scanSpan ms on the main thread, from system property baidu.location = "lat,lng"; like Baidu's client without setIsNeedAddress(true), fixes carry no address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private BDLocationListener listener;
    private int scanSpan;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (scanSpan > 0) main.postDelayed(this, scanSpan);
            String[] s = System.getProperty("baidu.location", "23.13805,113.33339").split(",");
            if (listener != null) listener.onReceiveLocation(new BDLocation(Double.parseDouble(s[0]), Double.parseDouble(s[1])));
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        scanSpan = option.scanSpan;
    }

    public void start() {
        main.removeCallbacks(fix);
        main.post(fix);
    }

    public void stop() {
        main.removeCallbacks(fix);
    }
}
