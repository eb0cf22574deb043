/*
 * Collects a phone number and a password and shows submit only when PhoneValidator accepts the
 * phone and the password is non-empty. Submit then starts LoginTask with them, and its result goes
 * to loginCallback. Other links lead to registration, which also closes this screen, and to
 * password recovery.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.LoginTask;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.PhoneValidator;
import com.example.administrator.jianai.util.ToastUtil;

public class LoginActivity extends BaseActivity implements TextWatcher {
    App app;
    private ImageView submitIcon;
    private EditText phoneInput;
    private EditText passwordInput;

    private LoginHandler loginCallback = new LoginHandler(this);

    /**
     * Re-reads both fields on every call, so the result holds whichever field just changed.
     */
    private boolean isInputValid() {
        return PhoneValidator.isPhoneNumber(this.phoneInput.getText().toString()) && !this.passwordInput.getText().toString().isEmpty();
    }

    @Override
    public void initViews(){
        setContentView(R.layout.activity_login);
        setTitleText(R.id.topView, getString(R.string.title_login));
        bindBackButton(R.id.back_iv);
        bindClickView(R.id.txt_submit);

        app = (App)getApplication();
        this.submitIcon = ((ImageView)findViewById(R.id.img_submit));
        this.phoneInput = ((EditText)findViewById(R.id.edit_username));
        this.passwordInput = ((EditText)findViewById(R.id.edit_pwd));
        // Both fields share this activity as their watcher, so editing either one re-runs the
        // check.
        this.phoneInput.addTextChangedListener(this );
        this.passwordInput.addTextChangedListener(this );
        bindClickView(R.id.txt_register);
        bindClickView(R.id.txt_forgetpwd);
    }

    @Override
    public void afterTextChanged(Editable s){
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.txt_submit:
                // The submit icon's visibility is the gate kept by onTextChanged; a tap while it
                // is INVISIBLE does nothing.
                if(this.submitIcon.getVisibility() == View.VISIBLE) {
                    String password = this.passwordInput.getText().toString();
                    String phone = this.phoneInput.getText().toString();

                    if(NetworkUtil.checkNetwork(this)) {
                        // The waiting toast appears only when the network check passes and the
                        // task is started.
                        ToastUtil.show(this, R.drawable.waiting_icon, R.string.tip_authorize, Toast.LENGTH_SHORT);
                        new LoginTask(this, loginCallback).execute(phone, password);
                    }
                }
                break;
            case R.id.txt_register:
                startActivity(new Intent(this, RegisterActivity.class));
                // finish() removes login from the back stack, so back from registration skips it,
                // while the forgot password link keeps it.
                finish();
                break;
            case R.id.txt_forgetpwd:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        // Example: with a valid number and an empty password the icon stays INVISIBLE, and the
        // first password character makes it VISIBLE.
        if(isInputValid()) {
            this.submitIcon.setVisibility(View.VISIBLE);
        } else {
            this.submitIcon.setVisibility(View.INVISIBLE);
        }
    }
}
