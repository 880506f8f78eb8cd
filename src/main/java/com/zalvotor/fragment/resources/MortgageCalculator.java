/*
 * Mortgage input screen: the user enters market price, down payment, loan amount, term and
 * interest rate. The calculate button checks that each field holds text before showing a toast.
 * While shown, the screen hides the host activity's toolbar and locks the navigation drawer
 * closed. Its back and home buttons, wired by MortgageCalculator_ViewBinding, return through
 * HomeActivity.
 */
package com.zalvotor.fragment.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.util.CommonUtils;

public class MortgageCalculator extends Fragment{

    TextView app_bar_title;

    EditText etMarketPrice;

    EditText etDownPayment;

    EditText etLoanAmount;

    EditText etMortgageTerm;

    EditText etInterestRatePer;

    TextView tvTotalAmount;

    TextView tvCalculate;


    private Toolbar toolbar;
    /**
     * Stored in onAttach and cast to HomeActivity in back.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mortagage_calculater, container, false);
        ButterKnife.bind(this, view);
        app_bar_title.setText("Mortgage Calculator");

        return view;
    }


    /**
     * Reached through the tvCalculate click listener, which passes in the tapped view.
     */
    public void onClickCalculate(View v) {
        if (isValidate()) {
            CommonUtils.showToast(context, "Work in progress.");
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing its snackbar.
     * Only empty text fails, so a space or non-numeric text passes. For example, price "300000"
     * with an empty down payment returns false with "Please enter down payment amount.", and the
     * later fields are not checked.
     */
    private boolean isValidate() {
        if (etMarketPrice.getText().toString().isEmpty()) {
            CommonUtils.showSnackbar(etDownPayment,"Please enter house market price.");
            return false;
        } else if (etDownPayment.getText().toString().isEmpty()) {
            CommonUtils.showSnackbar(etDownPayment,"Please enter down payment amount.");
            return false;
        } else if (etLoanAmount.getText().toString().isEmpty()) {
            CommonUtils.showSnackbar(etLoanAmount,"Please enter loan amount.");
            return false;
        } else if (etMortgageTerm.getText().toString().isEmpty()) {
            CommonUtils.showSnackbar(etMortgageTerm,"Please enter mortgage term.");
            return false;
        } else if (etInterestRatePer.getText().toString().isEmpty()){
            CommonUtils.showSnackbar(etInterestRatePer,"Please enter interest rate in percentage.");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar belongs to the activity, so it is looked up there rather than in this
        // fragment's view.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
    /**
     * Hands the press to HomeActivity's back handling.
     */
    public void back()
    {
        ((HomeActivity)context).onBackPressed();
    }

    public void home()
    {
        Intent intent=new Intent(context, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, so HomeActivity starts fresh and this
        // screen is gone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
