#!/bin/bash
# Runs in generate-sources (exec-maven-plugin, working dir = project basedir).
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files (main) and target/aar-test-files (test)
#  2. rewrites their resources so Debian's aapt (aapt1) accepts them (tools/aar-fixup.sh)
#  3. puts every AAR's classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test)
#  4. runs aapt: R.java for the app and every AAR package -> target/generated-sources/r, resources -> target/resources.ap_
set -euo pipefail
T=${1:-target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/aar-test" "$T/generated-sources/r" "$T/compile-src"
mkdir -p "$T/aar" "$T/aar-test" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

unpack() { # $1 = dir with *.aar, $2 = where to unpack, $3 = classes dir
  shopt -s nullglob
  for f in "$1"/*.aar; do
    local d="$2/$(basename "$f" .aar)"
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$3"
    for j in "$d"/libs/*.jar; do unzip -q -o "$j" -d "$3"; done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$T/aar-files" "$T/aar" "$T/classes"
unpack "$T/aar-test-files" "$T/aar-test" "$T/test-classes"
bash "$(dirname "$0")/aar-fixup.sh" "$T/aar"

S=(); P=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && P+=("$pkg")
done
EXTRA=$(IFS=:; echo "${P[*]}")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
mkdir -p "$T/r-txt"
if [ "${FULL_R:-0}" = 1 ]; then   # aapt writes the full R class into every AAR package (~2.4 MB each)
  "$AAPT" package -f -m --auto-add-overlay --extra-packages "$EXTRA" \
    -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${S[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" -F "$T/resources.ap_"
else                             # app R only, plus a small R per AAR from its R.txt (default; javac 16 s -> ~2 s)
  "$AAPT" package -f -m --auto-add-overlay --output-text-symbols "$T/r-txt" \
    -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${S[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" -F "$T/resources.ap_"
  java "$(dirname "$0")/RGen.java" "$T/r-txt/R.txt" "$T/generated-sources/r" "$T"/aar/*/
fi
echo "aapt: $(ls "$T"/aar | wc -l) AARs ($(IFS=:; echo "${#P[@]}") packages), $(du -h "$T/resources.ap_" | cut -f1) resources.ap_"
