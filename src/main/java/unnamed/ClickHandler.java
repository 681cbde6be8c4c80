/*
 * Serves as one click listener shared by several screens: the integer kind, fixed at construction,
 * picks the action, and target carries the object that action works on. Each branch casts target
 * to the type it expects, so the pair given to the constructor must agree, or the click fails with
 * a ClassCastException. The actions hand navigation to ActivityLauncher, drive the billing
 * connection, dismiss a dialog, request AI lesson text, or show an interstitial before finishing.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.lorvovik.sinif5.aktivite.AvatarUpload;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Profile;
import com.lorvovik.sinif5.aktivite.ReklamKaldir;
import com.lorvovik.sinif5.aktivite.Settings;
import com.lorvovik.sinif5.aktivite.SubjectDetails;
import com.lorvovik.sinif5.aktivite.SubjectDetails2;
import com.lorvovik.sinif5.aktivite.WebViewPage;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * Always yields kind 3, the billing branch, so activityRef must wrap a ReklamKaldir activity;
     * listenerTag is not stored.
     */
    public ClickHandler(ActivityRef activityRef, ListenerTag listenerTag) {
        this.kind = 3;
        this.target = activityRef;
    }

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AvatarUpload avatarUpload = (AvatarUpload) target;
                ActivityLauncher.open(avatarUpload, Settings.class);
                return;
            case 1:
                Profile profile = (Profile) target;
                ActivityLauncher.open(profile, Settings.class);
                return;
            case 2:
                ReklamKaldir reklamKaldir = (ReklamKaldir) target;
                ActivityLauncher.open(reklamKaldir, EarnJoker.class);
                return;
            case 3:
                // The activity is reached through the ActivityRef wrapper rather than being stored
                // directly in target.
                ReklamKaldir activity = (ReklamKaldir) ((ActivityRef) target).activity;
                // When connected, the static product code is set before queryProducts so the query
                // sees it. Otherwise a fresh client replaces the old one and only the connection
                // is started, so that tap queries nothing.
                if (activity.billingClient.isReady()) {
                    ReklamKaldir.productCode = "noadscode";
                    activity.queryProducts();
                    return;
                } else {
                    BillingOptions options = new BillingOptions(15);
                    BillingClientBuilder builder = new BillingClientBuilder(activity);
                    builder.options = options;
                    // The activity itself becomes the listener of the new client, so it receives
                    // that client's callbacks.
                    builder.listener = activity;
                    (activity.billingClient = builder.build()).startConnection(new DefaultLogger(15, activity));
                    return;
                }
            case 4:
                ((Dialog) ((DialogHolder) target).dialog).dismiss();
                return;
            case 5:
                SubjectDetails subjectDetails = (SubjectDetails) target;
                // The prompt is the subject title followed by a fixed instruction text.
                String prompt = KindUtil.concat(new StringBuilder(), subjectDetails.contentTitle, " konusunu 5. sınıf öğrencisine uygun şekilde anlat. Önce çok kısa özet ver, sonra 3 maddelik konu anlatımı yaz, ardından 2 kolay örnek ve 3 mini soru hazırla. Dil cesaretlendirici, sade ve yaşa uygun olsun.");
                // The dialog shows a waiting message at once and is handed to the DispatchHandler
                // below, so the reply handling can reach it.
                final AlertDialog alertDialog = new AlertDialog.Builder(subjectDetails).setTitle("AI konu anlatımı").setMessage("AI konu anlatımını hazırlıyor...").setPositiveButton("Tamam", new DialogCloseListener(16)).show();
                AiClient.request(subjectDetails.getApplicationContext(), "subject_lesson", prompt, new DispatchHandler(15, alertDialog));
                return;
            case 6:
                SubjectDetails2 subjectDetails2 = (SubjectDetails2) target;
                // Any exception while showing the ad also ends in finish, so the screen closes
                // either way.
                try {
                    if (subjectDetails2.interstitialLoaded) {
                        subjectDetails2.interstitialAd.show(subjectDetails2);
                        return;
                    } else {
                        subjectDetails2.finish();
                        return;
                    }
                } catch (Exception e) {
                    subjectDetails2.finish();
                    return;
                }
            // Every kind outside 0 to 6 lands here, negative values included.
            default:
                WebViewPage webViewPage = (WebViewPage) target;
                if (webViewPage.pageName.equals("hakkimizda")) {
                    ActivityLauncher.open(webViewPage, Settings.class);
                    return;
                } else if (webViewPage.pageName.equals("yarisma")) {
                    ActivityLauncher.open(webViewPage, MainActivity.class);
                    return;
                } else {
                    ActivityLauncher.open(webViewPage, MainActivity.class);
                    return;
                }
        }
    }
}
