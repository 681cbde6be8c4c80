/*
 * Lets the user buy coin packs through an in-app store client and, once a purchase is confirmed,
 * asks the server to credit a joker. onCreate builds the client with this activity as its
 * purchases listener and fills a two-column grid with four fixed products. startPurchase stores
 * the joker name and queries product details for one SKU. The store then reports results to
 * onPurchasesChanged, which hands successful purchases to processPurchases together with that
 * stored name. Leaving the screen ends the store connection and returns to EarnJoker.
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.AcknowledgeParams;
import unnamed.ActivityNavigator;
import unnamed.ApiRequest;
import unnamed.BaseActivity;
import unnamed.ErrorCallback;
import unnamed.Errors;
import unnamed.ProductDetailsCallback;
import unnamed.ProductEntryBuilder;
import unnamed.ProductList;
import unnamed.ProductQuery;
import unnamed.ProductQueryBuilder;
import unnamed.PurchaseQuery;
import unnamed.PurchaseQueryBuilder;
import unnamed.PurchaseVerifier;
import unnamed.PurchasesListener;
import unnamed.RequestQueueProvider;
import unnamed.StoreCallback;
import unnamed.StoreClickListener;
import unnamed.StoreClient;
import unnamed.StoreClientBuilder;
import unnamed.StoreOptions;
import unnamed.StoreProduct;
import unnamed.StoreProductAdapter;
import unnamed.StorePurchase;
import unnamed.StoreResult;
import unnamed.UserPrefs;

public class JetonMagazasi extends BaseActivity implements PurchasesListener {

    public StoreClient billingClient;
    public RecyclerView recyclerView;
    /**
     * Filled once in onCreate with four StoreProduct entries, each built with the pack amount as
     * both constructor arguments.
     */
    public ArrayList products;
    /**
     * Written by startPurchase and read by onPurchasesChanged, so it must be set before the store
     * reports a purchase; if it is still null, string concatenation puts the text null into the
     * server URL.
     */
    public String jokerName;
    public static final int[] filterBackgrounds = new int[]{
            R.drawable.background_filter,
            R.drawable.background_filter,
            R.drawable.background_filter,
            R.drawable.background_filter,
            R.drawable.background_filter,
            R.drawable.background_filter};

    /**
     * Static value matched against each purchase's product list in processPurchases; a purchase
     * whose products don't contain it is skipped entirely.
     */
    public static String productId;
    /**
     * One shared callback handed to acknowledge for every purchase that still needs acknowledging.
     */
    public final StoreCallback purchaseListener = new StoreCallback(this);
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jeton_magazasi);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        getApplicationContext();
        int numColumns = 2;
        this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), numColumns));

        // Building the client with this activity as listener is what routes its purchase updates
        // into onPurchasesChanged.
        StoreOptions listener = new StoreOptions(15);

        StoreClientBuilder builder = new StoreClientBuilder(this);
        builder.options = listener;
        builder.listener = this;
        this.billingClient = builder.build();

        // For example, the first pack is new StoreProduct("100", "100"); the grid shows these four
        // entries in the order they are added.
        this.products = new ArrayList<>();
        this.products.add(new StoreProduct("100", "100"));
        this.products.add(new StoreProduct("250", "250"));
        this.products.add(new StoreProduct("500", "500"));
        this.products.add(new StoreProduct("1000", "1000"));

        StoreProductAdapter adapter = new StoreProductAdapter(this, this.products, 0);
        this.recyclerView.setAdapter(adapter);


        backButton = this.findViewById(R.id.bar_back);

        ImageView buySettings = this.findViewById(R.id.bat_settings);
        buySettings.setOnClickListener(new StoreClickListener(this, 0));

        backButton.setOnClickListener(new StoreClickListener(this, 1));
    }



    /**
     * Saves jokerIs for the later purchase callback, wraps productSku as a single inapp entry, and
     * asks the client for its details; the ProductDetailsCallback also receives the SKU for the
     * next step.
     */
    public final void startPurchase(String productSku, String jokerIs) {
        this.jokerName = jokerIs;
        ArrayList products = new ArrayList();
        ProductEntryBuilder entry = new ProductEntryBuilder();
        entry.productId = productSku;
        entry.productType = "inapp";
        products.add(entry.build());
        ProductQueryBuilder obj = new ProductQueryBuilder(14);
        obj.setProducts(products);
        // The query runs only when the builder's products field is non-null; otherwise Errors.fail
        // is called with a message and no query is made.
        ProductList p = (ProductList) obj.products;
        if (p != null) {
            ProductQuery params = new ProductQuery(obj);
            this.billingClient.queryProducts(params, new ProductDetailsCallback(this, productSku, 4));
        } else {
            Errors.fail("Product list must be set to a non empty list.");
        }
    }

    @Override
    public final void onPurchasesChanged(StoreResult result, List purchases) {
        // Any non-zero response code or a null list goes to the failure branches; only code 0 with
        // a list reaches processing.
        if (result.responseCode != 0 || purchases == null) {
            if (result.responseCode == 7) {
                // Item already owned: look up the existing purchases again
                PurchaseQueryBuilder queryBuilder = new PurchaseQueryBuilder(3);
                queryBuilder.productType = "inapp";
                PurchaseQuery query = queryBuilder.build();
                this.billingClient.queryPurchases(query, new StoreCallback(this));
            } else if (result.responseCode == 1) {
                // Code 1 shows a short cancellation toast, while any other failure code shows the
                // store's debug message.
                Toast.makeText(getApplicationContext(), "Sat\u0131n Alma \u0130ptal Edildi", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Hata " + result.debugMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Uses the joker name stored by startPurchase, because this callback carries no joker
            // information.
            processPurchases(this.jokerName, purchases);
        }
    }

    // Verifies each completed purchase, credits the joker on the server and acknowledges it if needed
    public final void processPurchases(String jokerName, List purchasesList) {
        // A null list does nothing; otherwise purchases are handled in list order until one fails
        // verification.
        if (purchasesList != null) {
            Iterator it = purchasesList.iterator();
            while (it.hasNext()) {
                StorePurchase purchase = (StorePurchase) it.next();
                ArrayList skus = purchase.getProducts();
                JSONObject json = purchase.json;
                // Purchase state 1 is handled as completed; states 2 and 0 below only show a
                // pending or unknown-status toast, and any other state is ignored.
                if (skus.contains(productId) && purchase.getPurchaseState() == 1) {
                    boolean valid = false;
                    try {
                        // An IOException from verify leaves valid false, so that purchase takes
                        // the invalid branch.
                        valid = PurchaseVerifier.verify(purchase.originalJson, purchase.signature);
                    } catch (IOException e) {
                    }
                    if (valid) {
                        // The credit request is queued before any acknowledgment and goes out for
                        // every verified completed purchase, whether or not it was already
                        // acknowledged.
                        final String url = "https://exam-app.example/5/api/index2.php?get=buyjoker&apicode=" + UserPrefs.getString(getApplicationContext(), "apicode") + "&joker=" + jokerName;
                        RequestQueueProvider.get(getApplicationContext()).add(new ApiRequest(0, url, new StoreCallback(this), new ErrorCallback(12)));
                        // A missing acknowledged flag counts as true, so such a purchase is
                        // credited but not acknowledged.
                        if (!json.optBoolean("acknowledged", true)) {
                            // Reads the token key first and falls back to the purchaseToken key.
                            String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                            if (purchaseToken != null) {
                                AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
                                acknowledgePurchaseParams.purchaseToken = purchaseToken;
                                this.billingClient.acknowledge(this.purchaseListener, acknowledgePurchaseParams);
                            } else {
                                Errors.fail("Purchase token must be set");
                                return;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        // The toast is followed by a return, so purchases later in the list are
                        // not processed at all.
                        Toast.makeText(getApplicationContext(), "Hata : Ge\u00e7ersiz Sat\u0131n Alma", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (purchase.getProducts().contains(productId) && purchase.getPurchaseState() == 2) {
                    Toast.makeText(getApplicationContext(), "Sat\u0131n Alma Beklemede. L\u00fctfen \u0130\u015flemi tamamlay\u0131n", Toast.LENGTH_SHORT).show();
                } else if (purchase.getProducts().contains(productId) && purchase.getPurchaseState() == 0) {
                    Toast.makeText(getApplicationContext(), "Sat\u0131n Alma Durumu Bilinmiyor", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The store connection is closed after the default back handling, and EarnJoker is opened
        // afterwards.
        billingClient.endConnection();
        ActivityNavigator.open(JetonMagazasi.this, EarnJoker.class);
    }
}
