/*
 * Static helpers shared by the screens. The class keeps no fields, so the only state they touch is
 * the app's default SharedPreferences file, which the three preference methods read, write and
 * wipe by string key. The three showDialog overloads all use the AlertDialogCustom theme and
 * answer through DialogCallback.onYes, each giving the value its own meaning. The permission pair
 * is used in order: cameraStoragePermission before a request and cameraStoragePermissionResult on
 * the system's answer, both reporting through OnPermissionCheck. currencyFormat and reFormat work
 * as a pair: formatted text passed through reFormat is plain digits and a point again.
 */
package com.zalvotor.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.zalvotor.R;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.interfaces.OnPermissionCheck;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: preferences, network, messages, dialogs, input checks, formats and images.
 */
public class CommonUtils {

    /**
     * Returns "" when the key was never saved.
     */
    public static String getPreferencesString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void savePreferencesString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getPreferencesString straight after already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void clearPreferences(Context context) {
        // clear() empties the whole default preferences file, so every value kept through these
        // helpers is gone afterwards, the saved user id and PIN among them.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no network at all, hence the null check
        // first; a network that exists but is still connecting counts as offline.
        return netInfo != null && netInfo.isConnected();
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Colours the status bar; older versions than Lollipop keep theirs.
     */
    public static void setStatusColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flag and asking the window to draw the system bar
            // background are both needed before setStatusBarColor has a visible effect.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // color is a colour resource id resolved here, unlike createShape, which takes a
            // colour value.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    /**
     * Hides the keyboard even when no view has focus.
     */
    public static void hide_keyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of the focused view, if any.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * A touch on any view under root that is not an EditText hides the keyboard.
     */
    public static void hideKeyboardOnOutSideTouch(View view, final Activity activity) {
        // EditTexts get no listener, so touching a field still brings up the keyboard;
        // setOnTouchListener replaces any touch listener the view already had.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // scroll handling still runs.
                    return false;
                }
            });
        }
        // Recursion reaches every descendant of the given root; views added to the tree after this
        // call get no listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideKeyboardOnOutSideTouch(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

    /**
     * Yes/No confirmation; Yes calls onYes("").
     */
    public static void showDialog(Context context, String message, final DialogCallback callback) {
        // ContextThemeWrapper applies AlertDialogCustom to this dialog only and leaves the
        // caller's theme unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onYes("");
                    }
                })
                .setNegativeButton("No", null)
                .create()
                .show();
    }

    /**
     * Asks for a new task name, buttons in the milestone colour. A blank name is ignored.
     */
    public static void showDialog(Context context, int color, final DialogCallback callback) {
        final EditText etName = new EditText(context);
        etName.setHint("Task name");
        etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        AlertDialog dialog = builder.setTitle("Add New Task")
                .setView(etName)
                .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed before the check, so an entry of only spaces closes
                        // the dialog without a callback, and a kept name has no outer spaces.
                        String name = etName.getText().toString().trim();
                        if (!name.isEmpty()) {
                            callback.onYes(name);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
        // getButton gives the buttons only once the dialog is shown, so the colouring has to
        // follow show(); color is a colour resource id.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, color));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * Purchase type for milestone 2: "1" existing home, "2" new home. It must be answered.
     */
    public static void showDialog(Context context, final DialogCallback callback) {
        String[] options = {"Existing Home", "Building New / Vacant Land / New Home"};
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        // With cancel disabled and no negative button, the dialog can only close through a choice.
        builder.setCancelable(false);
        builder.setTitle("What are you buying?")
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the 0-based index into options, so the first item gives "1" and
                        // the second gives "2".
                        callback.onYes(String.valueOf(which + 1));
                    }
                })
                .create()
                .show();
    }

    public static boolean isValidEmail(String email) {
        // The whole string must match the e-mail pattern, so text lacking an @ between name and
        // domain fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Letters and spaces only.
     */
    public static boolean isAlpha(String name) {
        // matches() needs the whole string to fit, and + needs at least one character: "Sam2"
        // fails on its digit, and "" fails too.
        return name.matches("[a-zA-Z ]+");
    }

    /**
     * 8 to 15 characters, the rule AddContactFragment applies.
     */
    public static boolean isValidMobile(String phone) {
        // Only the length is checked, not the characters: "12345678" passes, while "1234567" and
        // any 16-character entry fail.
        return phone.length() >= 8 && phone.length() <= 15;
    }

    /**
     * At least 6 characters (R.string.min_password).
     */
    public static boolean isValidPassword(String password) {
        // Counts characters only: "abc" gives false and "abcdef" gives true.
        return password.length() >= 6;
    }

    /**
     * Ten digits show as (123) 456-7890; anything else, null included, is returned as it is.
     */
    public static String toPhone(String phone) {
        if (phone != null && phone.matches("\\d{10}")) {
            // Worked through: "5551234567" gives "(555) " + "123" + "-" + "4567". "555-123-4567"
            // or an 11-digit number does not match \d{10} and is returned unchanged.
            return "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) + "-" + phone.substring(6);
        }
        return phone;
    }

    /**
     * Grouped, up to two decimals: 1234.5 gives "1,234.5". reFormat undoes it.
     */
    public static String currencyFormat(double amount) {
        // Locale.US symbols fix the comma and point whatever the device locale. The optional ##
        // digits drop trailing zeros, so 1000.0 gives "1,000" and 2.50 gives "2.5".
        return new DecimalFormat("#,##0.##", new DecimalFormatSymbols(Locale.US)).format(amount);
    }

    /**
     * Price: grouped, two decimals, e.g. "450,000.00".
     */
    public static String currencyFormat2(double amount) {
        // Decimals are forced: 5 gives "5.00", and 1234.567 rounds to "1,234.57".
        return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.US)).format(amount);
    }

    /**
     * Drops "$", grouping commas and spaces: "$ 1,234.5" gives "1234.5".
     */
    public static String reFormat(String amount) {
        // Removes every $, comma and whitespace character wherever it sits; anything else stays,
        // letters or a second point included.
        return amount.replaceAll("[$,\\s]", "");
    }

    /**
     * Same as the private convertDate of AddEventDialogBoxActivity.
     */
    public static String convertDate(String inputFormat, String inputDate, String outputFormat) {
        // Both patterns are SimpleDateFormat patterns, read with the device's default locale and
        // time zone.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat);
        Date date = null;
        try {
            date = inputDateFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outPutFormat = new SimpleDateFormat(outputFormat);
        return outPutFormat.format(date);
    }

    /**
     * Rounded rectangle filled with an already resolved colour.
     */
    public static Drawable createShape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels, not dp, so the corners look smaller on denser screens.
        shape.setCornerRadius(10);
        shape.setColor(color);
        return shape;
    }

    /**
     * Fits the image into maxImageSize on its longer side, keeping the ratio.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        // The smaller of the two ratios keeps both sides within bounds: 4000x3000 with 1000 gives
        // min(0.25, 0.333) = 0.25, so the result is 1000x750. A 500x400 image gives a ratio of 2
        // and is enlarged to 1000x800.
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    /**
     * Saves the bitmap to the media store and returns its content Uri.
     */
    public static Uri getImageUri(Context context, Bitmap image) {
        // The image is added to the shared media store under the title IMG_ followed by the
        // current millis; the returned string is its content Uri.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image,
                "IMG_" + System.currentTimeMillis(), null);
        return Uri.parse(path);
    }

    /**
     * File path behind a media Uri; a Uri no provider answers gives its own path.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        // Only the first row is read, which for the Uri of a single image is that image.
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        cursor.close();
        return path;
    }

    /**
     * Camera and storage held: onGranted; otherwise onFail with the ones to request.
     */
    public static void cameraStoragePermission(Context context, OnPermissionCheck check) {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Only the permissions still missing are collected. onFail therefore gets, for example,
        // just WRITE_EXTERNAL_STORAGE when the camera is already allowed, in a form ready to pass
        // to a request.
        if (permissions.isEmpty()) {
            check.onGranted();
        } else {
            check.onFail(permissions);
        }
    }

    /**
     * Answer to the request above, as in EditPropertyFragment: granted, rationale dialog (OK
     * calls onDialogOk) or a toast pointing to the settings, then onFail with the denied ones.
     * context must be an Activity.
     */
    public static void cameraStoragePermissionResult(Context context, String[] permissions, int[] grantResults,
                                                     final OnPermissionCheck check) {
        // An empty result means the request was interrupted; in that case no callback runs at all.
        if (grantResults.length == 0) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // permissions and grantResults are parallel arrays from the same request, matched by
        // index.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            check.onGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)
                || ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The rationale dialog is shown when the system asks for a rationale for either
            // permission. Only its OK reaches the callback; Cancel just closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
            builder.setCancelable(false);
            builder.setMessage("Please provide camera and storage permission!")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            check.onDialogOk();
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        } else {
            // Reached when permissions were denied and no rationale is due, the case where the
            // system no longer shows its own request, so only the settings can grant them.
            Toast.makeText(context, "Go to settings and enable permission.", Toast.LENGTH_SHORT).show();
            check.onFail(denied);
        }
    }
}
