/*
 * Lists the PDF documents of a task and opens UploadDocActivity to add one. Before the view is
 * created, the owner calls initList, which keeps the task data and copies in only the entries
 * whose file type is "pdf". onCreateView then reads that list to fill rvImageDocList or to show
 * tvNoPdf. If initList has not run, images is null and the view is returned without either change.
 */
package com.zalvotor.fragment.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.model.response.DocumentResponse;
import com.example.model.response.TaskResponse;
import com.zalvotor.R;
import com.zalvotor.activity.UploadDocActivity;
import com.zalvotor.adapter.PdfAdapter;

import java.util.ArrayList;

public class PdfFragment extends Fragment {

    @BindView(R.id.rvImageDocList)
    RecyclerView rvImageDocList;
    @BindView(R.id.tvAddNewPdf)
    TextView tvAddNewPdf;
    @BindView(R.id.tvNoPdf)
    TextView tvNoPdf;
    ArrayList<DocumentResponse.DocImages> images;
    Context context;
    TaskResponse.TaskData data;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pdf_frag, container, false);
        ButterKnife.bind(this, view);
        // A null list leaves tvNoPdf and the RecyclerView as the layout defines them.
        if (images != null) {
            if (images.size() > 0) {
                tvNoPdf.setVisibility(View.GONE);
                rvImageDocList.setLayoutManager(new LinearLayoutManager(context));
                rvImageDocList.setAdapter(new PdfAdapter(context, images));
            } else {
                tvNoPdf.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @OnClick(R.id.tvAddNewPdf)
    public void addPdf() {
        // Passes "pdf" under "which" along with the task data, which is null if initList was never
        // called.
        startActivity(new Intent(context, UploadDocActivity.class).putExtra("which", "pdf").putExtra("data", data));
    }

    /**
     * Every entry must have a non-null file type, because equals on null throws, and the match is
     * case-sensitive. For types [pdf, jpg, PDF, pdf], the entries kept are the first and the last.
     */
    public void initList(ArrayList<DocumentResponse.DocImages> images, TaskResponse.TaskData data) {
        this.data = data;
        // Each call starts a fresh list, so earlier entries never carry over.
        this.images = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getFile_type().equals("pdf"))
                this.images.add(images.get(i));
        }
    }
}
