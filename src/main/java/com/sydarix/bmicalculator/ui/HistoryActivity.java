/*
 * Shows the weight history in a vertical list. It takes the activity's HealthViewModel and gives
 * the adapter a callback that deletes an entry by its id. It then feeds every list the model posts
 * to the adapter, and finally asks the model to load the history.
 */
package com.sydarix.bmicalculator.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.bmicalculator.R;
import com.sydarix.bmicalculator.viewmodel.HealthViewModel;

/**
 * Weight history screen. It lists the saved entries oldest first, and a long press on a row
 * deletes that entry.
 */
public class HistoryActivity extends AppCompatActivity {

    private HealthViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        vm = new ViewModelProvider(this).get(HealthViewModel.class);

        RecyclerView rvHistory = findViewById(R.id.rvHistory);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // The adapter only reports which entry was long-pressed; the delete itself, by the entry's
        // id, is done by the view model.
        WeightHistoryAdapter adapter = new WeightHistoryAdapter(entry -> vm.deleteEntry(entry.id));
        rvHistory.setAdapter(adapter);

        vm.weightHistory.observe(this, adapter::submit);
        vm.loadHistory();
    }
}
