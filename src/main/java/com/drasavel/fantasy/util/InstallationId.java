/*
 * Gives each app installation a random UUID. The UUID is written once to a file named INSTALLATION
 * in the app's files directory, and after the first read it is kept in a static field.
 */
package com.drasavel.fantasy.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {
    /**
     * Cache shared by all callers and guarded by the synchronized getter.
     */
    private static String installationId = null;

    /**
     * Synchronized so that two first calls at once cannot both create the file.
     */
    public synchronized static String getInstallationId(Context context) {

        if (installationId == null) {

            File installationFile = new File(context.getFilesDir(), "INSTALLATION");

            try {

                if (!installationFile.exists()) {
                    writeInstallationFile(installationFile);
                }
                installationId = readInstallationFile(installationFile);

            } catch (Exception e) {

                // Any I/O error becomes an unchecked exception, and the cache stays null, so a
                // later call tries again.
                throw new RuntimeException(e);
            }
        }

        return installationId;
    }

    private static String readInstallationFile(File installation) throws IOException {

        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        // The file holds only the UUID text; both this read and the write use the platform default
        // charset.
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();

        out.write(id.getBytes());
        out.close();
    }
}
