/*
 * Runs the main calculator screen: it reads metric or imperial inputs, builds a UserProfile and
 * hands it to HealthViewModel, which computes the results and stores the weight reading. Results,
 * toast messages and weight history come back through LiveData observers that fill the text views
 * and the line chart. The latest result is kept so it can be written to a PDF and shared through a
 * FileProvider URI. Banner and interstitial ads load here, and every second Calculate press waits
 * for a loaded interstitial to close before calculating.
 */
package com.sydarix.bmicalculator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.sydarix.bmicalculator.R;
import com.sydarix.bmicalculator.model.HealthResult;
import com.sydarix.bmicalculator.model.UserProfile;
import com.sydarix.bmicalculator.model.WeightEntry;
import com.sydarix.bmicalculator.util.PdfExporter;
import com.sydarix.bmicalculator.util.UnitConverter;
import com.sydarix.bmicalculator.util.UnitSystem;
import com.sydarix.bmicalculator.viewmodel.HealthViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    // ViewModel
    private HealthViewModel vm;

    // Unit
    private UnitSystem unitSystem = UnitSystem.METRIC;

    // Ad
    private InterstitialAd interstitialAd;
    /**
     * Counts every Calculate press, including presses when no interstitial was ready, so only even
     * counts try to show an ad.
     */
    private int calculateClickCount = 0;


    // Views
    private MaterialButtonToggleGroup unitToggle;

    private View metricGroup, imperialGroup;
    private View tilWeightLbs;

    private TextInputEditText etAge, etHeightCm, etWeightKg;
    private TextInputEditText etHeightFt, etHeightIn, etWeightLbs;

    private Spinner spGender, spActivity;

    private TextView tvCategory, tvBmi, tvBmr, tvBodyFat, tvIdealWeight;

    private LineChart lineChart;
    private AdView adView;

    private ImageButton btnSettings, btnHistory, btnExportPdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Views must be bound before setupSpinners and the listeners below touch them.
        bindViews();
        setupSpinners();

        // ViewModel
        vm = new ViewModelProvider(this).get(HealthViewModel.class);

        // Default toggle state
        unitToggle.check(R.id.btnMetric);

        // Unit toggle listener
        unitToggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Unchecks are reported too; only a newly checked button changes the unit.
            if (!isChecked) return;
            unitSystem = (checkedId == R.id.btnMetric) ? UnitSystem.METRIC : UnitSystem.IMPERIAL;
            updateUnitUi();
        });

        // Ads init
        MobileAds.initialize(this, initializationStatus -> {});
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Calculate button: every second click shows an interstitial first, if one is loaded
        findViewById(R.id.btnCalculate).setOnClickListener(v -> {
            // Example: presses 1 and 3 calculate at once; press 2 shows the ad if one is loaded,
            // otherwise it calculates at once and the next ad attempt comes on press 4.
            calculateClickCount++;

            if (calculateClickCount % 2 == 0 && interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The shown ad is dropped and a fresh one requested, and the calculation
                        // runs only after the ad closes.
                        interstitialAd = null;
                        loadInterstitialAd();
                        onCalculate();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // If the ad cannot be shown, the press still calculates, so no click is
                        // lost.
                        interstitialAd = null;
                        onCalculate();
                        loadInterstitialAd();
                    }
                });
                interstitialAd.show(MainActivity.this);
            } else {
                onCalculate();
            }
        });

        // Requests the first interstitial; the field stays null until loading finishes, so early
        // even presses calculate directly.
        loadInterstitialAd();

        // Settings
        btnSettings.setOnClickListener(v ->
                startActivity(new Intent(this, SettingsActivity.class))
        );

        // History
        btnHistory.setOnClickListener(v ->
                startActivity(new Intent(this, HistoryActivity.class))
        );

        // Export PDF
        btnExportPdf.setOnClickListener(v -> exportPdfAndShare());

        // Observe result
        vm.healthResult.observe(this, r -> {
            // Kept for exportPdfAndShare, which refuses to export until the first result arrives.
            lastResult = r;

            tvCategory.setText(r.category);
            tvCategory.setTextColor(r.categoryColor);

            tvBmi.setText(getString(R.string.bmi_format, r.bmi));
            tvBmr.setText(getString(R.string.bmr_format, r.bmr));
            tvBodyFat.setText(getString(R.string.bodyfat_format, r.bodyFatPercent));
            tvIdealWeight.setText(getString(R.string.ideal_weight_format, r.idealWeightKg));
        });

        // Toast feedback
        vm.toastMessage.observe(this, msg -> {
            // Blank or whitespace-only messages are ignored, so an empty value produces no toast.
            if (msg != null && !msg.trim().isEmpty()) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        });

        // Observe weight history -> chart
        vm.weightHistory.observe(this, this::renderChart);
        // Asks for the stored readings; renderChart runs when the observer above receives them.
        vm.loadHistory();

        updateUnitUi();
        // LiveData delivers values only once the activity has started, so this styling is applied
        // before the first render.
        styleChart();
    }

    private void bindViews() {
        unitToggle = findViewById(R.id.unitToggle);

        metricGroup = findViewById(R.id.metricGroup);
        imperialGroup = findViewById(R.id.imperialGroup);
        tilWeightLbs = findViewById(R.id.tilWeightLbs);

        etAge = findViewById(R.id.etAge);
        etHeightCm = findViewById(R.id.etHeightCm);
        etWeightKg = findViewById(R.id.etWeightKg);

        etHeightFt = findViewById(R.id.etHeightFt);
        etHeightIn = findViewById(R.id.etHeightIn);
        etWeightLbs = findViewById(R.id.etWeightLbs);

        spGender = findViewById(R.id.spGender);
        spActivity = findViewById(R.id.spActivity);

        tvCategory = findViewById(R.id.tvCategory);
        tvBmi = findViewById(R.id.tvBmi);
        tvBmr = findViewById(R.id.tvBmr);
        tvBodyFat = findViewById(R.id.tvBodyFat);
        tvIdealWeight = findViewById(R.id.tvIdealWeight);

        lineChart = findViewById(R.id.lineChart);

        btnSettings = findViewById(R.id.btnSettings);
        btnHistory = findViewById(R.id.btnHistory);
        btnExportPdf = findViewById(R.id.btnExportPdf);
    }

    /**
     * On success the ad is stored for the next even press; on failure the field is cleared, and
     * even presses then calculate without an ad.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,
                "ca-app-pub-3940256099942544/1033173712",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /**
     * Item positions matter: onCalculate maps gender position 1 to female and activity positions 0
     * to 4 to the levels in this order.
     */
    private void setupSpinners() {
        ArrayAdapter<String> gAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Male", "Female"}
        );
        spGender.setAdapter(gAdapter);

        ArrayAdapter<String> aAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                new String[]{
                        "Sedentary (little/no exercise)",
                        "Light (1–3 days/week)",
                        "Moderate (3–5 days/week)",
                        "Active (6–7 days/week)",
                        "Very Active (physical job)"
                }
        );
        spActivity.setAdapter(aAdapter);
    }

    private HealthResult lastResult = null;

    /**
     * The pounds field sits in its own layout and is shown or hidden together with the imperial
     * group.
     */
    private void updateUnitUi() {
        boolean metric = (unitSystem == UnitSystem.METRIC);

        metricGroup.setVisibility(metric ? View.VISIBLE : View.GONE);
        imperialGroup.setVisibility(metric ? View.GONE : View.VISIBLE);

        tilWeightLbs.setVisibility(metric ? View.GONE : View.VISIBLE);
    }

    private void onCalculate() {
        // Age comes from the same field in both unit systems; empty or invalid text gives 0.
        int age = parseInt(etAge);

        UserProfile.Gender gender =
                (spGender.getSelectedItemPosition() == 1) ? UserProfile.Gender.FEMALE : UserProfile.Gender.MALE;

        UserProfile.ActivityLevel activity;
        switch (spActivity.getSelectedItemPosition()) {
            case 1: activity = UserProfile.ActivityLevel.LIGHT; break;
            case 2: activity = UserProfile.ActivityLevel.MODERATE; break;
            case 3: activity = UserProfile.ActivityLevel.ACTIVE; break;
            case 4: activity = UserProfile.ActivityLevel.VERY_ACTIVE; break;
            // Position 0 and any unexpected position fall back to sedentary.
            default: activity = UserProfile.ActivityLevel.SEDENTARY;
        }

        double heightCm, weightKg;

        if (unitSystem == UnitSystem.METRIC) {
            heightCm = parseDouble(etHeightCm);
            weightKg = parseDouble(etWeightKg);
        } else {
            int ft = parseInt(etHeightFt);
            int in = parseInt(etHeightIn);
            double lbs = parseDouble(etWeightLbs);

            heightCm = UnitConverter.ftInToCm(ft, in);
            weightKg = UnitConverter.lbsToKg(lbs);
        }

        // Negative parsed values are clamped to 0 by the constructor.
        UserProfile userProfile = new UserProfile(gender, activity, age, heightCm, weightKg);

        // Calculate + save weight to history
        vm.calculate(userProfile);
        // An empty or zero weight parses to 0 and is not saved, so blank forms add no history
        // rows; the profile is still sent for calculation.
        if (weightKg > 0) vm.saveWeight(weightKg);
    }

    private void exportPdfAndShare() {
        if (lastResult == null) {
            Toast.makeText(this, "Calculate first to export PDF.", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            File pdf = PdfExporter.exportHealthReport(this, lastResult);
            // The authority must match the FileProvider declared for this app, or getUriForFile
            // throws and the catch below shows the failure toast.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", pdf);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the app picked in the chooser read the content URI without storage permission.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(share, "Share Report"));
        } catch (Exception e) {
            Toast.makeText(this, "PDF export failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void renderChart(List<WeightEntry> history) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) {
            // The x value is the list index, not the timestamp, so readings are evenly spaced in
            // list order; readings of 70, 69.5 and 69 kg plot at x = 0, 1 and 2.
            entries.add(new Entry(i, (float) history.get(i).weightKg));
        }

        LineDataSet ds = new LineDataSet(entries, getString(R.string.weight_history));
        ds.setDrawValues(false);
        ds.setDrawCircles(true);

        lineChart.setData(new LineData(ds));
        lineChart.invalidate();
    }

    private void styleChart() {
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(true);
        lineChart.setNoDataText("No weight history yet.");
        lineChart.getAxisRight().setEnabled(false);
    }

    private int parseInt(TextInputEditText et) {
        // Returns 0 for empty text, decimals such as "5.5", values outside the int range or any
        // other parse failure.
        try { return Integer.parseInt(et.getText().toString().trim()); }
        catch (Exception e) { return 0; }
    }

    private double parseDouble(TextInputEditText et) {
        // Returns 0 when the text is empty or not a number, such as "abc"; "1e2" parses to 100.
        try { return Double.parseDouble(et.getText().toString().trim()); }
        catch (Exception e) { return 0; }
    }
}
