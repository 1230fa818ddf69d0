// Stand-in for the maker's base activity (com.jtkj.common, not published): an AppCompatActivity whose subclasses set
// their own content in onCreate.
package com.jtkj.common.mvvm.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
