#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path (target/classes) and runs Debian's aapt over
# src/main/res and every AAR's res/: it writes R for the app, each AAR's package and the bundled kits,
# and the resource package that Robolectric reads (target/payout.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
mkdir -p "$T/classes" "$T/aars" "$T/aar-res" "$T/generated-sources/r"
args=()
packages="io.melrafen:com.valmenex:com.prirador"
for f in "$T"/aar-files/*.aar "$T"/test-aars/*.aar; do
    name=$(basename "$f" .aar); d="$T/aars/$name"
    # unpacked again when the AAR is newer (a version change keeps the file name: stripVersion)
    [ -d "$d" ] && [ "$d" -nt "$f" ] || { rm -rf "$d"; unzip -qo "$f" -d "$d"; }
    if [[ "$f" == */test-aars/* ]]; then cp "$d/classes.jar" "$T/test-aars/$name-classes.jar"; continue; fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$T/classes" 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$T/classes" 2>/dev/null || true; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        rm -rf "$T/aar-res/$name"; cp -r "$d/res" "$T/aar-res/$name"
        # aapt 10 rejects <id name=".."/>: write it in the older form
        { grep -rl '<id name=' "$T/aar-res/$name" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
        args+=(-S "$T/aar-res/$name")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
done
# assets go into the package too: Robolectric's binary resource mode reads them (Lottie's setAnimation("x.json")) from it
aapt package -f -m -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${args[@]}" --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$packages" -F "$T/payout.ap_" > "$T/aapt.log"
