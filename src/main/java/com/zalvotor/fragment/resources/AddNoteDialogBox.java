/*
 * Shows a plain Dialog with the add-new-note layout centred on a transparent window, offering
 * subject, date and description fields plus cancel and save buttons. The views are bound by
 * ButterKnife once onCreate has set the content view. Both button handlers show the same toast
 * text and dismiss the dialog. isValidate checks the three fields in order, and an inner AsyncTask
 * keeps a ForgotPasswordRequest for a background step that returns no user.
 */
package com.zalvotor.fragment.resources;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.model.request.ForgotPasswordRequest;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.entities.User;

import retrofit2.Call;

public class AddNoteDialogBox extends Dialog {

    @BindView(R.id.etNoteSub)
    EditText etNoteSub;
    @BindView(R.id.etDate)
    EditText etDate;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSave)
    TextView tvSave;
    /**
     * Kept for the toasts, which need a Context.
     */
    private Context context;
    private String mssg;

    public AddNoteDialogBox(Context context, String mssg) {
        super(context);
        this.context = context;
        this.mssg = mssg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background means only the shapes drawn by the layout show, not the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.add_new_note_dialog);
        // Must follow setContentView, because the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
    }

    /**
     * Stops at the first empty field, in the order subject, date, description, so at most one
     * snackbar shows per call. The text is not trimmed, so a field holding only spaces passes.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(etNoteSub.getText().toString())) {
            CommonUtils.showSnackbar(etNoteSub,"Please enter note subject.");
            return false;
        }
        if (TextUtils.isEmpty(etDate.getText().toString())) {
            CommonUtils.showSnackbar(etDate,"Please enter a date.");
            return false;
        }
        if (TextUtils.isEmpty(etDescription.getText().toString())) {
            CommonUtils.showSnackbar(etDescription,"Please enter description.");
            return false;
        }
        return true;
    }

    /**
     * Shows a toast before dismissing, using the context saved by the constructor.
     */
    @OnClick(R.id.tvCancel)
    public void OnclickCancel(View v) {
        CommonUtils.showToast(context, "Work in progress");
        dismiss();
    }

    @OnClick(R.id.tvSave)
    public void OnclickSave(View v) {
        CommonUtils.showToast(context, "Work in progress");
        dismiss();
    }

    /**
     * Takes Retrofit Call objects as input and yields a User; the request given to the constructor
     * is stored for the task's own use.
     */
    class ForgotPasswordAsysnTask extends AsyncTask<Call, Void, User> {

        ForgotPasswordRequest request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public ForgotPasswordAsysnTask(ForgotPasswordRequest request) {
            this.request = request;
        }

        @Override
        protected void onPostExecute(User user) {
            super.onPostExecute(user);

            // Borrows ContentValues.TAG as the log tag.
            Log.d(ContentValues.TAG, "UserResponse" + user);

        }

        @Override
        protected User doInBackground(Call[] params) {
            return null;
        }
    }
}
