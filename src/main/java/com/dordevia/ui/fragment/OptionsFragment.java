/*
 * Builds a sort dialog from the SortBean list in its "data" argument. A tap on a row posts an
 * OptionsBean with that entry's title and id, then closes the dialog.
 */
package com.dordevia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordevia.R;
import com.dordevia.adapter.OptionsAdapter;
import com.dordevia.bean.OptionsBean;
import com.dordevia.bean.SortBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Sort dialog: lists the SortBean choices of its "data" argument; a tap posts the choice as an
 * OptionsBean and closes.
 */
public class OptionsFragment extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_options_layout, container, false);
        // Final so the click listener can read the same list the adapter was given.
        final List<SortBean> data = getArguments().getParcelableArrayList("data");
        RecyclerView rcv = view.findViewById(R.id.rcv_options);
        OptionsAdapter adapter = new OptionsAdapter(R.layout.main_item_preparation_right_layout, data);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list passed to the adapter, so title and id come
                // from the tapped row.
                EventBus.getDefault().post(new OptionsBean(data.get(position).title, data.get(position).id));
                dismiss();
            }
        });
        return view;
    }
}
