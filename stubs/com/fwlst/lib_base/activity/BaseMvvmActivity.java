// Stand-in for the maker's data-binding base activity (com.fwlst.lib_base, not published): sets the layout through
// DataBindingUtil, creates the view model named by the second type argument, then calls initView().
package com.fwlst.lib_base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fwlst.lib_base.viewModel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvvmActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected VB binding;
    protected VM viewModel;
    protected Context mContext;

    protected abstract int initLayout();

    protected abstract void initView();

    /** The BR id of the layout's view-model variable; 0 when the layout has none. */
    protected abstract int initBR();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, initLayout());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(viewModelClass(getClass()));
        if (initBR() != 0) binding.setVariable(initBR(), viewModel);
        initView();
    }

    public void navigateToWithBundle(Class<?> target, Bundle bundle) {
        startActivity(new Intent(this, target).putExtras(bundle));
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The class given as the view-model type argument by the nearest generic superclass. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseViewModel> Class<T> viewModelClass(Class<?> screen) {
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) return (Class<T>) arg;
                }
            }
        }
        return (Class<T>) BaseViewModel.class;
    }
}
