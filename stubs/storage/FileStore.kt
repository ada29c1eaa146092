// Stand-in for Crashlytics' file store that TaskRunner's kind 23 (marker files) asks for a file.
package storage

import java.io.File

class FileStore(private val directory: File) { fun getFile(name: String) = File(directory, name) }
