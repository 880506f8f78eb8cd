package com.zalvotor;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.model.request.CalendarEventRequest;
import com.example.model.response.CalenderResponse;
import com.lorberel.logic.service.userAuthServices.AddEventService;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.fragment.resources.AddNoteDialogBoxActivity;
import com.zalvotor.fragment.resources.EditNotesFragment;
import com.zalvotor.fragment.resources.NotesFragment;
import com.zalvotor.util.CommonUtils;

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
public class NotesJobsTest {
    private HomeActivity home;

    @Test
    public void myNotesAreListedWithSubjectDateAndDescription() throws Exception {
        home = AppDriver.logIn("note-list@example.com");
        openNotes();
        assertEquals(View.VISIBLE, view(R.id.tvNoNotes).getVisibility());

        addOnServer("Bank", "Ask about rates");
        home.onBackPressed();
        openNotes();
        assertEquals(View.GONE, view(R.id.tvNoNotes).getVisibility());
        View row = rows().getChildAt(0);
        assertEquals("Bank", text(row, R.id.tvHeading));
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new Date()), text(row, R.id.tvDate));
        assertEquals("Ask about rates", text(row, R.id.tvDescription));
    }

    @Test
    public void addedNoteIsSavedAndListedOnReturn() throws Exception {
        home = AppDriver.logIn("note-add@example.com");
        openNotes();
        tap(R.id.tvAddNewNotes);
        AddNoteDialogBoxActivity add = AppDriver.next(home);
        AppDriver.type(add, R.id.etNoteSub, "Bank");
        AppDriver.type(add, R.id.etDescription, "Ask about rates");
        AppDriver.click(add, R.id.tvSave);
        StubBackend.await(add::isFinishing);
        assertEquals("Note added successfully", ShadowToast.getTextOfLatestToast());

        RecyclerView list = rows();
        list.setAdapter(null);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        StubBackend.await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("Bank", text(list.getChildAt(0), R.id.tvHeading));
        assertEquals("Ask about rates", text(list.getChildAt(0), R.id.tvDescription));
    }

    @Test
    public void addNoteRefusesBlankSubjectOrDescription() throws Exception {
        home = AppDriver.logIn("note-rules@example.com");
        openNotes();
        tap(R.id.tvAddNewNotes);
        AddNoteDialogBoxActivity add = AppDriver.next(home);
        AppDriver.type(add, R.id.etNoteSub, "   ");
        AppDriver.type(add, R.id.etDescription, "Ask about rates");
        AppDriver.click(add, R.id.tvSave);
        assertEquals("Please enter note subject.", ShadowToast.getTextOfLatestToast());
        AppDriver.type(add, R.id.etNoteSub, "Bank");
        AppDriver.type(add, R.id.etDescription, "");
        AppDriver.click(add, R.id.tvSave);
        assertEquals("Please enter description.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editedNoteIsSavedAndShown() throws Exception {
        home = AppDriver.logIn("note-edit@example.com");
        addOnServer("Bank", "Ask about rates");
        openNotes();
        rows().getChildAt(0).findViewById(R.id.ivEditNote).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown() instanceof EditNotesFragment);
        tap(R.id.tvDone);
        assertTrue(AppDriver.screen(home).contains("No changes to apply."));

        ((EditText) view(R.id.etDescription)).setText("Ask about fixed rates");
        tap(R.id.tvDone);
        StubBackend.await(() -> shown() instanceof NotesFragment && rows().getChildCount() == 1);
        assertEquals("Notes updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Ask about fixed rates", text(rows().getChildAt(0), R.id.tvDescription));
    }

    @Test
    public void deletedNoteLeavesServerAndList() throws Exception {
        home = AppDriver.logIn("note-delete@example.com");
        addOnServer("Bank", "Ask about rates");
        openNotes();
        rows().getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> AppDriver.screen(home).contains("Note deleted successfully"));
        StubBackend.await(() -> view(R.id.tvNoNotes).getVisibility() == View.VISIBLE);
        assertEquals(0, rows().getAdapter().getItemCount());
    }

    /** Saves a note for the user as the add-note screen does. */
    private void addOnServer(String subject, String description) {
        CalendarEventRequest req = new CalendarEventRequest();
        req.setUser_id(CommonUtils.getPreferencesString(home, "User_id"));
        req.setMethod_name("add_user_TaskNote");
        req.setSubject(subject);
        req.setDescription(description);
        req.setTask_id("0");
        final boolean[] done = new boolean[1];
        new AddEventService(new AddEventService.EventAdd() {
            @Override
            public void onSuccess(CalenderResponse response) {
                done[0] = true;
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError(message);
            }
        }).addEvent(req);
        StubBackend.await(() -> done[0]);
    }

    /** Home's Resources tile, then Notes; waits for the list. */
    private void openNotes() {
        AppDriver.click(home, R.id.llresource);
        tap(R.id.tvNotes);
        StubBackend.await(() -> shown() instanceof NotesFragment && rows().getAdapter() != null);
        ShadowLooper.idleMainLooper();
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.flContainer2);
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    private RecyclerView rows() {
        return (RecyclerView) view(R.id.rvNotesList);
    }

    private void tap(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
