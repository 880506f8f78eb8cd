/*
 * Lets the user pick one file and uploads it as a multipart request with the stored user id and a
 * task id. The extra "which" decides the kind: "pdf" picks a PDF, and any other value picks an
 * image from the media store. chooseFile starts the picker, and onActivityResult passes the chosen
 * Uri to upload. upload resolves the Uri to a file path, blocks touches and enqueues the addDoc
 * call. On the reply it restores touch, then either finishes with a toast or shows a message.
 */
package com.zalvotor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.response.AddDocResponse;
import com.example.model.response.TaskResponse;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks an image or a PDF (extra "which") and uploads it for the task in extra "data", or for no
 * task ("0"). The document list reloads when its screen resumes, so nothing is returned.
 */
public class UploadDocActivity extends AppCompatActivity {

    /**
     * Request code for the picker, checked in onActivityResult to recognise its result.
     */
    private static final int REQUEST_FILE = 1;
    TextView app_bar_title;
    TextView tvChooseFile;
    ProgressBar pbLoader;
    /**
     * Required extra: it is compared with "pdf" in onCreate, chooseFile and upload, and any value
     * other than "pdf" is treated as an image.
     */
    String which;
    /**
     * May be null when no "data" extra was passed; upload then sends task id "0".
     */
    TaskResponse.TaskData data;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_doc);
        context = UploadDocActivity.this;
        ButterKnife.bind(this);
        which = getIntent().getStringExtra("which");
        data = (TaskResponse.TaskData) getIntent().getSerializableExtra("data");
        // The title is fixed here from which; for example, which "pdf" gives "Upload PDF".
        app_bar_title.setText(which.equals("pdf") ? "Upload PDF" : "Upload Image");
    }

    /**
     * Public with no arguments because the binding's click listener calls it directly.
     */
    public void chooseFile() {
        Intent intent;
        if (which.equals("pdf")) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        // The chooser's result comes back to onActivityResult under REQUEST_FILE.
        startActivityForResult(Intent.createChooser(intent, "Pick From"), REQUEST_FILE);
    }

    public void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled picker or another request code does nothing, so no upload starts.
        if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK) {
            upload(result.getData());
        }
    }

    /**
     * The window ignores touches until the reply clears FLAG_NOT_TOUCHABLE.
     */
    private void upload(Uri uri) {
        if (CommonUtils.isOnline(context)) {
            pbLoader.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // The content Uri is turned into a filesystem path, and the request body is read from
            // that File.
            File file = new File(CommonUtils.getRealPathFromURI(context, uri));
            // The declared type depends only on which, so any picked image is sent as image/jpg.
            RequestBody requestBody = RequestBody.create(MediaType.parse(which.equals("pdf") ? "application/pdf" : "image/jpg"), file);
            // Both kinds go in the form field "image", using the file's own name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            // For example, with no task passed this is "0"; otherwise it is the task's id.
            String taskId = data == null ? "0" : data.getId();
            // Text parts follow the file part in this order: stored user id, task id, which, and
            // the action "add_user_document".
            ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD")
                    .addDoc("YOUR_API_KEY", part, text(CommonUtils.getPreferencesString(context, "User_id")), text(taskId),
                            text(which), text("add_user_document"))
                    .enqueue(new Callback<AddDocResponse>() {
                        @Override
                        public void onResponse(Call<AddDocResponse> call, Response<AddDocResponse> response) {
                            // Cleared before the body is inspected, so the screen becomes usable
                            // again on both branches.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            pbLoader.setVisibility(View.GONE);
                            // Success needs a non-null body with status 1, and finish() then
                            // closes the screen.
                            if (response.body() != null && response.body().getStatus() == 1) {
                                CommonUtils.showToast(context, "Document uploaded successfully");
                                finish();
                            } else {
                                // A reply with another status shows the server's msg; a missing
                                // body shows the fixed text.
                                CommonUtils.showSnackbar(tvChooseFile, response.body() != null ? response.body().getMsg() : "Something went wrong!");
                            }
                        }

                        @Override
                        public void onFailure(Call<AddDocResponse> call, Throwable t) {
                            // Transport failures restore touch too, and show only the fixed text.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            pbLoader.setVisibility(View.GONE);
                            CommonUtils.showSnackbar(tvChooseFile, "Something went wrong!");
                        }
                    });
        } else {
            // When offline, no file is read and touches are never blocked.
            CommonUtils.showSnackbar(tvChooseFile, getString(R.string.check_internet));
        }
    }

    /**
     * Wraps one form value as a text/plain request body.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
