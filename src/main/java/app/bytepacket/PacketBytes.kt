/*
 * Copies bytes in bulk. toByteArray drains a whole packet into a new array one chunk at a time.
 * appendBuffer moves bytes from the readable range of one buffer to the end of another and
 * advances both buffers.
 */
package app.bytepacket

import chunk.ChunkBuffer
import chunk.ChunkUtils

import java.io.EOFException

import memory.MemoryCopy

fun ByteReadPacket.toByteArray(): ByteArray {
  // The total is the unread bytes of the head chunk plus all later chunks; a total above
  // Int.MAX_VALUE cannot fit in an array.
  val total = headEnd - headPosition + tailRemaining
  if (total > Int.MAX_VALUE.toLong()) {
    throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
  }
  var remaining = total.toInt()
  if (remaining == 0) {
    return ChunkUtils.EMPTY_BYTES
  }
  val array = ByteArray(remaining)

  var position = 0
  var buffer: ChunkBuffer? = ChunkUtils.startRead(this, 1)

  while (buffer != null) {
    val current = buffer
    var readCount = 0
    try {
      // Each chunk gives at most what is still needed, so the last read can stop partway through a
      // chunk.
      readCount = minOf(remaining, current.writePosition - current.readPosition)
      current.readInto(array, position, readCount)
    } catch (cause: Throwable) {
      // Hand the chunk back before the failure propagates
      ChunkUtils.finishRead(this, current)
      throw cause
    }

    remaining -= readCount
    position += readCount

    if (remaining > 0) {
      buffer = ChunkUtils.continueRead(this, current)
    } else {
      ChunkUtils.finishRead(this, current)
      break
    }
  }

  // This is reached only when the chain runs out before the total has been read.
  if (remaining > 0) {
    throw EOFException("Premature end of stream: expected $remaining bytes")
  }

  return array
}

fun PacketBuffer.appendBuffer(src: PacketBuffer, maxSize: Int): Int {
  val size = minOf(src.writePosition - src.readPosition, maxSize)
  val currentLimit = limit
  val currentWrite = writePosition
  val freeSpace = currentLimit - currentWrite
  // Example: limit 100, write position 90, capacity 108 and size 15. The free space of 10 is too
  // small, but 108-100+10=18 covers 15, and 90+15 goes past 100, so the limit is raised to 108.
  if (freeSpace <= size) {
    val fullCapacity = capacity
    if (fullCapacity - currentLimit + freeSpace < size) {
      throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
    }
    // Open up the reserved tail when the appended bytes would reach into it
    if (currentWrite + size - currentLimit > 0) {
      limit = fullCapacity
    }
  }

  MemoryCopy.copyTo(src.memory, memory, src.readPosition, size, currentWrite)

  src.discardExact(size)
  commitWritten(size)

  return size
}
