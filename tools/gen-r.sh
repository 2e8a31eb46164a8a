#!/bin/bash
# gen-r.sh TARGET_DIR MANIFEST APP_RES CLASSES_DIR
# Unpacks the copied AARs, puts their classes into CLASSES_DIR, links their res/ with the app's
# res/ by aapt (v1) against the API-34 framework resources (else Debian's framework-res.apk), and writes R.java for the app and for
# every library package into TARGET_DIR/android/r. The linked resources go to TARGET_DIR/android/res.apk.
set -euo pipefail
T=$(cd "$1" && pwd); MANIFEST=$2; APPRES=$3; CLASSES=$4
if [ -f "$T/framework-res/resources.arsc" ]; then   # API 34, from android-all 14 (see pom.xml)
  rm -f "$T/framework-res.apk"; jar cfM0 "$T/framework-res.apk" -C "$T/framework-res" AndroidManifest.xml -C "$T/framework-res" resources.arsc
  FRAMEWORK=$T/framework-res.apk
else
  FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
fi
AARS=$T/aars; OUT=$T/android
for kind in aar test-aar; do
  [ -d "$T/$kind-files" ] || continue
  for f in "$T/$kind-files"/*.aar; do
    n=$(basename "$f" .aar); d="$T/${kind}s/$n"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); fi
  done
done
mkdir -p "$CLASSES"
stamp=$T/aars/.classes-unpacked
if [ ! -f "$stamp" ] || [ ! -f "$CLASSES/.aar-classes" ] || [ -n "$(find "$T/aar-files" -newer "$stamp")" ]; then
  for j in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$CLASSES" && jar xf "$j"); fi
  done
  rm -rf "$CLASSES/META-INF"
  touch "$stamp" "$CLASSES/.aar-classes"
fi
resargs=(); pkgs=()
for d in "$AARS"/*/; do
  m="$d/AndroidManifest.xml"; [ -f "$m" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -n "$p" ] && { [ -s "$d/R.txt" ] || [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; }; then pkgs+=("$p"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)">[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    resargs+=(-S "$d/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.selrovik.remit' | paste -sd:)
rm -rf "$OUT/r"; mkdir -p "$OUT/r"
aapt package -f -m -M "$MANIFEST" -S "$APPRES" "${resargs[@]}" --auto-add-overlay \
  -I "$FRAMEWORK" -J "$OUT/r" -F "$OUT/res.apk" --extra-packages "$extra"
echo "gen-r: ${#resargs[@]} res args, R.java for com.selrovik.remit + $(echo "$extra" | tr ':' '\n' | wc -l) packages"
