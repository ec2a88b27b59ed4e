package com.quavorix.lovegomall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.guidepage.GuidePageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Starts the app as Android does, under Robolectric, against the stand-in server; no test of any job.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Resolves the MAIN/LAUNCHER activity from the manifest, lets the looper and clock run, follows each screen the
 * app opens by itself, and writes a PNG and the visible texts of each to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() throws Exception {
        stubserver.StubServer.start();
        // Maven sets basedir to the project folder. Otherwise the files go under the working
        // directory.
        File dir = new File(System.getProperty("basedir", "."), "target/start");
        dir.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity is taken from the merged manifest, as a device would take it.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Intent intent = launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // Follows at most six screens, and stops early when a screen starts nothing.
        for (int screen = 1; intent != null && screen <= 6; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // let the looper, the clock and the stand-in server's answers run (timers such as the splash's
            // run on real time: up to 5 s, or until the screen opens the next one)
            long until = System.currentTimeMillis() + 5000;
            // Runs at least 30 rounds, which is 3 s of looper clock in 100 ms steps. After that it
            // continues for up to 5 s of real time until the screen starts another. The sleep
            // gives background threads and the server real time to answer.
            for (int i = 0; i < 30 || (System.currentTimeMillis() < until
                    && shadowOf(activity).peekNextStartedActivity() == null); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView().getRootView();
            String name = String.format("%02d-%s", screen, type.getSimpleName());
            // A window that was never laid out has zero size, and createBitmap rejects a zero
            // width or height.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream os = new FileOutputStream(new File(dir, name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
            }
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("== screen " + name + " -> target/start/" + name + ".png");
            System.out.println("   texts: " + texts);
            // Taking the intent removes it from the queue.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && activity instanceof GuidePageActivity) {
                // the guide waits for a person: page to its last page and tap it
                intent = leaveGuide(activity);
            }
        }
    }

    private static Intent leaveGuide(Activity guide) {
        ConvenientBanner banner = (ConvenientBanner) guide.findViewById(R.id.banner_guide);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Jumps to the last page without animation. Idling lets the pager lay out that page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager keeps neighbouring pages as children. Only the page whose enter text is
        // visible is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.tv_guide_enter).getVisibility() == View.VISIBLE) {
                System.out.println("   (tapped the guide's last page)");
                page.performClick();
            }
        }
        return shadowOf(guide).getNextStartedActivity();
    }

    private static void collectTexts(View view, List<String> texts) {
        // Gone or invisible views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
