#!/usr/bin/env bash
# Puts each AAR's classes on the class path and compiles the app's res with the AARs' res through
# Debian's aapt, writing the R classes, the resource package and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p "${1:-target}"
T=$(cd "${1:-target}" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for file in $T/aars/*.aar; do
    name=$(basename "$file" .aar)
    aar=$T/aars/$name/
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    dest=$T/classes
    case $name in monitor|espresso-idling-resource) dest=$T/test-classes ;; esac
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
done
echo "$(cat $T/jars.txt):$T/classes" > $T/classpath.txt
# every AAR whose code reads an R of its own gets its res compiled in and its R written
args=() pkgs=com.zalveria.myphotowall
for d in $T/aars/*/; do
    [ -s "$d/R.txt" ] || continue
    [ -d "$d/res" ] && args+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dratato.stampbusiness
PROPS
