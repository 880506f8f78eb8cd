/*
 * Holder tab that, each time its view is created, inflates container_frag2 and commits a
 * transaction putting a new ResourcesFragment into flContainer2 under the tag resourcesFragment.
 * It also adds that instance to HomeActivity.resources.
 */
package com.zalvotor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;

public class ContainerFrag2 extends Fragment {
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(context).inflate(R.layout
                .container_frag2, container, false);
        ResourcesFragment resourcesFragment = new ResourcesFragment();
        // context is cast to HomeActivity, so this fragment must be attached to one; that
        // activity's manager owns the ResourcesFragment.
        FragmentTransaction ft = ((HomeActivity)context).getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.flContainer2, resourcesFragment, "resourcesFragment");
        // The list records the instance committed above. Every view creation adds one more entry.
        HomeActivity.resources.add(resourcesFragment);
        // commit only schedules the transaction, which runs after this method has returned.
        ft.commit();
        return view;
    }
}
