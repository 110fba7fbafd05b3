// Stand-in for the stark SDK's WorkPathUtil: new file paths in the app's work/img folder, the one
// that the photo listings read.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class WorkPathUtil {

    public static String generatePngFilePath() {
        File dir = new File(PathUtils.getInternalAppFilesPath() + "/work/img");
        dir.mkdirs();
        File file;
        long time = System.currentTimeMillis();
        do {
            file = new File(dir, "IMG_" + time++ + ".png");
        } while (file.exists());
        return file.getPath();
    }
}
