// Stand-in for androidx.annotation.RecentlyNonNull, which no served annotation jar holds.
package androidx.annotation;

public @interface RecentlyNonNull {
}
