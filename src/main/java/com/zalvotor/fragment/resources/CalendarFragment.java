/*
 * Shows a calendar limited to this year and next, loads the user's events from the server each
 * time the screen resumes, and lists them below the calendar while a background task marks their
 * dates in red. onCreateView reads the arguments and sets up the calendar, onResume calls callApi,
 * and GetEventService reports back through onSuccess or onFailure. onSuccess stores eventList and
 * rebuilds the list adapter. Tapping a day opens the add-event screen, but only for today or
 * later. The adapter's CalendarCall callbacks open the edit screen, or delete an event on the
 * server and in the device calendar and then reload. While a request runs, the window ignores
 * touches until a callback clears that flag.
 */
package com.zalvotor.fragment.resources;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.CalendarEventRequest;
import com.example.model.response.CalenderResponse;
import com.example.model.response.GetEventResponse;
import com.example.model.response.TaskResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.CalenderEvent;
import com.zalvotor.interfaces.CalendarCall;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.EventDecorator;
import com.zalvotor.util.HighlightWeekendsDecorator;
import com.zalvotor.util.MileStonesDesignDetail;
import com.zalvotor.util.MySelectorDecorator;
import com.zalvotor.util.OneDayDecorator;
import com.lorberel.logic.service.userAuthServices.GetEventService;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <h>CalendarFragment</h>
 * Shows the user's calendar events, marks their dates in the calendar and lets the user
 * add, edit or delete events.
 */
public class CalendarFragment extends Fragment implements OnDateSelectedListener, GetEventService.EventGet,CalendarCall {

    /**
     * Marks the most recently tapped day; it is one kept instance so onDateSelected can move it
     * and the delete path can re-add it after clearing all decorators.
     */
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    MaterialCalendarView calendarView;
    /**
     * Decorator for the current event dates; null until the first load finishes, then replaced on
     * each load.
     */
    private EventDecorator eventDecorator;
    RecyclerView rvEventList;
    TextView app_bar_title;
    TextView tvBudget;
    ProgressBar pbLoader;
    TextView tvNoEvents;
    /**
     * Comes from the "data2" argument and is passed on as "data" to the add and edit screens.
     */
    TaskResponse.TaskData data;
    private Toolbar toolbar;
    private Context context;
    /**
     * Events from the last successful load, null before it; the adapter, the date task and the
     * edit and delete callbacks all read it, the callbacks by adapter position.
     */
    private ArrayList<GetEventResponse.Events> eventList;
    private LinearLayoutManager mManager;
    CalendarEventRequest request;
    /**
     * Whether this is non-null decides if the tvBudget header is shown, and that visibility later
     * decides whether the "res" extra is sent.
     */
    MileStonesDesignDetail designDetail;
    String name;
    int icon;

    public CalendarFragment() {
    }


    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Kept for callbacks; casts to HomeActivity elsewhere rely on the host being that
        // activity.
        context = ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendor_fragment, container, false);
        ButterKnife.bind(this, view);
        app_bar_title.setText("Calendar");
        // getArguments() must be non-null; either extra may be absent, leaving its field null.
        data=(TaskResponse.TaskData) getArguments().get("data2");
        designDetail=(MileStonesDesignDetail) getArguments().get("data");

        if(designDetail!=null) {
            name=(String)getArguments().get("name");
            // "pos" holds a drawable resource id used as the header's left icon; it must be
            // present whenever "data" is, or unboxing the null Integer throws.
            icon=(Integer)getArguments().get("pos");
            tvBudget.setVisibility(View.VISIBLE);
            tvBudget.setText(name);
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(icon,0, 0, 0);
            tvBudget.setBackgroundColor(ContextCompat.getColor(context,R.color.blue));
        }
        else {
            tvBudget.setVisibility(View.GONE);
        }
        // Runs after binding because it uses calendarView.
        setCalendorData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setVisibility(View.GONE);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.blue);
        HomeActivity.resourcestatus = R.color.blue;
        // Reloading on every resume picks up events added or edited in the dialog activities
        // started from here.
        callApi();
    }

    /**
     * Offline, only a snackbar appears and the old list stays; online, it shows the loader, blocks
     * touches and sends the request, and onSuccess or onFailure lifts the block.
     */
    private void callApi(){
        if (CommonUtils.isOnline(context)) {
            if(getActivity()!=null){
                pbLoader.setVisibility(View.VISIBLE);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            if(tvBudget.getVisibility()==View.VISIBLE){
                request = new CalendarEventRequest();
                request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                request.setMethod_name("get_user_TaskCalendar");

            }else{
                request = new CalendarEventRequest();
                request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                request.setMethod_name("get_user_TaskCalendar");
            }
            Log.e("<<<<REQUEST>>>>",  new Gson().toJson(request));
            // GetEventService calls back into this fragment through the EventGet interface.
            GetEventService getEventService = new GetEventService(this);
            getEventService.getEvents(request);
        } else {
            CommonUtils.showSnackbar(tvBudget, getString(R.string.check_internet));
        }
    }

    /**
     * Selectable range runs from 1 January of the current year Y to 31 December of Y+1.
     */
    private void setCalendorData() {
        calendarView.setOnDateChangedListener(this);

        final Calendar instance = Calendar.getInstance();
        calendarView.setSelectedDate(instance.getTime());

        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1);

        Calendar calendar1 = Calendar.getInstance();
        // The year is read from calendar, set just above, so the maximum is the end of the
        // following year.
        calendar1.set(calendar.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);

        calendarView.state().edit()
                .setMinimumDate(calendar.getTime())
                .setMaximumDate(calendar1.getTime())
                .commit();



        // These three form the base decorator set; the delete path re-adds the same three after
        // clearing all decorators.
        calendarView.addDecorators(
                new MySelectorDecorator(context), new HighlightWeekendsDecorator(),
                oneDayDecorator
        );


        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                widget.refreshDrawableState();
            }
        });
    }

    /**
     * Called after each load; builds a fresh layout manager and adapter over the current
     * eventList.
     */
    private void setAdapter() {
        mManager = new LinearLayoutManager(context);
        rvEventList.setLayoutManager(mManager);
        rvEventList.setHasFixedSize(true);
        rvEventList.setNestedScrollingEnabled(false);
        setData();
    }

    private void setData() {
        // Passing this lets the adapter report edit and delete taps through onCall and onDelete
        // with a list position.
        CalenderEvent eventAdapter = new CalenderEvent(context, eventList,this);
        rvEventList.setAdapter(eventAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar belongs to the host activity, so it is looked up once the activity exists;
        // onResume hides it again.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Moves the tapped-day highlight, and invalidateDecorators redraws so it shows at once.
        oneDayDecorator.setDate(date.getDate());
        widget.invalidateDecorators();

        // Past days only get a toast; today or later opens the add-event screen with the day, the
        // task data, and res=false when the header is hidden.
        if(properDate(date.getDate())) {
            Intent intent = new Intent(context, AddEventDialogBoxActivity.class);
            intent.putExtra("date", date.getDate());
            intent.putExtra("data", data);
            if(tvBudget.getVisibility()==View.GONE)
                intent.putExtra("res", false);
            startActivity(intent);
        }
        else{
            Toast.makeText(context, "Please create an event for upcoming or current date.", Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    public void onSuccess(GetEventResponse response) {
        if(getActivity()!=null) {getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);}
        pbLoader.setVisibility(View.GONE);
        // response.getData() must be a non-null ArrayList, or the cast or size() throws.
        eventList = (ArrayList<GetEventResponse.Events>) response.getData();
        if(eventList.size()<=0){
            tvNoEvents.setVisibility(View.VISIBLE);
        }
        else{
            tvNoEvents.setVisibility(View.GONE);
        }

        // Date parsing runs on a new single-thread executor so the list can be shown at once; the
        // task reads eventList when it runs.
        new EventDatesTask().executeOnExecutor(Executors.newSingleThreadExecutor());

        setAdapter();

    }

    @Override
    public void onFailure(String message) {
        if(getActivity()!=null) {getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);}
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(tvBudget, message);
    }

    /**
     * Parses the dates of the loaded events in the background and marks them in the calendar.
     */
    private class EventDatesTask extends AsyncTask<Void, Void, List<CalendarDay>> {

        /**
         * Builds one CalendarDay per event, in list order, from its yyyy-MM-dd date string.
         */
        @Override
        protected List<CalendarDay> doInBackground(Void... voids) {
            Calendar calendar = Calendar.getInstance();

            ArrayList<CalendarDay> dates = new ArrayList<>();
            // On a parse failure the previous event's date is reused
            Date myDate = null;
            for(int i=0;i<eventList.size();i++){
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                     myDate = simpleDateFormat.parse(eventList.get(i).getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(myDate);
                CalendarDay day = CalendarDay.from(calendar);
                dates.add(day);
            }
            return dates;
        }

        @Override
        protected void onPostExecute(List<CalendarDay> calendarDays) {
            super.onPostExecute(calendarDays);

            // Skips the redraw when the host activity is closing.
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }
            // Each load replaces the previous load's marks, so a moved event leaves none behind.
            calendarView.removeDecorator(eventDecorator);
            // Red marks on every parsed date, replacing the decorator just removed.
            eventDecorator = new EventDecorator(Color.RED, calendarDays,context);
            calendarView.addDecorator(eventDecorator);
        }
    }

    @Override
    public void onCall(int pos) {
        // Opens the edit screen for the tapped row's event, with the same data and res extras as
        // the add path.
        Intent intent=new Intent(context,EditEventDialogBoxActivity.class);
        intent.putExtra("event",eventList.get(pos));
        intent.putExtra("data",data);
        if(tvBudget.getVisibility()==View.GONE)
            intent.putExtra("res",false);
        startActivity(intent);
    }

    @Override
    public void onDelete(final int pos) {
        // Blocks touches as callApi does; the callbacks below lift the block.
        pbLoader.setVisibility(View.VISIBLE);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        CalendarEventRequest request = new CalendarEventRequest();
        // The server delete uses getId; getEvent_id, used below, is a separate id for the device
        // calendar row.
        request.setId(eventList.get(pos).getId());
        request.setMethod_name("delete_user_TaskCalendar");

        // Builds a Retrofit service with the credentials and key passed here; enqueue runs the
        // call off the main thread and delivers the callbacks on the main thread.
        MyService apiService =
                ServiceGenerator.createService(MyService.class, "YOUR_USERNAME", "YOUR_PASSWORD");
        Call<CalenderResponse> call = apiService.deleteEvent("YOUR_API_KEY", request);
        call.enqueue(new Callback<CalenderResponse>() {
            @Override
            public void onResponse(Call<CalenderResponse> call, Response<CalenderResponse> response) {
                // Back is not blocked during the request: once this screen has left,
                // only the touch block is lifted.
                if (!isAdded()) {
                    ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    return;
                }
                if (response.body() != null) {
                    Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pbLoader.setVisibility(View.GONE);
                    // Status 1 means the server deleted it; any other status shows the server's
                    // msg.
                    if (response.body().getStatus() == 1) {
                        Uri deleteUri;
                        // Event_id links the server record to the device calendar row. A
                        // non-numeric id throws NumberFormatException.
                        deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(eventList.get(pos).getEvent_id()));
                        ContentResolver cr = context.getContentResolver();
                        // Without calendar access only the server's copy goes; the error is
                        // only logged.
                        try {
                            cr.delete(deleteUri, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Clearing all decorators drops the red event marks at once; the base
                        // three are re-added, and callApi reloads so only the remaining events get
                        // marked.
                        calendarView.removeDecorators();
                        calendarView.addDecorators(
                                new MySelectorDecorator(context), new HighlightWeekendsDecorator(),
                                oneDayDecorator
                        );
                        callApi();
                        CommonUtils.showSnackbar(tvBudget, "Event deleted successfully");

                    }
                    else {
                        CommonUtils.showSnackbar(tvBudget, response.body().getMsg());

                    }
                } else {
                    // A response with no body, such as an HTTP error, takes the failure path with
                    // its code in the message.
                    onFailure(call, new Throwable("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<CalenderResponse> call, Throwable t) {
                // Back is not blocked during the request: once this screen has left,
                // only the touch block is lifted.
                if (!isAdded()) {
                    ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    return;
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                pbLoader.setVisibility(View.GONE);
                Log.e("<<<ERROR>>>", t.getMessage());
                CommonUtils.showSnackbar(tvBudget, "Something went wrong!");

            }
        });
    }

    /**
     * Bound to the back button; leaves through the host activity's own back handling.
     */
    public void back() {
        ((HomeActivity)context).onBackPressed();
    }

    /**
     * Bound to the home button; starts HomeActivity in a new task with the old task cleared, so
     * back does not return here.
     */
    public void home() {
        Intent intent=new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returns true for a date at or after today's midnight. Milliseconds are not reset in d, so
     * midnight itself is matched by comparing toString() forms, which stop at seconds. For
     * example, a picked day at 00:00:00.000 against d at 00:00:00.123 is not after d, but both
     * print the same, so the method returns true.
     */
    private boolean properDate(Date date){
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date d = calendar.getTime();
        Log.e("time1",date.toString());
        Log.e("time2",d.toString());
        if(date.toString().equals(d.toString()) || date.after(d))
            return true;
        return false;
    }
}
