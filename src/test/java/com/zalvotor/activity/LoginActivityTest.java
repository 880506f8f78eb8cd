/*
 * Checks login under Robolectric against the stub server. A right password opens home and stores
 * the user's e-mail, name and navigation status in preferences. A wrong password shows the
 * server's refusal and starts no activity, and an empty or malformed e-mail is turned away with
 * the app's own messages. LoginActivity is built directly once StubBackend.start has set the
 * server URL.
 */
package com.zalvotor.activity;

import android.app.Activity;

import com.zalvotor.AppDriver;
import com.zalvotor.R;
import com.zalvotor.StubBackend;
import com.zalvotor.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void rightPasswordOpensHomeAndSavesTheUser() throws Exception {
        HomeActivity home = AppDriver.logIn("lara@example.com");
        assertEquals("lara@example.com", CommonUtils.getPreferencesString(home, "email"));
        assertEquals("Ann", CommonUtils.getPreferencesString(home, "USER_NAME"));
        assertEquals("HomeScreen", CommonUtils.getPreferencesString(home, "navigation_status"));
    }

    @Test
    public void wrongPasswordShowsTheRefusal() throws Exception {
        // A normal login runs first, so the account already exists and the refusal below concerns
        // only the password.
        AppDriver.logIn("lena@example.com");
        Activity login = Robolectric_login();
        AppDriver.type(login, R.id.etEmail, "lena@example.com");
        AppDriver.type(login, R.id.etPassword, "Wrong12!");
        AppDriver.click(login, R.id.tvLogIn);
        StubBackend.await(() -> AppDriver.screen(login).contains("Wrong username or password"));
        // No activity is started, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyOrMalformedEmailIsRefusedBeforeAnyCall() throws Exception {
        Activity login = Robolectric_login();
        AppDriver.click(login, R.id.tvLogIn);
        // Tapping log in with nothing typed shows the enter_email string.
        assertTrue(AppDriver.screen(login).contains(login.getString(R.string.enter_email)));
        AppDriver.type(login, R.id.etEmail, "lena.example.com");
        AppDriver.type(login, R.id.etPassword, "Secret1!");
        AppDriver.click(login, R.id.tvLogIn);
        // An address without an @ gets the valid_email string, even though a password is typed.
        assertTrue(AppDriver.screen(login).contains(login.getString(R.string.valid_email)));
    }

    private static Activity Robolectric_login() throws Exception {
        // The server must be running and its URL set in api.base.url before setup() creates,
        // starts and resumes the activity.
        StubBackend.start();
        return org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
    }
}
