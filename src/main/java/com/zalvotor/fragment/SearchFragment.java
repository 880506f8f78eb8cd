/*
 * Shows a web search page in an embedded WebView when the device is online, or a short toast when
 * it is not. SearchFragment_ViewBinding fills the WebView in onCreateView before the page is
 * loaded. onActivityCreated looks up the host activity's toolbar widgets, and onResume uses the
 * toolbar stored there.
 */
package com.zalvotor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.util.CommonUtils;

public class SearchFragment extends Fragment {

    private Context context;
    /**
     * Bound from the layout; it is null before onCreateView binds and after unbind.
     */
    WebView wvGoogle;
    LinearLayout parent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchz_fragment, container, false);
        ButterKnife.bind(this, view);
        // Connectivity is checked only once, when the view is created; coming online later loads
        // nothing until the view is created again.
        if (CommonUtils.isOnline(context)) {
            wvGoogle.loadUrl("https://google.com");
            // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an outside browser; the empty onPageFinished adds no behavior of its own.
            wvGoogle.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
        } else {
            Toast.makeText(context, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated has already stored toolbar by the time onResume runs.
        toolbar.setVisibility(View.VISIBLE);
        DrawerLayout mDrawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
    }

    private TextView tvHeader;
    private ImageView ivLeft, ivRight;
    private Toolbar toolbar;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvHeader = (TextView) getActivity().findViewById(R.id.tvHeader);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        ivLeft.setVisibility(View.GONE);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // This replaces whatever listener an earlier fragment set on the shared ivRight view.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) context).leftClick();
            }
        });
    }

}
