/*
 * Lets the user create an event on a date passed in the intent, with a subject, an optional
 * description, a time picked on a 24-hour clock and a reminder chosen from a spinner. Save first
 * inserts the event into the device calendar, then sends the same details and the new calendar
 * event id to AddEventService. The screen stays untouchable behind a progress bar until onSuccess
 * or onFailure; on failure the device event is deleted again, so the phone does not keep an event
 * the server rejected. On Android M and above, onCreate asks for calendar write access, and
 * onRequestPermissionsResult either asks again, closes the screen or points to settings.
 */
package com.zalvotor.fragment.resources;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.model.request.CalendarEventRequest;
import com.example.model.response.CalenderResponse;
import com.example.model.response.TaskResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.HintSpinner;
import com.lorberel.logic.service.userAuthServices.AddEventService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AddEventDialogBoxActivity extends AppCompatActivity implements AddEventService.EventAdd {
    /**
     * Request code that links checkCalendarPermission's request to its branch in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    @BindView(R.id.parent)
    LinearLayout parent;

    @BindView(R.id.etEventSub)
    EditText etEventSub;

    @BindView(R.id.etEventDescription)
    EditText etEventDescription;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvSave)
    TextView tvSave;

    @BindView(R.id.tvEventDate)
    TextView tvEventDate;

    @BindView(R.id.ettime)
    TextView ettime;


    @BindView(R.id.sp_reminder)
    HintSpinner sp_reminder;

    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;

    /**
     * Day chosen elsewhere and passed in the intent; the time picker writes hours and minutes into
     * this same object, and its millisecond value becomes the calendar start.
     */
    Date date;
    String eventDate, time, title, desc;
    /**
     * reminderLabels and reminderMinutes are parallel arrays: each label matches the minutes at
     * the same index, so "1 day" = 24 × 60 = 1440. Keep both the same length and order.
     */
    String[] reminderLabels = {"15 mins", "30 mins", "60 mins", "1 day"};
    int[] reminderMinutes = {15, 30, 60, 1440};
    /**
     * Reminder lead time in minutes, taken from reminderMinutes; it is sent to the server and
     * written to the calendar reminder row.
     */
    int minutesBefore;
    /**
     * remider turns true once the spinner reports a selection and decides whether a calendar
     * reminder row is added; res is true when the intent has a "res" extra and makes the saved
     * task id "0".
     */
    boolean remider = false, res;

    private Context context;
    /**
     * Calendar event id from the last insert, or -1 when there is none; onFailure deletes that
     * row.
     */
    long eId = -1;
    TaskResponse.TaskData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event_dialog_box);
        context = this;
        ButterKnife.bind(this);
        // Runtime permission requests exist only from M on; on older versions the grant in the
        // manifest applies at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            checkCalendarPermission();
        }
        initSpinner(sp_reminder, reminderLabels);
        // The intent must carry extras with a "date" entry of type Date; without extras,
        // getExtras() returns null and this line throws.
        date = (Date) getIntent().getExtras().get("date");
        if (date != null) {
            // Only the presence of "res" is tested, not its value.
            if (getIntent().hasExtra("res"))
                res = true;

            data = (TaskResponse.TaskData) getIntent().getExtras().get("data");
            Log.e("<<<<Date>>>>", convertDate("E MMM dd HH:mm:ss Z yyyy", date.toString(), "MMM dd,yyyy"));
            // The Date's toString() text is parsed back with its matching pattern and then shown
            // as "MMM dd,yyyy".
            eventDate = convertDate("E MMM dd HH:mm:ss Z yyyy", date.toString(), "MMM dd,yyyy");
            tvEventDate.setText(eventDate);
        }

        ettime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar cldr = Calendar.getInstance();

                // The picker opens at the current wall-clock time, not at the time already in
                // date, and runs in 24-hour mode (the final true argument), matching the "H:mm"
                // text it sets.
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                // time picker dialog
                TimePickerDialog pick = new TimePickerDialog(AddEventDialogBoxActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                        // Example: 9 and 5 become "9:5", which is parsed with "H:m" and shown as
                        // "9:05".
                        ettime.setText(convertDate("H:m", sHour + ":" + sMinute, "H:mm"));
                        // Writes into date in place, so the picked time is what OnclickSave later
                        // uses; the day and the seconds in date are kept.
                        date.setHours(sHour);
                        date.setMinutes(sMinute);
                    }
                }, hour, minutes, true);
                pick.setTitle("Select Time");
                pick.show();

            }
        });

    }

    /**
     * Only subject and time are required, so an empty description is accepted. The time check
     * works because ettime stays empty until a time is picked.
     */
    private boolean isValidate() {
        boolean result = true;
        if (TextUtils.isEmpty(etEventSub.getText().toString())) {
            result = false;
            CommonUtils.showToast(context, "Please enter event subject.");
        } else if (TextUtils.isEmpty(ettime.getText().toString())) {
            result = false;
            CommonUtils.showToast(context, "Please select event time.");
        }
        return result;
    }

    @OnClick(R.id.tvCancel)
    public void OnclickCancel(View v) {
        this.finish();
    }

    @OnClick(R.id.tvSave)
    public void OnclickSave(View v) {
        if (!isValidate())
            return;

        if (CommonUtils.isOnline(context)) {
            pbLoader.setVisibility(View.VISIBLE);
            // Blocks all touches while the request runs so Save cannot be tapped again; both
            // onSuccess and onFailure clear this flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); //avoid user to touch on screen
            title = etEventSub.getText().toString().trim();
            desc = etEventDescription.getText().toString().trim();
            time = ettime.getText().toString().trim();


            // The calendar insert happens before the request so its id can go into req; if the
            // insert fails, eId is -1 and "-1" is sent.
            eId = pushAppointmentsToCalender(title, desc, date.getTime(), remider, false);

            CalendarEventRequest req = new CalendarEventRequest();
            req.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
            req.setMethod_name("add_user_TaskCalendar");
            req.setSubject(title);
            req.setDescription(desc);
            req.setTime(time);
            req.setEvent_id(eId + "");
            // minutesBefore stays 0 until the spinner reports a selection.
            req.setReminder(minutesBefore + "");
            // The date field carries only the day as "yyyy-MM-dd"; the time of day is sent
            // separately in time.
            req.setDate(convertDate("E MMM dd HH:mm:ss Z yyyy", date.toString(), "yyyy-MM-dd"));

            // When res is false, data must be non-null, because its id becomes the task id.
            if (res)
                req.setTask_id("0");
            else
                req.setTask_id(data.getId());

            Log.e("<<<<REQUEST>>>>", new Gson().toJson(req));

            new AddEventService(this).addEvent(req);
        } else
            CommonUtils.showSnackbar(tvSave, getString(R.string.check_internet));
    }

    /**
     * Inserts into calendar id 1. The event lasts one hour: 3600 × 1000 = 3,600,000 ms after the
     * start. The returned id is the last path segment of the inserted row's URI, or -1 when the
     * device calendar refuses the row (no permission, or no calendar 1).
     */
    public long pushAppointmentsToCalender(String title, String addInfo, long dateInMilis, boolean isReminder, boolean isSpecificEmail) {
        int calID = 1;
        long startMillis = dateInMilis;
        long endMillis = startMillis + 3600 * 1000;  //event time 1 hr.

        ContentResolver cr = getApplicationContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calID);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, addInfo);
        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        // Inserting an event through CalendarContract needs EVENT_TIMEZONE, so the device's
        // default zone is supplied.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // HAS_ALARM is set to 1 even when no reminder row is added below.
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        Uri uri;
        long eventID;
        try {
            // A missing permission shows up as an exception and a refused insert as a null uri;
            // both land in the catch and give -1.
            uri = cr.insert(Uri.parse("content://com.android.calendar/events"), values);
            eventID = Long.parseLong(uri.getLastPathSegment());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        Log.e("<<<<EVENTID>>>>", String.valueOf(eventID));

        // The reminder row uses the spinner's lead time; if its insert fails, the error is only
        // logged and the event id is still returned.
        if (isReminder) {
            values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventID);
            values.put(CalendarContract.Reminders.MINUTES, minutesBefore);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            try {
                cr = getApplicationContext().getContentResolver();
                cr.insert(Uri.parse("content://com.android.calendar/reminders"), values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isSpecificEmail) {
            values = new ContentValues();
            values.put(CalendarContract.Attendees.EVENT_ID, eventID);
            values.put(CalendarContract.Attendees.ATTENDEE_NAME, "xxxxx");// Attendees name
            values.put(CalendarContract.Attendees.ATTENDEE_EMAIL, "yyyy@gmail.com");// Attendees email
            values.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.RELATIONSHIP_NONE);
            values.put(CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.TYPE_NONE);
            values.put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.ATTENDEE_STATUS_NONE);
            cr = getApplicationContext().getContentResolver();
            uri = cr.insert(Uri.parse("content://com.android.calendar/attendees"), values);
        }
        return eventID;
    }

    private String convertDate(String inputFormat, String inputDate, String outputFormat) {
        // The input is read in English, the language of Date.toString(); the output uses the
        // default locale. Both use the default time zone.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.US);
        Date parsedDate = null;
        try {
            parsedDate = inputDateFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outPutFormat = new SimpleDateFormat(outputFormat);
        return outPutFormat.format(parsedDate);
    }

    @Override
    public void onSuccess(CalenderResponse response) {
        // Undoes the touch block and the progress bar set up in OnclickSave before closing the
        // screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); //enable touch
        pbLoader.setVisibility(View.GONE);
        Toast.makeText(context, "Event added successfully", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void onFailure(String error) {
        // Rolls back the device calendar insert from OnclickSave; eId -1 means nothing was
        // inserted, so nothing is deleted.
        if (eId != -1) {
            Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eId);
            context.getContentResolver().delete(deleteUri, null, null);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); //enable touch
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(tvSave, error);
    }

    private void checkCalendarPermission() {

        // WRITE_CALENDAR goes into the request list only when it is not granted yet, and the
        // request is made only if the list is non-empty.
        int calendarPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_CALENDAR);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (calendarPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_CALENDAR);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // This is the Activity's requestPermissions from API 23, which is why onCreate calls
            // this method only on M and above; the answer arrives in onRequestPermissionsResult.
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // The map starts with WRITE_CALENDAR as granted, so if the result arrays leave it
                // out, it counts as granted.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_CALENDAR, PackageManager.PERMISSION_GRANTED);
                // An empty grantResults, as when the request is interrupted, leaves everything as
                // it is.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    // Check for calendar permission
                    if (perms.get(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        // true means the user denied without choosing "don't ask again", so
                        // explaining and asking again can still work; false after a denial means
                        // further requests are refused without a prompt.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR)) {
                            showDialogOK("Please Provide Calendar Access Permission!",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    // OK asks again; Cancel closes the screen.
                                                    checkCalendarPermission();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    finish();
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            // Denied and dont ask again
                            Toast.makeText(context, "Go to settings and enable permission.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        // The dialog cannot be cancelled, so it closes only through OK or Cancel; one listener
        // serves both buttons and tells them apart by which.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,R.style.AlertDialogCustom));
        builder.setCancelable(false);
        builder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    private void initSpinner(Spinner spinner, String[] reminderLabels) {
        // spinner_item2 styles the closed spinner and the platform layout styles the dropdown
        // rows.
        ArrayAdapter<String> choiceadapter = new ArrayAdapter<String>(this, R.layout.spinner_item2, reminderLabels);
        spinner.setPrompt("Set Reminder");

        choiceadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(choiceadapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Any selection, including the first one the spinner reports, turns the reminder
                // on.
                remider = true;
                // position indexes reminderMinutes, so minutesBefore is minutes before the event;
                // for example, position 3 gives 1440.
                minutesBefore = reminderMinutes[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}
