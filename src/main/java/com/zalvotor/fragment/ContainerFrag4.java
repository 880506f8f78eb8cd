package com.zalvotor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;

/**
 * Holder tab that adds a PropertiesFragment to flContainer4 and unlocks the navigation drawer.
 */
public class ContainerFrag4 extends Fragment {
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(context).inflate(R.layout
                .container_frag4, container, false);
        PropertiesFragment propertiyFrag = new PropertiesFragment();
        FragmentTransaction ft = ((HomeActivity)context).getSupportFragmentManager().beginTransaction();
        // add, not replace: each view creation stacks another PropertiesFragment in flContainer4.
        ft.add(R.id.flContainer4, propertiyFrag, "propertiesFragment");
        // The list gets a different new instance from the one committed above. Every view creation
        // adds one more entry.
        HomeActivity.properties.add(new PropertiesFragment());
        ft.commit();
        // The activity layout must contain drawer_layout.
        DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        return view;
    }
}
