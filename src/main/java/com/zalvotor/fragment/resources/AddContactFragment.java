/*
 * Shows a form for a new contact's name, phone, address and email inside HomeActivity, optionally
 * tied to a task and topped by a milestone banner passed in the arguments. Save validates the name
 * and phone, then sends the trimmed fields, the stored user id and a task id to
 * EditContactService, which reports back through onSuccess or onFailure; success shows the
 * server's message and pops back. onActivityCreated hides the activity toolbar and keeps it in a
 * field that onResume reuses, so the two rely on that lifecycle order. insertContact can instead
 * write a contact straight into the device contacts provider as one batch.
 */
package com.zalvotor.fragment.resources;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.model.response.DeleteContactResponse;
import com.example.model.response.EditContactResponse;
import com.example.model.response.TaskResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.EditContactService;

import java.util.ArrayList;

public class AddContactFragment extends Fragment implements EditContactService.EditContactCallBack {
    private static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Host context saved in onAttach; many methods cast it to HomeActivity, so the fragment only
     * works when that activity hosts it.
     */
    private Context context;
    private Toolbar toolbar;

    /**
     * Task handed in under the "data" argument; when it is null, saves are sent with task id "0".
     */
    TaskResponse.TaskData data;
    /**
     * Milestone detail from the "data2" argument; whether it is null alone decides if the banner
     * built from the "name" and "icon" arguments is shown.
     */
    MileStonesDesignDetail designDetail;
    String name;
    int icon;

    @BindView(R.id.app_bar_title)
    TextView app_bar_title;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;

    @BindView(R.id.etAddress)
    EditText etAddress;

    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.tvCancer)
    TextView tvCancer;

    @BindView(R.id.tvSave)
    TextView tvSave;

    @BindView(R.id.tvBudget)
    TextView tvBudget;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_contact_fragment, container, false);
        ButterKnife.bind(this, v);
        app_bar_title.setText("Add Contact");

        // Whoever creates the fragment must set arguments; with no bundle, getArguments() returns
        // null and this line throws.
        data = (TaskResponse.TaskData) getArguments().get("data");
        designDetail = (MileStonesDesignDetail) getArguments().get("data2");
        if (designDetail != null) {
            name = (String) getArguments().get("name");
            // When "data2" is present, "icon" must be present too as an Integer drawable id, since
            // unboxing a missing value throws.
            icon = (int) getArguments().get("icon");
            tvBudget.setVisibility(View.VISIBLE);
            tvBudget.setText(name);
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            tvBudget.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
        } else
            tvBudget.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the drawer closed while the form is shown, so the user cannot open it.
        DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // toolbar was found in onActivityCreated, which runs before onResume, so it is non-null
        // here; hiding it again on each resume keeps it hidden after returning to this screen.
        toolbar.setVisibility(View.GONE);
        CommonUtils.setStatusColor(((HomeActivity) context), R.color.blue);
        // Stores the current status bar color in HomeActivity's static field, which is shared by
        // the whole app process.
        HomeActivity.resourcestatus = R.color.blue;
    }

    @OnClick(R.id.tvSave)
    public void saveOnClick(View v) {
        // The keyboard is hidden before validation, so it closes whether or not the save goes
        // ahead.
        CommonUtils.hide_keyboard((HomeActivity) context);
        if (!isValidate())
            return;

        // When offline, only a snackbar is shown; nothing is kept for a later retry.
        if (CommonUtils.isOnline(context)) {
            String uid = CommonUtils.getPreferencesString(context, "User_id");
            String name = etName.getText().toString().trim();
            String phone = etPhoneNumber.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            String email = etEmail.getText().toString().trim();
            String taskid;

            // Example: with no task argument taskid is "0"; with a task whose id is "42", "42" is
            // sent.
            if (data != null)
                taskid = data.getId();
            else
                taskid = "0";

            // Passing this fragment as the callback routes the result to onSuccess or onFailure
            // below.
            new EditContactService(this).addContact(uid, name, email, address, phone, taskid, "add_user_TaskContact");
        } else {
            CommonUtils.showSnackbar(tvBudget, getString(R.string.check_internet));
        }
    }

    @OnClick(R.id.tvCancer)
    public void cancerOnClick(View v) {
        ((HomeActivity) context).onBackPressed();
    }

    /**
     * The checks run in order and stop at the first failure, so one tap shows at most one
     * snackbar. Example: name "Ann" and phone "1234567" (7 characters) pass the first three checks
     * and fail the 8-to-15 length check. Lengths are counted on the untrimmed text, while
     * saveOnClick sends trimmed values.
     */
    private boolean isValidate() {
        boolean result = true;
        if (TextUtils.isEmpty(etName.getText().toString())) {
            CommonUtils.showSnackbar(etName, "Please enter name.");
            result = false;
        } else if (!CommonUtils.isAlpha(etName.getText().toString())) {
            CommonUtils.showSnackbar(etName, "Characters Expected!");
            result = false;
        } else if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            CommonUtils.showSnackbar(etPhoneNumber, "Please enter phone number.");
            result = false;
        } else if (etPhoneNumber.getText().toString().length() < 8 || etPhoneNumber.getText().toString().length() > 15) {
            result = false;
            CommonUtils.showSnackbar(etAddress, "Phone number cannot be less than 8 and more than 15.");
        }
        return result;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Writes one contact to the device contacts provider in a single applyBatch call and returns
     * whether it went through. Save is disabled for the write and turned back on only on failure;
     * on success the fragment pops back instead.
     */
    public boolean insertContact(String name, String phoneNumber, String secondNum, String grp) {
        tvSave.setEnabled(false);
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        // Op 0 creates the raw contact with null account type and name; every later op uses
        // withValueBackReference(..., 0) to take the raw contact id that op 0 produces, so this op
        // must stay first in the list.
        ops.add(ContentProviderOperation.newInsert(
                ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());

        // Stores the name only as the given name; no family name is set.
        ops.add(ContentProviderOperation.newInsert(
                ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name).build());

        // Phone row of type mobile, linked to the raw contact from op 0.
        ops.add(ContentProviderOperation.newInsert(
                ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                        0)
                .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());

        ops.add(ContentProviderOperation.newInsert(
                ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                        0)
                .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, grp)
                .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());

        ops.add(ContentProviderOperation.newInsert(
                ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                        0)
                .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, grp)
                .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());

        try {
            // Any exception from the batch, for example a missing contacts permission, leaves the
            // form open with Save enabled again and returns false.
            context.getApplicationContext().getContentResolver()
                    .applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            tvSave.setEnabled(true);
            return false;
        }
        ((HomeActivity) context).onBackPressed();
        return true;
    }

    @OnClick(R.id.iv_btn_back)
    public void back() {
        CommonUtils.hide_keyboard((HomeActivity) context);
        ((HomeActivity) context).onBackPressed();
    }

    @OnClick(R.id.iv_btn_home)
    public void home() {
        // NEW_TASK together with CLEAR_TASK starts HomeActivity in a fresh task, dropping this
        // screen and everything else on the back stack.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSuccess(EditContactResponse response) {
        // Shows the text from the server response rather than a fixed string, then leaves the
        // form.
        Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
        ((HomeActivity) context).onBackPressed();
    }

    @Override
    public void onDelete(DeleteContactResponse response) {

    }

    @Override
    public void onFailure(String error) {
        // On error the form stays open with its input, so the user can tap Save again.
        CommonUtils.showSnackbar(tvSave, error);
    }
}
