// Stand-in for the asset-delivery bundle key builder that TaskRunner's kind 20 reads pack updates with.
package keys

object BundleKeys {
    @JvmStatic fun packKey(key: String, packName: String) = "$key:$packName"

    @JvmStatic fun sliceKey(key: String, packName: String, sliceId: String) = "$key:$packName:$sliceId"
}
