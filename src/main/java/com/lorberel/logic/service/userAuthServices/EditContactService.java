/*
 * Adds, edits and deletes contacts on the server through multipart requests, and reports results
 * to the one EditContactCallBack given at construction. Each public method builds a fresh
 * MyService client, wraps every text field as a text/plain part, sends them with a signature and
 * queues the call. In the Retrofit callbacks, status 1 goes to onSuccess for add and edit, or to
 * onDelete for delete. Other statuses, null bodies and transport failures all reach onFailure with
 * the same fixed text. Because all three methods share that callback and text, a caller running
 * several at once cannot tell from onFailure which one failed.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.response.DeleteContactResponse;
import com.example.model.response.EditContactResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditContactService {

    private Context context;
    private static final String LOG_TAG = EditContactService.class.getCanonicalName();
    User user = null;

    /**
     * Shared by editContact, deleteContact and addContact, and called from their Retrofit
     * callbacks, so it must be non-null before any of them runs.
     */
    private EditContactCallBack editContactCallBack;

    public EditContactService(EditContactCallBack editContactCallBack) {
        this.editContactCallBack = editContactCallBack;

    }

    public interface EditContactCallBack {
        void onSuccess(EditContactResponse response);
        void onDelete(DeleteContactResponse response);

        void onFailure(String message);
    }

    /**
     * imageFile is a local file path. contactId names the contact to change, and methodName is
     * sent as one more text part beside the profile fields.
     */
    public void editContact( String imageFile, String username, String email, String address, String phone,
                             String contactId, String methodName
    )
    {


        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");


        // The image part is only sent when a file path was given
        MultipartBody.Part imagePart=null;
        if(imageFile!=null&&!imageFile.equals("")) {
            // The file is not opened here: OkHttp reads it only when the request body is written,
            // so it must still exist when the queued call sends.
            File file = new File(imageFile);
            // Every image is labelled image/jpg whatever its real format. The part is named image
            // and carries the file's own name, so /sdcard/a.png is sent with the filename a.png.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            imagePart = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        }

        // Each field becomes its own text/plain part, so the server reads it as a plain form value
        // next to the optional image part.
        RequestBody ucontactId = RequestBody.create(MediaType.parse("text/plain"), contactId);
        RequestBody uusername = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody uemail = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody uaddress = RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody uphone_number = RequestBody.create(MediaType.parse("text/plain"), phone);
        RequestBody umethodName = RequestBody.create(MediaType.parse("text/plain"), methodName);


        String Signature = "YOUR_API_SIGNATURE";




        // Arguments follow MyService.editContact's declared order, not this method's parameter
        // order: signature, image, contact id, address, email, phone, method name, then username.
        Call<EditContactResponse> call = myService.editContact( Signature,
                imagePart,ucontactId,uaddress,uemail,
                uphone_number,umethodName,uusername);



        call.enqueue(new Callback<EditContactResponse>() {
            @Override
            public void onResponse(Call<EditContactResponse> call, Response<EditContactResponse> response) {



                // The body is logged as JSON before it is checked; Gson writes a null body as the
                // text null.
                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));

                if (response.body() != null) {


                    if (response.body() != null) {


                        // Status 1 reports success, and any other status or a null body a fixed
                        // failure text.
                        if (response.body().getStatus() == 1) {

                            editContactCallBack.onSuccess(response.body());
                            Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));

                        } else {
                            editContactCallBack.onFailure("Something went wrong!");

                        }
                    }

                } else {
                    editContactCallBack.onFailure("Something went wrong!");
                }
            }

            // Reached when no HTTP response arrived. The cause is logged under this class's tag,
            // and the caller only gets the fixed text.
            @Override
            public void onFailure(Call<EditContactResponse> call, Throwable t) {

                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());

                editContactCallBack.onFailure("Something went wrong!");
            }
        });


    }

    /**
     * Only the contact id and method name are sent, as two text parts with no image. A status 1
     * reply reaches onDelete with a DeleteContactResponse, not onSuccess.
     */
    public void deleteContact( String contactId, String methodName

    )
    {


        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");


        RequestBody ucontactId = RequestBody.create(MediaType.parse("text/plain"), contactId);
        RequestBody umethodName = RequestBody.create(MediaType.parse("text/plain"), methodName);



        String Signature = "YOUR_API_SIGNATURE";




        // Arguments follow MyService.deleteContact's order: signature, contact id, then method
        // name.
        Call<DeleteContactResponse> call = myService.deleteContact( Signature,ucontactId,umethodName);



        // Its handling matches editContact except for the success method, so a change to one
        // branch's status rules should be made in both.
        call.enqueue(new Callback<DeleteContactResponse>() {
            @Override
            public void onResponse(Call<DeleteContactResponse> call, Response<DeleteContactResponse> response) {



                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));

                if (response.body() != null) {


                    if (response.body() != null) {


                        // Same status rules as editContact, except that 1 calls onDelete.
                        if (response.body().getStatus() == 1) {

                            editContactCallBack.onDelete(response.body());

                        } else {
                            editContactCallBack.onFailure("Something went wrong!");

                        }
                    }

                } else {
                    editContactCallBack.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<DeleteContactResponse> call, Throwable t) {

                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());

                editContactCallBack.onFailure("Something went wrong!");
            }
        });


    }

    /**
     * Unlike editContact, no image part is built.
     */
    public void addContact( String userId, String username, String email, String address, String phone,
                             String taskId, String methodName
    )
    {


        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");


        // userId and taskId are sent in place of editContact's contactId; the remaining fields are
        // the same profile values.
        RequestBody uuserId = RequestBody.create(MediaType.parse("text/plain"), userId );
        // The argument order below must match MyService.addContact.
        RequestBody method_name = RequestBody.create(MediaType.parse("text/plain"), methodName );
        RequestBody utaskId = RequestBody.create(MediaType.parse("text/plain"), taskId);
        RequestBody uusername = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody uemail = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody uaddress = RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody uphone_number = RequestBody.create(MediaType.parse("text/plain"), phone);


        String Signature = "YOUR_API_SIGNATURE";




        // Success reuses the EditContactResponse type and onSuccess from editContact, so the
        // callback cannot tell an add from an edit by its arguments alone.
        Call<EditContactResponse> call = myService.addContact( Signature,
                uuserId,utaskId,uaddress,uemail,
                uphone_number,method_name,uusername);



        call.enqueue(new Callback<EditContactResponse>() {
            @Override
            public void onResponse(Call<EditContactResponse> call, Response<EditContactResponse> response) {



                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));

                if (response.body() != null) {


                    if (response.body() != null) {


                        if (response.body().getStatus() == 1) {

                            editContactCallBack.onSuccess(response.body());
                            Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));

                        } else {
                            editContactCallBack.onFailure("Something went wrong!");

                        }
                    }

                } else {
                    editContactCallBack.onFailure("Something went wrong!");
                }
            }

            // As in editContact, a transport failure is only logged, and the caller sees the
            // shared fixed text.
            @Override
            public void onFailure(Call<EditContactResponse> call, Throwable t) {

                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());

                editContactCallBack.onFailure("Something went wrong!");
            }
        });


    }

}
