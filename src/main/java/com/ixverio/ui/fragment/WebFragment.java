/*
 * Shows a dialog that fetches one FAQ entry by the "id" argument through FaqDetails and loads its
 * HTML into a MyWebView. The layout of the web screen is reused, and its back header closes the
 * dialog. The request is cancelled in onDestroyView.
 */
package com.ixverio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixverio.api.RequestClient;
import com.ixverio.bean.WebBean;
import com.library_base.wedget.MyWebView;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;

import rx.Subscription;
import sugarrush.com.ixverio.R;

/**
 * Dialog with the body of one FAQ entry (the "id" argument), shown as HTML in a web view.
 */
public class WebFragment extends DialogFragment {
    /**
     * Held so onDestroyView can cancel the request.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The web screen's layout serves: its head's back closes the dialog.
        View view = inflater.inflate(R.layout.login_activity_web_layout, container, false);
        ((TextView) view.findViewById(R.id.heard_title)).setText("FAQ");
        view.findViewById(R.id.heard_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final MyWebView webView = view.findViewById(R.id.web_view);
        // getInt returns 0 when the arguments lack "id".
        subscription = RequestClient.FaqDetails(getArguments().getInt("id"), getActivity(), new NetSubscriber<BaseResultBean<WebBean>>(getActivity(), true) {
            @Override
            public void onResultNext(BaseResultBean<WebBean> bean) {
                // With a null base URL, relative links and images in the HTML have nothing to
                // resolve against.
                webView.loadDataWithBaseURL(null, bean.data.details, "text/html", "utf-8", null);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops a late response from writing into the web view of a destroyed view.
        subscription.unsubscribe();
    }
}
