/*
 * Tests the Resources calendar end to end in Robolectric. Each test logs a fresh user in through
 * AppDriver, often seeds one event straight onto StubBackend with logInWithEvent, opens the
 * calendar, then drives the month grid, the add and edit dialog activities and the delete
 * confirmation. Results are checked in three places: the list rows and DotSpan marks on day cells,
 * the raw JSON the server returns for get_user_TaskCalendar, and the insert, update and delete
 * statements the shadow content resolver records. Every date is relative to the day of the run,
 * through daysFromNow.
 */
package com.zalvotor;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.model.request.CalendarEventRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.fragment.ResourcesFragment;
import com.zalvotor.fragment.resources.AddEventDialogBoxActivity;
import com.zalvotor.fragment.resources.EditEventDialogBoxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resources -> Calendar: view, add, edit and delete events against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {
    /**
     * Set by each test through logIn or logInWithEvent; eventsOnServer, openCalendar, tapDay and
     * hasDot all read it, so they work only after that.
     */
    private HomeActivity home;

    /**
     * Runs before each test so the add, edit and delete screens may write the device calendar.
     */
    @Before
    public void grantCalendar() {
        AppDriver.grant(Manifest.permission.WRITE_CALENDAR);
    }

    @Test
    public void myEventsAreListedAndDottedOnTheirDates() throws Exception {
        Calendar day = daysFromNow(3);
        logInWithEvent("cal-view@example.com", "Inspection", day, "10:30", "7");
        RecyclerView list = openCalendar();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Inspection", AppDriver.text(row, R.id.tvHeading));
        // The row shows the date as "MMM dd, yyyy" in the default locale, then a space and the
        // stored time string as given, here "10:30".
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(day.getTime()) + " 10:30", AppDriver.text(row, R.id.tvDate));
        // Dots appear only after the list has loaded, so this polls rather than asserting at once.
        StubBackend.await(() -> hasDot(day));
        assertFalse(hasDot(daysFromNow(4)));

        // Takes the seeded event's server id from the data array, then moves the event to day 4 on
        // the server alone; the reload on return must move the dot from day 3 to day 4.
        String id = new Gson().fromJson(eventsOnServer(), JsonObject.class).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        StubBackend.post("{\"method_name\":\"edit_user_TaskCalendar\",\"id\":\"" + id + "\",\"date\":\"" + serverDate(daysFromNow(4)) + "\"}");
        returnToCalendar();
        StubBackend.await(() -> hasDot(daysFromNow(4)));
        assertFalse(hasDot(day));
    }

    @Test
    public void addedEventGoesToDeviceCalendarAndServerAndIsListedOnReturn() throws Exception {
        home = AppDriver.logIn("cal-add@example.com");
        openCalendar();
        Calendar day = daysFromNow(1);
        tapDay(day);
        AddEventDialogBoxActivity add = AppDriver.next(home);
        AppDriver.type(add, R.id.etEventSub, "Bank meeting");
        AppDriver.type(add, R.id.etEventDescription, "Bring payslips");
        AppDriver.pickTime(add, 9, 5);
        ((Spinner) add.findViewById(R.id.sp_reminder)).setSelection(2);
        AppDriver.click(add, R.id.tvSave);
        StubBackend.await(add::isFinishing);
        assertEquals("Event added successfully", ShadowToast.getTextOfLatestToast());

        // The first recorded insert is the event itself, the second its reminder; the assertions
        // depend on that order.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(add.getContentResolver()).getInsertStatements();
        assertEquals("Bank meeting", inserts.get(0).getContentValues().getAsString(CalendarContract.Events.TITLE));
        // daysFromNow left the day at 00:00:00.000, so setting 9:05 gives the exact start in the
        // default time zone.
        day.set(Calendar.HOUR_OF_DAY, 9);
        day.set(Calendar.MINUTE, 5);
        assertEquals(day.getTimeInMillis(), (long) inserts.get(0).getContentValues().getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(60, (int) inserts.get(1).getContentValues().getAsInteger(CalendarContract.Reminders.MINUTES));

        RecyclerView list = returnToCalendar();
        assertEquals("Bank meeting", AppDriver.text(list.getChildAt(0), R.id.tvHeading));
        // The leading space pins the time as "9:05", with no leading zero on the hour.
        assertTrue(AppDriver.text(list.getChildAt(0), R.id.tvDate).endsWith(" 9:05"));
        StubBackend.await(() -> hasDot(daysFromNow(1)));
    }

    @Test
    public void pastDateIsRefusedAndSubjectAndTimeAreRequired() throws Exception {
        home = AppDriver.logIn("cal-rules@example.com");
        openCalendar();
        // On 1 January yesterday lies before the calendar's first day, so the range is widened to reach it.
        ((MaterialCalendarView) home.findViewById(R.id.calendarView)).state().edit().setMinimumDate(daysFromNow(-1)).commit();
        // Lets the calendar redraw with the widened range before dayView looks for yesterday's
        // cell.
        ShadowLooper.idleMainLooper();
        tapDay(daysFromNow(-1));
        assertEquals("Please create an event for upcoming or current date.", ShadowToast.getTextOfLatestToast());
        // A refused day shows a toast and opens no screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        tapDay(daysFromNow(0));
        AddEventDialogBoxActivity add = AppDriver.next(home);
        // Subject is checked before time: with both empty only the subject message shows, and
        // neither refusal closes the screen or writes the device calendar.
        AppDriver.click(add, R.id.tvSave);
        assertEquals("Please enter event subject.", ShadowToast.getTextOfLatestToast());
        AppDriver.type(add, R.id.etEventSub, "Bank meeting");
        AppDriver.click(add, R.id.tvSave);
        assertEquals("Please select event time.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(shadowOf(add.getContentResolver()).getInsertStatements().isEmpty());
        AppDriver.pickTime(add, 12, 30);
        // The time field shows the picked time in 24-hour form.
        assertEquals("12:30", AppDriver.text(add.getWindow().getDecorView(), R.id.ettime));
    }

    @Test
    public void editedEventIsSavedOnServerAndDeviceCalendar() throws Exception {
        Calendar day = daysFromNow(2);
        logInWithEvent("cal-edit@example.com", "Inspection", day, "10:30", "7");
        RecyclerView list = openCalendar();
        list.getChildAt(0).findViewById(R.id.ivEditNote).performClick();
        EditEventDialogBoxActivity edit = AppDriver.next(home);
        // Saving with nothing changed puts this message on the screen; it is read from the
        // screen's texts, not from a toast.
        AppDriver.click(edit, R.id.tvSave);
        assertTrue(AppDriver.screen(edit).contains("No changes to apply"));
        // Changes the time and sets it back to 10:30, so the save below sends the original time
        // and only the subject differs.
        AppDriver.pickTime(edit, 12, 30);
        assertEquals("12:30", AppDriver.text(edit.getWindow().getDecorView(), R.id.ettime));
        AppDriver.pickTime(edit, 10, 30);

        AppDriver.type(edit, R.id.etEventSub, "Final inspection");
        AppDriver.click(edit, R.id.tvSave);
        StubBackend.await(edit::isFinishing);
        assertEquals("Event edited successfully", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver.UpdateStatement update = shadowOf(edit.getContentResolver()).getUpdateStatements().get(0);
        // The device row is addressed by the event_id "7" given when seeding, not by the server's
        // own id.
        assertEquals("content://com.android.calendar/events/7", update.getUri().toString());
        assertEquals("Final inspection", update.getContentValues().getAsString(CalendarContract.Events.TITLE));
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 30);
        assertEquals(day.getTimeInMillis(), (long) update.getContentValues().getAsLong(CalendarContract.Events.DTSTART));

        list = returnToCalendar();
        assertEquals("Final inspection", AppDriver.text(list.getChildAt(0), R.id.tvHeading));
    }

    @Test
    public void deletedEventLeavesServerListDotsAndDeviceCalendar() throws Exception {
        Calendar day = daysFromNow(2);
        logInWithEvent("cal-delete@example.com", "Inspection", day, "10:30", "7");
        RecyclerView list = openCalendar();
        StubBackend.await(() -> hasDot(day));
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete answer arrives asynchronously, so this waits for the message in the screen's
        // texts.
        StubBackend.await(() -> AppDriver.screen(home).contains("Event deleted successfully"));
        // The row and the day's dot must both go before the empty-state text is checked.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 0 && !hasDot(day));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoEvents).getVisibility());
        assertEquals("content://com.android.calendar/events/7",
                shadowOf(home.getContentResolver()).getDeleteStatements().get(0).getUri().toString());
    }

    @Test
    @Config(qualifiers = "fr")
    public void eventsAreAddedAndEditedWithAFrenchPhone() throws Exception {
        logInWithEvent("cal-fr@example.com", "Inspection", daysFromNow(2), "10:30", "7");
        RecyclerView list = openCalendar();
        addTomorrow("Banque");
        list.getChildAt(0).findViewById(R.id.ivEditNote).performClick();
        EditEventDialogBoxActivity edit = AppDriver.next(home);
        AppDriver.type(edit, R.id.etEventSub, "Visite");
        AppDriver.click(edit, R.id.tvSave);
        StubBackend.await(edit::isFinishing);
        String events = eventsOnServer();
        // The match is on the exact field order subject, description, date in the server's JSON.
        assertTrue(events, events.contains("\"subject\":\"Visite\",\"description\":\"\",\"date\":\"" + serverDate(daysFromNow(2)) + "\""));
        assertTrue(events, events.contains("\"subject\":\"Banque\",\"description\":\"\",\"date\":\"" + serverDate(daysFromNow(1)) + "\""));
    }

    @Test
    public void whenThePhonesCalendarRefusesTheAppEventsStillGoToTheServer() throws Exception {
        // Registered under the calendar authority before login, so every device-calendar write the
        // app makes throws.
        Robolectric.setupContentProvider(LockedCalendar.class, CalendarContract.AUTHORITY);
        logInWithEvent("cal-locked@example.com", "Inspection", daysFromNow(2), "10:30", "7");
        RecyclerView list = openCalendar();
        addTomorrow("Bank meeting");
        assertEquals("Event added successfully", ShadowToast.getTextOfLatestToast());

        list = returnToCalendar();
        // The seeded event and the one just added.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.ivEditNote).performClick();
        EditEventDialogBoxActivity edit = AppDriver.next(home);
        AppDriver.type(edit, R.id.etEventSub, "Final inspection");
        AppDriver.click(edit, R.id.tvSave);
        StubBackend.await(edit::isFinishing);
        assertEquals("Event edited successfully", ShadowToast.getTextOfLatestToast());

        // The same first row that was edited is deleted, so its new subject must be gone from the
        // server.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> AppDriver.screen(home).contains("Event deleted successfully"));
        assertFalse(eventsOnServer().contains("Final inspection"));
    }

    @Test
    public void whenTheServerFailsTheCalendarSaysSoAndStaysUsable() throws Exception {
        logInWithEvent("cal-down@example.com", "Inspection", daysFromNow(2), "10:30", "7");
        // First failure: opening the calendar while the server is down.
        AppDriver.failsWhileDown(home, () -> {
            AppDriver.click(home, R.id.llresource);
            AppDriver.click(home, R.id.tvCalender);
        });
        // Back, then openCalendar opens the calendar again with the server up.
        AppDriver.back(home);
        RecyclerView list = openCalendar();
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Second failure: the delete request; the row stays in the list.
        AppDriver.failsWhileDown(home, () -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheCalendarWhileADeleteRunsFreesTheScreen() throws Exception {
        logInWithEvent("cal-leave@example.com", "Inspection", daysFromNow(2), "10:30", "7");
        RecyclerView list = openCalendar();
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Yes and Back in one go; afterwards the Resources fragment must be the one shown in
        // flContainer2.
        AppDriver.confirmThenLeave(home);
        assertTrue(AppDriver.fragment(home, R.id.flContainer2) instanceof ResourcesFragment);
    }

    /** The phone's calendar with the app's access taken away: every write is refused. */
    public static class LockedCalendar extends AppDriver.AddressBook {
        /**
         * SecurityException is what Android throws when a caller lacks the permission, so each
         * write below acts as if calendar access had been revoked.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new SecurityException("Permission Denial: writing calendar");
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new SecurityException("Permission Denial: writing calendar");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new SecurityException("Permission Denial: writing calendar");
        }
    }

    /** Tomorrow's day in the calendar, then the add screen with this subject at 9:05 and Save. */
    private void addTomorrow(String subject) throws Exception {
        tapDay(daysFromNow(1));
        AddEventDialogBoxActivity add = AppDriver.next(home);
        AppDriver.type(add, R.id.etEventSub, subject);
        AppDriver.pickTime(add, 9, 5);
        AppDriver.click(add, R.id.tvSave);
        // The add screen finishes only after the save has gone through, so this waits for it.
        StubBackend.await(add::isFinishing);
    }

    private String eventsOnServer() {
        // Asks the stub server directly, past the app, and returns its raw JSON answer.
        return StubBackend.post("{\"method_name\":\"get_user_TaskCalendar\",\"user_id\":\"" + AppDriver.userId(home) + "\"}");
    }

    private static String serverDate(Calendar day) {
        // The US locale keeps the date pattern fixed whatever language the phone uses.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** Logs in and puts one event on the server for the new user. */
    private void logInWithEvent(String email, String subject, Calendar day, String time, String eventId) throws Exception {
        home = AppDriver.logIn(email);
        CalendarEventRequest req = new CalendarEventRequest();
        req.setUser_id(AppDriver.userId(home));
        req.setMethod_name("add_user_TaskCalendar");
        req.setSubject(subject);
        req.setDescription("");
        req.setTime(time);
        // The device calendar event id that edits and deletes later address as events/7.
        req.setEvent_id(eventId);
        req.setReminder("15");
        // Formatted with the default locale, unlike serverDate.
        req.setDate(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        req.setTask_id("0");
        StubBackend.addEvent(req);
    }

    /** Home's Resources tile, then Calendar; waits for the event list. */
    private RecyclerView openCalendar() {
        AppDriver.click(home, R.id.llresource);
        AppDriver.click(home, R.id.tvCalender);
        RecyclerView list = home.findViewById(R.id.rvEventList);
        // The adapter is set once the first load has finished; the 100 ms idle then runs work
        // posted after that, before rows are read.
        StubBackend.await(() -> list.getAdapter() != null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list;
    }

    /** The opened dialog screen has closed: Home resumes and the calendar reloads. */
    private RecyclerView returnToCalendar() {
        RecyclerView list = home.findViewById(R.id.rvEventList);
        // returnTo clears the adapter first and waits for a new one, so the old list is never
        // taken for the reloaded one.
        AppDriver.returnTo(home, list);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list;
    }

    private void tapDay(Calendar day) throws Exception {
        // dayView pages to the day's month and returns its visible cell, or null when none is
        // visible.
        AppDriver.tap(AppDriver.dayView(home.findViewById(R.id.calendarView), CalendarDay.from(day)));
    }

    private boolean hasDot(Calendar day) {
        TextView v = (TextView) AppDriver.dayView(home.findViewById(R.id.calendarView), CalendarDay.from(day));
        CharSequence t = v.getText();
        // The calendar marks an event day with a DotSpan on the cell's text; text without spans
        // counts as no dot.
        return t instanceof Spanned && ((Spanned) t).getSpans(0, t.length(), DotSpan.class).length > 0;
    }

    /**
     * Local midnight, days away from today; add rolls over month and year ends, so from the 31st,
     * +1 gives the 1st of the next month, and -1 gives yesterday at 00:00:00.000.
     */
    private static Calendar daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
