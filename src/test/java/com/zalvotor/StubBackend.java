package com.zalvotor;

import android.os.Looper;

import com.example.model.request.CalendarEventRequest;
import com.example.model.response.CalenderResponse;
import com.lorberel.logic.service.userAuthServices.AddEventService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: points the app at one in-process stub server, runs the main looper until a reply lands, and seeds or reads data straight on it. */
public final class StubBackend {
    private StubBackend() {
    }

    public static void start() throws IOException {
        if (System.getProperty("api.base.url") == null) {
            System.setProperty("api.base.url", StubServer.start(0));
        }
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Steps of a test, which may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps while the server answers every call with HTTP 503 and no body, then brings it back. */
    public static void whileDown(Steps steps) throws Exception {
        StubServer.down = true;
        try {
            steps.run();
        } finally {
            StubServer.down = false;
        }
    }

    /** Posts a JSON request straight to the server replacement and returns the reply. */
    public static String post(String json) {
        return send(RequestBody.create(MediaType.parse("application/json"), json));
    }

    public static String send(RequestBody body) {
        try {
            start();
            try (Response r = new OkHttpClient().newCall(new Request.Builder()
                    .url(System.getProperty("api.base.url") + "api/index").post(body).build()).execute()) {
                return r.body().string();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Creates the account Ann with AppDriver.PASSWORD and returns the reply (a used e-mail is refused). */
    public static String signUp(String email) {
        return post("{\"method_name\":\"signUp\",\"userName\":\"Ann\",\"email\":\"" + email + "\",\"password\":\"" + AppDriver.PASSWORD + "\"}");
    }

    /** Saves an event or note as the add screens do, through AddEventService. */
    public static void addEvent(CalendarEventRequest req) {
        final boolean[] done = new boolean[1];
        new AddEventService(new AddEventService.EventAdd() {
            @Override
            public void onSuccess(CalenderResponse response) {
                done[0] = true;
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError(message);
            }
        }).addEvent(req);
        await(() -> done[0]);
    }
}
