package com.zalvotor;

import android.app.Activity;

import com.zalvotor.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The start: `mvn -q test -Dtest=StartTest` launches the app against the server replacement and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void withNoSavedLoginTheLoginScreenOpens() throws Exception {
        Activity shown = AppDriver.start();
        System.out.println("Screen opened: " + AppDriver.screen(shown));
        assertTrue(shown instanceof LoginActivity);
    }
}
