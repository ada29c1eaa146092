// Stand-in for the asset-delivery internals that TaskRunner's kinds 20 and 21 name (pack sessions and states): plain.
package assetpacks

import inject.LazyValue
import r4.InstanceProvider
import r4.Logger

interface SessionTask { fun get(): Any? }

interface PackStateMapper {
    fun notifyCompleted(sessionId: Int, packName: String)
    fun notifyFailed(sessionId: Int)
    fun cancelPacks(packNames: List<String>)
}

interface PackListener { fun onPackFinished(packName: String) }

class SplitInstallStorage

class AssetPackFetcher(val storage: SplitInstallStorage, val lazyService: LazyValue)

class ChunkState(@JvmField var available: Boolean)

class SliceInfo(
    @JvmField val sliceId: String, val hash: String?, val size: Long,
    @JvmField val chunks: List<ChunkState>, val compressionFormat: Int, val patchFormat: Int,
)

class PackState(
    @JvmField val name: String, val version: Long, @JvmField var status: Int, val totalBytes: Long,
    @JvmField val slices: List<SliceInfo>, val versionTag: String,
)

class PackSession(val sessionId: Int, val appVersionCode: Int, @JvmField val state: PackState)

class SessionTracker(@JvmField val service: InstanceProvider<PackStateMapper>, @JvmField val packListener: PackListener) {
    @JvmField val sessions: MutableMap<Int, PackSession> = HashMap()

    fun getSession(sessionId: Int) = sessions.getValue(sessionId)

    fun post(task: Runnable) = task.run()

    companion object {
        @JvmField val logger = Logger("AssetPackManager")

        @JvmStatic fun packName(bundle: android.os.Bundle): String = bundle.getStringArrayList("pack_names")!![0]
    }
}

class SessionCleanup(private val tracker: SessionTracker, private val sessionId: Int, private val mode: Int) : Runnable {
    override fun run() {
        tracker.sessions.remove(sessionId)
    }
}
