#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and runs aapt to make R and the resource APK.
# Called by the Maven build (generate-sources) with the build directory as its argument.
set -euo pipefail
cd "$(dirname "$0")/.."
out="$1"
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar-x"
unpack() { # $1 aar, $2 class folder
    local dir="$out/aar-x/$(basename "$1" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    true
}
res=() packages=()
for aar in "$out"/aar/*.aar; do
    unpack "$aar" "$out/classes"
    dir="$out/aar-x/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
for aar in "$out"/aar-test/*.aar; do
    [ -f "$out/aar/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes"
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
echo "android_resource_apk=$(cd "$out" && pwd)/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"
