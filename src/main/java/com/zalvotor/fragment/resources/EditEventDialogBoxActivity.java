/*
 * Edits an existing calendar event. onCreate fills the form from the "event" extra, and the user
 * then changes subject, description, time and reminder. OnclickSave sends an edit request through
 * AddEventService, with this activity as the callback. The picked time is written into the shared
 * Date field date, and the spinner listener writes minutesBefore; both are read when the request
 * is built and again when onSuccess updates the device calendar row through
 * pushAppointmentsToCalender. While the request runs the window ignores touches, until onSuccess
 * or onFailure clears the flag.
 */
package com.zalvotor.fragment.resources;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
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

import butterknife.ButterKnife;

import com.example.model.request.CalendarEventRequest;
import com.example.model.response.CalenderResponse;
import com.example.model.response.GetEventResponse;
import com.example.model.response.TaskResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.HintSpinner;
import com.lorberel.logic.service.userAuthServices.AddEventService;

import java.text.DateFormat;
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

/**
 * Implements AddEventService.EventAdd so the service reports the edit's outcome through onSuccess
 * and onFailure.
 */
public class EditEventDialogBoxActivity extends AppCompatActivity implements AddEventService.EventAdd {

    /**
     * Request code that onRequestPermissionsResult checks to tell its own calendar request apart
     * from others.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Set when the intent carries a "res" extra; the edit is then sent with task id "0" instead of
     * data's id.
     */
    boolean res;
    LinearLayout parent;

    TextView tvEventDate;

    EditText etEventSub;

    EditText etEventDescription;

    TextView ettime;

    TextView tvCancel;

    TextView tvSave;
    HintSpinner sp_reminder;
    ProgressBar pbLoader;
    /**
     * Event date and time of day as one local Date; set in setValue, changed by the time picker,
     * and read when saving and after success.
     */
    Date date;
    String title, desc, eventDate, time;
    /**
     * Reminder offset in minutes, sent to the server and written to the calendar reminder; set
     * from the stored reminder and from each spinner selection.
     */
    int minutesBefore;
    private Context context;
    /**
     * Event being edited, taken from the "event" extra; the form is filled only when it is
     * present.
     */
    GetEventResponse.Events event;
    /**
     * Task the event belongs to, from the "data" extra; read only when res is false.
     */
    TaskResponse.TaskData data;

    /**
     * reminderLabels and reminderMinutes are parallel arrays: the spinner shows reminderLabels[i]
     * and the reminder stored is reminderMinutes[i] minutes. Both must keep the same length and
     * order. "1 day" maps to 1440 = 24 * 60.
     */
    String[] reminderLabels = {"15 mins", "30 mins", "60 mins", "1 day"};
    int[] reminderMinutes = {15, 30, 60, 1440};
    /**
     * Becomes true on the first spinner selection and is passed as needReminder, so a reminder row
     * is written after a successful save.
     */
    boolean remider = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event_dialog_box);
        context = this;
        // Binds the views and click handlers through EditEventDialogBoxActivity_ViewBinding; it
        // must come after setContentView so the views exist.
        ButterKnife.bind(this);

        // Runtime permission requests exist only from API 23; earlier versions grant
        // WRITE_CALENDAR at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCalendarPermission();
        }

        // The spinner gets its adapter before setValue runs, so the setSelection call there has
        // entries to select from.
        initSpinner(sp_reminder, reminderLabels);

        // getExtras() is dereferenced at once, so the intent must carry extras; a missing "event"
        // key leaves event null and the form empty.
        event = (GetEventResponse.Events) getIntent().getExtras().get("event");

        if (event != null) {
            if (getIntent().hasExtra("res")) {
                res = true;
            }
            data = (TaskResponse.TaskData) getIntent().getExtras().get("data");
            setValue();
        }

        ettime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The picker opens at the current clock time, not at the event's stored time.
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                TimePickerDialog tpd = new TimePickerDialog(EditEventDialogBoxActivity.this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                        // Example: 9 and 5 give "9:5", which is parsed with "H:m" and shown as
                        // "9:05", the same form that setValue and checkChange use.
                        ettime.setText(convertDate("H:m", hourOfDay + ":" + minute, "H:mm"));
                        // Changes only the hour and minute of date, so the day parsed in setValue
                        // is kept; date must already have been set by setValue.
                        date.setHours(hourOfDay);
                        date.setMinutes(minute);

                    }
                }, mHour, mMinute, true);
                tpd.setTitle("Select Time");
                tpd.show();
            }

        });



    }

    /**
     * Fills the form from event. date is parsed with the event's time of day in local time, and a
     * picked time replaces its hours and minutes.
     */
    private void setValue() {
        // Parsed in the default time zone, so date.getTime() later gives the device-local instant.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = simpleDateFormat.parse(event.getDate() + " " + event.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        etEventSub.setText(event.getSubject());
        etEventDescription.setText(event.getDescription());
        // Example: a stored "09:05:00" is shown as "9:05".
        ettime.setText(convertDate("HH:mm:ss", event.getTime(), "H:mm"));
        tvEventDate.setText(convertDate("yyyy-MM-dd", event.getDate(), "MMM dd,yyyy"));



        // Preselects the entry whose minute value equals the stored text, e.g. "60" selects index
        // 2. A value not in reminderMinutes leaves the spinner's current selection.
        if (event.getReminder() != null && !event.getReminder().equals("")) {
            for (int i = 0; i < reminderMinutes.length; i++) {
                if (event.getReminder().equals(reminderMinutes[i] + "")) {
                    sp_reminder.setSelection(i);
                }
            }

        }

        // Integer.parseInt needs the stored reminder to be plain digits; any other text throws
        // NumberFormatException here.
        if(event.getReminder() != null && !event.getReminder().equals(""))
            minutesBefore = Integer.parseInt(event.getReminder());
    }


    /**
     * Only subject and time are required; an empty description passes.
     */
    private boolean isValidate() {

        if (TextUtils.isEmpty(etEventSub.getText().toString())) {
            CommonUtils.showToast(context, "Please enter event subject.");
            return false;
        } else if (TextUtils.isEmpty(ettime.getText().toString())) {
            CommonUtils.showToast(context, "Please select event time.");
            return false;
        }
        return true;
    }

    public void OnclickCancel(View v) {
        this.finish();
    }

    public void OnclickSave(View v) {

        // The checks run in order: required fields, then changes, then connectivity; each one
        // stops the save with its own message.
        if (isValidate()) {

            if(checkChange()) {
                if (CommonUtils.isOnline(context)) {
                    pbLoader.setVisibility(View.VISIBLE);
                    // Blocks touches so the form cannot be edited or saved again while the request
                    // is in flight; onSuccess and onFailure clear the flag.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Kept in fields because onSuccess passes title and desc on to the device
                    // calendar update.
                    title = etEventSub.getText().toString().trim();
                    desc = etEventDescription.getText().toString().trim();
                    time = ettime.getText().toString().trim();

                    CalendarEventRequest eventRequest = new CalendarEventRequest();
                    eventRequest.setId(event.getId());
                    eventRequest.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                    eventRequest.setMethod_name("edit_user_TaskCalendar");
                    eventRequest.setSubject(title);
                    eventRequest.setDescription(desc);
                    eventRequest.setTime(time);
                    // Sent as text, so a reminder of 30 becomes "30".
                    eventRequest.setReminder(minutesBefore + "");
                    // date.toString() gives the English day, month, time, zone and year form that
                    // this pattern reads back, so only the calendar day is sent, as yyyy-MM-dd.
                    eventRequest.setDate(convertDate("E MMM dd HH:mm:ss Z yyyy", date.toString(), "yyyy-MM-dd"));
                    // With res set, the event is saved with task id "0"; otherwise data must be
                    // non-null to supply the task id.
                    if(res)
                        eventRequest.setTask_id("0");
                    else
                        eventRequest.setTask_id(data.getId());


                    Log.e("<<<<REQUEST>>>>",new Gson().toJson(eventRequest));

                    AddEventService addEventService = new AddEventService(EditEventDialogBoxActivity.this);
                    // The result arrives later through onSuccess or onFailure on this activity.
                    addEventService.addEvent(eventRequest);
                } else {
                    CommonUtils.showSnackbar(tvSave, getString(R.string.check_internet));
                }
            }else {
                CommonUtils.showSnackbar(tvCancel,"No changes to apply");
            }
        }

    }


    /**
     * Writes the edit to the device calendar. It updates the row whose id is event.getEvent_id(),
     * then optionally adds an alert reminder and an attendee. It returns eventID, which this
     * method leaves at 0. The end time is the start plus 3,600,000 ms.
     */
    public long pushAppointmentsToCalender(String curTitle, String curDesc, long curStartTime, boolean needReminder, boolean needMailService) {

        /***************** Event: update event *******************/
        int calID = 1;

        ContentValues values = new ContentValues();

        values.put(CalendarContract.Events.CALENDAR_ID, calID);
        values.put(CalendarContract.Events.TITLE, curTitle);
        values.put(CalendarContract.Events.DESCRIPTION, curDesc);
        values.put(CalendarContract.Events.DTSTART, curStartTime);
        long endMillis = curStartTime + 60 * 60 * 1000; // For next 1hr


        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        // Uses the device time zone, which matches the local parse of date.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // Marks the event as having alarms, which goes with the reminder row added below.
        values.put(CalendarContract.Events.HAS_ALARM, 1);

        Uri baseUri = Uri.parse("content://com.android.calendar/events");


        // event.getEvent_id() must be the numeric id of the device calendar row; Long.parseLong
        // throws on any other text, and this call is outside the try.
        Uri uri = ContentUris.withAppendedId(baseUri, Long.parseLong(event.getEvent_id()));
        // Needs WRITE_CALENDAR; without it the update fails and, as for the reminder below, is
        // only logged. The count of updated rows is not checked.
        try {
            getApplicationContext().getContentResolver().update(uri, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long eventID = 0;

        /***************** Event: reminder(by alert) *******************/

        if (needReminder) {
            String uriReminder = "content://com.android.calendar/reminders";

            ContentValues reminders = new ContentValues();
            // Adds a new reminder row tied to the same event id, with minutesBefore minutes and
            // the alert method, rather than changing an existing row.
            reminders.put(CalendarContract.Reminders.EVENT_ID,
                    Long.parseLong(event.getEvent_id()));
            reminders.put(CalendarContract.Reminders.MINUTES, minutesBefore);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);


            try {
                getApplicationContext()
                        .getContentResolver()
                        .insert(Uri.parse(uriReminder), reminders);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /***************** Event: attendees *******************/

        if (needMailService) {
            String uriAttendee = "content://com.android.calendar/attendees";


            ContentValues attendees = new ContentValues();


            attendees.put(CalendarContract.Attendees.EVENT_ID,
                    Long.parseLong(event.getEvent_id()));
            attendees.put(CalendarContract.Attendees.ATTENDEE_NAME, "xxxxx");
            attendees.put(CalendarContract.Attendees.ATTENDEE_EMAIL,
                    "attendee@mail.example");
            attendees.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
                    CalendarContract.Attendees.RELATIONSHIP_NONE);
            attendees.put(CalendarContract.Attendees.ATTENDEE_TYPE,
                    CalendarContract.Attendees.TYPE_NONE);
            attendees.put(CalendarContract.Attendees.ATTENDEE_STATUS,
                    CalendarContract.Attendees.ATTENDEE_STATUS_NONE);

            // This insert is not inside a try, unlike the two writes above, so a failure here
            // reaches the caller.
            getApplicationContext()
                    .getContentResolver()
                    .insert(Uri.parse(uriAttendee), attendees);
        }

        return eventID;
    }

    /**
     * Parses s with one pattern and formats it with another. s must match parse, otherwise
     * resultdate stays null and format throws. s is read in English, the language of
     * Date.toString().
     */
    private String convertDate(String parse, String s, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(parse, Locale.US);
        Date resultdate = null;
        try {
            resultdate = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Formats in the default locale, so month names in the output follow the device language.
        sdf = new SimpleDateFormat(format);
        return sdf.format(resultdate);
    }

    @Override
    public void onSuccess(CalenderResponse responseBody) {
        // The device calendar is updated only after the server accepts the edit; remider decides
        // whether a reminder row is added, and the attendee insert is turned off.
        pushAppointmentsToCalender(title, desc, date.getTime(), remider, false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        pbLoader.setVisibility(View.GONE);
        Toast.makeText(context, "Event edited successfully", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFailure(String message) {
        // Restores touches and hides the loader so the save can be tried again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(tvSave, message);
    }

    /**
     * Requests WRITE_CALENDAR only if it is not already granted; the answer comes back to
     * onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    private void checkCalendarPermission() {
        int calendarPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (calendarPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode != PERMISSION_REQUEST_CODE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Map<String, Integer> perms = new HashMap<>();
        // Defaults WRITE_CALENDAR to granted, so a result that does not mention it counts as
        // granted.
        perms.put(Manifest.permission.WRITE_CALENDAR, PackageManager.PERMISSION_GRANTED);
        // An empty grantResults, as when the request is interrupted, skips all handling.
        if (grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);


            if (perms.get(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

                // True when the user refused without choosing not to be asked again; then a dialog
                // offers a new request, otherwise only a toast points to settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR)) {
                    showDialogOK("Please Provide Calendar Access Permission!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // OK asks again, looping through this path until the
                                    // permission is granted or refused for good; Cancel closes the
                                    // activity.
                                    checkCalendarPermission();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    finish();
                                    break;
                            }
                        }
                    });
                } else {
                    Toast.makeText(context, "Go to settings and enable permission.", Toast.LENGTH_SHORT).show();
                }
            }

        }

    }

    /**
     * The dialog cannot be cancelled, so OK or Cancel must be pressed; both buttons share
     * okListener, which tells them apart by the which value.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                R.style.AlertDialogCustom));
        builder.setCancelable(false);
        builder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * The reminderLabels parameter hides the field of the same name; the only caller passes that
     * field.
     */
    private void initSpinner(Spinner spinner, String[] reminderLabels) {
        ArrayAdapter<String> reminderAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item2, reminderLabels);
        spinner.setPrompt("Set Reminder");
        reminderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(reminderAdapter);
        // Every selection, including the spinner's first automatic one, sets remider and
        // overwrites minutesBefore.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                remider = true;
                // position indexes reminderMinutes, so this relies on the adapter holding
                // reminderLabels in the same order.
                minutesBefore = reminderMinutes[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * True if subject, time (compared in the displayed "H:mm" form), description or reminder
     * differ; the date is not compared. getSubject and getDescription must be non-null here; a
     * missing reminder counts as changed.
     */
    private boolean checkChange(){
        // Example: a stored reminder of "60" with minutesBefore 60 compares equal, so if the other
        // fields are also unchanged the save is refused as having no changes.
        return !event.getSubject().equals(etEventSub.getText().toString()) ||
                !convertDate("HH:mm:ss",event.getTime(),"H:mm").equals(ettime.getText().toString()) ||
                !event.getDescription().equals(etEventDescription.getText().toString())||
                !(minutesBefore+"").equals(event.getReminder());
    }
}
