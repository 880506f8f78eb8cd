/*
 * Binds the views and attaches a row-tap listener in onCreateView. Each onResume resets the
 * toolbar, drawer and status bar, shows the loader and requests the user's properties from
 * GetPropertyService. onSuccess stores the returned list in propertylist and sets a new
 * PropertyAdapter over it; onFailure shows the message. A row tap and the add control both go
 * through open, which swaps a child screen into flContainer4 on the back stack, so pressing back
 * returns here and the resume reloads the list.
 */
package com.zalvotor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.request.PropertyRequest;
import com.example.model.response.PropertyResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.PropertyAdapter;
import com.zalvotor.fragment.properties.AddPropertyFragment;
import com.zalvotor.fragment.properties.PropertyDetailFragment;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.RecyclerListener;
import com.lorberel.logic.service.userAuthServices.GetPropertyService;

import java.util.ArrayList;

/**
 * Root of the Property tab: lists the user's properties; a row opens its detail, and the add
 * control opens the add-property screen, both into flContainer4.
 */
public class PropertiesFragment extends Fragment implements GetPropertyService.Property {

    RecyclerView rvProperty;
    ProgressBar pbLoader;
    TextView tvNoProperty;
    /**
     * Starts empty; onSuccess swaps in the loaded list, and the tap listener reads this field at
     * tap time, so it indexes the list the adapter is showing.
     */
    ArrayList<PropertyResponse.Properties> propertylist = new ArrayList<>();
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.properties_fragment, container, false);
        ButterKnife.bind(this, view);
        rvProperty.setLayoutManager(new LinearLayoutManager(context));
        // Added once per view; position indexes the list of the last load.
        rvProperty.addOnItemTouchListener(new RecyclerListener(context, new RecyclerListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PropertyDetailFragment detailFragment = new PropertyDetailFragment();
                Bundle bundle = new Bundle();
                // The property goes to the detail screen as a Serializable under "data", so
                // PropertyResponse.Properties must stay Serializable.
                bundle.putSerializable("data", propertylist.get(position));
                detailFragment.setArguments(bundle);
                open(detailFragment, "propertyDetailFragment");
            }
        }));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbar.setVisibility(View.VISIBLE);
        DrawerLayout mDrawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        // Unlocked here because AddPropertyFragment locks the drawer closed in its own onResume,
        // and coming back must make it usable again.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
        if (CommonUtils.isOnline(context)) {
            // The loader stays visible until onSuccess or onFailure hides it.
            pbLoader.setVisibility(View.VISIBLE);
            PropertyRequest request = new PropertyRequest();
            request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
            request.setMethod_name("get_user_Property");
            new GetPropertyService(this).getProperty(request);
        } else {
            CommonUtils.showSnackbar(rvProperty, getString(R.string.check_internet));
        }
    }

    /**
     * Called by PropertiesFragment_ViewBinding when tvAddProperty is clicked.
     */
    public void onClickAddProperty(View v) {
        open(new AddPropertyFragment(), "addPropertyFragment");
    }

    private void open(Fragment fragment, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // replace removes this list from flContainer4; the back-stack entry under the same tag
        // lets back restore it, which runs onResume and reloads.
        transaction.replace(R.id.flContainer4, fragment, tag);
        // Each opened screen is also recorded in the static HomeActivity.properties collection.
        HomeActivity.properties.add(fragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void onSuccess(PropertyResponse response) {
        pbLoader.setVisibility(View.GONE);
        propertylist = (ArrayList<PropertyResponse.Properties>) response.getData();
        // An empty result shows tvNoProperty, and any rows hide it.
        tvNoProperty.setVisibility(propertylist.size() <= 0 ? View.VISIBLE : View.GONE);
        rvProperty.setAdapter(new PropertyAdapter(context, propertylist));
    }

    @Override
    public void onFailure(String message) {
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(rvProperty, message);
    }

    private ImageView ivRight, ivLeft;
    private Toolbar toolbar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        // ivLeft is hidden on this root screen, and ivRight passes its click to
        // HomeActivity.leftClick.
        ivLeft.setVisibility(View.GONE);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) context).leftClick();
            }
        });
    }
}
