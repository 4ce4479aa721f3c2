package injection;

import android.app.Activity;

/**
 * Called by an activity before super.onCreate to supply its dependencies. The app injects nothing:
 * no class has injected fields, so there is nothing to supply.
 */
public final class ActivityContextInjector {

    private ActivityContextInjector() {
    }

    public static void inject(Activity activity) {
    }
}
