/*
 * Builds the profile tab in two steps. setUpView fills the five business types, wires three lists
 * and three buttons, and registers on EventBus. setUpData then loads the profile, addresses,
 * currencies and offline payment text. Deleting an address, picking a currency or saving the
 * profile each sends a request; on success it toasts the server's msg and reloads what it changed,
 * while a password change only toasts. The types list is shared state: getUserInfo marks it from
 * the server's business_type, taps toggle it, and save sends the marked typeNum values back.
 */
package com.peldalix.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.base.BaseFragment;
import com.library_base.utils.ImageUtils;
import com.library_base.utils.StringUtils;
import com.library_base.utils.ToastUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.peldalix.R;
import com.peldalix.adapter.BusinessTypeAdapter;
import com.peldalix.adapter.CurrencyAdapter;
import com.peldalix.adapter.UserAddressAdapter;
import com.peldalix.api.RequestClient;
import com.peldalix.bean.AddressBean;
import com.peldalix.bean.BusiniessTypeBean;
import com.peldalix.bean.CurrencyBean;
import com.peldalix.bean.PayofflineBean;
import com.peldalix.bean.UserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab 4 of MainActivity: the profile and its edit, the addresses, the display currency, the
 * password change and the offline payment details.
 */
@Route(path = "/userInfoFragment/UserInfoFragment")
public class UserInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Array order sets each typeNum as index plus one, so "Retail" is "1" and "Franchise" is "5".
     * Reordering this array changes what is sent and how saved values are read.
     */
    private static final String[] TYPES = {"Retail", "Wholesale", "Distribution", "Reselling", "Franchise"};
    /**
     * Backs the type grid. Its isSelect flags are the form state that the save button reads.
     */
    private final List<BusiniessTypeBean> types = new ArrayList<>();
    private UserAddressAdapter addressAdapter;
    private CurrencyAdapter currencyAdapter;
    private BusinessTypeAdapter typeAdapter;
    /**
     * Set by the last load. A tapped position is mapped to an id through these lists, so they must
     * match what the adapters show; they stay null until the first answer arrives.
     */
    private List<AddressBean.Address> addresses;
    private List<CurrencyBean.MyCurrency> currencies;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.userinfo_fragment_layout;
    }

    @Override
    protected void setUpView() {
        for (int i = 0; i < TYPES.length; i++) {
            BusiniessTypeBean type = new BusiniessTypeBean();
            type.typeName = TYPES[i];
            type.typeNum = String.valueOf(i + 1);
            types.add(type);
        }
        typeAdapter = new BusinessTypeAdapter(R.layout.login_item_businesstype_layout, types);
        // Two columns: this GridLayoutManager replaces the vertical manager that list() set.
        list(R.id.userinfo_rcv_type, typeAdapter).setLayoutManager(new GridLayoutManager(getMContext(), 2));
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the tapped type. setNewData with the same list makes the grid redraw
                // it.
                types.get(position).isSelect = !types.get(position).isSelect;
                adapter.setNewData(types);
            }
        });
        addressAdapter = new UserAddressAdapter(R.layout.userinfo_item_address_layout, null);
        list(R.id.userinfo_rcv_address, addressAdapter);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row itself (ll_item) is also reported here; only the delete button acts.
                if (view.getId() == R.id.userinfo_address_del) {
                    // Position indexes the addresses list from the last getAddress answer, which
                    // is also the list the adapter holds.
                    delAddress(addresses.get(position).id);
                }
            }
        });
        currencyAdapter = new CurrencyAdapter(R.layout.userinfo_item_currency_layout, null);
        list(R.id.userinfo_rcv_currency, currencyAdapter);
        currencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a row sends that currency's id at once; no confirmation step follows.
                updateCurrency(currencies.get(position).id);
            }
        });
        // All three buttons share onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.userinfo_btn_add, R.id.userinfo_btn_save, R.id.userinfo_btn_psw}) {
            getView().findViewById(id).setOnClickListener(this);
        }
        // The subscriber is sticky, so a String event posted as sticky before registration is
        // delivered as soon as this call runs.
        EventBus.getDefault().register(this);
    }

    /**
     * Gives the list a vertical LinearLayoutManager and the adapter. It returns the list so a
     * caller can swap in another layout manager.
     */
    private RecyclerView list(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = getView().findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getMContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    protected void setUpData() {
        getUserInfo();
        getAddress();
        getCurrency();
        // No progress dialog for this load. An answer whose code is not 1 only shows its msg as a
        // toast.
        addSubscription(RequestClient.GetPayoffline(getMContext(), new NetSubscriber<BaseResultBean<PayofflineBean>>(getMContext()) {
            @Override
            public void onResultNext(BaseResultBean<PayofflineBean> result) {
                text(R.id.userinfo_tv_offline).setText(result.data.details);
            }
        }));
    }

    private TextView text(int id) {
        return getView().findViewById(id);
    }

    /**
     * Trimmed, so a field of spaces gives an empty string.
     */
    private String input(int id) {
        return text(id).getText().toString().trim();
    }

    private void getUserInfo() {
        addSubscription(RequestClient.GetUserInfo(getMContext(), new NetSubscriber<UserBean>(getMContext()) {
            @Override
            public void onResultNext(UserBean user) {
                ImageUtils.loadUrlCircleImage(getMContext(), user.avatar, getView().findViewById(R.id.userinfo_iv_avatar));
                ImageUtils.loadUrlImage(getMContext(), user.flags, getView().findViewById(R.id.userinfo_iv_flag));
                text(R.id.userinfo_tv_name).setText(user.username);
                text(R.id.userinfo_tv_join).setText(user.joinat);
                text(R.id.userinfo_tv_country).setText(user.country);
                text(R.id.userinfo_tv_company).setText(user.company_name);
                text(R.id.userinfo_tv_mobile).setText(user.mobi);
                text(R.id.userinfo_tv_discount).setText(user.dis_code_text);
                text(R.id.userinfo_et_username).setText(user.username);
                text(R.id.userinfo_et_company_name).setText(user.company_name);
                text(R.id.userinfo_et_mobile).setText(user.mobi);
                // business_type is the "1,3" list of the chosen typeNum values.
                List<String> chosen = Arrays.asList(String.valueOf(user.business_type).split(","));
                List<String> names = new ArrayList<>();
                for (BusiniessTypeBean type : types) {
                    // Every type is reassigned, so any taps not yet saved are lost when the
                    // profile reloads.
                    type.isSelect = chosen.contains(type.typeNum);
                    if (type.isSelect) {
                        names.add(type.typeName);
                    }
                }
                typeAdapter.setNewData(types);
                // Names follow TYPES order, not the order the server sent them in.
                text(R.id.userinfo_tv_business).setText(StringUtils.join(names, ", "));
            }
        }));
    }

    private void getAddress() {
        addSubscription(RequestClient.GetAddressList(getMContext(), new NetSubscriber<BaseResultBean<AddressBean>>(getMContext()) {
            @Override
            public void onResultNext(BaseResultBean<AddressBean> result) {
                // Replaces the whole list. Later delete taps index into this new list.
                addresses = result.data.address_list;
                addressAdapter.setNewData(addresses);
            }
        }));
    }

    private void delAddress(int id) {
        // true shows a progress dialog until the answer or an error arrives.
        addSubscription(RequestClient.DelAddress(id, getMContext(), new NetSubscriber<BaseResultBean>(getMContext(), true) {
            @Override
            public void onResultNext(BaseResultBean result) {
                ToastUtils.toast(result.msg, getMContext());
                // Fetches the list again instead of removing the row locally, so positions stay
                // aligned with the server's list.
                getAddress();
            }
        }));
    }

    private void getCurrency() {
        addSubscription(RequestClient.GetCurrency(getMContext(), new NetSubscriber<BaseResultBean<CurrencyBean>>(getMContext()) {
            @Override
            public void onResultNext(BaseResultBean<CurrencyBean> result) {
                currencies = result.data.list;
                currencyAdapter.setNewData(currencies);
            }
        }));
    }

    private void updateCurrency(int id) {
        addSubscription(RequestClient.UpdateCurrency(id, getMContext(), new NetSubscriber<BaseResultBean>(getMContext(), true) {
            @Override
            public void onResultNext(BaseResultBean result) {
                ToastUtils.toast(result.msg, getMContext());
                // Reloads the currencies after the change instead of updating rows locally.
                getCurrency();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.userinfo_btn_add) {
            ARouter.getInstance().build("/userActivity/AddAddress").navigation();
        } else if (id == R.id.userinfo_btn_psw) {
            // The same rule as the login form: at least 8 characters.
            if (input(R.id.userinfo_et_new_psw).length() < 8) {
                ToastUtils.toast("Password Input Error.", getMContext());
                return;
            }
            addSubscription(RequestClient.ChangePsw(input(R.id.userinfo_et_old_psw), input(R.id.userinfo_et_new_psw), getMContext(),
                    new NetSubscriber<BaseResultBean>(getMContext(), true) {
                        @Override
                        public void onResultNext(BaseResultBean result) {
                            ToastUtils.toast(result.msg, getMContext());
                        }
                    }));
        } else if (id == R.id.userinfo_btn_save) {
            // Collects chosen typeNum values in TYPES order: Retail and Reselling give "1,4", and
            // no selection sends an empty string.
            List<String> chosen = new ArrayList<>();
            for (BusiniessTypeBean type : types) {
                if (type.isSelect) {
                    chosen.add(type.typeNum);
                }
            }
            // TreeMap keeps the keys sorted: business_type, company_name, mobi, username.
            Map<String, Object> map = new TreeMap<>();
            map.put("username", input(R.id.userinfo_et_username));
            map.put("company_name", input(R.id.userinfo_et_company_name));
            map.put("mobi", input(R.id.userinfo_et_mobile));
            map.put("business_type", StringUtils.join(chosen, ","));
            addSubscription(RequestClient.SaveInfo(map, getMContext(), new NetSubscriber<BaseResultBean>(getMContext(), true) {
                @Override
                public void onResultNext(BaseResultBean result) {
                    ToastUtils.toast(result.msg, getMContext());
                    // Reloading the profile re-marks the types from the server's saved
                    // business_type.
                    getUserInfo();
                }
            }));
        }
    }

    /** "infoUpdate" (sticky, from login) reloads the profile; "addressUpdata" (add address) the addresses. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void update(String event) {
        // Any other String event reaches this method and is ignored.
        if ("infoUpdate".equals(event)) {
            getUserInfo();
        } else if ("addressUpdata".equals(event)) {
            getAddress();
        }
    }
}
