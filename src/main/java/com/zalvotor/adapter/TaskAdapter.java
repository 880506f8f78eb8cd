/*
 * Shows a milestone's tasks in a RecyclerView, one row_task row per TaskData, and handles the
 * actions each row offers. Binding tints the row from MileStonesDesignDetail, shows four amount
 * fields for calculation tasks and wires the listeners. The done button toggles status through
 * AddTaskService, and the resource links open fragments in HomeActivity's flContainer. The add and
 * delete actions go through AddNewTaskService with this adapter as its callback, which then asks
 * OnTaskAdd to reload. The context must be a HomeActivity, since the click handlers cast it to
 * reach the window and the fragment manager.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.model.request.AddNewTaskRequest;
import com.example.model.request.AddTaskRequest;
import com.example.model.response.AddNewTaskResponse;
import com.example.model.response.AddTaskResponse;
import com.example.model.response.CalenderResponse;
import com.example.model.response.TaskResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.fragment.budget.MContactsFragment;
import com.zalvotor.fragment.budget.SuggestionFragment;
import com.zalvotor.fragment.resources.CalendarFragment;
import com.zalvotor.fragment.resources.DocumentFragment;
import com.zalvotor.fragment.resources.NotesFragment;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.interfaces.OnTaskAdd;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.AddNewTaskService;
import com.lorberel.logic.service.userAuthServices.AddTaskService;

import java.util.ArrayList;

/**
 * The type Task adapter.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder>
        implements AddNewTaskService.AddNewTask {

    /**
     * Kept as the caller passed it, not copied; getItemCount and onBindViewHolder read it
     * directly, and the adapter only ever changes a task's status inside it.
     */
    private ArrayList<TaskResponse.TaskData> taskList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Supplies the milestone colour used for row strokes, button text and dialogs, its id for task
     * requests, and is passed to every opened fragment as "data".
     */
    MileStonesDesignDetail designDetail;
    private OnTaskAdd ontaskadd;
    /**
     * name is the constructor title, forwarded to fragments as "name"; the four amount strings
     * belong to the whole adapter and are overwritten by whichever row last submitted valid
     * amounts.
     */
    private String name = "", cashDeposit = "", borrowAmount = "", concessionAmount = "", purchaseCost = "";
    /**
     * Set in onCreateViewHolder to the RecyclerView, it anchors the snackbars and stays null until
     * the first row is created.
     */
    private View parent;
    /**
     * Forwarded unchanged to each opened fragment under the key "pos".
     */
    private int icon;
    private boolean complete;

    /**
     * Instantiates a new Task adapter.
     *
     * @param context      the context
     * @param ontaskadd    the ontaskadd
     * @param data         the data
     * @param designDetail the design detail
     * @param title        the title
     * @param icon         the icon
     * @param complete     the complete
     */
    public TaskAdapter(Context context, OnTaskAdd ontaskadd, ArrayList<TaskResponse.TaskData> data,
                       MileStonesDesignDetail designDetail, String title, int icon, boolean complete) {
        this.context = context;
        this.ontaskadd = ontaskadd;
        this.taskList = data;
        mInflater = LayoutInflater.from(context);
        this.designDetail = designDetail;
        this.name = title;
        this.icon = icon;
        this.complete = complete;
    }

    @Override
    public TaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it here; RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.row_task, parent, false);
        TaskAdapter.ViewHolder viewHolder = new TaskAdapter.ViewHolder(view);
        this.parent = parent;
        return viewHolder;
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView only hands a
     * recycled holder back to the position it was built for. Visibility changes made once for a
     * row, such as hiding the delete icon or showing the checklist link, therefore do not show up
     * on other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final TaskAdapter.ViewHolder holder, int position) {

        final TaskResponse.TaskData data = taskList.get(position);
        holder.tvTask.setText(data.getName());
        // Rows whose user id is "0" get no delete icon.
        if (data.getUser_id().equals("0")) {
            holder.iv_delTask.setVisibility(View.GONE);
        }

        // For the task with id "69" the first six characters of the name are underlined; the span
        // end of 6 means that name must be at least six characters long.
        if (data.getId().equals("69")) {
            SpannableString content = new SpannableString(data.getName());
            content.setSpan(new UnderlineSpan(), 0, 6, 0);
            holder.tvTask.setText(content);

        }

        // The row's done area must have a LayerDrawable background holding a GradientDrawable
        // layer with id shape_id, or these casts fail. Its stroke is then set to 5 pixels in the
        // milestone colour, matching the button text below.
        LayerDrawable redLayerDrawable = (LayerDrawable) holder.llStartingDone.getBackground();
        GradientDrawable shape = (GradientDrawable) redLayerDrawable.findDrawableByLayerId(R.id.shape_id);

        // Set the shape drawable stroke color and stroke width
        shape.setStroke(5, ContextCompat.getColor(context, designDetail.getColors()));

        holder.tvDoneButton.setTextColor(ContextCompat.getColor(context, designDetail.getColors()));

        // Only tasks whose calculation flag is "1" show the four amount fields and the running
        // total.
        if (data.getCalculation().equals("1")) {

            holder.llAmountField.setVisibility(View.VISIBLE);
            holder.tvTotalAmount.setVisibility(View.VISIBLE);

            // The label is rebuilt with the saved total, so a rebound row shows it once. getTotal
            // also fills the four fields from the stored value.
            holder.tvTotalAmount.setText("My maximum purchase price total\n$ " + CommonUtils.currencyFormat(getTotal(data, holder)));

        } else {
            holder.llAmountField.setVisibility(View.GONE);
            holder.tvTotalAmount.setVisibility(View.GONE);
        }


        // Status "1" means complete, so the button offers to undo; any other value shows the
        // mark-complete label.
        if (data.getStatus().equals("1")) {
            holder.tvDoneButton.setText("Undo Task Complete");
        } else {
            holder.tvDoneButton.setText(R.string.mark_as_task_complete);
        }
        holder.llStartingDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps only show a snackbar and send nothing.
                if (CommonUtils.isOnline(context)) {

                    // FLAG_NOT_TOUCHABLE blocks all touches on the activity window while a request
                    // is out. Each callback below, and the rejected-amount branch, clears it
                    // again, so any new path that ends early must clear it too.
                    holder.pbLoader.setVisibility(View.VISIBLE);
                    ((HomeActivity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                    AddTaskRequest request = new AddTaskRequest();

                    // The user id is read from shared preferences under "User_id"; the status set
                    // below decides whether the server marks the task done or undone.
                    request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                    request.setTask_id(data.getId());
                    request.setMilestone_cat_id(data.getMilestone_cat_id());
                    request.setMethod_name("add_tasks");
                    request.setMilestone_id(designDetail.getId());

                    // A completed task is toggled back: the request carries status "0" and no
                    // amounts.
                    if (data.getStatus().equals("1")) {

                        request.setStatus("0");

                        new AddTaskService().addTask(request, new AddTaskService.AddTask() {
                            @Override
                            public void onSuccess(AddTaskResponse response) {
                                ((HomeActivity) context).getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                holder.pbLoader.setVisibility(View.GONE);

                                // The cached task changes only after the server confirms, so on
                                // failure the row keeps its old status and label.
                                data.setStatus("0");
                                holder.tvDoneButton.setText(R.string.mark_as_task_complete);
                                CommonUtils.showSnackbar(parent, "Task is marked as incomplete.");

                            }

                            @Override
                            public void onFailure(String message) {
                                ((HomeActivity) context).getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                holder.pbLoader.setVisibility(View.GONE);
                                CommonUtils.showSnackbar(parent, message);
                            }

                        });

                    } else {

                        // Completing a task sends status "1"; calculation tasks must first pass
                        // isValid and also send their amounts.
                        request.setStatus("1");

                        if (data.getCalculation().equals("1")) {
                            if (isValid(holder)) {
                                // reFormat normalises the typed text before it becomes amount_1 to
                                // amount_4, in field order: cash deposit, borrow amount,
                                // concession amount, purchase cost.
                                cashDeposit = holder.etCashDeposit.getText().toString();
                                borrowAmount = holder.etBorrowAmount.getText().toString();
                                concessionAmount = holder.etConcessionAmount.getText().toString();
                                purchaseCost = holder.etPurchaseCost.getText().toString();
                                request.setAmount_1(CommonUtils.reFormat(cashDeposit));
                                request.setAmount_2(CommonUtils.reFormat(borrowAmount));
                                request.setAmount_3(CommonUtils.reFormat(concessionAmount));
                                request.setAmount_4(CommonUtils.reFormat(purchaseCost));

                                new AddTaskService().addTask(request, new AddTaskService.AddTask() {
                                    @Override
                                    public void onSuccess(AddTaskResponse response) {
                                        ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        holder.pbLoader.setVisibility(View.GONE);
                                        data.setStatus("1");
                                        holder.tvDoneButton.setText("Undo Task Complete");
                                        // After success the total label is recomputed from the
                                        // fields as they stand now, not from the saved value.
                                        holder.tvTotalAmount.setText("My maximum purchase price total\n$ " +
                                                CommonUtils.currencyFormat(currentTotal(holder)));
                                        CommonUtils.showSnackbar(parent, "Task is marked as completed.");

                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        ((HomeActivity) context).getWindow().clearFlags(
                                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        holder.pbLoader.setVisibility(View.GONE);
                                        CommonUtils.showSnackbar(parent, message);
                                    }
                                });


                            } else {
                                ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                holder.pbLoader.setVisibility(View.GONE);
                            }
                        } else {

                            new AddTaskService().addTask(request, new AddTaskService.AddTask() {
                                @Override
                                public void onSuccess(AddTaskResponse response) {
                                    ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    holder.pbLoader.setVisibility(View.GONE);
                                    data.setStatus("1");
                                    holder.tvDoneButton.setText("Undo Task Complete");

                                    CommonUtils.showSnackbar(parent, "Task is marked as completed.");

                                }

                                @Override
                                public void onFailure(String message) {
                                    ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    holder.pbLoader.setVisibility(View.GONE);
                                    CommonUtils.showSnackbar(parent, message);
                                }
                            });
                        }

                    }

                    // Logs the request for every online tap, including the rejected-amount case
                    // where nothing was sent; it runs right after the call starts, before any
                    // callback.
                    Log.e("<<<<REQUEST>>>>", new Gson().toJson(request));

                } else {
                    CommonUtils.showSnackbar(parent, context.getResources().getString(R.string.check_internet));
                }

            }
        });

        // The checklist link appears only on the third row (position 2) of tasks in category "3"
        // or "5".
        if ((data.getMilestone_cat_id().equals("3") || data.getMilestone_cat_id().equals("5"))
                && position == 2) {
            holder.tv_checklist.setVisibility(View.VISIBLE);

            holder.tv_checklist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Built with the same arguments as click, but the transaction is tagged
                    // "suggestionFragment" so that back-stack entry can be found by that name.
                    SuggestionFragment frag = new SuggestionFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("data", designDetail);
                    args.putSerializable("data2", data);
                    args.putString("name", name);
                    args.putInt("pos", icon);
                    frag.setArguments(args);

                    FragmentTransaction transaction = ((HomeActivity)
                            context).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.flContainer, frag, "suggestionFragment");
                    // Like click, records the fragment in the shared HomeActivity.milestones list
                    // before committing.
                    HomeActivity.milestones.add(frag);
                    transaction.addToBackStack("suggestionFragment");
                    transaction.commit();
                }
            });
        }

        // The contacts, calendar, notes and document links differ only in the fragment they
        // create; click supplies the arguments and performs the transaction.
        holder.llContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new MContactsFragment();
                click(data, fragment);
            }
        });

        holder.llCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new CalendarFragment();
                click(data, fragment);
            }
        });

        holder.llNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new NotesFragment();
                click(data, fragment);
            }
        });

        holder.llDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new DocumentFragment();
                click(data, fragment);

            }
        });

        holder.llCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is tinted with the milestone colour and hands a name to onYes, which
                // creates a new user task in this task's category. The result arrives in this
                // adapter's onSuccess or onFailure.
                CommonUtils.showDialog(context, designDetail.getColors(), new DialogCallback() {
                    @Override
                    public void onYes(String name) {

                        if (CommonUtils.isOnline(context)) {
                            AddNewTaskRequest request = new AddNewTaskRequest();

                            request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                            request.setMilestone_cat_id(data.getMilestone_cat_id());
                            request.setName(name);
                            request.setMethod_name("add_user_tasks");

                            new AddNewTaskService(TaskAdapter.this).addTask(request);
                        } else {
                            CommonUtils.showSnackbar(parent, context.getResources().getString(R.string.check_internet));
                        }
                    }
                });


            }
        });

        holder.iv_delTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After confirmation the task is removed by id through deleteTask, whose result
                // comes back to onDelete or onFailure below.
                CommonUtils.showDialog(context, "Do you really want to delete this task?", new DialogCallback() {
                    @Override
                    public void onYes(String value) {

                        if (CommonUtils.isOnline(context)) {
                            AddNewTaskRequest request = new AddNewTaskRequest();

                            request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                            request.setId(data.getId());
                            request.setMethod_name("tasks_delete");

                            new AddNewTaskService(TaskAdapter.this).deleteTask(request);
                        } else {
                            CommonUtils.showSnackbar(parent, context.getResources().getString(R.string.check_internet));
                        }
                    }
                });

            }
        });

        // Rows alternate backgrounds by position: 0, 2, 4 get light_white and 1, 3, 5 get white.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }


        // Each of the four fields relabels the total through currentTotal after every edit, so the
        // label follows typing. These watchers are added on each bind, and any setText on these
        // fields fires them, including the calls just below.
        holder.etPurchaseCost.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                holder.tvTotalAmount.setText("My maximum purchase price total\n$ " +
                        CommonUtils.currencyFormat(currentTotal(holder)));

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        holder.etBorrowAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                holder.tvTotalAmount.setText("My maximum purchase price total\n$ " +
                        CommonUtils.currencyFormat(currentTotal(holder)));
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        holder.etCashDeposit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                holder.tvTotalAmount.setText("My maximum purchase price total\n$ " +
                        CommonUtils.currencyFormat(currentTotal(holder)));
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        holder.etConcessionAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                holder.tvTotalAmount.setText("My maximum purchase price total\n$ " +
                        CommonUtils.currencyFormat(currentTotal(holder)));

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        // Tasks not yet complete show empty amount fields, dropping what getTotal filled in from
        // the saved value; the watchers above fire on these calls and recompute the label from the
        // empty fields.
        if (data.getStatus().equals("0")) {
            holder.etCashDeposit.setText("");
            holder.etBorrowAmount.setText("");
            holder.etConcessionAmount.setText("");
            holder.etPurchaseCost.setText("");

        }


    }

    /**
     * Every resource fragment receives the same four arguments: the milestone detail as "data",
     * the task as "data2", the title as "name" and the icon as "pos". The fragment replaces the
     * content of flContainer and joins the back stack, so Back returns to this list.
     */
    private void click(TaskResponse.TaskData data, Fragment fragment) {
        Bundle args = new Bundle();
        args.putSerializable("data", designDetail);
        args.putSerializable("data2", data);
        args.putString("name", name);
        args.putInt("pos", icon);
        fragment.setArguments(args);

        FragmentTransaction transaction = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContainer, fragment);
        HomeActivity.milestones.add(fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * Called by AddNewTaskService after a task is added; the adapter leaves taskList alone and
     * lets the OnTaskAdd owner reload.
     */
    @Override
    public void onSuccess(AddNewTaskResponse response) {
        ontaskadd.onAdd();
    }

    /**
     * A successful delete shows a toast and then triggers the same reload as an add.
     */
    @Override
    public void onDelete(CalenderResponse response) {
        Toast.makeText(context, "Task deleted successfully", Toast.LENGTH_SHORT).show();
        ontaskadd.onAdd();
    }

    /**
     * Shared by add and delete; the server message is not shown, only a fixed text.
     */
    @Override
    public void onFailure(String message) {
        CommonUtils.showSnackbar(parent, "Something went wrong.");
    }

    /**
     * The type View holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Tv task.
         */
        TextView tvTask;
        /**
         * The Tv done button.
         */
        TextView tvDoneButton;
        /**
         * The Tv total amount.
         */
        TextView tvTotalAmount;
        /**
         * The Ll contacts.
         */
        LinearLayout llContacts;
        /**
         * The Ll notes.
         */
        LinearLayout llNotes;
        /**
         * The Ll calendar.
         */
        LinearLayout llCalendar;
        /**
         * The Ll doc.
         */
        LinearLayout llDoc;
        /**
         * The Ll calculator.
         */
        LinearLayout llCalculator;
        /**
         * The Ll amount field.
         */
        LinearLayout llAmountField;
        /**
         * The Ll starting done.
         */
        LinearLayout llStartingDone;
        /**
         * The Et cash deposit.
         */
        EditText etCashDeposit;
        /**
         * The Et borrow amount.
         */
        EditText etBorrowAmount;
        /**
         * The Et concession amount.
         */
        EditText etConcessionAmount;
        /**
         * The Et purchase cost.
         */
        EditText etPurchaseCost;
        /**
         * The Tv checklist.
         */
        TextView tv_checklist;
        /**
         * The Iv del task.
         */
        ImageView iv_delTask;
        /**
         * The Pb loader.
         */
        ProgressBar pbLoader;

        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the fields above through TaskAdapter$ViewHolder_ViewBinding,
            // so each of them needs a view with the matching id in row_task.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Runs the negative-total check before the zero check, so only the first failing rule's
     * snackbar is shown, anchored to the cash deposit field.
     */
    private boolean isValid(ViewHolder holder) {
        if (!getValidCal(holder)) {
            CommonUtils.showSnackbar(holder.etCashDeposit, "Values you enter is giving negative value.");
            return false;
        } else if (!checkZero(holder)) {
            CommonUtils.showSnackbar(holder.etCashDeposit, "All values cannot be zero.");
            return false;
        }
        return true;
    }

    /**
     * Computes cash deposit plus borrow amount plus concession amount minus purchase cost,
     * counting blank fields as 0.0, and passes when the result is above -1. So 100 + 50 + 0 -
     * 150.5 = -0.5 is accepted, while 100 + 200 + 0 - 301 = -1 is refused.
     */
    private boolean getValidCal(ViewHolder holder) {
        double total = 0;
        String cashDeposit = holder.etCashDeposit.getText().toString();
        String borrowAmount = holder.etBorrowAmount.getText().toString();
        String concessionAmount = holder.etConcessionAmount.getText().toString();
        String purchaseCost = holder.etPurchaseCost.getText().toString();

        String value[] = new String[4];

        value[0] = CommonUtils.reFormat(cashDeposit);
        value[1] = CommonUtils.reFormat(borrowAmount);
        value[2] = CommonUtils.reFormat(concessionAmount);
        value[3] = CommonUtils.reFormat(purchaseCost);

        for (int i = 0; i < 4; i++) {

            // reFormat's output is defaulted here so Double.parseDouble never receives an empty or
            // null string.
            if (value[i] == null || value[i].equals("")) {
                value[i] = "0.0";
            }
        }

        for (int i = 0; i < 3; i++) {
            total = total + Double.parseDouble(value[i]);
        }
        total = total - Double.parseDouble(value[3]);

        Log.e("TOTAL", "" + total);

        return total > -1;
    }

    /**
     * Counts how many of the first three amounts equal the string "0" after reFormat and fails
     * only when all three do; purchase cost is not part of the test. A blank field becomes "0.0"
     * here, which does not match "0" and so is not counted.
     */
    private boolean checkZero(ViewHolder holder) {
        String cashDeposit = holder.etCashDeposit.getText().toString();
        String borrowAmount = holder.etBorrowAmount.getText().toString();
        String concessionAmount = holder.etConcessionAmount.getText().toString();
        String purchaseCost = holder.etPurchaseCost.getText().toString();

        String value[] = new String[4];

        value[0] = CommonUtils.reFormat(cashDeposit);
        value[1] = CommonUtils.reFormat(borrowAmount);
        value[2] = CommonUtils.reFormat(concessionAmount);
        value[3] = CommonUtils.reFormat(purchaseCost);

        for (int i = 0; i < 4; i++) {

            if (value[i] == null || value[i].equals("")) {
                value[i] = "0.0";
            }
        }
        int zero = 0;
        for (int i = 0; i < 3; i++) {
            if (value[i].equals("0")) {
                zero += 1;
            }
        }
        Log.e("ZERO", "" + zero);

        return !(zero == 3);
    }


    /**
     * Uses the same formula as getValidCal but returns the raw double for the total label; for
     * example 20000 + 150000 + 5000 - 10000 gives 165000.
     */
    private double currentTotal(ViewHolder holder) {
        String cashDeposit = holder.etCashDeposit.getText().toString();
        String borrowAmount = holder.etBorrowAmount.getText().toString();
        String concessionAmount = holder.etConcessionAmount.getText().toString();
        String purchaseCost = holder.etPurchaseCost.getText().toString();

        String value[] = new String[4];

        value[0] = CommonUtils.reFormat(cashDeposit);
        value[1] = CommonUtils.reFormat(borrowAmount);
        value[2] = CommonUtils.reFormat(concessionAmount);
        value[3] = CommonUtils.reFormat(purchaseCost);

        for (int i = 0; i < 4; i++) {

            if (value[i] == null || value[i].equals("")) {
                value[i] = "0.0";
            }
        }
        double total = 0.0;


        for (int i = 0; i < 3; i++) {
            total = total + Double.parseDouble(value[i]);
            Log.e("TOTAL", "" + total);
        }
        total = total - Double.parseDouble(value[3]);
        return total;
    }


    /**
     * Reads the saved amounts from a comma-separated value string in field order, fills the four
     * fields in currency format and returns the same formula's total. Any other number of parts
     * leaves the fields untouched and returns 0, and each part must parse as a number. For
     * "1000,500,0,1200" the fields show 1000, 500, blank and 1200, and the result is 1000 + 500 +
     * 0 - 1200 = 300.
     */
    private double getTotal(TaskResponse.TaskData data, ViewHolder holder) {
        double total = 0;
        String value[] = data.getValue().split(",");
        if (value.length == 4) {
            holder.etCashDeposit.setText(CommonUtils.currencyFormat(Double.parseDouble(value[0])));
            holder.etBorrowAmount.setText(CommonUtils.currencyFormat(Double.parseDouble(value[1])));
            holder.etConcessionAmount.setText(CommonUtils.currencyFormat(Double.parseDouble(value[2])));
            holder.etPurchaseCost.setText(CommonUtils.currencyFormat(Double.parseDouble(value[3])));

            for (int i = 0; i < 4; i++) {
                // A part that is exactly "0" is shown as an empty field rather than a formatted
                // zero.
                if (value[i].equals("0")) {
                    if (i == 0)
                        holder.etCashDeposit.setText("");
                    if (i == 1)
                        holder.etBorrowAmount.setText("");
                    if (i == 2)
                        holder.etConcessionAmount.setText("");
                    if (i == 3)
                        holder.etPurchaseCost.setText("");
                }
                if (value[i] == null || value[i].equals("")) {
                    value[i] = "0.0";
                }
            }

            for (int i = 0; i < 3; i++) {
                total = total + Double.parseDouble(CommonUtils.reFormat(value[i]));
                Log.e("TOTAL", "" + total);
            }
            total = total - Double.parseDouble(CommonUtils.reFormat(value[3]));

            Log.e("FINAL TOTAL", "" + total);
        }
        return total;
    }


}
