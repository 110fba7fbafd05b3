// Stand-in for the stark SDK's exit dialog: asks whether to exit; confirming finishes the
// activity, cancelling only closes the dialog.
package stark.common.basic.base;

import android.app.Activity;
import android.app.AlertDialog;

public class DefExitAppDialog extends AlertDialog {

    public DefExitAppDialog(Activity activity) {
        super(activity);
        setMessage("Exit the app?");
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (d, w) -> activity.finish());
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, w) -> dismiss());
    }
}
