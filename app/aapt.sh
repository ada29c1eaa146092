#!/bin/sh
# Compiles src/main/res with every AAR's res/ (unpacked by android-libs): R.java for the app and
# for each library package, the resource APK, and Robolectric's test_config.properties.
set -e
root=$1; out=$2; framework=$3
aars=$root/android-libs/target/aar
args=""; pkgs=""
for d in "$aars"/*/; do
    [ -d "$d/res" ] && args="$args -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" $args -I "$framework" -J "$out/generated-sources/r" \
    -F "$out/resources.ap_" --extra-packages "${pkgs#:}:com.bumptech.glide:androidx.databinding.library"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.melbeto.file.recovery
PROPS
