package bajaj.customer.screens.utilities;

import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * File helpers for picture uploads: where a captured picture is stored, a file as Base64, and the
 * image extensions the file chooser offers.
 */
public class ImageUtility {

    /**
     * A new file under external storage "Files", named by the minute; null when the folder cannot
     * be made.
     */
    public static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/" + "Files");
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return null;
        }
        String timeStamp = (new SimpleDateFormat("ddMMyyyy_HHmm")).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "MI_" + timeStamp + ".jpg");
    }

    /**
     * The whole file as Base64.DEFAULT text (line-wrapped); a read failure is printed and thrown
     * as a RuntimeException.
     */
    public static String encodeFile(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream inputStream = new FileInputStream(file)) {
            inputStream.read(bytes, 0, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static ArrayList<String> getImageExtentionList() {
        return new ArrayList<>(Arrays.asList(".jpg", ".jpeg", ".bmp", ".png", ".tif", ".gif",
                ".JPG", ".JPEG", ".BMP", ".PNG", ".TIF", ".GIF"));
    }
}
