/*
 * Tests HealthRepository against the Robolectric application. History order does not depend on
 * insertion order, deleting an id that is not stored changes nothing, and
 * HealthViewModel.deleteAll clears both the stored rows and the list the model posts.
 */
package com.sydarix.bmicalculator.repository;

import static com.sydarix.bmicalculator.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sydarix.bmicalculator.model.WeightEntry;
import com.sydarix.bmicalculator.viewmodel.HealthViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HealthRepositoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final HealthRepository repo = new HealthRepository(app);

    @Test
    public void historyComesBackInAscendingTime() {
        // The entries are inserted out of time order, so only sorting by timestamp can give 1000,
        // 2000, 3000.
        repo.insertWeightEntry(3000, 73);
        repo.insertWeightEntry(1000, 71);
        repo.insertWeightEntry(2000, 72);

        List<WeightEntry> history = repo.getWeightHistoryAsc();
        assertEquals(3, history.size());
        assertEquals(1000, history.get(0).timestampMillis);
        assertEquals(71, history.get(0).weightKg, 0);
        assertEquals(2000, history.get(1).timestampMillis);
        assertEquals(3000, history.get(2).timestampMillis);
    }

    @Test
    public void deletingAnUnknownIdRemovesNothing() {
        long id = repo.insertWeightEntry(1000, 70);
        // The return value counts the removed rows; id + 1 is not among this test's rows, so 0 is
        // expected and the one entry stays.
        assertEquals(0, repo.deleteWeightEntry(id + 1));
        assertEquals(1, repo.getWeightHistoryAsc().size());
    }

    @Test
    public void viewModelDeleteAllPostsAnEmptyHistory() {
        repo.insertWeightEntry(1000, 70);
        HealthViewModel vm = new HealthViewModel(app);
        vm.deleteAll();

        // deleteAll finishes on the view model's thread, so the test idles the main looper until
        // the model has posted a list.
        waitFor(() -> vm.weightHistory.getValue() != null);
        assertTrue(vm.weightHistory.getValue().isEmpty());
        assertTrue(repo.getWeightHistoryAsc().isEmpty());
    }
}
