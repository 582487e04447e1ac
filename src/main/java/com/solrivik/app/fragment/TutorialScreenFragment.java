package com.solrivik.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrivik.app.R;
import com.solrivik.app.databinding.FragmentTutorialScreen1Binding;

/**
 * One page of the tutorial pager. The title and description under the pager belong to
 * TutorialActivity.
 */
public class TutorialScreenFragment extends Fragment {

    private FragmentTutorialScreen1Binding binding;

    public TutorialScreenFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_screen_1, container, false);
        return binding.getRoot();
    }
}
