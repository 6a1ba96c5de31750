package ej.util.firmwareupdate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for a micro controller's firmware programmer: a file takes the place of its flash memory.
 */
public class FileFirmwareProgrammer implements FirmwareProgrammer {

    private final File flash;
    private ByteArrayOutputStream update;

    /**
     * @param flash
     *            the file in place of the flash memory
     */
    public FileFirmwareProgrammer(File flash) {
        this.flash = flash;
    }

    @Override
    public void initialize() {
        update = new ByteArrayOutputStream();
    }

    @Override
    public void initialize(int flag) {
        initialize();
    }

    @Override
    public void write(byte[] data, int off, int len) {
        update.write(data, off, len);
    }

    @Override
    public void finish() throws IOException {
        try (FileOutputStream out = new FileOutputStream(flash)) {
            update.writeTo(out);
        }
        update = null;
    }

    @Override
    public void reset() throws IOException {
        if (update == null) {
            throw new IOException("No update started");
        }
        update = null;
    }
}
