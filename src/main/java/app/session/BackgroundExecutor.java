/*
 * Lazily creates one shared single-thread executor on the first call; later calls return that same
 * instance, so its tasks run one at a time in submission order.
 */
package app.session;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    public static ExecutorService executor;

    public static ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
