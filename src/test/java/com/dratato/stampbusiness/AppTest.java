package com.dratato.stampbusiness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server: the one that -Dstampbusiness.baseUrl
 * names, or else one that it starts on a free port and points the app's base URL at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null && System.getProperty("stampbusiness.baseUrl") == null) {
            server = StubServer.start(0);
            System.setProperty("stampbusiness.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        }
    }

    private static final Pattern SENT = Pattern.compile("code for (\\d+): (\\d+)");
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static boolean reading;

    /**
     * The server prints each code it sends ("code for PHONE: CODE"), in place of a text message; the tests
     * read them there, as the phone's owner would. (Robolectric loads AppTest once per sandbox, so its server
     * field is set only in the sandbox that started the server.)
     */
    @BeforeClass
    public static void readSentCodes() {
        if (reading) return;
        reading = true;
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                Matcher m = SENT.matcher(String.valueOf(line));
                if (m.matches()) codes.put(m.group(1), m.group(2));
                super.println(line);
            }
        });
    }

    /** The last code sent to the phone, or null. */
    protected static String sentCode(String phone) {
        return codes.get(phone);
    }

    /** The app's tasks on the io scheduler (requests, and the config and user info their answers write) not yet done. */
    private static final AtomicInteger ioTasks = new AtomicInteger();

    /** Counts the io scheduler's tasks, so that a test ends only when the requests it made have answered. */
    @Before
    public void countIoTasks() {
        if (RxJavaPlugins.getIoSchedulerHandler() != null) {
            return;
        }
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                List<AtomicBoolean> tasks = new CopyOnWriteArrayList<>();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        AtomicBoolean done = new AtomicBoolean();
                        tasks.add(done);
                        ioTasks.incrementAndGet();
                        return worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                end(done);
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                        tasks.forEach(AppTest::end);
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    private static void end(AtomicBoolean done) {
        if (done.compareAndSet(false, true)) {
            ioTasks.decrementAndGet();
        }
    }

    /**
     * The test's requests answer within the test (not in the next one, where their toasts, started screens and
     * written config would land), and Butter Knife re-enables clicks through the main looper, which Robolectric
     * clears between tests.
     */
    @After
    public void idleMainLooper() {
        settle(() -> ioTasks.get() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the io threads answer and the main looper deliver, until done holds (ten seconds at most). */
    protected static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Waits out Common.isFastClick: it drops a guarded tap within half a second of the last guarded tap, in any
     * test (its clock is static), so a user's next guarded tap comes after this.
     */
    protected static void waitOutFastClick() throws InterruptedException {
        Thread.sleep(510);
    }

    /**
     * Registers phone/password on the server the way the register screen does, and answers the new uid: a test
     * that changes a user's own data uses one of its own, so that no seeded user that other tests read changes.
     */
    protected static String newUser(String phone, String password) throws IOException {
        post("api/send_phone_code", "phone=" + phone);
        String code = sentCode(phone);
        String reply = post("user/register", "phone=" + phone + "&code=" + code + "&password=" + password + "&repassword=" + password);
        return JSON.parseObject(reply).getJSONObject("data").getString("uid");
    }

    private static String post(String method, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("stampbusiness.baseUrl") + method).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Builds the activity that from started last, which must be of class cls. */
    protected static <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of the shown TextViews under view, in screen order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static void writePng(View view, String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
