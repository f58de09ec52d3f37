/*
 * Shows a dialog holding only the image from its "url" argument, loaded through ImageUtils.
 */
package com.dordevia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dordevia.R;
import com.library_base.utils.ImageUtils;

/**
 * Size-chart dialog: shows the image of its "url" argument.
 */
public class SizeDialogFragment extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before onCreateView returns, because the dialog's content is set after that
        // and a window feature can't be requested later.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_size_layout, container, false);
        ImageUtils.loadUrlImage(getContext(), getArguments().getString("url"), view.findViewById(R.id.iv_size));
        return view;
    }
}
