/*
 * A single shared ChunkPool; every BytePacketBuilder takes its chunks from it.
 */
package app.bytepacket

@JvmField
val DefaultBufferPool: ChunkPool = ChunkPool()
