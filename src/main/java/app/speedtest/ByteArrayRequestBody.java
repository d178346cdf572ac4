/*
 * Supplies an in-memory byte array as an OkHttp request body of type application/octet-stream,
 * reports its exact length and copies it into the sink's buffer.
 */
package app.speedtest;

import okio.BufferedSink;


import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ByteArrayRequestBody extends RequestBody {
    public final byte[] content;
    public final String mediaType;

    public ByteArrayRequestBody(byte[] content) {
        this.content = content;
        this.mediaType = "application/octet-stream";
    }

    @Override
    public long contentLength() {
        return this.content.length;
    }

    @Override
    public MediaType contentType() {
        return MediaType.get(this.mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) {
        // Writes the content in chunks of 10240 bytes.
        int offset = 0;
        // Ceiling division: 25000 bytes gives 2 full chunks plus 1 partial, so 3; an empty array
        // gives 0 and writes nothing.
        int chunkCount = (this.content.length / 10240) + (this.content.length % 10240 != 0 ? 1 : 0);

        for (int chunk = 0; chunk < chunkCount; chunk++) {
            // Only the last chunk takes the remainder: for 25000 bytes the sizes are 10240, 10240,
            // then 4520.
            int chunkSize = chunk != chunkCount - 1 ? 10240 : this.content.length - offset;
            byte[] bytes = this.content;
            sink.getBuffer().write(bytes, offset, chunkSize);
            offset += chunkSize;
        }
    }
}
