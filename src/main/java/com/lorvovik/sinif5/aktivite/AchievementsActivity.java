/*
 * Shows a progress summary from three stored exam counters and the size of the wrong-question
 * notebook, each turned into a tiered message on its own card. Tests reach bronze at 5, silver at
 * 20 and gold at 50, so 30 tests reads as silver. Correct answers use 25, 100 and 250 instead. The
 * three bar buttons share NavClickListener, with codes 0 to 2.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import unnamed.BaseActivity;
import unnamed.NavClickListener;
import unnamed.PreferenceStore;
import unnamed.WrongQuestionStorage;

public class AchievementsActivity extends BaseActivity {
@Override
public final void onCreate(Bundle savedInstanceState){ super.onCreate(savedInstanceState);
setContentView(R.layout.activity_achievements);
findViewById(R.id.bar_back).setOnClickListener(new NavClickListener(this,0));
findViewById(R.id.go_home).setOnClickListener(new NavClickListener(this,1));
findViewById(R.id.go_categories).setOnClickListener(new NavClickListener(this,2));
// Each counter falls back to 0 when the stored text is missing or not an integer, because any
// parse exception is swallowed.
int testCount=0; String countText=PreferenceStore.get(this,"examcount"); try{testCount=Integer.parseInt(countText);}catch(Exception e){}
int correct=0; String correctText=PreferenceStore.get(this,"examtrue"); try{correct=Integer.parseInt(correctText);}catch(Exception e){}
int wrong=0; String wrongText=PreferenceStore.get(this,"examfalse"); try{wrong=Integer.parseInt(wrongText);}catch(Exception e){}
// If the notebook cannot be loaded, its count stays 0 and the card still renders.
int wrongSaved=0; try{wrongSaved=unnamed.WrongQuestionStorage.loadItems(this).length();}catch(Exception e){}
((TextView)findViewById(R.id.tests_desc)).setText("Toplam "+testCount+" test tamamladın. "+(testCount>=50?"Altın seviye açıldı.":testCount>=20?"Gümüş seviye açıldı.":testCount>=5?"Bronz seviye açıldı.":"Bronz seviye için biraz daha çalışalım."));
((TextView)findViewById(R.id.correct_desc)).setText(correct+" doğru cevap biriktirdin. "+(correct>=250?"Altın seviye açıldı.":correct>=100?"Gümüş seviye açıldı.":correct>=25?"Bronz seviye açıldı.":"Bronz seviye için biraz daha çalışalım."));
((TextView)findViewById(R.id.wrong_desc)).setText("Yanlış defterinde "+wrongSaved+" soru var. Toplam yanlış sayın: "+wrong+". Yanlışları çözdükçe bu kart güçlenir.");
}
}
