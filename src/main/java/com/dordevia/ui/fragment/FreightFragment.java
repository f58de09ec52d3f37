/*
 * Shows a dialog that loads shipping methods for countryId through Getpop and fills a header and a
 * list from one response. The dialog registers on EventBus when its view is made and unregisters
 * when the view is destroyed. In between, a FreightMsgBean from the country picker replaces
 * countryId and loads the list again. Tapping an item sends countryId and the item id to
 * SaveCourier. On success it posts a MsgUrlBean, plus a MsgBean when from is "buycart", and then
 * dismisses.
 */
package com.dordevia.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.bean.FreightMsgBean;
import com.library_base.bean.MsgUrlBean;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.dordevia.R;
import com.dordevia.adapter.FreightAdapter;
import com.dordevia.api.RequestClient;
import com.dordevia.bean.FreightBean;
import com.dordevia.bean.MsgBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 运费计算弹窗: the shipping methods for a country (pop_windows). The country can be changed in
 * the country picker; choosing a method saves both (save_courier), tells the screen named by the
 * "from" argument, and closes.
 */
public class FreightFragment extends DialogFragment {
    /** 0 until a country is picked here: the server then uses the user's saved country. */
    private int countryId;
    /**
     * Read from the "from" argument; sent back in every MsgUrlBean, and the value "buycart" also
     * triggers the MsgBean post.
     */
    private String from;
    private TextView title;
    private TextView country;
    private TextView second;
    private TextView third;
    private FreightAdapter adapter;
    /**
     * The list from the latest response; item clicks index into it, so it must stay the same list
     * the adapter shows.
     */
    private List<FreightBean.FreightData> freights;

    /** false: the dialog can't be closed by touching outside it or by back, only by a choice. */
    public void setDialogOutside(boolean outside) {
        setCancelable(outside);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_freight_layout, container, false);
        // Paired with the unregister in onDestroyView, so the dialog hears country changes only
        // while its view exists.
        EventBus.getDefault().register(this);
        // The fragment must be created with arguments, because getArguments() returns null
        // otherwise and this line throws.
        from = getArguments().getString("from");
        title = view.findViewById(R.id.freight_tv_title);
        country = view.findViewById(R.id.freight_tv_country);
        second = view.findViewById(R.id.freight_tv_second);
        third = view.findViewById(R.id.freight_tv_third);
        view.findViewById(R.id.freight_ll_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened with from "freight"; its answer comes back as the
                // FreightMsgBean handled in country().
                ARouter.getInstance().build("/loginActivity/Country").withString("from", "freight").navigation(getActivity());
            }
        });
        RecyclerView rcv = view.findViewById(R.id.freight_rcv);
        // Starts empty; getData's response supplies the rows through setNewData.
        adapter = new FreightAdapter(R.layout.main_item_freight_layout, null);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
                save(freights.get(position));
            }
        });
        // The first request goes out with countryId still 0.
        getData();
        return view;
    }

    private void getData() {
        RequestClient.Getpop(countryId, getActivity(), new NetSubscriber<BaseResultBean<FreightBean>>(getActivity()) {
            @Override
            public void onResultNext(BaseResultBean<FreightBean> bean) {
                // One response replaces all four texts and the list, so changing the country
                // refreshes the whole dialog.
                title.setText(bean.data.title_line);
                country.setText(bean.data.country_name);
                second.setText(bean.data.second_text);
                third.setText(bean.data.third_text);
                freights = bean.data.freight;
                adapter.setNewData(freights);
            }
        });
    }

    private void save(final FreightBean.FreightData freight) {
        // Sends the same countryId the list was loaded with, 0 when no country was picked here.
        RequestClient.SaveCourier(countryId, freight.id, getActivity(), new NetSubscriber<BaseResultBean>(getActivity(), true) {
            @Override
            public void onResultNext(BaseResultBean bean) {
                // The icon and the from tag go out together, so subscribers can tell which screen
                // the choice is for.
                EventBus.getDefault().post(new MsgUrlBean(freight.icon, from));
                if ("buycart".equals(from)) {
                    EventBus.getDefault().post(new MsgBean(countryId, freight.id));
                }
                // The request can finish after the host activity saved its state, when a plain
                // dismiss() would throw.
                dismissAllowingStateLoss();
            }
        });
    }

    /** The country chosen in the picker opened with from "freight". */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void country(FreightMsgBean bean) {
        // Kept so a later save sends the country the list was loaded for.
        countryId = bean.countryId;
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
