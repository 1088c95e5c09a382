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

/**
 * Shows its text in large red type and tracks whether it is currently resumed.
 */
public class TestFrgment extends Fragment {
    /**
     * True only between onResume and onPause. Read through isFragmentResumed().
     */
    private boolean resumed = false;

    private String text = null;
    private String logPrefix = "\u751f\u547d\u5468\u671f->";

    /**
     * The system recreates the fragment through this constructor; onCreate reads the text back from
     * the arguments.
     */
    public TestFrgment() {
    }

    public TestFrgment(String text) {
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
        if (getArguments() != null) {
            text = getArguments().getString("text");
        }
        String msg = logPrefix + text;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // 80 dip text size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80);
        textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
        return textView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String msg = logPrefix + text;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        String msg = logPrefix + text;
    }

    @Override
    public void onPause() {
        super.onPause();
        String msg = logPrefix + text;
        // Cleared after super.onPause(), so the flag flips once the pause has run.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        String msg = logPrefix + text;
        // Set after super.onResume(), so it reads true only once resume has completed.
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        String msg = logPrefix + text;
    }

    @Override
    public void onStop() {
        super.onStop();
        String msg = logPrefix + text;
    }

    public String getText() {
        return text;
    }
}
