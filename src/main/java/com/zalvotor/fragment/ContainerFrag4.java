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
 * Holder tab that puts a PropertiesFragment into flContainer4 and unlocks the navigation drawer.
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
        PropertiesFragment propertiesFragment = new PropertiesFragment();
        FragmentTransaction ft = ((HomeActivity)context).getSupportFragmentManager().beginTransaction();
        // replace, so a view created again swaps the earlier PropertiesFragment out instead of
        // stacking.
        ft.replace(R.id.flContainer4, propertiesFragment, "propertiesFragment");
        // The list records the instance committed above. Every view creation adds one more entry.
        HomeActivity.properties.add(propertiesFragment);
        ft.commit();
        // The activity layout must contain drawer_layout.
        DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        return view;
    }
}
