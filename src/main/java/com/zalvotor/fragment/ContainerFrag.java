/*
 * Holder tab that, each time its view is created, inflates container_frag and commits a
 * transaction putting a new MileStoneFragment into flContainer under the tag mileStoneFragment. It
 * also adds that instance to HomeActivity.milestones.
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

public class ContainerFrag extends Fragment {
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(context).inflate(R.layout
                .container_frag, container, false);

        MileStoneFragment mileStoneFragment = new MileStoneFragment();
        // The activity's fragment manager owns the MileStoneFragment, not this fragment's child
        // manager.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.flContainer, mileStoneFragment, "mileStoneFragment");
        // The list records the instance committed above. Every view creation adds one more entry.
        HomeActivity.milestones.add(mileStoneFragment);
        // commit only schedules the transaction, which runs after this method has returned.
        ft.commit();
        return view;
    }
}
