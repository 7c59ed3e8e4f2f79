#!/usr/bin/env bash
# Build step that Maven runs in generate-sources: unpacks the AARs that Maven copied to
# target/aars (classes into target/classes), rewrites what Debian's aapt 10 rejects in their
# values, and runs aapt to make R for the app and for every library package, and the resource
# package that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
GEN="$T/generated-sources/r"
rm -rf "$T/aar" "$GEN"
mkdir -p "$T/aar" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
packages=()
resources=()
for aar in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$aar" .aar)"
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$T/classes" && jar xf "$j"); fi
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
            -e '/android:lStar/d' {} +
        resources+=(-S "$d/res")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
rm -f "$T/resources.ap_"
aapt package -f -m --auto-add-overlay \
    -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${resources[@]}" \
    -A "$B/src/main/assets" -I "$FW" -J "$GEN" --extra-packages "$extra" -F "$T/resources.ap_"
# core's inflater reads this index; aapt knows no android:lStar, so it takes core's own lStar.
sed -i -E 's#^(\s*public static final int ColorStateListItem_)lStar( = [0-9]+;)#&\n\1android_lStar\2#' \
    "$GEN/androidx/core/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.jalbenia.rozkaprogamezz
PROPS
