package datamatrix;

/**
 * The state of one data matrix encoding: the message, the position in it, the codewords written
 * so far and the smallest symbol that holds them.
 */
public final class EncoderContext {
    public final String message;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public int skipAtEnd;
    public SymbolInfo symbolInfo;

    public EncoderContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return pos < message.length() - skipAtEnd;
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.dataCapacity) {
            symbolInfo = SymbolInfo.lookup(len);
        }
    }

    /** A square symbol size, by the number of data codewords it holds. */
    public static final class SymbolInfo {
        private static final int[] CAPACITIES = {3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174, 204,
                280, 368, 456, 576, 696, 816, 1050, 1304, 1558};

        public final int dataCapacity;

        private SymbolInfo(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }

        public static SymbolInfo lookup(int dataCodewords) {
            for (int capacity : CAPACITIES) {
                if (dataCodewords <= capacity) {
                    return new SymbolInfo(capacity);
                }
            }
            throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
        }
    }
}
