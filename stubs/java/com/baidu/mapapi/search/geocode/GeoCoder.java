// Stand-in for Baidu's geocoder: answers from the place table below (two places per district of the area table), on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private static final Object[][] PLACES = {
            {"天河城", "广东省广州市天河区天河路208号", 23.13805, 113.33339},
            {"华南师范大学", "广东省广州市天河区中山大道西55号", 23.14289, 113.35398},
            {"北京路步行街", "广东省广州市越秀区北京路188号", 23.13499, 113.28204},
            {"越秀公园", "广东省广州市越秀区解放北路988号", 23.14689, 113.27507},
            {"深圳大学", "广东省深圳市南山区南海大道3688号", 22.54148, 113.94298},
            {"海岸城", "广东省深圳市南山区文心五路33号", 22.52329, 113.94269},
            {"市民中心", "广东省深圳市福田区福中三路2001号", 22.54908, 114.06438},
            {"华强北", "广东省深圳市福田区华强北路1019号", 22.55103, 114.09181},
            {"中关村", "北京市海淀区中关村大街27号", 39.98969, 116.32298},
            {"北京大学", "北京市海淀区颐和园路5号", 39.99300, 116.31255},
            {"三里屯太古里", "北京市朝阳区三里屯路19号", 39.94022, 116.46127},
            {"国贸商城", "北京市朝阳区建国门外大街1号", 39.91510, 116.46564},
    };

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Searches only the fixed table, not Baidu's online service. Each address containing the text,
     * and the city if given, counts, and the result is the mean of their points. For example, 天河区
     * with no city gives the midpoint of its two places.
     */
    public boolean geocode(GeoCodeOption option) {
        double lat = 0, lng = 0;
        int n = 0;
        String address = null;
        String name = option.address == null ? "" : option.address;
        for (Object[] p : PLACES) {
            String a = (String) p[1];
            if (!name.isEmpty() && a.contains(name) && (option.city == null || a.contains(option.city))) {
                lat += (Double) p[2];
                lng += (Double) p[3];
                n++;
                address = a.substring(0, a.indexOf(name) + name.length());
            }
        }
        final GeoCodeResult result = new GeoCodeResult(n == 0 ? null : new LatLng(lat / n, lng / n), address);
        main.post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(result);
        });
        return true;
    }

    /**
     * Nearby places come from the same table, nearest first by flat-map distance scaled by
     * latitude, at most ten, whereas Baidu's list comes from its service.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng at = option.location;
        List<PoiInfo> list = new ArrayList<>();
        if (at != null) {
            for (Object[] p : PLACES) {
                PoiInfo poi = new PoiInfo();
                poi.name = (String) p[0];
                poi.address = (String) p[1];
                poi.location = new LatLng((Double) p[2], (Double) p[3]);
                list.add(poi);
            }
            double cos = Math.cos(Math.toRadians(at.latitude));
            list.sort(Comparator.comparingDouble(p -> Math.pow(p.location.latitude - at.latitude, 2)
                    + Math.pow((p.location.longitude - at.longitude) * cos, 2)));
            list = new ArrayList<>(list.subList(0, Math.min(10, list.size())));
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(at, at == null ? null : list.get(0).address, list);
        main.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
