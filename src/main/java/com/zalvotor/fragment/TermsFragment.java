/*
 * Shows the terms of use page in an embedded WebView inside HomeActivity. onCreateView binds the
 * layout and loads the page when the device is online, otherwise it shows a toast.
 * onActivityCreated then restyles the activity's shared toolbar: it changes the right icon, the
 * navigation icon and the header text to "Terms of Use".
 */
package com.zalvotor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.util.CommonUtils;

public class TermsFragment extends Fragment {


    Context context;
    WebView wvGoogle;
    Toolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @SuppressWarnings("all")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This inflates through the attached context's inflater rather than the one passed in;
        // attachToRoot is false because the fragment manager attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_web_view, container, false);
        ButterKnife.bind(this, view);
// Here toolbar is the view bound from this fragment's own layout; onActivityCreated later points
// the same field at the activity's toolbar.
toolbar.setVisibility(View.GONE);
        if (CommonUtils.isOnline(context)) {
            wvGoogle.loadUrl("http://app.example/docs/terms_of_use.html");
            // Setting a WebViewClient keeps link navigation inside this WebView instead of opening
            // an outside browser.
            wvGoogle.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
        } else CommonUtils.showToast(context, getString(R.string.check_internet));
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Unlike the resources and search screens, this screen neither unlocks the drawer nor
        // shows the toolbar when it resumes.
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);

    }

    private TextView tvHeader;
    private ImageView ivLeft, ivRight;

    @Override
    @SuppressWarnings("all")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvHeader = (TextView) getActivity().findViewById(R.id.tvHeader);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        // The shared right icon is replaced with the home image, while its click still calls
        // leftClick on HomeActivity.
        ivRight.setImageResource(R.mipmap.home_red);
        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        ivLeft.setVisibility(View.GONE);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // From here on toolbar refers to the activity's toolbar, and only its navigation icon is
        // changed.
        toolbar.setNavigationIcon(R.mipmap.menu);
        tvHeader.setText("Terms of Use");
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) context).leftClick();
            }
        });
    }
}
