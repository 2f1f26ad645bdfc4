/*
 * Base fragment that inflates the layout named by the subclass, binds its views with ButterKnife,
 * and then calls the subclass's initView. The binding is held from onCreateView until
 * onDestroyView releases it.
 */
package com.tool.style.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the bound fields are filled.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so callbacks arriving later see null views.
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so that a repeated onDestroyView skips unbind until onCreateView makes a new
            // binding.
            unbinder = null;
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
