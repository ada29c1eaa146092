#!/bin/sh
# Unpacks each AAR under aar/<name>/, merges its classes (and the Kotlin module files that make
# top-level functions such as viewModelScope visible) into classes/, and rewrites the
# <id name="x"/> form that Debian's aapt does not read to <item type="id" name="x"/>.
set -e
for f in aars/*.aar; do
    n=$(basename "$f" .aar)
    rm -rf "aar/$n"
    mkdir -p "aar/$n"
    unzip -qo "$f" -d "aar/$n"
    for j in "aar/$n/classes.jar" "aar/$n"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/*'
        [ -f "$j" ] && { unzip -qo "$j" 'META-INF/*.kotlin_module' -d classes || true; }
    done
    if [ -d "aar/$n/res" ]; then
        find "aar/$n/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    fi
done
