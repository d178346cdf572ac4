package app.bytepacket

import java.io.EOFException
import java.nio.ByteBuffer

import memory.MemoryTransfer

/*
 * Read a buffer into dst byte buffer
 * @param buffer Dest buffer
 * @param size amount of bytes to read
 */
fun PacketBuffer.readIntoBuffer(buffer: ByteBuffer, size: Int) {
  val source = memory
  val position = readPosition
  if (writePosition - position < size) {
    throw EOFException("Not enough bytes to read a buffer content of size $size.")
  }

  val oldLimit = buffer.limit()
  try {
    // Narrows the destination to exactly size bytes for the copy. The finally block restores the
    // old limit even if the copy throws.
    buffer.limit(buffer.position() + size)

    MemoryTransfer.copyTo(source, buffer, position)
  } finally {
    buffer.limit(oldLimit)
  }

  discardExact(size)
}
