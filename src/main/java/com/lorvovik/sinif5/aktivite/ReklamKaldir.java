/*
 * Runs the purchase flow for the single remove-ads product. onCreate builds a store client with
 * this activity as purchases listener, starts its connection and shows one NoAdsItem in a
 * one-column grid. queryProducts asks for the details of the inapp product noadscode. Store
 * updates arrive in onPurchasesUpdated, which passes successful lists to processPurchases. That
 * method verifies each matching purchase's signature, then either acknowledges it or calls
 * unlockNoAds. unlockNoAds stores the removeAds and noads flags that RandomExamResult checks
 * before showing a banner, and reports the purchase to the server.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovik.sinif5.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ActivityLauncher;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.BillingParams;
import unnamed.BillingParamsBuilder;
import unnamed.ClickHandler;
import unnamed.DebugLog;
import unnamed.DispatchHolder;
import unnamed.HttpQueue;
import unnamed.IndexedClickListener;
import unnamed.NoAdsItem;
import unnamed.PendingPurchasesOption;
import unnamed.PreferenceStore;
import unnamed.ProductEntryBuilder;
import unnamed.ProductItemAdapter;
import unnamed.ProductList;
import unnamed.PurchasesListener;
import unnamed.ReklamKaldirCallback;
import unnamed.RequestQueueFactory;
import unnamed.SignatureVerifier;
import unnamed.StoreBridge;
import unnamed.StoreClient;
import unnamed.StoreClientBuilder;
import unnamed.StorePurchase;
import unnamed.StoreResult;
import unnamed.TextRequest;

public class ReklamKaldir extends BaseActivity implements PurchasesListener {

    /**
     * Static, so it is shared by all instances; while it is null, purchases are matched against
     * noadscode.
     */
    public static String productCode;
    public static final int[] ITEM_BACKGROUNDS = {R.drawable.background_filter,
            R.drawable.background_filter, R.drawable.background_filter,
            R.drawable.background_filter, R.drawable.background_filter,
            R.drawable.background_filter};
    public RecyclerView recyclerView;
    public StoreClient billingClient;
    public String productType;
    public ArrayList items;
    public ImageView back;
    /**
     * Set when the buynoads request is queued, so one instance sends it at most once.
     */
    public boolean noAdsRequested = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reklam_kaldir);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));

        PendingPurchasesOption pendingOption = new PendingPurchasesOption(15);
        StoreClientBuilder clientBuilder = new StoreClientBuilder(this);
        clientBuilder.pendingOption = pendingOption;
        clientBuilder.purchasesListener = this;
        billingClient = clientBuilder.build();
        billingClient.startConnection(new StoreBridge(13,this));
        items = new ArrayList();
        items.add(new NoAdsItem());

        final ProductItemAdapter adapter = new ProductItemAdapter(ReklamKaldir.this, items, 1);
        recyclerView.setAdapter(adapter);

        back = (ImageView) findViewById(R.id.bar_back);
        ImageView exit = (ImageView) findViewById(R.id.bat_settings);
        exit.setOnClickListener(new IndexedClickListener(3,this));
        back.setOnClickListener(new ClickHandler(2,this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home item goes through onBackPressed, so it also ends the store connection.
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The store connection is ended after the default back handling, and then EarnJoker is
        // opened.
        super.onBackPressed();
        billingClient.endConnection();
        ActivityLauncher.launch(this, EarnJoker.class);
    }

    @Override
    public final void onPurchasesUpdated(StoreResult billingResult, List list) {
        // Only code 0 with a list processes purchases. Code 0 with a null list falls through to
        // the last branch and shows the error toast with the debug message.
        int responseCode = billingResult.responseCode;
        if (responseCode == 0 && list != null) {
            processPurchases(productType, list);
        } else {
            // 7: ürün zaten satın alınmış, satın almaları yeniden sorgula
            if (responseCode == 7) {
                BillingParamsBuilder queryPurchasesParams =
                    new BillingParamsBuilder(3);
                // Purchases are queried for type inapp only, and the answer goes to
                // ReklamKaldirCallback rather than back into this method.
                queryPurchasesParams.productType = "inapp";

                BillingParams queryPurchasesResult =
                        queryPurchasesParams.build();
                billingClient.queryPurchases(queryPurchasesResult, new ReklamKaldirCallback(this));

            } else if (responseCode == 1) {
                Toast.makeText(getApplicationContext(), "Satın Alma İptal Edildi", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Hata " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void queryProducts() {
        // productType is cleared on every call, and the query always holds the single product
        // noadscode of type inapp.
        productType = "";
        ArrayList productList = new ArrayList();
        ProductEntryBuilder thetype = new ProductEntryBuilder();
        thetype.productId = "noadscode";
        thetype.productType = "inapp";
        productList.add(thetype.build());
        DispatchHolder dispatchHolder = new DispatchHolder(14);
        dispatchHolder.setProducts(productList);
        ProductList products = (ProductList) dispatchHolder.target;
        // If setProducts left the holder's target null, no query is sent and only a debug report
        // is made.
        if (products != null) {
            StoreBridge queryParams = new StoreBridge(dispatchHolder);
            billingClient.queryProductDetails(queryParams, new ReklamKaldirCallback(this));
        } else {
            DebugLog.report("Product list must be set to a non empty list.");
        }
}


/**
 * Both branches end with removeAds "true" and noads "1". The buynoads GET is queued only on the
 * first call in an instance that finds removeAds not yet "true". One ReklamKaldirCallback is used
 * for both its success and its error.
 */
public final void unlockNoAds() {
if (!PreferenceStore.getString(getApplicationContext(), "removeAds").equals("true")) {
    PreferenceStore.putString(getApplicationContext(), "removeAds", "true");
    PreferenceStore.putString(getApplicationContext(), "noads", "1");
    if (!noAdsRequested) {
        noAdsRequested = true;
    HttpQueue o = RequestQueueFactory.create(getApplicationContext());
    String url = ApiUrls.actionUrl("buynoads", PreferenceStore.getString(getApplicationContext(), "apicode"));
    TextRequest grantt = new TextRequest(0, url, new ReklamKaldirCallback(this), new ReklamKaldirCallback(this));
    o.add(grantt);
    }
} else {
    PreferenceStore.putString(getApplicationContext(), "removeAds", "true");
    PreferenceStore.putString(getApplicationContext(), "noads", "1");
}
}

public final void processPurchases(String productType, List list) {

    if (list != null) {

        for (StorePurchase purchaseHistoryRecord : (List<StorePurchase>) list) {
            // Only purchases whose products include pCode take one of the three branches below;
            // all others are skipped without a message.
            String pCode = (productCode != null) ? productCode : "noadscode";
            ArrayList products = purchaseHistoryRecord.products();
            JSONObject json = purchaseHistoryRecord.json;
            // 1: satın alındı
            if (products.contains(pCode) && purchaseHistoryRecord.state() == 1) {
                String originalJson = purchaseHistoryRecord.originalJson;
                String signature = purchaseHistoryRecord.signature;
                boolean valid = false;
                try {
                    // An IOException from the verifier leaves valid false, so the purchase counts
                    // as invalid. The return then ends the loop, and later purchases in the list
                    // are not processed.
                    valid = SignatureVerifier.verify(originalJson,signature);
                } catch (IOException ignored) {
                }
                if (!valid) {
                    Toast.makeText(getApplicationContext(), "Hata : Geçersiz Satın Alma", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // A missing acknowledged key reads as true, so such a purchase unlocks at
                    // once. An unacknowledged purchase is only acknowledged here; this method does
                    // not call unlockNoAds for it, and the outcome goes to ReklamKaldirCallback.
                    if (!json.optBoolean("acknowledged", true)) {

                        // The token is read from the token key, falling back to purchaseToken when
                        // token is absent.
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));

                        if (purchaseToken != null) {
                        BillingParams acknowledgePurchaseParams = new BillingParams();
                        acknowledgePurchaseParams.value = purchaseToken;
                            // Ack the purchase
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new ReklamKaldirCallback(this));
                        } else {
                            // Purchase token missing
                            DebugLog.report("Purchase token must be set");
                            return;
                        }

                    } else {
                        // Grant access to the purchased content.
                        unlockNoAds();
                    }
                }
            // 2: beklemede
            } else if (purchaseHistoryRecord.products().contains(pCode) && purchaseHistoryRecord.state() == 2) {
                Toast.makeText(getApplicationContext(), "Satın Alma Beklemede. Lütfen İşlemi tamamlayın", Toast.LENGTH_SHORT).show();
            // 0: durum bilinmiyor
            } else if (purchaseHistoryRecord.products().contains(pCode) && purchaseHistoryRecord.state() == 0) {
                Toast.makeText(getApplicationContext(), "Satın Alma Durumu Bilinmiyor", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
}
