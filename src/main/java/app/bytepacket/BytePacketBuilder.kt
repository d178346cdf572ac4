/*
 * Collects text and bytes into pooled chunks from DefaultBufferPool, and build turns them into a
 * ByteReadPacket. Nothing is written anywhere else, because closing and flushing do nothing, so
 * the bytes stay in memory until build detaches them.
 */
package app.bytepacket

import java.nio.ByteBuffer

class BytePacketBuilder() : PacketOutput(DefaultBufferPool) {

  override fun append(value: Char): Appendable {
    super.appendChar(value)
    return this
  }

  override fun append(value: CharSequence?): Appendable {
    super.appendSequence(value)
    return this
  }

  override fun append(value: CharSequence?, startIndex: Int, endIndex: Int): Appendable {
    return appendChars(startIndex, endIndex, value)
  }

  override fun appendChars(startIndex: Int, endIndex: Int, value: CharSequence?): BytePacketBuilder {
    return super.appendChars(startIndex, endIndex, value) as BytePacketBuilder
  }

  override fun closeDestination() {}

  override fun flushTo(source: ByteBuffer) {}

  /**
   * The size is read before the chain is detached, and a builder with no chunks returns the shared
   * EMPTY packet.
   */
  fun build(): ByteReadPacket {
    val size = byteCount()
    val head = detachHead()

    return when (head) {
      null -> ByteReadPacket.EMPTY
      else -> ByteReadPacket(head, size, pool)
    }
  }

  override fun toString(): String = "BytePacketBuilder[0x${hashCode()}]"
}
