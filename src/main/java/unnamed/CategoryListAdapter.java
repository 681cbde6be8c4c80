/*
 * Adapts a list of model objects into list rows, with one of five bindings fixed at construction:
 * viewType 0 binds Category items, 1 CategorySubject, 2 Leader, 3 Notifi, and any other value
 * RandomCategory. For a new row, getView inflates layoutRes, looks up its child views once into a
 * holder and stores that holder as the row's tag; a recycled row gets its holder back from the
 * tag. Each call then rewrites text, visibility, colours, backgrounds and fonts from the item at
 * the given position, so state left by an earlier item is reset only where a branch sets it. The
 * items list, context, inflater and holder field are shared by all calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.models.Category;
import com.lorvovik.sinif5.models.CategorySubject;
import com.lorvovik.sinif5.models.Leader;
import com.lorvovik.sinif5.models.Notifi;
import com.lorvovik.sinif5.models.RandomCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CategoryListAdapter extends ArrayAdapter {
    /**
     * Rows are read by position; each element must be the model class that viewType selects, or
     * the cast in getView fails with ClassCastException.
     */
    public ArrayList items;
    /**
     * Inflated for every new row; it must contain the ids the chosen branch looks up, since a
     * missing id leaves a null holder field that throws when the branch uses it.
     */
    public int layoutRes;
    public LayoutInflater inflater;
    /**
     * Holder of the row most recently bound; it is reassigned on every getView call, so it means
     * something only within that call and is not kept per row.
     */
    public Object holder;
    /**
     * Used in each branch for strings, drawables, fonts and image loading.
     */
    public Context context;
    /**
     * Fixed at construction and picks the getView branch: 0 to 3 map to specific models and every
     * other value, such as the 4 set by the two-argument constructor, binds RandomCategory rows.
     */
    public final int viewType;

    /**
     * Sets up RandomCategory rows: viewType 4 falls to the default branch, and item_rndcat is both
     * the ArrayAdapter resource and the layout inflated for new rows.
     */
    public CategoryListAdapter(Context context, ArrayList items) {
        super(context, R.layout.item_rndcat, items);
        this.viewType = 4;
        // The inflater comes from the context's system service and is kept for all later rows.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutRes = R.layout.item_rndcat;
        this.items = items;
        this.context = context;
    }

    /**
     * Builds or reuses the row view for position, binds it from items.get(position) in the branch
     * viewType selects and returns it; parent is not passed to the inflater.
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // viewType never changes, so every call takes the same branch and all rows this adapter
        // creates carry the same holder type.
        switch (this.viewType) {
            // Category rows: image, title, tag, an optional timer, answer counts, a retry marker
            // and a coloured background.
            case 0:
                ArrayList items = this.items;
                Context context = this.context;

                // No view to recycle: inflate layoutRes without a parent and look up every child
                // view once into a new holder.
                if (convertView == null) {
                    this.holder = new CategoryViewHolder();
                    convertView = this.inflater.inflate(this.layoutRes, null);
                    ((CategoryViewHolder) this.holder).image = (ImageView) convertView.findViewById(R.id.img);
                    ((CategoryViewHolder) this.holder).titleText = (TextView) convertView.findViewById(R.id.tv_title);
                    ((CategoryViewHolder) this.holder).timeText = (TextView) convertView.findViewById(R.id.tv_time);
                    ((CategoryViewHolder) this.holder).tagText = (TextView) convertView.findViewById(R.id.tv_tag);
                    ((CategoryViewHolder) this.holder).timeIcon = (ImageView) convertView.findViewById(R.id.img_time);
                    ((CategoryViewHolder) this.holder).mainLayout = (LinearLayout) convertView.findViewById(R.id.mainlayout);
                    ((CategoryViewHolder) this.holder).questionCountText = (TextView) convertView.findViewById(R.id.tv_ques);
                    ((CategoryViewHolder) this.holder).questionLabel = (TextView) convertView.findViewById(R.id.tv_ques_txt);
                    ((CategoryViewHolder) this.holder).trueCountText = (TextView) convertView.findViewById(R.id.tv_trueans);
                    ((CategoryViewHolder) this.holder).trueLabel = (TextView) convertView.findViewById(R.id.tv_trueans_txt);
                    ((CategoryViewHolder) this.holder).falseCountText = (TextView) convertView.findViewById(R.id.tv_false_ans);
                    ((CategoryViewHolder) this.holder).falseLabel = (TextView) convertView.findViewById(R.id.tv_false_ans_txt);
                    ((CategoryViewHolder) this.holder).emptyCountText = (TextView) convertView.findViewById(R.id.tv_not_ans);
                    ((CategoryViewHolder) this.holder).emptyLabel = (TextView) convertView.findViewById(R.id.tv_not_ans_txt);
                    ((CategoryViewHolder) this.holder).retryText = (TextView) convertView.findViewById(R.id.yeniden);
                    ((CategoryViewHolder) this.holder).retryIcon = (ImageView) convertView.findViewById(R.id.yenidenimg);
                    // Storing the holder as the tag lets a recycled row skip the findViewById
                    // lookups.
                    convertView.setTag(this.holder);
                } else {
                    // Recycled row: the tag is the holder stored when the row was inflated, so the
                    // cast matches this branch's holder class.
                    this.holder = (CategoryViewHolder) convertView.getTag();
                }

                ((CategoryViewHolder) this.holder).titleText.setText(((Category) items.get(position)).getTitle());
                ImageLoader.load(context, ((Category) items.get(position)).getImg(), ((CategoryViewHolder) this.holder).image);
                // A questime of "0" hides the time text and its icon; any other value shows them
                // again, which also resets a recycled row. The comparison calls equals on
                // getQuestime(), so a null questime throws here.
                if (((Category) items.get(position)).getQuestime().equals("0")) {
                    ((CategoryViewHolder) this.holder).timeText.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).timeIcon.setVisibility(View.INVISIBLE);
                } else {
                    ((CategoryViewHolder) this.holder).timeText.setVisibility(View.VISIBLE);
                    ((CategoryViewHolder) this.holder).timeIcon.setVisibility(View.VISIBLE);
                }

                // exam rows show the tag, question count, timer and answer counts; the type is
                // compared with equals, so a null type throws.
                if (((Category) items.get(position)).getType().equals("exam")) {
                    ((CategoryViewHolder) this.holder).tagText.setText(context.getString(R.string.cat_item_exam));
                    // Shows the counts and labels again, since a recycled "cat" row has them hidden.
                    ((CategoryViewHolder) this.holder).questionLabel.setVisibility(View.VISIBLE);
                    ((CategoryViewHolder) this.holder).trueLabel.setVisibility(View.VISIBLE);
                    ((CategoryViewHolder) this.holder).falseLabel.setVisibility(View.VISIBLE);
                    ((CategoryViewHolder) this.holder).emptyLabel.setVisibility(View.VISIBLE);
                    ((CategoryViewHolder) this.holder).questionCountText.setVisibility(View.VISIBLE);
                    ((CategoryViewHolder) this.holder).trueCountText.setVisibility(View.VISIBLE);
                    ((CategoryViewHolder) this.holder).falseCountText.setVisibility(View.VISIBLE);
                    ((CategoryViewHolder) this.holder).emptyCountText.setVisibility(View.VISIBLE);
                    ((CategoryViewHolder) this.holder).questionCountText.setText(((Category) items.get(position)).getQues());

                    // The timer is questime seconds per question times the question count.
                    // Example: questime 30 and ques 10 give 30 × 10 × 1000 = 300000 ms, that is 5
                    // minutes and 0 seconds, shown as 05:00. A value that is not an integer makes
                    // parseInt throw, and the catch leaves the timer text empty.
                    try {
                        // The product is formed in int arithmetic and only then widened to long.
                        long durationMs = (Integer.parseInt(((Category) items.get(position)).getQuestime()) * Integer.parseInt(((Category) items.get(position)).getQues())) * 1000;
                        // Minutes are ms / 60000; seconds are the total seconds minus those
                        // minutes in seconds. Example: 135000 ms gives 2 minutes and 135 − 120 =
                        // 15 seconds, so 02:15. Minutes are not folded into hours, so 90 minutes
                        // prints as 90:00.
                        String timer = String.format("%02d:%02d", new Object[]{Long.valueOf(durationMs / 60000L), Long.valueOf(durationMs / 1000L - TimeUnit.MINUTES.toSeconds(durationMs / 60000L))});
                        ((CategoryViewHolder) this.holder).timeText.setText(timer);
                    } catch (Exception ex) {
                        ((CategoryViewHolder) this.holder).timeText.setText("");
                    }

                    ((CategoryViewHolder) this.holder).trueCountText.setText(((Category) items.get(position)).getCtrue());
                    ((CategoryViewHolder) this.holder).falseCountText.setText(((Category) items.get(position)).getCfalse());
                    ((CategoryViewHolder) this.holder).emptyCountText.setText(((Category) items.get(position)).getCna());
                    // An empty ctrue hides the retry text and icon; any other value shows them,
                    // which also restores a recycled row where they were hidden.
                    if (((Category) items.get(position)).getCtrue().equals("")) {
                        ((CategoryViewHolder) this.holder).retryText.setVisibility(View.INVISIBLE);
                        ((CategoryViewHolder) this.holder).retryIcon.setVisibility(View.INVISIBLE);
                    } else {
                        ((CategoryViewHolder) this.holder).retryText.setVisibility(View.VISIBLE);
                        ((CategoryViewHolder) this.holder).retryIcon.setVisibility(View.VISIBLE);
                    }
                }

                // cat rows hide every count, every label and the retry marker. A type that is
                // neither exam nor cat changes none of these views, so they keep the state of the
                // item the row last showed.
                if (((Category) items.get(position)).getType().equals("cat")) {
                    ((CategoryViewHolder) this.holder).tagText.setText(context.getString(R.string.cat_item_cat));
                    ((CategoryViewHolder) this.holder).questionLabel.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).trueLabel.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).falseLabel.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).emptyLabel.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).questionCountText.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).trueCountText.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).falseCountText.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).emptyCountText.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).retryText.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).retryIcon.setVisibility(View.INVISIBLE);
                }

                // This runs after the type blocks, so a cfalse of -1 hides the true, false and
                // empty counts and labels even on an exam row; the question count and its label
                // stay as set above.
                if (((Category) items.get(position)).getCfalse().equals("-1")) {
                    ((CategoryViewHolder) this.holder).trueCountText.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).falseCountText.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).emptyCountText.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).trueLabel.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).falseLabel.setVisibility(View.INVISIBLE);
                    ((CategoryViewHolder) this.holder).emptyLabel.setVisibility(View.INVISIBLE);
                }

                // Maps the background name to a rounded drawable; fusya and any unlisted name both
                // get oval_item_exam. Every path sets a background, so a recycled row never keeps
                // the old one.
                if (((Category) items.get(position)).getBackground().equals("blue")) {
                    ((CategoryViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_blue));
                } else if (((Category) items.get(position)).getBackground().equals("green")) {
                    ((CategoryViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_green));
                } else if (((Category) items.get(position)).getBackground().equals("lightblue")) {
                    ((CategoryViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_lightblue));
                } else if (((Category) items.get(position)).getBackground().equals("pink")) {
                    ((CategoryViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_pink));
                } else if (((Category) items.get(position)).getBackground().equals("purple")) {
                    ((CategoryViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_purple));
                } else if (((Category) items.get(position)).getBackground().equals("red")) {
                    ((CategoryViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_red));
                } else if (((Category) items.get(position)).getBackground().equals("fusya")) {
                    ((CategoryViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_exam));
                } else {
                    ((CategoryViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_exam));
                }

                ((CategoryViewHolder) this.holder).titleText.setTypeface(FontProvider.titleFont(context));
                ((CategoryViewHolder) this.holder).tagText.setTypeface(FontProvider.tagFont(context));
                ((CategoryViewHolder) this.holder).timeText.setTypeface(FontProvider.timeFont(context));
                ((CategoryViewHolder) this.holder).questionLabel.setTypeface(FontProvider.titleFont(context));
                ((CategoryViewHolder) this.holder).trueLabel.setTypeface(FontProvider.titleFont(context));
                ((CategoryViewHolder) this.holder).falseLabel.setTypeface(FontProvider.titleFont(context));
                ((CategoryViewHolder) this.holder).emptyLabel.setTypeface(FontProvider.titleFont(context));
                ((CategoryViewHolder) this.holder).questionCountText.setTypeface(FontProvider.numberFont(context));
                ((CategoryViewHolder) this.holder).trueCountText.setTypeface(FontProvider.numberFont(context));
                ((CategoryViewHolder) this.holder).falseCountText.setTypeface(FontProvider.numberFont(context));
                ((CategoryViewHolder) this.holder).emptyCountText.setTypeface(FontProvider.numberFont(context));
                // Fonts are set from FontProvider on every bind, just before the row is returned.
                return convertView;
            // CategorySubject rows: image, title, tag, an optional view counter and a background,
            // bound with a smaller holder.
            case 1:
                items = this.items;
                context = this.context;
                // Same inflate-or-reuse steps as the Category branch, with the subject holder's
                // six views.
                if (convertView == null) {
                    this.holder = new CategorySubjectViewHolder();
                    convertView = this.inflater.inflate(this.layoutRes, null);
                    ((CategorySubjectViewHolder) this.holder).image = (ImageView) convertView.findViewById(R.id.img);
                    ((CategorySubjectViewHolder) this.holder).titleText = (TextView) convertView.findViewById(R.id.tv_title);
                    ((CategorySubjectViewHolder) this.holder).tagText = (TextView) convertView.findViewById(R.id.tv_tag);
                    ((CategorySubjectViewHolder) this.holder).mainLayout = (LinearLayout) convertView.findViewById(R.id.mainlayout);
                    ((CategorySubjectViewHolder) this.holder).viewIcon = (ImageView) convertView.findViewById(R.id.img_view);
                    ((CategorySubjectViewHolder) this.holder).viewText = (TextView) convertView.findViewById(R.id.tv_view);
                    convertView.setTag(this.holder);
                } else {
                    this.holder = (CategorySubjectViewHolder) convertView.getTag();
                }

                ((CategorySubjectViewHolder) this.holder).titleText.setText(((CategorySubject) items.get(position)).getTitle());
                ImageLoader.load(context, ((CategorySubject) items.get(position)).getImg(), ((CategorySubjectViewHolder) this.holder).image);
                // konu rows show the view counter and its icon; a view value of 0 shows the
                // konucat_item_view string instead of a number.
                if (((CategorySubject) items.get(position)).getType().equals("konu")) {
                    ((CategorySubjectViewHolder) this.holder).tagText.setText(context.getString(R.string.konucat_item_konu));
                    ((CategorySubjectViewHolder) this.holder).viewIcon.setVisibility(View.VISIBLE);
                    ((CategorySubjectViewHolder) this.holder).viewText.setVisibility(View.VISIBLE);
                    // Example: a view value of 0 shows the fixed string, while 57 shows the text
                    // 57.
                    if (((CategorySubject) items.get(position)).getView().equals("0")) {
                        ((CategorySubjectViewHolder) this.holder).viewText.setText(context.getText(R.string.konucat_item_view));
                    } else {
                        ((CategorySubjectViewHolder) this.holder).viewText.setText(String.valueOf(((CategorySubject) items.get(position)).getView()));
                    }
                }

                // cat rows hide the counter; other types leave its visibility and text as the
                // recycled row had them.
                if (((CategorySubject) items.get(position)).getType().equals("cat")) {
                    ((CategorySubjectViewHolder) this.holder).tagText.setText(context.getString(R.string.konucat_item_cat));
                    ((CategorySubjectViewHolder) this.holder).viewIcon.setVisibility(View.INVISIBLE);
                    ((CategorySubjectViewHolder) this.holder).viewText.setVisibility(View.INVISIBLE);
                }

                // Same colour-name mapping as Category rows, again with oval_item_exam for fusya
                // and for unknown names.
                if (((CategorySubject) items.get(position)).getBackground().equals("blue")) {
                    ((CategorySubjectViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_blue));
                } else if (((CategorySubject) items.get(position)).getBackground().equals("green")) {
                    ((CategorySubjectViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_green));
                } else if (((CategorySubject) items.get(position)).getBackground().equals("lightblue")) {
                    ((CategorySubjectViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_lightblue));
                } else if (((CategorySubject) items.get(position)).getBackground().equals("pink")) {
                    ((CategorySubjectViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_pink));
                } else if (((CategorySubject) items.get(position)).getBackground().equals("purple")) {
                    ((CategorySubjectViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_purple));
                } else if (((CategorySubject) items.get(position)).getBackground().equals("red")) {
                    ((CategorySubjectViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_cat_red));
                } else if (((CategorySubject) items.get(position)).getBackground().equals("fusya")) {
                    ((CategorySubjectViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_exam));
                } else {
                    ((CategorySubjectViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_exam));
                }

                ((CategorySubjectViewHolder) this.holder).titleText.setTypeface(FontProvider.titleFont(context));
                ((CategorySubjectViewHolder) this.holder).tagText.setTypeface(FontProvider.tagFont(context));
                ((CategorySubjectViewHolder) this.holder).viewText.setTypeface(FontProvider.tagFont(context));
                return convertView;
            // Leader rows: avatar, name, rank and points, where the point text is the leader_point
            // string with each # replaced by getPoint; the current user's row gets a highlighted
            // look.
            case 2:
                items = this.items;
                context = this.context;
                if (convertView == null) {
                    this.holder = new LeaderViewHolder();
                    convertView = this.inflater.inflate(this.layoutRes, null);
                    ((LeaderViewHolder) this.holder).avatar = (ImageView) convertView.findViewById(R.id.img);
                    ((LeaderViewHolder) this.holder).icon = (ImageView) convertView.findViewById(R.id.img_icon);
                    ((LeaderViewHolder) this.holder).pointText = (TextView) convertView.findViewById(R.id.tv_subtitle);
                    ((LeaderViewHolder) this.holder).nameText = (TextView) convertView.findViewById(R.id.tv_title);
                    ((LeaderViewHolder) this.holder).rankText = (TextView) convertView.findViewById(R.id.tv_rank);
                    ((LeaderViewHolder) this.holder).mainLayout = (LinearLayout) convertView.findViewById(R.id.mainlayout);
                    convertView.setTag(this.holder);
                } else {
                    this.holder = (LeaderViewHolder) convertView.getTag();
                }

                ((LeaderViewHolder) this.holder).pointText.setText(context.getString(R.string.leader_point).replace("#", ((Leader) items.get(position)).getPoint()));
                ((LeaderViewHolder) this.holder).nameText.setText(((Leader) items.get(position)).getUsername());
                ((LeaderViewHolder) this.holder).rankText.setText(((Leader) items.get(position)).getRank());
                // The avatar goes through ImageLoader.loadAvatar rather than the load call the
                // other branches use.
                ImageLoader.loadAvatar(context, ((Leader) items.get(position)).getAvatar(), ((LeaderViewHolder) this.holder).avatar);
                ((LeaderViewHolder) this.holder).pointText.setTypeface(Typeface.createFromAsset(context.getAssets(), "Italic.ttf"));
                ((LeaderViewHolder) this.holder).nameText.setTypeface(FontProvider.nameFont(context));
                ((LeaderViewHolder) this.holder).rankText.setTypeface(FontProvider.tagFont(context));
                // An id of user marks the highlighted row. Both branches set the same properties,
                // background, icon, name font and the three text colours, so a recycled row
                // switches cleanly between the two looks.
                if (((Leader) items.get(position)).getId().equals("user")) {
                    ((LeaderViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_leader));
                    ((LeaderViewHolder) this.holder).nameText.setTextColor(Color.WHITE);
                    ((LeaderViewHolder) this.holder).pointText.setTextColor(Color.WHITE);
                    ((LeaderViewHolder) this.holder).rankText.setTextColor(Color.WHITE);
                    ((LeaderViewHolder) this.holder).nameText.setTypeface(FontProvider.tagFont(context));
                    ((LeaderViewHolder) this.holder).icon.setImageDrawable(context.getDrawable(R.drawable.item_leader_other_white));
                } else {
                    ((LeaderViewHolder) this.holder).nameText.setTypeface(FontProvider.nameFont(context));
                    ((LeaderViewHolder) this.holder).icon.setImageDrawable(context.getDrawable(R.drawable.item_leader_img));
                    ((LeaderViewHolder) this.holder).rankText.setTextColor(Color.parseColor("#3d3d3d"));
                    ((LeaderViewHolder) this.holder).nameText.setTextColor(Color.parseColor("#3d3d3d"));
                    ((LeaderViewHolder) this.holder).pointText.setTextColor(Color.parseColor("#3d3d3d"));
                    ((LeaderViewHolder) this.holder).mainLayout.setBackgroundColor(Color.parseColor("#f6f6f7"));
                }

                return convertView;
            // Notifi rows: icon, title, date and a message with two line breaks appended; their
            // fonts come from asset files, with each Typeface created anew on every bind.
            case 3:
                context = this.context;
                items = this.items;
                if (convertView == null) {
                    this.holder = new NotifiViewHolder();
                    convertView = this.inflater.inflate(this.layoutRes, null);
                    ((NotifiViewHolder) this.holder).icon = (ImageView) convertView.findViewById(R.id.img);
                    ((NotifiViewHolder) this.holder).messageText = (TextView) convertView.findViewById(R.id.tv_subtitle);
                    ((NotifiViewHolder) this.holder).titleText = (TextView) convertView.findViewById(R.id.tv_title);
                    ((NotifiViewHolder) this.holder).dateText = (TextView) convertView.findViewById(R.id.tv_date);
                    convertView.setTag(this.holder);
                } else {
                    this.holder = (NotifiViewHolder) convertView.getTag();
                }

                ((NotifiViewHolder) this.holder).messageText.setText(((Notifi) items.get(position)).getMessage() + "\n\n");
                ((NotifiViewHolder) this.holder).titleText.setText(((Notifi) items.get(position)).getTitle());
                ((NotifiViewHolder) this.holder).dateText.setText(((Notifi) items.get(position)).getNotifidate());
                ImageLoader.load(context, ((Notifi) items.get(position)).getNicon(), ((NotifiViewHolder) this.holder).icon);
                ((NotifiViewHolder) this.holder).messageText.setTypeface(Typeface.createFromAsset(context.getAssets(), "Book.ttf"));
                ((NotifiViewHolder) this.holder).dateText.setTypeface(Typeface.createFromAsset(context.getAssets(), "Medium.ttf"));
                ((NotifiViewHolder) this.holder).titleText.setTypeface(Typeface.createFromAsset(context.getAssets(), "ExtraLight.ttf"));
                return convertView;
            // Any other viewType, including the 4 from the two-argument constructor, binds
            // RandomCategory rows.
            default:
                items = this.items;
                context = this.context;

                if (convertView == null) {
                    this.holder = new RandomCategoryViewHolder();
                    convertView = this.inflater.inflate(this.layoutRes, null);
                    ((RandomCategoryViewHolder) this.holder).image = (ImageView) convertView.findViewById(R.id.img);
                    ((RandomCategoryViewHolder) this.holder).titleText = (TextView) convertView.findViewById(R.id.tv_title);
                    ((RandomCategoryViewHolder) this.holder).mainLayout = (LinearLayout) convertView.findViewById(R.id.mainlayout);
                    convertView.setTag(this.holder);
                } else {
                    this.holder = (RandomCategoryViewHolder) convertView.getTag();
                }

                ((RandomCategoryViewHolder) this.holder).titleText.setText(((RandomCategory) items.get(position)).getTitle());
                // The image view also gets the oval_buyjoker background on every bind.
                ImageLoader.load(context, ((RandomCategory) items.get(position)).getImg(), ((RandomCategoryViewHolder) this.holder).image);
                ((RandomCategoryViewHolder) this.holder).image.setBackground(context.getDrawable(R.drawable.oval_buyjoker));
                // A selected value of 1 gets the active drawable and any other value the plain
                // one, so selection never carries over between recycled rows.
                if (((RandomCategory) items.get(position)).getSelected().equals("1")) {
                    ((RandomCategoryViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_rndcat_active));
                } else {
                    ((RandomCategoryViewHolder) this.holder).mainLayout.setBackground(context.getDrawable(R.drawable.oval_item_rndcat));
                }

                ((RandomCategoryViewHolder) this.holder).titleText.setTypeface(FontProvider.numberFont(context));
                return convertView;
        }
    }

    /**
     * Passes layoutRes and items to ArrayAdapter, fixes viewType and keeps the inflater, layout,
     * items and context that getView uses. The mapping from viewType to model class is the one
     * getView switches on.
     */
    public CategoryListAdapter(Context context, int layoutRes, List items, int viewType) {
        super(context, layoutRes, items);
        this.viewType = viewType;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutRes = layoutRes;
        // The List is cast to ArrayList, so passing any other List implementation throws
        // ClassCastException here.
        this.items = (ArrayList) items;
        this.context = context;
    }
}
