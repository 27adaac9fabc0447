/*
 * Builds the whole settings screen in code: every control is created at run time and appended to
 * ll_settings in the order of the add calls, so that order is the on-screen order. Each helper
 * first sets a control to the value already saved and only then attaches a listener, so showing
 * the saved state writes nothing. After that, every change is written at once with apply(). Radio
 * groups map their checked child back to a list index, and the per-prayer loop repeats the same
 * three controls for each entry of R.array.prayer_array.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;

/**
 * The settings that the prayer times, alarms and notifications read, one control each, saved in
 * the default preferences in the form their readers parse: the choices as index strings
 * (timeformat "0" 12-hour / "1" 24-hour; method, juristic and higherLatitudes in TimeSalaat's
 * numbering), per prayer the minutes added to its time ("daylight") and to its alarm
 * ("alarmtime") and whether its alarm plays the azan ("alarmnotifypos" 1, else 0 = silent, with
 * "alarmnotify" the sound's name and "azan" its number), vibration, and the notification sound
 * (AUDIO_POS 0 = the bundled azan, 1 = the device's alarm sound, whose URI goes in AUDIO).
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * Entry order is the saved index, so moving an entry changes what every already-saved index
     * string means.
     */
    static final String[] TIME_FORMATS = {"12-hour", "24-hour"};
    static final String[] METHODS = {"Jafari", "Karachi", "Islamic Society of North America", "Muslim World League",
            "Umm al-Qura, Makkah", "Egypt", "Custom", "Tehran"};
    static final String[] JURISTIC = {"Shafi'i", "Hanafi"};
    static final String[] HIGHER_LATITUDES = {"None", "Middle of the night", "One-seventh of the night", "Angle-based"};
    static final String[] SOUNDS = {"Azan", "Device alarm sound"};

    ImageView iv_back;
    LinearLayout ll_settings;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ConstantMethod.BottomNavigationColor(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        ll_settings = findViewById(R.id.ll_settings);

        // Defaults are indexes into the arrays above: "0" is 12-hour, the method's "1" is Karachi,
        // the juristic "1" is Hanafi and the higher-latitude "1" is Middle of the night.
        addChoice("Time format", "timeformat", TIME_FORMATS, "0");
        addChoice("Calculation method", "method", METHODS, "1");
        addChoice("Asr", "juristic", JURISTIC, "1");
        addChoice("Higher latitudes", "higherLatitudes", HIGHER_LATITUDES, "1");

        // Keys are built by prefixing the entry's text, so an entry X yields Xdaylight,
        // Xalarmtime, Xalarmnotifypos and Xalarmnotify. Renaming an entry leaves its saved values
        // under the old keys.
        for (final String prayer : getResources().getStringArray(R.array.prayer_array)) {
            addTitle(prayer);
            addMinutes("Minutes added to the time", prayer + "daylight");
            addMinutes("Minutes added to the alarm", prayer + "alarmtime");
            CheckBox azan = addCheckBox("Azan at the alarm", prayer + "alarmnotifypos", pref.getInt(prayer + "alarmnotifypos", 0) != 0);
            azan.setOnCheckedChangeListener((button, checked) -> {
                // Unchecking sets the position to 0 and the sound name to empty, but leaves the
                // shared "azan" key as it was.
                SharedPreferences.Editor editor = pref.edit().putInt(prayer + "alarmnotifypos", checked ? 1 : 0)
                        .putString(prayer + "alarmnotify", checked ? "azan1" : "");
                if (checked) {
                    editor.putString("azan", "1");
                }
                editor.apply();
            });
        }

        addTitle("Alarms and notifications");
        CheckBox vibrate = addCheckBox("Vibrate", "enable_vibration", pref.getBoolean("enable_vibration", false));
        vibrate.setOnCheckedChangeListener((button, checked) -> pref.edit().putBoolean("enable_vibration", checked).apply());

        RadioGroup sound = addRadioGroup("Notification sound", "AUDIO_POS", SOUNDS, pref.getInt("AUDIO_POS", 0));
        sound.setOnCheckedChangeListener((group, id) -> {
            // The buttons get no ids of their own. indexOfChild turns the checked button's id,
            // assigned by the RadioGroup, back into its position, 0 or 1 here.
            int position = group.indexOfChild(group.findViewById(id));
            SharedPreferences.Editor editor = pref.edit().putInt("AUDIO_POS", position);
            if (position == 0) {
                editor.remove("AUDIO");
            } else {
                // Saves, as text, the URI of the device's default alarm sound at the moment of
                // choosing.
                editor.putString("AUDIO", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString());
            }
            editor.apply();
        });
    }

    private void addTitle(String title) {
        TextView text = new TextView(this);
        text.setText(title);
        text.setTextColor(getResources().getColor(R.color.colorPrimary));
        text.setTextSize(18);
        // Top padding in pixels separates each section heading from the control above it.
        text.setPadding(0, 24, 0, 0);
        ll_settings.addView(text);
    }

    /** A choice saved as the index string of the chosen entry. */
    private void addChoice(String title, final String key, String[] entries, String defaultValue) {
        // The saved string must parse as an index below entries.length. Otherwise parseInt throws
        // or getChildAt yields no child to check.
        RadioGroup group = addRadioGroup(title, key, entries, Integer.parseInt(pref.getString(key, defaultValue)));
        group.setOnCheckedChangeListener((g, id) -> pref.edit().putString(key, String.valueOf(g.indexOfChild(g.findViewById(id)))).apply());
    }

    private RadioGroup addRadioGroup(String title, String key, String[] entries, int checked) {
        addTitle(title);
        RadioGroup group = new RadioGroup(this);
        group.setTag(key);
        for (String entry : entries) {
            RadioButton button = new RadioButton(this);
            button.setText(entry);
            group.addView(button);
        }
        // Checking here, before the caller adds its listener, means this initial check fires no
        // write.
        group.check(group.getChildAt(checked).getId());
        ll_settings.addView(group);
        return group;
    }

    /** Whole minutes, saved as a string; a lone "-" or an empty field is not saved. */
    private void addMinutes(String title, final String key) {
        TextView label = new TextView(this);
        label.setText(title);
        ll_settings.addView(label);
        EditText minutes = new EditText(this);
        minutes.setTag(key);
        minutes.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // Unsaved keys show 0. The text is set before the watcher is added, so it is not written
        // back.
        minutes.setText(pref.getString(key, "0"));
        minutes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Parsing then formatting stores a canonical number: "007" is saved as "7" and
                    // "-05" as "-5". A number beyond int range throws like an empty field and
                    // keeps the earlier saved value.
                    pref.edit().putString(key, String.valueOf(Integer.parseInt(s.toString()))).apply();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        ll_settings.addView(minutes);
    }

    private CheckBox addCheckBox(String text, String key, boolean checked) {
        CheckBox box = new CheckBox(this);
        box.setText(text);
        box.setTag(key);
        box.setChecked(checked);
        ll_settings.addView(box);
        return box;
    }
}
