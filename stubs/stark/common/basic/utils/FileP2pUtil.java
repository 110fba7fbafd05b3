// Stand-in for the stark SDK's FileP2pUtil: copies an app-private file into the device's public
// DCIM folder and tells the media scanner about it.
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {

    /** Returns the copy's Uri, or null when the copy fails. */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        File src = new File(path);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File dest = new File(dir, context.getPackageName() + "_" + src.getName());
        if (!FileUtils.copy(src, dest)) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        return Uri.fromFile(dest);
    }
}
