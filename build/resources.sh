#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class path, res for aapt), then has Debian's aapt
# make R and the resource package, and writes the test_config.properties through which Robolectric reads them.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=()
for a in "$t"/aars/*.aar; do
    n=$(basename "$a" .aar)
    mkdir -p "$t/aar/$n"
    unzip -qo "$a" -d "$t/aar/$n"
    [ -f "$t/aar/$n/classes.jar" ] && unzip -qo "$t/aar/$n/classes.jar" -d "$t/classes" -x 'META-INF/*'
    case "$n" in *recyclerview-v7*|*support-compat*) res+=(-S "$t/aar/$n/res");; esac
done
for a in "$t"/test-aars/*.aar; do    # AARs of the tests alone (androidx.test): their classes go to test-classes
    [ -f "$t/aars/$(basename "$a")" ] && continue
    unzip -qo -d "$t/test-aar-jar" "$a" classes.jar
    unzip -qo "$t/test-aar-jar/classes.jar" -d "$t/test-classes" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.recyclerview:android.support.compat \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
top=$(pwd)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/resources.ap_
android_custom_package=com.example.administrator.jianai
PROPS
