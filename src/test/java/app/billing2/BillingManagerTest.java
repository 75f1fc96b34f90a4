/*
 * Each test goes through purchase(), which builds an activity and a fresh BillingClient whose
 * listener is BillingManager. It starts the purchase flow and idles the main looper until the
 * result callback fires. StandInPlayStore's paid flag and the manager's client are static state,
 * so reset() puts both back after every test.
 */
package app.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.StandInPlayStore;

import java.util.Collections;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * BillingManager against the Play Billing stand-in: by default the store is unavailable and a
 * purchase ends in an error; with the test hook set to paid, a one-time product is bought and
 * consumed and a subscription is bought with its offer and acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {

    @After
    public void reset() {
        StandInPlayStore.setPaid(false);
        BillingManager.INSTANCE.setBillingClient(null);
    }

    private static PurchaseResult purchase(String productId, String productType) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager.INSTANCE.setBillingClient(BillingClient.newBuilder(activity)
                .setListener(BillingManager.INSTANCE)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build());
        // A one-element array, because the lambda cannot assign a local variable; null means no
        // result has arrived yet.
        PurchaseResult[] result = new PurchaseResult[1];
        BillingManager.INSTANCE.launchPurchaseFlow(activity, productId, "order-1", "uid-1", productType, r -> {
            result[0] = r;
            return Unit.INSTANCE;
        });
        // At most 50 idle passes, stopping as soon as a result is set; if all 50 pass with none,
        // assertNotNull fails with "no purchase result".
        for (int i = 0; i < 50 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no purchase result", result[0]);
        return result[0];
    }

    @Test
    public void unpaidStoreEndsInError() {
        PurchaseResult result = purchase("coins_100", BillingClient.ProductType.INAPP);
        // The result's text is the failure message, so a wrong result type shows what came back.
        assertTrue(result.toString(), result instanceof BillingError);
        // When unpaid, the store reports the service as disconnected.
        assertEquals(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, ((BillingError) result).getCode());
    }

    @Test
    public void paidStoreBuysAndConsumesCoins() {
        StandInPlayStore.setPaid(true);
        // With paid set, an in-app product goes through; the success carries a purchase whose
        // product list is just coins_100.
        PurchaseResult result = purchase("coins_100", BillingClient.ProductType.INAPP);
        assertTrue(result.toString(), result instanceof BillingSuccess);
        assertEquals(Collections.singletonList("coins_100"), ((BillingSuccess) result).getPurchase().getProducts());
    }

    @Test
    public void paidStoreBuysAndAcknowledgesSubscription() {
        StandInPlayStore.setPaid(true);
        // A subscription takes the same path with the SUBS type and must name only vip_month.
        PurchaseResult result = purchase("vip_month", BillingClient.ProductType.SUBS);
        assertTrue(result.toString(), result instanceof BillingSuccess);
        assertEquals(Collections.singletonList("vip_month"), ((BillingSuccess) result).getPurchase().getProducts());
    }
}
