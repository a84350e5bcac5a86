/*
 * Holds the screen state for health results and weight history as LiveData that the UI observes.
 * Calculations run on the calling thread and publish with setValue. Each weight-history change
 * runs on one background thread, then re-reads the whole ascending history and publishes it with
 * postValue. Because that thread is single, inserts, deletes and loads run in the order they were
 * submitted.
 */
package com.sydarix.bmicalculator.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sydarix.bmicalculator.model.HealthResult;
import com.sydarix.bmicalculator.model.UserProfile;
import com.sydarix.bmicalculator.model.WeightEntry;
import com.sydarix.bmicalculator.repository.HealthRepository;
import com.sydarix.bmicalculator.util.HealthCalculator;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HealthViewModel extends AndroidViewModel {

    private final HealthRepository repo;
    /**
     * A single thread keeps repository calls from overlapping.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    public final MutableLiveData<HealthResult> healthResult = new MutableLiveData<>();
    public final MutableLiveData<List<WeightEntry>> weightHistory = new MutableLiveData<>();
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();

    public HealthViewModel(@NonNull Application app) {
        super(app);
        repo = new HealthRepository(app);
    }

    public void calculate(UserProfile profile) {
        // setValue must run on the main thread, so calculate must be called from it.
        if (profile == null || !profile.isValid()) {
            toastMessage.setValue("Please provide valid age, height and weight.");
            return;
        }
        HealthResult r = HealthCalculator.calculateAll(getApplication(), profile);
        healthResult.setValue(r);
    }

    public void saveWeight(double weightKg) {
        // Zero or negative weights are dropped without a message.
        if (weightKg <= 0) return;
        io.execute(() -> {
            repo.insertWeightEntry(System.currentTimeMillis(), weightKg);
            weightHistory.postValue(repo.getWeightHistoryAsc());
        });
    }

    public void loadHistory() {
        io.execute(() -> weightHistory.postValue(repo.getWeightHistoryAsc()));
    }

    public void deleteEntry(long id) {
        io.execute(() -> {
            repo.deleteWeightEntry(id);
            weightHistory.postValue(repo.getWeightHistoryAsc());
        });
    }

    public void deleteAll() {
        io.execute(() -> {
            repo.deleteAll();
            weightHistory.postValue(repo.getWeightHistoryAsc());
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown refuses new tasks but still runs queued ones, so a pending save completes.
        io.shutdown();
    }
}
