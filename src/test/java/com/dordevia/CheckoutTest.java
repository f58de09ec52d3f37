/*
 * Tests checkout under Robolectric, building on CartTest.cart(). checkout() opens checkout from
 * the cart, and order() runs a full order from a fresh cart to the pay screen's intent. The tests
 * check the placed order's intent and the emptied cart, and a coupon that is applied, refused and
 * cleared while the chosen address stays marked.
 */
package com.dordevia;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordevia.ui.activity.BuyCarActivity;
import com.dordevia.ui.activity.CheckoutActivity;
import com.pelnono.AppTest;
import com.pelnono.Shop;

import org.junit.Test;

import static com.dordevia.CartTest.cart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Checkout, its coupon, address and payment choice, and the order it places. */
public class CheckoutTest extends AppTest {
    /** Checkout opened from the cart's button, loaded. */
    public static CheckoutActivity checkout(BuyCarActivity cart) {
        click(cart, R.id.main_buycar_commit);
        CheckoutActivity checkout = next();
        // The total price text is empty until checkout's data has loaded, so a non-empty total
        // marks the screen as ready.
        waitFor(() -> text(checkout, R.id.tv_totalprice).length() > 0);
        return checkout;
    }

    /** From the app's start: an address saved, checkout, the address and a payment row tapped, submit; the pay screen's intent. */
    public static Intent order(int payRow) {
        BuyCarActivity cart = cart();
        // An address is saved on the server for the cart's user before checkout opens, so checkout
        // can list it.
        Shop.address(Shop.user(cart));
        CheckoutActivity checkout = checkout(cart);
        View address = row(checkout.findViewById(R.id.rcv_address), 0);
        assertEquals("Asha Patel", text(address, R.id.userinfo_item_tv_01));
        assertEquals("$42.70", text(checkout, R.id.tv_totalprice));
        View submit = checkout.findViewById(R.id.btn);
        // Submit stays disabled until both an address and a payment row are chosen; picking the
        // address alone is not enough.
        assertFalse(submit.isEnabled());
        click(address);
        assertFalse(submit.isEnabled());
        click(checkout, payRow);
        assertTrue(submit.isEnabled());
        click(submit);
        return nextIntent();
    }

    @Test
    public void theOrderIsPlacedAndThePayScreenOpens() {
        Intent pay = order(R.id.ll_payoffline);
        assertEquals("com.qualero.ui.activity.PayActivity", pay.getComponent().getClassName());
        // The offline payment row leads to fod 1, the flag PayActivity passes on to make_payment.
        assertEquals(1, pay.getIntExtra("fod", 0));
        assertTrue(pay.getIntExtra("orderId", 0) > 0);
        // Once the order is placed, the user's cart on the server is empty.
        assertTrue(Shop.post("mycart", "u_id", Shop.user(app)).contains("\"cart_list\":[]"));
    }

    @Test
    public void aCouponIsAppliedRefusedAndCleared() {
        BuyCarActivity cart = cart();
        Shop.address(Shop.user(cart));
        Shop.address(Shop.user(cart));
        CheckoutActivity checkout = checkout(cart);
        // the second address is picked; the reloads below keep it the one marked
        RecyclerView addresses = checkout.findViewById(R.id.rcv_address);
        click(row(addresses, 1));
        View tips = checkout.findViewById(R.id.ll_tips);
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals("$0.00", text(checkout, R.id.tv_coupons));

        // The code is typed padded and in lower case, yet the tip names WELCOME10.
        type(checkout, R.id.search, " welcome10 ");
        click(checkout, R.id.apply);
        waitFor(() -> "-$2.49".equals(text(checkout, R.id.tv_coupons)));
        // The discount comes off the total: $42.70 less $2.49 gives $40.21.
        assertEquals("$40.21", text(checkout, R.id.tv_totalprice));
        assertEquals("Coupon WELCOME10 applied: -$2.49", text(checkout, R.id.tv_tips));
        assertFalse(checkout.address_list.get(0).is_default);
        assertTrue(checkout.address_list.get(1).is_default);
        assertEquals(View.VISIBLE, tips.getVisibility());
        click(checkout, R.id.iv_tipx);
        assertEquals(View.GONE, tips.getVisibility());

        type(checkout, R.id.search, "NOPE");
        click(checkout, R.id.apply);
        waitFor(() -> "Invalid coupon code".equals(text(checkout, R.id.tv_tips)));
        assertEquals("$0.00", text(checkout, R.id.tv_coupons));
        assertEquals(View.VISIBLE, tips.getVisibility());

        // An empty code clears the coupon: the tip hides and the total returns to $42.70.
        type(checkout, R.id.search, "");
        click(checkout, R.id.apply);
        waitFor(() -> tips.getVisibility() == View.GONE);
        assertEquals("$42.70", text(checkout, R.id.tv_totalprice));
    }
}
