package com.torvavel.whatsappstatussaver;

import android.os.Bundle;

import com.torvavel.whatsappstatussaver.permissionhelper.PermissionHelperActivity;

/**
 * Shows the layout of getLayoutId(), then hands over to initView. askCompactPermissions comes from
 * PermissionHelperActivity.
 */
public abstract class BaseActivity extends PermissionHelperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);
}
