/*
 * Presents four kinds of byte sources as a blocking InputStream, chosen by kind: 0 forwards to
 * another adapter, 1 reads a ReadChannel and blocks the thread until content arrives, 2 reads an
 * in-memory ChunkBuffer, and any other value reads a BufferedChunkSource, refilling its buffer
 * from the underlying source in steps of up to 8192 bytes. Every method casts source to the type
 * its kind expects, so a mismatched pair throws ClassCastException. Single bytes are masked to
 * 0..255, so -1 only ever means end of input.
 */
package app.error

import awaiting.AwaitContentBlock
import bytes.BufferedChunkSource
import bytes.ChunkBuffer
import bytes.ChunkPool
import channels.ChannelOps
import channels.ChannelStats
import channels.ReadChannel
import checks.Bounds
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import tasks.TaskUtils

class StreamAdapter(
    val source: Any?,
    val kind: kotlin.Int,
) : InputStream() {
    /**
     * Sizes are Longs clamped to Int.MAX_VALUE, so 3,000,000,000 buffered bytes report 2147483647.
     * Kind 1 uses InputStream's default, which reports 0.
     */
    override fun available(): kotlin.Int {
        return when (kind) {
            0 -> (source as StreamAdapter).available()

            1 -> super.available()
            2 -> {
                source as ChunkBuffer
                source.size.coerceAtMost(kotlin.Int.MAX_VALUE.toLong()).toInt()
            }
            3 -> {
                source as BufferedChunkSource
                if (source.closed) throw IOException("closed")
                val buffer = source.buffer
                buffer.size.coerceAtMost(kotlin.Int.MAX_VALUE.toLong()).toInt()
            }
            else -> super.available()
        }
    }

    /**
     * Kind 1 cancels the channel instead of just stopping reads; kind 2 holds nothing to release;
     * other kinds close the buffered source, after which reads through this adapter throw
     * IOException("closed").
     */
    override fun close() {
        when (kind) {
            0 -> {
                super.close()

                source as StreamAdapter
                source.close()
                return
            }
            1 -> {
                source as ReadChannel
                ChannelOps.cancel(source)
                return
            }
            2 -> return
            else -> {
                source as BufferedChunkSource
                source.close()
            }
        }
    }

    override fun read(): kotlin.Int {
        when (kind) {
            0 -> {
                source as StreamAdapter
                return source.read()
            }
            1 -> {
                source as ReadChannel
                if (source.isClosedForRead()) return -1
                val b0 = source.readBuffer()
                // An exhausted buffer means waiting: the thread blocks until the channel has
                // content or closes, and closure is checked again before any byte is taken.
                if (b0.exhausted()) {
                    TaskUtils.blockOn(AwaitContentBlock(source, null))
                }

                val result = if (source.isClosedForRead()) -1 else source.readBuffer().readByte().toInt() and 0xff
                return result
            }
            2 -> {
                source as ChunkBuffer
                return if (source.size > 0L) source.readByte().toInt() and 0xff else -1
            }
            else -> {
                source as BufferedChunkSource
                val buffer = source.buffer

                if (source.closed) {
                    throw IOException("closed")
                }

                // The underlying source is consulted only when the buffer is empty; readAtMost
                // returning -1 marks its end.
                return if (buffer.size == 0L && source.source.readAtMost(8192L, buffer) == -1L) {
                    -1
                } else {
                    buffer.readByte().toInt() and 0xff
                }
            }
        }
    }

    override fun toString(): kotlin.String {
        return when (kind) {
            1 -> super.toString()
            2 -> "${source.toString()}.inputStream()"
            3 -> "${source.toString()}.inputStream()"
            else -> super.toString()
        }
    }

    /**
     * Drains the buffered source straight from its segment arrays without an intermediate copy,
     * refilling whenever the buffer empties, until both buffer and underlying source are spent;
     * the result is the total written. For example, 3 buffered bytes and 10000 more upstream write
     * 3 first, then refills of at most 8192 bytes each until the rest is gone.
     */
    override fun transferTo(stream: OutputStream): Long {
        when (kind) {
            3 -> {
                val source = source as BufferedChunkSource
                val bufferField = source.buffer
                if (source.closed) throw IOException("closed")
                var result = 0L
                while (bufferField.size != 0L ||
                    source.source.readAtMost(8192L, bufferField) != -1L
                ) {
                    val bytesToWrite = bufferField.size
                    result += bytesToWrite
                    var remainingBytes = bytesToWrite
                    Bounds.checkOffsetAndCount(bufferField.size, 0L, remainingBytes)
                    var s0 = bufferField.head

                    while (remainingBytes > 0L) {
                        val segment = s0!!
                        // Writes no more than what is left in the current segment, between its pos
                        // and limit.
                        val bytesWrittenFromSegment = minOf(remainingBytes, (segment.limit - segment.pos).toLong()).toInt()
                        stream.write(segment.data, segment.pos, bytesWrittenFromSegment)
                        segment.pos += bytesWrittenFromSegment
                        val pos = segment.pos
                        bufferField.size -= bytesWrittenFromSegment
                        remainingBytes -= bytesWrittenFromSegment
                        // A used-up segment is unlinked, the head moves to the following one and
                        // the old segment returns to ChunkPool for reuse.
                        if (pos == segment.limit) {
                            val next = segment.pop()
                            bufferField.head = next
                            ChunkPool.recycle(segment)
                            s0 = next
                        }
                    }
                }
                return result
            }
            else -> return super.transferTo(stream)
        }
    }

    override fun read(sink: ByteArray, offset: kotlin.Int, byteCount: kotlin.Int): kotlin.Int {
        when (kind) {
            0 -> {
                source as StreamAdapter
                return source.read(sink, offset, byteCount)
            }
            1 -> {
                source as ReadChannel

                if (source.isClosedForRead()) return -1
                val b0 = source.readBuffer()
                if (b0.exhausted()) {
                    TaskUtils.blockOn(AwaitContentBlock(source, null))
                }

                // Copies at most byteCount bytes, capped by what the channel reports readable; a
                // negative result means nothing was copied, giving -1 if the channel has closed
                // and 0 otherwise.
                val bytesToRead = minOf(ChannelStats.availableForRead(source), byteCount)
                val result = source.readBuffer().readRange(offset, sink, offset + bytesToRead)
                if (result >= 0) return result
                if (source.isClosedForRead()) return -1
                return 0
            }
            2 -> {
                source as ChunkBuffer
                return source.read(sink, offset, byteCount)
            }
            else -> {
                source as BufferedChunkSource
                val bufferField = source.buffer
                if (source.closed) throw IOException("closed")

                // The sink range is validated before any refill, so a bad offset or count fails
                // without consuming input.
                Bounds.checkOffsetAndCount(sink.size.toLong(), offset.toLong(), byteCount.toLong())

                return if (bufferField.size == 0L && source.source.readAtMost(8192L, bufferField) == -1L) {
                    -1
                } else {
                    bufferField.read(sink, offset, byteCount)
                }
            }
        }
    }
}
