/*
 * Drives the Resources tab's Notes screen under Robolectric against the in-process stub server,
 * with one test per job: listing, adding, refusing blank input, editing, deleting and coping with
 * a failing server. Each test logs in with its own e-mail, so notes saved by other tests never
 * reach its list. Notes are seeded either through the add-note screen or directly with
 * addOnServer, which calls StubBackend.addEvent. After seeding directly, the Notes screen is left
 * and reopened so the list is fetched again. StubBackend.await steps the main looper every 10 ms
 * until its condition holds, and fails after ten seconds.
 */
package com.zalvotor;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.model.request.CalendarEventRequest;
import com.zalvotor.fragment.resources.AddNoteDialogBoxActivity;
import com.zalvotor.fragment.resources.EditNotesFragment;
import com.zalvotor.fragment.resources.NotesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Resources -> Notes: list, add, edit and delete notes against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobsTest extends AppDriver.InTab {
    /**
     * Passes the base class the ids of the Notes tab's fragment container and its note list.
     */
    public NotesJobsTest() {
        super(R.id.flContainer2, R.id.rvNotesList);
    }

    @Test
    public void myNotesAreListedWithSubjectDateAndDescription() throws Exception {
        home = AppDriver.logIn("note-list@example.com");
        openNotes();
        // A fresh account has no notes, so the empty-state text must be visible before anything is
        // seeded.
        assertEquals(View.VISIBLE, view(R.id.tvNoNotes).getVisibility());

        // The note is saved on the server behind the open screen, so it only shows up after
        // backing out and opening Notes again.
        addOnServer("Bank", "Ask about rates");
        home.onBackPressed();
        openNotes();
        assertEquals(View.GONE, view(R.id.tvNoNotes).getVisibility());
        View row = rows().getChildAt(0);
        assertEquals("Bank", AppDriver.text(row, R.id.tvHeading));
        // The row date must equal today's date in the pattern MMM dd, yyyy under the default
        // locale, because the note was created during this test.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new Date()), AppDriver.text(row, R.id.tvDate));
        assertEquals("Ask about rates", AppDriver.text(row, R.id.tvDescription));
    }

    @Test
    public void addedNoteIsSavedAndListedOnReturn() throws Exception {
        home = AppDriver.logIn("note-add@example.com");
        openNotes();
        // addNote types both fields and presses Save, but the save completes asynchronously, so
        // the test waits for the add activity to finish before reading the toast.
        AddNoteDialogBoxActivity add = addNote("Bank", "Ask about rates");
        StubBackend.await(add::isFinishing);
        assertEquals("Note added successfully", ShadowToast.getTextOfLatestToast());

        // The list is captured before returning home and then polled until its single row is
        // bound, because the refresh after the add screen closes arrives through the looper.
        RecyclerView list = rows();
        AppDriver.returnTo(home, list);
        StubBackend.await(() -> list.getChildCount() == 1);
        assertEquals("Bank", AppDriver.text(list.getChildAt(0), R.id.tvHeading));
        assertEquals("Ask about rates", AppDriver.text(list.getChildAt(0), R.id.tvDescription));
    }

    @Test
    public void addNoteRefusesBlankSubjectOrDescription() throws Exception {
        home = AppDriver.logIn("note-rules@example.com");
        openNotes();
        // A subject of only spaces counts as blank, so the subject message comes first; the
        // description check is reached only once a subject is typed.
        AddNoteDialogBoxActivity add = addNote("   ", "Ask about rates");
        assertEquals("Please enter note subject.", ShadowToast.getTextOfLatestToast());
        AppDriver.type(add, R.id.etNoteSub, "Bank");
        AppDriver.type(add, R.id.etDescription, "");
        AppDriver.click(add, R.id.tvSave);
        assertEquals("Please enter description.", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the add screen.
        assertFalse(add.isFinishing());
    }

    @Test
    public void editedNoteIsSavedAndShown() throws Exception {
        home = AppDriver.logIn("note-edit@example.com");
        addOnServer("Bank", "Ask about rates");
        openNotes();
        // The edit icon on the first row replaces the list with the edit fragment in the same
        // container.
        AppDriver.tap(rows().getChildAt(0).findViewById(R.id.ivEditNote));
        assertTrue(shown() instanceof EditNotesFragment);
        tap(R.id.tvDone);
        // Pressing Done with nothing changed keeps the edit screen open and shows a no-changes
        // message.
        assertTrue(AppDriver.screen(home).contains("No changes to apply."));

        type(R.id.etDescription, "Ask about fixed rates");
        tap(R.id.tvDone);
        // After a real change, Done returns to the list fragment, which must be rebuilt with the
        // one edited note.
        StubBackend.await(() -> shown() instanceof NotesFragment && rows().getChildCount() == 1);
        assertEquals("Notes updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Ask about fixed rates", AppDriver.text(rows().getChildAt(0), R.id.tvDescription));
    }

    @Test
    public void deletedNoteLeavesServerAndList() throws Exception {
        home = AppDriver.logIn("note-delete@example.com");
        addOnServer("Bank", "Ask about rates");
        openNotes();
        // The delete icon opens a confirmation dialog, and the delete is sent only when its
        // positive button is clicked.
        rows().getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> AppDriver.screen(home).contains("Note deleted successfully"));
        // The success message and the empty state are awaited separately, since each appears on
        // its own pass of the looper; the adapter must end up with no items.
        StubBackend.await(() -> view(R.id.tvNoNotes).getVisibility() == View.VISIBLE);
        assertEquals(0, rows().getAdapter().getItemCount());
    }

    @Test
    public void whenTheServerFailsNotesSaySoAndStayUsable() throws Exception {
        home = AppDriver.logIn("note-down@example.com");
        addOnServer("Bank", "Ask about rates");
        // Opening Notes runs inside AppDriver.failsWhileDown. Afterwards the screen is reopened
        // with the server back, and the seeded note must still be listed and deletable.
        AppDriver.failsWhileDown(home, () -> {
            AppDriver.click(home, R.id.llresource);
            tap(R.id.tvNotes);
        });
        home.onBackPressed();
        openNotes();
        rows().getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // The confirmed delete also runs while the server is down, so the note must stay in the
        // adapter.
        AppDriver.failsWhileDown(home, () -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals(1, rows().getAdapter().getItemCount());
    }

    /** Saves a note for the user as the add-note screen does. */
    private void addOnServer(String subject, String description) {
        // The note is sent through AddEventService as an add_user_TaskNote call for the logged-in
        // user's id with task id 0. addEvent waits for the reply and throws AssertionError on
        // failure.
        CalendarEventRequest req = new CalendarEventRequest();
        req.setUser_id(AppDriver.userId(home));
        req.setMethod_name("add_user_TaskNote");
        req.setSubject(subject);
        req.setDescription(description);
        req.setTask_id("0");
        StubBackend.addEvent(req);
    }

    /** The add button, then the add-note screen with these entries and Save. */
    private AddNoteDialogBoxActivity addNote(String subject, String description) throws Exception {
        // The add button starts AddNoteDialogBoxActivity from home, and AppDriver.next fetches
        // that activity so its fields can be typed into.
        tap(R.id.tvAddNewNotes);
        AddNoteDialogBoxActivity add = AppDriver.next(home);
        AppDriver.type(add, R.id.etNoteSub, subject);
        AppDriver.type(add, R.id.etDescription, description);
        AppDriver.click(add, R.id.tvSave);
        // Returns without waiting, so each caller decides whether to await the screen finishing or
        // to read a refusal toast.
        return add;
    }

    /** Home's Resources tile, then Notes; waits for the list. */
    private void openNotes() {
        AppDriver.click(home, R.id.llresource);
        tap(R.id.tvNotes);
        // A non-null adapter marks the list as loaded; idling the looper once more lets pending
        // posts, such as binding the rows, run before tests read rows().
        StubBackend.await(() -> shown() instanceof NotesFragment && rows().getAdapter() != null);
        ShadowLooper.idleMainLooper();
    }
}
