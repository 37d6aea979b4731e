package com.dratato.stampbusiness;

import android.content.Intent;

import com.dratato.stampbusiness.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensMainActivity() {
        Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dratato.stampbusiness");
        assertNotNull(launch);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launch).setup();
        settle(() -> true);
        assertNotNull(c.get().findViewById(R.id.ll_home));
    }
}
