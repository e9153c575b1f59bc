/*
 * Turns a basal metabolic rate, passed in as text under the "bmr" extra, into a daily calorie need
 * by multiplying it by an activity factor chosen from a five-option radio group, and shows the
 * result when the result button is tapped. The rate is parsed once in onCreate and captured by the
 * click listener, so each tap recomputes from the same value and only the chosen factor changes. A
 * second button opens the pedometer screen, and an ad banner is loaded at start.
 */
package apps.rueen.weightchecker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

public class CalNeeds extends AppCompatActivity {
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private Button resultButton;
    private Button firstButton;
    private Button pedoMeter;
    private TextView dailyCalResult;
    /**
     * Activity multiplier from the latest tap, from 1.2 for the first option up to 1.9 for the
     * last; it is overwritten on every tap.
     */
    public double act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cal_needs);

        radioGroup = (RadioGroup)findViewById(R.id.calRadioGroup);
        dailyCalResult = (TextView)findViewById(R.id.dailyCalResult);
        resultButton = (Button)findViewById(R.id.resultButton);
        pedoMeter = (Button)findViewById(R.id.goPedo);

        Bundle extra = getIntent().getExtras();
        String bmr = extra.getString("bmr");
        // Parsed with Double.parseDouble, so the extra needs '.' as its decimal separator and no
        // grouping; MainActivity formats it that way before sending it.
        final double bmrDouble = Double.parseDouble(bmr);

        //For Advertisement
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // show the up button in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout checks the first option from the start and a choice can't be cleared,
                // so radioId always names one of the five options.
                int radioId = radioGroup.getCheckedRadioButtonId();
                radioButton = (RadioButton)findViewById(radioId);

                if (radioButton.getId() == R.id.first){
                    act = 1.2;
                }
                else if(radioButton.getId() == R.id.second){
                    act = 1.375;
                }
                else if(radioButton.getId() == R.id.third){
                    act = 1.55;
                }
                else if(radioButton.getId() == R.id.fourth){
                    act = 1.725;
                }
                else {
                    act = 1.9;
                }
                // Example: a rate of 1500 with the second option gives 1500 * 1.375 = 2062.5,
                // which the pattern below shows as "2062.50".
                double result = bmrDouble*act;
                DecimalFormat df = new DecimalFormat("####0.00");
                dailyCalResult.setText("You need daily " + df.format(result) + " Calories.");
            }
        });

        pedoMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CalNeeds.this, PedoMeter.class);   //Intent(from which class, to which class )
                startActivity(i);
            }
        });
    }
}
