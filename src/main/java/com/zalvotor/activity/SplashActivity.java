/*
 * Shows the splash layout, then after 2000 ms picks the first real screen from the shared
 * preferences written at sign-up. A navigation_status of "HomeScreen", compared ignoring case,
 * leads to PinActivity when USER_PIN_NO is non-empty and to HomeActivity otherwise; a missing,
 * empty or different status leads to LoginActivity.
 */
package com.zalvotor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;

public class SplashActivity extends AppCompatActivity {

    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spash);

        context = SplashActivity.this;

        // Handler() binds to the current thread's looper, which is the main thread here, so run
        // executes on the UI thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check must come first, since calling equalsIgnoreCase on a missing
                // value would throw. Example: a saved status of "homescreen" passes both tests and
                // goes on to the PIN check.
                if (CommonUtils.getPreferencesString(context, "navigation_status") != null && !CommonUtils.getPreferencesString(context, "navigation_status").equalsIgnoreCase("")) {
                    if (CommonUtils.getPreferencesString(context, "navigation_status").equalsIgnoreCase("HomeScreen")) {
                        if (CommonUtils.getPreferencesString(context, "USER_PIN_NO") != null && !CommonUtils.getPreferencesString(context,  "USER_PIN_NO").equalsIgnoreCase("")) {
                            Intent intent = new Intent(context, PinActivity.class);
                            // CLEAR_TOP closes any activities above an existing instance of the
                            // target in its task; every branch uses the same flags.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);


                        }
                    } else {
                        // Reached when a status is saved but is not HomeScreen.
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {

                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        },2000);

    }
}
