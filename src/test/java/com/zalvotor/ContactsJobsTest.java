/*
 * Drives the Contacts screens end to end under Robolectric. Each test logs in with its own
 * address, may seed contacts straight through EditContactService, then taps through the list,
 * details, add and edit fragments. It checks views, toasts, dialogs and started intents along the
 * way. The base class gets the flContainer2 container and rvContact list ids, so the inherited
 * helpers shown(), rows(), tapRow(), tap(), type() and text() find the current fragment and its
 * rows. Contacts seeded after the list has opened only show after leaving and reopening, as the
 * first test does.
 */
package com.zalvotor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.lorberel.logic.service.userAuthServices.EditContactService;
import com.example.model.response.DeleteContactResponse;
import com.example.model.response.EditContactResponse;
import com.zalvotor.fragment.ResourcesFragment;
import com.zalvotor.fragment.resources.AddContactFragment;
import com.zalvotor.fragment.resources.ContactDetailsFragment;
import com.zalvotor.fragment.resources.ContactListFragment;
import com.zalvotor.fragment.resources.EditContactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resources -> Contacts: list, view, add, edit and delete contacts against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest extends AppDriver.InTab {
    /**
     * Hands the Contacts container and list ids to AppDriver.InTab so every inherited helper looks
     * in flContainer2 and at the rvContact RecyclerView.
     */
    public ContactsJobsTest() {
        super(R.id.flContainer2, R.id.rvContact);
    }

    @Test
    public void myContactsAreListedAndThoseInTheAddressBookMarked() throws Exception {
        // Each test logs in with an address used nowhere else in this class.
        home = AppDriver.logIn("con-list@example.com");
        openContacts();
        // With nothing seeded yet, the empty-state text must be visible.
        assertEquals(View.VISIBLE, view(R.id.tvNoContacts).getVisibility());

        addOnServer("Ann Lee", "5551234567");
        addOnServer("Bob", "5559876543");
        // Only Ann's number is put in the device address book; rows 0 and 1 below then show
        // tvContactList visible for her and gone for Bob.
        AppDriver.addressBook("5551234567");
        // Back then reopen reloads the list, so the two contacts added on the server after the
        // first open appear.
        AppDriver.back(home);
        openContacts();
        Fragment list = shown();
        assertEquals(View.GONE, view(R.id.tvNoContacts).getVisibility());
        assertEquals("Ann Lee", AppDriver.text(rows().getChildAt(0), R.id.tvName));
        // The stored ten digits 5551234567 must display grouped as (555) 123-4567.
        assertEquals("(555) 123-4567", AppDriver.text(rows().getChildAt(0), R.id.tvContactNo));
        assertEquals("Bob", AppDriver.text(rows().getChildAt(1), R.id.tvName));
        tapRow(0);
        assertEquals(View.VISIBLE, view(R.id.tvContactList).getVisibility());
        // Back from the details must return to the very same list fragment instance, checked with
        // assertSame once its two rows are bound again.
        AppDriver.back(home);
        StubBackend.await(() -> rows().getChildCount() == 2);
        assertSame(list, shown());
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
        // The initials come from the first letters of the two words in Ann Lee.
        assertEquals("AL", text(R.id.tv_picname));

        assertNotNull(((ImageView) view(R.id.ivCall)).getDrawable());
        assertNotNull(((ImageView) view(R.id.ivMssg)).getDrawable());
        // CALL_PHONE is granted first, and the call tap must then start an ACTION_CALL intent for
        // tel:5551234567.
        AppDriver.grant(Manifest.permission.CALL_PHONE);
        tap(R.id.ivCall);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234567", call.getDataString());
        // The SMS intent uses a bare sms: URI and carries the number in the address extra.
        tap(R.id.ivMssg);
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals("sms:", sms.getDataString());
        assertEquals("5551234567", sms.getStringExtra("address"));
        tap(R.id.tvEmail);
        // The mail tap starts an outer intent whose EXTRA_INTENT holds the SENDTO intent; the
        // address is read from the mailto URI's scheme-specific part.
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
        // Saving is asynchronous, so the test waits for the list with exactly one row before
        // reading the toast.
        tap(R.id.tvSave);
        StubBackend.await(() -> shown() instanceof ContactListFragment && rows().getChildCount() == 1);
        assertEquals("Contact added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann Lee", AppDriver.text(rows().getChildAt(0), R.id.tvName));
        // The details screen must show the address and email typed on the add form, not just the
        // name.
        tapRow(0);
        assertEquals("1 Main St", text(R.id.tvAddress));
        assertEquals("ann@example.com", text(R.id.tvEmail));
    }

    @Test
    public void addContactRefusesMissingNameNonLettersAndBadPhone() throws Exception {
        home = AppDriver.logIn("con-rules@example.com");
        openContacts();
        tap(R.id.tvAddNewContact);
        // Each assertRefused call taps Save and expects that message while the add form stays
        // shown; the rules are met one at a time: name present, letters only, phone present, phone
        // length.
        assertRefused("Please enter name.");
        type(R.id.etName, "Ann 2");
        assertRefused("Characters Expected!");
        type(R.id.etName, "Ann Lee");
        assertRefused("Please enter phone number.");
        // These check the length bounds: 7 digits and 16 digits are refused and 15 digits is
        // accepted, matching the 8 to 15 range in the message.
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
        // Saving an untouched edit form must be refused with the no-changes message.
        tap(R.id.tvSave);
        assertTrue(AppDriver.screen(home).contains("No changes to apply."));

        type(R.id.etName, "Ann Smith");
        type(R.id.etPhoneNumber, "5550001111");
        // Picking a picture hides the initials block, so after the save the row must show the
        // picture view and hide tv_picname.
        pickFromGallery();
        tap(R.id.tvSave);
        StubBackend.await(() -> shown() instanceof ContactListFragment && rows().getChildCount() == 1);
        assertEquals("Contact updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann Smith", AppDriver.text(rows().getChildAt(0), R.id.tvName));
        assertEquals("(555) 000-1111", AppDriver.text(rows().getChildAt(0), R.id.tvContactNo));
        assertEquals(View.VISIBLE, rows().getChildAt(0).findViewById(R.id.ivProfilePic).getVisibility());
        assertEquals(View.GONE, rows().getChildAt(0).findViewById(R.id.tv_picname).getVisibility());
        // Back from the list reached after an edit goes to ResourcesFragment, not to the details
        // screen.
        AppDriver.back(home);
        assertTrue(shown() instanceof ResourcesFragment);
    }

    @Test
    public void theCameraSaysSoWhenThePhoneHasNowhereToSaveThePicture() throws Exception {
        home = AppDriver.logIn("con-camera@example.com");
        addOnServer("Ann Lee", "5551234567");
        openContacts();
        tapRow(0);
        tap(R.id.tvEditProfile);
        // A plain file named .temp is created at the external storage root before Camera is
        // chosen, with CAMERA and storage access granted.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".temp").createNewFile());
        AppDriver.grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.ivProfilePic);
        AppDriver.tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.llCamera));
        assertEquals("Can't create file to take picture!", ShadowToast.getTextOfLatestToast());
        // Drains every started activity and fails if any is an image capture, so the camera app
        // must not be launched after the toast.
        for (Intent started = shadowOf(home).getNextStartedActivity(); started != null; started = shadowOf(home).getNextStartedActivity()) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        }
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
        // After the success message, the test waits for the reloaded list; it must then have zero
        // rows and show the empty text.
        StubBackend.await(() -> shown() instanceof ContactListFragment && rows().getAdapter() != null);
        assertEquals(0, rows().getChildCount());
        assertEquals(View.VISIBLE, view(R.id.tvNoContacts).getVisibility());
    }

    @Test
    public void initialsSkipExtraSpacesInTheListDetailsAndEditScreens() throws Exception {
        home = AppDriver.logIn("con-spaces@example.com");
        // Two spaces between the words must still give initials AL on the list, details and edit
        // screens.
        addOnServer("Ann  Lee", "5551234567");
        openContacts();
        assertEquals("AL", AppDriver.text(rows().getChildAt(0), R.id.tv_picname));
        tapRow(0);
        assertEquals("AL", text(R.id.tv_picname));
        tap(R.id.tvEditProfile);
        assertEquals("AL", text(R.id.tv_picname));
    }

    @Test
    public void leavingDetailsWhileTheDeleteRunsKeepsTheListAndFreesTheScreen() throws Exception {
        home = AppDriver.logIn("con-leave@example.com");
        addOnServer("Ann Lee", "5551234567");
        openContacts();
        tapRow(0);
        tap(R.id.iv_delete);
        // The delete dialog is open; after confirming and leaving, the contact list must be the
        // fragment shown.
        AppDriver.confirmThenLeave(home);
        assertTrue(shown() instanceof ContactListFragment);
    }

    @Test
    public void whenTheServerIsDownTheListAndAddContactSaySo() throws Exception {
        home = AppDriver.logIn("con-down@example.com");
        // The first open runs while the server is down. Back and a normal open then reach the add
        // form, so the save itself can be tried against a down server.
        AppDriver.failsWhileDown(home, () -> {
            AppDriver.click(home, R.id.llresource);
            tap(R.id.tvContracts);
        });
        AppDriver.back(home);
        openContacts();
        tap(R.id.tvAddNewContact);
        type(R.id.etName, "Ann Lee");
        type(R.id.etPhoneNumber, "5551234567");
        AppDriver.failsWhileDown(home, () -> tap(R.id.tvSave));
        // After the failed save, the add form must still be the one shown.
        assertTrue(shown() instanceof AddContactFragment);
    }

    /** Picture, then Gallery; the gallery app answers with one picture. */
    private void pickFromGallery() {
        AppDriver.pickFromGallery(home, view(R.id.ivProfilePic));
        // The initials block going GONE is the sign that the picked picture has been applied.
        StubBackend.await(() -> view(R.id.ll_picname).getVisibility() == View.GONE);
    }

    private void addOnServer(String name, String phone) {
        // A one-element array lets the anonymous callback set the flag that await polls; a plain
        // local could not be assigned inside it.
        final boolean[] done = new boolean[1];
        new EditContactService(new EditContactService.EditContactCallBack() {
            @Override
            public void onSuccess(EditContactResponse response) {
                done[0] = true;
            }

            // This helper only adds, so onDelete has nothing to do.
            @Override
            public void onDelete(DeleteContactResponse response) {
            }

            @Override
            public void onFailure(String message) {
                // Turns a seeding failure into an AssertionError instead of leaving done false.
                throw new AssertionError(message);
            }
        }).addContact(AppDriver.userId(home), name, name.toLowerCase().split(" ")[0] + "@example.com",
                "1 Main St", phone, "0", "add_user_TaskContact");
        // Returns only after onSuccess has run, so the contact is on the server before any screen
        // opens.
        StubBackend.await(() -> done[0]);
    }

    /** Home's Resources tile, then Contacts; waits for the list. */
    private void openContacts() {
        AppDriver.click(home, R.id.llresource);
        tap(R.id.tvContracts);
        // Waits for the list fragment with a bound adapter; the row count may still be zero for a
        // user with no contacts.
        StubBackend.await(() -> shown() instanceof ContactListFragment && rows().getAdapter() != null);
    }

    private void assertRefused(String message) {
        tap(R.id.tvSave);
        // Refusal means the message is on screen and the add form is still the current fragment.
        assertTrue(AppDriver.screen(home).contains(message));
        assertTrue(shown() instanceof AddContactFragment);
    }
}
