// Stand-in for the maker's ad library: runs ad tasks on the main looper.
package common;

import android.os.Handler;
import android.os.Looper;

public class AdLoader {
    public interface TaskCallback {
        void execute();
    }

    private static AdLoader instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdLoader getInstance() {
        if (instance == null) instance = new AdLoader();
        return instance;
    }

    public void post(TaskCallback task) {
        handler.post(task::execute);
    }

    public void postDelayed(TaskCallback task, long delayMillis) {
        handler.postDelayed(task::execute, delayMillis);
    }

    public void schedule(TaskCallback task) {
        post(task);
    }

    public void load(TaskCallback task) {
        post(task);
    }
}
