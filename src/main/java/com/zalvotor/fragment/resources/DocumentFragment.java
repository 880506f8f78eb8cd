/*
 * Lists the user's documents on two pager pages, images first and PDFs second. onCreateView reads
 * the arguments: a non-null "data" selects milestone mode, showing tvBudget with the "name" text
 * and the "pos" drawable. Each onResume, when online, shows the loader, blocks touches, and asks
 * GetDocsService for the documents. onSuccess or onFailure then unblocks the window and rebuilds
 * the pager through setPager, which keeps the current page. images and pdf switch pages and
 * recolour the two tab labels.
 */
package com.zalvotor.fragment.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.request.CalendarEventRequest;
import com.example.model.response.DocumentResponse;
import com.example.model.response.TaskResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.GetDocsService;

import java.util.ArrayList;

/**
 * The user's documents in an Images tab and a PDF tab. With the "data" argument it is in milestone
 * mode with the task header; otherwise a plain resources screen. Reloads on each resume, so an
 * upload shows on return.
 */
public class DocumentFragment extends Fragment implements GetDocsService.Docs {

    TextView app_bar_title;
    TextView tvBudget;
    TextView tv_images;
    TextView tv_pdf;
    ViewPager docPager;
    ProgressBar pbLoader;
    /**
     * Non-null only in milestone mode; onCreateView uses it to decide whether the header shows.
     */
    MileStonesDesignDetail designDetail;
    /**
     * Passed to both tab fragments with the document list; null when no "data2" argument was
     * given.
     */
    TaskResponse.TaskData data;
    private Toolbar toolbar;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.document_fragment, container, false);
        ButterKnife.bind(this, view);
        app_bar_title.setText("Documents");
        // getArguments must be non-null, so callers always set a Bundle; absent keys read as null.
        designDetail = (MileStonesDesignDetail) getArguments().get("data");
        data = (TaskResponse.TaskData) getArguments().get("data2");
        if (designDetail != null) {
            tvBudget.setVisibility(View.VISIBLE);
            tvBudget.setText((String) getArguments().get("name"));
            // "pos" is unboxed to int, so in milestone mode it must be present; it is used as a
            // left drawable resource id.
            tvBudget.setCompoundDrawablesWithIntrinsicBounds((int) getArguments().get("pos"), 0, 0, 0);
            tvBudget.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            tvBudget.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbar.setVisibility(View.GONE);
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.blue);
        HomeActivity.resourcestatus = R.color.blue;
        // Running on every resume is what refetches after returning from another screen.
        if (CommonUtils.isOnline(context)) {
            pbLoader.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE makes the window ignore touches until onSuccess or onFailure
            // clears it; when offline it is not set.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            CalendarEventRequest request = new CalendarEventRequest();
            request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
            request.setMethod_name("get_user_document");
            new GetDocsService(this).getDocs(request);
        } else {
            CommonUtils.showSnackbar(tvBudget, getString(R.string.check_internet));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Each tab fragment keeps only its own file type out of docs.
     */
    private void setPager(ArrayList<DocumentResponse.DocImages> docs) {
        final ImageFragment imageFragment = new ImageFragment();
        imageFragment.initList(docs, data);
        final PdfFragment pdfFragment = new PdfFragment();
        pdfFragment.initList(docs, data);
        // A new adapter resets the pager to page 0, so the page is saved first; a user on the PDF
        // page (1) stays on 1 after a reload.
        final int current = docPager.getCurrentItem();
        // Uses the child fragment manager because the pages live inside this fragment; each reload
        // supplies new page instances.
        docPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? imageFragment : pdfFragment;
            }

            @Override
            public int getCount() {
                // Pages are 0 and 1 only; images and pdf select exactly those.
                return 2;
            }
        });
        docPager.setCurrentItem(current);
    }

    /**
     * The selected tab label turns blue and the other returns to textBlack.
     */
    public void images() {
        docPager.setCurrentItem(0);
        tv_images.setTextColor(ContextCompat.getColor(context, R.color.blue));
        tv_pdf.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
    }

    public void pdf() {
        docPager.setCurrentItem(1);
        tv_pdf.setTextColor(ContextCompat.getColor(context, R.color.blue));
        tv_images.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
    }

    public void back() {
        ((HomeActivity) context).onBackPressed();
    }

    public void home() {
        Intent intent = new Intent(context, HomeActivity.class);
        // Same flags as ContactListFragment.home: the task is cleared and HomeActivity starts
        // fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSuccess(DocumentResponse response) {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        // The cast requires getData to return an ArrayList at run time.
        setPager((ArrayList<DocumentResponse.DocImages>) response.getData());
    }

    /**
     * The tabs still open empty, so their add buttons stay reachable.
     */
    @Override
    public void onFailure(String message) {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        setPager(new ArrayList<DocumentResponse.DocImages>());
        CommonUtils.showSnackbar(tvBudget, message);
    }
}
