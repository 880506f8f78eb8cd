/*
 * Updates a user's profile on the server and turns the reply into a User for the
 * EditProfileCallBack given at construction. editProfileApi chooses one of two endpoints: a
 * multipart call with an image part when the request names an image file, or an image-free call
 * otherwise. Both branches send the same six text parts and decode a LoginResponse with identical
 * handling, so a change to one branch's fields or result mapping must be repeated in the other. A
 * successful reply also stores the new User in the user field, which later calls return.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.EditProfileRequest;
import com.example.model.response.LoginResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileService {

    private Context context;
    private static final String LOG_TAG = EditProfileService.class.getCanonicalName();
    /**
     * Written by the response callbacks on success and read by editProfileApi's return. It holds
     * the User from the latest successful edit, or null before any, and it is never cleared on
     * failure.
     */
    User user = null;

    /**
     * Set only in the constructor and called from both branches' callbacks, so it must be non-null
     * before editProfileApi runs.
     */
    private EditProfileCallBack editProfileCallBack;

    public EditProfileService(EditProfileCallBack editProfileCallBack) {
        this.editProfileCallBack = editProfileCallBack;

    }

    public interface EditProfileCallBack {
        void onSuccess(User user);

        void onFailure(String message);
    }

    /**
     * Returns before the queued call finishes, so the result is not this call's User. It is null
     * on first use, and afterwards the User from an earlier success; this call's outcome arrives
     * only through the callback.
     */
    public User editProfileApi(EditProfileRequest req
    )
    {


        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");


        // equalsIgnoreCase("") matches only the empty string, so a path made of spaces still takes
        // the image branch and is opened as a file.
        if (req.getImage() != null && !req.getImage().equalsIgnoreCase("")) {

             File file = new File(req.getImage());
             // The part is always labelled image/jpg, and OkHttp reads the file only when the body
             // is written, so the path must stay valid until the call sends.
             RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
             MultipartBody.Part  imagePart = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            RequestBody uuserId = RequestBody.create(MediaType.parse("text/plain"), req.getUser_id());
           RequestBody uusername = RequestBody.create(MediaType.parse("text/plain"), req.getUserName());
           RequestBody uemail = RequestBody.create(MediaType.parse("text/plain"), req.getEmail());
           RequestBody uaddress = RequestBody.create(MediaType.parse("text/plain"), req.getAddress());
           RequestBody uphone_number = RequestBody.create(MediaType.parse("text/plain"), req.getPhone_number());
           // The request's method name travels as one more text part next to the profile fields.
           RequestBody method_name = RequestBody.create(MediaType.parse("text/plain"), req.getMethod_name());


            String Signature = "YOUR_API_SIGNATURE";




            // Parts follow MyService.editProfileApi's declared order: signature, image, user id,
            // address, email, phone, method name, then username.
            Call<LoginResponse> call = myService.editProfileApi( Signature,
                    imagePart,uuserId,uaddress,uemail,
                    uphone_number,method_name,uusername);



            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {



                    // Gson logs a null body as the text null, before the check below.
                    Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));

                    if (response.body() != null) {


                        if (response.body() != null) {


                            // This response signals its result with getCode(), not getStatus().
                            // Code 1 builds the User and code 0 sends a fixed failure text. Any
                            // other code passes on the server message, and a null body reaches
                            // onFailure with the fixed text.
                            if (response.body().getCode() == 1) {
                                // The User is filled only from the reply's message and data
                                // object, not from the request, so it mirrors what the server
                                // returned, including the PIN number and image.
                                user = new User();

                                user.setResponseMessage(response.body().getMessage());
                                LoginResponse.DataBean data_info = response.body().getData();
                                user.setEmail(data_info.getEmail());
                                user.setUserName(data_info.getUserName());

                                user.setId(data_info.getId());
                                user.setUserPin(data_info.getPin_number());


                                user.setImage(data_info.getImage());
                                user.setAddress(data_info.getAddress());
                                user.setPhoneNo(data_info.getPhone_number());


                                EditProfileService.this.editProfileCallBack.onSuccess(user);

                            } else if(response.body().getCode()==0){
                                EditProfileService.this.editProfileCallBack.onFailure("Wrong username or password");

                            } else {
                                EditProfileService.this.editProfileCallBack.onFailure(response.body().getMessage());
                            }
                        }

                    } else {
                        EditProfileService.this.editProfileCallBack.onFailure("Something went wrong!");
                    }
                }

                // No HTTP response was received, for example on a network error; the cause is
                // logged and the caller gets the fixed text.
                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {

                    Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());

                    EditProfileService.this.editProfileCallBack.onFailure("Something went wrong!");
                }
            });

        } else {




            // No image path was given, so only the six text parts are built, and the image-free
            // endpoint takes them.
            RequestBody uuserId = RequestBody.create(MediaType.parse("text/plain"), req.getUser_id());
            RequestBody uusername = RequestBody.create(MediaType.parse("text/plain"), req.getUserName());
            RequestBody uemail = RequestBody.create(MediaType.parse("text/plain"), req.getEmail());
            RequestBody uaddress = RequestBody.create(MediaType.parse("text/plain"), req.getAddress());
            RequestBody uphone_number = RequestBody.create(MediaType.parse("text/plain"), req.getPhone_number());
            RequestBody method_name = RequestBody.create(MediaType.parse("text/plain"), req.getMethod_name());



            String Signature = "YOUR_API_SIGNATURE";




            // Same order as the image branch with the image part left out: signature, user id,
            // address, email, phone, method name, then username.
            Call<LoginResponse> call = myService.editProfileWithoutImageApi( Signature,
                    uuserId,uaddress,uemail,
                    uphone_number,method_name,uusername);



            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {



                    Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));

                    if (response.body() != null) {


                        if (response.body() != null) {


                            // Mirrors the image branch: code 1 builds the User from the data
                            // object, 0 gives the fixed text, and any other code passes on the
                            // server message.
                            if (response.body().getCode() == 1) {
                                user = new User();

                                user.setResponseMessage(response.body().getMessage());
                                LoginResponse.DataBean data_info = response.body().getData();
                                user.setEmail(data_info.getEmail());
                                user.setUserName(data_info.getUserName());

                                user.setId(data_info.getId());
                                user.setUserPin(data_info.getPin_number());


                                user.setImage(data_info.getImage());
                                user.setAddress(data_info.getAddress());
                                user.setPhoneNo(data_info.getPhone_number());


                                EditProfileService.this.editProfileCallBack.onSuccess(user);

                            } else if(response.body().getCode()==0){
                                EditProfileService.this.editProfileCallBack.onFailure("Wrong username or password");

                            } else {
                                EditProfileService.this.editProfileCallBack.onFailure(response.body().getMessage());
                            }
                        }

                    } else {
                        EditProfileService.this.editProfileCallBack.onFailure("Something went wrong!");
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {

                    Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());

                    EditProfileService.this.editProfileCallBack.onFailure("Something went wrong!");
                }
            });


        }

        // Reached straight after enqueue in either branch, before the reply, so it returns
        // whatever user held from an earlier success.
        return user;
    }

}
