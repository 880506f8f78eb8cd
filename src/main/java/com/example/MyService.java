/*
 * Declares the Retrofit contract for one backend URL: every method posts to the relative path
 * api/index, sends its first argument as the api_key header and returns an unexecuted Call that
 * the caller runs with execute or enqueue. The JSON-body methods send a request object through the
 * Retrofit instance's converter. The @Multipart methods send each argument as a named form part,
 * including an explicit method_name part. Because path and HTTP method never differ, operations
 * are told apart only by what each one sends. Implementations come from Retrofit.create, for
 * example through ServiceGenerator.createService, so nothing here touches the network until a Call
 * is executed.
 */
package com.example;

import com.example.model.request.AddNewTaskRequest;
import com.example.model.request.AddTaskRequest;
import com.example.model.request.CalendarEventRequest;
import com.example.model.request.ContactRequest;
import com.example.model.request.DeleteResourceRequest;
import com.example.model.request.ForgotPasswordRequest;
import com.example.model.request.GeneratePinRequest;
import com.example.model.request.GetMilestonePartRequest;
import com.example.model.request.HomeRequest;
import com.example.model.request.LogInRequest;
import com.example.model.request.NoteRequest;
import com.example.model.request.PinVerificationRequest;
import com.example.model.request.ProfileDataRequest;
import com.example.model.request.PropertyRequest;
import com.example.model.request.RequestMilestone;
import com.example.model.request.ResetRequest;
import com.example.model.request.SignUpRequest;
import com.example.model.request.SuggestionSubmitRequest;
import com.example.model.request.UndoneMilestoneRequest;
import com.example.model.response.AddDocResponse;
import com.example.model.response.AddNewTaskResponse;
import com.example.model.response.AddPropertyResponse;
import com.example.model.response.AddTaskResponse;
import com.example.model.response.CalenderResponse;
import com.example.model.response.ContactResponse;
import com.example.model.response.CreatePinResponse;
import com.example.model.response.DeleteContactResponse;
import com.example.model.response.DocumentResponse;
import com.example.model.response.EditContactResponse;
import com.example.model.response.GalleryResponse;
import com.example.model.response.GetEventResponse;
import com.example.model.response.GetMilestonePartResponse;
import com.example.model.response.GetNotesResponse;
import com.example.model.response.HomeResponse;
import com.example.model.response.LoginResponse;
import com.example.model.response.MilestoneResponse;
import com.example.model.response.PinCheckResponse;
import com.example.model.response.ProfileDataResponse;
import com.example.model.response.PropertyResponse;
import com.example.model.response.ResetResponse;
import com.example.model.response.SuggestionListResponse;
import com.example.model.response.TaskResponse;
import com.example.model.response.TipsModel;
import com.example.model.response.UndoneMilestoneResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Each invocation returns a fresh Call, and a Call can be executed only once, so a retry needs
 * call.clone() or a new invocation.
 */
public interface MyService {
    @POST("api/index")
    Call<LoginResponse> logInApi(@Header("api_key") String header, @Body LogInRequest request);
    /**
     * Sign-up is parsed into LoginResponse, the same model used for login and both profile edits,
     * so a change to that class affects all four replies.
     */
    @POST("api/index")
    Call<LoginResponse> SignUpApi(@Header("api_key") String header,@Body SignUpRequest request);
    /**
     * The reply is read as CalenderResponse, the generic reply type also used by addEvent,
     * deleteEvent, deleteResource and deleteTask.
     */
    @POST("api/index")
    Call<CalenderResponse> forgotPasswordApi(@Header("api_key") String header, @Body ForgotPasswordRequest request);
    /**
     * Pin generation, pin verification and reset each take their own request and reply types;
     * nothing in this interface enforces an order between them.
     */
    @POST("api/index")
    Call<PinCheckResponse> pinVerificationApi(@Header("api_key") String header,@Body PinVerificationRequest request);
    @POST("api/index")
    Call<ResetResponse> reset(@Header("api_key") String header, @Body ResetRequest request);
    @POST("api/index")
    Call<CreatePinResponse> generatedPinApi(@Header("api_key") String header, @Body GeneratePinRequest request);
    @POST("api/index")
    Call<HomeResponse> homeApi(@Header("api_key") String header, @Body HomeRequest request);
    /**
     * getGallery and getMilestone send the same RequestMilestone type to the same URL, so any
     * difference in what comes back depends only on the fields set on that object.
     */
    @POST("api/index")
    Call<GalleryResponse> getGallery(@Header("api_key") String header, @Body RequestMilestone requestMilestone);
    @POST("api/index")
    Call<MilestoneResponse> getMilestone(@Header("api_key") String header, @Body RequestMilestone requestMilestone);
    @POST("api/index")
    Call<AddTaskResponse> addTask(@Header("api_key") String header, @Body AddTaskRequest addTaskRequest);
    /**
     * GetMilestonePartRequest is shared by getTask, getMilestoneCateg, getTips and get_check_list,
     * each expecting a different reply model.
     */
    @POST("api/index")
    Call<TaskResponse> getTask(@Header("api_key") String header, @Body GetMilestonePartRequest getMilestonePartRequest);
    @POST("api/index")
    Call<GetMilestonePartResponse> getMilestoneCateg(@Header("api_key") String header, @Body GetMilestonePartRequest getMilestonePartRequest);
    @POST("api/index")
    Call<TipsModel> getTips(@Header("api_key")String header, @Body GetMilestonePartRequest getMilestonePartRequest);
    @POST("api/index")
    Call<UndoneMilestoneResponse> undone(@Header("api_key") String header, @Body UndoneMilestoneRequest undoneMilestoneRequest);
    @POST("api/index")
    Call<AddNewTaskResponse> addnewTask(@Header("api_key") String header, @Body AddNewTaskRequest addNewTaskRequest);
    /**
     * CalendarEventRequest is reused by six methods (getNotes, getEvent, addEvent, deleteEvent,
     * getDocs and deleteDoc), so a field added for one is serialized for all of them.
     */
    @POST("api/index")
    Call<GetNotesResponse> getNotes(@Header("api_key") String header, @Body CalendarEventRequest request);
    @POST("api/index")
    Call<GetEventResponse> getEvent(@Header("api_key") String header, @Body CalendarEventRequest request);
    @POST("api/index")
    Call<CalenderResponse> addEvent(@Header("api_key") String header, @Body CalendarEventRequest request);
    @POST("api/index")
    Call<CalenderResponse> deleteEvent(@Header("api_key") String header, @Body CalendarEventRequest request);
    @POST("api/index")
    Call<DocumentResponse> getDocs(@Header("api_key") String header, @Body CalendarEventRequest request);
    @POST("api/index")
    Call<CalenderResponse> deleteResource(@Header("api_key") String header, @Body DeleteResourceRequest request);
    @POST("api/index")
    Call<ContactResponse> getContact(@Header("api_key") String header, @Body ContactRequest request);
    /**
     * Editing a note is parsed into the same GetNotesResponse as getNotes.
     */
    @POST("api/index")
    Call<GetNotesResponse> editNotes(@Header("api_key") String header, @Body NoteRequest request);
    @POST("api/index")
    Call<DocumentResponse> deleteDoc(@Header("api_key") String header, @Body CalendarEventRequest request);
    @POST("api/index")
    Call<SuggestionListResponse> get_check_list(@Header("api_key") String header, @Body GetMilestonePartRequest getMilestonePartRequest);
    @POST("api/index")
    Call<SuggestionListResponse> add_check_list(@Header("api_key") String header, @Body SuggestionSubmitRequest request);

    /**
     * Deleting a task reuses AddNewTaskRequest as its body rather than a dedicated request type.
     */
    @POST("api/index")
    Call<CalenderResponse>  deleteTask(@Header("api_key") String header, @Body AddNewTaskRequest request);

    /**
     * The images list carries no part name in its annotation, so each MultipartBody.Part must
     * carry its own form-data name. Retrofit adds nothing for an empty list, and it skips any text
     * part passed as null.
     */
    @Multipart
    @POST("api/index")
    Call<AddPropertyResponse> addProperty(@Header("api_key") String header, @Part List<MultipartBody.Part> images,@Part("user_id") RequestBody userId,
                                          @Part("price") RequestBody price, @Part("area_sqft") RequestBody areaSqft,
                                          @Part("bedrooms") RequestBody bedrooms, @Part("bathrooms") RequestBody bathrooms,
                                          @Part("car_parking_garage") RequestBody carParkingGarage, @Part("address") RequestBody address,
                                          @Part("description") RequestBody description, @Part("agent_name") RequestBody agentName,
                                          @Part("agent_contact") RequestBody agentContact, @Part("method_name") RequestBody methodName);

    /**
     * Arguments map to form fields by position, not by parameter name, so reordering arguments at
     * a call site sends values under the wrong field.
     */
    @Multipart
    @POST("api/index")
    Call<AddPropertyResponse> editProperty(@Header("api_key") String header, @Part List<MultipartBody.Part> images, @Part("oldimage") RequestBody oldImage, @Part("property_id") RequestBody propertyId, @Part("user_id") RequestBody userId, @Part("price") RequestBody price,
                                           @Part("area_sqft") RequestBody areaSqft, @Part("bedrooms") RequestBody bedrooms,
                                           @Part("bathrooms") RequestBody bathrooms, @Part("car_parking_garage") RequestBody carParkingGarage,
                                           @Part("address") RequestBody address, @Part("description") RequestBody description,
                                           @Part("agent_name") RequestBody agentName, @Part("agent_contact") RequestBody agentContact,
                                           @Part("method_name") RequestBody methodName);
    /**
     * A null image part is skipped by Retrofit, so this call then sends the same fields as
     * editProfileWithoutImageApi.
     */
    @Multipart
    @POST("api/index")
    Call<LoginResponse> editProfileApi(@Header("api_key") String header, @Part MultipartBody.Part image, @Part("user_id") RequestBody userId, @Part("address") RequestBody address,
                                      @Part("email") RequestBody email, @Part("phone_number") RequestBody phoneNumber,
                                      @Part("method_name") RequestBody methodName, @Part("userName") RequestBody userName);
    /**
     * Same form fields as editProfileApi minus the image part; field names such as userName must
     * match the server exactly.
     */
    @Multipart
    @POST("api/index")
    Call<LoginResponse> editProfileWithoutImageApi(@Header("api_key") String header, @Part("user_id") RequestBody userId, @Part("address") RequestBody address,
                                       @Part("email") RequestBody email, @Part("phone_number") RequestBody phoneNumber,
                                       @Part("method_name") RequestBody methodName, @Part("userName") RequestBody userName);
    /**
     * Adding a contact ties it to user_id and task_id and sends no image, whereas editContact
     * identifies the contact by contact_id and can carry an image.
     */
    @Multipart
    @POST("api/index")
    Call<EditContactResponse> addContact(@Header("api_key") String header, @Part("user_id") RequestBody userId, @Part("task_id") RequestBody taskId,
                                                 @Part("address") RequestBody address, @Part("email") RequestBody email,
                                                 @Part("phone_number") RequestBody phoneNumber, @Part("method_name") RequestBody methodName,
                                                 @Part("name") RequestBody name);
    @Multipart
    @POST("api/index")
    Call<EditContactResponse> editContact(@Header("api_key") String header, @Part MultipartBody.Part image, @Part("contact_id") RequestBody contactId, @Part("address") RequestBody address,
                                          @Part("email") RequestBody email, @Part("phone_number") RequestBody phoneNumber,
                                          @Part("method_name") RequestBody methodName, @Part("name") RequestBody name);
    /**
     * Multipart encoding is used even though only two text fields are sent, so each RequestBody's
     * media type travels with its part.
     */
    @Multipart
    @POST("api/index")
    Call<DeleteContactResponse> deleteContact(@Header("api_key") String header,@Part("contact_id") RequestBody contactId, @Part("method_name") RequestBody methodName);
    /**
     * One file part is sent next to a file_type text field, whose value the caller has to keep
     * consistent with the file itself.
     */
    @Multipart
    @POST("api/index")
    Call<AddDocResponse> addDoc(@Header("api_key") String header, @Part MultipartBody.Part image, @Part("user_id") RequestBody userId, @Part("task_id") RequestBody taskId,
                                @Part("file_type") RequestBody fileType, @Part("method_name") RequestBody methodName);
    /**
     * The last two calls return to JSON bodies, so they need no RequestBody wrapping.
     */
    @POST("api/index")
    Call<ProfileDataResponse> getProfileData(@Header("api_key") String header, @Body ProfileDataRequest profileDataRequest);
    @POST("api/index")
    Call<PropertyResponse> getProperty(@Header("api_key") String header, @Body PropertyRequest propertyRequest);
}
