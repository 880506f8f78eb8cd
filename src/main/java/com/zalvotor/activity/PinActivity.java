/*
 * Collects a four-digit PIN through four one-character fields and sends it for verification
 * against the user id stored in preferences. Each field's TextWatcher copies its digit into
 * number1 to number4, moving focus forward when a digit is typed and back when one is erased.
 * getInClick, reached from the Get In click or the keyboard Done action, checks that all four
 * digits are present, joins them, blocks touches and starts the request on an AsyncTask. The
 * outcome comes back through the PinVerificationCallBack methods, not through the task: onSuccess
 * opens HomeActivity in a fresh task, and onFailure empties the fields and refocuses the first
 * one.
 */
package com.zalvotor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.model.request.PinVerificationRequest;
import com.example.model.response.PinCheckResponse;
import com.zalvotor.ForgotPasswordDialogBox;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.RoundedTransformation;
import com.lorberel.logic.entities.User;
import com.lorberel.logic.service.userAuthServices.PinVerificationService;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import retrofit2.Call;

public class PinActivity extends AppCompatActivity implements PinVerificationService.PinVerificationCallBack {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Each field's watcher keeps its digit here: the single character when the field holds exactly
     * one, and an empty string otherwise; getInClick treats any empty value as an incomplete PIN.
     */
    String number1 = "";
    String number2 = "";
    String number3 = "";
    String number4 = "";
    String number;
    String otpString;
    TextView tvName;
    ImageView ivUserImage;
    EditText etFirstNumber;
    EditText etSecondNumber;
    EditText etThirdNumber;
    EditText etFourthNumber;
    TextView tvForgotPin;
    TextView tvGetIn;
    ProgressBar pbLoader;
    /**
     * Set to this activity in onCreate and used for preference reads, Picasso and intents.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        // Fills the view fields and click listeners through PinActivity_ViewBinding, so every
        // later line that touches a view depends on this running right after setContentView.
        ButterKnife.bind(this);
        context = this;
        setSpannableForgotPassword();
        tvName.setText("Welcome " + CommonUtils.getPreferencesString(context, "USER_NAME"));
        // The stored image is loaded only when its preference is non-null and non-empty; NO_CACHE
        // stops Picasso from serving it from its memory cache, and the placeholder covers both the
        // loading state and a failed load.
        if (CommonUtils.getPreferencesString(context, "USER_IMAGE_URL") != null
                && !CommonUtils.getPreferencesString(context, "USER_IMAGE_URL").equalsIgnoreCase("")) {
            Picasso.with(context).load(CommonUtils.getPreferencesString(context, "USER_IMAGE_URL"))
                    .memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.mipmap.user_placeholder).resize(160, 160).transform(new RoundedTransformation(7, 7)).error(R.mipmap.user_placeholder).into(ivUserImage);
        } else {
            ivUserImage.setImageResource(R.mipmap.user_placeholder);
        }
        // The watchers move focus between neighbouring fields, so all four are registered before
        // any input arrives.
        setFirstTextWatcher();
        setSecondTextWatcher();
        setThirdTextWatcher();
        setFouthTextWatcher();
        // Handles the keyboard Done action: an incomplete PIN resets the fields, and otherwise the
        // same path as tapping Get In runs; returning false leaves the event to the view's default
        // handling.
        tvGetIn.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        if (number1.isEmpty() || number2.isEmpty() || number3.isEmpty() || number4.isEmpty()) {
                            etFirstNumber.setText("");
                            etSecondNumber.setText("");
                            etThirdNumber.setText("");
                            etFourthNumber.setText("");
                            etFirstNumber.requestFocus();
                        } else {
                            getInClick(v);
                        }
                        break;
                }

                return false;
            }
        });

    }

    public void getInClick(View view) {
        CommonUtils.hideSoftKeyboard(this);
        // Clearing the fields also resets number1 to number4 through their watchers; the last
        // requestFocus is needed because clearing the fourth field moves focus back to the third.
        if (number1.isEmpty() || number2.isEmpty() || number3.isEmpty() || number4.isEmpty()) {
            etFirstNumber.setText("");
            etSecondNumber.setText("");
            etThirdNumber.setText("");
            etFourthNumber.setText("");
            etFirstNumber.requestFocus();
            Toast.makeText(this, "please enter 4 digit pin no.", Toast.LENGTH_SHORT).show();
        } else {
            // Digits are joined in field order, so the entries 1, 2, 3 and 4 give "1234".
            String pin = number1 + number2 + number3 + number4;
            if (CommonUtils.isOnline(context)) {
                // The loader and the touch block stay in place until onSuccess or onFailure clears
                // them, and nothing else clears them.
                pbLoader.setVisibility(View.VISIBLE);
                // Block touches while the verification request is running
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The request carries the stored user id, the joined PIN and the fixed method name
                // "checkPin".
                PinVerificationRequest model = new PinVerificationRequest
                        (CommonUtils.getPreferencesString(context, "User_id"), pin, "checkPin");
                // A new task is created on each tap because an AsyncTask instance can be executed
                // only once.
                new PinVerificationAsysnTask(model).execute();

            } else {
                CommonUtils.showSnackbar(tvGetIn, getString(R.string.check_internet));
            }

        }

    }

    /**
     * Called when the PIN is accepted; the response object is not read.
     */
    @Override
    public void onSuccess(PinCheckResponse response) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        Snackbar.make(tvGetIn, R.string.successfully,
                Snackbar.LENGTH_LONG).show();
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task, so Back
        // from HomeActivity cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onFailure(String message) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        // After showing the message, all four fields are emptied; clearing the fourth field pulls
        // focus to the third, so focus is put back on the first one at the end.
        Snackbar.make(tvGetIn, message, Snackbar.LENGTH_LONG).show();
        etFirstNumber.setText("");
        etSecondNumber.setText("");
        etThirdNumber.setText("");
        etFourthNumber.setText("");
        etFirstNumber.requestFocus();

    }

    /**
     * Opened by tapping the forgot-PIN text; a touch outside the dialog does not dismiss it.
     */
    public void getForgotPinClick(View view) {
        ForgotPasswordDialogBox dialogBox = new ForgotPasswordDialogBox(context, "Fail");
        dialogBox.show();
        dialogBox.setCanceledOnTouchOutside(false);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so Back leaves the app instead of showing an earlier screen.
        finishAffinity();
    }

    private void setSpannableForgotPassword() {
        Spannable wordtoSpan = new SpannableString(getString(R.string.forgot_pin));
        // Colours the characters from index 23 up to, but not including, index 32 of the
        // forgot_pin string; the string must be at least 32 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textBlack_dark)), 23, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvForgotPin.setText(wordtoSpan);
    }

    private void setFouthTextWatcher() {
        etFourthNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both checks require exactly one character, and the non-short-circuit & evaluates
                // both; any other length, including an emptied field, resets number4 to an empty
                // string.
                boolean fourth = charSequence.length() == 1;
                boolean isComplete = fourth & etFourthNumber.length() == 1;
                if (isComplete) {
                    number4 = charSequence.toString();
                    // Focus is dropped and taken back so that the last field stays focused with
                    // its cursor shown.
                    etFourthNumber.clearFocus();
                    etFourthNumber.requestFocus();
                    etFourthNumber.setCursorVisible(true);
                } else {
                    number4 = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The last field never moves focus forward; erasing its digit moves focus back to
                // the third field.
                if (editable.length() == 0) {
                    etThirdNumber.requestFocus();
                }
            }
        });

    }

    private void setThirdTextWatcher() {
        etThirdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                boolean third = charSequence.length() == 1;
                boolean isComplete = third & etThirdNumber.length() == 1;
                if (isComplete) {
                    number3 = charSequence.toString();
                    etThirdNumber.clearFocus();
                    etThirdNumber.requestFocus();
                    etThirdNumber.setCursorVisible(true);
                } else {
                    number3 = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing 7 here sets number3 to "7" in onTextChanged, and then this
                // length of 1 moves focus on to the fourth field; deleting the digit moves focus
                // back to the second.
                if (editable.length() == 1) {
                    etFourthNumber.requestFocus();
                } else if (editable.length() == 0) {
                    etSecondNumber.requestFocus();
                }
            }
        });
    }

    private void setSecondTextWatcher() {
        etSecondNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                boolean second = charSequence.length() == 1;
                boolean isComplete = second & etSecondNumber.length() == 1;
                if (isComplete) {
                    number2 = charSequence.toString();
                    etSecondNumber.clearFocus();
                    etSecondNumber.requestFocus();
                    etSecondNumber.setCursorVisible(true);
                } else {
                    number2 = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // One character moves focus on to the third field, and none moves it back to the
                // first.
                if (editable.length() == 1) {
                    etThirdNumber.requestFocus();
                } else if (editable.length() == 0) {
                    etFirstNumber.requestFocus();
                }
            }
        });

    }

    private void setFirstTextWatcher() {
        etFirstNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean first = s.length() == 1;
                boolean isComplete = first & etFirstNumber.length() == 1;
                if (isComplete) {
                    number1 = s.toString();
                    etFirstNumber.clearFocus();
                    etFirstNumber.requestFocus();
                    etFirstNumber.setCursorVisible(true);
                } else {
                    number1 = "";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first field only moves focus forward, because there is no field before it.
                if (s.length() == 1) {
                    etSecondNumber.requestFocus();
                }

            }
        });

    }

    /**
     * Runs the verification call off the main thread. doInBackground only starts the service,
     * which reports to PinActivity through onSuccess or onFailure; the User result is always null,
     * so onPostExecute just logs that null.
     */
    class PinVerificationAsysnTask extends AsyncTask<Call, Void, User> {
        PinVerificationRequest request;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        public PinVerificationAsysnTask(PinVerificationRequest request) {
            this.request = request;

        }

        @Override
        protected User doInBackground(Call... calls) {
            // PinActivity.this is passed as the callback that receives the outcome.
            PinVerificationService pinVerificationService = new PinVerificationService(PinActivity.this);
            pinVerificationService.pinverificationApi(request);
            return null;
        }

        @Override
        protected void onPostExecute(User user) {
            super.onPostExecute(user);
            Log.d(TAG, "UserResponse" + user);

        }

    }
}
