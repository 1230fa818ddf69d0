/*
 * Shows the personal centre screen: it inflates its layout, then applies the status-bar styling
 * with the colour string "#00000000".
 */
package com.er.city.bookkeeper.ui.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.er.city.bookkeeper.R;
import com.jtkj.common.mvvm.utils.MyStatusBarUtils;

/**
 * 个人中心
 */
public class UserMineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_mine);
        MyStatusBarUtils.setStatusBarWhite(this,"#00000000");//白色状态栏
    }

}
