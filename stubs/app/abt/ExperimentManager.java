// Stand-in for Firebase A/B Testing's experiment manager (com.google.firebase:firebase-abt, not served
// here): keeps the running experiments in memory.
package app.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExperimentManager {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    public synchronized void replaceAllExperiments(List<Map<String, String>> replacement) throws ExperimentException {
        if (replacement == null) {
            throw new ExperimentException("The replacement experiment list is null.");
        }
        experiments.clear();
        experiments.addAll(replacement);
    }
}
