// Stand-in for a shrunk crashlytics internal (a crash report) merged into BackupTabBinder.
package com.google.firebase.crashlytics.internal.common;

public class a_2 {
}
