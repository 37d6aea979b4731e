/*
 * One test launches the app's launcher activity under Robolectric and reads its first screen
 * through AppTest's settle, texts and writePng. Native graphics mode makes the saved PNG contain
 * real drawn pixels.
 */
package com.dratato.stampbusiness;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Opens the manifest's launcher through MyApplication, prints the texts of the first screen and
 * writes a PNG of it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheHomePage() throws Exception {
        // Asks the package manager for the launcher of the hard-coded package; it is null if the
        // manifest declares none.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dratato.stampbusiness");
        assertNotNull(launch);
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits up to ten seconds for more than ten texts, since the page fills in as server
        // answers arrive.
        settle(() -> texts(root).size() > 10);
        List<String> shown = texts(root);
        System.out.println("Screen of " + launcher.getSimpleName() + ": " + shown);
        writePng(root, "target/screen.png");
        // On failure the message lists the texts that were shown.
        assertTrue(shown.toString(), shown.size() > 10);
    }
}
