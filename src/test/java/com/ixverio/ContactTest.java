/*
 * Robolectric tests for the contact tab, opened as tab five of MainActivity through Shop.openTab.
 * One test covers the FAQ list, its search field and the answer shown as HTML in a fragment tagged
 * "web". The other covers the online-service, call and email buttons, feeding the CALL_PHONE
 * permission result and the mail app to the framework by hand.
 */
package com.ixverio;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.dordevia.ui.activity.MainActivity;
import com.library_base.constans.Constans;
import com.pelnono.AppTest;
import com.pelnono.Shop;
import com.quadator.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import sugarrush.com.ixverio.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact tab. */
public class ContactTest extends AppTest {
    @Test
    public void contactTextsFaqSearchAndAnswer() {
        Shop.newShopper(true);
        MainActivity main = Shop.openTab(R.id.ll_tab_five);
        RecyclerView faqs = main.findViewById(R.id.rcv);
        EditText search = main.findViewById(R.id.search);
        // The server's FAQ list has six entries before any search.
        waitFor(() -> faqs.getAdapter().getItemCount() == 6);
        assertEquals("We usually reply within 24 hours.", text(main, R.id.faq_intro));
        assertEquals("Search questions", search.getHint().toString());

        // The query is padded with spaces and is sent by the IME search action. It still narrows
        // the list to exactly one question.
        search.setText(" kilogram ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> faqs.getAdapter().getItemCount() == 1);
        assertEquals("How is shipping calculated?", text(row(faqs, 0), R.id.contact_tv_txt));
        click(row(faqs, 0));
        // The answer is loaded with loadDataWithBaseURL, so its HTML is checked through the
        // shadow's last-loaded data rather than a URL.
        WebView answer = main.getSupportFragmentManager().findFragmentByTag("web").getView().findViewById(R.id.web_view);
        waitFor(() -> shadowOf(answer).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("a fee per kilogram"));
    }

    @Test
    public void onlineServiceCallAndEmail() {
        Shop.newShopper(true);
        MainActivity main = Shop.openTab(R.id.ll_tab_five);
        // Waiting for the FAQ title means the tab's answer has arrived before the buttons are
        // tapped.
        waitFor(() -> text(main, R.id.faq_title).length() > 0);
        click(main, R.id.contact_ll_service);
        Intent web = nextIntent();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constans.HOST + "onlineservice", web.getStringExtra("url"));

        click(main, R.id.contact_ll_call);
        // The first tap asks for CALL_PHONE. The test answers with a denial, which must show the
        // retry toast.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Allow you to retry after dialing permission ", ShadowToast.getTextOfLatestToast());
        // a request made while one is still open comes back cancelled (empty results): no call
        click(main, R.id.contact_ll_call);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(app).getNextStartedActivity().getAction());
        // once granted, the tap dials
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main, R.id.contact_ll_call);
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+91 20 1234 5678", call.getDataString());

        // A fake mail app is registered for ACTION_SENDTO with mailto: so the intent resolves and
        // the email tap has an activity to start.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        click(main, R.id.contact_ll_email);
        mail = nextIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The recipient list holds exactly one address.
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
