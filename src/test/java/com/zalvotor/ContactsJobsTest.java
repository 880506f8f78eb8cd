package com.zalvotor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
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
import android.widget.EditText;
import android.widget.TextView;

import com.lorberel.logic.service.userAuthServices.EditContactService;
import com.example.model.response.DeleteContactResponse;
import com.example.model.response.EditContactResponse;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.fragment.ResourcesFragment;
import com.zalvotor.fragment.resources.AddContactFragment;
import com.zalvotor.fragment.resources.ContactDetailsFragment;
import com.zalvotor.fragment.resources.ContactListFragment;
import com.zalvotor.fragment.resources.EditContactFragment;
import com.zalvotor.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resources -> Contacts: list, view, add, edit and delete contacts against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
    private HomeActivity home;

    @Test
    public void myContactsAreListedAndThoseInTheAddressBookMarked() throws Exception {
        home = AppDriver.logIn("con-list@example.com");
        openContacts();
        assertEquals(View.VISIBLE, view(R.id.tvNoContacts).getVisibility());

        addOnServer("Ann Lee", "5551234567");
        addOnServer("Bob", "5559876543");
        grant(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
        back();
        openContacts();
        assertEquals(View.GONE, view(R.id.tvNoContacts).getVisibility());
        assertEquals("Ann Lee", text(rows().getChildAt(0), R.id.tvName));
        assertEquals("(555) 123-4567", text(rows().getChildAt(0), R.id.tvContactNo));
        assertEquals("Bob", text(rows().getChildAt(1), R.id.tvName));
        tapRow(0);
        assertEquals(View.VISIBLE, view(R.id.tvContactList).getVisibility());
        back();
        StubBackend.await(() -> rows().getChildCount() == 2);
        tapRow(1);
        assertEquals(View.GONE, view(R.id.tvContactList).getVisibility());
    }

    @Test
    public void contactDetailsShowAndCallTextAndMailStartTheirApps() throws Exception {
        home = AppDriver.logIn("con-view@example.com");
        addOnServer("Ann Lee", "5551234567");
        openContacts();
        tapRow(0);
        assertTrue(shown() instanceof ContactDetailsFragment);
        assertEquals("Ann Lee", text(R.id.tvEditProfile));
        assertEquals("1 Main St", text(R.id.tvAddress));
        assertEquals("ann@example.com", text(R.id.tvEmail));
        assertEquals("(555) 123-4567", text(R.id.tvContactNo));
        assertEquals("AL", text(R.id.tv_picname));

        grant(Manifest.permission.CALL_PHONE);
        tap(R.id.ivCall);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234567", call.getDataString());
        tap(R.id.ivMssg);
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals("sms:", sms.getDataString());
        assertEquals("5551234567", sms.getStringExtra("address"));
        tap(R.id.tvEmail);
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("ann@example.com", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void addedContactIsSavedOnServerAndListed() throws Exception {
        home = AppDriver.logIn("con-add@example.com");
        openContacts();
        tap(R.id.tvAddNewContact);
        assertTrue(shown() instanceof AddContactFragment);
        type(R.id.etName, "Ann Lee");
        type(R.id.etEmail, "ann@example.com");
        type(R.id.etAddress, "1 Main St");
        type(R.id.etPhoneNumber, "5551234567");
        tap(R.id.tvSave);
        StubBackend.await(() -> shown() instanceof ContactListFragment && rows().getChildCount() == 1);
        assertEquals("Contact added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann Lee", text(rows().getChildAt(0), R.id.tvName));
        tapRow(0);
        assertEquals("1 Main St", text(R.id.tvAddress));
        assertEquals("ann@example.com", text(R.id.tvEmail));
    }

    @Test
    public void addContactRefusesMissingNameNonLettersAndBadPhone() throws Exception {
        home = AppDriver.logIn("con-rules@example.com");
        openContacts();
        tap(R.id.tvAddNewContact);
        assertRefused("Please enter name.");
        type(R.id.etName, "Ann 2");
        assertRefused("Characters Expected!");
        type(R.id.etName, "Ann Lee");
        assertRefused("Please enter phone number.");
        type(R.id.etPhoneNumber, "5551234");
        assertRefused("Phone number cannot be less than 8 and more than 15.");
        type(R.id.etPhoneNumber, "5551234567890123");
        assertRefused("Phone number cannot be less than 8 and more than 15.");
        type(R.id.etPhoneNumber, "555123456789012");
        tap(R.id.tvSave);
        StubBackend.await(() -> shown() instanceof ContactListFragment && rows().getChildCount() == 1);
    }

    @Test
    public void editedContactAndGalleryPictureAreSavedAndBackLeavesTheList() throws Exception {
        home = AppDriver.logIn("con-edit@example.com");
        addOnServer("Ann Lee", "5551234567");
        openContacts();
        tapRow(0);
        tap(R.id.tvEditProfile);
        assertTrue(shown() instanceof EditContactFragment);
        tap(R.id.tvSave);
        assertTrue(AppDriver.screen(home).contains("No changes to apply."));

        type(R.id.etName, "Ann Smith");
        type(R.id.etPhoneNumber, "5550001111");
        pickFromGallery();
        tap(R.id.tvSave);
        StubBackend.await(() -> shown() instanceof ContactListFragment && rows().getChildCount() == 1);
        assertEquals("Contact updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann Smith", text(rows().getChildAt(0), R.id.tvName));
        assertEquals("(555) 000-1111", text(rows().getChildAt(0), R.id.tvContactNo));
        assertEquals(View.VISIBLE, rows().getChildAt(0).findViewById(R.id.ivProfilePic).getVisibility());
        assertEquals(View.GONE, rows().getChildAt(0).findViewById(R.id.tv_picname).getVisibility());
        back();
        assertTrue(shown() instanceof ResourcesFragment);
    }

    @Test
    public void deletedContactLeavesServerAndList() throws Exception {
        home = AppDriver.logIn("con-delete@example.com");
        addOnServer("Ann Lee", "5551234567");
        openContacts();
        tapRow(0);
        tap(R.id.iv_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> AppDriver.screen(home).contains("Contact deleted successfully"));
        StubBackend.await(() -> shown() instanceof ContactListFragment && rows().getAdapter() != null);
        assertEquals(0, rows().getChildCount());
        assertEquals(View.VISIBLE, view(R.id.tvNoContacts).getVisibility());
    }

    /** Stands in for the phone's address book: one number. */
    public static class Phones extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"5551234567"});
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

    /** Stands in for the phone's media store: each image is a file in the cache folder. */
    public static class Media extends Phones {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, "1");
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
            return new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".jpg");
        }
    }

    /** Picture, then Gallery; the gallery app answers with one picture. */
    private void pickFromGallery() {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        tap(R.id.ivProfilePic);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tvGallery).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        StubBackend.await(() -> view(R.id.ll_picname).getVisibility() == View.GONE);
    }

    private void addOnServer(String name, String phone) {
        final boolean[] done = new boolean[1];
        new EditContactService(new EditContactService.EditContactCallBack() {
            @Override
            public void onSuccess(EditContactResponse response) {
                done[0] = true;
            }

            @Override
            public void onDelete(DeleteContactResponse response) {
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError(message);
            }
        }).addContact(CommonUtils.getPreferencesString(home, "User_id"), name, name.toLowerCase().split(" ")[0] + "@example.com",
                "1 Main St", phone, "0", "add_user_TaskContact");
        StubBackend.await(() -> done[0]);
    }

    /** Home's Resources tile, then Contacts; waits for the list. */
    private void openContacts() {
        AppDriver.click(home, R.id.llresource);
        tap(R.id.tvContracts);
        StubBackend.await(() -> shown() instanceof ContactListFragment && rows().getAdapter() != null);
    }

    private void assertRefused(String message) {
        tap(R.id.tvSave);
        assertTrue(AppDriver.screen(home).contains(message));
        assertTrue(shown() instanceof AddContactFragment);
    }

    private void back() {
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    private void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Taps a contact card as a finger would (the list catches taps with a touch listener). */
    private void tapRow(int position) {
        RecyclerView list = rows();
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.flContainer2);
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    private RecyclerView rows() {
        return (RecyclerView) view(R.id.rvContact);
    }

    private void tap(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
