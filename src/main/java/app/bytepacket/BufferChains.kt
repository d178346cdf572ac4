/*
 * Walks a chunk chain through next(): last returns the final chunk, and remaining adds up the
 * unread bytes of every chunk as a Long.
 */
package app.bytepacket

import chunk.ChunkBuffer

fun ChunkBuffer.last(): ChunkBuffer {
  var current = this

  while (true) {
    current = current.next() ?: return current
  }
}

fun ChunkBuffer.remaining(): Long {
  var current: ChunkBuffer? = this
  var sum = 0L

  do {
    sum += (current!!.writePosition - current.readPosition).toLong()
    current = current.next()
  } while (current != null)

  return sum
}
