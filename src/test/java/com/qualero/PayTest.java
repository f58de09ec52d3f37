/*
 * Checks the payment screen and the order and payment requests. The screen test starts PayActivity
 * from CheckoutTest.order and reads each field once the first line is filled. For the requests,
 * into wraps one shared list in a NetSubscriber that appends each result, and msg waits for the
 * answer at an index and returns its msg. The calls must therefore run one after another, so that
 * answer n belongs to the n-th call.
 */
package com.qualero;

import android.content.Context;

import com.dordevia.CheckoutTest;
import com.dordevia.ui.activity.Main1Activity;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.pelnono.AppTest;
import com.pelnono.Shop;
import com.qualero.api.RequestClient;
import com.qualero.ui.activity.PayActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pay screen, and the order and payment calls no screen makes. */
public class PayTest extends AppTest {
    @Test
    public void thePayScreenShowsTheOrdersPayment() {
        PayActivity pay = startActivity(CheckoutTest.order(R.id.ll_paypal));
        // The fields are filled after the screen starts, so line one being non-empty gates the
        // reads below.
        waitFor(() -> text(pay, R.id.pay_tv_lineone).length() > 0);
        assertEquals("Order placed successfully", text(pay, R.id.pay_tv_lineone));
        assertTrue(text(pay, R.id.pay_tv_linetwo).startsWith("Order No. SO"));
        assertEquals("Amount due: $42.70", text(pay, R.id.pay_tv_linethree));
        assertTrue(text(pay, R.id.pay_tv_goodsname).endsWith("(1 pcs)"));
        assertEquals("USD 42.70", text(pay, R.id.pay_tv_money));
        // The shown id must match the intent's "orderId" extra; 0 is only the fallback when that
        // extra is absent.
        assertEquals("Order ID: " + pay.getIntent().getIntExtra("orderId", 0), text(pay, R.id.pay_tv_orderid));
        assertTrue(text(pay, R.id.pay_tv_offline).startsWith("Bank transfer to:"));
    }

    static <T> NetSubscriber<T> into(Context context, List<Object> answers) {
        return new NetSubscriber<T>(context) {
            @Override
            public void onResultNext(T result) {
                answers.add(result);
            }
        };
    }

    /**
     * Waits for size > n, that is at least n+1 answers, then casts answer n; an answer that is not
     * a BaseResultBean throws ClassCastException.
     */
    static String msg(List<Object> answers, int n) {
        waitFor(() -> answers.size() > n);
        return ((BaseResultBean<?>) answers.get(n)).msg;
    }

    @Test
    public void createOrderMakePaymentAndPaymentDoneAnswer() {
        String uid = Shop.newShopper(true);
        Main1Activity home = launch();
        Shop.call("add_cart", "u_id", uid, "id", "101");
        Shop.address(uid);
        List<Object> answers = new ArrayList<>();
        com.dordevia.api.RequestClient.CreateOrder(1, 37, home, into(home, answers));
        assertEquals("Order placed", msg(answers, 0));
        // Reading order_id through Number works whether the parsed JSON number is an Integer or a
        // Double.
        int order = ((Number) ((Map<?, ?>) ((BaseResultBean<?>) answers.get(0)).data).get("order_id")).intValue();
        com.dordevia.api.RequestClient.MakePayment(order, home, into(home, answers));
        assertEquals("OK", msg(answers, 1));
        RequestClient.PaymentDone(order, home, into(home, answers));
        assertEquals("Payment received", msg(answers, 2));
        // A repeated PaymentDone for the now-paid order must be refused with its own message,
        // delivered as answer 3.
        RequestClient.PaymentDone(order, home, into(home, answers));
        assertEquals("Order already paid", msg(answers, 3));
    }
}
