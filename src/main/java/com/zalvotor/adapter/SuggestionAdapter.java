/*
 * Shows a checklist whose checked state lives in each item's status string, where "1" means
 * checked. Tapping a row flips that status in the shared list and redraws. The checkbox itself is
 * disabled, so it only mirrors status. save sends every item's id and status through
 * SubmitSuggestionService, along with the category id and the stored user id. The service reports
 * back to this adapter's onSuccess or onFailure.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.model.request.SuggestionSubmitRequest;
import com.example.model.response.SuggestionListResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.service.userAuthServices.SubmitSuggestionService;

import java.util.ArrayList;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> implements SubmitSuggestionService.SubmitSuggestion {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Held by reference, so status flips write into the caller's items and save reads them back.
     */
    private ArrayList<SuggestionListResponse.SuggestionList> suggestionList;

    public SuggestionAdapter(Context context, ArrayList<SuggestionListResponse.SuggestionList> list) {
        this.suggestionList = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public SuggestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.suggestion_list_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SuggestionAdapter.ViewHolder holder, int position) {

        final SuggestionListResponse.SuggestionList data = suggestionList.get(position);
        // Disabled so a tap cannot toggle the box on its own. Its state comes only from status.
        holder.checkbox_sg.setEnabled(false);

        holder.tv_suggestion.setText(data.getName());

        // Any status other than "1", such as "0" or "", shows unchecked.
        if (data.getStatus().equals("1")) {
            holder.checkbox_sg.setChecked(true);
        } else {
            holder.checkbox_sg.setChecked(false);
        }

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "1" becomes "0", and any other value becomes "1".
                if (data.getStatus().equals("1"))
                    data.setStatus("0");
                else
                    data.setStatus("1");

                // Rebinds all rows, so this row's checkbox picks up the new status.
                notifyDataSetChanged();

            }
        });

        // Even positions get light_white and odd ones white.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never recycled into a different
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return suggestionList.size();
    }

    @Override
    public void onSuccess(SuggestionListResponse response) {
        // Only reads the status, so a successful save shows nothing and changes nothing.
        if (response != null) {

            response.getStatus();

        }
    }

    @Override
    public void onFailure(String msg) {
        // The save runs on Back, after the list has left the screen, so a toast carries the
        // message.
        CommonUtils.showToast(context, msg);
    }

    /**
     * Sends the whole list, checked or not. Items 5 and 7 with statuses "1" and "0" go as two
     * entries keeping those values. The user id comes from the "User_id" preference.
     */
    public void save(String cat_id) {

        SuggestionSubmitRequest request = new SuggestionSubmitRequest();
        request.setMethod_name("add_check_list");
        request.setMilestone_cat_id(cat_id);
        request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));

        ArrayList<SuggestionSubmitRequest.SuggestionData> list = new ArrayList<>();

        for (int i = 0; i < suggestionList.size(); i++) {

            SuggestionSubmitRequest.SuggestionData data = new SuggestionSubmitRequest.SuggestionData();
            data.setStatus(suggestionList.get(i).getStatus());
            data.setId(suggestionList.get(i).getId());

            list.add(data);
        }

        request.setUserdata(list);

        Log.e("<<<<Request>>>>", new Gson().toJson(request));

        // Passing this adapter makes the service's result arrive at onSuccess or onFailure above.
        SubmitSuggestionService service = new SubmitSuggestionService(this);
        service.submitSuggestion(request);
    }

    /**
     * Its fields stay non-private because the generated binding class assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox_sg)
        CheckBox checkbox_sg;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_suggestion)
        TextView tv_suggestion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
