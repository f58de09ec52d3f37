// Stand-in for the shop server: money formatting. Amounts are kept in USD and shown in the
// user's currency as symbol + amount x rate with 2 decimals.
package stub.server;

import java.util.Locale;

final class Money {
    private Money() {}

    static double round(double v) { return Math.round(v * 100.0) / 100.0; }

    /** The USD amount converted to the currency, rounded to cents. */
    static double convert(double usd, Store.Currency c) { return round(usd * c.rate); }

    static String fmt(double usd, Store.Currency c) {
        double v = convert(usd, c);
        return (v < 0 ? "-" : "") + c.currency_icon + String.format(Locale.US, "%.2f", Math.abs(v));
    }

    static String fmt(double usd, Store.User u) { return fmt(usd, Store.cur(u)); }
}
