/*
 * Estimates calories burned over a walk or run from body weight, distance and elapsed time given
 * as hours, minutes and seconds. On the result button it derives the average speed in km/h, feeds
 * it to a cubic polynomial that gives kcal per kilogram per hour, and multiplies that by weight
 * and hours. An empty field turns the result line red with a prompt; otherwise the rounded total
 * is shown in green.
 */
package apps.rueen.weightchecker;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PedoMeter extends AppCompatActivity{
    private EditText weight;
    private EditText distance;
    private EditText hours;
    private EditText mins;
    private EditText secs;
    private Button resultButton;
    private TextView result;
    /**
     * Average speed and the polynomial rate from the latest tap, kept as fields and overwritten on
     * each calculation.
     */
    public double kmsPerHr;
    public double kcalperkgperhr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedo_meter);

        weight = (EditText)findViewById(R.id.weightEdit);
        distance = (EditText)findViewById(R.id.distanceEdit);
        hours = (EditText)findViewById(R.id.hourEdit);
        mins = (EditText)findViewById(R.id.minEdit);
        secs = (EditText)findViewById(R.id.secEdit);
        resultButton = (Button)findViewById(R.id.resultButton);
        result = (TextView)findViewById(R.id.showResultText);

        // show the up button in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //For Advertisement
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five fields must be filled, even when the value is 0.
                if(TextUtils.isEmpty(weight.getText()) || TextUtils.isEmpty(distance.getText()) || TextUtils.isEmpty(hours.getText()) || TextUtils.isEmpty(mins.getText()) || TextUtils.isEmpty(secs.getText())) {
                    result.setText( " Please insert All field ");
                    result.setTextColor(Color.parseColor("#FFFD1A22"));
                }else{
                    double h = Double.parseDouble(hours.getText().toString())*60*60;  // hour to second
                    double min = Double.parseDouble(mins.getText().toString())*60;    // min to second
                    double sec = Double.parseDouble(secs.getText().toString());

                    // The three parts are summed as seconds, and values above 59 are simply added,
                    // so 0 h 90 min counts as 5400 s.
                    double totalTimeInSec = h+min+sec;

                    double distInKM, weightInKG;
                    try {
                        // Distance is entered in metres and divided by 1000 here, so 5000 becomes
                        // 5 km.
                        distInKM = Double.parseDouble(distance.getText().toString())/1000;
                        weightInKG = Double.parseDouble(weight.getText().toString());
                    } catch (NumberFormatException e) {
                        result.setText( " Please insert All field ");
                        result.setTextColor(Color.parseColor("#FFFD1A22"));
                        return;
                    }

                    double totalTimeInHR = totalTimeInSec/(60*60);    //sec to hour

                    // Example: 5 km in 50 minutes is 5 / 0.8333 = 6 km/h.
                    kmsPerHr = distInKM/totalTimeInHR;

                    // At 6 km/h this is 3.6936 - 3.8232 + 3.648 + 1.86, about 5.378 kcal per kg
                    // per hour.
                    kcalperkgperhr = 0.0171*Math.pow(kmsPerHr, 3) - 0.1062 * Math.pow(kmsPerHr, 2) + 0.608*kmsPerHr + 1.86 ;    //calculating the kcal per hour per kg

                    // Continuing the example with 70 kg: 5.378 * 70 * 0.8333 is about 313.7.
                    double totalCal = kcalperkgperhr * weightInKG * totalTimeInHR; //calculation total kcal used

                    // Math.round returns a long, which is cast to int here; 313.7 is shown as 314.
                    int totalCalINInt = (int) Math.round(totalCal);

                    result.setText("You have spent " + totalCalINInt + " calories ");
                    result.setTextColor(Color.parseColor("#FF1A9F02"));

                }

            }
        });
    }
}
