/*
 * Reads big-endian unsigned values from a byte array by moving a cursor forward; reset points one
 * instance at new data and puts the cursor back to 0.
 */
package util;

/**
 * A byte array read front to back, big-endian, up to a limit.
 */
public final class ParsableByteArray {
    public byte[] data;
    private int position;
    private int limit;

    public ParsableByteArray() {
        this(new byte[0], 0);
    }

    /**
     * Makes a zero-filled array of that size with all of it inside the limit.
     */
    public ParsableByteArray(int limit) {
        this(new byte[limit], limit);
    }

    private ParsableByteArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java runs the left read first, so the first byte is the high one: bytes 0x01 0x02 give
        // 0x0102, which is 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        // Bytes 0x80 0x00 0x00 0x01 give a negative int, because the top bit becomes the sign.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }
}
