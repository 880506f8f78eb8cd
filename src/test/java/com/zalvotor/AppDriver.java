package com.zalvotor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.model.request.SignUpRequest;
import com.lorberel.logic.entities.User;
import com.lorberel.logic.service.userAuthServices.SignUpService;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: drives the app from SplashActivity through the real screens, as a user would. */
public final class AppDriver {
    public static final String PASSWORD = "Secret1!";

    private AppDriver() {
    }

    /** Launches SplashActivity, lets its 2-second route run and opens the screen it starts. */
    public static Activity start() throws Exception {
        StubBackend.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        return next(splash);
    }

    /** Opens the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started by " + from.getClass().getSimpleName(), intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Creates the account on the server, then logs in through LoginActivity and returns HomeActivity. */
    public static HomeActivity logIn(String email) throws Exception {
        StubBackend.start();
        final boolean[] done = new boolean[1];
        new SignUpService(new SignUpService.signUpCallBack() {
            @Override
            public void onSuccess(User user) {
                done[0] = true;
            }

            @Override
            public void onFailure(String msg) {
                done[0] = true;
            }
        }).userSignUp(new SignUpRequest("Ann", email, PASSWORD, "signUp"));
        StubBackend.await(() -> done[0]);
        Activity login = start();
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, PASSWORD);
        click(login, R.id.tvLogIn);
        StubBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** The screen it opened has closed: the activity pauses and resumes, as on return. */
    public static void returnTo(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen's name and the texts it shows, as the start command prints them. */
    public static String screen(Activity a) {
        StringBuilder out = new StringBuilder(a.getClass().getSimpleName());
        texts(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = (t.getText().length() > 0 ? t.getText() : t.getHint() == null ? "" : t.getHint()).toString();
            if (!s.isEmpty()) {
                out.append("\n  ").append(s);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
