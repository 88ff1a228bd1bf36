# Unpacks the AARs onto the class paths, makes R with Debian's aapt and writes Robolectric's test_config.
set -euo pipefail; BASE=$1; OUT=$2
unpack() { mkdir -p "$2"; for f in "$1"/*.aar; do [ -e "$f" ] || continue
    d="$OUT/aar/$(basename "$f" .aar)"; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] || continue; unzip -qq -o "$j" -d "$2"; done
  done; rm -f "$2/META-INF/MANIFEST.MF"; }
rm -rf "$OUT/aar"; unpack "$OUT/aar-files/main" "$OUT/classes"; unpack "$OUT/aar-files/test" "$OUT/test-classes"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "apt-get install -y aapt android-framework-res" >&2; exit 1; }
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
res=(-S "$BASE/src/main/res"); pkgs=()
for f in "$OUT"/aar-files/main/*.aar; do d="$OUT/aar/$(basename "$f" .aar)"
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi; fi
done
GEN="$OUT/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"; extra=(); assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
if [ ${#pkgs[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${res[@]}" -I "$FW" \
  "${assets[@]}" -J "$GEN" -F "$OUT/resources.ap_" "${extra[@]}"
find "$GEN" -name Manifest.java -delete   # the sources hold com.app.fire.Manifest
TC="$OUT/test-classes/com/android/tools"; mkdir -p "$TC"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$OUT/resources.ap_" "$APP_PKG" > "$TC/test_config.properties"
