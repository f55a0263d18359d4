// Stand-in for the device: Robolectric is the host; see the class comment.
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.utils.cosconfig.QServiceCfg;
import com.android.hjxx.huanbao.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.BackendServer;

/**
 * Stand-in for the device (Robolectric is the host here): starts the backend stand-in, launches the
 * manifest's launcher activity as a phone would, with permissions granted, network on and one
 * location fix fed to the location stand-in, prints what the first screen shows and saves it as
 * target/first-screen.png. Run: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("server.port", 8080));
        String base = "http://127.0.0.1:" + server.port();
        MyConst.baseURL = MyConst.baseIP = base;
        QServiceCfg.endpoint = base + "/cos";
        WXEntryActivity.wxApiURL = base + "/wx";

        android.app.Application app = RuntimeEnvironment.getApplication();
        // Only these four permissions are granted, unlike a user who may also allow the camera and
        // audio recording, as the AppTest set-up does.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        Shadows.shadowOf(lm).setLocationEnabled(true);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.2282);
        fix.setLongitude(112.9388);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("province", "湖南省");
        extras.putString("city", "长沙市");
        extras.putString("district", "岳麓区");
        extras.putString("adCode", "430104");
        extras.putString("address", "湖南省长沙市岳麓区麓山南路");
        fix.setExtras(extras);
        Shadows.shadowOf(lm).simulateLocation(fix);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + cls.getSimpleName() + " ===");
        print(root);
        // The screen is measured, laid out and drawn at a fixed 1080 by 1920 pixels, whatever size
        // a real device's screen has, so the saved image always has that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/first-screen.png");
        server.stop();
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
