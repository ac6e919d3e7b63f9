/*
 * Opens the URL, streams its body into the given file in 8 KB chunks and returns true when the
 * copy finishes. Any IOException, including a malformed URL or an HTTP error status, is printed
 * and turns into false. The finally block closes the output and drops the connection on both
 * paths.
 */
package bajaj.customer.screens.utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Copies the body of a URL into a file. Runs on the caller's thread (the callers are AsyncTasks);
 * a failure is printed and gives false.
 */
public class FileDownloader {

    public static boolean downloadFile(String fileUrl, File file) {
        HttpURLConnection urlConnection = null;
        FileOutputStream fileOutputStream = null;
        try {
            urlConnection = (HttpURLConnection) new URL(fileUrl).openConnection();
            urlConnection.connect();
            // For an HTTP error status, getInputStream throws an IOException, so such a reply
            // returns false rather than writing an error page into the file.
            InputStream inputStream = urlConnection.getInputStream();
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
            // These closes come before the return true; the finally block closes the output stream
            // again, and that second close does nothing.
            fileOutputStream.close();
            inputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // disconnect lets the connection be freed whether or not the copy succeeded.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
