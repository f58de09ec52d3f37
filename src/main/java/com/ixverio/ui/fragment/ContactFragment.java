/*
 * Contact-us screen. On setup it loads the page texts, phone number, email, service link and an
 * initial FAQ list, and the keyboard's search action can later replace that list. Tapping a row
 * opens WebFragment with the entry's id; the three contact rows open the service link, place a
 * call once CALL_PHONE is granted, or hand off to an email app. The faq_list field mirrors what
 * the adapter last received, and both network callbacks overwrite the two together so row
 * positions map to ids. ButterKnife binds the views in onCreateView, and onDestroyView releases
 * them.
 */
package com.ixverio.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.base.BaseFragment;
import com.library_base.utils.ToastUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.ixverio.adapter.SearchAdapter;
import com.ixverio.api.RequestClient;
import com.ixverio.bean.ContantUsBean;
import com.ixverio.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

import sugarrush.com.ixverio.R;
import sugarrush.com.ixverio.R2;

@Route(path = "/contactFragment/ContactFragment" )
public class ContactFragment extends BaseFragment {


    @BindView(R2.id.heard_title)
    TextView heardTitle;
    @BindView(R2.id.heard_back)
    LinearLayout heardBack;
    @BindView(R2.id.heard_iv_menu)
    ImageView heardIvMenu;
    @BindView(R2.id.heard_tv_menu)
    TextView heardTvMenu;
    @BindView(R2.id.rl_menu)
    RelativeLayout rlMenu;
    @BindView(R2.id.rl_head)
    LinearLayout rlHead;
    @BindView(R2.id.contact_ll_service)
    LinearLayout contactLlService;
    @BindView(R2.id.contact_ll_call)
    LinearLayout contactLlCall;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.rcv)
    RecyclerView rcv;
    @BindView(R2.id.search)
    EditText search;
    @BindView(R2.id.faq_title)
    TextView faq_title;
    @BindView(R2.id.faq_intro)
    TextView faq_intro;
    @BindView(R2.id.contact_ll_email)
    LinearLayout contact_ll_email;

    /**
     * Set in onCreateView; onDestroyView calls unbind on it, so it must be non-null by then.
     */
    Unbinder unbinder; //表示注销 注解了的控件

    /**
     * Kept in step with the adapter data so a clicked position can be turned into an FAQ id; each
     * response reassigns it rather than copying into it.
     */
    public List<SearchBean.Faq> faq_list = new ArrayList<>();
    private SearchAdapter adapter;
    /**
     * These stay null until the contact-us response arrives; the click handlers read them from
     * here.
     */
    private String url,telephone,email;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.contact_fragment_layout;
    }

    @Override
    protected void setUpView() {
        heardTitle.setText("CONTACT US");
        // The adapter starts with no data; rows appear only when a response calls setNewData.
        adapter = new SearchAdapter(R.layout.search_item_layout, null);
        rcv.setLayoutManager(new LinearLayoutManager(getMContext()));
        rcv.setAdapter(adapter);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query and consumes the event by
                // returning true; other actions fall through. Example: typing " faq " and pressing
                // search sends "faq".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData(search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WebFragment web = new WebFragment();
                Bundle bundle = new Bundle();
                // The position indexes faq_list rather than the adapter's own data; this lines up
                // because both were set from the same response list.
                bundle.putInt("id", faq_list.get(position).id);
                web.setArguments(bundle);
                web.show(getFragmentManager(), "web");
            }
        });
    }

    @Override
    protected void setUpData() {
        // Loads the page content during setup; a search replaces its FAQ list later.
        getContactUs();
    }

    private void getContactUs(){
        addSubscription(RequestClient.ContactUs(getMContext(), new NetSubscriber<BaseResultBean<ContantUsBean>>(getMContext(),true) {
            @Override
            public void onResultNext(BaseResultBean<ContantUsBean> bean) {
                // Contact details are cached in fields for the click handlers rather than read
                // back from views.
                url = bean.data.online_service_links;
                faq_intro.setText(bean.data.text_intro);
                faq_title.setText(bean.data.faq_title);
                // The search hint comes from the server rather than from a resource.
                SpannableString ss = new SpannableString(bean.data.faq_input_title);
                search.setHint(ss);
                telephone = bean.data.telephone_service;
                email = bean.data.email;
                // The field and the adapter receive the same list reference, which keeps click
                // positions aligned with ids.
                faq_list = bean.data.faq_list;
                adapter.setNewData(bean.data.faq_list);
            }
        }));
    }

    private void getData(String keyword) {
        addSubscription(RequestClient.ContactSearch(keyword, getMContext(), new NetSubscriber<BaseResultBean<SearchBean>>(getMContext(),true) {
            @Override
            public void onResultNext(BaseResultBean<SearchBean> bean) {
                // A search replaces the whole FAQ list, including the one loaded from contact-us;
                // results are not merged.
                faq_list = bean.data.faq_list;
                adapter.setNewData(bean.data.faq_list);
            }
        }));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //这个方法是对beind的绑定过程  先绑定了才能获取
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class inflated and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
        //本方法中做的就是对unbinder 的初始化
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view is gone, so the fragment holds no stale
        // views.
        unbinder.unbind();
    }


    @OnClick({R2.id.contact_ll_service, R2.id.contact_ll_call,R2.id.contact_ll_email})
    public void onViewClicked(View view) {
        // One handler serves three rows, told apart by view id; the runtime check uses R ids,
        // while the annotation uses the R2 copies.
        int id = view.getId();
        if (id == R.id.contact_ll_service) {
            //直接跳转去web
            ARouter.getInstance().build("/loginActivity/Web")
                    .withString("url", url)
                    .navigation();
        } else if (id == R.id.contact_ll_call) {
            // Without CALL_PHONE, the fragment asks for it, and the dial then happens in
            // onRequestPermissionsResult instead of here.
            if (ActivityCompat.checkSelfPermission(getMContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials straight away with no confirmation screen; for example,
                // telephone 12345 becomes tel:12345.
                Uri data = Uri.parse("tel:" + telephone);
                intent.setData(data);
                startActivity(intent);
            }
        } else if (id == R.id.contact_ll_email) {
            // Sends to the single address from the contact-us response with a fixed subject.
            composeEmail(new String[]{email}, "awl");
        }
    }

    private void composeEmail(String[] addresses, String subject) {
        // 调用系统的邮箱
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // 只有邮件应用才会响应
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);  // 邮件发送地址
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);  // 邮件标题
        // Starts only if some installed app can handle the mailto intent; otherwise the tap does
        // nothing.
        if (intent.resolveActivity(getMContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A cancelled request comes back with empty arrays and does not dial; requestCode is not
        // checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Same dial as the granted branch in onViewClicked, using the phone number cached from
            // contact-us.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + telephone);
            intent.setData(data);
            startActivity(intent);
        } else {
            ToastUtils.toast("Allow you to retry after dialing permission ",getMContext());
        }
    }

    @OnClick(R2.id.iv_search)
    public void onViewClicked() {
    }
}
