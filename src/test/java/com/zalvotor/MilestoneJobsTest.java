package com.zalvotor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.activity.UploadDocActivity;
import com.zalvotor.fragment.budget.MContactsFragment;
import com.zalvotor.fragment.resources.AddEventDialogBoxActivity;
import com.zalvotor.fragment.resources.AddNoteDialogBoxActivity;
import com.zalvotor.fragment.resources.CalendarFragment;
import com.zalvotor.fragment.resources.DocumentFragment;
import com.zalvotor.fragment.resources.ImageFragment;
import com.zalvotor.fragment.resources.NotesFragment;
import com.zalvotor.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Milestones tab: list, parts, tips, tasks, calculator, checklist and a task's contacts, notes, events and documents (a tall screen lays out every row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MilestoneJobsTest {
    private static final int DONE = R.id.tvStartingDone;

    @Test
    public void theListShowsTheSevenStyledMilestonesAndARowOpensItsParts() throws Exception {
        HomeActivity home = milestonesTab("ms-list@example.com");
        RecyclerView list = list(home, R.id.rvMileStones);
        String[] names = {"Budget", "Offer to Purchase", "Purchase", "Legal", "Contract", "Property Settlement", "Moving In"};
        assertEquals(7, list.getChildCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(names[i], text(list.getChildAt(i), R.id.tvBudget));
        }
        assertEquals(ContextCompat.getColor(home, R.color.budget_color),
                ((ColorDrawable) list.getChildAt(0).findViewById(R.id.tvBudget).getBackground()).getColor());
        RecyclerView parts = openMilestone(home, 1);
        assertEquals("Milestone - 1", text(top(home).getView(), R.id.app_bar_title));
        assertEquals("Budget", text(top(home).getView(), R.id.tvBudget));
        assertEquals(2, parts.getChildCount());
        assertEquals("Getting Started", text(parts.getChildAt(0), R.id.tvPartName));
        assertEquals("How to Borrow", text(parts.getChildAt(1), R.id.tvPartName));
    }

    @Test
    public void milestoneTwoAsksThePurchaseTypeAndTheHeaderIconAsksAgain() throws Exception {
        HomeActivity home = milestonesTab("ms-choice@example.com");
        RecyclerView parts = openMilestone(home, 2);
        choose(home, parts, 0);
        assertEquals(1, parts.getChildCount());
        assertEquals("Existing Home", text(parts.getChildAt(0), R.id.tvPartName));
        TextView header = top(home).getView().findViewById(R.id.tvBudget);
        header.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, header.getRight(), 1, 0));
        choose(home, parts, 1);
        assertEquals(3, parts.getChildCount());
        assertEquals("Building New", text(parts.getChildAt(0), R.id.tvPartName));
        assertEquals("Vacant Land", text(parts.getChildAt(1), R.id.tvPartName));
        assertEquals("New Home", text(parts.getChildAt(2), R.id.tvPartName));
    }

    @Test
    public void theDoneBadgeUndoesAPart() throws Exception {
        HomeActivity home = milestonesTab("ms-undo@example.com");
        String user = CommonUtils.getPreferencesString(home, "User_id");
        post("{\"method_name\":\"add_tasks\",\"user_id\":\"" + user + "\",\"task_id\":\"1\",\"status\":\"1\"}");
        post("{\"method_name\":\"add_tasks\",\"user_id\":\"" + user + "\",\"task_id\":\"2\",\"status\":\"1\"}");
        RecyclerView parts = openMilestone(home, 1);
        assertEquals(View.VISIBLE, parts.getChildAt(0).findViewById(DONE).getVisibility());
        assertEquals(View.GONE, parts.getChildAt(1).findViewById(DONE).getVisibility());
        RecyclerView.Adapter before = parts.getAdapter();
        tap(parts.getChildAt(0).findViewById(DONE));
        reloaded(parts, before);
        assertEquals(View.GONE, parts.getChildAt(0).findViewById(DONE).getVisibility());
    }

    @Test
    public void tipsShowOneRowPerLineWithTheHeadingBold() throws Exception {
        HomeActivity home = milestonesTab("ms-tips@example.com");
        RecyclerView parts = openMilestone(home, 2);
        choose(home, parts, 0);
        RecyclerView tips = openPart(home, parts, 0, R.id.llStartingTips, R.id.rvTips);
        assertEquals("Tips", text(top(home).getView(), R.id.app_bar_title));
        assertEquals(3, tips.getChildCount());
        assertEquals("Buying an existing home", ((TextView) tips.getChildAt(0)).getText().toString());
        assertEquals("Compare recent sales in the street.", ((TextView) tips.getChildAt(1)).getText().toString());
        assertTrue(bold((TextView) tips.getChildAt(0)));
        assertFalse(bold((TextView) tips.getChildAt(1)));
    }

    @Test
    public void tasksListTheSeededOnesAndTheUsersOwnCanBeAddedAndDeleted() throws Exception {
        HomeActivity home = milestonesTab("ms-tasks@example.com");
        RecyclerView tasks = openPart(home, openMilestone(home, 1), 0, R.id.llStartingTask, R.id.rvTask);
        assertEquals(2, tasks.getChildCount());
        assertEquals("List your monthly income and expenses", text(tasks.getChildAt(0), R.id.tvTask));
        assertEquals(View.GONE, tasks.getChildAt(0).findViewById(R.id.iv_delTask).getVisibility());
        tap(tasks.getChildAt(0).findViewById(R.id.llCalculator));
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(add).getView()).setText("Call the bank");
        RecyclerView.Adapter before = tasks.getAdapter();
        tap(add.getButton(DialogInterface.BUTTON_POSITIVE));
        reloaded(tasks, before);
        assertEquals(3, tasks.getChildCount());
        assertEquals("Call the bank", text(tasks.getChildAt(2), R.id.tvTask));
        tap(tasks.getChildAt(2).findViewById(R.id.iv_delTask));
        before = tasks.getAdapter();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        reloaded(tasks, before);
        assertEquals("Task deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, tasks.getChildCount());
    }

    @Test
    public void aTaskIsMarkedCompleteAndUndoneAndAllDoneMarksThePartDone() throws Exception {
        HomeActivity home = milestonesTab("ms-done@example.com");
        RecyclerView parts = openMilestone(home, 1);
        RecyclerView tasks = openPart(home, parts, 0, R.id.llStartingTask, R.id.rvTask);
        complete(home, tasks.getChildAt(0), "Undo Task Complete", "Task is marked as completed.");
        tasks = back(home, parts, 0);
        assertEquals("Undo Task Complete", text(tasks.getChildAt(0), R.id.tvDoneButton));
        complete(home, tasks.getChildAt(0), "Mark as Task Complete", "Task is marked as incomplete.");
        complete(home, tasks.getChildAt(0), "Undo Task Complete", "Task is marked as completed.");
        complete(home, tasks.getChildAt(1), "Undo Task Complete", "Task is marked as completed.");
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        parts = list(home, R.id.rv_milestonePart);
        assertEquals(View.VISIBLE, parts.getChildAt(0).findViewById(DONE).getVisibility());
        assertEquals(View.GONE, parts.getChildAt(1).findViewById(DONE).getVisibility());
    }

    @Test
    public void theCalculatorTotalsTheAmountsAndCompletingKeepsThem() throws Exception {
        HomeActivity home = milestonesTab("ms-calc@example.com");
        RecyclerView parts = openMilestone(home, 1);
        View row = openPart(home, parts, 1, R.id.llStartingTask, R.id.rvTask).getChildAt(0);
        amounts(row, "100,000", "400000", "10,000", "20,000");
        assertEquals("My maximum purchase price total\n$ 490,000", text(row, R.id.tvTotalAmount));
        complete(home, row, "Undo Task Complete", "Task is marked as completed.");
        row = back(home, parts, 1).getChildAt(0);
        assertEquals("400,000", text(row, R.id.etBorrowAmount));
        assertEquals("20,000", text(row, R.id.etPurchaseCost));
        assertEquals("My maximum purchase price total\n$ 490,000", text(row, R.id.tvTotalAmount));
    }

    @Test
    public void theCalculatorRefusesZeroAndNegativeTotals() throws Exception {
        HomeActivity home = milestonesTab("ms-calc-no@example.com");
        View row = openPart(home, openMilestone(home, 1), 1, R.id.llStartingTask, R.id.rvTask).getChildAt(0);
        amounts(row, "0", "0", "0", "0");
        tap(row.findViewById(R.id.llStartingDone));
        assertTrue(AppDriver.screen(home).contains("All values cannot be zero."));
        amounts(row, "100", "200", "0", "500");
        tap(row.findViewById(R.id.llStartingDone));
        assertTrue(AppDriver.screen(home).contains("Values you enter is giving negative value."));
        assertEquals("Mark as Task Complete", text(row, R.id.tvDoneButton));
    }

    @Test
    public void theChecklistOfATaskIsSavedOnBack() throws Exception {
        HomeActivity home = milestonesTab("ms-check@example.com");
        RecyclerView parts = openMilestone(home, 2);
        choose(home, parts, 0);
        RecyclerView tasks = openPart(home, parts, 0, R.id.llStartingTask, R.id.rvTask);
        assertEquals(View.GONE, tasks.getChildAt(1).findViewById(R.id.tv_checklist).getVisibility());
        tap(tasks.getChildAt(2).findViewById(R.id.tv_checklist));
        RecyclerView items = list(home, R.id.rvSuggestion);
        assertEquals(5, items.getChildCount());
        tap(items.getChildAt(1));
        assertTrue(((android.widget.CheckBox) items.getChildAt(1).findViewById(R.id.checkbox_sg)).isChecked());
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        String user = CommonUtils.getPreferencesString(home, "User_id");
        StubBackend.await(() -> post("{\"method_name\":\"get_check_list\",\"milestone_cat_id\":\"3\",\"user_id\":\""
                + user + "\"}").contains("\"status\":\"1\""));
        tasks = list(home, R.id.rvTask);
        tap(tasks.getChildAt(2).findViewById(R.id.tv_checklist));
        items = list(home, R.id.rvSuggestion);
        assertTrue(((android.widget.CheckBox) items.getChildAt(1).findViewById(R.id.checkbox_sg)).isChecked());
        assertFalse(((android.widget.CheckBox) items.getChildAt(0).findViewById(R.id.checkbox_sg)).isChecked());
    }

    @Test
    public void aTasksContactsAreListedAndOneAddedThereKeepsTheTask() throws Exception {
        HomeActivity home = milestonesTab("ms-contacts@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(NoContacts.class, ContactsContract.AUTHORITY);
        tap(firstTask(home).findViewById(R.id.llContacts));
        StubBackend.await(() -> top(home) instanceof MContactsFragment && top(home).getView().findViewById(R.id.tvNoContacts).isShown());
        assertEquals("Task - Contacts", text(top(home).getView(), R.id.app_bar_title));
        assertEquals("Getting Started", text(top(home).getView(), R.id.tvBudget));
        tap(top(home).getView().findViewById(R.id.tvAddNewContact));
        View add = top(home).getView();
        ((EditText) add.findViewById(R.id.etName)).setText("Ann Lee");
        ((EditText) add.findViewById(R.id.etPhoneNumber)).setText("5551234567");
        tap(add.findViewById(R.id.tvSave));
        StubBackend.await(() -> top(home) instanceof MContactsFragment);
        RecyclerView contacts = list(home, R.id.rvContact);
        assertEquals("Ann Lee", text(contacts.getChildAt(0), R.id.tvName));
        assertTrue(post("{\"method_name\":\"get_user_TaskContact\",\"user_id\":\"" + user(home) + "\"}").contains("\"task_id\":\"1\""));
    }

    @Test
    public void aNoteAddedFromATaskKeepsTheTaskAndIsListed() throws Exception {
        HomeActivity home = milestonesTab("ms-notes@example.com");
        tap(firstTask(home).findViewById(R.id.llNotes));
        StubBackend.await(() -> top(home) instanceof NotesFragment);
        assertEquals("Getting Started", text(top(home).getView(), R.id.tvBudget));
        tap(top(home).getView().findViewById(R.id.tvAddNewNotes));
        AddNoteDialogBoxActivity note = AppDriver.next(home);
        AppDriver.type(note, R.id.etNoteSub, "Bank");
        AppDriver.type(note, R.id.etDescription, "Ask about rates");
        AppDriver.click(note, R.id.tvSave);
        StubBackend.await(note::isFinishing);
        assertTrue(post("{\"method_name\":\"get_user_TaskNote\",\"user_id\":\"" + user(home) + "\"}").contains("\"task_id\":\"1\""));
        RecyclerView notes = top(home).getView().findViewById(R.id.rvNotesList);
        notes.setAdapter(null);
        AppDriver.returnTo(home);
        notes = list(home, R.id.rvNotesList);
        assertEquals("Bank", text(notes.getChildAt(0), R.id.tvHeading));
    }

    @Test
    public void anEventAddedFromATaskKeepsTheTask() throws Exception {
        HomeActivity home = milestonesTab("ms-events@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        tap(firstTask(home).findViewById(R.id.llCalendar));
        StubBackend.await(() -> top(home) instanceof CalendarFragment && top(home).getView().findViewById(R.id.pbLoader).getVisibility() == View.GONE);
        assertEquals("Getting Started", text(top(home).getView(), R.id.tvBudget));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        tap(dayView(top(home).getView().findViewById(R.id.calendarView), CalendarDay.from(day)));
        AddEventDialogBoxActivity event = AppDriver.next(home);
        AppDriver.type(event, R.id.etEventSub, "Bank meeting");
        AppDriver.click(event, R.id.ettime);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(9, 5);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.click(event, R.id.tvSave);
        StubBackend.await(event::isFinishing);
        assertTrue(post("{\"method_name\":\"get_user_TaskCalendar\",\"user_id\":\"" + user(home) + "\"}").contains("\"task_id\":\"1\""));
    }

    @Test
    public void aDocumentUploadedFromATaskKeepsTheTaskAndIsListed() throws Exception {
        HomeActivity home = milestonesTab("ms-docs@example.com");
        tap(firstTask(home).findViewById(R.id.llDoc));
        StubBackend.await(() -> top(home) instanceof DocumentFragment && images(home) != null);
        assertEquals("Getting Started", text(top(home).getView(), R.id.tvBudget));
        tap(images(home).findViewById(R.id.tvAddNewImages));
        UploadDocActivity upload = AppDriver.next(home);
        AppDriver.click(upload, R.id.tvChooseFile);
        File file = new File(upload.getCacheDir(), "deed.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        StubBackend.await(upload::isFinishing);
        assertTrue(post("{\"method_name\":\"get_user_document\",\"user_id\":\"" + user(home) + "\",\"task_id\":\"1\"}").contains("deed.jpg"));
        AppDriver.returnTo(home);
        StubBackend.await(() -> images(home) != null && ((RecyclerView) images(home).findViewById(R.id.rvImageDocList)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) images(home).findViewById(R.id.rvImageDocList)).getAdapter().getItemCount());
    }

    /** The phone's address book, empty. */
    public static class NoContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new MatrixCursor(new String[]{ContactsContract.Contacts._ID});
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

    /** Logs in and opens the Milestones tile. */
    static HomeActivity milestonesTab(String email) throws Exception {
        HomeActivity home = AppDriver.logIn(email);
        AppDriver.click(home, R.id.llmilestone);
        list(home, R.id.rvMileStones);
        return home;
    }

    /** Taps milestone n's row; except for milestone 2 (which asks first) waits for its parts. */
    static RecyclerView openMilestone(HomeActivity home, int n) {
        tap(list(home, R.id.rvMileStones).getChildAt(n - 1).findViewById(R.id.tvBudget));
        if (n == 2) {
            return top(home).getView().findViewById(R.id.rv_milestonePart);
        }
        return list(home, R.id.rv_milestonePart);
    }

    /** Expands part i and opens its tips or tasks. */
    static RecyclerView openPart(HomeActivity home, RecyclerView parts, int i, int button, int listId) {
        tap(parts.getChildAt(i).findViewById(R.id.tvPartName));
        tap(parts.getChildAt(i).findViewById(button));
        return list(home, listId);
    }

    /** Picks option i of milestone 2's purchase-type dialog and waits for the parts. */
    private static void choose(HomeActivity home, RecyclerView parts, int i) {
        RecyclerView.Adapter before = parts.getAdapter();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        reloaded(parts, before);
    }

    /** Back to the parts, then part i's tasks again (a reload from the server). */
    private static RecyclerView back(HomeActivity home, RecyclerView parts, int i) {
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        return openPart(home, list(home, R.id.rv_milestonePart), i, R.id.llStartingTask, R.id.rvTask);
    }

    private static void complete(HomeActivity home, View row, String button, String message) {
        tap(row.findViewById(R.id.llStartingDone));
        StubBackend.await(() -> text(row, R.id.tvDoneButton).equals(button));
        assertTrue(AppDriver.screen(home).contains(message));
    }

    private static void amounts(View row, String... values) {
        int[] ids = {R.id.etCashDeposit, R.id.etBorrowAmount, R.id.etConcessionAmount, R.id.etPurchaseCost};
        for (int i = 0; i < 4; i++) {
            ((EditText) row.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Milestone 1, Getting Started, its first task (id 1). */
    private static View firstTask(HomeActivity home) {
        return openPart(home, openMilestone(home, 1), 0, R.id.llStartingTask, R.id.rvTask).getChildAt(0);
    }

    private static String user(HomeActivity home) {
        return CommonUtils.getPreferencesString(home, "User_id");
    }

    /** The Images page of the documents screen, once shown. */
    private static View images(HomeActivity home) {
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof ImageFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The calendar's cell for a day (the library's DayView is package-private). */
    private static View dayView(View v, CalendarDay day) throws Exception {
        if (v.getClass().getSimpleName().equals("DayView")) {
            Method date = v.getClass().getMethod("getDate");
            date.setAccessible(true);
            return day.equals(date.invoke(v)) && v.getVisibility() == View.VISIBLE ? v : null;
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

    static Fragment top(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** The list with this id on the tab's top screen, once its adapter is set and laid out. */
    static RecyclerView list(HomeActivity home, int id) {
        StubBackend.await(() -> top(home).getView() != null && ((RecyclerView) top(home).getView().findViewById(id)).getAdapter() != null);
        ShadowLooper.idleMainLooper();
        return top(home).getView().findViewById(id);
    }

    private static void reloaded(RecyclerView rv, RecyclerView.Adapter before) {
        StubBackend.await(() -> rv.getAdapter() != null && rv.getAdapter() != before);
        ShadowLooper.idleMainLooper();
    }

    static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private static boolean bold(TextView t) {
        return t.getPaint().isFakeBoldText() || t.getTypeface() != null && (t.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    /** Posts a JSON request straight to the server replacement and returns the reply. */
    static String post(String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + "api/index").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
