/*
 * Robolectric tests that work the account screens the way a user would. They type and tap through
 * AppDriver, wait on StubBackend for server replies, and then check the started activity, toasts,
 * visible text and values saved through CommonUtils preferences. The private helpers at the bottom
 * chain screens: signUpScreen feeds signUp, settings is settingsOf on the change-PIN row, and
 * withPin builds on settings to give a logged-in user a PIN. StubBackend is also used directly to
 * create accounts and server data, and its down mode checks how screens react to failures.
 */
package com.zalvotor;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalvotor.activity.AppTourActivity;
import com.zalvotor.activity.ChangePinActivity;
import com.zalvotor.activity.EditProfileActivity;
import com.zalvotor.activity.GeneratePinActivity;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.activity.PinActivity;
import com.zalvotor.activity.SignUpActivity;
import com.zalvotor.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: launch routes, sign-up, app tour, forgotten password/PIN, PIN unlock/create/change, profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Test
    public void signUpCreatesTheAccountSavesTheUserAndOpensTheTour() throws Exception {
        // signUp returns only after a next screen has been started, which next then takes.
        Activity signUp = signUp("Sam Lee", "sam.acct@example.com");
        assertTrue(AppDriver.next(signUp) instanceof AppTourActivity);
        assertEquals("HomeScreen", CommonUtils.getPreferencesString(signUp, "navigation_status"));
        assertEquals("sam.acct@example.com", CommonUtils.getPreferencesString(signUp, "email"));
        assertEquals("Sam Lee", CommonUtils.getPreferencesString(signUp, "USER_NAME"));
        // The id is assigned by the server, so only its presence is asserted.
        assertFalse(CommonUtils.getPreferencesString(signUp, "User_id").isEmpty());
    }

    @Test
    public void signUpRefusesBadEntriesAndAUsedEmail() throws Exception {
        Activity signUp = signUpScreen();
        // Each row is name, e-mail, password and the expected message. Every row breaks one check;
        // for example, "Sam2" fails isAlpha and "abc" is under isValidPassword's six characters.
        String[][] cases = {
                {"", "a@example.com", "Secret1!", signUp.getString(R.string.enter_name)},
                {"Sam2", "a@example.com", "Secret1!", "Characters Expected!"},
                {"Sam", "", "Secret1!", signUp.getString(R.string.enter_email)},
                {"Sam", "a.example.com", "Secret1!", signUp.getString(R.string.valid_email)},
                {"Sam", "a@example.com", "", signUp.getString(R.string.enter_password)},
                {"Sam", "a@example.com", "abc", signUp.getString(R.string.min_password)}};
        for (String[] c : cases) {
            fill(signUp, c[0], c[1], c[2]);
            AppDriver.click(signUp, R.id.tvSignUp);
            // The expected message doubles as the assertion label, naming the failing row.
            assertTrue(c[3], AppDriver.screen(signUp).contains(c[3]));
        }
        // None of the refused entries may have opened a screen.
        assertNull(shadowOf(signUp).getNextStartedActivity());
        // The e-mail is registered on the server first, so the sign-up below reaches the duplicate
        // reply.
        account("used.acct@example.com");
        fill(signUp, "Sam", "used.acct@example.com", "Secret1!");
        AppDriver.click(signUp, R.id.tvSignUp);
        StubBackend.await(() -> AppDriver.screen(signUp).contains("Email already exists"));
        // The concatenation is empty only if all three fields were cleared after the refusal.
        assertEquals("", text(signUp, R.id.etName) + text(signUp, R.id.etEmail) + text(signUp, R.id.etPassword));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void appTourShowsItsPagesAndSkipOpensHome() throws Exception {
        Activity tour = AppDriver.next(signUp("Tia", "tia.acct@example.com"));
        ViewPager pager = tour.findViewById(R.id.vpIntroduction);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to the last of the four pages without animation; on that page the skip label reads
        // done.
        pager.setCurrentItem(3, false);
        assertTrue(AppDriver.screen(tour).contains("Store and keep track of your properties"));
        assertEquals(tour.getString(R.string.done), text(tour, R.id.tvSkipIntro));
        AppDriver.click(tour, R.id.llSkipIntro);
        assertTrue(AppDriver.next(tour) instanceof HomeActivity);
        // The tour records under this key that it has been seen.
        assertEquals("No", CommonUtils.getPreferencesString(tour, "FIRST_TIME_LOIN"));
    }

    @Test
    public void forgotPasswordSendsForAKnownEmailAndRefusesAnUnknownOne() throws Exception {
        account("fay.acct@example.com");
        Dialog dialog = forgotDialog(AppDriver.start(), R.id.tvForgotPassword, "fay.acct@example.com");
        assertEquals("Password has been sent to your email", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // An unknown e-mail also ends with the dialog closed, since forgotDialog waits for that,
        // but it shows the error toast.
        forgotDialog(AppDriver.start(), R.id.tvForgotPassword, "nobody.acct@example.com");
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchGoesHomeWithoutAPinAndAsksForThePinCreatedInSettings() throws Exception {
        AppDriver.logIn("gus.acct@example.com");
        Activity home = AppDriver.start();
        // With no PIN saved, launch goes straight to home.
        assertTrue(home instanceof HomeActivity);
        Activity generate = AppDriver.next(settings(home));
        assertTrue(generate instanceof GeneratePinActivity);
        AppDriver.type(generate, R.id.etPinNo, "4321");
        // The repeat differs in its last two digits, so generation is refused on the spot and no
        // screen starts.
        AppDriver.type(generate, R.id.etRepeatPinNo, "4312");
        AppDriver.click(generate, R.id.tvGenerate);
        assertTrue(AppDriver.screen(generate).contains(generate.getString(R.string.same_pin)));
        assertNull(shadowOf(generate).getNextStartedActivity());
        AppDriver.type(generate, R.id.etRepeatPinNo, "4321");
        AppDriver.click(generate, R.id.tvGenerate);
        // The server reply is asynchronous, so the test waits until the next screen has been
        // started.
        StubBackend.await(() -> shadowOf(generate).peekNextStartedActivity() != null);
        assertTrue(AppDriver.next(generate) instanceof HomeActivity);
        // The PIN is also kept in local preferences, and the next launch then opens PinActivity.
        assertEquals("4321", CommonUtils.getPreferencesString(generate, "USER_PIN_NO"));
        assertTrue(AppDriver.start() instanceof PinActivity);
    }

    @Test
    public void pinScreenLetsTheRightPinInAndRefusesAWrongOrShortOne() throws Exception {
        withPin("pia.acct@example.com", "2468");
        Activity pin = AppDriver.start();
        enterPin(pin, "246");
        // Three digits leave the fourth box empty and bring up the short-PIN toast.
        assertEquals("please enter 4 digit pin no.", ShadowToast.getTextOfLatestToast());
        enterPin(pin, "1357");
        StubBackend.await(() -> AppDriver.screen(pin).contains("Wrong pin"));
        // After a wrong PIN, all four digit boxes are emptied.
        assertEquals("", text(pin, R.id.etFirstNumber) + text(pin, R.id.etSecondNumber)
                + text(pin, R.id.etThirdNumber) + text(pin, R.id.etFourthNumber));
        assertNull(shadowOf(pin).getNextStartedActivity());
        enterPin(pin, "2468");
        StubBackend.await(() -> shadowOf(pin).peekNextStartedActivity() != null);
        assertTrue(AppDriver.next(pin) instanceof HomeActivity);
    }

    @Test
    public void forgotPinSendsThePinByEmail() throws Exception {
        withPin("fin.acct@example.com", "1111");
        Dialog dialog = forgotDialog(AppDriver.start(), R.id.tvForgotPin, "fin.acct@example.com");
        assertEquals("Pin has been sent to your email", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void changePinFromProfilePutsTheNewPinInForce() throws Exception {
        // withPin leaves the user on home with a PIN; settingsOf then taps My Profile, and next
        // gives the profile screen.
        Activity profile = AppDriver.next(settingsOf(withPin("cal.acct@example.com", "1111"), R.id.tvMyProfile));
        AppDriver.click(profile, R.id.tvChangePinNo);
        Activity change = AppDriver.next(profile);
        assertTrue(change instanceof ChangePinActivity);
        // The same old and new PIN is refused on the screen itself, with no wait needed.
        changePin(change, "1111", "1111");
        assertTrue(AppDriver.screen(change).contains("Old pin number and new pin number should not be same"));
        // A wrong old PIN is refused by the server, and all three fields are cleared.
        changePin(change, "2222", "3333");
        StubBackend.await(() -> AppDriver.screen(change).contains("Old pin does not match"));
        assertEquals("", text(change, R.id.etOldPinNo) + text(change, R.id.etNewPinNo) + text(change, R.id.etRepeatPinNo));
        changePin(change, "1111", "3333");
        // On success the screen finishes itself.
        StubBackend.await(change::isFinishing);
        assertEquals("3333", CommonUtils.getPreferencesString(change, "USER_PIN_NO"));
        // Every captured log message is scanned to be sure the new PIN appears in none of them.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse("the new PIN is logged: " + log.msg, log.msg.contains("3333"));
        }
        // A fresh launch asks for the PIN and lets the new one in.
        Activity pin = AppDriver.start();
        enterPin(pin, "3333");
        StubBackend.await(() -> shadowOf(pin).peekNextStartedActivity() != null);
        assertTrue(AppDriver.next(pin) instanceof HomeActivity);
    }

    @Test
    public void profileShowsTheSavedDetailsAndCountsAndTheEditsSavedOnTheServer() throws Exception {
        String id = account("pat.acct@example.com");
        // Server data is set up directly through StubBackend, bypassing the screens, starting with
        // a multipart profile update carrying address, phone and picture.
        StubBackend.send(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("method_name", "updateProfile")
                .addFormDataPart("user_id", id).addFormDataPart("address", "1 Main St").addFormDataPart("phone_number", "5551234567")
                .addFormDataPart("image", "me.png", RequestBody.create(MediaType.parse("image/png"), AppDriver.PNG)).build());
        StubBackend.post("{\"method_name\":\"add_user_TaskContact\",\"user_id\":\"" + id + "\",\"name\":\"Bob\"}");
        StubBackend.post("{\"method_name\":\"add_user_Property\",\"user_id\":\"" + id + "\"}");
        // Eight tasks are posted with status 1; the profile below is expected to count this as one
        // of seven milestones done.
        for (int task = 1; task <= 8; task++) {
            StubBackend.post("{\"method_name\":\"add_tasks\",\"user_id\":\"" + id + "\",\"task_id\":\"" + task + "\",\"status\":\"1\"}");
        }
        Activity p = AppDriver.next(settingsOf(AppDriver.logIn("pat.acct@example.com"), R.id.tvMyProfile));
        // The counts arrive asynchronously, so the test waits for the milestone count before
        // checking the others.
        StubBackend.await(() -> text(p, R.id.tvMilestoneCount).equals("1/7"));
        AppDriver.awaitPicture(p.findViewById(R.id.ivProfilePic));
        assertEquals("1", text(p, R.id.tvContactCount));
        assertEquals("1", text(p, R.id.tvPropertyCount));
        // The user name is not set anywhere in this test, so the one asserted comes from the
        // account StubBackend.signUp created.
        assertEquals("Ann", text(p, R.id.tvUserName));
        assertEquals("pat.acct@example.com", text(p, R.id.tvEmail));
        assertEquals("1 Main St", text(p, R.id.tvAddress));
        // The stored ten digits are shown in toPhone's (555) 123-4567 format.
        assertEquals("(555) 123-4567", text(p, R.id.tvPhoneNo));
        AppDriver.click(p, R.id.ivEditProfile);
        Activity edit = AppDriver.next(p);
        assertTrue(edit instanceof EditProfileActivity);
        AppDriver.type(edit, R.id.etFullName, "Pat Kim");
        AppDriver.type(edit, R.id.etPhoneNo, "5559876543");
        AppDriver.click(edit, R.id.tvSave);
        StubBackend.await(edit::isFinishing);
        // Back on the profile, the edits must already be shown.
        AppDriver.returnTo(p);
        assertEquals("Pat Kim", text(p, R.id.tvUserName));
        assertEquals("(555) 987-6543", text(p, R.id.tvPhoneNo));
        // A fresh login reply carries the new name, so the edit reached the server and not only
        // the screen.
        assertTrue(StubBackend.post("{\"method_name\":\"login\",\"email\":\"pat.acct@example.com\",\"password\":\"" + AppDriver.PASSWORD + "\"}")
                .contains("\"userName\":\"Pat Kim\""));
    }

    @Test
    public void whenTheServerIsDownForgotPasswordPinAndProfileSaySoAndStayUsable() throws Exception {
        Activity login = AppDriver.start();
        // whileDown runs the block while the stub server is failing; the forgot dialog then ends
        // with the generic error toast.
        StubBackend.whileDown(() -> forgotDialog(login, R.id.tvForgotPassword, "dan.acct@example.com"));
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());

        Activity home = AppDriver.logIn("dan.acct@example.com");
        Activity generate = AppDriver.next(settings(home));
        AppDriver.type(generate, R.id.etPinNo, "1234");
        AppDriver.type(generate, R.id.etRepeatPinNo, "1234");
        // failsWhileDown clicks while the server is down; no screen may start afterwards.
        AppDriver.failsWhileDown(generate, () -> AppDriver.click(generate, R.id.tvGenerate));
        assertNull(shadowOf(generate).getNextStartedActivity());

        Activity profile = AppDriver.next(settingsOf(home, R.id.tvMyProfile));
        AppDriver.click(profile, R.id.ivEditProfile);
        Activity edit = AppDriver.next(profile);
        AppDriver.type(edit, R.id.etFullName, "Dan Roe");
        AppDriver.failsWhileDown(edit, () -> AppDriver.click(edit, R.id.tvSave));
        // A failed save leaves the edit screen open.
        assertFalse(edit.isFinishing());
    }

    /** Login -> sign-up link -> SignUpActivity. */
    private static Activity signUpScreen() throws Exception {
        Activity login = AppDriver.start();
        AppDriver.click(login, R.id.tvSignUp);
        Activity signUp = AppDriver.next(login);
        assertTrue(signUp instanceof SignUpActivity);
        return signUp;
    }

    /** Signs up through the screens and returns SignUpActivity once it has started the next screen. */
    private static Activity signUp(String name, String email) throws Exception {
        Activity signUp = signUpScreen();
        fill(signUp, name, email, AppDriver.PASSWORD);
        AppDriver.click(signUp, R.id.tvSignUp);
        // Sign-up answers asynchronously; peekNextStartedActivity leaves the started intent in
        // place for a later next call.
        StubBackend.await(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        return signUp;
    }

    private static void fill(Activity signUp, String name, String email, String password) {
        AppDriver.type(signUp, R.id.etName, name);
        AppDriver.type(signUp, R.id.etEmail, email);
        AppDriver.type(signUp, R.id.etPassword, password);
    }

    /** Home toolbar -> Settings, then taps the given settings row. */
    private static Activity settingsOf(Activity home, int row) throws Exception {
        AppDriver.click(home, R.id.ivRight);
        Activity settings = AppDriver.next(home);
        AppDriver.click(settings, row);
        return settings;
    }

    private static Activity settings(Activity home) throws Exception {
        // Settings' change-PIN row, which opens GeneratePinActivity when no PIN exists yet.
        return settingsOf(home, R.id.tvChangepin);
    }

    /** Logs in and creates the PIN through Settings; returns the HomeActivity it opens. */
    private static Activity withPin(String email, String pin) throws Exception {
        Activity generate = AppDriver.next(settings(AppDriver.logIn(email)));
        AppDriver.type(generate, R.id.etPinNo, pin);
        AppDriver.type(generate, R.id.etRepeatPinNo, pin);
        AppDriver.click(generate, R.id.tvGenerate);
        StubBackend.await(() -> shadowOf(generate).peekNextStartedActivity() != null);
        return AppDriver.next(generate);
    }

    private static void enterPin(Activity pin, String digits) {
        int[] fields = {R.id.etFirstNumber, R.id.etSecondNumber, R.id.etThirdNumber, R.id.etFourthNumber};
        // Types one digit per box in order; a shorter string leaves the later boxes empty, which
        // the three-digit case relies on.
        for (int i = 0; i < digits.length(); i++) {
            AppDriver.type(pin, fields[i], digits.substring(i, i + 1));
        }
        AppDriver.click(pin, R.id.tvGetIn);
    }

    private static void changePin(Activity change, String oldPin, String newPin) {
        AppDriver.type(change, R.id.etOldPinNo, oldPin);
        AppDriver.type(change, R.id.etNewPinNo, newPin);
        AppDriver.type(change, R.id.etRepeatPinNo, newPin);
        AppDriver.click(change, R.id.tvChange);
    }

    /** Taps the screen's forgot link, sends the e-mail from the dialog and waits for the reply. */
    private static Dialog forgotDialog(Activity screen, int link, String email) {
        AppDriver.click(screen, link);
        // The dialog opened by the link is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etEmail)).setText(email);
        dialog.findViewById(R.id.tvSend).performClick();
        // A known and an unknown e-mail both end with the dialog closed, so waiting for that
        // covers both replies.
        StubBackend.await(() -> !dialog.isShowing());
        return dialog;
    }

    /** Creates the account on the server and returns its id. */
    private static String account(String email) {
        // The sign-up reply is JSON with the new account's id under data.id.
        return new Gson().fromJson(StubBackend.signUp(email), JsonObject.class).getAsJsonObject("data").get("id").getAsString();
    }

    private static String text(Activity a, int id) {
        // EditText extends TextView, so this reads both labels and input fields.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
