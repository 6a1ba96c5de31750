/*
 * Runs Flash.main end to end on files in a JUnit temporary folder, checking that a readable image
 * replaces the flash contents and that a missing image raises an IOException while the flash file
 * stays as it was.
 */
package ej.util.firmwareupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests flashing an image and rolling an update back, through {@link Flash}.
 */
public class FlashTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String file(byte[] data) throws IOException {
        File file = this.folder.newFile();
        Files.write(file.toPath(), data);
        return file.getPath();
    }

    @Test
    public void flashesImage() throws IOException {
        byte[] image = new byte[600];
        new Random().nextBytes(image);
        String flash = file(new byte[1000]);
        Flash.main(new String[] { file(image), flash });
        // The 1000-byte flash file must now hold exactly the 600 image bytes, so its old trailing
        // 400 bytes have to be gone rather than just overwritten at the front.
        assertArrayEquals(image, Files.readAllBytes(Paths.get(flash)));
    }

    @Test
    public void missingImageKeepsFlash() throws IOException {
        byte[] image = { 1, 2, 3 };
        String flash = file(image);
        try {
            Flash.main(new String[] { flash + ".missing", flash });
            fail();
        } catch (IOException e) {
            assertArrayEquals(image, Files.readAllBytes(Paths.get(flash)));
        }
    }
}
