/*
 * A fixed-size byte grid with rows first, so bytes.length equals height and each row has width
 * cells. getBytes returns the backing array itself.
 */
package qrcode;

/**
 * A grid of byte cells, bytes[y][x].
 */
public final class ByteMatrix {
    private final byte[][] bytes;
    private final int width;
    private final int height;

    public ByteMatrix(int width, int height) {
        this.bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[][] getBytes() {
        return bytes;
    }
}
