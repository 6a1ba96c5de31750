/*
 * Streams the image file args[0] into the flash file args[1] through a FirmwareProgrammer, calling
 * initialize, then write once per chunk of up to 256 bytes read, then finish after the whole image
 * has been read.
 */
package ej.util.firmwareupdate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Example: flashes the image file <code>args[0]</code> into the flash file <code>args[1]</code>.
 */
public class Flash {

    /**
     * @param args
     *            the image file and the flash file
     * @throws IOException
     *             if the image can't be read, after the update is reset
     */
    public static void main(String[] args) throws IOException {
        FirmwareProgrammer programmer = new FileFirmwareProgrammer(new File(args[1]));
        programmer.initialize();
        try (InputStream image = new FileInputStream(args[0])) {
            byte[] chunk = new byte[256];
            int len;
            while ((len = image.read(chunk)) != -1) {
                programmer.write(chunk, 0, len);
            }
        } catch (IOException e) {
            // Any IOException from the try block, such as a missing or unreadable image, lands
            // here, so finish is skipped and the started update is reset before the exception is
            // rethrown.
            programmer.reset();
            throw e;
        }
        programmer.finish();
    }
}
