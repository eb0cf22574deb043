/*
 * Resets a password using a phone number, a new password and a four-character code. Sending a code
 * makes a random code locally, hands it with the phone number to SmsSendTask, and keeps the
 * phone/code pair. It then locks the phone field, disables the send button and posts the countdown
 * runnable on the timer handler. A text watcher on all three fields re-enables the send button and
 * shows or hides the next image. A tap on next accepts the form only if the typed phone and code
 * match one of the last three pairs sent, and only then sends ResetPasswordRequest.
 */
package com.example.administrator.jianai.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.ResetPasswordRequest;
import com.example.administrator.jianai.network.SmsSendTask;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.CommonUtils;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.PhoneValidator;
import com.example.administrator.jianai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordActivity extends BaseActivity implements TextWatcher {

    EditText phoneEdit;
    TextView sendCodeButton;
    private ImageView nextButton;
    private EditText passwordEdit, codeEdit;

    /**
     * Set true by the first successful send and never reset in this class, and isFormValid
     * requires it.
     */
    private boolean codeSent = false;//是否已发送验证码
    /**
     * Holds "phone/code" entries, trimmed to the three newest, so any of the last three codes sent
     * still validates.
     */
    private List<String> sentCodes = new ArrayList<>();
    ForgetPasswordTimerHandler handler = new ForgetPasswordTimerHandler(this);
    private ForgetPasswordHandler resultListener = new ForgetPasswordHandler(this);

    /**
     * Each send resets remainingSeconds to this value, and the countdown runnable is first posted
     * one second later.
     */
    private final int countdownSeconds = 60;
    int remainingSeconds = 0;
    Runnable countdownRunnable = new ForgetPasswordCountdownRunnable(this);

    /**
     * Both the text color and clickability change together, so a greyed button also ignores taps.
     */
    void setSendCodeEnabled(boolean enabled) {
        if (enabled) {
            sendCodeButton.setTextColor(getResources().getColor(R.color.btn_login_avail));
            sendCodeButton.setClickable(true);
        } else {
            sendCodeButton.setTextColor(getResources().getColor(R.color.btn_login_not_avail));
            sendCodeButton.setClickable(false);
        }
    }

    private boolean isFormValid() {
        return  (PhoneValidator.isPhoneNumber(phoneEdit.getText().toString())) &&
                (!passwordEdit.getText().toString().isEmpty()) &&
                (codeSent) && (codeEdit.getText().toString().length() == 4);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_forget_password);

        setTitleText(R.id.title, getString(R.string.search_psw));
        bindBackButton(R.id.back);
        bindClickView(R.id.next);

        nextButton = (ImageView) findViewById(R.id.next_img);
        phoneEdit = (EditText) findViewById(R.id.forget_psw_phone_num);
        passwordEdit = (EditText) findViewById(R.id.forget_psw_new_psw);
        codeEdit = (EditText) findViewById(R.id.forget_psw_code);
        codeEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);

        sendCodeButton = (TextView) bindClickView(R.id.send_code);
        // The send button starts unclickable until the watcher sees a valid phone number.
        sendCodeButton.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    String phoneNum = phoneEdit.getText().toString();
                    // The argument 4 matches the four-character length that isFormValid requires
                    // of the typed code.
                    String code = CommonUtils.randomCode(4);

                    new SmsSendTask(this, resultListener).execute(phoneNum, code);
                    sentCodes.add(phoneNum + "/" + code);
                    // When a fourth pair arrives, the oldest is removed, keeping at most three.
                    if (sentCodes.size() > 3) {
                        sentCodes.remove(0);
                    }
                    remainingSeconds = countdownSeconds;
                    handler.postDelayed(countdownRunnable, 1000);
                    // Locking the phone field keeps the number from changing after its code has
                    // been sent.
                    phoneEdit.setEnabled(false);
                    setSendCodeEnabled(false);
                    codeSent = true;
                }
                break;

            case R.id.next:
                // The next image's visibility doubles as the form-valid flag, so taps while it is
                // hidden are ignored.
                if (nextButton.getVisibility() == View.VISIBLE) {
                    String phone = phoneEdit.getText().toString();
                    String newPsw = passwordEdit.getText().toString();
                    String code = codeEdit.getText().toString();
                    boolean matched = false;
                    for (String sent : sentCodes) {//验证手机和收到的验证码是否匹配
                        String[] keyValue = sent.split("/");
                        // The phone and the code must both match within the same stored entry; a
                        // code sent to another number is rejected.
                        if (phone.equals(keyValue[0]) && code.equals(keyValue[1])) {
                            matched = true;
                            break;
                        }
                    }
                    // A mismatch shows an error toast and sends no reset request.
                    if (!matched) {
                        ToastUtil.show(this, R.drawable.app_icon, R.string.tip_code_error, Toast.LENGTH_SHORT);
                    } else {
                        if (NetworkUtil.isNetworkAvailable(this)) {
                            new ResetPasswordRequest(this, resultListener).execute(phone, newPsw);
                        }
                    }
                }
                break;

            default:
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //检查电话号码格式
        if (phoneEdit.isFocused()) {
            setSendCodeEnabled(PhoneValidator.isPhoneNumber(s.toString()));
        }

        // The whole form is checked again on every change in any of the three fields.
        if (isFormValid()) {
            nextButton.setVisibility(View.VISIBLE);
        }else {
            nextButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
