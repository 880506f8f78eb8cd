/*
 * Shows the user's server-side contacts in a two-column grid and opens detail or add screens in
 * flContainer2. onCreateView binds the views, installs a tap handler that sends the tapped contact
 * to ContactDetailsFragment, and requests the list through GetContactsService when online. The
 * service calls back onSuccess or onFailure on this fragment. onSuccess replaces contactlist,
 * shows the empty label for zero items, marks contacts whose number is in the phone's address
 * book, and sets the adapter. READ_CONTACTS may first be requested, in which case
 * onRequestPermissionsResult does the marking. The tap handler reads contactlist at tap time, so
 * positions index into the latest list.
 */
package com.zalvotor.fragment.resources;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.request.ContactRequest;
import com.example.model.response.ContactResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.AllContactsAdapter;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.RecyclerListener;
import com.lorberel.logic.service.userAuthServices.GetContactsService;

import java.util.ArrayList;

/**
 * The user's contacts in the Resources tab, on MContactsFragment's layout without the task header.
 * Screens it opens go into flContainer2.
 */
public class ContactListFragment extends Fragment implements GetContactsService.Contacts {

    RecyclerView rvContactList;
    TextView tvBudget;
    TextView app_bar_title;
    TextView tvNoContacts;
    /**
     * Replaced wholesale in onSuccess; the tap listener reads this field rather than a captured
     * copy.
     */
    ArrayList<ContactResponse.Contacts> contactlist = new ArrayList<>();
    private Toolbar toolbar;
    /**
     * Captured in onAttach and used for preferences, colours, the content resolver and starting
     * activities.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m_contacts_fragment, container, false);
        ButterKnife.bind(this, view);
        app_bar_title.setText("Contacts");
        tvBudget.setVisibility(View.GONE);
        // Two columns; the adapter is also built with 2 in onSuccess.
        rvContactList.setLayoutManager(new GridLayoutManager(context, 2));
        // RecyclerListener reports the adapter position, which is also the index into contactlist
        // because the adapter is built from that list.
        rvContactList.addOnItemTouchListener(new RecyclerListener(context, new RecyclerListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ContactDetailsFragment detailsFragment = new ContactDetailsFragment();
                Bundle bundle = new Bundle();
                // The tapped contact goes under "data"; putSerializable needs
                // ContactResponse.Contacts to be Serializable.
                bundle.putSerializable("data", contactlist.get(position));
                detailsFragment.setArguments(bundle);
                open(detailsFragment, "contactDetailsFragment");
            }
        }));
        // When offline, no request is made and only a snackbar shows, so the grid stays without an
        // adapter.
        if (CommonUtils.isOnline(context)) {
            ContactRequest contactRequest = new ContactRequest();
            contactRequest.setMethod_name("get_user_TaskContact");
            contactRequest.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
            // The fragment is its own GetContactsService.Contacts callback, so the result arrives
            // in onSuccess or onFailure.
            new GetContactsService(this).getContacts(contactRequest);
        } else {
            CommonUtils.showSnackbar(app_bar_title, getString(R.string.check_internet));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume so that returning from a pushed screen again locks the drawer closed
        // and hides the shared toolbar.
        DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // toolbar was looked up in onActivityCreated, which runs before onResume.
        toolbar.setVisibility(View.GONE);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.blue);
        // Stores the status colour in HomeActivity's static field, alongside applying it.
        HomeActivity.resourcestatus = R.color.blue;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    public void back() {
        ((HomeActivity) context).onBackPressed();
    }

    public void home() {
        // NEW_TASK with CLEAR_TASK discards the current task's activities and starts a fresh
        // HomeActivity as the only one.
        startActivity(new Intent(context,
                HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void onClickAddContact(View v) {
        // AddContactFragment reads its arguments, so it gets an empty Bundle.
        AddContactFragment addContactFragment = new AddContactFragment();
        addContactFragment.setArguments(new Bundle());
        open(addContactFragment, "addContactFragment");
    }

    /**
     * Replaces flContainer2's content, records the fragment in HomeActivity.resources, and pushes
     * the change onto the back stack under tag, so Back returns to this list.
     */
    private void open(Fragment fragment, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContainer2, fragment, tag);
        HomeActivity.resources.add(fragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void onSuccess(ContactResponse response) {
        // The cast requires getData to return an ArrayList at run time.
        contactlist = (ArrayList<ContactResponse.Contacts>) response.getData();
        // Size 0 shows tvNoContacts; any positive size hides it.
        tvNoContacts.setVisibility(contactlist.size() <= 0 ? View.VISIBLE : View.GONE);
        // As MContactsFragment: contacts whose number is in the address book are marked.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            markInPhone();
        } else {
            // Request code 101; without a grant the list is shown unmarked, and a later answer
            // arrives in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 101);
        }
        rvContactList.setAdapter(new AllContactsAdapter(context, contactlist, 2));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read; with the single permission requested that is
        // READ_CONTACTS. The request code is not checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            markInPhone();
        }
    }

    private void markInPhone() {
        // The projection holds only NUMBER, so getString(0) below reads the number.
        Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        // Compares every address-book number with every contact, so the work grows as phone
        // numbers times contacts.
        while (phones.moveToNext()) {
            for (ContactResponse.Contacts contact : contactlist) {
                // The match is exact string equality: a contact stored as "5551234" does not match
                // a phone entry "555 1234".
                if (contact.getPhone_number().equals(phones.getString(0))) {
                    contact.setInPhone(true);
                }
            }
        }
        // Releases the cursor after the full scan.
        phones.close();
    }

    @Override
    public void onFailure(String error) {
        // On failure only a snackbar appears; contactlist and the grid keep what they had.
        CommonUtils.showSnackbar(app_bar_title, error);
    }
}
