/*
 * Drives the app through Robolectric the way a user would: tests start the launcher activity, type
 * into fields, press buttons and follow the activity intents those clicks record, then check the
 * shown text, text colors, visibility and toasts. start builds an activity from an intent's
 * component name, and open chains a click to start so one screen can be reached from another.
 * fill, bodyFigures and pedometer enter values and press the result button. Expected strings are
 * the app's outputs for fixed inputs, so they pin both its formulas and its number formatting.
 */
package apps.rueen.weightchecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Runs each job as a user does, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * ARGB ints from parseColor, compared with getCurrentTextColor to tell a good result from a
     * warning.
     */
    private static final int GREEN = Color.parseColor("#FF1A9F02");
    private static final int RED = Color.parseColor("#FFFD1A22");

    private static AppCompatActivity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so explicit and launcher intents both work;
        // setup() takes the activity through create, start and resume and makes it visible. The
        // cast fails if a screen is not an AppCompatActivity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (AppCompatActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    private static AppCompatActivity launch() throws Exception {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("apps.rueen.weightchecker"));
    }

    private static AppCompatActivity open(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        // The click only records the intent on the shadow; getNextStartedActivity takes it from
        // that queue and start then builds the activity, so each call expects the click to have
        // started exactly one activity.
        return start(shadowOf(from).getNextStartedActivity());
    }

    private static TextView view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return view(activity, id).getText().toString();
    }

    private static void fill(Activity activity, int[] fields, String... values) {
        // Loops over fields, so values needs at least as many entries; extra values are ignored
        // and too few throw an index exception.
        for (int i = 0; i < fields.length; i++) {
            view(activity, fields[i]).setText(values[i]);
        }
    }

    private static AppCompatActivity bodyFigures(String height, String weight, String age) throws Exception {
        AppCompatActivity main = launch();
        fill(main, new int[] {R.id.heightField, R.id.weightField, R.id.ageField}, height, weight, age);
        main.findViewById(R.id.resultButton).performClick();
        return main;
    }

    private static void pedometer(Activity pedo, String... values) {
        fill(pedo, new int[] {R.id.weightEdit, R.id.distanceEdit, R.id.hourEdit, R.id.minEdit, R.id.secEdit}, values);
        pedo.findViewById(R.id.resultButton).performClick();
    }

    @Test
    public void bodyFiguresShowBmiBmrAndWeightRange() throws Exception {
        // German formatting would use a decimal comma; the expected strings keep a dot, so the
        // results must not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        AppCompatActivity main = bodyFigures("70", "70", "30");
        assertEquals("22.14 (Normal)", text(main, R.id.bmiResult));
        assertEquals(GREEN, view(main, R.id.bmiResult).getCurrentTextColor());
        assertEquals("1715.47", text(main, R.id.calorieLossResult));
        // The ends match weights for BMI 18.5 and 25 at this height: 70 / 22.14 ≈ 3.162, so 18.5 ×
        // 3.162 ≈ 58.5 and 25 × 3.162 ≈ 79.0.
        assertEquals("58.48 - 79.03", text(main, R.id.weightSuggetionResult));
        assertEquals(View.VISIBLE, main.findViewById(R.id.dailyCal).getVisibility());
    }

    @Test
    public void dailyCalorieNeedScalesTheShownBmr() throws Exception {
        AppCompatActivity cal = open(bodyFigures("70", "70", "30"), R.id.dailyCal);
        // The BMR travels as the same two-decimal string the main screen shows.
        assertEquals("1715.47", cal.getIntent().getStringExtra("bmr"));
        ((RadioButton) cal.findViewById(R.id.second)).setChecked(true);
        cal.findViewById(R.id.resultButton).performClick();
        // 2358.77 / 1715.47 = 1.375, the second level's factor, as eachActivityLevelHasItsFactor
        // also shows.
        assertEquals("You need daily 2358.77 Calories.", text(cal, R.id.dailyCalResult));
    }

    @Test
    public void caloriesBurnedFromEitherPedometerButton() throws Exception {
        AppCompatActivity main = bodyFigures("70", "70", "30");
        AppCompatActivity pedo = open(main, R.id.goPedo);
        // Values follow the field order weight, distance, hours, minutes, seconds, here 30 minutes
        // in all.
        pedometer(pedo, "70", "5000", "0", "30", "0");
        assertEquals("You have spent 505 calories ", text(pedo, R.id.showResultText));
        assertEquals(GREEN, view(pedo, R.id.showResultText).getCurrentTextColor());
        // The daily calorie screen has its own goPedo button, and it reaches the same PedoMeter
        // screen.
        assertTrue(open(open(main, R.id.dailyCal), R.id.goPedo) instanceof PedoMeter);
    }

    @Test
    public void upButtonLeadsBackToMainActivity() throws Exception {
        AppCompatActivity main = bodyFigures("70", "70", "30");
        for (AppCompatActivity screen : new AppCompatActivity[] {open(main, R.id.dailyCal), open(main, R.id.goPedo)}) {
            // The home item must be handled (true), and the parent intent must name MainActivity.
            assertTrue(screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
            assertEquals(MainActivity.class.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }

    /** Also the start: the app launches from its launcher entry and opens every screen. */
    @Test
    public void launcherOpensEveryScreenWithItsAdBanner() throws Exception {
        AppCompatActivity main = bodyFigures("70", "70", "30");
        for (AppCompatActivity screen : new AppCompatActivity[] {main, open(main, R.id.dailyCal), open(main, R.id.goPedo)}) {
            assertTrue(screen.getSupportActionBar().isShowing());
            // The AdView used here only paints a grey background and its loadAd does nothing, so
            // this checks only that the banner is laid out and visible.
            View ad = screen.findViewById(R.id.adView);
            assertTrue(ad instanceof AdView && ad.isShown());
        }
    }

    @Test
    public void bmiOutsideTheNormalRangeShowsItsCategoryInRed() throws Exception {
        TextView under = view(bodyFigures("70", "40", "30"), R.id.bmiResult);
        // At a fixed height BMI scales with weight: 22.14 × 40/70 ≈ 12.65 and 22.14 × 100/70 ≈
        // 31.63, both outside the normal range.
        assertEquals("12.65 (Under Weight)", under.getText().toString());
        assertEquals(RED, under.getCurrentTextColor());
        TextView over = view(bodyFigures("70", "100", "30"), R.id.bmiResult);
        assertEquals("31.63 (Over Weight)", over.getText().toString());
        assertEquals(RED, over.getCurrentTextColor());
    }

    @Test
    public void femaleTakesTheOtherBmrFormula() throws Exception {
        AppCompatActivity main = bodyFigures("70", "70", "30");
        ((RadioButton) main.findViewById(R.id.femaleRadio)).setChecked(true);
        // Checking the radio button changes nothing on its own; the result only updates on the
        // next click.
        main.findViewById(R.id.resultButton).performClick();
        assertEquals("1511.34", text(main, R.id.calorieLossResult));
    }

    @Test
    public void eachActivityLevelHasItsFactor() throws Exception {
        // Opens CalNeeds directly with a round BMR, skipping the main screen; the class-based
        // Intent supplies the component that start needs.
        AppCompatActivity cal = start(new Intent(RuntimeEnvironment.getApplication(), CalNeeds.class).putExtra("bmr", "1500.00"));
        RadioGroup levels = cal.findViewById(R.id.calRadioGroup);
        // 1500 times 1.2, 1.375, 1.55, 1.725 and 1.9.
        String[] expected = {"1800.00", "2062.50", "2325.00", "2587.50", "2850.00"};
        for (int i = 0; i < expected.length; i++) {
            // the first level is checked from the start
            if (i > 0) {
                ((RadioButton) levels.getChildAt(i)).setChecked(true);
            }
            cal.findViewById(R.id.resultButton).performClick();
            assertEquals("You need daily " + expected[i] + " Calories.", text(cal, R.id.dailyCalResult));
        }
    }

    @Test
    public void anEmptyFieldShowsItsMessageAndNoResult() throws Exception {
        AppCompatActivity main = launch();
        // The daily calorie button stays hidden until a valid result is shown.
        assertEquals(View.GONE, main.findViewById(R.id.dailyCal).getVisibility());
        fill(main, new int[] {R.id.heightField, R.id.weightField}, "70", "70");
        // Age is still empty here, so this click gives the first toast.
        main.findViewById(R.id.resultButton).performClick();
        // Weight keeps its earlier 70; a lone "." in height counts as unfilled and gives the
        // second toast.
        fill(main, new int[] {R.id.heightField, R.id.ageField}, ".", "30");
        main.findViewById(R.id.resultButton).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please Fill All Input Item", ShadowToast.getTextOfLatestToast());
        // Neither click wrote a result, so the BMI field keeps its empty start text.
        assertEquals("", text(main, R.id.bmiResult));
        assertEquals(View.GONE, main.findViewById(R.id.dailyCal).getVisibility());

        AppCompatActivity pedo = open(main, R.id.goPedo);
        // A "." distance counts as missing.
        pedometer(pedo, "70", ".", "0", "30", "0");
        assertEquals(" Please insert All field ", text(pedo, R.id.showResultText));
        // An empty seconds field gives the same message, which is shown in red.
        pedometer(pedo, "70", "5000", "0", "30", "");
        assertEquals(" Please insert All field ", text(pedo, R.id.showResultText));
        assertEquals(RED, view(pedo, R.id.showResultText).getCurrentTextColor());
    }
}
