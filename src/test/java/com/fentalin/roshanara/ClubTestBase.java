package com.fentalin.roshanara;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.fentalin.roshanara.Utils.Singleton;
import com.fentalin.roshanara.server.ClubServer;
import com.fentalin.roshanara.view.activity.MainActivityFirst;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import retrofit2.Retrofit;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Starts the server replacement for each test and points the app's three server settings at it;
 * waits on the main looper while the app's requests go out; reads the text a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubTestBase {
    protected ClubServer server;
    private HttpServer broken;
    private final AtomicInteger brokenAnswers = new AtomicInteger();
    protected Context context;

    @Before
    public void startServer() throws Exception {
        // Retrofit answers on the main thread only on Dalvik, as the app runs on a device: it
        // chooses once, when its Platform class is first used
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        server = ClubServer.start().pointAppHere();
        context = RuntimeEnvironment.getApplication();
        // ButterKnife takes no tap until the main looper has run after the last; a test that ended
        // between the two must not leave the next one's taps ignored
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() {
        server.stop();
        if (broken != null) broken.stop(0);
    }

    /**
     * Stops the server replacement and points the app's three server settings at a broken server
     * that answers every request with this HTTP status and body (an empty body is sent as none),
     * in place of an earlier broken server.
     */
    protected void answerEverythingWith(int status, String body) throws IOException {
        stopServer();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", ex -> {
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
            brokenAnswers.incrementAndGet();
        });
        broken.start();
        String url = "http://127.0.0.1:" + broken.getAddress().getPort() + "/";
        System.setProperty("club.web.url", url + "web/");
        System.setProperty("club.service.url", url + "clubservice/Services/clubserviceusers.asmx/");
        System.setProperty("club.maps.url", url);
    }

    /** Runs the main looper until the broken server has sent this many answers, then half a second more. */
    protected void brokenAnswered(int count) {
        waitFor(count + " broken answers", () -> brokenAnswers.get() >= count);
        long end = System.currentTimeMillis() + 500;
        waitFor("broken answers delivered", () -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds, failing after 20 seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The state phone registration leaves: the seeded device of the server, user 1. */
    protected void registered(String phoneNumber) {
        context.getSharedPreferences("notdel", Context.MODE_PRIVATE).edit()
                .putString("user_id", "1").putString("phn_reg", phoneNumber).commit();
        Singleton.getinstance().saveValue(context, "PHONENUMBER", phoneNumber);
        Singleton.getinstance().saveValue(context, Singleton.Keys.USER_ID.name(), "1");
        Singleton.getinstance().saveAuthenticatedNumber(context, phoneNumber);
    }

    /** Opens the main screen as the launcher route does once registered. */
    protected MainActivityFirst openMain() {
        MainActivityFirst activity = Robolectric.buildActivity(MainActivityFirst.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The fragment shown in the main screen's container. */
    protected static Fragment shown(MainActivityFirst activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }
}
