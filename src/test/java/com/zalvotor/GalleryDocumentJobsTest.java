/*
 * Exercises the Gallery and Documents screens under Robolectric against the stub server. Each test
 * logs in and seeds property pictures or documents by calling MyService directly through Retrofit.
 * It then opens the screen from the Resources tile and checks adapters, tabs, started activities
 * and what the server still holds. DocumentFragment hosts ImageFragment and PdfFragment as child
 * fragments, each with its own rvImageDocList, so fragmentView picks one by class. openGallery and
 * loadedDocuments wait for the adapter or loader, then run the main looper briefly, before any
 * getChildAt call. galleryOnServer and docUrlsOnServer read the server without the UI to confirm
 * that deletes and adds took effect.
 */
package com.zalvotor;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.CalendarEventRequest;
import com.example.model.request.RequestMilestone;
import com.example.model.response.DocumentResponse;
import com.example.model.response.GalleryResponse;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.activity.ImageActivity;
import com.zalvotor.activity.UploadDocActivity;
import com.zalvotor.activity.WebViewActivity;
import com.zalvotor.fragment.ResourcesFragment;
import com.zalvotor.fragment.resources.DocumentFragment;
import com.zalvotor.fragment.resources.ImageFragment;
import com.zalvotor.fragment.resources.PdfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resources -> Gallery and Resources -> Documents against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDocumentJobsTest {
    /**
     * Set by each test's login and read by nearly every helper.
     */
    private HomeActivity home;

    @Test
    public void galleryShowsThePicturesOfMyPropertiesInTwoColumns() throws Exception {
        home = AppDriver.logIn("gal-view@example.com");
        // Two properties with two pictures and one picture give three grid items, laid out in two
        // columns.
        addProperty("front.jpg", "garden.jpg");
        addProperty("kitchen.jpg");
        RecyclerView grid = openGallery();
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, home.findViewById(R.id.tvNoImages).getVisibility());
    }

    @Test
    public void deletedPictureAloneLeavesServerAndGridThenTheEmptyStateShows() throws Exception {
        home = AppDriver.logIn("gal-delete@example.com");
        addProperty("front.jpg", "garden.jpg");
        RecyclerView grid = openGallery();
        // Remembers the second picture's server name; after the first row is deleted, it must be
        // the only one left.
        String kept = galleryOnServer().get(1).getImage();
        grid.getChildAt(0).findViewById(R.id.iv_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> AppDriver.screen(home).contains("Image deleted successfully"));
        StubBackend.await(() -> grid.getAdapter().getItemCount() == 1);
        List<GalleryResponse.Images> left = galleryOnServer();
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getImage());

        // Lets the grid lay out again after the first removal, so getChildAt(0) is the remaining
        // row.
        settle();
        grid.getChildAt(0).findViewById(R.id.iv_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the last picture must empty the adapter and show tvNoImages.
        StubBackend.await(() -> home.findViewById(R.id.tvNoImages).getVisibility() == View.VISIBLE);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void imagesAndPdfTabsEachListTheirKind() throws Exception {
        home = AppDriver.logIn("doc-view@example.com");
        // One image and two PDFs: the image tab lists 1, the PDF tab lists 2, with the first-added
        // PDF at the top.
        addDoc("image", "deed.jpg");
        addDoc("pdf", "contract.pdf");
        addDoc("pdf", "survey.pdf");
        DocumentFragment docs = openDocuments();
        assertEquals(1, list(docs, ImageFragment.class).getAdapter().getItemCount());
        // Switches tabs through the tv_pdf header before the PDF list is read.
        AppDriver.click(home, R.id.tv_pdf);
        RecyclerView pdfs = list(docs, PdfFragment.class);
        assertEquals(2, pdfs.getAdapter().getItemCount());
        assertTrue(name(pdfs.getChildAt(0)).endsWith("contract.pdf"));
    }

    @Test
    public void uploadedImageAndPdfAreStoredAndListedOnReturn() throws Exception {
        home = AppDriver.logIn("doc-upload@example.com");
        DocumentFragment docs = openDocuments();
        // A new user has no documents, so the image tab shows its empty text.
        assertEquals(View.VISIBLE, docs.getView().findViewById(R.id.tvNoImages).getVisibility());

        upload(fragmentView(docs, ImageFragment.class).findViewById(R.id.tvAddNewImages), "deed.jpg");
        // After the image upload and return, the image tab must hold one item while the PDF tab
        // still shows tvNoPdf.
        docs = returnToDocuments();
        assertEquals(1, list(docs, ImageFragment.class).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragmentView(docs, PdfFragment.class).findViewById(R.id.tvNoPdf).getVisibility());

        AppDriver.click(home, R.id.tv_pdf);
        // The PDF upload starts from the PDF tab's own add button.
        upload(fragmentView(docs, PdfFragment.class).findViewById(R.id.tvAddNewPdf), "contract.pdf");
        docs = returnToDocuments();
        RecyclerView pdfs = list(docs, PdfFragment.class);
        assertEquals(1, pdfs.getAdapter().getItemCount());
        assertTrue(name(pdfs.getChildAt(0)).endsWith("contract.pdf"));
    }

    @Test
    public void imageOpensInImageScreenAndPdfInWebView() throws Exception {
        home = AppDriver.logIn("doc-open@example.com");
        addDoc("image", "deed.jpg");
        addDoc("pdf", "contract.pdf");
        DocumentFragment docs = openDocuments();
        // The test takes the server's order to be the adding order, so urls.get(0) is the image
        // and urls.get(1) the PDF.
        List<String> urls = docUrlsOnServer();

        list(docs, ImageFragment.class).getChildAt(0).findViewById(R.id.ivImage).performClick();
        // peek leaves the intent queued, so AppDriver.next can still start that activity and check
        // its class.
        assertEquals(urls.get(0), shadowOf(home).peekNextStartedActivity().getStringExtra("URL"));
        assertTrue(AppDriver.next(home) instanceof ImageActivity);

        AppDriver.click(home, R.id.tv_pdf);
        list(docs, PdfFragment.class).getChildAt(0).performClick();
        // The PDF opens in WebViewActivity with the URL extra, and its WebView's last loaded URL
        // must end with that file URL.
        WebViewActivity web = AppDriver.next(home);
        assertEquals(urls.get(1), web.getIntent().getStringExtra("URL"));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.wvGoogle)).getLastLoadedUrl().endsWith(urls.get(1)));
    }

    @Test
    public void deletedImageAndPdfAreGoneFromServerAndTabs() throws Exception {
        home = AppDriver.logIn("doc-delete@example.com");
        addDoc("image", "deed.jpg");
        addDoc("pdf", "contract.pdf");
        DocumentFragment docs = openDocuments();

        RecyclerView images = list(docs, ImageFragment.class);
        images.getChildAt(0).findViewById(R.id.iv_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> AppDriver.screen(home).contains("Image deleted successfully"));
        // The image count must already be zero right after the success message.
        assertEquals(0, images.getAdapter().getItemCount());

        AppDriver.click(home, R.id.tv_pdf);
        RecyclerView pdfs = list(docs, PdfFragment.class);
        pdfs.getChildAt(0).findViewById(R.id.iv_del_doc).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> AppDriver.screen(home).contains("PDF deleted successfully"));
        assertEquals(0, pdfs.getAdapter().getItemCount());
        // Both deletes must also be gone from the server, not just from the tabs.
        assertTrue(docUrlsOnServer().isEmpty());
    }

    @Test
    public void imagesAndPdfsDeletedOneRightAfterAnotherAreAllGone() throws Exception {
        home = AppDriver.logIn("doc-quick@example.com");
        addDoc("image", "deed.jpg");
        addDoc("image", "plan.jpg");
        addDoc("pdf", "contract.pdf");
        addDoc("pdf", "survey.pdf");
        DocumentFragment docs = openDocuments();
        RecyclerView images = list(docs, ImageFragment.class);
        // deleteBoth confirms the second delete before the first's answer is in; the wait then
        // requires both rows to be removed.
        deleteBoth(images, R.id.iv_del);
        StubBackend.await(() -> images.getAdapter().getItemCount() == 0);

        AppDriver.click(home, R.id.tv_pdf);
        RecyclerView pdfs = list(docs, PdfFragment.class);
        deleteBoth(pdfs, R.id.iv_del_doc);
        StubBackend.await(() -> pdfs.getAdapter().getItemCount() == 0);
        assertTrue(docUrlsOnServer().isEmpty());
    }

    @Test
    public void whenTheServerFailsGalleryAndDocumentsSaySoAndStayUsable() throws Exception {
        home = AppDriver.logIn("gal-down@example.com");
        addProperty("front.jpg");
        // The gallery load runs while the server is down, then back, then a normal open for the
        // delete attempt.
        failsWhileDown(R.id.tvGallery);
        AppDriver.back(home);
        RecyclerView grid = openGallery();
        grid.getChildAt(0).findViewById(R.id.iv_del).performClick();
        // A delete confirmed while the server is down must leave the picture in the grid.
        AppDriver.failsWhileDown(home, () -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals(1, grid.getAdapter().getItemCount());
        AppDriver.back(home);
        failsWhileDown(R.id.tvDocs);
    }

    @Test
    public void leavingTheGalleryWhileADeleteRunsFreesTheScreen() throws Exception {
        home = AppDriver.logIn("gal-leave@example.com");
        addProperty("front.jpg");
        RecyclerView grid = openGallery();
        grid.getChildAt(0).findViewById(R.id.iv_del).performClick();
        AppDriver.confirmThenLeave(home);
        // After confirming and leaving in the middle of the delete, flContainer2 must hold
        // ResourcesFragment.
        assertTrue(AppDriver.fragment(home, R.id.flContainer2) instanceof ResourcesFragment);
    }

    /** Taps a Resources entry while the server is down. */
    private void failsWhileDown(int entry) throws Exception {
        // Opens Resources and then the given entry inside the down window, so that entry's load
        // meets the outage.
        AppDriver.failsWhileDown(home, () -> {
            AppDriver.click(home, R.id.llresource);
            AppDriver.click(home, entry);
        });
    }

    /** Deletes the first two rows, the second before the first's answer is in. */
    private static void deleteBoth(RecyclerView list, int button) {
        // Both rows are captured before any click, because a removal could shift the children and
        // getChildAt(1) might no longer be the second row.
        View first = list.getChildAt(0), second = list.getChildAt(1);
        for (View row : new View[]{first, second}) {
            row.findViewById(button).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private RecyclerView openGallery() {
        AppDriver.click(home, R.id.llresource);
        AppDriver.click(home, R.id.tvGallery);
        // The grid is looked up before its adapter exists; await polls until the fragment sets
        // one.
        RecyclerView grid = home.findViewById(R.id.rvGallery);
        StubBackend.await(() -> grid.getAdapter() != null);
        settle();
        return grid;
    }

    private DocumentFragment openDocuments() {
        AppDriver.click(home, R.id.llresource);
        AppDriver.click(home, R.id.tvDocs);
        return loadedDocuments();
    }

    /** UploadDocActivity has closed: Home resumes and the documents reload. */
    private DocumentFragment returnToDocuments() {
        // The fragment is read fresh from flContainer2 by loadedDocuments rather than reusing the
        // caller's old reference.
        AppDriver.returnTo(home);
        return loadedDocuments();
    }

    private DocumentFragment loadedDocuments() {
        DocumentFragment docs = (DocumentFragment) AppDriver.fragment(home, R.id.flContainer2);
        // Ready means resumed with the loader hidden; then both tab fragments must have views;
        // then a short looper run lays out their rows.
        StubBackend.await(() -> docs.isResumed() && docs.getView().findViewById(R.id.pbLoader).getVisibility() == View.GONE);
        StubBackend.await(() -> fragmentView(docs, ImageFragment.class) != null && fragmentView(docs, PdfFragment.class) != null);
        settle();
        return docs;
    }

    /** Add on the tab, then Choose file, then the picker answers with a file. */
    private void upload(View add, String name) throws Exception {
        // The upload is judged by its toast; callers then return to the documents to see the file
        // listed.
        AppDriver.upload(home, add, name);
        assertEquals("Document uploaded successfully", ShadowToast.getTextOfLatestToast());
    }

    /** The list of the current tab fragment of the given kind. */
    private static RecyclerView list(DocumentFragment docs, Class<? extends Fragment> kind) {
        return fragmentView(docs, kind).findViewById(R.id.rvImageDocList);
    }

    /**
     * Scans all child fragments and returns the view of the last one of that class that has a
     * view, or null if none; callers poll for non-null while the tabs are still being created.
     */
    private static View fragmentView(DocumentFragment docs, Class<? extends Fragment> kind) {
        View found = null;
        for (Fragment f : docs.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null) {
                found = f.getView();
            }
        }
        return found;
    }

    private void addProperty(String... pictures) throws Exception {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String p : pictures) {
            // Each picture is a one-byte jpg part under the image[] field, so one call adds a
            // property with all the given pictures.
            parts.add(MultipartBody.Part.createFormData("image[]", p, RequestBody.create(MediaType.parse("image/jpg"), new byte[]{1})));
        }
        // Seeds through the API directly, and the test requires status 1 in the reply; the other
        // text fields are passed as they stand.
        assertEquals(1, api().addProperty("KEY", parts, text(AppDriver.userId(home)), text("100000"), text("90"), text("2"), text("1"),
                text("0"), text("1 Main St"), text(""), text(""), text(""), text("add_user_Property")).execute().body().getStatus());
    }

    private void addDoc(String type, String name) throws Exception {
        // A one-character text body serves as the file; type is image or pdf and decides which tab
        // lists it.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", name, RequestBody.create(MediaType.parse("text/plain"), "x"));
        assertEquals(1, api().addDoc("KEY", part, text(AppDriver.userId(home)), text("0"), text(type), text("add_user_document"))
                .execute().body().getStatus());
    }

    private List<GalleryResponse.Images> galleryOnServer() throws Exception {
        RequestMilestone req = new RequestMilestone();
        req.setUser_id(AppDriver.userId(home));
        req.setMethod_name("get_allProperty_Image");
        GalleryResponse res = api().getGallery("KEY", req).execute().body();
        // A null data list is returned as empty, so callers can call size() or get() on it without
        // a null check.
        return res.getData() == null ? new ArrayList<>() : res.getData();
    }

    private List<String> docUrlsOnServer() throws Exception {
        CalendarEventRequest req = new CalendarEventRequest();
        req.setUser_id(AppDriver.userId(home));
        req.setMethod_name("get_user_document");
        List<String> urls = new ArrayList<>();
        // Each document's file_name is collected as its URL, which the open test compares with the
        // URL extra.
        for (DocumentResponse.DocImages d : api().getDocs("KEY", req).execute().body().getData()) {
            urls.add(d.getFile_name());
        }
        return urls;
    }

    private static String name(View pdfRow) {
        return ((TextView) pdfRow.findViewById(R.id.tv_name_doc)).getText().toString();
    }

    private static MyService api() {
        // Builds a fresh Retrofit service on each call, so seeding and checks go to the server
        // without the app's screens.
        return ServiceGenerator.createService(MyService.class, "", "");
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static void settle() {
        // Runs main-looper tasks due within the next 100 ms, so pending layout and posted work
        // have run before rows are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
