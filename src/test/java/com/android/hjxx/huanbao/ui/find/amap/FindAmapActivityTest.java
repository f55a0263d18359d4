/*
 * Robolectric test of the patrol detail screen. It is reached the way a user reaches it: by
 * tapping the only row of the main list after addPatrol has stored a known record for user "1".
 * The test then checks the labels, the two end markers, the camera target and the route drawn from
 * that record's points.
 */
package com.android.hjxx.huanbao.ui.find.amap;


import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.ui.find.FindFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class FindAmapActivityTest extends AppTest {

    @Test
    public void tappedPatrolShowsItsLabelsMarkersAndRoute() {
        signIn("13800000001");
        // User "1" matches the sign-in with 13800000001, so the list shows this patrol as its one
        // row.
        FindFragmentTest.addPatrol("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycleview);
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        FindAmapActivity screen = launch(nextStarted());

        // The detail is loaded asynchronously after launch, so the first label is awaited before
        // the others are read.
        waitFor(() -> text(screen, R.id.TextView_startAddress).equals("起点:麓山南路"));
        assertEquals("终点:桃子湖路", text(screen, R.id.TextView_endAddress));
        assertEquals("开始时间:2024-05-01 08:00:00", text(screen, R.id.TextView_startTime));
        assertEquals("结束时间:2024-05-01 09:30:15", text(screen, R.id.TextView_endTime));
        assertEquals("全程:0.21KM", text(screen, R.id.TextView_rangeAll));
        assertEquals("耗时:01:30:15", text(screen, R.id.TextView_timeAll));

        AMap map = ((MapView) screen.findViewById(R.id.mapView)).getMap();
        // Marker 0 sits at the start latitude and marker 1 at the end longitude, so the markers
        // are in start-then-end order.
        assertEquals(2, map.getMapScreenMarkers().size());
        assertEquals(28.2282, map.getMapScreenMarkers().get(0).getPosition().latitude, 0);
        assertEquals(112.9398, map.getMapScreenMarkers().get(1).getPosition().longitude, 0);
        // The camera is centred on the start point.
        assertEquals(28.2282, map.getCameraPosition().target.latitude, 0);
        assertEquals(1, map.getPolylines().size());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        // The route has one vertex per pair in the points string; index 1 is 28.2292,112.9388 and
        // index 2 is 28.2292,112.9398.
        assertEquals(3, route.size());
        assertEquals(28.2292, route.get(1).latitude, 0);
        assertEquals(112.9398, route.get(2).longitude, 0);
    }
}
