// Stand-in for the shrunk Google Mobile Ads and media internals that TaskRunner's kinds 1-18 name: plain, nothing builds those kinds.
package ads

import android.database.sqlite.SQLiteDatabase
import android.os.RemoteException
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.internal.ads.zzfem
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.function.Supplier

interface EventConsumer { fun accept(value: Any?) }
interface MessageHandler { fun handle(message: String?) }
interface ResultListener { fun onResult(value: Any?); fun onError(error: Throwable?) }
interface ValueSource { fun get(): Any? }
interface SignalCollector
interface DatabaseCall { fun call(value: Any?): Any? }
interface Completion { fun finish() }
interface TimestampSearcher { fun search(input: SeekInput, targetTimestamp: Long): SearchResult }
interface ResultCallback { fun deliver(code: Int, value: Any?) }
interface Loader { fun load(input: Any?): Any? }
interface SignalSource { fun fetch(): PendingResult }
interface ErrorReporter { fun report(source: zzfem?, label: String?, error: Throwable?) }
interface TimeAdjuster { fun adjust(time: Long): Long }
interface SeekInput { fun getPosition(): Long; fun getLength(): Long }
interface BufferedSeekInput : SeekInput { fun peekFully(target: ByteArray, offset: Int, length: Int, allowEnd: Boolean): Boolean }
interface JsEngine { fun markDestroyable() }

interface MediationListener {
    @Throws(RemoteException::class) fun onAdLoaded()
    @Throws(RemoteException::class) fun onAdFailedToLoad(error: AdError?)
    @Throws(RemoteException::class) fun onAdFailedToLoadWithMessage(code: Int, message: String?)
    @Throws(RemoteException::class) fun onAdFailedWithCode(code: Int)
}

interface NativeAdListener {
    @Throws(RemoteException::class) fun onLoadFailedMessage(message: String?)
    @Throws(RemoteException::class) fun onNativeAdLoaded(mapper: NativeMapperWrapper)
    @Throws(RemoteException::class) fun onLoadFailed(error: AdError?)
}

class AdEvent
class AdRequestInfo
class AdSession
class JsEngineEvent
class JsonAdHandler
class QueuedTask
class RenderResult
class TaskScheduler
class BannerCallback(val listener: MediationListener)
class NativeAdCallback(val listener: MediationListener)
class NativeMapperWrapper(val mapper: UnifiedNativeAdMapper)
class BannerAdapterHolder(@JvmField val adapter: Any) { @JvmField var view: View? = null }
class TrackedRequest(@JvmField val source: Any?, @JvmField val label: String?)

/** A listenable result: listeners run on their executor once it completes. */
open class PendingResult : CompletableFuture<Any?>() {
    fun addListener(listener: Runnable, executor: Executor) {
        whenCompleteAsync({ _, _ -> listener.run() }, executor)
    }
}

class ResultCombiner(private val results: List<PendingResult>, private val extra: Any?) : Callable<Any?> {
    override fun call(): Any? = results.map { it.getNow(null) }
}

class TimedSignalListener(private val source: SignalSource, private val startTime: Long) : Runnable {
    override fun run() {
        AdLog.debug("Signal $source took ${System.currentTimeMillis() - startTime} ms")
    }
}

object AdDatabase {
    @JvmStatic
    fun update(database: SQLiteDatabase, statement: String) = database.execSQL(statement)
}

object AdExecutors {
    @JvmField
    val shared: Executor = Executors.newSingleThreadExecutor()
}

object AdFlags {
    @JvmField
    val timingEnabled = Supplier<Boolean> { false }
}

object AdLog {
    @JvmStatic fun error(message: String, error: Throwable?) = Log.e("Ads", message, error)
    @JvmStatic fun warn(message: String) = Log.w("Ads", message)
    @JvmStatic fun debug(message: String) = Log.d("Ads", message)
}

/** A readable window over a byte array. */
class ByteScanner(size: Int) {
    @JvmField var data = ByteArray(size)
    private var position = 0
    private var limit = size

    fun wrap(bytes: ByteArray, newLimit: Int) { data = bytes; limit = newLimit; position = 0 }
    fun resize(size: Int) { if (data.size < size) data = ByteArray(size); limit = size; position = 0 }
    fun bytesLeft() = limit - position
    fun position() = position
    fun limit() = limit
    fun setPosition(newPosition: Int) { position = newPosition }
    fun skip(count: Int) { position += count }
    fun readUnsignedByte() = data[position++].toInt() and 0xFF
    fun readUnsignedShort() = (readUnsignedByte() shl 8) or readUnsignedByte()
}

object ByteDefaults {
    @JvmField
    val DEFAULT_DATA = ByteArray(0)
}

object ByteUtil {
    @JvmStatic
    fun readInt(data: ByteArray, at: Int): Int =
        (0..3).fold(0) { value, index -> (value shl 8) or (data[at + index].toInt() and 0xFF) }
}

/** Reads no clock reference: every pack counts as one without a timestamp. */
object ClockReader {
    @JvmStatic
    fun read(scanner: ByteScanner): Long = Long.MIN_VALUE + 1
}

class SearchResult private constructor(val type: Int, val timestamp: Long, val position: Long) {
    companion object {
        @JvmField val NONE = SearchResult(-3, Long.MIN_VALUE + 1, -1)
        @JvmStatic fun overestimated(timestamp: Long, position: Long) = SearchResult(-1, timestamp, position)
        @JvmStatic fun underestimated(timestamp: Long, position: Long) = SearchResult(-2, timestamp, position)
        @JvmStatic fun targetFound(position: Long) = SearchResult(0, Long.MIN_VALUE + 1, position)
    }
}
