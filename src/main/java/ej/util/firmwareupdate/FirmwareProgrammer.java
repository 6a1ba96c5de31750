package ej.util.firmwareupdate;

import java.io.IOException;

/**
 * This interface defines the capabilities of the firmware programmer that will be used to flash the entire system, i.e.
 * both language level and native level code. The firmware programmer is specific to the micro controller.
 */
public interface FirmwareProgrammer {

    /**
     * Initializes the programmer. After having called this method n times, there should have been n calls to
     * {@link #finish()} or {@link #reset()} otherwise the firmware is not correct.
     * 
     * @throws IOException
     *             if an error occured during the initialization
     */
    public void initialize() throws IOException;

    /**
     * Initializes the programmer with a flag. After having called this method n times, there should have been n calls
     * to {@link #finish()} or {@link #reset()} otherwise the firmware is not correct.
     * 
     * @param flag
     *            the flag given on parameter
     * @throws IOException
     *             if an error occurred during the initialization
     */
    public void initialize(int flag) throws IOException;

    /**
     * Writes the given byte array to the programmer. If the data can't be written, the implementation should throw an
     * {@link IOException}. If only a part of the data has been written and an error occurs, which can't be resolved,
     * then, the data still can't be used because there are missing bytes for this data.
     *
     * @param data
     *            the data to be written, not <code>null</code>
     * @param off
     *            the starting position in the data array, greater or equal to <code>0</code>
     * @param len
     *            the number of bytes to write, greater or equal to <code>0</code>
     * @throws IOException
     *             if an error occurs during the write operation
     */
    public void write(byte[] data, int off, int len) throws IOException;

    /**
     * Has to be called once all data has been written. If more than one image must be written, a new call to the
     * {@link #initialize()} method must be performed. If an image has been correctly written, it should be then
     * considered as working as expected.
     * 
     * @throws IOException
     *             if an issue occurs during the update Operation
     */
    public void finish() throws IOException;

    /**
     * Once an {@link #initialize} operation has been called, a reset must be called to cancel the operation or have all
     * the flashing process rolled-back. This can be useful either if the source image has been corrupted on the side or
     * if an error occurred during the writing process
     *
     * @throws IOException
     *             if there is an update transaction currently running and the reset fails, also if no transaction was
     *             started
     */
    public void reset() throws IOException;
}
