/*
 * Plays the host's calls in order and prints each result. It stores an analytics key and records
 * an event, stores the first start time, lays out two banner styles, loads nine-patch and icon
 * art, stacks views in a container and waits for a connectivity check against the network, with no
 * local responder.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, as the game's scripts play it: each call with the game's Activity, and what comes
 * back. Run it with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws InterruptedException {
        // Robolectric's log output goes to stdout, so the library's log lines appear beside the
        // printed results.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        InstallRecorder.initCountly(activity, "example-app-key");
        InstallRecorder.recordEvent2(activity, "game_started");

        UiThreadHelper.runSafely(activity, true);
        // The looper is idled before the preferences are read, as UiThreadHelperTest also does, so
        // the stored first-start time shows up in the print.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("first start stored: " + PreferenceManager.getDefaultSharedPreferences(activity).getAll());

        BannerManager banners = new BannerManager();
        banners.addEntry(activity, AdStyle.Standard, 2);
        banners.addEntry(activity, AdStyle.Fullscreen, 1);
        // findView below is given 1080, the shorter side of this 1080x1920 surface.
        banners.setSize(activity, 1080, 1920);
        System.out.println("standard banner view: " + banners.findView(AdStyle.Standard, 1080).getAdType()
                + ", fullscreen view: " + banners.findView(AdStyle.Fullscreen, 1080).getAdType());

        NinePatchDrawable button = ThemeDrawables.loadNinePatch(activity, "button");
        Rect padding = new Rect();
        // The padding comes from the PNG's nine-patch chunk; ThemeDrawablesTest expects 8,4,8,4
        // for "button" at mdpi.
        button.getPadding(padding);
        System.out.println("button art: " + button.getIntrinsicWidth() + "x" + button.getIntrinsicHeight() + ", padding " + padding);
        System.out.println("close icon: " + ThemeDrawables.loadFullscreenIcon(activity, "ic_fullscreen_close_yellow").getWidth() + " px wide");

        FrameLayout container = new FrameLayout(activity);
        ViewStack stack = new ViewStack(container);
        // This child stays out of the container until a current view is set, after which the count
        // prints 2.
        stack.addChild(new View(activity));
        stack.setCurrentView(new View(activity));
        System.out.println("views stacked: " + container.getChildCount());

        ConnectionMonitor monitor = new ConnectionMonitor(() -> System.out.println("connectivity check: connected"));
        monitor.check();
        // Polls up to 300 times, 100 ms apart (about 30 seconds), idling the main looper each time
        // so the task's result can be delivered.
        for (int i = 0; i < 300 && monitor.pending; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("connectivity check " + (monitor.pending ? "still pending" : "done"));
    }
}
