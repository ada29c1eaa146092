// Stand-in for the maker's ad library: a Runnable that hands a task to AdLoader when it runs.
package common;

public class DelayedTask implements Runnable {
    private final AdLoader loader;
    private final AdLoader.TaskCallback task;

    public DelayedTask(AdLoader loader, AdLoader.TaskCallback task) {
        this.loader = loader;
        this.task = task;
    }

    @Override
    public void run() {
        loader.post(task);
    }
}
