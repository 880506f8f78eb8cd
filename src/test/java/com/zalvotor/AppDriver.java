package com.zalvotor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.activity.SplashActivity;
import com.zalvotor.activity.UploadDocActivity;
import com.zalvotor.util.CommonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: drives the app from SplashActivity through the real screens, as a user would. */
public final class AppDriver {
    public static final String PASSWORD = "Secret1!";
    /** A 1x1 PNG. */
    public static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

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
        StubBackend.signUp(email);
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

    /** returnTo(a), then waits until the list gets its adapter again (it is cleared first). */
    public static void returnTo(Activity a, RecyclerView list) {
        list.setAdapter(null);
        returnTo(a);
        StubBackend.await(() -> list.getAdapter() != null);
    }

    public static void back(Activity a) {
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    public static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Runs the step while the server is down: the screen says so and takes touches again; then the message goes. */
    public static void failsWhileDown(Activity screen, StubBackend.Steps step) throws Exception {
        StubBackend.whileDown(() -> {
            step.run();
            StubBackend.await(() -> screen(screen).contains("Something went wrong!"));
        });
        assertTrue(touchable(screen));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    /** Yes in the open dialog, then Back before its request is even sent; returns once the answer has come. */
    public static void confirmThenLeave(Activity screen) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.onBackPressed();
        ShadowLooper.idleMainLooper();
        StubBackend.await(() -> touchable(screen));
        ShadowLooper.idleMainLooper();
    }

    /** No request holds the window's touch block. */
    public static boolean touchable(Activity a) {
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
    }

    public static String userId(Activity a) {
        return CommonUtils.getPreferencesString(a, "User_id");
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The fragment HomeActivity shows in this container. */
    public static Fragment fragment(HomeActivity home, int container) {
        return home.getSupportFragmentManager().findFragmentById(container);
    }

    /** The time field, then the picker's OK with this time. */
    public static void pickTime(Activity a, int hour, int minute) {
        click(a, R.id.ettime);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Grants camera and storage, taps the picture button, then Gallery; the picker answers with a new picture. */
    public static void pickFromGallery(Activity a, View button) {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(button);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvGallery).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Uri picked = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Taps the add button, then Choose file in UploadDocActivity; the picker answers with a new file of this name. */
    public static void upload(Activity home, View add, String name) throws Exception {
        tap(add);
        UploadDocActivity upload = next(home);
        click(upload, R.id.tvChooseFile);
        File file = new File(upload.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        StubBackend.await(upload::isFinishing);
    }

    /** Grants reading contacts; the phone's address book then holds these numbers. */
    public static void addressBook(String... numbers) {
        grant(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY).numbers = numbers;
    }

    /** Picasso hands its pictures over in batches 200 ms apart. */
    public static void awaitPicture(ImageView view) {
        StubBackend.await(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return view.getDrawable() != null;
        });
    }

    /** The calendar's cell for a day (the library's DayView is package-private). */
    public static View dayView(View v, CalendarDay day) {
        if (v instanceof MaterialCalendarView) {
            // Pages to the day's month first, as a user would near a month's end.
            ((MaterialCalendarView) v).setCurrentDate(day);
        }
        if (v.getClass().getSimpleName().equals("DayView")) {
            try {
                Method getDate = v.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                return day.equals(getDate.invoke(v)) && v.getVisibility() == View.VISIBLE ? v : null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = dayView(((ViewGroup) v).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Base of the tests of one Home tab: home, and the fragment its container shows, driven by view id. */
    public abstract static class InTab {
        protected HomeActivity home;
        private final int container;
        private final int list;

        protected InTab(int container, int list) {
            this.container = container;
            this.list = list;
        }

        protected Fragment shown() {
            return fragment(home, container);
        }

        protected View view(int id) {
            return shown().getView().findViewById(id);
        }

        /** The tab's list. */
        protected RecyclerView rows() {
            return (RecyclerView) view(list);
        }

        protected void tap(int id) {
            AppDriver.tap(view(id));
        }

        protected void type(int id, String text) {
            ((EditText) view(id)).setText(text);
        }

        protected String text(int id) {
            return AppDriver.text(shown().getView(), id);
        }

        /** Taps a row as a finger would (the lists catch taps with a touch listener). */
        protected void tapRow(int position) {
            RecyclerView rows = rows();
            View row = rows.getChildAt(position);
            float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper();
        }
    }

    /** Stands in for the phone's address book: the numbers addressBook() gives it. */
    public static class AddressBook extends ContentProvider {
        private String[] numbers;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String n : numbers) {
                c.addRow(new Object[]{n});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Stands in for the phone's media store: each image a file, its path in the _data column. */
    public static class Media extends AddressBook {
        private final List<File> files = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                File f = File.createTempFile("img", ".jpg");
                Files.write(f.toPath(), PNG);
                files.add(f);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            c.addRow(new Object[]{file(uri).getPath()});
            return c;
        }

        private File file(Uri uri) {
            return files.get((int) ContentUris.parseId(uri));
        }
    }
}
