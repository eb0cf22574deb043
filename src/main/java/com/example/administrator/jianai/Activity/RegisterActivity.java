/*
 * Runs phone sign-up: the user enters a number, requests an SMS code, types the code and a
 * password, then submits. The code is generated on the device and sent with the number through
 * SmsSendTask. It is also kept locally, so the submit step checks the typed pair before
 * RegisterTask starts. Both tasks report to RegisterResultHandler. CountdownTask and
 * CountdownHandler run a 60-second lock on the send button and phone field, sharing
 * remainingSeconds, countdownHandler and countdownTask with this activity.
 */
package com.example.administrator.jianai.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.network.RegisterTask;
import com.example.administrator.jianai.network.SmsSendTask;
import com.example.administrator.jianai.util.CommonUtils;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.PhoneValidator;
import com.example.administrator.jianai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements TextWatcher {

    private final int COUNTDOWN_SECONDS = 60;

	private ImageView nextButton;

	EditText phoneEdit;
	private EditText captchaEdit;
	private EditText passwordEdit;
	TextView sendCodeButton;

    private boolean codeSent = false;
	App app;

	private RegisterResultHandler resultHandler;
	CountdownHandler countdownHandler;
	int remainingSeconds = 0;
	/**
	 * Holds up to three recent "phone/code" pairs; the oldest is dropped when a fourth is added.
	 */
	private List<String> sentRecords = new ArrayList<>();

	public RegisterActivity () {
		countdownHandler = new CountdownHandler(this);
		resultHandler = new RegisterResultHandler(this);
		countdownTask = new CountdownTask(this);
	}

	Runnable countdownTask;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_register);

		setTitleText(R.id.common_title, getString(R.string.title_register));
		bindBackButton(R.id.btn_back);
		
		bindClickView(R.id.login_next_button);
		app = (App) getApplication();

	    nextButton = (ImageView) findViewById(R.id.login_next_image);
		captchaEdit = (EditText) findViewById(R.id.register_captcha_edit_text);

		captchaEdit.addTextChangedListener(this);
		phoneEdit = (EditText) findViewById(R.id.register_phone_edit_text);
        phoneEdit.addTextChangedListener(this);
		passwordEdit = (EditText) findViewById(R.id.register_password_edit_text);
        passwordEdit.addTextChangedListener(this);

        bindClickView(R.id.register_captcha_input_way);
		sendCodeButton = (TextView) bindClickView(R.id.send_code_button);
		// Starts unclickable; onTextChanged enables it once the phone field holds a valid number.
		sendCodeButton.setClickable(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.send_code_button:
                if (!NetworkUtil.checkNetwork(this))
                    return;

                String phone = phoneEdit.getText().toString();
                // The four-character code comes from this device, not from the server, and the
                // same value is checked on submit.
                String captchaCode =  CommonUtils.randomCode(4);
				SmsSendTask task = new SmsSendTask(this, resultHandler);
                task.execute(phone, captchaCode);

                sentRecords.add(phone + "/" + captchaCode);
                // Example: sends to numbers A, A, B and then C keep only the last three pairs, so
                // the first code sent to A is no longer accepted.
                if(sentRecords.size()>3)
                    sentRecords.remove(0);

				// Starts at 60, so the first tick, one second later, shows 59.
				remainingSeconds = COUNTDOWN_SECONDS;
				countdownHandler.postDelayed(countdownTask, 1000);
				// The number stays locked until CountdownHandler receives 0, so it cannot change
				// after a code has been sent to it.
				phoneEdit.setEnabled(false);
				setSendCodeEnabled(false);
                codeSent =true;
				break;
			case R.id.login_next_button:
				// nextButton is visible only while isFormValid holds, so its visibility acts as
				// the submit gate.
				if (nextButton.getVisibility() != View.VISIBLE)
					return;

                String password = passwordEdit.getText().toString();
                phone = phoneEdit.getText().toString();
                String captcha = captchaEdit.getText().toString();

                boolean hit = false;

                // The typed number and code must match one stored pair exactly; a code sent to a
                // different number does not pass.
                for(String sent : sentRecords){
                    String[] values = sent.split("/");
                    if(phone.equals(values[0])&&captcha.equals(values[1])){
                        hit = true;
                        break;
                    }
                }

                if(!hit){
                    ToastUtil.show(this, R.drawable.icon_error, R.string.tip_code_error, 0);
                    return;
                }

                if(!NetworkUtil.checkNetwork(this))
                    return;

                ToastUtil.show(this, R.drawable.waiting_icon, R.string.tip_registering, 0);
				RegisterTask registerTask = new RegisterTask(this, resultHandler);
                registerTask.execute(phone, password);
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// One watcher serves all three fields, and s is the phone text only while the phone field
		// has focus, so only then is the send button updated.
		if(phoneEdit.isFocused()){
			setSendCodeEnabled(PhoneValidator.isPhoneNumber(s.toString()));
		}
		if(isFormValid())
			nextButton.setVisibility(View.VISIBLE);
		else 
			nextButton.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * For example, a valid number, a password "x", a sent code and the captcha "1234" pass; a
	 * three-character captcha or no code sent yet fails.
	 */
	private boolean isFormValid() {
		return PhoneValidator.isPhoneNumber(phoneEdit.getText().toString())&&
		      !passwordEdit.getText().toString().isEmpty()&&
                codeSent&&
				captchaEdit.getText().toString().length()==4;
		
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
	
	/**
	 * Also called by CountdownHandler to re-enable the button when the countdown ends.
	 */
	void setSendCodeEnabled(boolean enable){
		if(enable){
			sendCodeButton.setTextColor(getResources().getColor(R.color.btn_login_avail));
			sendCodeButton.setClickable(true);
		} else {
			sendCodeButton.setTextColor(getResources().getColor(R.color.btn_login_not_avail));
			sendCodeButton.setClickable(false);
		}
	}

}
