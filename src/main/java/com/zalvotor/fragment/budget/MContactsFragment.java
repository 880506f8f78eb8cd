/*
 * Shows the server's contacts for a task in a two-column grid and marks the ones whose phone
 * number is also in the device address book. onCreateView reads the bundle arguments and, when
 * online, asks GetContactsService for the user's task contacts. onSuccess stores them in
 * contactlist and, once READ_CONTACTS is held on API 23 and above, runs LongOperation.
 * LongOperation reads device numbers into contacts on a worker thread, then matches them and binds
 * the adapter. Tapping an item opens ContactDetailsFragment and the add button opens
 * AddContactFragment; each is pushed onto the back stack and recorded in HomeActivity.milestones.
 * The view fields are filled by MContactsFragment_ViewBinding during ButterKnife.bind.
 */
package com.zalvotor.fragment.budget;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.model.request.ContactRequest;
import com.example.model.response.ContactResponse;
import com.example.model.response.ContactVO;
import com.example.model.response.TaskResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.AllContactsAdapter;
import com.zalvotor.fragment.resources.AddContactFragment;
import com.zalvotor.fragment.resources.ContactDetailsFragment;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.zalvotor.util.RecyclerListener;
import com.lorberel.logic.service.userAuthServices.GetContactsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class MContactsFragment extends Fragment implements GetContactsService.Contacts {

    RecyclerView rvContactList;
    Toolbar mToolbar;
    TextView tvBudget;
    ImageView iv_btn_back;
    TextView app_bar_title;
    ImageView iv_btn_home;
    ProgressBar pbLoader;
    TextView tvNoContacts;
    AllContactsAdapter allContactsAdapter;
    Toolbar toolbar;
    /**
     * Server contacts from the last onSuccess. LongOperation flags the matches in this list in
     * place, and both the adapter and the item click handler read it by position.
     */
    ArrayList<ContactResponse.Contacts> contactlist;
    MileStonesDesignDetail designDetail;
    TaskResponse.TaskData data;
    String name;
    /**
     * Drawable resource id taken from the "pos" argument, drawn left of the header text and passed
     * on as "icon" to the fragments opened from here.
     */
    int icon;
    private static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Set in onAttach and used for inflation, colors, dialogs and toasts, so every use relies on
     * onAttach having run first.
     */
    private Context context;
    /**
     * Holds the number read most recently by getAllContacts; each read is also appended to
     * contacts.
     */
    private String phoneNumber;

    /**
     * First phone number of each device contact, filled on the worker thread by getAllContacts and
     * compared by exact string equality in onPostExecute.
     */
    ArrayList<String> contacts = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public MContactsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the attached context rather than the supplied inflater; the bind call must
        // follow inflation so the view fields used below are already set.
        LayoutInflater localInflater = LayoutInflater.from(context);
        View view = localInflater.inflate(R.layout.m_contacts_fragment, container, false);
        ButterKnife.bind(this, view);

        // Reads the arguments put in the bundle by the caller. "pos" is unboxed to int, so it must
        // be present, or a NullPointerException is thrown.
        designDetail = (MileStonesDesignDetail) getArguments().get("data");
        data = (TaskResponse.TaskData) getArguments().get("data2");
        name = (String) getArguments().get("name");
        icon = (int) getArguments().get("pos");
        // The header styling and the server request happen only when both the design and the task
        // data were passed; otherwise the screen stays unstyled and the list empty.
        if (designDetail != null && data != null) {
            mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
            app_bar_title.setText("Task - Contacts");
            tvBudget.setText(name);
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            tvBudget.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));

            // When offline, only a snackbar is shown and no request is made, so the list stays
            // empty.
            if (CommonUtils.isOnline(context)) {
                ContactRequest contactRequest = new ContactRequest();
                contactRequest.setMethod_name("get_user_TaskContact");
                contactRequest.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                // The answer comes back through onSuccess or onFailure on this fragment.
                new GetContactsService(MContactsFragment.this).getContacts(contactRequest);
            } else {
                CommonUtils.showSnackbar(tvBudget, getString(R.string.check_internet));
            }

        }
        // Asks the parents not to intercept touches that start on the list, so an enclosing
        // scrolling container does not steal the gesture; returning false still lets the list
        // handle the touch itself.
        rvContactList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the navigation drawer closed and hides the activity toolbar captured in
        // onActivityCreated, since this screen draws its own mToolbar.
        DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setVisibility(View.GONE);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.blue);
        HomeActivity.milestonestatus = designDetail.getColors();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Captured here so that onResume can hide it.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
    }

    /**
     * Bound to iv_btn_back; defers to the activity's own back handling.
     */
    public void back() {
        ((HomeActivity) context).onBackPressed();
    }

    /**
     * Starts HomeActivity in a new task and clears the current task, so the back stack built up to
     * here is dropped.
     */
    public void home() {
        startActivity(new Intent(context,
                HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
        ));
    }

    /**
     * Runs on LongOperation's worker thread. Queries every device contact sorted by display name,
     * and for each contact with a phone number runs a second query on the phone table by contact
     * id.
     */
    private void getAllContacts() {
        ContentResolver cr = getActivity().getContentResolver();
        Cursor phones = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");

        // An empty cursor adds nothing, and the grid then shows no device matches.
        if (phones.getCount() > 0) {
            while (phones.moveToNext()) {
                String hasNumber = phones.getString(phones.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER));

                // HAS_PHONE_NUMBER is read as a string and parsed, so "0" skips the contact and
                // "1" goes on to the phone lookup.
                if (Integer.parseInt(hasNumber) > 0) {
                    // Take only the first phone number of the contact
                    String id = phones.getString(phones.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    ContactVO contactVO = new ContactVO();
                    contactVO.setContactName(name);
                    Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                    // The break limits this loop to at most one row; a contact with numbers A and
                    // B contributes only A.
                    while (phoneCursor.moveToNext()) {
                        phoneNumber = phoneCursor.getString(phoneCursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contactVO.setContactNumber(phoneNumber);
                        contacts.add(phoneNumber);
                        break;
                    }
                    // Each per-contact phone cursor is closed before the next contact is read.
                    phoneCursor.close();
                }
            }
        }
        phones.close();
    }

    @Override
    public void onSuccess(ContactResponse response) {
        // A null response is ignored, leaving the grid and the empty-state text unchanged.
        if (response != null) {
            contactlist = (ArrayList<ContactResponse.Contacts>) response.getData();

            // The empty-state text depends only on the server list; device contacts are read
            // afterwards even when it is empty.
            if(contactlist.size()<=0){
               tvNoContacts.setVisibility(View.VISIBLE);
            }else{
                tvNoContacts.setVisibility(View.GONE);
            }

            // Below API 23 the permission is granted at install time, so loading starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkContactsPermission();
            } else {
                new LongOperation().execute();
            }
        }
    }

    @Override
    public void onFailure(String error) {
        CommonUtils.showSnackbar(tvBudget,error);
    }

    /**
     * Reads device contacts in doInBackground, while onPreExecute and onPostExecute run on the
     * main thread and do all the view work.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoader.setVisibility(View.VISIBLE);
            // Blocks touches on the whole window while loading; onPostExecute clears the flag.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        }

        protected String doInBackground(String... params) {
            // Skips the contact read when the fragment is no longer attached, because
            // getAllContacts needs the activity's ContentResolver.
            if(getActivity()!=null) {
                getAllContacts();
            }
            // The result string is not used by onPostExecute.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            if(getActivity()!=null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            pbLoader.setVisibility(View.GONE);
            rvContactList.setLayoutManager(new GridLayoutManager(context, 2));

            // Flags each server contact whose phone number equals any device number exactly. For
            // example, "5551234" matches "5551234" but not "555-1234", because the strings are
            // compared as they are. The cost grows as the server count times the device count.
            for (int i = 0; i < contactlist.size(); i++) {
                for (int j = 0; j < contacts.size(); j++) {
                    if (contactlist.get(i).getPhone_number().equals(contacts.get(j))) {
                        contactlist.get(i).setInPhone(true);
                    }
                }
            }

            // The trailing 2 is handed to AllContactsAdapter along with the list after matching,
            // so the flags set above are what it sees.
            allContactsAdapter = new AllContactsAdapter(context, contactlist, 2);
            rvContactList.setAdapter(allContactsAdapter);
            rvContactList.addOnItemTouchListener(new RecyclerListener(context, new RecyclerListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ContactDetailsFragment contactDetailsFragment = new ContactDetailsFragment();
                    Bundle bundle = new Bundle();
                    // The tapped contact goes in as "data", the design as "data2", and the header
                    // text and icon go along too, so the detail screen can keep the same header.
                    bundle.putSerializable("data", contactlist.get(position));
                    bundle.putSerializable("data2", designDetail);
                    bundle.putString("name", name);
                    bundle.putInt("icon", icon);
                    contactDetailsFragment.setArguments(bundle);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.flContainer, contactDetailsFragment, "contactDetailsFragment");
                    // Recorded in HomeActivity.milestones before commit, in addition to the
                    // fragment back stack entry.
                    HomeActivity.milestones.add(contactDetailsFragment);
                    transaction.addToBackStack("contactDetailsFragment");
                    transaction.commit();

                }

            }));
        }
    }

    /**
     * Requests READ_CONTACTS if it is missing, and the answer arrives in
     * onRequestPermissionsResult; if it is already granted, loading starts at once.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkContactsPermission() {
        int readContactsPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (readContactsPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Called on the fragment rather than the activity, so the result is delivered to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
        } else {
            new LongOperation().execute();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Seeds READ_CONTACTS as granted, then overwrites it with each returned result, so
                // the check below reads the actual outcome.
                Map<String, Integer> perms = new HashMap<String, Integer>();

                perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
                // An empty result array, as with an interrupted request, does nothing, and
                // contacts are not loaded.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        new LongOperation().execute();
                    } else {
                        // If a rationale should be shown, a dialog offers to ask again. Otherwise,
                        // for example after the user chose not to be asked again, only a toast
                        // points to settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {
                            showDialogOK("Please Provide Contract Access Permission!", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // Runs the check again, which issues a fresh
                                            // permission request because the permission is still
                                            // missing.
                                            checkContactsPermission();
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            dialog.dismiss();
                                            break;
                                    }
                                }
                            });

                        } else {
                            Toast.makeText(context, "Go to settings and enable permission.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Not cancelable, so the user must press a button. One listener serves both buttons and tells
     * them apart by the which value it receives.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setCancelable(false);
        builder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Bound to tvAddNewContact. Unlike an item tap, this passes the task data as "data" rather
     * than a contact.
     */
    public void onClickAddContact(View v) {

        AddContactFragment addContactFragment = new AddContactFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("data2", designDetail);
        bundle.putString("name", name);
        bundle.putInt("icon", icon);
        addContactFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContainer, addContactFragment, "addContactFragment");
        HomeActivity.milestones.add(addContactFragment);
        transaction.addToBackStack("addContactFragment");
        transaction.commit();
    }
}
