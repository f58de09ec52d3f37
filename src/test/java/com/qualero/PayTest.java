package com.qualero;

import android.content.Context;

import com.dordevia.CartTest;
import com.dordevia.CheckoutTest;
import com.dordevia.bean.SortingBean;
import com.dordevia.ui.activity.Main1Activity;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.pelnono.AppTest;
import com.qualero.api.RequestClient;
import com.qualero.ui.activity.PayActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dordevia.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 25, the pay screen, and job 31, the order and payment calls no screen makes. */
public class PayTest extends AppTest {
    @Test
    public void thePayScreenShowsTheOrdersPayment() throws IOException {
        PayActivity pay = startActivity(CheckoutTest.order(R.id.ll_paypal));
        android.view.View v = pay.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.pay_tv_lineone).length() > 0);
        assertEquals("Order placed successfully", text(v, R.id.pay_tv_lineone));
        assertTrue(text(v, R.id.pay_tv_linetwo).startsWith("Order No. SO"));
        assertEquals("Amount due: $42.70", text(v, R.id.pay_tv_linethree));
        assertTrue(text(v, R.id.pay_tv_goodsname).endsWith("(1 pcs)"));
        assertEquals("USD 42.70", text(v, R.id.pay_tv_money));
        assertEquals("Order ID: " + pay.getIntent().getIntExtra("orderId", 0), text(v, R.id.pay_tv_orderid));
        assertTrue(text(v, R.id.pay_tv_offline).startsWith("Bank transfer to:"));
    }

    static <T> NetSubscriber<T> into(Context context, List<Object> answers) {
        return new NetSubscriber<T>(context) {
            @Override
            public void onResultNext(T result) {
                answers.add(result);
            }
        };
    }

    static String msg(List<Object> answers, int n) {
        waitFor(() -> answers.size() > n);
        return ((BaseResultBean<?>) answers.get(n)).msg;
    }

    @Test
    public void createOrderMakePaymentAndPaymentDoneAnswer() throws IOException {
        Main1Activity home = CartTest.home();
        CartTest.call("add_address", "u_id=" + CartTest.user(home) + "&first_name=A&last_name=B&res_address=C&city=D&zipcode=1&countrys=37");
        List<Object> answers = new ArrayList<>();
        com.dordevia.api.RequestClient.CreateOrder(1, 37, home, into(home, answers));
        assertEquals("Order placed", msg(answers, 0));
        int order = ((Number) ((Map<?, ?>) ((BaseResultBean<?>) answers.get(0)).data).get("order_id")).intValue();
        com.dordevia.api.RequestClient.MakePayment(order, home, PayTest.<BaseResultBean<SortingBean>>into(home, answers));
        assertEquals("OK", msg(answers, 1));
        RequestClient.PaymentDone(order, home, into(home, answers));
        assertEquals("Payment received", msg(answers, 2));
        RequestClient.PaymentDone(order, home, into(home, answers));
        assertEquals("Order already paid", msg(answers, 3));
    }
}
