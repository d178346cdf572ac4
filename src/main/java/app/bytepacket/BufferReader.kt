package app.bytepacket

import chunk.ChunkBuffer

import java.io.EOFException

/*
 * Read a buffer into dst bytearray
 * @param dst Dest array
 * @param dstOffset start offset in the array
 * @param length amount of bytes to read
 */
@Throws(EOFException::class)
fun ChunkBuffer.readInto(dst: ByteArray, dstOffset: Int, length: Int) {
  val offset = readPosition
  if (writePosition - offset < length) {
    throw EOFException("Not enough bytes to read a byte array of size $length.")
  }
  val buffer = memory

  // Read-only buffers do not expose their array, so they copy through a duplicate. The duplicate
  // leaves this buffer's own position untouched.
  if (buffer.hasArray() && !buffer.isReadOnly) {
    System.arraycopy(buffer.array(), buffer.arrayOffset() + offset, dst, dstOffset, length)
  } else {
    val copy = buffer.duplicate()
    copy.position(offset)
    copy.get(dst, dstOffset, length)
  }

  // The read position advances only after the copy has succeeded.
  discardExact(length)
}
