package com.zalravio.user.register;

import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.user.R;
import com.zalravio.user.login.LoginActivity;

/**
 * The login page opened at its register tab; it binds through LoginActivity_ViewBinding.
 */
@Route(path = "/user/RegisterPage")
public class RegisterActivity extends LoginActivity {

    @Override
    protected void setupView() {
        super.setupView();
        RadioGroup group = findViewById(R.id.radio_page);
        group.check(R.id.rbtn_register);
    }
}
