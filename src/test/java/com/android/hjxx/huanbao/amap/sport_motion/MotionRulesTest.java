/*
 * Checks the track tools. A list of points turns into "lat,lng;lat,lng" text and back unchanged,
 * and PathSmoothTool at intensity 4 pulls a zig-zag walk toward its line while a straight walk
 * comes out close to where it went in.
 */
package com.android.hjxx.huanbao.amap.sport_motion;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MotionRulesTest {

    private static final double LNG = 112.9388;

    @Test
    public void trackTextRoundTrips() {
        // A second point in the southern and western hemispheres with nine decimals checks that
        // signs and full precision survive.
        List<LatLng> track = Arrays.asList(new LatLng(28.2282, LNG), new LatLng(-33.123456789, -70.000001));
        String text = MotionUtils.getLatLngPathLineString(track);
        assertEquals("28.2282,112.9388;-33.123456789,-70.000001", text);
        assertEquals(track, MotionUtils.parseLatLngLocations(text));
        // Empty text gives an empty list, not one point.
        assertTrue(MotionUtils.parseLatLngLocations("").isEmpty());
    }

    /** A walk north along one meridian, a fix every 10 m, swinging east and west by noise metres. */
    private static List<LatLng> walk(double noise) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // A degree of longitude at latitude 28.23 is about 111195 × cos 28.23° ≈ 98,000 m, so
            // noise 8 moves a point 8 m east on even fixes and 8 m west on odd ones.
            double east = (i % 2 == 0 ? noise : -noise) / (111195 * Math.cos(Math.toRadians(28.23)));
            // 10 / 111195 degrees of latitude is 10 m, so the 40 fixes span 390 m north.
            points.add(new LatLng(28.2282 + i * 10 / 111195.0, LNG + east));
        }
        return points;
    }

    /** Mean distance in metres of the points from the meridian walked. */
    private static double offLine(List<LatLng> points) {
        double sum = 0;
        for (LatLng p : points) {
            sum += AMapUtils.calculateLineDistance(p, new LatLng(p.latitude, LNG));
        }
        return sum / points.size();
    }

    @Test
    public void smoothingCalmsANoisyTrackAndFollowsACleanOne() {
        PathSmoothTool tool = new PathSmoothTool();
        tool.setIntensity(4);
        List<LatLng> noisy = walk(8);
        List<LatLng> smoothed = tool.pathOptimize(noisy);
        assertEquals(40, smoothed.size());
        // Every noisy point is set 8 m off; 7.9 leaves room for the gap between the metre scale
        // used in walk and AMap's distance formula.
        assertTrue(offLine(noisy) > 7.9);
        assertTrue(offLine(smoothed) < 4);
        // Comparing with a fresh walk shows pathOptimize leaves the list it is given unchanged.
        assertEquals(walk(8), noisy);

        List<LatLng> clean = walk(0);
        List<LatLng> followed = tool.pathOptimize(clean);
        assertEquals(40, followed.size());
        assertTrue(offLine(followed) < 0.01);
        for (int i = 0; i < clean.size(); i++) {
            // A point may move along the line, but by less than one 10 m fix spacing.
            assertTrue(AMapUtils.calculateLineDistance(clean.get(i), followed.get(i)) < 10);
        }
    }
}
