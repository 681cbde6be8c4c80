/*
 * Handles taps on the exam screen, each listener bound to one action by actionId. Actions 0 and 1
 * confirm a joker use, 2 shows a three-option list, 3 steps back a question, 4 asks before
 * leaving, 5 advances or shows an interstitial ad, and 6 toggles the favourite and sends it to the
 * server. The higher actions drive the drawing overlay. State is read from and written to the Exam
 * activity and the PreferenceStore.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.Exam;

public final class ExamClickListener implements View.OnClickListener {
   /**
    * Chooses which branch of onClick runs and stays fixed for the listener's life.
    */
   public final int actionId;
   public final Exam activity;

   public ExamClickListener(Exam activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.actionId) {
         case 0: {
            // The "#" in the alert text is replaced with the stored joker5050 value.
            // DialogPositiveListener gets 2 here, 1 in case 1 and 0 in case 4. Every such negative
            // or closing button uses DialogCloseListener(3).
            DialogInterface.OnClickListener positiveListener = new DialogPositiveListener(this.activity, 2);
            DialogInterface.OnClickListener closeListener = new DialogCloseListener(3);
            (new AlertDialog.Builder(this.activity, android.R.style.Theme_Material_Dialog_Alert))
               .setMessage(
                  this.activity
                     .getString(R.string.examjokeralert)
                     .replace("#", PreferenceStore.get(this.activity.getApplicationContext(), "joker5050"))
               )
               .setPositiveButton(this.activity.getText(R.string.examjokerok), positiveListener)
               .setNegativeButton(this.activity.getText(R.string.examjokerno), closeListener)
               .show();
            return;
         }
         case 1: {
            DialogInterface.OnClickListener positiveListener = new DialogPositiveListener(this.activity, 1);
            DialogInterface.OnClickListener closeListener = new DialogCloseListener(3);
            (new AlertDialog.Builder(this.activity, android.R.style.Theme_Material_Dialog_Alert))
               .setMessage(
                  this.activity
                     .getString(R.string.examjokeralert)
                     .replace("#", PreferenceStore.get(this.activity.getApplicationContext(), "jokerseyirci"))
               )
               .setPositiveButton(this.activity.getText(R.string.examjokerok), positiveListener)
               .setNegativeButton(this.activity.getText(R.string.examjokerno), closeListener)
               .show();
            return;
         }
         case 2: {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(this.activity.getString(R.string.exam_alert_wq_title));
            ArrayAdapter adapter = new ArrayAdapter(this.activity, android.R.layout.select_dialog_singlechoice);
            adapter.add(this.activity.getString(R.string.exam_alert_wq_opt1));
            adapter.add(this.activity.getString(R.string.exam_alert_wq_opt2));
            adapter.add(this.activity.getString(R.string.exam_alert_wq_opt3));
            // Row taps go to ChoiceClickListener together with this adapter; the cancel button
            // uses DialogCloseListener(2).
            DialogInterface.OnClickListener cancelListener = new DialogCloseListener(2);
            builder.setNegativeButton(this.activity.getString(R.string.exam_alert_wq_cancel), cancelListener);
            DialogInterface.OnClickListener choiceListener = new ChoiceClickListener(this.activity, adapter, 0);
            builder.setAdapter(adapter, choiceListener);
            builder.show();
            return;
         }
         case 3:
            // At the first question (index 0) the tap does nothing; otherwise the previous
            // question is shown.
            if (this.activity.currentIndex != 0) {
               --this.activity.currentIndex;
               this.activity.showQuestion();
            }
            return;
         case 4: {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, android.R.style.Theme_Material_Dialog_Alert);
            // The button roles are swapped here: the positive button shows exam_no and only
            // closes, and the negative button shows exam_ok and runs
            // DialogPositiveListener(activity, 0).
            builder.setMessage(this.activity.getString(R.string.exam_alert))
               .setPositiveButton(this.activity.getText(R.string.exam_no), new DialogCloseListener(3));
            DialogInterface.OnClickListener confirmListener = new DialogPositiveListener(this.activity, 0);
            builder.setNegativeButton(this.activity.getText(R.string.exam_ok), confirmListener).show();
            return;
         }
         case 5:
            // The ad is shown only when adsFlag is "1", noads is "0", removeAds is not "true" and
            // isAdShowing is set. Any other combination goes straight to onNextOrFinish.
            if (!"1".equals(this.activity.adsFlag) || !"0".equals(
                  PreferenceStore.get(this.activity.getApplicationContext(), "noads")
               ) || PreferenceStore.get(this.activity, "removeAds").equals("true")
               || !this.activity.isAdShowing) {
               this.activity.onNextOrFinish();
               return;
            } else if (!PreferenceStore.get(this.activity, "removeAds").equals("true")) {
               // Clearing isAdShowing after showing the ad means the following tap advances
               // instead, as long as the flag stays false. The ad path itself does not call
               // onNextOrFinish.
               this.activity.isAdLoaded = true;
               this.activity.interstitialAd.show(this.activity);
               this.activity.isAdShowing = false;
            } else {
               this.activity.onNextOrFinish();
               return;
            }
            return;
         case 6:
            // The favourite flag and icon flip locally before the request is sent. The addfav URL
            // carries the api code, "ques" and the current question id, and its responses go to
            // DebugLog handlers 27 and 28.
            if ("1".equals(this.activity.currentFav)) {
               this.activity.currentFav = "0";
               this.activity.favButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.exam_fav_add));
            } else {
               this.activity.currentFav = "1";
               this.activity.favButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.exam_fav_remove));
            }
            // Only a SecurityException thrown while building or queueing the request is caught,
            // and it is only printed.
            try {
               String url = ApiUrls.buildUrlWithParams(
                  "addfav",
                  PreferenceStore.get(this.activity.getApplicationContext(), "apicode"),
                  "ques",
                  this.activity.currentId
               );
               RequestQueueHolder.get(this.activity.getApplicationContext()).add(
                  new JsonRequest(Request.Method.GET, url, new DebugLog(27), new DebugLog(28))
               );
            } catch (SecurityException e) {
               e.printStackTrace();
            }

            return;
         case 7: {
            // Toggling the draw panel always hides the tool panel first. The icon is then chosen
            // from the panel's new visibility: close when it is shown, write when it is hidden.
            if (this.activity.drawBinding.toolPanel.getVisibility() == View.VISIBLE) {
               this.activity.drawBinding.toolPanel.setVisibility(View.GONE);
            }

            View drawPanel = this.activity.drawBinding.drawPanel;
            if (drawPanel.getVisibility() == View.VISIBLE) {
               drawPanel.setVisibility(View.GONE);
            } else {
               drawPanel.setVisibility(View.VISIBLE);
            }

            boolean panelVisible = this.activity.drawBinding.drawPanel.getVisibility() == View.VISIBLE;
            this.activity.drawBinding.toggleIcon.setImageResource(
               panelVisible ? R.drawable.ic_close : R.drawable.ic_write
            );
            return;
         }
         case 8:
            this.activity.drawBinding.drawView.clear();
            return;
         case 9: {
            // The colour picker opens on the activity's current colour and reports the choice
            // through ColorSelectListener.
            ColorDialogBuilder builder = new ColorDialogBuilder(this.activity);
            builder.setArrayRes(R.array.colors_draw);
            builder.selectedColor = this.activity.currentColor;
            ColorDialog colorDialog = builder.build();
            ColorSelectListener colorSelectListener = new ColorSelectListener(this.activity, 0);
            colorDialog.listener = colorSelectListener;
            colorDialog.show();
            return;
         }
         case 10:
            if (this.activity.drawBinding.toolPanel.getVisibility() == View.VISIBLE) {
               this.activity.drawBinding.toolPanel.setVisibility(View.GONE);
            } else {
               this.activity.drawBinding.toolPanel.setVisibility(View.VISIBLE);
            }
            return;
         case 11:
            this.activity.drawBinding.drawView.redo();
            return;
         // Any actionId not listed above, including negative ones, falls through to undo.
         default:
            this.activity.drawBinding.drawView.undo();
            return;
      }
   }
}
