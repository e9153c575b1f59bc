/*
 * Reads height, weight and age, then on the result button computes body mass index, a basal
 * metabolic rate and a healthy weight range, and writes each to its own text view. Height is taken
 * in inches and converted to metres, while weight goes straight into the BMI formula, so it is
 * read as kilograms. The rate formula depends on the gender radio group, which processGender reads
 * on each tap. The daily-calorie button stays hidden until a result has been shown, because it
 * forwards the shown rate text to CalNeeds, which parses it back into a number; a third button
 * opens the pedometer.
 */
package apps.rueen.weightchecker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MainActivity extends AppCompatActivity  {
    private EditText height;
    private EditText weight;
    private EditText age;
    private Button showResult;
    private TextView bmiResult;
    private RadioButton female;
    private TextView calorieLossResult;
    private TextView weightSuggetion;
    private RadioButton gender;
    private RadioGroup rg;
    private RadioButton radioSexButton;
    /**
     * 1 for the female option and 0 otherwise; written both by processGender and by the change
     * listener it sets.
     */
    private int sex;
    private Button dailyCal;
    private Button pedoMeter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        height = (EditText) findViewById(R.id.heightField);
        weight = (EditText) findViewById(R.id.weightField);
        showResult = (Button)findViewById(R.id.resultButton);
        bmiResult = (TextView)findViewById(R.id.bmiResult);
        calorieLossResult = (TextView)findViewById(R.id.calorieLossResult);
        weightSuggetion = (TextView)findViewById(R.id.weightSuggetionResult);
        rg = (RadioGroup) findViewById(R.id.radioGroup);
        age = (EditText)findViewById(R.id.ageField);
        pedoMeter = (Button)findViewById(R.id.goPedo);

        //for daily calorie details
        dailyCal = (Button)findViewById(R.id.dailyCal);
        // Hidden so the calorie screen can't be opened before a rate has been written to
        // calorieLossResult.
        dailyCal.setVisibility(View.GONE);

        //For Advertisement
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

       showResult.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {

               // A height of 0 makes the BMI infinite.
               if (TextUtils.isEmpty(height.getText()) || TextUtils.isEmpty(weight.getText()) || TextUtils.isEmpty(age.getText())){
                   Toast.makeText(getApplicationContext(), "Please Fill All Input Item",Toast.LENGTH_LONG).show();
               }
               else {
                   double h, w, ageNum;
                   // Text that doesn't parse as a number shows the same message as an empty field
                   // and returns early, so the results from an earlier tap stay on screen.
                   try {
                       h = Double.parseDouble(height.getText() + "");
                       w = Double.parseDouble(weight.getText() + "");
                       ageNum = Double.parseDouble(age.getText() + "");
                   } catch (NumberFormatException e) {
                       Toast.makeText(getApplicationContext(), "Please Fill All Input Item",Toast.LENGTH_LONG).show();
                       return;
                   }
                   double hCM = h * 2.54;
                   double hM = hCM/100;
                   int g = processGender(rg);
                   // Locale.US keeps the decimal point a '.', and the pattern has no grouping, so
                   // the formatted rate can be parsed back with Double.parseDouble in CalNeeds.
                   DecimalFormat df = new DecimalFormat("####0.00", new DecimalFormatSymbols(Locale.US));
                   // Example: 70 inches is 177.8 cm or 1.778 m, whose square is about 3.1613; 70
                   // kg divided by that is about 22.14, which reads as Normal.
                   double res = w/(hM*hM);
                   // These are the weights that give a BMI of 18.5 and 25 at this height; for
                   // 1.778 m they are about 58.48 and 79.03.
                   double minWeight = 18.5*(hM*hM);
                   double maxWeight = 25*(hM*hM);
                   // Rounds to two places and then prints the number as a double, so trailing
                   // zeros drop: 20.00 becomes "20.0".
                   String bmiResString = Double.toString(Double.parseDouble(df.format(res)));
                   // A BMI of exactly 18.5 or exactly 25 falls through to Normal.
                   if(res < 18.5){
                       bmiResult.setText(bmiResString + " (Under Weight)");
                       bmiResult.setTextColor(Color.parseColor("#FFFD1A22"));
                   }
                   else if(res > 25){
                       bmiResult.setText(bmiResString + " (Over Weight)");
                       bmiResult.setTextColor(Color.parseColor("#FFFD1A22"));
                   }
                   else {
                       bmiResult.setText(bmiResString + " (Normal)");
                       bmiResult.setTextColor(Color.parseColor("#FF1A9F02"));
                   }
                   if (g == 0){
                       // Example for the non-female branch: 70 kg, 177.8 cm and age 30 give 66.47
                       // + 962.5 + 889 - 202.5 = 1715.47.
                       double cal = 66.47 + (13.75 * w) + (5 * hCM) - (6.75 * ageNum);
                       calorieLossResult.setText(df.format(cal));
                   }else {
                       double cal = 655.09 +(9.56 * w) + (1.84 * hCM) - (4.67 * ageNum);
                       calorieLossResult.setText(df.format(cal));
                   }
                   weightSuggetion.setText(df.format(minWeight) + " - " +df.format(maxWeight) );
                   // Made visible only after a successful calculation; it stays visible on later
                   // taps.
                   dailyCal.setVisibility(View.VISIBLE);
               }
           }
       });

        dailyCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the rate as the text shown, such as "1715.47", rather than as a double.
                String bmr = calorieLossResult.getText().toString();
                Intent i = new Intent(MainActivity.this, CalNeeds.class);   //Intent(from which class, to which class )
                i.putExtra("bmr", bmr);
                startActivity(i);
            }
        });

        pedoMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(MainActivity.this, PedoMeter.class);   //Intent(from which class, to which class )
                startActivity(in);
            }
        });

    }

    /**
     * Returns 1 when the female option is checked and 0 otherwise, including when nothing is
     * checked, since the group then reports -1. It also installs a change listener that keeps sex
     * current as the choice changes, replacing any listener from an earlier call; the returned
     * value itself comes from the direct read below, not from the listener.
     */
    public int processGender(final RadioGroup radioGroup) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioId = radioGroup.getCheckedRadioButtonId();
                gender = (RadioButton) findViewById(radioId);
                if (gender.getId() == R.id.femaleRadio) {
                    sex = 1;
                }
                else{
                    sex = 0;
                }
            }

        });
        // take the current selection, which may have been made before the listener was set
        sex = radioGroup.getCheckedRadioButtonId() == R.id.femaleRadio ? 1 : 0;
        return sex;
    }
}
