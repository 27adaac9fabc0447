/*
 * Checks the text-reading screens in both of the app's languages. Each test sets the "en" flag in
 * the "prefs" file and starts the screen through open. It then reads the first row of a list, a
 * tab label or an article through small helpers, which also assert the expected row count, so a
 * missing or extra entry fails before any text is compared. Screens with tabs are checked through
 * the fragments the activity's fragment manager holds. A subclass feeds the Quraani screen a
 * hand-written asset to check how a malformed entry is handled.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.GuslViewActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.HadeesActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.HajUmraanActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.Kalme6Activity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.Name99Activity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.QuraaniActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.SupplicationActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.TypeOfGuslActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.ZakaatActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.Allah_nameFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.HajFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.PaigambarNameFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.UmraahFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {

    /** Sets the language flag ("en" true = Hindi) and starts the screen. */
    private static <T extends Activity> T open(Class<T> screen, boolean hindi) {
        // Committed before the build so that the screen's onCreate already reads the chosen
        // language. The idle afterwards runs any work the screen posted while starting.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putBoolean("en", hindi).commit();
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The text of view {@code id} in the first row of the list {@code list}, after checking the row count. */
    private static String firstRow(View root, int list, int rows, int id) {
        RecyclerView recyclerView = root.findViewById(list);
        // The count is asserted first. getChildAt(0) then reads the first laid-out row, which
        // exists only when the count is above zero.
        assertEquals(rows, recyclerView.getAdapter().getItemCount());
        return text(recyclerView.getChildAt(0), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type that the activity currently
        // holds. If none is found, the test fails and the message names the missing type.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static String tabs(Activity activity) {
        TabLayout tabLayout = activity.findViewById(R.id.tabLayout);
        // Exactly two tabs are expected. Their labels are joined with "|", so one assertion checks
        // both labels and their order.
        assertEquals(2, tabLayout.getTabCount());
        return tabLayout.getTabAt(0).getText() + "|" + tabLayout.getTabAt(1).getText();
    }

    @Test
    public void supplicationListsTheDuasOfEachLanguage() {
        View en = open(SupplicationActivity.class, false).getWindow().getDecorView();
        // 21 duas in English against 20 in Hindi: the two lists differ in length, so each language
        // is counted on its own.
        assertEquals("Before sleeping", firstRow(en, R.id.recyclerView, 21, R.id.txt_title));
        View hi = open(SupplicationActivity.class, true).getWindow().getDecorView();
        assertEquals("सोने से पहले की दुआ", firstRow(hi, R.id.recyclerView, 20, R.id.txt_title));
    }

    @Test
    public void quraaniListsItsAssetInEachLanguage() {
        View en = open(QuraaniActivity.class, false).getWindow().getDecorView();
        // Row 1 holds the meaning and row 0 the pronunciation, so two different rows of one list
        // are checked.
        assertEquals("My Lord, increase me in knowledge. (Surah Ta-Ha 20:114)",
                text(((RecyclerView) en.findViewById(R.id.recyclerView)).getChildAt(1), R.id.txt_meaning));
        assertEquals("Rabbana atina fid-dunya hasanatan wa fil-akhirati hasanatan wa qina adhaban-nar.",
                firstRow(en, R.id.recyclerView, 4, R.id.txt_pronoun));
        View hi = open(QuraaniActivity.class, true).getWindow().getDecorView();
        assertEquals("रब्बना आतिना फ़िद्दुनिया हसनतंव व फ़िल आख़िरति हसनतंव व क़िना अज़ाबन्नार.",
                firstRow(hi, R.id.recyclerView, 4, R.id.txt_pronoun));
    }

    @Test
    public void hadeesListsItsAssetInEachLanguage() {
        View en = open(HadeesActivity.class, false).getWindow().getDecorView();
        assertEquals("Actions are judged only by intentions. (Sahih Bukhari)", firstRow(en, R.id.recyclerView, 4, R.id.txt_name));
        // The same first row also shows a second text, in the txt_name_urdu view.
        assertEquals("إِنَّمَا الْأَعْمَالُ بِالنِّيَّاتِ", firstRow(en, R.id.recyclerView, 4, R.id.txt_name_urdu));
        View hi = open(HadeesActivity.class, true).getWindow().getDecorView();
        assertEquals("आमाल का दारोमदार नीयतों पर है. (सहीह बुख़ारी)", firstRow(hi, R.id.recyclerView, 4, R.id.txt_name));
    }

    @Test
    public void names99ShowsTheNamesOfAllahAndOfTheProphetsInTwoTabs() {
        Name99Activity en = open(Name99Activity.class, false);
        assertEquals("Allah Name|Paigambar Name", tabs(en));
        // The 99 names are numbered from "1", and the prophets tab lists 25 names.
        assertEquals("Ar-Rahman", firstRow(page(en, Allah_nameFragment.class), R.id.recyclerView, 99, R.id.txt_name));
        assertEquals("1", firstRow(page(en, Allah_nameFragment.class), R.id.recyclerView, 99, R.id.txt_count));
        assertEquals("Adam", firstRow(page(en, PaigambarNameFragment.class), R.id.recyclerView, 25, R.id.txt_name));

        Name99Activity hi = open(Name99Activity.class, true);
        assertEquals("अल्लाह के नाम|पैगम्बर के नाम", tabs(hi));
        assertEquals("अर-रहमान", firstRow(page(hi, Allah_nameFragment.class), R.id.recyclerView, 99, R.id.txt_name));
        assertEquals("आदम", firstRow(page(hi, PaigambarNameFragment.class), R.id.recyclerView, 25, R.id.txt_name));
    }

    @Test
    public void hajUmrahShowsTwoArticleTabs() {
        HajUmraanActivity en = open(HajUmraanActivity.class, false);
        assertEquals("Haj|Umrah", tabs(en));
        // Each tab's article must mention its own topic, which shows that the two fragments did
        // not receive the same text.
        assertTrue(text(page(en, HajFragment.class), R.id.textView).contains("Hajj"));
        assertTrue(text(page(en, UmraahFragment.class), R.id.textView).contains("Umrah"));

        HajUmraanActivity hi = open(HajUmraanActivity.class, true);
        assertEquals("हज|उमराह", tabs(hi));
        assertTrue(text(page(hi, HajFragment.class), R.id.textView).contains("हज"));
        assertTrue(text(page(hi, UmraahFragment.class), R.id.textView).contains("उमराह"));
    }

    @Test
    public void ghuslShowsTheArticleInEnglishAndOpensTheTappedTypeInHindi() {
        TypeOfGuslActivity en = open(TypeOfGuslActivity.class, false);
        // In English the type list is gone and the scrolling article is shown. In Hindi the list
        // of six types is shown instead.
        assertEquals(View.GONE, en.findViewById(R.id.type_guls).getVisibility());
        assertEquals(View.VISIBLE, en.findViewById(R.id.scrollable).getVisibility());
        assertTrue(text(en.getWindow().getDecorView(), R.id.textView).contains("Ghusl"));

        TypeOfGuslActivity hi = open(TypeOfGuslActivity.class, true);
        RecyclerView types = hi.findViewById(R.id.type_guls);
        assertEquals(6, types.getAdapter().getItemCount());
        String tapped = text(types.getChildAt(2), R.id.gsl_type);
        // The third row is tapped, and the detail header must equal the row's text, which proves
        // the tap passes its type to GuslViewActivity.
        types.getChildAt(2).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuslViewActivity.class.getName(), started.getComponent().getClassName());

        GuslViewActivity detail = Robolectric.buildActivity(GuslViewActivity.class, started).setup().get();
        assertEquals(tapped, text(detail.getWindow().getDecorView(), R.id.txt_header));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.textView).contains("एहतलाम"));
        // The ad area stays hidden on the detail screen.
        assertEquals(View.GONE, detail.findViewById(R.id.ad_layout).getVisibility());
        // back with no interstitial loaded just closes the screen
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void kalme6ListsTheSixKalimasInEachLanguage() {
        View en = open(Kalme6Activity.class, false).getWindow().getDecorView();
        // Six kalimas, checked by the title and pronunciation of the first.
        assertEquals("First Kalima: Tayyab (Purity)", firstRow(en, R.id.recyclerView, 6, R.id.txt_title));
        assertEquals("La ilaha illallahu Muhammadur Rasulullah.", firstRow(en, R.id.recyclerView, 6, R.id.txt_pronoun));
        View hi = open(Kalme6Activity.class, true).getWindow().getDecorView();
        assertEquals("पहला कलमा तय्यब", firstRow(hi, R.id.recyclerView, 6, R.id.txt_title));
    }

    @Test
    public void zakaatShowsItsTextInEachLanguage() {
        assertTrue(text(open(ZakaatActivity.class, false).getWindow().getDecorView(), R.id.textView)
                .startsWith("Zakaat\n\nZakaat is the third pillar of Islam."));
        assertTrue(text(open(ZakaatActivity.class, true).getWindow().getDecorView(), R.id.textView)
                .startsWith("ज़कात\n\nज़कात इस्लाम का तीसरा रुक्न है."));
    }

    /** An asset whose second entry lacks "desc". */
    public static class QuraaniWithBadEntry extends QuraaniActivity {
        /**
         * Only the English loader is replaced, so the screen's own parsing runs on this text; the
         * test therefore opens the screen with the flag false.
         */
        @Override
        public String loadJSONFromAssetEnglish() {
            return "{\"data\":[{\"id\":1,\"qurani_arab\":\"a\",\"qurani_hindi\":\"b\",\"desc\":\"c\"},"
                    + "{\"id\":2,\"qurani_arab\":\"d\",\"qurani_hindi\":\"e\"},"
                    + "{\"id\":3,\"qurani_arab\":\"f\",\"qurani_hindi\":\"g\",\"desc\":\"h\"}]}";
        }
    }

    @Test
    public void quraaniEntryMissingAKeyEndsTheListWithoutACrash() {
        View root = open(QuraaniWithBadEntry.class, false).getWindow().getDecorView();
        // Only the first entry survives: parsing stops at the entry missing a key, and the
        // complete third entry is dropped as well. That leaves one row, whose meaning is "c".
        assertEquals("c", firstRow(root, R.id.recyclerView, 1, R.id.txt_meaning));
    }
}
