#!/usr/bin/env bash
# Part of the Maven build (generate-sources): puts the unpacked AARs' classes on the class path
# (the output folder), makes R.java for the app and every AAR with resources with Debian's aapt,
# and writes the resource apk and the test config that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
A=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/res"
for aar in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; }
done
for jar in "$A"/*/classes.jar "$A"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/classes"
done
for jar in "$T"/test-aars/*/classes.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/test-classes"
done
# The app's res first so that it overrides; then the support libraries, then the other AARs.
support=$(printf "com.android.support.%s " support-compat coordinatorlayout cardview-v7 recyclerview-v7 transition appcompat-v7 design)
others=$(ls "$A" | grep -v "\.aar$" | grep -vxF -f <(tr ' ' '\n' <<< "$support") || true)
res=(-S src/main/res)
packages=()
for aar in $support $others; do
    [ -d "$A/$aar/res" ] || continue
    res+=(-S "$A/$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$A/$aar/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/res/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/res/resources.ap_
android_custom_package=com.valvanor
PROPS
