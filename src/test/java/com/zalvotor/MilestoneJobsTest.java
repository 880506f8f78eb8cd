/*
 * Robolectric tests walk through the Milestones tab: the seven-row list, a milestone's parts, each
 * part's tips and tasks, the calculator task, checklists, and the contacts, notes, events and
 * documents reached from a task. They also check what the screens say when the server is down.
 * Screens stack in the tab's flContainer, and top returns whichever screen is showing there.
 * Adapters are set only after the backend answers, so list and reloaded wait for that before any
 * test reads rows. Server state is seeded or checked by posting JSON to StubBackend.
 * milestonesTab, openMilestone, openPart, top and list are package-visible so that HomeJobsTest
 * can reuse them.
 */
package com.zalvotor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.fragment.budget.MContactsFragment;
import com.zalvotor.fragment.resources.AddEventDialogBoxActivity;
import com.zalvotor.fragment.resources.AddNoteDialogBoxActivity;
import com.zalvotor.fragment.resources.CalendarFragment;
import com.zalvotor.fragment.resources.DocumentFragment;
import com.zalvotor.fragment.resources.ImageFragment;
import com.zalvotor.fragment.resources.NotesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Milestones tab: list, parts, tips, tasks, calculator, checklist and a task's contacts, notes, events and documents (a tall screen lays out every row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MilestoneJobsTest {
    /**
     * The done badge on a part row is shown when the part is done, and tapping it undoes the part.
     */
    private static final int DONE = R.id.tvStartingDone;

    @Test
    public void theListShowsTheSevenStyledMilestonesAndARowOpensItsParts() throws Exception {
        HomeActivity home = milestonesTab("ms-list@example.com");
        RecyclerView list = list(home, R.id.rvMileStones);
        String[] names = {"Budget", "Offer to Purchase", "Purchase", "Legal", "Contract", "Property Settlement", "Moving In"};
        // The tall-screen qualifier lets all seven rows be laid out, so the child count equals the
        // item count.
        assertEquals(7, list.getChildCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(names[i], AppDriver.text(list.getChildAt(i), R.id.tvBudget));
        }
        // The Budget row's title background must be a plain ColorDrawable in budget_color; the
        // cast fails if any other kind of drawable is used.
        assertEquals(ContextCompat.getColor(home, R.color.budget_color),
                ((ColorDrawable) list.getChildAt(0).findViewById(R.id.tvBudget).getBackground()).getColor());
        // Milestone numbers start at 1, and openMilestone taps row n - 1.
        RecyclerView parts = openMilestone(home, 1);
        assertEquals("Milestone - 1", AppDriver.text(top(home).getView(), R.id.app_bar_title));
        assertEquals("Budget", AppDriver.text(top(home).getView(), R.id.tvBudget));
        assertEquals(2, parts.getChildCount());
        assertEquals("Getting Started", AppDriver.text(parts.getChildAt(0), R.id.tvPartName));
        assertEquals("How to Borrow", AppDriver.text(parts.getChildAt(1), R.id.tvPartName));
    }

    @Test
    public void milestoneTwoAsksThePurchaseTypeAndTheHeaderIconAsksAgain() throws Exception {
        HomeActivity home = milestonesTab("ms-choice@example.com");
        RecyclerView parts = openMilestone(home, 2);
        // Opening milestone 2 shows a purchase-type dialog. Option 0 gives one part and option 1
        // gives three.
        choose(home, parts, 0);
        assertEquals(1, parts.getChildCount());
        assertEquals("Existing Home", AppDriver.text(parts.getChildAt(0), R.id.tvPartName));
        TextView header = top(home).getView().findViewById(R.id.tvBudget);
        // The event is built by hand so that it lands at the header's right edge, where the header
        // icon sits. Only an ACTION_UP is sent, with y = 1.
        header.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, header.getRight(), 1, 0));
        choose(home, parts, 1);
        assertEquals(3, parts.getChildCount());
        assertEquals("Building New", AppDriver.text(parts.getChildAt(0), R.id.tvPartName));
        assertEquals("Vacant Land", AppDriver.text(parts.getChildAt(1), R.id.tvPartName));
        assertEquals("New Home", AppDriver.text(parts.getChildAt(2), R.id.tvPartName));
    }

    @Test
    public void theDoneBadgeUndoesAPart() throws Exception {
        HomeActivity home = milestonesTab("ms-undo@example.com");
        String user = AppDriver.userId(home);
        // Marking tasks 1 and 2 done on the server is expected to mark part 0 done, while part 1
        // stays without its badge.
        StubBackend.post("{\"method_name\":\"add_tasks\",\"user_id\":\"" + user + "\",\"task_id\":\"1\",\"status\":\"1\"}");
        StubBackend.post("{\"method_name\":\"add_tasks\",\"user_id\":\"" + user + "\",\"task_id\":\"2\",\"status\":\"1\"}");
        RecyclerView parts = openMilestone(home, 1);
        assertEquals(View.VISIBLE, parts.getChildAt(0).findViewById(DONE).getVisibility());
        assertEquals(View.GONE, parts.getChildAt(1).findViewById(DONE).getVisibility());
        // The adapter is captured before the tap, because reloaded treats a different adapter
        // object as the sign that the list was rebuilt.
        RecyclerView.Adapter before = parts.getAdapter();
        AppDriver.tap(parts.getChildAt(0).findViewById(DONE));
        reloaded(parts, before);
        assertEquals(View.GONE, parts.getChildAt(0).findViewById(DONE).getVisibility());
    }

    @Test
    public void tipsShowOneRowPerLineWithTheHeadingBold() throws Exception {
        HomeActivity home = milestonesTab("ms-tips@example.com");
        RecyclerView parts = openMilestone(home, 2);
        choose(home, parts, 0);
        RecyclerView tips = openPart(home, parts, 0, R.id.llStartingTips, R.id.rvTips);
        assertEquals("Tips", AppDriver.text(top(home).getView(), R.id.app_bar_title));
        // There is one row per line of the tips text, and the first row is the heading.
        assertEquals(3, tips.getChildCount());
        assertEquals("Buying an existing home", ((TextView) tips.getChildAt(0)).getText().toString());
        assertEquals("Compare recent sales in the street.", ((TextView) tips.getChildAt(1)).getText().toString());
        assertTrue(bold((TextView) tips.getChildAt(0)));
        assertFalse(bold((TextView) tips.getChildAt(1)));
    }

    @Test
    public void tasksListTheSeededOnesAndTheUsersOwnCanBeAddedAndDeleted() throws Exception {
        HomeActivity home = milestonesTab("ms-tasks@example.com");
        // Getting Started in milestone 1 has two seeded tasks, and seeded tasks show no delete
        // icon.
        RecyclerView tasks = openPart(home, openMilestone(home, 1), 0, R.id.llStartingTask, R.id.rvTask);
        assertEquals(2, tasks.getChildCount());
        assertEquals("List your monthly income and expenses", AppDriver.text(tasks.getChildAt(0), R.id.tvTask));
        assertEquals(View.GONE, tasks.getChildAt(0).findViewById(R.id.iv_delTask).getVisibility());
        // Tapping llCalculator on the first row is what opens the add-task dialog here. The
        // dialog's view is a single EditText.
        AppDriver.tap(tasks.getChildAt(0).findViewById(R.id.llCalculator));
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(add).getView()).setText("Call the bank");
        RecyclerView.Adapter before = tasks.getAdapter();
        AppDriver.tap(add.getButton(DialogInterface.BUTTON_POSITIVE));
        reloaded(tasks, before);
        // The new task goes last, at index 2. Unlike the seeded rows, it has a delete icon, which
        // is tapped next.
        assertEquals(3, tasks.getChildCount());
        assertEquals("Call the bank", AppDriver.text(tasks.getChildAt(2), R.id.tvTask));
        AppDriver.tap(tasks.getChildAt(2).findViewById(R.id.iv_delTask));
        before = tasks.getAdapter();
        // Deleting asks for confirmation, and the positive button removes the task and brings the
        // list back to two rows.
        AppDriver.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        reloaded(tasks, before);
        assertEquals("Task deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, tasks.getChildCount());
    }

    @Test
    public void aTaskIsMarkedCompleteAndUndoneAndAllDoneMarksThePartDone() throws Exception {
        HomeActivity home = milestonesTab("ms-done@example.com");
        RecyclerView parts = openMilestone(home, 1);
        RecyclerView tasks = openPart(home, parts, 0, R.id.llStartingTask, R.id.rvTask);
        // complete taps the done button, waits for its label to change and then checks the
        // message. The label switches between Mark as Task Complete and Undo Task Complete.
        complete(home, tasks.getChildAt(0), "Undo Task Complete", "Task is marked as completed.");
        // Reopening from the parts list reloads the tasks from the server, so the label here shows
        // that the completion was saved.
        tasks = back(home, parts, 0);
        assertEquals("Undo Task Complete", AppDriver.text(tasks.getChildAt(0), R.id.tvDoneButton));
        complete(home, tasks.getChildAt(0), "Mark as Task Complete", "Task is marked as incomplete.");
        complete(home, tasks.getChildAt(0), "Undo Task Complete", "Task is marked as completed.");
        // With both tasks in part 0 done, the part shows its badge in the list, while part 1 stays
        // undone.
        complete(home, tasks.getChildAt(1), "Undo Task Complete", "Task is marked as completed.");
        AppDriver.back(home);
        parts = list(home, R.id.rv_milestonePart);
        assertEquals(View.VISIBLE, parts.getChildAt(0).findViewById(DONE).getVisibility());
        assertEquals(View.GONE, parts.getChildAt(1).findViewById(DONE).getVisibility());
    }

    @Test
    public void theCalculatorTotalsTheAmountsAndCompletingKeepsThem() throws Exception {
        HomeActivity home = milestonesTab("ms-calc@example.com");
        RecyclerView parts = openMilestone(home, 1);
        View row = openPart(home, parts, 1, R.id.llStartingTask, R.id.rvTask).getChildAt(0);
        // The fields are cash deposit, borrow amount, concession and purchase cost, and both
        // grouped and bare digits are accepted. Worked example: 100,000 + 400,000 + 10,000 -
        // 20,000 = 490,000.
        amounts(row, "100,000", "400000", "10,000", "20,000");
        assertEquals("My maximum purchase price total\n$ 490,000", AppDriver.text(row, R.id.tvTotalAmount));
        complete(home, row, "Undo Task Complete", "Task is marked as completed.");
        RecyclerView tasks = back(home, parts, 1);
        row = tasks.getChildAt(0);
        // Saved values come back grouped with commas, even when they were typed bare, as 400000
        // shows.
        assertEquals("400,000", AppDriver.text(row, R.id.etBorrowAmount));
        assertEquals("20,000", AppDriver.text(row, R.id.etPurchaseCost));
        assertEquals("My maximum purchase price total\n$ 490,000", AppDriver.text(row, R.id.tvTotalAmount));
        // Forcing every row to rebind checks that the total survives the rebind. 100 ms of
        // main-looper time lets posted or delayed work run first.
        tasks.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("My maximum purchase price total\n$ 490,000", AppDriver.text(tasks.getChildAt(0), R.id.tvTotalAmount));
    }

    @Test
    public void theCalculatorRefusesZeroAndNegativeTotals() throws Exception {
        HomeActivity home = milestonesTab("ms-calc-no@example.com");
        View row = openPart(home, openMilestone(home, 1), 1, R.id.llStartingTask, R.id.rvTask).getChildAt(0);
        // All-zero input is refused with its own message.
        amounts(row, "0", "0", "0", "0");
        AppDriver.tap(row.findViewById(R.id.llStartingDone));
        assertTrue(AppDriver.screen(home).contains("All values cannot be zero."));
        // 100 + 200 + 0 - 500 = -200, so the negative-total message shows and the task stays
        // incomplete.
        amounts(row, "100", "200", "0", "500");
        AppDriver.tap(row.findViewById(R.id.llStartingDone));
        assertTrue(AppDriver.screen(home).contains("Values you enter is giving negative value."));
        assertEquals("Mark as Task Complete", AppDriver.text(row, R.id.tvDoneButton));
    }

    @Test
    public void theChecklistOfATaskIsSavedOnBack() throws Exception {
        HomeActivity home = milestonesTab("ms-check@example.com");
        RecyclerView parts = openMilestone(home, 2);
        choose(home, parts, 0);
        RecyclerView tasks = openPart(home, parts, 0, R.id.llStartingTask, R.id.rvTask);
        // Row 1 has no checklist link, while row 2 has one, and row 2's link is the one opened.
        assertEquals(View.GONE, tasks.getChildAt(1).findViewById(R.id.tv_checklist).getVisibility());
        AppDriver.tap(tasks.getChildAt(2).findViewById(R.id.tv_checklist));
        RecyclerView items = list(home, R.id.rvSuggestion);
        // There are five suggestion items, and tapping a row ticks its checkbox.
        assertEquals(5, items.getChildCount());
        AppDriver.tap(items.getChildAt(1));
        assertTrue(((android.widget.CheckBox) items.getChildAt(1).findViewById(R.id.checkbox_sg)).isChecked());
        // Back is what saves the checklist. The server is then queried with get_check_list until
        // the reply holds status 1, which means the save has arrived.
        AppDriver.back(home);
        String user = AppDriver.userId(home);
        StubBackend.await(() -> StubBackend.post("{\"method_name\":\"get_check_list\",\"milestone_cat_id\":\"3\",\"user_id\":\""
                + user + "\"}").contains("\"status\":\"1\""));
        tasks = list(home, R.id.rvTask);
        // Reopening the checklist shows item 1 still ticked and item 0 not, so the saved choice is
        // read back from the server.
        AppDriver.tap(tasks.getChildAt(2).findViewById(R.id.tv_checklist));
        items = list(home, R.id.rvSuggestion);
        assertTrue(((android.widget.CheckBox) items.getChildAt(1).findViewById(R.id.checkbox_sg)).isChecked());
        assertFalse(((android.widget.CheckBox) items.getChildAt(0).findViewById(R.id.checkbox_sg)).isChecked());
    }

    @Test
    public void aTasksContactsAreListedAndOneAddedThereKeepsTheTask() throws Exception {
        HomeActivity home = milestonesTab("ms-contacts@example.com");
        AppDriver.addressBook();
        AppDriver.tap(firstTask(home).findViewById(R.id.llContacts));
        // A new user has no contacts, so the screen counts as ready once the empty-state text
        // shows.
        StubBackend.await(() -> top(home) instanceof MContactsFragment && top(home).getView().findViewById(R.id.tvNoContacts).isShown());
        assertEquals("Task - Contacts", AppDriver.text(top(home).getView(), R.id.app_bar_title));
        // On this screen tvBudget holds the part name rather than the milestone name.
        assertEquals("Getting Started", AppDriver.text(top(home).getView(), R.id.tvBudget));
        AppDriver.tap(top(home).getView().findViewById(R.id.tvAddNewContact));
        // The add screen must be the last entry of the static HomeActivity.milestones list as well
        // as the top of flContainer.
        assertSame(top(home), HomeActivity.milestones.get(HomeActivity.milestones.size() - 1));
        View add = top(home).getView();
        ((EditText) add.findViewById(R.id.etName)).setText("Ann Lee");
        ((EditText) add.findViewById(R.id.etPhoneNumber)).setText("5551234567");
        AppDriver.tap(add.findViewById(R.id.tvSave));
        StubBackend.await(() -> top(home) instanceof MContactsFragment);
        RecyclerView contacts = list(home, R.id.rvContact);
        assertEquals("Ann Lee", AppDriver.text(contacts.getChildAt(0), R.id.tvName));
        // The server's list of task contacts must link the new contact to task 1, the task it was
        // added from.
        assertTrue(StubBackend.post("{\"method_name\":\"get_user_TaskContact\",\"user_id\":\"" + AppDriver.userId(home) + "\"}").contains("\"task_id\":\"1\""));
    }

    @Test
    public void aNoteAddedFromATaskKeepsTheTaskAndIsListed() throws Exception {
        HomeActivity home = milestonesTab("ms-notes@example.com");
        AppDriver.tap(firstTask(home).findViewById(R.id.llNotes));
        StubBackend.await(() -> top(home) instanceof NotesFragment);
        assertEquals("Getting Started", AppDriver.text(top(home).getView(), R.id.tvBudget));
        AppDriver.tap(top(home).getView().findViewById(R.id.tvAddNewNotes));
        // The note form opens as an activity of its own.
        AddNoteDialogBoxActivity note = AppDriver.next(home);
        AppDriver.type(note, R.id.etNoteSub, "Bank");
        AppDriver.type(note, R.id.etDescription, "Ask about rates");
        AppDriver.click(note, R.id.tvSave);
        // Saving is complete once the form finishes.
        StubBackend.await(note::isFinishing);
        assertTrue(StubBackend.post("{\"method_name\":\"get_user_TaskNote\",\"user_id\":\"" + AppDriver.userId(home) + "\"}").contains("\"task_id\":\"1\""));
        RecyclerView notes = top(home).getView().findViewById(R.id.rvNotesList);
        AppDriver.returnTo(home, notes);
        notes = list(home, R.id.rvNotesList);
        assertEquals("Bank", AppDriver.text(notes.getChildAt(0), R.id.tvHeading));
    }

    @Test
    public void anEventAddedFromATaskKeepsTheTask() throws Exception {
        HomeActivity home = milestonesTab("ms-events@example.com");
        AppDriver.grant(Manifest.permission.WRITE_CALENDAR);
        AppDriver.tap(firstTask(home).findViewById(R.id.llCalendar));
        // The calendar screen is ready once its loader has gone.
        StubBackend.await(() -> top(home) instanceof CalendarFragment && top(home).getView().findViewById(R.id.pbLoader).getVisibility() == View.GONE);
        assertEquals("Getting Started", AppDriver.text(top(home).getView(), R.id.tvBudget));
        Calendar day = Calendar.getInstance();
        // The day picked is tomorrow, which is a future day whenever the test runs.
        day.add(Calendar.DAY_OF_MONTH, 1);
        AppDriver.tap(AppDriver.dayView(top(home).getView().findViewById(R.id.calendarView), CalendarDay.from(day)));
        AddEventDialogBoxActivity event = AppDriver.next(home);
        AppDriver.type(event, R.id.etEventSub, "Bank meeting");
        // The event time is picked as 9:05.
        AppDriver.pickTime(event, 9, 5);
        AppDriver.click(event, R.id.tvSave);
        StubBackend.await(event::isFinishing);
        assertTrue(StubBackend.post("{\"method_name\":\"get_user_TaskCalendar\",\"user_id\":\"" + AppDriver.userId(home) + "\"}").contains("\"task_id\":\"1\""));
    }

    @Test
    public void aDocumentUploadedFromATaskKeepsTheTaskAndIsListed() throws Exception {
        HomeActivity home = milestonesTab("ms-docs@example.com");
        AppDriver.tap(firstTask(home).findViewById(R.id.llDoc));
        // The documents screen holds child fragments, so the test waits until its Images page has
        // a view.
        StubBackend.await(() -> top(home) instanceof DocumentFragment && images(home) != null);
        assertEquals("Getting Started", AppDriver.text(top(home).getView(), R.id.tvBudget));
        AppDriver.upload(home, images(home).findViewById(R.id.tvAddNewImages), "deed.jpg");
        assertTrue(StubBackend.post("{\"method_name\":\"get_user_document\",\"user_id\":\"" + AppDriver.userId(home) + "\",\"task_id\":\"1\"}").contains("deed.jpg"));
        AppDriver.returnTo(home);
        StubBackend.await(() -> images(home) != null && ((RecyclerView) images(home).findViewById(R.id.rvImageDocList)).getAdapter() != null);
        // Exactly one image is listed after the upload.
        assertEquals(1, ((RecyclerView) images(home).findViewById(R.id.rvImageDocList)).getAdapter().getItemCount());
    }

    @Test
    public void whenTheServerFailsMilestonesPartsUndoTipsAndTasksSaySo() throws Exception {
        HomeActivity home = milestonesTab("ms-down@example.com");
        // Each action runs while the server is down. The first case reloads the milestone list on
        // return, and the second opens a milestone's parts.
        AppDriver.failsWhileDown(home, () -> AppDriver.returnTo(home));
        AppDriver.failsWhileDown(home, () -> AppDriver.tap(list(home, R.id.rvMileStones).getChildAt(0).findViewById(R.id.tvBudget)));
        // Back returns to the milestone list before the next case.
        AppDriver.back(home);
        String user = AppDriver.userId(home);
        // Both tasks are marked done so that part 0 shows the badge the undo case taps.
        StubBackend.post("{\"method_name\":\"add_tasks\",\"user_id\":\"" + user + "\",\"task_id\":\"1\",\"status\":\"1\"}");
        StubBackend.post("{\"method_name\":\"add_tasks\",\"user_id\":\"" + user + "\",\"task_id\":\"2\",\"status\":\"1\"}");
        RecyclerView parts = openMilestone(home, 1);
        AppDriver.failsWhileDown(home, () -> AppDriver.tap(parts.getChildAt(0).findViewById(DONE)));
        // On each pass the part is expanded again on a newly read list, because Back rebuilt the
        // parts screen.
        for (int button : new int[]{R.id.llStartingTips, R.id.llStartingTask}) {
            RecyclerView shown = list(home, R.id.rv_milestonePart);
            AppDriver.tap(shown.getChildAt(0).findViewById(R.id.tvPartName));
            AppDriver.failsWhileDown(home, () -> AppDriver.tap(shown.getChildAt(0).findViewById(button)));
            AppDriver.back(home);
        }
    }

    @Test
    public void whenTheServerFailsTheChecklistSaysSoOnOpeningAndSaving() throws Exception {
        HomeActivity home = milestonesTab("ms-check-down@example.com");
        RecyclerView parts = openMilestone(home, 2);
        choose(home, parts, 0);
        RecyclerView tasks = openPart(home, parts, 0, R.id.llStartingTask, R.id.rvTask);
        // Opening the checklist fails while the server is down. After Back, a second opening with
        // the server up succeeds, and item 1 is ticked so there is something to save.
        AppDriver.failsWhileDown(home, () -> AppDriver.tap(tasks.getChildAt(2).findViewById(R.id.tv_checklist)));
        AppDriver.back(home);
        AppDriver.tap(list(home, R.id.rvTask).getChildAt(2).findViewById(R.id.tv_checklist));
        AppDriver.tap(list(home, R.id.rvSuggestion).getChildAt(1));
        // Only the save that Back triggers runs while the server is down, and the test waits for
        // the generic failure toast.
        StubBackend.whileDown(() -> {
            AppDriver.back(home);
            StubBackend.await(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    /** Logs in and opens the Milestones tile. */
    static HomeActivity milestonesTab(String email) throws Exception {
        HomeActivity home = AppDriver.logIn(email);
        AppDriver.click(home, R.id.llmilestone);
        // Waits until the milestone list has its adapter and is laid out.
        list(home, R.id.rvMileStones);
        return home;
    }

    /** Taps milestone n's row; except for milestone 2 (which asks first) waits for its parts. */
    static RecyclerView openMilestone(HomeActivity home, int n) {
        AppDriver.tap(list(home, R.id.rvMileStones).getChildAt(n - 1).findViewById(R.id.tvBudget));
        // Milestone 2 shows its dialog first, so its parts list has no adapter yet and waiting
        // here would never end. choose does the waiting once an option is picked.
        if (n == 2) {
            return top(home).getView().findViewById(R.id.rv_milestonePart);
        }
        return list(home, R.id.rv_milestonePart);
    }

    /** Expands part i and opens its tips or tasks. */
    static RecyclerView openPart(HomeActivity home, RecyclerView parts, int i, int button, int listId) {
        // The part row is tapped first to expand it, because its tips and tasks buttons sit inside
        // the expanded row.
        AppDriver.tap(parts.getChildAt(i).findViewById(R.id.tvPartName));
        AppDriver.tap(parts.getChildAt(i).findViewById(button));
        return list(home, listId);
    }

    /** Picks option i of milestone 2's purchase-type dialog and waits for the parts. */
    private static void choose(HomeActivity home, RecyclerView parts, int i) {
        RecyclerView.Adapter before = parts.getAdapter();
        // clickOnItem picks item i of the latest dialog, and the adapter swap that follows marks
        // the new list of parts.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        reloaded(parts, before);
    }

    /** Back to the parts, then part i's tasks again (a reload from the server). */
    private static RecyclerView back(HomeActivity home, RecyclerView parts, int i) {
        AppDriver.back(home);
        return openPart(home, list(home, R.id.rv_milestonePart), i, R.id.llStartingTask, R.id.rvTask);
    }

    private static void complete(HomeActivity home, View row, String button, String message) {
        AppDriver.tap(row.findViewById(R.id.llStartingDone));
        // The label change is the sign that the server has answered. Only after it does the test
        // check the message.
        StubBackend.await(() -> AppDriver.text(row, R.id.tvDoneButton).equals(button));
        assertTrue(AppDriver.screen(home).contains(message));
    }

    private static void amounts(View row, String... values) {
        // values[i] goes into ids[i]. Passing fewer than four values throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.etCashDeposit, R.id.etBorrowAmount, R.id.etConcessionAmount, R.id.etPurchaseCost};
        for (int i = 0; i < 4; i++) {
            ((EditText) row.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Milestone 1, Getting Started, its first task (id 1). */
    private static View firstTask(HomeActivity home) {
        return openPart(home, openMilestone(home, 1), 0, R.id.llStartingTask, R.id.rvTask).getChildAt(0);
    }

    /** The Images page of the documents screen, once shown. */
    private static View images(HomeActivity home) {
        // The Images page is nested in the top screen, so it is searched for in that screen's
        // child fragment manager.
        for (Fragment f : top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof ImageFragment && f.getView() != null) {
                return f.getView();
            }
        }
        // Returns null until the page has a view, and callers wait for a non-null result.
        return null;
    }

    static Fragment top(HomeActivity home) {
        // Returns whichever screen is currently showing in the milestones tab's container.
        return AppDriver.fragment(home, R.id.flContainer);
    }

    /** The list with this id on the tab's top screen, once its adapter is set and laid out. */
    static RecyclerView list(HomeActivity home, int id) {
        // The view can exist before its adapter is set, so both must be present. The cast assumes
        // that id names a RecyclerView.
        StubBackend.await(() -> top(home).getView() != null && ((RecyclerView) top(home).getView().findViewById(id)).getAdapter() != null);
        // Idling after the adapter is set lets the RecyclerView lay out its rows, so getChildAt
        // returns them.
        ShadowLooper.idleMainLooper();
        return top(home).getView().findViewById(id);
    }

    private static void reloaded(RecyclerView rv, RecyclerView.Adapter before) {
        // Only a new adapter object counts as a reload; the same adapter notified again would not.
        StubBackend.await(() -> rv.getAdapter() != null && rv.getAdapter() != before);
        ShadowLooper.idleMainLooper();
    }

    private static boolean bold(TextView t) {
        // Because && binds tighter than ||, either fake bold on the paint or a typeface with the
        // BOLD style bit passes.
        return t.getPaint().isFakeBoldText() || t.getTypeface() != null && (t.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }
}
