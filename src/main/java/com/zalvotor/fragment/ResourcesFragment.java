/*
 * Shows a resources menu inside HomeActivity and, on each tap, swaps one of five child screens
 * into the flContainer2 frame. Clicks reach the onClick methods through
 * ResourcesFragment_ViewBinding, which ButterKnife.bind attaches in onCreateView.
 * onActivityCreated looks up the activity's shared toolbar widgets, and onResume then uses the
 * toolbar reference stored there, so onActivityCreated must run before onResume, as the fragment
 * lifecycle ensures. Each tap also adds the new fragment to the static HomeActivity.resources,
 * which is state shared with the host activity.
 */
package com.zalvotor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.fragment.resources.CalendarFragment;
import com.zalvotor.fragment.resources.ContactListFragment;
import com.zalvotor.fragment.resources.DocumentFragment;
import com.zalvotor.fragment.resources.GalleryFragment;
import com.zalvotor.fragment.resources.NotesFragment;
import com.zalvotor.util.CommonUtils;

public class ResourcesFragment extends Fragment {
    /**
     * Filled by the view binding from the inflated layout; they are null until onCreateView binds
     * and null again after unbind.
     */
    TextView tvContracts;
    TextView tvCalender;
    TextView tvGallery;
    TextView tvNotes;
    /**
     * The host from onAttach; every cast to HomeActivity below assumes this fragment is attached
     * to that activity, otherwise a ClassCastException is thrown.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.resource_fragment, container, false);
        // Binds the four fields and all five click handlers; the returned Unbinder is discarded
        // here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // toolbar was assigned in onActivityCreated, which runs before onResume, so it is set by
        // this point.
        toolbar.setVisibility(View.VISIBLE);
        // Unlocks the navigation drawer each time this screen comes back to the foreground, so it
        // can be swiped open from here.
        DrawerLayout mDrawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
    }

    /**
     * Replaces whatever is in flContainer2 with a new contact list screen and pushes the change on
     * the back stack, so Back restores the previous content. A fresh instance is built on every
     * tap, so two separate taps push two entries.
     */
    public void onClickContracts(View v) {
        ContactListFragment contactListFragment = new ContactListFragment();
        FragmentManager fragmentManager = ((HomeActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flContainer2, contactListFragment, "contactListFragment");
        // Added to the activity's static list before commit; the list grows by one entry per tap
        // and nothing in this class removes entries.
        HomeActivity.resources.add(contactListFragment);
        fragmentTransaction.addToBackStack("contactListFragment");
        // commit is asynchronous, so the swap happens on a later main-thread pass; committing
        // after the activity has saved its state throws IllegalStateException.
        fragmentTransaction.commit();
    }

    /**
     * Same replace-and-push sequence as onClickContracts, with an empty argument Bundle attached
     * first.
     */
    public void onClickCalender(View v) {
        CalendarFragment calendarFragment = new CalendarFragment();
        // The Bundle stays empty, so the calendar screen's getArguments() returns it instead of
        // null.
        Bundle bundle = new Bundle();
        calendarFragment.setArguments(bundle);
        FragmentManager fragmentManager = ((HomeActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flContainer2, calendarFragment, "calendarFragment");
        HomeActivity.resources.add(calendarFragment);
        fragmentTransaction.addToBackStack("calendarFragment");
        fragmentTransaction.commit();
    }

    /**
     * Same sequence as onClickContracts, with no arguments set, so the gallery screen's
     * getArguments() returns null.
     */
    public void onClickGallery(View v) {
        GalleryFragment galleryFragment = new GalleryFragment();
        FragmentManager fragmentManager = ((HomeActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flContainer2, galleryFragment, "galleryFragment");
        HomeActivity.resources.add(galleryFragment);
        fragmentTransaction.addToBackStack("galleryFragment");
        fragmentTransaction.commit();
    }

    /**
     * Same sequence as onClickCalender, for the notes screen.
     */
    public void onClickNotes(View v) {
        NotesFragment notesFragment = new NotesFragment();
        Bundle bundle = new Bundle();
        notesFragment.setArguments(bundle);
        FragmentManager fragmentManager = ((HomeActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flContainer2, notesFragment, "notesFragment");
        HomeActivity.resources.add(notesFragment);
        fragmentTransaction.addToBackStack("notesFragment");
        fragmentTransaction.commit();
    }

    /**
     * Same sequence as onClickCalender, for the documents screen; its view has no field and is
     * bound only for the click.
     */
    public void onClickDocs(View v) {
        DocumentFragment documentFragment = new DocumentFragment();
        Bundle bundle = new Bundle();
        documentFragment.setArguments(bundle);
        FragmentManager fragmentManager = ((HomeActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flContainer2, documentFragment, "documentFragment");
        HomeActivity.resources.add(documentFragment);
        fragmentTransaction.addToBackStack("documentFragment");
        fragmentTransaction.commit();
    }


    /**
     * These views belong to HomeActivity's layout, not to this fragment's, and the search and
     * terms screens look up the same ids.
     */
    private TextView tvHeader;
    private ImageView ivRight, ivLeft;
    private Toolbar toolbar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity() is used because these ids live in the activity's layout, which
        // onActivityCreated guarantees is already set.
        tvHeader = (TextView) getActivity().findViewById(R.id.tvHeader);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        ivLeft.setVisibility(View.GONE);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        // setOnClickListener replaces any listener another fragment set on the same shared ivRight
        // view, so the most recently created screen's handler is the one that runs.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) context).leftClick();
            }
        });
    }
}
