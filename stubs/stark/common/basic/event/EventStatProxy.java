// Stand-in for the stark SDK's analytics: records and sends nothing.
package stark.common.basic.event;

import android.app.Activity;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statLaunch(Activity activity) {
    }
}
