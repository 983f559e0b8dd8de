#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks each AAR that
# the build copied to target/aars: its classes into target/classes, its res/ for aapt. Then Debian's
# aapt links the app's resources with the AARs' into target/resources.ap_ and writes the R classes
# (net.welnoto.safetycampus, net.caldara.isus and each AAR's package) to target/generated-sources/r.
# Robolectric finds the linked resources, manifest and assets through test_config.properties.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$base/target"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/generated-sources/dagger" "$target/test-classes/com/android/tools"

resdirs=()
packages=(net.caldara.isus)
for aar in "$target"/aars/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # this aapt knows ids only as <item type="id">, not the newer <id> tag
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' {} +
        resdirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# aapt reads the framework's resources from an apk: the manifest and resources.arsc of android-all 12
# (Debian's Android 10 framework lacks attributes that androidx.core 1.9 uses).
framework="$target/framework.apk"
if [ ! -f "$framework" ]; then
    (cd "$target/framework" && zip -q "$framework" AndroidManifest.xml resources.arsc)
fi

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${resdirs[@]}" \
    -A "$base/src/main/assets" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=net.welnoto.safetycampus
EOF
