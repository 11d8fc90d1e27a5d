/*
 * Runnable that fills MyPageActivity's profile views from the account that AccountDao.loadAccount
 * returns. It replaces activity.account and sets the name, two balances with thousands formatting
 * and unit labels, and a compact birth date. It then calls fillHobbies, which parses the account's
 * favorites JSON and adds one inflated item for each hobby whose value is "1". fillHobbies then
 * pads the row with invisible items up to five. It writes to views directly, so it has to run on
 * the UI thread.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

// 个人信息绑定 - 显示到controls里
final class ProfileBinder implements Runnable {

    /**
     * Activity whose fields (account, text views, hobbyLayout) this runnable reads and writes.
     */
    private MyPageActivity activity;

    ProfileBinder(MyPageActivity ipca) {
        this.activity = ipca;
    }

    /**
     * Reloads the account on every run and writes each view from it; a null or empty cash value is
     * shown as "0", so an empty tCash becomes formatThousandsText("0") plus a space and the unit
     * string.
     */
    @Override
    public final void run() {

        // 初始化
        activity.account = AccountDao.loadAccount(MyPageActivity.getInstance());

        // 昵称
        activity.nameText.setText(activity.account.getAccount_Name());

        // 点币
        activity.pointText.setText(DateFormatter.formatThousandsText(activity.account.getAccount_tCash() != null && !activity.account.getAccount_tCash().isEmpty() ? activity.account.getAccount_tCash() : "0") + " " + activity.getString(R.string.mainscreen_exchange_msg1_lbl_dianbe));

        // Same null-or-empty fallback as the cash line, applied to the point balance shown in the
        // bubble text.
        activity.bubblePointText.setText(DateFormatter.formatThousandsText(activity.account.getAccount_tPoint() != null && !activity.account.getAccount_tPoint().isEmpty() ? activity.account.getAccount_tPoint() : "0") + " " + activity.getString(R.string.mainscreen_exchange_msg2_lbl_diangi));

        // 出生年月
        activity.birthText.setText(DateFormatter.formatCompactDate(activity.account.getAccount_Yearbirth()));


        // 兴趣
        fillHobbies();
    }

    // 填充爱好的标签
    private void fillHobbies() {

        // json字符串转成JSONArray
        try {
            // Favorites must be a JSON array of objects with "key" and "value"; a malformed string
            // or an element missing either key throws before any view is added, and the catch
            // below skips the whole hobby row.
            JSONArray favs = new JSONArray(activity.account.getAccount_Favorites());
            // 初始化爱好列表
            Map hobbies = new HashMap();

            // Duplicate keys keep the last value because each put overwrites the earlier one, e.g.
            // F001 "1" followed by F001 "0" leaves F001 unchosen.
            for (int i = 0; i < favs.length(); i++) {
                JSONObject hobby = favs.getJSONObject(i);
                hobbies.put(hobby.getString("key"), hobby.getString("value"));
            }

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is looked up again on every run and items are only appended; nothing here
            // removes earlier children, so a second run adds the items again.
            activity.hobbyLayout = (LinearLayout) activity.findViewById(R.id.hobbylayout);
            // Counts only the hobbies actually shown, which sets how many blank fillers follow.
            int count = 0;

            // 添加个人设置的爱好的列表
            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) hobbies.entrySet()) {
                // Only the value "1" counts as chosen, and any other string such as "0" is
                // skipped; items appear in HashMap iteration order, not in the JSON's order.
                if (entry.getValue().equals("1")) {

                    // Inflated with attachToRoot false so hobbyLayout's layout params apply; the
                    // view is added explicitly further down.
                    View view = inflater.inflate(R.layout.mypage_hobbyitem, activity.hobbyLayout, false);
                    ImageView image = (ImageView) view.findViewById(R.id.user_choice_hobby);
                    TextView text = (TextView) view.findViewById(R.id.user_choice_hobby_txt);
                    // Keys F001 to F020 each pick an icon, and an unknown key keeps the layout's
                    // default image; an OutOfMemoryError while loading an icon is swallowed, so
                    // the item is still added without it.
                    try {
                        if (entry.getKey().equals("F001")) {
                            image.setImageResource(R.drawable.user_fav_beauty_ico_nor);

                        } else if (entry.getKey().equals("F002")) {
                            image.setImageResource(R.drawable.user_fav_game_ico_nor);
                        } else if (entry.getKey().equals("F003")) {
                            image.setImageResource(R.drawable.user_fav_food_ico_nor);
                        } else if (entry.getKey().equals("F004")) {
                            image.setImageResource(R.drawable.user_fav_lottery_ico_nor);
                        } else if (entry.getKey().equals("F005")) {
                            image.setImageResource(R.drawable.user_fav_health_ico_nor);
                        } else if (entry.getKey().equals("F006")) {
                            image.setImageResource(R.drawable.user_fav_music_ico_nor);
                        } else if (entry.getKey().equals("F007")) {
                            image.setImageResource(R.drawable.user_fav_movie_ico_nor);
                        } else if (entry.getKey().equals("F008")) {
                            image.setImageResource(R.drawable.user_fav_study_ico_nor);
                        } else if (entry.getKey().equals("F009")) {
                            image.setImageResource(R.drawable.user_fav_trend_ico_nor);
                        } else if (entry.getKey().equals("F010")) {
                            image.setImageResource(R.drawable.user_fav_shopping_ico_nor);
                        } else if (entry.getKey().equals("F011")) {
                            image.setImageResource(R.drawable.user_fav_infant_ico_nor);
                        } else if (entry.getKey().equals("F012")) {
                            image.setImageResource(R.drawable.user_fav_books_ico_nor);
                        } else if (entry.getKey().equals("F013")) {
                            image.setImageResource(R.drawable.user_fav_economy_ico_nor);
                        } else if (entry.getKey().equals("F014")) {
                            image.setImageResource(R.drawable.user_fav_trevel_ico_nor);
                        } else if (entry.getKey().equals("F015")) {
                            image.setImageResource(R.drawable.user_fav_press_ico_nor);
                        } else if (entry.getKey().equals("F016")) {
                            image.setImageResource(R.drawable.user_fav_car_ico_nor);
                        } else if (entry.getKey().equals("F017")) {
                            image.setImageResource(R.drawable.user_fav_it_ico_nor);
                        } else if (entry.getKey().equals("F018")) {
                            image.setImageResource(R.drawable.user_fav_estate_ico_nor);
                        } else if (entry.getKey().equals("F019")) {
                            image.setImageResource(R.drawable.user_fav_entertainment_ico_nor);
                        } else if (entry.getKey().equals("F020")) {
                            image.setImageResource(R.drawable.user_fav_society_ico_nor);
                        }
                    } catch (OutOfMemoryError oom) {
                    }

                    // The raw key is the fallback label, so an unknown key such as F021 shows as
                    // "F021"; a known key is then overwritten with its hobby string.
                    text.setText(entry.getKey());
                    if (entry.getKey().equals("F001")) text.setText(activity.getString(R.string.hobby01));
                    if (entry.getKey().equals("F002"))
                        text.setText(activity.getString(R.string.hobby02));
                    if (entry.getKey().equals("F003")) text.setText(activity.getString(R.string.hobby03));
                    if (entry.getKey().equals("F004")) text.setText(activity.getString(R.string.hobby04));
                    if (entry.getKey().equals("F005"))
                        text.setText(activity.getString(R.string.hobby05));
                    if (entry.getKey().equals("F006"))
                        text.setText(activity.getString(R.string.hobby06));
                    if (entry.getKey().equals("F007"))
                        text.setText(activity.getString(R.string.hobby07));
                    if (entry.getKey().equals("F008"))
                        text.setText(activity.getString(R.string.hobby08));
                    if (entry.getKey().equals("F009")) text.setText(activity.getString(R.string.hobby09));
                    if (entry.getKey().equals("F010"))
                        text.setText(activity.getString(R.string.hobby10));
                    if (entry.getKey().equals("F011"))
                        text.setText(activity.getString(R.string.hobby11));
                    if (entry.getKey().equals("F012"))
                        text.setText(activity.getString(R.string.hobby12));
                    if (entry.getKey().equals("F013"))
                        text.setText(activity.getString(R.string.hobby13));
                    if (entry.getKey().equals("F014"))
                        text.setText(activity.getString(R.string.hobby14));
                    if (entry.getKey().equals("F015"))
                        text.setText(activity.getString(R.string.hobby15));
                    if (entry.getKey().equals("F016"))
                        text.setText(activity.getString(R.string.hobby16));
                    if (entry.getKey().equals("F017"))
                        text.setText(activity.getString(R.string.hobby17));
                    if (entry.getKey().equals("F018"))
                        text.setText(activity.getString(R.string.hobby18));
                    if (entry.getKey().equals("F019"))
                        text.setText(activity.getString(R.string.hobby19));
                    if (entry.getKey().equals("F020"))
                        text.setText(activity.getString(R.string.hobby20));
                    count++;

                    activity.hobbyLayout.addView(view);
                }
            }
            // 如果小于5个 填充空白
            if (count < 5) {
                // Pads to five slots: with 2 chosen hobbies, i runs 2, 3 and 4 and adds three
                // fillers; with five or more, none are added.
                for (int i = count; i < 5; i++) {
                    View view = inflater.inflate(R.layout.mypage_hobbyitem, activity.hobbyLayout, false);
                    ImageView image = (ImageView) view.findViewById(R.id.user_choice_hobby);
                    // INVISIBLE rather than GONE, so each filler keeps its space and the row
                    // spacing matches a full set of five.
                    image.setVisibility(View.INVISIBLE);
                    activity.hobbyLayout.addView(view);
                }
            }
        } catch (Exception e) {
            // A failure is only printed; the other profile fields set in run keep their new
            // values.
            e.printStackTrace();
        }
    }
}
