/*
 * Drives the Property tab under Robolectric, on a screen 800dp tall, against the stub server. The
 * tests cover listing, adding with pictures, refusing missing fields, the detail pager, calling
 * the agent, editing, deleting and server failure. Properties are seeded and read back directly
 * through AddPropertyService and GetPropertyService, so each test can compare what the UI shows
 * with what the server stored. Seeding happens after login; relaunch() then starts the app again
 * so the list is fetched afresh. Each test logs in with its own e-mail, and StubBackend.await
 * steps the main looper until asynchronous replies land.
 */
package com.zalvotor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.example.model.request.PropertyRequest;
import com.example.model.response.AddPropertyResponse;
import com.example.model.response.PropertyResponse;
import com.lorberel.logic.service.userAuthServices.AddPropertyService;
import com.lorberel.logic.service.userAuthServices.GetPropertyService;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.fragment.PropertiesFragment;
import com.zalvotor.fragment.properties.AddPropertyFragment;
import com.zalvotor.fragment.properties.EditPropertyFragment;
import com.zalvotor.fragment.properties.PropertyDetailFragment;
import com.zalvotor.fragment.resources.GalleryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Property tab: list, add, view, call, edit and delete properties against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PropertyJobsTest extends AppDriver.InTab {
    /**
     * Passes the base class the ids of the Property tab's fragment container and its property
     * list; the rows are counted with getChildCount, which counts only the rows that fit on the
     * tall screen.
     */
    public PropertyJobsTest() {
        super(R.id.flContainer4, R.id.rvProperty);
    }

    @Test
    public void myPropertiesAreListedWithTheirFirstPictureOrAnEmptyState() throws Exception {
        home = AppDriver.logIn("prop-list@example.com");
        openProperties();
        // A fresh account has no properties, so the empty-state text shows before anything is
        // seeded.
        assertEquals(View.VISIBLE, view(R.id.tvNoProperty).getVisibility());

        // The first seed has price 250000, a contact and two pictures. The second has a long
        // address with a newline in it, no contact and no pictures. Both get the fixed counts that
        // addOnServer passes.
        addOnServer("250000", "1 Main St", "5551234567", 2);
        addOnServer("99000", "Flat 3\n22 Long Avenue Road, Springfield Gardens", "", 0);
        relaunch();
        assertEquals(View.GONE, view(R.id.tvNoProperty).getVisibility());
        assertEquals(2, rows().getChildCount());
        View first = rows().getChildAt(0);
        // The raw price 250000 is shown as "$ 250,000.00". The counts 3, 2 and 1 for bedrooms,
        // washrooms and garage are the fixed arguments that addOnServer passes after the area.
        assertEquals("$ 250,000.00", AppDriver.text(first, R.id.tvPropertyRate));
        assertEquals("1 Main St", AppDriver.text(first, R.id.tvPropertyAddress));
        assertEquals("3", AppDriver.text(first, R.id.tvBedroom));
        assertEquals("2", AppDriver.text(first, R.id.tvWashroom));
        assertEquals("1", AppDriver.text(first, R.id.tvGarage));
        // Only the first row was seeded with pictures, and its image view must receive one.
        AppDriver.awaitPicture(first.findViewById(R.id.ivPropertyImage));
        // In the list, the newline in the second address becomes a space and the text is cut: the
        // first 40 characters, up to and including the space after "Springfield", are kept and
        // "..." is added.
        assertEquals("Flat 3 22 Long Avenue Road, Springfield ...", AppDriver.text(rows().getChildAt(1), R.id.tvPropertyAddress));
    }

    @Test
    public void addedPropertyIsSavedWithItsPictureAndListedOnReturn() throws Exception {
        home = AppDriver.logIn("prop-add@example.com");
        openProperties();
        tap(R.id.tvAddProperty);
        assertTrue(shown() instanceof AddPropertyFragment);
        type(R.id.etPrice, "250000");
        type(R.id.etArea, "1200");
        type(R.id.etAddress, "1 Main St");
        type(R.id.etDesc, "Sunny house");
        type(R.id.etAgentName, "Bob Agent");
        type(R.id.etAgentContact, "5551234567");
        ((Spinner) view(R.id.sp_bedrooms)).setSelection(2);
        ((Spinner) view(R.id.sp_garage)).setSelection(1);
        // Idling the looper lets the spinner selections deliver their callbacks before the picture
        // is picked.
        ShadowLooper.idleMainLooper();
        // Picking one picture grows the picture list to two items: the picture and the add slot
        // that follows it.
        pickFromGallery(1);
        tap(R.id.tv_add_property);
        StubBackend.await(() -> shown() instanceof PropertiesFragment && rows().getChildCount() == 1);
        assertEquals("Property added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("$ 250,000.00", AppDriver.text(rows().getChildAt(0), R.id.tvPropertyRate));

        // The saved record is read from the server, not the UI. Bedroom index 2 is stored as 3 and
        // garage index 1 as 2, which fits index i meaning i + 1; the untouched bathroom spinner
        // gives 1.
        PropertyResponse.Properties saved = fetch().get(0);
        assertEquals("1 Main St", saved.getAddress());
        assertEquals("3", saved.getBedrooms());
        assertEquals("1", saved.getBathrooms());
        assertEquals("2", saved.getCar_parking_garage());
        assertEquals("Bob Agent", saved.getAgent_name());
        // The image field holds comma-separated URLs, so one picked picture must give exactly one
        // entry, and that entry is an http URL.
        assertEquals(1, saved.getImage().split(",").length);
        assertTrue(saved.getImage().startsWith("http"));
    }

    @Test
    public void addPropertyRefusesEmptyPriceOrAddress() throws Exception {
        home = AppDriver.logIn("prop-rules@example.com");
        openProperties();
        tap(R.id.tvAddProperty);
        // Saving an empty form is refused with the price message first; once a price is typed, the
        // address message follows.
        tap(R.id.tv_add_property);
        assertTrue(AppDriver.screen(home).contains("Please enter price"));
        type(R.id.etPrice, "250000");
        tap(R.id.tv_add_property);
        assertTrue(AppDriver.screen(home).contains("Please enter address"));
        assertTrue(shown() instanceof AddPropertyFragment);
        // Neither refusal leaves the form or stores anything on the server.
        assertTrue(fetch().isEmpty());
    }

    @Test
    public void propertyDetailShowsItsFieldsAndPagesThroughPictures() throws Exception {
        home = AppDriver.logIn("prop-view@example.com");
        addOnServer("250000", "1 Main St", "5551234567", 2);
        relaunch();
        // Tapping the first row opens that property's detail fragment.
        tapRow(0);
        assertTrue(shown() instanceof PropertyDetailFragment);
        assertEquals("$ 250,000.00", text(R.id.tvPropertyRate));
        assertEquals("1 Main St", text(R.id.tvPropertyAddress));
        assertEquals("Sunny house", text(R.id.tv_home_detail));
        assertEquals("Bob Agent", text(R.id.tv_agent_name));
        // The ten-digit contact is shown in grouped phone format, with the area code in
        // parentheses and a dash before the last four digits.
        assertEquals("(555) 123-4567", text(R.id.tv_agent_phone));
        RecyclerView info = (RecyclerView) view(R.id.rv_info_property);
        // The first row of the info list gives the bedroom count with a bullet and the word
        // Bedrooms.
        assertEquals("• 3 Bedrooms", AppDriver.text(info.getChildAt(0), R.id.tv_info));
        ViewPager pager = (ViewPager) view(R.id.pagerProperty);
        // Two seeded pictures give two pager pages. On page 0 only the forward arrow shows; after
        // one forward tap, page 1 shows only the back arrow.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, view(R.id.iv_house_pics_backward).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.iv_house_pics_forward).getVisibility());
        tap(R.id.iv_house_pics_forward);
        // The forward tap starts a smooth scroll that nothing draws in the test, so settle() steps
        // it frame by frame before getCurrentItem is read.
        settle(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, view(R.id.iv_house_pics_backward).getVisibility());
        assertEquals(View.GONE, view(R.id.iv_house_pics_forward).getVisibility());
    }

    @Test
    public void callingTheAgentDialsOrSaysThereIsNoContact() throws Exception {
        home = AppDriver.logIn("prop-call@example.com");
        addOnServer("250000", "1 Main St", "5551234567", 0);
        addOnServer("99000", "2 Side St", "", 0);
        relaunch();
        // CALL_PHONE is granted before the tap, so tapping the number starts an ACTION_CALL intent
        // whose tel: URI carries the raw digits.
        AppDriver.grant(Manifest.permission.CALL_PHONE);
        tapRow(0);
        tap(R.id.tv_agent_phone);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234567", call.getDataString());
        // Going back from the detail returns to the list, and both rows are awaited before the
        // second property is opened.
        AppDriver.back(home);
        StubBackend.await(() -> shown() instanceof PropertiesFragment && rows().getChildCount() == 2);
        // This property was seeded with an empty contact, so tapping the phone field shows a
        // message instead of starting a call.
        tapRow(1);
        tap(R.id.tv_agent_phone);
        assertTrue(AppDriver.screen(home).contains("No contact available"));
    }

    @Test
    public void editedFieldsAndPicturesAreSavedAndSavingRewindsToTheList() throws Exception {
        home = AppDriver.logIn("prop-edit@example.com");
        addOnServer("250000", "1 Main St", "5551234567", 2);
        // The image URLs are captured before editing so that the ones kept and the ones dropped
        // can be checked after saving.
        String[] before = fetch().get(0).getImage().split(",");
        relaunch();
        tapRow(0);
        tap(R.id.tv_edit);
        assertTrue(shown() instanceof EditPropertyFragment);
        // The edit form fills the price with grouping and two decimals, and a value typed back in
        // that form is saved and listed as "$ 260,000.00".
        assertEquals("250,000.00", text(R.id.etPrice));
        type(R.id.etPrice, "260,000.00");
        type(R.id.etAddress, "9 New Rd");
        RecyclerView pics = (RecyclerView) view(R.id.rv_property_pics);
        // One existing thumbnail is deleted and pickFromGallery(2) adds a new picture, leaving two
        // pictures plus the add slot. The server must then keep before[0], drop before[1] and hold
        // two URLs.
        AppDriver.tap(pics.getChildAt(0).findViewById(R.id.iv_del_pic));
        pickFromGallery(2);
        tap(R.id.tvSave);
        StubBackend.await(() -> shown() instanceof PropertiesFragment && rows().getChildCount() == 1);
        assertEquals("$ 260,000.00", AppDriver.text(rows().getChildAt(0), R.id.tvPropertyRate));

        PropertyResponse.Properties saved = fetch().get(0);
        assertEquals("9 New Rd", saved.getAddress());
        assertEquals("3", saved.getBedrooms());
        assertEquals("2", saved.getBathrooms());
        String[] after = saved.getImage().split(",");
        assertEquals(2, after.length);
        assertEquals(before[0], after[0]);
        assertFalse(saved.getImage().contains(before[1]));
        // Saving rewinds the back stack to the list, so a single back press finishes home rather
        // than reopening the detail or edit screen.
        AppDriver.back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void deletedPropertyLeavesServerListAndGallery() throws Exception {
        home = AppDriver.logIn("prop-delete@example.com");
        addOnServer("250000", "1 Main St", "5551234567", 1);
        relaunch();
        tapRow(0);
        tap(R.id.tv_delete);
        // Confirming the dialog deletes the property. The list is then awaited with its adapter
        // attached, and it must be empty both on screen and on the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> AppDriver.screen(home).contains("Property deleted successfully"));
        StubBackend.await(() -> shown() instanceof PropertiesFragment && rows().getAdapter() != null);
        assertEquals(0, rows().getChildCount());
        assertEquals(View.VISIBLE, view(R.id.tvNoProperty).getVisibility());
        assertTrue(fetch().isEmpty());

        // The property's pictures must also be gone from the Resources gallery, which is opened in
        // a new home and must show its no-images text.
        home = (HomeActivity) AppDriver.start();
        AppDriver.click(home, R.id.llresource);
        AppDriver.click(home, R.id.tvGallery);
        Fragment gallery = AppDriver.fragment(home, R.id.flContainer2);
        assertTrue(gallery instanceof GalleryFragment);
        StubBackend.await(() -> gallery.getView().findViewById(R.id.tvNoImages).getVisibility() == View.VISIBLE);
    }

    @Test
    public void whenTheServerFailsTheListAndDeleteSaySoAndStayUsable() throws Exception {
        home = AppDriver.logIn("prop-down@example.com");
        addOnServer("250000", "1 Main St", "5551234567", 1);
        // Home is restarted and the Property tile opened while every call gets a 503. The wait
        // ends when the loader hides, after which the error text must be on screen.
        StubBackend.whileDown(() -> {
            home = (HomeActivity) AppDriver.start();
            AppDriver.click(home, R.id.llproperty);
            StubBackend.await(() -> view(R.id.pbLoader).getVisibility() == View.GONE);
        });
        assertTrue(AppDriver.screen(home).contains("Something went wrong!"));
        // With the server back up, the list loads and the detail opens. A delete confirmed while
        // the server is down must leave the detail fragment showing.
        relaunch();
        tapRow(0);
        tap(R.id.tv_delete);
        AppDriver.failsWhileDown(home, () -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertTrue(shown() instanceof PropertyDetailFragment);
    }

    @Test
    public void leavingAPropertyWhileItsDeleteRunsKeepsTheListAndFreesTheScreen() throws Exception {
        home = AppDriver.logIn("prop-leave@example.com");
        addOnServer("250000", "1 Main St", "5551234567", 1);
        relaunch();
        tapRow(0);
        tap(R.id.tv_delete);
        // As the test name says, the delete is confirmed and the detail is left while the call is
        // still running; home must stay open with the list fragment showing.
        AppDriver.confirmThenLeave(home);
        assertFalse(home.isFinishing());
        assertTrue(shown() instanceof PropertiesFragment);
    }

    /** The app opened again: SplashActivity routes the logged-in user Home; then the Property tile. */
    private void relaunch() throws Exception {
        home = (HomeActivity) AppDriver.start();
        openProperties();
    }

    private void addOnServer(String price, String address, String contact, int pictures) {
        // A one-element array lets the anonymous callback set the flag that await polls.
        final boolean[] done = new boolean[1];
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each picture sends the same PNG bytes as an image[] form part named p0.png, p1.png and
        // so on; a count of zero sends no parts.
        for (int i = 0; i < pictures; i++) {
            parts.add(MultipartBody.Part.createFormData("image[]", "p" + i + ".png", RequestBody.create(MediaType.parse("image/png"), AppDriver.PNG)));
        }
        new AddPropertyService(new AddPropertyService.AddProperty() {
            @Override
            public void onSuccess(AddPropertyResponse response) {
                // Only a success sets the flag; a refusal throws AssertionError instead.
                done[0] = true;
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        }).addProperty(parts, AppDriver.userId(home), price, "1200", "3", "2", "1", address,
                "Sunny house", "Bob Agent", contact, "add_user_Property");
        // Blocks while stepping the looper until the reply lands, failing after ten seconds.
        StubBackend.await(() -> done[0]);
    }

    private List<PropertyResponse.Properties> fetch() {
        // The list is a holder the callback can fill, and the data of the first response is
        // returned once it is present.
        final List<List<PropertyResponse.Properties>> out = new ArrayList<>();
        PropertyRequest request = new PropertyRequest();
        request.setUser_id(AppDriver.userId(home));
        request.setMethod_name("get_user_Property");
        new GetPropertyService(new GetPropertyService.Property() {
            @Override
            public void onSuccess(PropertyResponse response) {
                out.add(response.getData());
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError(message);
            }
        }).getProperty(request);
        StubBackend.await(() -> !out.isEmpty());
        return out.get(0);
    }

    /** Home's Property tile; waits for the list. */
    private void openProperties() {
        AppDriver.click(home, R.id.llproperty);
        // A non-null adapter marks the list as loaded; rows themselves are not awaited, so callers
        // that count rows add their own waits.
        StubBackend.await(() -> shown() instanceof PropertiesFragment && rows().getAdapter() != null);
    }

    /** The add-picture button, Gallery in the dialog, and a picture handed back by the picker. */
    private void pickFromGallery(int count) {
        // The add-picture button sits in the last child of the picture list. The count passed in
        // is the number of pictures expected afterwards, and the adapter must hold one more item
        // than that for the add slot.
        RecyclerView pics = (RecyclerView) view(R.id.rv_property_pics);
        AppDriver.pickFromGallery(home, pics.getChildAt(pics.getChildCount() - 1).findViewById(R.id.iv_property_click));
        StubBackend.await(() -> pics.getAdapter().getItemCount() == count + 1);
    }

    /** Runs the pager's scroll animation frame by frame, as drawing would. */
    private static void settle(ViewPager pager) {
        // Sixty steps of 16 ms advance the clock 960 ms in total, and each step is followed by
        // computeScroll so the pager moves as it would when drawn.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
    }
}
