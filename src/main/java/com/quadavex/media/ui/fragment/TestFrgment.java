/*
 * Displays one text string in large red type and records whether the fragment is currently
 * resumed. The text comes in through the constructor, which also stores it in the arguments. That
 * lets onCreate restore it after the system recreates the fragment with the empty constructor.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class TestFrgment extends Fragment {
    /**
     * True only between onResume and onPause; isFragmentResumed reports it.
     */
    private boolean resumed = false;

    private String text = null;

    /**
     * The system recreates the fragment through this constructor; onCreate reads the text back from
     * the arguments.
     */
    public TestFrgment() {
    }

    public TestFrgment(String text) {
        // Set at once so getText works before onCreate runs; onCreate later overwrites it with the
        // same value from the arguments.
        this.text = text;
        Bundle args = new Bundle();
        args.putString("text", text);
        setArguments(args);
    }

    public boolean isFragmentResumed() {
        return resumed;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field keeps its current value, which is null for the empty
        // constructor, and the TextView then shows nothing.
        if (getArguments() != null) {
            text = getArguments().getString("text");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // 80 dip, scaled by the screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80);
        textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
        return textView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public String getText() {
        return text;
    }
}
