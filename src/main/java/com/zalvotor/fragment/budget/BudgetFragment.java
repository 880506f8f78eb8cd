/*
 * Shows a budget screen with two collapsible sections, of which at most one is open. A section
 * header click toggles that section, hides the other and swaps the arrow drawables. Item clicks
 * swap a Tips or Task fragment into the activity's flContainer and retitle the shared toolbar. The
 * handlers use toolbar views cached in onActivityCreated, so they must run after it. The handlers
 * are wired by BudgetFragment_ViewBinding.
 */
package com.zalvotor.fragment.budget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;

public class BudgetFragment extends Fragment {

    @BindView(R.id.llStartingTips)
    LinearLayout llStartingTips;
    @BindView(R.id.llStartingTask)
    LinearLayout llStartingTask;

    @BindView(R.id.tvStartingDone)
    TextView tvStartingDone;

    @BindView(R.id.tvGettingStarted)
    TextView tvGettingStarted;

    @BindView(R.id.tvBorrow)
    TextView tvBorrow;

    @BindView(R.id.llBorrowTips)
    LinearLayout llBorrowTips;

    @BindView(R.id.llBorrowTasks)
    LinearLayout llBorrowTasks;

    @BindView(R.id.llHowBorrow)
    LinearLayout llHowBorrow;

    @BindView(R.id.llGettingStarted)
    LinearLayout llGettingStarted;

    @BindView(R.id.tvBorrowDone)
    TextView tvBorrowDone;

    /**
     * True when the next getting-started header click should expand its section, and false only
     * while that section is open. Each header handler sets the other flag back to true, so at most
     * one flag is false.
     */
    private boolean isClickedIst=true;

    private boolean isClickedsecond=true;

    /**
     * Activity-owned toolbar images looked up in onActivityCreated; the tips and task handlers
     * depend on them being set.
     */
    private ImageView ivLeft,ivRight;

    private Context context;

    private TextView tvHeader;

    private Toolbar toolbar;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

   /**
    * Inflates without attaching, because the fragment manager adds the returned view to the
    * container. It then binds the annotated fields and click handlers.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view  = inflater.inflate(R.layout.budget_fragment,container,false);
      ButterKnife.bind(this,view);
      return view;
   }

    /**
     * Example from both flags true: a click here shows llGettingStarted with its arrow up. A
     * borrow click then hides it and sets isClickedIst back to true, so the next click here
     * reopens it rather than closing a hidden section.
     */
    public void clickGetingStarted(View v){
        if (isClickedIst) {
            llGettingStarted.setVisibility(View.VISIBLE);
            llHowBorrow.setVisibility(View.GONE);
            // Drawables go left, top, right, bottom, and 0 leaves a side empty: icon on the left,
            // arrow on the right.
            tvGettingStarted.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.getting_started, 0, R.mipmap.arrow_up, 0);
            tvBorrow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.borrow, 0, R.mipmap.arrow_down, 0);
            isClickedIst = false;
            isClickedsecond=true;
        }else{
            // Collapse leaves both sections hidden, both arrows down and both flags true, matching
            // the initial state.
            llGettingStarted.setVisibility(View.GONE);
            llHowBorrow.setVisibility(View.GONE);
            tvGettingStarted.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.getting_started, 0, R.mipmap.arrow_down, 0);
            tvBorrow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.borrow, 0, R.mipmap.arrow_down, 0);
            isClickedIst = true;
            isClickedsecond=true;
        }
    }

    /**
     * Mirror of clickGetingStarted for the borrow section; opening it hides the getting-started
     * section and resets that flag.
     */
    public void clickBorrow(View v){
        if (isClickedsecond) {

            llHowBorrow.setVisibility(View.VISIBLE);
            llGettingStarted.setVisibility(View.GONE);
            tvBorrow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.borrow, 0, R.mipmap.arrow_up, 0);
            tvGettingStarted.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.getting_started, 0, R.mipmap.arrow_down, 0);
            isClickedsecond=false;
            isClickedIst=true;

        }else{
            llHowBorrow.setVisibility(View.GONE);
            llGettingStarted.setVisibility(View.GONE);
            tvBorrow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.borrow, 0, R.mipmap.arrow_down, 0);
            tvGettingStarted.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.getting_started, 0, R.mipmap.arrow_down, 0);
            isClickedsecond=true;
            isClickedIst=true;
        }
    }

    /**
     * These views belong to the host activity's layout, not this fragment's. If an id is missing,
     * findViewById returns null and the next call on it throws.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        tvHeader = (TextView) getActivity().findViewById(R.id.tvHeader);
        tvHeader.setText("Milestone -1");
        tvHeader.setTextColor(ContextCompat.getColor(context, R.color.white));

        toolbar = (Toolbar)getActivity(). findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(null);
        ivLeft = (ImageView)getActivity(). findViewById(R.id.ivLeft);
        ivRight = (ImageView)getActivity(). findViewById(R.id.ivRight);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.back);
        ivLeft.setImageResource(R.mipmap.back_white);
        ivRight.setImageResource(R.mipmap.home_white);
        toolbar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.red)));
    }

    /**
     * Both done handlers only show a toast.
     */
    public void onClickStartringDone(View v){
        CommonUtils.showToast(context, "Work in progress");
    }

    public void onClickBorrowDone(View v){
        CommonUtils.showToast(context, "Work in progress");
    }

    /**
     * Replaces the content of flContainer with a TipsFragment and adds the change to the back
     * stack, so back returns here. The FRAGMENT_TRANSACTION argument tells the new fragment which
     * section opened it.
     */
    public void onClickStartingTips(View v){
        TipsFragment fragment = new TipsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT_TRANSACTION", "StartingTask");
        fragment.setArguments(bundle);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.flContainer, fragment, "tipsFragment");
        transaction.addToBackStack("tipsFragment");
        // commit only schedules the transaction, so the toolbar changes below apply before the new
        // fragment appears.
        transaction.commit();

        tvHeader.setText("Tips");
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.back_white);
        ivRight.setImageResource(R.mipmap.home_white);
        toolbar.setNavigationIcon(null);

    }

    /**
     * Same transaction as the tips handlers, but with a TaskFragment and no arguments.
     * onClickBorrowTasks is identical, so both sections open the same task screen.
     */
    public void onClickStartingTask(View v){
        TaskFragment fragment = new TaskFragment();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.flContainer, fragment, "taskGettingStartingFragment");
        transaction.addToBackStack("taskGettingStartingFragment");
        transaction.commit();

        tvHeader.setText("Task");
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.back_white);
        ivRight.setImageResource(R.mipmap.home_white);
        toolbar.setNavigationIcon(null);
    }

    /**
     * Differs from onClickStartingTips only in the argument value; both share the tipsFragment tag
     * and back stack name.
     */
    public void onClickBorrowTips(View v){
        TipsFragment fragment = new TipsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT_TRANSACTION", "BorrowTips");
        fragment.setArguments(bundle);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.flContainer, fragment, "tipsFragment");
        transaction.addToBackStack("tipsFragment");
        transaction.commit();

        tvHeader.setText("Tips");
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.back_white);
        ivRight.setImageResource(R.mipmap.home_white);
        toolbar.setNavigationIcon(null);
    }

    public void onClickBorrowTasks(View v){
        TaskFragment fragment = new TaskFragment();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.flContainer, fragment, "taskGettingStartingFragment");
        transaction.addToBackStack("taskGettingStartingFragment");
        transaction.commit();

        tvHeader.setText("Task");
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.back_white);
        ivRight.setImageResource(R.mipmap.home_white);
        toolbar.setNavigationIcon(null);
    }

}
